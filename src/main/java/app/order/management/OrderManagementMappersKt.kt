/*
 * Converts order detail models into the order-management product and topping models, builds the
 * list rows that show their options or let them be picked, and turns replacement options and
 * out-of-stock summaries into option and request objects. Products are mapped first, and each
 * product hands its id down to its toppings, so toppings can be traced back to their product.
 * Selection is read from each item's isChecked flag, while the row builders look at hasOptions.
 */
package app.order.management

import android.view.View
import app.data.model.AttachableViewModel
import app.extensions.isMarketplace
import app.options.ProductInfoViewModel
import app.options.ProductItemViewModel
import app.options.ProductSubstitutionViewModel
import app.options.SimpleSubstitutionViewModel
import app.resources.ResourceProvider
import app.screen.events.RxBus
import com.valvavan.restaurants.presentation.screens.orders.detail.model.Order
import com.valvavan.restaurants.presentation.screens.orders.detail.model.ProcessStockOutRequestOM
import com.valvavan.restaurants.presentation.screens.orders.detail.model.Product
import com.valvavan.restaurants.presentation.screens.orders.detail.model.Topping
import orders.model.OrderSummary

/**
 * Uses the isChecked flag rather than options, so the result can differ from hasCheckedItems.
 */
fun OrderManagement.getCheckedProducts() = items.filter { it.isChecked.get() }

/**
 * Collects checked toppings from every product, whether or not the product itself is checked, in
 * product order and then topping order.
 */
fun OrderManagement.getCheckedToppings(): List<OrderManagementTopping> {
    val result = mutableListOf<OrderManagementTopping>()

    items.forEach { product ->
        product.toppings
            .filter { it.isChecked.get() }
            .let(result::addAll)
    }

    return result
}

fun Order.toOrderManagement(): OrderManagement {
    // A missing totals block or value becomes 0.0, and a missing or empty store list gives store
    // id 0.
    val total = orderTotals?.total?.value ?: 0.0
    val products = products.toOrderManagementProducts()
    val storeId = stores?.firstOrNull()?.id ?: 0

    return OrderManagement(
        orderId = id,
        total = total,
        items = products,
        storeId = storeId,
        isMarketplace = this.isMarketplace(),
        clientName = this.user?.fullName.orEmpty(),
        userAppChatEnabled = this.userAppChatEnabled ?: false
    )
}

fun Product.toOrderManagementProduct(): OrderManagementProduct {
    // The same fallback id is passed to every topping, so a product with no id yields toppings
    // tagged with product 0.
    val productId = id ?: 0L
    return OrderManagementProduct(
        productId = productId,
        pivot = pivot ?: 0L,
        orderProductId = orderProductId ?: 0L,
        quantity = units.toString(),
        name = name.orEmpty(),
        description = description.orEmpty(),
        price = totalRealPrice.orEmpty(),
        image = image.orEmpty(),
        toppings = toppings?.toOrderManagementToppings(productId).orEmpty()
    )
}

fun List<Product>.toOrderManagementProducts(): List<OrderManagementProduct> {
    return map { it.toOrderManagementProduct() }
}

fun Topping.toOrderManagementTopping(productId: Long): OrderManagementTopping {
    return OrderManagementTopping(
        id = id,
        unit = unit,
        description = description,
        totalPrice = price,
        toppingCategory = toppingCategory,
        categoryIndex = categoryIndex,
        index = index,
        productId = productId
    )
}

fun List<Topping>.toOrderManagementToppings(productId: Long): List<OrderManagementTopping> {
    return map { it.toOrderManagementTopping(productId) }
}

/**
 * A null summary or missing lists give empty id lists, and duplicate ids are kept in the order
 * received.
 */
fun toProcessStockOutRequest(outOfStockTicketResponse: OrderSummary?): ProcessStockOutRequestOM {
    val selectedProducts: MutableList<Long> = mutableListOf()
    val selectedToppings: MutableList<Long> = mutableListOf()

    outOfStockTicketResponse?.products?.forEach {
        selectedProducts.add(it.orderProductId)
    }

    outOfStockTicketResponse?.toppings?.forEach {
        // Toppings whose id is null are skipped rather than sent.
        it.toppingId?.toLong()?.let { toppingId -> selectedToppings.add(toppingId) }
    }

    return ProcessStockOutRequestOM(selectedProducts, selectedToppings, "ran_out_products")
}

