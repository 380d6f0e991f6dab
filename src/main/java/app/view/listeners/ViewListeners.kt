/*
 * Keeps ViewListener objects for a view in a ListenerHolder stored under a view tag, created on
 * the first add or remove and reused afterwards. isFlagged reads a Boolean tag and treats a
 * missing or non-Boolean value as false. hasFlaggedAncestor checks each parent upward and returns
 * true at the first flagged one.
 */
package app.view.listeners

import android.annotation.SuppressLint
import android.view.View
import androidx.core.view.ancestors

@SuppressLint("ExecutorRegistration")
fun View.addListener(
    listener: ViewListener
) {
    listenerHolder.addListener(listener)
}

@SuppressLint("ExecutorRegistration")
fun View.removeListener(
    listener: ViewListener
) {
    listenerHolder.removeListener(listener)
}

fun View.isFlagged(): Boolean {
    return getTag(flagTagKey) as? Boolean ?: false
}

fun View.hasFlaggedAncestor(): Boolean {
    for (parent in ancestors) {
        if (parent is View && parent.isFlagged()) {
            return true
        }
    }
    return false
}

private val holderTagKey = TagIds.listenerHolderTag
private val flagTagKey = TagIds.flaggedTag

private val View.listenerHolder: ListenerHolder
    get() {
        return (getTag(holderTagKey) as ListenerHolder?) ?: run {
            val newHolder = ListenerHolder()
            setTag(holderTagKey, newHolder)
            newHolder
        }
    }
