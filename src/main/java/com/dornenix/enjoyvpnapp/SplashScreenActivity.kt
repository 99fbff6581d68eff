/*
 * Decides when the splash hands off to HomeActivity. onCreate decrypts the stored main-node
 * config. If it holds a URL, onCreate re-derives prime status from stored purchases, queues
 * RemoteDataJob and loads splash ads. Otherwise it queues the job and polls every 250 ms until the
 * config appears, then fetches version data. In parallel, runnable polls every 250 ms for a ready
 * ad and calls startActivity when an ad closes or the tick budget in countShowTime runs out.
 */
package com.dornenix.enjoyvpnapp

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.View
import android.view.WindowManager
import com.dornenix.enjoyvpnapp.database.PrivateDatabase
import com.dornenix.enjoyvpnapp.job.RemoteDataJob
import com.dornenix.enjoyvpnapp.rest.ID_MAIN_NODE
import com.dornenix.enjoyvpnapp.utils.decryptMsg
import com.goapplovunit.isAppLovinAppOpenAvailableAd
import com.goapplovunit.isAppLovinFullscreenAvailable
import com.goapplovunit.showAppLovinFullscreen
import java.util.Calendar
import kotlin.math.roundToLong

@SuppressLint("CustomSplashScreen")
class SplashScreenActivity : RootActivity() {

    /**
     * Shared by runnable and the removeCallbacks calls, so cancelling targets the same posted
     * callbacks.
     */
    val handler = Handler(Looper.getMainLooper())
    /**
     * Each tick prefers a ready app-open ad, then a fullscreen ad, and both paths open Home when
     * the ad ends. Otherwise the tick reposts itself.
     */
    val runnable: Runnable = object : Runnable {
        override fun run() {
            if (isAppLovinAppOpenAvailableAd) {
                isAppLovinAppOpenAvailableAd(this@SplashScreenActivity, onAdClose = {
                    startActivity()
                })
            } else if (isAppLovinFullscreenAvailable) {
                showAppLovinFullscreen(this@SplashScreenActivity, nextCall = {
                    startActivity()
                })
            } else {
                // If count starts at 0 with countShowTime 32, ticks at counts 0–31 repost and the
                // tick at 32 opens Home. That is 33 ticks, about 8.25 s after onCreate.
                if (count < countShowTime) {
                    handler.postDelayed(this, 250)
                } else {
                    startActivity()
                }
                count++
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Lets the splash layout extend into the display cutout area.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) window.attributes.layoutInDisplayCutoutMode =
            WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
        try {
            window.decorView.systemUiVisibility = (
                    View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                            // Set the content to appear under the system bars so that the
                            // content doesn't resize when the system bars hide and show.
                            or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                            or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                            or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                            // Hide the nav bar and status bar
                            or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                            or View.SYSTEM_UI_FLAG_FULLSCREEN
                    )
        } catch (e: NullPointerException) {
            e.printStackTrace()
        }
        setContentView(R.layout.activity_splash)
        // An empty string is used when nothing is stored. Only whether the result contains "http"
        // or "https" is checked.
        var mainNode = decryptMsg(PrivateDatabase.appConfigDao.getData(ID_MAIN_NODE) ?: "")
        if (mainNode.contains("https")) {
            PrivateDatabase.adsLoadedIdDao.delete()
            val userPurchases = PrivateDatabase.inAppPurchaseDataDao.getData()
            if (!userPurchases.isNullOrEmpty()) {
                for (purchase in userPurchases) {
                    val currentTime = Calendar.getInstance().timeInMillis
                    val elapsedTimeInMillis = currentTime - purchase.purchaseTime
                    // Example: 36 hours elapsed gives 1.5 days, which rounds to 2. With dayPending
                    // 1, 2 > 1 yields IS_FREE.
                    val daysPassed = (elapsedTimeInMillis.toFloat() / (24 * 60 * 60 * 1000)).roundToLong()
                    val days = purchase.dayPending
                    // Once any purchase sets IS_PRIME, later purchases cannot reset it, so one
                    // unexpired purchase keeps prime status.
                    if (isVpnPrime != VpnPrime.IS_PRIME) {
                        isVpnPrime = if (daysPassed > days) {
                            VpnPrime.IS_FREE
                        } else {
                            VpnPrime.IS_PRIME
                        }
                    }
                }
            }
        }
        // Any value containing "https" also contains "http", so a config that passed the purchase
        // check always takes this branch.
        if (mainNode.contains("http")) {
            App.jobInstance?.addJobInBackground(RemoteDataJob(true))
            // The tick budget here is shorter than the 40 used while the config is still being
            // fetched.
            countShowTime = 32
            // The ad placement depends on whether the VPN is already connected.
            val splashName = if (isVpnConnected()) {
                AFTER_SPLASH
            } else {
                BEFORE_SPLASH
            }
            if (isAdsEnable(splashName)) {
                loadingAds(splashName, false)
            } else {
                handler.removeCallbacks(runnable)
                startActivity()
                // Home is open, so the ad wait below is not started.
                return
            }
        } else {
            App.jobInstance?.addJobInBackground(RemoteDataJob(false))
            // Polls every 250 ms until RemoteDataJob stores the config. It stops posting once the
            // value contains "http" or the splash is finishing.
            val configHandler = Handler(Looper.getMainLooper())
            countShowTime = 40
            // Poll until the remote config has been stored, then fetch the version data
            configHandler.postDelayed(object : Runnable {
                override fun run() {
                    if (isFinishing) return
                    // mainNode is captured by this runnable and refreshed on each miss, so a later
                    // tick sees the newly stored config.
                    if (mainNode.contains("http")) {
                        getVersionData {
                            // The wait may have run out and opened Home already.
                            if (isFinishing) return@getVersionData
                            if (it == "success") {
                                if (isAdsEnable(AFTER_SPLASH)) {
                                    loadingAds(AFTER_SPLASH, false)
                                } else {
                                    handler.removeCallbacks(runnable)
                                    startActivity()
                                }
                            } else {
                                // A failed version fetch is only logged, and runnable's tick
                                // budget still opens Home.
                                Log.e("getVersionData ", it)
                            }
                        }
                    } else {
                        mainNode = decryptMsg(PrivateDatabase.appConfigDao.getData(ID_MAIN_NODE) ?: "")
                        configHandler.postDelayed(this, 250)
                    }
                }
            }, 250)
        }
        // Starts the ad wait alongside the config poll. It is reached only when the first branch
        // did not return.
        handler.postDelayed(runnable, 250)
    }

    /**
     * finish removes the splash from the back stack, so Back from Home does not return here.
     */
    fun startActivity() {
        startActivity(Intent(this@SplashScreenActivity, HomeActivity::class.java))
        finish()
    }

}
