/*
 * Adds no behaviour to ChatMessageItem; only its separate type marks a message as outgoing.
 */
package app.support

import com.valvavan.restaurants.presentation.screens.support.model.ChatMessage

class OutgoingChatItem(data: ChatMessage) : ChatMessageItem(data)
