package errors

/**
 * Wraps a failure of the order work, so the analytics log tells where it happened.
 */
class MarkCookingException(cause: Throwable) : Exception(cause)
