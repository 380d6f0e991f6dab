/*
 * Applies alpha through a graphics layer, skipping the layer when alpha is 1.
 */
package ui.modifier

import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer

fun Modifier.alpha(
    alpha: Float
): Modifier = if (alpha != 1.0f) this.graphicsLayer(
    alpha = alpha,
    clip = true
) else this
