/*
 * Drives the store schedules screen: once a store is chosen, it loads that store's schedule for
 * today's date and the profile's city and pushes the result into a BehaviorSubject. Three
 * observables map each pushed value into the Monday-to-Sunday day list, the holiday editors, and
 * the special-schedule editors with an add tile. A successful delete republishes the cached
 * schedule without that special, and a SpecialScheduleSelected bus event republishes it with the
 * new special appended. Add and delete requests from the items go out through PublishSubjects that
 * the view observes, and every subscription goes into the base class's disposables.
 */
package app.schedule2

import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import app.controllers.SessionManager
import app.controllers.StoreSchedulesController
import app.data.model.AttachableViewModel
import app.extensions.DateUtils
import app.extensions.StringUtils
import app.profile.stores.BaseStoreListViewModel
import app.resources.ResourceProvider
import app.schedule.ScheduleDay
import app.schedule.ScheduleHoliday
import app.schedule.ScheduleDeleteResponse as ScheduleResponse
import app.schedule.Schedule as ScheduleSlot
import app.schedule.StoreSchedule as StoreSchedule2
import app.screen.events.RxBus
import app.screen.events.ScreenEvent
import com.valvavan.restaurants.R
import com.valvavan.restaurants.preferences.PrefsManager
import com.valvavan.restaurants.preferences.PreferenceKeys
import com.valvavan.restaurants.presentation.screens.profile.model.Store
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject

