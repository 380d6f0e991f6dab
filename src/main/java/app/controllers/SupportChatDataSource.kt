/*
 * Generic over the item type. connect sets the base URL, path, timeout and fallback; after that,
 * three Observables expose whole lists, single changes paired with a FirebaseAction, and metadata.
 */
package app.controllers

import com.valvavan.restaurants.presentation.screens.support_chat.model.FirebaseAction
import com.valvavan.restaurants.presentation.screens.support_chat.model.SupportChatMetadata
import io.reactivex.Observable
import io.reactivex.Single
import java.util.concurrent.TimeUnit

/**
 * A realtime source of chat items of type [T] at a database path: whole lists, single changes and
 * the chat metadata.
 */
interface SupportChatDataSource<T> {
    /**
     * [retryTimes] caps how often [fallback] is resubscribed after errors; [isMetadata] listens to
     * the metadata only.
     */
    fun connect(
        baseUrl: String,
        path: String,
        timeout: Long,
        timeUnit: TimeUnit,
        fallback: Single<List<T>>?,
        retryTimes: Long = 3,
        isMetadata: Boolean = false
    )
    fun clear()
    fun disconnect()
    /**
     * Each emission pairs one item with the FirebaseAction that came with it, unlike getListItems,
     * which emits whole lists.
     */
    fun getSingleItems(): Observable<Pair<T, FirebaseAction>>
    fun getListItems(): Observable<List<T>>
    fun getMetadata(): Observable<SupportChatMetadata>
}
