/*
 * Opens a dialog for one order entry, with its layout data-bound to an injected AddWhimViewModel.
 * newInstance flattens an OrderWhim into separate argument keys, and onCreate copies the product
 * text, both ids and the add flag into the view model before onCreateView binds the layout. From
 * onStart to onStop the fragment subscribes to the view model's error and close streams, showing
 * errors as snackbars and dismissing on close. onStop clears the subscriptions before disposing
 * the view model.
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
import app.extensions.removeTaggedFragment
import app.extensions.DialogUtils.setDialogWidthRatioRight
import app.extensions.showSnackbarWithDuration
import app.orders.detail.AddWhimViewModel
import io.reactivex.disposables.CompositeDisposable
import app.ui.binding.TurnOffBaseBinding
import com.valvavan.restaurants.R
import com.valvavan.restaurants.presentation.screens.orders.detail.model.OrderWhim

class OrderWhimFragment : DialogFragment() {

    companion object {

        /**
         * Each OrderWhim field goes under its own key instead of a single parcel, so these keys
         * must match the ones onCreate reads.
         */
        fun newInstance(orderWhim: OrderWhim) = OrderWhimFragment().also {
            val args = Bundle()
            args.putLong("order_id", orderWhim.orderId)
            args.putLong("whim_id", orderWhim.whimId)
            args.putString("product", orderWhim.product)
            args.putString("comment", orderWhim.comment)
            args.putBoolean("add_whim", orderWhim.addWhim)
            it.arguments = args
        }

    }

    /**
     * Lazy, so the dialog built in onCreateDialog and the view returned from onCreateView share
     * one root, inflated without a parent.
     */
    private val binding: TurnOffBaseBinding by lazy {
        DataBindingUtil.inflate(
            LayoutInflater.from(activity),
            R.layout.fragment_order_whim,
            null,
            false
        )
    }
    private val disposables: CompositeDisposable by lazy { CompositeDisposable() }

    lateinit var viewModel: AddWhimViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before any viewModel access, since the property is lateinit and only set by
        // injection.
        AppComponentHolder.component().inject(this)
        arguments?.also { args ->
            viewModel.prefix = args.getString("product")?: ""
            // As with whim_id, a missing order_id reads as 0.
            viewModel.orderId = args.getLong("order_id", 0)
            // A missing whim_id means 0.
            viewModel.whimId = args.getLong("whim_id", 0)
            // getBoolean returns false for a missing key, so the button starts disabled unless
            // add_whim was true.
            viewModel.isButtonEnabled.set(args.getBoolean("add_whim"))
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return AlertDialog.Builder(activity ?: context!!)
            .setView(binding.root)
            .create()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Binds the view model into the layout; onDestroy later binds null with the same id.
        RecyclerViewBindings.getBindItem().bind(binding, viewModel, 22)
        return binding.root
    }

    override fun onDestroy() {
        // The view model reference is released before unbind, and both happen before
        // super.onDestroy.
        AppComponentHolder.release()
        RecyclerViewBindings.getBindItem().bind(binding, null, 22)
        binding.unbind()
        super.onDestroy()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        (activity as? DialogInterface.OnDismissListener)?.onDismiss(dialog)
        removeTaggedFragment()
    }

    override fun onStart() {
        super.onStart()
        setDialogWidthRatioRight(dialog)
        // attach is repeated on each start, so the subscriptions and the attach always come in
        // pairs with onStop's clear and dispose.
        viewModel.attach()
        disposables.addAll(
            viewModel.errorStream.subscribe(::showMessage),
            viewModel.closeDialogStream.subscribe(::dismissOnEvent)
        )
    }

    override fun onStop() {
        disposables.clear()
        // disposables is cleared rather than disposed, so the same composite can be reused after a
        // restart.
        viewModel.dispose()
        super.onStop()
    }

    private fun showMessage(message: String) {
        showSnackbar(message)
    }

    private fun showSnackbar(message: String) {
        showSnackbarWithDuration(message, binding.root)
    }

    private fun dismissOnEvent(unit: Unit) {
        // The Unit value is ignored; any close event dismisses the dialog.
        dismiss()
    }

}
