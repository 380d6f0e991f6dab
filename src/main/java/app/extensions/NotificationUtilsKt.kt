/*
 * Posts this notification under the given id through the system NotificationManager.
 */
package app.extensions

import android.app.Notification
import android.app.NotificationManager
import android.content.Context

fun Notification.showNotification(notificationId: Int, context: Context) {
    (context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).notify(notificationId, this)
}
