/*
 * Contract for a Node that receives key events through onShortcutKey and onKeyPressed, both
 * returning Boolean.
 */
package input.keys

import android.view.KeyEvent
import node.Node

interface KeyShortcutListener : Node {
    fun onShortcutKey(event: KeyEvent): Boolean

    fun onKeyPressed(event: KeyEvent): Boolean
}
