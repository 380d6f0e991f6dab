/*
 * Shows one order's details as a full-screen dialog whose layout is bound to an injected view
 * model, and routes that view model's streams and shared bus events to child dialogs, toasts,
 * snackbars or closing. onCreate injects dependencies and copies the order id and the notification
 * flag from the arguments into the view model. onStart subscribes to every stream and then
 * attaches the view model. onStop disposes the view model and drops the subscriptions, so they are
 * built again on each start. onDestroy releases the component and unbinds the layout.
 */
package app.orderdetail

import android.app.Dialog
import android.content.DialogInterface
import android.content.res.Configuration
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import com.airbnb.lottie.LottieAnimationView
import com.valvavan.restaurants.R
import com.valvavan.restaurants.presentation.screens.orders.detail.model.OrderType
import com.valvavan.restaurants.presentation.screens.settings.view.SettingsActivity
import app.screen.events.RxBus
import app.screen.events.ScreenEvent
import app.extensions.DialogUtils
import app.extensions.removeAndShowDialog
import app.extensions.removeDialogFragment
import app.extensions.showDialog
import app.extensions.showDialogAndDetach
import app.extensions.showSnackbar
import app.extensions.showSnackbarWithAction
import app.extensions.showToast
import dialogs.RtTrackingDialog
import support.dialog.NewSupportDialog
import support.dialog.RatingDialog
import support.dialog.SupportConfirmationDialog
import io.reactivex.disposables.CompositeDisposable
import app.data.model.RecyclerViewBindings
import app.orders.detail.OrderDetailViewModel4
import app.ui.binding.RefreshableListBinding
import app.order.management.OrderManagementProduct
import app.ordermanagement.OrderManagementSearcherDialog
import ordermanagement.WarningProductMessage
import app.ordermanagement.ReviewChangesDialog
import app.ordermanagement.SoldOutProductsDialog
import app.orders2.DeliverPickUpDialog
import app.orders2.OrderWhimFragment
import app.orders2.ProductSoldOutFragment
import app.orders2.ProxySessionDialog
import app.orders2.RejectOrderFragment
import app.di.AppComponentHolder
import app.rate.OrderDetailResultArgs
import javax.inject.Inject

/**
 * The dialog's lifecycle drives the view model: attach at the end of onStart, dispose at the start
 * of onStop, so it only works while the dialog is visible.
 */
class OrderDetailDialog : DialogFragment() {
    /**
     * The shared bus works both ways here: this dialog listens for screen events and also posts
     * OrderNamed and ProductDeletionRequested.
     */
    @Inject
    lateinit var rxBus: RxBus

    /**
     * Gets its orderId and section flag in onCreate, so injection has to happen before anything
     * reads or writes it.
     */
    @Inject
    lateinit var viewModel: OrderDetailViewModel4

    /**
     * Inflated with no parent the first time onCreateDialog or onCreateView reads it. The same
     * root then serves as the AlertDialog's view and as the fragment's view.
     */
    private val binding: RefreshableListBinding by lazy {
        DataBindingUtil.inflate<RefreshableListBinding>(
                LayoutInflater.from(activity),
                R.layout.fragment_order_detail,
                null,
                false
        )
    }

    /**
     * Only cleared, in onStop and onDestroy, never disposed, so the same container can take new
     * subscriptions on the next onStart.
     */
    private val disposables by lazy { CompositeDisposable() }

    /**
     * Stays 0 until onCreate reads the arguments. The tracking, searcher and sold-out dialogs get
     * this value.
     */
    private var orderId = 0L

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection comes before super.onCreate and before the lines below write to viewModel.
        // Reading a lateinit field before it is injected would throw.
        AppComponentHolder.component().inject(this)
        super.onCreate(savedInstanceState)
        setupBackArrow()
        val args = arguments
        if (args != null) {
            // A missing key yields 0L, so the view model would be asked about order 0.
            orderId = args.getLong(ARG_ORDER_ID, 0L)
            viewModel.orderId = orderId
            // A missing key yields false here, although newInstance defaults the flag to true.
            viewModel.isSectionVisible.set(args.getBoolean(ARG_FROM_NOTIFICATION))
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Falls back to requireContext when the fragment has no activity. requireContext throws if
        // the fragment is not attached at all.
        val dialog = AlertDialog.Builder(activity ?: requireContext())
                .setView(binding.root)
                .create()
        return dialog
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        // 22 is the binding variable id of the view model
        RecyclerViewBindings.getBindItem().bind(binding, viewModel, 22)
        return binding.root
    }

