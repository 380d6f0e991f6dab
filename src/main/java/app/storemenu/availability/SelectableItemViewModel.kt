/*
 * Row model for one selectable menu item in a list. attach copies the item's selection state,
 * title, description and price into observable fields for binding. onSelectionChanged reports
 * checkbox toggles back through the constructor callback, but only when the checked state differs
 * from the stored state, so repeated events for the same state are ignored.
 */
package app.storemenu.availability

import android.view.View
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import app.data.model.DataListItem
import com.valvavan.restaurants.presentation.screens.store_menu.model.menu_catalog.Items

class SelectableItemViewModel(override val data: Items, private val onProductSelectedForDeactivation:(idProduct:Int, productActive:Boolean) -> Unit) : DataListItem {
    private val selected = ObservableBoolean()
    private val name = ObservableField<String>()
    private val title = ObservableField<String>()
    private val description = ObservableField<String>()
    private val price = ObservableField<String>()
    override fun attach() {
        selected.set(data.isItemSelected)
        title.set(data.titleInfo?.title ?: "")
        description.set(data.descriptionInfo?.description ?: "")
        price.set(data.priceInfo?.price.toString())
    }
    override fun dispose() {
    }
    fun onSelectionChanged(view: View, isChecked: Boolean) {
        // On check, the callback runs before the field is set, and on uncheck it runs after. A
        // null data.id throws here because of !!.
        if (isChecked && !selected.get()) {
            onProductSelectedForDeactivation(data.id!!, true)
            selected.set(true)
        } else if (!isChecked && selected.get()){
            selected.set(false)
            onProductSelectedForDeactivation(data.id!!,false)
        }
    }
    fun getName():ObservableField<String>{
        return name
    }
    fun getTitle():ObservableField<String>{
        return title
    }
    fun getSelected():ObservableBoolean{
        return selected
    }
}
