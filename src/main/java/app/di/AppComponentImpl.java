/*
 * Builds and holds the app-wide object graph: the constructor runs initialize, which stores one
 * Provider per dependency in a field, and the interface getters and inject methods read from those
 * fields. Most providers are wrapped in DoubleCheck, so the first get() builds the object and
 * every later get() returns that same one; a few use SingleCheck, and some stay unwrapped. Order
 * inside initialize matters because each factory receives the provider fields assigned before it,
 * and a field not yet assigned would be handed over as null. Network wiring runs from preferences
 * to interceptors, a client builder, an auth-only Retrofit for AuthApi, the TokenAuthenticator,
 * and then the authenticated Retrofit that backs the other APIs.
 */
package app.di;

import android.content.Context;

import com.google.gson.Gson;
import com.valvavan.restaurants.persistence.AppDatabase;
import com.valvavan.restaurants.preferences.PrefsManager;
import com.valvavan.restaurants.presentation.screens.login.view.LoginActivity;
import com.valvavan.restaurants.presentation.screens.splash.view.SplashActivity;
import com.valvavan.restaurants.presentation.screens.support_chat.model.MessageResponse;

import network.api.AppConfigApi;
import network.api.AuthApi;
import network.api.CargoOrderApi;
import network.api.ConnectivityApi;
import network.api.NotificationApi;
import network.api.OnboardingApi;
import network.api.OrderApi;
import network.api.PartnerGatewayApi;
import network.api.RealtimeDatabasesApi;
import network.api.ScheduleApi;
import network.api.StoreMenuApi;
import network.api.StoreSwitchApi;
import network.api.SupportApi;
import network.api.SupportChatApi;

import app.auth.BaseUrlProvider;
import auth.BaseUrlProviderFactory;
import app.auth.TokenAuthenticator;
import auth.TokenAuthenticatorFactory;

import bluetooth.BluetoothController;
import bluetooth.BluetoothControllerFactory;

import order_cache.OrderLiveDataCache;
import cache.OrderLiveDataCacheFactory;

import app.controllers.ChatController;
import app.controllers.ChatPartnerText;
import app.controllers.RealtimeDataBasePreferenceController;
import app.controllers.FirebaseController;
import app.controllers.SupportChatDataSource;
import app.controllers.RealtimeConfigurationController;
import app.controllers.SupportChatBubbleController;
import app.controllers.WidgetsController;

import chat.MessageFactory;
import chat.MessageListProvider;
import chat.MessageResponseProvider;

import app.controllers.AppConfigController;
import controllers.AppConfigControllerFactory;
import app.controllers.CargoRepository;
import controllers.CargoRepositoryFactory;
import app.controllers.CartRepository;
import controllers.CartRepositoryFactory;
import app.controllers.ConnectivityRepository;
import controllers.ConnectivityRepositoryFactory;
import app.controllers.EmptyController;
import controllers.EmptyControllerFactory;
import app.controllers.NotificationsController;
import controllers.NotificationsControllerFactory;
import app.controllers.OrderController;
import controllers.OrderControllerFactory;
import app.controllers.OrderDetailController;
import controllers.OrderDetailControllerFactory;
import app.controllers.OrderManager;
import controllers.OrderManagerFactory;
import app.controllers.SaturationOptionsProvider;
import controllers.SaturationOptionsProviderFactory;
import app.controllers.OnBoardingController;
import controllers.SearchControllerFactory;
import app.controllers.SessionManager;
import controllers.SessionManagerFactory;
import app.controllers.StoreManagementController;
import controllers.StoreManagementControllerFactory;
import app.controllers.StoreMenuController;
import controllers.StoreMenuControllerFactory;
import app.controllers.StoreSchedulesController;
import controllers.StoreSchedulesControllerFactory;
import app.controllers.ArticleEventSender;
import controllers.StoreStateControllerFactory;
import app.controllers.SystemAlertsController;
import controllers.SystemAlertsControllerFactory;

