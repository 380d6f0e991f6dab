/*
 * Writes dependencies straight into an OrientationSettingsActivity's fields through two static
 * setters. Each setter touches only its own field, so they may be called in either order.
 */
package app.di.injectors;

import app.screen.events.RxBus;

import app.bluetooth.OrientationSettingsViewModel;

import com.valvavan.restaurants.presentation.screens.settings.view.OrientationSettingsActivity;

public final class OrientationSettingsInjector {
  public static void injectScheduler(OrientationSettingsActivity instance, RxBus scheduler) {
    // The RxBus parameter is stored in the activity's rxBus field.
    instance.rxBus = scheduler;
  }

  public static void injectViewModel(OrientationSettingsActivity instance,
      OrientationSettingsViewModel viewModel) {
    // The view model is stored with no null check, so a null argument replaces whatever the field
    // held.
    instance.viewModel = viewModel;
  }
}
