/*
 * Reads the "remote_live" JSON string from Firebase Remote Config and copies six fields of the
 * first "live" entry into AppConfig rows. appSecret, main_node and flag are encrypted before they
 * are stored. All the work starts in onAdded, when the job is added to the queue, and onRun does
 * nothing. Once the fetch completes, successfully or not, the finally block queues InstallAppJobs
 * and GameStoreDataJob, which read the ID_MAIN_NODE written here. With isUpdate set, those two
 * jobs are queued only inside getVersionData's callback.
 */
package com.dornenix.enjoyvpnapp.job

import com.dornenix.enjoyvpnapp.App
import com.dornenix.enjoyvpnapp.HIGH
import com.dornenix.enjoyvpnapp.database.AppConfig
import com.dornenix.enjoyvpnapp.database.PrivateDatabase
import com.dornenix.enjoyvpnapp.getVersionData
import com.dornenix.enjoyvpnapp.rest.ID_APP_SECRET
import com.dornenix.enjoyvpnapp.rest.ID_FLAG
import com.dornenix.enjoyvpnapp.rest.ID_LOAD_TIME
import com.dornenix.enjoyvpnapp.rest.ID_MAIN_NODE
import com.dornenix.enjoyvpnapp.rest.ID_SHOW_TIME
import com.dornenix.enjoyvpnapp.rest.ID_SIDE_MENU_CUSTOM
import com.dornenix.enjoyvpnapp.utils.encryptMsg
import com.birbit.android.jobqueue.Job
import com.birbit.android.jobqueue.Params
import com.birbit.android.jobqueue.RetryConstraint
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import org.json.JSONException
import org.json.JSONObject

class RemoteDataJob(private val isUpdate: Boolean) : Job(Params(HIGH).requireNetwork().persist()) {

    override fun onAdded() {
        val remoteConfig = FirebaseRemoteConfig.getInstance()
        val configSettings = FirebaseRemoteConfigSettings.Builder()
            .setMinimumFetchIntervalInSeconds(3600) // 1h in seconds.
            .build()
        remoteConfig.setConfigSettingsAsync(configSettings)

        // The listener ignores the task result, so a failed fetch falls back to the previously
        // activated config. If that value is not valid JSON, it ends in the JSONException branch.
        remoteConfig.fetchAndActivate()
            .addOnCompleteListener { _ ->
                val remoteLive = remoteConfig.getString("remote_live")
                try {
                    val remoteLiveJson = JSONObject(remoteLive)
                    // Only index 0 is used and any further entries are ignored, while an empty
                    // array throws JSONException.
                    val liveData = remoteLiveJson.getJSONArray("live").getJSONObject(0)
                    // Each field is inserted as soon as it is read, so a missing key partway keeps
                    // the earlier writes. For example, if "side_menu_custom" is missing,
                    // show_time, load_time and appSecret are already updated, but main_node and
                    // flag keep their old values.
                    run {
                        val model = AppConfig()
                        model.id = ID_SHOW_TIME
                        model.data = liveData.getString("show_time")
                        PrivateDatabase.appConfigDao.insert(model)

                    }
                    run {
                        val model = AppConfig()
                        model.id = ID_LOAD_TIME
                        model.data = liveData.getString("load_time")
                        PrivateDatabase.appConfigDao.insert(model)

                    }
                    run {
                        val model = AppConfig()
                        model.id = ID_APP_SECRET
                        model.data = liveData.getString("appSecret").encryptMsg()
                        PrivateDatabase.appConfigDao.insert(model)

                    }
                    run {
                        val model = AppConfig()
                        model.id = ID_SIDE_MENU_CUSTOM
                        model.data = liveData.getString("side_menu_custom")
                        PrivateDatabase.appConfigDao.insert(model)
                    }

                    run {
                        val model = AppConfig()
                        model.id = ID_MAIN_NODE
                        // InstallAppJobs and GameStoreDataJob read this row through decryptMsg, so
                        // it has to be stored through encryptMsg.
                        model.data = liveData.getString("main_node").encryptMsg()
                        PrivateDatabase.appConfigDao.insert(model)
                    }
                    run {
                        val model = AppConfig()
                        model.id = ID_FLAG
                        model.data = liveData.getString("flag").encryptMsg()
                        PrivateDatabase.appConfigDao.insert(model)
                    }

                } catch (e: JSONException) {
                    // Malformed remote config: keep the stored values and go on with the follow-up jobs
                } finally {
                    // The follow-up jobs are queued only after the inserts above, so they see the
                    // new main node. If App.jobInstance is null, they are silently not queued.
                    if (!isUpdate) {
                        App.jobInstance?.addJobInBackground(InstallAppJobs())
                        App.jobInstance?.addJobInBackground(GameStoreDataJob())
                    } else {
                        // On an update the two jobs are queued only when getVersionData calls
                        // back, so nothing is queued unless that callback runs.
                        getVersionData {
                            App.jobInstance?.addJobInBackground(InstallAppJobs())
                            App.jobInstance?.addJobInBackground(GameStoreDataJob())

                        }
                    }
                }
            }
    }

    /**
     * The job has nothing left to do once it runs, because the fetch was already started in
     * onAdded.
     */
    override fun onRun() {
    }

    override fun onCancel(cancelReason: Int, throwable: Throwable?) {}

    override fun shouldReRunOnThrowable(throwable: Throwable, runCount: Int, maxRunCount: Int): RetryConstraint? {
        return null
    }
}
