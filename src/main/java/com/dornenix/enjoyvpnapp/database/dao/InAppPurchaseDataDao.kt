/*
 * Room access to table InAppPurchaseData; insert replaces a row with the same key, and getProduct
 * matches its argument against orderId and returns only dayPending, or null when nothing matches.
 */
package com.dornenix.enjoyvpnapp.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update

import com.dornenix.enjoyvpnapp.database.InAppPurchaseData

@Dao
interface InAppPurchaseDataDao {
    /**
     * An existing key replaces the stored row.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(inAppPurchaseData: InAppPurchaseData)

    @Query("DELETE FROM InAppPurchaseData")
    fun delete()

    /**
     * Room yields an empty list, not null, when the table has no rows.
     */
    @Query("SELECT * FROM InAppPurchaseData")
    fun getData(): MutableList<InAppPurchaseData>?

    @Query("SELECT dayPending FROM InAppPurchaseData WHERE orderId=:productId")
    fun getProduct(productId: String): Int?


    @Update
    fun update(inAppPurchaseData: InAppPurchaseData)

}
