package tracking

/**
 * An order's tracking data, kept as JSON by the database converters.
 */
class OrderTracking
