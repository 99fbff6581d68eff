/*
 * Runs the main screen: a bottom tab bar and a side drawer that swap three fragments in one
 * container, while relaying VPN service state and traffic from a ShadowsocksConnection to
 * whichever HomeFragment is showing. onCreate binds the views, connects to the service, registers
 * a preference listener, starts polling for game rows, opens the home tab and sets up billing;
 * onDestroy undoes the listener and the connection. Tab changes go through navigationFragment,
 * which reuses a fragment found by its tag or creates a new one and lets addFragment add it and
 * drop the previous one. Service callbacks funnel into changeState, which keeps state, the shared
 * stateListener and the shown HomeFragment in step. Billing stores matching purchases as
 * InAppPurchaseData rows and derives isVpnPrime from their age against each product's validity in
 * days.
 */
package com.dornenix.enjoyvpnapp

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.RemoteException
import android.text.format.DateUtils
import android.util.Log
import android.util.LongSparseArray
import android.view.KeyEvent
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.LinearLayout
import android.widget.RelativeLayout

import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.Toolbar
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.preference.PreferenceDataStore

import com.dornenix.enjoyvpnapp.aidl.IShadowsocksService
import com.dornenix.enjoyvpnapp.aidl.ShadowsocksConnection
import com.dornenix.enjoyvpnapp.aidl.TrafficStats
import com.dornenix.enjoyvpnapp.bg.BaseService
import com.dornenix.enjoyvpnapp.database.InAppPurchaseData
import com.dornenix.enjoyvpnapp.database.PrivateDatabase
import com.dornenix.enjoyvpnapp.database.Profile
import com.dornenix.enjoyvpnapp.fragment.HomeFragment
import com.dornenix.enjoyvpnapp.fragment.Navigation
import com.dornenix.enjoyvpnapp.fragment.PremiumFragment
import com.dornenix.enjoyvpnapp.fragment.PrivacyPolicyDialog
import com.dornenix.enjoyvpnapp.fragment.ProgressDialog
import com.dornenix.enjoyvpnapp.fragment.RateUsDialog
import com.dornenix.enjoyvpnapp.fragment.UserProfileFragment
import com.dornenix.enjoyvpnapp.preference.DataStore
import com.dornenix.enjoyvpnapp.preference.OnPreferenceDataStoreChangeListener
import com.dornenix.enjoyvpnapp.rest.AD
import com.dornenix.enjoyvpnapp.rest.ID_FLAG
import com.dornenix.enjoyvpnapp.rest.ID_GAME
import com.dornenix.enjoyvpnapp.utils.StartService
import com.dornenix.enjoyvpnapp.utils.decryptMsg
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.SkuDetails
import com.android.billingclient.api.SkuDetailsParams
import com.bumptech.glide.Glide
import com.bumptech.glide.Priority
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.google.gson.JsonSyntaxException

import java.util.ArrayList
import java.util.Calendar
import java.util.Collections

import kotlin.math.roundToLong

import org.json.JSONObject

/**
 * Acts as the service callback, the listener for public preference changes and the billing
 * purchase listener at once, so this instance must be passed to connection.connect,
 * DataStore.publicStore.registerChangeListener and the BillingClient builder for those callbacks
 * to arrive.
 */
