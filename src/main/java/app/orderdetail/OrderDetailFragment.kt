/*
 * Hosts an order's detail screen as a full-screen dialog and reacts to events, mostly by opening,
 * replacing or closing other dialogs. Events come from two places: streams on the injected view
 * model and ScreenEvent types filtered from the shared RxBus. Every subscription is collected into
 * one CompositeDisposable in onStart, after which the view model is attached; onStop clears them
 * and disposes the view model, so the screen only reacts while started. The fragment also posts
 * ScreenEvents back to the bus, and it reads its order id, title and section visibility from the
 * arguments Bundle built by newInstance.
 */
package app.orderdetail

import android.content.Intent
import android.net.Uri
import android.app.Dialog
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast.LENGTH_LONG

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment

import app.data.model.RecyclerViewBindings
import app.screen.events.RxBus
import app.screen.events.ScreenEvent
import app.ui.binding.SwipeRefreshBinding
import app.orders.detail.OrderDetailViewModel4
import app.di.AppComponentHolder
import dialogs.RtTrackingDialog
import app.extensions.removeAndShowDialog
import app.extensions.removeDialogFragment
import app.extensions.DialogUtils.setFullScreen
import app.extensions.showDialog
import app.extensions.showSnackbar
import app.extensions.showSnackbarWithAction
import app.extensions.showToast
import app.model.UserProfile
import app.ordermanagement.OrderManagementSearcherDialog
import ordermanagement.WarningProductMessage
import app.ordermanagement.ReviewChangesDialog
import app.ordermanagement.SoldOutProductsDialog
import app.orders2.DeliverPickUpDialog
import app.orders2.OrderWhimFragment
import app.orders2.ProductSoldOutFragment
import app.orders2.ProxySessionDialog
import app.orders2.RejectOrderFragment
import app.rate.OrderDetailResultArgs
import io.reactivex.disposables.CompositeDisposable
import support.dialog.NewSupportDialog
import support.dialog.RatingDialog
import support.dialog.SupportConfirmationDialog

import com.airbnb.lottie.LottieAnimationView
import com.google.android.material.snackbar.Snackbar
import com.valvavan.restaurants.R
import app.order.management.OrderManagementProduct
import com.valvavan.restaurants.presentation.screens.orders.detail.model.OrderType
import com.valvavan.restaurants.presentation.screens.orders.detail.model.OrderWhim
import com.valvavan.restaurants.presentation.screens.orders.detail.model.ProductSoldOut
import com.valvavan.restaurants.presentation.screens.orders.detail.model.RejectOrder
import com.valvavan.restaurants.presentation.screens.settings.view.SettingsActivity
import com.valvavan.restaurants.presentation.screens.support.model.NewSupportResponse
import com.valvavan.restaurants.presentation.screens.support.model.RatingBody
import com.valvavan.restaurants.presentation.screens.support.model.SupportConfirmation

import javax.inject.Inject

/**
 * Created through Factory.newInstance so that onCreate finds its arguments; the screen itself is
 * the dialog built in onCreateDialog around the shared binding root.
 */
class OrderDetailFragment : DialogFragment() {

    /**
     * Used both ways: onStart subscribes to nine ScreenEvent types, and postProductEvent and
     * sendOrderNamed post events back onto it.
     */
    @Inject
    lateinit var rxBus: RxBus
    /**
     * Injected in onCreate before super.onCreate; onCreate then copies the order id, title and
     * section flag from the arguments into it.
     */
    @Inject
    lateinit var viewModel: OrderDetailViewModel4
    /**
     * Stays 0 until onCreate reads the arguments; the sold-out, searcher, rating-result and
     * tracking dialogs take their order id from here.
     */
    private var orderId: Long = 0
    /**
     * Inflated once on first access with no parent; onCreateDialog and onCreateView both use this
     * same instance, so the dialog's view and the view bound to the view model are one tree.
     */
    private val binding: SwipeRefreshBinding by lazy {
        DataBindingUtil.inflate(
            LayoutInflater.from(activity),
            R.layout.fragment_order_catalog_detail,
            null,
            false
        )
    }
    /**
     * Cleared rather than disposed in onStop, so the same container can take the new subscriptions
     * on the next onStart.
     */
    private val disposables: CompositeDisposable by lazy { CompositeDisposable() }
    private var orderTypeName: String = EMPTY_STRING

