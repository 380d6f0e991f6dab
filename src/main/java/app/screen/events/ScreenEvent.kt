/*
 * Defines the closed set of events that screens exchange: singletons for payload-free signals, and
 * classes that carry IDs, flags, messages or domain models. Because ScreenEvent is sealed and
 * every subtype is nested here, a `when` over it can be exhaustive and flag any branch left out. A
 * handler tells events apart by type with `is`, or by `==` for the object singletons. None of the
 * subtypes is a data class, so two instances with identical field values still compare unequal and
 * print without their fields.
 */
package app.screen.events

import app.menu2.Article
import app.model.UserProfile
import app.model2.CargoOrder
import app.model2.CargoStoreResponse
import app.model2.Outcome
import app.order.management.OptionList
import app.order.management.OrderManagement
import app.order.management.OrderManagementProduct
import app.order.management.OrderManagementRequest
import app.order.management.SoldOutProductType
import app.schedule.ScheduleHoliday
import com.valvavan.restaurants.presentation.screens.notifications.model.StoreState
import com.valvavan.restaurants.presentation.screens.orders.detail.model.DisableAutoTakeResponse
import com.valvavan.restaurants.presentation.screens.orders.detail.model.Product
import com.valvavan.restaurants.presentation.screens.orders.detail.model.RejectOrder
import com.valvavan.restaurants.presentation.screens.orders.detail.model.StoreLocation
import com.valvavan.restaurants.presentation.screens.store_menu.model.ProductAvailability
import com.valvavan.restaurants.presentation.screens.store_menu.model.Topping
import com.valvavan.restaurants.presentation.screens.store_menu.model.menu_catalog.Categories
import com.valvavan.restaurants.presentation.screens.store_menu.model.menu_catalog.Items
import com.valvavan.restaurants.presentation.screens.store_menu.model.menu_catalog.MenuCatalog
import com.valvavan.restaurants.presentation.screens.store_menu.model.menu_catalog.MenuCatalogDeactivationType
import orders.model.NotificationConfig
import orders.model.Order2

/**
 * Events with identical payload shapes stay distinct only through their type, so a `when` branch
 * must name the exact subtype. For example, CountAndFlag and FlagAndCount both hold (Boolean,
 * Int), but a branch on one never matches the other.
 */
sealed class ScreenEvent {
    class Start : ScreenEvent()

    /**
     * The default lets callers write OrderIdSelected() with no arguments. A receiver cannot tell
     * that default 0 apart from an explicit ID of 0.
     */
    class OrderIdSelected(val orderId: Long = 0L) : ScreenEvent()

    class OrderIdsSelected(val orderIds: List<Long>) : ScreenEvent()

    class ItemSelected(val itemId: Long) : ScreenEvent()

    class ElapsedTimeChanged(private val elapsedTime: Long) : ScreenEvent()

    class OrderOpened(val orderId: Long) : ScreenEvent()

    object Loading : ScreenEvent()

    /**
     * Both note and success are nullable, so success has three states: true, false, or null when
     * no outcome is given.
     */
    class OrderResult(val orderId: Long, val note: String?, val success: Boolean?) : ScreenEvent()

    class Loaded : ScreenEvent()

    class ProductIdSelected(val productId: Long) : ScreenEvent()

    class Ok : ScreenEvent()

    class AlertShown(private val alertType: String, private val duration: Int) : ScreenEvent()

    class LabelChanged(val label: String?) : ScreenEvent()

    /**
     * The id may be null, so a handler has to cope with a schedule string that is not tied to any
     * ID.
     */
    class ScheduleChanged(val id: Long?, val schedule: String) : ScreenEvent()

    /**
     * The timestamp may be null while time and schedule are always present, so a handler cannot
     * rely on a numeric time being available.
     */
    class TimedSchedule(
        val time: String,
        val timestamp: Long?,
        val schedule: String
    ) : ScreenEvent()

    class SpecialScheduleSelected(val specialSchedule: ScheduleHoliday) : ScreenEvent()

    /**
     * Nothing here rejects an empty or repeated list of store IDs; any such rule belongs to the
     * code that handles the event.
     */
    class StoresSelected(val storeIds: List<Long>) : ScreenEvent()

    class DeliveryBoySelected(val deliveryBoy: UserProfile) : ScreenEvent()

    class StoreIdSelected(val storeId: Long) : ScreenEvent()

