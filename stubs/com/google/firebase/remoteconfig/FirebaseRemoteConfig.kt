// Stand-in for Firebase Remote Config (a server): a fetch reads the parameter template file named by
// the setting remoteconfig.template (unset: remote-config-template.json on the class path; Firebase's
// template JSON, parameters.<key>.defaultValue.value), with "{backend}" in a value replaced by the
// setting backend.url; a key it lacks reads "".
package com.google.firebase.remoteconfig

import com.google.android.gms.tasks.Task
import org.json.JSONException
import org.json.JSONObject
import java.io.File
import java.io.IOException

class FirebaseRemoteConfig private constructor() {

    private var values: Map<String, String> = emptyMap()

    fun setConfigSettingsAsync(settings: FirebaseRemoteConfigSettings): Task<Void?> = Task(null)

    fun fetchAndActivate(): Task<Boolean> {
        val fetched = try {
            val path = System.getProperty("remoteconfig.template")
            val text = if (path != null) File(path).readText()
            else javaClass.getResourceAsStream("/remote-config-template.json")?.use { String(it.readBytes()) } ?: ""
            val parameters = JSONObject(text).getJSONObject("parameters")
            val backend = System.getProperty("backend.url")
            parameters.keys().asSequence().associateWith {
                val value = parameters.getJSONObject(it).getJSONObject("defaultValue").getString("value")
                if (backend == null) value else value.replace("{backend}", backend)
            }
        } catch (e: IOException) {
            return Task(false)
        } catch (e: JSONException) {
            return Task(false)
        }
        values = fetched
        return Task(true)
    }

    fun getString(key: String): String = values[key] ?: ""

    companion object {
        private val defaultInstance = FirebaseRemoteConfig()

        @JvmStatic
        fun getInstance() = defaultInstance
    }
}

class FirebaseRemoteConfigSettings private constructor(val minimumFetchIntervalInSeconds: Long) {

    class Builder {
        private var interval = 43200L

        fun setMinimumFetchIntervalInSeconds(duration: Long) = apply { interval = duration }

        fun build() = FirebaseRemoteConfigSettings(interval)
    }
}
