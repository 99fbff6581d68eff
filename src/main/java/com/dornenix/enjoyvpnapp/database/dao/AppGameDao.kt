/*
 * Room access to table AppGame; getData returns every row in one mutable list.
 */
package com.dornenix.enjoyvpnapp.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update

import com.dornenix.enjoyvpnapp.database.AppGame

@Dao
interface AppGameDao {

    /**
     * Uses Room's default abort strategy, so inserting a duplicate primary key throws.
     */
    @Insert
    fun insert(appGame: AppGame)

    @Query("DELETE FROM AppGame")
    fun delete()

    @Query("SELECT * FROM AppGame")
    fun getData(): MutableList<AppGame>

    @Update
    fun update(appGame: AppGame)


}
