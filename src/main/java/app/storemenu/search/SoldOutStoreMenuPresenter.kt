/*
 * Turns a stream of sold-out products and toppings into list items for a view, and reactivates
 * those items on request. On attach, each emission of the category stream is wrapped in an
 * OffIxveRex and pushed into a BehaviorSubject, which getViewModels maps into a new item list.
 * Reactivation results reach the presenter through handleItemToggle or through the callback
 * objects given to each item view model. Either way the cache is updated and the category stream
 * is restarted or refreshed, and errors and successes go out through subjects the view subscribes
 * to.
 */
package app.storemenu.search

import android.view.View
import androidx.databinding.ObservableBoolean
import app.controllers.StoreMenuController
import app.data.model.AttachableViewModel
import app.data.model.DataListItem
import app.extensions.ErrorMessages
import app.orders.StoreMenuCache
import app.resources.ResourceProvider
import ixverex.OffIxveRex
import app.storemenu.availability.StoreMenuCategoryStream
import com.valvavan.restaurants.R
import com.valvavan.restaurants.presentation.screens.store_menu.model.ProductCategory
import com.valvavan.restaurants.presentation.screens.store_menu.model.Topping
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject

class SoldOutStoreMenuPresenter(
    private val storeMenuController: StoreMenuController,
    private val soldOutStoreMenuManager: StoreMenuCategoryStream,
    private val storeMenuManager: StoreMenuCache,
    private val androidProvider: ResourceProvider
) : AttachableViewModel {

    /**
     * Holds the attach subscription and every toggle request. clear() in dispose cancels them but
     * leaves the container usable, so attach can run again.
     */
    private val disposables = CompositeDisposable()

    /**
     * Looks to subjects
     */
    private val soldOutItemsSubject = BehaviorSubject.create<OffIxveRex>()
    /**
     * These are publish subjects, unlike the behavior subject above. An event reaches only
     * observers subscribed when it is emitted, and nothing is replayed to late subscribers.
     */
    private val showPopupMenuSubject = PublishSubject.create<Pair<Any, View>>()
    private val showErrorSubject = PublishSubject.create<String>()
    private val showSuccessSubject = PublishSubject.create<Any>()

    private val productClickAction = { product: Any, view: View ->
        handleItemToggle(product)
    }
    private val productPopupAction = { product: Any, view: View ->
        showPopupMenuSubject.onNext(product to view)
    }

    /**
     * Set to true when a toggle request is subscribed and back to false in doFinally, so it resets
     * on success, error or disposal.
     */
    private val loadingObservable = ObservableBoolean()

    /**
     * Looks to observables
     */
    private val viewModels = soldOutItemsSubject
        .map { buildViewModels(it) }

    /**
     * Runs once per sold-out snapshot and rebuilds the whole list, so no item state carries over
     * between emissions.
     */
    private fun buildViewModels(soldOutItem: OffIxveRex): MutableList<DataListItem> {
        val items = mutableListOf<DataListItem>()
        // Counts products across all groups, with null lists counted as zero. For example, groups
        // holding 3 products and null give 3.
        val offProductsSize = soldOutItem.offProducts?.sumBy { it.soldOutProducts?.size ?: 0 } ?: 0
        val soldOutToppingsSize = soldOutItem.soldOutToppings?.size ?: 0
        // The section header is added only when at least one product exists, so an empty section
        // shows no title.
        if(offProductsSize > 0) {
            androidProvider.getString(R.string.store_menu_products_turned_off).let {
                items.add(NormalizedTextViewModel(it))
            }
            // Flattens the groups and keeps the first product per id, so a product listed in two
            // groups appears once. Products with a null id share one key, so only the first of
            // them survives, and its id becomes 0L below.
            soldOutItem.offProducts?.flatMap {
                it.soldOutProducts?: emptyList()
            }?.distinctBy { it.id }
                ?.map { product ->

                    val productCategory = ProductCategory(
                        id = product.id ?: 0L,
                        name = product.name,
                        description = product.description,
                        image = product.image,
                        outOfStockActivationDate = product.outOfStockActivationDate,
                        outOfStockCreationDate = product.outOfStockCreationDate
                    )

                    // The map result is discarded and the call runs only for this add. Each item
                    // gets callback objects bound to this presenter.
                    items.add(ProductViewModel(
                        productCategory,
                        ProductActivationFunction(this@SoldOutStoreMenuPresenter),
                        ProductErrorFunction(this@SoldOutStoreMenuPresenter),
                        storeMenuController,
                        androidProvider
                    ))
                }
        }
        // Unlike products, toppings are not deduplicated by id.
        if(soldOutToppingsSize > 0) {
            androidProvider.getString(R.string.store_menu_toppings_turned_off).let {
                items.add(NormalizedTextViewModel(it))
            }
            soldOutItem.soldOutToppings?.forEach {

                val topping = Topping(
                    id = it.id,
                    description = it.description,
                    outOfStockActivationDate = it.outOfStockActivationDate,
                    outOfStockCreationDate = it.outOfStockCreationDate
                )

                items.add(ToppingViewModel(
                    topping,
                    ToppingActivationFunction(this@SoldOutStoreMenuPresenter),
                    ToppingErrorFunction(this@SoldOutStoreMenuPresenter),
                    storeMenuController,
                    androidProvider
                ))
            }
        }
        // The list holds the product header and products, then the topping header and toppings. It
        // is empty when both counts are zero.
        return items

    }

    /**
     * The barcode flag is passed to the cache as is, and the stream is restarted with start(),
     * while the topping path uses refresh(). A success event is emitted only for barcode
     * activations.
     */
    private fun handleProductActivated(item: ProductCategory, isWithBarcode: Boolean) {
        storeMenuManager.setProductActive(item.id, isWithBarcode)
        soldOutStoreMenuManager.start()
        if(isWithBarcode) showSuccessSubject.onNext(item)
    }

    private fun handleToppingActivated(item: Topping, isWithBarcode: Boolean) {
        // The barcode flag is stored as the active state, so a non-barcode activation records the
        // topping as not active.
        storeMenuManager.setToppingActive(
            toppingId = item.id ?: 0L,
            activated = isWithBarcode
        )
        soldOutStoreMenuManager.refresh()
        if(isWithBarcode) showSuccessSubject.onNext(item)
    }

    /**
     * Converts the throwable to display text and hands it to the view through the error subject.
     */
    private fun onError(throwable: Throwable) {
        val message = ErrorMessages.getErrorMessage(throwable)
        showErrorSubject.onNext(message)
    }

    /**
     * Looks to View
     */
    fun getViewModels(): Observable<MutableList<DataListItem>> { return this.viewModels }
    fun getLoadingObservable(): ObservableBoolean { return this.loadingObservable }

    /**
     * Bypasses the category stream. The next emission from attach replaces this snapshot.
     */
    fun updateSoldOutItems(soldOutItem: OffIxveRex) { soldOutItemsSubject.onNext(soldOutItem) }

    /**
     * hide() keeps callers from casting the result back to a subject and emitting into it.
     */
    fun getShowErrorSubject(): Observable<String> { return this.showErrorSubject.hide() }

    fun getShowPopupMenuSubject(): Observable<Pair<Any, View>> { return this.showPopupMenuSubject.hide() }
    fun getShowSuccessSubject(): Observable<Any> { return this.showSuccessSubject.hide() }

    /**
     * Only ProductCategory and Topping are handled, and any other type is ignored. The cache is
     * marked active only after the controller call succeeds, and a failure goes to onError.
     */
    private fun handleItemToggle(item: Any) {
        if(item is ProductCategory) {
            // The product is activated with 0L as the second argument.
            disposables.add(storeMenuController.activateProduct(item.id, 0L)
                .doOnSubscribe { loadingObservable.set(true) }
                .doFinally { loadingObservable.set(false) }
                .subscribe({
                    storeMenuManager.setProductActive(item.id, true)
                    soldOutStoreMenuManager.start()
                }) { onError(it) })
        } else if (item is Topping) {
            disposables.add(storeMenuController.activateTopping(item.id ?: 0L)
                .doOnSubscribe { loadingObservable.set(true) }
                .doFinally { loadingObservable.set(false) }
                .subscribe({
                    storeMenuManager.setToppingActive(
                        toppingId = item.id ?: 0L,
                        activated = true
                    )
                    soldOutStoreMenuManager.refresh()
                }) { onError(it) })
        }
    }

    override fun attach() {
        // A null product list becomes an empty list, while toppings are passed through unchanged.
        // buildViewModels copes with null in both.
        disposables.add(soldOutStoreMenuManager.categories
            .subscribe {
                soldOutItemsSubject.onNext(
                    OffIxveRex(it.soldOutProducts.orEmpty(), it.soldOutToppings)
                )
            })
    }

    override fun dispose() {
        disposables.clear()
    }

    /**
     * The callbacks are explicit Function1 and Function2 classes, so item view models can call
     * them like Kotlin lambdas while they forward to private presenter methods.
     */
    private class ProductErrorFunction(
        private val presenter: SoldOutStoreMenuPresenter
    ) : Function1<Throwable, Unit> {
        override fun invoke(p1: Throwable) {
            presenter.onError(p1)
        }
    }

    private class ProductActivationFunction(
        private val presenter: SoldOutStoreMenuPresenter
    ) : Function2<ProductCategory, Boolean, Unit> {
        override fun invoke(p1: ProductCategory, p2: Boolean) {
            presenter.handleProductActivated(p1, p2)
        }
    }

    private class ToppingErrorFunction(
        private val presenter: SoldOutStoreMenuPresenter
    ) : Function1<Throwable, Unit> {
        override fun invoke(p1: Throwable) {
            presenter.onError(p1)
        }
    }

    private class ToppingActivationFunction(
        private val presenter: SoldOutStoreMenuPresenter
    ) : Function2<Topping, Boolean, Unit> {
        override fun invoke(p1: Topping, p2: Boolean) {
            presenter.handleToppingActivated(p1, p2)
        }
    }
}
