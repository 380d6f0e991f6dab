/*
 * Provides ProxySessionPresenter instances from an OrderManager and a PrefsManager. Both providers
 * are stored at construction, and each get call reads both and passes the values through
 * newInstance to a new presenter.
 */
package viewmodel;

import com.valvavan.restaurants.preferences.PrefsManager;

import app.controllers.OrderManager;

import app.orders.detail.ProxySessionPresenter;

import javax.inject.Provider;

public final class ProxySessionPresenterFactory implements Provider {
  private final Provider<OrderManager> apiClientProvider;

  private final Provider<PrefsManager> preferencesManagerProvider;

  /**
   * Only stores the providers, so nothing is read or created until get runs.
   */
  public ProxySessionPresenterFactory(Provider<OrderManager> apiClientProvider,
      Provider<PrefsManager> preferencesManagerProvider) {
    this.apiClientProvider = apiClientProvider;
    this.preferencesManagerProvider = preferencesManagerProvider;
  }

  public static ProxySessionPresenterFactory create(Provider<OrderManager> apiClientProvider,
      Provider<PrefsManager> preferencesManagerProvider) {
    return new ProxySessionPresenterFactory(apiClientProvider, preferencesManagerProvider);
  }

  public static ProxySessionPresenter newInstance(OrderManager apiClient,
      PrefsManager preferencesManager) {
    return new ProxySessionPresenter(apiClient, preferencesManager);
  }

  @Override
  public ProxySessionPresenter get() {
    // The OrderManager provider is read before the PrefsManager provider, matching the presenter's
    // parameter order.
    return newInstance(apiClientProvider.get(), preferencesManagerProvider.get());
  }
}
