/*
 * Backs one editable time slot of a day's schedule list, exposing observable fields for data
 * binding and checking picked times against the slot's own loaded times and against its neighbours
 * in scheduleList. attach() first runs initState, which finds the slot's position in the list and
 * then either loads the stored times or, for a slot whose id is 0, fills in defaults with the
 * start set to now. A tap on start or end sends a ScheduleChanged request on the RxBus unless that
 * field is "disabled". The TimedSchedule event that answers it, when its id matches, goes to the
 * start or end validator, which sets the status, hasError and errorMessage fields; dispose() ends
 * the bus subscription.
 */
package app.schedule2

import androidx.databinding.ObservableField
import app.data.model.DataListItem
import app.resources.ResourceProvider
import app.schedule.Schedule as ScheduleSlot
import app.screen.events.RxBus
import app.screen.events.ScreenEvent
import com.valvavan.restaurants.R
import io.reactivex.disposables.CompositeDisposable
import actions.ClickAction as Action
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date

class ScheduleItemViewModel2(
    override val data: ScheduleSlot,
    private val scheduleList: List<ScheduleSlot>?,
    private val androidProvider: ResourceProvider,
    private val rxBus: RxBus,
) : DataListItem {

    /**
     * SimpleDateFormat fills unparsed date fields with the epoch date, so comparisons only order
     * the time of day; parse(String) reads the leading "HH:mm" and ignores any trailing text such
     * as seconds, and it throws on text that does not start with a time.
     */
    private fun parseTime(s: String): Date = SimpleDateFormat("HH:mm").parse(s)

    private companion object {
        private fun onStartClick(vm: ScheduleItemViewModel2) {
            // A tap on a disabled field sends nothing; the "startTime" key is the one
            // handleBusEvent matches when the answer comes back.
            if (vm.startStatus.get() != "disabled") {
                val scheduleChanged = ScreenEvent.ScheduleChanged(
                    vm.data.id,
                    "startTime",
                )
                vm.rxBus.send(scheduleChanged)
            }
        }

        // The key must be spelled "endsTime", as handleBusEvent expects it.
        private fun onEndClick(vm: ScheduleItemViewModel2) {
            if (vm.endStatus.get() != "disabled") {
                val scheduleChanged = ScreenEvent.ScheduleChanged(
                    vm.data.id,
                    "endsTime",
                )
                vm.rxBus.send(scheduleChanged)
            }
        }

        private fun handleBusEvent(vm: ScheduleItemViewModel2, event: ScreenEvent.TimedSchedule) {
            // Every attached item receives each event, so only the item whose data.id equals the
            // event's timestamp reacts; schedule keys other than the two below are ignored.
            if (event.timestamp == vm.data.id) {
                when (event.schedule) {
                    "startTime" -> {
                        vm.selectedIndex.set(vm.index)
                        vm.validateStartTime(event.time)
                    }
                    "endsTime" -> {
                        vm.selectedIndex.set(vm.index)
                        vm.validateEndTime(event.time)
                    }
                }
            }
        }
    }

    private var isFirst = false

    lateinit var currentTime: Date
    /**
     * indexOf yields -1 when data is not in the list; with a null list, index and count stay 0, so
     * isLast stays false and isFirst becomes true.
     */
    private var index = 0
    private var count = 0
    private var hasMultiple = false
    private var isLast = false
    private val disposables = CompositeDisposable()

    val typeLabel = ObservableField("")
    val startTime = ObservableField<String?>()
    val endTime = ObservableField<String?>()
    val errorMessage = ObservableField("")

    // Field states are "disabled", "enabled" or "error"
    val startStatus = ObservableField("disabled")
    val endStatus = ObservableField("disabled")
    val hasError = ObservableField(false)
    val allDay = ObservableField(false)
    val selectedIndex = ObservableField(0)
    val lastStartTime = ObservableField<String?>()
    val lastEndTime = ObservableField<String?>()

    val startClickAction = Action { onStartClick(this) }
    val endClickAction = Action { onEndClick(this) }

    /**
     * Upper bounds for the validators; they hold the loaded times, or the current time as the
     * start of a new slot.
     */
    private var currentStart = "00:00"
    private var currentEnd = "00:00"

    /**
     * A pick later than currentStart is rejected: with currentStart "10:00", "11:00" fails with
     * message 1 and "09:00" passes; for a later slot of a multi-slot list the accepted value is
     * written only after validatePreviousBoundary.
     */
    private fun validateStartTime(s: String) {
        if (parseTime(s) > parseTime(currentStart)) {
            startStatus.set("error")
            hasError.set(true)
            errorMessage.set(androidProvider.getStringArray(R.array.schedules_error)[1])
        } else {
            startStatus.set("enabled")
            hasError.set(false)
            if (!(hasMultiple && index > 0)) {
                startTime.set(s)
                lastStartTime.set(s)
            }
            validatePreviousBoundary(s)
        }
    }

    /**
     * The start must be strictly after the previous slot's end, so equal times fail: if the
     * previous slot ends at 12:00, "12:00" gets message 4 and "12:30" is written; the previous
     * endsTime must not be null.
     */
    private fun validatePreviousBoundary(start: String) {
        if (hasMultiple && index > 0) {
            val startTime = parseTime(start)
            val endList = scheduleList!![index - 1].endsTime
            val endTime = parseTime(endList!!)
            if (startTime > endTime) {
                startStatus.set("enabled")
                hasError.set(false)
                this.startTime.set(start)
                lastStartTime.set(start)
            } else {
                startStatus.set("error")
                hasError.set(true)
                errorMessage.set(androidProvider.getStringArray(R.array.schedules_error)[4])
            }
        }
    }

    private fun resetStartToNow() {
        val now = app.resources.currentTime()
        currentTime = parseTime(now)
        startTime.set(now)
    }

    /**
     * The end must be strictly after currentEnd; for a non-last slot of a multi-slot list, index <
     * count holds, so the end is written only by validateAgainstNext.
     */
    private fun validateEndTime(s: String) {
        if (parseTime(s) > parseTime(currentEnd)) {
            endStatus.set("enabled")
            hasError.set(false)
            if (isLast || !(hasMultiple && index < count)) {
                endTime.set(s)
                lastEndTime.set(s)
            }
            if (!isLast) {
                validateAgainstNext(s)
            }
        } else {
            endStatus.set("error")
            hasError.set(true)
            showTimeError(s)
        }
    }

    /**
     * Here equality is allowed: if the next slot starts at 14:00, "14:00" is accepted and "14:30"
     * fails with message 3; the next startsTime must not be null.
     */
    private fun validateAgainstNext(end: String) {
        if (hasMultiple && index < count) {
            val endTime = parseTime(end)
            val startList = scheduleList!![index + 1].startsTime
            val startTime = parseTime(startList!!)
            if (endTime > startTime) {
                endStatus.set("error")
                hasError.set(true)
                errorMessage.set(androidProvider.getStringArray(R.array.schedules_error)[3])
            } else {
                endStatus.set("enabled")
                hasError.set(false)
                this.endTime.set(end)
                lastEndTime.set(end)
            }
        }
    }

    private fun showTimeError(s: String) {
        // A pick of "00:00" gets message 0 and any other rejected pick gets message 2.
        if (s == "00:00") {
            errorMessage.set(androidProvider.getStringArray(R.array.schedules_error)[0])
        } else {
            errorMessage.set(androidProvider.getStringArray(R.array.schedules_error)[2])
        }
    }

    /**
     * Defaults for a new slot: the unscheduled label, both fields open, the end at 23:59, and the
     * current time as the start bound.
     */
    private fun resetToDefault() {
        updateTypeLabel(false)
        startStatus.set("enabled")
        endStatus.set("enabled")
        endTime.set("23:59")
        currentStart = app.resources.currentTime()
    }

    private fun loadSchedule() {
        updateTypeLabel(true)
        val startsTime = data.startsTime
        // substring keeps the "HH:mm" part of a longer stored time and throws on strings shorter
        // than five characters; currentStart keeps the full string because parseTime reads only
        // its leading time.
        startTime.set(startsTime?.substring(0, 5) ?: "00:00")
        val endsTime = data.endsTime
        endTime.set(endsTime?.substring(0, 5) ?: "00:00")
        currentStart = data.startsTime ?: "00:00"
        currentEnd = data.endsTime ?: "00:00"
        ensureStartTime()
    }

    /**
     * initIndexes must come first because the label and the checks read index and hasMultiple; an
     * id of 0 marks a new slot, while a null or any other id counts as stored.
     */
    private fun initState() {
        initIndexes()
        val id = data.id
        if (id == null || id != 0L) {
            // Both statuses start as "disabled"; checkPreviousSchedules may keep them closed, and
            // updateFutureStatus runs last, so its re-enabling wins.
            loadSchedule()
            checkPreviousSchedules()
            updateFutureStatus()
        } else {
            resetToDefault()
            resetStartToNow()
            allDay.set(true)
        }
    }

    private fun ensureStartTime() {
        // A single slot has its loaded start replaced by the current time.
        if (!hasMultiple) {
            resetStartToNow()
        }
    }

    /**
     * Returns slots 0 through index - 1, or an empty list when index is 0 or -1.
     */
    private fun getPreviousSchedules(): ArrayList<ScheduleSlot> {
        val previous = ArrayList<ScheduleSlot>()
        val endIndex = index - 1
        if (endIndex >= 0) {
            for (i in 0..endIndex) {
                previous.add(scheduleList!![i])
            }
        }
        return previous
    }

    // Locks both fields while an earlier slot has not ended yet
    private fun checkPreviousSchedules() {
        if (hasMultiple && index > 0) {
            val previousList = getPreviousSchedules()
            for (schedule in previousList) {
                // The current time is read again for each earlier slot.
                val currentTime = parseTime(app.resources.currentTime())
                // An earlier slot without an end time is read as "00:00".
                val endsTime = schedule.endsTime ?: "00:00"
                val endTime = parseTime(endsTime)
                if (endTime > currentTime) {
                    startStatus.set("disabled")
                    endStatus.set("disabled")
                }
            }
        }
    }

    private fun initIndexes() {
        scheduleList?.let { list ->
            hasMultiple = list.size > 1
            index = list.indexOf(data)
            count = list.size
        }
        if (index + 1 == count) {
            isLast = true
        }
        if (index == 0) {
            isFirst = true
        }
    }

    private fun updateTypeLabel(scheduled: Boolean) {
        if (scheduled) {
            if (hasMultiple) {
                // Label entry 2 gets the 1-based position appended, so the third slot shows that
                // label followed by " 3"; entry 1 is for a single slot, and entry 0 is for a new
                // one.
                typeLabel.set(androidProvider.getStringArray(R.array.schedules_type)[2] + " ${(index + 1)}")
            } else {
                typeLabel.set(androidProvider.getStringArray(R.array.schedules_type)[1])
            }
        } else {
            typeLabel.set(androidProvider.getStringArray(R.array.schedules_type)[0])
        }
    }

    /**
     * A start still ahead of now reopens the start field and sets allDay. The end field opens if
     * its time is still ahead or if this is the last slot. A null time is read as "00:00".
     */
    private fun updateFutureStatus() {
        val now = parseTime(app.resources.currentTime())
        val start = parseTime(data.startsTime ?: "00:00")
        val end = parseTime(data.endsTime ?: "00:00")
        if (start > now) {
            allDay.set(true)
            startStatus.set("enabled")
        }
        if (end > now || isLast) {
            endStatus.set("enabled")
        }
    }

    override fun attach() {
        // State is set up before subscribing, so a bus event never meets an item without its
        // indexes and bounds.
        initState()
        val disposable = rxBus.events().ofType(ScreenEvent.TimedSchedule::class.java).subscribe { event ->
            handleBusEvent(this, event)
        }
        disposables.addAll(disposable)
    }

    override fun dispose() {
        // Once disposed, a CompositeDisposable disposes anything added later at once, so a later
        // attach would not keep its subscription.
        disposables.dispose()
    }
}
