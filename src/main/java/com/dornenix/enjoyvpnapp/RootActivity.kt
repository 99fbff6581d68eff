/*
 * Abstract activity base that loads full-screen, app-open, banner and native ads by placement
 * name, builds an in-house game ad from stored game rows, and refreshes the server list, privacy
 * policy text and purchase plans from a remote endpoint. Each of the three ad loaders takes a
 * two-item list from adsBuilder on a first call or from adsFailToLoads on a retry. It branches on
 * the first item, hands the second to the loader, and calls itself again with isFail set whenever
 * the result is not "loaded". The three remote calls each decrypt the stored main node address,
 * post a single event_name field and, on a code of 200, rewrite the matching database rows. Their
 * callbacks run after the calling method has returned, so getServer's call to getSkuDetails does
 * not wait for the server list, while gameDataList and gameCount are shared state that customAds
 * reads and advances.
 */
package com.dornenix.enjoyvpnapp

import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import com.dornenix.enjoyvpnapp.adapter.itemSelected
import com.dornenix.enjoyvpnapp.bg.BaseService
import com.dornenix.enjoyvpnapp.database.AppConfig
import com.dornenix.enjoyvpnapp.database.AppGame
import com.dornenix.enjoyvpnapp.database.PrivateDatabase
import com.dornenix.enjoyvpnapp.database.ProfileSettings
import com.dornenix.enjoyvpnapp.database.SkuDetails
import com.dornenix.enjoyvpnapp.rest.AD
import com.dornenix.enjoyvpnapp.rest.ID_FLAG
import com.dornenix.enjoyvpnapp.rest.ID_GAME
import com.dornenix.enjoyvpnapp.rest.ID_MAIN_NODE
import com.dornenix.enjoyvpnapp.rest.ID_PRIVACY_POLICY
import com.dornenix.enjoyvpnapp.rest.ID_VPN_CURRENT_PROFILE
import com.dornenix.enjoyvpnapp.rest.getRestService
import com.dornenix.enjoyvpnapp.utils.decryptMsg
import com.dornenix.enjoyvpnapp.utils.encryptMsg
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.goapplovunit.AppopenKt
import com.goapplovunit.BannerKt
import com.goapplovunit.FullscreenKt
import com.goapplovunit.NativeKt
import com.google.gson.JsonObject
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

abstract class RootActivity : AppCompatActivity() {
    var state: BaseService.State = BaseService.State.Idle
    var count = 1
    var loadTime: Int = 45000
    var showTime: Int = 60000
    var countShowTime = 0
    var isShowAds = false
    var isFirstTimeStartApp = true
    /**
     * Index into gameDataList of the next game customAds shows; customAds moves it forward after
     * each build and wraps it back to 0 after the last entry.
     */
    var gameCount = 0
    /**
     * On a first call (isFail false) the placement's row in adsLoadedIdDao is deleted and
     * adsBuilder supplies the list; on a retry adsFailToLoads supplies it and the row is left
     * alone. list[0] picks the branch and list[1] is handed to the chosen loader, and a first item
     * matching no branch loads nothing and ends the retries.
     */
    fun loadingAds(placementName: String, isFail: Boolean) {

        val list = if (isFail) {
            adsFailToLoads(placementName)
        } else {

            PrivateDatabase.adsLoadedIdDao?.delete(placementName)
            adsBuilder(placementName)
        }
        // Exit and splash placements use their own loaders; the expected placement depends on the VPN state
        when (list[0]) {
            GOOGLE -> {
                // Example: with the VPN disconnected, BEFORE_FULL_EXIT takes this branch while
                // AFTER_FULL_EXIT falls through to the generic loader in the last else; once
                // connected the roles swap, and the splash check below works the same way.
                if (placementName == if (!isVpnConnected()) BEFORE_FULL_EXIT else AFTER_FULL_EXIT) {
                    FullscreenKt.j(this, list[1]) {result->
                        if (result != "loaded") {
                            // Any result other than the exact string "loaded" retries the same
                            // placement with isFail true, so the next attempt takes its list from
                            // adsFailToLoads.
                            loadingAds(placementName, true)
                        }
                    }
                } else if (placementName == if (!isVpnConnected()) BEFORE_SPLASH else AFTER_SPLASH) {
                    FullscreenKt.k(this, list[1]) {
                        result ->
                        if (result != "loaded") {
                            loadingAds(placementName, true)
                        }
                        // The splash result is logged on every outcome, whether it loaded or not.
                        Log.e("requestSplash ", result)

                    }


                } else {
                    FullscreenKt.f(this, list[1]) {result ->
                        if (result != "loaded") {
                            loadingAds(placementName, true)
                        }
                    }
                }


            }
            // Both app-open branches use a single loader each, with no exit or splash split and no
            // dependence on the VPN state.
            APPLOVIN_APP_OPEN ->{
                AppopenKt.f(this, list[1]) {result ->
                    if (result != "loaded") {
                        loadingAds(placementName, true)
                    }
                }
            }
            APP_OPEN -> {
                AppopenKt.e(this, list[1]) {result->
                    if (result != "loaded") {
                        loadingAds(placementName, true)
                    }
                }
            }
            // Same exit, splash and generic split as the GOOGLE branch, each case with its own
            // loader.
            APPLOVIN -> {
                if (placementName == if (!isVpnConnected()) BEFORE_FULL_EXIT else AFTER_FULL_EXIT) {
                    FullscreenKt.h(this, list[1]) {result ->
                        if (result != "loaded") {
                            loadingAds(placementName, true)
                        }
                    }
                } else if (placementName == if (!isVpnConnected()) BEFORE_SPLASH else AFTER_SPLASH) {
                    FullscreenKt.i(this, list[1]) {result ->
                        if (result != "loaded") {
                            loadingAds(placementName, true)
                        }
                    }
                } else {
                    FullscreenKt.g(this, list[1]) {result ->
                        if (result != "loaded") {
                            loadingAds(placementName, true)
                        }
                    }
                }
            }

            else -> {

            }


        }


    }

