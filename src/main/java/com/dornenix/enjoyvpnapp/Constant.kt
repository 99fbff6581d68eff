/*
 * Holds the app's ad-placement logic along with a set of shared helpers. getVersionData fetches
 * remote config through the REST service and replaces the stored placement table. Several
 * functions then read that table to decide which ad entry to load and how often. Each chosen entry
 * is written to the loaded-id table, and checkAdsIsFailed reads that table so a fallback pick can
 * skip entries already used. Picks come back as a three-string list of keyword, id and sub-entry
 * name, with all-CUSTOM or all-NO_DATA_FOUND lists for the special outcomes. The remaining helpers
 * cover network validation, VPN and game flags, Custom Tab launching, bitmap rendering and
 * blurring, and permission checks.
 */
package com.dornenix.enjoyvpnapp

import android.annotation.TargetApi
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.VectorDrawable
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.os.Build
import android.renderscript.Allocation
import android.renderscript.Element
import android.renderscript.RenderScript
import android.renderscript.ScriptIntrinsicBlur
import android.util.Log

import androidx.browser.customtabs.CustomTabsIntent
import androidx.core.content.ContextCompat

import com.dornenix.enjoyvpnapp.database.AdsCounts
import com.dornenix.enjoyvpnapp.database.AdsLoadedId
import com.dornenix.enjoyvpnapp.database.AdsPlacement
import com.dornenix.enjoyvpnapp.database.AdsPlacementInfo
import com.dornenix.enjoyvpnapp.database.AppConfig
import com.dornenix.enjoyvpnapp.database.PrivateDatabase
import com.dornenix.enjoyvpnapp.rest.ID_GAME
import com.dornenix.enjoyvpnapp.rest.ID_MAIN_NODE
import com.dornenix.enjoyvpnapp.rest.ID_VPN_CONNECTED
import com.dornenix.enjoyvpnapp.rest.getRestService
import com.dornenix.enjoyvpnapp.utils.decryptMsg
import com.google.gson.JsonObject

import kotlin.math.roundToInt

import org.json.JSONException
import org.json.JSONObject

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Posts a version event to the endpoint stored under ID_MAIN_NODE, passed through decryptMsg, and
 * rewrites the ad placements when the response code is 200. The callback gets "success" only after
 * the placements are stored. It gets "fail" for a null service, an HTTP error, a non-200 code or
 * an empty placement array. It gets the exception or throwable text for JSON errors and transport
 * failures. A missing stored address becomes an empty string before decoding.
 */
