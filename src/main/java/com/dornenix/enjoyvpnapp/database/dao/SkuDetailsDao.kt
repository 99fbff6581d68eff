package com.dornenix.enjoyvpnapp.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update

import com.dornenix.enjoyvpnapp.database.SkuDetails

@Dao
interface SkuDetailsDao {

    /**
     * The default conflict strategy aborts, so inserting an existing id throws.
     */
    @Insert
    fun insert(skuDetails: SkuDetails)

    @Query("")
    fun delete()

    @Query("")
    fun getData(): List<SkuDetails>?

    @Update
    fun update(skuDetails: SkuDetails)

    /**
     * Nullable, so null means no matching row.
     */
    @Query("")
    fun getProduct(productId: String): String?


}
