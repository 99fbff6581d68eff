/*
 * Stores and lists AppGame rows keyed by a nullable string id, each with an int enable value and
 * nullable strings for title, description, icon, banner, install and color. The constructor
 * prepares an insert adapter, an update adapter and a shared delete statement. insert and update
 * each run their adapter inside a transaction of their own, and delete empties the table. getData
 * maps every row into a new AppGame, borrowing a pooled query and closing the cursor and releasing
 * the query in finally.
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
import com.dornenix.enjoyvpnapp.database.AppGame;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class AppGameDao_Impl implements AppGameDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<AppGame> __insertionAdapterOfAppGame;

  private final EntityDeletionOrUpdateAdapter<AppGame> __updateAdapterOfAppGame;

  // Compiled once and reused through acquire and release by each delete call.
  private final SharedSQLiteStatement __preparedStmtOfDelete;

  public AppGameDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfAppGame = new EntityInsertionAdapter<AppGame>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // OR ABORT makes an id already in the table fail the insert with a constraint error, so
        // insert then throws without writing anything.
        return "INSERT OR ABORT INTO `AppGame` (`id`,`enable`,`gameTitle`,`gameDesc`,`icon`,`banner`,`install`,`color`) VALUES (?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement, final AppGame entity) {
        // The string id may be null, and then it binds as SQL NULL.
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getId());
        }
        // enable is a plain int and binds unchanged, with no boolean conversion.
        statement.bindLong(2, entity.getEnable());
        if (entity.getGameTitle() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getGameTitle());
        }
        if (entity.getGameDesc() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getGameDesc());
        }
        if (entity.getIcon() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getIcon());
        }
        if (entity.getBanner() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getBanner());
        }
        if (entity.getInstall() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getInstall());
        }
        if (entity.getColor() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getColor());
        }
      }
    };
    this.__updateAdapterOfAppGame = new EntityDeletionOrUpdateAdapter<AppGame>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // All eight columns are rewritten on the row whose id equals the entity's id.
        return "UPDATE OR ABORT `AppGame` SET `id` = ?,`enable` = ?,`gameTitle` = ?,`gameDesc` = ?,`icon` = ?,`banner` = ?,`install` = ?,`color` = ? WHERE `id` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement, final AppGame entity) {
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getId());
        }
        statement.bindLong(2, entity.getEnable());
        if (entity.getGameTitle() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getGameTitle());
        }
        if (entity.getGameDesc() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getGameDesc());
        }
        if (entity.getIcon() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getIcon());
        }
        if (entity.getBanner() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getBanner());
        }
        if (entity.getInstall() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getInstall());
        }
        if (entity.getColor() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getColor());
        }
        // A null id binds NULL here, and id = NULL is never true in SQL, so updating an entity
        // without an id changes no row.
        if (entity.getId() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, entity.getId());
        }
      }
    };
    this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM AppGame";
        return _query;
      }
    };
  }

  @Override
  public void insert(final AppGame appGame) {
    __db.assertNotSuspendingTransaction();
    // If the insert throws, setTransactionSuccessful is skipped and endTransaction rolls the
    // transaction back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfAppGame.insert(appGame);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final AppGame appGame) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The changed-row count that handle returns is dropped, so the caller cannot learn from this
      // call whether any row matched.
      __updateAdapterOfAppGame.handle(appGame);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete() {
    __db.assertNotSuspendingTransaction();
    // Acquired before the transaction begins and released in the outer finally, so the statement
    // is returned even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDelete.acquire();
    try {
      __db.beginTransaction();
      try {
        // The statement has no WHERE clause, so every row in AppGame is removed.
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
  public List<AppGame> getData() {
    final String _sql = "SELECT * FROM AppGame";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Indices are looked up by name, so SELECT * column order does not matter; a missing column
      // throws IllegalArgumentException.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfEnable = CursorUtil.getColumnIndexOrThrow(_cursor, "enable");
      final int _cursorIndexOfGameTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "gameTitle");
      final int _cursorIndexOfGameDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "gameDesc");
      final int _cursorIndexOfIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "icon");
      final int _cursorIndexOfBanner = CursorUtil.getColumnIndexOrThrow(_cursor, "banner");
      final int _cursorIndexOfInstall = CursorUtil.getColumnIndexOrThrow(_cursor, "install");
      final int _cursorIndexOfColor = CursorUtil.getColumnIndexOrThrow(_cursor, "color");
      // Sized to the row count; an empty table gives an empty list, never null.
      final List<AppGame> _result = new ArrayList<AppGame>(_cursor.getCount());
      // The cursor starts before the first row, so moveToNext visits each row once, in whatever
      // order SQLite returns them, since the query has no ORDER BY.
      while (_cursor.moveToNext()) {
        final AppGame _item;
        // Each row gets a fresh AppGame, filled field by field through its setters.
        _item = new AppGame();
        final String _tmpId;
        // A SQL NULL in a string column becomes a null field value, and text is copied as read.
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        _item.setId(_tmpId);
        final int _tmpEnable;
        // enable is copied as the stored int, without conversion to a boolean.
        _tmpEnable = _cursor.getInt(_cursorIndexOfEnable);
        _item.setEnable(_tmpEnable);
        final String _tmpGameTitle;
        if (_cursor.isNull(_cursorIndexOfGameTitle)) {
          _tmpGameTitle = null;
        } else {
          _tmpGameTitle = _cursor.getString(_cursorIndexOfGameTitle);
        }
        _item.setGameTitle(_tmpGameTitle);
        final String _tmpGameDesc;
        if (_cursor.isNull(_cursorIndexOfGameDesc)) {
          _tmpGameDesc = null;
        } else {
          _tmpGameDesc = _cursor.getString(_cursorIndexOfGameDesc);
        }
        _item.setGameDesc(_tmpGameDesc);
        final String _tmpIcon;
        if (_cursor.isNull(_cursorIndexOfIcon)) {
          _tmpIcon = null;
        } else {
          _tmpIcon = _cursor.getString(_cursorIndexOfIcon);
        }
        _item.setIcon(_tmpIcon);
        final String _tmpBanner;
        if (_cursor.isNull(_cursorIndexOfBanner)) {
          _tmpBanner = null;
        } else {
          _tmpBanner = _cursor.getString(_cursorIndexOfBanner);
        }
        _item.setBanner(_tmpBanner);
        final String _tmpInstall;
        if (_cursor.isNull(_cursorIndexOfInstall)) {
          _tmpInstall = null;
        } else {
          _tmpInstall = _cursor.getString(_cursorIndexOfInstall);
        }
        _item.setInstall(_tmpInstall);
        final String _tmpColor;
        if (_cursor.isNull(_cursorIndexOfColor)) {
          _tmpColor = null;
        } else {
          _tmpColor = _cursor.getString(_cursorIndexOfColor);
        }
        _item.setColor(_tmpColor);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closing the cursor first and then releasing the query returns both resources even if
      // mapping a row threw.
      _cursor.close();
      _statement.release();
    }
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