fun getVersionData(callback: (possibleException: String) -> Unit) {
    val params = JsonObject()
    params.addProperty("event_name", "version")
    params.addProperty("code", "22")
    val urlData = PrivateDatabase.appConfigDao.getData(ID_MAIN_NODE) ?: ""

    val api = getRestService(decryptMsg(urlData))
    // With no service available, "fail" is reported at once and no request is sent.
    if (api != null) {
        api.postData(params)
            .enqueue(object : Callback<JsonObject?> {
                override fun onResponse(call: Call<JsonObject?>, response: Response<JsonObject?>) {
                    if (response.isSuccessful) {
                        try {
                            // The body JsonObject is turned back into text and parsed with
                            // org.json, so any missing key or wrong type below raises
                            // JSONException, which goes to the callback. A null body becomes the
                            // text "null", which also fails to parse.
                            val jsonObject = JSONObject(response.body().toString())
                            val code = jsonObject.getInt("code")
                            if (code == 200) {
                                val dataObject = jsonObject.getJSONObject("data")
                                val dataArray = dataObject.getJSONArray("zedvpn_version")
                                // The game flag is saved before the placement array is checked, so
                                // it is kept even when the callback later reports "fail" for an
                                // empty array. Any value other than 1 stores "false".
                                if (dataObject.has("is_game")) {
                                    val appConfig = AppConfig()
                                    appConfig.id = ID_GAME
                                    appConfig.data = if (dataObject.getInt("is_game") == 1) "true" else "false"
                                    PrivateDatabase.appConfigDao.insert(appConfig)
                                }
                                // An empty array leaves the existing placements untouched and
                                // reports "fail".
                                if (dataArray.length() > 0) PrivateDatabase.instance.runInTransaction {
                                    // All rows are cleared before any insert, in one transaction,
                                    // so a JSONException partway through puts the old placements
                                    // back.
                                    PrivateDatabase.adsPlacementDao.delete()
                                    for (i in 0 until dataArray.length()) {
                                        val placementObject = dataArray.getJSONObject(i)
                                        val adsPlacement = AdsPlacement()
                                        adsPlacement.name = placementObject.getString("placment_name")
                                        // The count arrives as a string: "0" and any non-numeric
                                        // text both become 0, so "3" gives 3 and "x" gives 0.
                                        adsPlacement.count = if (placementObject.getString("count") == "0") 0 else try {
                                            placementObject.getString("count")
                                                .toInt()
                                        } catch (e: NumberFormatException) {
                                            0
                                        }
                                        adsPlacement.enable = placementObject.getInt("enable")
                                        val subArray = placementObject.getJSONArray("sub")
                                        if (subArray.length() > 0) {
                                            for (j in 0 until subArray.length()) {
                                                val subObject = subArray.getJSONObject(j)
                                                val adPlacementInfo = AdsPlacementInfo()
                                                // Sub names are the parent name plus the array
                                                // index, so a parent "home" with two subs gives
                                                // "home_0" and "home_1". adsFailToLoads passes these
                                                // names to checkAdsIsFailed.
                                                adPlacementInfo.name = placementObject.getString("placment_name") + "_$j"
                                                adPlacementInfo.id = subObject.getString("placment_key")
                                                adPlacementInfo.keyword = subObject.getString("placment_keyword")
                                                adPlacementInfo.enable = subObject.getInt("enable")
                                                adsPlacement.subList.add(adPlacementInfo)
                                            }
                                        }
                                        PrivateDatabase.adsPlacementDao.insert(adsPlacement)
                                    }
                                    // The callback is invoked from inside the transaction lambda,
                                    // so it runs before runInTransaction commits the inserts.
                                    callback("success")
                                } else {
                                    callback("fail")
                                }
                            } else {
                                callback("fail")
                            }
                        } catch (e: JSONException) {
                            callback(e.toString())
                        }
                    } else {
                        callback("fail")
                    }
                }

                override fun onFailure(call: Call<JsonObject?>, t: Throwable) {
                    // Transport failures report the throwable text rather than "fail", so any
                    // result other than "success" means the placements were not replaced.
                    callback(t.toString())
                }
            })
    } else {
        callback("fail")
    }
}

/**
 * Counts as connected only when the active network's capabilities include
 * NET_CAPABILITY_VALIDATED, meaning Android has confirmed working internet. A null capabilities
 * object gives false.
 */
fun Context.isNetworkConnected(): Boolean {
    val connectivityManager =
        getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    val activeNetwork = connectivityManager.activeNetwork
    val networkCapabilities = connectivityManager.getNetworkCapabilities(activeNetwork)
    return networkCapabilities != null && networkCapabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
}


fun isAdsEnable(name: String): Boolean {
    // True only when a placement row exists for the name and its enable field equals 1. A missing
    // row or any other value gives false.
    return PrivateDatabase.adsPlacementDao.getData(name)?.enable?.equals(1) ?: false
}

/**
 * Picks a fallback entry after an ad load fails. It walks the placement's sub entries in order and
 * takes the first one that checkAdsIsFailed does not report, that has enable 0, and whose keyword
 * is not ALTERNATIVE. The pick is recorded and returned as [keyword, id, name]. No network, no
 * placement, or no qualifying entry returns the NO_DATA_FOUND list. Example: with a_0 already
 * recorded and a_1 having enable 0 and keyword google, the result is google, a_1's id and "a_1".
 */
fun Context.adsFailToLoads(name: String): ArrayList<String> {
    val arrayList = ArrayList<String>()
    if (!isNetworkConnected()) {
        return setNoDataFound()
    }
    // One AdsLoadedId instance is reused, but the function returns right after its first insert,
    // so each call writes at most one row.
    val adsLoadedId = AdsLoadedId()

    PrivateDatabase.adsPlacementDao.getData(name)?.run {
        if (subList.isNotEmpty()) {
            subList.forEach {
                if (!checkAdsIsFailed(it.name)) {
                    if (it.enable == 0 && it.keyword != ALTERNATIVE) {
                        Log.e("loadingAds ","adsFailToLoads it.id=${it.id} name=${it.name} keyword=${it.keyword}")
                        adsLoadedId.keyword = it.keyword
                        adsLoadedId.failId = it.name
                        adsLoadedId.id = it.id
                        adsLoadedId.name = name

                        PrivateDatabase.adsLoadedIdDao.insert(adsLoadedId)

                        // The `!!` operators throw if the stored keyword, id or name is null.
                        arrayList.add(0, it.keyword!!)
                        arrayList.add(1, it.id!!)
                        arrayList.add(2, it.name!!)
                        // Because forEach is inline, this return exits the whole function, not
                        // just the lambda.
                        return arrayList
                    }
                }
            }
        }
    }
    return setNoDataFound()
}

