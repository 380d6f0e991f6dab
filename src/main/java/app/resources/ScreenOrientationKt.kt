/*
 * Reports the activity's current orientation to Analytics as a SCREEN_ORIENTATION event carrying
 * the partner id and a rotation label. trackOrientation reads the configuration once per call, so
 * the label reflects the orientation at that moment.
 */
package app.resources

import app.analytics.Analytics
import android.app.Activity
import android.content.res.Configuration

private fun sendOrientationEvent(partnerId: String, rotation: String) {
    val params = hashMapOf(
        "PARTNER_ID" to partnerId.toString(),
        "ROTATION" to rotation
    )
    Analytics.logEvent("SCREEN_ORIENTATION", params)
}

fun Activity.trackOrientation(partnerId: String) {
    sendOrientationEvent(
        partnerId = partnerId,
        rotation = when {
            // Any orientation other than landscape or portrait, such as an undefined one, sends an
            // empty label.
            resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE ->
                "landscape"
            resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT ->
                "portrait"
            else -> ""
        }
    )
}
