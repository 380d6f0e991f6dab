/*
 * Presents an order action dialog whose layout is data-bound to an injected RejectOrderViewModel.
 * newInstance flattens a RejectOrder into four argument keys, and onCreate copies the two ids and
 * two flags into the view model before onCreateView binds the layout. From onStart to onStop five
 * view model streams drive the UI: errors become snackbars, closeAll calls removeAllFragments,
 * closeDialog dismisses this dialog, productSoldOut replaces it with a ProductSoldOutFragment, and
 * showLogoutDialog opens a ProductSoldOutDialog on top of it.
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
import app.extensions.removeAllFragments
import app.extensions.removeAndShowDialog
import app.extensions.removeTaggedFragment
import app.extensions.DialogUtils.setDialogWidthRatioRight
import app.extensions.showSnackbarWithDuration
import app.orders.detail.RejectOrderViewModel
import io.reactivex.disposables.CompositeDisposable
import app.ui.binding.AbstractOrderActionsBinding
import com.valvavan.restaurants.R
import com.valvavan.restaurants.presentation.screens.orders.detail.model.ProductSoldOut
import com.valvavan.restaurants.presentation.screens.orders.detail.model.RejectOrder
import dialogs.ProductSoldOutDialog

class RejectOrderFragment : DialogFragment() {

    companion object {

        /**
         * Each RejectOrder field gets its own key, and onCreate must read back exactly these keys.
         */
        fun newInstance(rejectOrder: RejectOrder) = RejectOrderFragment().also {
            val args = Bundle()
            args.putLong("order_id", rejectOrder.orderId)
            args.putLong("store_id", rejectOrder.storeId)
            args.putBoolean("is_marketplace", rejectOrder.isMarketplace)
            args.putBoolean("has_cooking_time", rejectOrder.hasCookingTime)
            it.arguments = args
        }

    }

    /**
     * Lazy, so the AlertDialog built in onCreateDialog and the view returned by onCreateView share
     * one root, inflated without a parent.
     */
    private val binding: AbstractOrderActionsBinding by lazy {
        DataBindingUtil.inflate(
            LayoutInflater.from(activity),
            R.layout.fragment_reject_order,
            null,
            false
        )
    }
    private val disposables: CompositeDisposable by lazy { CompositeDisposable() }

    lateinit var viewModel: RejectOrderViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs before the argument copy, since viewModel is lateinit and only set by injection.
        AppComponentHolder.component().inject(this)
        arguments?.also { args ->
            viewModel.orderId = args.getLong("order_id", 0)
            viewModel.storeId = args.getLong("store_id", 0)
            // getBoolean gives false for a missing key, so both marketplace and autoModeEnabled
            // default to off.
            viewModel.marketplace = args.getBoolean("is_marketplace")
            viewModel.autoModeEnabled.set(args.getBoolean("has_cooking_time"))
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
        // Binds the view model into the layout; onDestroy binds null with the same id.
        RecyclerViewBindings.getBindItem().bind(binding, viewModel, 22)
        return binding.root
    }

    override fun onDestroy() {
        // The reference is cleared from the binding before unbind, and both happen before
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
        viewModel.attach()
        // All five subscriptions go into one composite, so onStop's single clear stops them
        // together.
        disposables.addAll(
            viewModel.showError.subscribe(::showSnackbar),
            viewModel.closeAll.subscribe(::onDismissRequested),
            viewModel.closeDialog.subscribe(::dismissOnEvent),
            viewModel.productSoldOut.subscribe(::showStockoutDialog),
            viewModel.showLogoutDialog.subscribe(::showSupportDialog)
        )
    }

    override fun onStop() {
        disposables.clear()
        // clear leaves the composite usable, so the next onStart can add fresh subscriptions.
        viewModel.dispose()
        super.onStop()
    }

    private fun showSnackbar(message: String) {
        showSnackbarWithDuration(message, binding.root)
    }

    private fun onDismissRequested(unit: Unit) {
        // Unlike dismissOnEvent, this calls removeAllFragments rather than dismissing only this
        // dialog.
        removeAllFragments()
    }

    private fun dismissOnEvent(unit: Unit) {
        dismiss()
    }

    private fun showStockoutDialog(dialog: ProductSoldOut) {
        // This dialog's own tag "reject_order" is passed along with the new
        // ProductSoldOutFragment, and "product_sold_out" is the tag that fragment later passes
        // when it replaces itself.
        removeAndShowDialog("reject_order", ProductSoldOutFragment.newInstance(dialog), "product_sold_out")
    }

    private fun showSupportDialog(productSoldOut: ProductSoldOut) {
        // Unlike showStockoutDialog, this shows a ProductSoldOutDialog with a null tag without
        // removing this dialog, and does nothing while fragmentManager is null.
        fragmentManager?.also { manager ->
            ProductSoldOutDialog.newInstance(true, productSoldOut).show(manager, null)
        }
    }
}
