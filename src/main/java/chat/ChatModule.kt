/*
 * Wires the support chat: provideMessageFactory builds a FirebaseChatDataSource from a reference
 * provider and two parsers, which provideMessage and provideMessageList supply. Both parsers
 * ignore the key. The single parser falls back to an empty map when the value is not a map; the
 * list parser takes a map's values or a list as is, and keeps only children that are maps, so
 * scalars and nulls are dropped.
 */
package chat

import app.controllers.SupportChatDataSource
import com.valvavan.restaurants.presentation.screens.support_chat.model.MessageResponse
import com.valvavan.restaurants.presentation.screens.support_chat.model.toMessageResponse
import supportchat.firebase.DatabaseReferenceProvider
import supportchat.firebase.FirebaseChatDataSource

/**
 * Builds the support chat's realtime data source and the parsers that turn database values
 * (key, value) into messages.
 */
object ChatModule {

    /**
     * The parsers are passed as named arguments, so their order here need not match the data
     * source's parameter order.
     */
    fun provideMessageFactory(
        databaseReferenceProvider: DatabaseReferenceProvider,
        singleParser: (String, Any) -> MessageResponse,
        listParser: (String, Any) -> List<MessageResponse>
    ): SupportChatDataSource<MessageResponse> =
        FirebaseChatDataSource(databaseReferenceProvider, listParser = listParser, singleParser = singleParser)

    /**
     * One message: the value is the message's map of fields.
     */
    fun provideMessage(): (String, Any) -> MessageResponse = { _, value ->
        ((value as? Map<*, *>) ?: emptyMap<Any, Any>()).toMessageResponse()
    }

    /**
     * All messages at a path: the value holds one message map per child (a list when the keys are
     * indexes); an empty path gives no messages.
     */
    fun provideMessageList(): (String, Any) -> List<MessageResponse> = { _, value ->
        val children = when (value) {
            is Map<*, *> -> value.values
            is List<*> -> value
            else -> emptyList<Any?>()
        }
        children.filterIsInstance<Map<*, *>>().map { it.toMessageResponse() }
    }
}
