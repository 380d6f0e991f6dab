/*
 * Drives a dialog for deactivating toppings in bulk. attach runs after the caller has set
 * productToppings, soldOutItems and availability. It fills the summary, pushes the toppings
 * through itemsStream, where they are grouped by id into selectable items, and adds a select-all
 * item. Item toggles and select-all keep selectedToppings and the bound flags in step. Confirm
 * sends the selected ids to StoreMenuController and marks the accepted toppings inactive in the
 * local cache, then either closes the dialog or shows which toppings failed, and a second confirm
 * in that state asks to open the store menu instead. dispose resets the selection and the error
 * state.
 */
package app.orders.detail

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import actions.ClickAction
import app.data.model.AttachableViewModel
import app.data.model.DataListItem
import app.controllers.StoreMenuController
import app.extensions.ErrorMessages
import app.orders.StoreMenuCache
import app.resources.ResourceProvider
import app.schedulers.IoScheduler
import app.schedulers.MainScheduler
import app.storemenu.availability.StoreMenuCategoryStream
import com.valvavan.restaurants.R
import com.valvavan.restaurants.presentation.screens.orders.detail.model.DeactivatedTopping
import com.valvavan.restaurants.presentation.screens.orders.detail.model.SoldOutItem
import com.valvavan.restaurants.presentation.screens.store_menu.model.ProductAvailability
import com.valvavan.restaurants.presentation.screens.store_menu.model.ProductTopping
import com.valvavan.restaurants.presentation.screens.store_menu.model.Topping
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject

