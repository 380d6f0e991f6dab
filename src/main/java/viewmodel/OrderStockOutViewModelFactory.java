/*
 * Provides CheckoutPresenter instances built from five dependencies: an OrderManager, a
 * StoreMenuController, a CartRepository, a StoreMenuCache and an RxBus. Providers are captured
 * once. Each get call asks every provider for a value and passes the five values to newInstance,
 * which constructs a fresh presenter.
 */
package viewmodel;

import app.controllers.CartRepository;
import app.controllers.OrderManager;
import app.controllers.StoreMenuController;
import app.orders.StoreMenuCache;

import app.screen.events.RxBus;

import app.orders.detail.CheckoutPresenter;

import javax.inject.Provider;

public final class OrderStockOutViewModelFactory implements Provider {
  private final Provider<OrderManager> apiClientProvider;

  private final Provider<StoreMenuController> sessionProvider;

  private final Provider<CartRepository> cartProvider;

  private final Provider<StoreMenuCache> analyticsProvider;

  /**
   * Supplies the RxBus that is handed to the presenter last.
   */
  private final Provider<RxBus> schedulerProvider;

  public OrderStockOutViewModelFactory(Provider<OrderManager> apiClientProvider,
      Provider<StoreMenuController> sessionProvider, Provider<CartRepository> cartProvider,
      Provider<StoreMenuCache> analyticsProvider, Provider<RxBus> schedulerProvider) {
    this.apiClientProvider = apiClientProvider;
    this.sessionProvider = sessionProvider;
    this.cartProvider = cartProvider;
    this.analyticsProvider = analyticsProvider;
    this.schedulerProvider = schedulerProvider;
  }

  /**
   * Static counterpart of the constructor that stores the five providers without reading or
   * checking them.
   */
  public static OrderStockOutViewModelFactory create(Provider<OrderManager> apiClientProvider,
      Provider<StoreMenuController> sessionProvider, Provider<CartRepository> cartProvider,
      Provider<StoreMenuCache> analyticsProvider, Provider<RxBus> schedulerProvider) {
    return new OrderStockOutViewModelFactory(apiClientProvider, sessionProvider, cartProvider, analyticsProvider, schedulerProvider);
  }

  /**
   * Usable without providers when all five values are already at hand, with the arguments going to
   * the CheckoutPresenter constructor unchanged and unchecked.
   */
  public static CheckoutPresenter newInstance(OrderManager apiClient,
      StoreMenuController session, CartRepository cart, StoreMenuCache analytics,
      RxBus scheduler) {
    return new CheckoutPresenter(apiClient, session, cart, analytics, scheduler);
  }

  @Override
  public CheckoutPresenter get() {
    // Each provider is read exactly once per call, in argument order. A provider that creates
    // objects therefore yields new dependencies for every presenter.
    return newInstance(apiClientProvider.get(), sessionProvider.get(), cartProvider.get(), analyticsProvider.get(), schedulerProvider.get());
  }
}