    /**
     * Here the adsLoadedIdDao row is deleted on the retry path rather than on the first call. A
     * loaded view replaces whatever the container holds; with a null container the ad is still
     * requested but never attached, and the CUSTOM network or any value matching no branch
     * requests nothing.
     */
    fun bannerAdsLoading(
        placementName: String,
        adsContainer: LinearLayout?,
        isFail: Boolean

    ) {

        val list = if (isFail) {
            PrivateDatabase.adsLoadedIdDao?.delete(placementName)
            adsFailToLoads(placementName)
        } else {
            adsBuilder(placementName)
        }

        when (list[0]) {
            GOOGLE -> {
                BannerKt.c(this, list[1]) { result, status ->
                    if (status == "loaded") {
                        if (adsContainer != null) {
                            // Clearing the container before adding keeps a single banner in it
                            // when a later load for the same container succeeds.
                            adsContainer.removeAllViews()
                            adsContainer.addView(result)

                        }

                    } else {
                        // The retry passes the same container, so a later success still lands in
                        // it.
                        bannerAdsLoading(
                            placementName,
                            adsContainer,
                            true
                        )


                    }
                }
            }
            APPLOVIN -> {
                BannerKt.b(this, list[1]) { result, status ->
                    if (status == "loaded") {
                        if (adsContainer != null) {
                            adsContainer.removeAllViews()
                            adsContainer.addView(result)
                        }

                    } else {
                        bannerAdsLoading(
                            placementName,
                            adsContainer,
                            true
                        )

                    }
                }
            }
            CUSTOM -> {
            }

        }


    }

