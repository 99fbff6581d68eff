/*
 * Holds the application-wide handles the VPN side uses, plus entry points that start, reload or
 * stop VpnService. init must run first, because the lazy system services, the notification channel
 * and configureIntent all read the stored Application. Starting is a foreground-service start,
 * while reload and close are broadcasts limited to this package, which the running service's
 * receiver handles.
 */
package com.dornenix.enjoyvpnapp

import android.app.Application
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.UserManager
import androidx.core.content.ContextCompat
import androidx.work.Configuration
import com.dornenix.enjoyvpnapp.bg.BaseService
import com.dornenix.enjoyvpnapp.bg.VpnService
import com.dornenix.enjoyvpnapp.preference.DataStore
import kotlin.reflect.KClass

object Core {
    const val CHANNEL_ID = "service-vpn"

    lateinit var app: Application
    lateinit var configureIntent: (Context) -> PendingIntent
    val user by lazy { app.getSystemService(Context.USER_SERVICE) as UserManager }
    private val notification by lazy { app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager }

    val workManagerConfiguration: Configuration get() = Configuration.Builder().build()

    fun init(app: Application, configureClass: KClass<out Any>) {
        this.app = app
        // The PendingIntent reopens configureClass and brings an existing instance to the front
        // instead of stacking a new one.
        configureIntent = {
            PendingIntent.getActivity(it, 0, Intent(it, configureClass.java)
                .setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT), PendingIntent.FLAG_IMMUTABLE)
        }
        updateNotificationChannels()
    }

    fun updateNotificationChannels() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) notification.createNotificationChannel(NotificationChannel(
            CHANNEL_ID, app.getText(R.string.app_name), NotificationManager.IMPORTANCE_LOW))
    }

    /**
     * Only writes DataStore.profileId. VpnService reads that id when it starts a session, so a
     * running session keeps its profile until reloadService makes it start again.
     */
    fun switchProfile(id: Long) {
        DataStore.profileId = id
    }

    fun startService() = ContextCompat.startForegroundService(app, Intent(app, VpnService::class.java))
    fun reloadService() = app.sendBroadcast(Intent(BaseService.ACTION_RELOAD).setPackage(app.packageName))
    fun stopService() = app.sendBroadcast(Intent(BaseService.ACTION_CLOSE).setPackage(app.packageName))
}
