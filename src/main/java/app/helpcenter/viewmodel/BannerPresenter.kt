package app.helpcenter.viewmodel

import androidx.lifecycle.MutableLiveData
import app.controllers.HelpCenterController
import app.data.model.AttachableViewModel
import app.data.model.DataListItem
import app.extensions.getErrorMessage
import app.menu2.Category2
import app.menu2.Menu2
import app.resources.ResourceProvider
import com.valvavan.restaurants.R
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

/**
 * Coordinator ViewModel for the help center. Fetches the category tree via
 * [HelpCenterController.getHelpCenter], emits the list through [categoriesSubject] so
 * [sectionItems] can build [DetailViewModel] items, and manages:
 *  - [selectedCategory]: the [Category2] whose articles should be displayed.
 *  - [refreshTrigger]: a refresh signal emitted by [refresh].
 */
class BannerPresenter(
    private val helpCenterController: HelpCenterController,
    private val androidProvider: ResourceProvider) : AttachableViewModel {

    /**
     * This is the single row tracked as expanded. Selecting another row collapses this one first.
     */
    private var selectedSection: DetailViewModel? = null

    /**
     * It has no initial value, so sectionItems emits nothing until the first non-empty load. Later
     * subscribers get the latest list replayed.
     */
    private val categoriesSubject: BehaviorSubject<List<Category2>> = BehaviorSubject.create()
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)
    val selectedCategory: MutableLiveData<Category2> = MutableLiveData()
    val refreshTrigger: MutableLiveData<Unit> = MutableLiveData()
    val errorMessage: MutableLiveData<String> = MutableLiveData()
    val loading: MutableLiveData<Boolean> = MutableLiveData()

    /**
     * Fetches the full category tree.
     * On success pushes the categories list to [categoriesSubject] (drives [sectionItems]);
     * optionally pre-selects the first category when [selectFirst] is `true`.
     */
    fun loadHelpCenter(selectFirst: Boolean) {
        scope.launch {
            loading.value = true
            runCatching {
                helpCenterController.getHelpCenter(androidProvider.getString(R.string.help_center_subject))
            }
                .onSuccess { handleCategories(it, selectFirst) }
                .onFailure { errorMessage.postValue(it.getErrorMessage()) }
            // This runs after either outcome. On success, handleCategories has already posted the
            // list and any pre-selection.
            loading.value = false
        }
    }

    /** Emits a refresh signal through [refreshTrigger]. */
    fun refresh() {
        refreshTrigger.value = Unit
    }

    /**
     * Called when a [DetailViewModel] is expanded (via [openSection] callback).
     * Collapses the previously-expanded section if different, then posts the new
     * section's [Category2] to [selectedCategory].
     */
    private fun selectSection(section: DetailViewModel) {
        // Rows are compared by categoryName, not identity. A row rebuilt for the same category is
        // therefore not collapsed, and two categories sharing a name never collapse each other.
        if(section.data.categoryName != selectedSection?.data?.categoryName) {
            selectedSection?.collapse()
        }
        selectedSection = section
        selectedCategory.value = section.data
    }

    /**
     * Handles the category list from [loadHelpCenter]. Pushes non-empty, non-null categories
     * to [categoriesSubject]; optionally pre-selects the first item.
     */
    private fun handleCategories(menu2: Menu2, selectFirst: Boolean) {
        // A null or empty list emits nothing. The previously shown list and selection stay as they
        // were.
        menu2.categories.takeIf { !it.isNullOrEmpty() }
            ?.let {
                categoriesSubject.onNext(it)
                // Pre-selection posts the category without expanding any row, so selectedSection
                // is left unchanged.
                if (selectFirst) selectedCategory.value = it.first()
            }
    }

    private val openSection: (DetailViewModel) -> Unit = { selectSection(it) }
    /**
     * Each emission, per subscriber, builds fresh DetailViewModel instances. Expanded state is not
     * carried over from earlier rows.
     */
    var sectionItems: Observable<List<DataListItem>> = categoriesSubject.map { categories ->
        categories.map { category -> DetailViewModel(category, openSection) }
    }
        private set

    // The banner layout binds the rows as items; its banner click asks for the help tour.
    val items get() = sectionItems
    fun onBannerClick() = refresh()

    override fun attach() {}
    override fun dispose() {
        scope.cancel()
    }
}