    /**
     * For GOOGLE and APPLOVIN, callBack is called only with a loaded view; failures retry until
     * the activity is finishing, and after that no callback is made at all. Only the CUSTOM branch
     * can pass null to callBack.
     */
    fun loadingNativeAds(
        placementName: String,
        isFail: Boolean,
        callBack: (LinearLayout?) -> Unit
    ) {
        val list = if (isFail) {
            adsFailToLoads(placementName)
        } else {
            PrivateDatabase.adsLoadedIdDao?.delete(placementName)
            adsBuilder(placementName)
        }

        when (list[0]) {
            GOOGLE -> {
                // listColor is passed as a fresh copy, so anything the loader does to the array
                // does not reach the shared field.
                NativeKt.c(this, listColor.copyOf(), list[1]) { result, status ->

                    if (result != null && status == "loaded") {
                        callBack(result)
                    } else {
                        Log.e("loadingNativeAds ", status)
                        // The isFinishing check stops retries from requesting ads for an activity
                        // that is closing.
                        if (!isFinishing)
                            loadingNativeAds(
                                placementName,
                                true,
                                callBack
                            )
                    }
                }
            }
            APPLOVIN -> {
                NativeKt.e(this, list[1]) { result, status ->
                    if (result != null && status == "loaded") {
                        callBack(result)
                    } else {
                        Log.e("loadingNativeAds ", status)
                        if (!isFinishing)
                            loadingNativeAds(
                                placementName,
                                true,
                                callBack
                            )
                    }
                }
            }
            CUSTOM -> {
                // Config entry 11 enables the in-house game ads
                val customShow = PrivateDatabase.appConfigDao?.getData(ID_GAME)?.toBoolean() ?: false
                // toBoolean is true only for the text "true" in any letter case; a missing entry
                // gives false, and then the method returns without calling callBack.
                if (customShow) {
                    // customAds runs synchronously, so callBack gets either the built view or null
                    // before loadingNativeAds returns.
                    customAds { result, status ->
                        if ("loaded" == status) {
                            callBack(result)
                        } else {
                            callBack(null)
                        }
                    }
                }
            }
            else -> {

            }
        }
    }

    /**
     * Four color resource ids, passed as a copy to the GOOGLE native loader.
     */
    val listColor = intArrayOf(
        R.color.btn_de_active,
        R.color.white,
        R.color.white,
        R.color.gary
    )

    var isAdsFail = false
    /**
     * Wraps the inflated custom_native layout in a vertical, full-width, wrap-height LinearLayout
     * filled from the game at gameCount and reports it as "loaded"; an empty gameDataList gives
     * null with "error". gameDataList starts empty, so every call reports "error" until something
     * assigns it, for example from getGameData.
     */
    fun customAds(callBack: (LinearLayout?, String) -> Unit) {
        if (gameDataList.size > 0) {
            val customView = LinearLayout(this)
            val lp = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            customView.layoutParams = lp
            customView.orientation = LinearLayout.VERTICAL

            val nativeLayoutView: View =
                layoutInflater.inflate(R.layout.custom_native, null)
            // gameCount must be below gameDataList.size at this point for the lookup to succeed.
            val customNative = gameDataList[gameCount]
            val imageView = nativeLayoutView.findViewById(R.id.ad_app_icon) as AppCompatImageView
            val bannerImageView = nativeLayoutView.findViewById(R.id.adMedia) as AppCompatImageView
            val headLine = nativeLayoutView.findViewById(R.id.ad_headline) as AppCompatTextView
            val body = nativeLayoutView.findViewById(R.id.ad_body) as AppCompatTextView

            val installBtn = nativeLayoutView.findViewById(R.id.ad_call_to_action) as AppCompatButton

            headLine.text = customNative.gameTitle
            body.text = customNative.gameDesc

            // The listener captures this game's entry, so the button keeps opening the same game
            // after gameCount moves on; install must be non-null when clicked.
            installBtn.setOnClickListener {
                showGame(customNative.install!!)
            }

            // Config entry 9 holds the encrypted image base URL
            Glide.with(bannerImageView.context)
                .load("${decryptMsg(PrivateDatabase.appConfigDao?.getData(ID_FLAG) ?: "")}${AD}${customNative.icon}")
                .dontAnimate().into(imageView)
            // The banner image bypasses Glide's memory cache while the icon uses default caching;
            // both skip Glide's transition animation, and both URLs join the decrypted config
            // value, AD and the game's file field.
            Glide.with(bannerImageView.context)
                .load("${decryptMsg(PrivateDatabase.appConfigDao?.getData(ID_FLAG) ?: "")}${AD}${customNative.banner}")
                .apply(RequestOptions().skipMemoryCache(true))
                .dontAnimate()
                .into(bannerImageView)


            // Example: with three games, successive calls show entries 0, 1, 2 and then 0 again.
            if (gameDataList.size - 1 == gameCount) {
                gameCount = 0
            } else {
                gameCount++
            }

            customView.addView(nativeLayoutView)
            nativeLayoutView.bringToFront()
            customView.invalidate()
            callBack(customView, "loaded")
        } else {
            callBack(null, "error")
        }


    }

