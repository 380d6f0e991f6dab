/*
 * Shows a centered overlay alert window from a foreground service, with a title, a description
 * whose no-internet phrase is bold and one action button. Each start command posts the foreground
 * notification and reads the partner_id extra. It then replaces any existing SystemAlertView, adds
 * the new one to the WindowManager with overlay layout params, wires the close action and fills in
 * the text before shrinking the window to wrap its content. When the view's action fires, the
 * service leaves the foreground and stops itself, and onDestroy removes the last view.
 * windowManager and params are assigned in onStartCommand before the other methods use them.
 */
package com.valvavan.restaurants.services

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.Service
import android.content.Intent
import android.graphics.Color
import android.graphics.PixelFormat
import android.graphics.Point
import android.graphics.Typeface
import android.os.Build
import android.os.IBinder
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.StyleSpan
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.Button
import android.widget.TextView
import androidx.annotation.RequiresApi
import androidx.core.app.NotificationCompat
import com.valvavan.restaurants.R
import resources.ViewIds
import app.resources.SystemAlertView
import java.util.UUID

class SystemAlertsService : Service() {

    protected lateinit var windowManager: WindowManager
    protected lateinit var systemAlertUtilView: SystemAlertView

    private val instanceId = UUID.randomUUID()
    private lateinit var params: WindowManager.LayoutParams
    private var layoutSize = Point(0, 0)
    /**
     * Placeholder used when the start intent has no partner_id, and passed to the SystemAlertView
     * constructor.
     */
    private var partnerId: String = "no-partner_id"

    @RequiresApi(Build.VERSION_CODES.O)
    private fun createChannel(): String {
        // Creating a channel whose id already exists does not add a second one, so calling this on
        // each start keeps a single channel.
        val id = "valvavan_system_alerts_channel"
        val name: CharSequence = "system_alerts_partners_channel"
        // With IMPORTANCE_NONE the channel's notifications are not shown in the shade, although
        // startForeground still needs one posted.
        val chan = NotificationChannel(id, name, NotificationManager.IMPORTANCE_NONE)
        chan.setLightColor(Color.BLUE)
        chan.setLockscreenVisibility(Notification.VISIBILITY_PRIVATE)
        val manager = getSystemService(NOTIFICATION_SERVICE) as NotificationManager
        manager.createNotificationChannel(chan)
        return id
    }

    @RequiresApi(Build.VERSION_CODES.O)
    private fun buildNotification(): Notification {
        val channelId = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            createChannel()
        } else {
            packageName
        }

