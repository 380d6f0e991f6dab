/*
 * Handles Firebase Cloud Messaging callbacks and ignores every push unless an access token is
 * stored. For an accepted push it resolves a raw sound resource from the payload, then sends
 * orderChat messages to a chat notification and routes everything else by event name through
 * handleEvent. Each event branch combines some of these steps: posting ScreenEvents on the RxBus,
 * updating the canceled-orders cache or a preference flag, logging analytics and showing a
 * notification. onCreate fills the lateinit dependencies before either callback uses them, and a
 * token refresh clears the sent flag and calls requestFcmToken when a session exists.
 */
package com.valvavan.restaurants.presentation.fcm

import android.text.TextUtils
import app.analytics.Analytics
import app.controllers.SessionManager
import app.di.AppComponentHolder
import app.extensions.StringUtils
import app.extensions.buildNotification
import app.extensions.showNotification
import app.orders.CanceledOrdersCache
import app.orders.DispersionAlertHandler
import app.orders.OrderNotifier
import app.orders.StoreAlertManager
import app.resources.ResourceProvider
import app.screen.events.RxBus
import app.screen.events.ScreenEvent
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.valvavan.restaurants.R
import com.valvavan.restaurants.preferences.PreferenceKeys
import com.valvavan.restaurants.preferences.PrefsManager
import com.valvavan.restaurants.presentation.screens.splash.view.SplashActivity
import com.valvavan.restaurants.presentation.screens.support.model.ChatMessage
import javax.inject.Inject
import orders.model.FeedbackType
import orders.model.TrackingEvent

class ValvavanFirebaseMessagingService : FirebaseMessagingService() {

    @Inject
    lateinit var rxEventBus: RxBus

    @Inject
    lateinit var profileController: SessionManager

    @Inject
    lateinit var prefsManager: PrefsManager

    @Inject
    lateinit var androidProvider: ResourceProvider

    @Inject
    lateinit var canceledOrdersManager: CanceledOrdersCache

    @Inject
    lateinit var dispersionsManager: DispersionAlertHandler

    @Inject
    lateinit var storeAlertsManager: StoreAlertManager

    @Inject
    lateinit var notificationsManager: OrderNotifier

    /**
     * -1 means no sound; resolveSoundResource resets it at the start of every message, so one
     * push's sound never carries into the next.
     */
    private var soundResourceId: Int = -1

    companion object {}

    override fun onCreate() {
        super.onCreate()
        AppComponentHolder.component().injectFirebaseService(this)
    }

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        super.onMessageReceived(remoteMessage)

        // Returns before any parsing when the token is null or empty, so no notifications, bus
        // events or analytics fire without a session.
        if (StringUtils.isNullOrEmpty(prefsManager.getString(PreferenceKeys.accessToken))) {
            return
        }

        val data = remoteMessage.data
        val event = data["event"]
        resolveSoundResource(data)

