/*
 * Declares one call, which POSTs a JSON object to the base URL and returns the JSON reply.
 */
package com.dornenix.enjoyvpnapp.rest

import com.google.gson.JsonObject
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST

interface Api {

    @POST(".")
    fun postData(@Body jsonBody: JsonObject): Call<JsonObject>

}
