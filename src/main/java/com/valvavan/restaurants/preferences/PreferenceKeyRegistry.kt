package com.valvavan.restaurants.preferences

/**
 * PreferenceKeyRegistry is an object that contains an ArrayList<PreferenceKey>
 * holding every instantiated PreferenceKey. All preferences you create
 * register themselves on the PreferenceKeyRegistry, so the PrefsManager
 * can go through all of them.
 */
object PreferenceKeyRegistry {
    /**
     * The list is never cleared, so it grows with each new PreferenceKey and may hold the same key
     * more than once.
     */
    private val keys: ArrayList<PreferenceKey> = ArrayList<PreferenceKey>()

    fun register(key: PreferenceKey) {
        keys.add(key)
    }

    fun getKeys(): ArrayList<PreferenceKey> {
        // This returns the live list itself, so a caller that adds or removes items changes the
        // registry.
        return keys
    }
}
