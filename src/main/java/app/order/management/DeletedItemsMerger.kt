package app.order.management

import app.extensions.getTimeoutRejectionKeys
import com.valvavan.restaurants.presentation.screens.orders.detail.model.Product
import orders.model.OrderSummary

/**
 * Turns an order line the partner acts on (a product or one of its toppings) into the item to
 * substitute.
 */
object DeletedItemsMerger {

    /**
     * A product or a topping of the order; null for any other entry.
     */
    fun toCandidate(item: OptionList): ItemToSubstituted? = when (item) {
        is OrderManagementProduct -> ItemToSubstituted(item.name, item.productId, true, item)
        is OrderManagementTopping ->
            ItemToSubstituted(item.description.orEmpty(), item.productId ?: 0L, false, item, item.id?.toLong())
        else -> null
    }

    /**
     * In a time-out rejection a product may still be deleted only while another one stays in the
     * order.
     */
    fun only(summary: OrderSummary?, deletedCount: Int, productCount: Int): Boolean =
        getTimeoutRejectionKeys().contains(summary?.state) && deletedCount < productCount - 1

    /**
     * A product the time-out ticket names is blocked: it can no longer be served.
     */
    fun shouldBlock(summary: OrderSummary?, product: Product): Boolean =
        summary?.products?.any { it.orderProductId == product.orderProductId } == true

    /**
     * The deleted products followed by the deleted toppings, as one list of deleted items.
     */
    fun merge(products: List<ProductToDelete>, toppings: List<DeletedTopping>): List<Any> = products + toppings
}
