/*
 * Binds an order-detail screen to an OrderDetailViewModel4. It sets the title, the product list,
 * the swipe-refresh state and the visibility and view models of nine included child bindings. Each
 * observable field the view model exposes is registered under a local field id, and a change to it
 * sets one bit in mDirtyFlags. setViewModel and invalidateAll set their own bits, then request a
 * rebind. executeBindings takes a snapshot of the bits, re-reads only the affected fields, derives
 * the visibility values, pushes them into views and children, and then runs the children's
 * bindings. Two clicks and pull-to-refresh are sent back to the view model through ClickHandler
 * and RefreshHandler source ids.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.valvavan.restaurants.R;

import java.util.List;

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
import app.orders.detail.OrderTrackingViewModel;
import app.orders.detail.ProductCountViewModel;
import app.ui.binding2.ItemLayoutMappers;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import callback.ClickHandler;
import callback.RefreshHandler;
import app.ui.bindings.VisibilityUtils;
import io.reactivex.Observable;

public class OrderDetailBinding6 extends SwipeRefreshBinding implements ClickHandler.ClickListener, RefreshHandler.RefreshListener {

    /**
     * Describes which child layouts are included and where: parent slot 6 holds the layout bound
     * at index 10, slot 8 holds index 18, and slot 9 holds the seven layouts bound at indices 11
     * to 17.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps the nested scroll view's id to binding index 19, so mapBindings finds it by id rather
     * than by tag.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    // views
    @NonNull
    private final ConstraintLayout rootLayout;
    @NonNull
    private final TextView titleText;
    @NonNull
    private final RelativeLayout productsContainer;
    @NonNull
    private final RecyclerView productsList;
    @NonNull
    private final RelativeLayout footerContainer;
    /**
     * Receives two inputs from executeBindings: the order-management model through setViewModel
     * and the chat-enabled model through setScheduleViewModel. Each is refreshed only when its own
     * field or the view model changes.
     */
    @NonNull
    private final OrderDetailBinding catalogUserInfo;
    /**
     * Its root visibility comes from the longest condition chain in executeBindings: enabled, a
     * status not containing "canceled", not accepted, and isStateOrderHidden false.
     */
    @NonNull
    private final OrderDetailBinding4 stateOrderInfo;
    /**
     * Shown only while the view model's getOrderTitleIntField is true, and fed from
     * getDeliveryDetailField.
     */
    @NonNull
    private final DeliveryDetailBinding deliveryDetail;
    /**
     * Visible only when the order is not enabled, its status equals "in_store" and the delivery
     * method equals "delivery". Its model comes from the order-tracking field.
     */
    @NonNull
    private final DeliveryBoyInfoBinding deliveryBoyInfo;
    /**
     * Visible only when the status contains "canceled" and the canceled-visible flag is true. Its
     * model comes from the canceled-items field.
     */
    @NonNull
    private final OrderAlertBindingImpl orderCanceled;
    /**
     * Receives the whole view model, not a single field, and is visible only when the delivery
     * method equals "pickup".
     */
    @NonNull
    private final PickupChargeBinding pickupInfo;
    /**
     * Receives the whole view model through setItem, and is visible only when the order is not
     * enabled and the delivery method equals "marketplace".
     */
    @NonNull
    private final SingleTextBinding4 marketplaceInfo;
    // click listeners
    @NonNull
    private final View.OnClickListener onRetryClickListener;
    /**
     * Source id 2, attached to backImage, calls closeDialog. The listener just above is source id
     * 1; it is attached to closeImage and calls checkBluetoothAndPrint.
     */
    @NonNull
    private final View.OnClickListener onCancelClickListener;
    // listeners
    @NonNull
    private final SwipeRefreshLayout.OnRefreshListener onRefreshListener;
    // state variables
    private long mDirtyFlags = -1L;

    static {
        // 20 is the total number of binding slots, 0 to 19, which must match the index used for
        // the last view in sViewsWithIds and the count passed to mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(20);
        sIncludes.setIncludes(
                6, new String[]{"item_products_qty"},
                new int[]{10},
                new int[]{R.layout.item_products_qty});
        sIncludes.setIncludes(
                8, new String[]{"item_order_catalog_cta"},
                new int[]{18},
                new int[]{R.layout.item_order_catalog_cta});
        sIncludes.setIncludes(
                9, new String[]{"layout_catalog_user_info", "item_state_order", "layout_delivery_detail", "layout_delivery_boy_info", "item_order_canceled", "layout_pickup_info", "layout_marketplace_info"},
                new int[]{11, 12, 13, 14, 15, 16, 17},
                new int[]{R.layout.layout_catalog_user_info, R.layout.item_state_order, R.layout.layout_delivery_detail, R.layout.layout_delivery_boy_info, R.layout.item_order_canceled, R.layout.layout_pickup_info, R.layout.layout_marketplace_info});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.nested_scroll, 19);
    }


    /**
     * Public entry point: mapBindings walks the inflated view tree and fills a 20-element array,
     * by tag and by sViewsWithIds, which the private constructor then casts slot by slot.
     */
    public OrderDetailBinding6(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }

    /**
     * Slot indices must agree with sIncludes and sViewsWithIds. For example, slot 10 is the
     * included quantity layout cast to TotalBinding, and slot 19 is the NestedScrollView.
     */
    private OrderDetailBinding6(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 19 is the number of local observable field ids, 0 through 18, which onFieldChange
        // dispatches on.
        super(bindingComponent, root, 19
                , (ImageView) bindings[3]
                , (ImageView) bindings[2]
                , (TotalBinding) bindings[10]
                , (LinearLayout) bindings[5]
                , (NestedScrollView) bindings[19]
                , (LinearLayout) bindings[9]
                , (SwipeRefreshLayout) bindings[4]
                , (ExpandableSectionBinding) bindings[18]
        );
        // Clearing the tags that mapBindings relied on keeps them from being read again as binding
        // tags later.
        this.backImage.setTag(null);
        this.closeImage.setTag(null);
        // Included bindings are registered as contained so they follow this binding. Each one is
        // also invalidated, checked for pending work and executed alongside it below.
        setContainedBinding(this.toolbarBinding);
        this.emptyContainer.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleText = (TextView) bindings[1];
        this.titleText.setTag(null);
        this.productsContainer = (RelativeLayout) bindings[6];
        this.productsContainer.setTag(null);
        this.productsList = (RecyclerView) bindings[7];
        this.productsList.setTag(null);
        this.footerContainer = (RelativeLayout) bindings[8];
        this.footerContainer.setTag(null);
        this.catalogUserInfo = (OrderDetailBinding) bindings[11];
        setContainedBinding(this.catalogUserInfo);
        this.stateOrderInfo = (OrderDetailBinding4) bindings[12];
        setContainedBinding(this.stateOrderInfo);
        this.deliveryDetail = (DeliveryDetailBinding) bindings[13];
        setContainedBinding(this.deliveryDetail);
        this.deliveryBoyInfo = (DeliveryBoyInfoBinding) bindings[14];
        setContainedBinding(this.deliveryBoyInfo);
        this.orderCanceled = (OrderAlertBindingImpl) bindings[15];
        setContainedBinding(this.orderCanceled);
        this.pickupInfo = (PickupChargeBinding) bindings[16];
        setContainedBinding(this.pickupInfo);
        this.marketplaceInfo = (SingleTextBinding4) bindings[17];
        setContainedBinding(this.marketplaceInfo);
        this.bottomContainer.setTag(null);
        this.swipeRefresh.setTag(null);
        setContainedBinding(this.includeBinding);
        // Marks the root so the binding can be found from the root view.
        setRootTag(root);
        // listeners
        this.onRetryClickListener = new ClickHandler(this, 1);
        // The numeric source ids passed here are what onClick and onRefresh switch on; changing
        // one means changing the matching case.
        this.onCancelClickListener = new ClickHandler(this, 2);
        this.onRefreshListener = new RefreshHandler(this, 3);
        // Replaces the initial all-ones dirty state with the full-invalidate bit, so the first
        // executeBindings pass sets everything, including listeners.
        invalidateAll();
    }

    /**
     * Assigns 0x100000 instead of OR-ing it in. That bit alone satisfies every mask of the form
     * 0x18xxxx in executeBindings, so a full pass runs. The children are invalidated too, and
     * requestRebind schedules the pass.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x100000L;
        }
        toolbarBinding.invalidateAll();
        catalogUserInfo.invalidateAll();
        stateOrderInfo.invalidateAll();
        deliveryDetail.invalidateAll();
        deliveryBoyInfo.invalidateAll();
        orderCanceled.invalidateAll();
        pickupInfo.invalidateAll();
        marketplaceInfo.invalidateAll();
        includeBinding.invalidateAll();
        requestRebind();
    }

    /**
     * Reports pending work if this binding's own bits are set or any child binding has pending
     * work. It returns as soon as one is found.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbarBinding.hasPendingBindings()) {
            return true;
        }
        if (catalogUserInfo.hasPendingBindings()) {
            return true;
        }
        if (stateOrderInfo.hasPendingBindings()) {
            return true;
        }
        if (deliveryDetail.hasPendingBindings()) {
            return true;
        }
        if (deliveryBoyInfo.hasPendingBindings()) {
            return true;
        }
        if (orderCanceled.hasPendingBindings()) {
            return true;
        }
        if (pickupInfo.hasPendingBindings()) {
            return true;
        }
        if (marketplaceInfo.hasPendingBindings()) {
            return true;
        }
        if (includeBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Only variable id 22 is accepted; any other id returns false so the caller knows it was not
     * handled here.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (22 == variableId) {
            setViewModel((OrderDetailViewModel4) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Stores the model, then sets bit 0x80000. Together with the full-invalidate bit this forms
     * the 0x180000 part that every field mask includes, so replacing the model re-reads every
     * field and re-registers its observables.
     */
    public void setViewModel(@Nullable OrderDetailViewModel4 ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x80000L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    /**
     * Local field ids 0 to 18 map one to one onto dirty bits 1 << id. For example, id 13 (delivery
     * method) sets 0x2000 and id 17 (accepted flag) sets 0x20000. Returning true tells the
     * framework to request a rebind; an unknown id returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeOrderState((ObservableField<String>) object, fieldId);
            case 1:
                return onChangeHasItems((ObservableBoolean) object, fieldId);
            case 2:
                return onChangeStateOrder((ObservableField<OrderTrackingViewModel>) object, fieldId);
            case 3:
                return onChangeCatalogCta((ExpandableSectionBinding) object, fieldId);
            case 4:
                return onChangeDetailVisible((ObservableBoolean) object, fieldId);
            case 5:
                return onChangeCanceledItems((ObservableField<ImageTextViewModel>) object, fieldId);
            case 6:
                return onChangeProductsQty((TotalBinding) object, fieldId);
            case 7:
                return onChangeCatalogUser((ObservableField<ProductCountViewModel>) object, fieldId);
            case 8:
                return onChangeRefreshing((ObservableBoolean) object, fieldId);
            case 9:
                return onChangeDeliveryBoys((ObservableField<BagsAndDrinksViewModel>) object, fieldId);
            case 10:
                return onChangeExtra((ObservableBoolean) object, fieldId);
            case 11:
                return onChangeStateOrderInfo((ObservableField<OrderDetailPresenter>) object, fieldId);
            case 12:
                return onChangeCanceledFlag((ObservableBoolean) object, fieldId);
            case 13:
                return onChangeDeliveryType((ObservableField<String>) object, fieldId);
            case 14:
                return onChangePickupInfo((ObservableField<OrderDetailViewModel3>) object, fieldId);
            case 15:
                return onChangeDeliveryDetail((ObservableField<OrderDetailViewModel2>) object, fieldId);
            case 16:
                return onChangeMarketplaceInfo((ObservableField<OrderManagementViewModel>) object, fieldId);
            case 17:
                return onChangeMarketplaceFlag((ObservableBoolean) object, fieldId);
            case 18:
                return onChangeOrderStatus((ObservableField<String>) object, fieldId);
        }
        return false;
    }

    /**
     * Only fieldId 0, the whole-value change that ObservableField and ObservableBoolean send on
     * set, marks the bit. Any other field id is ignored. The same rule holds for each handler
     * below.
     */
    private boolean onChangeOrderState(ObservableField<String> ViewModelOrderTitleField, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeHasItems(ObservableBoolean ViewModelOrderTitleIntField, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeStateOrder(ObservableField<OrderTrackingViewModel> ViewModelOrderTrackingField, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Id 3 is an included binding, not a view-model field. Its bit 0x8 is left out of the 0x1fffb7
     * guard in executeBindings, so it triggers no re-reads here.
     */
    private boolean onChangeCatalogCta(ExpandableSectionBinding CatalogCta, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeDetailVisible(ObservableBoolean ViewModelEnabledField, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeCanceledItems(ObservableField<ImageTextViewModel> ViewModelCanceledItemsField, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    /**
     * Id 6 is the included quantity binding; like id 3, its bit 0x40 is outside the 0x1fffb7
     * guard.
     */
    private boolean onChangeProductsQty(TotalBinding ProductsQty, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeCatalogUser(ObservableField<ProductCountViewModel> ViewModelCatalogUserField, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeRefreshing(ObservableBoolean ViewModelEnabledFlagField, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeDeliveryBoys(ObservableField<BagsAndDrinksViewModel> ViewModelInactivityModelsField, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeExtra(ObservableBoolean ViewModelFooterVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeStateOrderInfo(ObservableField<OrderDetailPresenter> ViewModelEditionTypeField, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeCanceledFlag(ObservableBoolean ViewModelPrintedFlagField, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeDeliveryType(ObservableField<String> ViewModelDeliveryMethodField, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangePickupInfo(ObservableField<OrderDetailViewModel3> ViewModelOrderEditionField, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeDeliveryDetail(ObservableField<OrderDetailViewModel2> ViewModelChatEnabledField, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeMarketplaceInfo(ObservableField<OrderManagementViewModel> ViewModelOrderManagementField, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeMarketplaceFlag(ObservableBoolean ViewModelAcceptedFlag, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x20000L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeOrderStatus(ObservableField<String> ViewModelExportedOrder, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x40000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Copies and clears the flags under the lock, so any change arriving during this pass sets
     * fresh bits for the next pass. The local copy then gains extra high bits (bit 21 and up).
     * These bits record which side of each condition was taken, and later steps read only the
     * operands a condition actually needs.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        OrderDetailViewModel4 viewModel = this.viewModel;
        // The layout mapper is only fetched when the model is replaced or everything is
        // invalidated, because the list is rebound only in those cases.
        ViewTypeProvider viewTypeProvider = (dirtyFlags & 0x180000L) != 0L ? ItemLayoutMappers.itemLayoutMapper() : null;
        String orderTitle;
        int printedColor;
        boolean printed;
        OrderDetailViewModel3 orderEdition;
        ObservableBoolean acceptedFlagField;
        ObservableField<String> orderStatusField;
        boolean refreshing;
        int productsListVisibility;
        boolean statusCanceled;
        int deliveryDetailVisibility;
        OrderDetailViewModel2 chatModel;
        int pickupVisibility;
        OrderManagementViewModel orderManagement;
        boolean notEnabled;
        OrderDetailPresenter stateOrder;
        boolean enabled;
        ProductCountViewModel catalogUser;
        Observable<List<AttachableViewModel>> itemsStream;
        OrderTrackingViewModel orderTracking;
        ImageTextViewModel canceledItems;
        ObservableField<String> deliveryMethodField;
        String deliveryMethod;
        String orderStatus;
        BagsAndDrinksViewModel deliveryDetailModel;
        boolean accepted;
        // 0x1fffb7 covers bits 0 to 20 except 0x8 and 0x40. If only those two or no bits are set,
        // the else branch fills defaults and every later apply step is skipped.
        if ((0x1fffb7L & dirtyFlags) != 0L) {
            // Each field read follows one pattern: the mask is the field's own bit plus 0x180000.
            // The observable is re-registered under its id so later changes reach onFieldChange,
            // and a null model or null field yields null or false.
            if ((dirtyFlags & 0x180001L) != 0L) {
                ObservableField<String> orderTitleField = viewModel != null ? viewModel.getOrderTitleField() : null;
                updateRegistration(0, orderTitleField);
                orderTitle = orderTitleField != null ? orderTitleField.get() : null;
            } else {
                orderTitle = null;
            }
            long hasItemsFlags = dirtyFlags & 0x180002L;
            // Drives the delivery-detail child: VISIBLE (0) when the flag is true, GONE (8)
            // otherwise.
            if (hasItemsFlags != 0L) {
                ObservableBoolean hasItemsField = viewModel != null ? viewModel.getOrderTitleIntField() : null;
                updateRegistration(1, hasItemsField);
                boolean hasItems = hasItemsField != null && hasItemsField.get();
                if (hasItemsFlags != 0L) {
                    dirtyFlags |= hasItems ? 4294967296L : 2147483648L;
                }
                deliveryDetailVisibility = hasItems ? 0 : 8;
            } else {
                deliveryDetailVisibility = 0;
            }
            if ((dirtyFlags & 0x180004L) != 0L) {
                ObservableField<OrderTrackingViewModel> orderTrackingField = viewModel != null ? viewModel.getOrderTrackingField() : null;
                updateRegistration(2, orderTrackingField);
                orderTracking = orderTrackingField != null ? orderTrackingField.get() : null;
            } else {
                orderTracking = null;
            }
            // 0x1e2010 covers the enabled field (id 4) plus status (18), accepted (17) and
            // delivery method (13), because each derived visibility that mixes enabled with those
            // fields must be recomputed when any of them changes.
            if ((dirtyFlags & 0x1e2010L) != 0L) {
                ObservableBoolean enabledField = viewModel != null ? viewModel.getEnabledField() : null;
                updateRegistration(4, enabledField);
                enabled = enabledField != null && enabledField.get();
                // Bit 0x100000000000 records that enabled was true. It is read after this block to
                // decide whether the order status must be checked for "canceled".
                if ((dirtyFlags & 0x1e0010L) != 0L) {
                    if (enabled) {
                        dirtyFlags |= 0x100000000000L;
                    } else {
                        dirtyFlags |= 0x80000000000L;
                    }
                }
                // Bit 0x400000 records not-enabled, which later gates the "in_store" status check.
                // Bit 0x10000000 also records not-enabled when the method or enabled field
                // changed, and gates the "marketplace" method check.
                long notEnabledFlags = dirtyFlags & 0x1c2010L;
                if (notEnabledFlags != 0L) {
                    notEnabled = !enabled;
                    if (notEnabledFlags != 0L) {
                        if (notEnabled) {
                            dirtyFlags |= 0x400000L;
                        } else {
                            dirtyFlags |= 0x200000L;
                        }
                    }
                    if ((dirtyFlags & 0x182010L) != 0L) {
                        if (notEnabled) {
                            dirtyFlags |= 0x10000000L;
                        } else {
                            dirtyFlags |= 0x8000000L;
                        }
                    }
                } else {
                    notEnabled = false;
                }
            } else {
                enabled = false;
                notEnabled = false;
            }
            if ((dirtyFlags & 0x180020L) != 0L) {
                ObservableField<ImageTextViewModel> canceledItemsField = viewModel != null ? viewModel.getCanceledItemsField() : null;
                updateRegistration(5, canceledItemsField);
                canceledItems = canceledItemsField != null ? canceledItemsField.get() : null;
            } else {
                canceledItems = null;
            }
            if ((dirtyFlags & 0x180080L) != 0L) {
                ObservableField<ProductCountViewModel> catalogUserField = viewModel != null ? viewModel.getCatalogUserField() : null;
                updateRegistration(7, catalogUserField);
                catalogUser = catalogUserField != null ? catalogUserField.get() : null;
            } else {
                catalogUser = null;
            }
            if ((0x180100L & dirtyFlags) != 0L) {
                ObservableBoolean refreshingField = viewModel != null ? viewModel.getRefreshingField() : null;
                updateRegistration(8, refreshingField);
                refreshing = refreshingField != null && refreshingField.get();
            } else {
                refreshing = false;
            }
            if ((0x180200L & dirtyFlags) != 0L) {
                ObservableField<BagsAndDrinksViewModel> deliveryDetailField = viewModel != null ? viewModel.getDeliveryDetailField() : null;
                updateRegistration(9, deliveryDetailField);
                deliveryDetailModel = deliveryDetailField != null ? deliveryDetailField.get() : null;
            } else {
                deliveryDetailModel = null;
            }
            if ((dirtyFlags & 0x180800L) != 0L) {
                ObservableField<OrderDetailPresenter> stateOrderField = viewModel != null ? viewModel.getStateOrderField() : null;
                updateRegistration(11, stateOrderField);
                stateOrder = stateOrderField != null ? stateOrderField.get() : null;
            } else {
                stateOrder = null;
            }
            long printedFlags = dirtyFlags & 0x181000L;
            if (printedFlags != 0L) {
                ObservableBoolean printedFlagField = viewModel != null ? viewModel.getPrintedFlagField() : null;
                updateRegistration(12, printedFlagField);
                printed = printedFlagField != null && printedFlagField.get();
                if (printedFlags != 0L) {
                    dirtyFlags |= printed ? 67108864L : 33554432L;
                }
                // The empty container turns the order_detail_to_wait color when printed is true,
                // and white otherwise.
                printedColor = getColorFromResource(emptyContainer,
                        printed ? R.color.order_detail_to_wait : R.color.white);
            } else {
                printed = false;
                printedColor = 0;
            }
            long pickupFlags = dirtyFlags & 0x182000L;
            if (pickupFlags != 0L) {
                deliveryMethodField = viewModel != null ? viewModel.getDeliveryMethodField() : null;
                updateRegistration(13, deliveryMethodField);
                deliveryMethod = deliveryMethodField != null ? deliveryMethodField.get() : null;
                // The comparison is exact and case-sensitive. For example, "pickup" gives VISIBLE
                // (0), while "Pickup" or null gives GONE (8).
                boolean isPickup = deliveryMethod != null && deliveryMethod.equals("pickup");
                if (pickupFlags != 0L) {
                    dirtyFlags |= isPickup ? 70368744177664L : 35184372088832L;
                }
                pickupVisibility = isPickup ? 0 : 8;
            } else {
                deliveryMethodField = null;
                pickupVisibility = 0;
                deliveryMethod = null;
            }
            // The item stream is taken only when the model is replaced or fully invalidated; field
            // changes alone do not rebind the list.
            if ((dirtyFlags & 0x180000L) != 0L && viewModel != null) {
                itemsStream = viewModel.getOrderViewModelsStream();
            } else {
                itemsStream = null;
            }
            if ((dirtyFlags & 0x184000L) != 0L) {
                ObservableField<OrderDetailViewModel3> orderEditionField = viewModel != null ? viewModel.getOrderEditionField() : null;
                updateRegistration(14, orderEditionField);
                orderEdition = orderEditionField != null ? orderEditionField.get() : null;
            } else {
                orderEdition = null;
            }
            if ((dirtyFlags & 0x188000L) != 0L) {
                ObservableField<OrderDetailViewModel2> chatEnabledField = viewModel != null ? viewModel.getChatEnabledField() : null;
                updateRegistration(15, chatEnabledField);
                chatModel = chatEnabledField != null ? chatEnabledField.get() : null;
            } else {
                chatModel = null;
            }
            if ((dirtyFlags & 0x190000L) != 0L) {
                ObservableField<OrderManagementViewModel> orderManagementField = viewModel != null ? viewModel.getOrderManagementField() : null;
                updateRegistration(16, orderManagementField);
                orderManagement = orderManagementField != null ? orderManagementField.get() : null;
            } else {
                orderManagement = null;
            }
            long acceptedFlags = dirtyFlags & 0x1a0000L;
            if (acceptedFlags != 0L) {
                acceptedFlagField = viewModel != null ? viewModel.getAcceptedFlagField() : null;
                updateRegistration(17, acceptedFlagField);
                accepted = acceptedFlagField != null && acceptedFlagField.get();
                if (acceptedFlags != 0L) {
                    dirtyFlags |= accepted ? 16777216L : 8388608L;
                }
                // Inverted on purpose relative to the other flags: an accepted order hides the
                // product list (8), and a non-accepted one shows it (0).
                productsListVisibility = accepted ? 8 : 0;
            } else {
                acceptedFlagField = null;
                productsListVisibility = 0;
                accepted = false;
            }
            long statusFlags = dirtyFlags & 0x1c0400L;
            if (statusFlags != 0L) {
                orderStatusField = viewModel != null ? viewModel.getOrderStatusField() : null;
                updateRegistration(18, orderStatusField);
                orderStatus = orderStatusField != null ? orderStatusField.get() : null;
                // Uses contains, not equals, so any status with "canceled" anywhere in it counts.
                // Bit 0x1000000000 then gates the read of the canceled-visible flag.
                statusCanceled = orderStatus != null && orderStatus.contains("canceled");
                if (statusFlags != 0L) {
                    if (statusCanceled) {
                        dirtyFlags |= 0x1000000000L;
                    } else {
                        dirtyFlags |= 0x800000000L;
                    }
                }
            } else {
                statusCanceled = false;
                orderStatusField = null;
                orderStatus = null;
            }
        } else {
            deliveryDetailVisibility = 0;
            orderTracking = null;
            orderManagement = null;
            chatModel = null;
            stateOrder = null;
            catalogUser = null;
            orderTitle = null;
            productsListVisibility = 0;
            itemsStream = null;
            canceledItems = null;
            deliveryDetailModel = null;
            deliveryMethodField = null;
            statusCanceled = false;
            printed = false;
            printedColor = 0;
            enabled = false;
            orderStatus = null;
            accepted = false;
            orderEdition = null;
            deliveryMethod = null;
            notEnabled = false;
            pickupVisibility = 0;
            acceptedFlagField = null;
            orderStatusField = null;
            refreshing = false;
        }
        boolean isMarketplace;
        // Reached only when not enabled, so marketplaceVisibility works out to not enabled and
        // method equals "marketplace". The field may already be held from the pickup read; it is
        // re-registered under id 13 in either case.
        if ((dirtyFlags & 0x10000000L) != 0L) {
            if (viewModel != null) {
                deliveryMethodField = viewModel.getDeliveryMethodField();
            }
            updateRegistration(13, deliveryMethodField);
            if (deliveryMethodField != null) {
                deliveryMethod = deliveryMethodField.get();
            }
            isMarketplace = deliveryMethod != null && deliveryMethod.equals("marketplace");
        } else {
            isMarketplace = false;
        }
        boolean isInStore;
        boolean notCanceled;
        // The status is needed on either branch of enabled. When enabled (bit 44), it decides
        // not-canceled; when not enabled (bit 22), it is compared with "in_store".
        if ((dirtyFlags & 0x100000400000L) != 0L) {
            // With a null model this falls back to the field captured earlier in the pass, which
            // is also null then, so the status stays as computed earlier.
            ObservableField<String> statusField = viewModel != null ? viewModel.getOrderStatusField() : orderStatusField;
            updateRegistration(18, statusField);
            if (statusField != null) {
                orderStatus = statusField.get();
            }
            if ((dirtyFlags & 0x100000000000L) != 0L) {
                if (orderStatus != null) {
                    statusCanceled = orderStatus.contains("canceled");
                }
                if ((dirtyFlags & 0x1c0400L) != 0L) {
                    if (statusCanceled) {
                        dirtyFlags |= 0x1000000000L;
                    } else {
                        dirtyFlags |= 0x800000000L;
                    }
                }
                notCanceled = !statusCanceled;
            } else {
                notCanceled = false;
            }
            if ((dirtyFlags & 0x400000L) != 0L && orderStatus != null) {
                isInStore = orderStatus.equals("in_store");
            } else {
                isInStore = false;
            }
        } else {
            isInStore = false;
            notCanceled = false;
        }
        // Completes isInStore as not enabled and status equals "in_store". If enabled is true the
        // result is forced false. Bit 0x1000000000000 records a true result and gates the
        // "delivery" method check.
        long inStoreFlags = dirtyFlags & 0x1c2010L;
        if (inStoreFlags != 0L) {
            if (!notEnabled) {
                isInStore = false;
            }
            if (inStoreFlags != 0L) {
                dirtyFlags |= isInStore ? 281474976710656L : 140737488355328L;
            }
        } else {
            isInStore = false;
        }
        long marketplaceFlags = dirtyFlags & 0x182010L;
        int marketplaceVisibility;
        if (marketplaceFlags != 0L) {
            if (!notEnabled) {
                isMarketplace = false;
            }
            if (marketplaceFlags != 0L) {
                dirtyFlags |= isMarketplace ? 4398046511104L : 2199023255552L;
            }
            marketplaceVisibility = isMarketplace ? 0 : 8;
        } else {
            marketplaceVisibility = 0;
        }
        // Completes notCanceled as enabled and status without "canceled". A true result sets bit
        // 0x40000000, which gates the accepted-flag read below.
        long notCanceledFlags = dirtyFlags & 0x1e0010L;
        if (notCanceledFlags != 0L) {
            if (!enabled) {
                notCanceled = false;
            }
            if (notCanceledFlags != 0L) {
                dirtyFlags |= notCanceled ? 1073741824L : 536870912L;
            }
        } else {
            notCanceled = false;
        }
        boolean canceledVisible;
        // The canceled-visible observable (id 10) is read and registered only when the status
        // contains "canceled". Otherwise canceledVisible stays false without touching it.
        if ((dirtyFlags & 0x1000000000L) != 0L) {
            ObservableBoolean canceledVisibleField = viewModel != null ? viewModel.getCanceledVisibleField() : null;
            updateRegistration(10, canceledVisibleField);
            canceledVisible = canceledVisibleField != null && canceledVisibleField.get();
        } else {
            canceledVisible = false;
        }
        boolean isDelivery;
        // Checked only after isInStore was true. The fallbacks reuse the field and value from
        // earlier in the pass when the model is null.
        if ((dirtyFlags & 0x1000000000000L) != 0L) {
            ObservableField<String> methodField = viewModel != null ? viewModel.getDeliveryMethodField() : deliveryMethodField;
            updateRegistration(13, methodField);
            String method = methodField != null ? methodField.get() : deliveryMethod;
            isDelivery = method != null && method.equals("delivery");
        } else {
            isDelivery = false;
        }
        boolean notAccepted;
        // The accepted flag is re-read here, not taken from the earlier block, because that block
        // ran only when its own mask matched. This read runs whenever notCanceled was true.
        if ((dirtyFlags & 0x40000000L) != 0L) {
            ObservableBoolean acceptedField = viewModel != null ? viewModel.getAcceptedFlagField() : acceptedFlagField;
            updateRegistration(17, acceptedField);
            if (acceptedField != null) {
                accepted = acceptedField.get();
            }
            if ((dirtyFlags & 0x1a0000L) != 0L) {
                dirtyFlags |= accepted ? 16777216L : 8388608L;
            }
            notAccepted = !accepted;
        } else {
            notAccepted = false;
        }
        // notAccepted becomes enabled and not canceled and not accepted. A true result sets bit
        // 0x4000000000000, which gates the isStateOrderHidden call.
        long notAcceptedFlags = dirtyFlags & 0x1e0010L;
        if (notAcceptedFlags != 0L) {
            if (!notCanceled) {
                notAccepted = false;
            }
            if (notAcceptedFlags != 0L) {
                dirtyFlags |= notAccepted ? 1125899906842624L : 562949953421312L;
            }
        } else {
            notAccepted = false;
        }
        // For example, with status "order_canceled" and the canceled-visible flag true, the
        // canceled child gets 0 (VISIBLE). With status "ready", canceledVisible is forced false
        // and it gets 8 (GONE).
        long canceledFlags = dirtyFlags & 0x1c0400L;
        int canceledVisibility;
        if (canceledFlags != 0L) {
            if (!statusCanceled) {
                canceledVisible = false;
            }
            if (canceledFlags != 0L) {
                dirtyFlags |= canceledVisible ? 274877906944L : 137438953472L;
            }
            canceledVisibility = canceledVisible ? 0 : 8;
        } else {
            canceledVisibility = 0;
        }
        // For example, with enabled false, status "in_store" and method "delivery", the
        // delivery-boy child gets 0. If the method is "pickup", isDelivery is false and it gets 8,
        // while the pickup child turns visible.
        long deliveryFlags = dirtyFlags & 0x1c2010L;
        int deliveryBoyVisibility;
        if (deliveryFlags != 0L) {
            if (!isInStore) {
                isDelivery = false;
            }
            if (deliveryFlags != 0L) {
                dirtyFlags |= isDelivery ? 17179869184L : 8589934592L;
            }
            deliveryBoyVisibility = isDelivery ? 0 : 8;
        } else {
            deliveryBoyVisibility = 0;
        }
        boolean stateOrderShown;
        // isStateOrderHidden is a plain call, not an observable. A change in its result is picked
        // up only on a pass triggered by the enabled, status or accepted field or by the model.
        if ((dirtyFlags & 0x4000000000000L) != 0L) {
            stateOrderShown = !(viewModel != null ? viewModel.isStateOrderHidden() : false);
        } else {
            stateOrderShown = false;
        }
        // For example, with enabled true, status "preparing", accepted false and not hidden, the
        // state-order child is shown (0). Setting accepted to true hides it (8) and also hides the
        // product list.
        long stateOrderFlags = dirtyFlags & 0x1e0010L;
        int stateOrderVisibility;
        if (stateOrderFlags != 0L) {
            if (!notAccepted) {
                stateOrderShown = false;
            }
            if (stateOrderFlags != 0L) {
                dirtyFlags |= stateOrderShown ? 1099511627776L : 549755813888L;
            }
            stateOrderVisibility = stateOrderShown ? 0 : 8;
        } else {
            stateOrderVisibility = 0;
        }
        // Runs only on a full invalidate, which the constructor triggers. It attaches the
        // listeners once and makes the list visible. The accepted-based setVisibility below runs
        // later in the same pass, so its value wins.
        if ((dirtyFlags & 0x100000L) != 0L) {
            backImage.setOnClickListener(onCancelClickListener);
            closeImage.setOnClickListener(onRetryClickListener);
            VisibilityUtils.setVisibility(productsList, true);
            swipeRefresh.setOnRefreshListener(onRefreshListener);
        }
        if ((dirtyFlags & 0x180080L) != 0L) {
            toolbarBinding.setViewModel(catalogUser);
        }
        // Ties the container background and the included section's visibility to the same printed
        // flag, so the two change together.
        if ((dirtyFlags & 0x181000L) != 0L) {
            ViewBindingAdapter.setBackground(emptyContainer, Converters.convertColorToDrawable(printedColor));
            includeBinding.setSectionVisible(printed);
        }
        if ((dirtyFlags & 0x180001L) != 0L) {
            TextViewBindingAdapter.setText(titleText, orderTitle);
        }
        if ((dirtyFlags & 0x1a0000L) != 0L) {
            productsList.setVisibility(productsListVisibility);
        }
        // The list, the pickup child and the marketplace child depend on the model object itself,
        // so they are rebound only when the model is replaced or everything is invalidated.
        if ((0x180000L & dirtyFlags) != 0L) {
            RecyclerViewBindings.bindList(productsList, itemsStream, viewTypeProvider);
            pickupInfo.setViewModel(viewModel);
            marketplaceInfo.setItem(viewModel);
        }
        if ((0x190000L & dirtyFlags) != 0L) {
            catalogUserInfo.setViewModel(orderManagement);
        }
        if ((0x188000L & dirtyFlags) != 0L) {
            catalogUserInfo.setScheduleViewModel(chatModel);
        }
        // Each visibility is applied under the same mask that computed it, so a stale default of 0
        // is never written when its inputs did not change.
        if ((dirtyFlags & 0x1e0010L) != 0L) {
            stateOrderInfo.getRoot().setVisibility(stateOrderVisibility);
        }
        if ((0x180800L & dirtyFlags) != 0L) {
            stateOrderInfo.setViewModel(stateOrder);
        }
        if ((dirtyFlags & 0x180002L) != 0L) {
            deliveryDetail.getRoot().setVisibility(deliveryDetailVisibility);
        }
        if ((0x180200L & dirtyFlags) != 0L) {
            deliveryDetail.setViewModel(deliveryDetailModel);
        }
        if ((dirtyFlags & 0x1c2010L) != 0L) {
            deliveryBoyInfo.getRoot().setVisibility(deliveryBoyVisibility);
        }
        if ((dirtyFlags & 0x180004L) != 0L) {
            deliveryBoyInfo.setViewModel(orderTracking);
        }
        if ((dirtyFlags & 0x1c0400L) != 0L) {
            orderCanceled.getRoot().setVisibility(canceledVisibility);
        }
        if ((dirtyFlags & 0x180020L) != 0L) {
            orderCanceled.setViewModel(canceledItems);
        }
        if ((0x182000L & dirtyFlags) != 0L) {
            pickupInfo.getRoot().setVisibility(pickupVisibility);
        }
        if ((dirtyFlags & 0x182010L) != 0L) {
            marketplaceInfo.getRoot().setVisibility(marketplaceVisibility);
        }
        if ((0x180100L & dirtyFlags) != 0L) {
            swipeRefresh.setRefreshing(refreshing);
        }
        if ((dirtyFlags & 0x184000L) != 0L) {
            includeBinding.setViewModel(orderEdition);
        }
        // Children run after all their inputs for this pass have been set, so each one binds
        // against the values pushed above rather than the previous ones.
        executeBindingsOn(toolbarBinding);
        executeBindingsOn(catalogUserInfo);
        executeBindingsOn(stateOrderInfo);
        executeBindingsOn(deliveryDetail);
        executeBindingsOn(deliveryBoyInfo);
        executeBindingsOn(orderCanceled);
        executeBindingsOn(pickupInfo);
        executeBindingsOn(marketplaceInfo);
        executeBindingsOn(includeBinding);
    }

    /**
     * Propagates the owner to every included binding, so their own observers share the same
     * lifecycle as this one.
     */
    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.toolbarBinding.setLifecycleOwner(lifecycleOwner);
        this.catalogUserInfo.setLifecycleOwner(lifecycleOwner);
        this.stateOrderInfo.setLifecycleOwner(lifecycleOwner);
        this.deliveryDetail.setLifecycleOwner(lifecycleOwner);
        this.deliveryBoyInfo.setLifecycleOwner(lifecycleOwner);
        this.orderCanceled.setLifecycleOwner(lifecycleOwner);
        this.pickupInfo.setLifecycleOwner(lifecycleOwner);
        this.marketplaceInfo.setLifecycleOwner(lifecycleOwner);
        this.includeBinding.setLifecycleOwner(lifecycleOwner);
    }


    /**
     * Copies the model into a local so a concurrent setViewModel cannot make it null between the
     * check and the call. With no model, a click does nothing.
     */
    @Override
    public final void onClick(int sourceId, View callbackArg_0) {
        // localize variables for thread safety
        OrderDetailViewModel4 viewModel = this.viewModel;
        boolean viewModelJavaLangObjectNull = false;

        viewModelJavaLangObjectNull = (viewModel) != (null);
        switch (sourceId) {
            case 2: {
                if (viewModelJavaLangObjectNull) {
                    viewModel.closeDialog();
                }
                break;
            }
            // Source 1 is the listener on closeImage.
            case 1: {
                if (viewModelJavaLangObjectNull) {
                    viewModel.checkBluetoothAndPrint();
                }
                break;
            }
        }
    }

    /**
     * Source id 3 is the only refresh source; with a model set it calls refreshOrder, and with
     * none the swipe does nothing here.
     */
    @Override
    public final void onRefresh(int sourceId) {
        // localize variables for thread safety
        OrderDetailViewModel4 viewModel = this.viewModel;
        boolean viewModelJavaLangObjectNull = false;

        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            viewModel.refreshOrder();
        }
    }
}