fun isPlacementEnable(name: String): Boolean {
    // True when any sub entry of the placement has keyword CUSTOM, whatever its enable value. A
    // missing placement gives false.
    PrivateDatabase.adsPlacementDao.getData(name)?.subList?.forEach {
        if (it.keyword == CUSTOM) {
            return true
        }
    }
    return false
}

fun setCustomData(): ArrayList<String> {
    // Puts the CUSTOM sentinel in all three slots, matching the [keyword, id, name] shape of a
    // real pick.
    val arrayList = ArrayList<String>()
    arrayList.add(0, CUSTOM)
    arrayList.add(1, CUSTOM)
    arrayList.add(2, CUSTOM)
    return arrayList
}

/**
 * Chooses the ad entry to load for a placement and returns it as [keyword, id, name]. The
 * NO_DATA_FOUND list is returned when offline, when isVpnPrime is IS_PRIME, when no placement row
 * exists, or when nothing qualifies. It first collects candidates: sub entries that are neither
 * CUSTOM nor ALTERNATIVE and whose enable is not -1. Only if at least one candidate exists does it
 * scan for the first sub entry with enable 1 and act on that entry.
 */
fun Context.adsBuilder(name: String): ArrayList<String> {

    if (!isNetworkConnected()) {
        return setNoDataFound()
    }
    if (isVpnPrime == VpnPrime.IS_PRIME) {
        return setNoDataFound()
    }
    val arrayList = ArrayList<String>()
    // The rotation step for each placement name is kept in a SharedPreferences file named after
    // the ALTERNATIVE constant, so it persists across restarts.
    val preferences = getSharedPreferences(ALTERNATIVE, Context.MODE_PRIVATE)
    PrivateDatabase.adsPlacementDao.getData(name)?.let {
        val adsPlacementInfoList = ArrayList<AdsPlacementInfo>()
        // Candidates keep sub-list order, so index 0 is the first eligible entry that is not a
        // special keyword.
        it.subList.forEach {
            if (it.keyword != CUSTOM && it.keyword != ALTERNATIVE) {
                if (it.enable != -1) {
                    val adsPlacementInfo = AdsPlacementInfo()
                    adsPlacementInfo.name = it.name
                    adsPlacementInfo.id = it.id
                    adsPlacementInfo.keyword = it.keyword
                    adsPlacementInfo.enable = it.enable
                    adsPlacementInfoList.add(adsPlacementInfo)
                }
            }
        }
        if (adsPlacementInfoList.size > 0) {
            it.subList.forEach {
                // The first entry with enable 1 decides the result. CUSTOM returns the custom
                // sentinel, ALTERNATIVE rotates through the candidates, and any other keyword is
                // returned as is.
                if (it.enable == 1) {
                    val adsLoadedId = AdsLoadedId()
                    if (it.keyword == CUSTOM) {
                        // CUSTOM returns before any row is written, so custom picks are never
                        // recorded in the loaded-id table.
                        return setCustomData()
                    }
                    if (it.keyword == ALTERNATIVE) {
                        // A stored step outside 1 to 5 matches the else branch, which skips this
                        // entry via return@forEach and continues the scan.
                        val editor = preferences.edit()
                        // The stored step picks the next placement in rotation
                        when (preferences.getInt(name, 1)) {
                            // Step n returns candidate n-1 and stores n+1, or stores 1 when the
                            // list holds exactly n items. With 3 candidates: step 1 returns index
                            // 0 and stores 2, step 2 returns index 1 and stores 3, and step 3
                            // returns index 2 and stores 1. Step 5 returns index 4 and resets to
                            // 1.
                            1 -> {
                                if (adsPlacementInfoList.size == 1) {
                                    adsLoadedId.keyword = adsPlacementInfoList[0].keyword
                                    adsLoadedId.failId = adsPlacementInfoList[0].name
                                    adsLoadedId.id = adsPlacementInfoList[0].id
                                    adsLoadedId.name = name
                                    PrivateDatabase.adsLoadedIdDao.insert(adsLoadedId)

                                    editor.putInt(name, 1)
                                    editor.apply()

                                    arrayList.add(0, adsPlacementInfoList[0].keyword!!)
                                    arrayList.add(1, adsPlacementInfoList[0].id!!)
                                    arrayList.add(2, adsPlacementInfoList[0].name!!)
                                } else {
                                    adsLoadedId.keyword = adsPlacementInfoList[0].keyword
                                    adsLoadedId.failId = adsPlacementInfoList[0].name
                                    adsLoadedId.id = adsPlacementInfoList[0].id
                                    adsLoadedId.name = name
                                    PrivateDatabase.adsLoadedIdDao.insert(adsLoadedId)

                                    editor.putInt(name, 2)
                                    editor.apply()

                                    arrayList.add(0, adsPlacementInfoList[0].keyword!!)
                                    arrayList.add(1, adsPlacementInfoList[0].id!!)
                                    arrayList.add(2, adsPlacementInfoList[0].name!!)
                                }
                            }
                            2 -> {
                                if (adsPlacementInfoList.size == 2) {
                                    adsLoadedId.keyword = adsPlacementInfoList[1].keyword
                                    adsLoadedId.failId = adsPlacementInfoList[1].name
                                    adsLoadedId.id = adsPlacementInfoList[1].id
                                    adsLoadedId.name = name
                                    PrivateDatabase.adsLoadedIdDao.insert(adsLoadedId)

                                    editor.putInt(name, 1)
                                    editor.apply()

                                    arrayList.add(0, adsPlacementInfoList[1].keyword!!)
                                    arrayList.add(1, adsPlacementInfoList[1].id!!)
                                    arrayList.add(2, adsPlacementInfoList[1].name!!)
                                } else {
                                    adsLoadedId.keyword = adsPlacementInfoList[1].keyword
                                    adsLoadedId.failId = adsPlacementInfoList[1].name
                                    adsLoadedId.id = adsPlacementInfoList[1].id
                                    adsLoadedId.name = name
                                    PrivateDatabase.adsLoadedIdDao.insert(adsLoadedId)

                                    editor.putInt(name, 3)
                                    editor.apply()

                                    arrayList.add(0, adsPlacementInfoList[1].keyword!!)
                                    arrayList.add(1, adsPlacementInfoList[1].id!!)
                                    arrayList.add(2, adsPlacementInfoList[1].name!!)
                                }
                            }
                            3 -> {
                                if (adsPlacementInfoList.size == 3) {
                                    adsLoadedId.keyword = adsPlacementInfoList[2].keyword
                                    adsLoadedId.failId = adsPlacementInfoList[2].name
                                    adsLoadedId.id = adsPlacementInfoList[2].id
                                    adsLoadedId.name = name
                                    PrivateDatabase.adsLoadedIdDao.insert(adsLoadedId)

                                    editor.putInt(name, 1)
                                    editor.apply()

                                    arrayList.add(0, adsPlacementInfoList[2].keyword!!)
                                    arrayList.add(1, adsPlacementInfoList[2].id!!)
                                    arrayList.add(2, adsPlacementInfoList[2].name!!)
                                } else {
                                    adsLoadedId.keyword = adsPlacementInfoList[2].keyword
                                    adsLoadedId.failId = adsPlacementInfoList[2].name
                                    adsLoadedId.id = adsPlacementInfoList[2].id
                                    adsLoadedId.name = name
                                    PrivateDatabase.adsLoadedIdDao.insert(adsLoadedId)

                                    editor.putInt(name, 4)
                                    editor.apply()

                                    arrayList.add(0, adsPlacementInfoList[2].keyword!!)
                                    arrayList.add(1, adsPlacementInfoList[2].id!!)
                                    arrayList.add(2, adsPlacementInfoList[2].name!!)
                                }
                            }
                            4 -> {
                                if (adsPlacementInfoList.size == 4) {
                                    adsLoadedId.keyword = adsPlacementInfoList[3].keyword
                                    adsLoadedId.failId = adsPlacementInfoList[3].name
                                    adsLoadedId.id = adsPlacementInfoList[3].id
                                    adsLoadedId.name = name
                                    PrivateDatabase.adsLoadedIdDao.insert(adsLoadedId)

                                    editor.putInt(name, 1)
                                    editor.apply()

                                    arrayList.add(0, adsPlacementInfoList[3].keyword!!)
                                    arrayList.add(1, adsPlacementInfoList[3].id!!)
                                    arrayList.add(2, adsPlacementInfoList[3].name!!)
                                } else {
                                    adsLoadedId.keyword = adsPlacementInfoList[3].keyword
                                    adsLoadedId.failId = adsPlacementInfoList[3].name
                                    adsLoadedId.id = adsPlacementInfoList[3].id
                                    adsLoadedId.name = name
                                    PrivateDatabase.adsLoadedIdDao.insert(adsLoadedId)

                                    editor.putInt(name, 5)
                                    editor.apply()

                                    arrayList.add(0, adsPlacementInfoList[3].keyword!!)
                                    arrayList.add(1, adsPlacementInfoList[3].id!!)
                                    arrayList.add(2, adsPlacementInfoList[3].name!!)
                                }
                            }
                            5 -> {
                                adsLoadedId.keyword = adsPlacementInfoList[4].keyword
                                adsLoadedId.failId = adsPlacementInfoList[4].name
                                adsLoadedId.id = adsPlacementInfoList[4].id
                                adsLoadedId.name = name
                                PrivateDatabase.adsLoadedIdDao.insert(adsLoadedId)

                                editor.putInt(name, 1)
                                editor.apply()

                                arrayList.add(0, adsPlacementInfoList[4].keyword!!)
                                arrayList.add(1, adsPlacementInfoList[4].id!!)
                                arrayList.add(2, adsPlacementInfoList[4].name!!)
                            }
                            else -> return@forEach
                        }
                    } else {
                        // A non-rotating pick is recorded and returned directly, with no
                        // preference update.
                        adsLoadedId.keyword = it.keyword
                        adsLoadedId.failId = it.name
                        adsLoadedId.id = it.id
                        adsLoadedId.name = name
                        PrivateDatabase.adsLoadedIdDao.insert(adsLoadedId)

                        arrayList.add(0, it.keyword!!)
                        arrayList.add(1, it.id!!)
                        arrayList.add(2, it.name!!)
                    }
                    // Reached after a handled rotation step or a direct pick. Because forEach is
                    // inline, this return leaves the function.
                    return arrayList
                }
            }
        }
    }
    return setNoDataFound()
}

