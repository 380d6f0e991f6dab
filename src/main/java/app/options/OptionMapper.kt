/*
 * Maps product options, in order, to a new list of detail view models, one per option.
 */
package app.options

import app.data.model.DataListItem
import app.order.management.ProductOption

object OptionMapper {
    fun mapOptions(options: List<ProductOption>) = options.toViewModels()
}

private fun List<ProductOption>.toViewModels(): List<DataListItem> =
    mapTo(mutableListOf()) { OptionDetailViewModel(it) }
