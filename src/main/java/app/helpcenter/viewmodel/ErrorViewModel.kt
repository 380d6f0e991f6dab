package app.helpcenter.viewmodel

import androidx.lifecycle.MutableLiveData
import app.data.model.DataListItem
import app.menu2.Article

/**
 * ViewModel for an article row displayed inside [SectionViewModel].
 *
 * Holds the [Article] data and bridges row-tap events to the [onClickArticle] callback
 * owned by the parent section.
 */
class ErrorViewModel(
    override val data: Article,
    private val onClickArticle: (Article) -> Unit,
) : DataListItem {
    val title: MutableLiveData<String> = MutableLiveData()

    /** Publishes the article name to [title] for data binding. */
    override fun attach() {
        // postValue is delivered later on the main thread, so title may still be empty right after
        // bind returns.
        title.postValue(data.name)
    }

    override fun dispose() {}

    /** Forwards a row tap to the parent [SectionViewModel.openArticle] handler. */
    fun onClick() {
        // The article passed on already carries the section name set by SectionViewModel.
        onClickArticle(data)
    }
}
