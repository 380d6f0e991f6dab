/*
 * Shows a store-saturation dialog from a data-bound layout, seeded with a list of status counts
 * passed through the fragment arguments. onCreate injects the view model and bus, then hands the
 * unpacked counts to the view model. onStart sizes the dialog by orientation and wires view-model
 * LiveData, the high-demand Rx stream and bus counter events to snackbars, toasts, dismissal and a
 * nested high-demand dialog, then asks the view model to load. onStop disposes the view model and
 * clears the subscriptions, so every start subscribes afresh. onDestroy detaches the view model
 * from the binding before unbinding it.
 */
package dialogs

import android.app.Dialog
import android.content.DialogInterface
import android.content.res.Configuration
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import app.ui.binding.ListScreenBinding
import com.valvavan.restaurants.R
import com.valvavan.restaurants.presentation.screens.notifications.model.StoreStatusCount
import app.di.AppComponentHolder
import app.screen.events.RxBus
import app.screen.events.ScreenEvent
import app.extensions.DialogUtils
import app.extensions.showSnackbar
import app.extensions.showToast
import app.data.model.RecyclerViewBindings
import orders.model.DialogType
import io.reactivex.disposables.CompositeDisposable
import app.home.StoreSaturationViewModel

class SaturationDialogFragment : DialogFragment() {

    /**
     * Inflated lazily with no parent, so the same root view serves as the AlertDialog content in
     * onCreateDialog and as the return of onCreateView; the first access needs an attached
     * activity.
     */
    private val binding: ListScreenBinding by lazy {
        return@lazy DataBindingUtil.inflate<ListScreenBinding>(
            LayoutInflater.from(activity), R.layout.fragment_saturation_new, null, false
        )
    }

    /**
     * Cleared rather than disposed in onStop, so the same container can take new subscriptions on
     * the next onStart.
     */
    private val disposables by lazy { CompositeDisposable() }


    companion object {

        /**
         * Even the empty default produces an argument bundle, so onCreate still calls
         * setStatusCounts, with an empty list.
         */
        fun newInstance(storeStatusCount: List<StoreStatusCount> = emptyList()): SaturationDialogFragment {
            return SaturationDialogFragment().apply {
                arguments = Bundle().apply {
                    putParcelableArray("STORE_STATUS_COUNT", storeStatusCount.toTypedArray())
                }
            }
        }

        /**
         * The event carries a string resource id, resolved with getString before it is shown as a
         * toast.
         */
        private fun showMessage(fragment: SaturationDialogFragment, event: ScreenEvent.CounterState) {
            fragment.showToast(fragment.getString(event.messageText), 0)
        }


        private fun onDemandReceived(fragment: SaturationDialogFragment, type: DialogType) {
            fragment.showHighDemandDialog(type)
        }

    }

    /**
     * Both lateinit fields are set by inject in onCreate; reading them before that throws.
     */
    lateinit var viewModel: StoreSaturationViewModel

    lateinit var rxBus: RxBus

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        AppComponentHolder.component().inject(this)
        binding.setLifecycleOwner(this)

        arguments?.let {
            val parcelableArray: Array<out Parcelable>? = it.getParcelableArray("STORE_STATUS_COUNT")
            // Entries that are not StoreStatusCount are dropped; a missing array becomes an empty
            // list.
            val statusCount: List<StoreStatusCount> = parcelableArray?.let { parcelables ->
                parcelables.filterIsInstance<StoreStatusCount>()
            } ?: emptyList()

            viewModel.setStatusCounts(statusCount)
        }

    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Falls back to the fragment's own context and throws if neither is present.
        val context = activity ?: this.context!!

        return AlertDialog.Builder(context).setView(binding.root).create()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Puts the view model into the binding through the shared bind helper; onDestroy makes the
        // same call with null to undo it.
        RecyclerViewBindings.getBindItem().bind(binding, viewModel, 22)

        return binding.root
    }

    override fun onDestroy() {
        AppComponentHolder.release()

        RecyclerViewBindings.getBindItem().bind(binding, null, 22)
        binding.unbind()

        super.onDestroy()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        val activity = activity
        if (activity is DialogInterface.OnDismissListener) {
            activity.onDismiss(dialog)
        }
    }

    override fun onStart() {
        super.onStart()

        updateDialogSize()

        // Both observers use this fragment as lifecycle owner, so they stop receiving values once
        // it is destroyed.
        viewModel.subtitle.observe(this) { message ->
            showSnackbar(message, binding.root)
        }

        viewModel.closeEvent.observe(this) {
            dismiss()
        }

        // Kept in disposables so onStop cancels it; each emitted DialogType opens a new
        // high-demand dialog.
        disposables.add(viewModel.alertHighDemand.subscribe {
            onDemandReceived(
                this, it
            )
        })

        subscribeToBus()

        // Called last, after every observer and subscription is in place, so values produced while
        // loading reach them.
        viewModel.load()
    }

    private fun subscribeToBus() {
        disposables.addAll(rxBus.busSubject.ofType(ScreenEvent.CounterState::class.java).subscribe { message ->
            showMessage(this, message)
        })
    }

    private fun updateDialogSize() {
        // Landscape gives wrap width and full height anchored bottom-end; any other orientation
        // goes full screen.
        if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            DialogUtils.setWrapWidthFullHeightBottomEnd(dialog)
        } else {
            DialogUtils.setFullScreen(dialog)
        }
    }


    override fun onStop() {
        viewModel.dispose()
        disposables.clear()
        super.onStop()
    }

    private fun showHighDemandDialog(dialogType: DialogType) {

        val highDemandDialog = HighDemandDialog.newInstance(dialogType)

        // Shown through parentFragmentManager, so the high-demand dialog is not a child of this
        // one.
        highDemandDialog.show(parentFragmentManager, "High_Demand")
    }
}
