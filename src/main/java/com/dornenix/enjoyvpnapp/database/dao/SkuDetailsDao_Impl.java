/*
 * Keeps product entries in the SkuDetails table through Room, each row mirrored by a SkuDetails
 * object. The object's text fields (id, title, sku, price, description, discount, skuDefaultValue,
 * skuValidity) and its two integer fields (enable and default) map one to one onto columns. Writes
 * go through three helpers, each inside a transaction on the shared RoomDatabase: an insert
 * adapter that overwrites on key conflicts, an update adapter keyed on id, and a delete-all
 * statement. getData copies every row into a list, and getProduct looks up a single sku string by
 * id. Every read follows the same sequence: acquire a pooled query, query, close the cursor,
 * release the query.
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
import com.dornenix.enjoyvpnapp.database.SkuDetails;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class SkuDetailsDao_Impl implements SkuDetailsDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<SkuDetails> __insertionAdapterOfSkuDetails;

  private final EntityDeletionOrUpdateAdapter<SkuDetails> __updateAdapterOfSkuDetails;

  private final SharedSQLiteStatement __preparedStmtOfDelete;

  public SkuDetailsDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfSkuDetails = new EntityInsertionAdapter<SkuDetails>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // OR REPLACE means that inserting an entry whose key already exists replaces the old row,
        // so writing the same list twice leaves one row per key instead of failing. Placeholders 1
        // to 10 follow the column order given here.
        return "INSERT OR REPLACE INTO `SkuDetails` (`id`,`title`,`sku`,`price`,`description`,`enable`,`default`,`discount`,`skuDefaultValue`,`skuValidity`) VALUES (?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          final SkuDetails entity) {
        // Eight of the ten fields are strings and get a null check that binds SQL NULL.
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getId());
        }
        if (entity.getTitle() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getTitle());
        }
        if (entity.getSku() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getSku());
        }
        if (entity.getPrice() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getPrice());
        }
        if (entity.getDescription() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getDescription());
        }
        // enable and default are bound as longs with no null check.
        statement.bindLong(6, entity.getEnable());
        statement.bindLong(7, entity.getDefault());
        if (entity.getDiscount() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getDiscount());
        }
        if (entity.getSkuDefaultValue() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, entity.getSkuDefaultValue());
        }
        if (entity.getSkuValidity() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, entity.getSkuValidity());
        }
      }
    };
    this.__updateAdapterOfSkuDetails = new EntityDeletionOrUpdateAdapter<SkuDetails>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // The query has eleven placeholders: the ten SET values, then id again for the WHERE.
        return "UPDATE OR ABORT `SkuDetails` SET `id` = ?,`title` = ?,`sku` = ?,`price` = ?,`description` = ?,`enable` = ?,`default` = ?,`discount` = ?,`skuDefaultValue` = ?,`skuValidity` = ? WHERE `id` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          final SkuDetails entity) {
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getId());
        }
        if (entity.getTitle() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getTitle());
        }
        if (entity.getSku() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getSku());
        }
        if (entity.getPrice() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getPrice());
        }
        if (entity.getDescription() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getDescription());
        }
        statement.bindLong(6, entity.getEnable());
        statement.bindLong(7, entity.getDefault());
        if (entity.getDiscount() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getDiscount());
        }
        if (entity.getSkuDefaultValue() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, entity.getSkuDefaultValue());
        }
        if (entity.getSkuValidity() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, entity.getSkuValidity());
        }
        // This uses the same getter as placeholder 1, so the row keeps its id. A null or unknown
        // id changes no row and raises no error.
        if (entity.getId() == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, entity.getId());
        }
      }
    };
    this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // There is no WHERE clause, so every product row is removed.
        final String _query = "DELETE FROM SkuDetails";
        return _query;
      }
    };
  }

  @Override
  public void insert(final SkuDetails skuDetails) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The commit is marked only after insert returns. An exception leaves the transaction
      // unmarked, so endTransaction rolls it back.
      __insertionAdapterOfSkuDetails.insert(skuDetails);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final SkuDetails skuDetails) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The row count from handle is not passed back to the caller.
      __updateAdapterOfSkuDetails.handle(skuDetails);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete() {
    __db.assertNotSuspendingTransaction();
    // The statement is borrowed before the transaction and returned in the outer finally, even if
    // executeUpdateDelete or the commit throws.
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
  public List<SkuDetails> getData() {
    // There is no ORDER BY, so the list order is whatever SQLite yields and is not guaranteed to
    // match insertion order.
    final String _sql = "SELECT * FROM SkuDetails";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // The cursor is not copied into memory and has no cancellation signal. It stays open until the
    // finally closes it.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are resolved by name once; a renamed or missing column throws here.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfSku = CursorUtil.getColumnIndexOrThrow(_cursor, "sku");
      final int _cursorIndexOfPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "price");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfEnable = CursorUtil.getColumnIndexOrThrow(_cursor, "enable");
      final int _cursorIndexOfDefault = CursorUtil.getColumnIndexOrThrow(_cursor, "default");
      final int _cursorIndexOfDiscount = CursorUtil.getColumnIndexOrThrow(_cursor, "discount");
      final int _cursorIndexOfSkuDefaultValue = CursorUtil.getColumnIndexOrThrow(_cursor, "skuDefaultValue");
      final int _cursorIndexOfSkuValidity = CursorUtil.getColumnIndexOrThrow(_cursor, "skuValidity");
      final List<SkuDetails> _result = new ArrayList<SkuDetails>(_cursor.getCount());
      // An empty table gives an empty list.
      while (_cursor.moveToNext()) {
        final SkuDetails _item;
        _item = new SkuDetails();
        final String _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        _item.setId(_tmpId);
        final String _tmpTitle;
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _tmpTitle = null;
        } else {
          _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        }
        _item.setTitle(_tmpTitle);
        final String _tmpSku;
        if (_cursor.isNull(_cursorIndexOfSku)) {
          _tmpSku = null;
        } else {
          _tmpSku = _cursor.getString(_cursorIndexOfSku);
        }
        _item.setSku(_tmpSku);
        final String _tmpPrice;
        if (_cursor.isNull(_cursorIndexOfPrice)) {
          _tmpPrice = null;
        } else {
          _tmpPrice = _cursor.getString(_cursorIndexOfPrice);
        }
        _item.setPrice(_tmpPrice);
        final String _tmpDescription;
        if (_cursor.isNull(_cursorIndexOfDescription)) {
          _tmpDescription = null;
        } else {
          _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        }
        _item.setDescription(_tmpDescription);
        // enable and default are read with getInt and have no NULL check.
        final int _tmpEnable;
        _tmpEnable = _cursor.getInt(_cursorIndexOfEnable);
        _item.setEnable(_tmpEnable);
        final int _tmpDefault;
        _tmpDefault = _cursor.getInt(_cursorIndexOfDefault);
        _item.setDefault(_tmpDefault);
        final String _tmpDiscount;
        if (_cursor.isNull(_cursorIndexOfDiscount)) {
          _tmpDiscount = null;
        } else {
          _tmpDiscount = _cursor.getString(_cursorIndexOfDiscount);
        }
        _item.setDiscount(_tmpDiscount);
        final String _tmpSkuDefaultValue;
        if (_cursor.isNull(_cursorIndexOfSkuDefaultValue)) {
          _tmpSkuDefaultValue = null;
        } else {
          _tmpSkuDefaultValue = _cursor.getString(_cursorIndexOfSkuDefaultValue);
        }
        _item.setSkuDefaultValue(_tmpSkuDefaultValue);
        final String _tmpSkuValidity;
        if (_cursor.isNull(_cursorIndexOfSkuValidity)) {
          _tmpSkuValidity = null;
        } else {
          _tmpSkuValidity = _cursor.getString(_cursorIndexOfSkuValidity);
        }
        _item.setSkuValidity(_tmpSkuValidity);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public String getProduct(final String productId) {
    // Only the sku column of the row whose id equals productId is returned. Example: with a row
    // whose id is "p1" and sku is "monthly", getProduct("p1") returns "monthly".
    final String _sql = "SELECT sku FROM SkuDetails WHERE id=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null productId binds NULL, which matches no row, so the result is null.
    if (productId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, productId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final String _result;
      // No row and a row whose sku is NULL both give null, so a null result does not say which
      // case occurred. Index 0 is sku because it is the only selected column.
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

  // The list is empty because every field is a String or an int, so no type converters are needed.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
