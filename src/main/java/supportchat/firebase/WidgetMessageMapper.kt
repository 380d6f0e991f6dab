package supportchat.firebase

import app.support.chat.ChatWidgetContent
import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.google.gson.internal.LinkedTreeMap
import com.valvavan.restaurants.presentation.screens.support_chat.model.MessageResponse
import io.reactivex.Single
import app.controllers.WidgetsController
import app.extensions.toObservable

/**
 * Controller which maps the [MessageResponse] and transforms
 * the data to the correct WidgetContent
 */
class WidgetMessageMapper(private val gson: Gson) : WidgetsController {

    //MARK: Widget mapper

    /**
     * Transform a message coming from firebase and converts the widget
     * type and its content to map the widget adding a special
     * [ChatWidgetContent] element inside the resulting pair
     * @return [Pair]<[MessageResponse], [ChatWidgetContent]>
     */
    override fun mapWidget(messageResponse: MessageResponse): Single<Pair<MessageResponse, ChatWidgetContent?>> =
        mapWidgets(listOf(messageResponse)).map { it.first() }

    /**
     * Transform a list of messages coming from firebase and converts the widget
     * type and its content to map the widget adding a special
     * [ChatWidgetContent] element inside the resulting pair
     * @return [List]<[Pair]<[MessageResponse], [ChatWidgetContent]>>
     */
    override fun mapWidgets(list: List<MessageResponse>): Single<List<Pair<MessageResponse, ChatWidgetContent?>>> =
        list.toObservable().map {
            // Only messages with dataType "widget" are parsed. All others pass through paired with
            // null, in their original order.
            if (it.dataType == "widget") buildWidgetMessage(it) else Pair(it, null)
        }.toList()

    /**
     * Builds a [ChatWidgetContent] depending on
     * the receiver type of the message
     */
    private fun buildWidgetMessage(response: MessageResponse): Pair<MessageResponse, ChatWidgetContent?> {
        // Only receiver types containing "tablet" or "client" are parsed. Others keep their
        // widgetType and carry the raw JSON as unrecognized content.
        return if (response.receiverType.orEmpty().contains("tablet") || response.receiverType.orEmpty().contains("client")) {
            // Malformed text makes the parser throw, which ends the returned Single with an error.
            val (type, content) = parseWidget(JsonParser().parse(response.widget.widgetToJson()))
            // widgetType is overwritten with the detected key, which may be "" when the widget is
            // not a JSON object.
            Pair(response.copy(widgetType = type), content)
        } else {
            Pair(response, ChatWidgetContent.Empty(response.widget.widgetToJson()))
        }
    }

    /**
     * Converts the widget to string, as JSON if the type is [LinkedTreeMap],
     * or else its simple string representation
     */
    private fun Any?.widgetToJson(): String = if (this is LinkedTreeMap<*, *>) {
        // Gson reads untyped objects as LinkedTreeMap, so they are re-serialized to JSON. Any
        // other value, including null, uses toString().
        Gson().toJson(this)
    } else {
        this.toString()
    }

    /**
     * This method will map the widget typography depending on the data received
     * @param widget [JsonElement] element keys should match the keys of [resolveWidgetClass] to work
     * @return [Pair]<[String], [ChatWidgetContent]> where String is the typography name in lowerCamelCase
     * and the second one is the widget mapped
     */
    private fun parseWidget(widget: JsonElement?): Pair<String, ChatWidgetContent> {
        // Only the first key selects the type, e.g. {"chatNotification": {...}} gives
        // "chatNotification". Non-objects give "".
        val widgetTypeKey = widget?.safeAsJsonObject()?.keySet()?.elementAtOrNull(0).orEmpty()
        val widgetType = resolveWidgetClass(widgetTypeKey)
        return if (widgetType == ChatWidgetContent.Empty::class.java) {
            Pair(widgetTypeKey, ChatWidgetContent.Empty(widget.toString()))
        } else {
            // The whole object, outer key included, is deserialized into the selected class.
            Pair(widgetTypeKey, gson.fromJson(widget, widgetType))
        }
    }

    /**
     * Converts [JsonElement] to its safe representation JsonObject if exists
     * @return JsonObject? representation or [JsonObject] empty object
     */
    private fun JsonElement.safeAsJsonObject() = try {
        // Non-object elements such as JsonNull or primitives throw here and are replaced by an
        // empty object.
        this.asJsonObject
    } catch (exp: Exception) {
        JsonObject()
    }

    /**
     * Chat widget map
     */
    private fun resolveWidgetClass(widgetType: String): Class<out ChatWidgetContent> {
        // Matching is exact and case-sensitive. Unknown keys keep the raw text instead of going
        // through Gson.
        return when (widgetType) {
            "chatProductReplacement" -> ChatWidgetContent.ChatProductReplacement::class.java
            "chatDiagnosticStore" -> ChatWidgetContent.ChatDiagnosticStore::class.java
            "chatNotification" -> ChatWidgetContent.ChatNotification::class.java
            "chatMultipleOptionListWidget" -> ChatWidgetContent.ChatMultipleOptions::class.java
            "chatSimpleOptionsList" -> ChatWidgetContent.ChatSimpleOptionList::class.java
            "neutralMessage" -> ChatWidgetContent.ChatNeutralMessage::class.java
            "chatCsatRatingWidget" -> ChatWidgetContent.ChatCsat::class.java
            "validation" -> ChatWidgetContent.ChatValidation::class.java
            else -> ChatWidgetContent.Empty::class.java
        }
    }

}
