/*
 * Modifier element that draws through an explicitly passed content scope.
 */
package ui.modifier

import androidx.compose.ui.Modifier
import drawscope.ContentDrawScope

internal interface ContentDrawNode : Modifier.Element {
    fun drawContent(drawScope: ContentDrawScope)
}
