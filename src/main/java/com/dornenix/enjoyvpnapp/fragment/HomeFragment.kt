/*
 * Drives the VPN client's home screen. It binds its views half a second after creation, then shows
 * the service state passed to changeState, the traffic totals passed to onTrafficUpdated and the
 * selected profile read from PrivateDatabase. Connecting checks the notification permission,
 * records a session start time and hands the stored profile id to HomeActivity.startVpnServer.
 * Disconnecting, changing server and the result screens each wait for
 * HomeActivity.showAdsLoadingDialog to call back before a dialog fragment is shown, and native ad
 * views loaded through HomeActivity are kept in its container fields so those dialogs can attach
 * them later. The game cards rotate through RootActivity.gameDataList, using
 * RootActivity.gameCount as a cursor that is kept between calls.
 */
package com.dornenix.enjoyvpnapp.fragment

import android.Manifest
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.format.Formatter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.Toast

import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.cardview.widget.CardView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment

import com.airbnb.lottie.LottieAnimationView
import com.dornenix.enjoyvpnapp.AFTER_FULL_EXIT
import com.dornenix.enjoyvpnapp.AFTER_NATIVE
import com.dornenix.enjoyvpnapp.BEFORE_FULL_EXIT
import com.dornenix.enjoyvpnapp.BEFORE_NATIVE
import com.dornenix.enjoyvpnapp.Core
import com.dornenix.enjoyvpnapp.HomeActivity
import com.dornenix.enjoyvpnapp.R
import com.dornenix.enjoyvpnapp.RootActivity
import com.dornenix.enjoyvpnapp.aidl.TrafficStats
import com.dornenix.enjoyvpnapp.bg.BaseService
import com.dornenix.enjoyvpnapp.database.AppConfig
import com.dornenix.enjoyvpnapp.database.PrivateDatabase
import com.dornenix.enjoyvpnapp.hasPermissions
import com.dornenix.enjoyvpnapp.isAdsEnable
import com.dornenix.enjoyvpnapp.isVpnActive
import com.dornenix.enjoyvpnapp.isVpnConnected
import com.dornenix.enjoyvpnapp.isVpnDeActive
import com.dornenix.enjoyvpnapp.rest.AD
import com.dornenix.enjoyvpnapp.rest.FLAG
import com.dornenix.enjoyvpnapp.rest.ID_FLAG
import com.dornenix.enjoyvpnapp.rest.ID_GAME
import com.dornenix.enjoyvpnapp.rest.ID_VPN_CONNECTED
import com.dornenix.enjoyvpnapp.rest.ID_VPN_CURRENT_PROFILE
import com.dornenix.enjoyvpnapp.rest.ID_VPN_SESSION
import com.dornenix.enjoyvpnapp.showGame
import com.dornenix.enjoyvpnapp.utils.decryptMsg
import com.bumptech.glide.Glide
import com.bumptech.glide.Priority
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions

class HomeFragment : Fragment() {

    /**
     * Each view field starts null and is assigned only inside the delayed block in onViewCreated,
     * so every use goes through ?. and calls made before that block runs leave the screen
     * unchanged.
     */
    var homeGameIcon : AppCompatImageView? = null
    var homeGameIconTwo : AppCompatImageView? = null
    var homeGameTitleTwo: AppCompatTextView? = null
    var layoutGameOneClick : LinearLayout? = null
    var layoutGameOneClickTwo : LinearLayout? = null
    var actionGameTwo : CardView? = null
    var actionGameOne : CardView? = null
    var homeGameTitle : AppCompatTextView? = null
    var layoutGames : LinearLayout? = null
    var layoutNativeAdsContainer : LinearLayout? = null
    var animationDownloadingData : LottieAnimationView? = null
    var animationUploadingData : LottieAnimationView? = null
    var actionDownloadDisplayText : AppCompatTextView? = null
    var actionUploadDisplayText : AppCompatTextView? = null
    var actionConnection : CardView? = null
    var layoutDisConnection : RelativeLayout? = null
    var layoutConnecting : LinearLayout? = null
    var vpnIcon : AppCompatImageView? = null
    var countryName : AppCompatTextView? = null
    var vpnIconDisConnect : AppCompatImageView? = null
    var vpnLocationTitle : AppCompatTextView? = null
    var serverSectionLayout : CardView? = null

