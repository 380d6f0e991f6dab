package com.valvavan.restaurants.preferences

import android.content.Context
import android.content.SharedPreferences
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.valvavan.restaurants.presentation.screens.orders.detail.model.TimeoutOrderAdditionalTime
import com.valvavan.restaurants.presentation.screens.profile.model.ExtraStoresInformation
import app.extensions.StringUtils
import orders.model.SeverityTimes
import orders.model.StoreSaturation

/**
 * PrefsManager is the class from where applications will
 * interact with SharedPreferences. This class offers two main
 * functionalities:
 *       1.) Preference persistence
 *       2.) Preference removal.
 *
 * 1.) For persistence, PrefsManager offers support for
 * String, Int, Boolean, Float and Long values, complex objects
 * and a special way to store Lists of objects in preferences in json format.
 *
 * 2.) PrefsManager offers certain calls to remove
 * preferences selectively, besides clearing whole groups.
 */
@Suppress("UNUSED")
class PrefsManager(private val context: Context) {

    /**
     * Tells whether the group of the given PreferenceKey is one of
     * the given group names.
     * @param preferenceKey
     * @param groupNames
     */
    private fun isGroupIncluded(preferenceKey: PreferenceKey, groupNames: Array<out String>): Boolean {
        var isIncluded = false
        // A group matches only on exact, case-sensitive equality with one of the given names; an
        // empty array matches nothing.
        for(groupName in groupNames) {
            if(preferenceKey.preferenceGroupName == groupName) {
                isIncluded = true
                break
            }
        }
        return isIncluded
    }

    /**
     * Gets an instance to SharedPreferences
     * @param groupPreferenceName
     * @return SharedPreferences
     */
    private fun getPreferences(groupPreferenceName: String): SharedPreferences {
        // Each group name is its own private SharedPreferences file, so the same key in two groups
        // holds two separate values.
        return context.getSharedPreferences(groupPreferenceName, Context.MODE_PRIVATE)
    }

    /**
     * Gets the String value for a given PreferenceKey
     * @param preferenceKey for the preference.
     * @return the String value of the preference.
     */
    fun getString(preferenceKey: PreferenceKey): String {
        val preferences = getPreferences(preferenceKey.preferenceGroupName)
        // The cast throws ClassCastException when the key was built with a non-String default.
        return preferences.getString(preferenceKey.key, preferenceKey.defaultValue as String).orEmpty()
    }

    /**
     * Stores the value for the preference with the type matching the value:
     * String, Int, Boolean, Float and Long are stored as such, anything
     * else is stored as JSON.
     * @param preferenceKey
     * @param value
     */
    fun save(preferenceKey: PreferenceKey, value: Any?) {
        val preferences = getPreferences(preferenceKey.preferenceGroupName)
        val editor = preferences.edit()

        // The stored type follows the runtime type of the value, so a matching getter must be used
        // to read it back; a Double, for example, falls to the JSON branch.
        when (value) {
            is String -> {
                editor.putString(preferenceKey.key, value)
            }
            is Int -> {
                editor.putInt(preferenceKey.key, value)
            }
            is Boolean -> {
                editor.putBoolean(preferenceKey.key, value)
            }
            is Float -> {
                editor.putFloat(preferenceKey.key, value)
            }
            is Long -> {
                editor.putLong(preferenceKey.key, value)
            }
            else -> {
                // A null value falls here too, and Gson writes it as the string "null".
                val result = Gson().toJson(value)
                editor.putString(preferenceKey.key, result)
            }
        }

        // apply writes to memory at once and to disk in the background, so reads right after see
        // the new value.
        editor.apply()
    }

    /**
     * Get the saturation registers for an specific preference.
     * If not registers are found, it will return an empty list.
     * @param preferenceKey
     * @return an ArrayList<StoreSaturation>
     */
    fun getSaturationRegisters(preferenceKey: PreferenceKey): ArrayList<StoreSaturation> {
        val preferences = getPreferences(preferenceKey.preferenceGroupName)
        val gson = Gson()
        val json = preferences.getString(preferenceKey.key, null)
        // A missing key and an empty string both give an empty list; any other text that is not a
        // JSON array makes Gson throw.
        return if(StringUtils.isNullOrEmpty(json))
            arrayListOf()
        else
            gson.fromJson(json, Array<StoreSaturation>::class.java).toCollection(arrayListOf())
    }

