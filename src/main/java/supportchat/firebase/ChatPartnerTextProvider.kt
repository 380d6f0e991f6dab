/*
 * Builds the texts for the support chat partner entries by formatting string resources. Each text
 * gets the language code plus either an order id or the current profile's id. The language code is
 * read from preferences once and reused by every call.
 */
package supportchat.firebase

import app.controllers.SessionManager
import app.resources.ResourceProvider
import com.valvavan.restaurants.R
import com.valvavan.restaurants.preferences.PreferenceKeys
import com.valvavan.restaurants.preferences.PrefsManager
import app.controllers.ChatPartnerText
import java.util.Locale

class ChatPartnerTextProvider(
    private val androidProvider: ResourceProvider,
    private val profileController: SessionManager,
    private val prefsManager: PrefsManager
) : ChatPartnerText {

    /**
     * Read from preferences on first use and cached for the life of the instance, so a later
     * change to the stored code is not picked up. It is lowercased before use, e.g. "EN" becomes
     * "en".
     */
    private val languageCode: String by lazy {
        prefsManager.getString(PreferenceKeys.Defaults.languageCode).lowercase(Locale.getDefault())
    }

    override fun getOrdersLiveMessage(orderId: String): String {
        return androidProvider.getString(
            R.string.supportchat_chat_partners_orders_live,
            languageCode,
            orderId
        )
    }

    override fun getMetadataMessage(): String {
        return androidProvider.getString(
            R.string.supportchat_chat_partners_metadata,
            languageCode,
            profileController.getProfile().id
        )
    }

    override fun getClientPartnerMessage(): String {
        return androidProvider.getString(
            R.string.supportchat_chat_partners_client_partner,
            languageCode,
            profileController.getProfile().id
        )
    }

    override fun getChannelMessage(): String {
        return androidProvider.getString(
            R.string.supportchat_chat_partners_channel,
            languageCode,
            profileController.getProfile().id
        )
    }
}
