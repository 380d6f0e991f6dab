/*
 * Gson-mapped store status payload combining unseen-notification info, partner and saturation
 * state, feature flags, per-state store counts and suspended stores.
 */
package com.valvavan.restaurants.presentation.screens.notifications.model

import com.google.gson.annotations.SerializedName

/**
 * storeStatus and suspendedStores are non-null with no default, so Kotlin callers must pass lists;
 * the Boolean flags default to false except isFastOperation, which defaults to true.
 */
class StateNotification(
    @SerializedName("unseen_has_action") val notificationState: UnseenNotification? = null,
    @SerializedName("partner_state") val partnerState: String?,
    @SerializedName("saturation_state") val saturationState: SaturationState? = null,
    @SerializedName("is_fast_operation") val isFastOperation: Boolean = true,
    @SerializedName("is_from_occ_process") val isFromOccProcess: Boolean = false,
    @SerializedName("is_auto_ready_for_pickup_marketplace_available") val isAutoReadyForPickUpMarketplaceAvailable: Boolean? = false,
    @SerializedName("store_status") val storeStatus: List<StoreStatusCount>,
    @SerializedName("kanban_user_app_chat_enabled") val kanbanUserAppChatEnabled: Boolean? = false,
    @SerializedName("suspended_stores") val suspendedStores: List<SuspendedStore>,
    @SerializedName("unseen_alerts") val unseenAlert: Int?
)
