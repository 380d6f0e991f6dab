/*
 * The stages an order passes through, with the JSON name of each stage set by SerializedName.
 */
package orders.model

import com.google.gson.annotations.SerializedName

enum class PartnerOrderState {
    /**
     * This constant has no SerializedName, so Gson matches its plain constant name.
     */
    CANCELED_ORDER,

    @SerializedName("new_order")
    NEW_ORDER,

    @SerializedName("on_hold")
    ON_HOLD,

    @SerializedName("cooking")
    COOKING,

    @SerializedName("ready_and_packed")
    READY_AND_PACKED,

    @SerializedName("delivered_to_rt")
    DELIVERED_TO_RT;

    // Moves to the following state, wrapping around after the last one.
    fun next(): PartnerOrderState {
        // For example, DELIVERED_TO_RT has ordinal 5 and (5+1)%6 is 0, which gives CANCELED_ORDER
        // rather than NEW_ORDER.
        return values()[(ordinal + 1) % values().size]
    }

    companion object {
        /**
         * Holds one array from values() in the companion; next() calls values() itself.
         */
        val values = values()
    }
}
