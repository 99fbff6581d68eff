/*
 * Fetches the game list from the server whose address is stored encrypted under ID_MAIN_NODE, and
 * replaces the stored AppGame rows with it. onRun only enqueues a Retrofit request and returns at
 * once, so the job ends before any answer arrives and whatever the outcome. The rows are replaced
 * only when the HTTP call succeeds, the body's code field is 200 and the data array has at least
 * one entry. The job runs at HIGH priority, needs a network connection and is persisted.
 */
package com.dornenix.enjoyvpnapp.job

import com.dornenix.enjoyvpnapp.HIGH
import com.dornenix.enjoyvpnapp.database.AppGame
import com.dornenix.enjoyvpnapp.database.PrivateDatabase
import com.dornenix.enjoyvpnapp.rest.ID_MAIN_NODE
import com.dornenix.enjoyvpnapp.rest.getRestService
import com.dornenix.enjoyvpnapp.utils.decryptMsg
import com.birbit.android.jobqueue.Job
import com.birbit.android.jobqueue.Params
import com.birbit.android.jobqueue.RetryConstraint
import com.google.gson.JsonObject
import org.json.JSONException
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class GameStoreDataJob : Job(Params(HIGH).requireNetwork().persist()) {

    override fun onAdded() {
    }

    override fun onRun() {
        // A missing main node is turned into an empty string before decryption, and when
        // getRestService returns null nothing is sent.
        val restService = getRestService(decryptMsg(PrivateDatabase.appConfigDao.getData(ID_MAIN_NODE) ?: ""))
        restService?.let {
            val jsonObject = JsonObject()
            jsonObject.addProperty("event_name", "game_link")
            it.postData(jsonObject).enqueue(object : Callback<JsonObject?> {
                override fun onResponse(call: Call<JsonObject?>, response: Response<JsonObject?>) {
                    // A non-2xx HTTP answer is skipped silently and the stored games stay as they
                    // are.
                    if (response.isSuccessful) try {

                        // Missing keys make getInt, getJSONArray or getString throw here, inside
                        // the callback rather than the job; the answer is then dropped.
                        val jsonResponse = JSONObject(response.body().toString())
                        // The Gson body is turned back into text and parsed again with org.json,
                        // and code is a field of that body, not the HTTP status.
                        if (jsonResponse.getInt("code") == 200) {

                            val dataArray = jsonResponse.getJSONArray("data")
                            // An empty array leaves the table untouched, so an empty answer never
                            // wipes the stored games.
                            if (dataArray.length() > 0) PrivateDatabase.instance.runInTransaction {
                                // Rows are inserted one at a time after the delete, in one
                                // transaction, so a parse error partway puts the old games back.
                                PrivateDatabase.appGameDao.delete()
                                // Each array entry becomes one AppGame, taking its id from "_id",
                                // its title from "add_title" and enable from an int.
                                for (i in 0 until dataArray.length()) {
                                    val gameObject = dataArray.getJSONObject(i)
                                    val model = AppGame()
                                    model.id = gameObject.getString("_id")
                                    model.gameTitle = gameObject.getString("add_title")
                                    model.gameDesc = gameObject.getString("add_desc")
                                    model.icon = gameObject.getString("icon")
                                    model.banner = gameObject.getString("banner")
                                    model.install = gameObject.getString("install")
                                    model.color = gameObject.getString("color")
                                    model.enable = gameObject.getInt("enable")
                                    PrivateDatabase.appGameDao.insert(model)
                                }
                            }

                        }
                    } catch (e: JSONException) {
                    }
                }

                // A network failure is ignored and the stored list stays unchanged.
                override fun onFailure(call: Call<JsonObject?>, t: Throwable) {
                }
            })
        }

    }

    override fun onCancel(cancelReason: Int, throwable: Throwable?) {}

    override fun shouldReRunOnThrowable(throwable: Throwable, runCount: Int, maxRunCount: Int): RetryConstraint? {
        return null
    }
}
