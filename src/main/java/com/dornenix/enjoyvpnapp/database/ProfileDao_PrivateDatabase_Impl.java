/*
 * Stores and reads Profile rows on the given RoomDatabase. The constructor builds two reusable
 * adapters: one inserts every column, and one rewrites every column of the row whose id matches
 * the profile's id. create and update each run one adapter inside a transaction of their own,
 * returning the new row id or the number of changed rows. Each query method borrows a pooled
 * RoomSQLiteQuery, binds its argument, reads at most the first cursor row, then closes the cursor
 * and releases the query in a finally block. Booleans travel as 0 or 1, the subscription enum as
 * an int through one shared Converters object, and unset strings and udpFallback as SQL NULL.
 */
package com.dornenix.enjoyvpnapp.database;

import android.database.Cursor;
import androidx.annotation.NonNull;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ProfileDao_PrivateDatabase_Impl implements Profile.Dao {
  // Every query and transaction below goes through this database, and each method here runs
  // synchronously on the calling thread.
  private final RoomDatabase __db;

  // Built once in the constructor and reused by every create call; its SQL comes from createQuery
  // and its values from bind.
  private final EntityInsertionAdapter<Profile> __insertionAdapterOfProfile;

  // One converter instance serves both adapters and get for the subscription column, so writes and
  // reads map the enum the same way.
  private final Converters __converters = new Converters();

  // Built once and reused by every update call; it rewrites a whole row chosen by id.
  private final EntityDeletionOrUpdateAdapter<Profile> __updateAdapterOfProfile;

  public ProfileDao_PrivateDatabase_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfProfile = new EntityInsertionAdapter<Profile>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL, so SQLite assigns the next rowid: a new Profile
        // keeps its default id 0 and, in an empty table, becomes row 1, while a nonzero id is
        // stored as given. OR ABORT makes an id that already exists fail the statement with a
        // constraint error instead of overwriting the row.
        return "INSERT OR ABORT INTO `Profile` (`id`,`idServer`,`name`,`host`,`remotePort`,`password`,`method`,`route`,`remoteDns`,`proxyApps`,`bypass`,`udpdns`,`ipv6`,`metered`,`individual`,`plugin`,`udpFallback`,`subscription`,`tx`,`rx`,`dirty`,`userOrder`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement, final Profile entity) {
        // Placeholders are numbered from 1 in the column order of the INSERT text above, and
        // position 1 is the id that nullif examines. A column added to that list needs a bind at
        // the same position here and in the update adapter.
        statement.bindLong(1, entity.getId());
        // Each string column binds NULL when the getter yields null, and the text otherwise.
        if (entity.getIdServer() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getIdServer());
        }
        if (entity.getName() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getName());
        }
        if (entity.getHost() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getHost());
        }
        statement.bindLong(5, entity.getRemotePort());
        if (entity.getPassword() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getPassword());
        }
        if (entity.getMethod() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getMethod());
        }
        if (entity.getRoute() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getRoute());
        }
        if (entity.getRemoteDns() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, entity.getRemoteDns());
        }
        // SQLite has no boolean type, so true is written as 1 and false as 0; get reads them back
        // with != 0.
        final int _tmp = entity.getProxyApps() ? 1 : 0;
        statement.bindLong(10, _tmp);
        final int _tmp_1 = entity.getBypass() ? 1 : 0;
        statement.bindLong(11, _tmp_1);
        final int _tmp_2 = entity.getUdpdns() ? 1 : 0;
        statement.bindLong(12, _tmp_2);
        final int _tmp_3 = entity.getIpv6() ? 1 : 0;
        statement.bindLong(13, _tmp_3);
        final int _tmp_4 = entity.getMetered() ? 1 : 0;
        statement.bindLong(14, _tmp_4);
        if (entity.getIndividual() == null) {
          statement.bindNull(15);
        } else {
          statement.bindString(15, entity.getIndividual());
        }
        if (entity.getPlugin() == null) {
          statement.bindNull(16);
        } else {
          statement.bindString(16, entity.getPlugin());
        }
        // udpFallback is nullable, so it is written as NULL when unset and as an integer
        // otherwise.
        if (entity.getUdpFallback() == null) {
          statement.bindNull(17);
        } else {
          statement.bindLong(17, entity.getUdpFallback());
        }
        // The enum is stored as the int that Converters.fromStatus returns for it; get turns it
        // back with toStatus.
        final int _tmp_5 = __converters.fromStatus(entity.getSubscription());
        statement.bindLong(18, _tmp_5);
        statement.bindLong(19, entity.getTx());
        statement.bindLong(20, entity.getRx());
        final int _tmp_6 = entity.getDirty() ? 1 : 0;
        statement.bindLong(21, _tmp_6);
        statement.bindLong(22, entity.getUserOrder());
      }
    };
    this.__updateAdapterOfProfile = new EntityDeletionOrUpdateAdapter<Profile>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // Every column is rewritten, id included, and the WHERE clause picks the row by the
        // profile's current id. A profile whose id matches no row changes nothing, and OR ABORT
        // fails the statement on a constraint conflict.
        return "UPDATE OR ABORT `Profile` SET `id` = ?,`idServer` = ?,`name` = ?,`host` = ?,`remotePort` = ?,`password` = ?,`method` = ?,`route` = ?,`remoteDns` = ?,`proxyApps` = ?,`bypass` = ?,`udpdns` = ?,`ipv6` = ?,`metered` = ?,`individual` = ?,`plugin` = ?,`udpFallback` = ?,`subscription` = ?,`tx` = ?,`rx` = ?,`dirty` = ?,`userOrder` = ? WHERE `id` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement, final Profile entity) {
        // Positions 1 to 22 follow the SET list and bind exactly as the insert adapter does.
        statement.bindLong(1, entity.getId());
        if (entity.getIdServer() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getIdServer());
        }
        if (entity.getName() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getName());
        }
        if (entity.getHost() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getHost());
        }
        statement.bindLong(5, entity.getRemotePort());
        if (entity.getPassword() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getPassword());
        }
        if (entity.getMethod() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getMethod());
        }
        if (entity.getRoute() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getRoute());
        }
        if (entity.getRemoteDns() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, entity.getRemoteDns());
        }
        final int _tmp = entity.getProxyApps() ? 1 : 0;
        statement.bindLong(10, _tmp);
        final int _tmp_1 = entity.getBypass() ? 1 : 0;
        statement.bindLong(11, _tmp_1);
        final int _tmp_2 = entity.getUdpdns() ? 1 : 0;
        statement.bindLong(12, _tmp_2);
        final int _tmp_3 = entity.getIpv6() ? 1 : 0;
        statement.bindLong(13, _tmp_3);
        final int _tmp_4 = entity.getMetered() ? 1 : 0;
        statement.bindLong(14, _tmp_4);
        if (entity.getIndividual() == null) {
          statement.bindNull(15);
        } else {
          statement.bindString(15, entity.getIndividual());
        }
        if (entity.getPlugin() == null) {
          statement.bindNull(16);
        } else {
          statement.bindString(16, entity.getPlugin());
        }
        if (entity.getUdpFallback() == null) {
          statement.bindNull(17);
        } else {
          statement.bindLong(17, entity.getUdpFallback());
        }
        final int _tmp_5 = __converters.fromStatus(entity.getSubscription());
        statement.bindLong(18, _tmp_5);
        statement.bindLong(19, entity.getTx());
        statement.bindLong(20, entity.getRx());
        final int _tmp_6 = entity.getDirty() ? 1 : 0;
        statement.bindLong(21, _tmp_6);
        statement.bindLong(22, entity.getUserOrder());
        // Position 23 fills the WHERE clause from the same getter as position 1, so the SET leaves
        // the row's id unchanged.
        statement.bindLong(23, entity.getId());
      }
    };
  }

  @Override
  public long create(final Profile profile) {
    // Room's check that this blocking call is not made from inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    // If insertAndReturnId throws, setTransactionSuccessful is skipped and endTransaction in the
    // finally block rolls the transaction back, so the exception reaches the caller with nothing
    // written.
    __db.beginTransaction();
    try {
      // The result is the rowid SQLite stored, which for a profile with id 0 is the id that nullif
      // let SQLite pick.
      final long _result = __insertionAdapterOfProfile.insertAndReturnId(profile);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int update(final Profile profile) {
    __db.assertNotSuspendingTransaction();
    int _total = 0;
    __db.beginTransaction();
    try {
      // handle returns the number of rows the UPDATE changed: 1 when a row has that id, and 0 when
      // none does.
      _total += __updateAdapterOfProfile.handle(profile);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Profile get(final long id) {
    final String _sql = "SELECT * FROM `Profile` WHERE `id` = ?";
    // Borrows a pooled query object with one argument slot; the finally block releases it back to
    // the pool.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    // The cursor is closed in the finally block whether mapping the row succeeds or throws.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Indices are looked up by name, so the column order that SELECT * returns does not matter;
      // a missing column throws IllegalArgumentException.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfIdServer = CursorUtil.getColumnIndexOrThrow(_cursor, "idServer");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfHost = CursorUtil.getColumnIndexOrThrow(_cursor, "host");
      final int _cursorIndexOfRemotePort = CursorUtil.getColumnIndexOrThrow(_cursor, "remotePort");
      final int _cursorIndexOfPassword = CursorUtil.getColumnIndexOrThrow(_cursor, "password");
      final int _cursorIndexOfMethod = CursorUtil.getColumnIndexOrThrow(_cursor, "method");
      final int _cursorIndexOfRoute = CursorUtil.getColumnIndexOrThrow(_cursor, "route");
      final int _cursorIndexOfRemoteDns = CursorUtil.getColumnIndexOrThrow(_cursor, "remoteDns");
      final int _cursorIndexOfProxyApps = CursorUtil.getColumnIndexOrThrow(_cursor, "proxyApps");
      final int _cursorIndexOfBypass = CursorUtil.getColumnIndexOrThrow(_cursor, "bypass");
      final int _cursorIndexOfUdpdns = CursorUtil.getColumnIndexOrThrow(_cursor, "udpdns");
      final int _cursorIndexOfIpv6 = CursorUtil.getColumnIndexOrThrow(_cursor, "ipv6");
      final int _cursorIndexOfMetered = CursorUtil.getColumnIndexOrThrow(_cursor, "metered");
      final int _cursorIndexOfIndividual = CursorUtil.getColumnIndexOrThrow(_cursor, "individual");
      final int _cursorIndexOfPlugin = CursorUtil.getColumnIndexOrThrow(_cursor, "plugin");
      final int _cursorIndexOfUdpFallback = CursorUtil.getColumnIndexOrThrow(_cursor, "udpFallback");
      final int _cursorIndexOfSubscription = CursorUtil.getColumnIndexOrThrow(_cursor, "subscription");
      final int _cursorIndexOfTx = CursorUtil.getColumnIndexOrThrow(_cursor, "tx");
      final int _cursorIndexOfRx = CursorUtil.getColumnIndexOrThrow(_cursor, "rx");
      final int _cursorIndexOfDirty = CursorUtil.getColumnIndexOrThrow(_cursor, "dirty");
      final int _cursorIndexOfUserOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "userOrder");
      final Profile _result;
      // id is the primary key, so at most one row matches; when none does, the method returns
      // null.
      if (_cursor.moveToFirst()) {
        _result = new Profile();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _result.setId(_tmpId);
        final String _tmpIdServer;
        // A SQL NULL in a string column becomes a null field value, and text is copied as read.
        if (_cursor.isNull(_cursorIndexOfIdServer)) {
          _tmpIdServer = null;
        } else {
          _tmpIdServer = _cursor.getString(_cursorIndexOfIdServer);
        }
        _result.setIdServer(_tmpIdServer);
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        _result.setName(_tmpName);
        final String _tmpHost;
        if (_cursor.isNull(_cursorIndexOfHost)) {
          _tmpHost = null;
        } else {
          _tmpHost = _cursor.getString(_cursorIndexOfHost);
        }
        _result.setHost(_tmpHost);
        final int _tmpRemotePort;
        _tmpRemotePort = _cursor.getInt(_cursorIndexOfRemotePort);
        _result.setRemotePort(_tmpRemotePort);
        final String _tmpPassword;
        if (_cursor.isNull(_cursorIndexOfPassword)) {
          _tmpPassword = null;
        } else {
          _tmpPassword = _cursor.getString(_cursorIndexOfPassword);
        }
        _result.setPassword(_tmpPassword);
        final String _tmpMethod;
        if (_cursor.isNull(_cursorIndexOfMethod)) {
          _tmpMethod = null;
        } else {
          _tmpMethod = _cursor.getString(_cursorIndexOfMethod);
        }
        _result.setMethod(_tmpMethod);
        final String _tmpRoute;
        if (_cursor.isNull(_cursorIndexOfRoute)) {
          _tmpRoute = null;
        } else {
          _tmpRoute = _cursor.getString(_cursorIndexOfRoute);
        }
        _result.setRoute(_tmpRoute);
        final String _tmpRemoteDns;
        if (_cursor.isNull(_cursorIndexOfRemoteDns)) {
          _tmpRemoteDns = null;
        } else {
          _tmpRemoteDns = _cursor.getString(_cursorIndexOfRemoteDns);
        }
        _result.setRemoteDns(_tmpRemoteDns);
        final boolean _tmpProxyApps;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfProxyApps);
        // Any nonzero stored value reads as true, not only 1.
        _tmpProxyApps = _tmp != 0;
        _result.setProxyApps(_tmpProxyApps);
        final boolean _tmpBypass;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfBypass);
        _tmpBypass = _tmp_1 != 0;
        _result.setBypass(_tmpBypass);
        final boolean _tmpUdpdns;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfUdpdns);
        _tmpUdpdns = _tmp_2 != 0;
        _result.setUdpdns(_tmpUdpdns);
        final boolean _tmpIpv6;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfIpv6);
        _tmpIpv6 = _tmp_3 != 0;
        _result.setIpv6(_tmpIpv6);
        final boolean _tmpMetered;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfMetered);
        _tmpMetered = _tmp_4 != 0;
        _result.setMetered(_tmpMetered);
        final String _tmpIndividual;
        if (_cursor.isNull(_cursorIndexOfIndividual)) {
          _tmpIndividual = null;
        } else {
          _tmpIndividual = _cursor.getString(_cursorIndexOfIndividual);
        }
        _result.setIndividual(_tmpIndividual);
        final String _tmpPlugin;
        if (_cursor.isNull(_cursorIndexOfPlugin)) {
          _tmpPlugin = null;
        } else {
          _tmpPlugin = _cursor.getString(_cursorIndexOfPlugin);
        }
        _result.setPlugin(_tmpPlugin);
        final Long _tmpUdpFallback;
        // NULL stays null rather than becoming 0, so an unset value stays distinct from a stored
        // 0.
        if (_cursor.isNull(_cursorIndexOfUdpFallback)) {
          _tmpUdpFallback = null;
        } else {
          _tmpUdpFallback = _cursor.getLong(_cursorIndexOfUdpFallback);
        }
        _result.setUdpFallback(_tmpUdpFallback);
        final Profile.SubscriptionStatus _tmpSubscription;
        final int _tmp_5;
        _tmp_5 = _cursor.getInt(_cursorIndexOfSubscription);
        // Converters.toStatus turns the stored int back into the enum that fromStatus wrote.
        _tmpSubscription = __converters.toStatus(_tmp_5);
        _result.setSubscription(_tmpSubscription);
        final long _tmpTx;
        _tmpTx = _cursor.getLong(_cursorIndexOfTx);
        _result.setTx(_tmpTx);
        final long _tmpRx;
        _tmpRx = _cursor.getLong(_cursorIndexOfRx);
        _result.setRx(_tmpRx);
        final boolean _tmpDirty;
        final int _tmp_6;
        _tmp_6 = _cursor.getInt(_cursorIndexOfDirty);
        _tmpDirty = _tmp_6 != 0;
        _result.setDirty(_tmpDirty);
        final long _tmpUserOrder;
        _tmpUserOrder = _cursor.getLong(_cursorIndexOfUserOrder);
        _result.setUserOrder(_tmpUserOrder);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed before the query goes back to the pool, in the same order as in every
      // query method here.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public String getServerId(final String idServer) {
    final String _sql = "SELECT `idServer` FROM `Profile` WHERE `idServer` = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null argument binds NULL, and idServer = NULL is never true in SQL, so the query finds no
    // row and the method returns null.
    if (idServer == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, idServer);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final String _result;
      // The selected value equals the argument, so the result is the argument when some profile
      // has that idServer and null when none does, which makes this an existence test.
      if (_cursor.moveToFirst()) {
        if (_cursor.isNull(0)) {
          _result = null;
        } else {
          _result = _cursor.getString(0);
        }
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Long getSelectedServerId(final String idServer) {
    // If several profiles share the idServer, the id of whichever row the cursor yields first is
    // returned; the query gives no order.
    final String _sql = "SELECT `id` FROM `Profile` WHERE `idServer` = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (idServer == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, idServer);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final Long _result;
      if (_cursor.moveToFirst()) {
        if (_cursor.isNull(0)) {
          _result = null;
        } else {
          // The row's id comes back boxed, so null here means only that no row matched or the
          // value was NULL.
          _result = _cursor.getLong(0);
        }
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Long nextOrder() {
    // MAX over an empty table is NULL, and NULL + 1 stays NULL, so an empty table gives null. Rows
    // with userOrder 0, 3 and 7 give 8.
    final String _sql = "SELECT MAX(`userOrder`) + 1 FROM `Profile`";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final Long _result;
      if (_cursor.moveToFirst()) {
        final Long _tmp;
        // The aggregate yields one row even for an empty table, and its NULL arrives here as null
        // rather than 0.
        if (_cursor.isNull(0)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getLong(0);
        }
        _result = _tmp;
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
