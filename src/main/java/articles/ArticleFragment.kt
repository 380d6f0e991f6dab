/*
 * Shows one help centre article. onCreateView reads the Article from the fragment arguments and
 * binds the layout to a WebViewModel. It then puts the section in the toolbar, tracks the article,
 * and requests its detail by id. The view model is built lazily from the app component and
 * disposed in onDestroy; create is how the article is passed in.
 */
package articles

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import app.controllers.HelpCenterController
import app.di.AppComponentHolder
import app.helpcenter.viewmodel.WebViewModel
import app.menu2.Article
import app.ui.binding.ToolbarBinding
import com.valvavan.restaurants.R

/**
 * A help centre article shown as a dialog on large screens; smaller ones open ArticleActivity.
 */
class ArticleFragment : DialogFragment() {

    private val viewModel by lazy {
        val component = AppComponentHolder.appComponent()
        WebViewModel(HelpCenterController(component.supportApi), component.sessionManager, component.resourceProvider)
    }

    /**
     * Inflated with no parent; onCreateView returns its root for the fragment to attach.
     */
    private val binding by lazy {
        DataBindingUtil.inflate<ToolbarBinding>(LayoutInflater.from(activity), R.layout.activity_article, null, false)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Falls back to an empty Article when the argument is missing.
        val article = arguments?.getParcelable<Article>(KEY_ARTICLE) ?: Article()
        // Required for LiveData used in the layout to update the views while this fragment is
        // alive.
        binding.lifecycleOwner = this
        binding.setViewModel(viewModel)
        binding.toolbar.title = article.section
        viewModel.trackArticleSelected(article)
        viewModel.fetchArticleDetail(article.id)
        return binding.root
    }

    override fun onDestroy() {
        // Called in onDestroy rather than onDestroyView, because the lazy model and binding are
        // kept across view recreations.
        viewModel.dispose()
        super.onDestroy()
    }

    companion object {
        private const val KEY_ARTICLE = "article"

        fun create(article: Article): ArticleFragment = ArticleFragment().apply {
            arguments = Bundle().apply { putParcelable(KEY_ARTICLE, article) }
        }
    }
}
