/*
 * Exposes one notification as observable card state. attach copies its title, text, image, seen
 * flag and a display date into LiveData fields, and pushes its links into a subject. Every
 * lateinit field must be assigned before attach or data is read.
 */
package app.notifications2

import androidx.lifecycle.MutableLiveData
import actions.ClickAction
import app.data.model.DataListItem
import app.extensions.DateUtils
import app.resources.isValidUrl
import app.resources.ResourceProvider
import com.valvavan.restaurants.R
import com.valvavan.restaurants.presentation.screens.notifications.model.Link
import com.valvavan.restaurants.presentation.screens.notifications.model.Notification
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.Observable
import java.util.Date

internal class CardViewModel : DataListItem {

    private lateinit var notification: Notification
    private lateinit var resourceProvider: ResourceProvider

    /**
     * Holds the latest link list; as a BehaviorSubject it replays the most recent value emitted by
     * attach to any later subscriber.
     */
    private lateinit var links: BehaviorSubject<List<Link>>

    @Suppress("HasPlatformType")
    lateinit var title: MutableLiveData<String>
        private set
    @Suppress("HasPlatformType")
    lateinit var formattedDate: MutableLiveData<String>
        private set
    @Suppress("HasPlatformType")
    lateinit var image: MutableLiveData<String>
        private set
    @Suppress("HasPlatformType")
    lateinit var text: MutableLiveData<String>
        private set
    @Suppress("HasPlatformType")
    lateinit var seen: MutableLiveData<Boolean>
        private set
    @Suppress("HasPlatformType")
    lateinit var hasImage: MutableLiveData<Boolean>
        private set
    @Suppress("HasPlatformType")
    lateinit var linkItems: Observable<List<DataListItem>>
        private set
    lateinit var onClick: ClickAction
        private set

    /**
     * Reads the lateinit notification, so accessing it before assignment throws
     * UninitializedPropertyAccessException.
     */
    override val data: Notification get() = notification

    /**
     * Calling attach again re-emits every value, so observers get the current notification's state
     * each time.
     */
    override fun attach() {
        title.setValue(data.title)
        formattedDate.setValue(formatCreatedAt())
        image.setValue(data.image)
        text.setValue(data.text)
        // A null seen flag is shown as unread (false).
        seen.setValue(data.seen ?: false)
        // True only when an image string exists and passes isValidUrl; a null image gives false
        // without calling isValidUrl.
        hasImage.setValue(data.image?.let { isValidUrl(it) } ?: false)
        // Null links become an empty list, so subscribers always receive a value.
        links.onNext(data.links ?: listOf())
    }

    override fun dispose() = Unit

    // Relative text for recent notifications, a formatted date for older ones
    private fun formatCreatedAt(): String {
        // Any throwable from parsing or formatting is caught, and the card shows "-".
        return try {
            val date = DateUtils.parseDate(data.createdAt, "yyyy-MM-dd HH:mm:ss")
            // This is parsed with only the date pattern, so days is measured from the start of the
            // creation day; e.g. created yesterday at 23:00 and read at 01:00 gives 25 hours, so
            // days = 1.
            val dateMinuteText = DateUtils.parseDate(data.createdAt, "yyyy-MM-dd")
            // Integer division floors to whole minutes, e.g. 150 seconds elapsed gives 2.
            val minutesFromDate = (Date().time - date.time) / (1000 * 60)
            val diff = Date().time - dateMinuteText.time
            val days = (diff / (1000 * 60 * 60 * 24)).toInt()
            // Years are counted in 365-day blocks, e.g. days = 400 gives 1.
            val years = days / 365

            // Branches are tried top down: 90 minutes ago on the same day gives the today text
            // with HH:mm; a future date gives negative minutes and days, skips the first four
            // branches and lands on years == 0.
            return when {
                minutesFromDate in (0..1) -> resourceProvider.getString(R.string.notifications_one_minute_ago)
                minutesFromDate in (2..59) -> resourceProvider.getString(R.string.notifications_minutes_ago, minutesFromDate)
                minutesFromDate >= 60 && days == 0 -> resourceProvider.getString(R.string.notifications_today, DateUtils.convertDateFormat(data.createdAt, "yyyy-MM-dd HH:mm:ss", "HH:mm"))
                days == 1 -> resourceProvider.getString(R.string.notifications_yesterday, DateUtils.convertDateFormat(data.createdAt, "yyyy-MM-dd HH:mm:ss", "HH:mm"))
                // Within a year the pattern comes from resources; older dates use a fixed pattern
                // that includes the year.
                years == 0 -> DateUtils.reformatDate(data.createdAt, "yyyy-MM-dd HH:mm:ss", resourceProvider.getString(R.string.notifications_date_format))
                else -> DateUtils.reformatDate(data.createdAt, "yyyy-MM-dd HH:mm:ss", "d 'de' MMM yyyy")
            }
        } catch (t: Throwable) {
            "-"
        }
    }

    companion object {
        const val MAX_VISIBLE_LINKS = 8
    }
}
