package orders.model

/**
 * finishedOrders groups orders under a string key.
 */
class OrdersState(
    val newAndCanceledOrders: List<Order> = emptyList(),
    val cookingOrders: List<Order> = emptyList(),
    val finishedOrders: Map<String, List<Order>> = mapOf()
)
