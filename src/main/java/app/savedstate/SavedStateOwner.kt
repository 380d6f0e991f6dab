/*
 * Marks a lifecycle owner that also exposes a SavedStateRegistry.
 */
package app.savedstate

import androidx.lifecycle.LifecycleOwner
import androidx.savedstate.SavedStateRegistry

public interface SavedStateOwner : LifecycleOwner {

    public val savedStateRegistry: SavedStateRegistry
}
