/*
 * Runs a cargo bottom sheet. It loads the partner's stores and cargo orders, filters the order
 * list by a typed order id and a chosen store, and looks up delivery addresses through
 * autocomplete and place details. It then checks delivery coverage for a store and address, and
 * finally creates the order. Input comes in through the binding aliases at the end and the two
 * Consumers, which feed Rx subjects or private fields. Results go out through observable fields
 * and hidden subjects that the view observes. A group of isShowing* flags picks the visible panel,
 * and most state methods set one flag and clear the rest. attach has to run before the list can
 * show anything. request must be assigned by validateCoverage or loadMarketplaceOrder before
 * createOrder sends anything.
 */
package app.cargo2

import android.view.View
import app.analytics.Analytics
import app.controllers.CargoRepository
import app.controllers.SessionManager
import app.data.model.AttachableViewModel
import app.extensions.addTo
import app.extensions.currencySymbol
import app.extensions.formatPrice
import app.extensions.logError
import app.model2.AutocompleteRequest
import app.model2.AutocompleteResult
import app.model2.CargoOrder
import app.model2.CargoStoreResponse
import app.model2.Choice
import app.model2.FirstChoice
import app.model2.PlaceDetailResponse
import app.model2.SecondChoice
import app.model2.ValidateCargoMarketplaceOrderResponse
import app.model2.ValidateCargoRequest
import app.model2.ValidateCargoResponse
import app.resources.ResourceProvider
import app.screen.events.RxBus
import app.screen.events.ScreenEvent
import com.valvavan.restaurants.R
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.functions.BiFunction
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import com.google.android.gms.maps.model.LatLng

/**
 * A single instance keeps stores, orders, filters, form fields and the pending request across
 * attach and dispose, because dispose only cancels subscriptions and resets no state.
 */
