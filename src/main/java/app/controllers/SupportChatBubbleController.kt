/*
 * Both calls are one-shot Singles of the same SupportChatAvailableCountries type, so callers
 * handle either result the same way.
 */
package app.controllers

import com.valvavan.restaurants.presentation.screens.support_chat.model.SupportChatAvailableCountries
import io.reactivex.Single

/**
 * The countries where the support chat (bubble) is available.
 */
interface SupportChatBubbleController {
    fun getCountries(): Single<SupportChatAvailableCountries>
    fun getLiveCountries(): Single<SupportChatAvailableCountries>
}
