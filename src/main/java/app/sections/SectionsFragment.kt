/*
 * Shows the sections of one Category2 passed as an argument, using an injected RecyclerViewModel
 * that BaseFragment receives through getViewModel and getBinding. The view model is wired to the
 * binding, subscribed and attached in onResume, and disposed in onPause. Each article it emits
 * through openArticle is shown in an ArticleFragment dialog.
 */
package app.sections

import android.os.Bundle
import android.view.LayoutInflater
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import app.data.model.AttachableViewModel
import app.data.model.BaseFragment
import app.di.AppComponentHolder
import app.extensions.ErrorMessages
import app.menu2.Article
import app.menu2.Category2
import articles.ArticleFragment
import app.ui.binding.ActivityBinding
import app.helpcenter.viewmodel.RecyclerViewModel
import com.valvavan.restaurants.R
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject

internal class SectionsFragment : BaseFragment() {

    companion object {
        private const val CATEGORY = "category"

        fun newInstance(category: Category2): SectionsFragment {
            val fragment = SectionsFragment()
            val args = Bundle()
            args.putParcelable(CATEGORY, category)
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Renames the generated getter so it does not clash with the getBinding() override.
     */
    @get:JvmName("bindingLazy")
    private val binding by lazy<ActivityBinding> { DataBindingUtil.inflate(LayoutInflater.from(activity), R.layout.fragment_sections, null, false) }
    private val disposables by lazy { CompositeDisposable() }
    @Inject lateinit var viewModel: RecyclerViewModel

    override fun getViewModel(): AttachableViewModel = viewModel

    override fun getBinding(): ViewDataBinding = binding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AppComponentHolder.component().inject(this)
        arguments?.let {
            // A missing parcel falls back to a default Category2, but nothing is selected when the
            // fragment has no arguments at all.
            val category: Category2 = it.getParcelable(CATEGORY) ?: Category2()
            viewModel.selectCategory(category)
        }
    }

    override fun onPause() {
        viewModel.dispose()
        disposables.clear()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        binding.lifecycleOwner = this
        binding.setViewModel(viewModel)

        // Passing an error handler keeps stream errors away from RxJava's global handler. After an
        // error the subscription ends until the next onResume subscribes again.
        disposables.addAll(viewModel.openArticle.subscribe(this::onCategoryEvent, this::onErrorEvent))

        viewModel.attach()
    }

    private fun onCategoryEvent(category: Article) {
        showCategoryDialog(category)
    }

    private fun showCategoryDialog(article: Article) {
        // Shows nothing while the fragment has no FragmentManager, for example when it is
        // detached.
        fragmentManager?.let { ArticleFragment.create(article).show(it, null) }
    }

    private fun onErrorEvent(throwable: Throwable) {
        ErrorMessages.getExceptionMessage(throwable)
    }
}
