/*
 * Keeps partner states in a map keyed by partnerId and builds filtered copies from the entry under
 * the current key. savePartnerState replaces that entry; both filters return a new PartnerState
 * with the given id and only the matching stores, or a null store list when nothing has been
 * saved.
 */
package app.orders

import com.valvavan.restaurants.presentation.screens.notifications.model.PartnerState
import com.valvavan.restaurants.presentation.screens.notifications.model.StoreState

class PartnerStateFilter {
    private var partnerId = 0L
    private val partnerStates = hashMapOf<Long, PartnerState>()
    private fun currentPartnerState() = partnerStates[partnerId]

    fun savePartnerState(partnerState: PartnerState) {
        partnerStates[partnerId] = partnerState
    }

    fun filterByStatus(status: StoreState, id: Long): PartnerState {
        val currentPartner = currentPartnerState()
        return PartnerState(id, currentPartner?.stores?.filter { it.status == status })
    }

    fun filterByKeyword(keyword: String, id: Long): PartnerState {
        val currentPartner = currentPartnerState()
        // The keyword is lowercased and matched against the lowercased name; a store with a
        // null name does not match.
        return PartnerState(id, currentPartner?.stores
                ?.filter { it.storeName?.lowercase()?.contains(keyword.lowercase()) == true })
    }
}
