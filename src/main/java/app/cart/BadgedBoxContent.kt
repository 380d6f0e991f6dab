/*
 * Wraps a BadgeTextContent for the captured count inside a y.a_2.a call, together with a modifier
 * built from spacing.b and the dark_red color value. The a method delegates to Content and returns
 * a0_2.a.
 */
package app.cart

import androidx.compose.ui.d_2

import com.valvavan.restaurants.R

import j1.c_2

import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.b0_2

import mi.a0_2

import s.w_2

import y1.i_2

import yi.q_2

import z.m_2

/** Badge of the given size showing the count. */
internal class BadgedBoxContent(
    private val spacing: b0_2,
    private val count: Int
) : Lambda<a0_2>(3), q_2<s.g_2, m_2, Int, a0_2> {

    override fun a(
        p1: s.g_2,
        p2: m_2,
        p3: Int
    ): a0_2 {
        Content(p1, p2, p3)
        return a0_2.a
    }

    fun Content(
        p1: s.g_2,
        p2: m_2,
        p3: Int
    ) {
        val value = count
        val composer = p2
        val changed = p3
        var result = true
        // This is the inverse of the test in BadgeTextContent. Drawing happens unless (changed and
        // 81) xor 16 is 0 while composer.p() is true. For example, changed 0 gives 16, which is
        // nonzero, so it draws.
        if (changed and 81 xor 16 != 0 || !composer.p()) {
            // Each drawing pass builds a fresh BadgeTextContent holding the count. g0.c_2.b wraps
            // it under a fixed key, and the result is cast to the q_2 shape of BadgeTextContent.a.
            y.a_2.a(
                androidx.compose.foundation.layout.d_2.e(d_2.a_5, i_2.f(spacing.b)),
                c_2.a(R.color.dark_red, composer, 0),
                0L,
                g0.c_2.b(
                    composer,
                    -2115978761,
                    result,
                    BadgeTextContent(value)
                ) as q_2<w_2, m_2, Int, a0_2>,
                composer,
                0xC00,
                4
            )
        } else {
            composer.s()
        }
    }
}
