/*
 * Offers the sold-out handling choices for an order in a bottom sheet backed by SoldOutViewModel2.
 * onCreateView hands the view model the order id and sets editPending. onStart expands the sheet,
 * attaches the view model and subscribes to its close, action, error and call-user streams, and
 * onStop clears those subscriptions and disposes the view model. The two edit actions either show
 * a short snackbar while the order is cooking, or post a CountAndFlag event on RxBus and close.
 * The call-user stream opens a proxy session dialog and closes the sheet.
 */
package app.ordermanagement

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.data.model.RecyclerViewBindings
import app.di.AppComponentHolder
import app.extensions.showSnackbar
import app.extensions.showSnackbarWithDuration
import app.options.SoldOutViewModel2
import app.order.management.SoldOutProductType
import app.orders2.ProxySessionDialog
import app.screen.events.RxBus
import app.screen.events.ScreenEvent
import app.ui.binding.ItemSettingsListBinding
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.snackbar.Snackbar
import com.valvavan.restaurants.R
import com.valvavan.restaurants.presentation.screens.orders.detail.model.Order
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject
import orders.model.PartnerOrderState

class SoldOutBottomSheet : BottomSheetDialogFragment() {

    @Inject lateinit var viewModel: SoldOutViewModel2
    @Inject lateinit var rxBus: RxBus
    private val disposables by lazy { CompositeDisposable() }

    private val binding by lazy {
        DataBindingUtil.inflate<ItemSettingsListBinding>(LayoutInflater.from(activity), R.layout.bottom_sheet_sold_out_products, null, false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection happens before super.onCreate, so viewModel and rxBus are ready for every
        // later callback.
        AppComponentHolder.component().inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        RecyclerViewBindings.getBindItem().bind(binding, viewModel, 22)
        // Without arguments the view model's orderId is left untouched; with arguments but no
        // "order_id" key, getLong yields 0.
        if (arguments != null) viewModel.orderId = requireArguments().getLong("order_id")
        viewModel.editPending = true
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        (BottomSheetBehavior.from(requireView().parent as View)).state = BottomSheetBehavior.STATE_EXPANDED
        // Here attach runs before the subscriptions are added, the reverse of the order used in
        // OrderManagementDialog.
        viewModel.attach()
        disposables.addAll(
            viewModel.observeCloseDialog().subscribe(::dismissOnSubscribe),
            viewModel.observeEnableEditOrder().subscribe(::handleOrderAction),
            viewModel.observeErrors().subscribe(::showMessage),
            viewModel.observeCallUser().subscribe(::openProxySession)
        )
    }

    override fun onStop() {
        disposables.clear()
        viewModel.dispose()
        super.onStop()
    }
    fun isOrderCooking(): Boolean {
        return viewModel.order.partnerState == PartnerOrderState.COOKING }
    private fun dismissOnSubscribe(unit: Unit) {
        dismiss()
    }

    /**
     * Both edit actions share the cooking check and differ only in the second CountAndFlag value,
     * 1 or 2. Null or any other type does nothing.
     */
    private fun handleOrderAction(action: SoldOutProductType?) {
        when (action) {
            SoldOutProductType.EDIT_ORDER_AND_SEND_APPROVAL -> {
                if (isOrderCooking()) {
                    // The snackbar is anchored to the dialog window's decor view, and the sheet
                    // stays open; with no window, nothing is shown.
                    dialog?.window?.decorView?.let {
                        showSnackbarWithDuration(getString(R.string.order_management_option_not_available),
                            it, Snackbar.LENGTH_SHORT)
                    }
                } else {
                    rxBus.post(ScreenEvent.CountAndFlag(true, 1))
                    dismiss()
                }
            }
            SoldOutProductType.CLIENT_DOES_NOT_RESPOND -> {
                if (isOrderCooking()) {
                    dialog?.window?.decorView?.let {
                        showSnackbarWithDuration(getString(R.string.order_management_option_not_available),
                            it, Snackbar.LENGTH_SHORT)
                    }
                } else {
                    rxBus.post(ScreenEvent.CountAndFlag(true, 2))
                    dismiss()
                }
            }
            SoldOutProductType.DONT_EDIT_ORDER -> dismiss()
            else -> { /* Nothing */ }
        }
    }

    private fun showMessage(message: String) {
        showSnackbar(message, binding.root)
    }

    private fun openProxySession(order: Order) {
        // A null delivery method is passed as an empty string.
        ProxySessionDialog.newInstance(order.id, order.deliveryMethod ?: "", true)
            .show(parentFragmentManager, "proxy_session")
        dismiss()
    }

    companion object
}
