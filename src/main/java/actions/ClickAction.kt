/*
 * A fun interface, so a Kotlin lambda can stand in for it.
 */
package actions

/**
 * An action the user starts from a view: bound to a click, run by the view's handler.
 */
fun interface ClickAction {
    fun run()
}