    class AmountChanged(val amount: Long) : ScreenEvent()

    class TimerState protected constructor() : ScreenEvent() {
        var timestamp: Long = 0L
            private set
        var active: Boolean = false
            private set
    }

    /**
     * Declared as object, so there is a single shared instance and equality is by identity.
     * Classes with no fields, such as Loaded, create a new instance each time and compare
     * unequal.
     */
    object Refresh : ScreenEvent()

    /**
     * This carries the same OptionList payload as SubstitutableUpdated, so only the event type
     * tells a selection apart from an update.
     */
    class SubstitutableSelected(val substitutable: OptionList) : ScreenEvent()

    class TimestampChanged(val timestamp: Long) : ScreenEvent()

    class Toggled(val enabled: Boolean) : ScreenEvent()

    object Demand : ScreenEvent()

    class OrderRejected(val rejectOrder: RejectOrder) : ScreenEvent()

    /**
     * The field order matches FlagAndCount, but the two types are unrelated, so code emitting one
     * must be matched by a handler for that same type.
     */
    class CountAndFlag(val enabled: Boolean, val count: Int) : ScreenEvent()

    /**
     * Both IDs are plain Longs, so passing them in the wrong order still compiles. Named arguments
     * make the order explicit.
     */
    class IdsSelected(val firstId: Long, val secondId: Long) : ScreenEvent()

    class LockChanged(val locked: Boolean) : ScreenEvent()

    class Confirm : ScreenEvent()

    class Home : ScreenEvent()

    /**
     * The three flags are positional with no meaning in their names, so a call such as
     * TripleFlags(true, false, true) depends on the argument order alone.
     */
    class TripleFlags(val first: Boolean, val second: Boolean, val third: Boolean) : ScreenEvent()

    class VisibleChanged(val visible: Boolean) : ScreenEvent()

    class ArticleSelected(val article: Article) : ScreenEvent()

    class Hidden : ScreenEvent()

    /**
     * outOfStockDate is a plain String with no format check here, so whatever text the sender
     * passes reaches the handler unchanged.
     */
    class ToppingAvailabilityChanged(
        val topping: Topping,
        val enabled: Boolean,
        val availability: ProductAvailability,
        val outOfStockDate: String
    ) : ScreenEvent()

    class Submitted : ScreenEvent()

    class CountChanged(val count: Int) : ScreenEvent()

    /**
     * The second Long here is an orderId. In StoreStateChangeRequested the same position holds a
     * brandId, so the two must not be built interchangeably.
     */
    class StoreStateChanged(val storeId: Long, val orderId: Long, val storeState: StoreState) : ScreenEvent()

    class FlagChanged(val flag: Boolean) : ScreenEvent()

    class FlagSet(private val visible: Boolean) : ScreenEvent()

    class Dismissed : ScreenEvent()

    class LocationResolved(val success: StoreLocation) : ScreenEvent()

    object Finished : ScreenEvent()

    /**
     * Started() with no argument means enabled is false.
     */
    class Started(val enabled: Boolean = false) : ScreenEvent()

    class Empty : ScreenEvent()

    class Pause : ScreenEvent()

    /**
     * orderId is a String here, unlike the Long order IDs used by most other events, so values
     * cannot be passed between them without conversion.
     */
    class OrderNamed(val orderId: String, val orderName: String) : ScreenEvent()

    class MessageSet(val message: String) : ScreenEvent()

    /**
     * Messages are dismissable unless the caller passes false explicitly.
     */
    class MessageShown(val messageText: String, val dismissable: Boolean = true) : ScreenEvent()

    class OrderManagementRequested(
        val orderManagementRequest: OrderManagementRequest,
        val orderName: String
    ) : ScreenEvent()

    class KeywordSearched(val keyword: String) : ScreenEvent()

    class CheckedChanged(private val checked: Boolean) : ScreenEvent()

    class Cleared : ScreenEvent()

    object Back : ScreenEvent()

    object Idle : ScreenEvent()

    class PositionChanged(val position: Int) : ScreenEvent()

    class OrderStatusesLoaded(val orderStatusList: List<Order2>) : ScreenEvent()

    class Resumed : ScreenEvent()

    class Cancelled : ScreenEvent()

    class Ready : ScreenEvent()

    class NotificationsConfigLoaded(val configNotificationsList: List<NotificationConfig>) : ScreenEvent()

    class Removed(private val itemId: Long) : ScreenEvent()

