/*
 * Stores one RelativeViewModel into a SplashActivity; until injectViewModel runs that field holds
 * null, and a later call overwrites it.
 */
package inject;

import app.splash.RelativeViewModel;
import com.valvavan.restaurants.presentation.screens.splash.view.SplashActivity;

/**
 * Sets the @Inject fields of SplashActivity, one method a field, as the component calls them.
 */
public final class SplashActivityInjector {
    public static void injectViewModel(SplashActivity instance, RelativeViewModel splashViewModel) {
        instance.splashViewModel = splashViewModel;
    }
}
