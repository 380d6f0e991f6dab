/*
 * A two-argument content lambda that lays out an outer container and then an inner one, both
 * through the same sequence. That sequence opens groups with e(...), builds a policy, reads a key
 * hash and locals, creates or reuses the node, writes policy, locals and hash, and finally
 * materializes the modifier. Inside the inner container, spacers of spacing.b frame one of two
 * exclusive contents: a 28-unit n_2.a element, or the optional icon plus the cargo title drawn
 * through home. All groups are closed in reverse order before a0_2.a is returned.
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

import y.n_2

import yi.p_2

import z.f_2
import z.j_2
import z.m2_2
import z.m_2
import z.n3_2

/** Column holding a centered row: a progress indicator while loading, else the icon and the cargo title. */
internal class CargoTitleContent(
    private val spacing: b0_2,
    private val showCheck: Boolean,
    private val iconRes: Int?,
    private val home: HomeComposables,
    private val iconSpacing: b0_2,
    private val parentChanged: Int,
    private val textSpacing: b0_2
) : Lambda<a0_2>(2), p_2<m_2, Int, a0_2> {

    override fun invoke(
        p1: m_2,
        p2: Int
    ): a0_2 {
        val composer = p1
        val changed = p2
        // Infix calls bind before !=, so this reads (changed and 11) != 2. With changed 2 the mask
        // gives 2, and if composer.p() is true only composer.s() runs. With changed 3 the mask
        // gives 3 and everything is drawn.
        if (changed and 11 != 2 || !composer.p()) {
            composer.e(-483455358)
            var spacerModifier = d_2.a_5
            val arrangement = s.a_2.a
            val alignminicen = b_2.a
            val verticalArrangement = arrangement.d()
            val alignment = alignminicen.e()
            val rowPolicy = i_2.a(verticalArrangement, alignment, composer, 0)
            composer.e(-1323940314)
            val keyHash = j_2.a(composer, 0)
            val localMap = composer.x()
            val rowLocals = c_2.a0
            val rowConstructor = rowLocals.a()
            val rowMaterialized = r_2.a(spacerModifier)
            // j_2.b() is called when composer.q() is not an f_2, and the node steps below run
            // either way.
            if (composer.q() !is f_2) {
                j_2.b()
            }

            composer.o()
            // Exactly one of L(rowConstructor) or z() runs, chosen by composer.l(), before the
            // writes below.
            if (composer.l()) {
                composer.L(rowConstructor)
            } else {
                composer.z()
            }

            val rowComposer = n3_2.a(composer)
            n3_2.b(rowComposer, rowPolicy, rowLocals.c())
            n3_2.b(rowComposer, localMap, rowLocals.e())
            val setKeyHash = rowLocals.b()
            // The key hash is written only when l() is true or the stored f() value differs, so an
            // unchanged hash skips both B and t.
            if (rowComposer.l() || rowComposer.f() != keyHash) {
                rowComposer.B(keyHash)
                rowComposer.t(keyHash, setKeyHash)
            }
            rowMaterialized.a(m2_2.a(m2_2.b(composer)), composer, 0)
            composer.e(2058660585)
            // An identical 3-unit d spacer follows the inner container, so the inner container
            // sits between two matching spacers.
            s.z_2.a(androidx.compose.foundation.layout.d_2.d(spacerModifier, y1.i_2.f(3f)), composer, 6)
            val rowArrangement = alignminicen.c()
            val rowSpacerDimension = arrangement.b()
            composer.e(693286680)
            // The inner policy comes from arrangement.b() and the c() alignment with flag 54, and
            // it is written to the inner node the same way the outer one was.
            val rowContentPolicy = u_2.a(rowSpacerDimension, rowArrangement, composer, 54)
            composer.e(-1323940314)
            val innerKeyHash = j_2.a(composer, 0)
            val innerLocalMap = composer.x()
            val rowContentConstructor = rowLocals.a()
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
            n3_2.b(rowContentComposer, rowContentPolicy, rowLocals.c())
            n3_2.b(rowContentComposer, innerLocalMap, rowLocals.e())
            val innerSetKeyHash = rowLocals.b()
            if (rowContentComposer.l() || rowContentComposer.f() != innerKeyHash) {
                rowContentComposer.B(innerKeyHash)
                rowContentComposer.t(innerKeyHash, innerSetKeyHash)
            }
            rowContentMaterialized.a(m2_2.a(m2_2.b(composer)), composer, 0)
            composer.e(2058660585)
            s.z_2.a(androidx.compose.foundation.layout.d_2.h(spacerModifier, y1.i_2.f(spacing.b)), composer, 0)
            // The branches are exclusive: when showCheck is true, neither the icon nor the title
            // is drawn.
            if (showCheck) {
                composer.e(-715392022)
                // The argument is five times i_2.f(spacing.b); for example, 4 becomes 20. An
                // identical spacer follows the n_2.a element on its other side.
                s.z_2.a(
                    androidx.compose.foundation.layout.d_2.h(
                        spacerModifier,
                        y1.i_2.f(y1.i_2.f(spacing.b) * 5f)
                    ),
                    composer,
                    0
                )
                val start = j1.c_2.a(R.color.green, composer, 0)
                n_2.a(
                    androidx.compose.foundation.layout.d_2.e(spacerModifier, y1.i_2.f(28f)),
                    start,
                    0.0f,
                    0L,
                    0,
                    composer,
                    6,
                    28
                )
                s.z_2.a(
                    androidx.compose.foundation.layout.d_2.h(
                        spacerModifier,
                        y1.i_2.f(y1.i_2.f(spacing.b) * 5f)
                    ),
                    composer,
                    0
                )
                composer.H()
            } else {
                composer.e(-715391716)
                composer.e(-715391690)
                // A null iconRes skips only the icon. The group opened just above is closed by the
                // H() below either way, and the title is still drawn. The flags (parentChanged and
                // 0xe) or 0x200 keep bits 1 to 3 and set bit 9, so 6 gives 518.
                iconRes?.let { value ->
                    home.invokeDrawIcon(
                        value,
                        iconSpacing.b,
                        composer,
                        (parentChanged and 0xe) or 0x200
                    )
                }
                composer.H()
                home.invokeDrawText(
                    home.getStrings().getString(R.string.cargo_title),
                    textSpacing.b,
                    3,
                    j1.c_2.a(R.color.black_text_color, composer, 0),
                    null,
                    composer,
                    0x40180,
                    16
                )
                composer.H()
            }

            s.z_2.a(androidx.compose.foundation.layout.d_2.h(spacerModifier, y1.i_2.f(spacing.b)), composer, 0)
            // The six e(...) groups opened before the branch are closed by the six H() calls from
            // here on, and the two o() calls pair with the two I() calls. Keep these counts
            // matched when editing.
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

        // Reached only when (changed and 11) is 2 and composer.p() is true; nothing is laid out.
        composer.s()
        return a0_2.a
    }
}
