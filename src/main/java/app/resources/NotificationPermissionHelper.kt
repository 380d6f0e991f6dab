/*
 * Opens permission prompts and system settings screens for the app: overlay permission, background
 * data restrictions and notification posting. Each request passes the caller's request code to
 * startActivityForResult or requestPermissions, so the result comes back to the calling Activity.
 * Dialog text comes from a ResourceProvider taken lazily from the app component.
 */
package app.resources

import android.Manifest
import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.provider.Settings
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.valvavan.restaurants.R
import app.di.AppComponentHolder

object NotificationPermissionHelper {

    /**
     * Resolved on first access, so the app component must be set up before any dialog is shown.
     */
    private val stringsProvider: ResourceProvider by lazy {
        AppComponentHolder.appComponent().resourceProvider
    }

    fun getStrings(): ResourceProvider = stringsProvider

    fun requestOverlayPermission(context: Context, activity: Activity, requestCode: Int) {
        // Below API 23 this does nothing. From API 23 it opens the overlay settings screen for
        // this package, but only when the permission is missing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (!Settings.canDrawOverlays(context)) {
                val intent = Intent(
                    Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                    Uri.parse("package:" + context.packageName)
                )
                activity.startActivityForResult(intent, requestCode)
            }
        }
    }

    fun requestBackgroundDataSettings(context: Context, activity: Activity, requestCode: Int) {
        // Opens the background data settings screen on API 28 and above without checking any
        // current state. Older versions do nothing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            val intent = Intent(
                Settings.ACTION_IGNORE_BACKGROUND_DATA_RESTRICTIONS_SETTINGS,
                Uri.parse("package:" + context.packageName)
            )
            activity.startActivityForResult(intent, requestCode)
        }
    }

    fun requestNotificationPermission(activity: Activity, requestCode: Int) {
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED) {

            // When the system asks for a rationale, a dialog is shown whose positive button opens
            // the app details screen instead of requesting again. Otherwise the system prompt is
            // shown directly.
            if (ActivityCompat.shouldShowRequestPermissionRationale(activity, android.Manifest.permission.POST_NOTIFICATIONS)) {
                showNotificationPermissionDialog(activity) {
                    startAppDetailsSettings(activity, requestCode)
                }
            } else {
                ActivityCompat.requestPermissions(activity, arrayOf(Manifest.permission.POST_NOTIFICATIONS), requestCode)
            }
        }
    }

    private fun showNotificationPermissionDialog(activity: Activity, onClick: () -> Unit) {
        AlertDialog.Builder(activity)
            .setTitle(getStrings().getString(R.string.notifications_permissions_title))
            .setMessage(getStrings().getString(R.string.notifications_permissions_description))
            .setPositiveButton(getStrings().getString(R.string.settings_config)) { _, _ -> onClick() }
            .setNegativeButton(getStrings().getString(R.string.cancel), null)
            .show()
    }

    private fun startAppDetailsSettings(activity: Activity, requestCode: Int) {
        val intent = Intent("android.settings.APPLICATION_DETAILS_SETTINGS").apply {
            data = Uri.parse("package:${activity.packageName}")
        }
        activity.startActivityForResult(intent, requestCode)
    }
}
