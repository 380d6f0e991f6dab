/*
 * Drives a dialog that extends a store's schedule for the current day. On attach it shows the date
 * and fetches the store's schedule for today. The result passes through schedulesSubject into
 * schedulesStream, which takes the first source with slots among dated specials, dated holidays,
 * today's weekly entry and a default slot from now to 23:59, filling scheduleItems and timeRanges
 * as it goes. Submitting either sends the ranges as a new extended schedule or edits the selected
 * existing slot. Outcomes are reported as rxBus events and on closeDialogStream, and loading is
 * set only while a request runs.
 */
package app.schedule2

import androidx.databinding.ObservableField
import app.analytics.Analytics
import app.controllers.SessionManager
import app.controllers.StoreSchedulesController
import app.data.model.AttachableViewModel
import app.extensions.DateUtils
import app.profile.stores.BaseStoreListViewModel
import app.resources.ResourceProvider
import app.resources.currentTime
import app.resources.dayAbbreviation
import app.resources.localizedDayName
import app.resources.monthName
import app.schedule.ScheduleDay
import app.schedule.ScheduleHoliday
import app.schedule.Schedule as ScheduleSlot
import app.schedule.StoreSchedule as StoreSchedule2
import app.screen.events.RxBus
import app.screen.events.ScreenEvent
import com.valvavan.restaurants.R
import com.valvavan.restaurants.presentation.screens.notifications.model.StoreState
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import io.reactivex.Observable

