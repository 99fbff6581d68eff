/*
 * Room access to table AdsLoadedId; rows are deleted by their name column but read by their failId
 * column, so the two lookups may match different rows.
 */
package com.dornenix.enjoyvpnapp.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update

import com.dornenix.enjoyvpnapp.database.AdsLoadedId

@Dao
interface AdsLoadedIdDao {

    /**
     * An existing key replaces the stored row.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(entity: AdsLoadedId)

    @Query("DELETE FROM AdsLoadedId where name=:id")
    fun delete(id: String)

    @Query("DELETE FROM AdsLoadedId")
    fun delete()

    /**
     * Returns null when no row's failId equals the argument.
     */
    @Query("SELECT * FROM AdsLoadedId where failId=:id")
    fun getData(id: String): AdsLoadedId?

    @Update
    fun update(entity: AdsLoadedId)



}