    override fun onStart() {
        super.onStart()
        // Runs on every start, so the full-screen setting is applied again each time the dialog
        // becomes visible.
        setFullScreen(dialog)
        // These subscriptions and the view model are set up on every onStart and cleared in onStop,
        // so they are not live while the dialog is stopped.
        disposables.addAll(
            viewModel.observeErrors().subscribe { errorMessage -> showSnackbarMessage(errorMessage) },
            viewModel.observePrintErrors().subscribe { errorMessage -> showToastText(errorMessage) },
            viewModel.observeOpenNewSupport().subscribe { openNewSupportEvent ->
                sendSupportResponse(
                    openNewSupportEvent
                )
            },
            viewModel.observeOpenSupport().subscribe { ratingBody -> sendRating(ratingBody) },
            viewModel.observeRejectOrder().subscribe { order -> sendReject(order) },
            viewModel.observeDeliverPickUpOrder().subscribe { showDialogFragment() },
            rxBus.events().ofType(ScreenEvent.StoreIdSelected::class.java).subscribe { event ->
                dismissFromEvent(event)
            },
            rxBus.events().ofType(ScreenEvent.ProductIdSelected::class.java).subscribe { event ->
                onDismissRequested(event)
            },
            viewModel.observeOpenDeliveryAddress().subscribe { address -> openDeliveryAddress(address) },
            viewModel.observeReportRt().subscribe { userProfile -> sendOrderDetail(userProfile) },
            viewModel.observeCallUser().subscribe { pair -> showProxySession(pair) },
            viewModel.observeOpenUserChat().subscribe { pair -> sendOrderNamed(pair) },
            viewModel.observeOpenOrderWhim().subscribe { orderWhim -> sendWhim(orderWhim) },
            viewModel.observeProductSubstitution().subscribe { productSoldOut ->
                sendProductSoldOut(
                    productSoldOut
                )
            },
            viewModel.observeCloseDialog().subscribe { dismissIfAdded(it) },
            viewModel.observeReleaseRt().subscribe { releaseRtEvent -> sendSupport(releaseRtEvent) },
            viewModel.observeOpenRtDialog().subscribe { requestId -> showTrackingRt(requestId) },
            viewModel.observeSearchingAnimation().subscribe(
                { progress -> toggleProgressAnimation(progress) }
            ) { ignoreError(it) },
            viewModel.observeOpenOrderManagement().subscribe { booleanLongPair ->
                updateSoldOut(
                    booleanLongPair
                )
            },
            rxBus.events().ofType(ScreenEvent.Removed::class.java).subscribe { event ->
                showSoldOutDialog(
                    event
                )
            },
            rxBus.events().ofType(ScreenEvent.CountAndFlag::class.java).subscribe { event ->
                updateOrderItem(
                    event
                )
            },
            rxBus.events().ofType(ScreenEvent.ProgressUpdate::class.java).subscribe { event ->
                openSearcher(
                    event
                )
            },
            rxBus.events().ofType(ScreenEvent.NamesLoaded::class.java).subscribe { event ->
                sendReview(
                    event
                )
            },
            rxBus.events().ofType(ScreenEvent.ProductSelected::class.java).subscribe { event ->
                postProduct(
                    event
                )
            },
            rxBus.events().ofType(ScreenEvent.SubstitutableUpdated::class.java).subscribe { event ->
                sendWarningProduct(
                    event
                )
            },
            rxBus.events().ofType(ScreenEvent.Saved::class.java).subscribe { event ->
                dismissEvent(
                    event
                )
            },
            viewModel.observeNoActiveProductsToEdit().subscribe { dialogFlag -> showNoActiveProducts(dialogFlag) },
        )
        // Called only after every subscription is in place, so any emission it triggers
        // synchronously already has a subscriber.
        viewModel.attach()
    }

