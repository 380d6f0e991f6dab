/*
 * Each call returns a path as a String; only the order path takes an argument.
 */
package app.controllers

/**
 * The realtime database paths of the partner's chats.
 */
interface ChatPartnerText {
    fun getOrdersLiveMessage(orderId: String): String
    fun getMetadataMessage(): String
    fun getClientPartnerMessage(): String
    fun getChannelMessage(): String
}
