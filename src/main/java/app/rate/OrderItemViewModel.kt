/*
 * Backs a single order row. attach copies the OrderHistory into bindable fields, decides whether
 * cancelling is offered and starts loading cargo stores in the background. The commands forward
 * taps to OrderItemListener together with the order id. cancelOrder posts a CargoState event on
 * the bus carrying the loaded cargo stores and the order id. attach must run before cancelOrder,
 * because both the cancel flag and the cargo list are filled there.
 */
package app.rate

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableDouble
import androidx.databinding.ObservableField
import app.controllers.CargoRepository
import app.controllers.SessionManager
import app.data.model.DataListItem
import app.extensions.DateUtils
import app.extensions.getOrderStateLabel
import app.extensions.isNotNullOrEmpty
import app.listeners.OrderItemListener
import app.model.OrderHistory
import app.model2.CargoStoreResponse
import app.model2.Outcome
import app.screen.events.RxBus
import app.screen.events.ScreenEvent
import app.resources.ResourceProvider
import app.analytics.Analytics
import com.valvavan.restaurants.R
import com.valvavan.restaurants.preferences.PrefsManager
import com.valvavan.restaurants.preferences.PreferenceKeys
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import actions.ClickAction as Action

class OrderItemViewModel(override val data: OrderHistory,
                         private val listener: OrderItemListener,
                         private val androidProvider: ResourceProvider,
                         private val prefsManager: PrefsManager,
                         private val rxBus: RxBus,
                         private val cargoController: CargoRepository,
                         private val profileController: SessionManager): DataListItem {

    private val disposables = CompositeDisposable()
    private var hasItems = false

    /**
     * Does nothing when the order has no id.
     */
    val openDetailsCommand = Action {
        data.id?.let {
            listener.openOrderDetails(it)
        }
    }

    // Relies on the listener's default for the third argument
    val rateCommand = Action {
        if (data.id != null && data.deliveryBoy != null) {
            listener.callDeliveryBoy(data.deliveryBoy, data.id)
        }
    }

    val callCommand = Action {
        if (data.id != null && data.deliveryBoy != null) {
            // Passing true makes OrderHistoryViewModel rate the delivery boy directly instead of
            // emitting on its rateRtStream.
            listener.callDeliveryBoy(data.deliveryBoy, data.id,true)
        }
    }

    val status = ObservableField<String>()
    val statusText = ObservableField<String>()
    val orderIdText = ObservableField<String>()
    private val dateText = ObservableField<String>()
    val totalAmount = ObservableDouble(0.0)
    val deliveryBoyName = ObservableField<String>("")
    val deliveryBoyPhone = ObservableField<String>("")
    val hasDeliveryBoy = ObservableBoolean()
    val canRate = ObservableField<Boolean>()
    val isPickup = ObservableBoolean()
    val showDetails = ObservableBoolean(true)
    private val showStatusMessage = ObservableBoolean(false)


    override fun attach() {
        status.set(data.state)
        statusText.set(getOrderStateLabel(data.state, androidProvider))
        // cancelOrder later parses this text back into the order id.
        orderIdText.set(data.id.toString())
        // Only the time is shown here; the day appears in the header row built by
        // OrderHistoryViewModel.
        dateText.set(DateUtils.reformatDate(data.createdAt, "yyyy-MM-dd HH:mm:ss", "HH:mm"))
        // The price arrives as text: "12.50" becomes 12.5, and a null or non-numeric value becomes
        // 0.0.
        totalAmount.set(data.totalRealPrice?.toDoubleOrNull() ?:0.0)
        // A delivery boy with a null id is treated as id 0 and counts as absent.
        hasDeliveryBoy.set(data.deliveryBoy != null && (data.deliveryBoy?.id ?: 0) > 0)

        with(data.deliveryBoy) {
            // A null delivery boy or an empty first name falls back to a string resource.
            if (this?.firstName.isNotNullOrEmpty()) {
                deliveryBoyName.set(this?.firstName)

            } else {
                deliveryBoyName.set(androidProvider.getString(R.string.order_history_without_rt))
            }
        }

        deliveryBoyPhone.set(data.deliveryBoy?.phone ?: "")
        // Copied as is, so a null incident leaves canRate null.
        canRate.set(data.incident)
        isPickup.set(data.deliveryMethod == "pickup")

        // Must follow the status set above, because it reads status.get().
        updateCancelVisibility()

        // Results arrive asynchronously, so cargoItems may still be empty if cancelOrder runs
        // right after attach.
        loadCargoItems()
    }

    fun cancelOrder() {
        // Only states listed in updateCancelVisibility allow cancelling; otherwise the call does
        // nothing.
        if (showStatusMessage.get()) {
            trackCancelOrder()
            // The city code comes from preferences, and the event carries whatever cargoItems
            // holds at this moment.
            rxBus.post(ScreenEvent.CargoState(Outcome.Idle, cargoItems, prefsManager.getString(PreferenceKeys.cityCode),
                false, true, orderIdText.get()!!.toLong()))
        }
    }

    private fun trackCancelOrder() {
        // A null profile id is sent as an empty string.
        val eventsAttributes = hashMapOf(
                "PARTNER_ID" to (profileController.getProfileIdString() ?: ""),
                "OPTION" to "orders",
                "ACTION" to "cancel_order",
                "CARGO_TYPE" to "Defect Switch")

        Analytics.logEvent("EVENT_CARGO", eventsAttributes)
    }
    
    // Cancelling is only offered for orders in one of these states
    private fun updateCancelVisibility() {
        // Any other value, including null, turns cancelling off.
        when (status.get()) {
            "arrive" -> showStatusMessage.set(true)
            "in_progress" -> showStatusMessage.set(true)
            "finished" -> showStatusMessage.set(true)
            "on_the_route" -> showStatusMessage.set(true)
            "scheduled" -> showStatusMessage.set(true)
            "in_store" -> showStatusMessage.set(true)
            "created" -> showStatusMessage.set(true)
            "pending_review" -> showStatusMessage.set(true)
            else -> showStatusMessage.set(false)
        }
    }

    /**
     * Replaced only when a load succeeds; a failed load keeps the previous list.
     */
    private var cargoItems: List<CargoStoreResponse> = mutableListOf()
    private fun loadCargoItems() {
        disposables.add(cargoController
            .getCargoStores()
            .doOnSubscribe {  }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { list ->
                    cargoItems = list!!
                    hasItems = cargoItems.isNotEmpty()
                },
                {
                    hasItems = false
                }))
    }

    override fun dispose() {}
}
