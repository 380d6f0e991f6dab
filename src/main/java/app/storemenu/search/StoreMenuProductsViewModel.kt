/*
 * Loads the products of one category, shows them as list rows and turns row actions into events
 * the screen observes. attach fetches products for the current category id and pushes them through
 * productsSubject. productsStream maps each batch into new ProductCategoryViewModel rows wired to
 * the three inner callback classes. Switching a product on goes straight to the controller, while
 * switching it off only emits the product and its view on showPopupMenuSubject for the screen to
 * handle. loading tracks running requests, and errors become messages on showErrorSubject.
 */
package app.storemenu.search

import android.view.View
import androidx.databinding.ObservableBoolean
import app.controllers.StoreMenuController
import app.data.model.AttachableViewModel
import app.data.model.DataListItem
import app.extensions.getErrorMessage
import app.orders.StoreMenuCache as StoreMenuManager
import app.screen.events.RxBus
import app.screen.events.ScreenEvent
import app.storemenu.availability.StoreMenuCategoryStream
import com.valvavan.restaurants.presentation.screens.store_menu.model.Category
import com.valvavan.restaurants.presentation.screens.store_menu.model.ProductCategory
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.PublishSubject

class StoreMenuProductsViewModel(
        private val storeMenuController: StoreMenuController,
        private val soldOutStoreMenuManager: StoreMenuCategoryStream,
        private val storeMenuManager: StoreMenuManager,
        private val rxBus: RxBus
) : AttachableViewModel {

    private val disposables = CompositeDisposable()
    private val productsSubject = PublishSubject.create<List<ProductCategory>>()

    private val openProductDetailSubjectRelay = PublishSubject.create<ProductCategory>()
    private val showPopupMenuSubjectRelay = PublishSubject.create<Pair<ProductCategory, View>>()
    private val showErrorSubjectRelay = PublishSubject.create<String>()

    val loading = ObservableBoolean()

    private val onClickProductAction = OpenProductDetailAction()
    private val activateProductAction = ActivateProductAction()
    private val deactivateProductAction = ShowPopupMenuAction()

    var productsStream: Observable<List<DataListItem>> = Observable.fromArray()
        private set

    /**
     * The id is read when attach runs, so set this before attach; a later change has no effect
     * until products are loaded again.
     */
    var category: Category = Category()

    private var currentProducts = mutableListOf<ProductCategory>()

    init {
        // productsSubject is a PublishSubject, so a batch emitted before anyone subscribes to
        // productsStream is lost; subscribe before attach. Each batch builds fresh row objects.
        productsStream = productsSubject.map(::mapToProductItems)
    }

    override fun attach() {
        loadProducts()
    }

    override fun dispose() {
        // Disposing the container, rather than clearing it, also disposes anything added to it
        // afterwards.
        disposables.dispose()
    }

    private fun loadProducts() {
        disposables.add(storeMenuController.getProductCategories(category.id)
                .doOnSubscribe { loading.set(true) }
                .doFinally { loading.set(false) }
                .subscribe(
                        { products ->
                            currentProducts = products.toMutableList()
                            productsSubject.onNext(products)
                        },
                        { showError(it) }
                ))
    }

    val showErrorSubject: Observable<String>
        get() = showErrorSubjectRelay.hide()

    val openProductDetailSubject: Observable<ProductCategory>
        get() = openProductDetailSubjectRelay.hide()

    val showPopupMenuSubject: Observable<Pair<ProductCategory, View>>
        get() = showPopupMenuSubjectRelay.hide()

    private fun updateProductAvailability(productCategory: ProductCategory) {
        // The request runs with loading on. Whether it succeeds or fails, doFinally posts
        // ActiveChanged(false) on the bus. On success the cache marks the product active and the
        // sold-out stream is started; on failure only the error message is emitted.
        disposables.add(storeMenuController.activateProduct(productCategory.id, 0L)
                .doOnSubscribe { loading.set(true) }
                .doFinally {
                    loading.set(false)
                    rxBus.post(ScreenEvent.ActiveChanged(false))
                }
                .subscribe(
                        {
                            storeMenuManager.setProductActive(productCategory.id, true)
                            soldOutStoreMenuManager.start()
                        },
                        { showError(it) }
                ))
    }

    private fun showError(throwable: Throwable) {
        showErrorSubjectRelay.onNext(throwable.getErrorMessage())
    }

    private fun mapToProductItems(products: List<ProductCategory>): List<DataListItem> =
            products.map {
                ProductCategoryViewModel(
                        productCategory = it,
                        onClickProduct = onClickProductAction,
                        activateProduct = activateProductAction,
                        deactivateProduct = deactivateProductAction,
                        rxBus = rxBus
                )
            }


    private inner class OpenProductDetailAction : (ProductCategory) -> Unit {
        override fun invoke(product: ProductCategory) {
            openProductDetailSubjectRelay.onNext(product)
        }
    }
    /**
     * A row calls this when the user switches an unavailable product on; the view argument is not
     * used.
     */
    private inner class ActivateProductAction : (ProductCategory, View) -> Unit {
        override fun invoke(product: ProductCategory, view: View) {
            updateProductAvailability(product)
        }
    }

    private inner class ShowPopupMenuAction : (ProductCategory, View) -> Unit {
        override fun invoke(product: ProductCategory, view: View) {
            showPopupMenuSubjectRelay.onNext(product to view)
        }
    }

}
