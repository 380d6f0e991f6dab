/*
 * Maps messages to pairs of the message and its widget content. The content is nullable, so a
 * message may come back without a widget.
 */
package app.controllers

import com.valvavan.restaurants.presentation.screens.support_chat.model.MessageResponse
import app.support.chat.ChatWidgetContent
import io.reactivex.Single

/**
 * Reads the widget a chat message carries.
 */
interface WidgetsController {
    fun mapWidget(messageResponse: MessageResponse): Single<Pair<MessageResponse, ChatWidgetContent?>>
    fun mapWidgets(list: List<MessageResponse>): Single<List<Pair<MessageResponse, ChatWidgetContent?>>>
}
