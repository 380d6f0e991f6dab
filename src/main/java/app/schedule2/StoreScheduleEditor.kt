/*
 * Backs one list row for a dated schedule entry, letting the user add, save, edit, delete or drop
 * its time slots. attach formats the entry's date into startTimeField, puts its name in
 * endTimeField and seeds the local schedules list. Every later change to that list is pushed
 * through schedulesSubject, and schedulesStream turns each emission into row view models wired to
 * the four private listeners. Saves, edits and deletes go to StoreSchedulesController and change
 * the local list only on success, while failures go to onErrorRequest. emptyFlag and canAddFlag
 * follow the list size, and canAddFlag turns false once it holds three slots.
 */
package app.schedule2

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import app.controllers.StoreSchedulesController
import app.data.model.AttachableViewModel
import app.data.model.DataListItem
import app.extensions.DateUtils
import app.resources.ResourceProvider
import app.schedule.ScheduleHoliday
import app.schedule.Schedule as ScheduleSlot
import app.screen.events.RxBus
import app.screen.events.ScreenEvent
import com.valvavan.restaurants.R
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.disposables.CompositeDisposable
import actions.ClickAction
import java.time.LocalTime
import java.time.format.DateTimeFormatter
import java.time.format.DateTimeParseException
import java.util.Calendar

