/*
 * Implements the order_info DAO on Room. The constructor prepares one insert adapter and reusable
 * update and delete statements, and each write runs in its own transaction. Every query and write
 * opens a Sentry child span when a span is active, marks it OK only after a write commits, and
 * finishes it in finally, so a failed write ends without OK status. Reads are lazy Rx sources:
 * getOrderInfoIds and isOrderInfoAvailable run once per subscription, while getOrderInfo runs
 * again on table changes. The sold out ids move to and from a JSON column through the Converters
 * instance.
 */
package app.orders.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.valvavan.restaurants.persistence.Converters;
import com.valvavan.restaurants.presentation.screens.orders.detail.model.OrderInfo;

import io.reactivex.Flowable;
import io.reactivex.Maybe;
import io.reactivex.Single;
import io.sentry.ISpan;
import io.sentry.Sentry;
import io.sentry.SpanStatus;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * The order_info table: one row of local flags per order id (notified, printed, hasChat,
 * isEditing, the sold out product ids as JSON, editionType), written like OrderStatusDaoImpl.
 */
public final class OrderInfoDaoImpl implements OrderInfoDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<OrderInfo> __insertionAdapterOfOrderInfo;

  /**
   * Turns the sold out id list into JSON text and back.
   */
  private final Converters __converters = new Converters();

  /**
   * A SharedSQLiteStatement compiles its query once and reuses it across calls. Each acquire must
   * be matched by a release, which the finally blocks below do.
   */
  private final SharedSQLiteStatement __preparedStmtOfSetOrderInfoHasChat;

  private final SharedSQLiteStatement __preparedStmtOfSetOrderInfoEditing;

  private final SharedSQLiteStatement __preparedStmtOfUpdateSoldOutProducts;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public OrderInfoDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    // Binds the seven columns in the order of the placeholders in the insert statement.
    this.__insertionAdapterOfOrderInfo = new EntityInsertionAdapter<OrderInfo>(__db) {
      @Override
      public String createQuery() {
        // Every load inserts a fresh row per order, so an existing row is kept as it is: its
        // flags and sold out ids survive the next load.
        return "INSERT OR IGNORE INTO `order_info` (`id`,`notified`,`printed`,`hasChat`,`isEditing`,`soldOutProductsSelected`,`editionType`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, OrderInfo value) {
        stmt.bindLong(1, value.getId());
        // Booleans are stored as 1 or 0 and read back as true when nonzero.
        stmt.bindLong(2, value.getNotified() ? 1 : 0);
        stmt.bindLong(3, value.getPrinted() ? 1 : 0);
        stmt.bindLong(4, value.getHasChat() ? 1 : 0);
        stmt.bindLong(5, value.isEditing() ? 1 : 0);
        // bindString takes no null, so a null JSON result binds NULL instead.
        final String _tmp = __converters.longListToJson(value.getSoldOutProductsSelected());
        if (_tmp == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, _tmp);
        }
        stmt.bindLong(7, value.getEditionType());
      }
    };
    this.__preparedStmtOfSetOrderInfoHasChat = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "UPDATE order_info SET hasChat = ? WHERE id = ?";
      }
    };
    this.__preparedStmtOfSetOrderInfoEditing = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "UPDATE order_info SET isEditing = ? WHERE id = ?";
      }
    };
    this.__preparedStmtOfUpdateSoldOutProducts = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "UPDATE order_info SET soldOutProductsSelected = ? WHERE id = ?";
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Takes no arguments, so the one shared statement serves every call unchanged.
        return "DELETE FROM order_info";
      }
    };
  }

  /**
   * Like its siblings, this DAO creates its own Converters instance.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  private static ISpan startSpan() {
    // With no active Sentry span, nothing is traced, and every later span call is skipped by its
    // null check.
    final ISpan currentSpan = Sentry.getSpan();
    return currentSpan != null ? currentSpan.startChild("db.sql.room", "com.valvavan.restaurants.persistence.OrderInfoDao") : null;
  }

  @Override
  public void insertOrderInfos(final List<OrderInfo> orderInfos) {
    final ISpan _span = startSpan();
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The whole list is inserted in one transaction. If it fails part way,
      // setTransactionSuccessful is never reached, so endTransaction rolls back every row of this
      // call.
      __insertionAdapterOfOrderInfo.insert(orderInfos);
      __db.setTransactionSuccessful();
      if (_span != null) _span.setStatus(SpanStatus.OK);
    } finally {
      __db.endTransaction();
      if (_span != null) _span.finish();
    }
  }

  @Override
  public Maybe<List<Long>> getOrderInfoIds() {
    // The query is acquired when the method is called and released only in finalize, when the
    // callable is collected; every subscription runs the same bound query again.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT id FROM order_info", 0);
    return Maybe.fromCallable(new Callable<List<Long>>() {
      @Override
      public List<Long> call() throws Exception {
        final ISpan _span = startSpan();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // An empty table gives an empty list, so the Maybe succeeds with an empty list rather
          // than completing empty.
          final List<Long> _result = new ArrayList<Long>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            _result.add(_cursor.getLong(0));
          }
          return _result;
        } finally {
          _cursor.close();
          if (_span != null) _span.finish();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Flowable<OrderInfo> getOrderInfo(final long id) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM order_info WHERE id = ?", 1);
    _statement.bindLong(1, id);
    // Re-emits the row after every change to order_info; no row emits nothing.
    return RxRoom.createFlowable(__db, false, new String[]{"order_info"}, new Callable<OrderInfo>() {
      @Override
      public OrderInfo call() throws Exception {
        final ISpan _span = startSpan();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Columns are looked up by name, so the column order of SELECT * does not matter; a
          // missing column throws.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfNotified = CursorUtil.getColumnIndexOrThrow(_cursor, "notified");
          final int _cursorIndexOfPrinted = CursorUtil.getColumnIndexOrThrow(_cursor, "printed");
          final int _cursorIndexOfHasChat = CursorUtil.getColumnIndexOrThrow(_cursor, "hasChat");
          final int _cursorIndexOfIsEditing = CursorUtil.getColumnIndexOrThrow(_cursor, "isEditing");
          final int _cursorIndexOfSoldOutProductsSelected = CursorUtil.getColumnIndexOrThrow(_cursor, "soldOutProductsSelected");
          final int _cursorIndexOfEditionType = CursorUtil.getColumnIndexOrThrow(_cursor, "editionType");
          final OrderInfo _result;
          // Only the first matching row is read.
          if (_cursor.moveToFirst()) {
            final String _tmp = _cursor.isNull(_cursorIndexOfSoldOutProductsSelected) ? null : _cursor.getString(_cursorIndexOfSoldOutProductsSelected);
            // A NULL column and a null from the converter both end up as an empty list below.
            final List<Long> _tmpSoldOutProductsSelected = __converters.longListFromJson(_tmp);
            _result = new OrderInfo(
                _cursor.getLong(_cursorIndexOfId),
                _cursor.getInt(_cursorIndexOfNotified) != 0,
                _cursor.getInt(_cursorIndexOfPrinted) != 0,
                _cursor.getInt(_cursorIndexOfHasChat) != 0,
                _cursor.getInt(_cursorIndexOfIsEditing) != 0,
                _tmpSoldOutProductsSelected != null ? _tmpSoldOutProductsSelected : Collections.<Long>emptyList(),
                _cursor.getInt(_cursorIndexOfEditionType));
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          if (_span != null) _span.finish();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Single<Boolean> isOrderInfoAvailable(final long id) {
    // EXISTS always yields exactly one row holding 0 or 1, for example 1 once that id has been
    // inserted.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT EXISTS(SELECT 1 FROM order_info WHERE id = ?)", 1);
    _statement.bindLong(1, id);
    return Single.fromCallable(new Callable<Boolean>() {
      @Override
      public Boolean call() throws Exception {
        final ISpan _span = startSpan();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // The moveToFirst check makes an empty cursor read as false instead of failing.
          return _cursor.moveToFirst() && _cursor.getInt(0) != 0;
        } finally {
          _cursor.close();
          if (_span != null) _span.finish();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public void setOrderInfoHasChat(final long id, final boolean hasChat) {
    // hasChat and isEditing share updateFlag and differ only in the statement. An id with no row
    // updates nothing and raises no error.
    updateFlag(__preparedStmtOfSetOrderInfoHasChat, id, hasChat);
  }

  @Override
  public void setOrderInfoEditing(final long id, final boolean editing) {
    updateFlag(__preparedStmtOfSetOrderInfoEditing, id, editing);
  }

  private void updateFlag(final SharedSQLiteStatement statement, final long id, final boolean value) {
    final ISpan _span = startSpan();
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = statement.acquire();
    // Placeholder 1 takes the new value and placeholder 2 the id, matching SET ? WHERE id = ?.
    _stmt.bindLong(1, value ? 1 : 0);
    _stmt.bindLong(2, id);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      if (_span != null) _span.setStatus(SpanStatus.OK);
    } finally {
      __db.endTransaction();
      if (_span != null) _span.finish();
      // Released in finally, so the shared statement is returned even when the update throws.
      statement.release(_stmt);
    }
  }

  @Override
  public void updateSoldOutProducts(final long id, final List<Long> soldOutProductIds) {
    final ISpan _span = startSpan();
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateSoldOutProducts.acquire();
    // Replaces the stored list as a whole with the new ids rather than merging them.
    final String _tmp = __converters.longListToJson(soldOutProductIds);
    if (_tmp == null) {
      _stmt.bindNull(1);
    } else {
      _stmt.bindString(1, _tmp);
    }
    _stmt.bindLong(2, id);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      if (_span != null) _span.setStatus(SpanStatus.OK);
    } finally {
      __db.endTransaction();
      if (_span != null) _span.finish();
      __preparedStmtOfUpdateSoldOutProducts.release(_stmt);
    }
  }

  @Override
  public void deleteOrderInfos(final List<Long> orderIds) {
    final ISpan _span = startSpan();
    __db.assertNotSuspendingTransaction();
    // One placeholder per id, each bound below.
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("DELETE FROM order_info WHERE id IN (");
    // Three ids, for example, give IN (?,?,?), bound as 1, 2 and 3 in list order.
    StringUtil.appendPlaceholders(_stringBuilder, orderIds.size());
    _stringBuilder.append(")");
    // Compiled again for each call, because the number of placeholders follows the size of the
    // list.
    final SupportSQLiteStatement _stmt = __db.compileStatement(_stringBuilder.toString());
    int _argIndex = 1;
    for (Long _item : orderIds) {
      if (_item == null) {
        // A null id binds NULL, which matches no row in the IN list.
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindLong(_argIndex, _item);
      }
      _argIndex++;
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      if (_span != null) _span.setStatus(SpanStatus.OK);
    } finally {
      __db.endTransaction();
      if (_span != null) _span.finish();
    }
  }

  @Override
  public void deleteAll() {
    final ISpan _span = startSpan();
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      // Removes every row in one transaction; the statement is returned in finally whatever
      // happens.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      if (_span != null) _span.setStatus(SpanStatus.OK);
    } finally {
      __db.endTransaction();
      if (_span != null) _span.finish();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }
}
