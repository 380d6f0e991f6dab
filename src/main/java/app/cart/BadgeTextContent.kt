/*
 * Draws the captured count as text through r_2.b; the three-argument a method hands its arguments
 * to Content and then returns a0_2.a.
 */
package app.cart

import kotlin.jvm.internal.Lambda

import mi.a0_2

import r0.q1_2

import s.w_2

import y.r_2

import yi.q_2

import z.m_2

/** Badge content: the count as text. */
internal class BadgeTextContent(
    private val count: Int
) : Lambda<a0_2>(3), q_2<w_2, m_2, Int, a0_2> {

    override fun a(
        p1: w_2,
        p2: m_2,
        p3: Int
    ): a0_2 {
        Content(p1, p2, p3)
        return a0_2.a
    }

    fun Content(
        p1: w_2,
        p2: m_2,
        p3: Int
    ) {
        val value = count
        val composer = p2
        val changed = p3
        var flag = false as Boolean
        // Named infix calls bind tighter than ==, so this tests ((changed and 81) xor 16) == 0.
        // With changed 16 the mask gives 16 and the xor gives 0, so if composer.p() is also true
        // only composer.s() runs. With changed 17 the result is 1, so the text is drawn.
        if (changed and 81 xor 16 == 0 && composer.p()) {
            composer.s()
        } else {
            // count.toString() passes every digit, so 12 is shown as "12" with no cap.
            r_2.b(
                value.toString(),
                null,
                q1_2.b.f(),
                0L,
                null,
                null,
                null,
                0L,
                null,
                null,
                0L,
                0,
                flag,
                0,
                0,
                null,
                null,
                composer,
                0x180,
                0,
                0x1FFFA
            )
        }
    }
}
