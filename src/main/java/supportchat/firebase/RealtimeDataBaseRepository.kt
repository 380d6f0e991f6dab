/*
 * Fetches the realtime database list from RealtimeDatabasesApi and saves the NON_LIVE_CHATS entry
 * through the preference controller, which getNonLiveChat then reads back.
 */
package supportchat.firebase

import app.extensions.applySchedulers
import com.valvavan.restaurants.presentation.screens.support_chat.model.RealtimeDataBase
import io.reactivex.Completable
import app.controllers.RealtimeConfigurationController
import app.controllers.RealtimeDataBasePreferenceController
import network.api.RealtimeDatabasesApi

class RealtimeDataBaseRepository constructor(
    private val realtimeDataBasePreferenceController: RealtimeDataBasePreferenceController,
    private val realtimeDataBaseService: RealtimeDatabasesApi
) : RealtimeConfigurationController {

    override fun getNonLiveChat(): RealtimeDataBase? {
        return realtimeDataBasePreferenceController.loadRealtimeDataBase()
    }

    override fun syncRealtimeDataBase(): Completable {
        // Errors emitted by the request or by the null check in map are turned into completion, so
        // the Completable finishes whether or not anything was stored.
        return realtimeDataBaseService
            .realtimeDatabases!!
            .applySchedulers()
            .map { it!!.data }
            .doOnSuccess { storeNonLiveChat(it) }
            .ignoreElement()
            .onErrorComplete()
    }

    private fun storeNonLiveChat(list: List<RealtimeDataBase>) {
        // Only the first entry named NON_LIVE_CHATS is saved; if there is none, the values stored
        // earlier stay.
        list.firstOrNull { it.name == NON_LIVE_CHATS_PATH_IDENTIFIER }?.let {
            realtimeDataBasePreferenceController.saveRealtimeDataBase(it.name, it.url, it.timeout)
        }
    }

}

const val NON_LIVE_CHATS_PATH_IDENTIFIER = "NON_LIVE_CHATS"
