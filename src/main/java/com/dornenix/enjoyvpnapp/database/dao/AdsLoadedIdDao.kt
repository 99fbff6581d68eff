package com.dornenix.enjoyvpnapp.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update

import com.dornenix.enjoyvpnapp.database.AdsLoadedId

@Dao
interface AdsLoadedIdDao {

    /**
     * The default conflict strategy aborts, so inserting an existing id throws.
     */
    @Insert
    fun insert(entity: AdsLoadedId)

    @Query("")
    fun delete(id: String)

    @Query("")
    fun delete()

    /**
     * Nullable, so null means no matching row.
     */
    @Query("")
    fun getData(id: String): AdsLoadedId?

    @Update
    fun update(entity: AdsLoadedId)



}
