/*
 * Declares the Room database's access points for order status, order info and order rows, and
 * registers Converters for every entity and DAO it holds.
 */
package com.valvavan.restaurants.persistence

import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import app.orders.dao.OrderInfoDao
import app.orders.dao.OrderStatusDao
import app.orders.dao.OrdersDao

@TypeConverters(value = [Converters::class])
abstract class AppDatabase: RoomDatabase() {
    abstract fun orderStatusDao(): OrderStatusDao
    abstract fun orderInfoDao(): OrderInfoDao
    abstract fun ordersDao(): OrdersDao
}