import app.orders.dao.OrderInfoDao;
import app.orders.dao.OrderRepository;
import dao.OrderRepositoryFactory;
import app.orders.dao.OrderStatusDao;
import app.orders.dao.OrdersDao;

import app.screen.events.RxBus;
import events.RxBusFactory;

import inject.SplashActivityInjector;

import app.auth.DynamicHeaderInterceptor;
import interceptors.DynamicHeaderInterceptorFactory;
import app.auth.UrlInterceptor;

import modules.AppConfigApiFactory;
import app.di2.AppModule;
import modules.AuthenticatorApiFactory;
import modules.CargoOrderApiFactory;
import modules.ConnectivityApiFactory;
import modules.ContextFactory;
import modules.DatabaseFactory;
import modules.GsonFactory;
import modules.HttpClientBuilderFactory;
import app.di2.NetworkModule;
import modules.NotificationApiFactory;
import modules.OnboardingApiFactory;
import modules.OrderApiFactory;
import modules.OrderInfoDaoFactory;
import modules.OrderStatusDaoFactory;
import modules.OrdersDaoFactory;
import modules.PartnerGatewayApiFactory;
import modules.PrefsManagerFactory;
import modules.RealtimeDatabasesApiFactory;
import modules.ResourceProviderFactory;
import modules.RetrofitWithAuthFactory;
import modules.RetrofitWithoutAuthFactory;
import modules.ScheduleApiFactory;
import modules.StoreMenuApiFactory;
import modules.StoreSwitchApiFactory;
import modules.SupportApiFactory;
import modules.SupportChatApiFactory;
import modules.SupportChatBubbleApiFactory;
import modules.UrlInterceptorFactory;

import app.orders.CanceledOrdersCache;
import orders.CanceledOrdersCacheFactory;
import app.orders.OrderManagementStore;
import orders.OrderManagementStoreFactory;
import app.orders.OrderNotifier;
import orders.OrderNotifierFactory;
import app.orders.OrderPrintController;
import orders.OrderPrintControllerFactory;
import app.orders.PartnerStateFilter;
import orders.PartnerStateFilterFactory;
import app.orders.SaturationCountdown;
import app.orders.StoreAlertManager;
import orders.StoreAlertManagerFactory;
import app.orders.StoreMenuCache;
import orders.StoreMenuCacheFactory;

import app.resources.ResourceProvider;

import supportchat.firebase.WidgetMessageMapper;
import supportchat.ChatMessageFormatterFactory;
import supportchat.firebase.ChatPartnerTextProvider;
import supportchat.ChatPartnerTextProviderFactory;
import supportchat.firebase.SupportChatRepository;
import supportchat.ChatPresenceTrackerFactory;
import supportchat.firebase.FirebaseChatRepository;
import supportchat.ChatRepositoryFactory;
import supportchat.firebase.SupportChatCountriesRepository;
import supportchat.ChatStatusReporterFactory;
import supportchat.firebase.RealtimeDataBaseRepository;
import supportchat.ChatSubscriptionManagerFactory;
import supportchat.firebase.RealtimeDataBasePreferenceStore;
import supportchat.ChatUserIdFactory;
import supportchat.DatabaseReferenceFactory;
import supportchat.firebase.DatabaseReferenceProvider;

import app.split.SplitController;

import app.splash.RelativeViewModel;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.SingleCheck;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

/**
 * Instances come only through Builder.build(), because the constructor is private; each instance
 * owns its own set of singletons.
 */
