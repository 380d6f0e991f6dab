/*
 * Writes a BluetoothPrintViewModel into a SettingsActivity's viewModel field through one static
 * setter, with no null check.
 */
package app.di.injectors;

import app.bluetooth.BluetoothPrintViewModel;

import com.valvavan.restaurants.presentation.screens.settings.view.SettingsActivity;

public final class SettingsActivityInjector {
  public static void injectViewModel(SettingsActivity instance, BluetoothPrintViewModel viewModel) {
    instance.viewModel = viewModel;
  }
}
