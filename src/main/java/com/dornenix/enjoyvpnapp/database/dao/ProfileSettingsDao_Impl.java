/*
 * Persists server connection profiles in the ProfileSettings table through Room and rebuilds them
 * as ProfileSettings objects, one setter per column from id through encryptionMethod. The columns
 * cover an address, two ports, a password and an encryption method, plus display and ordering
 * fields. The constructor prepares three helpers on one shared RoomDatabase: an insert adapter
 * that aborts on key conflicts, an update adapter keyed on id, and a delete-all statement. insert,
 * update and delete each wrap their helper in a transaction. getData returns all profiles sorted
 * by position, and getProfileData returns the one profile whose id matches; both copy columns by
 * name into setters with the same null handling. All methods block and first check that they are
 * not inside a suspending transaction.
 */
package com.dornenix.enjoyvpnapp.database.dao;

import android.database.Cursor;
import androidx.annotation.NonNull;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import com.dornenix.enjoyvpnapp.database.ProfileSettings;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ProfileSettingsDao_Impl implements ProfileSettingsDao {
  // The insert adapter, the update adapter and the delete statement below all compile and run
  // their SQL against this database.
  private final RoomDatabase __db;

  // Writes one ProfileSettings per call, using the SQL and bindings defined in the constructor.
  private final EntityInsertionAdapter<ProfileSettings> __insertionAdapterOfProfileSettings;

  private final EntityDeletionOrUpdateAdapter<ProfileSettings> __updateAdapterOfProfileSettings;

  // The delete-all statement, reused across calls through acquire and release.
  private final SharedSQLiteStatement __preparedStmtOfDelete;

  public ProfileSettingsDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfProfileSettings = new EntityInsertionAdapter<ProfileSettings>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // OR ABORT makes a duplicate key fail with a constraint exception instead of overwriting
        // the row, so re-saving an existing profile has to go through update. `default` is
        // backquoted because DEFAULT is an SQL keyword, and the quoting must stay if this column
        // list is edited.
        return "INSERT OR ABORT INTO `ProfileSettings` (`id`,`position`,`free`,`countryFlag`,`title`,`enable`,`default`,`serverIp`,`serverPortNumber`,`localPortNumber`,`vpnPassword`,`encryptionMethod`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          final ProfileSettings entity) {
        // Placeholder numbers follow the column list: 1 is id, 2 is position and so on up to 12
        // for encryptionMethod. Reordering either side shifts values into the wrong columns. Null
        // strings are bound as SQL NULL.
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getId());
        }
        // position, free, enable and default are bound as longs with no null check.
        statement.bindLong(2, entity.getPosition());
        statement.bindLong(3, entity.getFree());
        if (entity.getCountryFlag() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getCountryFlag());
        }
        if (entity.getTitle() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getTitle());
        }
        statement.bindLong(6, entity.getEnable());
        statement.bindLong(7, entity.getDefault());
        if (entity.getServerIp() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getServerIp());
        }
        if (entity.getServerPortNumber() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, entity.getServerPortNumber());
        }
        if (entity.getLocalPortNumber() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, entity.getLocalPortNumber());
        }
        if (entity.getVpnPassword() == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, entity.getVpnPassword());
        }
        if (entity.getEncryptionMethod() == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, entity.getEncryptionMethod());
        }
      }
    };
    this.__updateAdapterOfProfileSettings = new EntityDeletionOrUpdateAdapter<ProfileSettings>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // The query has 13 placeholders: the 12 SET values in column order, then the WHERE id at
        // position 13.
        return "UPDATE OR ABORT `ProfileSettings` SET `id` = ?,`position` = ?,`free` = ?,`countryFlag` = ?,`title` = ?,`enable` = ?,`default` = ?,`serverIp` = ?,`serverPortNumber` = ?,`localPortNumber` = ?,`vpnPassword` = ?,`encryptionMethod` = ? WHERE `id` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          final ProfileSettings entity) {
        // Placeholders 1 to 12 are bound exactly as in the insert adapter.
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getId());
        }
        statement.bindLong(2, entity.getPosition());
        statement.bindLong(3, entity.getFree());
        if (entity.getCountryFlag() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getCountryFlag());
        }
        if (entity.getTitle() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getTitle());
        }
        statement.bindLong(6, entity.getEnable());
        statement.bindLong(7, entity.getDefault());
        if (entity.getServerIp() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getServerIp());
        }
        if (entity.getServerPortNumber() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, entity.getServerPortNumber());
        }
        if (entity.getLocalPortNumber() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, entity.getLocalPortNumber());
        }
        if (entity.getVpnPassword() == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, entity.getVpnPassword());
        }
        if (entity.getEncryptionMethod() == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, entity.getEncryptionMethod());
        }
        // Placeholder 13 reuses getId, so the WHERE targets the row with the entity's own id and
        // the SET leaves id unchanged. An entity whose id is null or not stored updates nothing.
        if (entity.getId() == null) {
          statement.bindNull(13);
        } else {
          statement.bindString(13, entity.getId());
        }
      }
    };
    this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // One statement removes every profile.
        final String _query = "DELETE FROM ProfileSettings";
        return _query;
      }
    };
  }

  @Override
  public void insert(final ProfileSettings profile) {
    // The insert runs in its own transaction. A constraint failure from OR ABORT throws out of
    // insert, and endTransaction then rolls the transaction back.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfProfileSettings.insert(profile);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final ProfileSettings profile) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The affected-row count from handle is discarded, so callers cannot tell an update that
      // matched nothing from one that changed a row.
      __updateAdapterOfProfileSettings.handle(profile);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete() {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired outside the transaction and released in the outer finally. It goes
    // back for reuse whether or not the delete commits.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDelete.acquire();
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDelete.release(_stmt);
    }
  }

  @Override
  public List<ProfileSettings> getData() {
    // ORDER BY position returns profiles in ascending position; rows with equal positions come
    // back in no fixed order.
    final String _sql = "SELECT * FROM ProfileSettings ORDER BY position";
    // A pooled query with no bind arguments. It is returned by release in the finally, after the
    // cursor is closed.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // All twelve indices are resolved once before the loop, so there is no name lookup per row.
      // getColumnIndexOrThrow throws at once if the schema lacks a column.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "position");
      final int _cursorIndexOfFree = CursorUtil.getColumnIndexOrThrow(_cursor, "free");
      final int _cursorIndexOfCountryFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "countryFlag");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfEnable = CursorUtil.getColumnIndexOrThrow(_cursor, "enable");
      final int _cursorIndexOfDefault = CursorUtil.getColumnIndexOrThrow(_cursor, "default");
      final int _cursorIndexOfServerIp = CursorUtil.getColumnIndexOrThrow(_cursor, "serverIp");
      final int _cursorIndexOfServerPortNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "serverPortNumber");
      final int _cursorIndexOfLocalPortNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "localPortNumber");
      final int _cursorIndexOfVpnPassword = CursorUtil.getColumnIndexOrThrow(_cursor, "vpnPassword");
      final int _cursorIndexOfEncryptionMethod = CursorUtil.getColumnIndexOrThrow(_cursor, "encryptionMethod");
      final List<ProfileSettings> _result = new ArrayList<ProfileSettings>(_cursor.getCount());
      // moveToNext starts before the first row, so an empty table skips the loop and gives an
      // empty list, not null.
      while (_cursor.moveToNext()) {
        final ProfileSettings _item;
        _item = new ProfileSettings();
        // Text columns are checked with isNull, so a stored NULL becomes a null field.
        final String _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        _item.setId(_tmpId);
        // Integer columns are copied with getInt and have no NULL check.
        final int _tmpPosition;
        _tmpPosition = _cursor.getInt(_cursorIndexOfPosition);
        _item.setPosition(_tmpPosition);
        final int _tmpFree;
        _tmpFree = _cursor.getInt(_cursorIndexOfFree);
        _item.setFree(_tmpFree);
        final String _tmpCountryFlag;
        if (_cursor.isNull(_cursorIndexOfCountryFlag)) {
          _tmpCountryFlag = null;
        } else {
          _tmpCountryFlag = _cursor.getString(_cursorIndexOfCountryFlag);
        }
        _item.setCountryFlag(_tmpCountryFlag);
        final String _tmpTitle;
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _tmpTitle = null;
        } else {
          _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        }
        _item.setTitle(_tmpTitle);
        final int _tmpEnable;
        _tmpEnable = _cursor.getInt(_cursorIndexOfEnable);
        _item.setEnable(_tmpEnable);
        final int _tmpDefault;
        _tmpDefault = _cursor.getInt(_cursorIndexOfDefault);
        _item.setDefault(_tmpDefault);
        final String _tmpServerIp;
        if (_cursor.isNull(_cursorIndexOfServerIp)) {
          _tmpServerIp = null;
        } else {
          _tmpServerIp = _cursor.getString(_cursorIndexOfServerIp);
        }
        _item.setServerIp(_tmpServerIp);
        final String _tmpServerPortNumber;
        if (_cursor.isNull(_cursorIndexOfServerPortNumber)) {
          _tmpServerPortNumber = null;
        } else {
          _tmpServerPortNumber = _cursor.getString(_cursorIndexOfServerPortNumber);
        }
        _item.setServerPortNumber(_tmpServerPortNumber);
        final String _tmpLocalPortNumber;
        if (_cursor.isNull(_cursorIndexOfLocalPortNumber)) {
          _tmpLocalPortNumber = null;
        } else {
          _tmpLocalPortNumber = _cursor.getString(_cursorIndexOfLocalPortNumber);
        }
        _item.setLocalPortNumber(_tmpLocalPortNumber);
        final String _tmpVpnPassword;
        if (_cursor.isNull(_cursorIndexOfVpnPassword)) {
          _tmpVpnPassword = null;
        } else {
          _tmpVpnPassword = _cursor.getString(_cursorIndexOfVpnPassword);
        }
        _item.setVpnPassword(_tmpVpnPassword);
        final String _tmpEncryptionMethod;
        if (_cursor.isNull(_cursorIndexOfEncryptionMethod)) {
          _tmpEncryptionMethod = null;
        } else {
          _tmpEncryptionMethod = _cursor.getString(_cursorIndexOfEncryptionMethod);
        }
        _item.setEncryptionMethod(_tmpEncryptionMethod);
        // Each row yields its own new ProfileSettings object.
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public ProfileSettings getProfileData(final String sku) {
    // id is compared with the sku argument. SELECT * returns the same columns as getData, so the
    // mapping below repeats that one.
    final String _sql = "SELECT * FROM ProfileSettings WHERE id=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null sku binds NULL, and id=NULL is never true in SQL, so no row comes back and the method
    // returns null.
    if (sku == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, sku);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "position");
      final int _cursorIndexOfFree = CursorUtil.getColumnIndexOrThrow(_cursor, "free");
      final int _cursorIndexOfCountryFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "countryFlag");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfEnable = CursorUtil.getColumnIndexOrThrow(_cursor, "enable");
      final int _cursorIndexOfDefault = CursorUtil.getColumnIndexOrThrow(_cursor, "default");
      final int _cursorIndexOfServerIp = CursorUtil.getColumnIndexOrThrow(_cursor, "serverIp");
      final int _cursorIndexOfServerPortNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "serverPortNumber");
      final int _cursorIndexOfLocalPortNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "localPortNumber");
      final int _cursorIndexOfVpnPassword = CursorUtil.getColumnIndexOrThrow(_cursor, "vpnPassword");
      final int _cursorIndexOfEncryptionMethod = CursorUtil.getColumnIndexOrThrow(_cursor, "encryptionMethod");
      final ProfileSettings _result;
      // Only the first row is mapped and any further matches are ignored. Example: with profiles
      // "us" and "de" stored, getProfileData("de") builds one object from the "de" row, while
      // getProfileData("fr") returns null.
      if (_cursor.moveToFirst()) {
        _result = new ProfileSettings();
        final String _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        _result.setId(_tmpId);
        final int _tmpPosition;
        _tmpPosition = _cursor.getInt(_cursorIndexOfPosition);
        _result.setPosition(_tmpPosition);
        final int _tmpFree;
        _tmpFree = _cursor.getInt(_cursorIndexOfFree);
        _result.setFree(_tmpFree);
        final String _tmpCountryFlag;
        if (_cursor.isNull(_cursorIndexOfCountryFlag)) {
          _tmpCountryFlag = null;
        } else {
          _tmpCountryFlag = _cursor.getString(_cursorIndexOfCountryFlag);
        }
        _result.setCountryFlag(_tmpCountryFlag);
        final String _tmpTitle;
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _tmpTitle = null;
        } else {
          _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        }
        _result.setTitle(_tmpTitle);
        final int _tmpEnable;
        _tmpEnable = _cursor.getInt(_cursorIndexOfEnable);
        _result.setEnable(_tmpEnable);
        final int _tmpDefault;
        _tmpDefault = _cursor.getInt(_cursorIndexOfDefault);
        _result.setDefault(_tmpDefault);
        final String _tmpServerIp;
        if (_cursor.isNull(_cursorIndexOfServerIp)) {
          _tmpServerIp = null;
        } else {
          _tmpServerIp = _cursor.getString(_cursorIndexOfServerIp);
        }
        _result.setServerIp(_tmpServerIp);
        final String _tmpServerPortNumber;
        if (_cursor.isNull(_cursorIndexOfServerPortNumber)) {
          _tmpServerPortNumber = null;
        } else {
          _tmpServerPortNumber = _cursor.getString(_cursorIndexOfServerPortNumber);
        }
        _result.setServerPortNumber(_tmpServerPortNumber);
        final String _tmpLocalPortNumber;
        if (_cursor.isNull(_cursorIndexOfLocalPortNumber)) {
          _tmpLocalPortNumber = null;
        } else {
          _tmpLocalPortNumber = _cursor.getString(_cursorIndexOfLocalPortNumber);
        }
        _result.setLocalPortNumber(_tmpLocalPortNumber);
        final String _tmpVpnPassword;
        if (_cursor.isNull(_cursorIndexOfVpnPassword)) {
          _tmpVpnPassword = null;
        } else {
          _tmpVpnPassword = _cursor.getString(_cursorIndexOfVpnPassword);
        }
        _result.setVpnPassword(_tmpVpnPassword);
        final String _tmpEncryptionMethod;
        if (_cursor.isNull(_cursorIndexOfEncryptionMethod)) {
          _tmpEncryptionMethod = null;
        } else {
          _tmpEncryptionMethod = _cursor.getString(_cursorIndexOfEncryptionMethod);
        }
        _result.setEncryptionMethod(_tmpEncryptionMethod);
      } else {
        // null here means that no row has the given id.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // The list is empty because every column is a String or an int, so no type converters are
  // needed.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
