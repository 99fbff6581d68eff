/*
 * Concrete Room database for PrivateDatabase: it creates, validates, clears and tracks the nine
 * tables, and hands out one object of each DAO. createOpenHelper wraps a RoomOpenHelper delegate
 * whose callbacks run as SQLite opens the file. createAllTables runs on a new file and
 * dropAllTables on a destructive migration. onValidateSchema compares the tables on disk with the
 * entity layouts, and onOpen stores the database and starts change tracking. createAllTables,
 * dropAllTables, onValidateSchema, createInvalidationTracker and clearAllTables each name all nine
 * tables separately, so these lists must stay in step. The DAO accessors create their
 * implementations lazily, once per database object, under this object's lock.
 */
package com.dornenix.enjoyvpnapp.database;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import com.dornenix.enjoyvpnapp.database.dao.AdsCountsDao;
import com.dornenix.enjoyvpnapp.database.dao.AdsCountsDao_Impl;
import com.dornenix.enjoyvpnapp.database.dao.AdsLoadedIdDao;
import com.dornenix.enjoyvpnapp.database.dao.AdsLoadedIdDao_Impl;
import com.dornenix.enjoyvpnapp.database.dao.AdsPlacementDao;
import com.dornenix.enjoyvpnapp.database.dao.AdsPlacementDao_Impl;
import com.dornenix.enjoyvpnapp.database.dao.AppConfigDao;
import com.dornenix.enjoyvpnapp.database.dao.AppConfigDao_Impl;
import com.dornenix.enjoyvpnapp.database.dao.AppGameDao;
import com.dornenix.enjoyvpnapp.database.dao.AppGameDao_Impl;
import com.dornenix.enjoyvpnapp.database.dao.InAppPurchaseDataDao;
import com.dornenix.enjoyvpnapp.database.dao.InAppPurchaseDataDao_Impl;
import com.dornenix.enjoyvpnapp.database.dao.ProfileSettingsDao;
import com.dornenix.enjoyvpnapp.database.dao.ProfileSettingsDao_Impl;
import com.dornenix.enjoyvpnapp.database.dao.SkuDetailsDao;
import com.dornenix.enjoyvpnapp.database.dao.SkuDetailsDao_Impl;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

@SuppressWarnings({"unchecked", "deprecation"})
public final class PrivateDatabase_Impl extends PrivateDatabase {
  // Each DAO field starts null and is set once by its accessor. Because the field is volatile, the
  // accessor's unlocked first read sees a DAO that another thread has already published.
  private volatile AppConfigDao _appConfigDao;

  private volatile AdsCountsDao _adsCountsDao;

  private volatile AdsLoadedIdDao _adsLoadedIdDao;

  private volatile AdsPlacementDao _adsPlacementDao;

  private volatile AppGameDao _appGameDao;

  private volatile InAppPurchaseDataDao _inAppPurchaseDataDao;

  private volatile ProfileSettingsDao _profileSettingsDao;

  private volatile SkuDetailsDao _skuDetailsDao;

  // Holds the Profile.Dao implementation that profileDao() fills.
  private volatile Profile.Dao _profile;

