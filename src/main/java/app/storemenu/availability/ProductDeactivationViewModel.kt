/*
 * Drives a dialog that takes a product or a topping off the menu, either for today, until a
 * scheduled date, or permanently. The screen first binds an item with bindProduct or bindTopping,
 * which sets itemType; the user then picks a shutdown type, and confirmDeactivation sends the
 * request that matches both. Each selection and date change is written to preferences straight
 * away, so restoreShutDownState can re-apply it when the dialog is rebuilt; the close paths clear
 * those keys. The view listens to the close, date-picker and selected-date streams, while success
 * and failure are reported through the cache, the category stream, rxBus and errorSubject.
 */
package app.storemenu.availability

import androidx.databinding.ObservableField
import app.controllers.StoreMenuController
import app.data.model.AttachableViewModel
import app.extensions.DateUtils
import app.extensions.ErrorMessages
import app.orders.StoreMenuCache
import app.screen.events.RxBus
import app.screen.events.ScreenEvent
import com.valvavan.restaurants.preferences.PreferenceKeys
import com.valvavan.restaurants.preferences.PrefsManager
import com.valvavan.restaurants.presentation.screens.store_menu.model.Category
import com.valvavan.restaurants.presentation.screens.store_menu.model.ProductAvailability
import com.valvavan.restaurants.presentation.screens.store_menu.model.ProductCategory
import com.valvavan.restaurants.presentation.screens.store_menu.model.ShutDownType
import com.valvavan.restaurants.presentation.screens.store_menu.model.Topping
import io.reactivex.subjects.PublishSubject
import io.reactivex.Completable
import io.reactivex.Observable
import java.util.Calendar

