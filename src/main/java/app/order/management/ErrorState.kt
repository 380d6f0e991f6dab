/*
 * Search state that carries an error message, kept private.
 */
package app.order.management

class ErrorState(
    private val message: String
) : SearchState()
