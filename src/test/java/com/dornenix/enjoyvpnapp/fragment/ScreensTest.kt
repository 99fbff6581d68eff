/*
 * Drives Home's screens and dialogs under Robolectric, finding each fragment by its tag and
 * clicking views by id with a looper idle after every click. home() stores servers de01 and jp03
 * and selects de01 through AppConfig row 1 before building Home. The tests cover the profile tab
 * and premium screen, screens closed before late data arrives, rating, server choice, the session
 * summary, the connected dialog and the app-open ad on return. isVpnPrime and isOpenGames are
 * global flags that tests change, so tearDown puts them back.
 */
package com.dornenix.enjoyvpnapp.fragment

import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import android.view.View
import android.webkit.WebView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import com.dornenix.enjoyvpnapp.HomeActivity
import com.dornenix.enjoyvpnapp.R
import com.dornenix.enjoyvpnapp.VpnPrime
import com.dornenix.enjoyvpnapp.bg.BaseService
import com.dornenix.enjoyvpnapp.database.AdsPlacement
import com.dornenix.enjoyvpnapp.database.AdsPlacementInfo
import com.dornenix.enjoyvpnapp.database.AppConfig
import com.dornenix.enjoyvpnapp.database.InAppPurchaseData
import com.dornenix.enjoyvpnapp.database.PrivateDatabase
import com.dornenix.enjoyvpnapp.database.ProfileSettings
import com.dornenix.enjoyvpnapp.database.SkuDetails
import com.dornenix.enjoyvpnapp.isOpenGames
import com.dornenix.enjoyvpnapp.isVpnPrime
import com.dornenix.enjoyvpnapp.preference.DataStore
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowNetworkCapabilities
import java.time.Duration

/** Profile tab, rate, server selection, summary, connected dialog and the app-open ad, from Home. */
@RunWith(RobolectricTestRunner::class)
class ScreensTest {