    /**
     * Stores a list of <StoreSaturation>
     * @param preferenceKey
     * @param saturationRegisters
     */
    fun saveSaturationRegisters(preferenceKey: PreferenceKey, saturationRegisters: List<StoreSaturation>) {
        val preferences = getPreferences(preferenceKey.preferenceGroupName)
        val editor = preferences.edit()

        val result = Gson().toJson(saturationRegisters)

        editor.putString(preferenceKey.key, result)

        editor.apply()
    }

    /**
     * Stores a list of <ExtraStoresInformation>
     * @param preferenceKey
     * @param extraProfile
     */
    fun saveExtraStores(preferenceKey: PreferenceKey, extraProfile: List<ExtraStoresInformation>) {
        val preferences = getPreferences(preferenceKey.preferenceGroupName)
        val editor = preferences.edit()

        val result = Gson().toJson(extraProfile)

        editor.putString(preferenceKey.key, result)

        editor.apply()
    }

    /**
     * Get the ExtraStores for an specific preference.
     * If not store are found, it will return an empty list.
     * @param preferenceKey
     * @return an ArrayList<ExtraStoresInforamtion>
     */
    fun getExtraStoresInformation(preferenceKey: PreferenceKey): ArrayList<ExtraStoresInformation> {
        val preferences = getPreferences(preferenceKey.preferenceGroupName)
        val gson = Gson()
        val json = preferences.getString(preferenceKey.key, null)
        return if(StringUtils.isNullOrEmpty(json))
            arrayListOf()
        else gson.fromJson(json, Array<ExtraStoresInformation>::class.java).toCollection(arrayListOf())
    }

    /**
     * Store SeverityTimes object.
     * @param preferenceKey
     * @param severityTimes
     */
    fun saveSeverityTimes(preferenceKey: PreferenceKey, severityTimes: SeverityTimes) {
        val preferences = getPreferences(preferenceKey.preferenceGroupName)
        val editor = preferences.edit()

        val result = Gson().toJson(severityTimes)

        editor.putString(preferenceKey.key, result)

        editor.apply()
    }

    /**
     * Get SeverityTimes for an specific preference.
     * Fails if no SeverityTimes object is stored.
     * @param preferenceKey
     * @return object SeverityTimes
     */
    fun getSeverityTimes(preferenceKey: PreferenceKey): SeverityTimes {
        val preferences = getPreferences(preferenceKey.preferenceGroupName)
        // A missing key passes null to Gson, which returns null here although the return type is
        // non-null, so a Kotlin caller fails at the use site.
        return Gson().fromJson(preferences.getString(preferenceKey.key, null), SeverityTimes::class.java)
    }

    /**
     * Saves the list of timeout order additional times
     * @param preferenceKey
     * @param timeoutOrderAdditionalTime
     */
    fun saveTimeoutOrderAdditionalTimes(
        preferenceKey: PreferenceKey,
        timeoutOrderAdditionalTime: List<TimeoutOrderAdditionalTime>
    ) {
        val preferences = getPreferences(preferenceKey.preferenceGroupName)
        val editor = preferences.edit()

        val result = Gson().toJson(timeoutOrderAdditionalTime)

        editor.putString(preferenceKey.key, result)

        editor.apply()
    }

    /**
     * Get the timeouts additional times
     * If none are stored, it will return an empty list.
     * @param preferenceKey
     * @return an ArrayList<TimeoutOrderAdditionalTime>
     */
    fun getTimeoutOrderAdditionalTimes(preferenceKey: PreferenceKey): ArrayList<TimeoutOrderAdditionalTime> {
        val preferences = getPreferences(preferenceKey.preferenceGroupName)
        val gson = Gson()
        val json = preferences.getString(preferenceKey.key, null)
        return if(StringUtils.isNullOrEmpty(json))
            arrayListOf()
        else gson.fromJson(json, Array<TimeoutOrderAdditionalTime>::class.java).toCollection(arrayListOf())
    }

    /**
     * Gets the Boolean value for a given PreferenceKey
     * @param preferenceKey for the preference.
     * @return the Boolean value of the preference.
     */
    fun getBoolean(preferenceKey: PreferenceKey): Boolean {
        val preferences = getPreferences(preferenceKey.preferenceGroupName)
        // The cast throws when the key's default is not a Boolean; a value stored under the key as
        // another type makes the getter throw too.
        return preferences.getBoolean(preferenceKey.key, preferenceKey.defaultValue as Boolean)
    }

