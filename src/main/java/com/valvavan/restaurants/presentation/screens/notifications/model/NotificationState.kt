/*
 * Gson maps a notification status response into NotificationState; Kotlin names differ from the
 * JSON keys, so next_interval becomes storeSchedule.
 */
package com.valvavan.restaurants.presentation.screens.notifications.model

import com.google.gson.annotations.SerializedName

/**
 * Every field is nullable, so callers must handle a missing schedule, partner state,
 * notifications, saturation or flag.
 */
class NotificationState(
    @SerializedName("next_interval")
    val storeSchedule: StoreSchedule? = null,

    @SerializedName("partner_state")
    val partnerState: String?,

    @SerializedName("notifications")
    val notificationState: UnseenNotification? = null,

    @SerializedName("saturated")
    val saturated: SaturationState? = null,

    @SerializedName("is_auto_ready_for_pickup_marketplace_available")
    val isAutoReadyForPickUpMarketplaceAvailable: Boolean? = false
)
