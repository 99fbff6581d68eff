/*
 * Data access for AdsPlacement rows, each holding a name, an integer count, an integer enable flag
 * and a subList stored as text. Converters turns the list into a string on write and back into a
 * list on read, so the subList column holds whatever form fromArrayList produces. Writes run
 * inside Room transactions. getCount reads a name's count whatever its enable value, while getData
 * returns a row only when enable equals 1.
 */
package com.dornenix.enjoyvpnapp.database.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.dornenix.enjoyvpnapp.database.AdsPlacement;
import com.dornenix.enjoyvpnapp.database.Converters;

import java.util.Collections;
import java.util.List;

@SuppressWarnings("unchecked")
public final class AdsPlacementDao_Impl implements AdsPlacementDao {
  private final RoomDatabase __db;

  /**
   * INSERT OR REPLACE, so a row that conflicts with an existing key replaces it, count and subList
   * included.
   */
  private final EntityInsertionAdapter<AdsPlacement> __insertionAdapterOfAdsPlacement;

  /**
   * Rows are matched by name, bound again at position 5; a name with no row leaves the table
   * unchanged.
   */
  private final EntityDeletionOrUpdateAdapter<AdsPlacement> __updateAdapterOfAdsPlacement;

  /**
   * The only delete here clears the whole table.
   */
  private final SharedSQLiteStatement __preparedStmtOfDelete;

  /**
   * One Converters instance is shared by both adapters and by getData.
   */
  private final Converters __converters = new Converters();

  public AdsPlacementDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfAdsPlacement = new EntityInsertionAdapter<AdsPlacement>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `AdsPlacement` (`name`,`count`,`enable`,`subList`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AdsPlacement value) {
        if (value.getName() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getName());
        }
        // count and enable come from ints and are bound as SQLite integers, so they are never
        // NULL.
        stmt.bindLong(2, value.getCount());
        stmt.bindLong(3, value.getEnable());
        // The list is converted before binding, and a null string from the converter is stored as
        // SQL NULL.
        final String _tmp = __converters.fromArrayList(value.getSubList());
        if (_tmp == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, _tmp);
        }
      }
    };
    this.__updateAdapterOfAdsPlacement = new EntityDeletionOrUpdateAdapter<AdsPlacement>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `AdsPlacement` SET `name` = ?,`count` = ?,`enable` = ?,`subList` = ? WHERE `name` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AdsPlacement value) {
        if (value.getName() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getName());
        }
        stmt.bindLong(2, value.getCount());
        stmt.bindLong(3, value.getEnable());
        // Same conversion as the insert adapter, so updated rows keep subList in the same text
        // form.
        final String _tmp = __converters.fromArrayList(value.getSubList());
        if (_tmp == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, _tmp);
        }
        // Position 5 is the WHERE value, so the row is located by the name the object holds.
        if (value.getName() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getName());
        }
      }
    };
    this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM AdsPlacement";
        return _query;
      }
    };
  }

  @Override
  public void insert(AdsPlacement adsPlacement) {
    // Fails fast when called within a suspending transaction, since this blocking call must not
    // mix with one.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfAdsPlacement.insert(adsPlacement);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(AdsPlacement adsPlacement) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfAdsPlacement.handle(adsPlacement);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete() {
    __db.assertNotSuspendingTransaction();
    // The pooled statement is released in finally, after the transaction ends, even if the delete
    // throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDelete.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDelete.release(_stmt);
    }
  }

  @Override
  public Integer getCount(String name) {
    // Unlike getData, this query has no enable filter, so it also returns the count of disabled
    // placements.
    final String _sql = "SELECT count FROM AdsPlacement where name=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (name == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, name);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Gives null when no row has this name, while a stored count of 0 gives 0, not null.
      final Integer _result;
      if (_cursor.moveToFirst()) {
        final Integer _tmp;
        if (_cursor.isNull(0)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(0);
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

  @Override
  public AdsPlacement getData(String name) {
    // The enable=1 filter means a row with enable 0 or 2 yields null, just as a missing row does.
    final String _sql = "SELECT * FROM AdsPlacement WHERE name=? and enable=1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (name == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, name);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfCount = CursorUtil.getColumnIndexOrThrow(_cursor, "count");
      final int _cursorIndexOfEnable = CursorUtil.getColumnIndexOrThrow(_cursor, "enable");
      final int _cursorIndexOfSubList = CursorUtil.getColumnIndexOrThrow(_cursor, "subList");
      final AdsPlacement _result;
      if (_cursor.moveToFirst()) {
        _result = new AdsPlacement();
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        _result.setName(_tmpName);
        final int _tmpCount;
        // count and enable are read without a null check, as writes always bind them from ints.
        _tmpCount = _cursor.getInt(_cursorIndexOfCount);
        _result.setCount(_tmpCount);
        final int _tmpEnable;
        _tmpEnable = _cursor.getInt(_cursorIndexOfEnable);
        _result.setEnable(_tmpEnable);
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfSubList)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfSubList);
        }
        // fromString receives null when the column is NULL, and what it returns for that is
        // decided by Converters.
        _result.setSubList(__converters.fromString(_tmp));
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed and the pooled query released even when reading throws.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Reports no converters for the database to supply; the Converters used here comes from this
   * class's own field.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
