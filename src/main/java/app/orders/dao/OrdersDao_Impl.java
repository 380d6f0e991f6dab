/*
 * Stores and reads `Order` rows in the `orders` table through Room, flattening each order's nested
 * objects into text columns with `Converters` and turning them back into objects on read.
 * `insertOrder` binds the 40 fields in a fixed order into an `INSERT OR REPLACE`. `getOrder` reads
 * them back by column name and rebuilds an `Order` with its constructor, inside an RxJava
 * `Flowable` that runs the query again whenever Room reports a change to `orders`. Each write runs
 * inside its own transaction and, when a Sentry span is active, under a child span that is
 * finished in a `finally` block. The column list, the bind positions and the constructor argument
 * order must stay in step, since a shift in any one of them puts values into the wrong fields.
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
import androidx.sqlite.db.SupportSQLiteStatement;

import com.valvavan.restaurants.persistence.Converters;
import com.valvavan.restaurants.presentation.screens.orders.detail.model.EtaOrder;
import com.valvavan.restaurants.presentation.screens.orders.detail.model.MarketplaceTotal;
import com.valvavan.restaurants.presentation.screens.orders.detail.model.Order;
import com.valvavan.restaurants.presentation.screens.orders.detail.model.OrderTotal;
import com.valvavan.restaurants.presentation.screens.orders.detail.model.PredictiveCookingTime;
import com.valvavan.restaurants.presentation.screens.orders.detail.model.Product;
import com.valvavan.restaurants.presentation.screens.orders.detail.model.QrInformation;
import com.valvavan.restaurants.presentation.screens.orders.detail.model.User;
import com.valvavan.restaurants.presentation.screens.orders.detail.model.Vendor;
import com.valvavan.restaurants.presentation.screens.orders.detail.model.Whim;
import com.valvavan.restaurants.presentation.screens.profile.model.Store;

import app.model.UserProfile;

import orders.model.OrderSummary;
import orders.model.PartnerOrderState;

import io.reactivex.Flowable;
import io.sentry.ISpan;
import io.sentry.Sentry;
import io.sentry.SpanStatus;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

public final class OrdersDao_Impl implements OrdersDao {
  /**
   * Database that owns the connection, the transactions and the change notifications that the
   * `Flowable` from `getOrder` listens to.
   */
  private final RoomDatabase __db;

  /**
   * Builds and binds the 40-column insert statement for `insertOrder`. Room compiles the SQL from
   * `createQuery` once and reuses it for each insert.
   */
  private final EntityInsertionAdapter<Order> __insertionAdapterOfOrder;

  /**
   * Reusable compiled delete of rows whose `createdAt` sorts before yesterday's date. It must be
   * acquired before use and released afterwards, and `deleteAllOrders` does both.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteOlder;

  /**
   * Reusable compiled statement that empties the whole table, run by `deleteAll`.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  /**
   * One converter instance serves both the bind code and the read code. Each
   * `...ToJson`/`...FromJson` pair must undo the other, or values change on a round trip.
   */
  private final Converters __converters = new Converters();

  /**
   * Only builds the statement holders here. No SQL runs until a DAO method acquires a statement.
   */
  public OrdersDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Anonymous adapter whose `bind` fills the placeholders. Its numbering must match the column
    // order in `createQuery` exactly.
    this.__insertionAdapterOfOrder = new EntityInsertionAdapter<Order>(__db) {
      @Override
      public String createQuery() {
        // On a uniqueness conflict, such as an order with an existing key, `INSERT OR REPLACE`
        // deletes the old row and writes the new one. Saving an order again therefore overwrites
        // every column instead of failing. The 40 placeholders line up one-to-one with bind
        // indices 1 to 40 below.
        return "INSERT OR REPLACE INTO `orders` (`id`,`state`,`comment`,`user`,`deliveryBoy`,`products`,`whims`,`tip`,`shipping`,`createdAt`,`cookingTime`,`cookingTimeStartedAt`,`takenAt`,`partnerState`,`totalPrice`,`paymentMethod`,`paymentMethodId`,`totalCharge`,`zoneId`,`totalDiscount`,`deliveryMethod`,`isIntegrationStore`,`stores`,`predictiveCookingTime`,`etaOrder`,`totalGlobalDiscount`,`cashGivenByUser`,`primeShippingDiscount`,`marketplaceTotal`,`orderTotals`,`proxySession`,`userAppChatEnabled`,`vendors`,`isEnabled`,`stateOrderManagement`,`specialOrder`,`qrInformation`,`isFastOperation`,`isHasMessage`,`isAuditable`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Order value) {
        // The id comes from a primitive getter, so it is always bound and never NULL.
        stmt.bindLong(1, value.getId());
        // Nullable strings follow one pattern: SQL NULL when the value is absent, text otherwise.
        // Getters are called twice, so they must return the same value both times.
        if (value.getState() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getState());
        }
        if (value.getComment() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getComment());
        }
        // The user object is serialized to a string by the converter. A null result, whether from
        // a null user or from the converter itself, becomes SQL NULL.
        final String _tmp = __converters.userToJson(value.getUser());
        if (_tmp == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, _tmp);
        }
        // The delivery person is written with `fromUserProfile` and read back with
        // `toUserProfile`, so those two methods must stay symmetric.
        final String _tmp_1 = __converters.fromUserProfile(value.getDeliveryBoy());
        if (_tmp_1 == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, _tmp_1);
        }
        // The product and whim lists are each stored as one serialized string in a single column,
        // not as child rows.
        final String _tmp_2 = __converters.productsToJson(value.getProducts());
        if (_tmp_2 == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, _tmp_2);
        }
        final String _tmp_3 = __converters.whimsToJson(value.getWhims());
        if (_tmp_3 == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, _tmp_3);
        }
        // Monetary amounts such as the tip are bound as REAL, and `getOrder` reads them back with
        // `getDouble`, keeping null as null.
        if (value.getTip() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindDouble(8, value.getTip());
        }
        if (value.getShipping() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindDouble(9, value.getShipping());
        }
        if (value.getCreatedAt() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getCreatedAt());
        }
        if (value.getCookingTime() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getCookingTime());
        }
        if (value.getCookingTimeStartedAt() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getCookingTimeStartedAt());
        }
        if (value.getTakenAt() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getTakenAt());
        }
        // The partner state is stored through `orderStatusToName` and restored with
        // `orderStatusFromName`. Renaming a state value would leave rows already stored unreadable
        // by that lookup.
        final String _tmp_4 = __converters.orderStatusToName(value.getPartnerState());
        if (_tmp_4 == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, _tmp_4);
        }
        // The total price goes into the table as text, unlike the other amounts, which are bound
        // as doubles.
        if (value.getTotalPrice() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getTotalPrice());
        }
        if (value.getPaymentMethod() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getPaymentMethod());
        }
        if (value.getPaymentMethodId() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getPaymentMethodId());
        }
        if (value.getTotalCharge() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindDouble(18, value.getTotalCharge());
        }
        if (value.getZoneId() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getZoneId());
        }
        if (value.getTotalDiscount() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindDouble(20, value.getTotalDiscount());
        }
        if (value.getDeliveryMethod() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getDeliveryMethod());
        }
        // Nullable booleans are stored as 1/0 or NULL
        final Integer _tmp_5;
        if (value.isIntegrationStore() == null) {
          _tmp_5 = null;
        } else {
          // Worked example: `TRUE` binds 1, `FALSE` binds 0, and null skips to the `bindNull`
          // branch at index 22.
          _tmp_5 = value.isIntegrationStore() ? 1 : 0;
        }
        if (_tmp_5 == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindLong(22, _tmp_5);
        }
        // Stores, the predictive cooking time and the ETA are each serialized to one text column,
        // at indices 23, 24 and 25.
        final String _tmp_6 = __converters.storesToJson(value.getStores());
        if (_tmp_6 == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, _tmp_6);
        }
        final String _tmp_7 = __converters.predictiveCookingTimeToJson(value.getPredictiveCookingTime());
        if (_tmp_7 == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, _tmp_7);
        }
        final String _tmp_8 = __converters.etaOrderToJson(value.getEtaOrder());
        if (_tmp_8 == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, _tmp_8);
        }


        // Global discount, cash given by the user and prime shipping discount fill indices 26 to
        // 28 as REAL, or NULL when absent.
        if (value.getTotalGlobalDiscount() == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindDouble(26, value.getTotalGlobalDiscount());
        }
        if (value.getCashGivenByUser() == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindDouble(27, value.getCashGivenByUser());
        }
        if (value.getPrimeShippingDiscount() == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindDouble(28, value.getPrimeShippingDiscount());
        }

        // The marketplace total and the order totals are single objects, serialized to text at
        // indices 29 and 30.
        final String _tmp_9 = __converters.marketplaceTotalToJson(value.getMarketplaceTotal());
        if (_tmp_9 == null) {
          stmt.bindNull(29);
        } else {
          stmt.bindString(29, _tmp_9);
        }

        final String _tmp_10 = __converters.orderTotalToJson(value.getOrderTotals());
        if (_tmp_10 == null) {
          stmt.bindNull(30);
        } else {
          stmt.bindString(30, _tmp_10);
        }

        // The proxy-session flag uses the same three-way mapping as the other nullable booleans:
        // 1, 0 or NULL at index 31.
        final Integer _tmp_11;
        if (value.getProxySession() == null) {
          _tmp_11 = null;
        } else {
          _tmp_11 = value.getProxySession() ? 1 : 0;
        }
        if (_tmp_11 == null) {
          stmt.bindNull(31);
        } else {
          stmt.bindLong(31, _tmp_11);
        }

        final Integer _tmp_12;
        if (value.getUserAppChatEnabled() == null) {
          _tmp_12 = null;
        } else {
          _tmp_12 = value.getUserAppChatEnabled() ? 1 : 0;
        }
        if (_tmp_12 == null) {
          stmt.bindNull(32);
        } else {
          stmt.bindLong(32, _tmp_12);
        }

        // Vendors go to index 33 as one serialized list, with the enabled flag following as a
        // nullable boolean at 34.
        final String _tmp_13 = __converters.vendorsToJson(value.getVendors());
        if (_tmp_13 == null) {
          stmt.bindNull(33);
        } else {
          stmt.bindString(33, _tmp_13);
        }

        final Integer _tmp_14;
        if (value.isEnabled() == null) {
          _tmp_14 = null;
        } else {
          _tmp_14 = value.isEnabled() ? 1 : 0;
        }
        if (_tmp_14 == null) {
          stmt.bindNull(34);
        } else {
          stmt.bindLong(34, _tmp_14);
        }


        // The `stateOrderManagement` field is written with `stateOrderManagementToJson`, and
        // `getOrder` reads it back into an `OrderSummary`.
        final String _tmp_15 = __converters.stateOrderManagementToJson(value.getStateOrderManagement());
        if (_tmp_15 == null) {
          stmt.bindNull(35);
        } else {
          stmt.bindString(35, _tmp_15);
        }


        // The `specialOrder` column is written with `geoQueueToJson` and read with
        // `geoQueueFromJson` as a `List<String>`, so the two must agree on the format.
        final String _tmp_16 = __converters.geoQueueToJson(value.getSpecialOrder());
        if (_tmp_16 == null) {
          stmt.bindNull(36);
        } else {
          stmt.bindString(36, _tmp_16);
        }

        // The QR information object is serialized to text at index 37.
        final String _tmp_17 = __converters.qrInformationToJson(value.getQrInformation());
        if (_tmp_17 == null) {
          stmt.bindNull(37);
        } else {
          stmt.bindString(37, _tmp_17);
        }

        // The fast-operation and has-message flags fill indices 38 and 39 as nullable booleans.
        final Integer _tmp_18;
        if (value.isFastOperation() == null) {
          _tmp_18 = null;
        } else {
          _tmp_18 = value.isFastOperation() ? 1 : 0;
        }
        if (_tmp_18 == null) {
          stmt.bindNull(38);
        } else {
          stmt.bindLong(38, _tmp_18);
        }

        final Integer _tmp_19;
        if (value.isHasMessage() == null) {
          _tmp_19 = null;
        } else {
          _tmp_19 = value.isHasMessage() ? 1 : 0;
        }
        if (_tmp_19 == null) {
          stmt.bindNull(39);
        } else {
          stmt.bindLong(39, _tmp_19);
        }

        // `isAuditable` is a primitive boolean, so the last column is always 1 or 0 and never
        // NULL. `getOrder` relies on that when it reads it without a null check.
        stmt.bindLong(40, value.isAuditable() ? 1 : 0);
      }
    };
    this.__preparedStmtOfDeleteOlder = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // SQLite's `DATE('now', '-1 days')` yields yesterday as `YYYY-MM-DD` text in UTC. Since
        // `createdAt` is bound as a string, the comparison is textual: a value sorts lower only if
        // its characters come first, and any value starting with yesterday's date or later is
        // kept.
        final String _query = "DELETE FROM orders WHERE createdAt < DATE('now', '-1 days')";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // No WHERE clause, so every row in `orders` is removed.
        final String _query = "DELETE FROM orders";
        return _query;
      }
    };
  }

  /**
   * No converters are supplied from outside. The `Converters` instance is built directly in the
   * field above.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public void insertOrder(final Order order) {

    // Child of the current Sentry span, if any
    final ISpan _ttask = Sentry.getSpan();
    // The child span records the operation as `db.sql.room`. With no active span it stays null,
    // which is why each later span call checks for null first.
    final ISpan _tspan = _ttask != null ? _ttask.startChild("db.sql.room", "com.valvavan.restaurants.persistence.OrdersDao") : null;
    // Fails at once if the calling thread is inside a Room suspending transaction, before any new
    // transaction starts.
    __db.assertNotSuspendingTransaction();
    // A single insert still runs in an explicit transaction, so any failure in `insert` rolls the
    // write back when `endTransaction` runs without the success mark.
    __db.beginTransaction();
    try {
      __insertionAdapterOfOrder.insert(order);
      // Only after this mark does `endTransaction` commit. If `insert` throws, this line and the
      // span's OK status are skipped, and the span is finished without a status.
      __db.setTransactionSuccessful();
      if (_tspan != null) {
        _tspan.setStatus(SpanStatus.OK);
      }
    } finally {
      // Ending the transaction in `finally` keeps it from staying open on the thread after an
      // exception, which would block later database work.
      __db.endTransaction();
      if (_tspan != null) {
        _tspan.finish();
      }
    }
  }

  @Override
  public void deleteAllOrders() {
    
    final ISpan _ttask = Sentry.getSpan();
    final ISpan _tspan = _ttask != null ? _ttask.startChild("db.sql.room", "com.valvavan.restaurants.persistence.OrdersDao") : null;
    __db.assertNotSuspendingTransaction();
    // Runs the delete-older statement, not the full-table delete. Only rows whose `createdAt`
    // sorts before yesterday's date are removed. Acquiring before `beginTransaction` means the
    // statement is held for the whole transaction.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteOlder.acquire();
    __db.beginTransaction();
    try {
      // The count of deleted rows returned here is not used, so callers cannot tell how many
      // orders were removed.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      if (_tspan != null) {
        _tspan.setStatus(SpanStatus.OK);
      }
    } finally {
      __db.endTransaction();
      if (_tspan != null) {
        _tspan.finish();
      }
      // Release comes last, after the transaction has ended, so the shared statement goes back to
      // its owner on both success and failure and the next caller can reuse it.
      __preparedStmtOfDeleteOlder.release(_stmt);
    }
  }

  @Override
  public void deleteAll() {
    
    final ISpan _ttask = Sentry.getSpan();
    final ISpan _tspan = _ttask != null ? _ttask.startChild("db.sql.room", "com.valvavan.restaurants.persistence.OrdersDao") : null;
    __db.assertNotSuspendingTransaction();
    // Same acquire, transaction and release sequence as `deleteAllOrders`, but with the statement
    // that clears the whole table.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      if (_tspan != null) {
        _tspan.setStatus(SpanStatus.OK);
      }
    } finally {
      __db.endTransaction();
      if (_tspan != null) {
        _tspan.finish();
      }
      // Returns the shared statement even when the delete throws, so the next call does not have
      // to compile a new one.
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public Flowable<Order> getOrder(final long orderId) {
    // Selects every column, so the reads below look each column up by name rather than relying on
    // positions.
    final String _sql = "SELECT * FROM orders WHERE id = ?";
    // Takes a pooled query object with room for one argument. It is held for the life of the
    // `Flowable` and returned in `finalize`.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, orderId);
    // Room runs this callable on subscription and again each time the `orders` table is
    // invalidated by a write, such as `insertOrder` or either delete. The `false` means the query
    // runs outside a transaction. When the callable returns null, the stream emits nothing for
    // that run instead of signalling an error.
    return RxRoom.createFlowable(__db, false, new String[]{"orders"}, new Callable<Order>() {
      @Override
      public Order call() throws Exception {
        
          // A new span is opened on every re-query, under whatever span is current on the thread
          // running the callable.
          final ISpan _ttask = Sentry.getSpan();
          final ISpan _tspan = _ttask != null ? _ttask.startChild("db.sql.room", "com.valvavan.restaurants.persistence.OrdersDao") : null;
          // Runs the bound query directly on the database. The `false` flag asks for the live
          // cursor, not a copied one.
          final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
          try {
            // Each lookup throws if the column is missing from the result, so a schema without one
            // of these 40 columns fails here before any row is read.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
            final int _cursorIndexOfComment = CursorUtil.getColumnIndexOrThrow(_cursor, "comment");
            final int _cursorIndexOfUser = CursorUtil.getColumnIndexOrThrow(_cursor, "user");
            final int _cursorIndexOfDeliveryBoy = CursorUtil.getColumnIndexOrThrow(_cursor, "deliveryBoy");
            final int _cursorIndexOfProducts = CursorUtil.getColumnIndexOrThrow(_cursor, "products");
            final int _cursorIndexOfWhims = CursorUtil.getColumnIndexOrThrow(_cursor, "whims");
            final int _cursorIndexOfTip = CursorUtil.getColumnIndexOrThrow(_cursor, "tip");
            final int _cursorIndexOfShipping = CursorUtil.getColumnIndexOrThrow(_cursor, "shipping");
            final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
            final int _cursorIndexOfCookingTime = CursorUtil.getColumnIndexOrThrow(_cursor, "cookingTime");
            final int _cursorIndexOfCookingTimeStartedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "cookingTimeStartedAt");
            final int _cursorIndexOfTakenAt = CursorUtil.getColumnIndexOrThrow(_cursor, "takenAt");
            final int _cursorIndexOfPartnerState = CursorUtil.getColumnIndexOrThrow(_cursor, "partnerState");
            final int _cursorIndexOfTotalPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "totalPrice");
            final int _cursorIndexOfPaymentMethod = CursorUtil.getColumnIndexOrThrow(_cursor, "paymentMethod");
            final int _cursorIndexOfPaymentMethodId = CursorUtil.getColumnIndexOrThrow(_cursor, "paymentMethodId");
            final int _cursorIndexOfTotalCharge = CursorUtil.getColumnIndexOrThrow(_cursor, "totalCharge");
            final int _cursorIndexOfZoneId = CursorUtil.getColumnIndexOrThrow(_cursor, "zoneId");
            final int _cursorIndexOfTotalDiscount = CursorUtil.getColumnIndexOrThrow(_cursor, "totalDiscount");
            final int _cursorIndexOfDeliveryMethod = CursorUtil.getColumnIndexOrThrow(_cursor, "deliveryMethod");
            final int _cursorIndexOfIsIntegrationStore = CursorUtil.getColumnIndexOrThrow(_cursor, "isIntegrationStore");
            final int _cursorIndexOfStores = CursorUtil.getColumnIndexOrThrow(_cursor, "stores");
            final int _cursorIndexOfPredictiveCookingTime = CursorUtil.getColumnIndexOrThrow(_cursor, "predictiveCookingTime");
            final int _cursorIndexOfEtaOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "etaOrder");


            final int _cursorIndexOfTotalGlobalDiscount = CursorUtil.getColumnIndexOrThrow(_cursor, "totalGlobalDiscount");
            final int _cursorIndexOfCashGivenByUser = CursorUtil.getColumnIndexOrThrow(_cursor, "cashGivenByUser");
            final int _cursorIndexOfPrimeShippingDiscount = CursorUtil.getColumnIndexOrThrow(_cursor, "primeShippingDiscount");
            final int _cursorIndexOfMarketplaceTotal = CursorUtil.getColumnIndexOrThrow(_cursor, "marketplaceTotal");
            final int _cursorIndexOfOrderTotals = CursorUtil.getColumnIndexOrThrow(_cursor, "orderTotals");
            final int _cursorIndexOfProxySession = CursorUtil.getColumnIndexOrThrow(_cursor, "proxySession");
            final int _cursorIndexOfUserAppChatEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "userAppChatEnabled");
            final int _cursorIndexOfVendors = CursorUtil.getColumnIndexOrThrow(_cursor, "vendors");
            final int _cursorIndexOfIsEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "isEnabled");
            final int _cursorIndexOfStateOrderManagement = CursorUtil.getColumnIndexOrThrow(_cursor, "stateOrderManagement");
            final int _cursorIndexOfSpecialOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "specialOrder");
            final int _cursorIndexOfQrInformation = CursorUtil.getColumnIndexOrThrow(_cursor, "qrInformation");
            final int _cursorIndexOfIsFastOperation = CursorUtil.getColumnIndexOrThrow(_cursor, "isFastOperation");
            final int _cursorIndexOfIsHasMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "isHasMessage");
            final int _cursorIndexOfIsAuditable = CursorUtil.getColumnIndexOrThrow(_cursor, "isAuditable");

            final Order _result;
            // Only the first row is used. With an id filter there is at most one matching order
            // when `id` is unique, and with no match the result becomes null.
            if (_cursor.moveToFirst()) {
              final long _tmpId;
              _tmpId = _cursor.getLong(_cursorIndexOfId);
              final String _tmpState;
              if (_cursor.isNull(_cursorIndexOfState)) {
                _tmpState = null;
              } else {
                _tmpState = _cursor.getString(_cursorIndexOfState);
              }
              final String _tmpComment;
              if (_cursor.isNull(_cursorIndexOfComment)) {
                _tmpComment = null;
              } else {
                _tmpComment = _cursor.getString(_cursorIndexOfComment);
              }
              final String _tmp;
              // The serialized columns pass null straight to the converter. What a missing user,
              // product list and so on becomes is up to `Converters`.
              if (_cursor.isNull(_cursorIndexOfUser)) {
                _tmp = null;
              } else {
                _tmp = _cursor.getString(_cursorIndexOfUser);
              }
              final User _tmpUser;
              _tmpUser = __converters.userFromJson(_tmp);
              final String _tmp_1;
              if (_cursor.isNull(_cursorIndexOfDeliveryBoy)) {
                _tmp_1 = null;
              } else {
                _tmp_1 = _cursor.getString(_cursorIndexOfDeliveryBoy);
              }
              final UserProfile _tmpDeliveryBoy;
              _tmpDeliveryBoy = __converters.toUserProfile(_tmp_1);
              final String _tmp_2;
              if (_cursor.isNull(_cursorIndexOfProducts)) {
                _tmp_2 = null;
              } else {
                _tmp_2 = _cursor.getString(_cursorIndexOfProducts);
              }
              final List<Product> _tmpProducts;
              _tmpProducts = __converters.productsFromJson(_tmp_2);
              final String _tmp_3;
              if (_cursor.isNull(_cursorIndexOfWhims)) {
                _tmp_3 = null;
              } else {
                _tmp_3 = _cursor.getString(_cursorIndexOfWhims);
              }
              final List<Whim> _tmpWhims;
              _tmpWhims = __converters.whimsFromJson(_tmp_3);
              final Double _tmpTip;
              // A NULL amount stays null instead of becoming 0.0, because `isNull` is checked
              // before `getDouble`.
              if (_cursor.isNull(_cursorIndexOfTip)) {
                _tmpTip = null;
              } else {
                _tmpTip = _cursor.getDouble(_cursorIndexOfTip);
              }
              final Double _tmpShipping;
              if (_cursor.isNull(_cursorIndexOfShipping)) {
                _tmpShipping = null;
              } else {
                _tmpShipping = _cursor.getDouble(_cursorIndexOfShipping);
              }
              final String _tmpCreatedAt;
              if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
                _tmpCreatedAt = null;
              } else {
                _tmpCreatedAt = _cursor.getString(_cursorIndexOfCreatedAt);
              }
              final String _tmpCookingTime;
              if (_cursor.isNull(_cursorIndexOfCookingTime)) {
                _tmpCookingTime = null;
              } else {
                _tmpCookingTime = _cursor.getString(_cursorIndexOfCookingTime);
              }
              final String _tmpCookingTimeStartedAt;
              if (_cursor.isNull(_cursorIndexOfCookingTimeStartedAt)) {
                _tmpCookingTimeStartedAt = null;
              } else {
                _tmpCookingTimeStartedAt = _cursor.getString(_cursorIndexOfCookingTimeStartedAt);
              }
              final String _tmpTakenAt;
              if (_cursor.isNull(_cursorIndexOfTakenAt)) {
                _tmpTakenAt = null;
              } else {
                _tmpTakenAt = _cursor.getString(_cursorIndexOfTakenAt);
              }
              final String _tmp_4;
              if (_cursor.isNull(_cursorIndexOfPartnerState)) {
                _tmp_4 = null;
              } else {
                _tmp_4 = _cursor.getString(_cursorIndexOfPartnerState);
              }
              final PartnerOrderState _tmpPartnerState;
              // The partner state is rebuilt from its stored name, the reverse of
              // `orderStatusToName` in `bind`.
              _tmpPartnerState = __converters.orderStatusFromName(_tmp_4);
              final String _tmpTotalPrice;
              if (_cursor.isNull(_cursorIndexOfTotalPrice)) {
                _tmpTotalPrice = null;
              } else {
                _tmpTotalPrice = _cursor.getString(_cursorIndexOfTotalPrice);
              }
              final String _tmpPaymentMethod;
              if (_cursor.isNull(_cursorIndexOfPaymentMethod)) {
                _tmpPaymentMethod = null;
              } else {
                _tmpPaymentMethod = _cursor.getString(_cursorIndexOfPaymentMethod);
              }
              final String _tmpPaymentMethodId;
              if (_cursor.isNull(_cursorIndexOfPaymentMethodId)) {
                _tmpPaymentMethodId = null;
              } else {
                _tmpPaymentMethodId = _cursor.getString(_cursorIndexOfPaymentMethodId);
              }
              final Double _tmpTotalCharge;
              if (_cursor.isNull(_cursorIndexOfTotalCharge)) {
                _tmpTotalCharge = null;
              } else {
                _tmpTotalCharge = _cursor.getDouble(_cursorIndexOfTotalCharge);
              }
              final String _tmpZoneId;
              if (_cursor.isNull(_cursorIndexOfZoneId)) {
                _tmpZoneId = null;
              } else {
                _tmpZoneId = _cursor.getString(_cursorIndexOfZoneId);
              }
              final Double _tmpTotalDiscount;
              if (_cursor.isNull(_cursorIndexOfTotalDiscount)) {
                _tmpTotalDiscount = null;
              } else {
                _tmpTotalDiscount = _cursor.getDouble(_cursorIndexOfTotalDiscount);
              }
              final String _tmpDeliveryMethod;
              if (_cursor.isNull(_cursorIndexOfDeliveryMethod)) {
                _tmpDeliveryMethod = null;
              } else {
                _tmpDeliveryMethod = _cursor.getString(_cursorIndexOfDeliveryMethod);
              }
              final Boolean _tmpIsIntegrationStore;
              final Integer _tmp_5;
              // Rebuilding a nullable boolean takes two steps: first a nullable `Integer`, then
              // any nonzero value becomes true. A stored 1 gives true, 0 gives false, and NULL
              // stays null.
              if (_cursor.isNull(_cursorIndexOfIsIntegrationStore)) {
                _tmp_5 = null;
              } else {
                _tmp_5 = _cursor.getInt(_cursorIndexOfIsIntegrationStore);
              }
              if (_tmp_5 == null) {
                _tmpIsIntegrationStore = null;
              } else {
                _tmpIsIntegrationStore = _tmp_5 != 0;
              }
              final String _tmp_6;
              if (_cursor.isNull(_cursorIndexOfStores)) {
                _tmp_6 = null;
              } else {
                _tmp_6 = _cursor.getString(_cursorIndexOfStores);
              }
              final List<Store> _tmpStores;
              // Stores, predictive cooking time and ETA are decoded from the same columns that
              // indices 23 to 25 wrote.
              _tmpStores = __converters.storesFromJson(_tmp_6);
              final String _tmp_7;
              if (_cursor.isNull(_cursorIndexOfPredictiveCookingTime)) {
                _tmp_7 = null;
              } else {
                _tmp_7 = _cursor.getString(_cursorIndexOfPredictiveCookingTime);
              }
              final PredictiveCookingTime _tmpPredictiveCookingTime;
              _tmpPredictiveCookingTime = __converters.predictiveCookingTimeFromJson(_tmp_7);
              final String _tmp_8;
              if (_cursor.isNull(_cursorIndexOfEtaOrder)) {
                _tmp_8 = null;
              } else {
                _tmp_8 = _cursor.getString(_cursorIndexOfEtaOrder);
              }
              final EtaOrder _tmpEtaOrder;
              _tmpEtaOrder = __converters.etaOrderFromJson(_tmp_8);


              final Double _tmpTotalGlobalDiscount;
              if (_cursor.isNull(_cursorIndexOfTotalGlobalDiscount)) {
                _tmpTotalGlobalDiscount = null;
              } else {
                _tmpTotalGlobalDiscount = _cursor.getDouble(_cursorIndexOfTotalGlobalDiscount);
              }

              final Double _tmpCashGivenByUser;
              if (_cursor.isNull(_cursorIndexOfCashGivenByUser)) {
                _tmpCashGivenByUser = null;
              } else {
                _tmpCashGivenByUser = _cursor.getDouble(_cursorIndexOfCashGivenByUser);
              }

              final Double _tmpPrimeShippingDiscount;
              if (_cursor.isNull(_cursorIndexOfPrimeShippingDiscount)) {
                _tmpPrimeShippingDiscount = null;
              } else {
                _tmpPrimeShippingDiscount = _cursor.getDouble(_cursorIndexOfPrimeShippingDiscount);
              }

              final String _tmpMarketplaceTotal;

              // The raw text is read first so that NULL reaches the converter as null rather than
              // as a string.
              if(_cursor.isNull(_cursorIndexOfMarketplaceTotal)){
                _tmpMarketplaceTotal = null;
              }else {
                _tmpMarketplaceTotal = _cursor.getString(_cursorIndexOfMarketplaceTotal);
              }

              final MarketplaceTotal _tmpMarketplaceTotalObject;
              _tmpMarketplaceTotalObject = __converters.marketplaceTotalFromJson(_tmpMarketplaceTotal);


              final String _tmpOrderTotals;

              if(_cursor.isNull(_cursorIndexOfOrderTotals)){
                _tmpOrderTotals = null;
              }else {
                _tmpOrderTotals = _cursor.getString(_cursorIndexOfOrderTotals);
              }

              final OrderTotal _tmpOrderTotalsObject;
              _tmpOrderTotalsObject = __converters.orderTotalFromJson(_tmpOrderTotals);


              final Integer _tmpProxySession;

              // The proxy-session and chat-enabled flags use the same Integer-then-Boolean rebuild
              // as `isIntegrationStore`.
              if(_cursor.isNull(_cursorIndexOfProxySession)){
                _tmpProxySession = null;
              }else {
                _tmpProxySession = _cursor.getInt(_cursorIndexOfProxySession);
              }

              final Boolean _tmpProxySessionBoolean;
              if (_tmpProxySession == null) {
                _tmpProxySessionBoolean = null;
              } else {
                _tmpProxySessionBoolean = _tmpProxySession != 0;
              }

              final Integer _tmpUserAppChat;

              if(_cursor.isNull(_cursorIndexOfUserAppChatEnabled)){
                _tmpUserAppChat = null;
              }else {
                _tmpUserAppChat = _cursor.getInt(_cursorIndexOfUserAppChatEnabled);
              }

              final Boolean _tmpUserAppChatBoolean;
              if (_tmpUserAppChat == null) {
                _tmpUserAppChatBoolean = null;
              } else {
                _tmpUserAppChatBoolean = _tmpUserAppChat != 0;
              }



              final String _tmpVendors;
              if (_cursor.isNull(_cursorIndexOfVendors)) {
                _tmpVendors = null;
              } else {
                _tmpVendors = _cursor.getString(_cursorIndexOfVendors);
              }
              final List<Vendor> _tmpVendorsObject;
              // The vendor list is decoded from the single text column that `vendorsToJson`
              // produced.
              _tmpVendorsObject = __converters.vendorsFromJson(_tmpVendors);

              final Integer _tmpIsEnabled;
              if (_cursor.isNull(_cursorIndexOfIsEnabled)) {
                _tmpIsEnabled = null;
              } else {
                _tmpIsEnabled = _cursor.getInt(_cursorIndexOfIsEnabled);
              }
              final Boolean _tmpIsEnabledObject;
              if(_tmpIsEnabled == null){
                _tmpIsEnabledObject = null;
              }else {
                _tmpIsEnabledObject = _tmpIsEnabled != 0;
              }

              final String _tmpStateOrderManagement;

              if(_cursor.isNull(_cursorIndexOfStateOrderManagement)){
                _tmpStateOrderManagement = null;
              }else {
                _tmpStateOrderManagement = _cursor.getString(_cursorIndexOfStateOrderManagement);
              }

              final OrderSummary _tmpStateOrderManagementObject;
              // The stored text becomes an `OrderSummary`, which must be the same type that
              // `stateOrderManagementToJson` accepts for the field to survive a round trip.
              _tmpStateOrderManagementObject = __converters.stateOrderManagementFromJson(_tmpStateOrderManagement);



              final String _tmpSpecialOrder;

              if(_cursor.isNull(_cursorIndexOfSpecialOrder)){
                _tmpSpecialOrder = null;
              }else {
                _tmpSpecialOrder = _cursor.getString(_cursorIndexOfSpecialOrder);
              }

              final List<String> _tmpSpecialOrderObject;
              // Turns the `specialOrder` text back into a list of strings with the geo-queue
              // converter used when binding.
              _tmpSpecialOrderObject = __converters.geoQueueFromJson(_tmpSpecialOrder);



              final String _tmpQrInformation;

              if(_cursor.isNull(_cursorIndexOfQrInformation)){
                _tmpQrInformation = null;
              }else {
                _tmpQrInformation = _cursor.getString(_cursorIndexOfQrInformation);
              }

              final QrInformation _tmpQrInformationObject;
              // The QR information is decoded from its text column. A NULL column reaches the
              // converter as null.
              _tmpQrInformationObject = __converters.qrInformationFromJson(_tmpQrInformation);



              final Integer _tmpIsFastOperation;
              if (_cursor.isNull(_cursorIndexOfIsFastOperation)) {
                _tmpIsFastOperation = null;
              } else {
                _tmpIsFastOperation = _cursor.getInt(_cursorIndexOfIsFastOperation);
              }
              final Boolean _tmpIsFastOperationObject;
              if(_tmpIsFastOperation == null){
                _tmpIsFastOperationObject = null;
              }else {
                _tmpIsFastOperationObject = _tmpIsFastOperation != 0;
              }

              final Integer _tmpIsHasMessage;
              if (_cursor.isNull(_cursorIndexOfIsHasMessage)) {
                _tmpIsHasMessage = null;
              } else {
                _tmpIsHasMessage = _cursor.getInt(_cursorIndexOfIsHasMessage);
              }

              // Same three-way rule as the flags above, written as one expression: null stays
              // null, and any nonzero value is true.
              final Boolean _tmpIsHasMessageObject = (_tmpIsHasMessage == null) ? null : (_tmpIsHasMessage != 0);

              final boolean _tmpIsAuditable;
              final int _tmp_19;
              // Read without a null check, because `bind` always writes 1 or 0 for this column.
              _tmp_19 = _cursor.getInt(_cursorIndexOfIsAuditable);
              _tmpIsAuditable = _tmp_19 != 0;



              // The 40 arguments follow the `Order` constructor's parameter order, which matches
              // the insert column order. Two adjacent values of the same type, such as two
              // `Double`s, would compile if swapped but would land in the wrong fields.
              _result = new Order(_tmpId,_tmpState,_tmpComment,_tmpUser,_tmpDeliveryBoy,_tmpProducts,_tmpWhims,_tmpTip,_tmpShipping,_tmpCreatedAt,_tmpCookingTime,_tmpCookingTimeStartedAt,_tmpTakenAt,_tmpPartnerState,_tmpTotalPrice,_tmpPaymentMethod,_tmpPaymentMethodId,_tmpTotalCharge,_tmpZoneId,_tmpTotalDiscount,_tmpDeliveryMethod,_tmpIsIntegrationStore, _tmpStores, _tmpPredictiveCookingTime, _tmpEtaOrder,_tmpTotalGlobalDiscount,_tmpCashGivenByUser, _tmpPrimeShippingDiscount,_tmpMarketplaceTotalObject,_tmpOrderTotalsObject,_tmpProxySessionBoolean,_tmpUserAppChatBoolean,_tmpVendorsObject, _tmpIsEnabledObject,_tmpStateOrderManagementObject,_tmpSpecialOrderObject,_tmpQrInformationObject,_tmpIsFastOperationObject, _tmpIsHasMessageObject, _tmpIsAuditable);
            } else {
              // No matching row gives null, so this run of the `Flowable` emits nothing.
              _result = null;
            }
            return _result;
          } finally {
            // Closing the cursor in `finally` frees it even when a converter throws while
            // decoding. The span is then finished on every path but never given an OK status.
            _cursor.close();
            if (_tspan != null) {
              _tspan.finish();
            }
          }
      }

      @Override
      protected void finalize() {
        // The pooled query is returned only when this callable is garbage-collected, because every
        // re-query of the `Flowable` reuses the same bound statement.
        _statement.release();
      }
    });
  }
}
