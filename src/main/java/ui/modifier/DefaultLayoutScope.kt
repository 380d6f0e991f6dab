/*
 * Fallback layout scope with an unspecified size, a density and font scale of 1, and left-to-right
 * direction.
 */
package ui.modifier

import geometry.Size
import unit.Density
import unit.LayoutDirection

internal object DefaultLayoutScope : LayoutScope {
    /**
     * These getters have no backing fields. They read the private constants only when called,
     * after the object has been initialized.
     */
    override val size: Size
        get() = DEFAULT_SIZE

    override val density: Density
        get() = DEFAULT_DENSITY

    override val layoutDirection: LayoutDirection
        get() = DEFAULT_LAYOUT_DIRECTION

    private val DEFAULT_SIZE = Size.Unspecified
    private val DEFAULT_DENSITY = Density(1f, 1f)
    private val DEFAULT_LAYOUT_DIRECTION = LayoutDirection.Ltr
}
