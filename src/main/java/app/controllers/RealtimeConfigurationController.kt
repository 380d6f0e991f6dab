/*
 * getNonLiveChat may return null; syncRealtimeDataBase only reports completion or failure and
 * carries no value.
 */
package app.controllers

import com.valvavan.restaurants.presentation.screens.support_chat.model.RealtimeDataBase
import io.reactivex.Completable

/**
 * Which realtime database the non-live support chat uses, kept in sync with the backend.
 */
interface RealtimeConfigurationController {
    fun getNonLiveChat(): RealtimeDataBase?
    fun syncRealtimeDataBase(): Completable
}
