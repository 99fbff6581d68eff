/*
 * Data access for AdsLoadedId rows, each holding four strings: failId, id, keyword and name. The
 * constructor builds the insert and update adapters and two reusable delete statements once, and
 * each write then runs inside its own Room transaction on the shared database. Updates match rows
 * by failId and getData looks them up by failId, while deletes go by name or clear the table, so
 * the delete key differs from the lookup key.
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

import com.dornenix.enjoyvpnapp.database.AdsLoadedId;

import java.util.Collections;
import java.util.List;

@SuppressWarnings("unchecked")
public final class AdsLoadedIdDao_Impl implements AdsLoadedIdDao {
  private final RoomDatabase __db;

  /**
   * INSERT OR REPLACE: a row that conflicts with an existing unique or primary key replaces the
   * old row instead of being rejected.
   */
  private final EntityInsertionAdapter<AdsLoadedId> __insertionAdapterOfAdsLoadedId;

  /**
   * UPDATE OR ABORT stops the statement and undoes its changes on a constraint violation; an
   * object whose failId matches no row changes nothing.
   */
  private final EntityDeletionOrUpdateAdapter<AdsLoadedId> __updateAdapterOfAdsLoadedId;

  private final SharedSQLiteStatement __preparedStmtOfDelete;

  private final SharedSQLiteStatement __preparedStmtOfDelete_1;

  public AdsLoadedIdDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfAdsLoadedId = new EntityInsertionAdapter<AdsLoadedId>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `AdsLoadedId` (`failId`,`id`,`keyword`,`name`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AdsLoadedId value) {
        // The four fields are bound in column order 1 to 4, and any null field is bound as SQL
        // NULL.
        if (value.getFailId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getFailId());
        }
        if (value.getId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getId());
        }
        if (value.getKeyword() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getKeyword());
        }
        if (value.getName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getName());
        }
      }
    };
    this.__updateAdapterOfAdsLoadedId = new EntityDeletionOrUpdateAdapter<AdsLoadedId>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `AdsLoadedId` SET `failId` = ?,`id` = ?,`keyword` = ?,`name` = ? WHERE `failId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AdsLoadedId value) {
        if (value.getFailId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getFailId());
        }
        if (value.getId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getId());
        }
        if (value.getKeyword() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getKeyword());
        }
        if (value.getName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getName());
        }
        // Position 5 repeats failId for the WHERE clause, so the target row is the one with the
        // object's current failId; giving an object read with failId "a" the failId "b" makes
        // update look for "b" rather than rename "a".
        if (value.getFailId() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getFailId());
        }
      }
    };
    // Removes the rows whose name column equals the argument.
    this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM AdsLoadedId where name=?";
        return _query;
      }
    };
    // Removes every row in the table.
    this.__preparedStmtOfDelete_1 = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM AdsLoadedId";
        return _query;
      }
    };
  }

  @Override
  public void insert(AdsLoadedId adsCount) {
    // Fails fast when called within a suspending transaction, since this blocking call must not
    // mix with one.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfAdsLoadedId.insert(adsCount);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(AdsLoadedId adsCount) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfAdsLoadedId.handle(adsCount);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(String name) {
    __db.assertNotSuspendingTransaction();
    // Acquired before beginTransaction and released in finally after endTransaction, so the pooled
    // statement is returned even if the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDelete.acquire();
    // A null name binds NULL, and name=NULL is never true in SQL, so no rows are deleted.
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
  public AdsLoadedId getData(String id) {
    // The parameter named id is matched against the failId column.
    final String _sql = "SELECT * FROM AdsLoadedId where failId=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // With null, failId=NULL matches nothing, so the method returns null.
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column indexes are resolved by name once before reading, and resolving one throws if
      // SELECT * does not return that column.
      final int _cursorIndexOfFailId = CursorUtil.getColumnIndexOrThrow(_cursor, "failId");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfKeyword = CursorUtil.getColumnIndexOrThrow(_cursor, "keyword");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final AdsLoadedId _result;
      // Only the first matching row is read, and any further rows with the same failId are
      // ignored; no match gives null.
      if (_cursor.moveToFirst()) {
        // Built with the no-argument constructor and filled through setters, with SQL NULL columns
        // kept as null fields.
        _result = new AdsLoadedId();
        final String _tmpFailId;
        if (_cursor.isNull(_cursorIndexOfFailId)) {
          _tmpFailId = null;
        } else {
          _tmpFailId = _cursor.getString(_cursorIndexOfFailId);
        }
        _result.setFailId(_tmpFailId);
        final String _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        _result.setId(_tmpId);
        final String _tmpKeyword;
        if (_cursor.isNull(_cursorIndexOfKeyword)) {
          _tmpKeyword = null;
        } else {
          _tmpKeyword = _cursor.getString(_cursorIndexOfKeyword);
        }
        _result.setKeyword(_tmpKeyword);
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        _result.setName(_tmpName);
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
   * No type converters are needed, as every column is a plain string.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
