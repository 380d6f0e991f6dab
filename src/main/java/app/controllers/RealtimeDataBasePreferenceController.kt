/*
 * Saving takes the name, base URL and timeout as separate values, while loading hands back one
 * nullable RealtimeDataBase.
 */
package app.controllers

import com.valvavan.restaurants.presentation.screens.support_chat.model.RealtimeDataBase

/**
 * Keeps the non-live chat's realtime database in the preferences.
 */
interface RealtimeDataBasePreferenceController {
    fun saveRealtimeDataBase(name: String, baseUrl: String, timeout: Long)
    fun loadRealtimeDataBase(): RealtimeDataBase?
}