public final class AppComponentImpl implements AppComponent {
    /**
     * Each field holds a Provider rather than the object itself, so nothing below is built until
     * someone calls get() on it.
     */
    private Provider<Context> context;
    private Provider<PrefsManager> prefsManager;
    private Provider<RxBus> rxBus;
    private Provider<BluetoothController> bluetoothController;
    private Provider<BaseUrlProvider> baseUrlProvider;
    private Provider<Gson> gson;
    private Provider<UrlInterceptor> urlInterceptor;
    private Provider<DynamicHeaderInterceptor> dynamicHeaderInterceptor;
    /**
     * This provider is not wrapped in DoubleCheck, so each get() goes to the factory instead of
     * returning a stored instance.
     */
    private Provider<OkHttpClient.Builder> httpClientBuilder;
    /**
     * Both Retrofit fields have the same type and differ only in how they are built: authRetrofit
     * without the TokenAuthenticator, apiRetrofit with it.
     */
    private Provider<Retrofit> authRetrofit;
    private Provider<AuthApi> authApi;
    private Provider<TokenAuthenticator> tokenAuthenticator;
    private Provider<Retrofit> apiRetrofit;
    private Provider<PartnerGatewayApi> partnerGatewayApi;
    private Provider<AppDatabase> appDatabase;
    private Provider<OrdersDao> ordersDao;
    private Provider<OrderInfoDao> orderInfoDao;
    private Provider<OrderStatusDao> orderStatusDao;
    private Provider<OrderRepository> orderRepository;
    private Provider<NotificationApi> notificationApi;
    private Provider<StoreAlertManager> storeAlertManager;
    private Provider<NotificationsController> notificationsController;
    private Provider<CanceledOrdersCache> canceledOrdersCache;
    private Provider<SystemAlertsController> systemAlertsController;
    private Provider<ScheduleApi> scheduleApi;
    private Provider<StoreSchedulesController> storeSchedulesController;
    private Provider<SessionManager> sessionManager;
    private Provider<OrderPrintController> orderPrintController;
    private Provider<ResourceProvider> resourceProvider;
    private Provider<SupportApi> supportApi;
    private Provider<StoreMenuCache> storeMenuCache;
    private Provider<OrderNotifier> orderNotifier;
    private Provider<PartnerStateFilter> partnerStateFilter;
    private Provider<OrderLiveDataCache> orderLiveDataCache;
    private Provider<OrderManagementStore> orderManagementStore;
    private Provider<AppConfigApi> appConfigApi;
    private Provider<AppConfigController> appConfigController;
    private Provider<OrderApi> orderApi;
    private Provider<OrderManager> orderManager;
    private Provider<OrderDetailController> orderDetailController;
    private Provider<SupportChatApi> supportChatApi;
    private Provider<CartRepository> cartRepository;
    private Provider<StoreMenuApi> storeMenuApi;
    private Provider<StoreMenuController> storeMenuController;
    private Provider<OrderController> orderController;
    private Provider<ConnectivityApi> connectivityApi;
    private Provider<ConnectivityRepository> connectivityRepository;
    private Provider<OnboardingApi> onboardingApi;
    private Provider<OnBoardingController> searchController;
    private Provider<DatabaseReferenceProvider> databaseReferenceProvider;
    /**
     * Left unwrapped on purpose so that only the memoized wrapper fields further down hand out
     * shared instances.
     */
    private Provider<SupportChatDataSource<MessageResponse>> messageSource;
    /**
     * Several fields come in pairs: an unwrapped provider typed as the implementation, followed by
     * a memoized provider typed as the interface that wraps the same provider.
     */
    private Provider<ChatPartnerTextProvider> chatPartnerTextProvider;
    private Provider<ChatPartnerText> chatPartnerText;
    private Provider<FirebaseChatRepository> chatRepository;
    private Provider<FirebaseController> firebaseController;
    private Provider<RealtimeDataBasePreferenceStore> chatUserId;
    private Provider<RealtimeDataBasePreferenceController> chatUserIdSource;
    private Provider<RealtimeDatabasesApi> realtimeDatabasesApi;
    private Provider<RealtimeDataBaseRepository> chatSubscriptionManager;
    private Provider<RealtimeConfigurationController> realtimeConfigurationController;
    /**
     * Fully qualified because network.api.SupportChatApi is already imported under the same simple
     * name.
     */
    private Provider<app.support.chat2.SupportChatApi> supportChatBubbleApi;
    private Provider<SupportChatRepository> chatPresenceTracker;
    private Provider<ChatController> chatController;
    private Provider<WidgetMessageMapper> chatMessageFormatter;
    private Provider<WidgetsController> widgetsController;
    private Provider<SupportChatCountriesRepository> chatStatusReporter;
    private Provider<SupportChatBubbleController> supportChatBubbleController;
    private Provider<StoreSwitchApi> storeSwitchApi;
    private Provider<StoreManagementController> storeManagementController;
    private Provider<EmptyController> emptyController;
    private Provider<ArticleEventSender> storeStateController;
    private Provider<SaturationOptionsProvider> saturationOptionsProvider;
    private Provider<CargoOrderApi> cargoOrderApi;
    private Provider<CargoRepository> cargoRepository;
    private Provider<SplitController> splitController;

