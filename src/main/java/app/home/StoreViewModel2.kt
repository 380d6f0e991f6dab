/*
 * Backs one store row. attach fills the name and address, looks up the turbo flag in stored extra
 * store information, picks the saturation state to show and sets the active flag. When autoOpen is
 * set, it fires the click callback at once. User clicks reach the callback only while clicks are
 * enabled and the store is active.
 */
package app.home

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import app.data.model.DataListItem
import com.valvavan.restaurants.preferences.PreferenceKeys
import com.valvavan.restaurants.preferences.PrefsManager
import com.valvavan.restaurants.presentation.screens.notifications.model.SaturationState
import com.valvavan.restaurants.presentation.screens.notifications.model.StoreState
import orders.model.Stores as StoreInfo

/**
 * List item ViewModel for a store.
 */
class StoreViewModel2 (
    private val storeData: StoreInfo,
    private val onClickStore: (StoreViewModel2) -> Unit,
    private val autoOpen: Boolean,
    private val prefsManager: PrefsManager
) : DataListItem {

    val storeName = MutableLiveData<String>()
    val storeSubtitle = MutableLiveData<String>()
    val saturationState = ObservableField<SaturationState>()
    private val activeStatus = ObservableBoolean(false)
    val turboStore = ObservableBoolean(false)

    private var clickEnabled = true

    override val data: StoreInfo
        get() = storeData

    override fun attach() {
        storeName.setValue(data.name)
        storeSubtitle.setValue(data.address)
        turboStore.set(isTurboStore())
        saturationState.set(
            when {
                // Order matters here: the OCC-process flag wins over fast operation, which wins
                // over the store's saturated value. For example, a store flagged for both shows
                // SATURATED_ZONE.
                data.isFromOccProcess -> SaturationState.SATURATED_ZONE
                data.isFastOperation -> SaturationState.FAST_OPERATION
                else -> data.saturated
            }
        )

        // The autoOpen call runs before activeStatus is set, and it skips the active and
        // clickEnabled checks that onItemClick applies.
        if (autoOpen) {
            onClickStore(this)
        }

        activeStatus.set(data.status == StoreState.ACTIVE)
    }

    private fun isTurboStore(): Boolean {
        // Uses the first stored entry whose storeId matches; if no entry matches, the result is
        // false.
        return prefsManager.getExtraStoresInformation(
            preferenceKey = PreferenceKeys.instance.turboStore
        ).filter {
            it.storeId == data.storeId
        }.firstOrNull()?.isTurboStore ?: false
    }

    override fun dispose() {

    }

    fun onItemClick() {
        if (clickEnabled && data.status == StoreState.ACTIVE) {
            onClickStore(this)
        }
    }

    fun setClickEnabled(clickEnabled: Boolean) {
        this.clickEnabled = clickEnabled
    }
}
