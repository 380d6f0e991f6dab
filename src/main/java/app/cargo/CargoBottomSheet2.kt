/*
 * Shows the cargo ordering UI as a dialog fragment built from one data-binding layout, configured
 * entirely through the arguments bundle that newInstance fills. onCreate reads those arguments,
 * filters and sorts the stores, and pushes everything into the injected view model before
 * attaching it. Between onStart and onStop the fragment listens to view model streams and the
 * event bus. A separate per-view subscription opens the destination sheet until onDestroyView.
 * Place picks come back through onActivityResult and feed location and city into the view model,
 * while the streams lead to dismissal, URL opening, error, success or cancel dialogs.
 */
package app.cargo

import android.app.Activity
import android.app.Dialog
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT

import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver

import app.cargo2.CargoOrdersViewModel
import app.data.model.RecyclerViewBindings
import app.di.AppComponentHolder
import app.extensions.openUrl
import app.extensions.DialogUtils
import app.extensions.showDialog
import app.extensions.showSnackbar
import app.model2.FirstChoice
import app.model2.SecondChoice
import app.model2.Choice
import app.model2.CargoOrder
import app.model2.CargoStoreResponse
import app.resources.CountryCodeMapper.toIso3Code
import app.screen.events.RxBus
import app.screen.events.ScreenEvent
import app.ui.binding.CancelOrderFullBinding

import com.google.android.libraries.places.api.model.AddressComponents
import com.google.android.libraries.places.widget.Autocomplete
import com.google.android.libraries.places.widget.AutocompleteActivity

import com.valvavan.restaurants.R

import javax.inject.Inject

/**
 * Create it through newInstance; without arguments onCreate skips the argument block, so every
 * flag keeps its false default and the view model gets no stores, country or activation state.
 */
class CargoBottomSheet2 : DialogFragment() {

    companion object {

        /**
         * Packs each parameter into the arguments bundle under the private keys below, so the
         * values are restored with the fragment. The stores list becomes an array for
         * putParcelableArray, and onCreate passes orderId to setLastSyncTime.
         */
        fun newInstance(
            isFullScreen: Boolean,
            openGetRt: Boolean,
            openGetExtraRt: Boolean,
            openCurrentOrders: Boolean,
            getMarketplaceRt: Boolean,
            stores: List<CargoStoreResponse>,
            country: String,
            returnCargoBottomSheet: Boolean,
            isCargoActivated: Boolean,
            orderId: Long,
        ): CargoBottomSheet2 {

            val args = Bundle().apply {
                putBoolean(IS_FULL_SCREEN, isFullScreen)
                putBoolean(GET_MARKETPLACE_RT, getMarketplaceRt)
                putBoolean(OPEN_GET_RT, openGetRt)
                putBoolean(OPEN_GET_EXTRA_RT, openGetExtraRt)
                putBoolean(OPEN_CURRENT_ORDERS, openCurrentOrders)
                putParcelableArray(CARGO_STORES, stores.toTypedArray())
                putString(MY_CITY_CODE, country)
                putBoolean(RETURN_CARGO_BOTTOM_SHEET, returnCargoBottomSheet)
                putBoolean(IS_CARGO_ACTIVATED, isCargoActivated)
                putLong(ORDER_ID, orderId)
            }

            return CargoBottomSheet2().apply { arguments = args }
        }

        /**
         * Bundle keys shared by newInstance and onCreate; MY_CITY_CODE carries the country
         * parameter, which onCreate converts with toIso3Code.
         */
        private const val IS_FULL_SCREEN = "is_full_screen"
        private const val GET_MARKETPLACE_RT = "get_marketplace_rt"
        private const val IS_CARGO_ACTIVATED = "is_cargo_activated"
        private const val RETURN_CARGO_BOTTOM_SHEET = "return_cargo_bottom_sheet"
        private const val CARGO_STORES = "cargo_stores"
        private const val OPEN_GET_RT = "open_get_rt"
        private const val OPEN_GET_EXTRA_RT = "open_get_extra_rt"
        private const val MY_CITY_CODE = "myCityCode"
        private const val OPEN_CURRENT_ORDERS = "open_current_orders"
        private const val ORDER_ID = "order_id"

        /**
         * Fragment tags for the error and success dialogs and for the address search sheet.
         */
        private const val TAG_ERROR = "cargo_error"
        private const val TAG_SUCCESS = "cargo_successful"
        private const val KEY_OPEN_DESTINATION_BOTTOM_SHEET = "open_destination_bottom_sheet"
    }

