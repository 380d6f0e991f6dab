/*
 * Backs one category row of the availability list with data-binding observables. attach fills the
 * selected flag from the DEFAULT menu, the title and the expand arrow, then listens on the RxBus
 * for QuantityAvailability events that can change the selected flag. Expanding pushes the category
 * into a PublishSubject, and the mapped stream returned by getItemViewModels yields one
 * ModifierItemViewModel per category item, looked up in the cached menu catalog. Ticking or
 * unticking the row sends a ProductSummary event with the new state. dispose clears the bus
 * subscription, and the same instance can be attached again afterwards.
 */
package app.storemenu.availability

import android.view.View
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import app.data.model.DataListItem
import app.orders.StoreMenuCache as StoreMenuManager
import app.screen.events.ScreenEvent
import app.screen.events.RxBus
import com.valvavan.restaurants.R
import com.valvavan.restaurants.presentation.screens.store_menu.model.menu_catalog.Categories
import io.reactivex.Observable
import java.util.ArrayList

/**
 * activateProduct is passed unchanged to every child ModifierItemViewModel that this row builds.
 */
class CategoryViewModel2(
    override val data: Categories,
    private val rxBus: RxBus,
    private val storeMenuManager: StoreMenuManager,
    private val activateProduct: Function1<Long, Unit>
) : DataListItem {

    private val selected = ObservableBoolean(false)
    private val title = ObservableField<String>()
    private val subtitle = ObservableField<String>()
    private val expanded = ObservableBoolean(false)
    /**
     * Holds the bus subscription made in attach; clear in dispose leaves the container usable for
     * a later attach.
     */
    private val subscriptions = io.reactivex.disposables.CompositeDisposable()
    /**
     * Emits the category each time the row expands; nothing is cached, so each expansion builds a
     * fresh list of child view models.
     */
    private val productsCategorySubject = io.reactivex.subjects.PublishSubject.create<Categories>()
    /**
     * Starts as an empty stream and is replaced in init by the mapped subject.
     */
    private var itemViewModels = Observable.fromArray<List<DataListItem>>()
    private var arrowIcon = ObservableField(R.drawable.ic_simple_arrow_down)
    private val hasItems = ObservableBoolean(false)

    init {
        itemViewModels =
                productsCategorySubject.map { it ->
                    val viewModel = this@CategoryViewModel2
                    buildItemsFor(
                        viewModel,
                        it
                    )
                }
    }

    private fun onSelectionEvent(
        viewModel: CategoryViewModel2,
        event: ScreenEvent.QuantityAvailability
    ) {
        // Matches the event's quantity field against the category id; events for other categories
        // leave selected unchanged.
        if (event.quantity == viewModel.data.id) {
            viewModel.selected.set(event.available)
        }
    }

    private fun buildItemsFor(
        viewModel: CategoryViewModel2,
        categories: Categories
    ): List<DataListItem> =
        viewModel.buildViewModels(categories)

    private fun buildViewModels(categories: Categories): List<DataListItem> {
        val viewModels = ArrayList<DataListItem>()

        if (categories.items.isNotEmpty()) {
            for (item in categories.items.iterator()) {
                viewModels.add(
                    ModifierItemViewModel(
                        storeMenuManager.menuCatalog.items.getValue(
                            (item.id ?: 0).toString()
                        ),
                        rxBus,
                        storeMenuManager,
                        true,
                        activateProduct,
                        true
                    )
                )
            }
        }

        return viewModels
    }

    // Active state of this category as listed in the "DEFAULT" menu
    private fun isActive(): Boolean {
        // getValue throws if the catalog has no "DEFAULT" menu, and first() throws if that menu
        // lacks this category's id; a null isCategoryActive counts as inactive.
        val categories = storeMenuManager.menuCatalog.menus.getValue("DEFAULT").categories
        return categories
            .filter { it.id == data.id }
            .first()
            .isCategoryActive ?: false
    }

    private fun updateState() {
        selected.set(isActive())
        title.set(data.title.orEmpty())
        // An empty category shows the gray arrow and keeps hasItems false, which turns
        // toggleExpanded into a no-op.
        if (data.items.isEmpty()) {
            arrowIcon.set(R.drawable.ic_simple_arrow_down_gray)
            hasItems.set(false)
        } else {
            hasItems.set(true)
        }
    }

    override fun attach() {
        updateState()
        val subscription = rxBus
            .busSubject
            .ofType(ScreenEvent.QuantityAvailability::class.java)
            .subscribe { it -> onSelectionEvent(this@CategoryViewModel2, it) }
        subscriptions.addAll(subscription)
    }

    override fun dispose() {
        subscriptions.clear()
    }

    fun getSelected(): ObservableBoolean {
        return selected
    }

    fun getTitle(): ObservableField<String> {
        return title
    }

    fun getSubtitle(): ObservableField<String> {
        return subtitle
    }

    fun getExpanded(): ObservableBoolean {
        return expanded
    }

    fun getArrowIcon(): ObservableField<Int> {
        return arrowIcon
    }

    fun getItemViewModels(): Observable<List<DataListItem>> {
        return itemViewModels
    }

    fun toggleExpanded() {
        if (hasItems.get()) {
            if (expanded.get()) {
                expanded.set(false)
                arrowIcon.set(R.drawable.ic_simple_arrow_down)
            } else {
                // Emits before flipping expanded so the child list is built for subscribers of
                // getItemViewModels; collapsing emits nothing.
                productsCategorySubject.onNext(data)
                arrowIcon.set(R.drawable.ic_simple_arrow_up)
                expanded.set(true)
            }
        }
    }

    fun onCheckedChange(view: View, status: Boolean) {
        // Only a change from the current selected state sends an event, so repeated callbacks with
        // the same status are ignored. Turning on sets selected before sending; turning off sends
        // first, then clears it. A null id is sent as 0.
        if (status && !selected.get()) {
            selected.set(true)
            rxBus.send(
                ScreenEvent.ProductSummary(
                    data.title.orEmpty(),
                    data.id ?: 0,
                    true
                )
            )
        } else if (!status && selected.get()) {
            rxBus.send(
                ScreenEvent.ProductSummary(
                    data.title.orEmpty(),
                    data.id ?: 0,
                    false
                )
            )
            selected.set(false)
        }
    }
}
