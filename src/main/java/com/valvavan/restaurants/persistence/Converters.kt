/*
 * Maps order-screen models, lists and the partner order state to and from text columns so Room can
 * store them. Each model type has a pair of converters sharing one lazily built Gson: the
 * ...ToJson side writes JSON, the ...FromJson side reads it back, and a null value passes through
 * as null in both directions. Generic lists are read with a TypeToken so their elements come back
 * as the declared type rather than as maps. The order state is the exception: it is stored by enum
 * name and never maps to null.
 */
package com.valvavan.restaurants.persistence

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import com.valvavan.restaurants.presentation.screens.orders.detail.model.EtaOrder
import com.valvavan.restaurants.presentation.screens.orders.detail.model.MarketplaceTotal
import com.valvavan.restaurants.presentation.screens.orders.detail.model.OrderTotal
import com.valvavan.restaurants.presentation.screens.orders.detail.model.PredictiveCookingTime
import com.valvavan.restaurants.presentation.screens.orders.detail.model.Product
import com.valvavan.restaurants.presentation.screens.orders.detail.model.QrInformation
import com.valvavan.restaurants.presentation.screens.orders.detail.model.User
import com.valvavan.restaurants.presentation.screens.orders.detail.model.Vendor
import com.valvavan.restaurants.presentation.screens.orders.detail.model.Whim
import com.valvavan.restaurants.presentation.screens.profile.model.Store
import orders.model.OrderSummary
import orders.model.PartnerOrderState
import orders.model.SaturationStep
import orders.model.UserProfile
import tracking.OrderTracking

@Suppress("UNUSED")
class Converters {

    /**
     * Built on first use and then reused by every converter of this instance. A default
     * GsonBuilder adds no custom adapters, so the models' field names define the stored JSON.
     */
    private val gson: Gson by lazy {
        GsonBuilder().create()
    }
    /**
     * Only non-null values reach this helper, because each caller checks for null first. A missing
     * value is therefore stored as SQL NULL rather than as the text "null".
     */
    private fun toJson(any: Any): String = gson.toJson(any)

    @TypeConverter
    fun userFromJson(json: String?): User? = json?.let { gson.fromJson(it, User::class.java) }

    @TypeConverter
    fun userToJson(user: User?): String? = user?.let { toJson(it) }

    @TypeConverter
    fun payloadToJson(payload: UserProfile?): String? = payload?.let { toJson(it) }

    @TypeConverter
    fun qrInformationToJson(qrCode: QrInformation?): String? {
        return qrCode?.let { toJson(it) }
    }

    @TypeConverter
    fun qrInformationFromJson(qrCode: String?): QrInformation? {
        val type = object : TypeToken<QrInformation>() {}.type
        return qrCode?.let { gson.fromJson(qrCode, type) }
    }

    @TypeConverter
    fun vendorsToJson(list: List<Vendor>?): String? = list?.let { toJson(it) }

    @TypeConverter
    fun whimsToJson(list: List<Whim>?): String? = list?.let { toJson(it) }

    @TypeConverter
    fun storesToJson(list: List<Store>?): String? = list?.let { toJson(it) }

    @TypeConverter
    fun trackingToJson(order: OrderTracking?): String? = order?.let { toJson(it) }

    @TypeConverter
    fun etaOrderToJson(order: EtaOrder?): String? = order?.let { toJson(it) }

    /**
     * Room picks converters by type, so this pair handles every List<String> column, not only a
     * geo queue.
     */
    @TypeConverter
    fun geoQueueToJson(list: List<String>?): String? = list?.let { toJson(it) }

    @TypeConverter
    fun longListToJson(list: List<Long>?): String? = list?.let { toJson(it) }

    @TypeConverter
    fun orderTotalToJson(orderTotal: OrderTotal?): String? = orderTotal?.let { toJson(it) }

    @TypeConverter
    fun marketplaceTotalToJson(orderTotal: MarketplaceTotal?): String? = orderTotal?.let { toJson(it) }

    @TypeConverter
    fun predictiveCookingTimeToJson(predictiveCookingTime: PredictiveCookingTime?): String? = predictiveCookingTime?.let { toJson(
        it
    )
    }

    @TypeConverter
    fun vendorsFromJson(json: String?): List<Vendor>? {
        // The TypeToken keeps the element type, which erasure would drop. Reading with a raw List
        // class would yield maps instead of Vendor objects.
        val type = object : TypeToken<List<Vendor>>() {}.type
        return json?.let { gson.fromJson(it, type) }
    }

