/*
 * Each test starts from setUp and ends in tearDown. setUp starts BackendServer on a free port and
 * marks the active network as validated. tearDown drains the app's job queue, stops the server and
 * resets the globals and system properties the tests change. Screens are reached through the real
 * splash: startHomeController builds SplashScreenActivity, polls until it starts an activity, and
 * builds HomeActivity from that intent. waitFor is the shared polling loop, and closeAd finds an
 * ad as a shown dialog whose views show the text "Ad".
 */
package com.dornenix.enjoyvpnapp

import android.app.Dialog
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Bundle
import android.os.Looper
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.dornenix.enjoyvpnapp.backend.BackendServer
import com.dornenix.enjoyvpnapp.database.AdsLoadedId
import com.dornenix.enjoyvpnapp.database.AdsPlacement
import com.dornenix.enjoyvpnapp.database.AppGame
import com.dornenix.enjoyvpnapp.database.AppConfig
import com.dornenix.enjoyvpnapp.database.InAppPurchaseData
import com.dornenix.enjoyvpnapp.database.PrivateDatabase
import com.dornenix.enjoyvpnapp.database.ProfileSettings
import com.dornenix.enjoyvpnapp.database.SkuDetails
import com.dornenix.enjoyvpnapp.utils.decryptMsg
import com.dornenix.enjoyvpnapp.utils.encryptMsg
import com.google.gson.JsonParser
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowNetworkCapabilities
import java.io.File
import java.nio.file.Files
import java.time.Duration
import kotlin.concurrent.thread

/** Start, home data, privacy policy, premium and ads against the backend, remote config, billing and ad stand-ins. */
@RunWith(RobolectricTestRunner::class)
class OutsideServicesTest {

