/*
 * Builds OrderDetailViewModel instances from an OrderManager, an OrderDetailController and a
 * PrefsManager. The three providers are stored at construction, and each get call reads one value
 * from each and passes them through newInstance to a new view model.
 */
package viewmodel;

import com.valvavan.restaurants.preferences.PrefsManager;

import app.controllers.OrderDetailController;
import app.controllers.OrderManager;

import app.orders.detail.OrderDetailViewModel;

import javax.inject.Provider;

public final class OrderDetailViewModelFactory implements Provider {
  /**
   * Supplies the OrderManager, which is the view model's first argument.
   */
  private final Provider<OrderManager> apiClientProvider;

  private final Provider<OrderDetailController> userRepositoryProvider;

  private final Provider<PrefsManager> preferencesManagerProvider;

  public OrderDetailViewModelFactory(Provider<OrderManager> apiClientProvider,
      Provider<OrderDetailController> userRepositoryProvider,
      Provider<PrefsManager> preferencesManagerProvider) {
    this.apiClientProvider = apiClientProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.preferencesManagerProvider = preferencesManagerProvider;
  }

  /**
   * Static counterpart of the constructor with no validation, so a null provider surfaces as a
   * NullPointerException from get.
   */
  public static OrderDetailViewModelFactory create(Provider<OrderManager> apiClientProvider,
      Provider<OrderDetailController> userRepositoryProvider,
      Provider<PrefsManager> preferencesManagerProvider) {
    return new OrderDetailViewModelFactory(apiClientProvider, userRepositoryProvider, preferencesManagerProvider);
  }

  public static OrderDetailViewModel newInstance(OrderManager apiClient,
      OrderDetailController userRepository, PrefsManager preferencesManager) {
    return new OrderDetailViewModel(apiClient, userRepository, preferencesManager);
  }

  @Override
  public OrderDetailViewModel get() {
    // Returns a new view model on every call, so a caller that needs one shared instance must keep
    // it itself.
    return newInstance(apiClientProvider.get(), userRepositoryProvider.get(), preferencesManagerProvider.get());
  }
}
