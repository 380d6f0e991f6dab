/*
 * Bundles the saturation screen's visibility flags, all false by default. The with- methods each
 * return a changed copy, so callers chain updates on an immutable value and the receiver never
 * changes.
 */
package app.orderui

/**
 * The defaults let a mapper set only what it knows; SaturationUiMapper, for example, fills in just
 * showSaturationStatusStores.
 */
data class SaturationUIModel(
    val showSaturationStatusStores: Boolean = false,
    val showSaturationStoreStatus: Boolean = false,
    val showHighDemandMaxAttempsMessage: Boolean = false,
    val showClosedStoreEmptyState: Boolean = false,
    val activeButtonApplySaturation: Boolean = false,
    val showSaturatedZoneContent: Boolean = false
) {
    fun withActiveButtonApplySaturation(value: Boolean): SaturationUIModel {
        return copy(activeButtonApplySaturation = value)
    }

    fun withShowSaturatedZoneContent(value: Boolean): SaturationUIModel {
        return copy(showSaturatedZoneContent = value)
    }

    // Showing the closed-store empty state also hides both store status sections
    fun withShowClosedStoreEmptyState(): SaturationUIModel {
        // This method takes no argument, so within this class the empty state can only be turned
        // on.
        return copy(
            showSaturationStatusStores = false,
            showSaturationStoreStatus = false,
            showClosedStoreEmptyState = true
        )
    }

    fun withShowHighDemandMaxAttempsMessage(value: Boolean): SaturationUIModel {
        return copy(showHighDemandMaxAttempsMessage = value)
    }

    /**
     * Calling this with true after withShowClosedStoreEmptyState brings the section back without
     * clearing the empty state, so call order decides the final flags.
     */
    fun withShowSaturationStatusStores(value: Boolean): SaturationUIModel {
        return copy(showSaturationStatusStores = value)
    }

    fun withShowSaturationStoreStatus(value: Boolean): SaturationUIModel {
        return copy(showSaturationStoreStatus = value)
    }
}
