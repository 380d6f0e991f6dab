/*
 * Pairs a notification API provider with a StoreAlertManager provider and calls both, in that
 * order, inside get() to construct a NotificationsController. Nothing is resolved when create()
 * runs, so a provider that is null or fails shows up only on the first get().
 */
package controllers;

import app.controllers.NotificationsController;
import app.orders.StoreAlertManager;
import javax.inject.Provider;
import network.api.NotificationApi;

/**
 * Builds a new NotificationsController from its providers on every get(); the component decides
 * whether the result is shared.
 */
public final class NotificationsControllerFactory implements Provider<NotificationsController> {
    private final Provider<NotificationApi> notificationsApi;
    private final Provider<StoreAlertManager> storeAlertsManager;

    private NotificationsControllerFactory(Provider<NotificationApi> notificationsApi, Provider<StoreAlertManager> storeAlertsManager) {
        this.notificationsApi = notificationsApi;
        this.storeAlertsManager = storeAlertsManager;
    }

    public static NotificationsControllerFactory create(Provider<NotificationApi> notificationsApi, Provider<StoreAlertManager> storeAlertsManager) {
        return new NotificationsControllerFactory(notificationsApi, storeAlertsManager);
    }

    @Override
    public NotificationsController get() {
        // Each call yields a new controller; whether the two arguments are shared objects depends
        // on what their providers return.
        return new NotificationsController(notificationsApi.get(), storeAlertsManager.get());
    }
}
