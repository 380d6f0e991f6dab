package app.order.management

/**
 * Toppings part of a search response; SearchResponse does not keep it.
 */
class SuggestedToppingsResponse