    override fun onDestroy() {
        // Teardown order matters: release the component, detach the view model from the binding,
        // unbind the binding, then clear any remaining subscriptions.
        AppComponentHolder.release()
        // Passing null for variable 22 removes the view model from the layout, so the binding no
        // longer references it after destruction.
        RecyclerViewBindings.getBindItem().bind(binding, null, 22)
        binding.unbind()
        disposables.clear()
        super.onDestroy()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Each dismissal resets the delivery status to false. The event is then passed on to the
        // host activity if it listens for dismissals.
        viewModel.updateDeliveryStatus(false)
        val activity = activity
        if (activity is DialogInterface.OnDismissListener) {
            (activity as DialogInterface.OnDismissListener).onDismiss(dialog)
        }
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onStart() {
        super.onStart()
        // Done in onStart because the dialog's window exists only after onCreateDialog has run.
        DialogUtils.setFullScreen(dialog)
        // All subscriptions are added in one call and live until onStop clears them. Apart from
        // the searching-animation stream, none supplies an error handler.
        disposables.addAll(
                viewModel.observeErrors().subscribe { showSnackbar(it, binding.root) },
                viewModel.observePrintErrors().subscribe { showSettingsSnackbar(it) },
                viewModel.observeOpenNewSupport().subscribe {
                    // The first argument is the tag "order_detail" and the last is the tag the new
                    // dialog is shown under.
                    removeAndShowDialog(
                            "order_detail",
                            NewSupportDialog.newInstance(it.first, it.second),
                            "support"
                    )
                },
                viewModel.observeOpenSupport().subscribe {
                    removeAndShowDialog(
                            "order_detail",
                            RatingDialog.newInstance(it),
                            "chat"
                    )
                },
                viewModel.observeRejectOrder().subscribe {
                    removeAndShowDialog(
                            "order_detail",
                            RejectOrderFragment.newInstance(it),
                            "reject_order"
                    )
                },
                viewModel.observeDeliverPickUpOrder().subscribe {
                    // The fragmentManager getter returns null when the fragment is detached, and
                    // then no deliver dialog is shown.
                    val fragmentManager = fragmentManager
                    if (fragmentManager != null) {
                        DeliverPickUpDialog.newInstance(deliverOrder = true)
                                .show(fragmentManager, null)
                    }
                },
                rxBus.events().ofType(ScreenEvent.StoreIdSelected::class.java).subscribe {
                    dismissIfSameOrder(it.storeId)
                },
                rxBus.events().ofType(ScreenEvent.ProductIdSelected::class.java).subscribe {
                    dismissIfSameOrder(it.productId)
                },
                viewModel.observeOpenDeliveryAddress().subscribe {
                    val context = activity ?: requireContext()
                    Toast.makeText(context, it, Toast.LENGTH_LONG).show()
                },
                viewModel.observeReportRt().subscribe {
                    showDialogAndDetach(
                            "order_detail",
                            OrderDetailResultArgs.newInstance(it.id ?: 0L, it.firstName ?: "", orderId),
                            null
                    )
                },
                viewModel.observeCallUser().subscribe {
                    showDialogAndDetach("order_detail", ProxySessionDialog.newInstance(it.first, it.second), null)
                },
                viewModel.observeOpenUserChat().subscribe {
                    // Posts the user's data on the bus first, then removes the fragment tagged
                    // "order_detail".
                    rxBus.post(ScreenEvent.OrderNamed(it.first, it.second))
                    removeDialogFragment("order_detail")
                },
                viewModel.observeOpenOrderWhim().subscribe {
                    showDialogAndDetach("order_detail", OrderWhimFragment.newInstance(it), null)
                },
                viewModel.observeProductSubstitution().subscribe {
                    // Unlike the other calls, this one passes "reject_order" as the first tag.
                    removeAndShowDialog(
                            "reject_order",
                            ProductSoldOutFragment.newInstance(it),
                            "product_sold_out"
                    )
                },
                viewModel.observeCloseDialog().subscribe { dismiss() },
                viewModel.observeReleaseRt().subscribe {
                    showDialogAndDetach("support", SupportConfirmationDialog.newInstance(it), null)
                },
                viewModel.observeOpenRtDialog().subscribe {
                    // Shown on the parent's fragment manager under "tracking_rt", with the order
                    // id from the arguments.
                    RtTrackingDialog.newInstance(orderId).show(parentFragmentManager, "tracking_rt")
                },
                viewModel.observeSearchingAnimation().subscribe(
                        {
                            // Looked up and cast on each emission. If the view is missing or is
                            // not a LottieAnimationView, the cast throws.
                            val queryAnimationView = binding.root.findViewById<View>(R.id.progress_bar_animation) as LottieAnimationView
                            // Given the rule on playLoadingAnimation, an emission of false plays
                            // search_animation and an emission of true changes nothing.
                            playLoadingAnimation(queryAnimationView, R.raw.search_animation, it)
                        },
                        {}
                ),
                viewModel.observeOpenOrderManagement().subscribe { postSoldOutDialog(it.first, it.second) },
                rxBus.events().ofType(ScreenEvent.Removed::class.java).subscribe {
                    showSoldOutDialog()
                },
                rxBus.events().ofType(ScreenEvent.CountAndFlag::class.java).subscribe {
                    viewModel.setEditing(it.enabled, it.count)
                },
                rxBus.events().ofType(ScreenEvent.ProgressUpdate::class.java).subscribe {
                    showOrderDetailSearcher()
                },
                rxBus.events().ofType(ScreenEvent.NamesLoaded::class.java).subscribe {
                    sendReviewChanges(it.namesOfProductsAndToppings)
                },
                rxBus.events().ofType(ScreenEvent.ProductSelected::class.java).subscribe {
                    postProductSelection(it.orderManagementProduct)
                },
                rxBus.events().ofType(ScreenEvent.SubstitutableUpdated::class.java).subscribe {
                    // The cast assumes the bus carries an OrderManagementProduct. Any other type
                    // throws ClassCastException inside this subscriber.
                    val product = it.substitutable as OrderManagementProduct
                    showDialog("warning_product", WarningProductMessage.newInstance(product))
                },
                rxBus.events().ofType(ScreenEvent.Saved::class.java).subscribe {
                    dismissDialog()
                },
                viewModel.observeNoActiveProductsToEdit().subscribe {
                    showToast(
                            getString(R.string.order_management_post_take_no_active_products),
                            Toast.LENGTH_LONG
                    )
                },
                rxBus.events().ofType(ScreenEvent.CounterState::class.java).subscribe {
                    showToast(
                            getString(R.string.order_item_order_ready_button_disabled, it.count),
                            Toast.LENGTH_LONG
                    )
                }
        )
        // Runs last in onStart, after all subscriptions exist. It is paired with dispose in
        // onStop.
        viewModel.attach()
    }

    override fun onStop() {
        // The view model is disposed before the local subscriptions are cleared.
        viewModel.dispose()
        disposables.clear()
        super.onStop()
    }

    private fun postProductSelection(orderManagementProduct: OrderManagementProduct?) {
        // The !! turns a null product into a NullPointerException before anything is posted.
        rxBus.post(ScreenEvent.ProductDeletionRequested(orderManagementProduct!!))
    }

    private fun sendReviewChanges(namesOfProducts: List<String>) {
        showDialog("review_changes", ReviewChangesDialog.newInstance(namesOfProducts))
    }

    private fun showOrderDetailSearcher() {
        // Opens the searcher for the order id taken from the arguments.
        showDialog("order_detail_searcher", OrderManagementSearcherDialog.newInstance(orderId))
    }

    private fun showSoldOutDialog() {
        showDialog(
                "order_management_sold_out_dialog",
                SoldOutProductsDialog.newInstance(orderId, true)
        )
    }

    /**
     * The orderId parameter hides the field. For example, an emission of (42, false) opens the
     * dialog for order 42 with availableAfterEdit false, whatever the field holds.
     */
    private fun postSoldOutDialog(orderId: Long, availableAfterEdit: Boolean) {
        showDialog(
                "order_management_sold_out_dialog",
                SoldOutProductsDialog.newInstance(orderId, availableAfterEdit)
        )
    }

    // Starts the animation only when the flag is false; returns the flag.
    private fun playLoadingAnimation(animationView: LottieAnimationView, animationString: Int, shouldPlay: Boolean) =
            shouldPlay.apply {
                if (shouldPlay)
                    return@apply

                // Posting to the main looper defers setting and starting the animation until the
                // current message finishes, and keeps it on the UI thread.
                Handler(Looper.getMainLooper()).post {
                    animationView.setAnimation(animationString)
                    animationView.playAnimation()
                }
            }

    companion object Factory {

        private const val ARG_ORDER_ID = "order_id"
        private const val ARG_FROM_NOTIFICATION = "show_complete_info"
        private const val ARG_ORDER_TYPE = "order_type"

        /**
         * Only the bundle is set here. The values are read back in onCreate, so the view model
         * sees them only after the fragment is created.
         */
        fun newInstance(orderId: Long, fromNotification: Boolean = true, orderType: OrderType) = OrderDetailDialog().apply {
            val args = Bundle().apply {
                putLong(ARG_ORDER_ID, orderId)
                putBoolean(ARG_FROM_NOTIFICATION, fromNotification)
                // The order type is stored as its toString text. No line in this class reads it
                // back.
                putString(ARG_ORDER_TYPE, orderType.toString())
            }
            arguments = args
        }
    }

    private fun setupBackArrow() {
        // Only in portrait. The cast requires the host to be an AppCompatActivity, and the arrow
        // is set only if it has a support action bar.
        if (resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {
            (activity as AppCompatActivity).supportActionBar?.setHomeAsUpIndicator(R.drawable.ic_back)
        }
    }

    private fun showSettingsSnackbar(message: String) {
        // The snackbar shows the print error with a scan-labelled action that opens the settings
        // screen.
        showSnackbarWithAction(
                message,
                binding.root,
                0,
                R.string.scan
        ) {
            // If the fragment has lost its activity by the time the action is tapped, nothing is
            // started.
            activity?.let {
                val intent = SettingsActivity.createIntent(it)
                startActivity(intent)
            }
        }
    }

    // Closes this dialog when the event refers to the order shown here.
    private fun dismissIfSameOrder(itemId: Long) {
        // Compares against the view model's orderId, not the field.
        if (viewModel.orderId == itemId) {
            dismiss()
        }
    }

    private fun dismissDialog() {
        // Called when the bus delivers a Saved event.
        dismiss()
    }
}
