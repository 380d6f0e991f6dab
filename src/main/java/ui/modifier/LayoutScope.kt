/*
 * Size, density and layout direction available to scoped drawing.
 */
package ui.modifier

import geometry.Size
import unit.Density
import unit.LayoutDirection

interface LayoutScope {
    val size: Size
    val density: Density
    val layoutDirection: LayoutDirection
}
