/*
 * Adds no behaviour to ChatMessageItem; only its separate type marks a message as incoming.
 */
package app.support

import com.valvavan.restaurants.presentation.screens.support.model.ChatMessage

class IncomingChatItem(data: ChatMessage) : ChatMessageItem(data)