    @Before
    fun setUp() {
        // Port 0 lets the system pick a free port; tests read the address back from the
        // backend.url system property.
        BackendServer.start(0)
        val cm = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)
        val caps = ShadowNetworkCapabilities.newInstance()
        // Gives the active network the validated capability, so checks of its NetworkCapabilities
        // report it as validated.
        shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, caps)
    }

    @After
    fun tearDown() {
        // The jobs this test queued, and those they queue, end before the next test's app takes over.
        waitFor("the queued jobs") {
            // Runs pending main-thread work first, since it may queue more jobs.
            shadowOf(Looper.getMainLooper()).idle()
            var left = 0
            // The count is taken on a worker thread that is joined at once, so its value is final
            // when read.
            thread { left = App.jobInstance!!.count() }.join()
            left == 0
        }
        // Stopped only after the queue is empty, since queued jobs may still send requests to it.
        BackendServer.stop()
        // Resets the global prime flag that some tests raise, so the next test starts free.
        isVpnPrime = VpnPrime.IS_FREE
        System.clearProperty("goapplovunit.fail")
        System.clearProperty("backend.data")
        System.clearProperty("remoteconfig.template")
    }

    private fun waitFor(what: String, done: () -> Boolean) {
        // A 20 s wall-clock limit. Each pass moves the looper's clock 250 ms and sleeps 10 ms, so
        // both delayed main-thread tasks and real threads make progress.
        val end = System.currentTimeMillis() + 20_000
        while (!done()) {
            check(System.currentTimeMillis() < end) { "timed out waiting for $what" }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250))
            Thread.sleep(10)
        }
    }

    private fun startHomeController(): ActivityController<HomeActivity> {
        val splash = Robolectric.buildActivity(SplashScreenActivity::class.java).setup().get()
        var next: Intent? = null
        // nextStartedActivity takes the intent off the queue, so it is kept in next the first time
        // it is non-null.
        waitFor("splash to open Home") { next = shadowOf(splash).nextStartedActivity; next != null }
        return Robolectric.buildActivity(HomeActivity::class.java, next).setup()
    }

    private fun startHome(): HomeActivity = startHomeController().get()

    /**
     * Depth-first search: true if the view, or any view under it, is a TextView showing exactly
     * text.
     */
    private fun shows(view: View, text: String): Boolean = (view as? TextView)?.text?.toString() == text ||
        view is ViewGroup && (0 until view.childCount).any { shows(view.getChildAt(it), text) }

    private fun closeAd() {
        var ad: Dialog? = null
        waitFor("the placeholder ad") {
            // Dismissed dialogs can stay in the shown list, so isShowing filters them; lastOrNull
            // takes the most recent match.
            ad = ShadowDialog.getShownDialogs().lastOrNull { it.isShowing && shows(it.window!!.decorView, "Ad") }
            ad != null
        }
        ad!!.dismiss()
    }

    @Test
    fun firstRunStoresConfigVersionServersPlansGamesAndInstall() {
        val home = startHome()
        val config = PrivateDatabase.appConfigDao
        // Config rows 4, 5 and 7 written on the first run are compared as strings.
        assertEquals(listOf("60000", "45000", "0"), listOf(4, 5, 7).map { config.getData(it) })
        val url = System.getProperty("backend.url")
        // Rows 6, 8 and 9 hold encrypted text: decrypting gives the secret and the backend URL
        // twice, and the next assertion checks row 8 is not stored as plain text.
        assertEquals(listOf("local-app-secret", url, url), listOf(6, 8, 9).map { decryptMsg(config.getData(it)!!) })
        assertNotEquals(url, config.getData(8))
        assertEquals("true", config.getData(11))
        // The order of units is kept: the main unit first, then the backup.
        assertEquals(listOf("full-main", "full-backup"), PrivateDatabase.adsPlacementDao.getData("before_full")!!.subList.map { it.id })
        // before_banner is on and after_splash is off in the stored placements.
        assertEquals(listOf(true, false), listOf("before_banner", "after_splash").map { isAdsEnable(it) })

        // Background jobs fill these rows after Home opens, so they are polled rather than
        // asserted at once.
        waitFor("servers, plans, games and install report") {
            config.getData(1) != null && PrivateDatabase.skuDetailsDao.getData()?.size == 3 &&
                PrivateDatabase.appGameDao.getData().size == 3 && config.getData(10) == "22"
        }
        assertEquals("de01", config.getData(1))
        assertEquals(setOf("de01", "us02", "jp03"), PrivateDatabase.profileSettingsDao.getData().map { it.id }.toSet())
        // Exactly one install report reached the backend, with an empty first value and "22".
        assertEquals(listOf(listOf("", "22")), BackendServer.installs)
        // The default server de01 is shown on Home under its country name.
        waitFor("Home to show the default server") { home.findViewById<TextView>(R.id.countryName)?.text?.toString() == "Germany" }
    }

    @Test
    fun laterRunClearsLoadedAdsSetsPrimeAndRefreshesPlacements() {
        val config = PrivateDatabase.appConfigDao
        // Rows 6 and 8 are seeded, encrypted as the first run stores them, so the splash takes the
        // later-run path.
        config.insert(AppConfig().apply { id = 6; data = "local-app-secret".encryptMsg() })
        config.insert(AppConfig().apply { id = 8; data = System.getProperty("backend.url").encryptMsg() })
        // A loaded-ad record from an earlier run, which this run must clear.
        PrivateDatabase.adsLoadedIdDao.insert(AdsLoadedId().apply { failId = "before_full_0" })
        // A purchase made now with 30 days pending, which must make the app prime.
        PrivateDatabase.inAppPurchaseDataDao.insert(InAppPurchaseData().apply {
            orderId = "vpn.month"; dayPending = 30; purchaseTime = System.currentTimeMillis()
        })
        val splash = Robolectric.buildActivity(SplashScreenActivity::class.java).setup().get()
        // On a later run Home is started during the splash's setup, without waiting.
        assertEquals(HomeActivity::class.java.name, shadowOf(splash).nextStartedActivity.component!!.className)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10))
        // After 10 s of looper time no second Home start is queued.
        assertNull("Home opens once", shadowOf(splash).nextStartedActivity)
        assertNull(PrivateDatabase.adsLoadedIdDao.getData("before_full_0"))
        assertEquals(VpnPrime.IS_PRIME, isVpnPrime)
        waitFor("RemoteDataJob(true) to refresh the placements") { PrivateDatabase.adsPlacementDao.getData("before_full") != null }
    }

    @Test
    fun withoutRemoteConfigSplashOpensHomeAfterTheWaitAndStopsPolling() {
        // A template path that does not exist leaves the app with no remote config.
        System.setProperty("remoteconfig.template", "/nonexistent/template.json")
        val splash = Robolectric.buildActivity(SplashScreenActivity::class.java).setup().get()
        val looper = shadowOf(Looper.getMainLooper())
        // Home is not started by 9 s but is by 11 s, so the splash's fallback wait ends in that
        // window.
        looper.idleFor(Duration.ofSeconds(9))
        assertNull(shadowOf(splash).nextStartedActivity)
        looper.idleFor(Duration.ofSeconds(2))
        assertNotNull(shadowOf(splash).nextStartedActivity)
        looper.idleFor(Duration.ofSeconds(1))
        // A ZERO next task time means nothing is scheduled, so the splash has stopped polling.
        assertEquals(Duration.ZERO, looper.nextScheduledTaskTime)
        // No backend URL is stored, since none came from remote config.
        assertNull(PrivateDatabase.appConfigDao.getData(8))
    }

    @Test
    fun listsWithAnEntryLackingAFieldKeepTheStoredRows() {
        val dir = Files.createTempDirectory("backend").toFile()
        // Loads the bundled catalogue and removes one field from the second entry of each list,
        // leaving every list with one incomplete entry.
        val catalogue = JsonParser.parseString(javaClass.getResource("/backend-data/catalogue.json")!!.readText()).asJsonObject
        catalogue.getAsJsonArray("server")[1].asJsonObject.remove("Title")
        catalogue.getAsJsonArray("sku")[1].asJsonObject.remove("price_txt")
        catalogue.getAsJsonArray("game_link")[1].asJsonObject.remove("add_title")
        catalogue.getAsJsonObject("version").getAsJsonArray("zedvpn_version")[1].asJsonObject.remove("enable")
        File(dir, "catalogue.json").writeText(catalogue.toString())
        // The keystore is copied next to the edited catalogue, because backend.data points the
        // server at this whole directory.
        File(dir, "backend.p12").writeBytes(javaClass.getResource("/backend-data/backend.p12")!!.readBytes())
        System.setProperty("backend.data", dir.path)
        // Started again with backend.data set, so this server serves the edited catalogue.
        BackendServer.start(0)
        val config = PrivateDatabase.appConfigDao
        config.insert(AppConfig().apply { id = 6; data = "local-app-secret".encryptMsg() })
        config.insert(AppConfig().apply { id = 8; data = System.getProperty("backend.url").encryptMsg() })
        // One old row per table; each must survive, because a list with an incomplete entry is not
        // stored.
        PrivateDatabase.profileSettingsDao.insert(ProfileSettings().apply { id = "old"; title = "Old" })
        PrivateDatabase.skuDetailsDao.insert(SkuDetails().apply { id = "old"; sku = "vpn.old" })
        PrivateDatabase.appGameDao.insert(AppGame().apply { id = "old"; gameTitle = "Old game" })
        PrivateDatabase.adsPlacementDao.insert(AdsPlacement().apply { name = "old"; enable = 1 })

        // A later run: Home asks for servers and plans, the splash's job for placements, then games.
        startHome()
        // Waits for the install report, then gives the other jobs 20 rounds of 250 ms looper time
        // and 100 ms sleep before checking that nothing was replaced.
        waitFor("the install report to be stored") { config.getData(10) == "22" }
        repeat(20) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250))
            Thread.sleep(100)
        }
        assertEquals(listOf("old"), PrivateDatabase.profileSettingsDao.getData().map { it.id })
        assertEquals(listOf("old"), PrivateDatabase.skuDetailsDao.getData()!!.map { it.id })
        assertEquals(listOf("old"), PrivateDatabase.appGameDao.getData().map { it.id })
        assertNotNull(PrivateDatabase.adsPlacementDao.getData("old"))
        // No placement from the catalogue was stored, while the old one remains.
        assertNull(PrivateDatabase.adsPlacementDao.getData("before_splash"))
        // No selection row is written, as no server list was accepted.
        assertNull(config.getData(1))
    }

    @Test
    fun privacyPolicyDialogShowsBackendText() {
        val home = startHome()
        home.findViewById<View>(R.id.actionPP).performClick()
        var web: WebView? = null
        waitFor("the policy page") {
            // The dialog is looked up by its tag on each pass, since it may not exist yet.
            val dialog = (home.supportFragmentManager.findFragmentByTag("pp_dialog") as? DialogFragment)?.dialog
            web = dialog?.findViewById(R.id.webView)
            web != null && shadowOf(web).lastLoadDataWithBaseURL != null
        }
        // The whole stored page is shown as HTML, its "%" and "#" too.
        assertEquals(PrivateDatabase.appConfigDao.getData(3), shadowOf(web).lastLoadDataWithBaseURL.data)
        assertTrue(PrivateDatabase.appConfigDao.getData(3)!!.startsWith("<html>"))
        assertTrue(PrivateDatabase.appConfigDao.getData(3)!!.contains("Local backend policy text, 100% kept on #device."))
    }

    @Test
    fun premiumPurchaseEndsUnpaidAndReportedPurchaseIsStored() {
        val home = startHome()
        // Plans must be stored before Premium is opened.
        waitFor("plans") { PrivateDatabase.skuDetailsDao.getData()?.size == 3 }
        home.findViewById<View>(R.id.actionPremium).performClick()
        // Opening Premium first shows a full-screen ad, which must be dismissed.
        closeAd()
        waitFor("store plans") { home.listDetailsMain.isNotEmpty() }
        val buy = home.supportFragmentManager.findFragmentByTag("PremiumFragment")!!.requireView()
            .findViewById<View>(R.id.actionVpnConnect)
        // The click alone stores no purchase and leaves the app free.
        buy.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(PrivateDatabase.inAppPurchaseDataDao.getData().isNullOrEmpty())
        assertEquals(VpnPrime.IS_FREE, isVpnPrime)

        // A paid purchase comes only from the test, reported as the store would report it.
        home.onPurchasesUpdated(BillingResult(BillingClient.BillingResponseCode.OK),
            mutableListOf(Purchase("{\"productId\":\"vpn.month\",\"purchaseTime\":${System.currentTimeMillis()}}")))
        // single() also fails if the update stored more than one row.
        val bought = PrivateDatabase.inAppPurchaseDataDao.getData()!!.single()
        // The product vpn.month is stored with 30 pending days.
        assertEquals("vpn.month" to 30, bought.orderId to bought.dayPending)
    }

    @Test
    fun fullscreenPlacementShowsAdAndFailedLoadFallsBack() {
        val home = startHome()
        home.findViewById<View>(R.id.actionPremium).performClick()
        closeAd()
        // The first before_full slot records the main unit.
        assertEquals("full-main", PrivateDatabase.adsLoadedIdDao.getData("before_full_0")?.id)
        waitFor("Premium") { home.supportFragmentManager.findFragmentByTag("PremiumFragment") != null }

        // Makes the main unit fail to load, so the next slot falls back to the backup.
        System.setProperty("goapplovunit.fail", "full-main")
        home.findViewById<View>(R.id.actionProfile).performClick()
        closeAd()
        // The slot index has moved to 1, and the backup unit filled it.
        assertEquals("full-backup", PrivateDatabase.adsLoadedIdDao.getData("before_full_1")?.id)
        waitFor("Profile") { home.supportFragmentManager.findFragmentByTag("UserProfileFragment") != null }
    }

    @Test
    fun adWaitDialogClosesAfterStateSavedAndStopsWhenHomeCloses() {
        // Every ad load fails, so opening Premium leaves the progress dialog waiting.
        System.setProperty("goapplovunit.fail", "all")
        val controller = startHomeController()
        val home = controller.get()
        home.findViewById<View>(R.id.actionPremium).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val wait = home.supportFragmentManager.findFragmentByTag("ProgressDialog") as DialogFragment
        // 11 s of looper time pass while the activity is stopped with saved state, so the dialog's
        // end falls after onSaveInstanceState.
        controller.pause().saveInstanceState(Bundle()).stop()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(11))
        controller.restart().resume()
        shadowOf(Looper.getMainLooper()).idle()
        // After restart the dialog is neither showing nor still held by the fragment manager.
        assertFalse(wait.dialog?.isShowing == true)
        assertNull(home.supportFragmentManager.findFragmentByTag("ProgressDialog"))

        // Closing Home while an ad is ready and the dialog still waits must not reach the gone Home.
        System.clearProperty("goapplovunit.fail")
        home.findViewById<View>(R.id.actionProfile).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // With loads working again, the wait dialog is up when Home is destroyed; the test passes
        // if the 11 s that follow throw nothing.
        assertNotNull(home.supportFragmentManager.findFragmentByTag("ProgressDialog"))
        controller.pause().stop().destroy()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(11))
    }

    @Test
    fun drawerSharesShowsVersionAndOpensGames() {
        val home = startHome()
        assertEquals("Version 22", home.findViewById<TextView>(R.id.navVersion).text.toString())
        home.findViewById<View>(R.id.actionShare).performClick()
        val chooser = shadowOf(home).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        // The shared text carries the store link with the app's package id.
        assertTrue(chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getStringExtra(Intent.EXTRA_TEXT)!!
            .contains("details?id=com.dornenix.enjoyvpnapp"))
        val games = home.findViewById<ViewGroup>(R.id.layoutGameContainer)
        waitFor("game rows") { games.childCount > 0 }
        games.getChildAt(0).findViewById<View>(R.id.layoutRow).performClick()
        // A game row starts an activity for its link and sets the global isOpenGames.
        assertTrue(shadowOf(home).nextStartedActivity.dataString!!.startsWith("https://example.com/games/"))
        assertTrue(isOpenGames)
        // Reset by hand, since the flag is global and would leak into later tests.
        isOpenGames = false
    }

    @Test
    fun backOnHomeShowsRotatingExitAdThenExitDialog() {
        val home = startHome()
        fun backThenExitDialog(): Dialog {
            // Each back press shows an exit ad, then the exit dialog with its yes and no buttons.
            home.onKeyDown(KeyEvent.KEYCODE_BACK, KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK))
            closeAd()
            shadowOf(Looper.getMainLooper()).idle()
            return ShadowDialog.getShownDialogs().last { it.isShowing && it.findViewById<View>(R.id.yes) != null }
        }
        backThenExitDialog().findViewById<View>(R.id.no).performClick()
        // Exit placements rotate: the first back records exit-a in slot 1, the second records
        // exit-b in slot 2.
        assertEquals("exit-a", PrivateDatabase.adsLoadedIdDao.getData("before_full_exit_1")?.id)
        assertFalse(home.isFinishing)
        backThenExitDialog().findViewById<View>(R.id.yes).performClick()
        assertEquals("exit-b", PrivateDatabase.adsLoadedIdDao.getData("before_full_exit_2")?.id)
        // Yes finishes Home, while no leaves it running.
        assertTrue(home.isFinishing)
    }
}
