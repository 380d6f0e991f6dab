/*
 * Backs a dialog that creates a special schedule for one store: it holds the picked day and month,
 * checks the typed name and sends the create request. Events reach the view through publish
 * subjects, so an event sent before the view subscribes is lost. attach starts name checking,
 * setStoreId belongs before save, and dispose ends every Rx subscription held in the composite.
 */
package app.schedule2

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import app.controllers.StoreSchedulesController
import app.data.model.AttachableViewModel
import app.data.model.ObservableFieldRx
import app.extensions.DateUtils
import app.extensions.ErrorMessages
import app.screen.events.RxBus
import app.screen.events.ScreenEvent
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.PublishSubject
import java.util.Calendar
import java.util.concurrent.TimeUnit

class ScheduleEditViewModel(
    private val schedulesController: StoreSchedulesController,
    private val rxBus: RxBus
) : AttachableViewModel {

    private var storeId = 0L
    private val disposable = CompositeDisposable()

    private val showDatePickerSubject = PublishSubject.create<Unit>()
    private val showErrorSubject = PublishSubject.create<String>()
    private val closeDialogSubject = PublishSubject.create<Unit>()

    // View
    val nameText = ObservableField("")
    val dateText = ObservableField("")
    val loading = ObservableBoolean()
    val valid = ObservableBoolean()
    val flag get() = valid
    val enabled get() = loading

    // Model
    private var day = 0
    private var month = 0

    val today: Calendar = Calendar.getInstance()
    val selectedDate: Calendar = Calendar.getInstance()

    /**
     * hide() lets the view subscribe to these streams without being able to push events into the
     * subjects behind them.
     */
    val showDatePickerEvents: Observable<Unit> get() = showDatePickerSubject.hide()
    val showErrorEvents: Observable<String> get() = showErrorSubject.hide()
    val closeDialogEvents: Observable<Unit> get() = closeDialogSubject.hide()

    init {
        // Day and month start as today's values parsed from two-digit strings, so "07" becomes 7;
        // save sends them unless a date is picked first.
        day = Integer.parseInt(DateUtils.formatCurrentDate("dd"))
        month = Integer.parseInt(DateUtils.formatCurrentDate("MM"))

        dateText.set(DateUtils.formatCurrentDate("yyyy/MM/dd"))

        today.add(Calendar.DATE, 0)
        selectedDate.set(Calendar.MONTH, month)
        selectedDate.set(Calendar.DAY_OF_MONTH, day)
    }

    fun setStoreId(storeId: Long) {
        this.storeId = storeId
    }

    fun showDatePicker() {
        showDatePickerSubject.onNext(Unit)
    }

    override fun attach() {
        observeName()
    }

    override fun dispose() {
        disposable.dispose()
    }

    fun closeDialog() {
        closeDialogSubject.onNext(Unit)
    }

    fun save() {
        // loading stays true from subscription until the request ends either way; success posts
        // the created schedule on the bus and closes the dialog, while failure sends a readable
        // message to the error stream.
        disposable.add(schedulesController.createSchedule(day, month, nameText.get().orEmpty(), storeId)
            .doOnSubscribe { loading.set(true) }
            .doFinally { loading.set(false) }
            .subscribe({
                rxBus.post(ScreenEvent.SpecialScheduleSelected(it))
                closeDialog()
            }, {
                showErrorSubject.onNext(ErrorMessages.getErrorMessage(it))
            }))
    }

    private fun observeName() {
        // Debounced by 500 ms, so valid changes only half a second after typing stops.
        disposable.add(ObservableFieldRx.observeField(nameText)
            .debounce(500, TimeUnit.MILLISECONDS)
            .subscribe({
                // A name is valid with 3 to 30 characters
                valid.set(it.length in 3 until 31)
            }, {
                handleNameError(it)
            })
        )
    }

    private fun handleNameError(throwable: Throwable) {

    }

    fun onDateSelected(day: Int, month: Int, year: Int) {
        // Padding is for display only: day 5 and month 3 show as "/03/05" after the year, while 5
        // and 3 are stored as they came.
        val dayToStore = if (day < 10) "0${day}" else "${day}"
        val monthToStore = if (month < 10) "0${month}" else "${month}"

        this.day = day
        this.month = month

        dateText.set("$year/$monthToStore/$dayToStore")
    }
}