    /** Runs the delayed binding and the profile and game polls; cleared when the view goes. */
    private val handler = Handler(Looper.getMainLooper())

    /**
     * Registered as a property so it exists before the fragment is created, which
     * registerForActivityResult requires; once POST_NOTIFICATIONS is granted the callback repeats
     * the connect steps of the actionVpnConnect click.
     */
    private val requestPermissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission()){isGranted ->
            if (isGranted) {
                // Stores the current epoch milliseconds as a decimal string under ID_VPN_SESSION
                // before the service is started.
                PrivateDatabase.appConfigDao.insert(AppConfig().apply {
                    id = ID_VPN_SESSION
                    data = System.currentTimeMillis().toString()
                })

                // With no profile stored, nothing is started and no message is shown.
                val profileId = PrivateDatabase.appConfigDao.getData(ID_VPN_CURRENT_PROFILE)
                if (profileId != null) {
                    (activity as HomeActivity).startVpnServer(profileId)
                }
            } else {
                // A denial leaves the service stopped and only shows a toast.
                Toast.makeText(requireContext(), "Please Allow Permission", Toast.LENGTH_LONG).show()
            }
        }

    /**
     * Maps a BaseService.State to which of the connect button, server card, connecting progress
     * and connected panel are visible; msg is not read. Connecting and Stopping only toggle a few
     * layouts, Connected shows the connected panel and the game cards, and any other state resets
     * the screen to idle and reloads the main native ad and the banner.
     */
    fun changeState(state: BaseService.State, msg: String? = null) {
        when (state) {
            BaseService.State.Connecting -> {
                actionConnection?.visibility = View.GONE
                // INVISIBLE keeps the server card's space in the layout while connecting, whereas
                // Connected removes it with GONE.
                serverSectionLayout?.visibility = View.INVISIBLE
                layoutConnecting?.visibility = View.VISIBLE
            }

            BaseService.State.Connected -> {
                actionConnection?.visibility = View.GONE
                layoutDisConnection?.visibility = View.VISIBLE
                serverSectionLayout?.visibility = View.GONE
                // ID_GAME holds a string: only a value that toBoolean reads as true ("true" in any
                // letter case) shows the games, and a missing entry counts as false.
                var showGameAds = PrivateDatabase.appConfigDao.getData(ID_GAME)?.toBoolean() ?: false
                layoutGames?.visibility = if (showGameAds) View.VISIBLE else View.GONE
                actionGameOne?.visibility = if (showGameAds) View.VISIBLE else View.GONE
                actionGameTwo?.visibility = if (showGameAds) View.VISIBLE else View.GONE
                layoutConnecting?.visibility = View.GONE
                animationDownloadingData?.visibility = View.VISIBLE
                animationUploadingData?.visibility = View.VISIBLE

                // If isVpnConnected is true, the connected data and its dialog are shown at once.
                // Otherwise a native ad is loaded into
                // HomeActivity.layoutAdsContainerVpnConnected, and the same update runs only from
                // the loading dialog's callback.
                if (isVpnConnected()) {
                    updateVpnDataConnected(true)
                } else {
                    // isVpnConnected was just false, so the load below requests BEFORE_NATIVE
                    // unless the value changes in between. The catch keeps a callback that arrives
                    // after the fragment has left its activity from throwing out of
                    // requireActivity.
                    layoutNativeAdsContainer?.removeAllViews()
                    (requireActivity() as HomeActivity).loadingNativeAds(if (isVpnConnected()) AFTER_NATIVE else BEFORE_NATIVE, false, callBack = {
                        try {
                            (requireActivity() as HomeActivity).layoutAdsContainerVpnConnected?.removeAllViews()
                            (requireActivity() as HomeActivity).layoutAdsContainerVpnConnected = it
                        } catch (_: Exception) {

                        }
                    })
                    (requireActivity() as HomeActivity).showAdsLoadingDialog {
                        // Passing true makes updateVpnDataConnected show VpnConnectedDialog.
                        updateVpnDataConnected(true)
                    }
                }
            }

            // Stopping hides the games and shows the progress layout but leaves the connected
            // panel as it is; only a state that reaches the else branch hides it.
            BaseService.State.Stopping -> {
                layoutGames?.visibility = View.GONE
                layoutConnecting?.visibility = View.VISIBLE
            }

            else -> {
                // Every state except the three above records isVpnDeActive under ID_VPN_CONNECTED;
                // updateVpnDataConnected writes isVpnActive to the same key.
                PrivateDatabase.appConfigDao.insert(AppConfig().apply {
                    id = ID_VPN_CONNECTED
                    data = isVpnDeActive
                })
                actionConnection?.visibility = View.VISIBLE
                serverSectionLayout?.visibility = View.VISIBLE
                layoutGames?.visibility = View.GONE
                layoutDisConnection?.visibility = View.GONE
                layoutConnecting?.visibility = View.GONE
                animationDownloadingData?.visibility = View.GONE
                animationUploadingData?.visibility = View.GONE
                // "-" stands for no traffic until onTrafficUpdated writes totals.
                actionDownloadDisplayText?.text = "-"
                actionUploadDisplayText?.text = "-"


                // Emptying layoutNativeAdsContainer first detaches any earlier ad view, because a
                // view that still has a parent cannot be added again.
                layoutNativeAdsContainer?.removeAllViews()
                (requireActivity() as HomeActivity).loadingNativeAds(if (isVpnConnected()) AFTER_NATIVE else BEFORE_NATIVE, false, callBack = {
                    (requireActivity() as HomeActivity).layoutAdsContainerMain?.removeAllViews()
                    (requireActivity() as HomeActivity).layoutAdsContainerMain = it
                    if ((requireActivity() as HomeActivity).layoutAdsContainerMain != null) {
                        layoutNativeAdsContainer?.addView((requireActivity() as HomeActivity).layoutAdsContainerMain)
                    }
                })
                (requireActivity() as HomeActivity).bannerLoading()
            }
        }

    }

    /**
     * Shared by both change-server buttons; the server list opens only after
     * HomeActivity.showAdsLoadingDialog calls back.
     */
    fun changeServer() {
        (requireActivity() as HomeActivity).showAdsLoadingDialog(callback = {
            selectonShow()
        })
    }



    /**
     * attachToRoot is false because the fragment manager adds the returned view to container
     * itself.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_home, container, false)
    }

    /**
     * rxTotal becomes the download text and txTotal the upload text, formatted by
     * Formatter.formatFileSize, e.g. 1,500,000 bytes shows as about 1.5 MB. A profile id of 0 is
     * ignored.
     */
    fun onTrafficUpdated(profileId: Long, stats: TrafficStats) {
        if (profileId != 0L) {
            // Skips updates that arrive before the delayed binding in onViewCreated has found the
            // text views.
            if (actionDownloadDisplayText != null) {
                actionDownloadDisplayText?.text = Formatter.formatFileSize(requireContext(), stats.rxTotal)
                actionUploadDisplayText?.text = Formatter.formatFileSize(requireContext(), stats.txTotal)
            }
        }
    }

    /**
     * Everything here runs 500 ms after the view is created: view lookups, the profile poll, click
     * listeners, the game poll and the first layout from HomeActivity.state. Posting through
     * handler lets onDestroyView cancel the block if the view goes first.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        handler.postDelayed({
            actionGameTwo = view.findViewById(R.id.actionGameTwo)
            actionGameOne = view.findViewById(R.id.actionGameOne)
            homeGameIcon = view.findViewById(R.id.homeGameIcon)
            homeGameIconTwo = view.findViewById(R.id.homeGameIconTwo)
            homeGameTitleTwo = view.findViewById(R.id.homeGameTitleTwo)
            layoutGameOneClick = view.findViewById(R.id.layoutGameOneClick)
            layoutGameOneClickTwo = view.findViewById(R.id.layoutGameOneClickTwo)
            homeGameTitle = view.findViewById(R.id.homeGameTitle)
            actionDownloadDisplayText = view.findViewById<AppCompatTextView>(R.id.actionDownloadDisplayText)
            actionUploadDisplayText = view.findViewById<AppCompatTextView>(R.id.actionUploadDisplayText)
            actionConnection = view.findViewById<CardView>(R.id.actionConnection)
            layoutDisConnection = view.findViewById(R.id.layoutDisConnection)
            serverSectionLayout = view.findViewById(R.id.serverSectionLayout)
            layoutGames = view.findViewById(R.id.layoutGames)
            layoutConnecting = view.findViewById(R.id.layoutConnecting)
            animationDownloadingData = view.findViewById<LottieAnimationView>(R.id.animationDownloadingData)
            animationUploadingData = view.findViewById<LottieAnimationView>(R.id.animationUploadingData)
            vpnIcon = view.findViewById(R.id.vpnIcon)
            countryName = view.findViewById(R.id.countryName)
            vpnIconDisConnect = view.findViewById(R.id.vpnIconDisConnect)
            vpnLocationTitle = view.findViewById(R.id.vpnLocationTitle)
            layoutNativeAdsContainer = view.findViewById(R.id.layoutNativeAdsContainer)
            // Poll interval of 250 ms (1000 / 4).
            var delay = 1000L / 4L

            // Poll until a profile has been selected, then show its data
            handler.postDelayed(object : Runnable {
                override fun run() {
                    if (PrivateDatabase.appConfigDao.getData(ID_VPN_CURRENT_PROFILE) == null) {
                        handler.postDelayed(this, delay)
                    } else {
                        // The poll stops here, so updateVpnData runs once and a later profile
                        // change needs another call.
                        updateVpnData()
                    }
                }
            }, delay)

            // With POST_NOTIFICATIONS granted, this records the session time and starts the stored
            // profile at once; otherwise it asks through requestPermissionLauncher, whose callback
            // does the same steps.
            view.findViewById<View>(R.id.actionVpnConnect).setOnClickListener {
                if (requireContext().hasPermissions(arrayOf(Manifest.permission.POST_NOTIFICATIONS))) {
                    PrivateDatabase.appConfigDao.insert(AppConfig().apply {
                        id = ID_VPN_SESSION
                        data = System.currentTimeMillis().toString()
                    })

                    val profileId = PrivateDatabase.appConfigDao.getData(ID_VPN_CURRENT_PROFILE)
                    if (profileId != null) {
                        (activity as HomeActivity).startVpnServer(profileId)
                    }
                } else {
                    requestPermissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
                }
            }

            // Disconnecting passes through two loading dialogs: one before VpnDisConnectedDialog
            // appears and, when its callback gets true, another before disConnectVpnServer. When
            // the callback gets false, the dialog's adsContainer is filled instead with the view
            // that updateVpnDataConnected stored in layoutAdsContainerVpnDisConnected.
            view.findViewById<View>(R.id.vpnDisconnect).setOnClickListener {
                (requireActivity() as HomeActivity).showAdsLoadingDialog(callback = {
                    val dialog = VpnDisConnectedDialog()
                    val fragmentManager = requireActivity().supportFragmentManager
                    val transaction = fragmentManager.beginTransaction()
                    transaction.commit()
                    dialog.callback = { cancel ->
                        if (cancel) {
                            (requireActivity() as HomeActivity).showAdsLoadingDialog(callback = {
                                disConnectVpnServer()
                            })
                        } else {
                            dialog.adsContainer?.removeAllViews()
                            if ((requireActivity() as HomeActivity).layoutAdsContainerVpnDisConnected != null) {
                                dialog.adsContainer?.addView((requireActivity() as HomeActivity).layoutAdsContainerVpnDisConnected)
                            }
                        }
                    }
                    dialog.setStyle(DialogFragment.STYLE_NO_FRAME, 0)
                    dialog.show(fragmentManager, "disconnected_dialog")
                })
            }

            // The idle and connected change-server buttons both route through changeServer.
            view.findViewById<View>(R.id.vpnChangeConnection).setOnClickListener {
                changeServer()
            }
            view.findViewById<RelativeLayout>(R.id.actionChangeVpnConnected).setOnClickListener {
                changeServer()
            }

            // setGameData starts its own 500 ms poll, so the game cards fill in once the list is
            // loaded, separately from the profile poll.
            setGameData()


            // canStop decides the first layout. A stoppable state gets the same views as
            // changeState's Connected branch but calls updateVpnDataConnected(false), so
            // rebuilding the view while connected shows no connected dialog. Otherwise the idle
            // layout is set without writing ID_VPN_CONNECTED or reloading ads.
            if ((requireActivity() as HomeActivity).state.canStop) {
                actionConnection?.visibility = View.GONE
                layoutDisConnection?.visibility = View.VISIBLE
                serverSectionLayout?.visibility = View.GONE
                var showGameAds = PrivateDatabase.appConfigDao.getData(ID_GAME)?.toBoolean() ?: false
                layoutGames?.visibility = if (showGameAds) View.VISIBLE else View.GONE
                actionGameOne?.visibility = if (showGameAds) View.VISIBLE else View.GONE
                actionGameTwo?.visibility = if (showGameAds) View.VISIBLE else View.GONE
                layoutConnecting?.visibility = View.GONE
                animationDownloadingData?.visibility = View.VISIBLE
                animationUploadingData?.visibility = View.VISIBLE
                updateVpnDataConnected(false)
            } else {
                actionConnection?.visibility = View.VISIBLE
                serverSectionLayout?.visibility = View.VISIBLE
                layoutGames?.visibility = View.GONE
                layoutDisConnection?.visibility = View.GONE
                layoutConnecting?.visibility = View.GONE
                animationDownloadingData?.visibility = View.GONE
                animationUploadingData?.visibility = View.GONE
                actionDownloadDisplayText?.text = "-"
                actionUploadDisplayText?.text = "-"
            }
        }, 500L)
    }

    /**
     * Passing null removes every pending runnable on handler, so neither the delayed binding nor a
     * poll keeps running after the view is gone.
     */
    override fun onDestroyView() {
        handler.removeCallbacksAndMessages(null)
        super.onDestroyView()
    }

    /**
     * Stops the service only when the current state allows it, but shows the summary in either
     * case after a loading dialog.
     */
    fun disConnectVpnServer() {
        if ((requireActivity() as HomeActivity).state.canStop) {
            Core.stopService()
        }
        (requireActivity() as HomeActivity).showAdsLoadingDialog(callback = {
            showSummary()
        })
    }

    /**
     * Shows ServerSelectionDialog without a frame under the tag "server_selection", which lets the
     * fragment manager find it later.
     */
    fun selectonShow() {
        val dialog = ServerSelectionDialog()
        val fragmentManager = requireActivity().supportFragmentManager
        val transaction = fragmentManager.beginTransaction()
        transaction.commit()
        dialog.setStyle(DialogFragment.STYLE_NO_FRAME, 0)
        dialog.show(fragmentManager, "server_selection")
    }

    /**
     * Copies the on-screen strings into the dialog's arguments before show, so the summary gets
     * the last totals from onTrafficUpdated (or "-") and the country title set by updateVpnData.
     */
    fun showSummary() {
        val dialog = SummaryDialog()
        val fragmentManager = requireActivity().supportFragmentManager
        val transaction = fragmentManager.beginTransaction()
        transaction.commit()
        val summaryData = Bundle()
        summaryData.putString("download", actionDownloadDisplayText?.text.toString())
        summaryData.putString("upload", actionUploadDisplayText?.text.toString())
        summaryData.putString("location", countryName?.text.toString())
        dialog.arguments = summaryData
        // The dialog's callback attaches the ad view that updateVpnDataConnected preloaded into
        // layoutAdsContainerVpnSummary.
        dialog.callback = {
            dialog.adsContainer?.removeAllViews()
            if ((requireActivity() as HomeActivity).layoutAdsContainerVpnSummary != null) {
                dialog.adsContainer?.addView((requireActivity() as HomeActivity).layoutAdsContainerVpnSummary)
            }
        }
        dialog.setStyle(DialogFragment.STYLE_NO_FRAME, 0)
        dialog.show(fragmentManager, "summary_dialog")
    }

    /**
     * Looks up the selected profile's settings by the string form of its id; when found, loads its
     * flag into vpnIcon and puts its title in countryName. The image address is the decrypted
     * ID_FLAG value, then FLAG, then the profile's countryFlag. The vpnIcon check skips everything
     * while views are unbound.
     */
    fun updateVpnData() {
        requireActivity().runOnUiThread {
            vpnIcon?.let {
                var profileId = PrivateDatabase.appConfigDao.getData(ID_VPN_CURRENT_PROFILE)
                var profile = PrivateDatabase.profileSettingsDao.getProfileData(profileId.toString())
                if (profile != null) {
                    // RESOURCE disk caching keeps the decoded image, and thumbnail(0.2f) shows a
                    // version at a fifth of the size until the full one loads.
                    Glide.with(requireActivity()).load(decryptMsg(PrivateDatabase.appConfigDao.getData(ID_FLAG) ?: "") + FLAG + profile.countryFlag).apply(RequestOptions().priority(Priority.IMMEDIATE).diskCacheStrategy(DiskCacheStrategy.RESOURCE).skipMemoryCache(false)).thumbnail(0.2f).into(vpnIcon!!)
                    countryName?.text = profile.title
                }
            }


        }
    }

    /**
     * Fills the connected panel and prepares ads for later screens. It loads the main native ad
     * into layoutNativeAdsContainer, records isVpnActive, shows the profile in the connected views
     * and optionally VpnConnectedDialog, then preloads native ads into the activity fields that
     * the disconnect and summary dialogs read.
     */
    fun updateVpnDataConnected(showDialog: Boolean) {


        requireActivity().runOnUiThread {
            (requireActivity() as HomeActivity).loadingNativeAds(if (isVpnConnected()) AFTER_NATIVE else BEFORE_NATIVE, false, callBack = {
                (requireActivity() as HomeActivity).layoutAdsContainerMain?.removeAllViews()
                (requireActivity() as HomeActivity).layoutAdsContainerMain = it
                if ((requireActivity() as HomeActivity).layoutAdsContainerMain != null) {
                    layoutNativeAdsContainer?.addView((requireActivity() as HomeActivity).layoutAdsContainerMain)
                }
            })

            // This value is replaced by isVpnDeActive when changeState reaches its idle branch.
            PrivateDatabase.appConfigDao.insert(AppConfig().apply {
                id = ID_VPN_CONNECTED
                data = isVpnActive
            })
            // Same profile lookup as updateVpnData, but the flag goes into vpnIconDisConnect and
            // the title into vpnLocationTitle.
            vpnIcon?.let {
                var profileId = PrivateDatabase.appConfigDao.getData(ID_VPN_CURRENT_PROFILE)
                var profile = PrivateDatabase.profileSettingsDao.getProfileData(profileId.toString())
                if (profile != null) {
                    Glide.with(requireActivity()).load(decryptMsg(PrivateDatabase.appConfigDao.getData(ID_FLAG) ?: "") + FLAG + profile.countryFlag).apply(RequestOptions().priority(Priority.IMMEDIATE).diskCacheStrategy(DiskCacheStrategy.RESOURCE).skipMemoryCache(false)).thumbnail(0.2f).into(vpnIconDisConnect!!)
                    vpnLocationTitle?.text = profile.title
                }
                // Only changeState's Connected path passes true; the rebuilt-view path in
                // onViewCreated passes false.
                if (showDialog) {
                    var dialog = VpnConnectedDialog()
                    val fragmentManager = requireActivity().supportFragmentManager
                    val transaction = fragmentManager.beginTransaction()
                    transaction.commit()
                    // Attaches the view held in layoutAdsContainerVpnConnected, which
                    // changeState's Connected branch loads when isVpnConnected is false.
                    dialog.callback = {
                        dialog.adsContainer?.removeAllViews()
                        if ((requireActivity() as HomeActivity).layoutAdsContainerVpnConnected != null) {
                            dialog.adsContainer?.addView((requireActivity() as HomeActivity).layoutAdsContainerVpnConnected)
                        }
                    }
                    dialog.setStyle(DialogFragment.STYLE_NO_FRAME, 0)
                    dialog.show(fragmentManager, "connected_dialog")
                }
            }
            (requireActivity() as HomeActivity).bannerLoading()
            (requireActivity() as HomeActivity).loadingNativeAds(if (isVpnConnected()) AFTER_NATIVE else BEFORE_NATIVE, false, callBack = {
                (requireActivity() as HomeActivity).layoutAdsContainerVpnDisConnected?.removeAllViews()
                (requireActivity() as HomeActivity).layoutAdsContainerVpnDisConnected = it
            })
            (requireActivity() as HomeActivity).loadingNativeAds(if (isVpnConnected()) AFTER_NATIVE else BEFORE_NATIVE, false, callBack = {
                (requireActivity() as HomeActivity).layoutAdsContainerVpnSummary?.removeAllViews()
                (requireActivity() as HomeActivity).layoutAdsContainerVpnSummary = it
            })

            // exitNativeDialogAds is called only when isAdsEnable returns false for the exit
            // placement, AFTER_FULL_EXIT when connected and BEFORE_FULL_EXIT otherwise.
            if (!isAdsEnable(name = if (isVpnConnected()) AFTER_FULL_EXIT else BEFORE_FULL_EXIT)) {
                (requireActivity() as HomeActivity).exitNativeDialogAds()
            }


        }

    }



    /**
     * Fills the two game cards from gameDataList starting at gameCount and advances that cursor
     * twice, wrapping to 0 after the last entry. With three games and gameCount 2, card one shows
     * index 2, card two shows index 0, and gameCount ends at 1. With one game both cards show it
     * and gameCount stays 0.
     */
    fun setGameData() {
        // Wait until the game list is loaded, then show the next two games
        handler.postDelayed(object : Runnable {
            override fun run() {
                // An empty list reposts this runnable every 500 ms; the poll ends only when the
                // list has entries or onDestroyView removes it.
                if ((activity as RootActivity).gameDataList.size == 0) {
                    handler.postDelayed(this, 500L)
                } else {
                    activity?.runOnUiThread {
                        // Requires gameCount to be below gameDataList.size, since the wrap below
                        // keeps it in range only if it already was.
                        var gameOne = (activity as RootActivity).gameDataList[(activity as RootActivity).gameCount]
                        homeGameIcon?.let {
                            Glide.with((activity as RootActivity)).load(decryptMsg(PrivateDatabase.appConfigDao.getData(ID_FLAG) ?: "") + AD + gameOne.icon).apply(RequestOptions().placeholder(R.drawable.ic_game_1).skipMemoryCache(false)).into(it)
                        }
                        // Each listener captures its own game, so later cursor moves do not change
                        // what a tap opens.
                        layoutGameOneClick?.setOnClickListener {
                            this@HomeFragment.requireContext().showGame(gameOne.install)
                        }
                        homeGameTitle?.text = gameOne.gameTitle
                        // Selecting the title lets it scroll if the layout gives it marquee
                        // ellipsizing.
                        homeGameTitle?.isSelected = true

                        if ((activity as RootActivity).gameDataList.size - 1 == (activity as RootActivity).gameCount) {
                            (activity as RootActivity).gameCount = 0
                        } else {
                            (activity as RootActivity).gameCount += 1
                        }

                        var gameTwo = (activity as RootActivity).gameDataList[(activity as RootActivity).gameCount]
                        homeGameIconTwo?.let {
                            Glide.with((activity as RootActivity)).load(decryptMsg(PrivateDatabase.appConfigDao.getData(ID_FLAG) ?: "") + AD + gameTwo.icon).apply(RequestOptions().placeholder(R.drawable.ic_game_1).skipMemoryCache(false)).into(it)
                        }
                        layoutGameOneClickTwo?.setOnClickListener {
                            this@HomeFragment.requireContext().showGame(gameTwo.install)
                        }
                        homeGameTitleTwo?.text = gameTwo.gameTitle
                        homeGameTitleTwo?.isSelected = true
                        // Both cards are shown here whatever ID_GAME holds, while changeState and
                        // onViewCreated set them from ID_GAME.
                        actionGameOne?.visibility = View.VISIBLE
                        actionGameTwo?.visibility = View.VISIBLE

                        // This second advance leaves gameCount on the entry after card two, so the
                        // next call continues from there.
                        if ((activity as RootActivity).gameDataList.size - 1 == (activity as RootActivity).gameCount) {
                            (activity as RootActivity).gameCount = 0
                        } else {
                            (activity as RootActivity).gameCount += 1
                        }

                    }
                }
            }

        }, 500L)
    }
}
