/*
 * Room access to table ProfileSettings; getData lists rows by ascending position, and
 * getProfileData returns the row with that id or null.
 */
package com.dornenix.enjoyvpnapp.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update

import com.dornenix.enjoyvpnapp.database.ProfileSettings

@Dao
interface ProfileSettingsDao {

    /**
     * Default abort strategy: inserting an existing id throws.
     */
    @Insert
    fun insert(profile: ProfileSettings)

    @Query("DELETE FROM ProfileSettings")
    fun delete()

    @Query("SELECT * FROM ProfileSettings ORDER BY position")
    fun getData(): List<ProfileSettings>

    @Update
    fun update(profile: ProfileSettings)

    @Query("SELECT * FROM ProfileSettings WHERE id=:sku")
    fun getProfileData(sku: String): ProfileSettings?


}
