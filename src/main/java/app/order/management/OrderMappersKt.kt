/*
 * Turns a product's toppings into DeletedTopping records, filters them by product, and bundles
 * topping ids per order-product line into RemoveToppingList entries.
 */
package app.order.management

import com.valvavan.restaurants.presentation.screens.orders.detail.model.Product
import com.valvavan.restaurants.presentation.screens.orders.detail.model.RemoveToppingList
import com.valvavan.restaurants.presentation.screens.orders.detail.model.Topping

fun List<DeletedTopping>.filterByProductId(product: Product) = filter { it.productId == product.id }

/**
 * A missing orderProductId becomes 0 in toOrderProductTopping, so all such toppings fall into one
 * group keyed 0.
 */
fun List<DeletedTopping>.groupToRemoveToppingLists() =
    groupBy { it.orderProductId }
        .map { RemoveToppingList(it.key, it.value.map { it.toppingId.toLong() }) }

fun Topping.toOrderProductTopping(product: Product) =
    DeletedTopping(
        productId = product.id ?: 0,
        orderProductId = product.orderProductId ?: 0,
        toppingId = id ?: 0,
        toppingName = description.orEmpty()
    )
