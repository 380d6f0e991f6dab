/*
 * Shows a bottom sheet whose view model gets an encoded code string and a caption from the
 * arguments under the two public keys. The sheet is forced fully open on each start and dismisses
 * itself on the view model's close stream. Injection, the binding's lifecycle owner and attach all
 * run in onCreate before super.onCreate. onDestroy releases the main component and then unbinds.
 */
package dialogs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.data.model.RecyclerViewBindings
import app.home.QrCodeViewModel
import app.ui.binding.IconTextBinding2
import app.di.AppComponentHolder
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.valvavan.restaurants.R
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject

class RtCodeBottomSheet : BottomSheetDialogFragment() {
    @Inject lateinit var viewModel: QrCodeViewModel

    private val disposables: CompositeDisposable by lazy { CompositeDisposable() }
    override fun onCreate(savedInstanceState: Bundle?) {
        AppComponentHolder.mainComponent().inject(this)
        // This first read of binding triggers the lazy inflation, using the activity's inflater.
        binding.lifecycleOwner = this
        // When arguments exist, both strings are required, because the !! checks throw on a
        // missing key. attach runs only in this case.
        arguments?.let {
            viewModel.encodedQrCode.set(it.getString(RT_CODE_STRING)!!)
            viewModel.qrCaption.set(it.getString(RT_CONFIRMATION_CODE)!!)
            viewModel.attach()
        }
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        RecyclerViewBindings.getBindItem().bind(binding, viewModel, 22)
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        (requireView().parent as View).let {
            // The sheet's container is the parent of this fragment's view; setting it to
            // STATE_EXPANDED opens it fully instead of at its peek height.
            BottomSheetBehavior.from(it).state = BottomSheetBehavior.STATE_EXPANDED
        }
        disposables.addAll(viewModel.closeDialogStream.subscribe(::onDismissSignal))
    }

     override fun onStop() {
        // Disposes the view model before clearing subscriptions, which is the reverse of the order
        // used by the other dialogs.
        viewModel.dispose()
        disposables.clear()
        super.onStop()
    }

    private fun onDismissSignal(unit: Unit){
        dismiss()
    }

    override fun onDestroy() {
        AppComponentHolder.releaseMainComponent()
        RecyclerViewBindings.getBindItem().bind(binding, null, 22)
        binding.unbind()
        super.onDestroy()
    }

    /**
     * Declared after its first use, but lazy, so it is created on first access in onCreate.
     */
    private val binding by lazy {
        DataBindingUtil.inflate<IconTextBinding2>(LayoutInflater.from(activity), R.layout.layout_rt_code_bottom_sheet, null, false)
    }

    companion object {
        /**
         * Public, so callers can build the arguments bundle, since there is no factory method.
         */
        const val RT_CODE_STRING = "RT_CODE_STRING"
        const val RT_CONFIRMATION_CODE = "RT_CONFIRMATION_CODE"
    }
}
