package com.valvavan.restaurants.presentation.screens.support.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * What a support action needs confirmed: the order, the action key ("cancel_order", "release_rt",
 * "order_ready"), whether the user can still go back, and the courier to release.
 */
@Parcelize
data class SupportConfirmation(
    val orderId: Long = 0L,
    val key: String = "",
    val confirmation: Boolean = false,
    val rtId: Long? = null
) : Parcelable
