package com.dornenix.enjoyvpnapp

import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import com.goapplovunit.isAppLovinAppOpenAvailableAd

/**
 * Shows the app-open placement for the VPN state when the app comes back to the foreground onto
 * an activity other than the splash (which has its own ad). A return from a game link shows none.
 */
class AppOpenManager(application: Application) : Application.ActivityLifecycleCallbacks {

    private var startedCount = 0
    private var isChangingConfigurations = false

    init {
        application.registerActivityLifecycleCallbacks(this)
    }

    override fun onActivityStarted(activity: Activity) {
        if (startedCount++ == 0 && !isChangingConfigurations && activity is RootActivity && activity !is SplashScreenActivity) {
            if (isOpenGames) {
                isOpenGames = false
            } else {
                val placementName = if (isVpnConnected()) AFTER_OPEN_APP else BEFORE_OPEN_APP
                if (isAdsEnable(placementName)) {
                    activity.loadingAds(placementName, false)
                    showWhenLoaded(activity)
                }
            }
        }
        isChangingConfigurations = false
    }

    /** Polls every 250 ms, for up to 10 s, until the app-open ad is ready, then shows it. */
    private fun showWhenLoaded(activity: Activity) {
        val handler = Handler(Looper.getMainLooper())
        var count = 0
        handler.postDelayed(object : Runnable {
            override fun run() {
                if (isAppLovinAppOpenAvailableAd) {
                    isAppLovinAppOpenAvailableAd(activity) {}
                } else if (count++ < 40 && !activity.isFinishing) {
                    handler.postDelayed(this, 250)
                }
            }
        }, 250)
    }

    override fun onActivityStopped(activity: Activity) {
        startedCount--
        isChangingConfigurations = activity.isChangingConfigurations
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
    override fun onActivityResumed(activity: Activity) {}
    override fun onActivityPaused(activity: Activity) {}
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
    override fun onActivityDestroyed(activity: Activity) {}
}
