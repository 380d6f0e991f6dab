/*
 * Opens the help center home screen with an injected BannerPresenter. The presenter is bound to
 * the layout and returned to BaseActivity through getBinding and getViewModel. Three LiveData
 * streams drive navigation. Errors become snackbars. A selected category opens its sections, in a
 * detail pane on landscape tablets and in SectionsActivity otherwise. Each refreshTrigger emission
 * opens onboarding for "help_center", as a dialog on large screens and as an activity elsewhere.
 * Loading starts only after these observers are registered.
 */
package com.valvavan.restaurants.presentation.screens.help_center.view.activity

import app.helpcenter.viewmodel.BannerPresenter
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Observer
import app.data.model.AttachableViewModel
import app.data.model.BaseActivity
import app.ui.binding.ToolbarLayoutBinding2
import com.valvavan.restaurants.R
import app.di.AppComponentHolder
import app.extensions.isLandscapeTablet
import app.extensions.isLargeScreenDevice
import app.extensions.replaceFragmentInContainer
import app.extensions.showErrorSnackBar
import app.menu2.Category2
import app.onboarding.OnboardingDialogFragment
import app.sections.SectionsFragment
import com.valvavan.restaurants.presentation.screens.onboarding.view.OnBoardingActivity
import javax.inject.Inject

class HelpCenterActivity : BaseActivity() {
    @Inject
    lateinit var viewModel: BannerPresenter

    /**
     * The layout is inflated on first access, either when BaseActivity asks for it or when
     * setupToolbar runs.
     */
    private val binding: ToolbarLayoutBinding2
        by lazy { DataBindingUtil.setContentView<ToolbarLayoutBinding2>(this, R.layout.activity_help_center) }

    private fun onSectionClicked(category: Category2) {
        // The two checks differ. A large screen in portrait is not a landscape tablet here, so it
        // still starts SectionsActivity for a category but gets the onboarding dialog.
        if (isLandscapeTablet()) {
            // Each selection replaces the current detail fragment instead of stacking a new
            // activity.
            replaceFragmentInContainer(SectionsFragment.newInstance(category), R.id.layout_detail_container)
        } else {
            startActivity(SectionsActivity.createIntent(this, category))
        }
    }

    private fun onHelpRequested() {
        if (isLargeScreenDevice()) {
            // The dialog and the activity receive the same arguments, so only the presentation
            // differs.
            OnboardingDialogFragment.newInstance("help_center", true)
                .show(supportFragmentManager, null)
        } else {
            startActivity(OnBoardingActivity.createIntent(this, "help_center", true))
        }
    }

    private fun observeViewModel() {
        // Lets layout expressions bound to the presenter's LiveData update with this activity's
        // lifecycle.
        binding.lifecycleOwner = this
        binding.viewModel = viewModel
        viewModel.errorMessage.observe(this, Observer {
            showErrorSnackBar(it, binding.root)
        })
        viewModel.selectedCategory.observe(this, Observer {
            onSectionClicked(it)
        })
        viewModel.refreshTrigger.observe(this, Observer{
            onHelpRequested()
        })
        // The landscape flag is passed so the presenter knows whether a two-pane layout is in use.
        viewModel.loadHelpCenter(isLandscapeTablet())
    }


    private fun setupToolbar() {
        setSupportActionBar(binding.mToolbar)
        supportActionBar?.apply {
            setHomeAsUpIndicator(R.drawable.ic_back)
            setDisplayHomeAsUpEnabled(true)
            title = getString(R.string.help_center_title)
        }
    }

    /**
     * BaseActivity gets the lazily inflated binding through this override.
     */
    override fun getBinding(): ViewDataBinding = binding

    override fun getViewModel(): AttachableViewModel = viewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection must run before super.onCreate, since the base activity asks for the binding
        // and view model through getBinding and getViewModel.
        AppComponentHolder.component().inject(this)
        super.onCreate(savedInstanceState)
        setupToolbar()
        observeViewModel()
    }

    override fun onDestroy() {
        viewModel.dispose()
        // Releases the shared component only on a real exit, not on rotation.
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
        fun createIntent(context: Context): Intent {
            return Intent(context, HelpCenterActivity::class.java)
        }
    }

}
