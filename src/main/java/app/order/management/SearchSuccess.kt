/*
 * The successful SearchState, carrying the SearchResponse it was built with.
 */
package app.order.management

class SearchSuccess(val response: SearchResponse) : SearchState()
