/*
 * Maps the CTA strings in the JSON to call-to-action kinds through SerializedName. With Gson's
 * enum handling, an unlisted string deserializes to null, not to an error.
 */
package com.valvavan.restaurants.presentation.screens.notifications.model

import com.google.gson.annotations.SerializedName

enum class CtaType {
    @SerializedName("cta.info")
    CTA_MORE_INFO,
    @SerializedName("cta.contact-support")
    CTA_CONTACT_SUPPORT,
    @SerializedName("cta.deactivate")
    CTA_DEACTIVATE,
    @SerializedName("cta.activate")
    CTA_ACTIVATE,
    @SerializedName("cta.edit-schedules")
    CTA_EDIT_SCHEDULES,
    @SerializedName("cta.desuspended")
    CTA_DESUSPENDED

}
