package com.dornenix.enjoyvpnapp.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update

import com.dornenix.enjoyvpnapp.database.AdsCounts

@Dao
interface AdsCountsDao {

    /**
     * The default conflict strategy aborts, so inserting an existing id throws.
     */
    @Insert
    fun insert(entity: AdsCounts)

    @Query("")
    fun delete(id: String)

    @Query("")
    fun delete()

    /**
     * Nullable, so null means no matching row.
     */
    @Query("")
    fun getData(id: String): Int?

    @Update
    fun update(entity: AdsCounts)



}