    /**
     * Gets the Int value for a given PreferenceKey
     * @param preferenceKey for the preference.
     * @return the Int value of the preference.
     */
    fun getInt(preferenceKey: PreferenceKey): Int {
        val preferences = getPreferences(preferenceKey.preferenceGroupName)
        // The default must be an Int; a Long default like 0L makes this cast throw.
        return preferences.getInt(preferenceKey.key, preferenceKey.defaultValue as Int)
    }

    /**
     * Gets the Long value for a given PreferenceKey
     * @param preferenceKey for the preference.
     * @return the Long value of the preference.
     */
    fun getLong(preferenceKey: PreferenceKey): Long {
        val preferences = getPreferences(preferenceKey.preferenceGroupName)
        // The default must be a Long; an Int default like 0 makes this cast throw.
        return preferences.getLong(preferenceKey.key, preferenceKey.defaultValue as Long)
    }

    /**
     * Gets the String value for a given PreferenceKey and deserializes the JSON value
     * @param preferenceKey for the preference and class of type T
     * @param classOfT the deserializer class
     * @return the T object instance for the type specified in the preference
     */
    fun <T> getObject(preferenceKey: PreferenceKey, classOfT: Class<T>): T {
        // getString gives an empty string when nothing is stored, and Gson reads empty input as
        // null.
        return Gson().fromJson<T>(getString(preferenceKey), classOfT);
    }

    /**
     * PrefsManager holds a method call getStringOrDefault that retrieves the
     * string corresponding to a key preference, if any, or otherwise returns
     * the default value defined on the parameters.
     * @param preferenceKey
     * @param defaultValue
     * @return Preference value if any, otherwise, defaultValue.
     */
    fun getStringOrDefault(preferenceKey: PreferenceKey, defaultValue: String) =
        getPreferences(preferenceKey.preferenceGroupName).getString(preferenceKey.key, defaultValue) ?: defaultValue

    /**
     * Clear the specified groups from preferences.
     * @param groupPreferenceNames that you want to remove all preferences from.
     */
    fun clearGroups(vararg groupPreferenceNames: String) {
        for(i in groupPreferenceNames.indices) {
            // Each group is cleared on its own, so a failure on one leaves the groups before it
            // already cleared.
            getPreferences(groupPreferenceNames[i]).edit().clear().apply();
        }
    }

    /**
     * Remove a single preference based on a given PreferenceKey
     * holding the group name and preference key to remove.
     * @param preferenceKey
     */
    fun remove(preferenceKey: PreferenceKey) {
        val preferences = getPreferences(preferenceKey.preferenceGroupName)
        val editor = preferences.edit()

        editor.remove(preferenceKey.key)
        editor.apply()
    }

    /**
     * Remove every preference stored in preferences, that belongs to every
     * group name except the one specified in the excepts.
     * @param groupPreferenceNames that should not be included in the pool of deleted preferences per group.
     */
    fun removeAllExcept(groupPreferenceNames: Array<out String>) {
        // Groups are found through the registry: every group holding a registered key is cleared
        // whole, while a group with no PreferenceKey built in this process stays stored.
        val preferenceKeys = PreferenceKeyRegistry.getKeys()

        for(i in preferenceKeys.indices) {
            if(!isGroupIncluded(preferenceKeys[i], groupPreferenceNames))
                // remove issues one separate apply per key instead of one batch per group.
                remove(preferenceKeys[i])
        }

        for (groupKey in preferenceKeys.distinctBy { it.preferenceGroupName }) {
            if (!isGroupIncluded(groupKey, groupPreferenceNames))
                getPreferences(groupKey.preferenceGroupName).edit().clear().apply()
        }
    }

    /**
     * Saves the list in a preference with key preferenceKey and group name grouName
     * @param preferenceKey
     * @param list
     */
    fun saveStringList(
        preferenceKey: PreferenceKey,
        list: List<String>
    ) {
        val preferences = getPreferences(preferenceKey.preferenceGroupName)
        val editor = preferences.edit()

        val result = Gson().toJson(list)

        editor.putString(preferenceKey.key, result)

        editor.apply()
    }

    /**
     * Restores a list stored as String by its key name and group name
     * @param preferenceKey
     * @return the list in restored
     */
    fun getStringList(
        preferenceKey: PreferenceKey
    ): ArrayList<String>? {
        val preferences = getPreferences(preferenceKey.preferenceGroupName)
        val gson = Gson()
        val json = preferences.getString(preferenceKey.key, null)
        val type = object : TypeToken<ArrayList<String>>() {}.type
        // A missing key gives null, which the callers replace with an empty list.
        return gson.fromJson(json, type)
    }
}