class DeactivateToppingsViewModel(private val storeMenuController: StoreMenuController,
                                  private val storeMenuManager: StoreMenuCache,
                                  private val soldOutStoreMenuManager: StoreMenuCategoryStream,
                                  private val androidProvider: ResourceProvider)
    : AttachableViewModel {
    companion object {
        const val MAX_TOPPINGS = 8
    }

    private val disposables = CompositeDisposable()

    /**
     * Holds the latest toppings list; as a BehaviorSubject it replays that list to a subscriber of
     * itemsStream that arrives after attach.
     */
    private val toppingsSubject = BehaviorSubject.create<List<ProductTopping>>()
    private val openStoreMenuSubject = PublishSubject.create<Unit>()
    private val closeDialogSubject = PublishSubject.create<Unit>()
    private val showErrorSubject = PublishSubject.create<String>()

    val summary = ObservableField<String>("")

    private val errorMessage = ObservableField<String>("")

    val selectAllItem = ObservableField<ToppingItemViewModel?>()
    val loading = ObservableBoolean()
    val hasSelectedToppings = ObservableBoolean()

    val hasError = ObservableBoolean()
    val scheduleEnabled = ObservableBoolean()

    /**
     * Last list built by buildViewModel; toggleTopping compares the selection size against it and
     * select-all walks it.
     */
    private var items = emptyList<DataListItem>()
    private val selectedToppings = mutableListOf<Topping>()

    private val onToppingToggled: (Topping) -> Unit = { topping: Topping ->
        toggleTopping(selectedToppings, topping)
    }

    val onConfirm = ClickAction {
        handleConfirm()
    }

    /**
     * Set by the caller, not by this class: attach reads soldOutItems and productToppings, and
     * deactivateSelectedToppings reads availability and scheduleDate when confirm is pressed.
     */
    var soldOutItems: List<SoldOutItem> = emptyList()
    var productToppings: List<ProductTopping> = emptyList()
    var availability: ProductAvailability = ProductAvailability.DEACTIVATE_TODAY
    var scheduleDate = ""
    var referenceId: Long = 0L

    val itemsStream: Observable<List<AttachableViewModel>> = toppingsSubject.subscribeOn(IoScheduler.get()).map {
        buildViewModel(it)
    }

    /**
     * Adds or removes the topping, then updates the flags; select-all is checked only when the
     * selection count equals the item count, e.g. with 3 items, selecting the third checks it and
     * deselecting any one unchecks it again.
     */
    private fun toggleTopping(list: MutableList<Topping>, topping: Topping) {
        if (list.contains(topping)) {
            list.remove(topping)
        } else {
            list.add(topping)
        }
        hasSelectedToppings.set(selectedToppings.isNotEmpty())
        selectAllItem.get()?.selectedField?.set(selectedToppings.size == items.size)
    }

    // Once an error was shown, confirming opens the store menu instead of retrying
    private fun handleConfirm() {
        if (!hasError.get()) {
            deactivateSelectedToppings()
        } else {
            openStoreMenuSubject.onNext(Unit)
        }
    }

    private fun deactivateSelectedToppings() {
        // A topping without an id is sent as 0. Only the scheduled branch passes scheduleDate;
        // both branches report a failed request through showErrorSubject, leaving the dialog open.
        val selectedToppingIds = selectedToppings.map { it.id ?: 0L }
        val selectedAvailability = availability
        if (selectedAvailability == ProductAvailability.DEACTIVATE_SCHEDULE) {
            disposables.add(storeMenuController
                    .massiveDeactivateToppingsOutOfStock(selectedToppingIds, selectedAvailability, scheduleDate)
                    .subscribe(::onDeactivatedToppingsLoaded, ::notifyLoadError)
            )
        } else {
            disposables.add(storeMenuController
                    .massiveDeactivateToppings(selectedToppingIds, selectedAvailability)
                    .subscribe(::onToppingsLoaded, ::notifyDeactivateError)
            )
        }
    }

    private fun onToppingsLoaded(deactivatedToppings: List<DeactivatedTopping>) {
        processDeactivationResults(deactivatedToppings)
    }

    private fun onDeactivatedToppingsLoaded(deactivatedToppings: List<DeactivatedTopping>) {
        processDeactivationResults(deactivatedToppings)
    }

    private fun notifyLoadError(error: Throwable) {
        val errorMessage = ErrorMessages.getErrorMessage(error)
        showErrorSubject.onNext(errorMessage)
    }

    private fun notifyDeactivateError(error: Throwable) {
        val errorMessage = ErrorMessages.getErrorMessage(error)
        showErrorSubject.onNext(errorMessage)
    }

    // Marks the successfully deactivated toppings locally, then reports the failed ones or closes the dialog
    private fun processDeactivationResults(deactivatedToppings: List<DeactivatedTopping>) {
        // Only results whose code is exactly "OK" count as deactivated, e.g. selected ids 1, 2, 3
        // with results 1 OK, 2 OK, 3 rejected mark 1 and 2 inactive locally and pass 3 to
        // requestDeactivation.
        val (deactivated, notDeactivated) = deactivatedToppings.partition { it.code == "OK" }
        val toppingIdsDeactivated = deactivated.map { it.toppingId }
        val toppingsToDeactivate = selectedToppings.filter { it.id in toppingIdsDeactivated }
        disposables.add(Observable.fromIterable(toppingsToDeactivate)
                .subscribeOn(IoScheduler.get())
                .map {
                    storeMenuManager.setToppingActive(it.id ?: 0L, false)
                    soldOutStoreMenuManager.refresh()
                }
                .doFinally {
                    if (notDeactivated.isNotEmpty()) {
                        requestDeactivation(notDeactivated)
                    } else {
                        notifyClose()
                    }
                }
                .subscribe({}, {
                    ErrorMessages.getExceptionMessage(it)
                }))
    }

    private fun requestDeactivation(notDeactivated: List<DeactivatedTopping>) {
        // The failed toppings' description is built on the IO scheduler and the fields are set on
        // the main scheduler; once hasError is true, handleConfirm opens the store menu instead of
        // sending another request.
        disposables.add(Single.fromCallable { notDeactivated.map { it.toppingId ?: 0L } }
                .map { storeMenuManager.buildToppingsDescription(selectedToppings, it) }
                .subscribeOn(IoScheduler.get())
                .observeOn(MainScheduler.get())
                .subscribe({ toppings ->
                    hasError.set(true)
                    errorMessage.set(androidProvider.getString(R.string.massive_shutdown_error, toppings))
                }, {
                    ErrorMessages.getExceptionMessage(it)
                })
        )
    }

    private fun updateScheduleVisibility() {
        // Only switches the schedule on; any other availability leaves the flag unchanged.
        if (availability == ProductAvailability.DEACTIVATE_SCHEDULE) {
            scheduleEnabled.set(true)
        }
    }

    // Toppings shared by several products are merged into a single item
    private fun buildViewModel(items: List<ProductTopping>): List<DataListItem> {
        // Each topping is copied with the name of the product it came from, and a product with
        // null toppings adds nothing; grouping is then by topping id.
        val toppings = items.flatMap { productTopping ->
            productTopping.toppings?.map { it.copy(productName = productTopping.productName) }
                    ?: emptyList()
        }
        val groupedToppings = toppings.groupBy { it.id }.values
        val itemsModel = mutableListOf<DataListItem>()
        groupedToppings.forEach { itemModel ->
            if (itemModel.size > 1) {
                val topping = itemModel.firstOrNull()
                val toppingDesc = "${topping?.productName} (+${itemModel.size} ${androidProvider.getString(R.string.store_menu_products)})"
                itemsModel.add(ToppingItemViewModel(toppingDesc, topping
                        ?: Topping(), onToppingToggled))
            } else {
                itemModel.forEach {
                    val toppingDesc = "${it.productName} - ${it.description}"
                    itemsModel.add(ToppingItemViewModel(toppingDesc, it, onToppingToggled))
                }
            }
        }
        // Kept so select-all and toggleTopping can read the current items when the user clicks.
        this.items = itemsModel
        return itemsModel
    }

    /**
     * Rebuilds the selection from scratch: a checked select-all checks every topping item and
     * selects its topping, an unchecked one clears every check; the argument is ignored.
     */
    private val onSelectAllChanged: (Any) -> Unit = {
        selectedToppings.clear()
        selectAllItem.get()?.selectedField?.let { selectField ->
            when (selectField.get()) {
                true -> {
                    items.forEach { itemModel ->
                        if (itemModel is ToppingItemViewModel) {
                            itemModel.selectedField.set(true)
                            selectedToppings.add(itemModel.topping)
                        }
                    }
                }
                false -> {
                    items.forEach { itemModel ->
                        if (itemModel is ToppingItemViewModel) {
                            itemModel.selectedField.set(false)
                        }
                    }
                }
            }
        }
        hasSelectedToppings.set(selectedToppings.isNotEmpty())
    }

    fun observeOpenStoreMenu(): Observable<Unit> {
        return openStoreMenuSubject.hide()
    }

    fun observeShowError(): Observable<String> {
        return showErrorSubject.hide()
    }

    fun observeCloseDialog(): Observable<Unit> {
        return closeDialogSubject.hide()
    }

    fun notifyClose() {
        closeDialogSubject.onNext(Unit)
    }

    /**
     * The select-all row has an empty label, carries the select-all text in a blank Topping's
     * description and calls onSelectAllChanged instead of onToppingToggled; it is attached here
     * because it is not part of items.
     */
    private fun addSelectAllItem() {
        val selectAllItem = ToppingItemViewModel("", Topping(
                description = androidProvider.getString(R.string.massive_shutdown_select_all)), onSelectAllChanged, false)
        selectAllItem.attach()
        this.selectAllItem.set(selectAllItem)
    }

    /**
     * Each call pushes productToppings again and builds a new select-all item that replaces the
     * previous one.
     */
    override fun attach() {
        summary.set(storeMenuManager.buildSoldOutMessage(soldOutItems))
        toppingsSubject.onNext(productToppings)
        updateScheduleVisibility()
        addSelectAllItem()
    }

    override fun dispose() {
        // The disposables are cleared but stay usable, so later subscriptions on this instance
        // still run; the state below is reset for the next dialog.
        disposables.clear()
        hasSelectedToppings.set(false)
        hasError.set(false)
        errorMessage.set("")
        selectedToppings.clear()
    }
}
