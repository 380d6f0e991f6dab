/*
 * Hosts a data-bound layout for one order id in a dialog that ignores outside taps, backed by an
 * injected view model that receives the id in onCreate. Each onStart sizes the dialog and
 * subscribes to the view model's close signal, which dismisses it. onStop clears that subscription
 * and disposes the view model. onDestroy releases the component holder and detaches the view model
 * from the binding, and each dismissal is forwarded to the host activity when it listens for one.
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
import app.ui.binding.ContentBinding3
import app.di.AppComponentHolder
import app.screen.events.RxBus
import app.extensions.DialogUtils
import app.options.DiscardChangesViewModel

import com.valvavan.restaurants.R

import io.reactivex.disposables.CompositeDisposable

import javax.inject.Inject

class UndoOrderDialog : DialogFragment() {
    @Inject lateinit var viewModel: DiscardChangesViewModel
    @Inject lateinit var rxBus: RxBus
    private val disposables: CompositeDisposable by lazy(UndoOrderDisposablesFactory)

    private val binding: ContentBinding3 by lazy {
        DataBindingUtil.inflate(
            LayoutInflater.from(activity),
            R.layout.dialog_undo_order,
            null,
            false
        )
    }

    companion object Factory {
        private const val ARG_ORDER_ID = "order_id_to_undo"

        fun newInstance(orderId: Long): UndoOrderDialog {
            val bundle = Bundle().apply {
                putLong(ARG_ORDER_ID, orderId)
            }
            return UndoOrderDialog().apply { arguments = bundle }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AppComponentHolder.component().inject(this)
        // A missing key yields id 0 through the default argument.
        arguments?.let { arg ->
            viewModel.setOrderId(arg.getLong(ARG_ORDER_ID, 0))
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return AlertDialog.Builder(activity ?: requireContext())
            .setView(binding.root)
            .create().apply {
                // Set once when the dialog is built, so outside taps never cancel it.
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
        // Rebinding with a null view model under the same constant detaches it from the layout
        // before unbind() runs on the binding.
        RecyclerViewBindings.getBindItem().bind(binding, null, 22)
        binding.unbind()
        super.onDestroy()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        val activity = activity
        // Only a host activity implementing OnDismissListener hears about the dismissal, and super
        // runs first so the fragment's own dismiss handling completes before that.
        if (activity is DialogInterface.OnDismissListener) {
            activity.onDismiss(dialog)
        }
    }

    override fun onStart() {
        super.onStart()

        if (DialogUtils.isLargeScreen(dialog) &&
            this.resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE
        )
            // Large-screen landscape gets ratio 0.6 and every other case gets 0.9, both centered.
            DialogUtils.setDialogWidthRatioCenter(this.dialog, 0.6f)
        else
            DialogUtils.setDialogWidthRatioCenter(this.dialog, 0.9f)

        disposables.addAll(
            viewModel.closeDialogSignal
                .subscribe {
                    dismiss()
                }
        )
    }

    override fun onStop() {
        super.onStop()
        // super.onStop runs before the cleanup here, the reverse of the searcher and sold-out
        // dialogs.
        disposables.clear()
        viewModel.dispose()
    }
}
