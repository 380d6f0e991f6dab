package app.controllers

import app.extensions.DateUtils
import app.extensions.ErrorMessages
import app.orders.StoreAlertManager
import app.resources.SnackBarKeys
import com.valvavan.restaurants.presentation.screens.notifications.model.Notification
import com.valvavan.restaurants.presentation.screens.notifications.model.NotificationAction
import com.valvavan.restaurants.presentation.screens.notifications.model.NotificationChannel
import com.valvavan.restaurants.presentation.screens.notifications.model.NotificationType
import com.valvavan.restaurants.presentation.screens.notifications.model.PartnerState
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import network.api.NotificationApi
import orders.model.FeedbackType
import orders.model.TrackingEvent

/**
 * Handles notification operations including:
 * - Loading the notification list
 * - Marking notifications as seen (individual or all)
 * - Publishing notification type events
 * - Listening to remote notification actions and queuing alerts
 *
 * Uses subjects to let UI components subscribe reactively to
 * notification state changes (e.g. unread counts, notification type events).
 *
 * @see StoreAlertManager for queuing alerts from notification actions
 */
class NotificationsController(
    private val notificationsApi: NotificationApi,
    private val storeAlertsManager: StoreAlertManager
) {
    companion object {}

    /**
     * Both subjects are private. Values enter only through the publish methods and leave only
     * through unreadCount and notificationTypes.
     */
    private val unreadNotificationSubject: io.reactivex.subjects.BehaviorSubject<Int> = io.reactivex.subjects.BehaviorSubject.create()
    private val notificationTypeSubject: io.reactivex.subjects.BehaviorSubject<NotificationType> = io.reactivex.subjects.BehaviorSubject.create()

    /**
     * Publishes a notification type event to all subscribers.
     */
    fun publishNotificationType(notificationType: NotificationType) {
        notificationTypeSubject.onNext(notificationType)
    }

    /**
     * Listens for the last notification action from the backend.
     *
     * When an action arrives with an origin, creates a tracking event
     * (snackbar for known keys, dialog otherwise), queues it via
     * [StoreAlertManager], and marks the notification as seen on the server.
     * Errors are ignored.
     */
    fun listenNotificationActions() {
        // Each call starts a new request, and its subscription is not kept, so it cannot be
        // cancelled here. An action with a null origin is dropped and not marked seen.
        notificationsApi.getLastNotificationAction()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ action ->
                action.origin?.let { origin ->
                    val feedbackType = if (SnackBarKeys.keys.contains(origin)) {
                        FeedbackType.SNACKBAR
                    } else {
                        FeedbackType.DIALOG
                    }
                    // A null action id is sent as screen 0.
                    val trackingEvent = TrackingEvent(
                        id = action.id ?: 0L,
                        origin = origin,
                        type = feedbackType,
                        message = action.title,
                        payload = action.text
                    )
                    storeAlertsManager.enqueueAlert(trackingEvent)
                    // A null or 0 id marks every notification seen, not just this one. A null
                    // createdAt is sent as an empty string.
                    markAsSeen(action.id, action.createdAt.orEmpty())
                }
            }, { _ -> })
    }

    /**
     * Loads a page of notifications from the API.
     */
    suspend fun loadNotifications(page:Int): List<Notification> {
        return withContext(Dispatchers.IO) {
            // Page size is fixed at 20 per request.
            notificationsApi.getNotifications(page,20)
        }
    }

    /**
     * Fetches the state for the given store id. The result is delivered on the main thread.
     */
    fun getPartnerState(id:Long): Single<PartnerState> {
        return notificationsApi.getPartnerState(id)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }
    /**
     * Observable stream of notification type events.
     */
    fun notificationTypes(): Observable<NotificationType> = notificationTypeSubject.hide()

    /**
     * The seen_at timestamp is taken on the caller's thread before switching to IO, formatted as
     * yyyy-MM-dd HH:mm:ss.
     */
    suspend fun setNotificationSeen(id: Long, createdAt: String): Boolean {
        val options = hashMapOf(
            "seen_at" to DateUtils.formatCurrentDate("yyyy-MM-dd HH:mm:ss"),
            "last_seen_created_at" to createdAt
        )
        return withContext(Dispatchers.IO) {
            notificationsApi.markNotificationSeenSuspend(id, options)
        }
    }
    /**
     * Sends a default notification channel to the API.
     * The result and any error are ignored.
     */
    fun clearChannel() {
        // There is no observeOn here. Success and error are both ignored, so nothing needs the
        // main thread.
        notificationsApi.subscribeToTopic(NotificationChannel())
            .subscribeOn(Schedulers.io())
            .subscribe({ }, { })
    }

    /**
     * Observable stream of unread notification counts.
     */
    fun unreadCount(): Observable<Int> = unreadNotificationSubject.hide()

    /**
     * Publishes an updated unread notification count to all subscribers.
     */
    fun publishUnreadCount(count: Int) {
        unreadNotificationSubject.onNext(count)
    }

    /**
     * Marks a notification as seen in the API.
     * Distinguishes between a single notification (by id) and "all notifications" (by 0 or null id).
     *
     * @param id Notification id, or 0/null to mark all as seen
     * @param createdAt The notification's creation date string
     */
    private fun markAsSeen(id: Long?, createdAt: String) {
        val options = hashMapOf(
            "seen_at" to DateUtils.formatCurrentDate("yyyy-MM-dd HH:mm:ss"),
            "last_seen_created_at" to createdAt
        )
        // 0 and null both mean all notifications, so a notification whose id is 0 marks everything
        // as seen.
        if(id==0L || id==null) {
            notificationsApi.markAllNotificationsSeen(options)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ }, { ErrorMessages.getErrorMessage(it) })

        } else {
            notificationsApi.markNotificationSeen(id, options)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ }, { ErrorMessages.getErrorMessage(it) })

        }
    }
}