    /**
     * Injected at the top of onCreate, before any lifecycle method reads it.
     */
    @Inject
    lateinit var viewModel: CargoOrdersViewModel

    @Inject
    lateinit var rxBus: RxBus

    private var contentView: View? = null
    private var isFullScreen: Boolean = false
    private var openGetRt: Boolean = false
    private var openCurrentOrders: Boolean = false
    private var openGetExtraRt: Boolean = false
    /**
     * Filled from the arguments in onCreate; when true, a picked place's address is also copied
     * into cityName, and onResume opens the destination sheet.
     */
    private var autofillAddress: Boolean = false
    /**
     * Request code matched in onActivityResult; other request codes are ignored.
     */
    private val autocompleteRequestCode = 1
    private var cityCode: String = ""

    /**
     * Inflated on first access with no parent. onCreateDialog uses it as the dialog view and
     * onCreateView returns the same root, so both see one view tree.
     */
    private val binding: CancelOrderFullBinding by lazy {
        DataBindingUtil.inflate<CancelOrderFullBinding>(
            LayoutInflater.from(activity), R.layout.fragment_cargo, null, false
        )
    }

    /**
     * On RESULT_OK the result intent must be non-null, because the !! throws otherwise; the place
     * then fills the address field, location and city.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        when (requestCode) {
            autocompleteRequestCode -> when (resultCode) {
                Activity.RESULT_OK -> {
                    val place = Autocomplete.getPlaceFromIntent(data!!)

                    binding.addressText.setText(
                        place.address
                    )
                    viewModel.setLocation(place.latLng)
                    viewModel.setPlaceCity(getCityName(place.addressComponents))
                    if (autofillAddress) viewModel.cityName.set(place.address)
                }

                AutocompleteActivity.RESULT_ERROR -> {
                    Autocomplete.getStatusFromIntent(data!!)
                }
            }
        }
    }


    /**
     * Prefers the locality component, falls back to administrative_area_level_1, and otherwise
     * returns an empty string. For example, components [locality A, level-1 area B] give A, only
     * [B] gives B, and null components give the empty string.
     */
    private fun getCityName(components: AddressComponents?): String {
        var cityName:String? = null
        if (cityName == null) cityName = components?.asList()?.firstOrNull { component ->
            component.types.contains("locality")
        }?.name
        if (cityName == null) cityName = components?.asList()?.firstOrNull { component ->
            component.types.contains("administrative_area_level_1")
        }?.name
        return  cityName?:""
    }

