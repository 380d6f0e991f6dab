/*
 * Wraps one order as a list item and builds the child view models that its row binds to. The
 * constructor stores the dependencies and creates empty observable holders. attach fills the
 * holders from the order, creates an attached tracking view model when the delivery person
 * qualifies, and always creates an attached detail view model. dispose forwards to whichever
 * children exist.
 */
package app.orders.detail

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import app.controllers.CargoRepository
import app.controllers.SessionManager
import app.data.model.DataListItem
import app.extensions.isMarketplace
import app.model.UserProfile
import app.model.isContactComplete
import app.resources.ResourceProvider
import app.screen.events.RxBus
import com.valvavan.restaurants.preferences.PrefsManager
import com.valvavan.restaurants.presentation.screens.orders.detail.model.Order
import actions.ClickAction as Action

class OrderSummaryViewModel : DataListItem {

    private lateinit var order : Order
    private lateinit var androidProvider: ResourceProvider
    private lateinit var prefs: PrefsManager
    private lateinit var profileController: SessionManager
    private lateinit var rxBus: RxBus
    private lateinit var cargoController: CargoRepository

    /**
     * Until attach runs, detailViewModel holds null, so this action does nothing.
     */
    lateinit var onMapClick: Action
    lateinit var paymentMethod2 : ObservableField<String>

    lateinit var address : ObservableField<String>
    lateinit var addressDescription : ObservableField<String>
    lateinit var hasDeliveryBoy : ObservableBoolean
    lateinit var hasVendor: ObservableBoolean
    lateinit var freeCharge: ObservableBoolean

    lateinit var detailViewModel : ObservableField<OrderDetailViewModel2>
    lateinit var deliveryViewModel : ObservableField<OrderTrackingViewModel>
    private var deliveryBoyViewModel : OrderTrackingViewModel? = null

    constructor(order: Order, androidProvider: ResourceProvider, prefs: PrefsManager, profileController: SessionManager,
                rxBus: RxBus, cargoController: CargoRepository) {
        this.order = order
        this.androidProvider = androidProvider
        this.prefs = prefs
        this.profileController = profileController
        this.rxBus = rxBus
        this.cargoController = cargoController
        // The map opens through the detail view model, which is built without callbacks here.
        onMapClick = Action { detailViewModel.get()?.onMapClick?.run() }
        paymentMethod2 = ObservableField()
        address = ObservableField()
        addressDescription = ObservableField()
        hasDeliveryBoy = ObservableBoolean()
        hasVendor = ObservableBoolean()
        freeCharge = ObservableBoolean()
        detailViewModel = ObservableField()
        deliveryViewModel = ObservableField()
    }

    private fun setupDeliveryBoy(deliveryBoy: UserProfile?) {
        // A null delivery person and one whose contact check fails both hide the section; only
        // the else branch builds a tracking view model.
        if (deliveryBoy == null || !deliveryBoy.isContactComplete()) {
            hasDeliveryBoy.set(false)
        } else {

            // A null visible flag counts as hidden, but the tracking view model is still built and
            // published.
            hasDeliveryBoy.set(deliveryBoy.visible ?: false)
            deliveryBoyViewModel = OrderTrackingViewModel(order, androidProvider = androidProvider)

            // The child is attached before it is placed in the observable field, so bindings first
            // see it already filled.
            deliveryBoyViewModel!!.attach()
            deliveryViewModel.set(deliveryBoyViewModel!!)
        }
    }


    private fun setupDetail(order: Order) {

        // Attaching here also starts the child's cargo-store load, which stays active until
        // dispose clears it.
        val vm = OrderDetailViewModel2(order, prefs, rxBus , cargoController ,profileController , androidProvider = androidProvider)

        vm.attach()
        detailViewModel.set(vm)
    }

    /**
     * Any id other than "cash" or "google_pay" counts as a card payment, so a null id also gives
     * true.
     */
    private fun isCardPayment() : Boolean{
        val paymentId = data.paymentMethodId
        return paymentId != "cash" && paymentId != "google_pay"
    }


    override fun attach() {

        address.set(data.user?.address)
        addressDescription.set(data.user?.addressDescription)
        paymentMethod2.set(data.paymentMethod)

        hasVendor.set(data.isMarketplace())
        // Free charge needs a card payment and a total of exactly 0.0, so a cash order with a zero
        // total stays false.
        freeCharge.set(isCardPayment() && data.totalCharge == 0.0)

        setupDeliveryBoy(data.deliveryBoy)
        setupDetail(data)
    }

    override fun dispose() {
        // deliveryBoyViewModel is null when no qualifying delivery person was set up, and
        // detailViewModel holds null before attach, so each call is skipped in those cases.
        deliveryBoyViewModel?.dispose()
        detailViewModel.get()?.dispose()
    }

    /**
     * Returns the order given to the constructor; attach reads all of its fields through this
     * property.
     */
    override val data: Order get() {
        return order
    }

}