fun setNoDataFound(): ArrayList<String> {
    // Puts the NO_DATA_FOUND sentinel in all three slots, the same shape as a real pick.
    val arrayList = ArrayList<String>()
    arrayList.add(0, NO_DATA_FOUND)
    arrayList.add(1, NO_DATA_FOUND)
    arrayList.add(2, NO_DATA_FOUND)
    return arrayList
}

/**
 * True when the loaded-id table has a row for the given name. adsBuilder and adsFailToLoads both
 * insert rows with failId set to the sub entry name, which is the value adsFailToLoads passes in.
 * Each check is logged at error level.
 */
fun checkAdsIsFailed(adsId: String): Boolean {
    val isFailed = PrivateDatabase.adsLoadedIdDao.getData(adsId) != null
    Log.e("checkAdsIsFailed ","adsId=$adsId checkAdsIsFailed = $isFailed")
    return isFailed
}

/**
 * Process-wide flag that adsBuilder reads: when it is IS_PRIME, no ad entry is chosen.
 */
var isVpnPrime = VpnPrime.IS_FREE

/**
 * showGame sets this to true before launching a Custom Tab. Nothing in this file resets it.
 */
var isOpenGames: Boolean = false

fun isVpnConnected(): Boolean {
    // Compares the string stored under ID_VPN_CONNECTED with isVpnActive. A missing row is treated
    // as isVpnDeActive, which gives false.
    return (PrivateDatabase.appConfigDao.getData(ID_VPN_CONNECTED) ?: isVpnDeActive) == isVpnActive
}

