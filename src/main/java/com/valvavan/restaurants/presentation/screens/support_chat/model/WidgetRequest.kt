/*
 * Groups order, message, widget and chat identifiers with a key, a chat type, an ability string
 * and nested WidgetResponse and AdditionalParams objects, all nullable, for Gson serialization.
 */
package com.valvavan.restaurants.presentation.screens.support_chat.model

import com.google.gson.annotations.SerializedName

/**
 * The JSON keys mix styles: order_id, chat_id and chat_type use snake case, while messageId,
 * widgetId, widgetResponse and additionalParams stay camel case, so the annotations fix the key
 * names. Unlike the other two models, this class is not Parcelable.
 */
data class WidgetRequest (

	@SerializedName("order_id"                                    ) val orderId               : String?      		= null,
	@SerializedName("messageId"                                    ) val messageId               : String?      	= null,
	@SerializedName("widgetId"                                    ) val widgetId               : String?      		= null,
	@SerializedName("key"                                    ) val key               : String?      				= null,
	@SerializedName("chat_id"                                    ) val chatId               : String?           	= null,
	@SerializedName("chat_type"                                    ) val chatType        : String?           		= null,
	@SerializedName("widgetResponse"                                    ) val widgetResponse        : WidgetResponse? = null,
	@SerializedName("additionalParams"                                    ) val additionalParams        : AdditionalParams? = null,
	@SerializedName("ability"                                    ) val ability        : String?           		= null
)
