/*
 * Lists the articles of one help center category. onCreate reads the "category" extra, uses its
 * name as the toolbar title and passes it to the injected RecyclerViewModel before binding.
 * Article taps arrive through the view model's openArticle Rx stream. They open an ArticleFragment
 * dialog on large screens and ArticleActivity otherwise. onDestroy disposes the view model, clears
 * the subscriptions and releases the component when finishing.
 */
package com.valvavan.restaurants.presentation.screens.help_center.view.activity

import app.helpcenter.viewmodel.RecyclerViewModel
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import articles.ArticleFragment
import app.data.model.AttachableViewModel
import app.data.model.BaseActivity
import app.ui.binding.AppBarBinding2
import com.valvavan.restaurants.R
import app.di.AppComponentHolder
import app.extensions.logError
import app.menu2.Article
import app.menu2.Category2
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject

class SectionsActivity : BaseActivity() {

    @Inject
    lateinit var viewModel: RecyclerViewModel

    private val binding: AppBarBinding2
            by lazy { DataBindingUtil.setContentView<AppBarBinding2>(this, R.layout.activity_sections) }
    /**
     * Holds the openArticle subscription. clear() disposes it but leaves the container usable.
     */
    private val disposables by lazy { CompositeDisposable() }
    /**
     * Non-null: a null category name becomes an empty title.
     */
    private var title: String = ""

    private fun observeViewModel() {
        binding.lifecycleOwner = this
        binding.setPresenter(viewModel)
        // An error is logged, and it also ends the stream, after which taps no longer open
        // articles.
        disposables.add(viewModel.openArticle.subscribe({ openArticle(it) }, { logError(it) }))
        // Called after selectCategory in onCreate, so the category is already set when the view
        // model attaches.
        viewModel.attach()
    }

    private fun openArticle(article: Article) {
        // The layout choice comes from a resource boolean, so it follows the device's resource
        // qualifiers.
        if (resources.getBoolean(R.bool.is_large_screen_device)) {
            ArticleFragment.create(article)
                .show(supportFragmentManager, null)
        } else {
            startActivity(ArticleActivity.createIntent(this, article))
        }
    }

    private fun setupToolbar() {
        binding.toolbar.let {
            setSupportActionBar(it)
            supportActionBar?.apply {
                setHomeAsUpIndicator(R.drawable.ic_back)
                setDisplayHomeAsUpEnabled(true)
                this.title = this@SectionsActivity.title
            }
        }
    }

    override fun getBinding(): ViewDataBinding = binding

    override fun getViewModel(): AttachableViewModel = viewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        AppComponentHolder.component().inject(this)
        super.onCreate(savedInstanceState)

        intent.extras?.let { extras ->
            (extras.getParcelable<Category2>("category") ?: Category2()).let {
                // A missing extra gives a default Category2, so the title and selection still get
                // a value.
                title = it.categoryName.orEmpty()
                viewModel.selectCategory(it)
            }
        }
        setupToolbar()
        observeViewModel()
    }

    override fun onDestroy() {
        viewModel.dispose()
        // Must run along with dispose so the openArticle callback cannot reach a destroyed
        // activity.
        disposables.clear()
        if (isFinishing) AppComponentHolder.release()
        super.onDestroy()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            finish()
        }
        return super.onOptionsItemSelected(item)
    }

    companion object {
        /**
         * Unlike ArticleActivity, the category is required, although onCreate still handles its
         * absence.
         */
        fun createIntent(context: Context, category: Category2): Intent {
            return Intent(context, SectionsActivity::class.java).putExtra("category", category)
        }
    }
}
