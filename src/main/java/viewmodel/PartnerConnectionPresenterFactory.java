/*
 * Provides OrderPresenter instances that each take one SessionManager. get reads the single stored
 * provider and hands its value to newInstance, which constructs a new presenter on every call.
 */
package viewmodel;

import app.controllers.SessionManager;

import app.orders.detail.OrderPresenter;

import javax.inject.Provider;

public final class PartnerConnectionPresenterFactory implements Provider {
  private final Provider<SessionManager> orderRepositoryProvider;

  public PartnerConnectionPresenterFactory(Provider<SessionManager> orderRepositoryProvider) {
    this.orderRepositoryProvider = orderRepositoryProvider;
  }

  /**
   * Static counterpart of the constructor. A null provider is not rejected here and fails only in
   * get.
   */
  public static PartnerConnectionPresenterFactory create(Provider<SessionManager> orderRepositoryProvider) {
    return new PartnerConnectionPresenterFactory(orderRepositoryProvider);
  }

  public static OrderPresenter newInstance(SessionManager orderRepository) {
    return new OrderPresenter(orderRepository);
  }

  @Override
  public OrderPresenter get() {
    return newInstance(orderRepositoryProvider.get());
  }
}
