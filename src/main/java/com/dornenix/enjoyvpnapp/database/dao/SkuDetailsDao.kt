/*
 * Room access to table SkuDetails; insert replaces a row with the same id, and getProduct maps an
 * id to its sku string.
 */
package com.dornenix.enjoyvpnapp.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update

import com.dornenix.enjoyvpnapp.database.SkuDetails

@Dao
interface SkuDetailsDao {

    /**
     * An existing key replaces the stored row.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(skuDetails: SkuDetails)

    @Query("DELETE FROM SkuDetails")
    fun delete()

    @Query("SELECT * FROM SkuDetails")
    fun getData(): List<SkuDetails>?

    @Update
    fun update(skuDetails: SkuDetails)

    /**
     * Null when no row has that id; the argument is matched against id, not sku.
     */
    @Query("SELECT sku FROM SkuDetails WHERE id=:productId")
    fun getProduct(productId: String): String?


}
