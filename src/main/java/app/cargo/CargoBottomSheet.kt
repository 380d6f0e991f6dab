/*
 * Presents a fully expanded bottom sheet for cargo settings, backed by an injected
 * CargoDialogViewModel bound into its layout. Launch data comes from fragment arguments: the store
 * list and city code are kept in fields, and the activation flag is pushed into the view model.
 * While the sheet is started, view model streams become RxBus ScreenEvent.CargoState posts, a
 * dismissal, or an attempt to open a URL, with a not-found snackbar in the block handed to
 * openUrl. onStop clears those subscriptions, so each onStart subscribes anew.
 */
package app.cargo

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.cargo2.CargoDialogViewModel
import app.data.model.RecyclerViewBindings
import app.di.AppComponentHolder
import app.extensions.addTo
import app.extensions.openUrl
import app.extensions.showSnackbar
import app.model2.CargoStoreResponse
import app.model2.Outcome
import app.screen.events.RxBus
import app.screen.events.ScreenEvent
import app.ui.binding.SaturationDetailBinding2
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.valvavan.restaurants.R
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject

class CargoBottomSheet : BottomSheetDialogFragment() {

    @Inject
    lateinit var viewModel: CargoDialogViewModel

    @Inject
    lateinit var rxBus: RxBus

    private val binding: SaturationDetailBinding2 by lazy {
        DataBindingUtil.inflate(LayoutInflater.from(activity), R.layout.layout_cargo_bottom_sheet, null, false)
    }

    private val disposables by lazy {
        CompositeDisposable()
    }

    private var cargoStores: List<CargoStoreResponse> = listOf()
    private var cityCode: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate, so both lateinit fields are filled before any
        // later lifecycle callback reads them.
        AppComponentHolder.getComponent().inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // 22 is the binding variable id of the view model
        RecyclerViewBindings.getBindItem().bind(binding, viewModel, 22)
        // Elements that are not CargoStoreResponse are dropped, and missing arguments or a missing
        // key give an empty list.
        cargoStores = arguments?.getParcelableArray("cargo_stores")?.filterIsInstance<CargoStoreResponse>() ?: listOf()
        arguments?.getString("myCityCode").let { cityCode = it.toString() }
        // With no arguments the flag defaults to false.
        viewModel.getCargoActivated().set(arguments?.getBoolean("is_cargo_activated") ?: false)
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        // The behavior is taken from the parent container of the fragment's view, not from the
        // view itself. requireView succeeds here because onCreateView has already returned the
        // view.
        val parent: View = requireView().parent as View
        val bottomSheetBehavior = BottomSheetBehavior.from(parent)
        // Opens the sheet at full height instead of its collapsed peek state.
        bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
        // These subscriptions are collected in disposables, including the two URL subscriptions
        // below.
        viewModel.observeRtSubject().subscribe { emitOrderAction(it) }.addTo(disposables)
        viewModel.observeCurrentOrders().subscribe { emitCurrentOrderAction(it) }.addTo(disposables)
        viewModel.observeCloseDialog().subscribe { onCloseDialog(it) }.addTo(disposables)
        viewModel.observeCargoUrl().subscribe { showNotFoundError(it) }.addTo(disposables)
        viewModel.observeActiveCargoUrl().subscribe { showNotFoundErrorMessage(it) }.addTo(disposables)
    }

    override fun onStop() {
        disposables.clear()
        super.onStop()
    }

    private fun emitOrderAction(consumer: Unit) {
        // The activation flag is read at the moment of posting, so it reflects any change made
        // through the bound layout since onCreateView; the Unit argument is ignored.
        rxBus.post(ScreenEvent.CargoState(Outcome.Cancelled, cargoStores, cityCode, true, viewModel.getCargoActivated().get()))
    }

    private fun emitCurrentOrderAction(consumer: Unit) {
        // Same payload as emitOrderAction except that the outcome is Loading instead of Cancelled.
        rxBus.post(ScreenEvent.CargoState(Outcome.Loading, cargoStores, cityCode, true, viewModel.getCargoActivated().get()))
    }

    private fun onCloseDialog(consumer: Unit) {
        dismiss()
    }

    private fun showNotFoundError(message: String) {
        // The block passed to openUrl shows the error_not_found snackbar anchored to the sheet's
        // root view.
        requireContext().openUrl(message) {
            showSnackbar(getString(R.string.error_not_found), binding.root)
        }
    }

    private fun showNotFoundErrorMessage(message: String) {
        // Handles the active-cargo URL stream exactly as showNotFoundError handles the cargo URL
        // stream.
        requireContext().openUrl(message) {
            showSnackbar(getString(R.string.error_not_found), binding.root)
        }
    }
}
