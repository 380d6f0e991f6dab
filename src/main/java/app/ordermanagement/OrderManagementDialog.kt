/*
 * Shows and drives the order-management screen for a single order as a dialog. The order id comes
 * from the fragment arguments and is passed to an injected view model, which is bound into a
 * data-binding layout that also forms the AlertDialog's content. Between onStart and onStop, the
 * dialog listens to view model streams and RxBus screen events. Each one opens a follow-up dialog
 * (searcher, undo, summary, reject, warning), shows a snackbar, clears fragments or dismisses this
 * dialog. All subscriptions share one CompositeDisposable that onStop clears before disposing the
 * view model.
 */
package app.ordermanagement

import android.app.Dialog
import android.content.DialogInterface
import android.content.res.Configuration
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.PopupMenu
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import app.controllers.OrderDetailController
import app.data.model.RecyclerViewBindings
import app.di.AppComponentHolder
import app.extensions.removeAllFragments
import app.extensions.DialogUtils
import app.extensions.showDialog
import app.extensions.showDialogAndDetach
import app.extensions.removeAndShowDialog
import app.extensions.showSnackbar
import app.options.OrderManagementViewModel
import app.order.event.OrderActionTracker
import app.order.management.OptionList
import app.order.management.OrderManagementProduct
import app.order.management.OrderManagementTopping
import app.orders2.RejectOrderFragment
import app.screen.events.RxBus
import app.screen.events.ScreenEvent
import app.ui.binding.OrderManagementBindingBase
import com.valvavan.restaurants.R
import com.valvavan.restaurants.presentation.screens.orders.detail.model.RejectOrder
import io.reactivex.disposables.CompositeDisposable
import app.order.management.DeletedItemsMerger
import javax.inject.Inject
import ordermanagement.WarningProductMessage

class OrderManagementDialog : DialogFragment() {

    /**
     * The lateinit fields are filled by the injection in onCreate, and reading any of them earlier
     * throws UninitializedPropertyAccessException.
     */
    @Inject lateinit var viewModel: OrderManagementViewModel
    @Inject lateinit var trackingHelper: OrderDetailController
    @Inject lateinit var rxBus: RxBus

    /**
     * Stays 0 when the fragment has no arguments, and that 0 is then passed to the searcher,
     * undo-product and summary dialogs.
     */
    private var orderId: Long = 0
    /**
     * Only cleared in onStop, never disposed, so the same container can take new subscriptions on
     * the next onStart.
     */
    private val disposables by lazy { CompositeDisposable() }