    class FlagAndCount(val enabled: Boolean, val count: Int) : ScreenEvent()

    class ProductsAndToppingsSelected(val productsAndToppingsList: List<Long>) : ScreenEvent()

    class ProductSelected(val orderManagementProduct: OrderManagementProduct) : ScreenEvent()

    class ProductDeletionRequested(val toBeDeletedProduct: OrderManagementProduct) : ScreenEvent()

    class TrackingChanged(private val tracked: Boolean) : ScreenEvent()

    class SubstitutableUpdated(val substitutable: OptionList) : ScreenEvent()

    class ItemState protected constructor() : ScreenEvent() {
        var item: SoldOutProductType? = null
            private set
    }

    /**
     * orderManagement may be null, so a handler must be able to confirm a deletion without the
     * enclosing order-management model.
     */
    class ProductDeletionConfirmed(
        val productToBeDeleted: OrderManagementProduct,
        val orderManagement: OrderManagement?
    ) : ScreenEvent()

    class OrderManagementLoaded(val orderManagement: OrderManagement) : ScreenEvent()

    class NamesLoaded(val namesOfProductsAndToppings: List<String>) : ScreenEvent()

    object Completed : ScreenEvent()

    /**
     * delayMillis defaults to 0, so a caller that omits it asks for no delay. The flags express
     * and pickup are independent Booleans, and nothing here stops both being true.
     */
    class CargoState(
        val cargoState: Outcome,
        val cargoStores: List<CargoStoreResponse>,
        val countryCode: String,
        val express: Boolean,
        val pickup: Boolean,
        val delayMillis: Long = 0L
    ) : ScreenEvent()

    class CargoOrderSelected(val cargoOrder: CargoOrder) : ScreenEvent()

    object Initial : ScreenEvent()

    class Saved : ScreenEvent()

    class SelectionChanged(val selected: Boolean) : ScreenEvent()

    class AutoTakeDisabled(val disabledAutoTake: DisableAutoTakeResponse) : ScreenEvent()

    class Disabled : ScreenEvent()

    class CounterState protected constructor() : ScreenEvent() {
        var count: Int = 0
            private set
        var messageText: Int = 0
            private set
    }

    class StringMessageShown(val messageStringText: String) : ScreenEvent()

    class ExpandedChanged(val expanded: Boolean) : ScreenEvent()

    class QrCodeShown(val qrContent: String, val rtConfirmationCode: String) : ScreenEvent()

    class Done : ScreenEvent()

    class Stopped : ScreenEvent()

    /**
     * The defaulted categories and items come before the required parameters. A call that leaves
     * them out must therefore pass deactivationType and menuCatalog by name, for example
     * MenuCatalogUpdate(deactivationType = t, menuCatalog = m).
     */
    class MenuCatalogUpdate(
        val categories: Categories? = null,
        val items: Items? = null,
        val deactivationType: MenuCatalogDeactivationType,
        val menuCatalog: MenuCatalog
    ) : ScreenEvent()

    /**
     * A quantity without an explicit flag is treated as available, because available defaults to
     * true.
     */
    class QuantityAvailability(val quantity: Int, val available: Boolean = true) : ScreenEvent()

    /**
     * The ArrayList reference is stored as given, so any later change to that list by its holder
     * is visible through the event. expanded defaults to true.
     */
    class ProductsExpanded(val productsIds: ArrayList<Long>, val expanded: Boolean = true) : ScreenEvent()

    class ProductQuantityChanged(val productName: String, val quantity: Int, val available: Boolean) : ScreenEvent()

    class ProductClicked(val product: Items) : ScreenEvent()

    class Close : ScreenEvent()

    class Reset : ScreenEvent()

    class Retry : ScreenEvent()

    class Pressed : ScreenEvent()

    class ProductDetail(val product: Product, val available: Boolean) : ScreenEvent()

    class ActiveChanged(val active: Boolean) : ScreenEvent()

    /**
     * MessageReceived, MessageDisplayed, MessageUpdated, MessageAlert, MessageInfo and
     * MessageWarning all hold only a messageText String. The event type is the only thing that
     * separates them.
     */
    class MessageReceived(val messageText: String) : ScreenEvent()

    class MessageDisplayed(val messageText: String) : ScreenEvent()

    class MessageUpdated(val messageText: String) : ScreenEvent()

    class Failed : ScreenEvent()