    /**
     * Returns every stored game row, cast with as to the ArrayList type that gameDataList holds;
     * the cast throws if the DAO is null or returns a different List type.
     */
    fun getGameData(): ArrayList<AppGame> {
        return PrivateDatabase.appGameDao?.getData() as ArrayList<AppGame>
    }

    var gameDataList: ArrayList<AppGame> = ArrayList()
    var isRunningTimer = false
    /**
     * Posts event_name "server" and, on a 200 answer with a non-empty data array, replaces the
     * whole profileSettings table with the received servers inside one transaction. With load
     * true, getSkuDetails starts right after the request is queued, before any answer arrives, and
     * also when no REST service could be built.
     */
    fun getServer(load: Boolean) {
        val baseUrl = PrivateDatabase.appConfigDao?.getData(ID_MAIN_NODE)
        // The main node address is kept encrypted in the config table and decrypted just before
        // use; when no service comes back, no request is sent.
        val restService = getRestService(decryptMsg(baseUrl ?: ""))
        if (restService != null) {
            val paramObj = JsonObject()
            paramObj.addProperty("event_name", "server")
            val call = restService.postData(paramObj)
            call.enqueue(object : Callback<JsonObject?> {
                override fun onResponse(
                    call: Call<JsonObject?>,
                    response: Response<JsonObject?>
                ) {
                    // A malformed answer (a null body, a missing code or field) is dropped, and the
                    // transaction puts back the stored servers.
                    if (response.isSuccessful) try {
                        val resultData = JSONObject("${response.body()}")
                        val code = resultData.getInt("code")
                        if (code == 200) {
                            val jsArray: JSONArray = resultData.getJSONArray("data")
                            // An empty data array leaves the stored servers untouched instead of
                            // clearing them.
                            if (jsArray.length() > 0) PrivateDatabase.instance.runInTransaction {
                                PrivateDatabase.profileSettingsDao?.delete()
                                for (i in 0 until jsArray.length()) {
                                    val jsonObject = jsArray.getJSONObject(i)
                                    val profileSettings = ProfileSettings().apply {
                                        this.id = jsonObject.getString("_id")
                                        // Only the server address here and the VPN password below
                                        // pass through encryptMsg before storage; the other fields
                                        // are stored as received.
                                        this.serverIp = jsonObject.getString("server_IP").encryptMsg()
                                        this.serverPortNumber =
                                            jsonObject.getString("server_port_number")
                                        this.countryFlag = jsonObject.getString("contry_flag")
                                        this.localPortNumber =
                                            jsonObject.getString("local_port_number")
                                        this.vpnPassword =
                                            jsonObject.getString("vpn_password").encryptMsg()
                                        this.encryptionMethod =
                                            jsonObject.getString("encryption_method")
                                        this.position = jsonObject.getInt("position")
                                        this.enable = jsonObject.getInt("enable")
                                        this.free = jsonObject.getInt("is_free")
                                        // default is the only optional key and falls back to 0;
                                        // any other missing key throws and the whole list is
                                        // dropped.
                                        this.default =
                                            if(jsonObject.has("default")){
                                                jsonObject.getInt("default")
                                            }else{
                                                0
                                            }
                                        this.title = jsonObject.getString("Title")
                                    }
                                    PrivateDatabase.profileSettingsDao!!.insert(profileSettings)
                                    // Config entry 1 holds the selected server; the default one is stored if none is set
                                    if (profileSettings.default == 1){
                                        val selectedServerId = PrivateDatabase.appConfigDao?.getData(ID_VPN_CURRENT_PROFILE)
                                        // Inside the transaction a row inserted for one default
                                        // server is visible to later iterations, so when nothing
                                        // was stored before the call the first default entry wins,
                                        // and an existing choice is never replaced.
                                        if(selectedServerId == null){
                                            val appConfig = AppConfig().apply {
                                                this.id = ID_VPN_CURRENT_PROFILE
                                                this.data = profileSettings.id
                                            }
                                            PrivateDatabase.appConfigDao!!.insert(appConfig)
                                        }
                                    }

                                }

                            }


                        }

                    } catch (e: JSONException) {
                    }
                }

                // Network failures are ignored, so the stored servers stay as they were.
                override fun onFailure(call: Call<JsonObject?>, t: Throwable) {

                }

            })

        }
        if (load) {
            getSkuDetails()
        }
    }

