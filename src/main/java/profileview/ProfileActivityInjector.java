/*
 * The component calls injectViewModel on a ProfileActivity after creating it, which writes the
 * ProfileStoresViewModel into the activity's non-private viewModel field.
 */
package profileview;

import app.profile.stores.ProfileStoresViewModel;
import com.valvavan.restaurants.presentation.screens.profile.view.activity.ProfileActivity;

/**
 * Sets the @Inject fields of ProfileActivity, one method a field, as the component calls them.
 */
public final class ProfileActivityInjector {
    public static void injectViewModel(ProfileActivity instance, ProfileStoresViewModel viewModel) {
        instance.viewModel = viewModel;
    }
}
