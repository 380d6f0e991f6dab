/*
 * Defines the closed set of support-chat UI actions. Data cases carry messages paired with
 * optional widget content, and singleton objects signal events that need no arguments, so a `when`
 * over them can be exhaustive.
 */
package com.valvavan.restaurants.presentation.screens.support_chat.model

import app.support.chat.ChatWidgetContent

sealed class ChatActions {
    data class ShowMessageError(val message: MessageRequest) : ChatActions()
    data class ShowMessages(val messages: List<Pair<MessageResponse, ChatWidgetContent?>>) :
        ChatActions()
    /**
     * Unlike ShowMessages, a single added message also carries a delay; its unit is not fixed
     * here.
     */
    data class AddMessage(val message: Pair<MessageResponse, ChatWidgetContent?>, val delay : Long) :
        ChatActions()
    /**
     * The widget content here is non-null, so only a message paired with actual content can be
     * targeted.
     */
    data class DeleteMessage(val message: Pair<MessageResponse, ChatWidgetContent>) :
        ChatActions()
    data class WriteMassage(val chatMessage: String) :
        ChatActions()
    /**
     * The action button flag travels with visibility so the input can differ by entry point.
     */
    data class ShowBottomInput(val show: Boolean, val showButton: Boolean) : ChatActions()
    object ClearChat : ChatActions()
    object ShowBottomSheet : ChatActions()
    object AttachImage : ChatActions()
    object TakePhoto : ChatActions()
    object ShowGallery : ChatActions()
    object RemoveAttachment : ChatActions()
    object OnBackPressed : ChatActions()
}
