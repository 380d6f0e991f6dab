/*
 * Returns ItemLayoutMappers.itemLayoutMapper() for section lists, callable from Java as a static
 * method.
 */
package app.ui.binding2

import app.data.model.ViewTypeProvider

/**
 * The provider of the item layouts of a section's list, as the bindings ask for it.
 */
object SectionViewTypes {
    @JvmStatic
    fun createViewTypeResolver(): ViewTypeProvider = ItemLayoutMappers.itemLayoutMapper()
}