    /**
     * action is nullable while data is required, so a handler must treat a request with no action
     * code as a valid case.
     */
    class ActionRequested(val action: Long?, val data: String) : ScreenEvent()

    class ChatMessageReceived : ScreenEvent()

    class CloseOrderDetail : ScreenEvent()

    object Closed : ScreenEvent()

    object Confirmed : ScreenEvent()

    class DefectProductChecked(val isChecked: Boolean, val product: Product) : ScreenEvent()

    class DefectRateReviewed(val reviewed: Boolean) : ScreenEvent()

    object Edit : ScreenEvent()

    class EditionEnded(val orderId: String, val orderReference: String) : ScreenEvent()

    class EditionOptionSelected(val option: SoldOutProductType) : ScreenEvent()

    class EditionStarted(val orderId: Long) : ScreenEvent()

    /**
     * This carries both a Boolean and an Int describing the edit state; nothing here keeps the two
     * consistent with each other.
     */
    class EditionState(val isEditing: Boolean, val editionState: Int) : ScreenEvent()

    class ErrorOccurred : ScreenEvent()

    class MenuCatalogChanged : ScreenEvent()

    class MenuUpdated : ScreenEvent()

    class MessageAlert(val messageText: String) : ScreenEvent()

    class MessageInfo(val messageText: String) : ScreenEvent()

    class MessageWarning(val messageText: String) : ScreenEvent()

    class OpenClaimsList : ScreenEvent()

    class OpenOrderManagement(val orderId: Long, val isEditing: Boolean) : ScreenEvent()

    class OpenRtDialog(val orderId: Long) : ScreenEvent()

    class OpenStoreMenu : ScreenEvent()

    class OrderClosed(val orderId: Long) : ScreenEvent()

    /**
     * The list is typed List<Any>, so handlers have to check or cast each element before using it.
     */
    class OrderDetailSearchMessage(val deletedItems: List<Any>) : ScreenEvent()

    class OrderManagementSelected(val orderManagement: OrderManagement) : ScreenEvent()

    class OrderRemoved : ScreenEvent()

    class OrderSelected(val orderId: Long) : ScreenEvent()

    class OrderUpdated(val orderId: Long) : ScreenEvent()

    class Pending : ScreenEvent()

    class ProductSummary(val productName: String, val count: Int, val active: Boolean) : ScreenEvent()

    /**
     * As a singleton, this is matched with `==` or `is` and carries no product list. A handler
     * must get the products being deleted from its own state.
     */
    object ProductsDeletionAccepted : ScreenEvent()

    class ProductsQuantityAvailability(val productsIds: ArrayList<Long>) : ScreenEvent()

    class ProgressUpdate : ScreenEvent()

    class QrScanned(val qrCode: String, val confirmationCode: String) : ScreenEvent()

    class QuantityChanged(val orderId: Long) : ScreenEvent()

    /**
     * Both parameters are Longs, so swapping orderId and deliveryBoyId still compiles.
     */
    class RangeSelected(val orderId: Long, val deliveryBoyId: Long) : ScreenEvent()

    class RefreshOrderDetail : ScreenEvent()

    class RefreshOrders : ScreenEvent()

    /**
     * orderId and storekeeperId share the type Long, so only named arguments protect against
     * passing them in the wrong order.
     */
    class ReleaseRt(val orderId: Long, val storekeeperId: Long) : ScreenEvent()

    class ReportCourier(val deliveryBoy: UserProfile) : ScreenEvent()

    class ScheduleExtended : ScreenEvent()

    class SelectedProductsChanged(val productIds: List<Long>) : ScreenEvent()

    class ShowMessage(val message: String) : ScreenEvent()

    class ShowOrderMessage(val messageId: Long) : ScreenEvent()

    class SoldOutUpdated : ScreenEvent()

    class StockOutSelectionChanged : ScreenEvent()

    class StoreActivationChanged(val activated: Boolean) : ScreenEvent()

    /**
     * This holds a brandId in the second position, whereas StoreStateChanged holds an orderId
     * there.
     */
    class StoreStateChangeRequested(val storeId: Long, val brandId: Long, val state: StoreState) : ScreenEvent()

    class StoreStatusRequested : ScreenEvent()

    class SupportFragmentsChanged : ScreenEvent()

    class TitleState(val title: String) : ScreenEvent()

    class VisibilityChanged(val visible: Boolean) : ScreenEvent()
}