const val LOW = 0
const val MID = 500
const val HIGH = 100

const val GOOGLE = "google"
const val GOOGLE_NATIVE = "google_native"
const val GOOGLE_REWARDED_INTERSTITIAL = "google_rewarded_Interstitial"
const val APP_OPEN = "app_open"
const val APPLOVIN_APP_OPEN = "applovin_app_open"
const val BEFORE_SPLASH = "before_splash"
const val AFTER_SPLASH = "after_splash"
const val BEFORE_OPEN_APP = "before_open_app"
const val AFTER_OPEN_APP = "after_open_app"
const val BEFORE_BANNER = "before_banner"
const val AFTER_BANNER = "after_banner"
const val BEFORE_NATIVE = "before_native"
const val AFTER_NATIVE = "after_native"
const val BEFORE_FULL = "before_full"
const val AFTER_FULL = "after_full"
const val BEFORE_FULL_EXIT = "before_full_exit"
const val AFTER_FULL_EXIT = "after_full_exit"
const val BEFORE_REWARD_VIDEO = "before_reward_video"
const val AFTER_REWARD_VIDEO = "after_reward_video"
const val BEFORE_EXIT_NATIVE = "before_exit_native"
const val AFTER_EXIT_NATIVE = "after_exit_native"

const val FACEBOOK = "facebook"
const val APPLOVIN = "applovin"

