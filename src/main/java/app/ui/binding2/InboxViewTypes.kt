/*
 * Forwards to ItemLayoutMappers.itemLayoutMapper(), the same mapping the other list providers
 * return.
 */
package app.ui.binding2

import app.data.model.ViewTypeProvider

/**
 * The provider of the item layouts of the inbox list, as the bindings ask for it.
 */
object InboxViewTypes {
    @JvmStatic
    fun createViewTypeProvider(): ViewTypeProvider = ItemLayoutMappers.itemLayoutMapper()
}
