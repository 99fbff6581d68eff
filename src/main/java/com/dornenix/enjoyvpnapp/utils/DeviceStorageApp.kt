/*
 * Wraps a context as an Application whose base is device-protected storage, available from API 24.
 */
package com.dornenix.enjoyvpnapp.utils

import android.annotation.SuppressLint
import android.annotation.TargetApi
import android.app.Application
import android.content.Context
import android.os.Build

@TargetApi(Build.VERSION_CODES.N)
@SuppressLint("Registered")
class DeviceStorageApp(context: Context) : Application() {
    init {
        // Base this application on device-protected storage
        attachBaseContext(context.createDeviceProtectedStorageContext())
    }

    /**
     * Returning itself keeps callers who ask for the application context on the device-protected
     * storage.
     */
    override fun getApplicationContext(): DeviceStorageApp {
        return this
    }
}
