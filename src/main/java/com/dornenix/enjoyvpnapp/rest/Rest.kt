/*
 * Builds Retrofit clients and the Api service for a given base URL. Each OkHttp client logs
 * traffic and, through a second interceptor, adds an "app_secret" header to every request. The
 * header value is read from the config store and decrypted at the time each request is sent, so a
 * changed stored secret applies to the next call. getRestService wraps getRestClient and yields
 * null when no client can be made.
 */
package com.dornenix.enjoyvpnapp.rest

import com.dornenix.enjoyvpnapp.database.PrivateDatabase
import com.dornenix.enjoyvpnapp.utils.decryptMsg
import com.ihsanbal.logging.Level
import com.ihsanbal.logging.LoggingInterceptor
import okhttp3.OkHttpClient
import okhttp3.Request
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

const val ID_VPN_CURRENT_PROFILE = 1
const val ID_VPN_SESSION = 2
const val ID_PRIVACY_POLICY = 3
const val ID_SHOW_TIME = 4
const val ID_LOAD_TIME = 5
const val ID_APP_SECRET = 6
const val ID_SIDE_MENU_CUSTOM = 7
const val ID_MAIN_NODE = 8
const val ID_FLAG = 9
const val ID_INSTALL = 10
const val ID_GAME = 11
const val ID_VPN_CONNECTED = 12





var SHOW_TIME = ""
var LOAD_TIME = ""




const val AD = "AD/"
const val FLAG = "Flag/"


fun getRestClient(baseUrl: String): Retrofit? {
    if (baseUrl.startsWith("http")) {
        val okHttpClient = OkHttpClient.Builder().addInterceptor(
            LoggingInterceptor.Builder()
                .setLevel(Level.NONE)//optional for Level.NONE
                .log(4)
                .log(1)
                .request("Request") // optional
                .response("ResponseCategory")
                .build()
        ).addInterceptor { chain ->
            val original: Request = chain.request()
            val requestBuilder: Request.Builder = original.newBuilder()
            // If no secret is stored, the value becomes "", and decryptMsg returns "" for it, so
            // the header is sent empty.
            val secret =
                PrivateDatabase.appConfigDao.getData(ID_APP_SECRET) ?: ""
            requestBuilder.header("app_secret", decryptMsg(secret) )
            // The rebuilt request keeps the original method and body, so only the header changes.
            val request = requestBuilder.method(original.method, original.body).build()
            chain.proceed(request)
        }.build()
        return Retrofit.Builder()
            .addConverterFactory(
                GsonConverterFactory.create()
            )
            .baseUrl(baseUrl)
            .client(okHttpClient)
            .build()
    }
    return null
}


fun getRestService(url: String): Api? {
    // Returns null when the URL is rejected, or when a NullPointerException is thrown while
    // creating the client, which is printed and not rethrown.
    var api: Api? = null
    if (getRestClient(url) != null) {
        try {
            val restClient = getRestClient(url)
            if (restClient != null) api =
                restClient.create(
                    Api::class.java
                )
        } catch (e: NullPointerException) {
            e.printStackTrace()
        }
    }
    return api
}