  // Room calls this while it sets up the database. The helper it returns opens the file named in
  // config, which is private.db when the database is built through PrivateDatabase.instance. The
  // helper routes SQLite's create, upgrade and open events to the delegate below.
  @Override
  @NonNull
  protected SupportSQLiteOpenHelper createOpenHelper(@NonNull final DatabaseConfiguration config) {
    // Delegate(1) matches version = 1 on the @Database annotation. RoomOpenHelper compares the
    // hash strings passed after the delegate with the hash stored in room_master_table to decide
    // whether the file's schema is the expected one.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(@NonNull final SupportSQLiteDatabase db) {
        // Table names, column names, types and NOT NULL flags here must agree with the layouts
        // that onValidateSchema expects. If one is edited without the other, validation fails when
        // the file is opened.
        db.execSQL("CREATE TABLE IF NOT EXISTS `AdsCounts` (`name` TEXT NOT NULL, `count` INTEGER NOT NULL, PRIMARY KEY(`name`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `AdsLoadedId` (`failId` TEXT NOT NULL, `id` TEXT NOT NULL, `keyword` TEXT NOT NULL, `name` TEXT NOT NULL, PRIMARY KEY(`failId`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `AdsPlacement` (`name` TEXT NOT NULL, `count` INTEGER NOT NULL, `enable` INTEGER NOT NULL, `subList` TEXT NOT NULL, PRIMARY KEY(`name`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `AppConfig` (`id` INTEGER NOT NULL, `data` TEXT NOT NULL, PRIMARY KEY(`id`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `AppGame` (`id` TEXT NOT NULL, `enable` INTEGER NOT NULL, `gameTitle` TEXT NOT NULL, `gameDesc` TEXT NOT NULL, `icon` TEXT NOT NULL, `banner` TEXT NOT NULL, `install` TEXT NOT NULL, `color` TEXT NOT NULL, PRIMARY KEY(`id`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `InAppPurchaseData` (`orderId` TEXT NOT NULL, `dayPending` INTEGER NOT NULL, `purchaseTime` INTEGER NOT NULL, PRIMARY KEY(`orderId`))");
        // default is quoted with backticks because DEFAULT is an SQL keyword. The same quoting
        // appears in SkuDetails.
        db.execSQL("CREATE TABLE IF NOT EXISTS `ProfileSettings` (`id` TEXT NOT NULL, `position` INTEGER NOT NULL, `free` INTEGER NOT NULL, `countryFlag` TEXT NOT NULL, `title` TEXT NOT NULL, `enable` INTEGER NOT NULL, `default` INTEGER NOT NULL, `serverIp` TEXT NOT NULL, `serverPortNumber` TEXT NOT NULL, `localPortNumber` TEXT NOT NULL, `vpnPassword` TEXT NOT NULL, `encryptionMethod` TEXT NOT NULL, PRIMARY KEY(`id`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `SkuDetails` (`id` TEXT NOT NULL, `title` TEXT NOT NULL, `sku` TEXT NOT NULL, `price` TEXT NOT NULL, `description` TEXT NOT NULL, `enable` INTEGER NOT NULL, `default` INTEGER NOT NULL, `discount` TEXT NOT NULL, `skuDefaultValue` TEXT NOT NULL, `skuValidity` TEXT NOT NULL, PRIMARY KEY(`id`))");
        // Profile is the only table with an AUTOINCREMENT key, so SQLite records its highest id in
        // sqlite_sequence and does not reuse the ids of deleted rows. plugin and udpFallback are
        // the only nullable columns across the nine tables.
        db.execSQL("CREATE TABLE IF NOT EXISTS `Profile` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `idServer` TEXT NOT NULL, `name` TEXT NOT NULL, `host` TEXT NOT NULL, `remotePort` INTEGER NOT NULL, `password` TEXT NOT NULL, `method` TEXT NOT NULL, `route` TEXT NOT NULL, `remoteDns` TEXT NOT NULL, `proxyApps` INTEGER NOT NULL, `bypass` INTEGER NOT NULL, `udpdns` INTEGER NOT NULL, `ipv6` INTEGER NOT NULL, `metered` INTEGER NOT NULL, `individual` TEXT NOT NULL, `plugin` TEXT, `udpFallback` INTEGER, `subscription` INTEGER NOT NULL, `tx` INTEGER NOT NULL, `rx` INTEGER NOT NULL, `dirty` INTEGER NOT NULL, `userOrder` INTEGER NOT NULL)");
        // room_master_table holds a single row keyed by id 42 whose hash records which schema
        // wrote the file. INSERT OR REPLACE keeps it to that one row whenever the tables are
        // created again.
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'cb8e7449e7f4a681265e3eb066ada92b')");
      }

      // Runs on a destructive migration. Every entity table is dropped with all its rows, and
      // registered callbacks are then told through onDestructiveMigration. room_master_table is
      // not dropped; the next createAllTables rewrites its row.
      @Override
      public void dropAllTables(@NonNull final SupportSQLiteDatabase db) {
        db.execSQL("DROP TABLE IF EXISTS `AdsCounts`");
        db.execSQL("DROP TABLE IF EXISTS `AdsLoadedId`");
        db.execSQL("DROP TABLE IF EXISTS `AdsPlacement`");
        db.execSQL("DROP TABLE IF EXISTS `AppConfig`");
        db.execSQL("DROP TABLE IF EXISTS `AppGame`");
        db.execSQL("DROP TABLE IF EXISTS `InAppPurchaseData`");
        db.execSQL("DROP TABLE IF EXISTS `ProfileSettings`");
        db.execSQL("DROP TABLE IF EXISTS `SkuDetails`");
        db.execSQL("DROP TABLE IF EXISTS `Profile`");
        // mCallbacks is copied to a local so that the null check and the loop see the same list.
        // It may be null when the builder was given no callbacks.
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onDestructiveMigration(db);
          }
        }
      }

      // Runs for a brand-new file after createAllTables has made the tables, and only passes the
      // event on to callbacks.
      @Override
      public void onCreate(@NonNull final SupportSQLiteDatabase db) {
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onCreate(db);
          }
        }
      }

      // mDatabase has to be set before internalInitInvalidationTracker starts change tracking on
      // this connection. The callbacks' onOpen run last, so they see a database whose changes are
      // already tracked.
      @Override
      public void onOpen(@NonNull final SupportSQLiteDatabase db) {
        mDatabase = db;
        internalInitInvalidationTracker(db);
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onOpen(db);
          }
        }
      }

      // Drops any FTS sync triggers before migrations run. The empty shadow-table map in
      // createInvalidationTracker shows that none of the nine tables is an FTS table.
      @Override
      public void onPreMigrate(@NonNull final SupportSQLiteDatabase db) {
        DBUtil.dropFtsSyncTriggers(db);
      }

      // Nothing to restore after a migration, because no FTS tables or views are declared.
      @Override
      public void onPostMigrate(@NonNull final SupportSQLiteDatabase db) {
      }

      // Checks the tables one at a time in declaration order and returns a failed result at the
      // first mismatch. The message names the table and its entity class and prints the expected
      // and found layouts. It returns success only when all nine tables match. For example, if
      // AdsCounts on disk lacked the count column, TableInfo.read would give a one-column layout,
      // equals would fail, and the other eight tables would never be read.
      @Override
      @NonNull
      public RoomOpenHelper.ValidationResult onValidateSchema(
          @NonNull final SupportSQLiteDatabase db) {
        final HashMap<String, TableInfo.Column> _columnsAdsCounts = new HashMap<String, TableInfo.Column>(2);
        // The Column arguments are the name, SQL type, not-null flag, position in the primary key
        // (1 for the single key column, 0 otherwise), a null default value and the origin marker.
        _columnsAdsCounts.put("name", new TableInfo.Column("name", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAdsCounts.put("count", new TableInfo.Column("count", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // No foreign keys or indices are declared, so both expected sets are empty and must equal
        // what TableInfo.read finds on disk.
        final HashSet<TableInfo.ForeignKey> _foreignKeysAdsCounts = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAdsCounts = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAdsCounts = new TableInfo("AdsCounts", _columnsAdsCounts, _foreignKeysAdsCounts, _indicesAdsCounts);
        // TableInfo.read asks SQLite to describe the table as it exists in the file.
        final TableInfo _existingAdsCounts = TableInfo.read(db, "AdsCounts");
        if (!_infoAdsCounts.equals(_existingAdsCounts)) {
          return new RoomOpenHelper.ValidationResult(false, "AdsCounts(com.dornenix.enjoyvpnapp.database.AdsCounts).\n"
                  + " Expected:\n" + _infoAdsCounts + "\n"
                  + " Found:\n" + _existingAdsCounts);
        }
        // The initial map capacity equals the table's column count: 4 here, 2 for AdsCounts and 22
        // for Profile.
        final HashMap<String, TableInfo.Column> _columnsAdsLoadedId = new HashMap<String, TableInfo.Column>(4);
        _columnsAdsLoadedId.put("failId", new TableInfo.Column("failId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAdsLoadedId.put("id", new TableInfo.Column("id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAdsLoadedId.put("keyword", new TableInfo.Column("keyword", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAdsLoadedId.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAdsLoadedId = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAdsLoadedId = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAdsLoadedId = new TableInfo("AdsLoadedId", _columnsAdsLoadedId, _foreignKeysAdsLoadedId, _indicesAdsLoadedId);
        final TableInfo _existingAdsLoadedId = TableInfo.read(db, "AdsLoadedId");
        if (!_infoAdsLoadedId.equals(_existingAdsLoadedId)) {
          return new RoomOpenHelper.ValidationResult(false, "AdsLoadedId(com.dornenix.enjoyvpnapp.database.AdsLoadedId).\n"
                  + " Expected:\n" + _infoAdsLoadedId + "\n"
                  + " Found:\n" + _existingAdsLoadedId);
        }
        final HashMap<String, TableInfo.Column> _columnsAdsPlacement = new HashMap<String, TableInfo.Column>(4);
        _columnsAdsPlacement.put("name", new TableInfo.Column("name", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAdsPlacement.put("count", new TableInfo.Column("count", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAdsPlacement.put("enable", new TableInfo.Column("enable", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAdsPlacement.put("subList", new TableInfo.Column("subList", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAdsPlacement = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAdsPlacement = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAdsPlacement = new TableInfo("AdsPlacement", _columnsAdsPlacement, _foreignKeysAdsPlacement, _indicesAdsPlacement);
        final TableInfo _existingAdsPlacement = TableInfo.read(db, "AdsPlacement");
        if (!_infoAdsPlacement.equals(_existingAdsPlacement)) {
          return new RoomOpenHelper.ValidationResult(false, "AdsPlacement(com.dornenix.enjoyvpnapp.database.AdsPlacement).\n"
                  + " Expected:\n" + _infoAdsPlacement + "\n"
                  + " Found:\n" + _existingAdsPlacement);
        }
        // AppConfig is keyed by an INTEGER id rather than by text, unlike every other table except
        // Profile.
        final HashMap<String, TableInfo.Column> _columnsAppConfig = new HashMap<String, TableInfo.Column>(2);
        _columnsAppConfig.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAppConfig.put("data", new TableInfo.Column("data", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAppConfig = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAppConfig = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAppConfig = new TableInfo("AppConfig", _columnsAppConfig, _foreignKeysAppConfig, _indicesAppConfig);
        final TableInfo _existingAppConfig = TableInfo.read(db, "AppConfig");
        if (!_infoAppConfig.equals(_existingAppConfig)) {
          return new RoomOpenHelper.ValidationResult(false, "AppConfig(com.dornenix.enjoyvpnapp.database.AppConfig).\n"
                  + " Expected:\n" + _infoAppConfig + "\n"
                  + " Found:\n" + _existingAppConfig);
        }
        // AppGame expects eight columns, all TEXT and NOT NULL apart from the INTEGER enable, with
        // id as the key.
        final HashMap<String, TableInfo.Column> _columnsAppGame = new HashMap<String, TableInfo.Column>(8);
        _columnsAppGame.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAppGame.put("enable", new TableInfo.Column("enable", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAppGame.put("gameTitle", new TableInfo.Column("gameTitle", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAppGame.put("gameDesc", new TableInfo.Column("gameDesc", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAppGame.put("icon", new TableInfo.Column("icon", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAppGame.put("banner", new TableInfo.Column("banner", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAppGame.put("install", new TableInfo.Column("install", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAppGame.put("color", new TableInfo.Column("color", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAppGame = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAppGame = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAppGame = new TableInfo("AppGame", _columnsAppGame, _foreignKeysAppGame, _indicesAppGame);
        final TableInfo _existingAppGame = TableInfo.read(db, "AppGame");
        if (!_infoAppGame.equals(_existingAppGame)) {
          return new RoomOpenHelper.ValidationResult(false, "AppGame(com.dornenix.enjoyvpnapp.database.AppGame).\n"
                  + " Expected:\n" + _infoAppGame + "\n"
                  + " Found:\n" + _existingAppGame);
        }
        // InAppPurchaseData is keyed by the text orderId, and its two INTEGER columns must both be
        // NOT NULL.
        final HashMap<String, TableInfo.Column> _columnsInAppPurchaseData = new HashMap<String, TableInfo.Column>(3);
        _columnsInAppPurchaseData.put("orderId", new TableInfo.Column("orderId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInAppPurchaseData.put("dayPending", new TableInfo.Column("dayPending", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInAppPurchaseData.put("purchaseTime", new TableInfo.Column("purchaseTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysInAppPurchaseData = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesInAppPurchaseData = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoInAppPurchaseData = new TableInfo("InAppPurchaseData", _columnsInAppPurchaseData, _foreignKeysInAppPurchaseData, _indicesInAppPurchaseData);
        final TableInfo _existingInAppPurchaseData = TableInfo.read(db, "InAppPurchaseData");
        if (!_infoInAppPurchaseData.equals(_existingInAppPurchaseData)) {
          return new RoomOpenHelper.ValidationResult(false, "InAppPurchaseData(com.dornenix.enjoyvpnapp.database.InAppPurchaseData).\n"
                  + " Expected:\n" + _infoInAppPurchaseData + "\n"
                  + " Found:\n" + _existingInAppPurchaseData);
        }
        // ProfileSettings must show the same twelve columns as its CREATE statement, including the
        // backtick-quoted default, with id as the only key column.
        final HashMap<String, TableInfo.Column> _columnsProfileSettings = new HashMap<String, TableInfo.Column>(12);
        _columnsProfileSettings.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProfileSettings.put("position", new TableInfo.Column("position", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProfileSettings.put("free", new TableInfo.Column("free", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProfileSettings.put("countryFlag", new TableInfo.Column("countryFlag", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProfileSettings.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProfileSettings.put("enable", new TableInfo.Column("enable", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProfileSettings.put("default", new TableInfo.Column("default", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProfileSettings.put("serverIp", new TableInfo.Column("serverIp", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProfileSettings.put("serverPortNumber", new TableInfo.Column("serverPortNumber", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProfileSettings.put("localPortNumber", new TableInfo.Column("localPortNumber", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProfileSettings.put("vpnPassword", new TableInfo.Column("vpnPassword", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProfileSettings.put("encryptionMethod", new TableInfo.Column("encryptionMethod", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysProfileSettings = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesProfileSettings = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoProfileSettings = new TableInfo("ProfileSettings", _columnsProfileSettings, _foreignKeysProfileSettings, _indicesProfileSettings);
        final TableInfo _existingProfileSettings = TableInfo.read(db, "ProfileSettings");
        if (!_infoProfileSettings.equals(_existingProfileSettings)) {
          return new RoomOpenHelper.ValidationResult(false, "ProfileSettings(com.dornenix.enjoyvpnapp.database.ProfileSettings).\n"
                  + " Expected:\n" + _infoProfileSettings + "\n"
                  + " Found:\n" + _existingProfileSettings);
        }
        // SkuDetails is checked the same way: ten columns, with id at key position 1.
        final HashMap<String, TableInfo.Column> _columnsSkuDetails = new HashMap<String, TableInfo.Column>(10);
        _columnsSkuDetails.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSkuDetails.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSkuDetails.put("sku", new TableInfo.Column("sku", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSkuDetails.put("price", new TableInfo.Column("price", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSkuDetails.put("description", new TableInfo.Column("description", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSkuDetails.put("enable", new TableInfo.Column("enable", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSkuDetails.put("default", new TableInfo.Column("default", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSkuDetails.put("discount", new TableInfo.Column("discount", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSkuDetails.put("skuDefaultValue", new TableInfo.Column("skuDefaultValue", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSkuDetails.put("skuValidity", new TableInfo.Column("skuValidity", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSkuDetails = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSkuDetails = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSkuDetails = new TableInfo("SkuDetails", _columnsSkuDetails, _foreignKeysSkuDetails, _indicesSkuDetails);
        final TableInfo _existingSkuDetails = TableInfo.read(db, "SkuDetails");
        if (!_infoSkuDetails.equals(_existingSkuDetails)) {
          return new RoomOpenHelper.ValidationResult(false, "SkuDetails(com.dornenix.enjoyvpnapp.database.SkuDetails).\n"
                  + " Expected:\n" + _infoSkuDetails + "\n"
                  + " Found:\n" + _existingSkuDetails);
        }
        // Profile's id is expected at key position 1 as INTEGER. AUTOINCREMENT is not part of the
        // compared layout, so it does not affect whether validation passes.
        final HashMap<String, TableInfo.Column> _columnsProfile = new HashMap<String, TableInfo.Column>(22);
        _columnsProfile.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProfile.put("idServer", new TableInfo.Column("idServer", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProfile.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProfile.put("host", new TableInfo.Column("host", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProfile.put("remotePort", new TableInfo.Column("remotePort", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProfile.put("password", new TableInfo.Column("password", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProfile.put("method", new TableInfo.Column("method", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProfile.put("route", new TableInfo.Column("route", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProfile.put("remoteDns", new TableInfo.Column("remoteDns", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProfile.put("proxyApps", new TableInfo.Column("proxyApps", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProfile.put("bypass", new TableInfo.Column("bypass", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProfile.put("udpdns", new TableInfo.Column("udpdns", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProfile.put("ipv6", new TableInfo.Column("ipv6", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProfile.put("metered", new TableInfo.Column("metered", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProfile.put("individual", new TableInfo.Column("individual", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // plugin and udpFallback are expected with notNull false, so a file where either column
        // had been made NOT NULL fails validation here.
        _columnsProfile.put("plugin", new TableInfo.Column("plugin", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProfile.put("udpFallback", new TableInfo.Column("udpFallback", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProfile.put("subscription", new TableInfo.Column("subscription", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProfile.put("tx", new TableInfo.Column("tx", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProfile.put("rx", new TableInfo.Column("rx", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProfile.put("dirty", new TableInfo.Column("dirty", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProfile.put("userOrder", new TableInfo.Column("userOrder", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysProfile = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesProfile = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoProfile = new TableInfo("Profile", _columnsProfile, _foreignKeysProfile, _indicesProfile);
        final TableInfo _existingProfile = TableInfo.read(db, "Profile");
        if (!_infoProfile.equals(_existingProfile)) {
          return new RoomOpenHelper.ValidationResult(false, "Profile(com.dornenix.enjoyvpnapp.database.Profile).\n"
                  + " Expected:\n" + _infoProfile + "\n"
                  + " Found:\n" + _existingProfile);
        }
        // Reached only when all nine tables matched.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "cb8e7449e7f4a681265e3eb066ada92b", "96a5b405b827f1a676fa99bae19fe3a4");
    // The SQLite configuration takes the context and file name from Room's config and the callback
    // built above. The factory supplied in config then creates the actual helper.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  // Lists the nine tables whose writes the tracker watches, so observers registered on any of them
  // are told after a change. The two empty maps mean there are no FTS shadow tables and no views.
  @Override
  @NonNull
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "AdsCounts","AdsLoadedId","AdsPlacement","AppConfig","AppGame","InAppPurchaseData","ProfileSettings","SkuDetails","Profile");
  }

  // Deletes every row from the nine tables in one transaction. The tables themselves and
  // room_master_table are kept.
  @Override
  public void clearAllTables() {
    // Room skips this main-thread check when allowMainThreadQueries is set, as it is in
    // PrivateDatabase.instance.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    // If any DELETE throws, setTransactionSuccessful is skipped and endTransaction rolls back
    // every delete, so the tables are not left half cleared.
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `AdsCounts`");
      _db.execSQL("DELETE FROM `AdsLoadedId`");
      _db.execSQL("DELETE FROM `AdsPlacement`");
      _db.execSQL("DELETE FROM `AppConfig`");
      _db.execSQL("DELETE FROM `AppGame`");
      _db.execSQL("DELETE FROM `InAppPurchaseData`");
      _db.execSQL("DELETE FROM `ProfileSettings`");
      _db.execSQL("DELETE FROM `SkuDetails`");
      // DELETE does not reset Profile's entry in sqlite_sequence, so new profiles keep counting up
      // after a clear. If the last id was 5, the next insert gets 6.
      _db.execSQL("DELETE FROM `Profile`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // The FULL checkpoint copies write-ahead-log pages into the main file before VACUUM. The
      // cursor is closed at once because only the checkpoint's side effect is needed.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite refuses VACUUM inside a transaction. If the caller had its own transaction open
      // around this call, endTransaction above closed only the inner level, so VACUUM is skipped.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  // Maps each DAO interface to the converter classes that its implementation reports it needs.
  // Room reads this map at initialisation to check those converters against the ones supplied for
  // the database.
  @Override
  @NonNull
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(AppConfigDao.class, AppConfigDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(AdsCountsDao.class, AdsCountsDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(AdsLoadedIdDao.class, AdsLoadedIdDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(AdsPlacementDao.class, AdsPlacementDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(AppGameDao.class, AppGameDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(InAppPurchaseDataDao.class, InAppPurchaseDataDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ProfileSettingsDao.class, ProfileSettingsDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(SkuDetailsDao.class, SkuDetailsDao_Impl.getRequiredConverters());
    // The nested Profile.Dao interface maps to ProfileDao_PrivateDatabase_Impl, the same class
    // that profileDao() creates.
    _typeConvertersMap.put(Profile.Dao.class, ProfileDao_PrivateDatabase_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  // Double-checked lazy creation: the unlocked read returns an existing DAO cheaply. The second
  // null check under the lock stops two threads that both saw null from building two DAOs. The DAO
  // is given this database, so its queries run through the shared open helper.
  @Override
  public AppConfigDao appConfigDao() {
    if (_appConfigDao != null) {
      return _appConfigDao;
    } else {
      synchronized(this) {
        if(_appConfigDao == null) {
          _appConfigDao = new AppConfigDao_Impl(this);
        }
        return _appConfigDao;
      }
    }
  }

  // Uses the same lazy, lock-guarded creation as appConfigDao. The DAO lasts as long as this
  // database object.
  @Override
  public AdsCountsDao adsCountsDao() {
    if (_adsCountsDao != null) {
      return _adsCountsDao;
    } else {
      synchronized(this) {
        if(_adsCountsDao == null) {
          _adsCountsDao = new AdsCountsDao_Impl(this);
        }
        return _adsCountsDao;
      }
    }
  }

  // Created at most once per database, as in appConfigDao. Later calls skip the lock.
  @Override
  public AdsLoadedIdDao adsLoadedIdDao() {
    if (_adsLoadedIdDao != null) {
      return _adsLoadedIdDao;
    } else {
      synchronized(this) {
        if(_adsLoadedIdDao == null) {
          _adsLoadedIdDao = new AdsLoadedIdDao_Impl(this);
        }
        return _adsLoadedIdDao;
      }
    }
  }

  // Uses the same double-checked creation, locking on this database like the other accessors.
  @Override
  public AdsPlacementDao adsPlacementDao() {
    if (_adsPlacementDao != null) {
      return _adsPlacementDao;
    } else {
      synchronized(this) {
        if(_adsPlacementDao == null) {
          _adsPlacementDao = new AdsPlacementDao_Impl(this);
        }
        return _adsPlacementDao;
      }
    }
  }

  // Uses the same lazy, single-instance pattern as the other DAO accessors.
  @Override
  public AppGameDao appGameDao() {
    if (_appGameDao != null) {
      return _appGameDao;
    } else {
      synchronized(this) {
        if(_appGameDao == null) {
          _appGameDao = new AppGameDao_Impl(this);
        }
        return _appGameDao;
      }
    }
  }

  // Created once and then returned without locking, like the other accessors.
  @Override
  public InAppPurchaseDataDao inAppPurchaseDataDao() {
    if (_inAppPurchaseDataDao != null) {
      return _inAppPurchaseDataDao;
    } else {
      synchronized(this) {
        if(_inAppPurchaseDataDao == null) {
          _inAppPurchaseDataDao = new InAppPurchaseDataDao_Impl(this);
        }
        return _inAppPurchaseDataDao;
      }
    }
  }

  // Uses the same double-checked creation. Callers reach it through
  // PrivateDatabase.profileSettingsDao.
  @Override
  public ProfileSettingsDao profileSettingsDao() {
    if (_profileSettingsDao != null) {
      return _profileSettingsDao;
    } else {
      synchronized(this) {
        if(_profileSettingsDao == null) {
          _profileSettingsDao = new ProfileSettingsDao_Impl(this);
        }
        return _profileSettingsDao;
      }
    }
  }

  // Uses the same lazy, lock-guarded creation as the other accessors.
  @Override
  public SkuDetailsDao skuDetailsDao() {
    if (_skuDetailsDao != null) {
      return _skuDetailsDao;
    } else {
      synchronized(this) {
        if(_skuDetailsDao == null) {
          _skuDetailsDao = new SkuDetailsDao_Impl(this);
        }
        return _skuDetailsDao;
      }
    }
  }

  // Backs PrivateDatabase.profileDao and stores its DAO in _profile. Like the others, it creates
  // the DAO once under the database lock.
  @Override
  public Profile.Dao profileDao() {
    if (_profile != null) {
      return _profile;
    } else {
      synchronized(this) {
        if(_profile == null) {
          _profile = new ProfileDao_PrivateDatabase_Impl(this);
        }
        return _profile;
      }
    }
  }
}
