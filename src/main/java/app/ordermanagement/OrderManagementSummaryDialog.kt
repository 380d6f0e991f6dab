/*
 * Shows an order management summary as a non-cancelable-by-touch dialog whose layout is data-bound
 * to OrderManagementViewModel2. The order id arrives in the arguments and is handed to the view
 * model in onCreate. onStart sizes the window, subscribes to the view model's streams and to RxBus
 * screen events, and only then attaches the view model. onResume then loads the order into those
 * live subscriptions. onStop clears the subscriptions and disposes the view model, and the next
 * onStart repeats the whole setup.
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
import app.controllers.OrderDetailController
import app.data.model.RecyclerViewBindings
import app.di.AppComponentHolder
import app.extensions.DialogUtils
import app.extensions.removeAndShowDialog
import app.extensions.removeAllFragments
import app.extensions.showDialog
import app.extensions.showDialogAndDetach
import app.extensions.showSnackbar
import app.options.OrderManagementViewModel2
import app.orders2.RejectOrderFragment
import app.screen.events.RxBus
import app.screen.events.ScreenEvent
import app.ui.binding.AbstractMenuBinding
import com.valvavan.restaurants.R
import com.valvavan.restaurants.presentation.screens.orders.detail.model.RejectOrder
import io.reactivex.disposables.CompositeDisposable

class OrderManagementSummaryDialog : DialogFragment() {

  /**
   * Inflated lazily with no parent. The same root is set as the AlertDialog's view and returned
   * from onCreateView.
   */
  private val binding by lazy {
    DataBindingUtil.inflate<AbstractMenuBinding>(
      LayoutInflater.from(activity),
      R.layout.fragment_order_management_summary,
      null,
      false
    )
  }

  /**
   * These three fields are filled by the inject call in onCreate. Touching them earlier throws
   * UninitializedPropertyAccessException.
   */
  lateinit var viewModel: OrderManagementViewModel2
  lateinit var factory: OrderDetailController
  lateinit var rxBus: RxBus

  private val disposables by lazy { CompositeDisposable() }

  /**
   * Stays 0 when the dialog was created without arguments.
   */
  private var orderId = 0L

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // Injection must run before the arguments block, because that block writes to the injected
    // viewModel.
    AppComponentHolder.component().inject(this)
    arguments?.let {
      orderId = it.getLong(ARG_ORDER_ID)
      viewModel.orderId = orderId
    }
  }

  override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
    val builder = AlertDialog.Builder(activity ?: requireContext())
      .setView(binding.root)

    val dialog = builder.create()
    dialog.setCanceledOnTouchOutside(false)
    return dialog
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
    (activity as? DialogInterface.OnDismissListener)?.onDismiss(dialog)
  }

  override fun onResume() {
    super.onResume()
    // This runs on every resume. Because onStart has already subscribed, results and errors from
    // the load reach the handlers.
    viewModel.loadOrder()
  }

  override fun onStart() {
    super.onStart()
    val isInLandscape = resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE
    // On a large-screen device in landscape the dialog takes half the width, aligned right.
    // Otherwise it spans the full width, centered.
    if (isInLandscape && resources.getBoolean(R.bool.is_large_screen_device)) {
      DialogUtils.setDialogWidthRatioRight(dialog, 0.5f)
    } else {
      DialogUtils.setDialogWidthRatioCenter(dialog, 1.0f)
    }

    // All subscriptions go into one composite, so onStop can drop them together.
    disposables.addAll(
      viewModel.closeDialogObservable.subscribe { onRetryClicked() },
      viewModel.showErrorObservable.subscribe { showMessage(it) },
      viewModel.backToOrderManagementObservable.subscribe { trackOrderView(it) },
      viewModel.rejectOrderObservable.subscribe { navigateToRejectDetail(it) },
      rxBus.events().ofType(ScreenEvent.Closed::class.java).subscribe { onCloseRequested(it) },
      // The undo requests (SubstitutableSelected, AmountChanged) are opened by the order
      // management screen beneath, which hears the same bus.
      rxBus.events().ofType(ScreenEvent.Toggled::class.java).subscribe { onDismissRequested(it) },
      rxBus.events().ofType(ScreenEvent.MessageShown::class.java).subscribe { onErrorReceived(it) }
    )

    // Attached after subscribing, so no emission from attach is missed.
    viewModel.attach()
  }

  override fun onStop() {
    super.onStop()
    // clear rather than dispose keeps the composite usable for the subscriptions added on the next
    // onStart.
    disposables.clear()
    viewModel.dispose()
  }

  /**
   * Dismisses this dialog, then removes every fragment through the shared extension.
   */
  private fun closeScreen() {
    dismiss()
    removeAllFragments()
  }

  /**
   * Reached from closeDialogObservable and hands the close back to the view model.
   */
  private fun onRetryClicked() {
    viewModel.onCloseClicked()
  }

  private fun showMessage(message: String) {
    showSnackbar(message, binding.root)
  }

  private fun trackOrderView(orderId: Long?) {
    // Reopens OrderManagementDialog under the tag "order_management" using the order id stored
    // from the arguments.
    removeAndShowDialog("order_management", OrderManagementDialog.newInstance(orderId = this.orderId))
  }

  private fun navigateToRejectDetail(rejectOrder: RejectOrder) {
    // Opens the reject screen for the emitted RejectOrder with the tags "order_detail" and
    // "reject_order".
    showDialogAndDetach("order_detail", RejectOrderFragment.newInstance(rejectOrder), "reject_order")
  }

  private fun onCloseRequested(it: ScreenEvent.Closed) {
    closeScreen()
  }

  private fun onDismissRequested(it: ScreenEvent.Toggled) {
    removeAllFragments()
  }

  private fun onErrorReceived(it: ScreenEvent.MessageShown) {
    val message = it.messageText
    // Only the first 29 characters are compared with the string resource. A message that starts
    // with that text shows the quantity error instead, and any other message is shown as received.
    if (message.take(29) == resources.getString(R.string.order_management_provisional_error_handler)) {
      val error = resources.getString(R.string.order_management_qty_error)
      showSnackbar(error, binding.root)
    } else {
      showSnackbar(message, binding.root)
    }
  }

  companion object {

    private const val ARG_ORDER_ID = "order_id"

    /**
     * Stores the order id in the arguments so onCreate can read it back, including after
     * recreation.
     */
    fun newInstance(orderId: Long): OrderManagementSummaryDialog {
      val dialog = OrderManagementSummaryDialog()
      val args = Bundle()
      args.putLong(ARG_ORDER_ID, orderId)
      dialog.arguments = args
      return dialog
    }
  }
}
