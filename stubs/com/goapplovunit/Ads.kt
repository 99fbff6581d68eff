// Stand-in for the ad library com.goapplovunit (an ad service): no network. A banner or native load
// answers "loaded" with a plain view showing the word Ad; a fullscreen or app-open load makes that ad
// ready, and showing it opens a plain dialog that calls back when it closes. The setting
// goapplovunit.fail (unit ids, comma-separated, or "all") makes those loads fail.
package com.goapplovunit

import android.app.Activity
import android.app.Dialog
import android.graphics.Color
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

private var fullReady = false
private var exitReady = false

var isAppLovinFullscreenAvailable = false
    private set

var isAppLovinAppOpenAvailableAd = false
    private set

/** Exit fullscreen ad ready. */
fun c(): Boolean = exitReady

/** Fullscreen ad ready. */
fun d(): Boolean = fullReady

fun l(activity: Activity, onClose: () -> Unit) {
    fullReady = false
    show(activity, onClose)
}

fun m(activity: Activity, onClose: () -> Unit) {
    exitReady = false
    show(activity, onClose)
}

fun isAppLovinAppOpenAvailableAd(activity: Activity, onAdClose: () -> Unit) {
    isAppLovinAppOpenAvailableAd = false
    show(activity, onAdClose)
}

fun showAppLovinFullscreen(activity: Activity, nextCall: () -> Unit) {
    isAppLovinFullscreenAvailable = false
    show(activity, nextCall)
}

private fun fails(id: String): Boolean {
    val fail = System.getProperty("goapplovunit.fail") ?: return false
    return fail.trim() == "all" || fail.split(',').any { it.trim() == id }
}

private fun load(id: String, onLoaded: () -> Unit, callback: (String) -> Unit) {
    Handler(Looper.getMainLooper()).post {
        if (fails(id)) {
            callback("failed")
        } else {
            onLoaded()
            callback("loaded")
        }
    }
}

private fun adView(activity: Activity, background: Int, text: Int): LinearLayout {
    val layout = LinearLayout(activity)
    layout.gravity = Gravity.CENTER
    layout.setBackgroundColor(background)
    val label = TextView(activity)
    label.text = "Ad"
    label.textSize = 18f
    label.setTextColor(text)
    label.setPadding(24, 24, 24, 24)
    layout.addView(label)
    return layout
}

private fun show(activity: Activity, onClose: () -> Unit) {
    val dialog = Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen)
    val view = adView(activity, Color.DKGRAY, Color.WHITE)
    view.setOnClickListener { dialog.dismiss() }
    dialog.setContentView(view)
    dialog.setOnDismissListener { onClose() }
    dialog.show()
}

object FullscreenKt {
    fun f(activity: Activity, id: String, callback: (String) -> Unit) = load(id, { fullReady = true }, callback)
    fun g(activity: Activity, id: String, callback: (String) -> Unit) = load(id, { fullReady = true }, callback)
    fun h(activity: Activity, id: String, callback: (String) -> Unit) = load(id, { exitReady = true }, callback)
    fun j(activity: Activity, id: String, callback: (String) -> Unit) = load(id, { exitReady = true }, callback)
    fun i(activity: Activity, id: String, callback: (String) -> Unit) =
        load(id, { isAppLovinFullscreenAvailable = true }, callback)
    fun k(activity: Activity, id: String, callback: (String) -> Unit) =
        load(id, { isAppLovinFullscreenAvailable = true }, callback)
}

object AppopenKt {
    fun e(activity: Activity, id: String, callback: (String) -> Unit) =
        load(id, { isAppLovinAppOpenAvailableAd = true }, callback)
    fun f(activity: Activity, id: String, callback: (String) -> Unit) =
        load(id, { isAppLovinAppOpenAvailableAd = true }, callback)
}

object BannerKt {
    fun b(activity: Activity, id: String, callback: (View, String) -> Unit) = c(activity, id, callback)
    fun c(activity: Activity, id: String, callback: (View, String) -> Unit) = load(id, {}) {
        callback(if (it == "loaded") adView(activity, Color.LTGRAY, Color.BLACK) else View(activity), it)
    }
}

object NativeKt {
    fun c(activity: Activity, colors: IntArray, id: String, callback: (LinearLayout?, String) -> Unit) = load(id, {}) {
        callback(if (it == "loaded") adView(activity, activity.getColor(colors[0]), activity.getColor(colors[1])) else null, it)
    }
    fun e(activity: Activity, id: String, callback: (LinearLayout?, String) -> Unit) = load(id, {}) {
        callback(if (it == "loaded") adView(activity, Color.LTGRAY, Color.BLACK) else null, it)
    }
}
