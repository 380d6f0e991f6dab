/*
 * Stores and reads order status rows in the order_status table: a bulk upsert of Order2 objects, a
 * delete of every row, and a reactive lookup by order id. Writes go through an insertion adapter
 * that binds 28 fields to the INSERT OR REPLACE placeholders. Nullable Booleans become 1, 0 or
 * NULL, and nested objects become strings through one shared Converters instance. The read path
 * undoes each conversion from a cursor, in the same column order. Both writes run inside a
 * database transaction, and every operation opens a child Sentry span when a span is active,
 * finishing it in a finally block.
 */
package app.orders.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RxRoom;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.room.RoomSQLiteQuery;

import com.valvavan.restaurants.persistence.Converters;
import com.valvavan.restaurants.presentation.screens.orders.detail.model.QrInformation;

import io.reactivex.Flowable;
import io.sentry.ISpan;
import io.sentry.Sentry;
import io.sentry.SpanStatus;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import orders.model.Order2;
import orders.model.OrderSummary;
import orders.model.PartnerOrderState;
import orders.model.SaturationStep;
import orders.model.UserProfile;

/**
 * Each method that touches the database first opens an optional Sentry child span, then does its
 * work, and finishes the span in a finally block, so a thrown exception still closes it.
 */
public final class OrderStatusDaoImpl implements OrderStatusDao {
  /**
   * The one database shared by the adapter, the delete statement and the flowable query; every
   * transaction and cursor in this class runs against it.
   */
  private final RoomDatabase __db;

  /**
   * Built once in the constructor and reused for every insert call, so its SQL and bind logic are
   * fixed for the life of this object.
   */
  private final EntityInsertionAdapter<Order2> __insertionAdapterOfOrder2;

  /**
   * One Converters instance serves both directions. Values written with its toName/toJson methods
   * are read back with the matching from methods, so a change to one side needs the same change to
   * the other.
   */
  private final Converters __converters = new Converters();

