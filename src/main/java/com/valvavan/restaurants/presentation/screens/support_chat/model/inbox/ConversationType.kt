/*
 * Three conversation kinds; ordinal() and name() follow this declared order and spelling.
 */
package com.valvavan.restaurants.presentation.screens.support_chat.model.inbox

/**
 * Who the partner talks to: support (PARTNER), support about one order (ORDER), or the order's
 * client (CLIENT_PARTNER).
 */
enum class ConversationType {
    PARTNER, ORDER, CLIENT_PARTNER
}
