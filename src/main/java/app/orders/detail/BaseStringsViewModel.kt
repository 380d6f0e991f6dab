/*
 * Holds text values as data-binding ObservableField objects, each starting as an empty string, and
 * exposes the primary, tertiary and quaternary ones through getters for subclasses and bindings.
 */
package app.orders.detail

import androidx.databinding.ObservableField
import app.data.model.AttachableViewModel

abstract class BaseStringsViewModel : AttachableViewModel {
    private val primaryText = ObservableField("")
    private val secondaryText = ObservableField("")
    private val tertiaryText = ObservableField("")
    private val quaternaryText = ObservableField("")

    fun getTertiaryText(): ObservableField<String> = tertiaryText
    fun getQuaternaryText(): ObservableField<String> = quaternaryText
    fun getPrimaryText(): ObservableField<String> = primaryText
}
