/*
 * Wires the largest dependency set here into a StoreOrdersViewModel: fifteen providers covering
 * the session, Bluetooth, two other view models, resources, preferences, the RxBus, support chat,
 * the store menu, Firebase, chat, realtime configuration, the order live-data cache, the Android
 * Context and the split controller. create() stores them without resolving anything; get()
 * resolves every one, left to right, and then runs the constructor, so all fifteen must be
 * satisfiable at that moment. The factory holds no other state.
 */
package home;

import android.content.Context;
import app.controllers.ChatController;
import app.controllers.FirebaseController;
import app.controllers.RealtimeConfigurationController;
import app.controllers.SessionManager;
import app.controllers.StoreMenuController;
import app.controllers.SupportChatBubbleController;
import app.home.HomeViewModel;
import app.home.StoreOrdersViewModel;
import app.resources.ResourceProvider;
import app.screen.events.RxBus;
import app.split.SplitController;
import app.storestatus.StoreSummaryViewModel;
import bluetooth.BluetoothController;
import com.valvavan.restaurants.preferences.PrefsManager;
import javax.inject.Provider;
import order_cache.OrderLiveDataCache;

/**
 * Builds a new StoreOrdersViewModel from its providers on every get(); the component decides
 * whether the result is shared.
 */
public final class StoreOrdersViewModelFactory implements Provider<StoreOrdersViewModel> {
    /**
     * profileController holds the SessionManager provider and is the first one resolved in get().
     */
    private final Provider<SessionManager> profileController;
    private final Provider<BluetoothController> bluetoothController;
    /**
     * The StoreSummaryViewModel and HomeViewModel arrive through providers like any other
     * dependency, so each get() receives whatever those providers return at that time, which may
     * be a newly built view model with its own dependency chain.
     */
    private final Provider<StoreSummaryViewModel> storeSummaryViewModel;
    private final Provider<HomeViewModel> homeViewModel;
    /**
     * androidProvider supplies the ResourceProvider, passed as the fifth argument.
     */
    private final Provider<ResourceProvider> androidProvider;
    private final Provider<PrefsManager> prefsManager;
    private final Provider<RxBus> rxBus;
    private final Provider<SupportChatBubbleController> supportChatBubbleController;
    private final Provider<StoreMenuController> storeMenuController;
    private final Provider<FirebaseController> firebaseController;
    private final Provider<ChatController> chatController;
    private final Provider<RealtimeConfigurationController> realtimeConfigurationController;
    private final Provider<OrderLiveDataCache> orderLiveDataCache;
    /**
     * Context sits near the end of the argument list, after the order live-data cache, matching
     * the constructor's parameter order.
     */
    private final Provider<Context> context;
    private final Provider<SplitController> splitController;

    private StoreOrdersViewModelFactory(Provider<SessionManager> profileController, Provider<BluetoothController> bluetoothController, Provider<StoreSummaryViewModel> storeSummaryViewModel, Provider<HomeViewModel> homeViewModel, Provider<ResourceProvider> androidProvider, Provider<PrefsManager> prefsManager, Provider<RxBus> rxBus, Provider<SupportChatBubbleController> supportChatBubbleController, Provider<StoreMenuController> storeMenuController, Provider<FirebaseController> firebaseController, Provider<ChatController> chatController, Provider<RealtimeConfigurationController> realtimeConfigurationController, Provider<OrderLiveDataCache> orderLiveDataCache, Provider<Context> context, Provider<SplitController> splitController) {
        this.profileController = profileController;
        this.bluetoothController = bluetoothController;
        this.storeSummaryViewModel = storeSummaryViewModel;
        this.homeViewModel = homeViewModel;
        this.androidProvider = androidProvider;
        this.prefsManager = prefsManager;
        this.rxBus = rxBus;
        this.supportChatBubbleController = supportChatBubbleController;
        this.storeMenuController = storeMenuController;
        this.firebaseController = firebaseController;
        this.chatController = chatController;
        this.realtimeConfigurationController = realtimeConfigurationController;
        this.orderLiveDataCache = orderLiveDataCache;
        this.context = context;
        this.splitController = splitController;
    }

    /**
     * create() and the private constructor take the same fifteen parameters in the same order, so
     * changing one means changing both, and get() as well.
     */
    public static StoreOrdersViewModelFactory create(Provider<SessionManager> profileController, Provider<BluetoothController> bluetoothController, Provider<StoreSummaryViewModel> storeSummaryViewModel, Provider<HomeViewModel> homeViewModel, Provider<ResourceProvider> androidProvider, Provider<PrefsManager> prefsManager, Provider<RxBus> rxBus, Provider<SupportChatBubbleController> supportChatBubbleController, Provider<StoreMenuController> storeMenuController, Provider<FirebaseController> firebaseController, Provider<ChatController> chatController, Provider<RealtimeConfigurationController> realtimeConfigurationController, Provider<OrderLiveDataCache> orderLiveDataCache, Provider<Context> context, Provider<SplitController> splitController) {
        return new StoreOrdersViewModelFactory(profileController, bluetoothController, storeSummaryViewModel, homeViewModel, androidProvider, prefsManager, rxBus, supportChatBubbleController, storeMenuController, firebaseController, chatController, realtimeConfigurationController, orderLiveDataCache, context, splitController);
    }

    @Override
    public StoreOrdersViewModel get() {
        // The argument order must follow the constructor's fifteen parameters exactly; all the
        // types are distinct, so the compiler catches a misplacement. Providers are called in this
        // order before construction, so the SessionManager is obtained first and the
        // SplitController last, and a failure anywhere leaves no StoreOrdersViewModel built.
        return new StoreOrdersViewModel(profileController.get(), bluetoothController.get(), storeSummaryViewModel.get(), homeViewModel.get(), androidProvider.get(), prefsManager.get(), rxBus.get(), supportChatBubbleController.get(), storeMenuController.get(), firebaseController.get(), chatController.get(), realtimeConfigurationController.get(), orderLiveDataCache.get(), context.get(), splitController.get());
    }
}
