/*
 * Builds and sends a banner analytics event, and maps order states and a nullable flag to display
 * text.
 */
package app.extensions

import app.analytics.Analytics
import app.controllers.SessionManager
import orders.model.PartnerOrderState
import java.util.HashMap

fun HashMap<String, String>.trackBannerEvent(
        actionType: String,
        bannerType: String,
        batterySaving: Boolean,
        profileController: SessionManager
) {
    this["ACTION_TYPE"] = actionType
    // A missing profile id goes out as an empty string.
    this["PARTNER_ID"] = (profileController.getProfileIdString()).orEmpty()
    this["BANNER_TYPE"] = bannerType
    this["BATTERY_SAVING"] = batterySaving.toString()

    // The whole receiver map is sent, so keys the caller put in earlier go out along with these
    // four.
    Analytics.logEvent("EVENT_SETUP", params = this)
}

fun PartnerOrderState.getOrderStatusLabel(): String = when (this) {
    PartnerOrderState.NEW_ORDER -> "To be accepted"
    PartnerOrderState.COOKING -> "In preparation"
    PartnerOrderState.READY_AND_PACKED -> "To deliver"
    else -> ""
}

fun getLocationLabel(value: Boolean?) = if (value != null) {
    if (value) "outside" else "inside"
} else "null"
