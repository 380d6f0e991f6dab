package com.valvavan.restaurants.preferences

/**
 * PreferenceKey is a class that bundle the necessary data to
 * conform a unique PreferenceKey, containing the key for the
 * preference (as defined on the application), the group name
 * as to where to persist the value and a default value.
 * Additionally, each new PreferenceKey you add will
 * register itself on the PreferenceKey registry.
 */
class PreferenceKey(
    val key: String,
    val defaultValue: Any,
    val preferenceGroupName: String = "SETTINGS"
) {
    /**
     * Registration runs in the constructor, so every key ever built is listed, including
     * duplicates with the same key and group.
     */
    init {
        PreferenceKeyRegistry.register(this)
    }
}
