/*
 * Converts a substitution item into a search parameter for a given order.
 */
package app.order.management

/**
 * Copies every item field unchanged and adds the orderId passed in.
 */
fun ItemToSubstituted.toSubstitution(orderId: Long): SearchParameter {
    return SearchParameter(
        orderId = orderId,
        name = this.name,
        isProduct = this.isProduct,
        productId = this.productId,
        substitutable = this.substitutable,
        toppingId = toppingId
    )
}
