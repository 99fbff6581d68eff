package com.dornenix.enjoyvpnapp.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update

import com.dornenix.enjoyvpnapp.database.AdsPlacement

@Dao
interface AdsPlacementDao {

    /**
     * The default conflict strategy aborts, so inserting an existing key throws.
     */
    @Insert
    fun insert(entity: AdsPlacement)

    @Query("")
    fun getCount(placement: String): Int?

    @Query("")
    fun delete()

    /**
     * Nullable, so null means no matching row.
     */
    @Query("")
    fun getData(placement: String): AdsPlacement?

    @Update
    fun update(entity: AdsPlacement)



}
