package com.valvavan.restaurants.presentation.screens.support.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * The order (and its store) a support chat is about, and the message to send when it opens.
 */
@Parcelize
data class RatingBody(
    val orderId: Long = 0L,
    val storeId: Long = 0L,
    var message: String? = null
) : Parcelable