class StoreScheduleEditor(override val data: ScheduleHoliday,
                          private val storeSchedulesController: StoreSchedulesController,
                          private val rxBus: RxBus,
                          private val storeId:Long,
                          private val editable:Boolean,
                          private val onErrorRequest:(Throwable) -> Unit,
                          private val onDataLoaded:((ScheduleHoliday) -> Unit)?,
                          private val androidProvider: ResourceProvider) : DataListItem{

    private val disposables =  CompositeDisposable()
    private val schedulesSubject = BehaviorSubject.create<List<ScheduleSlot>>()

    val startTimeField  = ObservableField("")
    val endTimeField  = ObservableField("")
    /**
     * Hands the whole entry to onDataLoaded when clicked; with no callback the click does nothing.
     */
    val addScheduleAction = ClickAction { onDataLoaded?.invoke(data) }
    val canAddFlag = ObservableBoolean(true)
    val editableFlag = ObservableBoolean()
    val emptyFlag = ObservableBoolean()

    private val onSaveListener: (ScheduleSlot) -> Unit = { saveSchedule(it) }
    private val onEditListener: (ScheduleSlot) -> Unit = { editSchedule(it) }
    private val onDeleteListener: (ScheduleSlot) -> Unit = { deleteSchedule(it) }
    private val onRemoveListener: (ScheduleSlot) -> Unit = { removeSchedule(it) }

    /**
     * Working list of the entry's slots; the same instance is emitted on each change, so rows are
     * rebuilt from its current contents.
     */
    private val schedules = ArrayList<ScheduleSlot>()



    val schedulesStream = schedulesSubject.map { list ->
        mapToItems(list)
    }

    private fun mapToItems(list: List<ScheduleSlot>):List<AttachableViewModel> {
        // Every row gets the same true flag and the shared listeners, so row actions route back
        // into this editor.
        return list.map { ScheduleItemViewModel(it,rxBus, true,onSaveListener, onEditListener,onDeleteListener,onRemoveListener) }
    }


    /**
     * Copies the returned values into the local slot with the same id and marks it saved; with no
     * match the list is only re-emitted.
     */
    private fun replaceSchedule(slot: ScheduleSlot){

        schedules.find { it.id ==slot.id }?.let {
            it.id=slot.id
            it.startsTime=slot.startsTime
            it.endsTime=slot.endsTime
            it.isEditable=false
            it.createSchedule=false
        }

        schedulesSubject.onNext(schedules)
    }
    private fun formatDate(month: Int?, day: Int?): String {
        val calendar = Calendar.getInstance()
        // Calendar months start at 0, so month 3 becomes 2. A missing month becomes 0 and a
        // missing day 0, which the default lenient calendar rolls back to the last day of the
        // previous month; the year stays the current one.
        calendar[Calendar.MONTH] = month?.minus(1) ?: 0
        calendar[Calendar.DAY_OF_MONTH] = day ?: 0

        return "${DateUtils.formatDate(calendar.time, "EEE dd MMM")}"
    }

    private fun removeSchedule(slot: ScheduleSlot){
        // Drops the slot locally without any request, then refreshes rows and flags; going from 3
        // slots to 2 turns canAddFlag back on.
        schedules.remove(slot)
        schedulesSubject.onNext(schedules)
        emptyFlag.set(schedules.isEmpty())
        canAddFlag.set(schedules.size < 3)

    }

    // The new slot overlaps an existing schedule when each one starts before the other ends.
    private fun overlapsExisting(slot: ScheduleSlot): Boolean {
        val format = "HH:mm"
        val formatWithSeconds = "HH:mm:ss"
        val formatter = DateTimeFormatter.ofPattern(format)
        val formatterWithSeconds = DateTimeFormatter.ofPattern(formatWithSeconds)

        // Tries HH:mm first, then HH:mm:ss, so both "09:30" and "09:30:00" parse; a string
        // matching neither throws from the second parse.
        fun parseTime(date: String?): LocalTime? = try {
            LocalTime.parse(date, formatter)
        } catch (exception: DateTimeParseException) {
            LocalTime.parse(date, formatterWithSeconds)
        }

        val newStartTime = parseTime(slot.startsTime)
        val newEndTime = parseTime(slot.endsTime)

        // Compares against the locally held saved slots, leaving out the slot being saved and unsaved drafts.
        val existingSchedules = schedules.filter { it !== slot && it.isEditable != true }

        existingSchedules?.forEach { schedule: ScheduleSlot ->
            val existingStartTime = parseTime(schedule.startsTime)
            val existingEndTime = parseTime(schedule.endsTime)
            // The comparison is strict, so touching ranges do not clash: a new 09:00 to 11:00
            // against an existing 10:00 to 12:00 overlaps, but 11:00 to 12:00 against 10:00 to
            // 11:00 does not.
            if (newStartTime != null &&
                    newEndTime != null &&
                    existingStartTime != null &&
                    existingEndTime != null &&
                    newStartTime.isBefore(existingEndTime) &&
                    existingStartTime.isBefore(newEndTime)) {

                return true
            }
        }

        return false
    }

    /**
     * Ignores a null result; otherwise the first draft slot takes the server's id and times and
     * becomes a saved slot.
     */
    private fun replaceEditableSchedule(slot: ScheduleSlot?){
        slot?:return
        schedules.find { it.isEditable==true }?.let {
            it.id=slot.id
            it.startsTime=slot.startsTime
            it.endsTime=slot.endsTime
            it.isEditable=false
            it.createSchedule=false
        }

        schedulesSubject.onNext(schedules)

    }

    private fun saveSchedule(slot: ScheduleSlot){
            // An overlap only posts a message, sending no request and keeping the draft in the
            // list.
            if (overlapsExisting(slot)) {
                rxBus.post(ScreenEvent.MessageSet(androidProvider.getString(R.string.profile_schedule_overlaps)))
            } else {
                // Creates the slot under this entry's id, sending 0 when it is missing; only the
                // first slot of the response fills the draft.
                disposables.add(
                    storeSchedulesController.createHolidaySchedule(data.id ?: 0, storeId, slot.startsTime ?: "", slot.endsTime ?: "")
                        .subscribe({
                            replaceEditableSchedule(it.firstOrNull())
                        }, {
                            onErrorRequest(it)
                        })
                )
            }
    }

    private fun editSchedule(slot: ScheduleSlot){
        // On success, the returned slot's values replace those of the local slot with the same id.
        disposables.add(
            storeSchedulesController.editSchedule(
                slot.id ?: 0,
                slot.startsTime ?: "",
                slot.endsTime ?: ""
            ).subscribe({
                replaceSchedule(it)
            }, {
                onErrorRequest(it)
            })
        )
    }

    private fun deleteSchedule(slot: ScheduleSlot){
        // The slot is removed locally only after the server confirms the delete.
        disposables.add(
            storeSchedulesController.deleteSchedule(slot.id ?: 0)
                .subscribe({
                    removeSchedule(slot)
                }, {
                    onErrorRequest(it)
                })
        )
    }

    fun onAddScheduleClick() = addDefaultSchedule()

    fun addDefaultSchedule(){
        // Drafts start at 00:00:00 to 00:00:00 with isEditable and createSchedule set, which keeps
        // them out of other slots' overlap checks until saved.
        schedules.add(ScheduleSlot(startsTime = "00:00:00", endsTime = "00:00:00", isEditable = true, createSchedule = true))
        schedulesSubject.onNext(schedules)
        emptyFlag.set(schedules.isEmpty())
        canAddFlag.set(schedules.size<3)
    }

    override fun attach() {
        startTimeField.set(formatDate(data.month,data.day))
        endTimeField.set(data.name)
        // The stream first gets the entry's own list; schedules then receives the same slots for
        // later changes.
        schedulesSubject.onNext(data.schedules ?: listOf())
        schedules.addAll(data.schedules?: arrayListOf())
        // editableFlag and emptyFlag are set here, but canAddFlag keeps its initial true until the
        // list next changes.
        emptyFlag.set(data.schedules.isNullOrEmpty())
        editableFlag.set(editable)
    }

    override fun dispose() {

    }


}
