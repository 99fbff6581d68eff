package com.dornenix.enjoyvpnapp.database

import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import com.dornenix.enjoyvpnapp.App
import com.dornenix.enjoyvpnapp.utils.DeviceStorageApp

/**
 * Settings that must be readable before the user unlocks the device (BootReceiver), so this
 * database lives on device-protected storage.
 */
@Database(entities = [KeyValuePair::class], version = 3)
abstract class PublicDatabase : RoomDatabase() {
    companion object {
        private var opened: Pair<App, PublicDatabase>? = null

        /**
         * Opened once for each App object, like PrivateDatabase.
         */
        private val instance: PublicDatabase
            @Synchronized get() {
                val app = App.app!!
                opened?.let { if (it.first === app) return it.second }
                return Room.databaseBuilder(DeviceStorageApp(app), PublicDatabase::class.java, "config.db")
                    .allowMainThreadQueries()
                    .build().also { opened = app to it }
            }

        val kvPairDao get() = instance.keyValuePairDao()
    }

    abstract fun keyValuePairDao(): KeyValuePair.Dao
}
