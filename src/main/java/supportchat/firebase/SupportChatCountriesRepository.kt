/*
 * Fetches the countries where support chat is available: partner countries in getCountries and
 * chat user countries in getLiveCountries, each with applySchedulers applied to the API Single.
 */
package supportchat.firebase

import app.support.chat2.SupportChatApi
import app.extensions.applySchedulers
import com.valvavan.restaurants.presentation.screens.support_chat.model.SupportChatAvailableCountries
import io.reactivex.Single
import app.controllers.SupportChatCountriesController

class SupportChatCountriesRepository(private val service: SupportChatApi) : SupportChatCountriesController {

    override fun getCountries(): Single<SupportChatAvailableCountries> {
        return service.getPartnerAvailableCountries().applySchedulers()
    }

    override fun getLiveCountries(): Single<SupportChatAvailableCountries> {
        return service.getChatUserAvailableCountries().applySchedulers()
    }
}
