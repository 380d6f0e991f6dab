/*
 * Wires an object graph from one AppComponent. Each small Provider class fetches one dependency
 * from that module on every get() and rejects null. initialize() feeds those providers into
 * factories wrapped in DoubleCheck, so each view model, presenter and alert handler is created at
 * most once per graph. The private inject methods fill fields of fragments, activities, services
 * and a dialog, mixing those memoized objects with values read straight from the module. The graph
 * is reachable only through builder(), which needs the module before build(), and the constructor
 * runs initialize() before any inject method can be called.
 */
package app.di;

import alerts.AlertHandlerFactory;
import app.orders.DispersionAlertHandler;
import app.orders.OrderPrintController;
import app.orders.SaturationCountdown;
import app.orders.StoreAlertManager;

import android.content.Context;

import base.BaseActivityInjector;

import bluetooth.BluetoothController;

import com.valvavan.restaurants.preferences.PrefsManager;
import com.valvavan.restaurants.presentation.fcm.ValvavanFirebaseMessagingService;
import com.valvavan.restaurants.presentation.screens.orders.kanban.view.activity.KanbanActivity;
import com.valvavan.restaurants.presentation.screens.profile.view.activity.ProfileActivity;
import com.valvavan.restaurants.services.PartnerService;

import app.controllers.CargoRepository;
import app.controllers.NotificationsController;
import app.controllers.OrderDetailController;
import app.controllers.OrderManager;
import app.controllers.SessionManager;
import app.controllers.StoreMenuController;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import app.orders.detail.OrderDetailViewModel;
import viewmodel.OrderDetailViewModelFactory;

import dialogs.ProductSoldOutDialog;
import dialogs.ProductSoldOutDialogInjector;

import app.screen.events.RxBus;

import app.home.HomeViewModel;
import home.HomeViewModelFactory;
import app.home.OrdersPresenter;
import home.OrdersPresenterFactory;
import app.home.StoreDeactivationViewModel;
import home.StoreDeactivationViewModelFactory;
import app.home.StoreOrdersViewModel;
import home.StoreOrdersViewModelFactory;

import javax.inject.Provider;

import kanban.KanbanMembersInjector;

import messaging.RappiFirebaseMessagingServiceInjector;

import order_cache.OrderLiveDataCache;

import orders.CookingOrdersFragment;
import orders.CookingOrdersMembersInjector;
import orders.FinishedOrdersFragment;
import orders.FinishedOrdersMembersInjector;
import orders.NewOrdersFragment;
import orders.NewOrdersMembersInjector;

import partner.PartnerServiceInjector;

import app.profile.stores.ProfileStoresViewModel;
import profile.ProfileStoresViewModelFactory;

import profileview.ProfileActivityInjector;

import app.controllers.ChatController;
import app.controllers.FirebaseController;
import app.controllers.RealtimeConfigurationController;
import app.controllers.SupportChatBubbleController;

import app.resources.ResourceProvider;

import app.split.SplitController;

import app.storestatus.StoreSummaryViewModel;
import storestatus.StoreSummaryViewModelFactory;

public final class AppComponentGraph implements ServiceInjector {
  /**
   * Read by several factories in initialize(); each get() on it calls module.getSessionManager()
   * again rather than caching the result.
   */
  private Provider<SessionManager> userRepositoryProvider;

  private Provider<PrefsManager> prefsManagerProvider;

  private Provider<ResourceProvider> resourceProviderProvider;

  /**
   * Wrapped in DoubleCheck, so the first get() builds the ProfileStoresViewModel and every later
   * call, including each ProfileActivity injection, returns that same instance.
   */
  private Provider<ProfileStoresViewModel> profileStoresViewModelProvider;

  private Provider<BluetoothController> bluetoothControllerProvider;

  private Provider<NotificationsController> scheduleProvider;

  private Provider<RxBus> rxBusProvider;

  private Provider<StoreAlertManager> authProvider;

  private Provider<StoreSummaryViewModel> storeSummaryViewModelProvider;

  private Provider<CargoRepository> configProvider;

  private Provider<SaturationCountdown> saturationCountdownProvider;

  private Provider<HomeViewModel> homeViewModelProvider;

  private Provider<SupportChatBubbleController> storeProvider;

