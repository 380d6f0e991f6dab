/*
 * Provides RejectOrderViewModel instances from an OrderManager, a ResourceProvider and an RxBus.
 * The providers are captured once, and each get call reads one value from each and forwards them
 * through newInstance to a new view model.
 */
package viewmodel;

import app.resources.ResourceProvider;

import app.controllers.OrderManager;

import app.screen.events.RxBus;

import app.orders.detail.RejectOrderViewModel;

import javax.inject.Provider;

public final class RejectOrderViewModelFactory implements Provider {
  private final Provider<OrderManager> apiClientProvider;

  /**
   * Holds a javax.inject.Provider of ResourceProvider, and calling get on it returns the
   * ResourceProvider itself.
   */
  private final Provider<ResourceProvider> resourceProvider;

  private final Provider<RxBus> schedulerProvider;

  public RejectOrderViewModelFactory(Provider<OrderManager> apiClientProvider,
      Provider<ResourceProvider> resourceProvider, Provider<RxBus> schedulerProvider) {
    this.apiClientProvider = apiClientProvider;
    this.resourceProvider = resourceProvider;
    this.schedulerProvider = schedulerProvider;
  }

  /**
   * Static counterpart of the constructor with no null checks, so a missing provider surfaces only
   * when get runs.
   */
  public static RejectOrderViewModelFactory create(Provider<OrderManager> apiClientProvider,
      Provider<ResourceProvider> resourceProvider, Provider<RxBus> schedulerProvider) {
    return new RejectOrderViewModelFactory(apiClientProvider, resourceProvider, schedulerProvider);
  }

  public static RejectOrderViewModel newInstance(OrderManager apiClient,
      ResourceProvider resourceProvider, RxBus scheduler) {
    return new RejectOrderViewModel(apiClient, resourceProvider, scheduler);
  }

  @Override
  public RejectOrderViewModel get() {
    // Each call yields a new view model, reading the three providers once each in parameter order.
    return newInstance(apiClientProvider.get(), resourceProvider.get(), schedulerProvider.get());
  }
}
