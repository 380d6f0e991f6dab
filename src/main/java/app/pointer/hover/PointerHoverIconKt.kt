package app.pointer.hover

import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.PointerHoverIconModifierElement

/**
 * Applies the given pointer icon while the pointer hovers over this element.
 *
 * @param icon The pointer icon to apply.
 * @param overrideDescendants Whether this icon overrides the icons of descendants.
 */
fun Modifier.pointerHoverIcon(
    icon: PointerIcon,
    overrideDescendants: Boolean = false
) = this.then(PointerHoverIconModifierElement(icon, overrideDescendants))
