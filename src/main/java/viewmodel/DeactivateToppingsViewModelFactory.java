/*
 * Supplies DeactivateToppingsViewModel instances from four providers. The constructor or create
 * stores the providers, and each get call pulls one value from every provider and hands them to
 * newInstance, which calls the view model constructor. Every get builds a new view model, and
 * whether the dependencies are shared depends only on what the providers return.
 */
package viewmodel;

import app.orders.StoreMenuCache;

import app.controllers.StoreMenuController;

import app.resources.ResourceProvider;

import app.storemenu.availability.StoreMenuCategoryStream;

import app.orders.detail.DeactivateToppingsViewModel;

import javax.inject.Provider;

public final class DeactivateToppingsViewModelFactory implements Provider {
  /**
   * Supplies the StoreMenuController that is passed first to the view model.
   */
  private final Provider<StoreMenuController> sessionProvider;

  private final Provider<StoreMenuCache> analyticsProvider;

  private final Provider<StoreMenuCategoryStream> imageLoaderProvider;

  private final Provider<ResourceProvider> resourceProvider;

  public DeactivateToppingsViewModelFactory(Provider<StoreMenuController> sessionProvider,
      Provider<StoreMenuCache> analyticsProvider,
      Provider<StoreMenuCategoryStream> imageLoaderProvider,
      Provider<ResourceProvider> resourceProvider) {
    this.sessionProvider = sessionProvider;
    this.analyticsProvider = analyticsProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.resourceProvider = resourceProvider;
  }

  /**
   * Static counterpart of the constructor with no checks, so a null provider fails only when get
   * calls it.
   */
  public static DeactivateToppingsViewModelFactory create(Provider<StoreMenuController> sessionProvider,
      Provider<StoreMenuCache> analyticsProvider,
      Provider<StoreMenuCategoryStream> imageLoaderProvider,
      Provider<ResourceProvider> resourceProvider) {
    return new DeactivateToppingsViewModelFactory(sessionProvider, analyticsProvider, imageLoaderProvider, resourceProvider);
  }

  /**
   * Builds the view model from ready values without touching any provider, forwarding them
   * unchanged and unchecked.
   */
  public static DeactivateToppingsViewModel newInstance(StoreMenuController session,
      StoreMenuCache analytics, StoreMenuCategoryStream imageLoader,
      ResourceProvider resourceProvider) {
    return new DeactivateToppingsViewModel(session, analytics, imageLoader, resourceProvider);
  }

  @Override
  public DeactivateToppingsViewModel get() {
    // Providers are queried once each per call, in constructor parameter order, left to right.
    return newInstance(sessionProvider.get(), analyticsProvider.get(), imageLoaderProvider.get(), resourceProvider.get());
  }
}