        // The type field takes precedence over event: an orderChat message is shown only as chat
        // even if it also carries an event, and a message with neither field is dropped.
        if (data["type"] == "orderChat") {
            // Mostrar notificaciones de soporte por chat
            showChatNotification(data)
        } else if (event != null) {
            handleEvent(event, data)
        }
    }

    override fun onNewToken(token: String) {
        // The flag is cleared before the session check, so it is reset even when no one is logged
        // in.
        prefsManager.remove(PreferenceKeys.fcmTokenSent)
        if (!StringUtils.isNullOrEmpty(prefsManager.getString(PreferenceKeys.accessToken))) {
            profileController.requestFcmToken()
        }
    }

    private fun showChatNotification(data: Map<String, String>) {
        // A missing order_id falls back to 0, and a non-numeric value makes toLong throw
        // NumberFormatException; for example, "42" yields 42L.
        val orderId = data["order_id"]?.toLong() ?: 0L
        val alert = data["alert"] ?: ""

        notificationsManager.showNotification(
            "chat",
            ChatMessage.buildNotificationIntent(orderId, alert)
        )
    }

    private fun showAlertNotification(data: Map<String, String>) {
        val intent = SplashActivity.newIntent(this)
        val title = data["title"] ?: ""
        val alert = data["alert"] ?: ""
        val nb = buildNotification(intent, title, alert)
        nb.showNotification(1000, this)
    }

    private fun showActivateStoreDialog() {
        // Any other stored state, including empty, leaves the openStores event with no visible
        // effect.
        if (prefsManager.getString(PreferenceKeys.partnerState) == "DEACTIVATED") {
            storeAlertsManager.enqueueAlert(TrackingEvent(type = FeedbackType.DIALOG, origin = "activateStore"))
        }
    }

    private fun trackOrderEvent(orderId: Long, event: String) {
        HashMap<String, String>().also {
            it["ORDER_ID"] = orderId.toString()
            Analytics.logEvent(event, it)
        }
    }

    private fun resolveSoundResource(data: Map<String, String>) {
        soundResourceId = -1
        if (data.containsKey("sound") && !TextUtils.isEmpty(data["sound"])) {
            val soundName = data["sound"]
            if (soundName != null) {
                // Cuts at the first dot, so bell.mp3 becomes bell and a.b.ogg becomes a; raw
                // resource names carry no extension.
                val withoutExtension = if (soundName.contains(".")) {
                    soundName.substring(0, soundName.indexOf("."))
                } else {
                    soundName
                }
                val resId = resources.getIdentifier(withoutExtension, "raw", packageName)
                // getIdentifier returns 0 when no raw resource has that name, which leaves
                // soundResourceId at -1.
                if (resId > 0) {
                    soundResourceId = resId
                }
            }
        }
    }

    private fun handleEvent(eventName: String, data: Map<String, String>) {
        // Branches are tried from top to bottom. Only the first branch uses a regex, and matches
        // needs the whole name, so orders:57:cancelledByPartnerInactivityForPartner matches while
        // a name with no digits between the colons does not.
        when {
            eventName.matches("orders:\\d+:cancelledByPartnerInactivityForPartner".toRegex()) -> {
                showAlertNotification(data)
                // If notifier is missing, the alert still shows but no reset or tracking happens;
                // a non-numeric notifier throws.
                data["notifier"]?.toLong()?.let {
                    rxEventBus.post(ScreenEvent.Reset())
                    trackOrderEvent(it, "event_order_cancel_by_inactivity")
                }
            }

            eventName == "partnerShopperDispersion" -> {
                showDefaultNotification(data)
            }
            eventName == "orders:newForStorekeeper" -> {
                rxEventBus.post(ScreenEvent.Reset())
                Analytics.logEvent("event_new_order_push", null)
            }
            eventName == "openStores" -> {
                showActivateStoreDialog()
            }
            eventName == "orders:notifyToStoreKeeperWhenDeliveryBoyTakeOrder" -> {
                rxEventBus.post(ScreenEvent.Reset())
                // Reset is posted before OrderIdsSelected, and the raw notifier text goes to
                // analytics while its Long form selects the order.
                data["notifier"]?.let {
                    rxEventBus.post(ScreenEvent.OrderIdsSelected(listOf(it.toLong())))
                    HashMap<String, String>().also { map ->
                        map["ORDER_ID"] = it
                        Analytics.logEvent("event_order_rt_assigned", map)
                    }
                }
                showAlertNotification(data)
            }
            eventName == "canceledFromUserToPartner" -> {
                showAlertNotification(data)
                // Both user and CMS cancellations record the order in the cache before logging;
                // without an order_id, only the alert appears.
                data["order_id"]?.toLong()?.let {
                    canceledOrdersManager.cancelOrder(it)
                    trackOrderEvent(it, "event_order_cancel_by_user")
                }
            }
            eventName == "canceledInCmsToPartner" -> {
                showAlertNotification(data)
                data["order_id"]?.toLong()?.let {
                    canceledOrdersManager.cancelOrder(it)
                    trackOrderEvent(it, "event_order_cancel_by_cms")
                }
            }
            eventName == "menu:products-menu-deactivated" -> {
                // This event shows no notification: the flag is stored first, then Cancelled is
                // posted.
                prefsManager.save(PreferenceKeys.requiresItemsOffDialog, true)
                rxEventBus.post(ScreenEvent.Cancelled())
            }
            else -> {
                showAlertNotification(data)
            }
        }
    }

    private fun showDefaultNotification(data: Map<String, String>) {
        val intent = SplashActivity.newIntent(this)
        val nb = buildNotification(
            intent, androidProvider.getString(R.string.notification_title),
            dispersionsManager.handleDispersionAlert(data)
        )
        nb.showNotification(1000, this)
    }
}