/**
 * CUSTOM and ALTERNATIVE are compared against sub entry keywords. NO_DATA_FOUND fills the sentinel
 * list that means no ad was chosen.
 */
const val CUSTOM = "CUSTOM"
const val NO_DATA_FOUND = "NO_DATA_FOUND"
const val ALTERNATIVE = "ALTERNATIVE"

const val SUMMARY = 1
const val CONNECTED = 2
const val EXIT = 3
const val HOME = 4

const val TEST_ID_GOOGLE_BANNER = "/6499/example/banner"
const val TEST_ID_APP_OPEN = "/6499/example/app-open"
const val TEST_ID_FULL = "/6499/example/interstitial"
const val TEST_ID_GOOGLE_NATIVE = "/6499/example/native"

/**
 * isVpnConnected compares these strings against the value stored under ID_VPN_CONNECTED.
 */
const val isVpnActive = "1"
const val isVpnDeActive = "0"


/**
 * Vector drawables are rasterised at their intrinsic size, and any other drawable is cast to
 * BitmapDrawable. A different drawable type, or a null drawable, makes that cast throw.
 */
fun Context.bitmapFromDrawable(drawableId: Int): Bitmap {
    val drawable = ContextCompat.getDrawable(this, drawableId)
    return if (drawable is VectorDrawable) {
        bitmapFromVectorDrawable(drawable)!!
    } else {
        (drawable as BitmapDrawable).bitmap
    }
}

/**
 * Sets isOpenGames before opening the link, so the flag stays true even if the launch fails. The
 * intent is pinned to the Chrome package; when Chrome is absent, launchUrl throws
 * ActivityNotFoundException, which is only logged.
 */
fun Context.showGame(link: String) {
    isOpenGames = true
    try {
        val builder: CustomTabsIntent.Builder = CustomTabsIntent.Builder()
        val colorInt = ContextCompat.getColor(
            this,
            R.color.colorPrimary
        )
        builder.setToolbarColor(colorInt)
        builder.setCloseButtonIcon(
            bitmapFromDrawable(
                R.drawable.ic_navigation_close
            )
        )
        val customTabsIntent: CustomTabsIntent = builder.build()
        customTabsIntent.intent.`package` = "com.android.chrome"
        customTabsIntent.launchUrl(this, Uri.parse(link))
    } catch (e: ActivityNotFoundException) {
        Log.e("error", "ActivityNotFoundException", e)
    }
}

/**
 * Returns a softened copy of the image, scaled to 20% per side with rounding, so 1080x1920 becomes
 * 216x384. The copy is blurred in place by a chain of passes and then washed with translucent
 * white. The result keeps the reduced size. A NullPointerException anywhere in these steps yields
 * null.
 */