    @After
    fun tearDown() {
        // Resets both global flags so later tests start as a free user not returning from a game.
        isVpnPrime = VpnPrime.IS_FREE
        isOpenGames = false
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

    /** Home with servers de01 (selected) and jp03. */
    private fun home(): HomeActivity {
        listOf("de01" to "Germany", "jp03" to "Japan").forEach { (i, t) ->
            PrivateDatabase.profileSettingsDao.insert(ProfileSettings().apply {
                id = i; title = t; serverIp = "localhost"; serverPortNumber = "8388"; vpnPassword = "pw"
            })
        }
        // Row 1 selects de01.
        PrivateDatabase.appConfigDao.insert(AppConfig().apply { id = 1; data = "de01" })
        // Idled once so work posted during setup has run before the test reads any view.
        return Robolectric.buildActivity(HomeActivity::class.java).setup().get().also { idle() }
    }

    /**
     * Nullable cast: null means no fragment has the tag, which tests use to check that a dialog
     * closed.
     */
    private fun HomeActivity.dialog(tag: String) = supportFragmentManager.findFragmentByTag(tag) as DialogFragment?
    private fun HomeActivity.homeFragment() = supportFragmentManager.findFragmentByTag("HomeFragment") as HomeFragment
    /**
     * Each click is followed by an idle so the work it posted has run before the next assertion.
     */
    private fun View.click(id: Int) = findViewById<View>(id).performClick().also { idle() }
    private fun View.text(id: Int) = findViewById<TextView>(id).text.toString()

    @Test
    fun profileTabRestoresPurchasesAndOpensPremium() {
        val home = home()
        home.findViewById<View>(R.id.actionProfile).performClick()
        idle()
        val profile = home.supportFragmentManager.findFragmentByTag("UserProfileFragment")!!.requireView()
        // The SKU and a matching purchase are stored after the profile view exists, so Restore
        // must read them when clicked.
        PrivateDatabase.skuDetailsDao.insert(SkuDetails().apply { id = "1"; sku = "vpn.month"; skuValidity = "30" })
        PrivateDatabase.inAppPurchaseDataDao.insert(InAppPurchaseData().apply {
            orderId = "vpn.month"; dayPending = 30; purchaseTime = System.currentTimeMillis()
        })
        profile.click(R.id.actionRestore)
        // Restore is expected to switch the global flag to prime.
        assertEquals(VpnPrime.IS_PRIME, isVpnPrime)
        profile.click(R.id.actionPlan)
        assertTrue(home.fragment is PremiumFragment)
    }

    @Test
    fun leavingHomeBeforeItsViewsAreBoundStopsTheDelayedWork() {
        // No server is selected yet, so the profile poll would run on; closing Home within 500 ms
        // must drop the binding, that poll and the game poll with the view.
        Robolectric.buildActivity(HomeActivity::class.java).setup().pause().stop().destroy()
        // Three seconds of looper time give any delayed task left after destroy a chance to run;
        // the test fails if one touches the destroyed views.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        // Selecting a server after Home is gone must cause no work for it either.
        PrivateDatabase.appConfigDao.insert(AppConfig().apply { id = 1; data = "de01" })
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
    }

    @Test
    fun privacyPolicyClosedBeforeItsTextArrivesStopsWaiting() {
        val home = home()
        home.findViewById<View>(R.id.actionPP).performClick()
        idle()
        val dialog = home.dialog("pp_dialog")!!
        // Captured before closing so its loads can still be checked once the dialog is gone.
        val web = dialog.dialog!!.findViewById<WebView>(R.id.webView)
        dialog.requireView().click(R.id.actionClose)
        // AppConfig row 3 holds the policy HTML; it arrives only after the dialog closed, so
        // neither load method may have been called.
        PrivateDatabase.appConfigDao.insert(AppConfig().apply { id = 3; data = "<html>late</html>" })
        idle()
        assertNull(shadowOf(web).lastLoadDataWithBaseURL)
        assertNull(shadowOf(web).lastLoadData)
    }

    @Test
    fun drawerRateOpensStorePageOrJustCloses() {
        val home = home()
        home.findViewById<View>(R.id.actionRate).performClick()
        idle()
        // Cancel closes the rate dialog and opens nothing.
        home.dialog("rate_dialog")!!.requireView().click(R.id.btnCancel)
        assertNull(home.dialog("rate_dialog"))
        assertNull(shadowOf(home).nextStartedActivity)

        home.findViewById<View>(R.id.actionRate).performClick()
        idle()
        // Rate Now must open the app's store page with ACTION_VIEW and then close the dialog.
        home.dialog("rate_dialog")!!.requireView().click(R.id.btnRateNow)
        val store = shadowOf(home).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, store.action)
        assertEquals("https://play.google.com/store/apps/details?id=com.dornenix.enjoyvpnapp", store.dataString)
        assertNull(home.dialog("rate_dialog"))
    }

    @Test
    fun serverSelectionStoresChoiceRefreshesHomeAndMovesRunningVpn() {
        val home = home()
        // Opens server selection, checks both servers are listed, taps the row at position and
        // expects the dialog to close.
        fun pick(position: Int) {
            home.findViewById<View>(R.id.vpnChangeConnection).performClick()
            idle()
            val list = home.dialog("server_selection")!!.requireView().findViewById<RecyclerView>(R.id.listServer)
            assertEquals(2, list.adapter!!.itemCount)
            list.findViewHolderForAdapterPosition(position)!!.itemView.click(R.id.actionRowVpnSelection)
            assertNull(home.dialog("server_selection"))
        }
        pick(1)
        assertEquals("jp03", PrivateDatabase.appConfigDao.getData(1))
        assertEquals("Japan", home.homeFragment().countryName!!.text)
        // Picking while not connected stores and shows the choice but creates no profile for jp03.
        assertNull(PrivateDatabase.profileDao.getServerId("jp03"))

        // Marked Connected by hand, so the next pick must also move the running VPN: de01 then has
        // a profile and it becomes DataStore.profileId.
        home.state = BaseService.State.Connected
        pick(0)
        assertEquals("de01", PrivateDatabase.appConfigDao.getData(1))
        assertEquals(PrivateDatabase.profileDao.getSelectedServerId("de01"), DataStore.profileId)
    }

