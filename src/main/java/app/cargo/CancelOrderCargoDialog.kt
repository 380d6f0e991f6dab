/*
 * Shows a cancel-order dialog for one CargoOrder passed in through fragment arguments, with a
 * data-bound layout driven by an injected CancelOrderViewModel. onCreate injects dependencies and
 * loads the order into the view model. onStart subscribes to the view model's close-dialog stream
 * and attaches the view model, and onStop undoes both, so the subscription exists only while the
 * dialog is started. The one lazily inflated binding is the view of both the AlertDialog and the
 * fragment.
 */
package app.cargo

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import app.cargo2.CancelOrderViewModel
import app.data.model.RecyclerViewBindings
import app.di.AppComponentHolder
import app.model2.CargoOrder
import app.screen.events.RxBus
import app.ui.binding.CargoCancelOrderBaseBinding
import com.valvavan.restaurants.R
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject

class CancelOrderCargoDialog : DialogFragment() {

    @Inject
    lateinit var rxBus: RxBus

    @Inject
    lateinit var viewModel: CancelOrderViewModel

    /**
     * Created on first use; clear() in onStop leaves it reusable, so onStart can add a fresh
     * subscription on each restart.
     */
    private val disposables: CompositeDisposable by lazy {
        CompositeDisposable()
    }
    private val binding: CargoCancelOrderBaseBinding by lazy {
        // Inflated without a parent on first access, which happens in onCreateDialog; every later
        // access returns this same instance.
        DataBindingUtil.inflate(LayoutInflater.from(activity), R.layout.dialog_cancel_order_cargo, null, false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AppComponentHolder.getComponent().inject(this)
        arguments?.run {
            // A bundle without the key yields a blank CargoOrder; with no arguments at all,
            // cargoOrder is not assigned here.
            viewModel.cargoOrder = getParcelable<CargoOrder>("cargo_order") ?: CargoOrder()
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return AlertDialog.Builder(activity ?: requireContext())
                .setView(binding.root)
                .create()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // 22 is the binding variable id of the view model
        RecyclerViewBindings.getBindItem().bind(binding, viewModel, 22)
        return binding.root
    }

    override fun onDestroy() {
        // Releases the DI component before the binding is detached from the view model and
        // unbound.
        AppComponentHolder.releaseComponent()
        RecyclerViewBindings.getBindItem().bind(binding, null, 22)
        binding.unbind()
        super.onDestroy()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onStart() {
        super.onStart()
        disposables.add(viewModel.observeCloseDialog().subscribe { onDismissRequested(it) })
        viewModel.attach()
    }

    override fun onStop() {
        // The view model is disposed before the subscriptions here, undoing the attach() call made
        // in onStart.
        viewModel.dispose()
        disposables.clear()
        super.onStop()
    }

    private fun onDismissRequested(it: Boolean) {
        // Any emitted value dismisses the dialog, whether true or false.
        dismiss()
    }

    companion object {
        fun newInstance(cargoOrder: CargoOrder): CancelOrderCargoDialog = CancelOrderCargoDialog().apply {
            arguments = Bundle().apply {
                // Stored under the same key that onCreate reads back.
                putParcelable("cargo_order", cargoOrder)
            }
        }
    }
}
