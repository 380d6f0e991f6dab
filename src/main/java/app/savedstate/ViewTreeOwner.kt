/*
 * Stores a SavedStateOwner as a view tag and finds the nearest one by walking up the view parents.
 */
package app.savedstate

import android.view.View

/**
 * The walk stops at the first parent that is not a View and returns null if no view on the way
 * carries the tag.
 */
public fun View.findViewTreeOwner(): SavedStateOwner? {
    return generateSequence(this) { view ->
        view.parent as? View
    }
        .mapNotNull { view ->
            view.getTag(ViewTreeKeys.OWNER) as? SavedStateOwner
        }
        .firstOrNull()
}

public fun View.setViewTreeOwner(owner: SavedStateOwner?) {
    setTag(ViewTreeKeys.OWNER, owner)
}
