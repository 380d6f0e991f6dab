/*
 * Wraps a fixed Boolean as a list item, and attach copies it into checkedState, which holds false
 * until then.
 */
package app.home

import androidx.databinding.ObservableField
import app.data.model.DataListItem

class BooleanItemViewModel(private val checked: Boolean) : DataListItem {

  override val data: Boolean get() = checked

  val checkedState = ObservableField(false)

  override fun attach() {
    checkedState.set(data)
  }

  override fun dispose() {
  }
}
