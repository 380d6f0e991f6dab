/*
 * Carries the result of validating a marketplace cargo order as parsed by Gson. Every property is
 * a nullable var defaulting to null, so keys absent from the JSON stay null.
 */
package app.model2

import com.google.gson.annotations.SerializedName

/**
 * Unlike ValidateCargoRequest it is not Parcelable, it uses Int for its ids and totals, and it
 * adds cargo_price and estimated_price.
 */
data class ValidateCargoMarketplaceOrderResponse(
    @SerializedName("store_id") var storeId: Int? = null,
    @SerializedName("client_name") var clientName: String? = null,
    @SerializedName("phone") var phone: String? = null,
    @SerializedName("client_address") var clientAddress: String? = null,
    @SerializedName("client_address_complement") var clientAddressComplement: String? = null,
    @SerializedName("client_address_city") var clientAddressCity: String? = null,
    @SerializedName("client_lat") var clientLat: Double? = null,
    @SerializedName("client_lng") var clientLng: Double? = null,
    @SerializedName("total_value") var totalValue: Int? = null,
    @SerializedName("cargo_price") var cargoPrice: Double? = null,
    @SerializedName("estimated_price") var estimatedPrice: Double? = null
)
