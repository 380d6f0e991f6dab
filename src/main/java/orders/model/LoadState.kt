/*
 * Four stateless load outcomes, each a singleton object compared by identity.
 */
package orders.model

sealed class LoadState {
    object Loading : LoadState()
    object Error : LoadState()
    object Empty : LoadState()
    object Success : LoadState()
}
