/*
 * Room access to table AdsPlacement, keyed on the name column; getCount reads the count of any
 * matching row, while getData returns a row only when its enable is 1.
 */
package com.dornenix.enjoyvpnapp.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update

import com.dornenix.enjoyvpnapp.database.AdsPlacement

@Dao
interface AdsPlacementDao {

    /**
     * An existing key replaces the stored row.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(entity: AdsPlacement)

    @Query("SELECT count FROM AdsPlacement where name=:placement")
    fun getCount(placement: String): Int?

    @Query("DELETE FROM AdsPlacement")
    fun delete()

    /**
     * Null both when the name is absent and when its row has an enable other than 1.
     */
    @Query("SELECT * FROM AdsPlacement WHERE name=:placement and enable=1")
    fun getData(placement: String): AdsPlacement?

    @Update
    fun update(entity: AdsPlacement)



}
