/*
 * Room row keyed by orderId, storing a pending-day count and a Long purchase time.
 */
package com.dornenix.enjoyvpnapp.database

import androidx.annotation.Keep
import androidx.room.Entity
import androidx.room.PrimaryKey

@Keep
@Entity
class InAppPurchaseData {
    @PrimaryKey
    var orderId = ""
    var dayPending = 0
    var purchaseTime: Long = 0
}
