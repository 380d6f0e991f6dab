/*
 * Binds an order-detail screen to an OrderDetailViewModel4. Each observable field of the model is
 * registered under a local id. A change to a field sets the bit 1<<id in dirtyFlags under the
 * object's lock and asks for a rebind. executeBindings takes a snapshot of those bits and rereads
 * only the fields that changed. From them it works out visibilities, a background colour and an
 * alpha, pushes them into the root views and twelve included child bindings, and then runs the
 * children's own bindings. Clicks and pull-to-refresh come back through numbered handlers that
 * forward to the same model.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.data.model.AttachableViewModel;
import app.data.model.RecyclerViewBindings;
import app.data.model.ViewTypeProvider;
import app.options.OrderManagementViewModel;
import app.options.PriceViewModel;
import app.orders.SaturationCountdown;
import app.orders.detail.BagsAndDrinksViewModel;
import app.orders.detail.ImageTextViewModel;
import app.orders.detail.OrderDetailPresenter;
import app.orders.detail.OrderDetailViewModel4;
import app.orders.detail.OrderDetailViewModel2;
import app.orders.detail.OrderDetailViewModel3;
import app.orders.detail.OrderTrackingViewModel;
import app.ui.bindings.VisibilityUtils;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import callback.ClickHandler;
import callback.RefreshHandler;
import com.valvavan.restaurants.R;
import com.valvavan.restaurants.presentation.screens.orders.detail.model.TimeOutState;
import app.ui.binding2.ItemLayoutMappers;
import app.ui.binding2.AdapterFactory;
import io.reactivex.Observable;
import java.util.List;

/**
 * Serves as its own click and refresh listener. The ClickHandler and RefreshHandler objects made
 * in the constructor each carry a numeric source id. They call back into onClick or onRefresh,
 * which switch on that id to choose the view-model action. The superclass holds the views it was
 * given in the constructor and the viewModel field that setViewModel assigns.
 */
public class OrderDetailBinding8 extends RefreshableListBinding implements ClickHandler.ClickListener, RefreshHandler.RefreshListener {

    /**
     * Tells mapBindings which slots of the binding array hold included layouts. Entries are keyed
     * by the slot of the parent view that contains them, so the child bindings are created
     * straight into their listed slots.
     */
    private static final IncludedLayouts INCLUDES;
    /**
     * Maps view ids to binding-array slots for views found by their id rather than through the
     * binding layout's tags.
     */
    private static final SparseIntArray VIEW_ID_MAP;

    static {
        // 31 is the length of the binding array. The same count goes to mapBindings, so 0–30 are
        // the only valid indexes in the constructor's casts.
        INCLUDES = new IncludedLayouts(31);
        // Arguments are the parent slot, the include layout names, the slots that receive the
        // child bindings, and their layout resources. Here the view in slot 1 contains
        // layout_multi_order, and its binding lands in slot 17.
        INCLUDES.setIncludes(1, new String[]{"layout_multi_order"}, new int[]{17}, new int[]{R.layout.layout_multi_order});
        INCLUDES.setIncludes(9, new String[]{"item_product_state", "layout_editing_order"}, new int[]{18, 19}, new int[]{R.layout.item_product_state, R.layout.layout_editing_order});
        INCLUDES.setIncludes(11, new String[]{"order_subtotal_price"}, new int[]{20}, new int[]{R.layout.order_subtotal_price});
        INCLUDES.setIncludes(15, new String[]{"item_order_bottom_cta"}, new int[]{28}, new int[]{R.layout.item_order_bottom_cta});
        // The container in slot 16 holds seven includes, given in order to slots 21 through 27.
        // The constructor reads them back with matching casts, so reordering either list here
        // needs the same change there.
        INCLUDES.setIncludes(16, new String[]{"layout_user_info", "layout_delivery_detail", "item_state_order", "layout_delivery_boy_info", "item_order_canceled", "layout_pickup_info", "layout_marketplace_info"}, new int[]{21, 22, 23, 24, 25, 26, 27}, new int[]{R.layout.layout_user_info, R.layout.layout_delivery_detail, R.layout.item_state_order, R.layout.layout_delivery_boy_info, R.layout.item_order_canceled, R.layout.layout_pickup_info, R.layout.layout_marketplace_info});
        // textView_edit and imageView_edit go to slots 29 and 30, the two highest slots. The
        // constructor hands both to the superclass.
        VIEW_ID_MAP = new SparseIntArray();
        VIEW_ID_MAP.put(R.id.textView_edit, 29);
        VIEW_ID_MAP.put(R.id.imageView_edit, 30);
    }

    /**
     * Created on first need in executeBindings and then reused. withViewModel points it at the
     * current model, so a rebind does not allocate a new listener.
     */
    private ViewModelClickListener viewModelClickListener;
    /**
     * Pending-change bits, read and written only inside synchronized(this). Bits 0x1 to 0x8000000
     * belong to the observable fields by local id. 0x10000000 marks a new view model and
     * 0x20000000 a full invalidation. Higher bits are set only inside executeBindings, on its
     * local copy, as markers of which branch a condition took. The starting value -1 never
     * survives, because the constructor's invalidateAll overwrites it.
     */
    private long dirtyFlags = -1;
    /**
     * A second set of marker bits under the same lock. invalidateAll clears it to 0.
     * executeBindings records branch results in it, such as 8 or 4 for loading on or off, 0x20 for
     * a canceled status and 2 for a not-canceled visible state; later steps test these to decide
     * whether a further field is worth reading.
     */
    private long extraDirtyFlags = -1L;

    /**
     * Slot 0, the root of the layout.
     */
    private final ConstraintLayout rootLayout;

    /**
     * Its background colour switches with the waiting flag.
     */
    private final LinearLayout backgroundLayout;

    /**
     * Visible only while the model reports waiting.
     */
    private final View divider;

    /**
     * Shows the detail item list and is visible only when not editing. The inherited recyclerList
     * shows the edit items and follows the opposite rule.
     */
    private final RecyclerView recyclerView;

    /**
     * Slot 15, the parent of the included bottom CTA layout.
     */
    private final LinearLayout subtotalLayout;

    /**
     * Slot 16, the parent of the seven info includes held in slots 21 to 27.
     */
    private final LinearLayout footerLayout;

    /**
     * Receives two separately tracked inputs: the order-management model and the user-info model.
     */
    private final PageContentBinding userInfoBinding;

    private final DeliveryDetailBinding deliveryDetailBinding;

    /**
     * Order-state section. Its model comes from the orderState field, but its root visibility is
     * the longest derived chain in executeBindings.
     */
    private final OrderDetailBinding4 stateBinding;

    /**
     * Shown only for a status exactly equal to "in_store" with the delivery type "delivery", while
     * the state section is hidden.
     */
    private final DeliveryBoyInfoBinding deliveryBoyBinding;

    /**
     * Shown only when status contains "canceled" and showCanceledInfo is true.
     */
    private final OrderAlertBindingImpl canceledBinding;

    /**
     * Receives the whole view model and is visible only when the delivery type equals "pickup".
     */
    private final PickupChargeBinding pickupBinding;

    /**
     * Receives the whole view model and is visible only for the "marketplace" type while the state
     * section is hidden.
     */
    private final SingleTextBinding4 marketplaceBinding;

    /**
     * Text comes from the model's title field.
     */
    private final TextView titleText;

    /**
     * Only its visibility is bound: it shows when subtitleAllowed and backButtonVisible are both
     * true.
     */
    private final TextView subtitleText;

    /**
     * Four separate inputs set this view: the listener comes from the model reference, visibility
     * from backButtonVisible, alpha from loading and time-out, and enabled from noTimeOutState.
     */
    private final ImageView backButton;

    /**
     * Clickable row whose visibility follows editingOrder. Its clicks arrive as source id 1.
     */
    private final LinearLayout pickupLayout;

    /**
     * Slot 9, the parent of the product-state and editing-order includes. Only its tag is cleared,
     * and nothing else is bound to it here.
     */
    private final ConstraintLayout editingLayout;

    /**
     * Source id 4. It is attached to refreshLayout during the full-invalidation pass.
     */
    private final SwipeRefreshLayout.OnRefreshListener refreshCallback;

    /**
     * Source id 2. It is attached to thirdImage, whose visibility follows printVisible.
     */
    private final View.OnClickListener cancelCallback;

    /**
     * Source id 1. It is attached to pickupLayout.
     */
    private final View.OnClickListener pickupCallback;

