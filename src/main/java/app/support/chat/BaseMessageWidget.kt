/*
 * Base for chat message rows that ties a row's identity to its MessageResponse: hashCode follows
 * the message, and j returns message.idUnique.
 */
package app.support.chat

import com.valvavan.restaurants.presentation.screens.support_chat.model.MessageResponse

abstract class BaseMessageWidget<T : androidx.viewbinding.ViewBinding>(
    private val message: MessageResponse
) : dg.a_2<T>() {

    // Widgets are equal when they show the same message
    override fun equals(other: Any?) = message == (other as? BaseMessageWidget<*>)?.message

    override fun hashCode() = message.hashCode()

    override fun j() = message.idUnique
}
