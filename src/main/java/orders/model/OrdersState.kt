/*
 * Groups orders into new-or-canceled, cooking, and finished buckets keyed by a string.
 */
package orders.model

class OrdersState(
    val newAndCanceledOrders: List<Order2> = emptyList(),
    val cookingOrders: List<Order2> = emptyList(),
    val finishedOrders: Map<String, List<Order2>> = mapOf()
)
