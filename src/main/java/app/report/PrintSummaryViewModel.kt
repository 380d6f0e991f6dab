/*
 * Loads an order summary for one store and one day, formats it into bindable text fields, and
 * prints it on a Bluetooth printer. A store selection or date pick calls loadSummary, which fills
 * the fields through bindSummary. The retry action pushes into a subject that attach debounces
 * into printReport, and printReport reads the bound fields back. If a print fails, it connects the
 * saved device and tries again. attach must run before print requests or Bluetooth state changes
 * are handled, and the PublishSubjects expose view events that are lost unless the view is
 * subscribed when they fire.
 */
package app.report

import android.app.Activity
import android.bluetooth.BluetoothAdapter
import androidx.databinding.ObservableField
import app.analytics.Analytics
import bluetooth.BluetoothController
import actions.ClickAction
import app.controllers.OrderManager
import app.controllers.SessionManager
import app.extensions.DateUtils
import app.extensions.formatPrice
import app.orders.OrderPrintController
import app.profile.stores.BaseStoreListViewModel
import app.resources.ResourceProvider
import app.extensions.StringUtils
import com.valvavan.restaurants.R
import com.valvavan.restaurants.presentation.screens.profile.model.Store
import com.valvavan.restaurants.presentation.screens.summary.model.SummaryResponse
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject
import java.util.Calendar
import java.util.Locale
import java.util.concurrent.TimeUnit

