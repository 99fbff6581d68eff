/*
 * Data access for the AdsCounts table, which maps a name to an integer count. The constructor
 * builds the insert and update adapters and two reusable delete statements once, and every call
 * reuses them. Each write runs in its own Room transaction on the shared database, and getData
 * reads one count by name, returning null when no row matches.
 */
package com.dornenix.enjoyvpnapp.database.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.dornenix.enjoyvpnapp.database.AdsCounts;

import java.util.Collections;
import java.util.List;

@SuppressWarnings("unchecked")
public final class AdsCountsDao_Impl implements AdsCountsDao {
  private final RoomDatabase __db;

  /**
   * INSERT OR REPLACE, so inserting a name that already has a row overwrites its count instead of
   * failing.
   */
  private final EntityInsertionAdapter<AdsCounts> __insertionAdapterOfAdsCounts;

  /**
   * Rows are matched by name, bound a second time at position 3; an object whose name has no row
   * changes nothing.
   */
  private final EntityDeletionOrUpdateAdapter<AdsCounts> __updateAdapterOfAdsCounts;

  /**
   * Deletes the rows with one name; __preparedStmtOfDelete_1 below deletes every row.
   */
  private final SharedSQLiteStatement __preparedStmtOfDelete;

  private final SharedSQLiteStatement __preparedStmtOfDelete_1;

  public AdsCountsDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfAdsCounts = new EntityInsertionAdapter<AdsCounts>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `AdsCounts` (`name`,`count`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AdsCounts value) {
        // A null name is bound as SQL NULL.
        if (value.getName() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getName());
        }
        stmt.bindLong(2, value.getCount());
      }
    };
    this.__updateAdapterOfAdsCounts = new EntityDeletionOrUpdateAdapter<AdsCounts>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `AdsCounts` SET `name` = ?,`count` = ? WHERE `name` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AdsCounts value) {
        if (value.getName() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getName());
        }
        stmt.bindLong(2, value.getCount());
        if (value.getName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getName());
        }
      }
    };
    this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM AdsCounts where name=?";
        return _query;
      }
    };
    this.__preparedStmtOfDelete_1 = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM AdsCounts";
        return _query;
      }
    };
  }

  @Override
  public void insert(AdsCounts adsCount) {
    // Fails fast when called within a suspending transaction, since this blocking call must not
    // mix with one.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfAdsCounts.insert(adsCount);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(AdsCounts adsCount) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfAdsCounts.handle(adsCount);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(String name) {
    __db.assertNotSuspendingTransaction();
    // The pooled statement is acquired before the transaction and released in finally, so it goes
    // back to the pool even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDelete.acquire();
    // A null name binds NULL, and name=NULL is never true in SQL, so no row is deleted.
    if (name == null) {
      _stmt.bindNull(1);
    } else {
      _stmt.bindString(1, name);
    }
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
  public void delete() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDelete_1.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDelete_1.release(_stmt);
    }
  }

  @Override
  public Integer getData(String name) {
    final String _sql = "SELECT count FROM AdsCounts where name=?";
    // The 1 is the number of bind arguments in the query.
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
      final Integer _result;
      // Gives null both when no row has this name and when the count column holds NULL; a stored
      // count of 0 gives 0.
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
      // The cursor is closed and the query returned to Room's pool even when reading throws.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * No type converters are needed, as name is a string and count an integer.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
