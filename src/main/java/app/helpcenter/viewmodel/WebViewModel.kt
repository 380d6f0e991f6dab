package app.helpcenter.viewmodel

import androidx.lifecycle.MutableLiveData
import app.analytics.Analytics
import app.controllers.HelpCenterController
import app.controllers.SessionManager
import app.data.model.AttachableViewModel
import app.extensions.getErrorMessage
import app.menu2.Article
import app.resources.ResourceProvider
import com.valvavan.restaurants.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch

/**
 * ViewModel for a help-center article. Responsibilities:
 *  - [fetchArticleDetail]: loads a help-center article's `title` and `body` via
 *    [HelpCenterController.getArticleDetail].
 *  - [trackArticleSelected]: logs an analytics event when a user opens an article.
 *  - [setArticleId] stores an article link; [attach] calls [fetchArticleDetail] when that
 *    link carries an `?articleId=` query.
 */
class WebViewModel(
    private val helpCenterController: HelpCenterController,
    private val profileController: SessionManager,
    private val androidProvider: ResourceProvider) : AttachableViewModel {

    /**
     * SupervisorJob keeps one failed fetch from cancelling the scope. Main lets loading be set
     * with .value directly.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)
    val errorMessage: MutableLiveData<String> = MutableLiveData()
    val title: MutableLiveData<String> = MutableLiveData()
    val body: MutableLiveData<String> = MutableLiveData()
    val loading: MutableLiveData<Boolean> = MutableLiveData()
    private var articleId: String? = ""

    override fun attach() {
        // Only links containing `?articleId=` start a fetch. Null and other links are ignored. For
        // example, "help?articleId=42" passes "42", the text after the first '='.
        articleId?.takeIf { it.contains("?articleId=") }
            ?.let { fetchArticleDetail(it.substringAfter("=")) }
    }

    override fun dispose() {
        // Only running fetches are cancelled; the scope stays usable, so a fetch requested after a
        // later attach still runs.
        scope.coroutineContext.cancelChildren()
    }

    /** Fetches an article detail by [id] and posts [title]/[body] to LiveData. */
    fun fetchArticleDetail(id: String?) {
        // Null and blank ids skip the request entirely, and loading is not touched.
        id?.let { it.takeIf { bodyId ->
            bodyId.isNotBlank()
        }
            ?.let { bodyId ->
                scope.launch {
                    loading.value = true
                    runCatching {
                        helpCenterController.getArticleDetail(
                            categoryId = androidProvider.getString(R.string.help_center_subject),
                            articleId = bodyId
                        )
                    }
                        .onSuccess {
                            title.postValue(it.name)
                            body.postValue(it.body)
                        }
                        .onFailure { errorMessage.postValue(it.getErrorMessage()) }
                    // This runs after either outcome. title and body use postValue, so they may
                    // arrive after loading is already false.
                    loading.value = false
                }
            }
        }
    }

    /** Stores [id] for later use by [attach]. */
    fun setArticleId(id: String?) {
        this.articleId = id
    }

    /** Fires an analytics `SELECT_ARTICLE_RA` event. */
    fun trackArticleSelected(article: Article) {
        // toString on a null profile id or article name yields the text "null" rather than
        // omitting the property.
        val customProperties = hashMapOf(
            "PARTNER_ID" to profileController.getProfileIdString().toString(),
            "category" to article.category,
            "sub_category" to article.section,
            "article_name" to article.name.toString()
        )
        Analytics.logEvent(
            "SELECT_ARTICLE_RA",
            customProperties)
    }
}
