/*
 * Builds the objects behind the login screen from an AppComponent. Four leaf providers read the
 * app config controller, session, preferences and resources from the module. initialize() combines
 * them into one memoized LoginViewModel, which inject() places into a LoginActivity. The component
 * comes only from builder(), and it keeps no module field, so the module is reached only through
 * those providers.
 */
package app.di;

import com.valvavan.restaurants.preferences.PrefsManager;
import com.valvavan.restaurants.presentation.screens.login.view.LoginActivity;

import app.controllers.AppConfigController;
import app.controllers.SessionManager;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import login.LoginViewModel;
import login.LoginViewModelFactory;

import loginview.LoginActivityInjector;

import app.resources.ResourceProvider;

public final class LoginComponent implements LoginInjector {
  private Provider<AppConfigController> loginCacheProvider;

  private Provider<SessionManager> userRepositoryProvider;

  private Provider<PrefsManager> prefsManagerProvider;

  private Provider<ResourceProvider> resourceProviderProvider;

  private Provider<LoginViewModel> loginViewModelProvider;

  public static LoginComponentBuilder builder() {
    return new LoginComponentBuilder();
  }

  /**
   * Runs once, from the constructor. The four leaf providers are assigned before the factory call
   * because it receives the fields' current values. DoubleCheck means the LoginViewModel is not
   * built until the first get().
   */
  @SuppressWarnings("unchecked")
  private void initialize(AppComponent module) {
    this.loginCacheProvider = new LoginCacheProvider(module);
    this.userRepositoryProvider = new UserRepositoryProvider(module);
    this.prefsManagerProvider = new PrefsManagerProvider(module);
    this.resourceProviderProvider = new ResourceProviderProvider(module);
    this.loginViewModelProvider =
        DoubleCheck.provider(
            LoginViewModelFactory.create(
                loginCacheProvider,
                userRepositoryProvider,
                prefsManagerProvider,
                resourceProviderProvider));
  }

  /**
   * The first injection builds the LoginViewModel. Later injections from the same component get
   * that same instance, while a new component builds its own.
   */
  @SuppressWarnings("unchecked")
  private LoginActivity injectLoginActivity(LoginActivity instance) {
    LoginActivityInjector.injectViewModel(instance, loginViewModelProvider.get());
    return instance;
  }

  @Override
  public void inject(LoginActivity activity) {
    injectLoginActivity(activity);
  }

  /**
   * The module is used only to set up the providers and is not stored on the component.
   */
  private LoginComponent(AppComponent module) {
    initialize(module);
  }

  public static final class LoginComponentBuilder {
    private AppComponent module;

    private LoginComponentBuilder() {}

    /**
     * Rejects null at once with NullPointerException; a later call replaces the earlier module.
     */
    public LoginComponentBuilder module(AppComponent module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    /**
     * Throws IllegalStateException if module(...) was never called; each call returns a new
     * component with its own view model.
     */
    public LoginInjector build() {
      Preconditions.checkBuilderRequirement(module, AppComponent.class);
      return new LoginComponent(module);
    }
  }

  /**
   * Same null-checking pattern as the other leaf providers: one module getter call per get(), with
   * no caching.
   */
  private static class LoginCacheProvider implements Provider<AppConfigController> {
    private final AppComponent module;

    LoginCacheProvider(AppComponent module) {
      this.module = module;
    }

    @Override
    public AppConfigController get() {
      return Preconditions.checkNotNull(module.getAppConfigController(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class UserRepositoryProvider implements Provider<SessionManager> {
    private final AppComponent module;

    UserRepositoryProvider(AppComponent module) {
      this.module = module;
    }

    @Override
    public SessionManager get() {
      return Preconditions.checkNotNull(module.getSessionManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class PrefsManagerProvider implements Provider<PrefsManager> {
    private final AppComponent module;

    PrefsManagerProvider(AppComponent module) {
      this.module = module;
    }

    @Override
    public PrefsManager get() {
      return Preconditions.checkNotNull(module.getPrefsManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ResourceProviderProvider implements Provider<ResourceProvider> {
    private final AppComponent module;

    ResourceProviderProvider(AppComponent module) {
      this.module = module;
    }

    @Override
    public ResourceProvider get() {
      return Preconditions.checkNotNull(module.getResourceProvider(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
