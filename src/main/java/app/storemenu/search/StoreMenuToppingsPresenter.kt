/*
 * Backs a store menu screen that shows one category's toppings and lets staff switch toppings back
 * on. setProductCategory fills the bindable header fields and records the category id; attach then
 * loads that category's toppings into a BehaviorSubject, and toppingsStream rebuilds the whole row
 * list from each emission. Row callbacks either pass a topping and its view out through
 * shutdownDialogStream or reactivate the topping on the server and then rewrite the cached list.
 * setProductCategory must run before attach, or nothing is loaded. Errors, close requests and bulk
 * shutdown suggestions leave through separate streams.
 */
package app.storemenu.search

import android.view.View
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import app.orders.StoreMenuCache as StoreMenuManager
import app.resources.ResourceProvider
import app.screen.events.RxBus
import app.storemenu.availability.StoreMenuCategoryStream
import app.controllers.StoreMenuController
import app.extensions.ErrorMessages
import app.data.model.AttachableViewModel
import com.valvavan.restaurants.R
import com.valvavan.restaurants.presentation.screens.orders.detail.model.MassiveShutdown
import com.valvavan.restaurants.presentation.screens.orders.detail.model.SoldOutItem
import com.valvavan.restaurants.presentation.screens.store_menu.model.ProductAvailability
import com.valvavan.restaurants.presentation.screens.store_menu.model.ProductCategory
import com.valvavan.restaurants.presentation.screens.store_menu.model.ProductTopping
import com.valvavan.restaurants.presentation.screens.store_menu.model.Topping
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject

