/*
 * Shows the modifier groups of one product and lets the user activate a topping from them. attach
 * sets the title and pushes the product's modifier-group items, looked up in the store menu cache,
 * into a subject that modifierViewModels maps into child view models. A child calls back through
 * onModifierSelected into loadProductModifiers, which calls activateTopping while toggling
 * loading. On success the selected store's override for that id is removed; on failure an error
 * message is emitted and ProductsExpanded is sent with false. product must be set before attach.
 */
package app.storemenu.availability

import android.view.View
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import app.controllers.StoreMenuController
import app.data.model.AttachableViewModel
import app.extensions.ErrorMessages
import app.orders.StoreMenuCache as StoreMenuManager
import app.resources.ResourceProvider
import app.screen.events.RxBus
import app.screen.events.ScreenEvent
import com.valvavan.restaurants.presentation.screens.store_menu.model.Topping
import com.valvavan.restaurants.presentation.screens.store_menu.model.menu_catalog.Items
import com.valvavan.restaurants.presentation.screens.store_menu.model.menu_catalog.MenuCatalogProductType
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject

class BaseViewModel(
    private val storeMenuManager: StoreMenuManager,
    private val androidProvider: ResourceProvider,
    private val rxBus: RxBus,
    private val storeMenuController: StoreMenuController
) : AttachableViewModel {

    /**
     * Must be assigned before attach or onRetry; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var product: Items

    private val disposables = CompositeDisposable()
    /**
     * Handed to every child item view model, so a selection there starts the topping activation
     * here without the child holding this view model.
     */
    private val onModifierSelected: (Long) -> Unit = ::loadProductModifiers
    private val productModifiersSubject = BehaviorSubject.create<List<Items>>()
    private val showPopupMenuSubject = PublishSubject.create<Pair<Topping, View>>()

    private val showErrorSubject = PublishSubject.create<String>()
    private val closeSubject = PublishSubject.create<Unit>()

    val title = ObservableField("")
    val loading = ObservableBoolean(true)
    /**
     * Each emitted list is rebuilt into fresh child view models for every subscriber. Nothing is
     * emitted until attach or onRetry pushes a list, because the BehaviorSubject has no default.
     */
    val modifierViewModels: Observable<List<AttachableViewModel>> = productModifiersSubject.map { buildViewModels(it) }

    override fun attach() {
        title.set(product.titleInfo?.title)
        filterModifierGroups()
    }

    override fun dispose() = disposables.clear()

    fun close() {
        closeSubject.onNext(Unit)
    }

    fun getCloseSubject(): Observable<Unit> = closeSubject.hide()

    fun onRetry() = filterModifierGroups()

    fun getShowError(): Observable<String> = showErrorSubject.hide()

    private fun buildViewModels(items: List<Items>): List<AttachableViewModel>  {
        val list = mutableListOf<AttachableViewModel>()
        items.forEach {
            list.add(
                MenuCatalogItemsViewModel(
                    it,
                    storeMenuManager,
                    rxBus,
                    androidProvider,
                    onModifierSelected
                )
            )
        }
        // Clears the spinner once a list has been turned into child view models, even when that
        // list is empty.
        loading.set(false)
        return list
    }

    private fun filterModifierGroups() {
        // Ids are turned into strings because catalog items are looked up by string key, and ids
        // absent from the catalog are dropped. A missing itemsInfo still emits an empty list, so
        // loading can clear. Example: for ids 4, 7 and 9, where 7 is not in the catalog and 9 is
        // not a modifier group, only item 4 remains.
        product.itemsInfo?.items
            ?.map { it.id.toString() }
            ?.mapNotNull { storeMenuManager.getMenuCatalog().items[it] }
            ?.filter { it.itemType == MenuCatalogProductType.MODIFIER_GROUP.name }
            .orEmpty()
            .also(productModifiersSubject::onNext)
    }

    private fun showError(error: Throwable) = showErrorSubject.onNext(
        ErrorMessages.getErrorMessage(error)
    )

    /** Private methods **/

    private fun loadProductModifiers(id: Long) {
        disposables.add(storeMenuController.activateTopping(id)
            .doOnSubscribe(::onLoadStart)
            .doFinally(::onLoadEnd)
            .subscribe({ onLoadSuccess(id) }, { onLoadError(id, it) })
        )
    }

    private fun onLoadStart(disposable: Disposable) {
        loading.set(true)
    }

    private fun onLoadEnd() {
        loading.set(false)
    }

    private fun onLoadSuccess(productId: Long) {
        val organizationId = storeMenuManager.getSelectedStoreId()
        storeMenuManager.removeOverride(productId.toInt(), organizationId)
    }

    private fun onLoadError(productId: Long, error: Throwable) {
        showError(error)
        rxBus.send(ScreenEvent.ProductsExpanded(arrayListOf(productId), false))
    }
}
