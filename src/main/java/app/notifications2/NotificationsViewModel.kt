/*
 * attach starts one main-thread coroutine that loads page 1. On success it publishes the split
 * lists and counts; on failure it sets errorMessage instead. The badge subject replays the latest
 * split to late subscribers, while close events and bus links reach only current ones. dispose
 * cancels a running load but keeps the scope usable for the next attach.
 */
package app.notifications2

import androidx.lifecycle.MutableLiveData
import app.controllers.NotificationsController
import app.controllers.SessionManager
import app.data.model.AttachableViewModel
import app.extensions.getErrorMessage
import app.resources.ResourceProvider
import app.screen.events.RxBus
import com.valvavan.restaurants.presentation.screens.notifications.model.Link
import com.valvavan.restaurants.presentation.screens.notifications.model.MozartBadgeCountData
import com.valvavan.restaurants.presentation.screens.notifications.model.Notification
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch

/**
 * The notifications screen: loads the first page of notifications and splits it into alerts
 * (claims tab) and the rest (news tab), each with its unread count; links posted on the bus are
 * handed to the screen to open.
 */
class NotificationsViewModel(
    private val notificationsController: NotificationsController,
    private val profileController: SessionManager,
    private val androidProvider: ResourceProvider,
    private val rxBus: RxBus
) : AttachableViewModel {

    /**
     * SupervisorJob stops one failed child from cancelling the scope, and cancelChildren in
     * dispose leaves the scope open for reuse.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)
    private val badgeCountSubject = BehaviorSubject.create<MozartBadgeCountData>()
    private val closeSubject = PublishSubject.create<String>()

    /**
     * Returns a new filtered view of the bus on each read; only Link events pass through.
     */
    val linkObservable: Observable<Link>
        get() = rxBus.events().ofType(Link::class.java)

    val errorMessage = MutableLiveData<String>()

    /** Whether the header shows its title. */
    val expanded = MutableLiveData<Boolean>(true)

    fun badgeCountStream(): Observable<MozartBadgeCountData> = badgeCountSubject.hide()

    fun closeEvents(): Observable<String> = closeSubject.hide()

    override fun attach() {
        scope.launch {
            // runCatching sends a thrown load error to errorMessage instead of letting it escape
            // the coroutine.
            runCatching { notificationsController.loadNotifications(1) }
                .onSuccess { publishBadgeCount(it) }
                .onFailure { errorMessage.value = it.getErrorMessage() }
        }
    }

    private fun publishBadgeCount(notifications: List<Notification>) {
        // An isAlert that is null or false counts as non-alert. For example, an unseen alert, a
        // seen alert and an unseen news item give alertCount 1 and nonAlertCount 1.
        val (alerts, nonAlerts) = notifications.partition { it.isAlert == true }
        badgeCountSubject.onNext(
            MozartBadgeCountData(
                alertCount = alerts.count { it.seen == false },
                nonAlertCount = nonAlerts.count { it.seen == false },
                alertsList = alerts,
                nonAlertsList = nonAlerts
            )
        )
        // The total covers both tabs, and only seen == false counts, so a null seen is never
        // counted as unread.
        notificationsController.publishUnreadCount(notifications.count { it.seen == false })
    }

    fun close() {
        // Emits an empty string; subscribers react to the event, not to its value.
        closeSubject.onNext("")
    }

    override fun dispose() {
        scope.coroutineContext.cancelChildren()
    }
}
