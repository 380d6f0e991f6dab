/*
 * Shows a non-cancelable dialog whose content is a data-binding view tied to a
 * SuggestionViewModel. newInstance puts the sold-out product in the arguments. onCreate injects,
 * restores the suggestion type and text from saved state, and hands the product to the view model.
 * onStart attaches the view model and subscribes to its error, close-all and dismiss streams, and
 * onStop clears those subscriptions and disposes it. onDestroy releases the component and unbinds.
 * onDismiss forwards the event to a listening activity and removes the tagged fragment.
 */
package stockout2

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import app.di.AppComponentHolder
import app.data.model.RecyclerViewBindings
import app.extensions.removeAllFragments
import app.extensions.removeTaggedFragment
import app.extensions.DialogUtils
import app.extensions.showSnackbar
import app.ui.binding.StockoutSuggestionBinding
import com.google.android.material.snackbar.Snackbar
import com.valvavan.restaurants.R
import com.valvavan.restaurants.presentation.screens.orders.detail.model.ProductSoldOut
import io.reactivex.disposables.CompositeDisposable
import stockout.SuggestionViewModel
import stockout.StockoutSuggestionStatus

class StockoutSuggestionDialog : DialogFragment() {

    companion object Factory {
        /**
         * Keeping the product in the arguments bundle lets the framework hand it back when the
         * dialog is recreated.
         */
        fun newInstance(productSoldOut: ProductSoldOut): StockoutSuggestionDialog {
            val dialog = StockoutSuggestionDialog()
            val arguments = Bundle()
            arguments.putParcelable("product_sold_out", productSoldOut)
            dialog.arguments = arguments
            return dialog
        }
    }

    lateinit var viewModel: SuggestionViewModel

    private val lazyBinding: StockoutSuggestionBinding by lazy {
        DataBindingUtil
            .inflate(
                LayoutInflater.from(activity),
                R.layout.fragment_stockout_suggestion,
                null,
                false
            ) as StockoutSuggestionBinding
    }

    private fun requireBinding(): StockoutSuggestionBinding = lazyBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection must come before the next line, since viewModel is lateinit.
        AppComponentHolder.component().inject(this)
        // Reads back the ordinal written in onSaveInstanceState; on first creation there is no
        // bundle, so 0 is used.
        viewModel.setSuggestionType(savedInstanceState?.getInt("stockout_suggestion_type") ?: 0)
        val productSuggestion = savedInstanceState?.getString("product_suggestion")
            ?: ""
        viewModel.setProductSuggestion(productSuggestion)
        arguments?.let {
            val productSoldOut =
                it.getParcelable<ProductSoldOut>(
                    "product_sold_out"
                ) ?: ProductSoldOut()

            viewModel.setProductSoldOut(productSoldOut)
            viewModel.soldOutProductName.set(productSoldOut.soldOutItem.name)
        }
        // Back presses and outside taps do not close the dialog; it closes only through the view
        // model's dismiss or close-all streams.
        isCancelable = false
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val builder = AlertDialog.Builder(activity ?: requireContext())
        // The same lazily inflated binding root is used as the alert's content.
        builder.setView(requireBinding().root)
        return builder.create()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // 22 is the binding variable id that receives the view model
        RecyclerViewBindings.getBindItem().bind(requireBinding(), viewModel, 22)
        return requireBinding().root
    }

    override fun onDestroy() {
        AppComponentHolder.release()
        // Binding null into variable 22 detaches the view model before unbind releases the
        // binding.
        RecyclerViewBindings.getBindItem().bind(requireBinding(), null, 22)
        requireBinding().unbind()
        super.onDestroy()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        val activity = activity
        // Only an activity that implements OnDismissListener is told about the dismissal.
        if (activity is DialogInterface.OnDismissListener) {
            activity.onDismiss(dialog)
        }

        removeTaggedFragment()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // The type is saved by its ordinal, and a null type is saved as 0, matching the default
        // read in onCreate.
        val stockoutStatus = viewModel.suggestionType.get() as StockoutSuggestionStatus?
        outState.putInt("stockout_suggestion_type", stockoutStatus?.ordinal ?: 0)

        val productSuggestion = viewModel.productSuggestion.get() as String?
        outState.putString("product_suggestion", productSuggestion)
    }

    override fun onStart() {
        super.onStart()
        // Runs after super.onStart, by which point the dialog has been shown, so its window can be
        // sized.
        DialogUtils.setDialogWidthRatioCenter(dialog)
        viewModel.attach()
        // These subscriptions live from onStart to onStop, so no snackbar or close runs while the
        // dialog is stopped.
        lazyDisposables.addAll(
            viewModel.observeErrors().subscribe { showSnackbar(it, requireBinding().root, Snackbar.LENGTH_LONG) },
            viewModel.observeCloseAll().subscribe { removeAllFragments() },
            viewModel.observeDismiss().subscribe { dismiss() }
        )
    }

    override fun onStop() {
        lazyDisposables.clear()
        viewModel.dispose()
        super.onStop()
    }

    /**
     * clear() in onStop leaves this container usable, so the next onStart can add to it again.
     */
    private val lazyDisposables: CompositeDisposable by lazy {
        CompositeDisposable()
    }
}
