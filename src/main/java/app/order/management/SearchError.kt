package app.order.management

/**
 * State of a failed search, with the error's message when it had one.
 */
class SearchError(val message: String?) : SearchState()
