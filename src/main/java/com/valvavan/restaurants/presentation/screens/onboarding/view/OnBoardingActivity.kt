/*
 * Shows the onboarding flow, configured by two intent extras, and closes it when the view model
 * asks to. onCreate injects dependencies and copies the trigger source and cancelability into the
 * view model. It then calls bindViewModel, which wires the layout and event streams before
 * attach(). Closing records in preferences that the onboarding dialog is no longer required.
 */
package com.valvavan.restaurants.presentation.screens.onboarding.view

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import com.valvavan.restaurants.R
import app.extensions.ErrorMessages
import app.extensions.isLargeScreenDevice
import app.extensions.showErrorSnackBar
import app.ui.binding.SuperHighDemandTimes
import app.di.AppComponentHolder
import com.valvavan.restaurants.preferences.PrefsManager
import com.valvavan.restaurants.preferences.PreferenceKeys
import io.reactivex.disposables.CompositeDisposable
import onboarding.OnboardingViewModel

class OnBoardingActivity : AppCompatActivity() {

    companion object {
        /**
         * triggeredBy ends up in viewModel.source and isCancelable sets backVisible; both use the
         * keys read back in onCreate.
         */
        fun createIntent(context: Context, triggeredBy: String, isCancelable: Boolean = false)
                : Intent = Intent(context, OnBoardingActivity::class.java)
                .putExtra("triggered_by", triggeredBy)
                .putExtra("is_cancelable", isCancelable)
    }

    lateinit  var viewModel: OnboardingViewModel

    lateinit var prefsManager: PrefsManager

    private val binding: SuperHighDemandTimes by lazy {
        DataBindingUtil.setContentView<SuperHighDemandTimes>(this, R.layout.activity_onboarding)
    }

    private val disposables: CompositeDisposable = CompositeDisposable()

    private fun bindViewModel() {
        binding.setViewModel(viewModel)
        viewModel.trackStartFlow()
        // Passes a large-screen flag so the view model can choose its alternate text.
        viewModel.useAltText = isLargeScreenDevice()
        disposables.addAll(
                viewModel.closeDialog.subscribe({ closeOnboarding() }, { ErrorMessages.getErrorMessage(it) }),
                viewModel.showError.subscribe({ showErrorSnackBar(it, binding.root) })
        )
        viewModel.attach()
    }

    private fun closeOnboarding() {
        // Saving false before finishing marks the onboarding as done for code that reads
        // requiresOnBoardingDialog.
        prefsManager.save(PreferenceKeys.requiresOnBoardingDialog, false)
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        AppComponentHolder.component().inject(this)
        super.onCreate(savedInstanceState)

        // Without extras, source and backVisible keep their view-model defaults. A missing
        // triggered_by becomes an empty string, and a missing is_cancelable reads as false.
        intent.extras?.let { intentBundle ->
            val isCancelable = intentBundle.getBoolean("is_cancelable")
            viewModel.source = intentBundle.getString("triggered_by") ?: ""
            viewModel.backVisible.set(isCancelable)
        }
        bindViewModel()
    }

    override fun onDestroy() {
        // Unlike the component, the view model is disposed on every destroy, configuration changes
        // included.
        viewModel.dispose()
        disposables.clear()
        binding.unbind()
        if (isFinishing) {
            AppComponentHolder.release()
        }
        super.onDestroy()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            finish()
        }
        return super.onOptionsItemSelected(item)
    }

}
