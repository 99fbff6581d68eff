/*
 * Drives Home and VpnService together under Robolectric. Each test builds Home with server "7"
 * stored and selected, binds it to a created VpnService, and records each state the activity's
 * stateListener reports. connect() follows the real path of a tap, the VPN consent result and the
 * service start, so tests call home() before connect(). Byte counts come from the UidTraffic
 * shadow, whose counters tests raise between looper idles. tearDown clears the static listener and
 * destroys the activity so one test's Home and listener do not reach the next.
 */
package com.dornenix.enjoyvpnapp

import android.Manifest
import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.content.pm.PackageManager
import android.net.TrafficStats
import android.os.IBinder
import android.os.Looper
import android.text.format.Formatter
import android.view.View
import com.dornenix.enjoyvpnapp.bg.BaseService
import com.dornenix.enjoyvpnapp.bg.BaseService.State
import com.dornenix.enjoyvpnapp.bg.VpnService
import com.dornenix.enjoyvpnapp.database.AppConfig
import com.dornenix.enjoyvpnapp.database.PrivateDatabase
import com.dornenix.enjoyvpnapp.database.ProfileSettings
import com.dornenix.enjoyvpnapp.fragment.HomeFragment
import com.dornenix.enjoyvpnapp.fragment.SummaryDialog
import com.dornenix.enjoyvpnapp.fragment.VpnConnectedDialog
import com.dornenix.enjoyvpnapp.fragment.VpnDisConnectedDialog
import com.dornenix.enjoyvpnapp.preference.DataStore
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.android.controller.ServiceController
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import java.time.Duration

