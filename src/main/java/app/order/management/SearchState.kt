/*
 * Sealed base for search outcomes, so a when over it can be exhaustive.
 */
package app.order.management

sealed class SearchState
