/*
 * Runs a VPN session for the profile chosen in DataStore and reports it to bound clients through
 * the IShadowsocksService binder. onStartCommand starts a session unless one is Connecting or
 * Connected. A session moves to Connecting and then to Connected on a later turn of the main
 * looper. The close and reload broadcasts end it through stopSession. State changes and traffic go
 * to registered callbacks through broadcast, and reports repeats on the main handler while any
 * bandwidth listener remains. Binder calls that change the listener map are posted to the main
 * handler, so the map is only touched on the main thread.
 */
package com.dornenix.enjoyvpnapp.bg

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import android.os.Process
import android.os.RemoteCallbackList
import android.os.RemoteException
import android.os.SystemClock
import androidx.core.app.NotificationCompat
import androidx.core.app.ServiceCompat
import com.dornenix.enjoyvpnapp.Core
import com.dornenix.enjoyvpnapp.aidl.IShadowsocksService
import com.dornenix.enjoyvpnapp.aidl.IShadowsocksServiceCallback
import com.dornenix.enjoyvpnapp.aidl.TrafficStats
import com.dornenix.enjoyvpnapp.bg.BaseService.State
import com.dornenix.enjoyvpnapp.database.PrivateDatabase
import com.dornenix.enjoyvpnapp.database.Profile
import com.dornenix.enjoyvpnapp.preference.DataStore

/**
 * The app's VPN service: its state machine, binder, callbacks and traffic reports are real.
 * STAND-IN: carrying packets (the TUN interface and the proxy process) needs a device this machine
 * lacks, so no interface is established and no proxy runs; a session only marks the profile as
 * connected, and its traffic is the app's own, read from the system's per-uid counters.
 */
class VpnService : android.net.VpnService() {
    private var serviceState = State.Idle
    private var profile: Profile? = null
    private val handler = Handler(Looper.getMainLooper())
    private val callbacks = RemoteCallbackList<IShadowsocksServiceCallback>()
    /**
     * Keyed by the callback's binder, because a remote callback arrives as a new proxy object on
     * each call while its binder stays the same. The value is the interval it asked for, in ms.
     */
    private val bandwidthListeners = HashMap<IBinder, Long>()
    /**
     * Counter readings at session start; traffic() subtracts them so that totals count from
     * connecting.
     */
    private var txStart = 0L
    private var rxStart = 0L
    /**
     * Totals and the time of the previous traffic() call, from which the next rates are derived.
     */
    private var lastTx = 0L
    private var lastRx = 0L
    private var lastTime = 0L

    private val binder = object : IShadowsocksService.Stub() {
        override fun getState() = serviceState.ordinal
        override fun getProfileName() = profile?.name ?: "Idle"

        override fun registerCallback(cb: IShadowsocksServiceCallback) {
            callbacks.register(cb)
        }

        override fun startListeningForBandwidth(cb: IShadowsocksServiceCallback, timeout: Long) {
            // Running reports at once sends a report now and reschedules it at the new shortest
            // interval. removeCallbacks first keeps two loops from running side by side.
            handler.post {
                bandwidthListeners[cb.asBinder()] = timeout
                handler.removeCallbacks(reports)
                reports.run()
            }
        }

        override fun stopListeningForBandwidth(cb: IShadowsocksServiceCallback) {
            handler.post { bandwidthListeners.remove(cb.asBinder()) }
        }

        override fun unregisterCallback(cb: IShadowsocksServiceCallback) {
            // Also drops its bandwidth entry, so an unregistered client leaves no interval behind.
            stopListeningForBandwidth(cb)
            callbacks.unregister(cb)
        }
    }

    /**
     * Reports the traffic since connecting to each bandwidth listener, at the shortest interval any
     * of them asked for, until none is left.
     */
    private val reports = object : Runnable {
        override fun run() {
            // An empty map ends the loop without rescheduling. For example, listeners at 1000 and
            // 500 ms give a report every 500 ms.
            val timeout = bandwidthListeners.values.minOrNull() ?: return
            val profile = profile
            if (serviceState == State.Connected && profile != null) {
                val stats = traffic()
                // broadcast walks every registered callback, but only those with a bandwidth entry
                // get trafficUpdated. While the session is not Connected, the loop keeps
                // rescheduling without sending.
                broadcast { if (it.asBinder() in bandwidthListeners) it.trafficUpdated(profile.id, stats) }
            }
            handler.postDelayed(this, timeout)
        }
    }

