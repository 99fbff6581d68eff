/*
 * Reports an install or upgrade once per app version. It compares the version stored under
 * ID_INSTALL with "22", and when they differ it posts an installtrack event with the old and new
 * versions to the main node. It stores "22" only after the server answers with code 200. Until
 * that happens, each run of the job sends the report again.
 */
package com.dornenix.enjoyvpnapp.job

import android.util.Log
import com.dornenix.enjoyvpnapp.HIGH
import com.dornenix.enjoyvpnapp.database.AppConfig
import com.dornenix.enjoyvpnapp.database.PrivateDatabase
import com.dornenix.enjoyvpnapp.rest.ID_INSTALL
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

class InstallAppJobs : Job(Params(HIGH).requireNetwork().persist()) {

    override fun onAdded() {
    }

    override fun onRun() {

        var oldVersion = PrivateDatabase.appConfigDao.getData(ID_INSTALL)
        // The string "null" stands for a fresh install. With no row the old version becomes "null"
        // and is sent as "", while after an upgrade from a stored "21" it is sent as "21".
        oldVersion = oldVersion ?: "null"
        // When the stored version already equals "22", nothing is sent.
        if ("22" != oldVersion) {
            val jsonObject = JsonObject()
            jsonObject.addProperty("event_name", "installtrack")
            jsonObject.addProperty("app_old_version", if (oldVersion == "null") "" else oldVersion)
            // The version "22" is written literally in three places (here, the check and the
            // stored value), and all three have to change together.
            jsonObject.addProperty("app_version", "22")

            val restService =
                getRestService(decryptMsg(PrivateDatabase.appConfigDao.getData(ID_MAIN_NODE) ?: ""))
            restService?.let {
                it.postData(jsonObject).enqueue(object : Callback<JsonObject> {
                    override fun onResponse(
                        call: Call<JsonObject>,
                        response: Response<JsonObject>
                    ) {
                        // An answer without a code is dropped, and the report is sent again later.
                        if (response.isSuccessful) try {

                            val jsonResponse = JSONObject(response.body().toString())
                            if (jsonResponse.getInt("code") == 200) {
                                // The version is stored only on success. If the insert throws an
                                // IllegalStateException, it is logged and ID_INSTALL stays
                                // unchanged, so the report goes out again on a later run.
                                try {
                                    val model = AppConfig()
                                    model.id = ID_INSTALL
                                    model.data = "22"
                                    PrivateDatabase.appConfigDao.insert(model)
                                } catch (e: IllegalStateException) {
                                    Log.e("InstallTrackJobs", "JSONException", e)
                                }
                            }
                        } catch (e: JSONException) {
                        }
                    }

                    // A network failure leaves ID_INSTALL as it was, so a later run retries.
                    override fun onFailure(call: Call<JsonObject>, t: Throwable) {

                    }
                })
            }
        }
    }

    override fun onCancel(cancelReason: Int, throwable: Throwable?) {}

    override fun shouldReRunOnThrowable(throwable: Throwable, runCount: Int, maxRunCount: Int): RetryConstraint? {
        return null
    }
}
