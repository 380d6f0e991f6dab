package app.order.management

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
}
