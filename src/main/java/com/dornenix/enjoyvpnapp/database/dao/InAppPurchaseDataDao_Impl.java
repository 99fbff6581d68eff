/*
 * Stores purchase rows in the SQLite table InAppPurchaseData through Room and reads them back as
 * InAppPurchaseData objects with the columns orderId, dayPending and purchaseTime. The constructor
 * builds three reusable statement helpers on one RoomDatabase: an insert adapter, an update
 * adapter and a delete-all statement. The write methods run these helpers inside a transaction on
 * that database. The read methods borrow a pooled query, walk its cursor, fill objects through
 * setters, and close the cursor and return the query to the pool in a finally block. Every method
 * blocks the caller and first checks that it is not inside a suspending transaction.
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
import com.dornenix.enjoyvpnapp.database.InAppPurchaseData;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class InAppPurchaseDataDao_Impl implements InAppPurchaseDataDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<InAppPurchaseData> __insertionAdapterOfInAppPurchaseData;

  private final EntityDeletionOrUpdateAdapter<InAppPurchaseData> __updateAdapterOfInAppPurchaseData;

  private final SharedSQLiteStatement __preparedStmtOfDelete;

  public InAppPurchaseDataDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfInAppPurchaseData = new EntityInsertionAdapter<InAppPurchaseData>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // OR REPLACE means that a row colliding on a unique or primary key is deleted and the new
        // row is written in its place. Inserting the same key twice therefore leaves one row with
        // the newer values instead of throwing.
        return "INSERT OR REPLACE INTO `InAppPurchaseData` (`orderId`,`dayPending`,`purchaseTime`) VALUES (?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          final InAppPurchaseData entity) {
        // A null orderId is bound as SQL NULL; placeholder numbers 1 to 3 follow the column list
        // in the query.
        if (entity.getOrderId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getOrderId());
        }
        // dayPending and purchaseTime are bound with bindLong and have no null check.
        statement.bindLong(2, entity.getDayPending());
        statement.bindLong(3, entity.getPurchaseTime());
      }
    };
    this.__updateAdapterOfInAppPurchaseData = new EntityDeletionOrUpdateAdapter<InAppPurchaseData>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // Placeholder 1 (SET) and placeholder 4 (WHERE) both take getOrderId. An update rewrites
        // dayPending and purchaseTime of the matching row but never gives the row a different
        // orderId.
        return "UPDATE OR ABORT `InAppPurchaseData` SET `orderId` = ?,`dayPending` = ?,`purchaseTime` = ? WHERE `orderId` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          final InAppPurchaseData entity) {
        if (entity.getOrderId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getOrderId());
        }
        statement.bindLong(2, entity.getDayPending());
        statement.bindLong(3, entity.getPurchaseTime());
        // If orderId is null, the WHERE becomes orderId = NULL, which is never true in SQL, so no
        // row changes and no error is raised.
        if (entity.getOrderId() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getOrderId());
        }
      }
    };
    this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // There is no WHERE clause, so every row of the table is removed.
        final String _query = "DELETE FROM InAppPurchaseData";
        return _query;
      }
    };
  }

  @Override
  public void insert(final InAppPurchaseData inAppPurchaseData) {
    // setTransactionSuccessful is reached only if the insert returns. If the insert throws,
    // endTransaction in the finally rolls the write back and the exception propagates.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfInAppPurchaseData.insert(inAppPurchaseData);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final InAppPurchaseData inAppPurchaseData) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle returns the number of changed rows and that count is dropped here. An entity with
      // no matching row is a silent no-op.
      __updateAdapterOfInAppPurchaseData.handle(inAppPurchaseData);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete() {
    __db.assertNotSuspendingTransaction();
    // The compiled statement is taken before the transaction starts and given back in the outer
    // finally, so it is released even when the delete or the commit fails.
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
  public List<InAppPurchaseData> getData() {
    final String _sql = "SELECT * FROM InAppPurchaseData";
    // The query comes from a pool sized for zero bind arguments; release in the finally returns it
    // to the pool.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // false means the cursor is not copied into memory, and null means no cancellation signal is
    // passed. The cursor reads lazily until the finally closes it.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column indices are looked up by name, so the column order of SELECT * does not matter. A
      // missing column throws here instead of reading the wrong field.
      final int _cursorIndexOfOrderId = CursorUtil.getColumnIndexOrThrow(_cursor, "orderId");
      final int _cursorIndexOfDayPending = CursorUtil.getColumnIndexOrThrow(_cursor, "dayPending");
      final int _cursorIndexOfPurchaseTime = CursorUtil.getColumnIndexOrThrow(_cursor, "purchaseTime");
      // getCount presizes the list; three rows give three objects. The order is whatever SQLite
      // returns, because the query has no ORDER BY.
      final List<InAppPurchaseData> _result = new ArrayList<InAppPurchaseData>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final InAppPurchaseData _item;
        _item = new InAppPurchaseData();
        final String _tmpOrderId;
        if (_cursor.isNull(_cursorIndexOfOrderId)) {
          _tmpOrderId = null;
        } else {
          _tmpOrderId = _cursor.getString(_cursorIndexOfOrderId);
        }
        _item.setOrderId(_tmpOrderId);
        final int _tmpDayPending;
        _tmpDayPending = _cursor.getInt(_cursorIndexOfDayPending);
        _item.setDayPending(_tmpDayPending);
        final long _tmpPurchaseTime;
        _tmpPurchaseTime = _cursor.getLong(_cursorIndexOfPurchaseTime);
        _item.setPurchaseTime(_tmpPurchaseTime);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Integer getProduct(final String productId) {
    // The productId argument is compared with orderId, and only dayPending is selected.
    final String _sql = "SELECT dayPending FROM InAppPurchaseData WHERE orderId=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (productId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, productId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final Integer _result;
      // Only the first matching row is read, and an empty result or a NULL dayPending both give
      // null. Example: with a row whose orderId is "A" and dayPending is 5, getProduct("A")
      // returns 5 and getProduct("B") returns null.
      if (_cursor.moveToFirst()) {
        if (_cursor.isNull(0)) {
          _result = null;
        } else {
          _result = _cursor.getInt(0);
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

  // The list is empty because every column maps to a String or a primitive, so no type converters
  // are needed.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
