/*
 * Wraps a content draw lambda so it can be stored and passed around.
 */
package ui.modifier

import drawscope.ContentDrawScope

internal class BlockHolder(val block: ContentDrawScope.() -> Unit)