    /**
     * Clears the subscriptions before disposing the view model, so nothing from the view model
     * reaches this fragment while it is stopped.
     */
    override fun onStop() {
        disposables.clear()
        viewModel.dispose()
        super.onStop()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection comes before super.onCreate and setupToolbar, so rxBus and viewModel are set
        // before anything in this method uses them.
        AppComponentHolder.component()
            .inject(this)
        super.onCreate(savedInstanceState)
        setupToolbar()
        arguments?.let {
            // With no arguments this block is skipped and orderId stays 0; a missing key gives 0,
            // an empty title, or false for the section flag.
            orderId = it.getLong(ORDER_ID, 0)
            viewModel.orderId = orderId
            val orderType = it.getString(ORDER_TYPE, EMPTY_STRING)
            viewModel.orderTitle = orderType
            // getBoolean defaults to false, so section visibility is on only when the Bundle holds
            // true; newInstance stores true unless told otherwise.
            viewModel.isSectionVisible.set(it.getBoolean(SHOW_COMPLETE_INFO))
        }
    }

    /**
     * Builds the dialog from the activity when one is attached and from requireContext otherwise;
     * either way binding.root is the content view.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return activity?.let {
            AlertDialog.Builder(it).setView(binding.root).create()
        } ?: AlertDialog.Builder(requireContext()).setView(binding.root).create()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Returns the same root that onCreateDialog already set on the AlertDialog, after binding
        // the view model to it.
        RecyclerViewBindings.getBindItem().bind(binding, viewModel, 22)
        return binding.root
    }

    /**
     * Clears again in case subscriptions remain; clearing an empty container has no effect.
     */
    override fun onDestroy() {
        disposables.clear()
        super.onDestroy()
    }

    private fun setupToolbar() {
        // Changes the up indicator only when the orientation value equals 1; the cast throws if
        // the host activity is not an AppCompatActivity.
        if (resources.configuration.orientation == 1) {
            (activity as AppCompatActivity).supportActionBar?.setHomeAsUpIndicator(R.drawable.ic_back)
        }
    }

    private fun dismissDialog() {
        dismiss()
    }

    private fun sendSoldOutDialog() {
        showDialog(
            ORDER_MANAGEMENT_SOLD_OUT_DIALOG_TAG,
            SoldOutProductsDialog.newInstance(orderId, true)
        )
    }

    private fun sendSearcher() {
        showDialog(
            ORDER_DETAIL_SEARCHER_TAG,
            OrderManagementSearcherDialog.newInstance(orderId)
        )
    }


    private fun sendSoldOutDialogFlag(orderId: Long, flag: Boolean) {
        showDialog(
            ORDER_MANAGEMENT_SOLD_OUT_DIALOG_TAG,
            SoldOutProductsDialog.newInstance(orderId, flag)
        )
    }

    /**
     * Same check as dismissFromEvent, but it compares the event's productId with the current order
     * id.
     */
    private fun onDismissRequested(event: ScreenEvent.ProductIdSelected) {
        dismissIfCurrentOrder(event.productId)
    }

    private fun sendOrderDetail(userProfile: UserProfile) {
        // A null profile id becomes 0 and a null first name an empty string, so the result dialog
        // always gets non-null values.
        removeAndShowDialog(
            ORDER_DETAIL_TAG,
            OrderDetailResultArgs.newInstance(
                userProfile.id ?: 0,
                userProfile.firstName ?: EMPTY_STRING,
                orderId
            )
        )
    }