/** Connect, traffic, disconnect, boot start and the service link, from Home against the VPN service. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [VpnCoreTest.UidTraffic::class])
class VpnCoreTest {
    /** The app's own traffic counters, which Robolectric leaves unsupported. */
    @Implements(TrafficStats::class)
    class UidTraffic {
        companion object {
            var tx = 0L
            var rx = 0L
            /**
             * The uid argument is ignored, so every uid, the app's own included, reports the same
             * totals.
             */
            @JvmStatic @Implementation fun getUidTxBytes(uid: Int) = tx
            @JvmStatic @Implementation fun getUidRxBytes(uid: Int) = rx
        }
    }

    private val app = RuntimeEnvironment.getApplication()
    /**
     * Robolectric's paused main looper: posted and delayed work runs only when a test advances it.
     */
    private val looper = shadowOf(Looper.getMainLooper())
    private lateinit var service: ServiceController<VpnService>
    /**
     * Nullable so tearDown has nothing to destroy in tests that never built Home.
     */
    private var activity: ActivityController<HomeActivity>? = null
    /**
     * Filled only after home() installs the listener, so states reported while Home sets up are
     * not recorded.
     */
    private val states = mutableListOf<State>()

    @After
    fun tearDown() {
        // Cleared first because the listener is a static on HomeActivity and would keep appending
        // to this test's list during later tests.
        HomeActivity.stateListener = null
        // The ?. chain skips the lifecycle calls when no activity was built.
        activity?.pause()?.stop()?.destroy()
    }

    /**
     * Runs main-looper tasks due within the next second of virtual time, delayed ones included.
     */
    private fun idle() = looper.idleFor(Duration.ofSeconds(1))

    /** Home with server "7" selected, bound to a live VpnService. */
    private fun home(): HomeActivity {
        // Guarded by a lookup so the row for "7" is written only when it is missing.
        if (PrivateDatabase.profileSettingsDao.getProfileData("7") == null)
            PrivateDatabase.profileSettingsDao.insert(ProfileSettings().apply {
                id = "7"; title = "Paris"; serverIp = "localhost"; serverPortNumber = "8388"; vpnPassword = "pw"
            })
        // AppConfig row 1 holds the selected server id.
        PrivateDatabase.appConfigDao.insert(AppConfig().apply { id = 1; data = "7" })
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        // Stops Robolectric from calling onServiceDisconnected when Home unbinds, so teardown
        // reports no disconnect.
        shadowOf(app).setUnbindServiceCallsOnServiceDisconnected(false)
        // Only create() runs here; onStartCommand waits until connect() delivers the intent Home
        // started.
        service = Robolectric.buildService(VpnService::class.java).create()
        // Any bindService to VpnService now receives the binder this created service returns for
        // ACTION_SERVICE, tying Home to the same instance the tests drive.
        shadowOf(app).setComponentNameAndServiceForBindService(ComponentName(app, VpnService::class.java),
            service.get().onBind(Intent(BaseService.ACTION_SERVICE)))
        // setup() moves Home through create, start and resume; the controller is kept for
        // tearDown.
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().also { activity = it }.get()
        idle()
        // Installed after the first idle, so the list holds only transitions the test itself
        // causes.
        HomeActivity.stateListener = { states += it }
        return home
    }

    /** Taps connect, accepts the VPN consent and runs the service start that Core asked for. */
    private fun connect(home: HomeActivity) {
        home.findViewById<View>(R.id.actionVpnConnect).performClick()
        // The click launches the VPN consent intent for a result; answering RESULT_OK lets Home go
        // on to start the service.
        val consent = shadowOf(home).nextStartedActivityForResult
        shadowOf(home).receiveResult(consent.intent, Activity.RESULT_OK, null)
        // The !! fails the test when no service start followed consent.
        val started = startedService()!!
        assertEquals(VpnService::class.java.name, started.component!!.className)
        // Delivers that intent to the created service as start id 1, which is what sets the
        // connection going.
        service.withIntent(started).startCommand(0, 1)
        idle()
    }

    /** The last service start asked for; Robolectric lists binds among started services too. */
    private fun startedService() =
        generateSequence { shadowOf(app).nextStartedService }.lastOrNull { it.action != BaseService.ACTION_SERVICE }

    /**
     * The cast throws if Home has not added a fragment under this tag.
     */
    private val HomeActivity.homeFragment get() = supportFragmentManager.findFragmentByTag("HomeFragment") as HomeFragment

    @Test
    fun connectBringsConnectedLayoutAndDialog() {
        val home = home()
        home.findViewById<View>(R.id.actionVpnConnect).performClick()
        // Refusing consent first checks that no service start happens without it; the later
        // connect shows Home can still go on after a refusal.
        val refused = shadowOf(home).nextStartedActivityForResult
        shadowOf(home).receiveResult(refused.intent, Activity.RESULT_CANCELED, null)
        assertNull(startedService())

        connect(home)
        // The refused attempt added no state, so the list holds exactly Connecting then Connected.
        assertEquals(listOf(State.Connecting, State.Connected), states)
        assertEquals(State.Connected, home.state)
        // The layoutDisConnection view is expected to be visible once connected.
        assertEquals(View.VISIBLE, home.homeFragment.layoutDisConnection!!.visibility)
        assertTrue(home.supportFragmentManager.findFragmentByTag("connected_dialog") is VpnConnectedDialog)
        // AppConfig row 12 is expected to read "1" while connected and "0" after disconnecting.
        assertEquals("1", PrivateDatabase.appConfigDao.getData(12))
    }

    @Test
    fun trafficTotalsSinceConnectingReachHome() {
        // Nonzero counters before connecting check that Home measures from connection time, not
        // from the counters' start.
        UidTraffic.tx = 1_000
        UidTraffic.rx = 500_000
        val home = home()
        connect(home)
        // Adds 3 000 sent and 2 000 000 received after connecting; Home must show these deltas,
        // not the totals 4 000 and 2 500 000.
        UidTraffic.tx += 3_000
        UidTraffic.rx += 2_000_000
        idle()
        // The expected text is built with the same Formatter, so units and locale match.
        assertEquals(Formatter.formatFileSize(home, 2_000_000), home.homeFragment.actionDownloadDisplayText!!.text)
        assertEquals(Formatter.formatFileSize(home, 3_000), home.homeFragment.actionUploadDisplayText!!.text)
    }

    @Test
    fun disconnectStopsStoresTrafficAndShowsSummary() {
        val home = home()
        connect(home)
        // The profile's stored rx before this session's bytes are added.
        val rxBefore = PrivateDatabase.profileDao.get(DataStore.profileId)!!.rx
        // 4 000 bytes received during the session; after stopping, the stored rx must have grown
        // by exactly that.
        UidTraffic.rx += 4_000
        home.findViewById<View>(R.id.vpnDisconnect).performClick()
        idle()
        val dialog = home.supportFragmentManager.findFragmentByTag("disconnected_dialog") as VpnDisConnectedDialog
        // The first click only opens the disconnect dialog; confirming with yes is what stops the
        // service.
        dialog.requireView().findViewById<View>(R.id.yes).performClick()
        idle()
        // The full session must report exactly these four states in this order.
        assertEquals(listOf(State.Connecting, State.Connected, State.Stopping, State.Stopped), states)
        assertEquals(State.Stopped, home.state)
        assertTrue(home.supportFragmentManager.findFragmentByTag("summary_dialog") is SummaryDialog)
        assertEquals("0", PrivateDatabase.appConfigDao.getData(12))
        assertEquals(rxBefore + 4_000, PrivateDatabase.profileDao.get(DataStore.profileId)!!.rx)
    }

    @Test
    fun bootStartsServiceOnlyWhenPersistAcrossReboot() {
        // With persistAcrossReboot on, a boot broadcast must start VpnService.
        DataStore.publicStore.putBoolean("persistAcrossReboot", true)
        app.sendBroadcast(Intent(Intent.ACTION_BOOT_COMPLETED))
        idle()
        assertEquals(VpnService::class.java.name, startedService()!!.component!!.className)

        // With the flag off, a second boot must start nothing, and BootReceiver is expected to end
        // up disabled in the package manager.
        DataStore.publicStore.putBoolean("persistAcrossReboot", false)
        app.sendBroadcast(Intent(Intent.ACTION_BOOT_COMPLETED))
        idle()
        // startedService drained the queue above, so null here means this boot started nothing
        // new.
        assertNull(startedService())
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_DISABLED, app.packageManager
            .getComponentEnabledSetting(ComponentName(app, BootReceiver::class.java)))
    }

    @Test
    fun connectionReconnectsOnServiceModeChangeAndBinderDeath() {
        val home = home()
        // Stopping is set by hand, so a later Idle can only come from the rebind.
        home.state = State.Stopping
        // Changing serviceMode in the public store is expected to make Home reconnect to the
        // service and report Idle.
        DataStore.publicStore.putString("serviceMode", "vpn")
        idle()
        assertEquals(State.Idle, home.state)
        home.state = State.Stopping
        // connection is private, so reflection reaches it; calling its binderDied acts as if the
        // service's binder had died.
        val connection = HomeActivity::class.java.getDeclaredField("connection").apply { isAccessible = true }
        (connection.get(home) as IBinder.DeathRecipient).binderDied()
        idle()
        assertEquals(State.Idle, home.state)
        // After both reconnects, a full connect must still reach Connected.
        connect(home)
        assertEquals(State.Connected, home.state)
    }
}
