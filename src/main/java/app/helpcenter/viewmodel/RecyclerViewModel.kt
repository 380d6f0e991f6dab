package app.helpcenter.viewmodel

import androidx.lifecycle.MutableLiveData
import app.data.model.AttachableViewModel
import app.data.model.DataListItem
import app.menu2.Article
import app.menu2.Category2
import app.menu2.Section
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject

/**
 * ViewModel that renders the articles panel of the help center.
 * Turns a selected [Category2] into the collection of [SectionViewModel] items.
 *
 * ### How it works
 * 1. [selectCategory] pushes the category's [Category2.sections] list into [sectionsSubject].
 * 2. [sectionItems] maps that list to [SectionViewModel] models, each carrying
 *    its articles as [ErrorViewModel] rows.
 * 3. [openArticle] is an [io.reactivex.Observable] of user tap events on article rows.
 */
class RecyclerViewModel : AttachableViewModel {

    private val sectionsSubject = BehaviorSubject.create<List<Section>>()
    /**
     * Taps are not replayed to later subscribers, unlike the last sections list held by
     * sectionsSubject.
     */
    private val openArticleSubject = PublishSubject.create<Article>()
    /**
     * This is read when a tap happens, not when rows are built. A null value tags the article with
     * the text "null".
     */
    val categoryTitle: MutableLiveData<String> = MutableLiveData()

    override fun attach() {}

    override fun dispose() {}

    /**
     * Pushes [category]'s sections into [sectionsSubject] (drives [sectionItems]).
     * Also stores the category name in [categoryTitle], used to tag opened articles.
     */
    fun selectCategory(category: Category2) {
        categoryTitle.value = category.categoryName
        // Null sections emit an empty list, which clears the panel instead of keeping the previous
        // category's sections.
        sectionsSubject.onNext(category.sections ?: emptyList())
    }

    /** Forwards an article tap to the [openArticle] Observable, enriched with [categoryTitle]. */
    private val onClickOpenArticle: (Article) -> Unit = {
        openArticleSubject.onNext(it.copy(category = categoryTitle.value.toString()))
    }

    /** Maps [sections] to [SectionViewModel] models for the RecyclerView. */
    private fun buildSectionItems(vm: RecyclerViewModel, sections: List<Section>): List<DataListItem> =
            sections.map { SectionViewModel(it, vm.onClickOpenArticle) }

    /**
     * The BehaviorSubject replays the last category's sections to new subscribers. Rows are
     * rebuilt for each emission and each subscriber.
     */
    var sectionItems: Observable<List<DataListItem>> =
        sectionsSubject.map { sections -> buildSectionItems(this, sections) }
        private set

    // The list layouts bind the section rows under these names.
    val itemList get() = sectionItems
    val items get() = sectionItems

    /** Read-only stream of article taps. */
    val openArticle: Observable<Article>
        get() = openArticleSubject.hide()
}