  /**
   * A reusable DELETE statement; callers must acquire it before use and release it afterwards so
   * the next deleteAll can reuse the compiled statement.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  /**
   * Builds the insert adapter and the delete statement up front; no SQL runs until one of the DAO
   * methods is called.
   */
  public OrderStatusDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfOrder2 = new EntityInsertionAdapter<Order2>(__db) {
      @Override
      public String createQuery() {
        // The 28 column names pair by position with the 28 placeholders, and bind() must use the
        // same 1-based indexes. Adding a column means updating this list, the bind indexes and the
        // read path together. OR REPLACE makes a row that conflicts on a key overwrite the stored
        // one instead of failing.
        return "INSERT OR REPLACE INTO `order_status` (`id`,`user`,`storeId`,`storeName`,`cookingTime`,`cookingTimeStartedAt`,`partnerState`,`state`,`createdAt`,`deliveryMethod`,`showButtonRtOrderReady`,`rtWaitingSince`,`showCounter`,`rtWaitingTimeExceeded`,`shortEtaStep`,`bundleId`,`storeKeeperInfo`,`deliveryBoyId`,`etaToStore`,`etaToStoreCreatedAt`,`zoneId`,`notificationRTSound`,`stateOrderManagement`,`specialOrder`,`qrInformation`,`isBagsQuantitySet`,`isHasMessage`,`isAuditable`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Order2 value) {
        // The id comes from a primitive getter, so it is bound without a null check; the same
        // holds for storeId at index 3.
        stmt.bindLong(1, value.getOrderId());
        // Nullable strings follow one pattern: a null getter result binds SQL NULL, anything else
        // binds the text as is.
        if (value.getUser() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getUser());
        }
        stmt.bindLong(3, value.getStoreId());
        if (value.getStoreName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getStoreName());
        }
        // cookingTime is a nullable Integer widened to long for binding; the read path narrows it
        // back with getInt.
        if (value.getCookingTime() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, value.getCookingTime());
        }
        if (value.getCookingTimeStartedAt() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getCookingTimeStartedAt());
        }
        // The partner state is stored as a name string from the converter. A null result, whether
        // from a null state or from the converter itself, is written as NULL.
        final String _tmp = __converters.orderStatusToName(value.getPartnerOrderState());
        if (_tmp == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, _tmp);
        }
        if (value.getState() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getState());
        }
        if (value.getCreatedAt() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getCreatedAt());
        }
        if (value.getDeliveryMethod() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getDeliveryMethod());
        }
        // Nullable Booleans are stored as a tri-state integer: TRUE becomes 1, FALSE becomes 0,
        // and null stays NULL. The same pattern repeats for showCounter, rtWaitingTimeExceeded,
        // notificationRTSound, isHasMessage and isAuditable.
        final Integer _tmp_1;
        if (value.getShowButtonRtOrderReady() == null) {
          _tmp_1 = null;
        } else {
          _tmp_1 = value.getShowButtonRtOrderReady() ? 1 : 0;
        }
        if (_tmp_1 == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindLong(11, _tmp_1);
        }
        if (value.getRtWaitingSince() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getRtWaitingSince());
        }
        final Integer _tmp_2;
        if (value.getShowCounter() == null) {
          _tmp_2 = null;
        } else {
          _tmp_2 = value.getShowCounter() ? 1 : 0;
        }
        if (_tmp_2 == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindLong(13, _tmp_2);
        }
        final Integer _tmp_3;
        if (value.getRtWaitingTimeExceeded() == null) {
          _tmp_3 = null;
        } else {
          _tmp_3 = value.getRtWaitingTimeExceeded() ? 1 : 0;
        }
        if (_tmp_3 == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindLong(14, _tmp_3);
        }
        // The value from getEtaSteps is written to the column named shortEtaStep, and the read
        // path fills the etaSteps argument from that same column.
        final String _tmp_4 = __converters.metadataToJson(value.getEtaSteps());
        if (_tmp_4 == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, _tmp_4);
        }
        if (value.getBundleId() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getBundleId());
        }
        final String _tmp_5 = __converters.payloadToJson(value.getStoreKeeperInfo());
        if (_tmp_5 == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, _tmp_5);
        }
        // deliveryBoyId is a nullable Long, so the null check keeps an absent id as NULL rather
        // than 0.
        if (value.getDeliveryboyId() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindLong(18, value.getDeliveryboyId());
        }
        // etaToStore is the only REAL column; it is bound as a double and read back with
        // getDouble.
        if (value.getEtaToStore() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindDouble(19, value.getEtaToStore());
        }
        if (value.getEtaToStoreCreatedAt() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getEtaToStoreCreatedAt());
        }
        if (value.getZoneId() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getZoneId());
        }
        final Integer _tmp_6;
        if (value.getNotificationRtsound() == null) {
          _tmp_6 = null;
        } else {
          _tmp_6 = value.getNotificationRtsound() ? 1 : 0;
        }
        if (_tmp_6 == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindLong(22, _tmp_6);
        }
        final String _tmp_7 = __converters.stateOrderManagementToJson(value.getStateOrderManagement());
        if (_tmp_7 == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, _tmp_7);
        }
        // The special-order value goes through the geo-queue converter, and the read path turns
        // that column back into a List of String.
        final String _tmp_8 = __converters.geoQueueToJson(value.getSpecialOrder());
        if (_tmp_8 == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, _tmp_8);
        }
        final String _tmp_9 = __converters.qrInformationToJson(value.getQrInformation());
        if (_tmp_9 == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, _tmp_9);
        }
        // isBagsQuantitySet is a primitive boolean, so this column is never NULL: true binds 1 and
        // false binds 0.
        final int _tmp_10 = value.isBagsQuantitySet() ? 1 : 0;
        stmt.bindLong(26, _tmp_10);
        final Integer _tmp_11;
        // The mandatory-message flag is written to the column named isHasMessage.
        if (value.getHasInputMandatoryMessage() == null) {
          _tmp_11 = null;
        } else {
          _tmp_11 = value.getHasInputMandatoryMessage() ? 1 : 0;
        }
        if (_tmp_11 == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindLong(27, _tmp_11);
        }
        final Integer _tmp_12;
        if (value.getIsAuditable() == null) {
          _tmp_12 = null;
        } else {
          _tmp_12 = value.getIsAuditable() ? 1 : 0;
        }
        if (_tmp_12 == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindLong(28, _tmp_12);
        }
      }
    };
    // Clears the whole table with no WHERE clause, so every stored order status is removed at
    // once.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM order_status";
        return _query;
      }
    };
  }

  /**
   * Returns an empty list; the Converters this class uses are created directly in the field above
   * rather than supplied from outside.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  /**
   * Inserts all orders in a single transaction. If any row fails to bind or insert,
   * setTransactionSuccessful is never reached, so endTransaction rolls back the whole batch. An
   * empty list opens and commits a transaction that writes nothing.
   */
  @Override
  public void insertOrderStatuses(final List<Order2> orders) {
    final ISpan _written;
    // A child span is made only when a span is already active on the current scope; otherwise
    // _written stays null and every span call below is skipped.
    final ISpan currentSpan = Sentry.getSpan();
    if (currentSpan != null) {
      _written = currentSpan.startChild("db.sql.room", "com.valvavan.restaurants.persistence.OrderStatusDao");
    } else {
      _written = null;
    }
    // Checked before starting the transaction, so misuse fails at once instead of after rows are
    // written.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The adapter binds and executes its INSERT OR REPLACE once per element. Two orders that
      // share a key leave only the later one stored.
      __insertionAdapterOfOrder2.insert(orders);
      __db.setTransactionSuccessful();
      // OK is set only after the transaction is marked successful. A failed insert finishes the
      // span without this status.
      if (_written != null) _written.setStatus(SpanStatus.OK);
    } finally {
      // endTransaction commits only when setTransactionSuccessful ran; otherwise it rolls back. It
      // stays in finally so the transaction is always closed.
      __db.endTransaction();
      if (_written != null) _written.finish();
    }
  }

  /**
   * Runs the shared DELETE inside a transaction with the same span handling as the insert.
   */
  @Override
  public void deleteAll() {
    final ISpan _written;
    final ISpan currentSpan = Sentry.getSpan();
    if (currentSpan != null) {
      _written = currentSpan.startChild("db.sql.room", "com.valvavan.restaurants.persistence.OrderStatusDao");
    } else {
      _written = null;
    }
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction begins and released in the finally block,
    // after the transaction ends.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      // executeUpdateDelete returns the number of deleted rows, but that count is discarded here.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      if (_written != null) _written.setStatus(SpanStatus.OK);
    } finally {
      __db.endTransaction();
      if (_written != null) _written.finish();
      // Released last so the statement goes back for reuse even when the delete throws.
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  /**
   * Returns a Flowable that runs the lookup, and runs it again when the order_status table
   * changes.
   */
  @Override
  public Flowable<Order2> getOrderStatus(final long orderId) {
    // The query is acquired with one argument slot, matching its single placeholder. It is bound
    // once here and reused on every run of the callable.
    final RoomSQLiteQuery statementQuery = RoomSQLiteQuery.acquire("SELECT * FROM order_status WHERE id = ?", 1);
    int _argIndex = 1;
    statementQuery.bindLong(_argIndex, orderId);
    // false means each run does not open a transaction. order_status is the only table whose
    // changes trigger a new run, so edits to other tables never refresh this stream.
    return RxRoom.createFlowable(__db, false, new String[]{"order_status"}, new Callable<Order2>() {
      @Override
      public Order2 call() throws Exception {
        final ISpan _written;
        final ISpan currentSpan = Sentry.getSpan();
        if (currentSpan != null) {
          _written = currentSpan.startChild("db.sql.room", "com.valvavan.restaurants.persistence.OrderStatusDao");
        } else {
          _written = null;
        }
        // Runs the query without a cancellation signal; the cursor is closed in the finally block
        // below.
        final Cursor _cursor = DBUtil.query(__db, statementQuery, false, null);
        try {
          // Column positions are looked up by name on each run, and a missing column throws an
          // exception instead of reading the wrong field.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfUser = CursorUtil.getColumnIndexOrThrow(_cursor, "user");
          final int _cursorIndexOfStoreId = CursorUtil.getColumnIndexOrThrow(_cursor, "storeId");
          final int _cursorIndexOfStoreName = CursorUtil.getColumnIndexOrThrow(_cursor, "storeName");
          final int _cursorIndexOfCookingTime = CursorUtil.getColumnIndexOrThrow(_cursor, "cookingTime");
          final int _cursorIndexOfCookingTimeStartedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "cookingTimeStartedAt");
          final int _cursorIndexOfPartnerOrderState = CursorUtil.getColumnIndexOrThrow(_cursor, "partnerState");
          final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
          final int _cursorIndexOfDeliveryMethod = CursorUtil.getColumnIndexOrThrow(_cursor, "deliveryMethod");
          final int _cursorIndexOfShowButtonRtOrderReady = CursorUtil.getColumnIndexOrThrow(_cursor, "showButtonRtOrderReady");
          final int _cursorIndexOfRtWaitingSince = CursorUtil.getColumnIndexOrThrow(_cursor, "rtWaitingSince");
          final int _cursorIndexOfShowCounter = CursorUtil.getColumnIndexOrThrow(_cursor, "showCounter");
          final int _cursorIndexOfRtWaitingTimeExceeded = CursorUtil.getColumnIndexOrThrow(_cursor, "rtWaitingTimeExceeded");
          final int _cursorIndexOfEtaSteps = CursorUtil.getColumnIndexOrThrow(_cursor, "shortEtaStep");
          final int _cursorIndexOfBundleId = CursorUtil.getColumnIndexOrThrow(_cursor, "bundleId");
          final int _cursorIndexOfStoreKeeperInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "storeKeeperInfo");
          final int _cursorIndexOfDeliveryboyId = CursorUtil.getColumnIndexOrThrow(_cursor, "deliveryBoyId");
          final int _cursorIndexOfEtaToStore = CursorUtil.getColumnIndexOrThrow(_cursor, "etaToStore");
          final int _cursorIndexOfEtaToStoreCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "etaToStoreCreatedAt");
          final int _cursorIndexOfZoneId = CursorUtil.getColumnIndexOrThrow(_cursor, "zoneId");
          final int _cursorIndexOfNotificationRtsound = CursorUtil.getColumnIndexOrThrow(_cursor, "notificationRTSound");
          final int _cursorIndexOfStateOrderManagement = CursorUtil.getColumnIndexOrThrow(_cursor, "stateOrderManagement");
          final int _cursorIndexOfSpecialOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "specialOrder");
          final int _cursorIndexOfQrInformation = CursorUtil.getColumnIndexOrThrow(_cursor, "qrInformation");
          final int _cursorIndexOfIsBagsQuantitySet = CursorUtil.getColumnIndexOrThrow(_cursor, "isBagsQuantitySet");
          final int _cursorIndexOfHasInputMandatoryMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "isHasMessage");
          final int _cursorIndexOfIsAuditable = CursorUtil.getColumnIndexOrThrow(_cursor, "isAuditable");
          final Order2 _result;
          // Only the first row is read. With no matching id, the callable returns null, and any
          // extra rows are ignored.
          if (_cursor.moveToFirst()) {
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpUser;
            if (_cursor.isNull(_cursorIndexOfUser)) {
              _tmpUser = null;
            } else {
              _tmpUser = _cursor.getString(_cursorIndexOfUser);
            }
            final long _tmpStoreId;
            _tmpStoreId = _cursor.getLong(_cursorIndexOfStoreId);
            final String _tmpStoreName;
            if (_cursor.isNull(_cursorIndexOfStoreName)) {
              _tmpStoreName = null;
            } else {
              _tmpStoreName = _cursor.getString(_cursorIndexOfStoreName);
            }
            final Integer _tmpCookingTime;
            if (_cursor.isNull(_cursorIndexOfCookingTime)) {
              _tmpCookingTime = null;
            } else {
              _tmpCookingTime = _cursor.getInt(_cursorIndexOfCookingTime);
            }
            final String _tmpCookingTimeStartedAt;
            if (_cursor.isNull(_cursorIndexOfCookingTimeStartedAt)) {
              _tmpCookingTimeStartedAt = null;
            } else {
              _tmpCookingTimeStartedAt = _cursor.getString(_cursorIndexOfCookingTimeStartedAt);
            }
            // The partner state is read as a string, and that string, NULL included, is passed to
            // the converter, which decides what a null name maps to.
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfPartnerOrderState)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfPartnerOrderState);
            }
            final PartnerOrderState _tmpPartnerOrderState;
            _tmpPartnerOrderState = __converters.orderStatusFromName(_tmp);
            final String _tmpState;
            if (_cursor.isNull(_cursorIndexOfState)) {
              _tmpState = null;
            } else {
              _tmpState = _cursor.getString(_cursorIndexOfState);
            }
            final String _tmpCreatedAt;
            if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
              _tmpCreatedAt = null;
            } else {
              _tmpCreatedAt = _cursor.getString(_cursorIndexOfCreatedAt);
            }
            final String _tmpDeliveryMethod;
            if (_cursor.isNull(_cursorIndexOfDeliveryMethod)) {
              _tmpDeliveryMethod = null;
            } else {
              _tmpDeliveryMethod = _cursor.getString(_cursorIndexOfDeliveryMethod);
            }
            // A NULL column gives null, and any nonzero value counts as true: 0 reads as false,
            // while both 1 and 2 read as true.
            final Boolean _tmpShowButtonRtOrderReady;
            final Integer _tmp_1;
            if (_cursor.isNull(_cursorIndexOfShowButtonRtOrderReady)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getInt(_cursorIndexOfShowButtonRtOrderReady);
            }
            if (_tmp_1 == null) {
              _tmpShowButtonRtOrderReady = null;
            } else {
              _tmpShowButtonRtOrderReady = _tmp_1 != 0;
            }
            final String _tmpRtWaitingSince;
            if (_cursor.isNull(_cursorIndexOfRtWaitingSince)) {
              _tmpRtWaitingSince = null;
            } else {
              _tmpRtWaitingSince = _cursor.getString(_cursorIndexOfRtWaitingSince);
            }
            final Boolean _tmpShowCounter;
            final Integer _tmp_2;
            if (_cursor.isNull(_cursorIndexOfShowCounter)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getInt(_cursorIndexOfShowCounter);
            }
            if (_tmp_2 == null) {
              _tmpShowCounter = null;
            } else {
              _tmpShowCounter = _tmp_2 != 0;
            }
            final Boolean _tmpRtWaitingTimeExceeded;
            final Integer _tmp_3;
            if (_cursor.isNull(_cursorIndexOfRtWaitingTimeExceeded)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getInt(_cursorIndexOfRtWaitingTimeExceeded);
            }
            if (_tmp_3 == null) {
              _tmpRtWaitingTimeExceeded = null;
            } else {
              _tmpRtWaitingTimeExceeded = _tmp_3 != 0;
            }
            final String _tmp_4;
            if (_cursor.isNull(_cursorIndexOfEtaSteps)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getString(_cursorIndexOfEtaSteps);
            }
            // The etaSteps value is rebuilt from the shortEtaStep column by the converter, the
            // reverse of metadataToJson on write.
            final SaturationStep _tmpEtaSteps;
            _tmpEtaSteps = __converters.metadataFromJson(_tmp_4);
            final String _tmpBundleId;
            if (_cursor.isNull(_cursorIndexOfBundleId)) {
              _tmpBundleId = null;
            } else {
              _tmpBundleId = _cursor.getString(_cursorIndexOfBundleId);
            }
            final String _tmp_5;
            if (_cursor.isNull(_cursorIndexOfStoreKeeperInfo)) {
              _tmp_5 = null;
            } else {
              _tmp_5 = _cursor.getString(_cursorIndexOfStoreKeeperInfo);
            }
            final UserProfile _tmpStoreKeeperInfo;
            _tmpStoreKeeperInfo = __converters.payloadFromJson(_tmp_5);
            final Long _tmpDeliveryboyId;
            if (_cursor.isNull(_cursorIndexOfDeliveryboyId)) {
              _tmpDeliveryboyId = null;
            } else {
              _tmpDeliveryboyId = _cursor.getLong(_cursorIndexOfDeliveryboyId);
            }
            final Double _tmpEtaToStore;
            if (_cursor.isNull(_cursorIndexOfEtaToStore)) {
              _tmpEtaToStore = null;
            } else {
              _tmpEtaToStore = _cursor.getDouble(_cursorIndexOfEtaToStore);
            }
            final String _tmpEtaToStoreCreatedAt;
            if (_cursor.isNull(_cursorIndexOfEtaToStoreCreatedAt)) {
              _tmpEtaToStoreCreatedAt = null;
            } else {
              _tmpEtaToStoreCreatedAt = _cursor.getString(_cursorIndexOfEtaToStoreCreatedAt);
            }
            final String _tmpZoneId;
            if (_cursor.isNull(_cursorIndexOfZoneId)) {
              _tmpZoneId = null;
            } else {
              _tmpZoneId = _cursor.getString(_cursorIndexOfZoneId);
            }
            final Boolean _tmpNotificationRtsound;
            final Integer _tmp_6;
            if (_cursor.isNull(_cursorIndexOfNotificationRtsound)) {
              _tmp_6 = null;
            } else {
              _tmp_6 = _cursor.getInt(_cursorIndexOfNotificationRtsound);
            }
            if (_tmp_6 == null) {
              _tmpNotificationRtsound = null;
            } else {
              _tmpNotificationRtsound = _tmp_6 != 0;
            }
            final String _tmp_7;
            if (_cursor.isNull(_cursorIndexOfStateOrderManagement)) {
              _tmp_7 = null;
            } else {
              _tmp_7 = _cursor.getString(_cursorIndexOfStateOrderManagement);
            }
            final OrderSummary _tmpStateOrderManagement;
            _tmpStateOrderManagement = __converters.stateOrderManagementFromJson(_tmp_7);
            final String _tmp_8;
            if (_cursor.isNull(_cursorIndexOfSpecialOrder)) {
              _tmp_8 = null;
            } else {
              _tmp_8 = _cursor.getString(_cursorIndexOfSpecialOrder);
            }
            // The special-order column is turned back into a List of String by the converter and
            // passed to the Order2 constructor in the specialOrder position.
            final List<String> _tmpGeoQueue;
            _tmpGeoQueue = __converters.geoQueueFromJson(_tmp_8);
            final String _tmp_9;
            if (_cursor.isNull(_cursorIndexOfQrInformation)) {
              _tmp_9 = null;
            } else {
              _tmp_9 = _cursor.getString(_cursorIndexOfQrInformation);
            }
            final QrInformation _tmpQrInformation;
            _tmpQrInformation = __converters.qrInformationFromJson(_tmp_9);
            // Read without a null check, matching the write side, which always stores 0 or 1 for
            // this column.
            final boolean _tmpIsBagsQuantitySet;
            final int _tmp_10;
            _tmp_10 = _cursor.getInt(_cursorIndexOfIsBagsQuantitySet);
            _tmpIsBagsQuantitySet = _tmp_10 != 0;
            final Boolean _tmpHasInputMandatoryMessage;
            final Integer _tmp_11;
            if (_cursor.isNull(_cursorIndexOfHasInputMandatoryMessage)) {
              _tmp_11 = null;
            } else {
              _tmp_11 = _cursor.getInt(_cursorIndexOfHasInputMandatoryMessage);
            }
            if (_tmp_11 == null) {
              _tmpHasInputMandatoryMessage = null;
            } else {
              _tmpHasInputMandatoryMessage = _tmp_11 != 0;
            }
            final Boolean _tmpIsAuditable;
            final Integer _tmp_12;
            if (_cursor.isNull(_cursorIndexOfIsAuditable)) {
              _tmp_12 = null;
            } else {
              _tmp_12 = _cursor.getInt(_cursorIndexOfIsAuditable);
            }
            if (_tmp_12 == null) {
              _tmpIsAuditable = null;
            } else {
              _tmpIsAuditable = _tmp_12 != 0;
            }
            // The constructor arguments follow the same order as the INSERT column list.
            _result = new Order2(_tmpId,_tmpUser,_tmpStoreId,_tmpStoreName,_tmpCookingTime,_tmpCookingTimeStartedAt,_tmpPartnerOrderState,_tmpState,_tmpCreatedAt,_tmpDeliveryMethod,_tmpShowButtonRtOrderReady,_tmpRtWaitingSince,_tmpShowCounter,_tmpRtWaitingTimeExceeded,_tmpEtaSteps,_tmpBundleId,_tmpStoreKeeperInfo,_tmpDeliveryboyId,_tmpEtaToStore,_tmpEtaToStoreCreatedAt,_tmpZoneId,_tmpNotificationRtsound,_tmpStateOrderManagement,_tmpGeoQueue,_tmpQrInformation,_tmpIsBagsQuantitySet,_tmpHasInputMandatoryMessage,_tmpIsAuditable);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // Closing the cursor and finishing the span in finally releases both even when a
          // converter or column lookup throws.
          _cursor.close();
          if (_written != null) _written.finish();
        }
      }

      // The bound query is shared by every run of this callable, so it cannot be released after
      // each call. It is returned to the pool only when the callable itself is finalized.
      @Override
      protected void finalize() {
        statementQuery.release();
      }
    });
  }
}