class CargoOrdersViewModel(
    private val androidProvider: ResourceProvider,
    private val rxBus: RxBus,
    private val cargoController: CargoRepository,
    private val profileController: SessionManager
) : AttachableViewModel {

    /**
     * Holds the store fetch, order fetch, autocomplete, place detail, validation, marketplace and
     * create subscriptions, so that dispose can cancel them together.
     */
    private val disposables = CompositeDisposable()

    /**
     * This is a PublishSubject, so only observers already subscribed when closeDialog runs get the
     * request. It is not replayed to later subscribers.
     */
    private val closeDialogSubject = PublishSubject.create<Boolean>()
    /**
     * Keeps the latest summary list, so a view that subscribes through getOrderItemsObservable
     * after orders arrived still gets the current list at once.
     */
    private val cargoOrdersSubject = BehaviorSubject.create<List<CargoSummaryViewModel>>()
    private val bottomSheetSubject = BehaviorSubject.create<Unit>()
    private val openCargoUrlSubject = PublishSubject.create<String>()
    private val openActiveCargoUrlSubject = PublishSubject.create<String>()
    /**
     * Failures of autocomplete, place detail, validation, unknown coverage codes and the
     * marketplace lookup emit FirstChoice. Failures of order creation emit SecondChoice.
     */
    private val errorSubject = PublishSubject.create<Choice>()
    /**
     * Carries the id of a newly created order, but only when onOrderFormShown gets past its
     * isOrdersEnabled check.
     */
    private val successfulSubject = PublishSubject.create<String>()

    // Input
    private val orderIdFilterSubject = BehaviorSubject.createDefault("")
    /**
     * An empty string means no store filter. onStoreFilterSelected writes either a store name or
     * "" here.
     */
    private val storeNameFilterSubject = BehaviorSubject.createDefault("")
    /**
     * Both inputs start with "" and keep the latest filter, so combineLatest emits once at
     * subscription, showing every order before the user types anything.
     */
    private val userFilterObservable: Observable<Pair<String, String>> = Observable.combineLatest(
        orderIdFilterSubject, storeNameFilterSubject,
        BiFunction<String, String, Pair<String, String>> { orderId, storeName -> Pair(orderId, storeName) }
    )

    // Output
    private val filteredOrdersObservable: Observable<List<CargoOrder>> =
        userFilterObservable.switchMap { (orderIdFilter, storeNameFilter) ->
            val filteredList = allOrders.filter { order ->
                val id = order.valvavanOrderId.toString()
                // Both tests are substring matches. With orderIdFilter "12" and no store filter,
                // order 4123 passes and order 98 does not. A store filter "Centro" also passes
                // orders of a store named "Centro Norte". An empty orderIdFilter matches every id.
                id.contains(orderIdFilter) && (storeNameFilter == "" || order.storeName.orEmpty().contains(storeNameFilter))
            }
            // Observable.just makes the switchMap synchronous, and allOrders is read at the moment
            // the filter emits. New orders therefore show only after a filter emits again, which
            // is why fetchAll re-emits the current order id filter.
            Observable.just(filteredList)
        }

    // Display state
    val isLoading = ObservableBoolean()
    val isValidating = ObservableBoolean()
    /**
     * While this is false, validateCoverage returns without doing anything. The binding reaches it
     * as rtFormEnabled.
     */
    val isReadyToValidate = ObservableBoolean(false)
    val isSearchEnabled = ObservableBoolean(false)
    /**
     * Gates onOrderFormShown and onRequestRtSelected. The binding reaches the same object as
     * isExtraRtAvailable.
     */
    val isOrdersEnabled = ObservableBoolean(false)
    val isEmptyList = ObservableBoolean(false)
    private val emptyMessage = ObservableField("")
    /**
     * The only panel flag that starts true, so the panel bound through showOverlay is shown before
     * any state method runs.
     */
    val isShowingDefault = ObservableBoolean(true)
    val isShowingInitial = ObservableBoolean()
    val isShowingEmpty = ObservableBoolean()
    val isShowingNoCoverage = ObservableBoolean()
    val isShowingForm = ObservableBoolean()
    val isShowingRoot = ObservableBoolean()
    val isShowingOrderItems = ObservableBoolean()
    var streetName = ObservableField<String>()
        private set
    var addressComplement = ObservableField<String>()
        private set
    var cityName = ObservableField<String>()
        private set
    var districtName = ObservableField<String>()
        private set
    var addressLine = ObservableField<String>()
        private set
    var zipCode = ObservableField<String>()
        private set
    val orderIdText = ObservableField<String>()
    val cargoNotes = ObservableField<String>()
    val totalValueText = ObservableField<String>()
    val coverageMessage = ObservableField<String>()
    val grantedMessage = ObservableField<String>()
    val selectedOrderNameHint = ObservableField<String>()
    val requestStatusText = ObservableField<String>()
    /**
     * Holds the last code given to onCoverageResponse, including codes outside 200, 401 and 402.
     */
    val coverageStatus = ObservableInt()
    /**
     * Holds either the placeholder followed by enabled store names, or, after a created order,
     * only the selected store's names. Both Consumers resolve spinner positions against whichever
     * list is current.
     */
    val storeNames = ObservableField<List<String>>()

    // UI callbacks
    val orderIndexListener: Consumer<Int> = Consumer { onOrderSelectedIndex(it) }
    /**
     * orderIndexListener picks the store for the request form, which sets storeId and orderIdText.
     * orderSelectListener picks the store filter for the orders list.
     */
    val orderSelectListener: Consumer<Int> = Consumer { onStoreFilterSelected(it) }

    /**
     * The last unfiltered order list from fetchAll. It stays empty until the first fetch succeeds
     * and is kept when a fetch fails.
     */
    private var allOrders: List<CargoOrder> = emptyList()
    /**
     * fetchStores stores this list sorted by name with null turned into empty. setOrderItems
     * stores it exactly as given.
     */
    private var orderItems: List<CargoStoreResponse> = emptyList()
    /**
     * The last non-null location, kept across validations and resetFields until a new place or
     * location replaces it.
     */
    private var coordinates: LatLng? = null
    private var placeCity: String? = null
    /**
     * Assigned by validateCoverage or fillRequest. createOrder checks isInitialized and sends
     * nothing before that.
     */
    private lateinit var request: ValidateCargoRequest
    /**
     * null means no store is chosen. validateCoverage requires a value above 0, while a
     * marketplace order may leave it null.
     */
    private var storeId: Long? = null
    /**
     * When true, onBackPressed closes the dialog instead of returning to the default panel.
     */
    private var isDialogBlocked = false
    private var onFocusCallback: ((View) -> Unit)? = null
    /**
     * Used as the marketplace order key in loadMarketplaceOrder and stamped into request by
     * createOrder. It stays 0 until setLastSyncTime runs.
     */
    private var lastSyncTime = 0L
    /**
     * fetchAutocompleteResults reads this for any non-blank text. setUserCountry must run first,
     * or the lateinit read throws.
     */
    private lateinit var userCountry: String

    val serviceCostText = ObservableField<String>()

    private val autocompleteResultsSubject = BehaviorSubject.create<List<AutocompleteResult>>()
    private val placeDetailSubject = BehaviorSubject.create<PlaceDetailResponse>()
    private val openBottomSheetSubject = PublishSubject.create<Unit>()

    /**
     * This is a plain map on the BehaviorSubject, so each subscriber runs buildViewModels on its
     * own and subscribes to every summary's tracking links once for each subscriber.
     */
    private val orderItemsObservable: Observable<List<AttachableViewModel>> =
        cargoOrdersSubject.map { buildViewModels(it) }

    /**
     * Only gaining focus is forwarded, with the focused view. Losing focus is ignored, and nothing
     * happens while no callback is set.
     */
    var onFocusChangeListener: View.OnFocusChangeListener = View.OnFocusChangeListener { view, hasFocus ->
        if (hasFocus) {
            onFocusCallback?.invoke(view)
        }
    }
        private set

    /**
     * hide() hands out a read-only view, so callers can observe the subject but cannot push into
     * it. The same holds for the other getters below.
     */
    fun getAutocompleteResultsObservable(): Observable<List<AutocompleteResult>> =
        autocompleteResultsSubject.hide()

    fun getPlaceDetailObservable(): Observable<PlaceDetailResponse> =
        placeDetailSubject.hide()

    fun getOpenBottomSheetObservable(): Observable<Unit> =
        openBottomSheetSubject.hide()

    /**
     * Each summary's tracking-link pair is routed to openTrackingLink, first as the link and
     * second as the analytics text. The summaries themselves are returned unchanged, typed as
     * AttachableViewModel.
     */
    private fun buildViewModels(list: List<CargoSummaryViewModel>): List<AttachableViewModel> {
        return list.map { order ->
            order.observeTrackingLink().subscribe { openTrackingLink(it.first, it.second) }
            order
        }
    }

    /**
     * fetchStores runs asynchronously, so updateOrderNames here lists whatever orderItems holds at
     * this moment, and runs again once the fetched stores are in.
     */
    override fun attach() {
        fetchStores()
        updateOrderNames()
        // userFilterObservable emits at once on subscribe. At the first attach allOrders is still
        // empty, so an empty list is pushed and isEmptyList becomes true.
        subscribeFilteredOrders()
    }

    override fun dispose() {
        // Cancels the running work; what is added later (the sheet started again) still runs.
        disposables.clear()
    }

    /**
     * The screen lock is sent on subscribe and released on both success and error, so a failed
     * fetch does not leave the screen locked. An error keeps the old orderItems.
     */
    private fun fetchStores() {
        disposables.add(
            cargoController.getCargoStores()
                .doOnSubscribe { rxBus.send(ScreenEvent.LockChanged(true)) }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ list ->
                    rxBus.send(ScreenEvent.LockChanged(false))
                    // A null store list is stored as empty so later index and map calls need no
                    // null checks. It is kept by name, as the sheet orders the stores it lists.
                    orderItems = list?.sortedBy { it.name } ?: emptyList()
                    // Runs again so the spinner swaps in the fetched names in place of whatever
                    // the call in attach listed.
                    updateOrderNames()
                }, { rxBus.send(ScreenEvent.LockChanged(false)) })
        )
    }

    private fun subscribeFilteredOrders(): Disposable {
        // Every filtered list replaces the whole summary list with freshly built
        // CargoSummaryViewModel objects and updates isEmptyList to match.
        return filteredOrdersObservable.subscribe { orders ->
            isEmptyList.set(orders.isEmpty())
            cargoOrdersSubject.onNext(orders.map { CargoSummaryViewModel(it, rxBus) })
        }
    }

    fun updateOrderNames() {
        val names = orderItems.filter { it.isEnabled }.map { it.name }
        // Disabled stores are left out, and the placeholder takes position 0. Stores A (enabled),
        // B (disabled) and C (enabled) give [placeholder, A, C], so position 2 resolves to C.
        storeNames.set(listOf(androidProvider.getString(R.string.cargo_select_store)) + names)
    }

    // URL interaction
    private fun openTrackingLink(link: String, text: String) {
        openCargoUrlSubject.onNext(link)
        // The link text travels in the COVERAGE analytics parameter.
        sendEvent("orders", "tracking_link", text)
    }

    private fun sendEvent(option: String, action: String, coverage: String) {
        // PARTNER_ID falls back to "" when no email is stored. The coverage argument fills
        // COVERAGE even when it holds link text or is empty.
        val params = hashMapOf(
            "PARTNER_ID" to (profileController.getStoredEmail() ?: ""),
            "OPTION" to option,
            "ACTION" to action,
            "COVERAGE" to coverage
        )
        Analytics.logEvent("EVENT_CARGO", params)
    }

    /**
     * Position n maps to the store whose name the spinner lists at n: after the "select store"
     * placeholder that updateOrderNames puts first, or from position 0 in the list narrowed after
     * a created order. The placeholder clears both the order id and storeId.
     */
    private fun onOrderSelectedIndex(index: Int) {
        // The lookup goes by name, so when two stores share a name the first one in orderItems
        // wins. A position past the end of the list yields null and clears the selection.
        val store = orderItems.firstOrNull { it.name == storeNames.get()?.getOrNull(index) }
        // pickupPointName is read by the binding through both pickupPointName() and
        // selectedStoreName(). It is cleared to "" when no store matches.
        pickupPointName.set(store?.name.orEmpty())
        if (store != null) {
            orderIdText.set(store.storeId.toString())
            storeId = store.storeId
        } else {
            orderIdText.set("")
            storeId = null
        }
    }

    // Public API
    fun onStoreFilterSelected(index: Int) {
        // The store is the one whose name the spinner lists at the position; the placeholder or
        // any out-of-range position names none and clears the store filter instead of throwing.
        val store = orderItems.firstOrNull { it.name == storeNames.get()?.getOrNull(index) }
        if (store == null) {
            storeNameFilterSubject.onNext("")
            return
        }
        // The filter is stored by name, not by id, and filteredOrdersObservable applies it as a
        // substring match on order.storeName.
        storeNameFilterSubject.onNext(store.name)
    }

    /**
     * storeNames keeps the old spinner names until updateOrderNames runs, because this setter does
     * not rebuild them.
     */
    fun setOrderItems(items: List<CargoStoreResponse>) {
        orderItems = items
    }

    fun setUserCountry(country: String) {
        userCountry = country
    }

    fun setLocation(lat: LatLng?) {
        // A null location is ignored, so the previous coordinates stay in force for the next
        // validation.
        if (lat != null) coordinates = lat
    }

    fun openBottomSheet() {
        openBottomSheetSubject.onNext(Unit)
    }

    fun emitBottomSheet() {
        bottomSheetSubject.onNext(Unit)
    }

    fun openCargoHome() {
        openActiveCargoUrlSubject.onNext("https://partners.example/cargo/home")
    }

    fun openCargoUrl() {
        openCargoUrlSubject.onNext("http://cargo-faq.example")
        sendEvent("how_cargo_works", "menu", "")
    }

    fun getOpenCargoUrlObservable(): Observable<String> = openCargoUrlSubject.hide()

    fun getOpenActiveCargoUrlObservable(): Observable<String> = openActiveCargoUrlSubject.hide()

    fun getErrorObservable(): Observable<Choice> = errorSubject.hide()

    fun getSuccessfulObservable(): Observable<String> = successfulSubject.hide()

    fun getCloseDialogObservable(): Observable<Boolean> = closeDialogSubject.hide()

    fun getOrderItemsObservable(): Observable<List<AttachableViewModel>> = orderItemsObservable

    fun setOnFocusCallback(callback: ((View) -> Unit)?) {
        onFocusCallback = callback
    }

    fun setDialogBlocked(blocked: Boolean) {
        isDialogBlocked = blocked
    }

    fun setLastSyncTime(time: Long) {
        lastSyncTime = time
    }

    fun setOrderIdFilter(filter: CharSequence) {
        // Each change makes combineLatest emit again with the current store filter, which
        // refilters allOrders at once.
        orderIdFilterSubject.onNext(filter.toString())
    }

    fun setText(text: CharSequence) {
        fetchAutocompleteResults(text.toString())
    }

    private fun fetchAutocompleteResults(text: String) {
        // Blank text clears the suggestions without a network call and without touching isLoading.
        if (text.isBlank()) {
            autocompleteResultsSubject.onNext(emptyList())
            return
        }
        // Every non-blank change starts its own request. isLoading is cleared by whichever request
        // finishes.
        isLoading.set(true)
        val userId = profileController.getProfile().id.toString()
        // Suggestions are limited to the user's country and to at most 5 results.
        val params = listOf(userCountry)
        val request = AutocompleteRequest(
            filterCountries = params,
            text      = text,
            maxResults = 5
        )
        cargoController.getPlacesAutocomplete(userId, request)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { response ->
                    isLoading.set(false)
                    autocompleteResultsSubject.onNext(response.results)
                },
                {
                    isLoading.set(false)
                    // isLoading is reset on both paths, so a failure does not leave the loading
                    // indicator on.
                    errorSubject.onNext(FirstChoice)
                }
            ).addTo(disposables)
    }

    fun fetchPlaceDetails(placeId: String?) {
        // A null or blank id returns before isLoading is set, so no request is made.
        if (placeId == null || placeId.isBlank()) return
        isLoading.set(true)
        val userId = profileController.getProfile().id.toString()
        cargoController.getPlaceDetail(userId, placeId, "es")
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { response ->
                    isLoading.set(false)
                    placeDetailSubject.onNext(response)

                    // Coordinates are given as [longitude, latitude]
                    val coordinates = response.place.geometry.point
                    // The point arrives longitude first. [-58.4, -34.6] gives latitude -34.6 and
                    // longitude -58.4. A missing entry becomes 0.0, so a one-element list gives
                    // latitude 0.0 with that element as longitude.
                    val latitude = if (coordinates.size > 1) coordinates[1] else 0.0
                    val longitude = if (coordinates.isNotEmpty()) coordinates[0] else 0.0
                    setLocation(LatLng(latitude, longitude))

                    // A null municipality becomes "". Because setPlaceCity only skips null, this
                    // "" replaces any earlier city.
                    setPlaceCity(response.place.municipality ?: "")
                    // cityName is later sent by validateCoverage as clientAddress.
                    cityName.set(response.place.label)
                },
                {
                    isLoading.set(false)
                    errorSubject.onNext(FirstChoice)
                }
            ).addTo(disposables)
    }

    fun setPlaceCity(city: String?) {
        if (city != null) placeCity = city
    }

    fun createOrder() {
        // Without a prior validateCoverage or loadMarketplaceOrder this does nothing and emits no
        // error.
        if (::request.isInitialized) {
            if (isShowingOrderItems.get()) {
                // Only while the marketplace panel is showing, lastSyncTime is written into the
                // existing request object before it is sent.
                request.marketplaceOrderId = lastSyncTime
            }
            cargoController.createCargoOrder(request)
                .doOnSubscribe { sendEvent("request_rt", "send_request", "inside") }
                .subscribe(
                    { response ->
                        val code = response.cargoCode
                        // Only a cargoCode of exactly 200 counts as success. null or any other
                        // code emits SecondChoice.
                        if (code == null || code != 200) {
                            errorSubject.onNext(SecondChoice)
                        } else {
                            // isShowingOrderItems is read before onOrderFormShown clears it. A
                            // marketplace order therefore makes fetchAll narrow the list and
                            // spinner to the selected store.
                            onOrderFormShown(response.valvavanOrderId.toString(), isShowingOrderItems.get())
                            // Only the form fields are cleared. request, storeId, coordinates and
                            // placeCity stay, so a repeated createOrder resends the same request.
                            resetFields()
                        }
                    },
                    { error ->
                        logError(error)
                        errorSubject.onNext(SecondChoice)
                    }
                ).addTo(disposables)
        }
    }

    fun validateCoverage() {
        // Validation needs a selected store with a positive id and isReadyToValidate set. Without
        // coordinates no request is sent and isValidating is not set.
        if (storeId != null && storeId!! > 0L && isReadyToValidate.get()) {
            val location = coordinates
            if (location != null) {
                isValidating.set(true)
                // Form fields map onto request fields as streetName to clientName,
                // addressComplement to phone, cityName to clientAddress and cargoNotes to
                // clientAddressComplement. totalValue "1500" becomes 1500, while "15.50" or ""
                // become null.
                val newRequest = ValidateCargoRequest(
                    storeId = storeId,
                    clientName = streetName.get(),
                    phone = addressComplement.get(),
                    clientAddress = cityName.get(),
                    clientAddressComplement = cargoNotes.get(),
                    clientAddressCity = placeCity,
                    clientLatitude = location.latitude,
                    clientLongitude = location.longitude,
                    totalValue = totalValueText.get()?.toLongOrNull()
                )
                // request is assigned before the call, so onCoverageResponse can read
                // request.clientName without hitting an uninitialized lateinit.
                request = newRequest
                cargoController.validateCargo(newRequest)
                    .subscribe({ response ->
                        isValidating.set(false)
                        // A null cargoCode ends the validation quietly: isValidating is cleared,
                        // but no panel change and no error follow.
                        val code = response.cargoCode
                        if (code != null) {
                            onCoverageResponse(code, response)
                        }
                    }, {
                        isValidating.set(false)
                        logError(it)
                        errorSubject.onNext(FirstChoice)
                    }).addTo(disposables)
            }
        }
    }

    /**
     * Code 200 without an estimated price logs the event but shows no message and keeps the
     * current panel. Every code, known or unknown, still updates the three fields at the end.
     */
    private fun onCoverageResponse(code: Int, response: ValidateCargoResponse) {
        when (code) {
            200 -> {
                sendEvent("request_rt", "verify_coverage", "inside")
                val price = response.estimatedPrice
                if (price != null) {
                    showCoverageMessage(
                        R.string.cargo_coverage_delivery_price,
                        R.string.cargo_coverage_granted,
                        price.toDouble()
                    )
                }
            }
            401 -> {
                sendEvent("request_rt", "verify_coverage", "no_rt")
                showCoverageMessage(R.string.cargo_coverage_try_again, R.string.cargo_coverage_no_rts_available)
            }
            402 -> {
                sendEvent("request_rt", "verify_coverage", "out")
                showCoverageMessage(R.string.cargo_out_of_coverage_description, R.string.cargo_out_of_coverage_title)
            }
            else -> errorSubject.onNext(FirstChoice)
        }
        coverageStatus.set(code)
        // request is the one just built in validateCoverage, so this shows the address taken from
        // cityName, and selectedOrderNameHint shows the store id text.
        requestStatusText.set(request.clientAddress)
        selectedOrderNameHint.set(orderIdText.get())
    }

    private fun showCoverageMessage(messageRes: Int, titleRes: Int, price: Double? = null) {
        price?.let {
            // With a price, the message reads as the string, then the currency symbol, then the
            // formatted price, separated by spaces. Without a price, only the string is used.
            // Either way showCoverageResult then switches to the coverage panel.
            coverageMessage.set(androidProvider.getString(messageRes) + " " + currencySymbol() + " " + formatPrice(it))
        } ?: coverageMessage.set(androidProvider.getString(messageRes))
        grantedMessage.set(androidProvider.getString(titleRes))
        showCoverageResult()
    }

    fun loadMarketplaceOrder() {
        // The marketplace order is looked up by lastSyncTime together with the profile id
        // converted to Int.
        val partnerId = profileController.getProfile().id.toInt()
        disposables.addAll(
            cargoController.validateCargoMatch(lastSyncTime, partnerId)
                .doOnSubscribe { }
                .doFinally { }
                .subscribe({ order ->
                    storeId = order.storeId?.toLong()
                    // Filling request lets createOrder send the marketplace order without a
                    // coverage validation. A failed lookup emits FirstChoice and closes the
                    // dialog.
                    fillRequest(order)
                    showMarketplaceOrder(order)
                }, {
                    errorSubject.onNext(FirstChoice)
                    closeDialog()
                })
        )
    }

    /**
     * Copies the marketplace order into a new request as is, including coordinates and a possibly
     * null storeId.
     */
    private fun fillRequest(order: ValidateCargoMarketplaceOrderResponse) {
        request = ValidateCargoRequest(
            storeId = order.storeId?.toLong(),
            clientName = order.clientName,
            phone = order.phone,
            clientAddress = order.clientAddress,
            clientAddressComplement = order.clientAddressComplement,
            clientAddressCity = order.clientAddressCity,
            clientLatitude = order.clientLat,
            clientLongitude = order.clientLng,
            totalValue = order.totalValue?.toLong()
        )
    }

    private fun showMarketplaceOrder(order: ValidateCargoMarketplaceOrderResponse) {
        districtName.set(order.clientName)
        addressLine.set(order.clientAddress)
        zipCode.set(order.clientAddressComplement)
        // The cost shows as "$ " followed by the raw totalValue, so 1500 gives "$ 1500" inside the
        // cost string.
        serviceCostText.set(androidProvider.getString(R.string.cargo_service_cost, "\$ ${order.totalValue}"))
    }

    fun closeDialog() {
        closeDialogSubject.onNext(true)
    }

    fun showOrders() {
        onOrderFormShown()
    }

    /**
     * While isOrdersEnabled is false nothing happens, not even the successfulSubject emission for
     * a newly created order.
     */
    fun onOrderFormShown(orderId: String? = null, filterBySelectedStore: Boolean = false) {
        if (isOrdersEnabled.get()) {
            fetchAll(filterBySelectedStore)
            isShowingDefault.set(false)
            isShowingInitial.set(false)
            isShowingNoCoverage.set(false)
            isShowingOrderItems.set(false)
            isShowingForm.set(true)
            isShowingRoot.set(true)
            if (orderId != null) {
                successfulSubject.onNext(orderId)
            }
            sendEvent("orders", "menu", "")
        }
    }

    /**
     * Once the fetched orders are in, the current filter is sent again, so the filtered-orders
     * subscription made in attach lists them.
     */
    private fun fetchAll(filterBySelectedStore: Boolean) {
        val storeIds = orderItems.map { it.storeId }
        disposables.add(
            cargoController.observeCargoOrders(storeIds)
                .doOnSubscribe { isLoading.set(true) }
                .doFinally { isLoading.set(false) }
                .subscribe({ orders ->
                    allOrders = orders
                    // Re-sending the current order id filter makes combineLatest emit, which
                    // refilters the freshly stored allOrders.
                    orderIdFilterSubject.onNext(orderIdFilterSubject.value.orEmpty())
                    // Only the unfiltered empty title is chosen on this path.
                    updateEmptyMessage(false)
                    if (filterBySelectedStore) {
                        // This runs after the synchronous refilter, so it overwrites that list
                        // with only the selected store's orders and swaps the spinner names.
                        showSelectedStoreOrders()
                    }
                }, { isEmptyList.set(true) })
        )
    }

    private fun showSelectedStoreOrders() {
        // This list has no placeholder at position 0, unlike the one built in updateOrderNames;
        // the spinners look their stores up by the listed name.
        val names = orderItems.filter { it.storeId == storeId }.map { it.name }
        // storeNames here holds only names whose storeId equals storeId, usually a single name
        // with no placeholder.
        storeNames.set(names)
        isEmptyList.set(names.isEmpty())
        cargoOrdersSubject.onNext(
            allOrders.filter { it.storeId == storeId }.map { CargoSummaryViewModel(it, rxBus) }
        )
    }

    private fun updateEmptyMessage(isFiltered: Boolean) {
        if (isFiltered) {
            emptyMessage.set(androidProvider.getString(R.string.cargo_filter_orders_empty_title))
        } else {
            emptyMessage.set(androidProvider.getString(R.string.cargo_current_orders_empty_title))
        }
    }

    /**
     * isShowingRoot is left as it is. Only onOrderFormShown sets it, and no method in this class
     * clears it.
     */
    private fun setInitialState() {
        isShowingForm.set(false)
        isShowingDefault.set(false)
        isShowingNoCoverage.set(false)
        isShowingEmpty.set(false)
        isShowingOrderItems.set(false)
        isShowingInitial.set(true)
    }

    fun showInitialState() {
        setInitialState()
    }

    /**
     * Unlike showInitialState, this switches panels only while isOrdersEnabled is true, and it
     * also logs the menu event.
     */
    fun onRequestRtSelected() {
        if (isOrdersEnabled.get()) {
            setInitialState()
            sendEvent("request_rt", "menu", "")
        }
    }

    private fun showEmptyState() {
        isShowingForm.set(false)
        isShowingDefault.set(false)
        isShowingNoCoverage.set(false)
        isShowingInitial.set(false)
        isShowingOrderItems.set(false)
        isShowingEmpty.set(true)
    }

    fun displayEmptyState() {
        showEmptyState()
    }

    fun showOrderItems() {
        isShowingForm.set(false)
        isShowingDefault.set(false)
        isShowingInitial.set(false)
        isShowingEmpty.set(false)
        isShowingNoCoverage.set(false)
        isShowingOrderItems.set(true)
    }

    fun showCoverageResult() {
        isShowingForm.set(false)
        isShowingDefault.set(false)
        isShowingInitial.set(false)
        isShowingEmpty.set(false)
        isShowingOrderItems.set(false)
        isShowingNoCoverage.set(true)
    }

    fun onBackPressed() {
        // From the empty panel, or while the dialog is blocked, back closes the dialog. Otherwise
        // it returns to the default panel.
        if (!isShowingEmpty.get() && !isDialogBlocked) {
            isShowingForm.set(false)
            isShowingInitial.set(false)
            isShowingNoCoverage.set(false)
            isShowingOrderItems.set(false)
            isShowingDefault.set(true)
            isShowingEmpty.set(false)
        } else {
            closeDialog()
        }
    }

    /**
     * coordinates, placeCity, storeId and request are not reset, so the next validation reuses
     * them unless they are chosen again.
     */
    fun resetFields() {
        orderIdText.set("")
        streetName.set("")
        addressComplement.set("")
        cityName.set("")
        cargoNotes.set("")
        totalValueText.set("")
    }

    // Members the fragment_cargo binding calls
    val coverageTitle: ObservableField<String> get() = streetName
    /**
     * Each alias returns the same object as the field it names, so the binding and the code share
     * state. For example, showCurrentOrders and showOrdersList both return isShowingForm and
     * always toggle together.
     */
    val isExtraRtAvailable: ObservableBoolean get() = isOrdersEnabled
    private val pickupPointName = ObservableField<String>()
    private val marketplaceFormEnabled = ObservableBoolean()
    fun coverageStatusTitle() = grantedMessage
    fun deliveryAddressText() = requestStatusText
    fun orderSelectListener() = cityName
    fun orderItems() = cargoNotes
    fun allOrders() = zipCode
    fun lastSyncTime() = districtName
    fun marketplaceAddress() = addressLine
    /**
     * Each call to districtName() emits the FAQ link, logs the how_cargo_works event and returns
     * Unit.
     */
    fun districtName() = openCargoUrl()
    fun pickupPointName() = pickupPointName
    fun pickupPointAddress() = coverageMessage
    fun selectedStoreName() = pickupPointName
    fun marketplaceCoverageText() = serviceCostText
    fun marketplaceFormEnabled() = marketplaceFormEnabled
    fun storeNames() = storeNames
    fun coverageStatus() = coverageStatus
    fun showCoverage() = isShowingNoCoverage
    fun showCurrentOrders() = isShowingForm
    fun showOrdersList() = isShowingForm
    fun showMarketplaceRtForm() = isShowingOrderItems
    fun showRtForm() = isShowingInitial
    fun showExtraRtForm() = isShowingEmpty
    fun showOverlay() = isShowingDefault
    fun showEmptyOrders() = isEmptyList
    fun rtFormEnabled() = isReadyToValidate
    fun inputFocusListener() = onFocusChangeListener
    fun currentOrders() = getOrderItemsObservable()
    fun filterStoreSelection() = orderSelectListener
    fun storeSelection() = orderIndexListener
    fun onTitleChanged(text: CharSequence) = setOrderIdFilter(text)
    fun onDetailChanged(text: CharSequence) = setText(text)
    fun createRequest() = createOrder()
    fun onSendOrder() = validateCoverage()
    fun onCloseAction() = closeDialog()
    fun openBottomSheetRequest() = openBottomSheet()
    fun onSearchClick() = openBottomSheet()
    fun onRefreshAction() = showOrders()
    fun onRequestRtClick() = onRequestRtSelected()
    /**
     * The marketplace panel shows before the lookup finishes. A failed lookup then emits
     * FirstChoice and closes the dialog.
     */
    fun onMarketplaceRtClick() {
        showOrderItems()
        loadMarketplaceOrder()
    }
}
