/*
 * List row for one topping. Constructor flags are fixed, and attach derives padding, unit, price
 * and button states from them and from the topping. attach also pushes any replacement options
 * into a BehaviorSubject, which optionsStream maps to child list items through OptionMapper. The
 * subject replays the latest list to subscribers that arrive later.
 */
package app.orders.detail

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import app.data.model.DataListItem
import app.extensions.currencySymbol
import app.extensions.formatPrice
import app.options.OptionMapper
import app.order.management.ProductOption
import app.order.management.toOrderItemModelsFromP
import com.valvavan.restaurants.presentation.screens.orders.detail.model.Topping
import io.reactivex.Observable

/**
 * List item for one topping; padding, price and button states are pushed into observables on
 * attach().
 */
class ToppingItemViewModel2(
        toppingItem: Topping,
        isSoldOut: Boolean,
        isSelected: Boolean,
        private val isReadOnly: Boolean,
        depth: Int,
        private val onClickAction: (() -> Unit)?
) : DataListItem {

    override val data: Topping = toppingItem

    /**
     * A null total price is formatted as 0.0.
     */
    private val totalRealPrice = toppingItem.totalRealPrice ?: 0.0

    private val optionsSubject: io.reactivex.subjects.BehaviorSubject<List<ProductOption>> = io.reactivex.subjects.BehaviorSubject.create()

    /**
     * The mapping runs again for each subscriber on each emission.
     */
    val optionsStream: Observable<List<DataListItem>> = optionsSubject.map(::toViewModels)
    val unitLabel = ObservableField("")
    val descriptionText = ObservableField("")
    val priceLabel = ObservableField("")
    val isDecreaseEnabled = ObservableBoolean()
    val isIncreaseEnabled = ObservableBoolean()
    val isSelectedVisible = ObservableBoolean()
    val isUnitVisible = ObservableBoolean()
    val isRemovable = ObservableBoolean()
    val startPadding = ObservableField<Int>()

    private val isSoldOut = isSoldOut
    private val isSelected = isSelected
    private var depth = depth


    /**
     * Does nothing when no callback was given.
     */
    fun onClick() {
        onClickAction?.invoke()
    }

    private fun toViewModels(options: List<ProductOption>): List<DataListItem> {
        return OptionMapper.mapOptions(options)
    }

    /**
     *  Scales the depth by 10.
     */
    private fun scaleDepth(depth: Int): Int {
        // For example, depth 2 gives a start padding of 20.
        return depth * 10
    }

    override fun attach() {

        startPadding.set(scaleDepth(depth))
        unitLabel.set("${data.unit}x")
        descriptionText.set(data.description)
        // A null unit counts as 0, so the unit is hidden.
        isUnitVisible.set((data.unit ?: 0) > 0)

        // Any nonzero total shows the currency symbol and the formatted price; exactly 0.0 shows
        // "-".
        val price = if (data.totalRealPrice != 0.0) {
            "${currencySymbol()}${formatPrice(totalRealPrice)}"
        } else {
            "-"
        }
        priceLabel.set(price)

        updateButtonStates()
        data.replacementToppingOptions?.let {
            // If conversion yields null, the elvis return leaves attach and nothing is emitted. A
            // null options list skips this step entirely.
            optionsSubject.onNext(it.toOrderItemModelsFromP() ?: return)
        }
    }

    private fun updateButtonStates() {
        // A read-only, selected row can be removed and increased but not decreased.
        if (isReadOnly && isSelected) {
            isRemovable.set(true)
            isDecreaseEnabled.set(false)
            isSelectedVisible.set(true)
            isIncreaseEnabled.set(true)
        } else {
            isRemovable.set(false)
            // For example, sold out but not selected enables decrease and shows the selected
            // marker.
            isDecreaseEnabled.set(isSoldOut || isSelected)
            isSelectedVisible.set(isSoldOut || isSelected)
            // The right side is true whenever isSelected is, since isSelectedVisible was just set
            // from isSoldOut || isSelected, so increase stays disabled on this path.
            isIncreaseEnabled.set(isSelected && !isSelectedVisible.get())
        }
    }

    override fun dispose() {

    }
}
