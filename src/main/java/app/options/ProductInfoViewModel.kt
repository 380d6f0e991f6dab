/*
 * Shows one topping as an info row. attach() copies its description and formatted total price into
 * the bindable fields and pushes its option list into a BehaviorSubject, which options maps into
 * list items through OptionMapper. When the topping has options, attach() also builds and attaches
 * an OptionListViewModel. A click hands the topping, as an OptionList, to the optional callback.
 * dispose() releases nothing.
 */
package app.options

import actions.ClickAction
import androidx.databinding.ObservableField
import app.data.model.DataListItem
import app.extensions.currencySymbol
import app.extensions.formatPrice
import app.order.management.OptionList
import app.order.management.OrderManagementTopping
import app.order.management.ProductOption
import app.resources.ResourceProvider
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject

class ProductInfoViewModel(
    override val data: OrderManagementTopping,
    private val androidProvider: ResourceProvider,
    private val onClick: ((option: OptionList) -> Unit)?,
) : DataListItem {

    /**
     * With no onClick callback a click does nothing.
     */
    val clickCommand = ClickAction { onClick?.invoke(data) }
    private val optionsSubject = BehaviorSubject.create<List<ProductOption>>()
    val name = ObservableField("")
    val priceText = ObservableField("")
    private val details = ObservableField("")
    private val description = ObservableField("")
    private val selectedChange = ObservableField<OptionListViewModel>()

    /**
     * options is derived from the last list pushed into optionsSubject. It stays empty until attach()
     * has run.
     */
    var options: Observable<List<DataListItem>> = optionsSubject.map { options -> OptionMapper.mapOptions(options) }
        private set

    override fun attach() {
        name.set(data.description)
        description.set(data.description)
        priceText.set(currencySymbol() + data.totalPrice?.let { formatPrice(it) })
        // Each attach() emits again, so subscribers to options get a freshly mapped list every
        // time.
        optionsSubject.onNext(data.options)
        if (data.hasOptions()) postEvent(data)
    }

    override fun dispose() {}

    private fun postEvent(option: OptionList) {
        selectedChange.set(OptionListViewModel(option).apply { attach() })
    }
}
