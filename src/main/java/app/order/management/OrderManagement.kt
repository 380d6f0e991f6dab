/*
 * Keeps one order's products with their toppings and walks both levels, either clearing every
 * option or reporting whether any product or topping still has options.
 */
package app.order.management

data class OrderManagement(
    val orderId: Long,
    val total: Double,
    var items: List<OrderManagementProduct>,
    val storeId: Long,
    val isMarketplace: Boolean,
    val clientName: String,
    val userAppChatEnabled: Boolean
) {

    fun uncheckAll() {
        items.forEach {
            it.clearOptions()
            it.toppings.forEach {
                it.clearOptions()
            }
        }
    }

    /**
     * Product options are checked before any topping's, and an empty item list yields false.
     */
    fun hasCheckedItems(): Boolean {
        if (items.any { it.hasOptions() }) {
            return true
        }
        for (item in items) {
            if (item.toppings.any { it.hasOptions() }) {
                return true
            }
        }

        return false
    }
}