class ProductDeactivationViewModel(    val storeMenuController: StoreMenuController,
                                       val soldOutStoreMenuManager: StoreMenuCategoryStream,
                                       val storeMenuManager: StoreMenuCache,
                                       private val prefsManager: PrefsManager):AttachableViewModel {

    /**
     * Must be assigned before resetShutDownState, confirmDeactivation or either update path runs,
     * because all of them post to it.
     */
    lateinit var rxBus: RxBus
    val productName = ObservableField("")
    val productDescription = ObservableField("")
    val footerText get() = productName
    /**
     * Holds "Producto" or "Topping", as set by the bind methods; confirmDeactivation and its
     * success handler compare against these exact strings, and any other value ends in an "Invalid
     * Option" error.
     */
    val itemType= ObservableField("")
    /**
     * selectShutDownType sets one of these three flags to true and the other two to false, while
     * restoreShutDownState only sets the stored one to true.
     */
    val deactivateToday = ObservableField<Boolean>()
    val deactivateSchedule = ObservableField<Boolean>()
    val deactivatePermanent = ObservableField<Boolean>()
    /**
     * Holds the value that is persisted for the selection, "justToday", "scheduleDate" or
     * "noLonger", matching the cases that restoreShutDownState reads back.
     */
    val shutDownReason = ObservableField("")
    /**
     * A yyyy-MM-dd string that starts as today's date and is sent with scheduled deactivations.
     */
    val scheduleDate = ObservableField("")
    private val showDatePickerSubject = PublishSubject.create<Unit>()
    val productCategoriesSubject = PublishSubject.create<List<ProductCategory>>()
    val errorSubject = PublishSubject.create<String>()
    private val selectedDateSubject = PublishSubject.create<String>()
    private var selectedCategory = Category()
    private var selectedProduct = ProductCategory()
    var selectedTopping = Topping()
    val compositeDisposable = io.reactivex.disposables.CompositeDisposable()
    /**
     * A local copy of the list; updateProductAvailability replaces the matching entry and
     * republishes it on productCategoriesSubject.
     */
    var productCategories: List<ProductCategory> = ArrayList()
    val closeSubject = PublishSubject.create<Unit>()
    var selectedDay: Int
    var selectedMonth: Int
    val todayCal: Calendar = Calendar.getInstance()
    val scheduleCal: Calendar = Calendar.getInstance()

    init {
        // Both values come from the current date's "dd" and "MM" fields, so on 7 March selectedDay
        // is 7 and selectedMonth is 3.
        selectedDay = DateUtils.formatCurrentDate("dd").toInt()
        selectedMonth = DateUtils.formatCurrentDate("MM").toInt()
        scheduleDate.set(DateUtils.formatCurrentDate("yyyy-MM-dd"))

        todayCal.add(Calendar.DAY_OF_MONTH, 0)
        scheduleCal.set(Calendar.MONTH, selectedMonth)
        scheduleCal.set(Calendar.DAY_OF_MONTH, selectedDay)
    }
    /**
     * Clears both stored keys so a later restore finds nothing, then signals observers to close.
     */
    fun closeAndReset() {
        prefsManager.save(PreferenceKeys.shutdownDialogSelected, "")
        prefsManager.save(PreferenceKeys.selectedDate, "")
        closeSubject.onNext(Unit)
    }
    fun openDatePicker(){
        showDatePickerSubject.onNext(Unit)
    }
    fun observeDatePicker(): Observable<Unit> {
        return showDatePickerSubject.hide()
    }

    // Restores the radio selection that was stored while the dialog was open
    fun restoreShutDownState(){
        // An empty or unknown stored value matches no case and leaves every flag unchanged.
        when (prefsManager.getString(PreferenceKeys.shutdownDialogSelected)){
            "justToday" ->{
                deactivateToday.set(true)
            }
            "scheduleDate" ->{
                deactivateSchedule.set(true)
                scheduleDate.set(prefsManager.getString(PreferenceKeys.selectedDate))
                // Also pushes the restored date so an observing view can show it.
                selectedDateSubject.onNext(prefsManager.getString(PreferenceKeys.selectedDate))
            }
            "noLonger" ->{
                deactivatePermanent.set(true)
            }
        }
    }
    /**
     * Does the same as closeAndReset but also posts Pending on the bus before closing.
     */
    fun resetShutDownState(){
        prefsManager.save(PreferenceKeys.shutdownDialogSelected,"")
        prefsManager.save(PreferenceKeys.selectedDate,"")
        rxBus.post(ScreenEvent.Pending())
        closeSubject.onNext(Unit)
    }
    fun observeClose(): Observable<Unit> {
        return closeSubject.hide()
    }
    fun observeSelectedDate(): Observable<String> {
        return selectedDateSubject.hide()
    }
    fun bindTopping(productTopping: Topping){
        scheduleDate.set("${scheduleDate.get()}")
        this.selectedTopping = productTopping
        this.productName.set(productTopping.productName)
        this.productDescription.set(productTopping.description)
        itemType.set("Topping")
    }
    fun bindProduct(productCategory: ProductCategory){
        this.selectedProduct = productCategory
        this.productName.set(productCategory.name)
        this.productDescription.set(productCategory.description)
        itemType.set("Producto")
    }
    /**
     * Each case saves the new selection at once so it survives the dialog being recreated; any
     * other type changes nothing and saves nothing.
     */
    fun selectShutDownType(type: ShutDownType){
        when(type){
            ShutDownType.TODAY -> {
                deactivateToday.set(true)
                deactivatePermanent.set(false)
                deactivateSchedule.set(false)
                shutDownReason.set("justToday")
                saveShutDownSelection()
            }
            ShutDownType.SCHEDULE -> {
                deactivateToday.set(false)
                deactivatePermanent.set(false)
                deactivateSchedule.set(true)
                shutDownReason.set("scheduleDate")
                saveShutDownSelection()
            }
            ShutDownType.NOT_IN_MENU -> {
                deactivateToday.set(false)
                deactivatePermanent.set(true)
                deactivateSchedule.set(false)
                shutDownReason.set("noLonger")
                saveShutDownSelection()}
            else -> {}
        }
    }
    /**
     * Stores the reason and the current date together, so the date is saved even for the today and
     * permanent choices.
     */
    private fun saveShutDownSelection() {
        prefsManager.save(PreferenceKeys.shutdownDialogSelected, shutDownReason.get())
        prefsManager.save(PreferenceKeys.selectedDate, scheduleDate.get().toString())
    }
    /**
     * The flags are checked in the order today, permanent, schedule, so the first true flag wins.
     * Only the scheduled case uses the OutOfStock controller calls that take the date string. A
     * null topping id is sent as 0.
     */
    fun confirmDeactivation() {
        var available = false
        val request = if (itemType.get() == "Producto")
        when {
            deactivateToday.get() == true -> {
                available = false
                storeMenuController.deactivateProduct(selectedProduct.id,
                    ProductAvailability.DEACTIVATE_TODAY, 0L)
            }
            deactivatePermanent.get() == true -> {
                available = false
                storeMenuController.deactivateProduct(selectedProduct.id,
                    ProductAvailability.DEACTIVATE_PERMANENT, 0L)
            }
            deactivateSchedule.get() == true -> {
                available = false
                storeMenuController.deactivateProductOutOfStock(selectedProduct.id,
                    ProductAvailability.DEACTIVATE_SCHEDULE, scheduleDate.get().toString())
            }
            else -> {
                Completable.error(Exception("Invalid Option"))
            }
        }
        else if (itemType.get() == "Topping")
            when {
                deactivateToday.get() == true -> {
                    available = false
                    storeMenuController.deactivateTopping(selectedTopping.id ?: 0L,ProductAvailability.DEACTIVATE_TODAY)
                }
                deactivatePermanent.get() == true -> {
                    available = false
                    storeMenuController.deactivateTopping(selectedTopping.id ?: 0L,ProductAvailability.DEACTIVATE_PERMANENT)
                }
                deactivateSchedule.get() == true -> {
                    available = false
                    storeMenuController.deactivateToppingOutOfStock(selectedTopping.id ?: 0L,ProductAvailability.DEACTIVATE_SCHEDULE, scheduleDate.get().toString())
                }
                else -> {
                    Completable.error(Exception("Invalid Option"))
                }
            } else
            Completable.error(Exception("Invalid Option"))

        // The subscription is held in compositeDisposable. On failure the dialog is not closed: an
        // error message is emitted and Pending is posted.
        compositeDisposable.add(request
            .doOnSubscribe { }
            .doFinally {  }
            .subscribe({
                // For a product, success updates the cache, restarts the sold-out stream and then
                // closes through updateProductAvailability; for a topping it refreshes the stream
                // instead and closes through updateToppingAvailability.
                if (itemType.get() == "Producto"){
                    storeMenuManager.setProductActive(selectedProduct.id, available)
                    soldOutStoreMenuManager.start()
                    updateProductAvailability(selectedProduct.id, available)
                } else if (itemType.get() == "Topping"){
                    storeMenuManager.setToppingActive(selectedTopping.id ?: 0L, available)
                    soldOutStoreMenuManager.refresh()
                    updateToppingAvailability(selectedTopping,available,currentRadioSelected(),scheduleDate.get().toString())
                }
            }, {
                emitError(it)
                rxBus.post(ScreenEvent.Pending())
            }))
    }
    private fun emitError(throwable: Throwable){
        // ErrorMessages turns the throwable into the text that observers of errorSubject receive.
        errorSubject.onNext(ErrorMessages.getErrorMessage(throwable))
    }
    /**
     * Only entries whose id matches are copied with the new isAvailable, and all others pass
     * through unchanged; if nothing matches, the same list is republished. After that the method
     * closes the dialog, posts ActiveChanged and clears only the selection key, leaving
     * selectedDate stored.
     */
    private fun updateProductAvailability(idProduct: Long, isActive: Boolean) {
        this.productCategories = this.productCategories
                .map { productCategory ->
                    when (idProduct) {
                        productCategory.id -> productCategory.copy(isAvailable = isActive)
                        else -> productCategory
                    }
                }.toList()
        productCategoriesSubject.onNext(this.productCategories)
        this.closeSubject.onNext(Unit)
        rxBus.post(ScreenEvent.ActiveChanged(true))
        prefsManager.save(PreferenceKeys.shutdownDialogSelected, "")
    }
    /**
     * Posts the topping, its state, the selected type and the date on the bus, then closeAndReset
     * clears both keys and closes the dialog.
     */
    private fun updateToppingAvailability(topping: Topping,isActive: Boolean,toppingAvailability: ProductAvailability,date:String) {
        rxBus.post(ScreenEvent.ToppingAvailabilityChanged(topping,isActive,toppingAvailability,date))
        closeAndReset()
    }
    private fun currentRadioSelected(): ProductAvailability =
        when {
            deactivateToday.get() == true->{
                ProductAvailability.DEACTIVATE_TODAY
            }
            deactivateSchedule.get() == true->{
                ProductAvailability.DEACTIVATE_SCHEDULE
            }
            deactivatePermanent.get() == true->{
                ProductAvailability.DEACTIVATE_PERMANENT
            }
            else -> {
                ProductAvailability.DEACTIVATE_TODAY
            }
        }
    override fun dispose(){
    }
    override fun attach() {
    }
    /**
     * Pads the day and month to two digits and writes the month unchanged, so day 5 and month 3
     * give year-03-05. The result is saved and emitted so that a restore can reload it and the
     * view can show it.
     */
    fun setScheduleDate(dayOfMonth: Int, month: Int, year: Int) {
        val mMonth: String = if (month < 10) "0$month" else "$month"
        val mDay: String = if (dayOfMonth < 10) "0$dayOfMonth" else "$dayOfMonth"
        selectedDay = dayOfMonth
        selectedMonth = month
        scheduleDate.set("$year-$mMonth-$mDay")
        prefsManager.save(PreferenceKeys.selectedDate, scheduleDate.get().toString())
        selectedDateSubject.onNext(scheduleDate.get().toString())
    }
}
