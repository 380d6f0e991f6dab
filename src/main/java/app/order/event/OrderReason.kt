/*
 * Base type for order reasons, each carrying one fixed string in value.
 */
package app.order.event

sealed class OrderReason(val value: String)
