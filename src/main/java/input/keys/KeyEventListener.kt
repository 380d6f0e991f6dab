/*
 * Contract for a Node that handles key events in onPreKey and onKey, each returning a Boolean.
 */
package input.keys

import android.view.KeyEvent
import node.Node

interface KeyEventListener : Node {
    fun onPreKey(event: KeyEvent): Boolean

    fun onKey(event: KeyEvent): Boolean
}
