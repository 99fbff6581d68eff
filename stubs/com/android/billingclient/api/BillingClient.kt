// Stand-in for Google Play Billing (a billing service that needs the Play Store): connects with OK,
// answers SkuDetails for the SKUs asked and an empty purchase history, and ends every purchase flow
// unpaid (user cancelled).
package com.android.billingclient.api

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper
import org.json.JSONObject

class BillingClient private constructor(private val listener: PurchasesUpdatedListener) {

    class Builder internal constructor() {
        private var listener: PurchasesUpdatedListener? = null

        fun setListener(listener: PurchasesUpdatedListener) = apply { this.listener = listener }

        /**
         * Does nothing here, and build() accepts a client without it, whereas the Play Billing
         * Library's build() throws unless pending purchases were enabled.
         */
        fun enablePendingPurchases() = this

        fun build() = BillingClient(requireNotNull(listener) { "Please provide a valid listener for purchases updates." })
    }

    private fun post(task: () -> Unit) {
        Handler(Looper.getMainLooper()).post(task)
    }

    /**
     * Unlike the library, this binds no Play Store service and never uses the context given to
     * newBuilder, so setup cannot fail and onBillingServiceDisconnected is never called.
     */
    fun startConnection(listener: BillingClientStateListener) = post { listener.onBillingSetupFinished(BillingResult(BillingResponseCode.OK)) }

    fun querySkuDetailsAsync(params: SkuDetailsParams, listener: SkuDetailsResponseListener) {
        val details = params.skusList.map {
            SkuDetails(JSONObject().put("productId", it).put("type", params.skuType).toString())
        }
        post { listener.onSkuDetailsResponse(BillingResult(BillingResponseCode.OK), details.toMutableList()) }
    }

    fun queryPurchaseHistoryAsync(skuType: String, listener: PurchaseHistoryResponseListener) =
        post { listener.onPurchaseHistoryResponse(BillingResult(BillingResponseCode.OK), mutableListOf()) }

    fun launchBillingFlow(activity: Activity, params: BillingFlowParams): BillingResult {
        post { listener.onPurchasesUpdated(BillingResult(BillingResponseCode.USER_CANCELED), null) }
        return BillingResult(BillingResponseCode.OK)
    }

    object BillingResponseCode {
        const val OK = 0
        const val USER_CANCELED = 1
    }

    object SkuType {
        const val SUBS = "subs"
    }

    companion object {
        @JvmStatic
        fun newBuilder(context: Context) = Builder()
    }
}

class BillingResult(val responseCode: Int)

interface BillingClientStateListener {
    fun onBillingSetupFinished(billingResult: BillingResult)
    fun onBillingServiceDisconnected()
}

fun interface PurchasesUpdatedListener {
    fun onPurchasesUpdated(billingResult: BillingResult, purchases: MutableList<Purchase>?)
}

fun interface SkuDetailsResponseListener {
    fun onSkuDetailsResponse(billingResult: BillingResult, skuDetailsList: MutableList<SkuDetails>?)
}

fun interface PurchaseHistoryResponseListener {
    fun onPurchaseHistoryResponse(billingResult: BillingResult, purchaseHistoryRecordList: MutableList<PurchaseHistoryRecord>?)
}

class SkuDetails(val originalJson: String) {
    val sku: String get() = JSONObject(originalJson).getString("productId")
}

class Purchase(val originalJson: String) {
    val purchaseTime: Long get() = JSONObject(originalJson).getLong("purchaseTime")
}

class PurchaseHistoryRecord(val originalJson: String) {
    val purchaseTime: Long get() = JSONObject(originalJson).getLong("purchaseTime")
}

class SkuDetailsParams private constructor(val skusList: List<String>, val skuType: String) {

    class Builder internal constructor() {
        private var skus: List<String> = emptyList()
        private var type = ""

        fun setSkusList(skusList: List<String>) = apply { skus = ArrayList(skusList) }

        fun setType(type: String) = apply { this.type = type }

        /**
         * The library's build() throws when the SKU type or list was never set, but this stub
         * builds with an empty list or type instead.
         */
        fun build() = SkuDetailsParams(skus, type)
    }

    companion object {
        @JvmStatic
        fun newBuilder() = Builder()
    }
}

class BillingFlowParams private constructor(val skuDetails: SkuDetails) {

    class Builder internal constructor() {
        private var skuDetails: SkuDetails? = null

        fun setSkuDetails(skuDetails: SkuDetails) = apply { this.skuDetails = skuDetails }

        fun build() = BillingFlowParams(requireNotNull(skuDetails) { "SkuDetails must be set" })
    }

    companion object {
        @JvmStatic
        fun newBuilder() = Builder()
    }
}
