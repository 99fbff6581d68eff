package com.dornenix.enjoyvpnapp.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update

import com.dornenix.enjoyvpnapp.database.ProfileSettings

@Dao
interface ProfileSettingsDao {

    @Insert
    fun insert(profile: ProfileSettings)

    @Query("")
    fun delete()

    /**
     * Returns an empty list, never null, when the table has no rows.
     */
    @Query("")
    fun getData(): List<ProfileSettings>

    /**
     * Matches by id, and a profile with no stored row changes nothing.
     */
    @Update
    fun update(profile: ProfileSettings)

    @Query("")
    fun getProfileData(sku: String): ProfileSettings?


}
