/*
 * Context helpers that build and post high-importance notifications, read the device ANDROID_ID,
 * start or stop PartnerService with an action string, open a URL and build the Kanban screen
 * intent. Both notification paths get their channel id from getNotificationChannelId. On API 26
 * and above, that function registers the channel before the builder uses its id, so a notification
 * there always refers to a registered channel. The service helpers share one private sender, which
 * differs only in the intent action it sets.
 */
package app.extensions

import android.app.Activity
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.media.RingtoneManager
import android.net.Uri
import android.os.Build
import android.provider.Settings
import androidx.core.app.NotificationCompat
import com.valvavan.restaurants.R
import com.valvavan.restaurants.presentation.screens.orders.kanban.view.activity.KanbanActivity
import com.valvavan.restaurants.services.PartnerService

fun Context.buildNotification(intent: Intent, title: String, message: String): Notification {
    // On API 23 and above the PendingIntent is made immutable. The request code is fixed at 0, so
    // every call here targets the same request-code slot.
    val pendingIntent = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
        PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_IMMUTABLE)
    } else {
        PendingIntent.getActivity(this, 0, intent, 0)
    }

    // This only builds the notification and the caller must post it. BigTextStyle lets a long
    // message expand instead of being cut to one line, and the sound is the device's default
    // notification sound.
    val notification =
        NotificationCompat.Builder(this, getNotificationChannelId(this))
            .setContentTitle(title)
            .setContentText(message)
            .setSmallIcon(R.drawable.rounded_icon_mustache)
            .setContentIntent(pendingIntent)
            .setTicker(message)
            .setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION))
            .setStyle(
                NotificationCompat.BigTextStyle().bigText(message)
            )
            .build()

    return notification
}

private fun getNotificationChannelId(context: Context): String {
    // Below API 26 this id is still passed to the builder, but no channel is created. Calling
    // createNotificationChannel with an existing id does not add a second channel, so running this
    // before every notification is harmless.
    var channelId = "partners_notification_high"
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
        val importance = NotificationManager.IMPORTANCE_HIGH
        val channelName = "Partner Important Notifications"
        val notificationChannel = NotificationChannel(channelId, channelName, importance)

        val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        notificationManager.createNotificationChannel(notificationChannel)

        channelId = notificationChannel.id
    }
    return channelId
}

/**
Returns device ANDROID_ID
 */
fun Context.getAndroidId(): String = Settings.Secure.getString(
    contentResolver,
    Settings.Secure.ANDROID_ID
)

/**
 * An Activity counts as alive only until it is destroyed, and any other non-null context counts as
 * alive.
 */
fun isContextAlive(context: Context?): Boolean =
    if (context is Activity) {
        isActivityAlive(context)
    } else {
        context != null
    }

/**
 * The start and stop helpers below differ only in the action string set on this explicit
 * PartnerService intent.
 */
private fun Context.sendPartnerServiceAction(intentAction: String) {
    Intent(this, PartnerService::class.java).also {
        it.action = intentAction
        startService(it)
    }
}

/**
 * runCatching turns a failed startActivity, such as no app handling the URI, into a call to
 * onError instead of a thrown exception.
 */
fun Context.openUrl(url: String, onError: () -> Unit) {
    runCatching {
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
    }.onFailure {
        onError()
    }
}

fun Context.createKanbanIntent(extraFlags: Int = Intent.FLAG_ACTIVITY_NEW_TASK) =
    KanbanActivity.createIntent(this, extraFlags)

@Suppress("DEPRECATION")
fun Context.showNotification(
    id: Int,
    intent: Intent,
    title: String,
    text: String
) {
    // The id is both the PendingIntent request code and the notification id. Each id therefore
    // gets its own PendingIntent, and posting the same id again replaces the shown notification.
    // FLAG_UPDATE_CURRENT puts the new intent's extras into an existing PendingIntent.
    val pi: PendingIntent = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
        PendingIntent.getActivity(this, id, intent, PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT)
    } else {
        PendingIntent.getActivity(this, id, intent, PendingIntent.FLAG_UPDATE_CURRENT)
    }

    val builder = NotificationCompat.Builder(
        this, getNotificationChannelId(
            this
        )
    )
    builder.run {
        setSmallIcon(R.drawable.rounded_icon_mustache)
        setContentTitle(title)
        setContentText(text)
        setDefaults(Notification.DEFAULT_VIBRATE)
        // High priority matters on devices below API 26, where there are no channels. Auto-cancel
        // removes the notification once it is tapped.
        priority = NotificationCompat.PRIORITY_HIGH
        setContentIntent(pi)
        setAutoCancel(true)
    }

    val nm = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
    nm.notify(id, builder.build())
}

fun Context.startPartnerService() = sendPartnerServiceAction("com.valvavan.restaurants.start")

fun Context.stopPartnerService() = sendPartnerServiceAction("com.valvavan.restaurants.stop")
