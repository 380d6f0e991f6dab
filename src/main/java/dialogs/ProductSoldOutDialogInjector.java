/*
 * Writes the given StoreDeactivationViewModel straight into the dialog's viewModel field without a
 * null check, replacing any value already there.
 */
package dialogs;

import app.home.StoreDeactivationViewModel;
import dialogs.ProductSoldOutDialog;

/**
 * Sets the @Inject fields of ProductSoldOutDialog, one method a field, as the component calls
 * them.
 */
public final class ProductSoldOutDialogInjector {
    public static void injectViewModel(ProductSoldOutDialog instance, StoreDeactivationViewModel viewModel) {
        instance.viewModel = viewModel;
    }
}