        return NotificationCompat.Builder(this, channelId)
            .setContentTitle("Store Partner")
            .setSmallIcon(R.drawable.rounded_icon_mustache)
            .setPriority(NotificationCompat.PRIORITY_MAX)
            .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
            .setContentText(getString(R.string.store_alert_overlay_alert_title))
            .build()
    }


    /**
     * Both values are the WRAP_CONTENT constant rather than pixel sizes, so the Point carries
     * layout flags and not a measured size.
     */
    private fun createWrapContentSize(): Point {
        val width = WindowManager.LayoutParams.WRAP_CONTENT
        val height = WindowManager.LayoutParams.WRAP_CONTENT
        return Point(width, height)
    }

    override fun onBind(intent: Intent?): IBinder? {
        TODO("Not yet implemented")
    }

    private fun showContent() {
        populateViews()
    }

    private fun setAlertDescription() {
        val resString = getString(R.string.store_alert_overlay_no_internet)
        val completeText = getString(R.string.store_alert_overlay_alert_descrition)
        val spannableStringBuilder = SpannableStringBuilder(completeText)
        // The bold span covers exactly the range of the no-internet phrase, found by searching the
        // localized full description for it.
        val startOffset = completeText.indexOf(resString)

        spannableStringBuilder.setSpan(
            StyleSpan(Typeface.BOLD),
            startOffset,
            startOffset + resString.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        (systemAlertUtilView.findViewById<View>(ViewIds.viewIdSecond) as TextView).text = spannableStringBuilder
    }

    /**
     * Views are looked up by ViewIds: the third holds the title, the second the description and
     * the first is the button.
     */
    private fun populateViews() {
        (systemAlertUtilView.findViewById<View>(ViewIds.viewIdThird) as TextView).text = getString(R.string.store_alert_overlay_alert_title)
        (systemAlertUtilView.findViewById<View>(ViewIds.viewIdThird) as TextView).textAlignment = TextView.TEXT_ALIGNMENT_CENTER
        setAlertDescription()
        (systemAlertUtilView.findViewById<View>(ViewIds.viewIdFirst) as Button).text = getString(R.string.store_alert_overlay_alert_button)
    }

    private fun wrapViewContent() {
        // Reapplies WRAP_CONTENT after the text is set and pushes it with updateViewLayout, so the
        // already-added window resizes to fit.
        params.height = WindowManager.LayoutParams.WRAP_CONTENT
        params.width = WindowManager.LayoutParams.WRAP_CONTENT
        windowManager.updateViewLayout(systemAlertUtilView, params)
    }

    @RequiresApi(Build.VERSION_CODES.O)
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            val notification = buildNotification()
            // UUID.randomUUID always produces a version 4 UUID, so the notification id is 4 on
            // every start.
            startForeground(instanceId.version(), notification)
        }

        partnerId = intent?.extras?.getString("partner_id") ?: "no-partner_id"
        windowManager = this.getSystemService(WINDOW_SERVICE) as WindowManager
        // isInitialized guards the first start, when no view has been added yet.
        if (::systemAlertUtilView.isInitialized) {
            windowManager.removeView(systemAlertUtilView)
        }
        systemAlertUtilView = SystemAlertView(this, partnerId)
        layoutSize = createWrapContentSize()

        // TYPE_APPLICATION_OVERLAY is required from API 26. Older releases use the phone overlay
        // type, which receives touch input.
        params = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // FLAG_NOT_TOUCH_MODAL lets touches outside the overlay's bounds reach the windows
            // behind it, while the overlay handles touches inside.
            WindowManager.LayoutParams(
                layoutSize.x,
                layoutSize.y,
                WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY,
                WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL,
                PixelFormat.TRANSLUCENT
            )
        } else {
            WindowManager.LayoutParams(
                layoutSize.x,
                layoutSize.y,
                WindowManager.LayoutParams.TYPE_PHONE,
                WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL,
                PixelFormat.TRANSLUCENT
            )
        }

        // CENTER gravity with zero offsets places the window in the middle of the screen.
        params.gravity = Gravity.CENTER
        params.x = 0
        params.y = 0
        // Every start command removes the previous view, adds a new one and replaces the field.
        // The latest view is removed in onDestroy.
        windowManager.addView(systemAlertUtilView, params)
        // This callback leaves the foreground and stops the service, and setOnCloseListener runs
        // it from the view's action listener before making the same two calls itself.
        setOnCloseListener {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                stopForeground(true)
            }
            this.stopSelf()
        }
        // Content is filled in before wrapViewContent, so the resize measures the final text.
        showContent()
        wrapViewContent()
        // Returns Service's default restart mode.
        return super.onStartCommand(intent, flags, startId)
    }

    /**
     * Runs onClosed first, then stops the foreground state and the service, whenever the view
     * reports its event action.
     */
    fun setOnCloseListener(onClosed: () -> Unit) {
        systemAlertUtilView.setOnEventActionListener {
            onClosed()
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                stopForeground(true)
            }
            this.stopSelf()
        }
    }

    /**
     * The overlay is removed after super.onDestroy, and both lateinit fields must have been
     * assigned by onStartCommand for this call to succeed.
     */
    override fun onDestroy() {
        super.onDestroy()
        windowManager.removeView(systemAlertUtilView)
    }

    companion object
}