  private Provider<StoreMenuController> profileProvider;

  private Provider<FirebaseController> apiServiceProvider;

  private Provider<ChatController> networkProvider;

  private Provider<RealtimeConfigurationController> orderRepositoryProvider;

  private Provider<OrderLiveDataCache> trackingProvider;

  private Provider<Context> contextProvider;

  private Provider<SplitController> courierProvider;

  private Provider<StoreOrdersViewModel> storeOrdersViewModelProvider;

  private Provider<OrderManager> cartProvider;

  private Provider<OrderDetailController> kanbanProvider;

  private Provider<OrderPrintController> partnerProvider;

  /**
   * Shared by the cooking, finished and new orders fragments and by KanbanActivity; because it is
   * memoized, all of them receive one OrdersPresenter instance per graph.
   */
  private Provider<OrdersPresenter> ordersPresenterProvider;

  private Provider<OrderDetailViewModel> orderDetailViewModelProvider;

  private Provider<StoreDeactivationViewModel> storeDeactivationViewModelProvider;

  private Provider<DispersionAlertHandler> alertHandlerProvider;

  /**
   * Kept so the inject methods can call module getters directly for dependencies that are injected
   * without a Provider field.
   */
  private final AppComponent module;

  /**
   * The constructor is private, so this is the only way to get a graph: call module(...) on the
   * builder, then build().
   */
  public static AppComponentBuilder builder() {
    return new AppComponentBuilder();
  }

  /**
   * Runs once, from the constructor. Each leaf provider is assigned before the factory call that
   * takes it, because Java passes the field's value at that moment; a field still null there would
   * be handed to the factory as null. DoubleCheck.provider defers the wrapped factory until the
   * first get() and keeps its result. So no view model or presenter is built here, and the leaf
   * providers only store the module without calling any getter yet.
   */
  @SuppressWarnings("unchecked")
  private void initialize(AppComponent module) {
    this.userRepositoryProvider = new UserRepositoryProvider(module);
    this.prefsManagerProvider = new PrefsManagerProvider(module);
    this.resourceProviderProvider = new ResourceProviderProvider(module);
    this.profileStoresViewModelProvider =
        DoubleCheck.provider(
            ProfileStoresViewModelFactory.create(
                userRepositoryProvider, prefsManagerProvider, resourceProviderProvider));
    this.bluetoothControllerProvider = new BluetoothControllerProvider(module);
    this.scheduleProvider = new ScheduleProvider(module);
    this.rxBusProvider = new RxBusProvider(module);
    this.authProvider = new AuthProvider(module);
    // Must follow bluetoothControllerProvider through authProvider, which it reads;
    // bluetoothControllerProvider is assigned here but used later by StoreOrdersViewModel.
    this.storeSummaryViewModelProvider =
        DoubleCheck.provider(
            StoreSummaryViewModelFactory.create(
                userRepositoryProvider,
                scheduleProvider,
                rxBusProvider,
                resourceProviderProvider,
                prefsManagerProvider,
                authProvider));
    this.configProvider = new ConfigProvider(module);
    this.saturationCountdownProvider = new SaturationCountdownProvider(module);
    // configProvider and saturationCountdownProvider are assigned just above because only this
    // factory and later ones read them.
    this.homeViewModelProvider =
        DoubleCheck.provider(
            HomeViewModelFactory.create(
                userRepositoryProvider,
                scheduleProvider,
                configProvider,
                rxBusProvider,
                prefsManagerProvider,
                saturationCountdownProvider));
    // These eight leaf providers feed only the StoreOrdersViewModel factory, so they are assigned
    // together just before it.
    this.storeProvider = new StoreProvider(module);
    this.profileProvider = new ProfileProvider(module);
    this.apiServiceProvider = new ApiServiceProvider(module);
    this.networkProvider = new NetworkProvider(module);
    this.orderRepositoryProvider = new OrderRepositoryProvider(module);
    this.trackingProvider = new TrackingProvider(module);
    this.contextProvider = new ContextProvider(module);
    this.courierProvider = new CourierProvider(module);
    // Takes the memoized storeSummaryViewModelProvider and homeViewModelProvider, so those two
    // must be assigned first. Whenever the factory asks them for a value, it gets the single
    // instance each one keeps for this graph.
    this.storeOrdersViewModelProvider =
        DoubleCheck.provider(
            StoreOrdersViewModelFactory.create(
                userRepositoryProvider,
                bluetoothControllerProvider,
                storeSummaryViewModelProvider,
                homeViewModelProvider,
                resourceProviderProvider,
                prefsManagerProvider,
                rxBusProvider,
                storeProvider,
                profileProvider,
                apiServiceProvider,
                networkProvider,
                orderRepositoryProvider,
                trackingProvider,
                contextProvider,
                courierProvider));
    // cartProvider feeds the next three factories and kanbanProvider the next two, so both are
    // assigned before any of them.
    this.cartProvider = new CartProvider(module);
    this.kanbanProvider = new KanbanProvider(module);
    this.partnerProvider = new PartnerProvider(module);
    this.ordersPresenterProvider =
        DoubleCheck.provider(
            OrdersPresenterFactory.create(
                cartProvider,
                kanbanProvider,
                userRepositoryProvider,
                bluetoothControllerProvider,
                partnerProvider,
                resourceProviderProvider,
                rxBusProvider,
                prefsManagerProvider));
    // Only three inputs. Because the wrapper is memoized, KanbanActivity injections from this
    // graph all share one OrderDetailViewModel.
    this.orderDetailViewModelProvider =
        DoubleCheck.provider(OrderDetailViewModelFactory.create(cartProvider, kanbanProvider, prefsManagerProvider));
    // Reuses authProvider, assigned near the top, instead of making a second provider for the same
    // dependency.
    this.storeDeactivationViewModelProvider =
        DoubleCheck.provider(
            StoreDeactivationViewModelFactory.create(
                userRepositoryProvider, cartProvider, resourceProviderProvider, authProvider, rxBusProvider));
    // The handler built here is memoized and given to every messaging service injected from this
    // graph.
    this.alertHandlerProvider = DoubleCheck.provider(AlertHandlerFactory.create(resourceProviderProvider));
  }

