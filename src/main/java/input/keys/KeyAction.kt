/*
 * Key actions are plain Int codes kept in a companion object, 0 unknown, 1 up and 2 down, read
 * through getters and compared by value in isSame.
 */
package input.keys

class KeyAction {
    companion object {
        private val ACTION_UNKNOWN = of(0)
        private val ACTION_UP = of(1)
        private val ACTION_DOWN = of(2)

        fun of(action: Int): Int {
            return action
        }

        fun getActionDown(): Int {
            return ACTION_DOWN
        }

        fun getActionUp(): Int {
            return ACTION_UP
        }

        fun getActionUnknown(): Int {
            return ACTION_UNKNOWN
        }

        fun isSame(action: Int, other: Int): Boolean {
            return action == other
        }
    }
}