/**
 * Appends to the given list in product order. A product with options adds two entries (the second
 * one with its undo), a product only marked sold out adds the first one, and each topping with
 * options adds two more. Products with no options still have their toppings walked.
 */
fun List<OrderManagementProduct>.addProductViewModels(
    viewModels: MutableList<AttachableViewModel>,
    androidProvider: ResourceProvider,
    undoAction: (OptionList) -> Unit,
    rxBus: RxBus
) {
    // Example: a product with options and one topping with options adds four rows. These are a
    // simple row and a substitution row for the product, then a simple row flagged simpleFlag and
    // an info row for the topping.
    this.forEach { product ->
        if (product.hasOptions() || product.isChecked.get()) {
            viewModels.add(
                SimpleSubstitutionViewModel(
                    data = product,
                    androidProvider = androidProvider,
                    rxBus = rxBus
                )
            )
            if (product.hasOptions()) viewModels.add(
                ProductSubstitutionViewModel(
                    data = product,
                    androidProvider = androidProvider,
                    callback = undoAction,
                    rxBus = rxBus
                )
            )
        }
        product.toppings.forEach { topping ->
            if (topping.hasOptions()) {
                // This row is built from the parent product, not the topping; only the following
                // info row carries the topping itself.
                viewModels.add(
                    SimpleSubstitutionViewModel(
                        data = product,
                        androidProvider = androidProvider,
                        rxBus = rxBus,
                        simpleFlag = true
                    )
                )
                viewModels.add(
                    ProductInfoViewModel(
                        data = topping,
                        androidProvider = androidProvider,
                        onClick = undoAction
                    )
                )

            }
        }
    }
}

/**
 * Adds exactly one item row per product, whatever its checked or options state, and the active,
 * selectable and editing flags are shared by every row.
 */
fun List<OrderManagementProduct>.addProductMenuViewModels(
    viewModels: MutableList<AttachableViewModel>,
    androidProvider: ResourceProvider,
    showPopupMenu: (OptionList, View) -> Unit,
    undoAction: (OptionList) -> Unit,
    isActive: Boolean,
    isSelectable: Boolean,
    rxBus: RxBus,
    isEditing: Boolean
) {
    this.forEach { product ->
        viewModels.add(
            ProductItemViewModel(
                data = product,
                androidProvider = androidProvider,
                onViewClick = showPopupMenu,
                onClickItem = undoAction,
                isActive = isActive,
                isSelectable = isSelectable,
                rxBus = rxBus,
                isEditing = isEditing
            )
        )
    }
}

/**
 * JvmName gives each of these four functions a distinct name on the JVM, so Java callers see
 * toOrderItemModelP and the other suffixed names.
 */
@JvmName("toOrderItemModelP")
fun ReplacementProductOption.toOrderItemModel(): ProductOption = ProductOption(
    id = this.addedProductId,
    name = this.addedProductName,
    price = this.addedProductPrice.toString(),
    units = this.addedProductUnits,
    description = this.addedProductDescription,
    image = this.addedProductImage,
    0
)

/**
 * The topping description fills both the name and the description of the option.
 */
@JvmName("toOrderItemModelT")
fun ReplacementToppingOption.toOrderItemModelFromP(): ProductOption = ProductOption(
    id = this.addedToppingId,
    name = this.addedToppingDescription,
    price = this.addedToppingPrice.toString(),
    units = this.addedToppingUnits,
    description = this.addedToppingDescription,
    image = this.addedToppingImage,
    0
)

/**
 * Maps element by element, keeping list order and size.
 */
@JvmName("toOrderItemModelsP")
fun List<ReplacementProductOption>.toOrderItemModels(): List<ProductOption> = this.map { it.toOrderItemModel() }

@JvmName("toOrderItemModelsT")
fun List<ReplacementToppingOption>.toOrderItemModelsFromP(): List<ProductOption> = this.map { it.toOrderItemModelFromP() }
