/*
 * Builds an OrderSearchRequest from a SearchParameter and a term, leaving out name and
 * substitutable.
 */
package app.order.management

fun SearchParameter.toOrderSearchRequest(searchTerm: String): OrderSearchRequest {
            return OrderSearchRequest(orderId, searchTerm, isProduct, productId, toppingId)
        }
