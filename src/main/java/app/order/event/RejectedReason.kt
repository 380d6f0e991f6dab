/*
 * The single order reason whose value is the string "rejected".
 */
package app.order.event

object RejectedReason : OrderReason("rejected")
