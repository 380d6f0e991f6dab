/*
 * Runs the action only when the flag fixed at construction is false; when the flag is true, every
 * invoke does nothing.
 */
package app.cart

import kotlin.jvm.internal.Lambda

import mi.a0_2

import yi.a_2

internal class RunUnlessFlagAction(
    private val flag: Boolean,
    private val action: kg.a_2
) : Lambda<a0_2>(0), a_2<a0_2> {

    override fun invoke(): a0_2 {
        if (!flag) {
            action.run()
        }
        return a0_2.a
    }
}
