/*
 * Room access to table AdsCounts; rows are found and deleted by their name column.
 */
package com.dornenix.enjoyvpnapp.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update

import com.dornenix.enjoyvpnapp.database.AdsCounts

@Dao
interface AdsCountsDao {

    /**
     * An existing key replaces the stored row.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(entity: AdsCounts)

    @Query("DELETE FROM AdsCounts where name=:id")
    fun delete(id: String)

    @Query("DELETE FROM AdsCounts")
    fun delete()

    /**
     * Returns null when no row has that name, so callers must handle a missing row apart from a
     * count of zero.
     */
    @Query("SELECT count FROM AdsCounts where name=:id")
    fun getData(id: String): Int?

    @Update
    fun update(entity: AdsCounts)



}
