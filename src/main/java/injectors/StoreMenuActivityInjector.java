package injectors;

import com.valvavan.restaurants.presentation.screens.store_menu.view.activity.StoreMenuActivity;

import app.controllers.SessionManager;
import app.screen.events.RxBus;
import app.storemenu.availability.BaseViewModel;
import app.storemenu.availability.StoreMenuViewModel;

/**
 * Writes the activity's fields directly, so those fields must be visible from this package. No
 * value is checked, so passing null clears a field.
 */
public final class StoreMenuActivityInjector {
    /**
     * Injects the given navigator into the target field.
     * The {@param navigator} is allowed to be null.
     * @param target the instance into which the {@param navigator} should be injected.
     * @param navigator the {@param navigator} to inject.
     */
    public static void injectPresenter(StoreMenuActivity target, BaseViewModel navigator) {
        // This sets navigator, not a presenter field.
        target.navigator = navigator;
    }

    /**
     * Injects the given analyticsTracker into the target field.
     * The {@param analyticsTracker} is allowed to be null.
     * @param target the instance into which the {@param analyticsTracker} should be injected.
     * @param analyticsTracker the {@param analyticsTracker} to inject.
     */
    public static void injectNavigator(StoreMenuActivity target, SessionManager analyticsTracker) {
        // This sets analyticsTracker from a SessionManager.
        target.analyticsTracker = analyticsTracker;
    }

    /**
     * Injects the given rxBus into the target field.
     * The {@param rxBus} is allowed to be null.
     * @param target the instance into which the {@param rxBus} should be injected.
     * @param rxBus the {@param rxBus} to inject.
     */
    public static void injectTracker(StoreMenuActivity target, RxBus rxBus) {
        // This sets rxBus.
        target.rxBus = rxBus;
    }

    /**
     * Injects the given viewModel into the target field.
     * The {@param viewModel} is allowed to be null.
     * @param target the instance into which the {@param viewModel} should be injected.
     * @param viewModel the {@param viewModel} to inject.
     */
    public static void injectViewModel(StoreMenuActivity target, StoreMenuViewModel viewModel) {
        target.viewModel = viewModel;
    }
}
