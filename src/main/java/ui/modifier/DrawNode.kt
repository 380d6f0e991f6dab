/*
 * Draw modifier node that can be asked to invalidate itself.
 */
package ui.modifier

import node.DrawModifierNode

interface DrawNode : DrawModifierNode {
    fun invalidate()
}
