/*
 * A dialog fragment with no arguments. It injects its view model and binds it into the layout with
 * the fragment as lifecycle owner. While started, it waits for either the portrait or the
 * landscape stream to emit. Either emission is handled the same way: the dialog is dismissed and
 * the host activity is recreated.
 */
package ui.orientation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import app.bluetooth.OrientationSettingsDialogViewModel
import app.data.model.RecyclerViewBindings
import app.di.AppComponentHolder
import app.ui.binding.ItemDetailBinding
import com.valvavan.restaurants.R
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject

/**
 * Lets a partner who just logged in pick portrait or landscape. Once the pick is saved the host
 * activity is recreated, so BaseActivity applies the stored orientation.
 */
class OrientationSettingsDialog : DialogFragment() {

    @Inject
    lateinit var viewModel: OrientationSettingsDialogViewModel

    private val disposables = CompositeDisposable()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AppComponentHolder.component().inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = DataBindingUtil.inflate<ItemDetailBinding>(inflater, R.layout.dialog_orientation_settings, container, false)
        // With a lifecycle owner set, LiveData read by the layout's bindings updates the views
        // while the fragment is active.
        binding.lifecycleOwner = this
        RecyclerViewBindings.getBindItem().bind(binding, viewModel, 22)
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        // Both subscriptions are dropped in onStop, so a pick saved while the dialog is stopped
        // does not recreate the activity from here.
        disposables.addAll(
            viewModel.portraitStream().subscribe { onOrientationSaved() },
            viewModel.landscapeStream().subscribe { onOrientationSaved() }
        )
    }

    override fun onStop() {
        disposables.clear()
        super.onStop()
    }

    private fun onOrientationSaved() {
        dismiss()
        activity?.recreate()
    }
}