class StoreSchedulesViewModel(
    private val storeSchedulesController: StoreSchedulesController,
    profileController: SessionManager,
    androidProvider: ResourceProvider,
    private val prefsManager: PrefsManager,
    private val rxBus: RxBus,
) : BaseStoreListViewModel(profileController, androidProvider) {

    private var storeId = 0L
    /**
     * Keeps the latest schedule so new subscribers get it at once and edits can read .value;
     * before the first load the value is null, so add and remove events change nothing.
     */
    private val schedulesSubject = BehaviorSubject.create<StoreSchedule2>()
    private val deleteSubject = PublishSubject.create<ScheduleHoliday>()
    private val addSubject = PublishSubject.create<Long>()
    val title = ObservableField("")
    val selectedDate = ObservableInt()

    // Names the store-schedules bindings read for the store spinner
    val scheduleList get() = storeNames
    val scheduleNames get() = storeNames
    val onItemSelected get() = selectedIndex
    val scheduleOptions get() = selectedIndex

    /**
     * Built once and handed to every item; storeId is read when the lambda runs, so it always
     * refers to the store selected at that moment.
     */
    private val addSpecialAction: () -> Unit = { addSubject.onNext(storeId) }
    private val errorHandler = { err: Throwable -> showError(err) }
    private val deleteAction: (ScheduleHoliday) -> Unit = { deleteSubject.onNext(it) }

    /**
     * Each emission rebuilds every item view model, so each add or delete produces fresh items.
     */
    val weekSchedules: Observable<List<AttachableViewModel>> =
        schedulesSubject.map { mapWeekSchedules(this, it) }

    val scheduleItems: Observable<List<AttachableViewModel>> =
        schedulesSubject.map { mapScheduleItems(this, androidProvider, it) }

    val specialSchedules: Observable<List<AttachableViewModel>> =
        schedulesSubject.map { mapSpecialSchedules(this, it) }

    /**
     * hide() lets the view observe the subject without being able to push into it.
     */
    fun getShowAddSpecialSchedule(): Observable<Long> = addSubject.hide()

    fun getShowDeleteSpecialDate(): Observable<ScheduleHoliday> = deleteSubject.hide()

    override fun attach() {
        super.attach()
        // The title is built once per attach from the stored city code.
        title.set(buildTitle())
        subscribeToAddedSpecials()
    }

    override fun onStoreSelected(store: Store) {
        // storeId must be set before loading, because loadSpecialSchedules returns early while it
        // is 0.
        storeId = store.id
        loadSpecialSchedules()
    }

    fun deleteSpecialSchedule(specialSchedule: ScheduleHoliday) {
        // A special without an id is sent to the controller as 0.
        val id = specialSchedule.id ?: 0L
        val disposable = storeSchedulesController
            .deleteSchedule(id)
            .subscribe(
                { result -> removeSpecialSchedule(this, specialSchedule, result) },
                { error -> onRemoveError(this, error) },
            )
        disposables.add(disposable)
    }

    private fun buildTitle(): String {
        val cityCode = prefsManager.getString(PreferenceKeys.instance.cityCode)
        val formatted = StringUtils.formatCityName(cityCode)
        return androidProvider.getString(R.string.schedules_edit_schedules, formatted)
    }

    private fun loadSpecialSchedules() {
        // The city falls back to 0 when the profile has none; the profile is read even when the
        // store check then returns.
        val cityId = profileController.getProfile().cityAddressId ?: 0L
        if (storeId == 0L) return
        // loading turns on at subscription and off through doFinally, after either success or
        // error.
        val disposable = storeSchedulesController
            .getScheduleByDate(DateUtils.formatCurrentDate("yyyy-MM-dd"), cityId, storeId)
            .doOnSubscribe { disposable -> showLoading(this, disposable) }
            .doFinally { hideLoading(this) }
            .subscribe(
                { result -> onSchedulesLoaded(this, result) },
                { error -> onLoadError(this, error) },
            )
        disposables.add(disposable)
    }

    private fun buildWeekSchedules(schedules: List<ScheduleDay>?): List<AttachableViewModel> {
        val days = listOf("mon", "tue", "wed", "thu", "fri", "sat", "sun")
        // There are always seven items in this fixed order, whatever the order of the response; a
        // missing day gets a ScheduleDay with one empty slot, and for a duplicated day find takes
        // the first match.
        return days.map { day ->
            ScheduleListViewModel(
                schedules?.find { it.day == day } ?: ScheduleDay(day, listOf(ScheduleSlot())),
                androidProvider,
                rxBus,
            )
        }
    }

    /**
     * Three specials give three editors plus the add tile, while five give five editors and no
     * tile; these editors get the true flag and the delete callback.
     */
    private fun buildSpecialSchedules(schedules: List<ScheduleHoliday>): List<AttachableViewModel> {
        val result = mutableListOf<AttachableViewModel>()
        for (schedule in schedules) {
            result.add(
                StoreScheduleEditor(
                    schedule,
                    storeSchedulesController,
                    rxBus,
                    storeId,
                    true,
                    errorHandler,
                    deleteAction,
                    androidProvider,
                ),
            )
        }
        // At most five special schedules can be added
        if (schedules.size < 5) {
            result.add(AddScheduleItemViewModel(Any(), addSpecialAction))
        }
        return result
    }

    private fun subscribeToAddedSpecials() {
        // Each attach adds another subscription to the same event type.
        val disposable = rxBus
            .events()
            .ofType(ScreenEvent.SpecialScheduleSelected::class.java)
            .subscribe { event -> onSpecialScheduleAdded(this, event) }
        disposables.add(disposable)
    }

    private companion object {
        private fun mapWeekSchedules(vm: StoreSchedulesViewModel, data: StoreSchedule2): List<AttachableViewModel> {
            return vm.buildWeekSchedules(data.normal)
        }

        /**
         * Holiday editors get the false flag and no delete callback.
         */
        private fun mapScheduleItems(
            vm: StoreSchedulesViewModel,
            androidProvider: ResourceProvider,
            data: StoreSchedule2,
        ): List<AttachableViewModel>? {
            // When there are no holidays, this yields an empty list.
            return data.holidays.orEmpty().map {
                StoreScheduleEditor(
                    it,
                    vm.storeSchedulesController,
                    vm.rxBus,
                    vm.storeId,
                    false,
                    vm.errorHandler,
                    null,
                    androidProvider,
                )
            }
        }

        private fun mapSpecialSchedules(vm: StoreSchedulesViewModel, data: StoreSchedule2): List<AttachableViewModel> {
            return vm.buildSpecialSchedules(data.specials ?: emptyList())
        }

        /**
         * Removal matches by id, so every cached special with that id is dropped; the response is
         * not read, and null specials stay null.
         */
        private fun removeSpecialSchedule(
            vm: StoreSchedulesViewModel,
            specialSchedule: ScheduleHoliday,
            response: ScheduleResponse,
        ) {
            vm.schedulesSubject.value?.let { current ->
                val updated = current.specials?.filter { it.id != specialSchedule.id }
                vm.schedulesSubject.onNext(current.copy(specials = updated))
            }
        }

        private fun onRemoveError(vm: StoreSchedulesViewModel, err: Throwable) {
            vm.showError(err)
        }

        /**
         * The new special is appended at the end, and null specials are treated as an empty list.
         */
        private fun onSpecialScheduleAdded(vm: StoreSchedulesViewModel, event: ScreenEvent.SpecialScheduleSelected) {
            vm.schedulesSubject.value?.let { current ->
                val updated = current.specials.orEmpty().plus(event.specialSchedule).toList()
                vm.schedulesSubject.onNext(current.copy(specials = updated))
            }
        }

        private fun showLoading(vm: StoreSchedulesViewModel, disposable: io.reactivex.disposables.Disposable) {
            vm.loading.set(true)
        }

        private fun hideLoading(vm: StoreSchedulesViewModel) {
            vm.loading.set(false)
        }

        private fun onSchedulesLoaded(vm: StoreSchedulesViewModel, result: StoreSchedule2) {
            vm.schedulesSubject.onNext(result)
        }

        private fun onLoadError(vm: StoreSchedulesViewModel, err: Throwable) {
            vm.showError(err)
        }
    }
}
