/*
 * Carries out KeyValuePair.Dao against SQLite through Room. put writes a row with INSERT OR
 * REPLACE inside a transaction, and delete runs one prepared DELETE shared between calls. get runs
 * a SELECT and builds at most one KeyValuePair from the first row. Each method first asserts it is
 * not inside a suspending transaction and releases its statement or cursor in finally.
 */
package com.dornenix.enjoyvpnapp.database;

import android.database.Cursor;
import androidx.annotation.NonNull;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class KeyValuePairDao_PublicDatabase_Impl implements KeyValuePair.Dao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<KeyValuePair> __insertionAdapterOfKeyValuePair;

  private final SharedSQLiteStatement __preparedStmtOfDelete;

  public KeyValuePairDao_PublicDatabase_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    // The adapter binds a KeyValuePair to the three placeholders in column order: key, valueType,
    // value.
    this.__insertionAdapterOfKeyValuePair = new EntityInsertionAdapter<KeyValuePair>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `KeyValuePair` (`key`,`valueType`,`value`) VALUES (?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          final KeyValuePair entity) {
        // A null key or value is bound as SQL NULL.
        if (entity.getKey() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getKey());
        }
        statement.bindLong(2, entity.getValueType());
        if (entity.getValue() == null) {
          statement.bindNull(3);
        } else {
          statement.bindBlob(3, entity.getValue());
        }
      }
    };
    // SharedSQLiteStatement compiles the DELETE once and lends it out. acquire and release in
    // delete must pair so the next call can reuse it.
    this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM `KeyValuePair` WHERE `key` = ?";
        return _query;
      }
    };
  }

  @Override
  public long put(final KeyValuePair value) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // With REPLACE, an existing key's row is deleted and the new one inserted. The returned id
      // is the rowid of the row just written.
      final long _result = __insertionAdapterOfKeyValuePair.insertAndReturnId(value);
      // Without setTransactionSuccessful, endTransaction rolls the insert back.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int delete(final String key) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDelete.acquire();
    int _argIndex = 1;
    if (key == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, key);
    }
    try {
      __db.beginTransaction();
      try {
        // Returns the number of rows deleted: 1 for a stored key and 0 otherwise, since key is the
        // primary key.
        final int _result = _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDelete.release(_stmt);
    }
  }

  @Override
  public KeyValuePair get(final String key) {
    final String _sql = "SELECT * FROM `KeyValuePair` WHERE `key` = ?";
    // The query comes from Room's pool with one argument slot and goes back in finally.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (key == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, key);
    }
    __db.assertNotSuspendingTransaction();
    // false reads the cursor directly instead of copying it into memory first.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // getColumnIndexOrThrow throws if the result lacks a column, instead of reading from a wrong
      // index.
      final int _cursorIndexOfKey = CursorUtil.getColumnIndexOrThrow(_cursor, "key");
      final int _cursorIndexOfValueType = CursorUtil.getColumnIndexOrThrow(_cursor, "valueType");
      final int _cursorIndexOfValue = CursorUtil.getColumnIndexOrThrow(_cursor, "value");
      final KeyValuePair _result;
      // Only the first row is read; key is the primary key, so there is at most one. No row gives
      // null.
      if (_cursor.moveToFirst()) {
        _result = new KeyValuePair();
        final String _tmpKey;
        if (_cursor.isNull(_cursorIndexOfKey)) {
          _tmpKey = null;
        } else {
          _tmpKey = _cursor.getString(_cursorIndexOfKey);
        }
        _result.setKey(_tmpKey);
        final int _tmpValueType;
        _tmpValueType = _cursor.getInt(_cursorIndexOfValueType);
        _result.setValueType(_tmpValueType);
        final byte[] _tmpValue;
        if (_cursor.isNull(_cursorIndexOfValue)) {
          _tmpValue = null;
        } else {
          _tmpValue = _cursor.getBlob(_cursorIndexOfValue);
        }
        _result.setValue(_tmpValue);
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
