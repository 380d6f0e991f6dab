/*
 * Ties a SavedStateRegistry to a SavedStateOwner's lifecycle. performAttach must run while the
 * owner is still INITIALIZED. performRestore attaches on demand if needed, then hands over the
 * saved Bundle before the owner reaches STARTED, and performSave passes an output Bundle to the
 * registry.
 */
package app.savedstate

import android.os.Bundle
import androidx.lifecycle.Lifecycle
import androidx.savedstate.Recreator
import androidx.savedstate.SavedStateRegistry

public class SavedStateController private constructor(private val owner: SavedStateOwner) {
    public val savedStateRegistry: SavedStateRegistry
    /**
     * Set by performAttach so that performRestore does not attach a second time.
     */
    private var restored = false

    init {
        savedStateRegistry = SavedStateRegistry()
    }

    public fun performAttach() {
        val lifecycle = owner.lifecycle
        // Throws IllegalStateException if the owner's lifecycle has moved past INITIALIZED.
        check(lifecycle.currentState == Lifecycle.State.INITIALIZED) { "Restarter must be created only during owner's initialization stage" }
        lifecycle.a(Recreator(owner))
        savedStateRegistry.e(lifecycle)
        restored = true
    }

    public fun performRestore(savedState: Bundle?) {
        // Lets owners call performRestore alone; attaching on demand keeps the INITIALIZED check
        // in force.
        if (!restored) {
            performAttach()
        }
        val lifecycle = owner.lifecycle
        // Restoring is allowed in INITIALIZED or CREATED; from STARTED onward this throws.
        check(!lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) { "performRestore cannot be called when owner is ${lifecycle.currentState}" }
        savedStateRegistry.f(savedState)
    }

    public fun performSave(outBundle: Bundle) {
        savedStateRegistry.g(outBundle)
    }

    public companion object Factory {
        @JvmStatic
        public fun create(owner: SavedStateOwner): SavedStateController {
            return SavedStateController(owner)
        }
    }
}
