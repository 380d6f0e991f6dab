/*
 * Backs one schedule slot row with bindable fields. attach fills the start and end times from the
 * slot, reformatting HH:mm:ss as HH:mm, and listens on the RxBus for TimedSchedule events for this
 * slot's id. Tapping a time posts ScheduleChanged with the id and which end was tapped, and the
 * reply updates that field. Confirm, reset and remove taps hand slots to the optional callbacks.
 */
package app.schedule2

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import app.data.model.DataListItem
import app.extensions.DateUtils
import app.schedule.Schedule as ScheduleSlot
import app.screen.events.RxBus
import app.screen.events.ScreenEvent
import actions.ClickAction
import io.reactivex.disposables.CompositeDisposable

class ScheduleItemViewModel(
    override val data: ScheduleSlot,
    private val rxBus: RxBus,
    private val initiallyEnabled: Boolean = false,
    private val onAllDaySelected: ((ScheduleSlot) -> Unit)? = null,
    private val onRangeSelected: ((ScheduleSlot) -> Unit)? = null,
    private val onRemove: ((ScheduleSlot) -> Unit)? = null,
    private val onDefaultApplied: ((ScheduleSlot) -> Unit)? = null
): DataListItem {

    private val subscriptions = CompositeDisposable()

    val startTimeField = ObservableField<String>("")
    val endTimeField = ObservableField<String>("")
    val enabledField = ObservableBoolean()
    val selectedField = ObservableBoolean()

    override fun attach() {
        // Null, empty and the placeholder "-" are shown as "-" without being passed to the
        // converter.
        startTimeField.set(
            if (data.startsTime.isNullOrEmpty() || data.startsTime == "-")
                "-"
            else
                DateUtils.convertDateFormat(data.startsTime, "HH:mm:ss", "HH:mm")
        )

        endTimeField.set(
            if (data.endsTime.isNullOrEmpty() || data.endsTime == "-")
                "-"
            else
                DateUtils.convertDateFormat(data.endsTime, "HH:mm:ss", "HH:mm")

        )

        enabledField.set(initiallyEnabled)
        // A null isEditable counts as not selected.
        selectedField.set(data.isEditable ?: false)
        // The subscription is kept in subscriptions, which dispose clears before the next attach.
        subscriptions.addAll(
            rxBus.events()
                .ofType(ScreenEvent.TimedSchedule::class.java)
                .subscribe {
                    // only react to time picks made for this slot
                    if (it.timestamp == data.id) {
                        // The keys match the strings posted by onStartTimeClick and
                        // onEndTimeClick; any other value is ignored.
                        when (it.schedule) {
                            "startTime" -> startTimeField.set(it.time)
                            "endsTime" ->  endTimeField.set(it.time)
                        }

                    }
                },
        )
    }

    override fun dispose() {
        // clear, not dispose, so the composite stays usable when the item is attached again.
        subscriptions.clear()

    }

    val onConfirmClick = ClickAction {
        // Only a createSchedule value of true reports the range straight away; false or null makes
        // the first tap mark the row selected and a second tap report the range flagged true.
        if (data.createSchedule == true) {
            onAllDaySelected?.invoke(ScheduleSlot(data.id, startTimeField.get(), endTimeField.get()))
        } else {
            if (selectedField.get()) {
                onRangeSelected?.invoke(ScheduleSlot(data.id, startTimeField.get(), endTimeField.get(), true))
            } else {
                selectedField.set(true)
            }
        }
    }

    /**
     * Restores the slot's original times into the fields, then hands the unchanged slot to
     * onDefaultApplied.
     */
    val onReset = ClickAction {
        startTimeField.set(DateUtils.convertDateFormat(data.startsTime, "HH:mm:ss", "HH:mm"))
        endTimeField.set(DateUtils.convertDateFormat(data.endsTime, "HH:mm:ss", "HH:mm"))
        onDefaultApplied?.invoke(data)
    }

    val onStartTimeClick = ClickAction {
        rxBus.post(ScreenEvent.ScheduleChanged(data.id, "startTime"))
    }

    val onEndTimeClick = ClickAction {
        rxBus.post(ScreenEvent.ScheduleChanged(data.id, "endsTime"))
    }

    val onRemoveClick = ClickAction {
        onRemove?.invoke(data)
    }

    // Names the schedule item bindings read
    fun getStartTime() = startTimeField

    fun getEndTime() = endTimeField

    fun getEnabled() = enabledField

    fun getSelected() = selectedField

    /**
     * Exposes the same selectedField as getSelected, so both bindings change together.
     */
    fun getClosing() = selectedField

    fun getStartTimeClick() = onStartTimeClick

    fun getEndTimeClick() = onEndTimeClick

    fun getIconClick() = onConfirmClick

    fun getThirdIconClick() = onRemoveClick

    fun getFourthIconClick() = onReset
}
