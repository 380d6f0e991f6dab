/*
 * Reads the device's power-save mode from PowerManager and stores it as a boolean preference under
 * isBatterySavingActive, overwriting the earlier value on each call.
 */
package app.resources

import android.app.Activity
import android.content.Context
import android.os.PowerManager
import com.valvavan.restaurants.preferences.PreferenceKeys
import com.valvavan.restaurants.preferences.PrefsManager

object BatterySaverHelper {

    fun saveBatterySaverState(activity: Activity, prefsManager: PrefsManager) {

        val powerManager = activity.getSystemService(Context.POWER_SERVICE) as PowerManager

        if (powerManager.isPowerSaveMode) {
            prefsManager.save(PreferenceKeys.isBatterySavingActive, true)
        } else {
            prefsManager.save(PreferenceKeys.isBatterySavingActive, false)
        }
    }
}
