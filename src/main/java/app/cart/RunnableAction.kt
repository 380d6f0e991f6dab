/*
 * Adapts kg.a_2 to a zero-argument callback: each invoke calls run() exactly once.
 */
package app.cart

import kotlin.jvm.internal.Lambda

import mi.a0_2

import yi.a_2

internal class RunnableAction(
    private val action: kg.a_2
) : Lambda<a0_2>(0), a_2<a0_2> {

    override fun invoke(): a0_2 {
        action.run()
        return a0_2.a
    }
}