    private val receiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // Either action stops only a Connecting or Connected session. ACTION_RELOAD then
            // starts again with whatever profile DataStore holds at that moment.
            if (serviceState.canStop) stopSession(restart = intent.action == BaseService.ACTION_RELOAD)
        }
    }

    override fun onCreate() {
        super.onCreate()
        val filter = IntentFilter(BaseService.ACTION_CLOSE).apply { addAction(BaseService.ACTION_RELOAD) }
        // The flag exists from Android 13. RECEIVER_NOT_EXPORTED accepts only broadcasts from this
        // app, which Core sends with setPackage.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) registerReceiver(receiver, filter, RECEIVER_NOT_EXPORTED)
        else registerReceiver(receiver, filter)
    }

    /**
     * The system binds with SERVICE_INTERFACE and gets the platform binder. Any other intent,
     * including ShadowsocksConnection's ACTION_SERVICE, gets the IShadowsocksService binder.
     */
    override fun onBind(intent: Intent): IBinder? =
        if (intent.action == SERVICE_INTERFACE) super.onBind(intent) else binder

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        if (!serviceState.canStop) startSession()
        // START_NOT_STICKY means a service the system kills is not recreated until something
        // starts it again.
        return START_NOT_STICKY
    }

    override fun onDestroy() {
        // Removes the pending Connected step and the report loop before teardown. kill drops every
        // registered callback.
        handler.removeCallbacksAndMessages(null)
        unregisterReceiver(receiver)
        callbacks.kill()
        super.onDestroy()
    }

    private fun startSession() {
        val profile = PrivateDatabase.profileDao.get(DataStore.profileId)
        // startForeground comes before the profile check, because a service started with
        // startForegroundService must call it promptly, even when it then stops for want of a
        // profile.
        startForeground(1, NotificationCompat.Builder(this, Core.CHANNEL_ID)
            .setSmallIcon(android.R.drawable.ic_lock_lock)
            .setContentTitle(profile?.name)
            .setContentIntent(Core.configureIntent(this))
            .setOngoing(true)
            .build())
        if (profile == null) {
            ServiceCompat.stopForeground(this, ServiceCompat.STOP_FOREGROUND_REMOVE)
            changeState(State.Stopped, "No profile selected")
            stopSelf()
            return
        }
        this.profile = profile
        val uid = Process.myUid()
        txStart = android.net.TrafficStats.getUidTxBytes(uid)
        rxStart = android.net.TrafficStats.getUidRxBytes(uid)
        // lastTx and lastRx hold totals since start, so they go back to 0, and the first rate is
        // measured from the session's start time.
        lastTx = 0L
        lastRx = 0L
        lastTime = SystemClock.elapsedRealtime()
        changeState(State.Connecting)
        // Stand-in for bringing up the tunnel.
        handler.post {
            // The identity check makes the posted step do nothing if the session was stopped or
            // replaced before it ran.
            if (serviceState == State.Connecting && this.profile === profile) {
                changeState(State.Connected)
                handler.removeCallbacks(reports)
                reports.run()
            }
        }
    }

    /**
     * Stopping, then the session's traffic added to its Profile, then Stopped. A reload starts
     * the newly switched profile right after.
     */
    private fun stopSession(restart: Boolean) {
        changeState(State.Stopping)
        val profile = profile!!
        val stats = traffic()
        // The row is fetched again by id and the session totals are added to it. For example, 10
        // MB already stored plus 2 MB sent gives 12 MB.
        PrivateDatabase.profileDao.get(profile.id)?.let {
            it.tx += stats.txTotal
            it.rx += stats.rxTotal
            PrivateDatabase.profileDao.update(it)
        }
        // Sent to every callback before the Stopped state.
        broadcast { it.trafficPersisted(profile.id) }
        ServiceCompat.stopForeground(this, ServiceCompat.STOP_FOREGROUND_REMOVE)
        changeState(State.Stopped)
        // Cleared only after Stopped is broadcast, so that message still carries the profile name.
        this.profile = null
        if (restart) startSession() else stopSelf()
    }

    private fun traffic(): TrafficStats {
        val uid = Process.myUid()
        val tx = android.net.TrafficStats.getUidTxBytes(uid) - txStart
        val rx = android.net.TrafficStats.getUidRxBytes(uid) - rxStart
        val now = SystemClock.elapsedRealtime()
        val time = now - lastTime
        // Rates are bytes per second. For example, 50000 more bytes over 500 ms gives 50000 * 1000
        // / 500 = 100000. A zero interval gives rates of 0 instead of dividing by zero.
        val stats = if (time > 0) TrafficStats((tx - lastTx) * 1000 / time, (rx - lastRx) * 1000 / time, tx, rx)
        else TrafficStats(0L, 0L, tx, rx)
        lastTx = tx
        lastRx = rx
        lastTime = now
        return stats
    }

    private fun changeState(state: State, msg: String? = null) {
        serviceState = state
        broadcast { it.stateChanged(state.ordinal, profile?.name, msg) }
    }

    /**
     * beginBroadcast must be paired with finishBroadcast, hence finally. A callback whose process
     * is gone throws RemoteException, which is skipped so the others still get the message.
     */
    private inline fun broadcast(work: (IShadowsocksServiceCallback) -> Unit) {
        val count = callbacks.beginBroadcast()
        try {
            repeat(count) {
                try {
                    work(callbacks.getBroadcastItem(it))
                } catch (_: RemoteException) {
                }
            }
        } finally {
            callbacks.finishBroadcast()
        }
    }
}
