/*
 * Provides OrderDetailViewModel4 instances from fifteen providers of OrderManager, SessionManager,
 * OrderDetailController, BluetoothController, OrderController, CartRepository,
 * CanceledOrdersCache, OrderPrintController, ResourceProvider, RxBus, PrefsManager,
 * SaturationCountdown, CargoRepository, StoreMenuCache and OrderManagementStore. The constructor
 * or create stores the providers once. Each get call reads one value from every provider and
 * passes all fifteen to newInstance, which forwards them in the same order to the view model
 * constructor. Every get call therefore yields a new view model.
 */
package viewmodel;

import bluetooth.BluetoothController;

import app.resources.ResourceProvider;

import com.valvavan.restaurants.preferences.PrefsManager;

import app.orders.CanceledOrdersCache;
import app.orders.OrderManagementStore;
import app.orders.OrderPrintController;
import app.orders.SaturationCountdown;
import app.orders.StoreMenuCache;

import javax.inject.Provider;

import app.screen.events.RxBus;

import app.controllers.CargoRepository;
import app.controllers.CartRepository;
import app.controllers.OrderController;
import app.controllers.OrderDetailController;
import app.controllers.OrderManager;
import app.controllers.SessionManager;

import app.orders.detail.OrderDetailViewModel4;

public final class OrdersViewModelFactory implements Provider {
  /**
   * First of fifteen providers. The field order here mirrors the argument order of the
   * constructor, newInstance and get, which keeps the four in line when a dependency is added or
   * removed.
   */
  private final Provider<OrderManager> apiClientProvider;

  private final Provider<SessionManager> orderRepositoryProvider;

  private final Provider<OrderDetailController> userRepositoryProvider;

  /**
   * Supplies the BluetoothController given to the view model as its fourth argument.
   */
  private final Provider<BluetoothController> errorHandlerProvider;

  private final Provider<OrderController> locationRepositoryProvider;

  private final Provider<CartRepository> cartProvider;

  /**
   * Supplies the CanceledOrdersCache, the seventh argument.
   */
  private final Provider<CanceledOrdersCache> menuInteractorProvider;

  private final Provider<OrderPrintController> paymentInteractorProvider;

  private final Provider<ResourceProvider> resourceProvider;

  /**
   * Supplies the RxBus, the tenth argument.
   */
  private final Provider<RxBus> schedulerProvider;

  private final Provider<PrefsManager> preferencesManagerProvider;

  /**
   * Supplies the SaturationCountdown, the twelfth argument.
   */
  private final Provider<SaturationCountdown> configInteractorProvider;

  private final Provider<CargoRepository> addressRepositoryProvider;

  private final Provider<StoreMenuCache> analyticsProvider;

  /**
   * Last provider, whose value is the fifteenth and final argument.
   */
  private final Provider<OrderManagementStore> notificationInteractorProvider;

  /**
   * Stores each provider without reading it, so no dependency is obtained until get is called.
   */
  public OrdersViewModelFactory(Provider<OrderManager> apiClientProvider,
      Provider<SessionManager> orderRepositoryProvider,
      Provider<OrderDetailController> userRepositoryProvider,
      Provider<BluetoothController> errorHandlerProvider,
      Provider<OrderController> locationRepositoryProvider, Provider<CartRepository> cartProvider,
      Provider<CanceledOrdersCache> menuInteractorProvider,
      Provider<OrderPrintController> paymentInteractorProvider,
      Provider<ResourceProvider> resourceProvider, Provider<RxBus> schedulerProvider,
      Provider<PrefsManager> preferencesManagerProvider,
      Provider<SaturationCountdown> configInteractorProvider,
      Provider<CargoRepository> addressRepositoryProvider,
      Provider<StoreMenuCache> analyticsProvider,
      Provider<OrderManagementStore> notificationInteractorProvider) {
    this.apiClientProvider = apiClientProvider;
    this.orderRepositoryProvider = orderRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.locationRepositoryProvider = locationRepositoryProvider;
    this.cartProvider = cartProvider;
    this.menuInteractorProvider = menuInteractorProvider;
    this.paymentInteractorProvider = paymentInteractorProvider;
    this.resourceProvider = resourceProvider;
    this.schedulerProvider = schedulerProvider;
    this.preferencesManagerProvider = preferencesManagerProvider;
    this.configInteractorProvider = configInteractorProvider;
    this.addressRepositoryProvider = addressRepositoryProvider;
    this.analyticsProvider = analyticsProvider;
    this.notificationInteractorProvider = notificationInteractorProvider;
  }

