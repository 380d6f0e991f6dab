/*
 * Defines the SQLite database behind the order screens, with three tables (orders, order_info and
 * order_status) and one lazily built DAO for each. createOpenHelper plugs a RoomOpenHelper
 * delegate into the configured helper factory, so that delegate creates, validates, drops and
 * reports on the tables when the file is opened. onOpen keeps the opened database and starts the
 * invalidation tracker, which watches the three table names listed in createInvalidationTracker.
 * The DAO getters hand this same instance to each DAO they build, and clearAllTables empties all
 * three tables in one transaction before compacting the file.
 */
package com.valvavan.restaurants.persistence;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import app.orders.dao.OrdersDao_Impl;
import app.orders.dao.OrderInfoDao;
import app.orders.dao.OrderInfoDaoImpl;
import app.orders.dao.OrderStatusDao;
import app.orders.dao.OrderStatusDaoImpl;
import app.orders.dao.OrdersDao;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class AppDatabase_Impl extends AppDatabase {
    /**
     * Volatile so that the unlocked null check in each getter sees a DAO only after another thread
     * has fully published it inside the synchronized block.
     */
    private volatile OrderInfoDao _orderInfoDao;
    private volatile OrderStatusDao _orderStatusDao;
    private volatile OrdersDao _ordersDao;

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        // Both maps are empty because no table here has a shadow table and no view depends on
        // these tables. The tracker only needs the plain table names that follow.
        HashMap<String, String> hashMap = new HashMap<>(0);
        HashMap<String, Set<String>> hashMap2 = new HashMap<>(0);
        // These names must match the SQL table names exactly, because observers registered on a
        // table are notified by that name. A table added to createAllTables but not listed here
        // would never trigger invalidation.
        return new InvalidationTracker(this, hashMap, hashMap2, "orders", "order_info", "order_status");
    }

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // The delegate supplies all schema work. The two strings passed after it are the expected
        // identity hash and a legacy hash. The first equals the value written into
        // room_master_table below, so RoomOpenHelper can compare the stored hash on open and
        // decide whether to validate or migrate.
        RoomOpenHelper callback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(41) {
            @Override
            public void createAllTables(SupportSQLiteDatabase db) {
                // Only id, products, specialOrder and isAuditable are NOT NULL. Every other column
                // accepts null, and the validation map below must mirror these flags column by
                // column or onValidateSchema reports a mismatch.
                db.execSQL("CREATE TABLE IF NOT EXISTS `orders` (`id` INTEGER NOT NULL, `state` TEXT, `comment` TEXT, `user` TEXT, `deliveryBoy` TEXT, `products` TEXT NOT NULL, `whims` TEXT, `tip` REAL, `shipping` REAL, `createdAt` TEXT, `cookingTime` TEXT, `cookingTimeStartedAt` TEXT, `takenAt` TEXT, `partnerState` TEXT, `totalPrice` TEXT, `paymentMethod` TEXT, `paymentMethodId` TEXT, `totalCharge` REAL, `zoneId` TEXT, `totalDiscount` REAL, `deliveryMethod` TEXT, `isIntegrationStore` INTEGER, `stores` TEXT, `predictiveCookingTime` TEXT, `etaOrder` TEXT, `totalGlobalDiscount` REAL, `cashGivenByUser` REAL, `primeShippingDiscount` REAL, `marketplaceTotal` TEXT, `orderTotals` TEXT, `proxySession` INTEGER, `userAppChatEnabled` INTEGER, `vendors` TEXT, `isEnabled` INTEGER, `stateOrderManagement` TEXT, `specialOrder` TEXT NOT NULL, `qrInformation` TEXT, `isFastOperation` INTEGER, `isHasMessage` INTEGER, `isAuditable` INTEGER NOT NULL, PRIMARY KEY(`id`))");
                db.execSQL("CREATE TABLE IF NOT EXISTS `order_info` (`id` INTEGER NOT NULL, `notified` INTEGER NOT NULL, `printed` INTEGER NOT NULL, `hasChat` INTEGER NOT NULL, `isEditing` INTEGER NOT NULL, `soldOutProductsSelected` TEXT NOT NULL, `editionType` INTEGER NOT NULL, PRIMARY KEY(`id`))");
                db.execSQL("CREATE TABLE IF NOT EXISTS `order_status` (`id` INTEGER NOT NULL, `user` TEXT, `storeId` INTEGER NOT NULL, `storeName` TEXT, `cookingTime` INTEGER, `cookingTimeStartedAt` TEXT, `partnerState` TEXT, `state` TEXT, `createdAt` TEXT NOT NULL, `deliveryMethod` TEXT, `showButtonRtOrderReady` INTEGER, `rtWaitingSince` TEXT, `showCounter` INTEGER, `rtWaitingTimeExceeded` INTEGER, `shortEtaStep` TEXT, `bundleId` TEXT, `storeKeeperInfo` TEXT, `deliveryBoyId` INTEGER, `etaToStore` REAL, `etaToStoreCreatedAt` TEXT, `zoneId` TEXT NOT NULL, `notificationRTSound` INTEGER, `stateOrderManagement` TEXT, `specialOrder` TEXT NOT NULL, `qrInformation` TEXT, `isBagsQuantitySet` INTEGER NOT NULL, `isHasMessage` INTEGER, `isAuditable` INTEGER, PRIMARY KEY(`id`))");
                // The master table holds a single row with a fixed id. INSERT OR REPLACE
                // overwrites that row on a repeat run instead of failing on the primary key.
                db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '051524a8c79da617d6355d4343b2cdc1')");
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase db) {
                // Tables are dropped before the callbacks run, so listeners in
                // onDestructiveMigration see a database with none of the three tables present.
                db.execSQL("DROP TABLE IF EXISTS `orders`");
                db.execSQL("DROP TABLE IF EXISTS `order_info`");
                db.execSQL("DROP TABLE IF EXISTS `order_status`");
                // mCallbacks is null when no callbacks were registered, so each notifying loop
                // checks it first. The size is read once before looping.
                if (AppDatabase_Impl.this.mCallbacks != null) {
                    int size = AppDatabase_Impl.this.mCallbacks.size();
                    for (int i = 0; i < size; i++) {
                        ((RoomDatabase.Callback) AppDatabase_Impl.this.mCallbacks.get(i)).onDestructiveMigration(db);
                    }
                }
            }

            @Override
            public void onCreate(SupportSQLiteDatabase db) {
                // Runs after createAllTables on a brand-new file, letting registered callbacks
                // seed data into the freshly created tables.
                if (AppDatabase_Impl.this.mCallbacks != null) {
                    int size = AppDatabase_Impl.this.mCallbacks.size();
                    for (int i = 0; i < size; i++) {
                        ((RoomDatabase.Callback) AppDatabase_Impl.this.mCallbacks.get(i)).onCreate(db);
                    }
                }
            }

            @Override
            public void onOpen(SupportSQLiteDatabase db) {
                // The database must be stored before the tracker is initialised and before
                // callbacks run, because both act on this open connection.
                AppDatabase_Impl.this.mDatabase = db;
                AppDatabase_Impl.this.internalInitInvalidationTracker(db);
                if (AppDatabase_Impl.this.mCallbacks != null) {
                    int size = AppDatabase_Impl.this.mCallbacks.size();
                    for (int i = 0; i < size; i++) {
                        ((RoomDatabase.Callback) AppDatabase_Impl.this.mCallbacks.get(i)).onOpen(db);
                    }
                }
            }

            @Override
            public void onPostMigrate(SupportSQLiteDatabase db) {
            }

            @Override
            public void onPreMigrate(SupportSQLiteDatabase db) {
                // Removes full-text sync triggers before migrations run. onPostMigrate recreates
                // nothing because createAllTables declares no full-text tables.
                DBUtil.dropFtsSyncTriggers(db);
            }

            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
                // Capacity 40 equals the 40 columns of the orders table. Each Column takes name,
                // type affinity, not-null flag, primary-key position (1 for the sole key column
                // id, 0 otherwise), default value (null here) and a creation-source flag.
                HashMap hashMap = new HashMap(40);
                hashMap.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                hashMap.put("state", new TableInfo.Column("state", "TEXT", false, 0, null, 1));
                hashMap.put("comment", new TableInfo.Column("comment", "TEXT", false, 0, null, 1));
                hashMap.put("user", new TableInfo.Column("user", "TEXT", false, 0, null, 1));
                hashMap.put("deliveryBoy", new TableInfo.Column("deliveryBoy", "TEXT", false, 0, null, 1));
                // products is marked not-null here, matching TEXT NOT NULL in the CREATE
                // statement. Changing one without the other makes validation fail on every open.
                hashMap.put("products", new TableInfo.Column("products", "TEXT", true, 0, null, 1));
                hashMap.put("whims", new TableInfo.Column("whims", "TEXT", false, 0, null, 1));
                hashMap.put("tip", new TableInfo.Column("tip", "REAL", false, 0, null, 1));
                hashMap.put("shipping", new TableInfo.Column("shipping", "REAL", false, 0, null, 1));
                hashMap.put("createdAt", new TableInfo.Column("createdAt", "TEXT", false, 0, null, 1));
                hashMap.put("cookingTime", new TableInfo.Column("cookingTime", "TEXT", false, 0, null, 1));
                hashMap.put("cookingTimeStartedAt", new TableInfo.Column("cookingTimeStartedAt", "TEXT", false, 0, null, 1));
                hashMap.put("takenAt", new TableInfo.Column("takenAt", "TEXT", false, 0, null, 1));
                hashMap.put("partnerState", new TableInfo.Column("partnerState", "TEXT", false, 0, null, 1));
                hashMap.put("totalPrice", new TableInfo.Column("totalPrice", "TEXT", false, 0, null, 1));
                hashMap.put("paymentMethod", new TableInfo.Column("paymentMethod", "TEXT", false, 0, null, 1));
                hashMap.put("paymentMethodId", new TableInfo.Column("paymentMethodId", "TEXT", false, 0, null, 1));
                hashMap.put("totalCharge", new TableInfo.Column("totalCharge", "REAL", false, 0, null, 1));
                hashMap.put("zoneId", new TableInfo.Column("zoneId", "TEXT", false, 0, null, 1));
                hashMap.put("totalDiscount", new TableInfo.Column("totalDiscount", "REAL", false, 0, null, 1));
                hashMap.put("deliveryMethod", new TableInfo.Column("deliveryMethod", "TEXT", false, 0, null, 1));
                hashMap.put("isIntegrationStore", new TableInfo.Column("isIntegrationStore", "INTEGER", false, 0, null, 1));
                hashMap.put("stores", new TableInfo.Column("stores", "TEXT", false, 0, null, 1));
                hashMap.put("predictiveCookingTime", new TableInfo.Column("predictiveCookingTime", "TEXT", false, 0, null, 1));
                hashMap.put("etaOrder", new TableInfo.Column("etaOrder", "TEXT", false, 0, null, 1));
                hashMap.put("totalGlobalDiscount", new TableInfo.Column("totalGlobalDiscount", "REAL", false, 0, null, 1));
                hashMap.put("cashGivenByUser", new TableInfo.Column("cashGivenByUser", "REAL", false, 0, null, 1));
                hashMap.put("primeShippingDiscount", new TableInfo.Column("primeShippingDiscount", "REAL", false, 0, null, 1));
                hashMap.put("marketplaceTotal", new TableInfo.Column("marketplaceTotal", "TEXT", false, 0, null, 1));
                hashMap.put("orderTotals", new TableInfo.Column("orderTotals", "TEXT", false, 0, null, 1));
                hashMap.put("proxySession", new TableInfo.Column("proxySession", "INTEGER", false, 0, null, 1));
                hashMap.put("userAppChatEnabled", new TableInfo.Column("userAppChatEnabled", "INTEGER", false, 0, null, 1));
                hashMap.put("vendors", new TableInfo.Column("vendors", "TEXT", false, 0, null, 1));
                hashMap.put("isEnabled", new TableInfo.Column("isEnabled", "INTEGER", false, 0, null, 1));
                hashMap.put("stateOrderManagement", new TableInfo.Column("stateOrderManagement", "TEXT", false, 0, null, 1));
                hashMap.put("specialOrder", new TableInfo.Column("specialOrder", "TEXT", true, 0, null, 1));
                hashMap.put("qrInformation", new TableInfo.Column("qrInformation", "TEXT", false, 0, null, 1));
                hashMap.put("isFastOperation", new TableInfo.Column("isFastOperation", "INTEGER", false, 0, null, 1));
                hashMap.put("isHasMessage", new TableInfo.Column("isHasMessage", "INTEGER", false, 0, null, 1));
                hashMap.put("isAuditable", new TableInfo.Column("isAuditable", "INTEGER", true, 0, null, 1));
                // The two empty sets mean the expected table has no foreign keys and no indices.
                // Adding either in the SQL would need a matching entry here.
                HashSet hashSet = new HashSet(0);
                HashSet hashSet2 = new HashSet(0);
                TableInfo orders = new TableInfo("orders", hashMap, hashSet, hashSet2);
                // Reads the live schema of the table from the open database so that it can be
                // compared field by field with the expected description.
                TableInfo ordersFound = TableInfo.read(db, "orders");
                // Validation stops at the first table that differs and returns false with both
                // descriptions in the message. For example, a nullable products column would stop
                // here before order_info is checked.
                if (!orders.equals(ordersFound)) {
                    return new RoomOpenHelper.ValidationResult(false, "orders(com.valvavan.restaurants.presentation.screens.orders.detail.model.Order).\n Expected:\n" + orders + "\n Found:\n" + ordersFound);
                }
                // Capacity 7 matches order_info's seven columns, all of them not-null, with id as
                // the single primary-key column.
                HashMap hashMap2 = new HashMap(7);
                hashMap2.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                hashMap2.put("notified", new TableInfo.Column("notified", "INTEGER", true, 0, null, 1));
                hashMap2.put("printed", new TableInfo.Column("printed", "INTEGER", true, 0, null, 1));
                hashMap2.put("hasChat", new TableInfo.Column("hasChat", "INTEGER", true, 0, null, 1));
                hashMap2.put("isEditing", new TableInfo.Column("isEditing", "INTEGER", true, 0, null, 1));
                hashMap2.put("soldOutProductsSelected", new TableInfo.Column("soldOutProductsSelected", "TEXT", true, 0, null, 1));
                hashMap2.put("editionType", new TableInfo.Column("editionType", "INTEGER", true, 0, null, 1));
                HashSet hashSet3 = new HashSet(0);
                HashSet hashSet4 = new HashSet(0);
                TableInfo order_info = new TableInfo("order_info", hashMap2, hashSet3, hashSet4);
                TableInfo orderInfoFound = TableInfo.read(db, "order_info");
                if (!order_info.equals(orderInfoFound)) {
                    return new RoomOpenHelper.ValidationResult(false, "order_info(com.valvavan.restaurants.presentation.screens.orders.detail.model.OrderInfo).\n Expected:\n" + order_info + "\n Found:\n" + orderInfoFound);
                }
                // Capacity 28 matches order_status. Its cookingTime is INTEGER and isAuditable is
                // nullable, unlike the same-named columns in orders, so the two maps are not
                // interchangeable.
                HashMap hashMap3 = new HashMap(28);
                hashMap3.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                hashMap3.put("user", new TableInfo.Column("user", "TEXT", false, 0, null, 1));
                hashMap3.put("storeId", new TableInfo.Column("storeId", "INTEGER", true, 0, null, 1));
                hashMap3.put("storeName", new TableInfo.Column("storeName", "TEXT", false, 0, null, 1));
                hashMap3.put("cookingTime", new TableInfo.Column("cookingTime", "INTEGER", false, 0, null, 1));
                hashMap3.put("cookingTimeStartedAt", new TableInfo.Column("cookingTimeStartedAt", "TEXT", false, 0, null, 1));
                hashMap3.put("partnerState", new TableInfo.Column("partnerState", "TEXT", false, 0, null, 1));
                hashMap3.put("state", new TableInfo.Column("state", "TEXT", false, 0, null, 1));
                hashMap3.put("createdAt", new TableInfo.Column("createdAt", "TEXT", true, 0, null, 1));
                hashMap3.put("deliveryMethod", new TableInfo.Column("deliveryMethod", "TEXT", false, 0, null, 1));
                hashMap3.put("showButtonRtOrderReady", new TableInfo.Column("showButtonRtOrderReady", "INTEGER", false, 0, null, 1));
                hashMap3.put("rtWaitingSince", new TableInfo.Column("rtWaitingSince", "TEXT", false, 0, null, 1));
                hashMap3.put("showCounter", new TableInfo.Column("showCounter", "INTEGER", false, 0, null, 1));
                hashMap3.put("rtWaitingTimeExceeded", new TableInfo.Column("rtWaitingTimeExceeded", "INTEGER", false, 0, null, 1));
                hashMap3.put("shortEtaStep", new TableInfo.Column("shortEtaStep", "TEXT", false, 0, null, 1));
                hashMap3.put("bundleId", new TableInfo.Column("bundleId", "TEXT", false, 0, null, 1));
                hashMap3.put("storeKeeperInfo", new TableInfo.Column("storeKeeperInfo", "TEXT", false, 0, null, 1));
                hashMap3.put("deliveryBoyId", new TableInfo.Column("deliveryBoyId", "INTEGER", false, 0, null, 1));
                hashMap3.put("etaToStore", new TableInfo.Column("etaToStore", "REAL", false, 0, null, 1));
                hashMap3.put("etaToStoreCreatedAt", new TableInfo.Column("etaToStoreCreatedAt", "TEXT", false, 0, null, 1));
                hashMap3.put("zoneId", new TableInfo.Column("zoneId", "TEXT", true, 0, null, 1));
                hashMap3.put("notificationRTSound", new TableInfo.Column("notificationRTSound", "INTEGER", false, 0, null, 1));
                hashMap3.put("stateOrderManagement", new TableInfo.Column("stateOrderManagement", "TEXT", false, 0, null, 1));
                hashMap3.put("specialOrder", new TableInfo.Column("specialOrder", "TEXT", true, 0, null, 1));
                hashMap3.put("qrInformation", new TableInfo.Column("qrInformation", "TEXT", false, 0, null, 1));
                hashMap3.put("isBagsQuantitySet", new TableInfo.Column("isBagsQuantitySet", "INTEGER", true, 0, null, 1));
                hashMap3.put("isHasMessage", new TableInfo.Column("isHasMessage", "INTEGER", false, 0, null, 1));
                hashMap3.put("isAuditable", new TableInfo.Column("isAuditable", "INTEGER", false, 0, null, 1));
                HashSet hashSet5 = new HashSet(0);
                HashSet hashSet6 = new HashSet(0);
                TableInfo order_status = new TableInfo("order_status", hashMap3, hashSet5, hashSet6);
                TableInfo orderStatusFound = TableInfo.read(db, "order_status");
                if (!order_status.equals(orderStatusFound)) {
                    return new RoomOpenHelper.ValidationResult(false, "order_status(com.valvavan.restaurants.presentation.screens.orders.kanban.model.OrderStatus).\n Expected:\n" + order_status + "\n Found:\n" + orderStatusFound);
                }
                // Reached only when all three tables match their expected descriptions, so the
                // null message is never shown.
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "051524a8c79da617d6355d4343b2cdc1", "49d51f84401dc9dc7bcf5f36da5f7e66");
        // Builds the platform helper configuration from the database name and context, using the
        // RoomOpenHelper above as its open callback. The configured factory then turns it into the
        // helper that opens the file.
        SupportSQLiteOpenHelper.Configuration.Builder builder = SupportSQLiteOpenHelper.Configuration.builder(configuration.context);
        builder.name(configuration.name);
        builder.callback(callback);
        return configuration.sqliteOpenHelperFactory.create(builder.build());
    }

    @Override
    public void clearAllTables() {
        // Deleting rows and running VACUUM block on disk I/O, so calling this from the main thread
        // is rejected before any work starts.
        assertNotMainThread();
        SupportSQLiteDatabase _writableDb = super.getOpenHelper().getWritableDatabase();
        try {
            // All three deletes share one transaction: if any delete throws, endTransaction rolls
            // back and no table is left half-cleared.
            super.beginTransaction();
            _writableDb.execSQL("DELETE FROM `orders`");
            _writableDb.execSQL("DELETE FROM `order_info`");
            _writableDb.execSQL("DELETE FROM `order_status`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            // Runs in the finally block, after endTransaction, so the write-ahead log is flushed
            // into the main file even when a delete failed. This lets VACUUM reclaim the freed
            // pages.
            _writableDb.query("PRAGMA wal_checkpoint(FULL)").close();
            // SQLite refuses VACUUM inside a transaction, so compaction is skipped if an outer
            // transaction is still open on this connection.
            if (!_writableDb.inTransaction()) {
                _writableDb.execSQL("VACUUM");
            }
        }
    }

    @Override
    public OrderInfoDao orderInfoDao() {
        OrderInfoDao orderInfoDao;
        // Fast path without locking once the DAO exists. The synchronized re-check below ensures
        // at most one instance is built even when several threads arrive while it is still null.
        if (this._orderInfoDao != null) {
            return this._orderInfoDao;
        }
        synchronized (this) {
            if (this._orderInfoDao == null) {
                this._orderInfoDao = new OrderInfoDaoImpl(this);
            }
            orderInfoDao = this._orderInfoDao;
        }
        return orderInfoDao;
    }

    @Override
    public OrderStatusDao orderStatusDao() {
        OrderStatusDao orderStatusDao;
        // Same double-checked pattern as orderInfoDao, guarded by the same monitor (this), so
        // building different DAOs is serialised as well.
        if (this._orderStatusDao != null) {
            return this._orderStatusDao;
        }
        synchronized (this) {
            if (this._orderStatusDao == null) {
                this._orderStatusDao = new OrderStatusDaoImpl(this);
            }
            orderStatusDao = this._orderStatusDao;
        }
        return orderStatusDao;
    }

    @Override
    public OrdersDao ordersDao() {
        OrdersDao ordersDao;
        // Same double-checked pattern. The DAO receives this database and uses it for every query
        // it runs.
        if (this._ordersDao != null) {
            return this._ordersDao;
        }
        synchronized (this) {
            if (this._ordersDao == null) {
                this._ordersDao = new OrdersDao_Impl(this);
            }
            ordersDao = this._ordersDao;
        }
        return ordersDao;
    }

    @Override
    public List<Migration> getAutoMigrations(Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> specsToImpls) {
        // No automatic migrations are declared, so the specsToImpls map is ignored and an empty
        // list is returned.
        return Arrays.asList(new Migration[0]);
    }

    @Override
    public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        // Empty because no automatic migration needs a spec class to be supplied.
        return new HashSet();
    }

    @Override
    protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        // Maps each DAO interface to the converter classes its implementation reports. The caller
        // uses this to check that required type converters are available.
        HashMap hashMap = new HashMap();
        hashMap.put(OrdersDao.class, OrdersDao_Impl.getRequiredConverters());
        hashMap.put(OrderInfoDao.class, OrderInfoDaoImpl.getRequiredConverters());
        hashMap.put(OrderStatusDao.class, OrderStatusDaoImpl.getRequiredConverters());
        return hashMap;
    }
}