    /**
     * Injection runs before super.onCreate so viewModel exists for everything below.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        AppComponentHolder.component().inject(this)
        super.onCreate(savedInstanceState)

        AppComponentHolder.component().inject(this)

        val args = arguments
        if (args != null) {

            viewModel.setLastSyncTime(args.getLong(ORDER_ID))

            isFullScreen = args.getBoolean(IS_FULL_SCREEN)
            openGetRt = args.getBoolean(OPEN_GET_RT)
            autofillAddress = args.getBoolean(OPEN_GET_RT)
            openGetExtraRt = args.getBoolean(OPEN_GET_EXTRA_RT)
            openCurrentOrders = args.getBoolean(OPEN_CURRENT_ORDERS)
            val cargoStoresArray = args.getParcelableArray(CARGO_STORES)
            // Entries that are not CargoStoreResponse are dropped, disabled stores are removed and
            // the rest are sorted by name. For example [C enabled, A disabled, B enabled] becomes
            // [B, C], and a missing array gives an empty list.
            val cargoStores = cargoStoresArray
                ?.mapNotNull { it as? CargoStoreResponse }
                ?.filter { it.isEnabled }
                ?.sortedWith(StoreComparator())
                ?: emptyList()

            viewModel.setOrderItems(cargoStores)

            cityCode = args.getString(MY_CITY_CODE,"")
            viewModel.setUserCountry(cityCode.toIso3Code())
            viewModel.setDialogBlocked(args.getBoolean(RETURN_CARGO_BOTTOM_SHEET))
            viewModel.isOrdersEnabled.set(args.getBoolean(IS_CARGO_ACTIVATED))
        }

        // Must run before onCreateDialog builds the dialog for the style to apply.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.adjustResizeStyle)

        // Runs whether or not arguments were present, after the argument values have been pushed
        // in.
        viewModel.updateOrderNames()
        viewModel.attach()
    }

    /**
     * The AlertDialog wraps the shared binding root; only full-screen mode gets an opaque white
     * window background.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        contentView = requireActivity().layoutInflater.inflate(R.layout.fragment_cargo, null)

        val dialog = AlertDialog.Builder(activity ?: requireContext())
            .setView(binding.root)
            .create()

        if (isFullScreen)
            dialog.window?.setBackgroundDrawable(ColorDrawable(Color.WHITE))

        return dialog
    }

    /**
     * Binds the view model to the layout and gives it a callback that scrolls the scroll view down
     * to a focused view's bottom edge. scrollView is nullable, so the scroll is skipped when it is
     * absent.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        RecyclerViewBindings.getBindItem().bind(binding, viewModel, 22)

        viewModel.setOnFocusCallback { customView ->
            binding.scrollView?.scrollTo(0, customView.bottom)
        }

        return binding.root
    }

    /**
     * Unbinds by passing null under the same key used in onCreateView, after releasing the
     * component holder.
     */
    override fun onDestroy() {
        AppComponentHolder.release()
        RecyclerViewBindings.getBindItem().bind(binding, null, 22)
        super.onDestroy()
    }

    override fun onDestroyView() {
        disposables.clear()
        viewDisposables.clear()
        super.onDestroyView()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
    }

    /**
     * The when takes only the first true flag, in the order written, and it runs on every resume,
     * including each return from another activity.
     */
    override fun onResume() {
        super.onResume()

        when {
            openGetExtraRt -> viewModel.onRequestRtSelected()
            openCurrentOrders -> viewModel.showOrders()
            openGetExtraRt -> viewModel.onRequestRtSelected()
            autofillAddress -> {
                viewModel.onRequestRtSelected()
                viewModel.openBottomSheet()
            }
        }
    }

    /**
     * After DialogUtils sizes the window, the size is set again here: width is MATCH_PARENT when
     * full screen, else WRAP_CONTENT, and height is always MATCH_PARENT, anchored bottom-right.
     * The subscriptions live only until onStop clears them, so repeated start/stop cycles do not
     * stack them.
     */
    override fun onStart() {
        super.onStart()
        DialogUtils.setWrapWidthFullHeightBottomEnd(dialog)

        dialog?.apply {
            val width = if (isFullScreen) MATCH_PARENT else WRAP_CONTENT
            val height = MATCH_PARENT

            window!!.setLayout(width, height)
            window!!.setGravity(Gravity.BOTTOM or Gravity.RIGHT)
        }
        disposables.addAll(
            viewModel.getCloseDialogObservable().subscribe(::onDismissRequest),
            viewModel.getOpenCargoUrlObservable().subscribe(::showNotFoundNotice),
            viewModel.getErrorObservable().subscribe(::onErrorTypeReceived),
            rxBus.busSubject.ofType(ScreenEvent.CargoOrderSelected::class.java)
                .subscribe(::onSheetRequested),
            viewModel.getSuccessfulObservable().subscribe(::onSuccessMessage),
            viewModel.getOpenActiveCargoUrlObservable().subscribe(::showNotFoundError),
        )
    }

