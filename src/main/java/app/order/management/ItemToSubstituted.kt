/*
 * Item picked for substitution, keeping its product and optional topping IDs.
 */
package app.order.management

data class ItemToSubstituted(
    val name: String,
    val productId: Long,
    var isProduct: Boolean,
    val substitutable: OptionList,
    val toppingId: Long? = null
)
