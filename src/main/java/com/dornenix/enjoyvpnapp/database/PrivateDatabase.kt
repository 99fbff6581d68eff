/*
 * Declares the Room database that keeps nine entity tables in the file private.db and gives the
 * rest of the app static access to it. The companion's instance getter builds the database the
 * first time it is read for the current App, and caches it together with that App. Every DAO
 * getter below reads instance first, so all callers share one database and its DAOs.
 * PrivateDatabase_Impl extends this class and creates the tables and the DAOs.
 */
package com.dornenix.enjoyvpnapp.database

import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import com.dornenix.enjoyvpnapp.App
import com.dornenix.enjoyvpnapp.database.dao.AdsCountsDao
import com.dornenix.enjoyvpnapp.database.dao.AdsLoadedIdDao
import com.dornenix.enjoyvpnapp.database.dao.AdsPlacementDao
import com.dornenix.enjoyvpnapp.database.dao.AppConfigDao
import com.dornenix.enjoyvpnapp.database.dao.AppGameDao
import com.dornenix.enjoyvpnapp.database.dao.InAppPurchaseDataDao
import com.dornenix.enjoyvpnapp.database.dao.ProfileSettingsDao
import com.dornenix.enjoyvpnapp.database.dao.SkuDetailsDao

/**
 * The app's own tables, opened once on the app's context. The app queries them from the main
 * thread.
 */
@Database(
    entities = [AdsCounts::class, AdsLoadedId::class, AdsPlacement::class, AppConfig::class,
        AppGame::class, InAppPurchaseData::class, ProfileSettings::class, SkuDetails::class,
        Profile::class],
    version = 1
)
@TypeConverters(Converters::class)
abstract class PrivateDatabase : RoomDatabase() {
    companion object {
        /**
         * Keeps the App the database was built for alongside the database, so that instance can
         * tell a cache that is current from one left over from an earlier App.
         */
        private var opened: Pair<App, PrivateDatabase>? = null

        /**
         * Opened once for each App object (the process has one; Robolectric makes one per test).
         */
        val instance: PrivateDatabase
            @Synchronized get() {
                // Throws NullPointerException while App.app is unset, so instance must not be read
                // before the App object has been assigned.
                val app = App.app!!
                // This is an identity comparison. A different App object falls through, builds a
                // fresh database and replaces the pair.
                opened?.let { if (it.first === app) return it.second }
                return Room.databaseBuilder(app, PrivateDatabase::class.java, "private.db")
                    .allowMainThreadQueries()
                    .build().also { opened = app to it }
            }

        /**
         * Each getter takes the instance lock and then returns the DAO that the current database
         * caches.
         */
        val appConfigDao get() = instance.appConfigDao()
        val adsCountsDao get() = instance.adsCountsDao()
        val adsLoadedIdDao get() = instance.adsLoadedIdDao()
        val adsPlacementDao get() = instance.adsPlacementDao()
        val appGameDao get() = instance.appGameDao()
        val inAppPurchaseDataDao get() = instance.inAppPurchaseDataDao()
        val profileSettingsDao get() = instance.profileSettingsDao()
        val skuDetailsDao get() = instance.skuDetailsDao()
        val profileDao get() = instance.profileDao()
    }

    abstract fun appConfigDao(): AppConfigDao
    abstract fun adsCountsDao(): AdsCountsDao
    abstract fun adsLoadedIdDao(): AdsLoadedIdDao
    abstract fun adsPlacementDao(): AdsPlacementDao
    abstract fun appGameDao(): AppGameDao
    abstract fun inAppPurchaseDataDao(): InAppPurchaseDataDao
    abstract fun profileSettingsDao(): ProfileSettingsDao
    abstract fun skuDetailsDao(): SkuDetailsDao
    abstract fun profileDao(): Profile.Dao
}