    /**
     * Source id 3. It is attached to firstImage.
     */
    private final View.OnClickListener editCallback;

    /**
     * Fills all 31 slots from the inflated root using INCLUDES and VIEW_ID_MAP, then hands the
     * filled array to the private constructor.
     */
    public OrderDetailBinding8(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 31, INCLUDES, VIEW_ID_MAP));
    }

    /**
     * The 28 passed up matches local field ids 0–27, the ids onFieldChange dispatches on. The
     * slots that follow are cast to the types the layout declares, so a layout change that moves a
     * view must also change these indexes.
     */
    private OrderDetailBinding8(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 28,
                (ImageView) bindings[7],
                (ImageView) bindings[30],
                (ImageView) bindings[6],
                (MultiOrderBinding) bindings[17],
                (PromoCardBinding2) bindings[19],
                (SubtotalSectionBinding) bindings[20],
                (LinearLayout) bindings[1],
                (LinearLayout) bindings[11],
                (RecyclerView) bindings[14],
                (SwipeRefreshLayout) bindings[8],
                (TextView) bindings[29],
                (DetailBinding2) bindings[28],
                (NotificationsScreenBinding) bindings[18]);

        // Clears the tags that mapBindings used to find these views. Slots 29 and 30 were found
        // through VIEW_ID_MAP and are not touched here.
        this.firstImage.setTag(null);
        this.thirdImage.setTag(null);
        // Registers each included binding as a child so that it is tied to this binding's
        // lifecycle and rebind scheduling.
        setContainedBinding(this.multiOrderLayout);
        setContainedBinding(this.bannerLayout);
        setContainedBinding(this.cartLayout);
        this.firstContainer.setTag(null);
        this.secondContainer.setTag(null);
        // Views the superclass does not hold are read from the same array. Slot 0 is the root
        // ConstraintLayout.
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.backgroundLayout = (LinearLayout) bindings[10];
        this.backgroundLayout.setTag(null);
        this.divider = (View) bindings[12];
        this.divider.setTag(null);
        this.recyclerView = (RecyclerView) bindings[13];
        this.recyclerView.setTag(null);
        this.subtotalLayout = (LinearLayout) bindings[15];
        this.subtotalLayout.setTag(null);
        this.footerLayout = (LinearLayout) bindings[16];
        this.footerLayout.setTag(null);
        // Slots 21–27 are the seven includes declared under parent slot 16 in INCLUDES, cast in
        // the same order.
        this.userInfoBinding = (PageContentBinding) bindings[21];
        setContainedBinding(this.userInfoBinding);
        this.deliveryDetailBinding = (DeliveryDetailBinding) bindings[22];
        setContainedBinding(this.deliveryDetailBinding);
        this.stateBinding = (OrderDetailBinding4) bindings[23];
        setContainedBinding(this.stateBinding);
        this.deliveryBoyBinding = (DeliveryBoyInfoBinding) bindings[24];
        setContainedBinding(this.deliveryBoyBinding);
        this.canceledBinding = (OrderAlertBindingImpl) bindings[25];
        setContainedBinding(this.canceledBinding);
        this.pickupBinding = (PickupChargeBinding) bindings[26];
        setContainedBinding(this.pickupBinding);
        this.marketplaceBinding = (SingleTextBinding4) bindings[27];
        setContainedBinding(this.marketplaceBinding);
        this.titleText = (TextView) bindings[2];
        this.titleText.setTag(null);
        this.subtitleText = (TextView) bindings[3];
        this.subtitleText.setTag(null);
        this.backButton = (ImageView) bindings[4];
        this.backButton.setTag(null);
        this.pickupLayout = (LinearLayout) bindings[5];
        this.pickupLayout.setTag(null);
        this.editingLayout = (ConstraintLayout) bindings[9];
        this.editingLayout.setTag(null);
        // The two lists share one rule: recyclerList is shown while editing, and recyclerView when
        // not.
        this.recyclerList.setTag(null);
        this.refreshLayout.setTag(null);
        setContainedBinding(this.detailLayout);
        setContainedBinding(this.notificationsLayout);
        // Links the root view back to this binding so the binding can be looked up from the view.
        setRootTag(root);
        // listeners
        this.editCallback = new ClickHandler(this, 3);
        this.refreshCallback = new RefreshHandler(this, 4);
        this.pickupCallback = new ClickHandler(this, 1);
        this.cancelCallback = new ClickHandler(this, 2);
        // Marks everything dirty and requests the first bind. That pass also attaches the
        // listeners above, since their step only runs on the full-invalidation bit.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // Locked because onFieldChange writes these same flags under this lock.
        synchronized (this) {
            if (dirtyFlags != 0 || extraDirtyFlags != 0L) {
                return true;
            }
        }
        // Children are checked outside the lock; each one guards its own state.
        if (multiOrderLayout.hasPendingBindings()) {
            return true;
        }
        if (notificationsLayout.hasPendingBindings()) {
            return true;
        }
        if (bannerLayout.hasPendingBindings()) {
            return true;
        }
        if (cartLayout.hasPendingBindings()) {
            return true;
        }
        if (userInfoBinding.hasPendingBindings()) {
            return true;
        }
        if (deliveryDetailBinding.hasPendingBindings()) {
            return true;
        }
        if (stateBinding.hasPendingBindings()) {
            return true;
        }
        if (deliveryBoyBinding.hasPendingBindings()) {
            return true;
        }
        if (canceledBinding.hasPendingBindings()) {
            return true;
        }
        if (pickupBinding.hasPendingBindings()) {
            return true;
        }
        if (marketplaceBinding.hasPendingBindings()) {
            return true;
        }
        if (detailLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Stores the model and sets bit 0x10000000, so every section rereads its field from the new
     * model. It then announces property 22, the same id that setVariable accepts, and schedules a
     * rebind. Null is accepted: every read in executeBindings then gives null or false, and the
     * back button loses its listener.
     */
    public void setViewModel(OrderDetailViewModel4 viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x10000000L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x20000000L;
            extraDirtyFlags = 0L;
        }
        // Children are invalidated too, so the next pass redoes their bindings even where this
        // binding pushes no new value.
        multiOrderLayout.invalidateAll();
        notificationsLayout.invalidateAll();
        bannerLayout.invalidateAll();
        cartLayout.invalidateAll();
        userInfoBinding.invalidateAll();
        deliveryDetailBinding.invalidateAll();
        stateBinding.invalidateAll();
        deliveryBoyBinding.invalidateAll();
        canceledBinding.invalidateAll();
        pickupBinding.invalidateAll();
        marketplaceBinding.invalidateAll();
        detailLayout.invalidateAll();
        // One rebind request covers this binding; each child was scheduled by its own
        // invalidateAll.
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0: return onChangeOrder((DetailBinding2) object, fieldId);
            case 1: return onChangeOrderState((SubtotalSectionBinding) object, fieldId);
            case 2: return onChangeOrderPrice((ObservableField<ImageTextViewModel>) object, fieldId);
            case 3: return onChangeStep((ObservableField<PriceViewModel>) object, fieldId);
            case 4: return onChangeDeliveryInfo((ObservableField<BagsAndDrinksViewModel>) object, fieldId);
            case 5: return onChangeLoading((ObservableBoolean) object, fieldId);
            case 6: return onChangeTitle((ObservableField<String>) object, fieldId);
            case 7: return onChangeTimeOut((ObservableField<OrderDetailViewModel3>) object, fieldId);
            case 8: return onChangeItems((ObservableField<OrderDetailViewModel2>) object, fieldId);
            case 9: return onChangeTimeOutState((ObservableField<TimeOutState>) object, fieldId);
            case 10: return onChangeOrderTotal((ObservableField<OrderManagementViewModel>) object, fieldId);
            case 11: return onChangeOpen((ObservableBoolean) object, fieldId);
            case 12: return onChangeCompleted((ObservableBoolean) object, fieldId);
            case 13: return onChangeEditingOrder((PromoCardBinding2) object, fieldId);
            case 14: return onChangeDeleted((ObservableBoolean) object, fieldId);
            case 15: return onChangeSubtitle((ObservableField<String>) object, fieldId);
            case 16: return onChangeCanceledState((ObservableField<OrderTrackingViewModel>) object, fieldId);
            case 17: return onChangeSummary((NotificationsScreenBinding) object, fieldId);
            case 18: return onChangeMarketplace((ObservableBoolean) object, fieldId);
            case 19: return onChangeDelivery((ObservableBoolean) object, fieldId);
            case 20: return onChangeCanOrder((ObservableBoolean) object, fieldId);
            case 21: return onChangeHasTimeout((ObservableBoolean) object, fieldId);
            case 22: return onChangeBottomCta((MultiOrderBinding) object, fieldId);
            case 23: return onChangeProduct((ObservableField<OrderDetailPresenter>) object, fieldId);
            case 24: return onChangeHasTip((ObservableBoolean) object, fieldId);
            case 25: return onChangePickupVisible((ObservableBoolean) object, fieldId);
            case 26: return onChangeCanceledVisible((ObservableBoolean) object, fieldId);
            case 27: return onChangeStatusText((ObservableField<String>) object, fieldId);
        }

        // An unknown id reports no change, so nothing is rebound.
        return false;
    }

    /**
     * Local id 2, the canceled-info ObservableField. Only fieldId 0, the whole-value notice that
     * ObservableField.set sends, counts. Bit 0x4 drives the canceledBinding model update.
     */
    private boolean onChangeOrderPrice(ObservableField<ImageTextViewModel> deleteModelsSubject, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }

        return false;
    }

    /**
     * Local id 3, the subtotal-price field. Bit 0x8 pushes the new value into cartLayout.
     */
    private boolean onChangeStep(ObservableField<PriceViewModel> rtStateField, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    /**
     * Local id 19, productStateHidden. Bit 0x80000 recomputes the visibility of
     * notificationsLayout.
     */
    private boolean onChangeDelivery(ObservableBoolean inactivityModelsField, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x80000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Local id 21, showCanceledInfo. Bit 0x200000 shares the canceled-info mask 0x38200000 with
     * the status bit, so a change to either input recomputes the section.
     */
    private boolean onChangeHasTimeout(ObservableBoolean editingFlag, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x200000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Local id 26, backButtonVisible. Bit 0x4000000 recomputes the back-button and subtitle
     * visibilities together.
     */
    private boolean onChangeCanceledVisible(ObservableBoolean fieldId, int any) {
        if (any == 0) {
            synchronized (this) {
                dirtyFlags |= 0x4000000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Local id 27, the status string. Bit 0x8000000 appears in several masks because status feeds
     * the canceled, not-canceled, in-store and bottom CTA results.
     */
    private boolean onChangeStatusText(ObservableField<String> any, int _all) {
        if (_all == 0) {
            synchronized (this) {
                dirtyFlags |= 0x8000000L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeSummary(NotificationsScreenBinding o, int bagsAndDrinksViewModel) {
        if (bagsAndDrinksViewModel == 0) {
            synchronized (this) {
                dirtyFlags |= 0x20000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Local id 11, editingOrder. Bit 0x800 swaps the two lists and, through the order-state masks,
     * can change the state section's visibility.
     */
    private boolean onChangeOpen(ObservableBoolean fieldId, int any) {
        if (any == 0) {
            synchronized (this) {
                dirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }

    /**
     * Local id 23, orderState. Bit 0x800000 pushes the new model into stateBinding.
     */
    private boolean onChangeProduct(ObservableField<OrderDetailPresenter> o, int bagsAndDrinksViewModel) {
        if (bagsAndDrinksViewModel == 0) {
            synchronized (this) {
                dirtyFlags |= 0x800000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Local id 12, multiOrderVisible. Bit 0x1000 updates the visibility of firstContainer.
     */
    private boolean onChangeCompleted(ObservableBoolean o, int bagsAndDrinksViewModel) {
        if (bagsAndDrinksViewModel == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeOrder(DetailBinding2 bindingInfo, int bagsAndDrinksViewModel) {
        if (bagsAndDrinksViewModel == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Local id 24, printVisible. Bit 0x1000000 updates the visibility of thirdImage.
     */
    private boolean onChangeHasTip(ObservableBoolean fieldId, int any) {
        if (any == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1000000L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeOrderState(SubtotalSectionBinding notificationsLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Local id 4, deliveryInfo. Bit 0x10 pushes the new model into deliveryDetailBinding.
     */
    private boolean onChangeDeliveryInfo(ObservableField<BagsAndDrinksViewModel> fieldId, int any) {
        if (any == 0) {
            synchronized (this) {
                dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    /**
     * Local id 5, loading. Bit 0x20 shares mask 0x30000220 with the time-out field, so a change to
     * either recomputes the back button's alpha.
     */
    private boolean onChangeLoading(ObservableBoolean o, int bagsAndDrinksViewModel) {
        if (bagsAndDrinksViewModel == 0) {
            synchronized (this) {
                dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    /**
     * Local id 6, the delivery type. Bit 0x40 sits in the pickup, marketplace and delivery-boy
     * masks, because all three compare this string.
     */
    private boolean onChangeTitle(ObservableField<String> o, int bagsAndDrinksViewModel) {
        if (bagsAndDrinksViewModel == 0) {
            synchronized (this) {
                dirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    /**
     * Local id 7, the bottom CTA model. Bit 0x80 pushes it into detailLayout.
     */
    private boolean onChangeTimeOut(ObservableField<OrderDetailViewModel3> bagsAndDrinksViewModelObservableField, int bagsAndDrinksViewModel) {
        if (bagsAndDrinksViewModel == 0) {
            synchronized (this) {
                dirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    /**
     * Local id 8, user info. Bit 0x100 pushes it into userInfoBinding.
     */
    private boolean onChangeItems(ObservableField<OrderDetailViewModel2> x, int bagsAndDrinksViewModel) {
        if (bagsAndDrinksViewModel == 0) {
            synchronized (this) {
                dirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    /**
     * Local id 9, the time-out state. Bit 0x200 recomputes both the back button's enabled state
     * and its alpha.
     */
    private boolean onChangeTimeOutState(ObservableField<TimeOutState> x, int bagsAndDrinksViewModel) {
        if (bagsAndDrinksViewModel == 0) {
            synchronized (this) {
                dirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    /**
     * Local id 20, refreshing. Bit 0x100000 updates the SwipeRefreshLayout spinner.
     */
    private boolean onChangeCanOrder(ObservableBoolean cartViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x100000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Local id 16, the tracking model. Bit 0x10000 pushes it into deliveryBoyBinding.
     */
    private boolean onChangeCanceledState(ObservableField<OrderTrackingViewModel> fieldId, int any) {
        if (any == 0) {
            synchronized (this) {
                dirtyFlags |= 0x10000L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeEditingOrder(PromoCardBinding2 o, int bagsAndDrinksViewModel) {
        if (bagsAndDrinksViewModel == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Local id 25, waiting. Bit 0x2000000 recomputes the background colour and the divider, and
     * the waiting flags handed to cartLayout and detailLayout.
     */
    private boolean onChangePickupVisible(ObservableBoolean editingFlag, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2000000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Local id 18, stateVisible. Bit 0x40000 is in every mask of the state, marketplace and
     * delivery-boy chain.
     */
    private boolean onChangeMarketplace(ObservableBoolean editingFlag, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x40000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Local id 10, order management. Bit 0x400 rebinds the countdown, the edit list and
     * userInfoBinding's management model, and rebuilds the edit list's view-type factory.
     */
    private boolean onChangeOrderTotal(ObservableField<OrderManagementViewModel> editingFlag, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }

    /**
     * Local id 15, the title. Bit 0x8000 updates titleText.
     */
    private boolean onChangeSubtitle(ObservableField<String> fieldId, int any) {
        if (any == 0) {
            synchronized (this) {
                dirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeBottomCta(MultiOrderBinding fieldId, int any) {
        if (any == 0) {
            synchronized (this) {
                dirtyFlags |= 0x400000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Local id 14, deliveryDetailVisible. Bit 0x4000 updates the visibility of
     * deliveryDetailBinding's root.
     */
    private boolean onChangeDeleted(ObservableBoolean o, int bagsAndDrinksViewModel) {
        if (bagsAndDrinksViewModel == 0) {
            synchronized (this) {
                dirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        long extraDirtyFlags;
        // Takes a snapshot of both flag sets and clears them under the lock. A change that arrives
        // during binding sets fresh bits and triggers another pass instead of being lost. From
        // here on only the local copies are read and extended with markers.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
            extraDirtyFlags = this.extraDirtyFlags;
            this.extraDirtyFlags = 0L;
        }
        OrderDetailViewModel4 vm = viewModel;
        // 0x30000000 combines the new-model bit and the full-invalidation bit. Every section mask
        // contains it, so either bit forces every section to run again.
        long viewModelDirty = dirtyFlags & 0x30000000L;
        ViewTypeProvider detailViewTypes;
        if (viewModelDirty != 0L) {
            // The detail list's item layout mapper is fetched only when the detail list itself is
            // rebound.
            detailViewTypes = ItemLayoutMappers.itemLayoutMapper();
        } else {
            detailViewTypes = null;
        }
        long orderManagementDirty = dirtyFlags & 0x30000400L;
        // The edit list's view types are rebuilt together with the edit items, on an
        // order-management or whole-model change.
        ViewTypeProvider editViewTypes = orderManagementDirty != 0L ? AdapterFactory.create() : null;
        int loading;
        boolean backButtonVisible;
        TimeOutState timeOutStateValue;
        boolean editingOrder;
        ObservableBoolean editingOrderField;
        ObservableField<TimeOutState> timeOutStateField;
        boolean multiOrderVisible;
        boolean stateVisible;
        boolean printVisible;
        int backgroundColor;
        boolean waiting;
        ObservableField<String> statusField;
        boolean notCanceled;
        boolean noTimeOutState;
        int bottomCtaVisibility;
        OrderDetailViewModel3 bottomCta;
        SaturationCountdown countdown;
        int productStateVisibility;
        int deliveryDetailVisibility;
        int pickupInfoVisibility;
        PriceViewModel subtotalPrice;
        int editingVisibility;
        ImageTextViewModel canceledInfo;
        int dividerVisibility;
        Observable<List<AttachableViewModel>> editItems;
        boolean refreshing;
        BagsAndDrinksViewModel deliveryInfo;
        boolean subtitleAllowed;
        OrderManagementViewModel orderManagement;
        int listVisibility;
        OrderTrackingViewModel tracking;
        String title;
        boolean stateHidden;
        OrderDetailPresenter orderState;
        ViewModelClickListener backClickListener;
        OrderDetailViewModel2 userInfo;
        ObservableField<String> deliveryTypeField;
        String status;
        boolean canceled;
        Observable<List<AttachableViewModel>> detailItems;
        String deliveryType;
        // Covers the two whole-rebind bits and every field bit this block reads. When none is set,
        // the else branch gives each derived value a default.
        if ((dirtyFlags & 0x3fbddffcL) != 0L) {
            // Each section follows one pattern. When its mask matches, it fetches the field from
            // the model (null if there is no model) and re-registers it under its local id so
            // later set() calls reach onFieldChange. It then unwraps the value, using null or
            // false when the field or model is missing.
            if ((dirtyFlags & 0x30000004L) != 0L) {
                ObservableField<ImageTextViewModel> canceledInfoField;
                if (vm != null) {
                    canceledInfoField = vm.getCanceledInfo();
                } else {
                    canceledInfoField = null;
                }
                updateRegistration(2, canceledInfoField);
                if (canceledInfoField != null) {
                    canceledInfo = canceledInfoField.get();
                } else {
                    canceledInfo = null;
                }
            } else {
                canceledInfo = null;
            }
            if ((dirtyFlags & 0x30000008L) != 0L) {
                ObservableField<PriceViewModel> subtotalPriceField;
                if (vm != null) {
                    subtotalPriceField = vm.getSubtotalPrice();
                } else {
                    subtotalPriceField = null;
                }
                updateRegistration(3, subtotalPriceField);
                if (subtotalPriceField != null) {
                    subtotalPrice = subtotalPriceField.get();
                } else {
                    subtotalPrice = null;
                }
            } else {
                subtotalPrice = null;
            }
            if ((dirtyFlags & 0x30000010L) != 0L) {
                ObservableField<BagsAndDrinksViewModel> deliveryInfoField;
                if (vm != null) {
                    deliveryInfoField = vm.getDeliveryInfo();
                } else {
                    deliveryInfoField = null;
                }
                updateRegistration(4, deliveryInfoField);
                if (deliveryInfoField != null) {
                    deliveryInfo = deliveryInfoField.get();
                } else {
                    deliveryInfo = null;
                }
            } else {
                deliveryInfo = null;
            }
            // Loading is kept as an int, 1 or 0, and its branch goes into extraDirtyFlags: 8 when
            // loading, 4 when not. Bit 4 later decides whether isTimeOutState is read, since
            // loading alone already dims the back button.
            long loadingDirty = dirtyFlags & 0x30000220L;
            if (loadingDirty != 0L) {
                ObservableBoolean loadingField;
                if (vm != null) {
                    loadingField = vm.getLoading();
                } else {
                    loadingField = null;
                }
                updateRegistration(5, loadingField);
                if (loadingField != null ? loadingField.get() : false) {
                    loading = 1;
                } else {
                    loading = 0;
                }
                if (loadingDirty != 0L) {
                    if (loading != 0) {
                        extraDirtyFlags |= 8L;
                    } else {
                        extraDirtyFlags |= 4L;
                    }
                }
            } else {
                loading = 0;
            }
            // The type field is kept outside this block so the later "marketplace" and "delivery"
            // comparisons can fall back to it when there is no model.
            long deliveryTypeDirty = dirtyFlags & 0x30000040L;
            if (deliveryTypeDirty != 0L) {
                if (vm != null) {
                    deliveryTypeField = vm.getDeliveryType();
                } else {
                    deliveryTypeField = null;
                }
                updateRegistration(6, deliveryTypeField);
                if (deliveryTypeField != null) {
                    deliveryType = deliveryTypeField.get();
                } else {
                    deliveryType = null;
                }
                boolean pickup;
                if (deliveryType != null) {
                    // An exact, case-sensitive match. "pickup" gives View.VISIBLE (0) for the
                    // pickup section; any other value, null included, gives GONE (8).
                    pickup = deliveryType.equals("pickup");
                } else {
                    pickup = false;
                }
                if (deliveryTypeDirty != 0L) {
                    extraDirtyFlags |= pickup ? 128L : 64L;
                }
                if (pickup) {
                    pickupInfoVisibility = 0;
                } else {
                    pickupInfoVisibility = 8;
                }
            } else {
                deliveryType = null;
                // These defaults are never applied, because the pickup visibility step below uses
                // this same mask. Later comparisons fetch the type from the model again.
                pickupInfoVisibility = 0;
                deliveryTypeField = null;
            }
            // The detail list and the back-button listener depend only on the model reference, so
            // they refresh only on a new model or a full invalidation. With no model both become
            // null, which detaches the back-button listener.
            if (viewModelDirty != 0L && vm != null) {
                detailItems = vm.getDetailItems();
                ViewModelClickListener listener = this.viewModelClickListener;
                if (listener == null) {
                    listener = new ViewModelClickListener();
                    this.viewModelClickListener = listener;
                }
                // withViewModel returns null only for a null model, so here it returns the cached
                // listener itself.
                backClickListener = listener.withViewModel(vm);
            } else {
                detailItems = null;
                backClickListener = null;
            }
            if ((dirtyFlags & 0x30000080L) != 0L) {
                ObservableField<OrderDetailViewModel3> bottomCtaField;
                if (vm != null) {
                    bottomCtaField = vm.getBottomCta();
                } else {
                    bottomCtaField = null;
                }
                updateRegistration(7, bottomCtaField);
                if (bottomCtaField != null) {
                    bottomCta = bottomCtaField.get();
                } else {
                    bottomCta = null;
                }
            } else {
                bottomCta = null;
            }
            // Mask 0x34000000 is the backButtonVisible bit plus the whole-rebind bits.
            // isSubtitleAllowed is a plain getter that is not observed, so a change to it shows
            // only on one of these occasions.
            long backButtonDirty = dirtyFlags & 0x34000000L;
            if (backButtonDirty != 0L) {
                ObservableBoolean backButtonField;
                if (vm != null) {
                    subtitleAllowed = vm.isSubtitleAllowed();
                    backButtonField = vm.getBackButtonVisible();
                } else {
                    backButtonField = null;
                    subtitleAllowed = false;
                }
                updateRegistration(26, backButtonField);
                if (backButtonDirty != 0L) {
                    extraDirtyFlags |= subtitleAllowed ? 512L : 256L;
                }
                if (backButtonField != null) {
                    backButtonVisible = backButtonField.get();
                } else {
                    backButtonVisible = false;
                }
            } else {
                backButtonVisible = false;
                subtitleAllowed = false;
            }
            if ((dirtyFlags & 0x30000100L) != 0L) {
                ObservableField<OrderDetailViewModel2> userInfoField;
                if (vm != null) {
                    userInfoField = vm.getUserInfo();
                } else {
                    userInfoField = null;
                }
                updateRegistration(8, userInfoField);
                if (userInfoField != null) {
                    userInfo = userInfoField.get();
                } else {
                    userInfo = null;
                }
            } else {
                userInfo = null;
            }
            if ((dirtyFlags & 0x30000200L) != 0L) {
                if (vm != null) {
                    timeOutStateField = vm.getTimeOutState();
                } else {
                    timeOutStateField = null;
                }
                updateRegistration(9, timeOutStateField);
                if (timeOutStateField != null) {
                    timeOutStateValue = timeOutStateField.get();
                } else {
                    timeOutStateValue = null;
                }
                if (timeOutStateValue != null) {
                    // A missing time-out state gives false, which later leaves the back button
                    // disabled.
                    noTimeOutState = timeOutStateValue.isNoTimeOutState();
                } else {
                    noTimeOutState = false;
                }
            } else {
                timeOutStateValue = null;
                timeOutStateField = null;
                noTimeOutState = false;
            }
            // The countdown and edit items come from the management model. A null management model
            // clears both, so the edit list is bound to null.
            if (orderManagementDirty != 0L) {
                ObservableField<OrderManagementViewModel> orderManagementField;
                if (vm != null) {
                    orderManagementField = vm.getOrderManagement();
                } else {
                    orderManagementField = null;
                }
                updateRegistration(10, orderManagementField);
                if (orderManagementField != null) {
                    orderManagement = orderManagementField.get();
                } else {
                    orderManagement = null;
                }
                if (orderManagement != null) {
                    countdown = orderManagement.getCountdown();
                    editItems = orderManagement.getEditItems();
                } else {
                    countdown = null;
                    editItems = null;
                }
            } else {
                orderManagement = null;
                countdown = null;
                editItems = null;
            }
            // The editing branch is recorded as marker bits in the local flags. Editing shows the
            // editing views (0) and hides the detail list (8), and not editing does the reverse.
            // For example, editingOrder true gives editingVisibility 0 and listVisibility 8.
            long editingDirty = dirtyFlags & 0x30000800L;
            if (editingDirty != 0L) {
                if (vm != null) {
                    editingOrderField = vm.getEditingOrder();
                } else {
                    editingOrderField = null;
                }
                updateRegistration(11, editingOrderField);
                if (editingOrderField != null) {
                    editingOrder = editingOrderField.get();
                } else {
                    editingOrder = false;
                }
                if (editingDirty != 0L) {
                    long visibilityFlags;
                    long listFlags;
                    if (editingOrder) {
                        visibilityFlags = dirtyFlags | 0x200000000000L;
                        listFlags = 2305843009213693952L;
                    } else {
                        visibilityFlags = dirtyFlags | 0x100000000000L;
                        listFlags = 1152921504606846976L;
                    }
                    dirtyFlags = visibilityFlags | listFlags;
                }
                if (editingOrder) {
                    editingVisibility = 0;
                } else {
                    editingVisibility = 8;
                }
                if (editingOrder) {
                    listVisibility = 8;
                } else {
                    listVisibility = 0;
                }
            } else {
                editingOrderField = null;
                editingOrder = false;
                editingVisibility = 0;
                listVisibility = 0;
            }
            if ((dirtyFlags & 0x30001000L) != 0L) {
                ObservableBoolean multiOrderVisibleField;
                if (vm != null) {
                    multiOrderVisibleField = vm.getMultiOrderVisible();
                } else {
                    multiOrderVisibleField = null;
                }
                updateRegistration(12, multiOrderVisibleField);
                if (multiOrderVisibleField != null) {
                    multiOrderVisible = multiOrderVisibleField.get();
                } else {
                    multiOrderVisible = false;
                }
            } else {
                multiOrderVisible = false;
            }
            // A missing field or a false value hides the delivery-detail section with GONE; only
            // true shows it.
            long deliveryDetailDirty = dirtyFlags & 0x30004000L;
            if (deliveryDetailDirty != 0L) {
                ObservableBoolean deliveryDetailVisibleField;
                if (vm != null) {
                    deliveryDetailVisibleField = vm.getDeliveryDetailVisible();
                } else {
                    deliveryDetailVisibleField = null;
                }
                updateRegistration(14, deliveryDetailVisibleField);
                boolean deliveryDetailShown;
                if (deliveryDetailVisibleField != null) {
                    deliveryDetailShown = deliveryDetailVisibleField.get();
                } else {
                    deliveryDetailShown = false;
                }
                if (deliveryDetailDirty != 0L) {
                    dirtyFlags |= deliveryDetailShown ? 137438953472L : 68719476736L;
                }
                if (!deliveryDetailShown) {
                    deliveryDetailVisibility = 8;
                } else {
                    deliveryDetailVisibility = 0;
                }
            } else {
                deliveryDetailVisibility = 0;
            }
            if ((dirtyFlags & 0x30008000L) != 0L) {
                ObservableField<String> titleField;
                if (vm != null) {
                    titleField = vm.getTitle();
                } else {
                    titleField = null;
                }
                updateRegistration(15, titleField);
                if (titleField != null) {
                    title = titleField.get();
                } else {
                    title = null;
                }
            } else {
                title = null;
            }
            if ((dirtyFlags & 0x30010000L) != 0L) {
                ObservableField<OrderTrackingViewModel> trackingField;
                if (vm != null) {
                    trackingField = vm.getTracking();
                } else {
                    trackingField = null;
                }
                updateRegistration(16, trackingField);
                if (trackingField != null) {
                    tracking = trackingField.get();
                } else {
                    tracking = null;
                }
            } else {
                tracking = null;
            }
            // stateVisible feeds three chains: the order-state section directly, and the
            // marketplace and delivery-boy sections through its negation. Its mask also includes
            // the status, editing and delivery-type bits, so it is reread whenever any partner
            // input changes.
            if ((dirtyFlags & 0x38040840L) != 0L) {
                ObservableBoolean stateVisibleField;
                if (vm != null) {
                    stateVisibleField = vm.getStateVisible();
                } else {
                    stateVisibleField = null;
                }
                updateRegistration(18, stateVisibleField);
                if (stateVisibleField != null) {
                    stateVisible = stateVisibleField.get();
                } else {
                    stateVisible = false;
                }
                // When visible, sets marker 0x8000000000000. That marker later forces status to be
                // read again, so the not-canceled test can run even though status itself did not
                // change.
                if ((dirtyFlags & 0x38040800L) != 0L) {
                    dirtyFlags |= stateVisible ? 2251799813685248L : 1125899906842624L;
                }
                // stateHidden is the negation of stateVisible. When it is true it sets marker
                // 0x80000000, which later makes the "in_store" status test run.
                long stateHiddenDirty = dirtyFlags & 0x38040040L;
                if (stateHiddenDirty != 0L) {
                    stateHidden = !stateVisible;
                    if (stateHiddenDirty != 0L) {
                        dirtyFlags |= stateHidden ? 2147483648L : 1073741824L;
                    }
                    // When hidden and the marketplace mask matches, sets marker 0x200000000. That
                    // marker triggers the "marketplace" type comparison.
                    if ((dirtyFlags & 0x30040040L) != 0L) {
                        if (stateHidden) {
                            dirtyFlags |= 0x200000000L;
                        } else {
                            dirtyFlags |= 0x100000000L;
                        }
                    }
                } else {
                    stateHidden = false;
                }
            } else {
                stateVisible = false;
                stateHidden = false;
            }
            // A true hidden flag gives GONE for notificationsLayout; a missing field counts as
            // shown.
            long productStateDirty = dirtyFlags & 0x30080000L;
            if (productStateDirty != 0L) {
                ObservableBoolean productStateHiddenField;
                if (vm != null) {
                    productStateHiddenField = vm.getProductStateHidden();
                } else {
                    productStateHiddenField = null;
                }
                updateRegistration(19, productStateHiddenField);
                boolean productStateHidden;
                if (productStateHiddenField != null) {
                    productStateHidden = productStateHiddenField.get();
                } else {
                    productStateHidden = false;
                }
                if (productStateDirty != 0L) {
                    dirtyFlags |= productStateHidden ? 8796093022208L : 4398046511104L;
                }
                if (productStateHidden) {
                    productStateVisibility = 8;
                } else {
                    productStateVisibility = 0;
                }
            } else {
                productStateVisibility = 0;
            }
            if ((dirtyFlags & 0x30100000L) != 0L) {
                ObservableBoolean refreshingField;
                if (vm != null) {
                    refreshingField = vm.getRefreshing();
                } else {
                    refreshingField = null;
                }
                updateRegistration(20, refreshingField);
                if (refreshingField != null) {
                    refreshing = refreshingField.get();
                } else {
                    refreshing = false;
                }
            } else {
                refreshing = false;
            }
            // The order-state model is only passed on; the state section's visibility comes from
            // the separate chain below.
            if ((dirtyFlags & 0x30800000L) != 0L) {
                ObservableField<OrderDetailPresenter> orderStateField;
                if (vm != null) {
                    orderStateField = vm.getOrderState();
                } else {
                    orderStateField = null;
                }
                updateRegistration(23, orderStateField);
                if (orderStateField != null) {
                    orderState = orderStateField.get();
                } else {
                    orderState = null;
                }
            } else {
                orderState = null;
            }
            if ((dirtyFlags & 0x31000000L) != 0L) {
                ObservableBoolean printVisibleField;
                if (vm != null) {
                    printVisibleField = vm.getPrintVisible();
                } else {
                    printVisibleField = null;
                }
                updateRegistration(24, printVisibleField);
                if (printVisibleField != null) {
                    printVisible = printVisibleField.get();
                } else {
                    printVisible = false;
                }
            } else {
                printVisible = false;
            }
            // waiting sets both the background colour resource and the divider. Waiting gives
            // order_detail_to_wait with a visible divider; otherwise the background is white and
            // the divider GONE.
            long waitingDirty = dirtyFlags & 0x32000000L;
            if (waitingDirty != 0L) {
                ObservableBoolean waitingField;
                if (vm != null) {
                    waitingField = vm.getWaiting();
                } else {
                    waitingField = null;
                }
                updateRegistration(25, waitingField);
                if (waitingField != null) {
                    waiting = waitingField.get();
                } else {
                    waiting = false;
                }
                if (waitingDirty != 0L) {
                    long colorFlags;
                    long dividerFlags;
                    if (waiting) {
                        colorFlags = dirtyFlags | 0x200000000000000L;
                        dividerFlags = 576460752303423488L;
                    } else {
                        colorFlags = dirtyFlags | 0x100000000000000L;
                        dividerFlags = 288230376151711744L;
                    }
                    dirtyFlags = colorFlags | dividerFlags;
                }
                backgroundColor = getColorFromResource(backgroundLayout,
                        waiting ? R.color.order_detail_to_wait : R.color.white);
                if (!waiting) {
                    dividerVisibility = 8;
                } else {
                    dividerVisibility = 0;
                }
            } else {
                waiting = false;
                backgroundColor = 0;
                dividerVisibility = 0;
            }
            // contains("canceled") is a substring test, so a status such as "order_canceled" also
            // counts, while null counts as not canceled. The branch goes to extraDirtyFlags: 0x20
            // when canceled, which later leads to reading showCanceledInfo, and 0x10 otherwise.
            long statusDirty = dirtyFlags & 0x38200000L;
            if (statusDirty != 0L) {
                if (vm != null) {
                    statusField = vm.getStatus();
                } else {
                    statusField = null;
                }
                updateRegistration(27, statusField);
                if (statusField != null) {
                    status = statusField.get();
                } else {
                    status = null;
                }
                if (status != null) {
                    canceled = status.contains("canceled");
                } else {
                    canceled = false;
                }
                if (statusDirty != 0L) {
                    if (canceled) {
                        extraDirtyFlags |= 0x20L;
                    } else {
                        extraDirtyFlags |= 0x10L;
                    }
                }
                // notCanceled shows the bottom CTA (0); a canceled status hides it (8).
                long notCanceledDirty = dirtyFlags & 0x38000000L;
                if (notCanceledDirty != 0L) {
                    notCanceled = !canceled;
                    if (notCanceledDirty != 0L) {
                        dirtyFlags |= notCanceled ? Long.MIN_VALUE : 4611686018427387904L;
                    }
                    bottomCtaVisibility = notCanceled ? 0 : 8;
                } else {
                    notCanceled = false;
                    bottomCtaVisibility = 0;
                }
            } else {
                statusField = null;
                notCanceled = false;
                bottomCtaVisibility = 0;
                canceled = false;
                status = null;
            }
        } else {
            countdown = null;
            subtotalPrice = null;
            orderManagement = null;
            listVisibility = 0;
            editItems = null;
            editingVisibility = 0;
            detailItems = null;
            dividerVisibility = 0;
            backClickListener = null;
            userInfo = null;
            loading = 0;
            deliveryType = null;
            canceled = false;
            status = null;
            productStateVisibility = 0;
            backButtonVisible = false;
            bottomCta = null;
            timeOutStateValue = null;
            refreshing = false;
            title = null;
            pickupInfoVisibility = 0;
            canceledInfo = null;
            tracking = null;
            editingOrderField = null;
            editingOrder = false;
            multiOrderVisible = false;
            timeOutStateField = null;
            deliveryTypeField = null;
            subtitleAllowed = false;
            orderState = null;
            stateVisible = false;
            deliveryInfo = null;
            deliveryDetailVisibility = 0;
            stateHidden = false;
            printVisible = false;
            waiting = false;
            backgroundColor = 0;
            statusField = null;
            notCanceled = false;
            noTimeOutState = false;
            bottomCtaVisibility = 0;
        }
        boolean marketplace;
        // Second phase. The type is compared with "marketplace" only when the state section is
        // hidden (marker 0x200000000). The field is fetched again because the first phase may have
        // skipped it, for instance when only stateVisible changed.
        if ((dirtyFlags & 0x200000000L) != 0L) {
            if (vm != null) {
                deliveryTypeField = vm.getDeliveryType();
            }
            updateRegistration(6, deliveryTypeField);
            if (deliveryTypeField != null) {
                deliveryType = deliveryTypeField.get();
            }
            if (deliveryType != null) {
                marketplace = deliveryType.equals("marketplace");
            } else {
                marketplace = false;
            }
        } else {
            marketplace = false;
        }
        boolean timedOut;
        // Runs only when not loading (extraDirtyFlags bit 4). The time-out field is fetched again
        // because only loading may have changed, leaving the first phase's time-out read skipped.
        if ((extraDirtyFlags & 4L) != 0L) {
            ObservableField<TimeOutState> stateField = vm != null ? vm.getTimeOutState() : timeOutStateField;
            updateRegistration(9, stateField);
            if (stateField != null) {
                timeOutStateValue = stateField.get();
            }
            if (timeOutStateValue != null) {
                timedOut = timeOutStateValue.isTimeOutState();
            } else {
                timedOut = false;
            }
        } else {
            timedOut = false;
        }
        boolean subtitleVisible;
        // The subtitle shows only when the model allows it and the back button is visible.
        if ((dirtyFlags & 0x34000000L) != 0L && subtitleAllowed) {
            subtitleVisible = backButtonVisible;
        } else {
            subtitleVisible = false;
        }
        boolean inStore;
        // Rereads status when either marker is set: the visible marker needs the canceled test and
        // the hidden marker needs the in-store test. For example, if editing toggles while
        // stateVisible is true, status was not read in the first phase, so it is read here to work
        // out notCanceled.
        if ((dirtyFlags & 0x8000080000000L) != 0L) {
            ObservableField<String> statusValueField = vm != null ? vm.getStatus() : statusField;
            updateRegistration(27, statusValueField);
            if (statusValueField != null) {
                status = statusValueField.get();
            }
            // Repeats the first phase's canceled logic, including the extraDirtyFlags marker that
            // leads to reading showCanceledInfo.
            if ((dirtyFlags & 0x8000000000000L) != 0L) {
                if (status != null) {
                    canceled = status.contains("canceled");
                }
                if ((dirtyFlags & 0x38200000L) != 0L) {
                    if (canceled) {
                        extraDirtyFlags |= 0x20L;
                    } else {
                        extraDirtyFlags |= 0x10L;
                    }
                }
                notCanceled = !canceled;
                if ((dirtyFlags & 0x38000000L) != 0L) {
                    dirtyFlags |= notCanceled ? Long.MIN_VALUE : 4611686018427387904L;
                }
            }
            // An exact match on "in_store", made only on the hidden-state path.
            if ((dirtyFlags & 0x80000000L) != 0L && status != null) {
                inStore = status.equals("in_store");
            } else {
                inStore = false;
            }
        } else {
            inStore = false;
        }
        // inStore becomes stateHidden && status equals "in_store". A true result sets marker
        // 0x20000000000000, which triggers the "delivery" comparison.
        long inStoreDirty = dirtyFlags & 0x38040040L;
        if (inStoreDirty != 0L) {
            if (!stateHidden) {
                inStore = false;
            }
            if (inStoreDirty != 0L) {
                dirtyFlags |= inStore ? 9007199254740992L : 4503599627370496L;
            }
        } else {
            inStore = false;
        }
        // Marketplace section: visible (0) only if the state section is hidden and the type equals
        // "marketplace"; otherwise GONE.
        long marketplaceDirty = dirtyFlags & 0x30040040L;
        int marketplaceVisibility;
        if (marketplaceDirty != 0L) {
            if (!stateHidden) {
                marketplace = false;
            }
            if (marketplaceDirty != 0L) {
                dirtyFlags |= marketplace ? 562949953421312L : 281474976710656L;
            }
            marketplaceVisibility = marketplace ? 0 : 8;
        } else {
            marketplaceVisibility = 0;
        }
        // notCanceled is narrowed to stateVisible && not canceled. A true result sets
        // extraDirtyFlags bit 2, which leads to the editing read below.
        long orderStateDirty = dirtyFlags & 0x38040800L;
        if (orderStateDirty != 0L) {
            if (!stateVisible) {
                notCanceled = false;
            }
            if (orderStateDirty != 0L) {
                extraDirtyFlags |= notCanceled ? 2L : 1L;
            }
        } else {
            notCanceled = false;
        }
        // Back-button alpha is 0.3 when loading or timed out and 0.9 otherwise. For example,
        // loading false with isTimeOutState true gives 0.3; loading true skips the time-out read
        // and still gives 0.3. The 0.0 default is never applied, because the alpha step uses this
        // same mask.
        long alphaDirty = dirtyFlags & 0x30000220L;
        float alpha;
        if (alphaDirty != 0L) {
            if (loading != 0) {
                timedOut = true;
            }
            if (alphaDirty != 0L) {
                dirtyFlags |= timedOut ? 34359738368L : 17179869184L;
            }
            alpha = timedOut ? 0.3F : 0.9F;
        } else {
            alpha = 0.0F;
        }
        boolean delivery;
        // Reached only for in-store orders on the hidden-state path; it compares the type with
        // "delivery".
        if ((dirtyFlags & 0x20000000000000L) != 0L) {
            ObservableField<String> typeField = vm != null ? vm.getDeliveryType() : deliveryTypeField;
            updateRegistration(6, typeField);
            if (typeField != null) {
                deliveryType = typeField.get();
            }
            if (deliveryType != null) {
                delivery = deliveryType.equals("delivery");
            } else {
                delivery = false;
            }
        } else {
            delivery = false;
        }
        boolean notEditing;
        // Runs only when notCanceled was true. It reads editingOrder again, because the first
        // phase may have skipped it, repeats its branch markers, and gives notEditing.
        if ((extraDirtyFlags & 2L) != 0L) {
            ObservableBoolean editingField = vm != null ? vm.getEditingOrder() : editingOrderField;
            updateRegistration(11, editingField);
            if (editingField != null) {
                editingOrder = editingField.get();
            }
            if ((dirtyFlags & 0x30000800L) != 0L) {
                long visibilityFlags;
                long listFlags;
                if (editingOrder) {
                    visibilityFlags = dirtyFlags | 0x200000000000L;
                    listFlags = 2305843009213693952L;
                } else {
                    visibilityFlags = dirtyFlags | 0x100000000000L;
                    listFlags = 1152921504606846976L;
                }
                dirtyFlags = visibilityFlags | listFlags;
            }
            notEditing = !editingOrder;
        } else {
            notEditing = false;
        }
        boolean showCanceledInfo;
        // Reads showCanceledInfo only on the canceled branch; otherwise it stays false.
        if ((extraDirtyFlags & 0x20L) != 0L) {
            ObservableBoolean showCanceledInfoField;
            if (vm != null) {
                showCanceledInfoField = vm.getShowCanceledInfo();
            } else {
                showCanceledInfoField = null;
            }
            updateRegistration(21, showCanceledInfoField);
            if (showCanceledInfoField != null) {
                showCanceledInfo = showCanceledInfoField.get();
            } else {
                showCanceledInfo = false;
            }
        } else {
            showCanceledInfo = false;
        }
        // The delivery-boy section is visible only when inStore and the type "delivery" both hold.
        // With the state hidden, status "in_store" and type "delivery" it gets 0; with type
        // "pickup" it gets GONE.
        long deliveryBoyDirty = dirtyFlags & 0x38040040L;
        int deliveryBoyVisibility;
        if (deliveryBoyDirty != 0L) {
            if (!inStore) {
                delivery = false;
            }
            if (deliveryBoyDirty != 0L) {
                dirtyFlags |= delivery ? 549755813888L : 274877906944L;
            }
            if (!delivery) {
                deliveryBoyVisibility = 8;
            } else {
                deliveryBoyVisibility = 0;
            }
        } else {
            deliveryBoyVisibility = 0;
        }
        // notEditing is narrowed to notCanceled. A true result sets marker 0x80000000000000, which
        // decides whether isOrderStateDisabled is called.
        long notEditingDirty = dirtyFlags & 0x38040800L;
        if (notEditingDirty != 0L) {
            if (!notCanceled) {
                notEditing = false;
            }
            if (notEditingDirty != 0L) {
                dirtyFlags |= notEditing ? 36028797018963968L : 18014398509481984L;
            }
        } else {
            notEditing = false;
        }
        // The canceled-info section is visible only if status contains "canceled" and
        // showCanceledInfo is true.
        long canceledInfoDirty = dirtyFlags & 0x38200000L;
        int canceledInfoVisibility;
        if (canceledInfoDirty != 0L) {
            if (!canceled) {
                showCanceledInfo = false;
            }
            if (canceledInfoDirty != 0L) {
                dirtyFlags |= showCanceledInfo ? 2199023255552L : 1099511627776L;
            }
            if (!showCanceledInfo) {
                canceledInfoVisibility = 8;
            } else {
                canceledInfoVisibility = 0;
            }
        } else {
            canceledInfoVisibility = 0;
        }
        boolean stateShown;
        // isOrderStateDisabled is a plain getter, called only when every earlier condition held. A
        // missing model counts as not disabled.
        if ((0x80000000000000L & dirtyFlags) != 0L) {
            stateShown = !(vm != null ? vm.isOrderStateDisabled() : false);
        } else {
            stateShown = false;
        }
        // Final order-state result: visible only when stateVisible holds, status lacks "canceled",
        // editing is off and the state is not disabled. For example, visible with "delivered", not
        // editing and not disabled gives 0; any one condition failing gives GONE.
        long stateShownDirty = dirtyFlags & 0x38040800L;
        int orderStateVisibility;
        if (stateShownDirty != 0L) {
            if (!notEditing) {
                stateShown = false;
            }
            if (stateShownDirty != 0L) {
                dirtyFlags |= stateShown ? 140737488355328L : 70368744177664L;
            }
            if (!stateShown) {
                orderStateVisibility = 8;
            } else {
                orderStateVisibility = 0;
            }
        } else {
            orderStateVisibility = 0;
        }
        // Runs on the full-invalidation bit only. Listeners and fixed attributes are attached in
        // the first pass and after each invalidateAll, not on field changes or setViewModel.
        if ((dirtyFlags & 0x20000000L) != 0L) {
            firstImage.setOnClickListener(editCallback);
            thirdImage.setOnClickListener(cancelCallback);
            bannerLayout.setSelectedState(true);
            VisibilityUtils.setNestedScroll(recyclerView, true);
            pickupLayout.setOnClickListener(pickupCallback);
            VisibilityUtils.setNestedScroll(recyclerList, true);
            refreshLayout.setOnRefreshListener(refreshCallback);
        }
        if ((dirtyFlags & 0x31000000L) != 0L) {
            thirdImage.setVisibility(VisibilityUtils.toVisibility(printVisible));
        }
        // Editing swaps the two lists. bannerLayout and recyclerList follow editingVisibility,
        // recyclerView follows the opposite listVisibility, and pickupLayout follows editingOrder.
        if ((dirtyFlags & 0x30000800L) != 0L) {
            bannerLayout.getRoot().setVisibility(editingVisibility);
            recyclerView.setVisibility(listVisibility);
            pickupLayout.setVisibility(VisibilityUtils.toVisibility(editingOrder));
            recyclerList.setVisibility(editingVisibility);
        }
        // Edit-mode data: the countdown goes into bannerLayout, the management model into
        // userInfoBinding, and the edit items into recyclerList with the factory built above.
        if ((0x30000400L & dirtyFlags) != 0L) {
            bannerLayout.setItemModel(countdown);
            userInfoBinding.setOrderManagementViewModel(orderManagement);
            RecyclerViewBindings.bindList(recyclerList, editItems, editViewTypes);
        }
        // backgroundColor is a resolved colour int, so it is wrapped as a drawable before it is
        // set as the background.
        if ((0x32000000L & dirtyFlags) != 0L) {
            cartLayout.setFlag(waiting);
            ViewBindingAdapter.setBackground(backgroundLayout, Converters.convertColorToDrawable(backgroundColor));
            divider.setVisibility(dividerVisibility);
            detailLayout.setSelected(waiting);
        }
        if ((dirtyFlags & 0x30000008L) != 0L) {
            cartLayout.setViewModel(subtotalPrice);
        }
        if ((0x30001000L & dirtyFlags) != 0L) {
            firstContainer.setVisibility(VisibilityUtils.toVisibility(multiOrderVisible));
        }
        // Consumers of the whole model: the detail list, three children that take the model
        // itself, and the back-button listener, which is null when there is no model.
        if ((0x30000000L & dirtyFlags) != 0L) {
            RecyclerViewBindings.bindList(recyclerView, detailItems, detailViewTypes);
            pickupBinding.setViewModel(vm);
            marketplaceBinding.setItem(vm);
            backButton.setOnClickListener(backClickListener);
            notificationsLayout.setViewModel(vm);
        }
        if ((0x30000100L & dirtyFlags) != 0L) {
            userInfoBinding.setOrderDetailViewModel(userInfo);
        }
        if ((0x30004000L & dirtyFlags) != 0L) {
            deliveryDetailBinding.getRoot().setVisibility(deliveryDetailVisibility);
        }
        if ((0x30000010L & dirtyFlags) != 0L) {
            deliveryDetailBinding.setViewModel(deliveryInfo);
        }
        // Shares the state-chain mask, so editing, status, delivery-type and stateVisible changes
        // all reach this visibility.
        if ((dirtyFlags & 0x38040800L) != 0L) {
            stateBinding.getRoot().setVisibility(orderStateVisibility);
        }
        if ((0x30800000L & dirtyFlags) != 0L) {
            stateBinding.setViewModel(orderState);
        }
        // Uses the in-store chain's mask, which includes the delivery-type and stateVisible bits.
        if ((dirtyFlags & 0x38040040L) != 0L) {
            deliveryBoyBinding.getRoot().setVisibility(deliveryBoyVisibility);
        }
        if ((0x30010000L & dirtyFlags) != 0L) {
            deliveryBoyBinding.setViewModel(tracking);
        }
        if ((dirtyFlags & 0x38200000L) != 0L) {
            canceledBinding.getRoot().setVisibility(canceledInfoVisibility);
        }
        if ((dirtyFlags & 0x30000004L) != 0L) {
            canceledBinding.setViewModel(canceledInfo);
        }
        if ((0x30000040L & dirtyFlags) != 0L) {
            pickupBinding.getRoot().setVisibility(pickupInfoVisibility);
        }
        // The marketplace visibility is guarded by its own mask, so the default given when that
        // mask misses is never written.
        if ((dirtyFlags & 0x30040040L) != 0L) {
            marketplaceBinding.getRoot().setVisibility(marketplaceVisibility);
        }
        if ((0x30008000L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(titleText, title);
        }
        // Both views share the backButtonVisible mask; the subtitle also needs subtitleAllowed.
        if ((dirtyFlags & 0x34000000L) != 0L) {
            subtitleText.setVisibility(VisibilityUtils.toVisibility(subtitleVisible));
            backButton.setVisibility(VisibilityUtils.toVisibility(backButtonVisible));
        }
        // View.setAlpha exists from API level 11, hence the SDK check alongside the alpha mask.
        if ((dirtyFlags & 0x30000220L) != 0L && getBuildSdkInt() >= 11) {
            backButton.setAlpha(alpha);
        }
        // Enabled only when a time-out state exists and reports isNoTimeOutState.
        if ((0x30000200L & dirtyFlags) != 0L) {
            backButton.setEnabled(noTimeOutState);
        }
        if ((0x30100000L & dirtyFlags) != 0L) {
            refreshLayout.setRefreshing(refreshing);
        }
        // The bottom CTA is hidden for any status containing "canceled".
        if ((dirtyFlags & 0x38000000L) != 0L) {
            detailLayout.getRoot().setVisibility(bottomCtaVisibility);
        }
        if ((0x30000080L & dirtyFlags) != 0L) {
            detailLayout.setViewModel(bottomCta);
        }
        if ((dirtyFlags & 0x30080000L) != 0L) {
            notificationsLayout.getRoot().setVisibility(productStateVisibility);
        }
        // Children run after this binding has pushed their new inputs, so those inputs take effect
        // in the same pass.
        executeBindingsOn(multiOrderLayout);
        executeBindingsOn(notificationsLayout);
        executeBindingsOn(bannerLayout);
        executeBindingsOn(cartLayout);
        executeBindingsOn(userInfoBinding);
        executeBindingsOn(deliveryDetailBinding);
        executeBindingsOn(stateBinding);
        executeBindingsOn(deliveryBoyBinding);
        executeBindingsOn(canceledBinding);
        executeBindingsOn(pickupBinding);
        executeBindingsOn(marketplaceBinding);
        executeBindingsOn(detailLayout);
    }

    @Override
    public final void onRefresh(int sourceId) {
        OrderDetailViewModel4 viewModel = this.viewModel;
        if (viewModel != null) {
            viewModel.refresh();
        }
    }

    @Override
    public final void onClick(int sourceId, View callbackArg_0) {
        OrderDetailViewModel4 viewModel;
        switch (sourceId) {
            case 1:    // View.OnClickListener pickupCallback
                viewModel = this.viewModel;
                if (viewModel != null) {
                    // Pickup clicks always pass false and 0.
                    viewModel.onPickupClick(false, 0);
                }
                break;

            case 2:    // View.OnClickListener cancelCallback
                viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.onCancelClick();
                }
                break;

            case 3:    // View.OnClickListener editCallback
                viewModel = this.viewModel;
                if (viewModel != null) {
                    // The edit case is the only one that forwards the clicked view.
                    viewModel.onEditClicked(callbackArg_0);
                }
                break;
        }
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        multiOrderLayout.setLifecycleOwner(lifecycleOwner);
        notificationsLayout.setLifecycleOwner(lifecycleOwner);
        bannerLayout.setLifecycleOwner(lifecycleOwner);
        cartLayout.setLifecycleOwner(lifecycleOwner);
        userInfoBinding.setLifecycleOwner(lifecycleOwner);
        deliveryDetailBinding.setLifecycleOwner(lifecycleOwner);
        stateBinding.setLifecycleOwner(lifecycleOwner);
        deliveryBoyBinding.setLifecycleOwner(lifecycleOwner);
        canceledBinding.setLifecycleOwner(lifecycleOwner);
        pickupBinding.setLifecycleOwner(lifecycleOwner);
        marketplaceBinding.setLifecycleOwner(lifecycleOwner);
        detailLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (22 == variableId) {
            setViewModel((OrderDetailViewModel4) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Shared back-button listener that forwards to onViewClick on the model it was last given.
     */
    public static class ViewModelClickListener implements View.OnClickListener {
        private OrderDetailViewModel4 viewModel;

        @Override
        public void onClick(View view) {
            viewModel.onViewClick(view);
        }

        /**
         * Returns null for a null model, so setOnClickListener removes the listener instead of
         * installing one whose onClick would call through a null model.
         */
        public ViewModelClickListener withViewModel(OrderDetailViewModel4 object) {
            viewModel = object;
            return (object == null) ? null : this;
        }
    }

}