fun Context.blur(image: Bitmap): Bitmap? {
    var outputBitmap: Bitmap?
    try {
        val width = (image.width * .2f).roundToInt()
        val height = (image.height * .2f).roundToInt()
        // With filtering off, the downscale samples pixels without smoothing; the blur passes that
        // follow soften the result.
        val inputBitmap = Bitmap.createScaledBitmap(image, width, height, false)
        outputBitmap = Bitmap.createBitmap(inputBitmap)
        val renderScript = RenderScript.create(this)
        // Input and output share one allocation, so each pass blurs the output of the previous
        // pass.
        val allocation = Allocation.createFromBitmap(renderScript, outputBitmap)

        // Initialize ScriptIntrinsicBlur
        val theIntrinsic = ScriptIntrinsicBlur.create(renderScript, Element.U8_4(renderScript))

        // Define an array of blur radii
        val blurRadii = floatArrayOf(25f, 18f, 7f, 4f, 2.5f, 1.5f, 0.1f)

        // Apply blur iteratively on the same allocation
        theIntrinsic.setInput(allocation)
        // ScriptIntrinsicBlur accepts radii greater than 0 and up to 25, and every listed value
        // falls in that range. The passes run from widest to narrowest.
        for (blurRadius in blurRadii) {
            theIntrinsic.setRadius(blurRadius)
            theIntrinsic.forEach(allocation)
        }
        // The blurred pixels reach the bitmap only through this copy, so it must run before the
        // allocation is destroyed.
        allocation.copyTo(outputBitmap)
        // The RenderScript objects hold native memory until they are destroyed.
        allocation.destroy()
        theIntrinsic.destroy()
        renderScript.destroy()

        // Apply white filter on the final copy
        val canvas = Canvas(outputBitmap)
        // Alpha 100 out of 255 lays white at about 39% opacity over the blurred pixels.
        canvas.drawColor(
            Color.argb(
                100,
                255,
                255,
                255
            ), PorterDuff.Mode.SRC_OVER
        )

        // Draw the blurred bitmap underneath the white filter
        val paint = Paint()
        paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.DST_OVER)
        canvas.drawBitmap(outputBitmap, 0f, 0f, paint)
    } catch (e: NullPointerException) {
        e.printStackTrace()
        outputBitmap = null
    }
    return outputBitmap
}

/**
 * Below API 33 the loop is skipped and the result is true with no check. On 33 and above it
 * returns false at the first permission not granted. An empty array gives true. The result stays
 * false only when a NullPointerException is thrown.
 */
fun Context.hasPermissions(permissions: Array<String>): Boolean {
    var hasAllPermissions = false
    try {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) for (permission in permissions) {
            val res = ContextCompat.checkSelfPermission(this, permission)
            if (res != PackageManager.PERMISSION_GRANTED) {
                // Permission not granted
                return false
            }
        }
        hasAllPermissions = true
    } catch (npe: NullPointerException) {
        npe.printStackTrace()
    }
    return hasAllPermissions
}

@TargetApi(Build.VERSION_CODES.LOLLIPOP)
fun bitmapFromVectorDrawable(vectorDrawable: VectorDrawable): Bitmap? {
    // Sized to the drawable's intrinsic width and height in ARGB_8888.
    val bitmap: Bitmap = Bitmap.createBitmap(
        vectorDrawable.intrinsicWidth,
        vectorDrawable.intrinsicHeight,
        Bitmap.Config.ARGB_8888
    )

    val canvas = Canvas(bitmap)
    // The bounds match the canvas, so the vector fills the whole bitmap.
    vectorDrawable.setBounds(0, 0, canvas.width, canvas.height)
    vectorDrawable.draw(canvas)
    return bitmap
}


/**
 * Acts as a frequency gate. When the stored counter has reached the placement's count, it resets
 * the counter to 0 and returns true. Otherwise it increments the counter and returns false. With
 * count 2: stored 0 stores 1 and returns false, 1 stores 2 and returns false, and 2 resets and
 * returns true, so every third call shows. A count of 0 shows on every call. A disabled placement
 * returns false and leaves the counter untouched.
 */
fun getAdsCount(name: String): Boolean {
    var show = false
    // adsCountsDao is nullable. When it is null the counter reads as 0 and the inserts are
    // skipped, so the result is true only when the placement count is 0 or missing.
    val count = PrivateDatabase.adsCountsDao?.getData(name) ?: 0

    if (isAdsEnable(name)) {
        if ((PrivateDatabase.adsPlacementDao.getCount(name)
                ?: 0) <= count
        ) {
            PrivateDatabase.adsCountsDao?.insert(AdsCounts(name, 0))
            show = true
        } else {
            PrivateDatabase.adsCountsDao?.insert(AdsCounts(name, count + 1))
        }
    }
    return show
}
