/*
 * Maps a status reply whose JSON keys contain hyphens for the realtime database; both values may
 * be null.
 */
package com.valvavan.restaurants.presentation.screens.support.model

import com.google.gson.annotations.SerializedName

class FirebaseStatusResponse(
    @SerializedName("realtime-database")
    val realtimeDatabase: String?,
    @SerializedName("realtime-status")
    val realtimeStatus: String?
)
