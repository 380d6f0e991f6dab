/*
 * Function object for a no-argument callback that does nothing when invoked.
 */
package app.orders.detail

internal object NoOpAction : () -> Unit {

    override fun invoke() {
        // Do nothing
    }
}
