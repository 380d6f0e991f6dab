/*
 * Binds an order detail screen to an OrderDetailViewModel4: a root view with a swipe-to-refresh
 * layout, a loading view, two RecyclerViews and twelve child bindings inflated from included
 * layouts. The view model's observable fields are registered through updateRegistration, and each
 * change reaches onFieldChange, which sets one bit in mDirtyFlags and lets a rebind be scheduled.
 * executeBindings then takes and clears those bits under the lock, reads only the fields whose
 * bits are set, combines them into visibilities, child view models and list streams, pushes those
 * into the views and finally runs each child's own bindings. Bit 27 marks a new view model and bit
 * 28 a full invalidation, and the masks that gate each direct field read include both, so either
 * one re-reads the state the screen needs. Pulling to refresh reaches the view model through
 * onRefresh.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.valvavan.restaurants.R;

import actions.ClickAction;
import app.data.model.AttachableViewModel;
import app.data.model.RecyclerViewBindings;
import app.data.model.ViewTypeProvider;
import app.options.OrderManagementViewModel;
import app.orders.detail.BagsAndDrinksViewModel;
import app.orders.detail.ImageTextViewModel;
import app.orders.detail.OrderDetailPresenter;
import app.orders.detail.OrderDetailViewModel2;
import app.orders.detail.OrderDetailViewModel3;
import app.orders.detail.OrderDetailViewModel4;
import app.orders.detail.OrderTotalsViewModel;
import app.orders.detail.OrderTrackingViewModel;
import callback.RefreshHandler;
import app.orders.SaturationCountdown;
import io.reactivex.Observable;
import app.ui.binding2.ItemLayoutMappers;
import app.ui.binding2.AdapterFactory;
import app.ui.bindings.VisibilityUtils;

import java.util.List;

/**
 * Extends MainScreenBinding2, whose inherited fields (headerView, tabView, itemsList,
 * categoriesList, viewModel and others) receive the views cast in the constructor. It implements
 * RefreshHandler.RefreshListener so the refresh handler built in the constructor can call
 * onRefresh on this binding.
 */
public class OrderDetailBinding10 extends MainScreenBinding2 implements RefreshHandler.RefreshListener {
    /**
     * Holds the include layout for the 22 view slots that mapBindings fills; the largest slot used
     * below is 21, so the count must stay one above the highest index.
     */
    private static final ViewDataBinding.IncludedLayouts INCLUDES = new ViewDataBinding.IncludedLayouts(
            22);

    /**
     * Maps view ids that need a field but carry no binding expression to their slot, so
     * mapBindings stores them at slots 18 to 21.
     */
    private static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();

    static {
        // item_order_price is included directly under the root view (slot 0), and its binding is
        // stored in slot 17.
        INCLUDES.setIncludes(0, new String[] {"item_order_price"},
                new int[] {17}, new int[] {R.layout.item_order_price});
        // The eleven layouts included under the container in slot 2 take slots 6 to 16 in the same
        // order as the names, so the name, slot and layout arrays must stay equal in length and
        // aligned position by position.
        INCLUDES.setIncludes(2, new String[] {"item_product_state", "layout_editing_order", "order_detail_portrait_bar", "layout_user_info", "layout_delivery_detail", "item_state_order", "layout_delivery_boy_info", "item_order_canceled", "layout_pickup_info", "layout_marketplace_info", "item_order_bottom_cta"},
                new int[] {6, 7, 8, 9, 10, 11, 12, 13, 14, 15, 16},
                new int[] {R.layout.item_product_state, R.layout.layout_editing_order, R.layout.order_detail_portrait_bar, R.layout.layout_user_info, R.layout.layout_delivery_detail, R.layout.item_state_order, R.layout.layout_delivery_boy_info, R.layout.item_order_canceled, R.layout.layout_pickup_info, R.layout.layout_marketplace_info, R.layout.item_order_bottom_cta});
        // These four ids take slots 18 to 21, which the constructor casts to AppBarLayout,
        // Toolbar, LinearLayout and FrameLayout; moving an id to another slot means changing the
        // cast there too.
        VIEWS_WITH_IDS.put(R.id.app_bar, 18);
        VIEWS_WITH_IDS.put(R.id.toolbar, 19);
        VIEWS_WITH_IDS.put(R.id.items_container, 20);
        VIEWS_WITH_IDS.put(R.id.layout_order_management_container, 21);
    }
    // views
    @NonNull
    private final RelativeLayout rootLayout;
    @NonNull
    private final View loadingView;
    @NonNull
    private final ConstraintLayout containerLayout;
    /**
     * Its refresh listener is attached only on a full invalidation, and its spinner state is
     * driven by the loading flag on every bind where that flag is dirty.
     */
    private final SwipeRefreshLayout swipeRefresh;
    /**
     * Binding for order_detail_portrait_bar (slot 8); it is held here rather than in the
     * superclass, takes the whole view model and joins every child call in this class.
     */
    private final OrderDetailBarBindingImpl orderPortraitBar;

    /**
     * Built once in the constructor from this binding and the number 1, then set on swipeRefresh
     * in the one-time setup that runs only when bit 28 is set.
     */
    private final SwipeRefreshLayout.OnRefreshListener refreshListener;
    // state variables
 private long mDirtyFlags = -1L;

