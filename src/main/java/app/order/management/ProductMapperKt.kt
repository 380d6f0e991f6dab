package app.order.management

/**
 * Missing fields become 0, empty string or false; price is kept as text.
 */
fun SuggestedProductResponse.toProduct(): ProductOption {
    return ProductOption(
        productId = this.productId?.toLong() ?: 0L,
        name = this.name ?: "",
        price = this.price?.toString() ?: "",
        quantity = this.quantity ?: 0,
        description = this.description ?: "",
        image = this.image ?: "",
        index = this.index ?: 0,
        hasToppings = this.hasToppings ?: false
    )
}
