/*
 * Holds one order's detail as Gson reads it from JSON, with each property bound to its JSON key by
 * @SerializedName. Nested objects such as the customer, products, totals, vendors and QR data map
 * to their own model types. Gson fills the fields by reflection, so callers read or update the
 * order through these properties and never through a constructor chain.
 */
package com.valvavan.restaurants.presentation.screens.orders.detail.model

import app.model.UserProfile
import com.google.gson.annotations.SerializedName
import com.valvavan.restaurants.presentation.screens.profile.model.Store
import orders.model.OrderSummary
import orders.model.PartnerOrderState

/**
 * Every parameter has a default, so Kotlin also emits a no-argument constructor; Gson uses it,
 * which means a key absent from the JSON keeps its default here (state "in_store", partnerState
 * NEW_ORDER, amounts 0.0), while an explicit JSON null overwrites it with null. Several JSON keys
 * differ from the property names: "storekeeper" fills deliveryBoy, "taked_at" takenAt, "rt_state"
 * etaOrder and "has_input_mandatory_message" isHasMessage. Being a data class, equals and hashCode
 * cover every property, including the mutable vars.
 */
data class Order(

    @SerializedName("id")
    var id: Long = 0L,

    @SerializedName("state")
    var state: String? = "in_store",

    @SerializedName("comment")
    var comment: String? = null,

    @SerializedName("user")
    var user: User? = null,

    @SerializedName("storekeeper")
    var deliveryBoy: UserProfile? = null,

    @SerializedName("products")
    var products: List<Product> = emptyList(),

    @SerializedName("whims")
    var whims: List<Whim>? = emptyList(),

    @SerializedName("tip")
    var tip: Double? = 0.00,

    @SerializedName("shipping")
    var shipping: Double? = 0.00,

    @SerializedName("created_at")
    var createdAt: String? = null,

    @SerializedName("cooking_time")
    var cookingTime: String? = null,

    @SerializedName("cooking_time_started_at")
    var cookingTimeStartedAt: String? = null,

    @SerializedName("taked_at")
    var takenAt: String? = null,

    @SerializedName("partner_order_state")
    var partnerState: PartnerOrderState? = PartnerOrderState.NEW_ORDER,

    @SerializedName("total_price")
    var totalPrice: String? = null,

    @SerializedName("payment_method")
    var paymentMethod: String? = "",

    @SerializedName("payment_method_id")
    var paymentMethodId: String? = "",

    @SerializedName("total_charge")
    var totalCharge: Double? = 0.0,

    @SerializedName("zone_id")
    var zoneId: String? = "",

    @SerializedName("total_discount")
    var totalDiscount: Double? = 0.00,

    @SerializedName("delivery_method")
    var deliveryMethod: String? = null,

    @SerializedName("is_integration_store")
    var isIntegrationStore: Boolean? = false,

    @SerializedName("stores")
    var stores: List<Store>? = emptyList(),

    @SerializedName("predict_cooking_time")
    var predictiveCookingTime: PredictiveCookingTime? = null,

    @SerializedName("rt_state")
    var etaOrder: EtaOrder? = null,

    @SerializedName("total_global_discount")
    var totalGlobalDiscount: Double? = 0.00,

    @SerializedName("cash_given_by_user")
    var cashGivenByUser: Double? = 0.00,

    @SerializedName("prime_shipping_discount")
    var primeShippingDiscount: Double? = 0.00,

    @SerializedName("marketplace_totals")
    var marketplaceTotal: MarketplaceTotal? = null,

    @SerializedName("order_totals")
    var orderTotals: OrderTotal? = null,

    @SerializedName("proxy_session")
    var proxySession: Boolean? = false,

    @SerializedName("user_app_chat_enabled")
    val userAppChatEnabled: Boolean? = false,

    @SerializedName("vendors")
    val vendors: List<Vendor>? = listOf(),

    @SerializedName("is_enabled")
    val isEnabled: Boolean? = false,

    @SerializedName("state_order_management")
    var stateOrderManagement: OrderSummary? = null,

    @SerializedName("special_order")
    val specialOrder: List<String> = listOf(),

    @SerializedName("qr_information")
    var qrInformation: QrInformation? = null,

    @SerializedName("is_fast_operation")
    var isFastOperation: Boolean? = false,

    @SerializedName("has_input_mandatory_message")
    val isHasMessage: Boolean? = null,

    @SerializedName("is_auditable")
    val isAuditable: Boolean = false,
)
