/*
 * Holds a view's listeners in insertion order; duplicates are kept, and removal drops the first
 * match.
 */
package app.view.listeners

internal class ListenerHolder {

    private val listeners = ArrayList<ViewListener>()

    fun addListener(listener: ViewListener) {
        listeners.add(listener)
    }

    fun removeListener(listener: ViewListener) {
        listeners.remove(listener)
    }
}