class StoreMenuToppingsPresenter(
    private val storeMenuController: StoreMenuController,
    private val soldOutStoreMenuManager: StoreMenuCategoryStream,
    private val storeMenuManager: StoreMenuManager,
    private val androidProvider: ResourceProvider,
    private val rxBus: RxBus
) : AttachableViewModel {
    private val disposables = CompositeDisposable()
    /**
     * Zero means no category has been set; loadToppings does nothing while it stays zero.
     */
    private var categoryId: Long = 0
    /**
     * Holds the latest toppings so that applyToppingAvailability can read it back and emit an
     * edited copy, and so that late subscribers to toppingsStream get the current list at once.
     */
    private val productToppingsSubject = BehaviorSubject.create<List<ProductTopping>>()
    /**
     * Publish subjects keep nothing, so events emitted before the view subscribes are lost.
     */
    private val showShutDownDialogSubject = PublishSubject.create<Pair<Topping, View>>()
    private val showMassiveShutdownSubject = PublishSubject.create<MassiveShutdown>()
    private val showErrorSubject = PublishSubject.create<String>()
    private val closeSubject = PublishSubject.create<Unit>()


    val image = ObservableField<String>("")
    val name = ObservableField<String>("")
    val description = ObservableField<String>("")
    val loading = ObservableBoolean()
    val hasToppings = ObservableBoolean()

    val shutdownDialogStream: Observable<Pair<Topping, View>>
        get() = showShutDownDialogSubject.hide()

    /**
     * Given to every topping row; reactivates that topping through the controller.
     */
    private val toppingAvailabilityListener: (Topping, View) -> Unit = { topping, view ->
        toggleToppingAvailability(topping to view)
    }

    /**
     * Given to every topping row; only forwards the topping and its view to shutdownDialogStream
     * subscribers.
     */
    private val shutdownListener: (Topping, View) -> Unit = { topping, view ->
        showShutDownDialogSubject.onNext(topping to view)
    }


    /**
     * Each emission rebuilds every row, so one changed topping produces a new list of view models.
     */
    val toppingsStream: Observable<List<AttachableViewModel>> = productToppingsSubject.map {
        buildViewModels(it)
    }

    fun getTitle() = name

    fun getImageUrl() = image

    /**
     * Returns the description field, not a price.
     */
    fun getPrice() = description

    fun getItemsVisible() = hasToppings

    fun getToppings() = toppingsStream

    fun setProductCategory(productCategory: ProductCategory) {
        image.set(productCategory.image)
        name.set(productCategory.name)
        description.set(productCategory.description)
        categoryId = productCategory.id
    }

    private fun loadToppings() {
        if (categoryId != 0L) {
            disposables.add(storeMenuController.getProductToppings(categoryId)
                .doOnSubscribe {
                    loading.set(true)
                }
                .doFinally {
                    loading.set(false)
                }
                .subscribe({
                    productToppingsSubject.onNext(it)
                    // Null and empty lists both hide the items.
                    hasToppings.set(!it.isNullOrEmpty())
                }, {
                    emitError(it)
                }))
        }
    }

    private fun loadStoreMenu() {
        // Fetches the menu only when none is selected; the success result is ignored and failures
        // are only logged.
        if (!storeMenuManager.hasStoreMenuSelected()) {
            disposables.add(storeMenuController
                .getStoreMenu()
                .subscribe(
                    {

                    },
                    {
                        ErrorMessages.logError(it)
                    }))
        }
    }

    private fun emitError(throwable: Throwable) {
        showErrorSubject.onNext(ErrorMessages.getErrorMessage(throwable))
    }

    private fun applyToppingAvailability(
        topping: Topping,
        available: Boolean
    ) {
        // Matches by id across every group, so a topping listed in two groups changes in both. If
        // no list has loaded yet, value is null and nothing is emitted.
        val list = productToppingsSubject.value?.map { productTopping ->
            productTopping.copy(toppings = productTopping.toppings?.map {
                if(it.id == topping.id){
                    it.copy(activated = available)
                }else{
                    it
                }
            })
        }
        if(list!=null) {
            productToppingsSubject.onNext(list)
        }
    }

    private fun notifySoldOutItems(
        toppings: List<SoldOutItem>,
        productAvailability: ProductAvailability,
        outOfStockDate: String
    ) {
        // Read when the call is made, before the asynchronous lookup starts.
        val storeId = storeMenuManager.selectedStoreId
        // Names are lowercased before the cache lookup, which runs on the io scheduler; the result
        // comes back on the main thread.
        disposables.add(Single.fromCallable { toppings.map { it.name.toLowerCase() } }
            .map { storeMenuManager.getMatchingProductToppings(it) }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { similarToppings ->
                    if (!similarToppings.isNullOrEmpty()) {
                        showMassiveShutdownSubject.onNext(
                            MassiveShutdown(
                                toppings,
                                similarToppings,
                                storeId,
                                productAvailability,
                                outOfStockDate
                            )
                        )
                    }
                },
                { ErrorMessages.logError(it) }
            ))
    }

    fun setToppingAvailability(
        topping: Topping,
        toppingAvailability: Boolean,
        productAvailability: ProductAvailability,
        outOfStockDate: String
    ) {
        // The local list changes first; a sold-out notice follows only when the topping is being
        // turned off.
        applyToppingAvailability(topping, toppingAvailability)
        if(!toppingAvailability) {
            notifySoldOutItems(
                listOf(SoldOutItem(topping.description ?: "", topping.id ?: 0L, 0L, categoryId)),
                productAvailability,
                outOfStockDate
            )
        }
    }

    private fun toggleToppingAvailability(
        topping: Pair<Topping, View>
    ) {
        // This path only ever activates, so setToppingAvailability below never calls
        // notifySoldOutItems, and productAvailability is passed along without effect.
        val available = true
        val productAvailability = ProductAvailability.DEACTIVATE_TODAY

        disposables.add(storeMenuController.activateTopping(
            topping.first.id ?: 0
        ).subscribe(
            {
                // Runs only after the server accepts: the cache is updated, the sold-out stream is
                // refreshed, and then the rows are redrawn.
                storeMenuManager.setToppingActive(topping.first.id ?: 0, available)
                soldOutStoreMenuManager.refresh()
                setToppingAvailability(topping.first, available,productAvailability, "")

            },
            {
                emitError(it)
            }
        ))
    }

    val errorStream: Observable<String>
        get() = showErrorSubject.hide()

    val massiveShutdownStream
        get() = showMassiveShutdownSubject.hide()

    override fun attach() {
        // Toppings load first, then the store menu when none is selected.
        loadToppings()
        loadStoreMenu()
    }

    override fun dispose() {
        // A disposed CompositeDisposable disposes anything added to it later, so a presenter that
        // has been disposed cannot load again through attach.
        disposables.dispose()
    }

    fun emitClose() {
        closeSubject.onNext(Unit)
    }

    val closeStream: Observable<Unit>
        get() = closeSubject.hide()

    private fun buildViewModels(toppings: List<ProductTopping>): List<AttachableViewModel> {
        return mutableListOf<AttachableViewModel>().apply {
            // A header row comes first, then each group sorted by index, each with its toppings
            // sorted by index. For example, groups with index 2 and 1 appear as group 1, its
            // toppings, then group 2, its toppings.
            add(NormalizedTextViewModel(androidProvider.getString(R.string.store_menu_toppings)))
            toppings.sortedBy { it.index }.forEach {
                add(TextViewModel(it.description))
                it.toppings?.sortedBy { it.index }?.forEach {
                    add(ToppingViewModel2(it, toppingAvailabilityListener, shutdownListener, rxBus))
                }
            }
        }
    }
}
