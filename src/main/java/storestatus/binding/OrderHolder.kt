/*
 * Contract for any type that exposes one Order2 value.
 */
package storestatus.binding

import orders.model.Order2

interface OrderHolder {
    val order: Order2
}
