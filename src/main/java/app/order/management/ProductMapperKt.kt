package app.order.management

/**
 * Missing fields become 0 or an empty string; price is kept as text.
 */
fun SuggestedProductResponse.toProduct(): ProductOption {
    return ProductOption(
        id = this.productId?.toLong() ?: 0L,
        name = this.name ?: "",
        price = this.price?.toString() ?: "",
        units = this.quantity ?: 0,
        description = this.description ?: "",
        image = this.image ?: "",
        index = this.index ?: 0
    )
}
