/*
 * Calls the stored callback once per invoke, drops its result and returns a0_2.a.
 */
package app.cart

import kotlin.jvm.internal.Lambda

import mi.a0_2

import yi.a_2

internal class InvokeCallback(
    private val callback: a_2<a0_2>
) : Lambda<a0_2>(0), a_2<a0_2> {

    override fun invoke(): a0_2 {
        callback.invoke()
        return a0_2.a
    }
}
