package app.helpcenter.viewmodel

import androidx.lifecycle.MutableLiveData
import app.data.model.DataListItem
import app.menu2.Category2

/**
 * ViewModel for a category row created by [BannerPresenter]. Holds a [Category2]
 * instance and exposes two [LiveData] fields:
 * - [title]: category name (bound from [Category2.categoryName]).
 * - [expanded]: expand/collapse state driven by [expand] and [collapse].
 *
 * On [expand], the object notifies its parent coordinator via the [openSection] callback
 * ([BannerPresenter.selectSection]), which:
 *  1. Collapses the previously-expanded row (if different),
 *  2. Stores this row as the newly-selected one,
 *  3. Posts its category to [BannerPresenter.selectedCategory].
 */
class DetailViewModel(
    override val data: Category2,
    private val openSection: (DetailViewModel) -> Unit) : DataListItem {

    val title: MutableLiveData<String> = MutableLiveData()
    val expanded: MutableLiveData<Boolean> = MutableLiveData()

    override fun attach() {
        title.postValue(data.categoryName)
    }

    override fun dispose() {}

    /** Marks the row as expanded, notifies the parent via the [openSection] callback. */
    fun expand() {
        // This is set before the callback so that selectSection, which collapses only a different
        // previous row, leaves this row expanded.
        expanded.value = true
        // The parent re-posts selectedCategory even when this row was already the selected one.
        openSection(this)
    }

    // The row layouts bind the expanded state as visible and the row click under these names.
    val visible get() = expanded
    fun onCardClicked() = expand()
    fun onClick() = expand()
    fun onItemClick() = expand()

    /** Collapses this row by setting [expanded] to `false`. */
    fun collapse() {
        // setValue must be called on the main thread.
        expanded.value = false
    }
}
