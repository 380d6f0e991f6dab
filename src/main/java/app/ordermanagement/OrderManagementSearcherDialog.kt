/*
 * Shows an order search screen in an AlertDialog whose content is a data-bound layout driven by an
 * injected view model. onCreate injects first, then moves the order id from the arguments bundle
 * into that view model. Each onStart sizes the dialog, subscribes to the view model's close and
 * go-to-summary signals, then attaches the view model. onStop drops the subscriptions and
 * onDestroy disposes the view model, so one view model instance spans every stop and start cycle.
 */
package app.ordermanagement

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.app.Dialog
import android.content.res.Configuration

import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment

import app.data.model.RecyclerViewBindings
import app.ui.binding.DetailBinding
import app.di.AppComponentHolder
import app.extensions.DialogUtils
import app.extensions.showDialog
import app.options.OrderSearchViewModel

import com.valvavan.restaurants.R

import io.reactivex.disposables.CompositeDisposable

import javax.inject.Inject

class OrderManagementSearcherDialog : DialogFragment() {
    @Inject lateinit var orderManagementViewModel: OrderSearchViewModel
    /**
     * Also kept here because openOrderManagementSummary reads it later; stays 0 when there are no
     * arguments.
     */
    private var orderId: Long = 0

    private val binding: DetailBinding by lazy {
        DataBindingUtil.inflate(
            LayoutInflater.from(activity),
            R.layout.dialog_order_management_searcher,
            null,
            false
        )
    }

    companion object Factory {
        private const val ORDER_ID = "ORDER_ID"

        /**
         * The framework restores arguments when it recreates the fragment, so onCreate can read
         * the id back after recreation.
         */
        fun newInstance(orderId: Long): OrderManagementSearcherDialog {
            val bundle = Bundle().apply {
                putLong(ORDER_ID, orderId)
            }
            return OrderManagementSearcherDialog().apply { arguments = bundle }
        }
    }

    /**
     * Created on first use in onStart; clear() in onStop empties it but keeps it usable for the
     * next start.
     */
    private val disposables: CompositeDisposable by lazy(SearcherDisposablesFactory)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must come before any use of the lateinit view model, which throws if it is read before
        // injection.
        AppComponentHolder.component().inject(this)
        arguments?.let { arg ->
            orderId = arg.getLong(ORDER_ID)
            orderManagementViewModel.orderId.set(orderId)
                // The binding receives the view model only when arguments are present.
                binding.setViewModel(orderManagementViewModel)
                binding.setLifecycleOwner(this)
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {

        return AlertDialog.Builder(activity ?: requireContext())
            .setView(binding.root)
            .create()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        RecyclerViewBindings.getBindItem().bind(
            binding,
            orderManagementViewModel,
            22
        )
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        // Outside taps no longer cancel the dialog; the close signal below still dismisses it.
        dialog!!.setCanceledOnTouchOutside(false)

        // A large-screen device in landscape gets ratio 0.5 through the right-aligned helper;
        // every other case gets 1 through the centered one.
        if (this.resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE &&
            resources.getBoolean(R.bool.is_large_screen_device)
        )
            DialogUtils.setDialogWidthRatioRight(this.dialog, 0.5f)
        else
            DialogUtils.setDialogWidthRatioCenter(this.dialog, 1f)

        disposables.addAll(
            orderManagementViewModel.closeDialogSignal
                .subscribe {
                    dismiss()
                },
            orderManagementViewModel.goToSummarySignal
                .subscribe {
                    openOrderManagementSummary()
                }
        )

        // attach runs after the subscriptions, so close and summary events emitted on attach are
        // received.
        orderManagementViewModel.attach()
    }

    override fun onStop() {
        disposables.clear()
        super.onStop()
    }

    override fun onDestroy() {
        // Disposed here rather than in onStop, unlike the other dialogs, so attach is called again
        // on the same instance at every start.
        orderManagementViewModel.dispose()
        super.onDestroy()
    }

    private fun openOrderManagementSummary() {
        showDialog(
            "order_management_summary",
            OrderManagementSummaryDialog.newInstance(orderId)
        )
    }
}