    /**
     * Disposes the view model before dropping this fragment's own subscriptions.
     */
    override fun onStop() {
        viewModel.dispose()
        disposables.clear()
        super.onStop()
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This subscription is made per view and cleared in onDestroyView. It is kept in its own
        // container, so it lasts until the view is destroyed.
        viewDisposables.add(
            viewModel.getOpenBottomSheetObservable()
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(::onDestinationRequested)
        )
    }

    /**
     * Orders stores by name with compareValues, which compares strings by UTF-16 code units, so
     * "Zeta" sorts before "alpha". If name is nullable, null names come first.
     */
    class StoreComparator : Comparator<CargoStoreResponse> {
        override fun compare(left: CargoStoreResponse, right: CargoStoreResponse): Int {

            return compareValues(
                left.name,
                right.name
            )
        }
    }

    /**
     * Dismisses on every emission, whatever the flag carries.
     */
    private fun onDismissRequest(shouldClose: Boolean) {
        dismiss()
    }

    /**
     * Hands openUrl a lambda that shows a not-found snackbar on the sheet's root; when that lambda
     * runs is up to openUrl.
     */
    private fun showNotFoundNotice(url: String) {
        requireContext().openUrl(url) {
            showSnackbar(
                getString(R.string.error_not_found),
                binding.root
            )
        }
    }



    /**
     * The sheet receives the view model and writes the chosen location back through setLocation;
     * it is shown on the parent fragment manager under its own tag.
     */
    private fun showDestinationSheet() {
        AddressSearchSheet(viewModel) {
            viewModel.setLocation(it)
        }.show(parentFragmentManager, KEY_OPEN_DESTINATION_BOTTOM_SHEET)
    }

    private fun onDestinationRequested(unit: Unit) {
        showDestinationSheet()
    }

    private fun onErrorTypeReceived(type: Choice?) {
        showCargoError(type)
    }

    private fun onSheetRequested(event: ScreenEvent.CargoOrderSelected) {
        showSheet(event.cargoOrder)
    }

    /**
     * Nothing is shown if fragmentManager is null. Once the cancel dialog is destroyed, the
     * observer reloads the order list.
     */
    private fun showSheet(cargoOrder: CargoOrder) {
        fragmentManager?.let {
            CancelOrderCargoDialog.newInstance(cargoOrder).also { dialog ->
                // once the cancel dialog closes, the list is loaded again
                dialog.lifecycle.addObserver(LifecycleEventObserver { _, event -> if (event == Lifecycle.Event.ON_DESTROY) viewModel.showOrders() })
            }.show(it, null)
        }
    }

    private fun showNotFoundError(url: String) {
        requireContext().openUrl(url) {
            showSnackbar(
                getString(R.string.error_not_found),
                binding.root
            )
        }
    }

    /**
     * The when has no else branch, so it compiles only while FirstChoice and SecondChoice cover
     * every Choice; a null type shows nothing.
     */
    private fun showCargoError(cargoErrorType: Choice?) {
        if (cargoErrorType == null) return
        val errorString = when (cargoErrorType) {
            FirstChoice -> getString(R.string.cargo_error_coverage)
            SecondChoice -> getString(R.string.cargo_error_create_order)
        }

        showDialog(TAG_ERROR, CargoErrorDialog.newInstance(errorString))
    }

    private fun onSuccessMessage(message: String) {
        showCargoSuccess(message)
    }

    private fun showCargoSuccess(message: String) {
        showDialog(TAG_SUCCESS, CargoSuccessDialog.newInstance(message))
    }

    /**
     * Created on first use in onStart and reused across start/stop cycles, since clear keeps the
     * container usable.
     */
    private val disposables: io.reactivex.disposables.CompositeDisposable by lazy(DisposableFactory)

    /**
     * Holds only the per-view subscription made in onViewCreated.
     */
    private val viewDisposables = io.reactivex.disposables.CompositeDisposable()

    /**
     * A function object that returns a new CompositeDisposable on each call; lazy calls it once.
     */
    private object DisposableFactory : () -> io.reactivex.disposables.CompositeDisposable {
        override fun invoke(): io.reactivex.disposables.CompositeDisposable {
            return io.reactivex.disposables.CompositeDisposable()
        }

    }
}
