package ordermanagement

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import app.ui.binding.ImageTextBinding4
import com.valvavan.restaurants.R
import app.di.AppComponentHolder
import app.screen.events.RxBus
import app.extensions.DialogUtils
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject
import app.data.model.RecyclerViewBindings
import app.options.ChangesDialogViewModel
import app.order.management.OrderManagementProduct

/**
 * Dialog that warns about an order management product
 */
class WarningProductMessage : DialogFragment() {

    companion object {
        private const val ARG_ORDER_MANAGEMENT_PRODUCT = "order_management_product"

        fun newInstance(orderManagementProduct : OrderManagementProduct): WarningProductMessage {
            return WarningProductMessage().apply {
                arguments = Bundle().apply {
                    putParcelable(ARG_ORDER_MANAGEMENT_PRODUCT, orderManagementProduct)
                }
            }
        }
    }

    /**
     * Data binding of the dialog layout
     */
    private val binding by lazy {
        // The view is inflated with no parent, since onCreateDialog hands the same root to the
        // AlertDialog.
        DataBindingUtil.inflate<ImageTextBinding4>(LayoutInflater.from(activity),
                R.layout.dialog_warning_product, null, false)
    }

    @Inject
    lateinit var viewModel: ChangesDialogViewModel

    @Inject
    lateinit var tracker: RxBus

    /**
     * Subscriptions made while the dialog is started
     */
    private val disposables: CompositeDisposable by lazy { CompositeDisposable() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection has to finish before the arguments are read, because the item is set on the
        // injected viewModel.
        AppComponentHolder.component().inject(this)
        arguments?.run {
            // A missing argument sets a null item, and the product comes back from the
            // Bundle that newInstance filled.
            viewModel.item = getParcelable(ARG_ORDER_MANAGEMENT_PRODUCT)
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = AlertDialog.Builder(activity ?: requireContext())
                .setView(binding.root)
                .create()
        // Taps outside the dialog do not dismiss it; it is closed through closeDialogSubject or by
        // dismiss().
        dialog.setCanceledOnTouchOutside(false)

        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // 22 is the data binding variable id
        RecyclerViewBindings.getBindItem().bind(binding, viewModel, 22)
        return binding.root
    }

    override fun onDestroy() {
        AppComponentHolder.release()
        // The item is unbound with the same id 22 before the binding is released.
        RecyclerViewBindings.getBindItem().bind(binding, null, 22)
        binding.unbind()
        super.onDestroy()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        (activity as? DialogInterface.OnDismissListener)?.onDismiss(dialog)
    }

    override fun onStart() {
        super.onStart()

        //Set dialog dimensions
        DialogUtils.setDialogWidthRatioCenter(dialog, 0.60f)

        //Track event to close dialog
        disposables.add(viewModel.getCloseDialogSubject().subscribe { dismissOnEvent(it) })
    }

    override fun onStop() {
        super.onStop()
        disposables.clear()
        // The view model is disposed on every stop, and onStart subscribes again on the next
        // start.
        viewModel.dispose()
    }

    private fun dismissOnEvent(unit: Unit) {
        dismiss()
    }
}
