/*
 * Exposes ItemLayoutMappers.itemLayoutMapper() to Java as a static call named
 * createViewTypeResolver.
 */
package app.ui.binding2

import app.data.model.ViewTypeProvider

/**
 * The provider of the item layouts of a list, as the bindings ask for it.
 */
object ItemViewTypes {
    @JvmStatic
    fun createViewTypeResolver(): ViewTypeProvider = ItemLayoutMappers.itemLayoutMapper()
}