  /**
   * Gives the cooking fragment the memoized presenter. If no other injection has run yet, this
   * get() is what first builds the OrdersPresenter. Returns the same instance it was passed.
   */
  @SuppressWarnings("unchecked")
  private CookingOrdersFragment injectMainActivity(CookingOrdersFragment instance) {
    CookingOrdersMembersInjector.injectPresenter(instance, ordersPresenterProvider.get());
    return instance;
  }

  /**
   * Same presenter instance as the cooking and new orders fragments receive.
   */
  @SuppressWarnings("unchecked")
  private FinishedOrdersFragment injectFragment(FinishedOrdersFragment instance) {
    FinishedOrdersMembersInjector.injectPresenter(instance, ordersPresenterProvider.get());
    return instance;
  }

  /**
   * Order of injection follows the calls below: the base-activity PrefsManager first, then three
   * memoized objects, then five more values read straight from the module. Each direct read goes
   * through checkNotNull, so a null from the module throws NullPointerException with the given
   * message and leaves the activity only partly injected.
   */
  @SuppressWarnings("unchecked")
  private KanbanActivity injectKanban(KanbanActivity instance) {
    BaseActivityInjector.injectPrefsManager(
        instance, Preconditions.checkNotNull(module.getPrefsManager(), "Cannot return null from a non-@Nullable component method"));
    // The first get() here runs the StoreOrdersViewModel factory; later injections reuse that
    // instance.
    KanbanMembersInjector.injectStoreOrdersViewModel(instance, storeOrdersViewModelProvider.get());
    KanbanMembersInjector.injectOrdersPresenter(instance, ordersPresenterProvider.get());
    KanbanMembersInjector.injectOrderDetailViewModel(instance, orderDetailViewModelProvider.get());
    KanbanMembersInjector.injectStoreAlertManager(
        instance, Preconditions.checkNotNull(module.getStoreAlertManager(), "Cannot return null from a non-@Nullable component method"));
    KanbanMembersInjector.injectProfileController(
        instance, Preconditions.checkNotNull(module.getSessionManager(), "Cannot return null from a non-@Nullable component method"));
    KanbanMembersInjector.injectStoreMenuManager(
        instance, Preconditions.checkNotNull(module.getStoreMenuCache(), "Cannot return null from a non-@Nullable component method"));
    KanbanMembersInjector.injectNotificationsManager(
        instance, Preconditions.checkNotNull(module.getOrderNotifier(), "Cannot return null from a non-@Nullable component method"));
    KanbanMembersInjector.injectRxBus(
        instance, Preconditions.checkNotNull(module.getRxBus(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Same presenter instance as the cooking and finished fragments receive.
   */
  @SuppressWarnings("unchecked")
  private NewOrdersFragment injectNewOrdersFragment(NewOrdersFragment instance) {
    NewOrdersMembersInjector.injectPresenter(instance, ordersPresenterProvider.get());
    return instance;
  }

  /**
   * Fills the service only from module getters, with no memoized provider, so each field gets
   * whatever the module returns at this call. A null from any getter throws and skips the
   * injections after it.
   */
  @SuppressWarnings("unchecked")
  private PartnerService injectPartner(PartnerService instance) {
    PartnerServiceInjector.injectOrderManager(
        instance, Preconditions.checkNotNull(module.getOrderManager(), "Cannot return null from a non-@Nullable component method"));
    PartnerServiceInjector.injectSessionManager(
        instance, Preconditions.checkNotNull(module.getSessionManager(), "Cannot return null from a non-@Nullable component method"));
    PartnerServiceInjector.injectStoreAlertManager(
        instance, Preconditions.checkNotNull(module.getStoreAlertManager(), "Cannot return null from a non-@Nullable component method"));
    PartnerServiceInjector.injectPrefsManager(
        instance, Preconditions.checkNotNull(module.getPrefsManager(), "Cannot return null from a non-@Nullable component method"));
    PartnerServiceInjector.injectRxBus(
        instance, Preconditions.checkNotNull(module.getRxBus(), "Cannot return null from a non-@Nullable component method"));
    PartnerServiceInjector.injectResourceProvider(
        instance, Preconditions.checkNotNull(module.getResourceProvider(), "Cannot return null from a non-@Nullable component method"));
    PartnerServiceInjector.injectCargoRepository(
        instance, Preconditions.checkNotNull(module.getCargoRepository(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * PrefsManager is set through the base-activity injector before the memoized
   * ProfileStoresViewModel, matching the order used for KanbanActivity.
   */
  @SuppressWarnings("unchecked")
  private ProfileActivity injectProfile(ProfileActivity instance) {
    BaseActivityInjector.injectPrefsManager(
        instance, Preconditions.checkNotNull(module.getPrefsManager(), "Cannot return null from a non-@Nullable component method"));
    ProfileActivityInjector.injectViewModel(instance, profileStoresViewModelProvider.get());
    return instance;
  }

  /**
   * Every field except the dispersion alert handler comes straight from the module, each
   * null-checked in turn. That handler is the memoized instance from alertHandlerProvider, so
   * every service injected from this graph shares it.
   */
  @SuppressWarnings("unchecked")
  private ValvavanFirebaseMessagingService injectMessagingService(ValvavanFirebaseMessagingService instance) {
    RappiFirebaseMessagingServiceInjector.injectRxEventBus(
        instance, Preconditions.checkNotNull(module.getRxBus(), "Cannot return null from a non-@Nullable component method"));
    RappiFirebaseMessagingServiceInjector.injectSessionManager(
        instance, Preconditions.checkNotNull(module.getSessionManager(), "Cannot return null from a non-@Nullable component method"));
    RappiFirebaseMessagingServiceInjector.injectPrefsManager(
        instance, Preconditions.checkNotNull(module.getPrefsManager(), "Cannot return null from a non-@Nullable component method"));
    RappiFirebaseMessagingServiceInjector.injectResourceProvider(
        instance, Preconditions.checkNotNull(module.getResourceProvider(), "Cannot return null from a non-@Nullable component method"));
    RappiFirebaseMessagingServiceInjector.injectCanceledOrdersManager(
        instance, Preconditions.checkNotNull(module.getCanceledOrdersCache(), "Cannot return null from a non-@Nullable component method"));
    RappiFirebaseMessagingServiceInjector.injectDispersionAlertHandler(instance, alertHandlerProvider.get());
    RappiFirebaseMessagingServiceInjector.injectStoreAlertManager(
        instance, Preconditions.checkNotNull(module.getStoreAlertManager(), "Cannot return null from a non-@Nullable component method"));
    RappiFirebaseMessagingServiceInjector.injectNotificationsManager(
        instance, Preconditions.checkNotNull(module.getOrderNotifier(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Gives the dialog the memoized StoreDeactivationViewModel, which is built on the first such
   * call and reused after that.
   */
  @SuppressWarnings("unchecked")
  private ProductSoldOutDialog injectLoginActivity(ProductSoldOutDialog instance) {
    ProductSoldOutDialogInjector.injectViewModel(instance, storeDeactivationViewModelProvider.get());
    return instance;
  }

  /**
   * The public entry points only delegate and drop the returned instance, because injection
   * changes the object that was passed in.
   */
  @Override
  public void injectCookingFragment(CookingOrdersFragment activity) {
    injectMainActivity(activity);
  }

  @Override
  public void injectDialogCanceledOrders(ProductSoldOutDialog activity) {
    injectLoginActivity(activity);
  }

  @Override
  public void injectFirebaseService(ValvavanFirebaseMessagingService service) {
    injectMessagingService(service);
  }

  @Override
  public void injectKanbanActivity(KanbanActivity activity) {
    injectKanban(activity);
  }

  @Override
  public void injectFinishedFragment(FinishedOrdersFragment fragment) {
    injectFragment(fragment);
  }

  @Override
  public void injectOrdersFragment(NewOrdersFragment fragment) {
    injectNewOrdersFragment(fragment);
  }

  @Override
  public void injectPartnerService(PartnerService service) {
    injectPartner(service);
  }

  @Override
  public void injectProfileActivity(ProfileActivity profile) {
    injectProfile(profile);
  }

  /**
   * Assigns the module field before initialize() so the inject methods can read it; initialize()
   * itself works from the parameter.
   */
  private AppComponentGraph(AppComponent module) {
    this.module = module;
    initialize(module);
  }

  /**
   * Holds the module until build(). build() does not clear it, so each later build() makes a new
   * graph with its own memoized objects.
   */
  public static final class AppComponentBuilder {
    private AppComponent module;

    private AppComponentBuilder() {}

    /**
     * Rejects null at once with NullPointerException; calling it again replaces the earlier
     * module.
     */
    public AppComponentBuilder module(AppComponent module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    /**
     * Throws IllegalStateException if module(...) was never called, so a built graph never holds a
     * null module.
     */
    public ServiceInjector build() {
      Preconditions.checkBuilderRequirement(module, AppComponent.class);
      return new AppComponentGraph(module);
    }
  }

  /**
   * Every leaf provider below follows this pattern. It holds the module, calls one getter on each
   * get() without caching, and throws NullPointerException with the message if that getter returns
   * null.
   */
  private static class UserRepositoryProvider implements Provider<SessionManager> {
    private final AppComponent module;

    UserRepositoryProvider(AppComponent module) {
      this.module = module;
    }

    @Override
    public SessionManager get() {
      return Preconditions.checkNotNull(module.getSessionManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class PrefsManagerProvider implements Provider<PrefsManager> {
    private final AppComponent module;

    PrefsManagerProvider(AppComponent module) {
      this.module = module;
    }

    @Override
    public PrefsManager get() {
      return Preconditions.checkNotNull(module.getPrefsManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ResourceProviderProvider implements Provider<ResourceProvider> {
    private final AppComponent module;

    ResourceProviderProvider(AppComponent module) {
      this.module = module;
    }

    @Override
    public ResourceProvider get() {
      return Preconditions.checkNotNull(module.getResourceProvider(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class BluetoothControllerProvider implements Provider<BluetoothController> {
    private final AppComponent module;

    BluetoothControllerProvider(AppComponent module) {
      this.module = module;
    }

    @Override
    public BluetoothController get() {
      return Preconditions.checkNotNull(module.getBluetoothController(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ScheduleProvider implements Provider<NotificationsController> {
    private final AppComponent module;

    ScheduleProvider(AppComponent module) {
      this.module = module;
    }

    @Override
    public NotificationsController get() {
      return Preconditions.checkNotNull(module.getNotificationsController(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class RxBusProvider implements Provider<RxBus> {
    private final AppComponent module;

    RxBusProvider(AppComponent module) {
      this.module = module;
    }

    @Override
    public RxBus get() {
      return Preconditions.checkNotNull(module.getRxBus(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class AuthProvider implements Provider<StoreAlertManager> {
    private final AppComponent module;

    AuthProvider(AppComponent module) {
      this.module = module;
    }

    @Override
    public StoreAlertManager get() {
      return Preconditions.checkNotNull(module.getStoreAlertManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ConfigProvider implements Provider<CargoRepository> {
    private final AppComponent module;

    ConfigProvider(AppComponent module) {
      this.module = module;
    }

    @Override
    public CargoRepository get() {
      return Preconditions.checkNotNull(module.getCargoRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class SaturationCountdownProvider implements Provider<SaturationCountdown> {
    private final AppComponent module;

    SaturationCountdownProvider(AppComponent module) {
      this.module = module;
    }

    @Override
    public SaturationCountdown get() {
      return Preconditions.checkNotNull(module.getSaturationCountdown(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class StoreProvider implements Provider<SupportChatBubbleController> {
    private final AppComponent module;

    StoreProvider(AppComponent module) {
      this.module = module;
    }

    @Override
    public SupportChatBubbleController get() {
      return Preconditions.checkNotNull(module.getSupportChatBubbleController(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ProfileProvider implements Provider<StoreMenuController> {
    private final AppComponent module;

    ProfileProvider(AppComponent module) {
      this.module = module;
    }

    @Override
    public StoreMenuController get() {
      return Preconditions.checkNotNull(module.getStoreMenuController(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ApiServiceProvider implements Provider<FirebaseController> {
    private final AppComponent module;

    ApiServiceProvider(AppComponent module) {
      this.module = module;
    }

    @Override
    public FirebaseController get() {
      return Preconditions.checkNotNull(module.getFirebaseController(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class NetworkProvider implements Provider<ChatController> {
    private final AppComponent module;

    NetworkProvider(AppComponent module) {
      this.module = module;
    }

    @Override
    public ChatController get() {
      return Preconditions.checkNotNull(module.getAnalytics(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class OrderRepositoryProvider implements Provider<RealtimeConfigurationController> {
    private final AppComponent module;

    OrderRepositoryProvider(AppComponent module) {
      this.module = module;
    }

    @Override
    public RealtimeConfigurationController get() {
      return Preconditions.checkNotNull(module.getRealtimeConfigurationController(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class TrackingProvider implements Provider<OrderLiveDataCache> {
    private final AppComponent module;

    TrackingProvider(AppComponent module) {
      this.module = module;
    }

    @Override
    public OrderLiveDataCache get() {
      return Preconditions.checkNotNull(module.getOrderLiveDataCache(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ContextProvider implements Provider<Context> {
    private final AppComponent module;

    ContextProvider(AppComponent module) {
      this.module = module;
    }

    @Override
    public Context get() {
      return Preconditions.checkNotNull(module.getContext(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class CourierProvider implements Provider<SplitController> {
    private final AppComponent module;

    CourierProvider(AppComponent module) {
      this.module = module;
    }

    @Override
    public SplitController get() {
      return Preconditions.checkNotNull(module.getSplitController(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Read by the OrdersPresenter, OrderDetailViewModel and StoreDeactivationViewModel factories
   * through one cartProvider instance.
   */
  private static class CartProvider implements Provider<OrderManager> {
    private final AppComponent module;

    CartProvider(AppComponent module) {
      this.module = module;
    }

    @Override
    public OrderManager get() {
      return Preconditions.checkNotNull(module.getOrderManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class KanbanProvider implements Provider<OrderDetailController> {
    private final AppComponent module;

    KanbanProvider(AppComponent module) {
      this.module = module;
    }

    @Override
    public OrderDetailController get() {
      return Preconditions.checkNotNull(module.getOrderDetailController(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class PartnerProvider implements Provider<OrderPrintController> {
    private final AppComponent module;

    PartnerProvider(AppComponent module) {
      this.module = module;
    }

    @Override
    public OrderPrintController get() {
      return Preconditions.checkNotNull(module.getNavigator(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
