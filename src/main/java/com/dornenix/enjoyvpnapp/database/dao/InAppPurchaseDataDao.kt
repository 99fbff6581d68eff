package com.dornenix.enjoyvpnapp.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update

import com.dornenix.enjoyvpnapp.database.InAppPurchaseData

@Dao
interface InAppPurchaseDataDao {
    /**
     * The default conflict strategy aborts, so inserting an existing key throws.
     */
    @Insert
    fun insert(appGame: InAppPurchaseData)

    @Query("")
    fun delete()

    @Query("")
    fun getData(): MutableList<InAppPurchaseData>?

    @Query("")
    fun getProduct(productId: String): Int?


    @Update
    fun update(appGame: InAppPurchaseData)

}
