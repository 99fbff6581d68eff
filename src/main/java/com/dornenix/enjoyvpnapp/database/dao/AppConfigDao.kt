package com.dornenix.enjoyvpnapp.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update

import com.dornenix.enjoyvpnapp.database.AppConfig

@Dao
interface AppConfigDao {

    /**
     * The default conflict strategy aborts, so inserting an existing key throws.
     */
    @Insert
    fun insert(entity: AppConfig)


    @Query("")
    fun delete()

    /**
     * Nullable, so null means no matching row.
     */
    @Query("")
    fun getData(id: Int): String?

    @Update
    fun update(entity: AppConfig)



}
