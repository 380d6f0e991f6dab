/*
 * Shows the orientation-lock screen and reacts to its view model. The portrait and landscape
 * streams each open a confirmation dialog, one with the lock turned on and one with it turned off,
 * and the close stream finishes the activity. The binding is created lazily by setting the content
 * view. Subscriptions are held in a CompositeDisposable that onDestroy clears along with the view
 * model and the binding. The view model is attached in onCreate and again on every resume.
 */
package com.valvavan.restaurants.presentation.screens.settings.view

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import app.data.model.AttachableViewModel
import app.data.model.BaseActivity
import com.valvavan.restaurants.R
import app.ui.binding.ProductInfoBinding
import app.di.AppComponentHolder
import ui.orientation.ConfirmOrientationChangeDialog
import app.screen.events.RxBus
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject
import app.bluetooth.OrientationSettingsViewModel

class OrientationSettingsActivity : BaseActivity() {

    @Inject
    lateinit var viewModel: OrientationSettingsViewModel

    @Inject
    lateinit var rxBus: RxBus

    /**
     * The lazy delegate calls setContentView on first access, so the layout is inflated only once,
     * whenever the base class or onCreate first reads the binding.
     */
    @get:JvmName("bindingLazy")

    private val binding by lazy {
        DataBindingUtil.setContentView<ProductInfoBinding>(
                this,
                R.layout.activity_orientation
        )
    }

    private val disposables = CompositeDisposable()

    companion object {
        // Both confirmation dialogs are shown under this same tag in the fragment manager.
        private const val CONFIRM_ORIENTATION_SETTINGS_DIALOG_TAG = "confirm_orientation_settings_dialog"

        fun createIntent(context: Context) =
                Intent(context, OrientationSettingsActivity::class.java)
    }

    override fun getBinding(): ViewDataBinding {
        return binding
    }

    override fun getViewModel(): AttachableViewModel {
        return viewModel
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The injection has to run before super.onCreate, because the base class reads
        // getBinding and getViewModel there and the lateinit viewModel would otherwise
        // throw.
        AppComponentHolder.component().inject(this)

        super.onCreate(savedInstanceState)

        // Without a lifecycle owner the binding would not observe LiveData values used in the
        // layout.
        binding.setLifecycleOwner(this)
        binding.setViewModel(viewModel)

        disposables.addAll(
                viewModel.lockPortraitStream().subscribe {
                    showEnableConfirmDialog()
                },

                viewModel.lockLandscapeStream().subscribe {
                    showDisableConfirmDialog()
                },

                viewModel.closeDialogStream().subscribe {
                    onFinishRequested()
                }
        )

        viewModel.attach()
    }

    override fun onDestroy() {
        viewModel.dispose()
        disposables.clear()
        binding.unbind()

        // isFinishing is false when the activity is destroyed only to be recreated, such as on
        // rotation, so the component is released just when the screen is left for good.
        if (isFinishing) {
            AppComponentHolder.release()
        }

        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        // Attach runs on every resume in addition to the call in onCreate.
        viewModel.attach()
    }

    private fun showEnableConfirmDialog() {
        ConfirmOrientationChangeDialog.newInstance(
                enableLock = true,
                disableLock = false
        ).show(
                supportFragmentManager,
                CONFIRM_ORIENTATION_SETTINGS_DIALOG_TAG
        )
    }

    private fun showDisableConfirmDialog() {
        ConfirmOrientationChangeDialog.newInstance(
                enableLock = false,
                disableLock = true
        ).show(
                supportFragmentManager,
                CONFIRM_ORIENTATION_SETTINGS_DIALOG_TAG
        )
    }

    private fun onFinishRequested() {
        finish()
    }

}
