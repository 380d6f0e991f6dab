/*
 * Reports the index of a selected item to a listener.
 */
package app.di3

interface Callback {
    fun onItemSelected(index: Int)
}
