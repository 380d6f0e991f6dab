/*
 * An alert view that logs when it is shown, lets the user close it or open the Kanban screen, and
 * reports either choice through one callback. Construction logs a SEND_INAPP event, inflates the
 * layout, then binds views and click listeners, in that order. Both buttons end by invoking the
 * listener set through setOnEventActionListener, which does nothing by default.
 */
package app.resources

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.analytics.Analytics
import com.valvavan.restaurants.R
import com.valvavan.restaurants.R.id as ResourceIds
import com.valvavan.restaurants.presentation.screens.orders.kanban.view.activity.KanbanActivity

class SystemAlertView(context: Context, private val partnerId: String) : FrameLayout(context) {

    private lateinit var constraintsRoot: ConstraintLayout
    private lateinit var imageCloseButton: ImageView
    private lateinit var imageViewLogo: ImageView
    private lateinit var customView: FrameLayout
    private lateinit var buttonAction: Button
    private lateinit var descriptionView: TextView

    /**
     * Defaults to a no-op so clicks before a listener is set do nothing.
     */
    private var onEventAction: () -> Unit = {}


    init {
        // Runs before inflation, so the shown event is logged as soon as the view is constructed;
        // partnerId is already set because constructor properties initialise before init blocks.
        trackEvent("SEND_INAPP")
        inflate(context, R.layout.layout_system_alert, this)
        // Must follow inflate, since the views it looks up only exist after inflation.
        bindViews()
    }

    private fun bindViews() {
        constraintsRoot = findViewById(ResourceIds.constraints_root)
        imageCloseButton = findViewById(R.id.imageButton_close)
        imageCloseButton.setImageResource(R.drawable.ic_close_white)

        imageViewLogo = findViewById(R.id.imageView_logo)
        imageViewLogo.setImageResource(2131231159)

        customView = findViewById(R.id.custom_view)
        buttonAction = findViewById(R.id.button_action)
        descriptionView = findViewById(R.id.textView_description)

        bindListeners()
    }

    private fun bindListeners() {
        imageCloseButton.setOnClickListener { view ->
            onCloseClicked(view)
        }
        buttonAction.setOnClickListener { view ->
            onActionClicked(view)
        }
    }

    /**
     * Every call logs the same event name; the given type is the key holding SYSTEM_ALERT, which
     * is how SEND_INAPP and CLICK_INAPP are told apart.
     */
    private fun trackEvent(type: String) {
        val params = HashMap<String, String>()
        params["PARTNER_ID"] = partnerId.toString()
        params[type] = "SYSTEM_ALERT"
        Analytics.logEvent("EVENT_INAPP_PARTNER_INACTIVE", params)
    }

    /**
     * Closing only invokes the listener; no analytics event is logged for it.
     */
    private fun onCloseClicked(view: View) {
        onEventAction()
    }

    /**
     * Logs the click, starts the Kanban screen, then notifies the listener.
     */
    private fun onActionClicked(view: View) {
        trackEvent("CLICK_INAPP")
        openKanban()
        onEventAction()
    }

    private fun openKanban() {
        val intent = Intent(context, KanbanActivity::class.java)
        // Wraps the intent in an immutable PendingIntent with request code 0 and sends it at once;
        // FLAG_UPDATE_CURRENT updates any matching existing PendingIntent.
        PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT).send()
    }

    fun getCloseButton(): ImageView {
        return imageCloseButton
    }

    /**
     * Replaces any earlier listener; only one is kept.
     */
    fun setOnEventActionListener(onClosed: () -> Unit) {
        onEventAction = onClosed
    }
}