  /**
   * Static counterpart to the constructor that performs no validation, so a null provider is only
   * detected as a NullPointerException on the first get.
   */
  public static OrdersViewModelFactory create(Provider<OrderManager> apiClientProvider,
      Provider<SessionManager> orderRepositoryProvider,
      Provider<OrderDetailController> userRepositoryProvider,
      Provider<BluetoothController> errorHandlerProvider,
      Provider<OrderController> locationRepositoryProvider, Provider<CartRepository> cartProvider,
      Provider<CanceledOrdersCache> menuInteractorProvider,
      Provider<OrderPrintController> paymentInteractorProvider,
      Provider<ResourceProvider> resourceProvider, Provider<RxBus> schedulerProvider,
      Provider<PrefsManager> preferencesManagerProvider,
      Provider<SaturationCountdown> configInteractorProvider,
      Provider<CargoRepository> addressRepositoryProvider,
      Provider<StoreMenuCache> analyticsProvider,
      Provider<OrderManagementStore> notificationInteractorProvider) {
    return new OrdersViewModelFactory(apiClientProvider, orderRepositoryProvider, userRepositoryProvider, errorHandlerProvider, locationRepositoryProvider, cartProvider, menuInteractorProvider, paymentInteractorProvider, resourceProvider, schedulerProvider, preferencesManagerProvider, configInteractorProvider, addressRepositoryProvider, analyticsProvider, notificationInteractorProvider);
  }

  /**
   * Builds the view model straight from fifteen ready values, bypassing the providers entirely.
   */
  public static OrderDetailViewModel4 newInstance(OrderManager apiClient,
      SessionManager orderRepository, OrderDetailController userRepository,
      BluetoothController errorHandler, OrderController locationRepository, CartRepository cart,
      CanceledOrdersCache menuInteractor, OrderPrintController paymentInteractor,
      ResourceProvider resourceProvider, RxBus scheduler, PrefsManager preferencesManager,
      SaturationCountdown configInteractor, CargoRepository addressRepository,
      StoreMenuCache analytics, OrderManagementStore notificationInteractor) {
    // Arguments are forwarded by position. Adding a dependency therefore means changing the field
    // list, the constructor, create, newInstance and get together with the view model constructor.
    return new OrderDetailViewModel4(apiClient, orderRepository, userRepository, errorHandler, locationRepository, cart, menuInteractor, paymentInteractor, resourceProvider, scheduler, preferencesManager, configInteractor, addressRepository, analytics, notificationInteractor);
  }

  @Override
  public OrderDetailViewModel4 get() {
    // Calls the fifteen providers once each, left to right, before the view model constructor
    // runs. If any provider throws, no view model is built and the values already obtained are
    // dropped.
    return newInstance(apiClientProvider.get(), orderRepositoryProvider.get(), userRepositoryProvider.get(), errorHandlerProvider.get(), locationRepositoryProvider.get(), cartProvider.get(), menuInteractorProvider.get(), paymentInteractorProvider.get(), resourceProvider.get(), schedulerProvider.get(), preferencesManagerProvider.get(), configInteractorProvider.get(), addressRepositoryProvider.get(), analyticsProvider.get(), notificationInteractorProvider.get());
  }
}
