/*
 * Runs first and then second, in that order. If first throws, second is never reached.
 */
package app.cart

import kotlin.jvm.internal.Lambda

import mi.a0_2

import yi.a_2

internal class DualCallback(
    private val first: a_2<a0_2>,
    private val second: a_2<a0_2>
) : Lambda<a0_2>(0), a_2<a0_2> {

    override fun invoke(): a0_2 {
        first()
        second()
        return a0_2.a
    }
}
