package app.helpcenter.viewmodel

import androidx.lifecycle.MutableLiveData
import app.data.model.DataListItem
import app.menu2.Article
import app.menu2.Section
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject

/**
 * ViewModel for a section row inside [RecyclerViewModel]. Holds a [Section]
 * instance and exposes two [LiveData] fields:
 * - [title]: section name (bound from [Section.sectionName]).
 * - [loading]: boolean state toggled by [toggleLoading].
 *
 * Maps [articlesSubject] (a [BehaviorSubject] of the section's [Article] list) into
 * [articleItems] — each article is wrapped in an [ErrorViewModel] row, forwarding its
 * tap event to the parent [RecyclerViewModel.onClickOpenArticle] callback.
 */
class SectionViewModel(
    override val data: Section,
    private val openArticle: (Article) -> Unit) : DataListItem {

    val title: MutableLiveData<String> = MutableLiveData()
    val loading: MutableLiveData<Boolean> = MutableLiveData()
    private val articlesSubject = BehaviorSubject.create<List<Article>>()

    /** Publishes the section name and pushes the articles list from [data] into [articlesSubject]. */
    override fun attach() {
        title.postValue(data.sectionName)
        // Null articles become an empty list so articleItems still emits. Each bind pushes again,
        // rebuilding the rows.
        articlesSubject.onNext(data.articles ?: emptyList())
    }

    override fun dispose() {}

    fun toggleLoading() {
        // A null value counts as false, so the first toggle sets true. It must be called on the
        // main thread.
        loading.value = !(loading.value ?: false)
    }

    // The header layout binds the open state, the header click and the article rows under these
    // names.
    val isEnabled get() = loading
    fun onHeaderClick() = toggleLoading()
    val subViewModels get() = articleItems

    /** Maps each [Article] to an [ErrorViewModel], tagging it with the parent section name. */
    private fun buildArticleItems(section: SectionViewModel, articles: List<Article>): List<DataListItem> =
        articles.map { ErrorViewModel(it.copy(section = section.data.sectionName.toString()), section.openArticle) }

    /**
     * Every emission builds new ErrorViewModel instances for each subscriber.
     */
    var articleItems: Observable<List<DataListItem>> = articlesSubject.map { articles -> buildArticleItems(this, articles) }
        private set
}
