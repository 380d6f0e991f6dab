/*
 * Assigns a LoginViewModel to a LoginActivity's public viewModel field; before the call that field
 * is null, and calling again replaces it.
 */
package loginview;

import com.valvavan.restaurants.presentation.screens.login.view.LoginActivity;
import login.LoginViewModel;

/**
 * Sets the @Inject fields of LoginActivity, one method a field, as the component calls them.
 */
public final class LoginActivityInjector {
    public static void injectViewModel(LoginActivity instance, LoginViewModel viewModel) {
        instance.viewModel = viewModel;
    }
}
