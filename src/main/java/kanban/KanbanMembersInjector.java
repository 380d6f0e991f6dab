/*
 * Writes eight dependencies into a KanbanActivity, each method assigning exactly one field with no
 * checks or side effects. The injector sits in another package and is not a subclass, so the
 * activity's fields must be public. The methods can run in any order, and each field stays null
 * until its method runs.
 */
package kanban;

import app.controllers.SessionManager;
import app.home.OrdersPresenter;
import app.home.StoreOrdersViewModel;
import app.orders.OrderNotifier;
import app.orders.StoreAlertManager;
import app.orders.StoreMenuCache;
import app.orders.detail.OrderDetailViewModel;
import app.screen.events.RxBus;
import com.valvavan.restaurants.presentation.screens.orders.kanban.view.activity.KanbanActivity;

/**
 * Sets the @Inject fields of KanbanActivity, one method a field, as the component calls them.
 */
public final class KanbanMembersInjector {
    public static void injectStoreOrdersViewModel(KanbanActivity instance, StoreOrdersViewModel viewModel) {
        instance.viewModel = viewModel;
    }

    /**
     * An OrdersPresenter is stored in the field ordersViewModel, so code reading that field gets a
     * presenter, not a StoreOrdersViewModel.
     */
    public static void injectOrdersPresenter(KanbanActivity instance, OrdersPresenter ordersViewModel) {
        instance.ordersViewModel = ordersViewModel;
    }

    public static void injectOrderDetailViewModel(KanbanActivity instance, OrderDetailViewModel orderProductViewModel) {
        instance.orderProductViewModel = orderProductViewModel;
    }

    public static void injectStoreAlertManager(KanbanActivity instance, StoreAlertManager storeAlertsManager) {
        instance.storeAlertsManager = storeAlertsManager;
    }

    /**
     * A SessionManager goes into profileController; passing null leaves the field null without
     * error.
     */
    public static void injectProfileController(KanbanActivity instance, SessionManager profileController) {
        instance.profileController = profileController;
    }

    public static void injectStoreMenuManager(KanbanActivity instance, StoreMenuCache storeMenuManager) {
        instance.storeMenuManager = storeMenuManager;
    }

    public static void injectNotificationsManager(KanbanActivity instance, OrderNotifier notificationsManager) {
        instance.notificationsManager = notificationsManager;
    }

    public static void injectRxBus(KanbanActivity instance, RxBus rxBus) {
        instance.rxBus = rxBus;
    }
}
