/*
 * Models the content of one support-chat widget as a closed set of variants. Each non-empty
 * variant wraps one widget model in `data`, and its Gson @SerializedName gives the JSON key that
 * Gson reads that model from. Empty carries only a private string.
 */
package app.support.chat

import com.google.gson.annotations.SerializedName
import com.valvavan.restaurants.presentation.screens.support_chat.model.widget.Csat
import com.valvavan.restaurants.presentation.screens.support_chat.model.widget.DiagnosticStore
import com.valvavan.restaurants.presentation.screens.support_chat.model.widget.MultipleOptionsList
import com.valvavan.restaurants.presentation.screens.support_chat.model.widget.NeutralMessage
import com.valvavan.restaurants.presentation.screens.support_chat.model.widget.NotificationChatWidget
import com.valvavan.restaurants.presentation.screens.support_chat.model.widget.ProductReplacement
import com.valvavan.restaurants.presentation.screens.support_chat.model.widget.SimpleOptionListWidget
import com.valvavan.restaurants.presentation.screens.support_chat.model.widget.Validation

/**
 * Being sealed, a `when` over this type can cover all nine subclasses without an else branch. A
 * new widget must be added here as another subclass.
 */
sealed class ChatWidgetContent {

    /**
     * The string is private, so outside code cannot read it, but data-class equals, hashCode and
     * toString still use it.
     */
    data class Empty(
        private val unrecognizedData: String,
    ) : ChatWidgetContent()

    data class ChatSimpleOptionList(
        @SerializedName("chatSimpleOptionsList")
        val data: SimpleOptionListWidget
    ) : ChatWidgetContent()

    data class ChatNotification(
        @SerializedName("chatNotification")
        val data: NotificationChatWidget
    ) : ChatWidgetContent()

    data class ChatNeutralMessage(
        @SerializedName("neutralMessage")
        val data: NeutralMessage
    ) : ChatWidgetContent()

    data class ChatCsat(
        @SerializedName("chatCsatRatingWidget")
        val data: Csat
    ) : ChatWidgetContent()

    data class ChatDiagnosticStore(
        @SerializedName("chatDiagnosticStore")
        val data: DiagnosticStore
    ) : ChatWidgetContent()

    data class ChatMultipleOptions(
        @SerializedName("chatMultipleOptionListWidget")
        val data: MultipleOptionsList
    ) : ChatWidgetContent()

    data class ChatValidation(
        @SerializedName("validation")
        val data: Validation
    ) : ChatWidgetContent()

    data class ChatProductReplacement(
        @SerializedName("chatProductReplacement")
        val data: ProductReplacement
    ) : ChatWidgetContent()

    /**
     * Empty here, but it lets extension functions be declared on ChatWidgetContent.Companion.
     */
    companion object
}