class HomeActivity : RootActivity(),
    ShadowsocksConnection.Callback, OnPreferenceDataStoreChangeListener, PurchasesUpdatedListener {

    /**
     * Built either in onCreate, when the full exit ad is disabled, or again on each key press in
     * onKeyDown when it is enabled; null until one of those runs, so the ?.show() calls do nothing
     * before then.
     */
    var dialogExitNative: Dialog? = null
    var layoutAdsContainerMain: LinearLayout? = null
    var layoutAdsContainerVpnSummary: LinearLayout? = null
    var layoutAdsContainerVpnConnected: LinearLayout? = null
    var layoutAdsContainerVpnDisConnected: LinearLayout? = null
    var toolbar: Toolbar? = null
    var mDrawerLayout: DrawerLayout? = null
    var layoutGameContainer: LinearLayout? = null
    var actionPremiumIcon: AppCompatImageView? = null
    var actionHomeIcon: AppCompatImageView? = null
    var actionProfileIcon: AppCompatImageView? = null
    var actionHomeText: AppCompatTextView? = null
    var actionProfileText: AppCompatTextView? = null
    var actionPremiumText: AppCompatTextView? = null

    var actionPremiumView: View? = null
    var actionHomeView: View? = null
    var actionProfileView: View? = null
    var bannerAdsContainer: LinearLayout? = null
    var inApp: BillingClient? = null

    /**
     * The fragment of the selected tab; the tab click handlers and onKeyDown decide what to do
     * from its runtime type.
     */
    var fragment: Fragment? = null
    /**
     * Tag of the selected fragment, also used as its back-stack entry name, so popBackStack(tag,
     * 0) can return to it later.
     */
    var tag = ""
    /**
     * Tag of the fragment that was selected before the last navigationFragment call; addFragment
     * removes the fragment under this tag once the new one is added.
     */
    var tagPrv = ""

    private val connection = ShadowsocksConnection(true)

    /**
     * Registered in a property initializer, so registration happens while the activity is being
     * constructed, before it is started, as the Activity Result API requires; the result is only
     * logged.
     */
    private val connect = registerForActivityResult(StartService()) {
        Log.e("connect ", "connect *********************************** $it")
    }

    companion object {
        /**
         * Lives in the companion object, so one listener is shared by every HomeActivity instance;
         * changeState invokes it on each state change, whichever instance receives the change.
         */
        var stateListener: ((BaseService.State) -> Unit)? = null
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_home)


        bannerAdsContainer = findViewById(R.id.layoutHomeBannerAdsContainer)
        // The AFTER_ and BEFORE_ ad names are chosen by whether the VPN is connected at the moment
        // onCreate runs; this choice is not revisited here when the connection changes later.
        val bannerName = if (isVpnConnected()) AFTER_BANNER else BEFORE_BANNER
        if (isAdsEnable(bannerName)) {
            bannerAdsContainer?.visibility = View.VISIBLE

        }
        layoutGameContainer = findViewById(R.id.layoutGameContainer)
        toolbar = findViewById(R.id.toolbar)
        mDrawerLayout = findViewById(R.id.mDrawerLayout)


        actionPremiumIcon = findViewById(R.id.actionPremiumIcon)
        actionProfileIcon = findViewById(R.id.actionProfileIcon)
        actionHomeIcon = findViewById(R.id.actionHomeIcon)


        actionHomeText = findViewById(R.id.actionHomeText)
        actionPremiumText = findViewById(R.id.actionPremiumText)
        actionProfileText = findViewById(R.id.actionProfileText)


        actionProfileView = findViewById(R.id.actionProfileView)
        actionPremiumView = findViewById(R.id.actionPremiumView)
        actionHomeView = findViewById(R.id.actionHomeView)



        setSupportActionBar(toolbar)
        supportActionBar?.let {
            it.setDisplayHomeAsUpEnabled(false)
            it.setDisplayShowHomeEnabled(false)
            it.setDisplayHomeAsUpEnabled(true)
            it.setHomeAsUpIndicator(R.drawable.ic_round_menu)
        }


        // The loaded native ad view is only kept in layoutAdsContainerMain; it is not added to any
        // layout in this method.
        val mainAds = if (isVpnConnected()) AFTER_NATIVE else BEFORE_NATIVE
        loadingNativeAds(mainAds, false) {
            layoutAdsContainerMain = it
        }

        val navVersion = findViewById<AppCompatTextView>(R.id.navVersion)
        navVersion.text = "Version 22"

        // Each drawer action first closes the drawer; any exception from building or starting the
        // share chooser is swallowed, so a device with no app able to share leaves the click doing
        // nothing.
        findViewById<RelativeLayout>(R.id.actionShare).setOnClickListener {

            mDrawerLayout?.closeDrawers()
            try {
                val intent = Intent(Intent.ACTION_SEND)
                intent.type = "text/plain"
                intent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name))
                intent.putExtra(
                    Intent.EXTRA_TEXT, """
        ${"\nLet me recommend you this application\n\n"}https://play.google.com/store/apps/details?id=com.dornenix.enjoyvpnapp
        """.trimIndent()
                )
                startActivity(Intent.createChooser(intent, "choose one"))
            } catch (_: Exception) { }
        }

        findViewById<RelativeLayout>(R.id.actionRate).setOnClickListener {

            mDrawerLayout?.closeDrawers()
            // The rate dialog is posted 250 ms after closeDrawers() is called, on the main looper,
            // instead of being shown within the click handler itself.
            val handler = Handler(Looper.getMainLooper())
            handler.postDelayed({
                val rateUsDialog = RateUsDialog()
                val fm = supportFragmentManager
                val ft = fm.beginTransaction()
                ft.commit()
                rateUsDialog.setStyle(DialogFragment.STYLE_NO_FRAME, 0)
                rateUsDialog.show(fm, "rate_dialog")
            }, 250)
        }

        findViewById<RelativeLayout>(R.id.actionPP).setOnClickListener {

            mDrawerLayout?.closeDrawers()
            // Same sequence as the rate action: close the drawer, then show the privacy policy
            // dialog with no frame after 250 ms.
            val handler = Handler(Looper.getMainLooper())
            handler.postDelayed({
                val privacyPolicyDialog = PrivacyPolicyDialog()
                val fm = supportFragmentManager
                val ft = fm.beginTransaction()
                ft.commit()
                privacyPolicyDialog.setStyle(DialogFragment.STYLE_NO_FRAME, 0)
                privacyPolicyDialog.show(fm, "pp_dialog")
            }, 250)
        }



        findViewById<RelativeLayout>(R.id.actionHome).setOnClickListener {

            // Copied into a local val because Kotlin cannot smart-cast a mutable property; when no
            // fragment is set yet or the home tab is already shown, the click does nothing.
            val fragment = this.fragment
            if (fragment != null) {
                if (fragment !is HomeFragment) {

                    // Navigation runs only in the callback, either right away or after the
                    // ProgressDialog reports back, so a tab change may wait on an interstitial ad.
                    showAdsLoadingDialog {
                        navigationFragment(Navigation.HOME)
                    }

                }
            }
        }

        findViewById<RelativeLayout>(R.id.actionPremium).setOnClickListener {

            val fragment = this.fragment
            if (fragment != null) {
                if (fragment !is PremiumFragment) {

                    showAdsLoadingDialog {
                        navigationFragment(Navigation.PREMIUM)
                    }

                }
            }
        }

        // Same guard as the other tabs: navigate only when a fragment is set and it is not already
        // the profile screen.
        findViewById<RelativeLayout>(R.id.actionProfile).setOnClickListener {
            val fragment = this.fragment
            if (fragment != null) {
                if (fragment !is UserProfileFragment) {
                    showAdsLoadingDialog {
                        navigationFragment(Navigation.PROFILE)
                    }

                }
            }

        }

        getServer(load = true)

        // Starts from Idle so the UI has a defined state until onServiceConnected reports the real
        // one from the service.
        changeState(BaseService.State.Idle)

        // The connection is paired with disconnect in onDestroy, and is also re-made by
        // onBinderDied and by a serviceMode preference change.
        connection.connect(this, this)
        DataStore.publicStore.registerChangeListener(this)

        // With an empty list the first check runs after 1000 ms and then every 500 ms until
        // getGameData returns rows; with a filled list nothing is scheduled and no game row is
        // added in onCreate.
        if (gameDataList.count() == 0) {
            val handler = Handler(Looper.getMainLooper())
            // Polls until the game list has been loaded
            handler.postDelayed(object : Runnable {

                override fun run() {
                    // A closed Home stops polling.
                    if (isDestroyed) return
                    gameDataList = getGameData()
                    if (gameDataList.count() == 0) {
                        handler.postDelayed(this, 500)
                    } else {
                        // The list is shuffled once before the first row is built, and only one
                        // row is added per successful poll.
                        Collections.shuffle(gameDataList)
                        setGameData()
                    }
                }
            }, 1000)
        }
        // Runs after the click handlers are set; fragment is still null here, so the HOME branch
        // always creates a new HomeFragment through addFragment.
        navigationFragment(Navigation.HOME)

        val fullExitName = if (isVpnConnected()) AFTER_FULL_EXIT else BEFORE_FULL_EXIT

        // When the full exit ad is enabled, the exit dialog is not built here but in onKeyDown,
        // right before the ad dialog is shown.
        if (!isAdsEnable(fullExitName)) {
            exitNativeDialogAds()
        }
        if (inApp == null) {
            inAppData()
        }
    }

    /**
     * Chooses the banner by the current VPN state each time it is called, then either shows the
     * container and loads that banner into it or hides the container entirely.
     */
    fun bannerLoading() {

        val bannerName = if (isVpnConnected()) AFTER_BANNER else BEFORE_BANNER
        if (isAdsEnable(bannerName)) {
            bannerAdsContainer?.visibility = View.VISIBLE
            bannerAdsLoading(bannerName, bannerAdsContainer, false)
        } else {
            bannerAdsContainer?.visibility = View.GONE
        }
    }


    /**
     * Adds the fragment held in fragment under tag, with its own back-stack entry named tag, then
     * removes the fragment under tagPrv in a separate transaction, so the container holds one tab
     * at a time. Any exception, including an IllegalStateException from committing after state is
     * saved, is printed and swallowed, leaving the screen on the old tab.
     */
    private fun addFragment() {
        try {
            fragment?.let {
                supportFragmentManager
                    .beginTransaction()
                    .setCustomAnimations(R.anim.pop_enter,R.anim.pop_exit)
                    .add(R.id.fragmentContainer, it, tag)
                    .addToBackStack(tag)
                    .commit()
            }
            // tagPrv is empty on the first navigation, so nothing is removed then.
            if (tagPrv.isNotEmpty()) {
                supportFragmentManager.findFragmentByTag(tagPrv)?.let {
                    supportFragmentManager.beginTransaction()
                        .setCustomAnimations(R.anim.pop_enter,R.anim.pop_exit)
                        .remove(it)
                        .commit()
                }
            }
        } catch (ex: IllegalStateException) {
            ex.printStackTrace()
        } catch (ex: NullPointerException) {
            ex.printStackTrace()
        } catch (ex: Exception) {
            ex.printStackTrace()
        }


    }


    /**
     * Each branch saves the current tag into tagPrv first, then shows the underline view and label
     * of the selected tab and hides its icon, while the other two tabs show only their icons.
     * Example: PROFILE hides the home and premium views and labels, shows the profile view and
     * label, and hides only the profile icon.
     */
    fun navigationFragment(navigation: Navigation) {
        when (navigation) {
            Navigation.PROFILE -> {
                tagPrv = tag
                actionHomeView?.visibility = View.GONE
                actionPremiumView?.visibility = View.GONE
                actionProfileView?.visibility = View.VISIBLE

                actionHomeText?.visibility = View.GONE
                actionPremiumText?.visibility = View.GONE
                actionProfileText?.visibility = View.VISIBLE


                actionHomeIcon?.visibility = View.VISIBLE
                actionProfileIcon?.visibility = View.GONE
                actionPremiumIcon?.visibility = View.VISIBLE
                // An existing UserProfileFragment is reused only when fragment is already set and
                // the manager still holds one under that tag; otherwise a new instance is created
                // and added.
                if (fragment != null && supportFragmentManager.findFragmentByTag("UserProfileFragment") !=null){
                    supportFragmentManager.findFragmentByTag("UserProfileFragment").let { it ->
                        fragment = it
                        // The reused fragment gets a new empty Bundle as its arguments, so no
                        // earlier arguments reach it.
                        fragment?.arguments = Bundle()
                        tag = "UserProfileFragment"
                        if (supportFragmentManager.backStackEntryCount > 0) {
                            // popBackStack with flag 0 pops every entry added after the entry
                            // named tag and keeps that entry; it runs asynchronously, and the
                            // attach transaction is committed after it.
                            supportFragmentManager.popBackStack(tag, 0)
                            supportFragmentManager
                                .beginTransaction()
                                .setCustomAnimations(R.anim.pop_enter,R.anim.pop_exit)
                                .attach(fragment!!)
                                .commit()
                        }
                    }

                }else{
                    fragment = UserProfileFragment()
                    tag = "UserProfileFragment"
                    addFragment()
                }
            }
            // Same three-way layout rule and reuse logic as PROFILE, keyed on the "HomeFragment"
            // tag.
            Navigation.HOME -> {
                tagPrv = tag
                actionHomeView?.visibility = View.VISIBLE
                actionPremiumView?.visibility = View.GONE
                actionProfileView?.visibility = View.GONE

                actionHomeText?.visibility = View.VISIBLE
                actionPremiumText?.visibility = View.GONE
                actionProfileText?.visibility = View.GONE

                actionHomeIcon?.visibility = View.GONE
                actionProfileIcon?.visibility = View.VISIBLE
                actionPremiumIcon?.visibility = View.VISIBLE
                if (fragment != null && supportFragmentManager.findFragmentByTag("HomeFragment") !=null){
                    supportFragmentManager.findFragmentByTag("HomeFragment").let { it ->
                        fragment = it
                        fragment?.arguments = Bundle()
                        tag = "HomeFragment"
                        if (supportFragmentManager.backStackEntryCount > 0) {
                            supportFragmentManager.popBackStack(tag, 0)
                            supportFragmentManager
                                .beginTransaction()
                                .setCustomAnimations(R.anim.pop_enter,R.anim.pop_exit)
                                .attach(fragment!!)
                                .commit()
                        }
                    }

                }else{
                    fragment = HomeFragment()
                    tag = "HomeFragment"
                    addFragment()
                }
                // Assigns the property its own current value, so any logic in its setter runs
                // again on each return to the home tab.
                connection.bandwidthTimeout = connection.bandwidthTimeout
            }
            // Same reuse logic as the other tabs, keyed on the "PremiumFragment" tag.
            Navigation.PREMIUM -> {
                tagPrv = tag
                actionHomeView?.visibility = View.GONE
                actionPremiumView?.visibility = View.VISIBLE
                actionProfileView?.visibility = View.GONE

                actionHomeText?.visibility = View.GONE
                actionPremiumText?.visibility = View.VISIBLE
                actionProfileText?.visibility = View.GONE

                actionHomeIcon?.visibility = View.VISIBLE
                actionProfileIcon?.visibility = View.VISIBLE
                actionPremiumIcon?.visibility = View.GONE
                if (fragment != null && supportFragmentManager.findFragmentByTag("PremiumFragment") !=null){
                    supportFragmentManager.findFragmentByTag("PremiumFragment").let { it ->
                        fragment = it
                        fragment?.arguments = Bundle()
                        tag = "PremiumFragment"
                        if (supportFragmentManager.backStackEntryCount > 0) {
                            supportFragmentManager.popBackStack(tag, 0)
                            supportFragmentManager
                                .beginTransaction()
                                .setCustomAnimations(R.anim.pop_enter, R.anim.pop_exit)
                                .attach(fragment!!)
                                .commit()
                        }
                    }

                }else{
                    fragment = PremiumFragment()
                    tag = "PremiumFragment"
                    addFragment()
                }
            }
        }
    }


    /**
     * Looks up the fragment in the container on each call instead of using the fragment field, so
     * updates reach only a HomeFragment that is actually in the container; with another tab shown,
     * only state and stateListener change.
     */
    private fun changeState(
        state: BaseService.State,
        msg: String? = null,
        animate: Boolean = false
    ) {
        Log.e("changeState ", "changeState *********************************** $msg")
        this.state = state
        stateListener?.invoke(state)


        val fragment =
            supportFragmentManager.findFragmentById(R.id.fragmentContainer) as? HomeFragment
        fragment?.changeState(state, msg)

        fragment?.updateVpnData()

    }

    /**
     * The profile is built from the stored settings for server id: when no profile has that server
     * id yet, a new one is created at the next user order (0 if none); otherwise the selected
     * profile for that server is rewritten in place with the same row id and user order. When no
     * settings exist for id, no profile is written.
     */
    fun startVpnServer(id: String) {

        PrivateDatabase.profileSettingsDao.getProfileData(id)?.let {
            if (PrivateDatabase.profileDao.getServerId(id) == null) {
                val profile = Profile()
                profile.idServer = it.id
                profile.name = it.title
                profile.host = it.serverIp
                // A port string that is not a plain integer makes Integer.parseInt throw
                // NumberFormatException, which this method does not catch.
                profile.remotePort = Integer.parseInt(it.serverPortNumber)
                profile.password = it.vpnPassword
                profile.method = it.encryptionMethod
                profile.route = "all"
                profile.remoteDns = "dns.google"
                profile.proxyApps = false
                profile.bypass = false
                profile.udpdns = false
                profile.ipv6 = false
                profile.metered = false
                profile.individual = ""
                profile.plugin = null
                profile.udpFallback = null
                profile.subscription = Profile.SubscriptionStatus.UserConfigured
                // Traffic counters are reset to 0 both for a new profile and when an existing one
                // is rewritten.
                profile.tx = 0
                profile.rx = 0
                profile.dirty = false
                profile.userOrder = PrivateDatabase.profileDao.nextOrder()?:0
                PrivateDatabase.profileDao.create(profile)
            } else {
                val profileId = PrivateDatabase.profileDao.getSelectedServerId(id) ?: 0L
                // A missing selected id becomes 0L, and 0L skips the rewrite, leaving the stored
                // profile unchanged.
                if (profileId != 0L) {
                    val oldProfile = PrivateDatabase.profileDao.get(profileId)
                    val profile = Profile()
                    profile.idServer = it.id
                    profile.name = it.title
                    profile.host = it.serverIp
                    profile.remotePort = Integer.parseInt(it.serverPortNumber)
                    profile.password = it.vpnPassword
                    profile.method = it.encryptionMethod
                    profile.route = "all"
                    profile.remoteDns = "dns.google"
                    profile.proxyApps = false
                    profile.bypass = false
                    profile.udpdns = false
                    profile.ipv6 = false
                    profile.metered = false
                    profile.individual = ""
                    profile.plugin = null
                    profile.udpFallback = null
                    profile.subscription = Profile.SubscriptionStatus.UserConfigured
                    profile.tx = 0
                    profile.rx = 0
                    profile.dirty = false
                    profile.id = profileId
                    profile.userOrder = oldProfile?.userOrder ?: 0
                    PrivateDatabase.profileDao.update(profile)
                }
            }
        }

        // Looked up again after the write so a new profile is found too; when the service can stop
        // it is reloaded with the switched profile, otherwise the start launcher asks to start it.
        PrivateDatabase.profileDao.getSelectedServerId(id)?.let { it ->
            Core.switchProfile(it)
            if (state.canStop) Core.reloadService() else connect.launch(null)
        }
    }


    /**
     * The key code is not checked, so any key reaching this method follows these branches. An open
     * drawer is closed first; on the home tab the exit dialog is shown, through an exit ad dialog
     * when that ad is enabled; the premium and profile tabs go back to home. Only other fragment
     * types fall through to the default handling.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        return if (mDrawerLayout != null && mDrawerLayout!!.isDrawerOpen(GravityCompat.START)) {
            mDrawerLayout!!.closeDrawers()
            true
        } else {
            if (fragment is HomeFragment) {
                val fullExitName = if (isVpnConnected()) AFTER_FULL_EXIT else BEFORE_FULL_EXIT

                if (isAdsEnable(fullExitName)) {
                    exitNativeDialogAds()
                    // isExit 1 marks this ProgressDialog as the exit flow; its listener shows the
                    // exit dialog built just above.
                    val bundle = Bundle()
                    bundle.putInt("isExit", 1)
                    bundle.putString("ads_name", fullExitName)
                    val dialog = ProgressDialog()
                    val fm = supportFragmentManager
                    val ft = fm.beginTransaction()
                    ft.commit()
                    dialog.arguments = bundle
                    dialog.setStyle(DialogFragment.STYLE_NO_FRAME, 0)
                    dialog.listener = { dialogExitNative?.show() }
                    dialog.show(fm, "ProgressDialog")
                } else {
                    dialogExitNative?.show()
                }

                true
            } else if (fragment is PremiumFragment) {
                navigationFragment(Navigation.HOME)
                true
            } else if (fragment is UserProfileFragment) {
                navigationFragment(Navigation.HOME)
                true
            } else super.onKeyDown(keyCode, event)

        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // The toolbar home button toggles the drawer and also refreshes the game list
            // visibility from the stored ID_GAME config value.
            android.R.id.home -> {

                if (mDrawerLayout != null && mDrawerLayout!!.isDrawerOpen(GravityCompat.START)) {
                    mDrawerLayout!!.closeDrawers()
                } else mDrawerLayout?.openDrawer(GravityCompat.START)

                // toBoolean is true only for the text "true" in any letter case, so a missing or
                // other value hides the game container.
                val isGameShow = PrivateDatabase.appConfigDao.getData(ID_GAME)?.let {
                    it.toBoolean()
                } ?: false
                layoutGameContainer?.visibility = if (isGameShow) View.VISIBLE else View.GONE
            }
            else -> return super.onOptionsItemSelected(item)
        }
        return true
    }

    /**
     * Only an OK result with a list stores anything: each purchase's productId from its JSON is
     * matched against the stored SKU details, and each match inserts a row whose dayPending is
     * that SKU's validity in days. Canceled and other results are only logged.
     */
    override fun onPurchasesUpdated(billingResult: BillingResult, list: MutableList<Purchase>?) {
        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK && list != null) {
            val skuListData = PrivateDatabase.skuDetailsDao.getData()
            if (skuListData != null && skuListData.isNotEmpty()) {
                for (purchase in list) {
                    val purchaseJson = JSONObject(purchase.originalJson)
                    val productId = purchaseJson.getString("productId")
                    for (details in skuListData) {
                        if (productId == details.sku) {
                            val purchaseData = InAppPurchaseData()
                            purchaseData.orderId = productId
                            purchaseData.purchaseTime = purchase.purchaseTime
                            // skuValidity must be non-null and numeric; otherwise this throws out
                            // of the callback.
                            purchaseData.dayPending = details.skuValidity!!.toInt()
                            PrivateDatabase.inAppPurchaseDataDao.insert(purchaseData)
                        }
                    }
                }
            }

        } else if (billingResult.responseCode == BillingClient.BillingResponseCode.USER_CANCELED) {
            Log.e("onPurchasesUpdated", "else if ")
        } else {
            Log.e("onPurchasesUpdated", "else ")
        }

    }


    /**
     * A dead binder is handled by dropping the connection and connecting again with the same
     * callback.
     */
    override fun onBinderDied() {
        Log.e("onBinderDied ", "**********************************************")
        connection.disconnect(this)
        connection.connect(this, this)
    }

    /**
     * The service reports its state as an index into BaseService.State.values(); a RemoteException
     * while reading it falls back to Idle.
     */
    override fun onServiceConnected(service: IShadowsocksService) {
        changeState(try {
            BaseService.State.values()[service.state]
        } catch (_: RemoteException) {
            BaseService.State.Idle
        })
    }

    override fun onServiceDisconnected() = changeState(BaseService.State.Idle)

    /**
     * Traffic updates are dropped while stopping and otherwise go only to a HomeFragment currently
     * in the container.
     */
    override fun trafficUpdated(profileId: Long, stats: TrafficStats) {

        if (state == BaseService.State.Stopping) return
        else {

            val fragment =
                supportFragmentManager.findFragmentById(R.id.fragmentContainer) as? HomeFragment
            fragment?.onTrafficUpdated(profileId, stats)
        }

    }

    override fun trafficPersisted(profileId: Long) {
        Log.e("trafficPersisted ", "********************************************** $profileId")
        super<ShadowsocksConnection.Callback>.trafficPersisted(profileId)
    }


    /**
     * Stops the service when the current state allows stopping; in any other state it launches the
     * start contract.
     */
    fun toggle() {
        if (state.canStop) {
            Core.stopService()
        } else {
            connect.launch(null)
        }
    }

    override fun stateChanged(state: BaseService.State, profileName: String?, msg: String?) =
        changeState(state, msg, true)

    private val statsCache = LongSparseArray<TrafficStats>()

    /**
     * Set to 500 when the activity starts and to 0 in onStop, before super.onStop runs, so the two
     * callbacks bracket the visible period.
     */
    override fun onStart() {
        super.onStart()
        connection.bandwidthTimeout = 500
    }

    override fun onStop() {
        connection.bandwidthTimeout = 0
        super.onStop()
    }

    /**
     * Undoes the listener registration and connection made in onCreate.
     */
    override fun onDestroy() {
        super.onDestroy()
        DataStore.publicStore.unregisterChangeListener(this)
        connection.disconnect(this)
    }

    /**
     * Only the "serviceMode" key triggers a reconnect; changes to any other key are ignored.
     */
    override fun onPreferenceDataStoreChanged(store: PreferenceDataStore, key: String) {
        if (key == "serviceMode") {
            connection.disconnect(this)
            connection.connect(this, this)
        }
    }


    /**
     * Adds one game row to the drawer from gameDataList at position gameCount, then advances
     * gameCount. It needs a non-empty list and gameCount within bounds, which the polling in
     * onCreate checks before the first call.
     */
    @SuppressLint("InflateParams")
    fun setGameData() {

        val game = gameDataList[gameCount]
        val viewAll = layoutInflater.inflate(R.layout.row_game, null)

        val rowIcon: AppCompatImageView = viewAll.findViewById(R.id.rowIcon)
        val rowTitle: AppCompatTextView = viewAll.findViewById(R.id.rowTitle)
        val rowDesc: AppCompatTextView = viewAll.findViewById(R.id.rowDesc)
        val layoutRow: RelativeLayout = viewAll.findViewById(R.id.layoutRow)


        layoutRow.setOnClickListener {
            mDrawerLayout?.closeDrawers()
            // The click captures this row's game, so later changes to gameCount do not affect
            // which game opens.
            showGame(game.install)
        }

        val gameUrl = PrivateDatabase.appConfigDao.getData(ID_FLAG) ?: ""
        // The icon URL is the decrypted ID_FLAG config value followed by AD and the game's icon
        // field; Glide loads it at immediate priority, keeps decoded resources in its disk cache,
        // and shows a 20% thumbnail first.
        Glide.with(this).load(decryptMsg(gameUrl) + AD + game.icon)
            .apply(
                RequestOptions()
                    .priority(Priority.IMMEDIATE)
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE).skipMemoryCache(false)
            )
            .thumbnail(0.2f)
            .into(rowIcon)

        rowTitle.text = game.gameTitle
        rowDesc.text = game.gameDesc

        layoutGameContainer?.addView(viewAll)

        // Wraps around after the last item. Example: with 3 games, gameCount goes 0, 1, 2, then
        // back to 0.
        if (gameDataList.count() - 1 == gameCount) gameCount = 0 else gameCount = gameCount + 1
    }

    /**
     * Builds a full-screen, untitled exit dialog that cannot be closed by touching outside but can
     * be canceled with back. "No" and cancel dismiss it, "yes" dismisses it and calls
     * finishAffinity to finish this task's activities. The native ad chosen by the current VPN
     * state replaces whatever the ad container held.
     */
    fun exitNativeDialogAds() {
        dialogExitNative = Dialog(this, R.style.CustomDialog)
        dialogExitNative?.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialogExitNative?.window!!.setBackgroundDrawableResource(R.color.dialogbg)
        dialogExitNative?.setCanceledOnTouchOutside(false)
        dialogExitNative?.setCancelable(true)
        dialogExitNative?.setContentView(R.layout.exit_dialog)
        dialogExitNative?.setOnCancelListener { dialogExitNative?.dismiss() }
        dialogExitNative?.findViewById<AppCompatButton>(R.id.no)
            ?.setOnClickListener { dialogExitNative?.dismiss() }
        dialogExitNative?.findViewById<AppCompatButton>(R.id.yes)?.setOnClickListener {
            dialogExitNative?.dismiss()
            finishAffinity()
        }

        val adsContainerExit = dialogExitNative?.findViewById<LinearLayout>(R.id.adsContainerExit)
        adsContainerExit?.let {
            val nativeName = if (isVpnConnected()) AFTER_EXIT_NATIVE else BEFORE_EXIT_NATIVE
            loadingNativeAds(nativeName, false) { nativeAd ->
                it.removeAllViews()
                it.addView(nativeAd)
            }
        }

        dialogExitNative?.window!!.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
    }

    /**
     * Creates the billing client with this activity as its purchase listener;
     * enablePendingPurchases is called before build because the billing library requires it. The
     * detail and history queries follow in inAppDetail.
     */
    fun inAppData(){
        inApp = BillingClient.newBuilder(this).setListener(this).enablePendingPurchases().build()
        inAppDetail()
    }

    /**
     * Replaced only when the SKU query returns a non-empty list; otherwise the previous list,
     * empty at first, stays.
     */
    var listDetailsMain : List<SkuDetails> =ArrayList()
    fun inAppDetail(){

        try {
            val skuListData = PrivateDatabase.skuDetailsDao.getData()
            Log.e("onBillingSetupFinished","skuListData$=${skuListData?.size}")
            // Without stored SKU details the billing connection is never started, so no queries
            // run and isVpnPrime is not touched here.
            if(skuListData.isNullOrEmpty()) return
            inApp?.startConnection(object : BillingClientStateListener {
                override fun onBillingSetupFinished(billingResult: BillingResult) {
                    Log.e("onBillingSetupFinished", billingResult.responseCode.toString())
                    if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                        // Every stored SKU is queried as a subscription type, including any that
                        // might be one-time products.
                        val inAppList = mutableListOf<String>()
                        for (e in skuListData) {
                            Log.e("onBillingSetupFinished", e.sku)
                            inAppList.add(e.sku)
                        }
                        val params = SkuDetailsParams.newBuilder()
                        params.setSkusList(inAppList).setType(BillingClient.SkuType.SUBS)
                        inApp?.querySkuDetailsAsync(params.build()) { _, list ->
                            if (!list.isNullOrEmpty()) {
                                listDetailsMain = list
                                Log.e("onBillingSetupFinished", listDetailsMain.size.toString())
                            }
                        }
                        inApp?.queryPurchaseHistoryAsync(BillingClient.SkuType.SUBS) { _, purchaseHistory ->
                            if (purchaseHistory != null) {
                                for (purchaseHistoryRecord in purchaseHistory) {
                                    // Elapsed days are milliseconds since purchase divided by one
                                    // day, rounded to the nearest whole day. Example: bought 30.4
                                    // days ago gives 30, and with a 30-day validity 30 <= 30, so a
                                    // row is inserted; 30.6 days gives 31 and is only logged.
                                    val days = ((Calendar.getInstance().timeInMillis - purchaseHistoryRecord.purchaseTime) / DateUtils.DAY_IN_MILLIS.toFloat()).roundToLong()
                                    val purchaseJson = JSONObject(purchaseHistoryRecord.originalJson)
                                    val productId = purchaseJson.getString("productId")
                                    for (details in skuListData) {
                                        if (productId == details.sku) {
                                            val totalDays = details.skuValidity!!.toInt()
                                            if (days <= totalDays) {
                                                val purchaseData = InAppPurchaseData()
                                                purchaseData.orderId = productId
                                                purchaseData.purchaseTime = purchaseHistoryRecord.purchaseTime
                                                purchaseData.dayPending = totalDays
                                                PrivateDatabase.inAppPurchaseDataDao.insert(purchaseData)
                                            } else {
                                                Log.e("totalDays ", "else days=$days totalDays=$totalDays")
                                            }
                                        }
                                    }
                                }
                            }
                        }
                        // This read runs right after the two queries above are started, without
                        // waiting for their callbacks, so it sees the rows stored before this
                        // point.
                        val data = PrivateDatabase.inAppPurchaseDataDao.getData()
                        if (data != null && data.isNotEmpty()) {
                            for (e: InAppPurchaseData in data) {
                                val diff = Calendar.getInstance().timeInMillis - e.purchaseTime!!
                                val totalDays = (diff/DateUtils.DAY_IN_MILLIS.toFloat()).roundToLong()
                                // A row counts as prime while its rounded age in days is at most
                                // dayPending. Example: 10 days old with dayPending 30 gives
                                // IS_PRIME; 31 days old gives IS_FREE.
                                val purchasePrime =if (totalDays > e.dayPending!!) VpnPrime.IS_FREE else VpnPrime.IS_PRIME
                                // Once isVpnPrime is IS_PRIME no later row can lower it; while it
                                // is not prime, each row overwrites it, so the last row checked
                                // decides.
                                if (isVpnPrime != VpnPrime.IS_PRIME) isVpnPrime = purchasePrime
                            }
                        }
                    }
                }

                override fun onBillingServiceDisconnected() {
                    Log.e("========", "onBillingServiceDisconnected: ")
                }
            })
        } catch (e: NullPointerException) {
            e.printStackTrace()
        } catch (e: ArrayIndexOutOfBoundsException) {
            e.printStackTrace()
        } catch (e: JsonSyntaxException) {
            e.printStackTrace()
        } catch (e: Exception) {
            e.printStackTrace()
        }


    }

    /**
     * Shows the full-screen ad flow only when that ad is enabled and getAdsCount allows it;
     * callback then runs from the ProgressDialog's listener, and in every other case it runs
     * immediately.
     */
    fun showAdsLoadingDialog(callback: () -> Unit) {

        val fullName = if (isVpnConnected()) AFTER_FULL else BEFORE_FULL

        if (isAdsEnable(fullName) && getAdsCount(fullName)) {
            val bundle = Bundle()
            // isExit 0 marks this as the navigation flow, as opposed to the exit flow in
            // onKeyDown.
            bundle.putInt("isExit", 0)
            bundle.putString("ads_name", fullName)
            val dialog = ProgressDialog()
            val fm = supportFragmentManager
            val ft = fm.beginTransaction()
            ft.commit()
            dialog.arguments = bundle
            dialog.setStyle(DialogFragment.STYLE_NO_FRAME, 0)
            dialog.listener = { callback() }
            dialog.show(fm, "ProgressDialog")
        } else {
            callback()
        }
    }
}
