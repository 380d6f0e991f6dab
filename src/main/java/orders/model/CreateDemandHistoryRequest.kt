/*
 * Gson request body carrying a store id, its current and next saturation severity, and a ttl
 * value.
 */
package orders.model

import com.google.gson.annotations.SerializedName
import com.valvavan.restaurants.presentation.screens.notifications.model.SaturationState

/**
 * Fields are private, so other Kotlin code can only construct and serialize this object; Gson
 * reads the fields through reflection.
 */
data class CreateDemandHistoryRequest(@SerializedName("store_id") private val storeId: Int?,
                                @SerializedName("current_severity") private val currentSeverity: SaturationState?,
                                @SerializedName("next_severity") private val nextSeverity: SaturationState?,
                                @SerializedName("ttl") private val ttl: Int)
