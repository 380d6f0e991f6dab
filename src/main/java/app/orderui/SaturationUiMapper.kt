/*
 * Maps an optional saturation store to a model where only the store-list flag is set.
 */
package app.orderui

import orders.model.SaturationStore

object SaturationUiMapper {
    fun map(saturationStore: SaturationStore?): SaturationUIModel {
        return SaturationUIModel(
            showSaturationStatusStores = saturationStore?.let { hasSaturatedStores(it) } ?: false
        )
    }

    fun hasSaturatedStores(saturationStore: SaturationStore): Boolean {
        return saturationStore.stores.isNotEmpty()
    }
}