    /**
     * All wiring happens here, but the DoubleCheck and SingleCheck wrappers defer every build
     * until the first get().
     */
    private AppComponentImpl(AppModule appModule, NetworkModule networkModule) {
        this.initialize(appModule, networkModule);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Returns a new RelativeViewModel on each call, built from six shared singletons; the get()
     * calls create those singletons and their dependency chains if this is their first use.
     */
    private RelativeViewModel createFactory() {
        return new RelativeViewModel(this.appConfigController.get(), this.sessionManager.get(), this.orderRepository.get(), this.notificationsController.get(), this.storeMenuCache.get(), this.prefsManager.get());
    }

    /**
     * Suppressions are needed for the raw Provider casts that bind implementation providers to
     * interface-typed fields.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    private void initialize(AppModule appModule, NetworkModule networkModule) {
        // Context comes first because preferences, Bluetooth, the base URL provider, the database
        // and several controllers all take it.
        this.context = DoubleCheck.provider(ContextFactory.create(appModule));
        // Preferences are assigned next, since nearly every later provider takes them.
        this.prefsManager = DoubleCheck.provider(PrefsManagerFactory.create(appModule, this.context));
        // RxBus has no dependencies; one instance is shared by sessionManager, orderManager,
        // orderDetailController, storeStateController and each SaturationCountdown.
        this.rxBus = DoubleCheck.provider(RxBusFactory.create());
        this.bluetoothController = DoubleCheck.provider(BluetoothControllerFactory.create(this.context, this.prefsManager));
        this.baseUrlProvider = DoubleCheck.provider(BaseUrlProviderFactory.create(this.context, this.prefsManager));
        // Gson comes from the network module and goes to both Retrofits and to the chat message
        // formatter.
        this.gson = DoubleCheck.provider(GsonFactory.create(networkModule));
        // One UrlInterceptor instance is passed to both Retrofits and to appConfigController.
        this.urlInterceptor = DoubleCheck.provider(UrlInterceptorFactory.create(networkModule, this.prefsManager));
        this.dynamicHeaderInterceptor = DoubleCheck.provider(DynamicHeaderInterceptorFactory.create(this.prefsManager));
        // The header interceptor must be assigned before this line because the client builder
        // takes it; the builder is then shared by both Retrofits.
        this.httpClientBuilder = HttpClientBuilderFactory.create(networkModule, this.dynamicHeaderInterceptor);
        // This Retrofit omits the TokenAuthenticator because the authenticator needs AuthApi,
        // which is made from this Retrofit; requiring the authenticator here would make the chain
        // circular.
        this.authRetrofit = DoubleCheck.provider(RetrofitWithoutAuthFactory.create(networkModule, this.baseUrlProvider, this.gson, this.urlInterceptor, this.httpClientBuilder));
        this.authApi = DoubleCheck.provider(AuthenticatorApiFactory.create(networkModule, this.authRetrofit));
        // Must come after authApi and before apiRetrofit, which takes it.
        this.tokenAuthenticator = DoubleCheck.provider(TokenAuthenticatorFactory.create(this.context, this.prefsManager, this.authApi));
        // Every API created after this line is made from apiRetrofit; only authApi uses
        // authRetrofit.
        this.apiRetrofit = DoubleCheck.provider(RetrofitWithAuthFactory.create(networkModule, this.baseUrlProvider, this.gson, this.tokenAuthenticator, this.urlInterceptor, this.httpClientBuilder));
        this.partnerGatewayApi = DoubleCheck.provider(PartnerGatewayApiFactory.create(networkModule, this.apiRetrofit));
        // One database instance serves all three DAOs below, so they share its storage.
        this.appDatabase = DoubleCheck.provider(DatabaseFactory.create(appModule, this.context));
        this.ordersDao = DoubleCheck.provider(OrdersDaoFactory.create(appModule, this.appDatabase));
        this.orderInfoDao = DoubleCheck.provider(OrderInfoDaoFactory.create(appModule, this.appDatabase));
        this.orderStatusDao = DoubleCheck.provider(OrderStatusDaoFactory.create(appModule, this.appDatabase));
        // Combines the orders, order-info and order-status DAOs, so those three must be assigned
        // first.
        this.orderRepository = DoubleCheck.provider(OrderRepositoryFactory.create(this.ordersDao, this.orderInfoDao, this.orderStatusDao));
        this.notificationApi = DoubleCheck.provider(NotificationApiFactory.create(networkModule, this.apiRetrofit));
        // Assigned before notificationsController and sessionManager, which both take it.
        this.storeAlertManager = DoubleCheck.provider(StoreAlertManagerFactory.create(this.context, this.prefsManager));
        this.notificationsController = DoubleCheck.provider(NotificationsControllerFactory.create(this.notificationApi, this.storeAlertManager));
        // No dependencies; the same cache instance is handed to sessionManager and orderManager.
        this.canceledOrdersCache = DoubleCheck.provider(CanceledOrdersCacheFactory.create());
        this.systemAlertsController = DoubleCheck.provider(SystemAlertsControllerFactory.create(this.context));
        this.scheduleApi = DoubleCheck.provider(ScheduleApiFactory.create(networkModule, this.apiRetrofit));
        this.storeSchedulesController = DoubleCheck.provider(StoreSchedulesControllerFactory.create(this.scheduleApi));
        // SessionManager has the widest set of dependencies, ten providers. It must follow every
        // one of them, and it must precede orderPrintController,
        // orderManager, orderDetailController, connectivityRepository and chatPartnerTextProvider,
        // which all take it.
        this.sessionManager = DoubleCheck.provider(SessionManagerFactory.create(this.partnerGatewayApi, this.prefsManager, this.context, this.orderRepository, this.notificationsController, this.canceledOrdersCache, this.storeAlertManager, this.rxBus, this.systemAlertsController, this.storeSchedulesController));
        // Needs bluetoothController and sessionManager, so it sits after both and ahead of
        // orderManager, which takes it.
        this.orderPrintController = DoubleCheck.provider(OrderPrintControllerFactory.create(this.bluetoothController, this.sessionManager, this.prefsManager));
        // Resource access is assigned here, ahead of the order notifier, chat partner text, store
        // state controller and saturation options that use it.
        this.resourceProvider = DoubleCheck.provider(ResourceProviderFactory.create(appModule, this.context));
        this.supportApi = DoubleCheck.provider(SupportApiFactory.create(networkModule, this.apiRetrofit));
        this.storeMenuCache = DoubleCheck.provider(StoreMenuCacheFactory.create());
        this.orderNotifier = DoubleCheck.provider(OrderNotifierFactory.create(this.context, this.resourceProvider));
        this.partnerStateFilter = DoubleCheck.provider(PartnerStateFilterFactory.create());
        this.orderLiveDataCache = DoubleCheck.provider(OrderLiveDataCacheFactory.create());
        this.orderManagementStore = DoubleCheck.provider(OrderManagementStoreFactory.create());
        this.appConfigApi = DoubleCheck.provider(AppConfigApiFactory.create(networkModule, this.apiRetrofit));
        // Receives the same UrlInterceptor the Retrofits use, so any change it makes through that
        // interceptor is seen by both.
        this.appConfigController = DoubleCheck.provider(AppConfigControllerFactory.create(this.appConfigApi, this.prefsManager, this.urlInterceptor));
        this.orderApi = DoubleCheck.provider(OrderApiFactory.create(networkModule, this.apiRetrofit));
        // Has nine dependencies, among them orderPrintController, sessionManager, orderRepository,
        // canceledOrdersCache and orderNotifier, all of which are assigned above.
        this.orderManager = DoubleCheck.provider(OrderManagerFactory.create(this.context, this.orderApi, this.prefsManager, this.orderPrintController, this.sessionManager, this.orderRepository, this.canceledOrdersCache, this.orderNotifier, this.rxBus));
        // Shares orderManagementStore with getOrderManagementStore(), so both see the same store.
        this.orderDetailController = DoubleCheck.provider(OrderDetailControllerFactory.create(this.context, this.orderManagementStore, this.rxBus, this.orderApi, this.prefsManager, this.sessionManager));
        this.supportChatApi = DoubleCheck.provider(SupportChatApiFactory.create(networkModule, this.apiRetrofit));
        // Its only dependency is supportChatApi, so it must follow that line.
        this.cartRepository = DoubleCheck.provider(CartRepositoryFactory.create(this.supportChatApi));
        this.storeMenuApi = DoubleCheck.provider(StoreMenuApiFactory.create(networkModule, this.apiRetrofit));
        // Takes the shared storeMenuCache, the same instance that createFactory passes to
        // RelativeViewModel.
        this.storeMenuController = DoubleCheck.provider(StoreMenuControllerFactory.create(this.storeMenuApi, this.storeMenuCache));
        this.orderController = DoubleCheck.provider(OrderControllerFactory.create(this.orderApi));
        this.connectivityApi = DoubleCheck.provider(ConnectivityApiFactory.create(networkModule, this.apiRetrofit));
        // Placed after sessionManager because it takes it alongside connectivityApi.
        this.connectivityRepository = DoubleCheck.provider(ConnectivityRepositoryFactory.create(this.connectivityApi, this.sessionManager));
        this.onboardingApi = DoubleCheck.provider(OnboardingApiFactory.create(networkModule, this.apiRetrofit));
        this.searchController = DoubleCheck.provider(SearchControllerFactory.create(this.onboardingApi));
        // SingleCheck stores the first result without locking; concurrent first calls may each
        // build a reference, but once one is stored it is returned.
        this.databaseReferenceProvider = SingleCheck.provider(DatabaseReferenceFactory.create());
        // Stays unwrapped, so each get() goes back to the factory, while the database reference it
        // receives is the memoized one.
        this.messageSource = MessageFactory.create(this.databaseReferenceProvider, MessageResponseProvider.create(), MessageListProvider.create());
        // Needs sessionManager and resourceProvider, both assigned earlier.
        this.chatPartnerTextProvider = ChatPartnerTextProviderFactory.create(this.resourceProvider, this.sessionManager, this.prefsManager);
        // Implementations are bound to their interfaces through raw casts
        this.chatPartnerText = DoubleCheck.provider((Provider) this.chatPartnerTextProvider);
        // Receives the memoized chatPartnerText rather than the raw provider, so every repository
        // built here shares one ChatPartnerText.
        this.chatRepository = ChatRepositoryFactory.create(this.messageSource, this.chatPartnerText);
        // getFirebaseController reads this wrapper, so callers share one repository instance even
        // though chatRepository alone would build anew.
        this.firebaseController = DoubleCheck.provider((Provider) this.chatRepository);
        this.chatUserId = ChatUserIdFactory.create(this.prefsManager);
        // Memoized with SingleCheck, so the preference store is built at most once in the absence
        // of concurrent first calls.
        this.chatUserIdSource = SingleCheck.provider((Provider) this.chatUserId);
        this.realtimeDatabasesApi = DoubleCheck.provider(RealtimeDatabasesApiFactory.create(networkModule, this.apiRetrofit));
        // Takes chatUserIdSource, the memoized wrapper, so the subscription manager and other
        // users share one preference store.
        this.chatSubscriptionManager = ChatSubscriptionManagerFactory.create(this.chatUserIdSource, this.realtimeDatabasesApi);
        // getRealtimeConfigurationController reads this SingleCheck wrapper over
        // chatSubscriptionManager.
        this.realtimeConfigurationController = SingleCheck.provider((Provider) this.chatSubscriptionManager);
        this.supportChatBubbleApi = DoubleCheck.provider(SupportChatBubbleApiFactory.create(networkModule, this.apiRetrofit));
        // This and chatStatusReporter both take supportChatBubbleApi, so they share its one
        // instance.
        this.chatPresenceTracker = ChatPresenceTrackerFactory.create(this.supportChatBubbleApi);
        // getAnalytics returns the object held here.
        this.chatController = DoubleCheck.provider((Provider) this.chatPresenceTracker);
        this.chatMessageFormatter = ChatMessageFormatterFactory.create(this.gson);
        // The formatter takes the shared Gson, the same instance the Retrofits use.
        this.widgetsController = DoubleCheck.provider((Provider) this.chatMessageFormatter);
        this.chatStatusReporter = ChatStatusReporterFactory.create(this.supportChatBubbleApi);
        // SingleCheck rather than DoubleCheck, so concurrent first calls may each build a reporter
        // before one is kept.
        this.supportChatBubbleController = SingleCheck.provider((Provider) this.chatStatusReporter);
        this.storeSwitchApi = DoubleCheck.provider(StoreSwitchApiFactory.create(networkModule, this.apiRetrofit));
        this.storeManagementController = DoubleCheck.provider(StoreManagementControllerFactory.create(this.storeSwitchApi));
        this.emptyController = DoubleCheck.provider(EmptyControllerFactory.create());
        // Uses resourceProvider and rxBus; getArticleEventSender returns the instance held here.
        this.storeStateController = DoubleCheck.provider(StoreStateControllerFactory.create(this.resourceProvider, this.rxBus));
        this.saturationOptionsProvider = DoubleCheck.provider(SaturationOptionsProviderFactory.create(this.resourceProvider));
        this.cargoOrderApi = DoubleCheck.provider(CargoOrderApiFactory.create(networkModule, this.apiRetrofit));
        // Takes prefsManager as well as the cargo API.
        this.cargoRepository = DoubleCheck.provider(CargoRepositoryFactory.create(this.cargoOrderApi, this.prefsManager));
        // The constructor reference acts as the provider; DoubleCheck makes it build exactly one
        // SplitController.
        this.splitController = DoubleCheck.provider((Provider<SplitController>) SplitController::new);
    }

    /**
     * Supplies a fresh RelativeViewModel from createFactory and hands back the same activity it
     * received.
     */
    private SplashActivity injectSplashActivity(SplashActivity activity) {
        SplashActivityInjector.injectViewModel(activity, this.createFactory());
        return activity;
    }

    @Override
    public ArticleEventSender getArticleEventSender() {
        return this.storeStateController.get();
    }

    @Override
    public PrefsManager getPrefsManager() {
        return this.prefsManager.get();
    }

    @Override
    public RealtimeConfigurationController getRealtimeConfigurationController() {
        return this.realtimeConfigurationController.get();
    }

    @Override
    public CargoRepository getCargoRepository() {
        return this.cargoRepository.get();
    }

    @Override
    public OrderController getOrderController() {
        return this.orderController.get();
    }

    @Override
    public SaturationCountdown getSaturationCountdown() {
        return new SaturationCountdown(this.rxBus.get());
    }

    @Override
    public StoreAlertManager getStoreAlertManager() {
        return this.storeAlertManager.get();
    }

    @Override
    public OrderManagementStore getOrderManagementStore() {
        return this.orderManagementStore.get();
    }

    @Override
    public OrderLiveDataCache getOrderLiveDataCache() {
        return this.orderLiveDataCache.get();
    }

    @Override
    public CanceledOrdersCache getCanceledOrdersCache() {
        return this.canceledOrdersCache.get();
    }

    @Override
    public OnBoardingController getOnBoardingController() {
        return this.searchController.get();
    }

    @Override
    public ResourceProvider getResourceProvider() {
        return this.resourceProvider.get();
    }

    @Override
    public Context getContext() {
        return this.context.get();
    }

    @Override
    public StoreMenuCache getStoreMenuCache() {
        return this.storeMenuCache.get();
    }

    @Override
    public OrderRepository getOrderRepository() {
        return this.orderRepository.get();
    }

    @Override
    public OrderPrintController getNavigator() {
        return this.orderPrintController.get();
    }

    @Override
    public AppConfigController getAppConfigController() {
        return this.appConfigController.get();
    }

    @Override
    public CartRepository getCartRepository() {
        return this.cartRepository.get();
    }

    @Override
    public WidgetsController getWidgetsController() {
        return this.widgetsController.get();
    }

    @Override
    public ChatController getAnalytics() {
        return this.chatController.get();
    }

    @Override
    public StoreManagementController getStoreManagementController() {
        return this.storeManagementController.get();
    }

    @Override
    public SupportApi getSupportApi() {
        return this.supportApi.get();
    }

    @Override
    public RxBus getRxBus() {
        return this.rxBus.get();
    }

    @Override
    public SaturationOptionsProvider getSaturationOptionsProvider() {
        return this.saturationOptionsProvider.get();
    }

    @Override
    public NotificationsController getNotificationsController() {
        return this.notificationsController.get();
    }

    @Override
    public StoreSchedulesController getStoreSchedulesController() {
        return this.storeSchedulesController.get();
    }

    @Override
    public void inject(SplashActivity activity) {
        this.injectSplashActivity(activity);
    }

    @Override
    public void inject(LoginActivity activity) {
        LoginComponent.builder().module(this).build().inject(activity);
    }

    @Override
    public SplitController getSplitController() {
        return this.splitController.get();
    }

    @Override
    public ConnectivityRepository getConnectivityRepository() {
        return this.connectivityRepository.get();
    }

    @Override
    public SupportChatBubbleController getSupportChatBubbleController() {
        return this.supportChatBubbleController.get();
    }

    @Override
    public OrderNotifier getOrderNotifier() {
        return this.orderNotifier.get();
    }

    @Override
    public PartnerStateFilter getPartnerStateFilter() {
        return this.partnerStateFilter.get();
    }

    @Override
    public BluetoothController getBluetoothController() {
        return this.bluetoothController.get();
    }

    @Override
    public FirebaseController getFirebaseController() {
        return this.firebaseController.get();
    }

    @Override
    public SessionManager getSessionManager() {
        return this.sessionManager.get();
    }

    @Override
    public OrderDetailController getOrderDetailController() {
        return this.orderDetailController.get();
    }

    @Override
    public OrderManager getOrderManager() {
        return this.orderManager.get();
    }

    @Override
    public StoreMenuController getStoreMenuController() {
        return this.storeMenuController.get();
    }

    /**
     * Collects the modules before construction; appModule must be supplied, networkModule is
     * filled in by build when still null.
     */
    public static final class Builder {
        private AppModule appModule;
        private NetworkModule networkModule;

        private Builder() {
        }

        public Builder appModule(AppModule appModule) {
            // Dagger's checkNotNull throws NullPointerException on null, so a null module fails
            // here rather than later inside a factory.
            this.appModule = Preconditions.checkNotNull(appModule);
            return this;
        }

        /**
         * Each call creates a separate component, so calling it twice yields two graphs with
         * separate singletons.
         */
        public AppComponent build() {
            // Throws IllegalStateException if appModule was never set, before any wiring begins.
            Preconditions.checkBuilderRequirement(this.appModule, AppModule.class);
            // Falls back to a default NetworkModule when none has been set on this builder.
            if (this.networkModule == null) {
                this.networkModule = new NetworkModule();
            }

            return new AppComponentImpl(this.appModule, this.networkModule);
        }
    }
}
