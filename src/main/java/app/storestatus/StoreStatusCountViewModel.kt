/*
 * List item that copies a StoreStatusCount's total and state into bindable fields when attached;
 * it holds no subscriptions, so dispose has nothing to release.
 */
package app.storestatus

import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import app.data.model.DataListItem
import com.valvavan.restaurants.presentation.screens.notifications.model.StoreState
import com.valvavan.restaurants.presentation.screens.notifications.model.StoreStatusCount

class StoreStatusCountViewModel(override val data: StoreStatusCount) : DataListItem {

    val total = ObservableInt(0)
    val state = ObservableField<StoreState>()

    override fun attach() {
        total.set(data.total)
        state.set(data.state)
    }

    override fun dispose() {
    }
}
