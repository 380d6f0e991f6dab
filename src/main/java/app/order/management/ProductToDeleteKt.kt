/*
 * Maps a Product to a ProductToDelete, substituting 0 for null ids and an empty name for a null
 * one.
 */
package app.order.management

import com.valvavan.restaurants.presentation.screens.orders.detail.model.Product

fun Product.toProductToDelete(): ProductToDelete {
    return ProductToDelete(
        productId = this.id ?: 0,
        orderProductId = this.orderProductId ?: 0,
        name = this.name.orEmpty()
    )
}
