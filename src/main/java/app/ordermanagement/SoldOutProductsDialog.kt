/*
 * Presents one order's sold-out handling in a data-bound AlertDialog backed by an injected view
 * model and an event bus. onCreate injects, binds the view model and sets its order id. Each
 * onStart attaches the view model, sizes the dialog and subscribes to four view model streams.
 * Those streams dismiss the dialog, post a screen event for certain statuses before dismissing,
 * show errors as a snackbar, or open a ProxySessionDialog to call the user. onStop clears the
 * subscriptions and disposes the view model, so the next start begins with a fresh attach.
 */
package app.ordermanagement

import android.app.Dialog
import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment

import app.data.model.RecyclerViewBindings
import app.ui.binding.RestaurantLayoutBinding
import app.di.AppComponentHolder
import app.screen.events.RxBus
import app.screen.events.ScreenEvent
import app.extensions.DialogUtils
import app.extensions.showDialog
import app.extensions.showSnackbar
import app.order.management.SoldOutProductType
import app.orders2.ProxySessionDialog
import app.options.SoldOutViewModel2

import com.valvavan.restaurants.R

import io.reactivex.disposables.CompositeDisposable

import javax.inject.Inject

class SoldOutProductsDialog : DialogFragment() {
    @Inject lateinit var viewModel: SoldOutViewModel2
    @Inject lateinit var rxBus: RxBus
    private val disposables: CompositeDisposable by lazy(SoldOutDisposablesFactory)

    private val binding: RestaurantLayoutBinding by lazy {
        DataBindingUtil.inflate(
            LayoutInflater.from(activity),
            R.layout.dialog_soldout_products,
            null,
            false
        )
    }

    companion object Factory {
        private const val ARG_ORDER_ID = "order_id"
        private const val ARG_IS_ENABLED = "is_enabled"

        /**
         * Packs the order id and the enabled flag into the arguments bundle under the keys above.
         */
        fun newInstance(orderId: Long, isEnabled: Boolean): SoldOutProductsDialog {
            val bundle = Bundle().apply {
                putLong(ARG_ORDER_ID, orderId)
                putBoolean(ARG_IS_ENABLED, isEnabled)
            }
            return SoldOutProductsDialog().apply { arguments = bundle }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AppComponentHolder.component().inject(this)
        // Unlike the searcher dialog, the binding gets the view model even when there are no
        // arguments; the order id is set afterwards.
        binding.setViewModel(viewModel)
        binding.setLifecycleOwner(this)
        arguments?.let { arg -> viewModel.orderId = arg.getLong(ARG_ORDER_ID) }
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
            viewModel,
            22
        )

        return binding.root
    }

    override fun onStart() {
        super.onStart()
        // Here attach runs before the subscriptions below, the reverse of the searcher dialog's
        // order.
        viewModel.attach()
        // DialogUtils decides what counts as a large screen, not a resource flag; both branches
        // center the dialog, at ratio 0.5 or 1.
        if (DialogUtils.isLargeScreen(dialog) &&
            this.resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE
        )
            DialogUtils.setDialogWidthRatioCenter(this.dialog, 0.5f)
        else
            DialogUtils.setDialogWidthRatioCenter(this.dialog, 1f)

        // Error messages appear as a snackbar anchored to the binding root. A call-user request
        // opens ProxySessionDialog, with a null delivery method replaced by an empty string.
        disposables.addAll(
            viewModel.observeCloseDialog()
                .subscribe {
                    dismiss()
                },
            viewModel.observeEnableEditOrder().subscribe { status ->
                when (status) {
                    // EDIT_ORDER_AND_SEND_APPROVAL posts CountAndFlag(true, 2),
                    // CLIENT_DOES_NOT_RESPOND posts CountAndFlag(true, 1), and any other status
                    // posts nothing.
                    SoldOutProductType.EDIT_ORDER_AND_SEND_APPROVAL -> rxBus.post(
                        ScreenEvent.CountAndFlag(
                            true,
                            2
                        )
                    )
                    SoldOutProductType.CLIENT_DOES_NOT_RESPOND -> rxBus.post(
                        ScreenEvent.CountAndFlag(
                            true,
                            1
                        )
                    )

                    else -> Unit
                }
                // Runs for every status, including those that posted no event.
                dismiss()
            },
            viewModel.observeErrors().subscribe { errorMessage ->
                showSnackbar(
                    errorMessage,
                    binding.root
                )
            },
            viewModel.observeCallUser().subscribe { data ->
                showDialog(
                    "order_detail",
                    ProxySessionDialog.newInstance(
                        data.id,
                        data.deliveryMethod ?: "",
                        true
                    )
                )
            }
        )
    }

    override fun onStop() {
        // Pairs with the attach call at the top of onStart, so each stop and start cycle disposes
        // and attaches the view model once.
        disposables.clear()
        viewModel.dispose()
        super.onStop()
    }
}
