/*
 * Density that forwards its size, density, font scale and direction to a swappable layout scope.
 * The scope starts as DefaultLayoutScope until it is reassigned, so reads before then return the
 * defaults. The scope also stores the most recently created block holder.
 */
package ui.modifier

import drawscope.ContentDrawScope
import geometry.Size
import unit.Density
import unit.LayoutDirection

internal class MutableDensityScope : Density {
    var scope: LayoutScope = DefaultLayoutScope

    val size: Size
        get() = scope.size
    override val density: Float
        get() = scope.density.density

    override val fontScale: Float
        get() = scope.density.fontScale

    val layoutDirection: LayoutDirection
        get() = scope.layoutDirection

    var block: BlockHolder? = null

    /**
     * Each call replaces the previously stored holder, so only the latest one stays reachable
     * through block.
     */
    fun createBlock(block: ContentDrawScope.() -> Unit): BlockHolder {
        val holder = BlockHolder(block)
        this.block = holder
        return holder
    }
}
