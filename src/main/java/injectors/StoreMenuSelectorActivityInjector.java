package injectors;

import com.valvavan.restaurants.presentation.screens.store_menu.view.activity.StoreMenuSelectorActivity;

import app.screen.events.RxBus;
import app.storemenu.availability.ItemState;

/**
 * Writes the fields of StoreMenuSelectorActivity directly; null values are stored as given.
 */
public final class StoreMenuSelectorActivityInjector {
    /**
     * Injects the given rxBus into the target field.
     * The {@param rxBus} is allowed to be null.
     * @param target the instance into which the {@param rxBus} should be injected.
     * @param rxBus the {@param rxBus} to inject.
     */
    public static void injectTracker(StoreMenuSelectorActivity target, RxBus rxBus) {
        // This sets rxBus.
        target.rxBus = rxBus;
    }

    /**
     * Injects the given viewModel into the target field.
     * The {@param viewModel} is allowed to be null.
     * @param target the instance into which the {@param viewModel} should be injected.
     * @param viewModel the {@param viewModel} to inject.
     */
    public static void injectSelector(StoreMenuSelectorActivity target, ItemState viewModel) {
        // This stores an ItemState in the viewModel field.
        target.viewModel = viewModel;
    }
}
