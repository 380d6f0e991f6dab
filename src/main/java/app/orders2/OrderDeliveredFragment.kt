/*
 * Shows a list of orders in a dialog whose layout is data-bound to an injected
 * OrderStatusViewModel. newInstance packs the orders into the fragment arguments, onCreate copies
 * them into the view model and selects the first one, and onCreateView binds the layout to that
 * view model. Between onStart and onStop the fragment listens to the view model's error and close
 * streams, turning errors into snackbars and close events into dismissal.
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
import app.orders.detail.OrderStatusViewModel
import io.reactivex.disposables.CompositeDisposable
import app.ui.binding.ImageContainerBinding
import com.valvavan.restaurants.R
import orders.model.Order2

class OrderDeliveredFragment : DialogFragment() {

    companion object {

        /**
         * The list is stored as a Parcelable array under "order_status_list", the same key
         * onCreate reads back, so each Order2 has to be Parcelable.
         */
        fun newInstance(orderStatusList: List<Order2>) = OrderDeliveredFragment().also {
            val args = Bundle()
            args.putParcelableArray("order_status_list", orderStatusList.toTypedArray())
            it.arguments = args
        }

    }

    /**
     * Lazy, so onCreateDialog and onCreateView both get the same inflated root; it is inflated
     * without a parent because the AlertDialog attaches it as its custom view.
     */
    private val binding: ImageContainerBinding by lazy {
        DataBindingUtil.inflate(
            LayoutInflater.from(activity),
            R.layout.fragment_order_delivered,
            null,
            false
        )
    }
    private val disposables: CompositeDisposable by lazy { CompositeDisposable() }

    lateinit var viewModel: OrderStatusViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection has to come first: viewModel is lateinit, so touching it before inject would
        // throw.
        AppComponentHolder.component().inject(this)
        // filterIsInstance drops any array entries that are not Order2, and a missing array gives
        // an empty list.
        arguments?.also { args ->
            viewModel.orderStatusList = args.getParcelableArray("order_status_list")?.filterIsInstance<Order2>() ?: emptyList()
        }
        // Runs even without arguments; with an empty list the order stays unset.
        viewModel.orderStatusList.firstOrNull()?.let { viewModel.order = it }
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
        // Hands the view model to the binding; onDestroy passes null with the same id to drop that
        // reference.
        RecyclerViewBindings.getBindItem().bind(binding, viewModel, 22)
        return binding.root
    }

    override fun onDestroy() {
        // The view model reference is cleared before unbind, and both steps run before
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
        // attach runs on every start, before the subscriptions are added, so a stopped and
        // restarted dialog reattaches.
        viewModel.attach()
        disposables.addAll(
            viewModel.getShowErrorObservable().subscribe(::showMessage),
            viewModel.getCloseDialogObservable().subscribe(::dismissOnEvent)
        )
    }

    override fun onStop() {
        // clear, not dispose, is used so the lazily created composite can accept new subscriptions
        // on the next onStart.
        disposables.clear()
        viewModel.dispose()
        super.onStop()
    }

    private fun showMessage(message: String) {
        showSnackbar(message)
    }

    private fun showSnackbar(message: String) {
        showSnackbarWithDuration(message, binding.root)
    }

    /**
     * The emitted Unit carries no data; any event on the close stream dismisses the dialog.
     */
    private fun dismissOnEvent(unit: Unit) {
        dismiss()
    }

}
