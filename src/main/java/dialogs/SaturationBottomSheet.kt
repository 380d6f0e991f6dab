/*
 * Bottom sheet that shows store status counts passed in as a parcelable array through an injected
 * view model. onCreate injects dependencies, hands the counts to the view model and subscribes to
 * CounterState events on the shared bus, showing each as a toast. While started it turns subtitle
 * updates into snackbars, close events into dismissal and high-demand alerts into a
 * HighDemandDialog; it then attaches the view model and expands the sheet. onStop disposes the
 * view model and clears every Rx subscription held in disposables.
 */
package dialogs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import app.data.model.RecyclerViewBindings
import app.extensions.showSnackbar
import app.extensions.showToast
import app.home.StoreSaturationViewModel
import app.screen.events.RxBus
import app.screen.events.ScreenEvent
import app.ui.binding.ProductDetailBinding8
import app.di.AppComponentHolder
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.valvavan.restaurants.R
import com.valvavan.restaurants.presentation.screens.notifications.model.StoreStatusCount
import io.reactivex.disposables.CompositeDisposable
import orders.model.DialogType
import javax.inject.Inject

class SaturationBottomSheet : BottomSheetDialogFragment() {

    private val disposables: CompositeDisposable by lazy { CompositeDisposable() }

    /**
     * First inflated in onCreate, when lifecycleOwner is set.
     */
    private val binding: ProductDetailBinding8 by lazy {
        DataBindingUtil.inflate(LayoutInflater.from(activity), R.layout.layout_saturation_bottom_sheet, null, false)
    }

    @Inject
    lateinit var viewModel: StoreSaturationViewModel

    @Inject
    lateinit var rxBus: RxBus

    /**
     * Shown on the parent fragment manager under a fixed tag, so the new dialog is not a child of
     * this sheet.
     */
    private fun showHighDemandSheet(dialogType: DialogType) =
        HighDemandDialog.newInstance(dialogType)
            .show(parentFragmentManager, HIGH_DEMAND_TAG)

    private fun subscribeToBus() {
        // Only CounterState events pass the filter; messageText is resolved with getString as a
        // string resource id.
        disposables.addAll(
            rxBus.busSubject
                .ofType(ScreenEvent.CounterState::class.java)
                .subscribe { showToast(getString(it.messageText), 0) }
        )
    }

    /* =================== Lifecycle =================== */
    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection, argument handling and the bus subscription all run before super.onCreate.
        AppComponentHolder.component().inject(this)
        binding.lifecycleOwner = this
        // Elements that are not StoreStatusCount are dropped, and a missing array yields an empty
        // list.
        arguments?.let { bundle ->
            val statusCounters =
                bundle.getParcelableArray(STORE_STATUS_COUNT)
                    ?.filterIsInstance<StoreStatusCount>() ?: emptyList()
            viewModel.setStatusCounts(statusCounters)
        }
        subscribeToBus()
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // 22 is the binding variable id of the view model
        RecyclerViewBindings.getBindItem().bind(binding, viewModel, 22)
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        // Observed with the fragment as lifecycle owner, so values arrive only while it is at
        // least started.
        viewModel.subtitle.observe(this, Observer {
            showSnackbar(it, binding.root)
        })
        viewModel.closeEvent.observe(this, Observer {
            dismiss()
        })
        // This subscription is added to disposables, so onStop disposes it and each start
        // subscribes once again.
        disposables.add(viewModel.alertHighDemand.subscribe { showHighDemandSheet(it) })
        // Attached after the observers and the alert subscription are in place.
        viewModel.attach()
        // The BottomSheetBehavior sits on the parent of this view; requireView throws if there is
        // no view, and the sheet opens fully on each start.
        BottomSheetBehavior.from(requireView().parent as View)
            .setState(BottomSheetBehavior.STATE_EXPANDED)
    }

    override fun onStop() {
        viewModel.dispose()
        // Disposes everything in the composite, which includes any subscription added in onCreate.
        disposables.clear()
        super.onStop()
    }

    /* =================== comp. =================== */
    companion object {
        private const val HIGH_DEMAND_TAG = "High_Demand"
        private const val STORE_STATUS_COUNT = "STORE_STATUS_COUNT"

        /**
         * With the empty-list default the bundle always holds an array, so onCreate's arguments
         * block always runs.
         */
        fun newInstance(storeStatusCount: List<StoreStatusCount> = emptyList()) =
            SaturationBottomSheet().apply {
                val bundle = Bundle()
                // toTypedArray gives the array form that getParcelableArray reads back in
                // onCreate.
                bundle.putParcelableArray(STORE_STATUS_COUNT, storeStatusCount.toTypedArray())
                arguments = bundle
            }
    }
}
