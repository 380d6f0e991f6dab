package app.orderui

import orders.model.SaturationStore

object SaturationUiMapper {
    fun map(saturationStore: SaturationStore?): SaturationUIModel {
        return SaturationUIModel(
            showSaturationStatusStores = hasSaturatedStores(saturationStore!!)
        )
    }

    fun hasSaturatedStores(saturationStore: SaturationStore): Boolean {
        return saturationStore.stores.isNotEmpty()
    }
}