    /**
     * mapBindings walks the view tree from root and fills a 22-element array following INCLUDES
     * and VIEWS_WITH_IDS; the private constructor below unpacks it.
     */
    public OrderDetailBinding10(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, INCLUDES, VIEWS_WITH_IDS));
    }

    private OrderDetailBinding10(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 27 is the number of local field ids, matching cases 0 to 26 in onFieldChange. Each array
        // slot is cast to the type the superclass expects, so a layout change that moves a view
        // must move the index here as well, or the cast fails at inflation.
        super(bindingComponent, root, 27, (AppBarLayout) bindings[18], (DetailBinding2) bindings[16],
                (ImageTextItemBinding) bindings[13], (BaseConstraintBinding) bindings[11], (LinearLayout) bindings[20],
                (DeliveryDetailBinding) bindings[10], (DeliveryBoyInfoBinding) bindings[12], (PromoCardBinding2) bindings[7],
                (ItemBinding3) bindings[15], (FrameLayout) bindings[21], (ProductBindingBase2) bindings[17],
                (BaseViewModelBinding) bindings[14], (PageContentBinding) bindings[9], (RecyclerView) bindings[4],
                (RecyclerView) bindings[5], (Toolbar) bindings[19], (NotificationsScreenBinding) bindings[6]);
        // Each child binding is attached to this one so a rebind it requests is routed through
        // this binding. The same twelve children recur in hasPendingBindings, invalidateAll,
        // setLifecycleOwner and at the end of executeBindings; a child added in one place has to
        // be added in all of them.
        setContainedBinding(headerView);
        setContainedBinding(tabView);
        setContainedBinding(searchView);
        setContainedBinding(bannerView);
        setContainedBinding(promoView);
        setContainedBinding(filterView);
        setContainedBinding(sortView);
        setContainedBinding(cartView);
        setContainedBinding(emptyView);
        setContainedBinding(progressView);
        rootLayout = (RelativeLayout) bindings[0];
        // mapBindings locates views by their binding tags; once a view is held in a field its tag
        // is cleared, and the same is done for the loading view and both lists.
        rootLayout.setTag(null);
        swipeRefresh = (SwipeRefreshLayout) bindings[1];
        swipeRefresh.setTag(null);
        containerLayout = (ConstraintLayout) bindings[2];
        containerLayout.setTag(null);
        orderPortraitBar = (OrderDetailBarBindingImpl) bindings[8];
        setContainedBinding(orderPortraitBar);
        loadingView = (View) bindings[3];
        loadingView.setTag(null);
        itemsList.setTag(null);
        categoriesList.setTag(null);
        setContainedBinding(footerView);
        // Tags the root with this binding so it can be looked up from the view later.
        setRootTag(root);
        refreshListener = new RefreshHandler(this, 1);
        // Sets the full-invalidation bit and requests the first bind, so the one-time setup block
        // runs even before any view model is set.
        invalidateAll();
    }

    /**
     * Reports pending work if this binding has any dirty bit or any child binding has pending
     * work.
     */
    @Override
    public boolean hasPendingBindings() {
        // Only the own flags are read under the lock that the setters and handlers also use;
        // children are asked outside it, and the first child with work ends the check.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (footerView.hasPendingBindings()) {
            return true;
        }
        if (filterView.hasPendingBindings()) {
            return true;
        }
        if (orderPortraitBar.hasPendingBindings()) {
            return true;
        }
        if (progressView.hasPendingBindings()) {
            return true;
        }
        if (bannerView.hasPendingBindings()) {
            return true;
        }
        if (searchView.hasPendingBindings()) {
            return true;
        }
        if (promoView.hasPendingBindings()) {
            return true;
        }
        if (tabView.hasPendingBindings()) {
            return true;
        }
        if (emptyView.hasPendingBindings()) {
            return true;
        }
        if (sortView.hasPendingBindings()) {
            return true;
        }
        if (headerView.hasPendingBindings()) {
            return true;
        }
        if (cartView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Stores the model, sets bit 27 so the view-model masks in executeBindings fire, then notifies
     * observers of variable id 22 and schedules a rebind. Null is accepted: every field read then
     * yields null or false, and each visibility is computed from those defaults.
     */
    public void setViewModel(@Nullable OrderDetailViewModel4 View) {
        this.viewModel = View;
        synchronized (this) {
			// 134217728 is 1 << 27, the view-model bit present in every mask of the form
			// 0x18xxxxxx.
			mDirtyFlags |= 134217728L;
        }
		// 22 is the same variable id that setVariable accepts.
		notifyPropertyChanged(22);
        super.requestRebind();
    }

    /**
     * Assigns the flags rather than ORing them: bit 28 (268435456, 1 << 28) alone is enough
     * because each field mask contains it, and it is also the only bit that triggers the one-time
     * setup block. Children are invalidated before the rebind request.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 268435456L;
        }
        footerView.invalidateAll();
        filterView.invalidateAll();
        orderPortraitBar.invalidateAll();
        progressView.invalidateAll();
        bannerView.invalidateAll();
        searchView.invalidateAll();
        promoView.invalidateAll();
        tabView.invalidateAll();
        emptyView.invalidateAll();
        sortView.invalidateAll();
        headerView.invalidateAll();
        cartView.invalidateAll();
        requestRebind();
    }

    /**
     * Routes a change notification to the handler for the local field id under which its source
     * was registered; that id is the first argument given to updateRegistration in
     * executeBindings, for example 0 for the header flag and 23 for the order state text. Ids
     * outside 0 to 26 return false, so no rebind follows. A true result tells the base class to
     * request a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch(localFieldId) {
            case 0 :
                return onChangeHeaderVisible((ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeOrderPriceList((ObservableField<OrderTrackingViewModel>) object, fieldId);
            case 2 :
                return onChangeProductState((NotificationsScreenBinding) object, fieldId);
            case 3 :
                return onChangeItemOrderPrice((ProductBindingBase2) object, fieldId);
            case 4 :
                return onChangeRefreshFlag((ObservableBoolean) object, fieldId);
            case 5 :
                return onChangeOrderStateList((ObservableField<ImageTextViewModel>) object, fieldId);
            case 6 :
                return onChangeLayoutUserInfo((PageContentBinding) object, fieldId);
            case 7 :
                return onChangeLayoutPickupInfo((BaseViewModelBinding) object, fieldId);
            case 8 :
                return onChangeLoadingFlag((ObservableBoolean) object, fieldId);
            case 9 :
                return onChangeDeliveryBoyList((ObservableField<BagsAndDrinksViewModel>) object, fieldId);
            case 10 :
                return onChangeDetailVisible((ObservableBoolean) object, fieldId);
            case 11 :
                return onChangeLayoutDeliveryBoyInfo((RestaurantHeaderBinding3) object, fieldId);
            case 12 :
                return onChangeProductList((ObservableField<OrderDetailPresenter>) object, fieldId);
            case 13 :
                return onChangeLayoutMarketplaceInfo((ItemBinding3) object, fieldId);
            case 14 :
                return onChangeBannerVisible((ObservableBoolean) object, fieldId);
            case 15 :
                return onChangeTitleText((ObservableField<String>) object, fieldId);
            case 16 :
                return onChangeCtaList((ObservableField<OrderDetailViewModel3>) object, fieldId);
            case 17 :
                return onChangeItemOrderBottomCta((DetailBinding2) object, fieldId);
            case 18 :
                return onChangeActionList((ObservableField<OrderTotalsViewModel>) object, fieldId);
            case 19 :
                return onChangeLayoutDeliveryDetail((StoreDetailBinding) object, fieldId);
            case 20 :
                return onChangeFooterList((ObservableField<OrderDetailViewModel2>) object, fieldId);
            case 21 :
                return onChangeManagementState((ObservableField<OrderManagementViewModel>) object, fieldId);
            case 22 :
                return onChangeEditingFlag((ObservableBoolean) object, fieldId);
            case 23 :
                return onChangeSubtitleText((ObservableField<String>) object, fieldId);
            case 24 :
                return onChangeLayoutEditingOrder((PromoCardBinding2) object, fieldId);
            case 25 :
                return onChangeItemStateOrder((BaseConstraintBinding) object, fieldId);
            case 26 :
                return onChangeItemOrderCanceled((ImageTextItemBinding) object, fieldId);
        }
        return false;
    }

    /**
     * Hands the owner to every child as well, so the included layouts observe under the same
     * lifecycle as this binding.
     */
    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        footerView.setLifecycleOwner(lifecycleOwner);
        filterView.setLifecycleOwner(lifecycleOwner);
        orderPortraitBar.setLifecycleOwner(lifecycleOwner);
        progressView.setLifecycleOwner(lifecycleOwner);
        bannerView.setLifecycleOwner(lifecycleOwner);
        searchView.setLifecycleOwner(lifecycleOwner);
        promoView.setLifecycleOwner(lifecycleOwner);
        tabView.setLifecycleOwner(lifecycleOwner);
        emptyView.setLifecycleOwner(lifecycleOwner);
        sortView.setLifecycleOwner(lifecycleOwner);
        headerView.setLifecycleOwner(lifecycleOwner);
        cartView.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Only variable id 22, the view model, is accepted; any other id returns false so the caller
     * knows the variable was not consumed. An object of another type for id 22 fails at the cast
     * with ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        switch (variableId) {
            case 22 :
                setViewModel((OrderDetailViewModel4) variable);
                break;
            default :
                variableSet = false;
        }
        return variableSet;
    }

