/*
 * A dialog fragment that takes two booleans as arguments, hands them to the injected view model as
 * the portrait and landscape choices, and binds that view model into its layout. While started, it
 * listens for the view model's close and saved signals. A close only dismisses the dialog; a save
 * dismisses it and recreates the host activity. Build it through newInstance(), because onCreate()
 * reads both keys from the arguments and requireArguments() throws when there are none.
 */
package ui.orientation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import app.bluetooth.ConfirmOrientationChangeViewModel
import app.data.model.RecyclerViewBindings
import app.di.AppComponentHolder
import app.ui.binding.DualTextBinding
import com.valvavan.restaurants.R
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject

/**
 * Confirms locking the screen to portrait (enableLock) or to landscape (disableLock). Once the
 * choice is saved the host activity is recreated, so BaseActivity applies the stored orientation.
 */
class ConfirmOrientationChangeDialog : DialogFragment() {

    @Inject
    lateinit var viewModel: ConfirmOrientationChangeViewModel

    private val disposables = CompositeDisposable()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AppComponentHolder.component().inject(this)
        // The enable flag feeds setPortrait and the disable flag feeds setLandscape; a missing key
        // reads as false.
        viewModel.setPortrait(requireArguments().getBoolean(ENABLE_LOCK))
        viewModel.setLandscape(requireArguments().getBoolean(DISABLE_LOCK))
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = DataBindingUtil.inflate<DualTextBinding>(inflater, R.layout.dialog_confirm_orientation_change, container, false)
        RecyclerViewBindings.getBindItem().bind(binding, viewModel, 22)
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        // Subscribed in onStart and cleared in onStop, so signals that arrive while the dialog is
        // stopped are not handled here.
        disposables.addAll(
            viewModel.closeDialogStream().subscribe { dismiss() },
            viewModel.orientationSavedStream().subscribe { onOrientationSaved() }
        )
    }

    override fun onStop() {
        disposables.clear()
        super.onStop()
    }

    private fun onOrientationSaved() {
        dismiss()
        // activity is null once the fragment is detached, and in that case nothing is recreated.
        activity?.recreate()
    }

    companion object {
        private const val ENABLE_LOCK = "enable_lock"
        private const val DISABLE_LOCK = "disable_lock"

        fun newInstance(enableLock: Boolean, disableLock: Boolean) = ConfirmOrientationChangeDialog().apply {
            arguments = Bundle().apply {
                putBoolean(ENABLE_LOCK, enableLock)
                putBoolean(DISABLE_LOCK, disableLock)
            }
        }
    }
}
