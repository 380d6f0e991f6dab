/*
 * Builds the same outer and inner container sequence as CargoTitleContent, where each node is
 * created or reused and then receives its policy, locals and key hash. The inner content is a
 * fixed order: spacer, icon, title, spacer, and then, optionally, the badge with its own trailing
 * spacer. Icon and title receive differently derived flag values taken from parentChanged.
 */
package app.cart

import androidx.compose.ui.d_2
import androidx.compose.ui.node.c_2

import com.valvavan.restaurants.R

import app.layout2.r_2

import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.b0_2

import l0.b_2

import mi.a0_2

import s.i_2
import s.u_2

import yi.p_2
import yi.q_2

import z.f_2
import z.j_2
import z.m2_2
import z.m_2
import z.n3_2

/** Column holding a centered row: icon, title and, when the count is positive, a badge. */
internal class ItemRowContent(
    private val spacing: b0_2,
    private val home: HomeComposables,
    private val iconRes: Int,
    private val iconSpacing: b0_2,
    private val parentChanged: Int,
    private val title: String,
    private val textSpacing: b0_2,
    private val badgeCount: Int
) : Lambda<a0_2>(2), p_2<m_2, Int, a0_2> {

    override fun invoke(
        p1: m_2,
        p2: Int
    ): a0_2 {
        val composer = p1
        val changed = p2
        // The mask (changed and 11) ignores bit 2, so changed 6 masks to 2 just like 2 does, and
        // with composer.p() true only composer.s() runs. Changed 3 masks to 3 and draws.
        if (changed and 11 != 2 || !composer.p()) {
            composer.e(-483455358)
            var spacerModifier = d_2.a_5
            val arrangement = s.a_2.a
            val alignminicen = b_2.a
            val rowPolicy = i_2.a(arrangement.d(), alignminicen.e(), composer, 0)
            composer.e(-1323940314)
            val keyHash = j_2.a(composer, 0)
            val localMap = composer.x()
            val spacer = c_2.a0
            val rowConstructor = spacer.a()
            val rowMaterialized = r_2.a(spacerModifier)
            // j_2.b() runs when composer.q() is not an f_2, and node creation continues
            // regardless.
            if (composer.q() !is f_2) {
                j_2.b()
            }

            composer.o()
            // Exactly one of L(rowConstructor) or z() runs, depending on composer.l().
            if (composer.l()) {
                composer.L(rowConstructor)
            } else {
                composer.z()
            }

            val rowComposer = n3_2.a(composer)
            n3_2.b(rowComposer, rowPolicy, spacer.c())
            n3_2.b(rowComposer, localMap, spacer.e())
            val setKeyHash = spacer.b()
            // The key hash is stored only when l() is true or when f() differs from it.
            if (rowComposer.l() || rowComposer.f() != keyHash) {
                rowComposer.B(keyHash)
                rowComposer.t(keyHash, setKeyHash)
            }
            rowMaterialized.a(m2_2.a(m2_2.b(composer)), composer, 0)
            composer.e(2058660585)
            s.z_2.a(androidx.compose.foundation.layout.d_2.d(spacerModifier, y1.i_2.f(3f)), composer, 6)
            val rowArrangement = alignminicen.c()
            val rowSpacerDimension = arrangement.b()
            composer.e(693286680)
            val rowContentPolicy = u_2.a(rowSpacerDimension, rowArrangement, composer, 54)
            composer.e(-1323940314)
            val innerKeyHash = j_2.a(composer, 0)
            val innerLocalMap = composer.x()
            val rowContentConstructor = spacer.a()
            val rowContentMaterialized = r_2.a(spacerModifier)
            if (composer.q() !is f_2) {
                j_2.b()
            }

            composer.o()
            if (composer.l()) {
                composer.L(rowContentConstructor)
            } else {
                composer.z()
            }

            val rowContentComposer = n3_2.a(composer)
            n3_2.b(rowContentComposer, rowContentPolicy, spacer.c())
            n3_2.b(rowContentComposer, innerLocalMap, spacer.e())
            val innerSetKeyHash = spacer.b()
            if (rowContentComposer.l() || rowContentComposer.f() != innerKeyHash) {
                rowContentComposer.B(innerKeyHash)
                rowContentComposer.t(innerKeyHash, innerSetKeyHash)
            }
            rowContentMaterialized.a(m2_2.a(m2_2.b(composer)), composer, 0)
            composer.e(2058660585)
            s.z_2.a(androidx.compose.foundation.layout.d_2.h(spacerModifier, y1.i_2.f(spacing.b)), composer, 0)
            // The flags shift first, then mask, then set bit 9. For example, parentChanged 0x1C00
            // gives 14 after the shift and mask, so the result is 0x20E.
            home.invokeDrawIcon(iconRes, iconSpacing.b, composer, (parentChanged shr 9 and 0xe) or 0x200)
            // The title takes bits 1 to 3 of parentChanged unshifted and ORs in 0x40180, unlike
            // the shifted bits passed for the icon.
            home.invokeDrawText(
                title,
                textSpacing.b,
                3,
                j1.c_2.a(R.color.black_text_color, composer, 0),
                null,
                composer,
                (parentChanged and 0xe) or 0x40180,
                16
            )
            s.z_2.a(androidx.compose.foundation.layout.d_2.h(spacerModifier, y1.i_2.f(spacing.b)), composer, 0)
            // This group surrounds the badge test and is closed by the first H() below whether or
            // not the badge is drawn.
            composer.e(1885540792)
            // A badgeCount of zero or below draws neither the badge nor its trailing spacer, so
            // BadgeTextContent only receives counts of 1 or more from here.
            if (badgeCount > 0) {
                y.a_2.b(
                    g0.c_2.b(
                        composer,
                        -20610044,
                        true,
                        BadgedBoxContent(spacing, badgeCount)
                    ) as q_2<s.g_2, m_2, Int, a0_2>,
                    null,
                    HomeComposableSingletons.INSTANCE.badgeAnchorContent(),
                    composer,
                    0x186,
                    2
                )
                s.z_2.a(androidx.compose.foundation.layout.d_2.h(spacerModifier, y1.i_2.f(spacing.b)), composer, 0)
            }

            // Seven e(...) calls, including the badge group, are closed by the seven H() calls
            // from here on, and the two o() calls match the two I() calls.
            composer.H()
            composer.H()
            composer.I()
            composer.H()
            composer.H()
            s.z_2.a(androidx.compose.foundation.layout.d_2.d(spacerModifier, y1.i_2.f(3f)), composer, 6)
            composer.H()
            composer.I()
            composer.H()
            composer.H()
            return a0_2.a
        }

        // Taken only when (changed and 11) is 2 and composer.p() is true.
        composer.s()
        return a0_2.a
    }
}