    @TypeConverter
    fun storesFromJson(json: String?): List<Store>? {
        val type = object : TypeToken<List<Store>>() {}.type
        return json?.let { gson.fromJson(json, type) }
    }

    @TypeConverter
    fun whimsFromJson(json: String?): List<Whim>? {
        val type = object : TypeToken<List<Whim>>(){}.type
        return json?.let { gson.fromJson(it, type) }
    }

    @TypeConverter
    fun payloadFromJson(json: String?): UserProfile? {
        return json?.let { gson.fromJson(it, UserProfile::class.java) }
    }

    /**
     * The courier profile of an order is the app's UserProfile, not the status row's one.
     */
    @TypeConverter
    fun fromUserProfile(payload: app.model.UserProfile?): String? = payload?.let { toJson(it) }

    /**
     * Reads the app.model.UserProfile type. payloadFromJson reads orders.model.UserProfile
     * instead, so each type keeps its own pair.
     */
    @TypeConverter
    fun toUserProfile(json: String?): app.model.UserProfile? {
        return json?.let { gson.fromJson(it, app.model.UserProfile::class.java) }
    }

    @TypeConverter
    fun trackingFromJson(json: String?): OrderTracking? {
        return json?.let { gson.fromJson(it, OrderTracking::class.java) }
    }

    @TypeConverter
    fun etaOrderFromJson(json: String?): EtaOrder? {
        return json?.let { gson.fromJson(it, EtaOrder::class.java) }
    }

    @TypeConverter
    fun geoQueueFromJson(json: String?): List<String>? {
        val type = object : TypeToken<List<String>>() {}.type
        return json?.let { gson.fromJson(it, type) }
    }

    @TypeConverter
    fun longListFromJson(longList: String?): List<Long>? {
        // Because the Long element type is given, Gson parses [1,2] as 1L and 2L rather than as
        // Doubles.
        val type = object : TypeToken<List<Long>>() {}.type
        return longList?.let { gson.fromJson(it, type) }
    }

    @TypeConverter
    fun orderTotalFromJson(json: String?): OrderTotal? {
        val type = object : TypeToken<OrderTotal>() {}.type
        return json?.let { gson.fromJson(it, type) }
    }

    @TypeConverter
    fun marketplaceTotalFromJson(json: String?): MarketplaceTotal? {
        val type = object : TypeToken<MarketplaceTotal>() {}.type
        return json?.let { gson.fromJson(it, type) }
    }

    /**
     * A null column reads as NEW_ORDER, so the result is never null. A stored name that matches no
     * constant makes valueOf throw IllegalArgumentException.
     */
    @TypeConverter
    fun orderStatusFromName(name: String?): PartnerOrderState {
        return PartnerOrderState.valueOf(name ?: PartnerOrderState.NEW_ORDER.name)
    }

    /**
     * Null maps to "NEW_ORDER", so a null state that is written and read back becomes NEW_ORDER.
     */
    @TypeConverter
    fun orderStatusToName(status: PartnerOrderState?): String {
        return  status?.name ?: PartnerOrderState.NEW_ORDER.name
    }

    @TypeConverter
    fun predictiveCookingTimeFromJson(json: String?): PredictiveCookingTime? =
        json?.let { gson.fromJson(it, PredictiveCookingTime::class.java) }

    @TypeConverter
    fun productsFromJson(json: String?): List<Product>? {
        val type = object : TypeToken<List<Product>>() {}.type
        return json?.let { gson.fromJson(it, type) }
    }

    @TypeConverter
    fun productsToJson(products: List<Product>?): String? = products?.let { toJson(it) }

    @TypeConverter
    fun metadataToJson(metadata: SaturationStep?): String? {
        return metadata?.let { toJson(it) }
    }

    @TypeConverter
    fun metadataFromJson(json: String?): SaturationStep? {
        return json?.let { gson.fromJson(it, SaturationStep::class.java) }
    }

    /**
     * Any OrderSummary field in an entity goes through this pair as JSON, with null kept as null.
     */
    @TypeConverter
    fun stateOrderManagementFromJson(json: String?): OrderSummary? {
        val type = object : TypeToken<OrderSummary>(){}.type
        return json?.let { gson.fromJson(it, type) }
    }

    @TypeConverter
    fun stateOrderManagementToJson(stateOrderManagement: OrderSummary?): String? {
        return stateOrderManagement?.let { toJson(it) }
    }
}
