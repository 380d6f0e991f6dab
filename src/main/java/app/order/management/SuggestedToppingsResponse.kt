package app.order.management

/**
 * Toppings part of a search response; SearchResponse keeps it as toppings.
 */
class SuggestedToppingsResponse
