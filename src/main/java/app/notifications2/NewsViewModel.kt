/*
 * Turns the notification list into one PageViewModel per notification and handles their clicks.
 * attach pushes the current notifications into newsSubject, and models maps each emission to fresh
 * view models. Each view model gets two callbacks: one marks a notification seen on a main-thread
 * coroutine scope and republishes the unread count; the other logs a link click to analytics and
 * emits it on linkClicks. Assign notifications before attach, because attach emits whatever list
 * is set at that moment.
 */
package app.notifications2

import androidx.lifecycle.MutableLiveData
import app.analytics.Analytics
import app.controllers.NotificationsController
import app.controllers.SessionManager
import app.data.model.AttachableViewModel
import app.data.model.DataListItem
import app.extensions.ErrorMessages
import app.extensions.StringUtils
import app.resources.ResourceProvider
import com.valvavan.restaurants.presentation.screens.notifications.model.Link
import com.valvavan.restaurants.presentation.screens.notifications.model.Notification
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import io.reactivex.Observable
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class NewsViewModel(
    private val notificationsController: NotificationsController,
    private val profileController: SessionManager,
    private val androidProvider: ResourceProvider
) : AttachableViewModel {

    /**
     * SupervisorJob keeps one failed launch from cancelling the others; Dispatchers.Main runs the
     * blocks on the main thread, which the LiveData setValue calls below require.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

    @Suppress("HasPlatformType")
    val loading = MutableLiveData<Boolean>()

    @Suppress("HasPlatformType")
    private val error = MutableLiveData<String>()

    private val items: MutableList<DataListItem> = mutableListOf()
    private val newsSubject: BehaviorSubject<List<Notification>> = BehaviorSubject.create()
    private val onNotificationClick: ((notificationId: Long) -> Unit) = { markNotificationAsSeen(it) }
    private val onLinkClick: ((link: Link, notificationId: Long?) -> Unit) = { link, id -> trackLinkClick(link, id) }
    private val linkClicks: PublishSubject<Link> = PublishSubject.create()

    var notifications: List<Notification> = listOf()

    /**
     * Each emission rebuilds every view model, so state held in earlier ones is not carried over.
     */
    var models: Observable<List<AttachableViewModel>> = newsSubject
        .map { buildViewModels(it) }
        private set

    override fun attach() {
        newsSubject.onNext(notifications)
    }

    override fun dispose() = Unit

    private fun buildViewModels(list: List<Notification>): List<DataListItem> {
        return list.map { PageViewModel(it, androidProvider, onNotificationClick, onLinkClick) }
    }

    private fun trackLinkClick(link: Link, id: Long?) {
        // url prefers deepLink when StringUtils.hasValue accepts it, otherwise url; a null id or
        // text is logged as the text null.
        val params = hashMapOf(
            "PARTNER_ID" to "${profileController.getProfileIdString()}",
            "label" to "${link.text}",
            "url" to "${if (StringUtils.hasValue(link.deepLink)) link.deepLink else link.url}",
            "NOTIFICATION_ID" to "$id"
        )
        Analytics.logEvent("NOTIFICATION_CTA", params)
        linkClicks.onNext(link)
    }

    private fun markNotificationAsSeen(id: Long) {
        // loading is cleared after the call whether it succeeded or failed, because runCatching
        // catches the throwable.
        scope.launch {
            loading.postValue(true)
            runCatching {
                // The request sends the creation time of the first notification in the list, with
                // a blank fallback when the list is empty.
                val date = notifications.firstOrNull()?.createdAt ?: ""
                notificationsController.setNotificationSeen(id, date)
            }
                .onSuccess { updateSeenState(id) }
                .onFailure { postError(it) }
            loading.postValue(false)
        }
    }

    // Marks the notification as seen locally and publishes the new unread count
    private fun updateSeenState(id: Long) {
        // The list is replaced rather than mutated; only the entry whose id matches gets seen =
        // true, e.g. ids [1,2,3] with id 2 changes just the second.
        notifications = notifications.map { notification ->
            when (notification.id) {
                id -> notification.copy(seen = true)
                else -> notification
            }
        }.toList()
        // Counts only seen == false, so entries whose seen flag is null are not counted as unread.
        notificationsController.publishUnreadCount(notifications.count { it.seen == false })
    }

    private fun postError(throwable: Throwable) {
        // setValue must run on the main thread, which the Main-dispatched scope provides on this
        // path.
        error.setValue(ErrorMessages.getErrorMessage(throwable))
    }
}
