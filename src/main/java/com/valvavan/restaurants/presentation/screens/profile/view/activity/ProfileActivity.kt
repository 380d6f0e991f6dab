/*
 * Shows the profile screen and turns the view model's emitted values into navigation, dialogs and
 * error messages. In onCreate the component from AppComponentHolder injects the view model, the
 * toolbar is set up, and the binding receives the view model and this activity as lifecycle owner.
 * Observers are registered before viewModel.attach is called. On destroy the view model is
 * disposed and the component holder is released every time, whether or not the activity is
 * finishing.
 */
package com.valvavan.restaurants.presentation.screens.profile.view.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import app.data.model.AttachableViewModel
import app.data.model.BaseActivity
import com.valvavan.restaurants.R
import com.valvavan.restaurants.presentation.screens.schedules.view.activity.StoreSchedulesActivity
import app.ui.binding.ToolbarAppBarBinding
import app.di.AppComponentHolder
import app.extensions.showErrorSnackBar
import javax.inject.Inject
import app.profile.stores.ProfileStoresViewModel
import app.lordeto.LordeToFragment

class ProfileActivity : BaseActivity() {

    companion object {
        fun createIntent(context: Context) = Intent(context, ProfileActivity::class.java)
    }

    /**
     * Renames the generated getter so it does not clash on the JVM with the getBinding() override
     * below.
     */
    @get:JvmName("bindingLazy")
    private val binding: ToolbarAppBarBinding by lazy {
        // The first read of binding inflates activity_profile and sets it as the content view.
        // Later reads return that same binding.
        DataBindingUtil.setContentView<ToolbarAppBarBinding>(
            this, R.layout.activity_profile
        )
    }

    @Inject
    lateinit var viewModel: ProfileStoresViewModel

    override fun getBinding(): ViewDataBinding = binding
    override fun getViewModel(): AttachableViewModel = viewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate so viewModel is set before BaseActivity reads
        // getViewModel().
        AppComponentHolder.component().injectProfileActivity(this)
        super.onCreate(savedInstanceState)

        setupToolbar()

        // Without a lifecycle owner, lifecycle-aware values used in the layout's binding
        // expressions would not update the views.
        binding.lifecycleOwner = this
        binding.setViewModel(viewModel)
        observeViewModel()
    }

    override fun onDestroy() {
        viewModel.dispose()
        AppComponentHolder.release()
        super.onDestroy()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            // finish() does not end the method, so the item is still passed to super and its
            // result is returned.
            finish()
        }
        return super.onOptionsItemSelected(item)
    }

    private fun observeViewModel() {
        // Each emitted index opens StoreSchedulesActivity, carrying the index as its "store_index"
        // extra.
        viewModel.selectedStoreIndex.observe(this) { startActivity(StoreSchedulesActivity.createIntent(this, it)) }
        viewModel.selectedStoreId.observe(this) {
            // Each emitted store id shows a new LordeToFragment dialog with no tag.
            LordeToFragment.newInstance(it).show(supportFragmentManager, null) }
        viewModel.errorMessage.observe(this) { showErrorSnackBar(
            it, binding.root) }
        viewModel.attach()
    }

    private fun setupToolbar() {
        setSupportActionBar(binding.toolbar)

        supportActionBar?.apply {
            setHomeAsUpIndicator(R.drawable.ic_back)
            setDisplayHomeAsUpEnabled(true)
            title = getString(R.string.profile_activity_title)
        }
    }
}
