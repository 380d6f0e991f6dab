/*
 * Both functions return ItemLayoutMappers.itemLayoutMapper(), so order list bindings may call
 * either name. @JvmStatic makes both static calls from Java.
 */
package app.ui.binding2

import app.data.model.ViewTypeProvider

/**
 * The provider of the item layouts of the order lists, as the bindings ask for it.
 */
object OrderViewTypes {
    @JvmStatic
    fun createViewTypeResolver(): ViewTypeProvider = ItemLayoutMappers.itemLayoutMapper()

    @JvmStatic
    fun getViewTypeProvider(): ViewTypeProvider = ItemLayoutMappers.itemLayoutMapper()
}
