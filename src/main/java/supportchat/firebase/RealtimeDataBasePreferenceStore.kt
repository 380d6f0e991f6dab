/*
 * Keeps the non-live chat database URL and timeout in preferences and rebuilds a RealtimeDataBase
 * from them.
 */
package supportchat.firebase

import com.valvavan.restaurants.preferences.PreferenceKeys
import com.valvavan.restaurants.preferences.PrefsManager
import com.valvavan.restaurants.presentation.screens.support_chat.model.RealtimeDataBase
import app.controllers.RealtimeDataBasePreferenceController

class RealtimeDataBasePreferenceStore constructor(
    private val prefsManager: PrefsManager
) : RealtimeDataBasePreferenceController {

    override fun saveRealtimeDataBase(name: String, baseUrl: String, timeout: Long) {
        // name is not stored; loadRealtimeDataBase always sets it to
        // NON_LIVE_CHATS_PATH_IDENTIFIER.
        prefsManager.save(PreferenceKeys.supportChatDatabase, baseUrl)
        prefsManager.save(PreferenceKeys.supportChatDatabaseTimeout, timeout)
    }

    override fun loadRealtimeDataBase(): RealtimeDataBase? {
        val url = prefsManager.getString(PreferenceKeys.supportChatDatabase)
        // A blank stored URL means nothing was saved yet, so the caller gets null.
        return if (url.isBlank()) {
            null
        } else {
            RealtimeDataBase(NON_LIVE_CHATS_PATH_IDENTIFIER, url, getTimeoutSeconds())
        }
    }

    private fun getTimeoutSeconds(): Long {
        val timeout = prefsManager.getLong(PreferenceKeys.supportChatDatabaseTimeout)
        // A stored timeout of zero or less falls back to 120 seconds.
        return if (timeout > 0) timeout else 120L
    }


}
