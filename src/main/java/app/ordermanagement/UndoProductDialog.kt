/*
 * Hosts a data-bound layout for one option list and order id in a dialog that ignores outside
 * taps, following the same lifecycle as UndoOrderDialog. onCreate moves both values from the
 * arguments bundle into the injected view model. Each onStart sizes the dialog and subscribes to
 * the view model's close subject, which dismisses it. onStop clears that subscription and disposes
 * the view model. onDestroy releases the component holder and unbinds, and dismissals are
 * forwarded to an activity that listens for them.
 */
package app.ordermanagement

import android.app.Dialog
import android.content.DialogInterface
import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment

import app.data.model.RecyclerViewBindings
import app.ui.binding.ItemBinding2
import app.di.AppComponentHolder
import app.screen.events.RxBus
import app.extensions.DialogUtils
import app.order.management.OptionList
import app.options.UndoChangesViewModel

import com.valvavan.restaurants.R

import io.reactivex.disposables.CompositeDisposable

import javax.inject.Inject

class UndoProductDialog : DialogFragment() {
    @Inject lateinit var viewModel: UndoChangesViewModel
    @Inject lateinit var rxBus: RxBus
    private val disposables: CompositeDisposable by lazy(UndoProductDisposablesFactory)
    private val binding: ItemBinding2 by lazy {
        DataBindingUtil.inflate(
            LayoutInflater.from(activity),
            R.layout.dialog_undo_product,
            null,
            false
        )
    }

    companion object Factory {
        private const val ARG_ORDERMANAGEMENTPRODUCT = "order_management_product"
        /**
         * Same key text as in UndoOrderDialog; each dialog reads only its own bundle.
         */
        private const val ARG_ORDER_ID = "order_id_to_undo"

        /**
         * OptionList goes in through putParcelable, so it must be Parcelable, and onCreate reads
         * it back out.
         */
        fun newInstance(substitutable: OptionList, orderId: Long): UndoProductDialog {
            val bundle = Bundle().apply {
                putLong(ARG_ORDER_ID, orderId)
                putParcelable(ARG_ORDERMANAGEMENTPRODUCT, substitutable)
            }
            return UndoProductDialog().apply { arguments = bundle }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AppComponentHolder.component().inject(this)
        arguments?.let { arg ->
            viewModel.listener = arg.getParcelable(ARG_ORDERMANAGEMENTPRODUCT)
            viewModel.orderId = arg.getLong(ARG_ORDER_ID, 0)
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return AlertDialog.Builder(activity ?: requireContext())
            .setView(binding.root)
            .create().apply {
                // Outside taps never cancel this dialog.
                setCanceledOnTouchOutside(false)
            }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        RecyclerViewBindings.getBindItem().bind(
            binding,
            viewModel,
            22
        )
        return binding.root
    }

    override fun onDestroy() {
        AppComponentHolder.release()
        // Detaches the view model from the layout by rebinding null, then unbinds, all before
        // super.onDestroy.
        RecyclerViewBindings.getBindItem().bind(binding, null, 22)
        binding.unbind()
        super.onDestroy()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        val activity = activity
        // Dismissal reaches the host activity only when it implements OnDismissListener.
        if (activity is DialogInterface.OnDismissListener) {
            activity.onDismiss(dialog)
        }
    }

    override fun onStart() {
        super.onStart()

        if (DialogUtils.isLargeScreen(dialog) &&
            this.resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE
        )
            // Ratio 0.6 on large-screen landscape and 0.9 otherwise, both centered.
            DialogUtils.setDialogWidthRatioCenter(this.dialog, 0.6f)
        else
            DialogUtils.setDialogWidthRatioCenter(this.dialog, 0.9f)

        // A single subscription; the composite still lets onStop cancel it with clear().
        disposables.addAll(
            viewModel.getCloseDialogSubject()
                .subscribe {
                    dismiss()
                }
        )
    }

    override fun onStop() {
        super.onStop()
        disposables.clear()
        viewModel.dispose()
    }
}
