/*
 * Gson-mapped suspended store record: id, reason, creation time and suspension flag, each
 * nullable.
 */
package com.valvavan.restaurants.presentation.screens.notifications.model

import com.google.gson.annotations.SerializedName

class SuspendedStore(
    @SerializedName("store_id") val storeId: Long?,
    @SerializedName("suspended_reason") val suspendedReason: String?,
    @SerializedName("created_at") val createdAt: String?,
    @SerializedName("suspended") val suspended: Boolean?
)
