package app.pointer.hover

import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.PointerEvent
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.platform.o1_2
import app.pointer.hover.v_2
import g1.e_2
import g1.f_2
import g1.g1_2
import g1.h1_2
import g1.i1_2
import g1.y0_2

internal class PointerHoverIconNode(
    private var pointerIcon: PointerIcon,
    overrideDescendants: Boolean
) :
    Modifier.Node(),
    e_2,
    h1_2,
    y0_2 {

    private var hovered = false
    /**
     * Can be null. Every use goes through ?., so with no service the icon calls do nothing.
     */
    private fun getPointerIconService() = f_2.a(this, o1_2.g())

    /**
     * Only the Main pass is handled. The flag is set or cleared before the icon is updated or
     * reset, because both read the hovered flags of the nodes they visit.
     */
    override fun h0(pointerEvent: PointerEvent, pass: PointerEventPass, bounds: Long) {
        if (pass == PointerEventPass.Main) {
            if (v_2.i(pointerEvent.e(), v_2.a.a())) {
                hovered = true
                updatePointerIcon()
            } else if (v_2.i(pointerEvent.e(), v_2.a.b())) {
                hovered = false
                resetPointerIcon()
            }
        }
    }

    override fun T() {}

    /**
     * The flag is cleared before resetting so that this node cannot be picked again. super.c1()
     * runs last, after the reset traversal.
     */
    override fun c1() {
        hovered = false
        resetPointerIcon()
        super.c1()
    }

    /**
     * Reset the hovered icon to the default
     */
    private fun clearPointerIcon() {
        getPointerIconService()?.a(null)
    }

    /**
     * Keeps the last hovered node that i1_2.d visits. Under a hovered node that overrides its
     * descendants, the subtree is skipped, so no node inside it can replace that node. Returns
     * null if no hovered node is visited.
     */
    private fun findOverridingAncestor(): PointerHoverIconNode? {
        var overridingAncestor: PointerHoverIconNode? = null
        i1_2.d(this) { node ->
            when {
                node.hovered -> {
                    overridingAncestor = node
                    if (node.overrideDescendants) g1_2.SkipSubtreeAndContinueTraversal else g1_2.ContinueTraversal
                }

                else -> g1_2.ContinueTraversal
            }
        }

        return overridingAncestor
    }

    /**
     * The lambda always returns true, so every node i1_2.a visits is checked. The last hovered
     * node that overrides its descendants wins. Returns null if there is none.
     */
    private fun findHoverAncestor(): PointerHoverIconNode? {
        var hoverAncestor: PointerHoverIconNode? = null

        i1_2.a(this) { node ->
            if (node.hovered && node.overrideDescendants) {
                hoverAncestor = node
            }
            true
        }

        return hoverAncestor
    }

    /**
     * Apply the icon of a hovered ancestor that overrides its descendants,
     * or this node's icon if there is none.
     */
    private fun applyPointerIcon() {
        // Falls back to this node's own icon when no hovered overriding node is found.
        val iconToApply = findHoverAncestor()?.pointerIcon ?: pointerIcon
        getPointerIconService()?.a(iconToApply)
    }

    /**
     * Reset the pointer icon: find the first hovered node, preferring a later hovered node
     * that overrides its descendants, and apply its icon. If no node is hovered, clear the icon.
     */
    private fun resetPointerIcon() {
        val applicableChildNode: PointerHoverIconNode?
        var currentNode: PointerHoverIconNode? = null

        i1_2.a(this) { node ->
            when {
                // If there is not a hovered ancestor yet, get the first applicable ancestor.
                currentNode == null && node.hovered -> currentNode = node
                // If there is a hovered ancestor already, see if there is a better one child
                // lower in the hierarchy.
                currentNode != null && node.overrideDescendants && node.hovered ->
                    currentNode = node
            }
            // Return true to keep traversing.
            true
        }
        applicableChildNode = currentNode

        // Apply the found node's icon, or clear the icon if no node is hovered.
        if (applicableChildNode != null) {
            applicableChildNode?.applyPointerIcon()
        } else {
            clearPointerIcon()
        }
    }

    private fun restorePointerIcon() {
        // if not hovered, we do not want to do anything.
        if (hovered.not()) return

        val applicableNode = when {
            // If we override descendants, we can just apply `this` node.
            overrideDescendants -> this
            // If an ancestor already overrides this node, apply that icon.
            // Otherwise, apply this node we already checked that this node is hovered earlier.
            else -> findOverridingAncestor() ?: this
        }

        applicableNode.applyPointerIcon()
    }

    /**
     * Does nothing unless the value changes, and the icon is only touched while this node is
     * hovered.
     */
    var overrideDescendants = overrideDescendants
        set(override) {
            if (field != override) {
                field = override
                // If we are now overriding descendants,
                // we want to apply our icon if this node is hovered
                if (override) {
                    if (hovered) {
                        applyPointerIcon()
                    }
                } else if (hovered) {
                    // else, we might be undoing the functionality of a previous node.
                    // we need to call restore to take care of this case.
                    restorePointerIcon()
                }
            }
        }

    /**
     * Without override, the icon is applied only if i1_2.d finds no hovered node. The traversal
     * stops at the first hovered node it finds. With override, the icon is always applied.
     */
    private fun updatePointerIcon() {
        if (!overrideDescendants) {
            var shouldOverride = true
            i1_2.d(this) { node ->
                when {
                    node.hovered -> {
                        shouldOverride = false
                        g1_2.CancelTraversal
                    }

                    else -> g1_2.ContinueTraversal
                }
            }

            if (shouldOverride) {
                applyPointerIcon()
            }
            return
        }
        applyPointerIcon()
    }

    /**
     * Setting an equal icon does nothing. A new icon is pushed only while hovered.
     */
    fun setPointerIcon(value: PointerIcon) {
        if (pointerIcon != value) {
            pointerIcon = value
            if (hovered) {
                updatePointerIcon()
            }
        }
    }

    override val traceName: String = "androidx.compose.ui.input.pointer.PointerHoverIcon"
}
