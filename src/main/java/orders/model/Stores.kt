/*
 * Gson model for one store: identity, address, saturation, fast-operation flags, status and
 * call-to-action type.
 */
package orders.model

import com.google.gson.annotations.SerializedName
import com.valvavan.restaurants.presentation.screens.notifications.model.CtaType
import com.valvavan.restaurants.presentation.screens.notifications.model.SaturationState
import com.valvavan.restaurants.presentation.screens.notifications.model.StoreState

data class Stores(
    @SerializedName("store_id") val storeId: Int? = null,
    @SerializedName("name") val name: String? = null,
    @SerializedName("address") val address: String? = null,
    @SerializedName("saturated") var saturated: SaturationState? = null,
    @SerializedName("is_fast_operation") val isFastOperation: Boolean = false,
    @SerializedName("is_from_occ_process") val isFromOccProcess: Boolean = false,
    @SerializedName("is_eligible_for_fast_operation") var isEligibleForFastOperation: Boolean = false,
    @SerializedName("status") var status: StoreState,
    @SerializedName("cta_type") var ctaType: CtaType? = null
)
