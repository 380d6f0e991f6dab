/*
 * Shows a dialog whose layout is bound to an injected PickUpOrderViewModel, with one boolean
 * argument copied onto the view model's fromProfile flag before the view is built. The binding is
 * inflated lazily once and serves as both the AlertDialog's view and the fragment view. From
 * onStart to onStop the dialog attaches the view model and listens to its close and error streams,
 * dismissing itself or showing a snackbar. onStop clears those subscriptions and disposes the view
 * model, so each start sets them up again.
 */
package app.orders2

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import app.data.model.RecyclerViewBindings
import app.di.AppComponentHolder
import app.extensions.showSnackbar
import app.orders.detail.PickUpOrderViewModel
import app.ui.binding.ButtonsBinding2
import com.valvavan.restaurants.R
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject

internal class DeliverPickUpDialog : DialogFragment() {

    companion object {
        private const val DELIVER_ORDER = "deliver_order"

        /**
         * Stores the flag under DELIVER_ORDER, and onCreate reads it back into
         * viewModel.fromProfile; because it lives in the fragment arguments, it survives
         * recreation.
         */
        fun newInstance(deliverOrder: Boolean): DeliverPickUpDialog {

            val dialog = DeliverPickUpDialog()
            val arguments = Bundle()
            arguments.putBoolean(DELIVER_ORDER, deliverOrder)
            dialog.arguments = arguments
            return dialog
        }
    }

    private val binding by lazy({ DataBindingUtil.inflate<ButtonsBinding2>(LayoutInflater.from(activity), R.layout.fragment_deliver_pick_up_order, null, false) })
    private val disposables: CompositeDisposable by lazy({ CompositeDisposable() })

    @Inject lateinit var viewModel: PickUpOrderViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection must run before the arguments are read, since viewModel is lateinit and
        // touching it earlier throws.
        AppComponentHolder.component().inject(this)

        arguments?.let {
            viewModel.fromProfile = it.getBoolean(DELIVER_ORDER)
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Falls back to the fragment's context when no activity is available, and the !! throws if
        // neither is attached.
        return AlertDialog.Builder(activity ?: context!!)
            .setView(binding.root)
            .create()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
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
        if (activity is DialogInterface.OnDismissListener) {
            (activity as DialogInterface.OnDismissListener).onDismiss(dialog)
        }
    }

    override fun onStart() {
        super.onStart()
        viewModel.attach()
        disposables.addAll(
                viewModel.closeDialogStream.subscribe { onDismissEvent(it) },
                viewModel.showErrorStream.subscribe { onErrorMessage(it) }
        )
    }

    private fun onDismissEvent(unit: Unit) {
        dismiss()
    }

    private fun onErrorMessage(message: String) {
        showSnackbar(message, binding.root)
    }


    override fun onStop() {
        disposables.clear()
        viewModel.dispose()
        super.onStop()
    }
}
