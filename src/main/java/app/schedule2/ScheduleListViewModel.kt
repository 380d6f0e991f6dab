/*
 * Turns one ScheduleDay into a list row with a localized day label and a stream of item view
 * models, one per schedule slot; both are filled only when attach runs.
 */
package app.schedule2

import androidx.databinding.ObservableField
import app.data.model.AttachableViewModel
import app.data.model.DataListItem
import app.resources.ResourceProvider
import app.schedule.ScheduleDay
import app.schedule.Schedule as ScheduleSlot
import app.screen.events.RxBus
import com.valvavan.restaurants.R
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

class ScheduleListViewModel(override val data: ScheduleDay, private val androidProvider: ResourceProvider,
                            private val rxBus: RxBus)
    : DataListItem {

    private val schedulesSubject = PublishSubject.create<List<ScheduleSlot>>()

    val dayLabel = ObservableField("")

    /**
     * Each subscriber maps every emission into new ScheduleItemViewModel instances; because the
     * source is a publish subject, the view must subscribe before attach or the list is missed.
     */
    val schedules: Observable<List<AttachableViewModel>> =
        schedulesSubject.map { list -> list.map { ScheduleItemViewModel(it, rxBus) } }

    override fun attach() {
        dayLabel.set(dayName(data.day))
        // A null schedule list is sent as an empty list, so the view still receives an emission
        // and shows no slots.
        schedulesSubject.onNext(data.schedules.orEmpty())
    }

    override fun dispose() {
    }

    private fun dayName(day: String?): String {
        // Expects lowercase three-letter day codes; any other value, including null, shows "-".
        return when (day) {
            "mon" -> androidProvider.getString(R.string.schedules_monday)
            "tue" -> androidProvider.getString(R.string.schedules_tuesday)
            "wed" -> androidProvider.getString(R.string.schedules_wednesday)
            "thu" -> androidProvider.getString(R.string.schedules_thursday)
            "fri" -> androidProvider.getString(R.string.schedules_friday)
            "sat" -> androidProvider.getString(R.string.schedules_saturday)
            "sun" -> androidProvider.getString(R.string.schedules_sunday)
            else -> "-"
        }
    }
}
