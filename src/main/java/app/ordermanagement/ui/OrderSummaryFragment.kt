/*
 * Displays the summary of an order under management, built on the same pattern as the order
 * management screen. The order id from the arguments goes to the view model, and the order is
 * reloaded on every resume. While started, it reacts to the view model's close, error, back and
 * reject streams and to the bus's Toggled and MessageShown events. Back detaches this fragment, a
 * rejection is sent on the bus as OrderRejected, and bus messages become snackbars. Subscriptions
 * are cleared and the view model disposed in onStop, then set up again on the next start.
 */
package app.ordermanagement.ui

import android.os.Bundle
import android.view.LayoutInflater
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import app.controllers.OrderDetailController
import app.data.model.AttachableViewModel
import app.data.model.BaseFragment
import app.data.model.RecyclerViewBindings
import app.ui.binding.AbstractMenuBinding
import app.di.AppComponentHolder
import app.extensions.detachFragment
import app.extensions.removeAllFragments
import app.extensions.showDialog
import app.extensions.showSnackbar
import app.options.OrderManagementViewModel2
import app.screen.events.RxBus
import app.screen.events.ScreenEvent
import com.valvavan.restaurants.R
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject

class OrderSummaryFragment : BaseFragment() {

    companion object Factory {

        private const val ORDER_ID = "order_id"

        /**
         * Stores the order id in the arguments for onCreate to read back.
         */
        fun newInstance(orderId: Long) : OrderSummaryFragment {
            val fragment = OrderSummaryFragment()
            val bundle = Bundle()
            bundle.putLong(ORDER_ID, orderId)
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * Renamed so the delegated getter does not clash on the JVM with getBinding() below.
     */
    @get:JvmName("bindingLazy")
    private val binding: AbstractMenuBinding by lazy {
        DataBindingUtil.inflate<AbstractMenuBinding>(
            LayoutInflater.from(activity),
            R.layout.fragment_order_management_summary,
            null,
            false
        )
    }

    override fun getBinding(): ViewDataBinding {
        return binding
    }

    /**
     * Stays 0 when the arguments lack an order id.
     */
    private var orderId = 0L

    @Inject
    lateinit var viewModel: OrderManagementViewModel2

    override fun getViewModel(): AttachableViewModel {
        return viewModel
    }

    @Inject
    lateinit var repository: OrderDetailController

    @Inject
    lateinit var rxBus: RxBus

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Injection must come before the arguments block, which writes to the lateinit viewModel.
        AppComponentHolder.component().inject(this)

        arguments?.let {
            orderId = it.getLong(ORDER_ID, 0)
            viewModel.orderId = orderId
        }
    }

    override fun onDestroy() {
        AppComponentHolder.release()
        RecyclerViewBindings.getBindItem().bind(binding, null, 22)
        binding.unbind()
        super.onDestroy()
    }

    /**
     * Cleared rather than disposed in onStop so the next onStart can reuse it.
     */
    private val disposables: CompositeDisposable by lazy { CompositeDisposable() }

    override fun onResume() {
        super.onResume()
        viewModel.loadOrder()
    }

    override fun onStart() {
        super.onStart()
        disposables.addAll(
            viewModel.closeDialogObservable.subscribe { viewModel.onCloseClicked() },
            viewModel.showErrorObservable.subscribe { message -> showSnackbar(message, binding.root) },
            viewModel.backToOrderManagementObservable.subscribe { this.detachFragment(this)},
            viewModel.rejectOrderObservable.subscribe { rxBus.send(ScreenEvent.OrderRejected(it)) },
            // The undo requests (SubstitutableSelected, AmountChanged) are opened by the order
            // management fragment beneath, which hears the same bus.
            rxBus.busSubject.ofType(ScreenEvent.Toggled::class.java).subscribe{ removeAllFragments() },
            rxBus.busSubject.ofType(ScreenEvent.MessageShown::class.java).subscribe{
               // The message text after its first 29 characters is compared with the provisional error text
               if(it.messageText.drop(29) == resources.getString(R.string.order_management_provisional_error_handler)) {
                   // For example, a message made of a 29-character prefix followed by the
                   // provisional error text shows the quantity error instead, and any other
                   // message is shown as sent.
                   showSnackbar(getString(R.string.order_management_qty_error), binding.root)
               }else {
                   showSnackbar(it.messageText, binding.root)
               }
            }
        )
        // Started only after every subscription above is in place.
        viewModel.attach()
    }

    override fun onStop() {
        super.onStop()
        disposables.clear()
        // Ends the work begun by attach() in onStart.
        viewModel.dispose()
    }
}
