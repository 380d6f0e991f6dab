/*
 * Content draw node whose layout scope can be set from outside.
 */
package ui.modifier

internal interface ScopedDrawNode : ContentDrawNode {
    fun setScope(scope: LayoutScope)
}