class PrintSummaryViewModel(profileController: SessionManager,
                            private val orderController: OrderManager,
                            private val printManager: OrderPrintController,
                            private val bluetoothController: BluetoothController,
                            androidProvider: ResourceProvider)
    : BaseStoreListViewModel(profileController, androidProvider) {

    /**
     * The day is shown in DATE_FORMAT_DEFAULT and converted to DATE_FORMAT_ISO only when the
     * summary is requested.
     */
    companion object {
        private const val DATE_FORMAT_DEFAULT = "dd/MM/yyyy"
        private const val DATE_FORMAT_ISO = "yyyy-MM-dd"
    }

    /**
     * PublishSubject keeps no history, so an event emitted before the view subscribes is dropped.
     */
    private val showDatePickerSubject = PublishSubject.create<Unit>()
    private val showErrorSubject = PublishSubject.create<String>()
    private val showErrorPrintSubject = PublishSubject.create<String>()
    private val saveRequestSubject = PublishSubject.create<Unit>()

    private val finishedQuantity = ObservableField<String>("")
    private val finishedPartnerDiscount = ObservableField<String>("")
    private val finishedValvavanDiscount = ObservableField<String>("")
    private val finishedTotal = ObservableField<String>("")
    private val finishedSales = ObservableField<String>("")
    private val canceledQuantity = ObservableField<String>("")
    private val canceledPartnerDiscount = ObservableField<String>("")
    private val canceledValvavanDiscount = ObservableField<String>("")
    private val canceledTotal = ObservableField<String>("")
    private val canceledSales = ObservableField<String>("")
    private val selectedDateEnd = ObservableField<String>("")
    private val selectedDate = ObservableField<String>("")
    /**
     * The action prints nothing by itself; it only queues a request, so the debounce in attach can
     * merge rapid taps.
     */
    private val retryAction = ClickAction { saveRequestSubject.onNext(Unit) }
    private val currencySymbolLazy: Lazy<String> = lazy { app.extensions.currencySymbol() }

    private var bluetoothOn: Boolean = false
    private var activity: Activity? = null
    /**
     * A store whose id is 0 counts as no selection, and no summary is loaded for it.
     */
    private var store: Store = Store()

    // The date 365 days before now.
    val oneYearAgo: Calendar = Calendar.getInstance().apply {
        add(Calendar.DAY_OF_MONTH, -365)
    }

    /**
     * Starts on today's date in the display format, so the first loadSummary has a date to
     * convert.
     */
    init {
        selectedDate.set(DateUtils.formatCurrentDate(DATE_FORMAT_DEFAULT))
    }

    fun getCanceledTotal() = canceledTotal
    fun getCanceledValvavanDiscount() = canceledValvavanDiscount
    fun getCanceledQuantity() = canceledQuantity
    fun getCanceledPartnerDiscount() = canceledPartnerDiscount
    fun getRetryAction() = retryAction
    fun getFinishedTotal() = finishedTotal
    fun getFinishedValvavanDiscount() = finishedValvavanDiscount
    fun getFinishedQuantity() = finishedQuantity
    fun getFinishedPartnerDiscount() = finishedPartnerDiscount
    fun getSelectedDate() = selectedDate
    fun getSelectedDateEnd() = selectedDateEnd
    fun getCanceledSales() = canceledSales
    fun getFinishedSales() = finishedSales
    val onStoreSelected get() = selectedIndex
    val storeOptions get() = selectedIndex
    val printerNames get() = storeNames

    fun setActivity(activity: Activity) {
        this.activity = activity
    }

    override fun attach() {
        super.attach()

        // A null adapter means no Bluetooth hardware, so the error is shown and no state
        // subscription is made.
        if(bluetoothController.adapter == null) {
            showErrorSubject.onNext(androidProvider.getString(R.string.bluetooth_unavailable))
        } else {
            bluetoothOn = bluetoothController.isEnabled()

            // Updates arrive on the main thread, so bluetoothOn is written there.
            disposables.add(bluetoothController.stateChanges()
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribe({ newState ->
                        when(newState) {
                            BluetoothAdapter.STATE_ON -> bluetoothOn = true

                            // Any state not listed here, such as STATE_ON, leaves bluetoothOn as
                            // it is.
                            BluetoothAdapter.STATE_OFF,
                            BluetoothAdapter.STATE_TURNING_OFF,
                            BluetoothAdapter.STATE_TURNING_ON -> bluetoothOn = false
                        }
                    }))
        }

        // A print runs only after one second with no new request: taps at 0 s and 0.5 s give one
        // print at about 1.5 s. RxJava's debounce emits on its computation scheduler by default,
        // so printReport runs off the main thread.
        disposables.add(saveRequestSubject.debounce(1, TimeUnit.SECONDS)
                .subscribe({
                    printReport()
                }, {
                    Analytics.logThrowable(it)
                }))
    }

    /**
     * clear() disposes the subscriptions but keeps the container usable, so attach() can add new
     * ones again later.
     */
    override fun dispose() {
        disposables.clear()
        super.dispose()
    }

    /**
     * Changing the day reloads the summary only when a real store is already chosen.
     */
    fun onDateSelected(year: Int, month: Int, day: Int) {
        selectedDate.set(String.format(Locale.US, "%02d/%02d/%02d", year, month, day))
        if(store.id != 0L) {
            onStoreSelected(store)
        }
    }

    fun requestDatePicker() {
        showDatePickerSubject.onNext(Unit)
    }

    fun getShowDatePicker(): Observable<Unit> {
        return showDatePickerSubject.hide()
    }

    fun getShowError(): Observable<String> {
        return showErrorSubject.hide()
    }

    fun getShowErrorPrint(): Observable<String> {
        return showErrorPrintSubject.hide()
    }

    /**
     * The store is kept even when its id is 0, so a later date change can still check it.
     */
    override fun onStoreSelected(store: Store) {
        this.store = store
        if(store.id != 0L) {
            loadSummary()
        }
    }

    private fun currencySymbol(): String {
        return currencySymbolLazy.value
    }

    /**
     * loading is set true on subscribe, and doFinally resets it on success, error or disposal. A
     * failed request is only logged, and the fields keep their previous text.
     */
    private fun loadSummary() {
        disposables.add(orderController
                .getOrdersSummary(store.id,
                        DateUtils.convertDateFormat(selectedDate.get(), DATE_FORMAT_DEFAULT, DATE_FORMAT_ISO))
                .doOnSubscribe { disposable -> loading.set(true) }
                .doFinally { loading.set(false) }
                .subscribe({ result ->
                    bindSummary(result)
                }, { exception ->
                    Analytics.logThrowable(exception)
                }))
    }

    private fun showNoPrintersPrompt() {
        showErrorPrintSubject.onNext(androidProvider.getString(R.string.print_no_printers_prompt))
    }

    /**
     * Prints from the text already bound to the fields. Quantities are parsed back to integers,
     * and a null field prints as 0 or as an empty string.
     */
    private fun printReport() {

        val printed = printManager.printSummary(
                store.name, selectedDate.get() ?: "", finishedSales.get() ?: "",
                finishedQuantity.get()?.let { StringUtils.toInteger(it) } ?: 0,
                canceledSales.get() ?: "",
                canceledQuantity.get()?.let { StringUtils.toInteger(it) } ?: 0
        )

        // When printing fails, the saved printer is connected. Its three callbacks report progress
        // into loading, retry printReport once connected, or show the no-printer prompt.
        if(!printed) {
            disposables.add(bluetoothController.connectSavedDevice({ isLoading ->
                loading.set(isLoading)
            }, {
                printReport()
            }, {
                showNoPrintersPrompt()
            }))
        }
    }

    /**
     * A positive value is shown as a deduction, for example 12.5 gives "- $ " followed by
     * formatPrice(12.5). Zero or a negative value is truncated to an integer, so 0.0 gives "$ 0"
     * and -2.7 gives "$ -2".
     */
    private fun formatDiscount(discount: Double): String {
        return if(discount > 0) {
            "- \$ ${formatPrice(discount)}"
        } else {
            "\$ ${discount.toInt()}"
        }
    }

    /**
     * Sales text falls back to 0 when the total is missing. The discount fields are required: !!
     * throws if any is null, and the fields after it are not updated.
     */
    private fun bindSummary(summary: SummaryResponse) {
        finishedSales.set("${currencySymbol()} ${summary.finishedOrders?.totalAccumulated?.let { formatPrice(it) } ?: 0}")
        finishedQuantity.set("${summary.finishedOrders?.quantityOrders}")
        finishedPartnerDiscount.set("${formatDiscount(summary.finishedOrders?.discountsPartnerStore!!)}")
        finishedValvavanDiscount.set("${formatDiscount(summary.finishedOrders?.discountsValvavan!!)}")
        finishedTotal.set("\$ ${summary.finishedOrders?.totalWithDiscounts?.let { formatPrice(it) }}")

        canceledSales.set("${currencySymbol()} ${summary.canceledOrders?.totalAccumulated?.let { formatPrice(it) } ?: 0}")
        canceledQuantity.set("${summary.canceledOrders?.quantityOrders}")
        canceledPartnerDiscount.set("${formatDiscount(summary.canceledOrders?.discountsPartnerStore!!)}")
        canceledValvavanDiscount.set("${formatDiscount(summary.canceledOrders?.discountsValvavan!!)}")
        canceledTotal.set("\$ ${summary.canceledOrders?.totalWithDiscounts?.let { formatPrice(it) }}")
    }
}
