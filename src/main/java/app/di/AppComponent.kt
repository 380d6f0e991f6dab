/*
 * Declares a set of read-only properties, one per shared collaborator (order, store, session,
 * support, notification controllers and caches), plus inject entry points for the splash and login
 * activities. It extends LoginInjector, so any implementation must provide inject(LoginActivity)
 * as well as the inject(SplashActivity) declared here. Callers either read a property to obtain a
 * collaborator or pass an activity to the matching inject overload. The screens and services
 * listed in ScreenInjector and ServiceInjector are not reachable through this interface.
 */
package app.di

import android.content.Context
import app.controllers.ArticleEventSender
import app.controllers.AppConfigController
import app.controllers.CargoRepository
import app.controllers.ConnectivityRepository
import app.controllers.NotificationsController
import app.controllers.OnBoardingController
import app.controllers.OrderController
import app.controllers.OrderDetailController
import app.controllers.OrderManager
import app.controllers.SaturationOptionsProvider
import app.controllers.SessionManager
import app.controllers.StoreManagementController
import app.controllers.StoreMenuController
import app.controllers.StoreSchedulesController
import app.controllers.CartRepository
import app.resources.ResourceProvider
import app.orders.StoreMenuCache
import app.orders.OrderNotifier
import app.orders.OrderManagementStore
import app.orders.SaturationCountdown
import app.orders.OrderPrintController
import app.orders.StoreAlertManager
import app.orders.PartnerStateFilter
import app.orders.CanceledOrdersCache
import app.orders.dao.OrderRepository
import app.screen.events.RxBus
import network.api.SupportApi
import bluetooth.BluetoothController
import com.valvavan.restaurants.preferences.PrefsManager
import com.valvavan.restaurants.presentation.screens.splash.view.SplashActivity
import app.controllers.ChatController
import app.controllers.FirebaseController
import app.controllers.RealtimeConfigurationController
import app.controllers.SupportChatBubbleController
import app.controllers.WidgetsController
import app.split.SplitController
import order_cache.OrderLiveDataCache

/**
 * Each property only promises a getter; nothing here fixes whether repeated reads return the same
 * instance, so any sharing of state through one instance depends on the implementation.
 */
interface AppComponent : LoginInjector {
    /**
     * A read-only Android Context; the interface does not say whether it is the application
     * context or an activity context.
     */
    val context: Context
    val navigator: OrderPrintController
    val resourceProvider: ResourceProvider
    val analytics: ChatController
    val bluetoothController: BluetoothController
    val onBoardingController: OnBoardingController
    val prefsManager: PrefsManager
    val sessionManager: SessionManager
    val connectivityRepository: ConnectivityRepository
    val notificationsController: NotificationsController
    val articleEventSender: ArticleEventSender
    val saturationOptionsProvider: SaturationOptionsProvider
    val orderNotifier: OrderNotifier
    val orderLiveDataCache: OrderLiveDataCache
    val canceledOrdersCache: CanceledOrdersCache
    val storeAlertManager: StoreAlertManager
    val appConfigController: AppConfigController
    val orderManagementStore: OrderManagementStore
    val firebaseController: FirebaseController
    val cargoRepository: CargoRepository
    val orderController: OrderController
    val orderDetailController: OrderDetailController
    val realtimeConfigurationController: RealtimeConfigurationController
    val orderManager: OrderManager
    val storeMenuController: StoreMenuController
    val storeSchedulesController: StoreSchedulesController
    val splitController: SplitController
    val cartRepository: CartRepository
    val rxBus: RxBus
    val partnerStateFilter: PartnerStateFilter
    val storeManagementController: StoreManagementController
    val saturationCountdown: SaturationCountdown
    val supportApi: SupportApi
    val storeMenuCache: StoreMenuCache
    val supportChatBubbleController: SupportChatBubbleController
    val widgetsController: WidgetsController
    val orderRepository: OrderRepository
    /**
     * Overloads the inherited inject(LoginActivity), and the compiler picks between the two by the
     * argument's static type, so passing a plain Activity reference matches neither and does not
     * compile.
     */
    fun inject(target: SplashActivity)
}