class ExtendedSchedulesViewModel(private val storeSchedulesController: StoreSchedulesController,
                                 profileController: SessionManager,
                                 androidProvider: ResourceProvider,
                                 private val rxBus: RxBus) : BaseStoreListViewModel(profileController, androidProvider) {

    /**
     * Must be set before attach; while it is 0, loadSchedules sends no request and the list never
     * fills.
     */
    var storeId = 0L
    /**
     * Must be assigned before updateDescriptions is called, or reading it throws.
     */
    lateinit var storeState: StoreState
    // True when the loaded items come from a dated entry, which is then updated instead of created.
    private var usesCustomSchedule = false
    /**
     * Keeps the last fetched schedule, so a subscriber to schedulesStream that arrives after the
     * load still receives it.
     */
    private val schedulesSubject = BehaviorSubject.create<StoreSchedule2>()

    /**
     * Index into both scheduleItems and timeRanges, which resolveSchedules fills in the same
     * order; onSubmitClick reads it only when editing a dated slot.
     */
    var selectedScheduleIndex = 0
    private val overlapSubject = PublishSubject.create<Boolean>()
    private val closeDialogSubject = PublishSubject.create<Unit>()

    val dayTextField = ObservableField("")
    val monthTextField = ObservableField("")
    val titleText = ObservableField("")
    val descriptionText = ObservableField("")

    /**
     * Each emission clears scheduleItems, rebuilds it from the new StoreSchedule2 and replaces
     * timeRanges with its ranges.
     */
    val schedulesStream: Observable<List<AttachableViewModel>> = schedulesSubject.map { storeSchedule ->
        return@map resolveSchedules(storeSchedule)
    }

    /**
     * Shared by the collect helpers, which append to it; resolveSchedules clears it first, so
     * after each emission it holds only that emission's items.
     */
    val scheduleItems = ArrayList<ScheduleItemViewModel2>()

    /**
     * One range per item of the chosen list, with a missing start or end turned into "00:00"; this
     * is what submitSchedules sends.
     */
    val timeRanges = ArrayList<app.schedule.ScheduleRange>()

    val overlapStream: Observable<Boolean> get() = overlapSubject
    val closeDialogStream get() = closeDialogSubject.hide()
    /**
     * Starts true, so submitSchedules sends nothing until something else sets it to false.
     */
    val saveBlocked = ObservableField(true)

    fun getDayText() = dayTextField

    fun getMonthText() = monthTextField

    fun getSaveBlockedField() = saveBlocked

    private var startTime = "00:00"
    private var endTime = "00:00"
    /**
     * Day and month of the current date, read once at construction. They select the dated entries,
     * the date text and the submitted date; on the 5th of March, day = 5 and month = 3.
     */
    private var day = DateUtils.formatCurrentDate("dd").toInt()
    private var month = DateUtils.formatCurrentDate("MM").toInt()
    /**
     * Parsed with toInt when submitting, so it must hold a whole number by then; the empty initial
     * value would throw NumberFormatException.
     */
    var selectedCount = ""


    /**
     * Rebuilds timeRanges from scratch so it stays index-aligned with the given list.
     */
    private fun buildRanges(list: List<ScheduleItemViewModel2>){
        timeRanges.clear()
        list.forEach {
            timeRanges.add(app.schedule.ScheduleRange(it.data.startsTime?:"00:00",
                    it.data.endsTime?:"00:00"))
        }

    }



    /**
     * Sends the slot's id and times as an edit, with a missing id sent as 0 and missing times as
     * empty strings. Success posts ActiveChanged and closes the dialog; failure only posts
     * CheckedChanged, leaving the dialog open.
     */
    private fun updateSchedule(slot: ScheduleSlot) {
        disposables.add(
                storeSchedulesController.editSchedule(
                        slot.id ?: 0,
                        slot.startsTime ?: "",
                        slot.endsTime ?: ""
                ).subscribe(
                        {
                            rxBus.post(ScreenEvent.ActiveChanged(true))
                            notifyDialogClose()
                        },
                        {
                        rxBus.post(ScreenEvent.CheckedChanged(true))

                    }
                )
        )
    }

    /**
     * With day 5 and month 3, the fields read as the localized day name followed by 5, and " de "
     * followed by the name of month 3.
     */
    private fun refreshDateText() {
        dayTextField.set(localizedDayName(androidProvider)+" "+day)
        monthTextField.set(" de "+monthName(androidProvider,month))
    }

    private fun loadSchedules(){
        // A profile without a city address sends 0 as the address id.
        val cityAddressId = profileController.getProfile().cityAddressId ?: 0L

        if (storeId != 0L) {
            // Asks for today's schedule; success feeds schedulesSubject and so schedulesStream,
            // while failure posts CheckedChanged and closes the dialog.
            disposables.add(
                    storeSchedulesController.getScheduleByDate(DateUtils.formatCurrentDate("yyyy-MM-dd"), cityAddressId, storeId)
                            .doOnSubscribe { loading.set(true) }
                            .doFinally { loading.set(false) }
                            .subscribe({
                                schedulesSubject.onNext(it)
                            }, {
                                rxBus.post(ScreenEvent.CheckedChanged(true))
                                notifyDialogClose()
                            })
            )
        }
    }

    private fun buildScheduleDay(holiday: ScheduleHoliday?): ScheduleDay?{
        // Returns null when there is no matching entry or it has no schedules; otherwise wraps the
        // entry's slots under today's day abbreviation.
        return ScheduleDay(dayAbbreviation(), holiday?.schedules?:return null)
    }

    /**
     * Appends one item per slot of the weekly entry whose day equals today's abbreviation; no
     * match leaves scheduleItems unchanged. The returned list is a distinct copy.
     */
    private fun collectDefaultSchedules(list: List<ScheduleDay>?):List<ScheduleItemViewModel2>{
        val today = dayAbbreviation()
        list?.find { it.day == today }?.let { scheduleDay ->
            scheduleDay.schedules?.forEach {
                scheduleItems.add(ScheduleItemViewModel2(it,scheduleDay.schedules,androidProvider,rxBus))
                // Marks the items as weekly ones, so onSubmitClick creates a new extended schedule
                // from them.
                usesCustomSchedule = false
            }
        }
        return scheduleItems.distinct().toList()
    }

    /**
     * Finds the entry whose day and month fields equal today's and appends its slots;
     * usesCustomSchedule becomes true only if at least one slot was added.
     */
    private fun collectScheduleItems(list: List<ScheduleHoliday>?):List<ScheduleItemViewModel2>{
        buildScheduleDay(list?.find { it.day == day && it.month == month})?.let { scheduleDay ->
            scheduleDay.schedules?.forEach {
                scheduleItems.add(ScheduleItemViewModel2(it,scheduleDay.schedules,androidProvider,rxBus))
                usesCustomSchedule = true
            }
        }
        return scheduleItems.distinct().toList()
    }

    private fun defaultScheduleItems():ArrayList<ScheduleItemViewModel2> {
        // A single slot from the current time to 23:59 with no sibling list, used when no source
        // has slots for today; the shared list itself is returned, not a copy.
        scheduleItems.add(ScheduleItemViewModel2(ScheduleSlot(startsTime = currentTime(), endsTime = "23:59"),null,androidProvider,rxBus))
        return scheduleItems
    }

    // Falls back from specials to holidays, then the regular weekday, then a default slot until 23:59.
    private fun resolveSchedules(storeSchedule: StoreSchedule2): List<ScheduleItemViewModel2> {
        // Each source is tried only if the previous one gave nothing, and an empty source adds
        // nothing, so scheduleItems ends up holding just the chosen source's items.
        scheduleItems.clear()
        // The first lookup reads storeSchedule.specials and the second storeSchedule.holidays,
        // both matched against today's day and month.
        val holidayItems = collectScheduleItems(storeSchedule.specials)
        val finalItems = if (holidayItems.isNotEmpty()) holidayItems else {
            val specialItems = collectScheduleItems(storeSchedule.holidays)
            if (specialItems.isNotEmpty()) specialItems else {
                val normalItems =  collectDefaultSchedules(storeSchedule.normal)
                if (normalItems.isNotEmpty()) normalItems else defaultScheduleItems()
            }
        }
        // Brings timeRanges in line with the returned items before the overlap signal is emitted.
        buildRanges(finalItems)
        // Emits true after every resolution, whichever source was chosen.
        overlapSubject.onNext(true)
        return finalItems

    }

    fun notifyDialogClose(){
        closeDialogSubject.onNext(Unit)
    }

    /**
     * Creates an extended schedule dated day/month for storeId, with the fixed title and all of
     * timeRanges. Success posts SpecialScheduleSelected with the result, then ActiveChanged, then
     * closes the dialog; failure only posts CheckedChanged.
     */
    fun submitSchedules(){
        // Nothing is sent unless at least one range exists and saveBlocked is false.
        if (timeRanges.isNotEmpty() && saveBlocked.get()==false){
            disposables.add(
                    storeSchedulesController.extendSchedule(day,
                            month, "Horario extendido",storeId,
                            timeRanges,selectedCount.toInt()
                    ).doOnSubscribe { loading.set(true) }
                            .doFinally { loading.set(false) }
                            .subscribe({
                                rxBus.post(ScreenEvent.SpecialScheduleSelected(it))
                                rxBus.post(ScreenEvent.ActiveChanged(true))
                                notifyDialogClose()
                            }, { rxBus.post(ScreenEvent.CheckedChanged(true))}))
        }
    }

    fun onSubmitClick(){
        // Weekly or default items submit a new extended schedule. Dated items edit the slot at
        // selectedScheduleIndex, pairing that item's id with the times at the same index of
        // timeRanges.
        if (!usesCustomSchedule) {
            submitSchedules()
        }else{
            updateSchedule(
                    ScheduleSlot(id = scheduleItems[selectedScheduleIndex].data.id,
                            timeRanges[selectedScheduleIndex].startsTime,timeRanges[selectedScheduleIndex].endsTime)
            )
        }
    }

    /**
     * Runs the base attach first, then fills the date text and starts the load; storeId must
     * already be set.
     */
    override fun attach() {
        super.attach()
        refreshDateText()
        loadSchedules()
    }

    override fun dispose() {
        // clear cancels pending requests but, unlike dispose, leaves disposables usable for a
        // later attach.
        disposables.clear()
    }

    override fun onStoreSelected(store: com.valvavan.restaurants.presentation.screens.profile.model.Store) {

    }

    fun trackExtendedClick() {
        // Logs a CLICK_CTA event whose CTA_TYPE is EXTENDED_SCHEDULES.
        val map = hashMapOf("CTA_TYPE" to "EXTENDED_SCHEDULES")
        Analytics.logEvent("CLICK_CTA", map)
    }

    fun updateDescriptions() {
        // ON_HOLD selects the open-early title and description; every other state selects the
        // close-late pair.
        if (storeState == StoreState.ON_HOLD) {
            descriptionText.set(androidProvider.getString(R.string.schedules_open_early_description))
            titleText.set(androidProvider.getString(R.string.schedules_open_early_title))
        } else {
            descriptionText.set(androidProvider.getString(R.string.schedules_close_late_description))
            titleText.set(androidProvider.getString(R.string.schedules_close_late_title))
        }
    }

}
