/*
 * Invokes the stored callback and returns whatever it returns, rather than a fixed a0_2.a.
 */
package app.cart

import kotlin.jvm.internal.Lambda

import mi.a0_2

import yi.a_2

internal class DelegatingCallback(
    private val callback: a_2<a0_2>
) : Lambda<a0_2>(0), a_2<a0_2> {

    override fun invoke(): a0_2 {
        return callback.invoke()
    }
}
