/*
 * Each invoke writes false into the k1_2 state given at construction, even if it already holds
 * false.
 */
package app.cart

import kotlin.jvm.internal.Lambda

import mi.a0_2

import yi.a_2

import z.k1_2

internal class SetStateFalseAction(
    private val state: k1_2<Boolean>
) : Lambda<a0_2>(0), a_2<a0_2> {

    override fun invoke(): a0_2 {
        state.setValue(false)
        return a0_2.a
    }
}
