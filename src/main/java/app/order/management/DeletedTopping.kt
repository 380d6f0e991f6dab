/*
 * A plain value record. id returns toppingId, so code that reads either name gets the same number.
 */
package app.order.management

/**
 * A topping the partner removed from an order line, keyed by the line's order product id.
 */
data class DeletedTopping(
    val productId: Long,
    val orderProductId: Long,
    val toppingId: Int,
    val toppingName: String
) {
    val id: Int
        get() = toppingId
}
