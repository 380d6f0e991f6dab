/*
 * Shows one help center article in a toolbar layout bound to an injected WebViewModel. onCreate
 * reads the "article" and "deeplink" extras and hands the article id and deeplink to the view
 * model. It keeps the article's section as the toolbar title, then binds the view model and shows
 * its errors as snackbars. onDestroy disposes the view model and releases the shared component
 * only when the activity is finishing.
 */
package com.valvavan.restaurants.presentation.screens.help_center.view.activity

import app.helpcenter.viewmodel.WebViewModel
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import app.ui.binding.ToolbarBinding
import com.valvavan.restaurants.R
import app.di.AppComponentHolder
import app.extensions.StringUtils
import app.extensions.showErrorSnackBar
import app.menu2.Article
import javax.inject.Inject

class ArticleActivity : AppCompatActivity() {
    @Inject
    lateinit var viewModel: WebViewModel

    /**
     * Stays empty when the intent carries no extras, so setupToolbar falls back to the generic
     * title.
     */
    private var title: String? = ""
    /**
     * The layout is inflated on first access, which happens in setupToolbar after super.onCreate,
     * not at construction.
     */
    private val binding: ToolbarBinding
            by lazy { DataBindingUtil.setContentView<ToolbarBinding>(this, R.layout.activity_article) }

    private fun observeViewModel() {
        binding.lifecycleOwner = this
        binding.setViewModel(viewModel)
        viewModel.errorMessage.observe(this, Observer {
            showErrorSnackBar(it, binding.root)
        })
        // attach runs only after the error observer is registered.
        viewModel.attach()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        AppComponentHolder.component().inject(this)
        super.onCreate(savedInstanceState)

        // Without extras nothing is fetched or tracked, and no deeplink id is set.
        intent.extras?.let { extras ->
            (extras.getParcelable<Article>("article") ?: Article()).let { article ->
                title = article.section.also {
                    viewModel.fetchArticleDetail(article.id)
                    viewModel.trackArticleSelected(article)
                }
            }
            // The deeplink id may be null, as createIntent defaults it to null.
            viewModel.setArticleId(extras.getString("deeplink"))
        }
        // Must follow the extras block, because the toolbar reads the title set there.
        setupToolbar()
        observeViewModel()
    }

    private fun setupToolbar() {
        setSupportActionBar(binding.toolbar)
        supportActionBar?.apply {
            setHomeAsUpIndicator(R.drawable.ic_back)
            setDisplayHomeAsUpEnabled(true)
            // Falls back to the generic help center title when the article has no section title
            this.title = if (StringUtils.hasText(this@ArticleActivity.title)) {
                this@ArticleActivity.title
            } else {
                getString(R.string.help_center_title)
            }
        }
    }

    override fun onDestroy() {
        viewModel.dispose()
        // On a configuration change the activity is not finishing, so the component survives the
        // recreation.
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
         * Both extras are always written, possibly as null. onCreate then substitutes a default
         * Article for a null one.
         */
        fun createIntent(context: Context, article: Article? = null, deeplink: String? = null): Intent {
            return Intent(context, ArticleActivity::class.java)
                    .putExtra("article", article)
                    .putExtra("deeplink", deeplink)
        }
    }

}