/**
 * Each handler reacts only to fieldId 0, the id sent when a whole observable changes, by ORing bit
 * 1 << localFieldId into mDirtyFlags under the lock; here id 0 sets bit 1. Any other fieldId
 * returns false and causes no rebind.
 */
private boolean onChangeHeaderVisible(ObservableBoolean ObservableBooleanObj, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized(this) {
				    mDirtyFlags |= 1L;
                }
                return true;
        }
        return false;
    }private boolean onChangeOrderPriceList(ObservableField<OrderTrackingViewModel> ObservableFieldObj, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized(this) {
				    // Bit 2 (1 << 1) is the order tracking field, read under mask 0x18000002 and
				    // handed to promoView.
				    mDirtyFlags |= 2L;
                }
                return true;
        }
        return false;
    }private boolean onChangeProductState(NotificationsScreenBinding ViewDataBindingObj, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized(this) {
				    mDirtyFlags |= 4L;
                }
                return true;
        }
        return false;
    }private boolean onChangeItemOrderPrice(ProductBindingBase2 ViewDataBindingObj, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized(this) {
				    mDirtyFlags |= 8L;
                }
                return true;
        }
        return false;
    }private boolean onChangeRefreshFlag(ObservableBoolean ObservableBooleanObj, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized(this) {
				    // Bit 16 (1 << 4) is the enabled flag registered under id 4; it belongs to
				    // masks 0x18c08010, 0x18c00010, 0x18808010 and 0x18008010, so one change can
				    // update the state, delivery-info and marketplace views.
				    mDirtyFlags |= 16L;
                }
                return true;
        }
        return false;
    }private boolean onChangeOrderStateList(ObservableField<ImageTextViewModel> ObservableFieldObj, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized(this) {
				    mDirtyFlags |= 32L;
                }
                return true;
        }
        return false;
    }private boolean onChangeLayoutUserInfo(PageContentBinding ViewDataBindingObj, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized(this) {
				    mDirtyFlags |= 64L;
                }
                return true;
        }
        return false;
    }private boolean onChangeLayoutPickupInfo(BaseViewModelBinding ViewDataBindingObj, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized(this) {
				    mDirtyFlags |= 128L;
                }
                return true;
        }
        return false;
    }private boolean onChangeLoadingFlag(ObservableBoolean ObservableBooleanObj, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized(this) {
				    // Bit 256 (1 << 8) is the loading flag, read under mask 0x18000100 and passed
				    // to swipeRefresh.setRefreshing.
				    mDirtyFlags |= 256L;
                }
                return true;
        }
        return false;
    }private boolean onChangeDeliveryBoyList(ObservableField<BagsAndDrinksViewModel> ObservableFieldObj, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized(this) {
				    mDirtyFlags |= 512L;
                }
                return true;
        }
        return false;
    }private boolean onChangeDetailVisible(ObservableBoolean ObservableBooleanObj, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized(this) {
				    // Bit 1024 (1 << 10) is the detail flag; it is part of the tab view mask
				    // 0x18800400, though the flag itself is read only for an order that is not
				    // canceled.
				    mDirtyFlags |= 1024L;
                }
                return true;
        }
        return false;
    }private boolean onChangeLayoutDeliveryBoyInfo(RestaurantHeaderBinding3 ViewDataBindingObj, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized(this) {
				    mDirtyFlags |= 2048L;
                }
                return true;
        }
        return false;
    }private boolean onChangeProductList(ObservableField<OrderDetailPresenter> ObservableFieldObj, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized(this) {
				    mDirtyFlags |= 4096L;
                }
                return true;
        }
        return false;
    }private boolean onChangeLayoutMarketplaceInfo(ItemBinding3 ViewDataBindingObj, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized(this) {
				    mDirtyFlags |= 8192L;
                }
                return true;
        }
        return false;
    }private boolean onChangeBannerVisible(ObservableBoolean ObservableBooleanObj, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized(this) {
				    mDirtyFlags |= 16384L;
                }
                return true;
        }
        return false;
    }private boolean onChangeTitleText(ObservableField<String> ObservableFieldObj, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized(this) {
				    // Bit 32768 (1 << 15) is the delivery method text; it sits in the pickup,
				    // marketplace and delivery-info masks (0x18008000, 0x18008010 and 0x18808010).
				    mDirtyFlags |= 32768L;
                }
                return true;
        }
        return false;
    }private boolean onChangeCtaList(ObservableField<OrderDetailViewModel3> ObservableFieldObj, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized(this) {
				    mDirtyFlags |= 65536L;
                }
                return true;
        }
        return false;
    }private boolean onChangeItemOrderBottomCta(DetailBinding2 ViewDataBindingObj, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized(this) {
				    mDirtyFlags |= 131072L;
                }
                return true;
        }
        return false;
    }private boolean onChangeActionList(ObservableField<OrderTotalsViewModel> ObservableFieldObj, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized(this) {
				    mDirtyFlags |= 262144L;
                }
                return true;
        }
        return false;
    }private boolean onChangeLayoutDeliveryDetail(StoreDetailBinding ViewDataBindingObj, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized(this) {
				    mDirtyFlags |= 524288L;
                }
                return true;
        }
        return false;
    }private boolean onChangeFooterList(ObservableField<OrderDetailViewModel2> ObservableFieldObj, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized(this) {
				    mDirtyFlags |= 1048576L;
                }
                return true;
        }
        return false;
    }private boolean onChangeManagementState(ObservableField<OrderManagementViewModel> ObservableFieldObj, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized(this) {
				    mDirtyFlags |= 2097152L;
                }
                return true;
        }
        return false;
    }private boolean onChangeEditingFlag(ObservableBoolean ObservableBooleanObj, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized(this) {
				    // Bit 4194304 (1 << 22) is the flag from getPrintedFlagField, which drives
				    // both list visibilities, filterView and the state view.
				    mDirtyFlags |= 4194304L;
                }
                return true;
        }
        return false;
    }private boolean onChangeSubtitleText(ObservableField<String> ObservableFieldObj, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized(this) {
				    // Bit 8388608 (1 << 23) is the order state text; it enters the masks for
				    // headerView, tabView, searchView and promoView.
				    mDirtyFlags |= 8388608L;
                }
                return true;
        }
        return false;
    }private boolean onChangeLayoutEditingOrder(PromoCardBinding2 ViewDataBindingObj, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized(this) {
				    mDirtyFlags |= 16777216L;
                }
                return true;
        }
        return false;
    }private boolean onChangeItemStateOrder(BaseConstraintBinding ViewDataBindingObj, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized(this) {
				    mDirtyFlags |= 33554432L;
                }
                return true;
        }
        return false;
    }private boolean onChangeItemOrderCanceled(ImageTextItemBinding ViewDataBindingObj, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized(this) {
				    mDirtyFlags |= 67108864L;
                }
                return true;
        }
        return false;
    }

    /**
     * The position argument is ignored; the order is refreshed through the current view model, and
     * nothing happens while no view model is set.
     */
    @Override
    public final void onRefresh(int position) {
        // The field is copied into a local once, so the null check and the call act on the same
        // object even if setViewModel runs in between.
        final OrderDetailViewModel4 viewModel1 = viewModel;
        final boolean viewModelJavaLangObjectNull = viewModel1 != null;
        if (viewModelJavaLangObjectNull) {
		    viewModel1.refreshOrder();
		}
    }
    /**
     * Computes every value first, then applies the setters whose masks are dirty, then runs the
     * children. Bits above 28 are never set from outside: they are added to the local dirtyFlags
     * during this pass to record which way a condition went, and some of them decide whether a
     * dependent field is read later in the same pass.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Taking and clearing the flags in one locked step means a change arriving during the bind
        // sets fresh bits and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        final OrderDetailViewModel4 viewModel1 = this.viewModel;
        ViewTypeProvider orderItemsProvider;
        // The item layout mapper is created only under the same 0x18000000 mask as the block that
        // binds itemsList; otherwise it stays null and is not used.
        if ((dirtyFlags & 0x18000000L) != 0L) {
            orderItemsProvider = ItemLayoutMappers.itemLayoutMapper();
        } else {
            orderItemsProvider = null;
        }
        ViewTypeProvider managementProvider;
        // 0x18200000 adds bit 21, the order management field, so a new management model also gets
        // a new provider for categoriesList.
        if ((dirtyFlags & 0x18200000L) != 0L) {
            managementProvider = AdapterFactory.create();
        } else {
            managementProvider = null;
        }
        boolean noteSetFlag;
        boolean enabled;
        boolean editing;
        ObservableBoolean editingFlagField;
        ObservableField<String> orderStateField;
        boolean notCanceled;
        boolean loading;
        OrderTrackingViewModel orderTracking;
        Observable<List<AttachableViewModel>> orderStream;
        OrderDetailViewModel3 cta;
        int pickupVisibility;
        OrderDetailViewModel2 footer;
        boolean notEnabled;
        OrderDetailPresenter productDetail;
        int editingVisibility;
        int notCanceledVisibility;
        boolean canceled;
        int headerVisibility;
        OrderTotalsViewModel totals;
        int notEditingVisibility;
        ClickAction clickAction;
        ImageTextViewModel orderStateItem;
        BagsAndDrinksViewModel bagsAndDrinks;
        OrderManagementViewModel management;
        Observable<List<AttachableViewModel>> managementStream;
        ObservableField<String> deliveryMethodField;
        String orderState;
        SaturationCountdown editingData;
        String deliveryMethod;
        // 0x18f5d733 is the union of the masks tested in this block (bits 0, 1, 4, 5, 8 to 10, 12,
        // 14 to 16, 18, 20 to 23, 27 and 28); if none is set, every value keeps the defaults of
        // the else branch.
        if ((0x18f5d733L & dirtyFlags) != 0L) {
            long headerDirty = dirtyFlags & 0x18000001L;
            if (headerDirty != 0L) {
                ObservableBoolean headerVisibleField;
                if (viewModel1 != null) {
                    headerVisibleField = viewModel1.getHeaderVisibleField();
                } else {
                    headerVisibleField = null;
                }
                // updateRegistration moves the listener for id 0 to the current field, or drops it
                // when the field is null, so a field from a replaced view model no longer marks
                // this binding dirty.
                updateRegistration(0, headerVisibleField);
                boolean headerVisible;
                if (headerVisibleField != null) {
                    headerVisible = headerVisibleField.get();
                } else {
                    headerVisible = false;
                }
                if (headerDirty != 0L) {
                    // Bit 42 or 41 records which way the header flag went; the same pattern of
                    // paired bits follows each derived condition below.
                    dirtyFlags |= headerVisible ? 4398046511104L : 2199023255552L;
                }
                // A false flag or a missing field gives GONE; the result goes to bannerView's
                // root.
                if (!headerVisible) {
                    headerVisibility = View.GONE;
                } else {
                    headerVisibility = View.VISIBLE;
                }
            } else {
                headerVisibility = 0;
            }
            if ((dirtyFlags & 0x18000002L) != 0L) {
                ObservableField<OrderTrackingViewModel> orderTrackingField;
                if (viewModel1 != null) {
                    orderTrackingField = viewModel1.getOrderTrackingField();
                } else {
                    orderTrackingField = null;
                }
                updateRegistration(1, orderTrackingField);
                if (orderTrackingField != null) {
                    orderTracking = orderTrackingField.get();
                } else {
                    orderTracking = null;
                }
            } else {
                orderTracking = null;
            }
            // This mask covers every view that depends on the enabled flag: the state view (with
            // order state and printed flag), the delivery-info view (with order state and delivery
            // method) and the marketplace view (with delivery method).
            if ((dirtyFlags & 0x18c08010L) != 0L) {
                ObservableBoolean enabledField;
                if (viewModel1 != null) {
                    enabledField = viewModel1.getEnabledField();
                } else {
                    enabledField = null;
                }
                updateRegistration(4, enabledField);
                if (enabledField != null) {
                    enabled = enabledField.get();
                } else {
                    enabled = false;
                }
                // When enabled, bit 54 makes the order state be read further down, so notCanceled
                // is known even when only the enabled flag changed and the state block was
                // skipped.
                if ((dirtyFlags & 0x18c00010L) != 0L) {
                    if (enabled) {
                        dirtyFlags |= 0x40000000000000L;
                    } else {
                        dirtyFlags |= 0x20000000000000L;
                    }
                }
                long notEnabledDirty = dirtyFlags & 0x18808010L;
                if (notEnabledDirty != 0L) {
                    notEnabled = !enabled;
                    if (notEnabledDirty != 0L) {
                        // Bit 30 (1073741824) set for a disabled order makes the order state be
                        // compared with in_store further down.
                        dirtyFlags |= notEnabled ? 1073741824L : 536870912L;
                    }
                    // Bit 34 set for a disabled order makes the delivery method be compared with
                    // marketplace further down.
                    if ((dirtyFlags & 0x18008010L) != 0L) {
                        if (notEnabled) {
                            dirtyFlags |= 0x400000000L;
                        } else {
                            dirtyFlags |= 0x200000000L;
                        }
                    }
                } else {
                    notEnabled = false;
                }
            } else {
                enabled = false;
                notEnabled = false;
            }
            if ((dirtyFlags & 0x18000020L) != 0L) {
                ObservableField<ImageTextViewModel> orderStateListField;
                if (viewModel1 != null) {
                    orderStateListField = viewModel1.getOrderStateListField();
                } else {
                    orderStateListField = null;
                }
                updateRegistration(5, orderStateListField);
                if (orderStateListField != null) {
                    orderStateItem = orderStateListField.get();
                } else {
                    orderStateItem = null;
                }
            } else {
                orderStateItem = null;
            }
            if ((dirtyFlags & 0x18000100L) != 0L) {
                ObservableBoolean loadingField;
                if (viewModel1 != null) {
                    loadingField = viewModel1.getLoadingField();
                } else {
                    loadingField = null;
                }
                updateRegistration(8, loadingField);
                if (loadingField != null) {
                    loading = loadingField.get();
                } else {
                    loading = false;
                }
            } else {
                loading = false;
            }
            if ((dirtyFlags & 0x18000200L) != 0L) {
                ObservableField<BagsAndDrinksViewModel> inactivityModelsField;
                if (viewModel1 != null) {
                    inactivityModelsField = viewModel1.getInactivityModelsField();
                } else {
                    inactivityModelsField = null;
                }
                updateRegistration(9, inactivityModelsField);
                if (inactivityModelsField != null) {
                    bagsAndDrinks = inactivityModelsField.get();
                } else {
                    bagsAndDrinks = null;
                }
            } else {
                bagsAndDrinks = null;
            }
            if ((0x18001000L & dirtyFlags) != 0L) {
                ObservableField<OrderDetailPresenter> editionTypeField;
                if (viewModel1 != null) {
                    editionTypeField = viewModel1.getEditionTypeField();
                } else {
                    editionTypeField = null;
                }
                updateRegistration(12, editionTypeField);
                if (editionTypeField != null) {
                    productDetail = editionTypeField.get();
                } else {
                    productDetail = null;
                }
            } else {
                productDetail = null;
            }
            if ((dirtyFlags & 0x18004000L) != 0L) {
                ObservableBoolean noteSetFlagField;
                if (viewModel1 != null) {
                    noteSetFlagField = viewModel1.getNoteSetFlagField();
                } else {
                    noteSetFlagField = null;
                }
                updateRegistration(14, noteSetFlagField);
                if (noteSetFlagField != null) {
                    noteSetFlag = noteSetFlagField.get();
                } else {
                    noteSetFlag = false;
                }
            } else {
                noteSetFlag = false;
            }
            // The delivery method is registered under id 15. equals on the literal is exact and
            // case sensitive: "pickup" gives VISIBLE on emptyView's root, while null or "Pickup"
            // give GONE.
            long pickupDirty = dirtyFlags & 0x18008000L;
            if (pickupDirty != 0L) {
                if (viewModel1 != null) {
                    deliveryMethodField = viewModel1.getDeliveryMethodField();
                } else {
                    deliveryMethodField = null;
                }
                updateRegistration(15, deliveryMethodField);
                if (deliveryMethodField != null) {
                    deliveryMethod = deliveryMethodField.get();
                } else {
                    deliveryMethod = null;
                }
                boolean deliveryMethodEqualsPickup;
                if (deliveryMethod != null) {
                    deliveryMethodEqualsPickup = deliveryMethod.equals("pickup");
                } else {
                    deliveryMethodEqualsPickup = false;
                }
                if (pickupDirty != 0L) {
                    dirtyFlags |= deliveryMethodEqualsPickup ? 72057594037927936L : 36028797018963968L;
                }
                if (deliveryMethodEqualsPickup) {
                    pickupVisibility = View.VISIBLE;
                } else {
                    pickupVisibility = View.GONE;
                }
            } else {
                deliveryMethod = null;
                pickupVisibility = 0;
                deliveryMethodField = null;
            }
            // The order stream and click action are plain getters rather than observables, so they
            // are refreshed only when the view model is replaced or everything is invalidated.
            if ((dirtyFlags & 0x18000000L) != 0L && viewModel1 != null) {
                orderStream = viewModel1.getOrderViewModelsStream();
                clickAction = viewModel1.getClickAction();
            } else {
                orderStream = null;
                clickAction = null;
            }
            if ((dirtyFlags & 0x18010000L) != 0L) {
                ObservableField<OrderDetailViewModel3> orderEditionField;
                if (viewModel1 != null) {
                    orderEditionField = viewModel1.getOrderEditionField();
                } else {
                    orderEditionField = null;
                }
                updateRegistration(16, orderEditionField);
                if (orderEditionField != null) {
                    cta = orderEditionField.get();
                } else {
                    cta = null;
                }
            } else {
                cta = null;
            }
            if ((dirtyFlags & 0x18040000L) != 0L) {
                ObservableField<OrderTotalsViewModel> rtPrintField;
                if (viewModel1 != null) {
                    rtPrintField = viewModel1.getRtPrintField();
                } else {
                    rtPrintField = null;
                }
                updateRegistration(18, rtPrintField);
                if (rtPrintField != null) {
                    totals = rtPrintField.get();
                } else {
                    totals = null;
                }
            } else {
                totals = null;
            }
            if ((dirtyFlags & 0x18100000L) != 0L) {
                ObservableField<OrderDetailViewModel2> rtLabelField;
                if (viewModel1 != null) {
                    rtLabelField = viewModel1.getRtLabelField();
                } else {
                    rtLabelField = null;
                }
                updateRegistration(20, rtLabelField);
                if (rtLabelField != null) {
                    footer = rtLabelField.get();
                } else {
                    footer = null;
                }
            } else {
                footer = null;
            }
            if ((dirtyFlags & 0x18200000L) != 0L) {
                ObservableField<OrderManagementViewModel> orderManagementField;
                if (viewModel1 != null) {
                    orderManagementField = viewModel1.getOrderManagementField();
                } else {
                    orderManagementField = null;
                }
                updateRegistration(21, orderManagementField);
                if (orderManagementField != null) {
                    management = orderManagementField.get();
                } else {
                    management = null;
                }
                // The stream and editing data are taken from the management model at bind time;
                // this binding registers no listener on them, only on the field holding the model
                // (bit 21).
                if (management != null) {
                    managementStream = management.getViewModelsStream();
                    editingData = management.getEditingData();
                } else {
                    managementStream = null;
                    editingData = null;
                }
            } else {
                management = null;
                managementStream = null;
                editingData = null;
            }
            // The field comes from getPrintedFlagField and is registered under id 22. True gives
            // filterView and categoriesList VISIBLE and itemsList GONE; false swaps them, so
            // exactly one of the two lists shows.
            long editingDirty = dirtyFlags & 0x18400000L;
            if (editingDirty != 0L) {
                if (viewModel1 != null) {
                    editingFlagField = viewModel1.getPrintedFlagField();
                } else {
                    editingFlagField = null;
                }
                updateRegistration(22, editingFlagField);
                if (editingFlagField != null) {
                    editing = editingFlagField.get();
                } else {
                    editing = false;
                }
                if (editingDirty != 0L) {
                    if (editing) {
                        dirtyFlags |= 0x100000000L;
                        dirtyFlags |= 1125899906842624L;
                    } else {
                        dirtyFlags |= 0x80000000L;
                        dirtyFlags |= 562949953421312L;
                    }
                }
                if (editing) {
                    notEditingVisibility = View.GONE;
                } else {
                    notEditingVisibility = View.VISIBLE;
                }
                if (!editing) {
                    editingVisibility = View.GONE;
                } else {
                    editingVisibility = View.VISIBLE;
                }
            } else {
                editingFlagField = null;
                editing = false;
                notEditingVisibility = 0;
                editingVisibility = 0;
            }
            long canceledDirty = dirtyFlags & 0x18800400L;
            if (canceledDirty != 0L) {
                if (viewModel1 != null) {
                    orderStateField = viewModel1.getOrderStateField();
                } else {
                    orderStateField = null;
                }
                updateRegistration(23, orderStateField);
                if (orderStateField != null) {
                    orderState = orderStateField.get();
                } else {
                    orderState = null;
                }
                if (orderState != null) {
                    // Matching is by substring, so a state such as "order_canceled" counts as
                    // canceled, while "Canceled" with a capital does not.
                    canceled = orderState.contains("canceled");
                } else {
                    canceled = false;
                }
                if (canceledDirty != 0L) {
                    if (canceled) {
                        dirtyFlags |= 0x400000000000L;
                    } else {
                        dirtyFlags |= 0x200000000000L;
                    }
                }
                long notCanceledDirty = dirtyFlags & 0x18800000L;
                if (notCanceledDirty != 0L) {
                    notCanceled = !canceled;
                    if (notCanceledDirty != 0L) {
                        dirtyFlags |= notCanceled ? 68719476736L : 34359738368L;
                    }
                    // headerView's root shows only for a non-canceled order; a null state counts
                    // as not canceled, so the header shows before any state arrives.
                    notCanceledVisibility = notCanceled ? View.VISIBLE : View.GONE;
                } else {
                    notCanceled = false;
                    notCanceledVisibility = 0;
                }
            } else {
                orderStateField = null;
                notCanceled = false;
                notCanceledVisibility = 0;
                canceled = false;
                orderState = null;
            }
        } else {
            // No relevant bit is set, so every value falls back to null, false or 0; the setters
            // below that would use them are skipped by their own masks.
            headerVisibility = 0;
            productDetail = null;
            cta = null;
            management = null;
            editingData = null;
            notCanceledVisibility = 0;
            editingVisibility = 0;
            bagsAndDrinks = null;
            orderStateItem = null;
            managementStream = null;
            orderTracking = null;
            notEditingVisibility = 0;
            deliveryMethod = null;
            noteSetFlag = false;
            enabled = false;
            canceled = false;
            orderState = null;
            footer = null;
            pickupVisibility = 0;
            deliveryMethodField = null;
            notEnabled = false;
            totals = null;
            orderStream = null;
            clickAction = null;
            editingFlagField = null;
            editing = false;
            orderStateField = null;
            notCanceled = false;
            loading = false;
        }
        // values that depend on other conditions are only read when their flag bit was set above
        boolean isMarketplace;
        // Bit 34 is set only for a disabled order with an enabled or delivery-method change
        // pending. The field is read again and re-registered under id 15 because the pickup block
        // may not have run, for example when only the enabled flag changed.
        if ((dirtyFlags & 0x400000000L) != 0L) {
            if (viewModel1 != null) {
                deliveryMethodField = viewModel1.getDeliveryMethodField();
            }
            updateRegistration(15, deliveryMethodField);
            if (deliveryMethodField != null) {
                deliveryMethod = deliveryMethodField.get();
            }
            if (deliveryMethod != null) {
                isMarketplace = deliveryMethod.equals("marketplace");
            } else {
                isMarketplace = false;
            }
        } else {
            isMarketplace = false;
        }
        boolean isInStore;
        // Reached when bit 54 (enabled) or bit 30 (not enabled) was recorded, so the order state
        // is read in both cases: for notCanceled when enabled, for the in_store check when not.
        if ((dirtyFlags & 0x40000040000000L) != 0L) {
            ObservableField<String> stateField = viewModel1 != null ? viewModel1.getOrderStateField() : orderStateField;
            updateRegistration(23, stateField);
            if (stateField != null) {
                orderState = stateField.get();
            }
            // Recomputes canceled and notCanceled when the enabled flag changed but the state
            // block was skipped. Example: enabled goes from false to true while the state stays
            // "order_canceled"; canceled becomes true and notCanceled false, so the state view
            // stays GONE.
            if ((dirtyFlags & 0x40000000000000L) != 0L) {
                if (orderState != null) {
                    canceled = orderState.contains("canceled");
                }
                if ((dirtyFlags & 0x18800400L) != 0L) {
                    if (canceled) {
                        dirtyFlags |= 0x400000000000L;
                    } else {
                        dirtyFlags |= 0x200000000000L;
                    }
                }
                notCanceled = !canceled;
                if ((dirtyFlags & 0x18800000L) != 0L) {
                    dirtyFlags |= notCanceled ? 68719476736L : 34359738368L;
                }
            }
            // Only the exact text in_store counts, and only for a disabled order (bit 30).
            if ((dirtyFlags & 0x40000000L) != 0L && orderState != null) {
                isInStore = orderState.equals("in_store");
            } else {
                isInStore = false;
            }
        } else {
            isInStore = false;
        }
        // isInStore becomes notEnabled && state equals in_store; bit 58 (288230376151711744, 1 <<
        // 58) then makes the delivery method be read for the delivery check.
        long inStoreDirty = dirtyFlags & 0x18808010L;
        if (inStoreDirty != 0L) {
            if (!notEnabled) {
                isInStore = false;
            }
            if (inStoreDirty != 0L) {
                dirtyFlags |= isInStore ? 288230376151711744L : 144115188075855872L;
            }
        } else {
            isInStore = false;
        }
        // marketplaceVisibility is notEnabled && method equals marketplace, applied to sortView's
        // root. Example: enabled false with "marketplace" gives VISIBLE; enabled true gives GONE
        // whatever the method.
        long marketplaceDirty = dirtyFlags & 0x18008010L;
        int marketplaceVisibility;
        if (marketplaceDirty != 0L) {
            if (!notEnabled) {
                isMarketplace = false;
            }
            if (marketplaceDirty != 0L) {
                dirtyFlags |= isMarketplace ? 4503599627370496L : 2251799813685248L;
            }
            if (!isMarketplace) {
                marketplaceVisibility = View.GONE;
            } else {
                marketplaceVisibility = View.VISIBLE;
            }
        } else {
            marketplaceVisibility = 0;
        }
        // notCanceled narrows to enabled && !canceled; bit 38 (274877906944, 1 << 38) then makes
        // the printed flag be read below.
        long enabledNotCanceledDirty = dirtyFlags & 0x18c00010L;
        if (enabledNotCanceledDirty != 0L) {
            if (!enabled) {
                notCanceled = false;
            }
            if (enabledNotCanceledDirty != 0L) {
                dirtyFlags |= notCanceled ? 274877906944L : 137438953472L;
            }
        } else {
            notCanceled = false;
        }
        boolean detailVisible;
        // The detail flag is read only when the order is not canceled. Otherwise
        // canceledDetailVisibility is GONE without a read.
        if ((dirtyFlags & 0x200000000000L) != 0L) {
            ObservableBoolean detailVisibleField;
            if (viewModel1 != null) {
                detailVisibleField = viewModel1.getDetailVisibleField();
            } else {
                detailVisibleField = null;
            }
            updateRegistration(10, detailVisibleField);
            if (detailVisibleField != null) {
                detailVisible = detailVisibleField.get();
            } else {
                detailVisible = false;
            }
        } else {
            detailVisible = false;
        }
        boolean isDelivery;
        // Bit 58 is set only when the order is disabled and its state is in_store, so the delivery
        // method is compared with delivery only in that case.
        if ((dirtyFlags & 0x400000000000000L) != 0L) {
            ObservableField<String> methodField = viewModel1 != null ? viewModel1.getDeliveryMethodField() : deliveryMethodField;
            updateRegistration(15, methodField);
            if (methodField != null) {
                deliveryMethod = methodField.get();
            }
            if (deliveryMethod != null) {
                isDelivery = deliveryMethod.equals("delivery");
            } else {
                isDelivery = false;
            }
        } else {
            isDelivery = false;
        }
        boolean notEditing;
        // Read only for an enabled, non-canceled order; the flag is re-registered under id 22 so
        // the state view tracks it even when the editing block above did not run.
        if ((dirtyFlags & 0x4000000000L) != 0L) {
            ObservableBoolean printedFlagField = viewModel1 != null ? viewModel1.getPrintedFlagField() : editingFlagField;
            updateRegistration(22, printedFlagField);
            if (printedFlagField != null) {
                editing = printedFlagField.get();
            }
            if ((dirtyFlags & 0x18400000L) != 0L) {
                if (editing) {
                    dirtyFlags |= 0x100000000L;
                    dirtyFlags |= 1125899906842624L;
                } else {
                    dirtyFlags |= 0x80000000L;
                    dirtyFlags |= 562949953421312L;
                }
            }
            notEditing = !editing;
        } else {
            notEditing = false;
        }
        // stateVisibility is enabled && !canceled && !flag, applied to searchView's root. Example:
        // enabled true, state "delivered", flag false gives VISIBLE; enabled false, a state
        // containing canceled or the flag true gives GONE.
        long stateDirty = dirtyFlags & 0x18c00010L;
        int stateVisibility;
        if (stateDirty != 0L) {
            if (!notCanceled) {
                notEditing = false;
            }
            if (stateDirty != 0L) {
                dirtyFlags |= notEditing ? 1099511627776L : 549755813888L;
            }
            if (!notEditing) {
                stateVisibility = View.GONE;
            } else {
                stateVisibility = View.VISIBLE;
            }
        } else {
            stateVisibility = 0;
        }
        // Example: state "pending" with the detail flag true gives VISIBLE on tabView's root; the
        // same flag with state "order_canceled" gives GONE.
        long canceledDetailDirty = dirtyFlags & 0x18800400L;
        int canceledDetailVisibility;
        if (canceledDetailDirty != 0L) {
            // canceledDetailVisibility = !canceled && detailVisible.
            if (canceled) {
                detailVisible = false;
            }
            if (canceledDetailDirty != 0L) {
                dirtyFlags |= detailVisible ? 281474976710656L : 140737488355328L;
            }
            if (!detailVisible) {
                canceledDetailVisibility = View.GONE;
            } else {
                canceledDetailVisibility = View.VISIBLE;
            }
        } else {
            canceledDetailVisibility = 0;
        }
        // deliveryInfoVisibility is !enabled && state equals in_store && method equals delivery,
        // applied to promoView's root; all three must hold for VISIBLE.
        long deliveryInfoDirty = dirtyFlags & 0x18808010L;
        int deliveryInfoVisibility;
        if (deliveryInfoDirty != 0L) {
            if (!isInStore) {
                isDelivery = false;
            }
            if (deliveryInfoDirty != 0L) {
                dirtyFlags |= isDelivery ? 17592186044416L : 8796093022208L;
            }
            deliveryInfoVisibility = isDelivery ? View.VISIBLE : View.GONE;
        } else {
            deliveryInfoVisibility = 0;
        }
        // batch finished
        if ((dirtyFlags & 0x18800000L) != 0L) {
            // Each setter below runs only when a bit of the mask its value was computed under is
            // set, so views whose inputs did not change are left untouched.
            this.headerView.getRoot().setVisibility(notCanceledVisibility);
        }
        // headerView receives the value of getOrderEditionField, registered under id 16.
        if ((dirtyFlags & 0x18010000L) != 0L) {
            this.headerView.setViewModel(cta);
        }
        if ((dirtyFlags & 0x18800400L) != 0L) {
            this.tabView.getRoot().setVisibility(canceledDetailVisibility);
        }
        if ((dirtyFlags & 0x18000020L) != 0L) {
            // tabView receives the value of getOrderStateListField, registered under id 5.
            this.tabView.setViewModel(orderStateItem);
        }
        if ((dirtyFlags & 0x18c00010L) != 0L) {
            this.searchView.getRoot().setVisibility(stateVisibility);
        }
        if ((0x18001000L & dirtyFlags) != 0L) {
            // searchView receives the value of getEditionTypeField, registered under id 12.
            this.searchView.setViewModel(productDetail);
        }
        if ((0x18000200L & dirtyFlags) != 0L) {
            this.bannerView.setViewModel(bagsAndDrinks);
        }
        if ((dirtyFlags & 0x18000001L) != 0L) {
            this.bannerView.getRoot().setVisibility(headerVisibility);
        }
        if ((dirtyFlags & 0x18808010L) != 0L) {
            this.promoView.getRoot().setVisibility(deliveryInfoVisibility);
        }
        if ((dirtyFlags & 0x18000002L) != 0L) {
            this.promoView.setViewModel(orderTracking);
        }
        // filterView, itemsList and categoriesList share the editing mask, so the two lists always
        // switch together.
        if ((dirtyFlags & 0x18400000L) != 0L) {
            this.filterView.getRoot().setVisibility(editingVisibility);
            this.itemsList.setVisibility(notEditingVisibility);
            this.categoriesList.setVisibility(editingVisibility);
        }
        // categoriesList is rebound with the new stream; managementProvider is non-null here
        // because it was created under this same mask.
        if ((0x18200000L & dirtyFlags) != 0L) {
            this.filterView.setItemModel(editingData);
            this.progressView.setOrderManagementViewModel(management);
            RecyclerViewBindings.bindList(this.categoriesList, managementStream, managementProvider);
        }
        // Runs on the first bind and after each invalidateAll, but not after setViewModel alone.
        // Nested scrolling is turned off for both lists only when the build SDK is at least 21.
        if ((0x10000000L & dirtyFlags) != 0L) {
            this.filterView.setSelectedState(true);
            this.swipeRefresh.setOnRefreshListener(this.refreshListener);
            VisibilityUtils.setHasFixedSize(this.itemsList, true);
            VisibilityUtils.setHasFixedSize(this.categoriesList, true);
            if (ViewDataBinding.getBuildSdkInt() >= 21) {
                this.itemsList.setNestedScrollingEnabled(false);
                this.categoriesList.setNestedScrollingEnabled(false);
            }
        }
        if ((dirtyFlags & 0x18008010L) != 0L) {
            this.sortView.getRoot().setVisibility(marketplaceVisibility);
        }
        // Children that take the whole view model, the click action and the order items list are
        // rebound only when the view model is replaced or everything is invalidated;
        // orderItemsProvider is non-null here because it was created under this same mask.
        if ((0x18000000L & dirtyFlags) != 0L) {
            this.sortView.setItem(viewModel1);
            this.cartView.setAction(clickAction);
            this.emptyView.setViewModel(viewModel1);
            this.orderPortraitBar.setViewModel(viewModel1);
            RecyclerViewBindings.bindList(this.itemsList, orderStream, orderItemsProvider);
            this.footerView.setViewModel(viewModel1);
        }
        if ((0x18040000L & dirtyFlags) != 0L) {
            // cartView receives the value of getRtPrintField, registered under id 18.
            this.cartView.setProduct(totals);
        }
        if ((0x18008000L & dirtyFlags) != 0L) {
            // emptyView's root follows the pickup check: visible only for the exact method pickup.
            this.emptyView.getRoot().setVisibility(pickupVisibility);
        }
        if ((0x18100000L & dirtyFlags) != 0L) {
            // progressView receives the value of getRtLabelField (id 20), besides the management
            // model set above.
            this.progressView.setOrderDetailViewModel(footer);
        }
        if ((0x18000100L & dirtyFlags) != 0L) {
            // The spinner follows the loading flag (id 8); a null view model gives false and stops
            // it.
            this.swipeRefresh.setRefreshing(loading);
        }
        if ((dirtyFlags & 0x18004000L) != 0L) {
            // loadingView's visibility follows the flag from getNoteSetFlagField (id 14) through
            // VisibilityUtils.toVisibility.
            this.loadingView.setVisibility(VisibilityUtils.toVisibility(noteSetFlag));
        }
        // Children bind last, so they see the view models and visibilities set above within the
        // same pass.
        executeBindingsOn(footerView);
        executeBindingsOn(filterView);
        executeBindingsOn(orderPortraitBar);
        executeBindingsOn(progressView);
        executeBindingsOn(bannerView);
        executeBindingsOn(searchView);
        executeBindingsOn(promoView);
        executeBindingsOn(tabView);
        executeBindingsOn(emptyView);
        executeBindingsOn(sortView);
        executeBindingsOn(headerView);
        executeBindingsOn(cartView);
    }

}