    /**
     * Inflated with no parent on first access; onCreateDialog and onCreateView share this one
     * instance, so the view model bound in onCreateView drives the view shown inside the dialog.
     */
    private val binding by lazy {
        DataBindingUtil.inflate<OrderManagementBindingBase>(LayoutInflater.from(activity), R.layout.fragment_order_management, null, false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection must run before the arguments block, because it calls viewModel.
        AppComponentHolder.component().inject(this)

        arguments?.let {
            orderId = it.getLong("order_id", 0)
            viewModel.setOrderId(orderId)
        }
    }

    /**
     * Falls back to requireContext when activity is null, which throws if the fragment is not
     * attached.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog = AlertDialog.Builder(activity ?: requireContext())
        .setView(binding.root)
        .create().also {
            // Touching outside does not close the dialog; it can still be closed by dismiss or by
            // the listeners below.
            it.setCanceledOnTouchOutside(false)
        }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Binds the view model under variable id 22, the same id that onDestroy resets to null.
        RecyclerViewBindings.getBindItem().bind(binding, viewModel, 22)
        return binding.root
    }

    override fun onDestroy() {
        AppComponentHolder.release()
        // Clears the bound view model before unbind so the layout no longer holds it.
        RecyclerViewBindings.getBindItem().bind(binding, null, 22)
        binding.unbind()
        super.onDestroy()
    }

    /**
     * The host activity is told about the dismissal only if it implements OnDismissListener; any
     * other host is ignored.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        when (val parent = activity) {
            is DialogInterface.OnDismissListener -> parent.onDismiss(dialog)
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the order is reloaded each time the dialog returns to the
        // foreground, after attach in onStart.
        viewModel.loadOrder()
    }

    override fun onStart() {
        super.onStart()

        // Only a landscape large-screen device uses the helper's default width ratio; every other
        // case passes 1f.
        if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE &&
            resources.getBoolean(R.bool.is_large_screen_device)) {

            DialogUtils.setDialogWidthRatioRight(dialog)

        } else {

            DialogUtils.setDialogWidthRatioRight(dialog, 1f)
        }

        // Re-registered on every onStart and cleared in onStop, so restarts never leave duplicate
        // subscribers.
        disposables.addAll(
            viewModel.getCloseDialogStream().subscribe(::refreshOrder),
            viewModel.getErrorStream().subscribe(::showMessage),
            viewModel.getPopupMenuStream().subscribe(::onPopupMenuRequested),
            viewModel.getOpenSummaryStreamSubject().subscribe(::showOrderSummary),
            viewModel.getRejectOrderStream().subscribe(::openRejectOrderDetail),
            rxBus.events().ofType(ScreenEvent.ProgressUpdate::class.java).subscribe(::openSearcher),
            rxBus.events().ofType(ScreenEvent.SubstitutableSelected::class.java).subscribe(::showUndoProduct),
            rxBus.events().ofType(ScreenEvent.AmountChanged::class.java).subscribe(::showUndoOrder),
            rxBus.events().ofType(ScreenEvent.Toggled::class.java).subscribe(::onHelpRequested),
            rxBus.events().ofType(ScreenEvent.Loaded::class.java).subscribe(::dismissOnRequest)
        )

        // attach is called after subscribing, so events it emits right away are not missed.
        viewModel.attach()
    }

    override fun onStop() {
        super.onStop()
        disposables.clear()
        viewModel.dispose()
    }

    /**
     * The close stream does not dismiss this dialog; it calls onContinueClick and ignores the Unit
     * value.
     */
    private fun refreshOrder(unit: Unit) {
        viewModel.onContinueClick()
    }

    private fun showMessage(message: String) {
        showSnackbar(message, binding.root)
    }

    /**
     * A null request is ignored, so no popup appears.
     */
    private fun onPopupMenuRequested(pair: Pair<OptionList, View>?) {
        pair?.let {
            showPopupMenu(pair)
        }
    }

    private fun showPopupMenu(pair: Pair<OptionList, View>) {
        val substitutable = pair.first
        val popupView = pair.second

        val popup = PopupMenu(requireContext(), popupView, Gravity.END)
        val menuInflater = popup.menuInflater
        val menu = popup.menu

        popup.setOnMenuItemClickListener {
            onPopupMenuItemClick(substitutable, it)
        }

        // An OptionList that is neither a product nor a topping gets no menu inflated, and the
        // popup is shown empty.
        when (substitutable) {
            is OrderManagementProduct -> menuInflater.inflate(R.menu.product_menu, menu)
            is OrderManagementTopping -> menuInflater.inflate(R.menu.order_management_topping_menu, menu)
        }

        popup.show()
    }

    /**
     * Returns true on every path, so each click counts as handled.
     */
    private fun onPopupMenuItemClick(substitutable: OptionList, item: MenuItem): Boolean {
        // If no candidate can be made from the item, the click is swallowed and nothing happens.
        DeletedItemsMerger.toCandidate(substitutable) ?: return true

        when (item.itemId) {
            R.id.replace_product, R.id.replace_topping -> {
                // A product with checked toppings gets the warning dialog instead of the searcher,
                // and no tracking call is made.
                if (substitutable is OrderManagementProduct && substitutable.hasCheckedToppings()) {

                    showWarningProductDialog(substitutable)
                    return true
                }

                // The flag comes from comparing the clicked item's title text with the
                // replace-product string, not from the item id matched above.
                val replace = item.title.toString() == resources.getString(R.string.menu_order_management_replace_product)

                showOrderDetailSearcher()

                // Tracking happens only once the view model has an order.
                viewModel.getOrder()?.let {
                    OrderActionTracker.trackItemAction(replace, it)
                }
            }
        }

        return true
    }

    private fun openRejectOrderDetail(order: RejectOrder) {
        showDialogAndDetach("order_detail", RejectOrderFragment.newInstance(order), "reject_order")
    }

    private fun showOrderDetailSearcher() {
        showDialog("order_detail_searcher", OrderManagementSearcherDialog.newInstance(orderId))
    }

    private fun showUndoProductDialog(substitutable: OptionList) {
        showDialog("undo_product", UndoProductDialog.newInstance(substitutable, orderId))
    }

    private fun showUndoOrderDialog(undoOrderId: Long) {
        showDialog("undo_order", UndoOrderDialog.newInstance(undoOrderId))
    }

    /**
     * The emitted id is ignored, and the summary always opens for this dialog's own orderId.
     */
    private fun showOrderSummary(id: Long) {
        removeAndShowDialog("order_management_summary", OrderManagementSummaryDialog.newInstance(orderId))
    }

    private fun showWarningProductDialog(product: OrderManagementProduct) {
        showDialog("warning_product", WarningProductMessage.newInstance(product))
    }

    private fun openSearcher(event: ScreenEvent.ProgressUpdate) = showOrderDetailSearcher()

    private fun showUndoProduct(event: ScreenEvent.SubstitutableSelected) = showUndoProductDialog(event.substitutable)

    /**
     * The event's amount value is passed as the order id for the undo-order dialog.
     */
    private fun showUndoOrder(event: ScreenEvent.AmountChanged) = showUndoOrderDialog(event.amount)

    private fun onHelpRequested(event: ScreenEvent.Toggled) = removeAllFragments()

    private fun dismissOnRequest(event: ScreenEvent.Loaded) {
        dismiss()
    }

    companion object {

        /**
         * The id is stored under "order_id", the key onCreate reads. Because it lives in the
         * fragment arguments, it is restored when the fragment is recreated.
         */
        fun newInstance(orderId: Long) : OrderManagementDialog {
            val fragment = OrderManagementDialog()
            val bundle = Bundle()
            bundle.putLong("order_id", orderId)
            fragment.arguments = bundle
            return fragment
        }
    }
}
