/*
 * Boot broadcast receiver that starts the VPN service through Core when DataStore asks for
 * persistence across reboots. It disables its own manifest component otherwise. The direct-boot
 * setting decides which boot broadcast triggers the start.
 */
package com.dornenix.enjoyvpnapp

import android.content.BroadcastReceiver
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import com.dornenix.enjoyvpnapp.preference.DataStore

/**
 * Intent receiver. Starts the service after boot.
 */
class BootReceiver : BroadcastReceiver() {

    companion object {
        private val componentName by lazy { ComponentName(Core.app, BootReceiver::class.java) }
        /**
         * Reads and writes the component's PackageManager state. DONT_KILL_APP keeps the running
         * process alive when the state changes.
         */
        var enabled: Boolean
            get() = Core.app.packageManager.getComponentEnabledSetting(componentName) ==
                    PackageManager.COMPONENT_ENABLED_STATE_ENABLED

            set(value) = Core.app.packageManager.setComponentEnabledSetting(
                componentName, if (value) PackageManager.COMPONENT_ENABLED_STATE_ENABLED
                else PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
                PackageManager.DONT_KILL_APP
            )
    }

    override fun onReceive(context: Context, intent: Intent) {
        if (!DataStore.persistAcrossReboot) {
            // Disabling the component stops later broadcasts from reaching this receiver at all.
            enabled = false
            return
        }
        // Exactly one of the two boot actions starts the service. With directBootAware true,
        // LOCKED_BOOT_COMPLETED starts it and BOOT_COMPLETED is ignored. With false, the reverse
        // holds.
        if (when (intent.action) {
                Intent.ACTION_BOOT_COMPLETED -> !DataStore.directBootAware
                Intent.ACTION_LOCKED_BOOT_COMPLETED -> DataStore.directBootAware
                else -> {
                    // Any other action starts the service if direct boot is allowed or, on Android
                    // N and later, the user is already unlocked.
                    DataStore.directBootAware || (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N &&
                            Core.user.isUserUnlocked)
                }
            }
        ) Core.startService()
    }
}
