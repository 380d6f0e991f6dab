/*
 * Enumerates four change kinds: added, moved, changed and deleted items.
 */
package com.valvavan.restaurants.presentation.screens.support_chat.model

enum class FirebaseAction {
    ADDED, MOVED, CHANGED, DELETED
}
