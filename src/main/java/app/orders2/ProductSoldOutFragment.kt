/*
 * Shows a dialog for one ProductSoldOut item, with its layout data-bound to an injected
 * CheckoutPresenter. newInstance stores the item as a parcel, and onCreate hands it to the
 * presenter before onCreateView binds the layout. From onStart to onStop the fragment listens to
 * five presenter streams: support responses and stock-out suggestions replace this dialog with
 * another dialog, errors become short snackbars, a close-all event calls removeAllFragments, and a
 * close event dismisses only this dialog. onStop clears every subscription before disposing the
 * presenter.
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
import app.extensions.showSnackbar
import app.orders.detail.CheckoutPresenter
import com.google.android.material.snackbar.Snackbar
import io.reactivex.disposables.CompositeDisposable
import app.ui.binding.RecyclerLayoutBinding
import com.valvavan.restaurants.R
import com.valvavan.restaurants.presentation.screens.orders.detail.model.ProductSoldOut
import com.valvavan.restaurants.presentation.screens.support.model.NewSupportResponse
import stockout2.StockoutSuggestionDialog
import support.dialog.NewSupportDialog

class ProductSoldOutFragment : DialogFragment() {

    companion object {

        fun newInstance(productSoldOut: ProductSoldOut) = ProductSoldOutFragment().also {
            val args = Bundle()
            // The whole ProductSoldOut goes in as one Parcelable under "product_sold_out", the key
            // onCreate reads back.
            args.putParcelable("product_sold_out", productSoldOut)
            it.arguments = args
        }

    }

    /**
     * Lazy, so onCreateDialog and onCreateView share one inflated root, created without a parent.
     */
    private val binding: RecyclerLayoutBinding by lazy {
        DataBindingUtil.inflate(
            LayoutInflater.from(activity),
            R.layout.fragment_product_sold_out,
            null,
            false
        )
    }
    private val disposables: CompositeDisposable by lazy { CompositeDisposable() }

    lateinit var viewModel: CheckoutPresenter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must come before setCurrentProduct, because viewModel is lateinit and only assigned
        // here.
        AppComponentHolder.component().inject(this)
        // A missing parcel falls back to a default ProductSoldOut, so the presenter always gets a
        // product when arguments exist; with no arguments at all setCurrentProduct is never
        // called.
        arguments?.also { args ->
            viewModel.setCurrentProduct(args.getParcelable<ProductSoldOut>("product_sold_out") ?: ProductSoldOut())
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
        // Binds the presenter into the layout; onDestroy later binds null with the same id to
        // release it.
        RecyclerViewBindings.getBindItem().bind(binding, viewModel, 22)
        return binding.root
    }

    override fun onDestroy() {
        // The presenter is released from the binding before unbind, and both happen before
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
        // attach runs before the five subscriptions, on every start, matching the clear and
        // dispose in onStop.
        viewModel.attach()
        disposables.addAll(
            viewModel.getSupportStream().subscribe(::showSupportResponse),
            viewModel.getStockOutSuggestionStream().subscribe(::showSuggestion),
            viewModel.getShowErrorStream().subscribe(::showMessage),
            viewModel.getCloseAllStream().subscribe(::onDismissRequested),
            viewModel.getCloseDialogStream().subscribe(::dismissOnEvent)
        )
    }

    override fun onStop() {
        // clear keeps the composite reusable for the next onStart, whereas dispose would not.
        disposables.clear()
        viewModel.dispose()
        super.onStop()
    }

    private fun showSupportResponse(response: Pair<Long, NewSupportResponse>) {
        // "product_sold_out" is the tag RejectOrderFragment gives this fragment, so it is passed
        // as the dialog to replace; the pair's first and second values go straight into
        // NewSupportDialog.newInstance along with true, under the tag "support".
        removeAndShowDialog("product_sold_out", NewSupportDialog.newInstance(response.first, response.second, true), "support")
    }

    private fun showSuggestion(productSoldOut: ProductSoldOut) {
        // Same replacement as showSupportResponse, but the presenter's ProductSoldOut is shown in
        // a StockoutSuggestionDialog tagged "stockout_suggestion".
        removeAndShowDialog("product_sold_out", StockoutSuggestionDialog.newInstance(productSoldOut), "stockout_suggestion")
    }

    private fun showMessage(message: String) {
        // This dialog sets Snackbar.LENGTH_SHORT explicitly, while the other dialogs call
        // showSnackbarWithDuration.
        showSnackbar(message, binding.root, Snackbar.LENGTH_SHORT)
    }

    private fun onDismissRequested(unit: Unit) {
        // Differs from dismissOnEvent: this calls removeAllFragments instead of dismissing only
        // this dialog.
        removeAllFragments()
    }

    private fun dismissOnEvent(unit: Unit) {
        dismiss()
    }

}