    /**
     * Posts event_name "privacypolicy" and, on a 200 answer, stores data.content with surrounding
     * whitespace trimmed under ID_PRIVACY_POLICY. A null body becomes the text "null", which
     * JSONObject rejects with a JSONException, so nothing is stored.
     */
    fun getPrivacyPolicy() {
        val baseUrl = PrivateDatabase.appConfigDao?.getData(ID_MAIN_NODE)
        val restService = getRestService(decryptMsg(baseUrl ?: ""))
        if (restService != null) {
            val paramObj = JsonObject()
            paramObj.addProperty("event_name", "privacypolicy")
            val call = restService.postData(paramObj)
            call.enqueue(object : Callback<JsonObject?> {
                override fun onResponse(
                    call: Call<JsonObject?>,
                    response: Response<JsonObject?>
                ) {
                    if (response.isSuccessful) {
                        try {
                            val jsonObject = JSONObject("${response.body()}")
                            if (jsonObject.getInt("code") == 200) {
                                val article =
                                    jsonObject.getJSONObject("data").getString("content").trim()
                                val appConfig = AppConfig().apply {
                                    this.id = ID_PRIVACY_POLICY
                                    this.data = article
                                }
                                PrivateDatabase.appConfigDao?.insert(appConfig)
                            }
                        } catch (e: JSONException) {

                        }

                    }
                }

                // Failures leave any stored policy text unchanged.
                override fun onFailure(call: Call<JsonObject?>, t: Throwable) {}
            })
        }
    }

    /**
     * Posts event_name "sku" and, on a 200 answer with a non-empty data array, replaces every
     * skuDetails row inside one transaction, as getServer does for servers. It also writes
     * itemSelected, so when several entries are marked default it ends up holding the last one's
     * id.
     */
    fun getSkuDetails() {
        val baseUrl = PrivateDatabase.appConfigDao?.getData(ID_MAIN_NODE)
        val restService = getRestService(decryptMsg(baseUrl ?: ""))
        if (restService != null) {
            val paramObj = JsonObject()
            paramObj.addProperty("event_name", "sku")
            val call = restService.postData(paramObj)
            call.enqueue(object : Callback<JsonObject?> {
                override fun onResponse(
                    call: Call<JsonObject?>,
                    response: Response<JsonObject?>
                ) {
                    // As with the server list, a malformed answer keeps the stored plans.
                    if (response.isSuccessful) try {
                        val resultData = JSONObject("${response.body()}")
                        val code = resultData.getInt("code")
                        if (code == 200) {
                            val jsArray: JSONArray = resultData.getJSONArray("data")
                            if (jsArray.length() > 0) PrivateDatabase.instance.runInTransaction {
                                PrivateDatabase.skuDetailsDao?.delete()
                                for (i in 0 until jsArray.length()) {
                                    val jsonObject = jsArray.getJSONObject(i)
                                    val skuDetails = SkuDetails().apply {
                                        this.id = jsonObject.getString("_id")
                                        this.title = jsonObject.getString("button_txt")
                                        this.price = jsonObject.getString("price_txt")
                                        this.description = jsonObject.getString("desc")
                                        this.discount = jsonObject.getString("discount")
                                        this.sku = jsonObject.getString("sku")
                                        this.skuDefaultValue = jsonObject.getString("sku_d_v")
                                        this.skuValidity = jsonObject.getString("sku_vld")
                                        // org.json's getInt also accepts a number sent as text, so
                                        // "1" and 1 both give 1; a non-numeric value throws and
                                        // drops the list.
                                        this.enable = jsonObject.getInt("enable")
                                        if(jsonObject.has("default")) {
                                            this.default = jsonObject.getInt("default")
                                            // itemSelected is set inside apply, before the row is
                                            // inserted. It is called for every entry marked
                                            // default.
                                            if(this.default ==1){
                                                itemSelected = this.id
                                            }
                                        } else{
                                            this.default = 0
                                        }
                                    }
                                    PrivateDatabase.skuDetailsDao!!.insert(skuDetails)
                                }
                            }

                        }

                    } catch (e: JSONException) {
                    }
                }

                // Failures keep the stored plans and itemSelected as they were.
                override fun onFailure(call: Call<JsonObject?>, t: Throwable) {


                }
            })
        }
    }

}
