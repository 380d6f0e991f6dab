/*
 * Wraps an option list for display. Both commands hand the whole list to the optional onSelected
 * callback and do nothing when it is absent. Attach pushes the options into a subject whose mapped
 * stream yields detail view models.
 */
package app.options

import actions.ClickAction
import app.data.model.DataListItem
import app.order.management.OptionList
import app.order.management.ProductOption
import io.reactivex.Observable

class OptionListViewModel(
        override val data: OptionList,
        private val onSelected: ((OptionList) -> Unit)? = null
) : DataListItem {
    val confirmCommand = io.reactivex.functions.Action { onSelected?.invoke(data) }
    val clickAction = ClickAction { onSelected?.invoke(data) }

    /**
     * A BehaviorSubject replays the latest options, so views that subscribe after attach still
     * receive them.
     */
    private val optionsSubject = io.reactivex.subjects.BehaviorSubject.create<List<ProductOption>>()

    val optionItems: Observable<List<DataListItem>> = optionsSubject.map { OptionMapper.mapOptions(it) }

    override fun attach() {
        optionsSubject.onNext(data.options)
    }

    override fun dispose() {
    }

    fun getItems() = optionItems
}
