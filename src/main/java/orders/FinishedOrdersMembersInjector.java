/*
 * The component calls injectPresenter on a built FinishedOrdersFragment, which writes the
 * OrdersPresenter straight into the fragment's viewModel field.
 */
package orders;

import app.home.OrdersPresenter;
import orders.FinishedOrdersFragment;

/**
 * Sets the shared orders presenter on the finished orders list.
 */
public final class FinishedOrdersMembersInjector {
    public static void injectPresenter(FinishedOrdersFragment instance, OrdersPresenter viewModel) {
        instance.viewModel = viewModel;
    }
}
