/*
 * Converts an Android KeyEvent into this package's forms: ACTION_DOWN becomes code 2, ACTION_UP
 * code 1 and any other action 0, the key code becomes a packed Long, and shift state is read as
 * is.
 */
package input.keys

import android.view.KeyEvent

object KeyEventUtils {
    fun getActionType(event: KeyEvent): Int {
        return when (event.action) {
            KeyEvent.ACTION_DOWN -> KeyAction.getActionDown()
            KeyEvent.ACTION_UP -> KeyAction.getActionUp()
            else -> KeyAction.getActionUnknown()
        }
    }

    fun toPackedKey(event: KeyEvent): Long {
        return KeyCodeCodec.packKeyCode(event.keyCode)
    }

    fun isShiftPressed(event: KeyEvent): Boolean {
        return event.isShiftPressed
    }
}
