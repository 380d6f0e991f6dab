/*
 * The component calls injectPresenter on each built NewOrdersFragment to write the OrdersPresenter
 * into its viewModel field.
 */
package orders;

import app.home.OrdersPresenter;
import orders.NewOrdersFragment;

/**
 * Sets the shared orders presenter on the new orders list.
 */
public final class NewOrdersMembersInjector {
    public static void injectPresenter(NewOrdersFragment instance, OrdersPresenter viewModel) {
        instance.viewModel = viewModel;
    }
}
