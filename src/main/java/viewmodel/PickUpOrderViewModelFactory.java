/*
 * Provides PickUpOrderViewModel instances from a SessionManager, an OrderManager and an RxBus. The
 * constructor stores the three providers, and each get call reads one value from each, in that
 * order, and passes them through newInstance to a new view model.
 */
package viewmodel;

import app.controllers.OrderManager;
import app.controllers.SessionManager;

import app.screen.events.RxBus;

import app.orders.detail.PickUpOrderViewModel;

import javax.inject.Provider;

public final class PickUpOrderViewModelFactory implements Provider {
  private final Provider<SessionManager> orderRepositoryProvider;

  private final Provider<OrderManager> apiClientProvider;

  private final Provider<RxBus> schedulerProvider;

  public PickUpOrderViewModelFactory(Provider<SessionManager> orderRepositoryProvider,
      Provider<OrderManager> apiClientProvider, Provider<RxBus> schedulerProvider) {
    this.orderRepositoryProvider = orderRepositoryProvider;
    this.apiClientProvider = apiClientProvider;
    this.schedulerProvider = schedulerProvider;
  }

  public static PickUpOrderViewModelFactory create(Provider<SessionManager> orderRepositoryProvider,
      Provider<OrderManager> apiClientProvider, Provider<RxBus> schedulerProvider) {
    return new PickUpOrderViewModelFactory(orderRepositoryProvider, apiClientProvider, schedulerProvider);
  }

  /**
   * Argument order is SessionManager, OrderManager, RxBus, unlike the other factories above that
   * take OrderManager first.
   */
  public static PickUpOrderViewModel newInstance(SessionManager orderRepository,
      OrderManager apiClient, RxBus scheduler) {
    return new PickUpOrderViewModel(orderRepository, apiClient, scheduler);
  }

  @Override
  public PickUpOrderViewModel get() {
    // Returns a new view model per call, and the providers decide whether the three dependencies
    // are shared.
    return newInstance(orderRepositoryProvider.get(), apiClientProvider.get(), schedulerProvider.get());
  }
}
