/*
 * Backs the customer section of an order detail screen with bindable fields. attach copies the
 * order's user, invoice and chat data into observable fields, reads chat flags from stored
 * preferences, and then starts loading cargo stores; dispose clears that subscription. The loaded
 * list is kept so requestCargo can log an analytics event and post the list on the event bus with
 * the stored city code. Clicks for address, delivery method and chat go to optional callbacks, and
 * each click does nothing when its callback is null.
 */
package app.orders.detail

import actions.ClickAction
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import app.analytics.Analytics
import app.controllers.CargoRepository
import app.controllers.SessionManager
import app.extensions.StringUtils
import app.extensions.getPartnerStateOrDefault
import app.extensions.isMarketplace
import app.resources.ResourceProvider
import app.screen.events.RxBus
import app.screen.events.ScreenEvent
import app.model2.CargoStoreResponse
import app.model2.Outcome
import com.valvavan.restaurants.R
import com.valvavan.restaurants.preferences.PrefsManager
import com.valvavan.restaurants.preferences.PreferenceKeys
import com.valvavan.restaurants.presentation.screens.orders.detail.model.Order
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Action

class OrderDetailViewModel2(

    private val order : Order,
    private val prefsManager: PrefsManager,
    private val rxBus: RxBus,
    private val cargoController: CargoRepository,
    private val profileController: SessionManager,
    private val onDeliveryAddressClick: ((reference: String) -> Unit)? = null,
    private val onDeliveryMethodClick: ((orderId: Long, reference: String) -> Unit)? = null,
    private val onChatClick: ((orderId: String, userName: String) -> Unit)? = null,
    private val androidProvider: ResourceProvider

) : BaseStringsViewModel() {

    /**
     * Holds the cargo-store subscription started in attach. dispose clears it, which cancels a
     * load still in flight but leaves the container usable for a later attach.
     */
    private val compositeDisposable = CompositeDisposable()

    /**
     * Runs only when the user has a delivery address query and an address callback was supplied;
     * otherwise the action does nothing.
     */
    val onMapClick: Action = Action { order.user?.deliveryAddressQuery?.let { onDeliveryAddressClick?.invoke(it) } }
    val clickAction = ClickAction { onMapClick.run() }
    /**
     * title and phone expose the base class's tertiary and quaternary text holders, which attach
     * fills with the user's full name (or "-") and phone.
     */
    val title get() = getTertiaryText()
    val phone get() = getQuaternaryText()
    val address = ObservableField("")
    val invoiceInfo = ObservableField("")
    val invoiceOwner = ObservableField("")
    val documentInfo = ObservableField("")
    val zipCode = ObservableField("")
    val neighborhood = ObservableField("")
    val chatTitle = ObservableField("")
    val hasInvoice = ObservableBoolean()
    val needInvoice = ObservableBoolean()
    val proxySession = ObservableBoolean()
    val zipCodeVisible = ObservableBoolean()
    val newUser = ObservableBoolean()
    val invoiceExpanded = ObservableBoolean()
    val highValueUser =ObservableBoolean()
    val neighborhoodVisible = ObservableBoolean()
    val detailsExpanded = ObservableBoolean()
    private val ownVendor = ObservableBoolean()
    private val chatEnabled = ObservableBoolean()
    val cancelable = ObservableBoolean()
    private val chatAvailable = ObservableBoolean()
    /**
     * Returns the same instance as chatAvailable, so it follows the kanban chat preference read in
     * attach, not the support chat one.
     */
    val orderManageable get() = chatAvailable
    val hasOrders = ObservableBoolean()
    /**
     * Starts empty and is replaced only when a cargo load succeeds, so a requestCargo call before
     * that posts an empty list.
     */
    private var cargoList: List<CargoStoreResponse> = listOf()

    private val isLoading = ObservableBoolean()

    private fun trackCancellation() {
        val profileId = profileController.getProfileIdString() ?: ""
        val param = hashMapOf( "PARTNER_ID" to profileId,
                                 "OPTION" to "orders",
                                 "ACTION" to "cancel_order",
                                 "CARGO_TYPE" to "Marketplace Dynamic" )
        Analytics.logEvent("EVENT_CARGO", param)
    }

    private fun trackSessionStart() {
        val track = hashMapOf(
            "ORDER_ID" to order.id.toString(),
            "partner_order_state" to order.getPartnerStateOrDefault().toString(),
            "state" to order.state.toString())

        Analytics.logEvent("proxy_session_start_flow", track)
    }

    private fun refreshCargo() {

        compositeDisposable.add(

            cargoController.getCargoStores()
                .doOnSubscribe { onCargoSubscribe(it) }
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(
                    { onCargoLoaded(it) },
                    { onCargoError(it) }
                )
        )
    }

    private fun onCargoSubscribe(disposable: Disposable) {
    }

    /**
     * hasOrders depends on hasInvoice, which attach sets before it calls refreshCargo. A
     * marketplace order with two stores gives true, while an empty or null list or a
     * non-marketplace order gives false. The stored list keeps only CargoStoreResponse elements.
     */
    private fun onCargoLoaded(cargoList: List<*>?) {

         hasOrders.set(hasInvoice.get() && !cargoList.isNullOrEmpty())
         this.cargoList = cargoList?.filterIsInstance<CargoStoreResponse>() ?: listOf()
    }

    private fun onCargoError(error: Throwable) {
    }

    /**
     * Logs the cancel-order analytics event first, then posts the event whether or not a cargo
     * load has finished.
     */
    fun requestCargo() {

        trackCancellation()

        val cityCode = prefsManager.getString(PreferenceKeys.instance.cityCode)

        // Posts the cargo list kept in the field, which holds the list received in onCargoLoaded.
        rxBus.post(
            ScreenEvent.CargoState(
                cargoState = Outcome.Idle,
                cargoStores = cargoList,
                countryCode = cityCode,
                express = false,
                pickup = true,
                delayMillis = order.id
            )
        )
    }

    fun startChat() {
        onChatClick?.invoke(order.id.toString(), order.user?.firstName ?: "")
    }

    fun toggleInvoice() {
        invoiceExpanded.set(!invoiceExpanded.get())
    }

    /**
     * The analytics event is logged even when no delivery-method callback was supplied, and a null
     * delivery method is passed on as an empty string.
     */
    fun selectDeliveryMethod() {
        trackSessionStart()
        onDeliveryMethodClick?.invoke(order.id , order.deliveryMethod ?: "")
    }

    /**
     * Must run before any field is read. It fills every field from the order and only then starts
     * the cargo load, so hasInvoice is already set when onCargoLoaded reads it.
     */
    override fun attach() {

        getTertiaryText().set(order.user?.fullName ?: "-")
        getQuaternaryText().set(order.user?.phone)
        address.set("${order.user?.address} ${order.user?.addressDescription}")
        invoiceInfo.set("${order.user?.invoiceType}\nEmail: ${order.user?.email}")
        invoiceOwner.set("${order.user?.invoiceOwner}")
        documentInfo.set("${order.user?.documentForInvoice}: ${order.user?.documentNumberForInvoice}")
        zipCode.set(order.user?.zipCode)
        neighborhood.set(order.user?.neighborhood)
        hasInvoice.set(order.isMarketplace())
        needInvoice.set(order.user?.needInvoice == true)
        proxySession.set(order.proxySession == true)
        chatTitle.set(if(order.proxySession == true)

                        androidProvider.getString(R.string.order_detail_chat)
                      else
                        androidProvider.getString(R.string.order_detail_chat_with_client)
       )

        // The zip code and neighborhood show only when the value is non-empty and the order state
        // is exactly "in_store"; in any other state they stay hidden.
        zipCodeVisible.set(StringUtils.isNotNullOrEmpty(order.user?.zipCode) && order.state == "in_store")

        neighborhoodVisible.set(StringUtils.isNotNullOrEmpty(order.user?.neighborhood) && order.state == "in_store")

        newUser.set(order.user?.isNewUser == true)
        highValueUser.set(order.user?.highValueUser == true)


        // True when at least one vendor has type "propio"; a null vendor list gives false.
        ownVendor.set(order.vendors?.any { it.type == "propio" } == true)
        // Both chat flags require the order to allow user-app chat, but each checks a different
        // stored preference, so the two flags can differ.
        chatEnabled.set(order.userAppChatEnabled == true && prefsManager.getBoolean(PreferenceKeys.instance.supportChatUserAvailable))
        chatAvailable.set(order.userAppChatEnabled == true && prefsManager.getBoolean(PreferenceKeys.instance.kanbanUserAppChatEnabled))

        refreshCargo()
    }

    override fun dispose(){
        compositeDisposable.clear()
    }

    fun toggleDetails() {
        detailsExpanded.set(detailsExpanded.get().not())
    }

    companion object {

        const val MAX_ITEMS = 8
    }
}
