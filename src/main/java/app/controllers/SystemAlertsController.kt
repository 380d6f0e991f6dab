/*
 * Starts SystemAlertsService as a foreground service carrying a partner id, but only when overlay
 * permission is granted, the app process is not in the foreground and no instance is already
 * running.
 */
package app.controllers

import android.app.ActivityManager
import android.content.Context
import android.content.Intent
import android.os.Build
import android.provider.Settings
import androidx.core.content.ContextCompat
import com.valvavan.restaurants.services.SystemAlertsService

class SystemAlertsController(
    private val context: Context
){
    companion object {
        const val KEY_PARTNER_ID = "partner_id"
    }

    private fun isAppInBackground(): Boolean {
        // getMyMemoryState fills this info for the calling process, and any importance other than
        // IMPORTANCE_FOREGROUND counts as background.
        val appProcessInfo: ActivityManager.RunningAppProcessInfo = ActivityManager.RunningAppProcessInfo()
        ActivityManager.getMyMemoryState(appProcessInfo)
        return appProcessInfo.importance != ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND
    }

    private fun isAlertsServiceRunning(): Boolean {
        val manager: ActivityManager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        // Matches running services against a literal class name, so this string must stay in step
        // with SystemAlertsService's fully qualified name or the check never finds it.
        for (service: ActivityManager.RunningServiceInfo in manager.getRunningServices(Int.MAX_VALUE)) {
            if ("com.valvavan.restaurants.services.SystemAlertsService" == service.service.className) {
                return true
            }
        }
        return false
    }

    fun startAlertsService(partnerId: String) {
        val alertsService = SystemAlertsService::class.java
        // Settings.canDrawOverlays exists only from API 23, so below that nothing is started.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && Settings.canDrawOverlays(context)) {
            if (isAppInBackground() && !isAlertsServiceRunning()) {
                val i = Intent(context, alertsService).putExtra(KEY_PARTNER_ID, partnerId)
                ContextCompat.startForegroundService(context, i)
            }
        }
    }

}
