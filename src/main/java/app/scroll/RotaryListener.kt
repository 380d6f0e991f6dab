package app.scroll

import app.nodes.StoreBaseBinding

/**
 * A listener for rotary scroll events.
 */
interface RotaryListener : StoreBaseBinding {
    /**
     * Same event type as canHandleRotaryEvent; both answer with a Boolean.
     */
    fun onRotaryEvent(event: RotaryScrollEvent): Boolean

    fun canHandleRotaryEvent(event: RotaryScrollEvent): Boolean
}