    /**
     * Builds a geo query from the encoded address, for example "12 Main St" becomes
     * "geo:0,0?q=12%20Main%20St", and asks the system to open it.
     */
    private fun openDeliveryAddress(address: String) {
        (activity ?: requireContext()).startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("geo:0,0?q=" + Uri.encode(address))))
    }

    private fun showSnackbarMessage(errorMessage: String) {
        showSnackbar(errorMessage, binding.root)
    }

    /**
     * The snackbar's action, labelled with R.string.scan, opens SettingsActivity; nothing starts
     * if the fragment has no activity by then.
     */
    private fun showSettingsSnackbar(message: String) {
        showSnackbarWithAction(
            message,
            binding.root,
            Snackbar.LENGTH_LONG,
            R.string.scan,
            function = { _: View ->
                activity?.let {
                    startActivity(SettingsActivity.createIntent(it))
                }
            }
        )
    }

    /**
     * Print errors from the view model come here and are shown as the long snackbar with a
     * settings action, not as a toast.
     */
    private fun showToastText(message: String) {
        showSettingsSnackbar(message)
    }

    private fun playAnimation(
        view: LottieAnimationView,
        animation: Int,
        flag: Boolean
    ): Boolean {
        // Only a false flag schedules the animation; a true flag does nothing. In both cases the
        // flag is returned unchanged.
        return flag.let { boolean ->
            if (boolean.not()) {
                // Posting to the main looper makes the animation start on the UI thread, after
                // whatever the main thread is running now.
                Handler(Looper.getMainLooper()).post {
                    applyAnimation(view, animation)
                }
            }
            boolean
        }
    }

    /**
     * Sets the raw animation resource on the view and starts it.
     */
    private fun applyAnimation(
        imageView: LottieAnimationView,
        animationRes: Int
    ) = imageView.apply {
        setAnimation(animationRes)
        playAnimation()
    }

    private fun sendRating(ratingBody: RatingBody) {
        removeAndShowDialog(
            ORDER_DETAIL_TAG,
            RatingDialog.newInstance(ratingBody),
            CHAT_TAG,
        )
    }

    private fun sendReject(order: RejectOrder) {
        removeAndShowDialog(
            ORDER_DETAIL_TAG,
            RejectOrderFragment.newInstance(order),
            REJECT_ORDER_DIALOG_TAG
        )
    }

    private fun showDialogFragment() {
        // With no fragment manager nothing is shown; otherwise the deliver/pick-up dialog opens
        // with no tag.
        fragmentManager?.let { fm_ ->
            DeliverPickUpDialog.newInstance(deliverOrder = true)
                .show(fm_, null)
        }
    }

    private fun sendSupport(releaseRtEvent: SupportConfirmation) {
        removeAndShowDialog(
            SUPPORT_TAG,
            SupportConfirmationDialog.newInstance(releaseRtEvent)
        )
    }

    /**
     * The tracking dialog gets this fragment's orderId and opens on the parent fragment manager
     * under TRACKING_TAG.
     */
    private fun showTrackingRt(requestId: Long) {
        RtTrackingDialog.newInstance(
            orderId
        ).show(parentFragmentManager, TRACKING_TAG)
    }

    private fun dismissIfAdded(it: Unit) {
        // If the parent manager has already saved its state, dismissAllowingStateLoss runs in
        // place of dismiss; if the fragment is not added, nothing happens.
        if (isAdded && !parentFragmentManager.isStateSaved) dismiss() else if (isAdded) dismissAllowingStateLoss()
    }

    private fun ignoreError(it: Throwable) {
    }

    private fun toggleProgressAnimation(progress: Boolean) {
        try {
            // Any exception from the view lookup or the cast to LottieAnimationView is caught and
            // dropped, so the screen is left unchanged.
            val lottieProgress = binding.root.findViewById<View>(
                R.id.progress_bar_animation
            ) as LottieAnimationView
            playAnimation(
                lottieProgress,
                R.raw.search_animation,
                progress
            )
        } catch (nso: Exception) {
        }
    }

    /**
     * first is the order id and second the flag passed to SoldOutProductsDialog; the Removed event
     * instead always uses this fragment's orderId with true.
     */
    private fun updateSoldOut(booleanLongPair: Pair<Long, Boolean>) {
        sendSoldOutDialogFlag(
            booleanLongPair.first,
            booleanLongPair.second
        )
    }

    private fun showSoldOutDialog(event: ScreenEvent.Removed) {
        sendSoldOutDialog()
    }

    private fun updateOrderItem(event: ScreenEvent.CountAndFlag) {
        // Passes the event's enabled flag and count to the view model's editing state.
        viewModel.setEditing(event.enabled, event.count)
    }

    private fun openSearcher(event: ScreenEvent.ProgressUpdate) {
        sendSearcher()
    }

    private fun sendReview(event: ScreenEvent.NamesLoaded) {
        sendReviewChanges(
            event.namesOfProductsAndToppings
        )
    }

    private fun postProduct(event: ScreenEvent.ProductSelected) {
        postProductEvent(event.orderManagementProduct)
    }

    private fun sendWarningProduct(event: ScreenEvent.SubstitutableUpdated) {
        // The cast throws if the event's substitutable is not an OrderManagementProduct.
        showDialog(
            WARNING_PRODUCT_DIALOG_TAG,
            WarningProductMessage.newInstance(
                event.substitutable
                        as OrderManagementProduct
            )
        )
    }

    private fun dismissEvent(event: ScreenEvent.Saved) {
        dismissDialog()
    }

    private fun postProductEvent(product: OrderManagementProduct?) {
        // A null product throws here before anything is posted to the bus.
        rxBus.post(ScreenEvent.ProductDeletionRequested(product!!))
    }

    private fun showNoActiveProducts(it: Unit) {
        showToast(
            getString(R.string.order_management_post_take_no_active_products),
            LENGTH_LONG
        )
    }

    /**
     * first and second of the pair go, in that order, to NewSupportDialog.newInstance, with
     * ORDER_DETAIL_TAG and SUPPORT_TAG as the tags.
     */
    private fun sendSupportResponse(openNewSupportEvent: Pair<Long, NewSupportResponse>) {
        removeAndShowDialog(
            ORDER_DETAIL_TAG,
            NewSupportDialog.newInstance(
                openNewSupportEvent.first,
                openNewSupportEvent.second
            ),
            SUPPORT_TAG
        )
    }

    private fun dismissFromEvent(event: ScreenEvent.StoreIdSelected) {
        dismissIfCurrentOrder(event.storeId)
    }

    private fun dismissIfCurrentOrder(productId: Long) {
        // Dismisses only when the id carried by the event equals viewModel.orderId: with order 42,
        // an event carrying 42 closes this dialog and one carrying 43 leaves it open.
        if (viewModel.orderId == productId) {
            dismissDialog()
        }
    }

    private fun sendProductSoldOut(productSoldOut: ProductSoldOut) {
        removeAndShowDialog(
            REJECT_ORDER_DIALOG_TAG,
            ProductSoldOutFragment.newInstance(productSoldOut),
            PRODUCT_SOLD_OUT_DIALOG_TAG
        )
    }

    /**
     * Posts both strings as an OrderNamed event on the bus first, and only then removes the dialog
     * tagged ORDER_DETAIL_TAG.
     */
    private fun sendOrderNamed(pair: Pair<String, String>) {
        rxBus.post(
            ScreenEvent.OrderNamed(
                pair.first,
                pair.second
            )
        )
        removeDialogFragment(
            ORDER_DETAIL_TAG
        )
    }

    private fun showProxySession(pair: Pair<Long, String>) {
        removeAndShowDialog(
            ORDER_DETAIL_TAG,
            ProxySessionDialog.newInstance(pair.first, pair.second)
        )
    }

    private fun sendWhim(orderWhim: OrderWhim) {
        removeAndShowDialog(
            ORDER_DETAIL_TAG,
            OrderWhimFragment.newInstance(orderWhim)
        )
    }

    private fun sendReviewChanges(list: List<String>) {
        showDialog(
            REVIEW_CHANGES_DIALOG_TAG,
            ReviewChangesDialog.newInstance(list)
        )
    }

    /**
     * The argument keys are shared by newInstance and onCreate; the tags name the child dialogs
     * this fragment shows or removes.
     */
    companion object Factory {

        private const val ORDER_ID = "order_id"
        private const val ORDER_TYPE = "order_type"
        private const val SHOW_COMPLETE_INFO = "show_complete_info"
        private const val EMPTY_STRING = ""
        private const val ORDER_DETAIL_TAG = "order_detail"
        private const val ORDER_DETAIL_SEARCHER_TAG = "order_detail_searcher"
        private const val ORDER_MANAGEMENT_SOLD_OUT_DIALOG_TAG = "order_management_sold_out_dialog"
        private const val REVIEW_CHANGES_DIALOG_TAG = "review_changes"
        private const val WARNING_PRODUCT_DIALOG_TAG = "warning_product"
        private const val REJECT_ORDER_DIALOG_TAG = "reject_order"
        private const val PRODUCT_SOLD_OUT_DIALOG_TAG = "product_sold_out"
        private const val SUPPORT_TAG = "support"
        private const val CHAT_TAG = "chat"
        private const val TRACKING_TAG = "tracking_rt"

        /**
         * Because showCompleteInfo has a default but comes before orderType, a caller who wants
         * the default must pass orderType by name. The order type is stored as its toString()
         * value, which onCreate later hands to the view model as the title.
         */
        fun newInstance(
            id: Long,
            showCompleteInfo: Boolean = true,
            orderType: OrderType
        ): OrderDetailFragment {
            return OrderDetailFragment().apply {
                arguments = Bundle().apply {
                    putLong(ORDER_ID, id)
                    putBoolean(SHOW_COMPLETE_INFO, showCompleteInfo)
                    putString(ORDER_TYPE, orderType.toString())
                }
            }
        }
    }
}
