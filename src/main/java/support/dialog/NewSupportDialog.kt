/*
 * Hosts a non-cancelable support dialog for one order. newInstance packs the order id, the support
 * options and the going-back flag into arguments, and onCreate injects SupportPresenter and hands
 * them to it. The lazily inflated binding is both the AlertDialog's view and the view onCreateView
 * returns. While started, the dialog subscribes to the presenter's streams and reacts by opening a
 * follow-up dialog, dismissing itself, removing all fragments or showing a snackbar. onStop clears
 * those subscriptions and disposes the presenter, so onStart subscribes and attaches again on
 * every start.
 */
package support.dialog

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
import app.extensions.DialogUtils
import app.extensions.showSnackbar
import app.model.UserProfile
import app.orders2.ProductSoldOutFragment
import app.orders2.ProxySessionDialog
import app.rate.OrderDetailResultArgs
import io.reactivex.disposables.CompositeDisposable
import app.support.SupportPresenter
import app.ui.binding.OrderDetailBindingBase
import com.valvavan.restaurants.R
import com.valvavan.restaurants.presentation.screens.orders.detail.model.ProductSoldOut
import com.valvavan.restaurants.presentation.screens.support.model.NewSupportResponse
import com.valvavan.restaurants.presentation.screens.support.model.RatingBody
import com.valvavan.restaurants.presentation.screens.support.model.SupportConfirmation
import javax.inject.Inject

class NewSupportDialog : DialogFragment() {

    companion object {

        /**
         * Builds a new instance of this dialog
         *
         * @param   orderId            Order ID
         * @param	newSupportResponse  Support options handed to the view model
         * @param   isGoingBack        Handed to the view model together with the support options
         *
         * @return  a new dialog
         */
        fun newInstance(orderId: Long, newSupportResponse: NewSupportResponse, isGoingBack: Boolean = false): NewSupportDialog {
            val dialog = NewSupportDialog()
            val bundle = Bundle()
            // These keys must match the ones read back in onCreate.
            bundle.putLong("order_id", orderId)
            bundle.putParcelable("new_support_response", newSupportResponse)
            bundle.putBoolean("is_going_back", isGoingBack)
            dialog.arguments = bundle
            return dialog
        }
    }

    /**
     * Kept after onCreate so navigateToRateRt can pass the order to the rating screen; it stays 0
     * when no arguments were set.
     */
    private var orderId: Long = 0L

    @Inject
    lateinit var viewModel: SupportPresenter

    /**
     * Inflated with no parent on first access, so the same root serves as the dialog content and
     * as the fragment view.
     */
    private val binding by lazy {
        DataBindingUtil.inflate<OrderDetailBindingBase>(LayoutInflater.from(activity), R.layout.fragment_new_support, null, false)
    }
    /**
     * Holds the subscriptions made in onStart; onStop clears it rather than disposing it, so it
     * can be reused on the next start.
     */
    private val disposables by lazy { CompositeDisposable() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection must run before the arguments block, which already calls viewModel.
        AppComponentHolder.component().inject(this)

        arguments?.let {
            orderId = it.getLong("order_id")
            viewModel.orderIdInput.set(orderId.toString())
            // A missing parcel falls back to an empty NewSupportResponse instead of failing.
            val newSupportResponse = it.getParcelable<NewSupportResponse>("new_support_response") ?: NewSupportResponse()
            val isGoingBack = it.getBoolean("is_going_back")
            viewModel.showSupportOption(newSupportResponse, isGoingBack)
        }

        // Back presses and outside touches do not close it; it closes through dismissDialog,
        // showRatingDialog or the presenter-driven navigation.
        this.isCancelable = false
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Prefers the hosting activity and falls back to the fragment's context; the !! throws if
        // neither is attached.
        val context = activity ?: context!!
        return AlertDialog.Builder(context)
                .setView(binding.root)
                .create()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // 22 is the binding variable id the view model is bound to
        RecyclerViewBindings.getBindItem().bind(binding, viewModel, 22)
        return binding.root
    }

    override fun onDestroy() {
        // Releases the component obtained in onCreate, then detaches the view model from the
        // binding before unbinding it.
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
        DialogUtils.setDialogWidthRatioCenter(dialog)
        // All streams are subscribed before viewModel.attach() is called, so any event the
        // presenter emits from attach already has a subscriber if its streams deliver only to
        // current subscribers.
        disposables.addAll(
                viewModel.productSoldOutStream.subscribe { navigateToProductSoldOut(it) },
                viewModel.showSupportConfirmationStream.subscribe { navigateToSupportConfirmation(it) },
                viewModel.openProxySessionStream.subscribe { navigateToProxySession(it) },
                viewModel.openChatStream.subscribe { showRatingDialog(it) },
                viewModel.reportRtStream.subscribe { navigateToRateRt(it) },
                viewModel.closeDialogStream.subscribe { dismissDialog(it) },
                viewModel.closeAllStream.subscribe { closeScreen(it) },
                viewModel.showErrorStream.subscribe { showMessage(it) }
        )
        viewModel.attach()
    }

    override fun onStop() {
        disposables.clear()
        // The presenter is disposed on every stop and attached again in the next onStart.
        viewModel.dispose()
        super.onStop()
    }

    /**
     *  Displays the ProductSoldOutFragment dialog for the reported product.
     *
     *  @param productSoldOut   Product in the order that was sold out and is being reported.
     */
    private fun navigateToProductSoldOut(productSoldOut: ProductSoldOut) {
        val dialog = ProductSoldOutFragment.newInstance(productSoldOut)
        // Each navigation helper passes removeAndShowDialog the same "support" tag plus a tag of
        // its own for the new dialog.
        removeAndShowDialog("support", dialog, "product_sold_out")
    }

    /**
     *  Displays the support confirmation dialog.
     */
    private fun navigateToSupportConfirmation(supportConfirmation: SupportConfirmation) {
        val dialog = SupportConfirmationDialog.newInstance(supportConfirmation)
        removeAndShowDialog("support", dialog, "support_confirmation")
    }

    /**
     *  Shows the `ProxySession` dialog for the given session parameters.
     */
    private fun navigateToProxySession(proxySessionParams: Pair<Long, String>) {
        val dialog = ProxySessionDialog.newInstance(proxySessionParams.first, proxySessionParams.second)
        removeAndShowDialog("support", dialog, "proxy_session")
    }

    private fun showRatingDialog(ratingBody: RatingBody) {
        // Unlike the other navigations, this first dismisses the support dialog and then shows the
        // rating dialog untagged; if no fragment manager is available, nothing is shown.
        dismiss()
        fragmentManager?.let {
            val dialog = RatingDialog.newInstance(ratingBody)
            dialog.show(it, null)
        }
    }

    /**
     *  Displays the rating screen for the Rt of this order.
     *
     *  @param rt   User who represents the Rt.
     */
    private fun navigateToRateRt(rt: UserProfile) {
        // A missing id becomes 0 and a missing first name becomes an empty string.
        val fragment = OrderDetailResultArgs.newInstance(rt.id ?: 0L, rt.firstName ?: "", orderId)
        removeAndShowDialog("support", fragment, "rate_rt")
    }

    /**
     * The Unit argument only matches the stream's element type and is not used.
     */
    private fun dismissDialog(unit: Unit) {
        this.dismiss()
    }

    private fun closeScreen(unit: Unit) {
        // Fired by closeAllStream, unlike dismissDialog, which closes only this dialog.
        removeAllFragments()
    }

    private fun showMessage(message: String) {
        showSnackbar(message, binding.root)
    }
}
