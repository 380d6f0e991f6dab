/*
 * Starts at node.b1() and steps to i0() when i0().V().H0() holds, else to i0().V(). It stops once
 * i0().V() is null and returns g0().z1().
 */
package app.layout2

import androidx.compose.ui.node.k_2

internal fun findTailCoordinator(node: k_2): k_2 {
    var wrapper = node.b1()
    while (true) {
        if (wrapper.i0()?.V() == null) {
            break
        } else if (wrapper.i0()!!.V()!!.H0()) {
            wrapper = wrapper.i0()!!
        } else {
            wrapper = wrapper.i0()!!.V()!!
        }
    }
    return wrapper.g0().z1()!!
}
