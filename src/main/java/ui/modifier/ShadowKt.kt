/*
 * Adds an inspectable graphics layer that casts a shadow and, optionally, clips to the shape. The
 * layer is added only when there is an elevation or clipping is requested. Otherwise the modifier
 * is returned as it was.
 */
package ui.modifier

import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.platform.debugInspectorInfo
import androidx.compose.ui.platform.inspectable
import graphics.Color
import graphics.DefaultShadowColor
import graphics.RectangleShape
import graphics.Shape
import unit.Dp
import unit.dp

fun Modifier.shadow(
    elevation: Dp,
    shape: Shape = RectangleShape,
    clip: Boolean = elevation > 0.dp,
    ambientColor: Color = DefaultShadowColor,
    spotColor: Color = DefaultShadowColor
) = if (elevation > 0.dp || clip) this.inspectable(
    inspectorInfo = debugInspectorInfo {
        // These properties are debug inspector metadata only and have no effect on drawing.
        name = "shadow"
        properties["elevation"] = elevation
        properties["shape"] = shape
        properties["clip"] = clip
        properties["ambientColor"] = ambientColor
        properties["spotColor"] = spotColor
    }
) {
    graphicsLayer {
        // The conversion uses the density of the layer scope at the time the layer block runs.
        shadowElevation = elevation.toPx()
        this.shape = shape
        this.clip = clip
        ambientShadowColor = ambientColor
        spotShadowColor = spotColor
    }
} else this