    @Test
    fun disconnectYesShowsSummaryOfSession() {
        val home = home()
        PrivateDatabase.appConfigDao.insert(AppConfig().apply {
            // Row 2 holds the connect time in milliseconds; 3 723 000 ms ago is 1 h 2 min 3 s, so
            // the timer must start with "01:02:" whatever seconds pass during the test.
            id = 2; data = (System.currentTimeMillis() - 3_723_000).toString()
        })
        // Set directly so the summary can be checked to copy these texts as they are.
        home.homeFragment().actionDownloadDisplayText!!.text = "1.5 MB"
        home.homeFragment().actionUploadDisplayText!!.text = "20 kB"
        val ad = LinearLayout(home)
        // A prepared ad view that the summary is expected to move into its adsContainer.
        home.layoutAdsContainerVpnSummary = ad
        home.findViewById<View>(R.id.vpnDisconnect).performClick()
        idle()
        home.dialog("disconnected_dialog")!!.requireView().click(R.id.yes)
        val summary = home.dialog("summary_dialog") as SummaryDialog
        val view = summary.requireView()
        assertEquals(listOf("1.5 MB", "20 kB", "Germany"),
            listOf(R.id.actionDownTitleData, R.id.actionUpDownTitleData, R.id.actionLocationTitleData).map { view.text(it) })
        assertTrue(view.text(R.id.actionTimerTitleData).startsWith("01:02:"))
        assertSame(view.findViewById<View>(R.id.adsContainer), ad.parent)
        view.click(R.id.actionClose)
        assertNull(home.dialog("summary_dialog"))
    }

    @Test
    fun connectedDialogTakesPreparedAdAndClosesOnOk() {
        val home = home()
        val ad = LinearLayout(home)
        home.layoutAdsContainerVpnConnected = ad
        // Called directly to show the connected dialog without a running service.
        home.stateChanged(BaseService.State.Connected, null, null)
        idle()
        val view = home.dialog("connected_dialog")!!.requireView()
        assertSame(view.findViewById<View>(R.id.adsContainerExit), ad.parent)
        view.click(R.id.btnOk)
        assertNull(home.dialog("connected_dialog"))
        // OK must close the dialog and detach the ad view from it.
        assertNull(ad.parent)
    }

    @Test
    fun returnToForegroundShowsAppOpenAdUnlessBackFromGame() {
        // Gives the active network the VALIDATED capability so network checks see a working
        // connection.
        val cm = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)
        val caps = ShadowNetworkCapabilities.newInstance()
        shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, caps)
        val controller = Robolectric.buildActivity(HomeActivity::class.java).setup()
        idle()
        // Stored after setup, so only the returns below can use this app_open entry.
        PrivateDatabase.adsPlacementDao.insert(AdsPlacement().apply {
            name = "before_open_app"; enable = 1
            subList = arrayListOf(AdsPlacementInfo().apply { name = "open_0"; id = "open-main"; keyword = "app_open"; enable = 1 })
        })
        // Sends Home to the background and back, then reports whether a new dialog appeared and is
        // showing.
        fun adShownOnReturn(): Boolean {
            val before = ShadowDialog.getLatestDialog()
            controller.pause().stop()
            idle()
            controller.restart().resume()
            idle()
            val latest = ShadowDialog.getLatestDialog()
            return latest !== before && latest.isShowing
        }
        // Returning from a game must skip the ad and clear the flag; the next return must show it.
        isOpenGames = true
        assertFalse(adShownOnReturn())
        assertFalse(isOpenGames)
        assertTrue(adShownOnReturn())
        // The loaded ad's id is recorded under the entry name open_0.
        assertEquals("open-main", PrivateDatabase.adsLoadedIdDao.getData("open_0")!!.id)
    }
}
