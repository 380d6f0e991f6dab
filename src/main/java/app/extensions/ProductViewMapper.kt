/*
 * Builds the rows an order detail list shows from products, whims and toppings.
 * addProductViewModels walks the products in order, skips ones removed by a timeout rejection,
 * adds a category header whenever the category changes and follows each product with its price
 * label. addWhimViewModels pairs each whim with its price in the same way. nestToppings rebuilds
 * the topping tree from parent ids, and extractToppingLists applies it to each product.
 */
package app.extensions

import android.view.View
import app.controllers.OrderManager
import app.data.model.AttachableViewModel
import app.order.management.DeletedTopping
import app.order.management.ProductToDelete
import app.order.management.filterByProductId
import app.orders.detail.ProductDetailViewModel
import app.orders.detail.ProductLabelItem
import app.orders.detail.TextItemViewModel
import app.orders.detail.WhimItemViewModel
import app.resources.ResourceProvider
import app.screen.events.RxBus
import com.valvavan.restaurants.preferences.PrefsManager
import com.valvavan.restaurants.presentation.screens.orders.detail.model.Product
import com.valvavan.restaurants.presentation.screens.orders.detail.model.Topping
import com.valvavan.restaurants.presentation.screens.orders.detail.model.Whim
import orders.model.Order2
import orders.model.OrderSummary
import app.order.management.DeletedItemsMerger

/**
 * Null units count as zero, and an empty list sums to 0.
 */
fun List<Product>.totalUnits(): Int = sumBy { it.units ?: 0 }

/**
 * True only if some global offer has a non-empty conditions list with a condition whose tag is
 * non-empty; a null tag throws at the non-null assertion.
 */
fun Product.hasConditionTags(): Boolean = !globalOffers.isNullOrEmpty() && globalOffers
    ?.any { offer ->
        !offer.conditions.isNullOrEmpty() && offer
            .conditions
            .any { condition -> condition.tag!!.isNotEmpty() }
    } == true

/**
 * Maps every product to its toppings nested by parent, or to null when it has no toppings
 */
fun List<Product>.extractToppingLists() = map { it.toppings?.nestToppings() }

fun List<Product>.addProductViewModels(
        viewModels: MutableList<AttachableViewModel>,
        androidProvider: ResourceProvider,
        onCommentEdited: ((productId: String, comment: String) -> Unit)? = null,
        commentsEnabled: Boolean = false,
        onProductClick: ((Product, View) -> Unit)? = null,
        soldOutProductsSelected: List<Long>,
        orderController: OrderManager,
        productId: Long,
        order: Order2? = null,
        orderDetail: OrderSummary? = null,
        onProductSelected: ((ProductToDelete) -> Unit)? = null,
        onToppingSelected: ((DeletedTopping) -> Unit)? = null,
        timeOutDeletedProducts: MutableList<ProductToDelete>,
        orderType: String,
        timeOutDeletedToppings: MutableList<DeletedTopping>,
        rxBus: RxBus,
        prefsManager: PrefsManager
) {
    // Holds the previous product's category so a header is added only when it changes; a leading
    // product with no category gets no header, because null maps to this same empty start value.
    var lastProductCategory = ""
    forEach { product ->
        val state = orderDetail?.state

        // For orders whose state is a timeout rejection key, products listed in
        // timeOutDeletedProducts produce no rows at all and leave lastProductCategory unchanged.
        if (getTimeoutRejectionKeys().contains(state) && timeOutDeletedProducts
                        .map { productToDelete ->
                            productToDelete.productId
                        }
                        .contains(product.id)
        ) {
            return@forEach
        }

        (product.category ?: "").apply {
            // NEW_MENU orders get no headers; otherwise categories A, A, B give headers before the
            // first and third products only.
            if (lastProductCategory != this && orderType != "NEW_MENU") {
                viewModels.add(TextItemViewModel(this))
                lastProductCategory = this
            }
        }

        if (orderType == "COMMON_ORDER") {
        } else orderType == "NEW_MENU"

        // Each detail view model gets only this product's deleted toppings, while
        // DeletedItemsMerger.only gets the deleted-product count and the size of the whole list,
        // not the number of rows shown.
        viewModels.add(
                ProductDetailViewModel(
                        product,
                        androidProvider,
                        onCommentEdited,
                        commentsEnabled,
                        onProductClick,
                        soldOutProductsSelected,
                        orderController,
                        productId,
                        order,
                        orderDetail,
                        timeOutDeletedToppings.filterByProductId(product),
                        onProductSelected,
                        onToppingSelected,
                        DeletedItemsMerger.only(orderDetail, timeOutDeletedProducts.size, size),
                        rxBus,
                        prefsManager
                )
        )

        // A missing total real price yields an empty label.
        viewModels.add(ProductLabelItem(product.totalRealPrice ?: ""))
    }
}

fun List<Whim>.addWhimViewModels(
        viewModels: MutableList<AttachableViewModel>,
        clickAction: ((Long) -> Unit)?,
        selected: Boolean
) {
    forEach { whim ->
        viewModels.add(
                WhimItemViewModel(
                        whim,
                        clickAction,
                        selected
                )
        )

        viewModels.add(ProductLabelItem(whim.price.toString()))
    }
}

/**
 * Adds every topping that has a [Topping.parentId] to the children of the topping whose
 * order_product_topping_id matches it, and returns only the toppings without a parent.
 *
 * It takes a List<Topping> like:
 *
 * [
 * {"order_product_topping_id": 1, "parent_id": null},
 * {"order_product_topping_id": 2, "parent_id": 1},
 * {"order_product_topping_id": 3, "parent_id": null}
 * ]
 *
 * After running .nestToppings() over it, we get:
 * [
 * {"order_product_topping_id": 1, "parent_id": null, "children": [{"order_product_topping_id": 2, "parent_id": 1}]},
 * {"order_product_topping_id": 3, "parent_id": null}
 * ]
 *
 * A child whose parent is missing from the list, or has no children list, is dropped.
 */
fun List<Topping>.nestToppings(): List<Topping> {
    // Indexed by order_product_topping_id; with duplicate ids the last topping wins and receives
    // the children.
    val toppingsMap = associateBy { it.order_product_topping_id }.toMutableMap()

    val resultList = mutableListOf<Topping>()

    forEach { topping ->
        if (topping.parentId == null) {
            resultList += topping
        } else {
            // Children go into the parent's existing children list, so nesting works to any depth
            // and in any input order: with 2 under 1 and 3 under 2, topping 3 lands in 2, which
            // lands in 1.
            toppingsMap[topping.parentId.toLong()]?.children?.add(topping)
        }
    }

    return resultList
}
