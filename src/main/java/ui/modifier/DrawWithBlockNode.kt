/*
 * Modifier node that runs a replaceable draw lambda before the layout's content.
 */
package ui.modifier

import androidx.compose.ui.Modifier
import drawscope.ContentDrawScope
import drawscope.DrawScope
import node.DrawModifierNode

class DrawWithBlockNode(private var drawBlock: DrawScope.() -> Unit) :
    Modifier.Node(), DrawModifierNode {

    /**
     * The block draws first, so anything it paints ends up beneath the content.
     */
    override fun ContentDrawScope.draw() {
        drawBlock()
        drawContent()
    }

    /**
     * Only swaps the stored lambda and triggers nothing else.
     */
    fun updateDrawBlock(drawBlock: DrawScope.() -> Unit) {
        this.drawBlock = drawBlock
    }
}
