/*
 * Row for one diagnostic entry: attach copies its message and sets valueIsFalse only when value is
 * exactly false, so a null value leaves it false.
 */
package app.profile.stores

import androidx.lifecycle.MutableLiveData
import app.data.model.DataListItem
import com.valvavan.restaurants.presentation.screens.profile.model.LordeTo

class LordeToItemViewModel(
    override val data: LordeTo
) : DataListItem {


    val message = MutableLiveData<String>()
    val valueIsFalse = MutableLiveData<Boolean>()

    override fun attach() {
        message.value = data.message
        valueIsFalse.value = data.value == false
    }

    override fun dispose() {
    }
}
