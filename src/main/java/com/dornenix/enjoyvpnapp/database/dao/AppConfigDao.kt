/*
 * Room access to table AppConfig, which holds a string data value per integer id; insert replaces
 * a row with the same key, and delete clears every row.
 */
package com.dornenix.enjoyvpnapp.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update

import com.dornenix.enjoyvpnapp.database.AppConfig

@Dao
interface AppConfigDao {

    /**
     * An existing key replaces the stored row.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(entity: AppConfig)


    @Query("DELETE FROM AppConfig")
    fun delete()

    /**
     * Null when no row has that id.
     */
    @Query("SELECT data FROM AppConfig WHERE id=:id")
    fun getData(id: Int): String?

    @Update
    fun update(entity: AppConfig)



}
