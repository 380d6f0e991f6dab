/*
 * The component calls injectPresenter on a built CookingOrdersFragment, which writes the
 * OrdersPresenter straight into the fragment's viewModel field.
 */
package orders;

import app.home.OrdersPresenter;
import orders.CookingOrdersFragment;

/**
 * Sets the shared orders presenter on the cooking orders list.
 */
public final class CookingOrdersMembersInjector {
    public static void injectPresenter(CookingOrdersFragment instance, OrdersPresenter viewModel) {
        instance.viewModel = viewModel;
    }
}
