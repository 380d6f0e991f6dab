/*
 * Binds an OrderManagementViewModel to the order management screen. The order id, price,
 * confirmation, add-product visibility and loading flag are observed fields. The countdown,
 * product list and item layout mapper are read only when the view model is replaced or everything
 * is invalidated. Observer callbacks and setViewModel set bits in dirtyFlags and request a rebind;
 * executeBindings takes and clears the bits under the lock, re-registers observers, and applies
 * the values to the views and five included bindings. Four ClickHandler listeners route taps back
 * through onClick to view model methods.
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
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding2.ItemLayoutMappers;
import app.data.model.AttachableViewModel;
import app.data.model.RecyclerViewBindings;
import app.data.model.ViewTypeProvider;
import app.options.OrderConfirmationViewModel;
import app.options.OrderManagementViewModel;
import app.options.PriceViewModel;
import app.orders.SaturationCountdown;
import callback.ClickHandler;
import java.util.List;
import io.reactivex.Observable;
import androidx.databinding.adapters.TextViewBindingAdapter;
import app.ui.bindings.VisibilityUtils;

public class OrderManagementBinding5 extends OrderManagementBindingBase implements ClickHandler.ClickListener {
    /**
     * Five includes under the root, stored in slots 7 to 11 of the 20-slot bindings array; slot 11
     * is the progress layout.
     */
    private static final IncludedLayouts sIncludes;
    /**
     * Id-only views in slots 12 to 19; each one is passed to the base constructor.
     */
    private static final SparseIntArray sViewsWithIds;
    private final View.OnClickListener addProductListener;
    private final View.OnClickListener chatBannerListener;
    private final View.OnClickListener chatButtonListener;
    private final View.OnClickListener closeListener;
    private final LoadingBinding progressBinding;
    private final ConstraintLayout rootLayout;
    private final RecyclerView recyclerView;
    /**
     * Bit map: 1 order id, 2 price, 8 add-product visibility, 16 confirmation, 256 loading, 512
     * view model replaced, 1024 full rebind. Bits 4, 32, 64 and 128 are set by the handlers for
     * local fields 2, 5, 6 and 7. The value is read and cleared under synchronized (this).
     */
    private long dirtyFlags;

    static {
        sIncludes = new IncludedLayouts(20);
        sIncludes.setIncludes(0, new String[]{"layout_time_to_edit_order", "layout_editing_order", "order_subtotal_price", "order_management_bottom_cta", "view_progress"},
                new int[]{7, 8, 9, 10, 11},
                new int[]{com.valvavan.restaurants.R.layout.layout_time_to_edit_order,
                        com.valvavan.restaurants.R.layout.layout_editing_order,
                        com.valvavan.restaurants.R.layout.order_subtotal_price,
                        com.valvavan.restaurants.R.layout.order_management_bottom_cta,
                        com.valvavan.restaurants.R.layout.view_progress});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.valvavan.restaurants.R.id.imageView_chat_button, 12);
        sViewsWithIds.put(com.valvavan.restaurants.R.id.textView_chat_button, 13);
        sViewsWithIds.put(com.valvavan.restaurants.R.id.layout_add_product, 14);
        sViewsWithIds.put(com.valvavan.restaurants.R.id.textView_add_product, 15);
        sViewsWithIds.put(com.valvavan.restaurants.R.id.imageView_chat_banner, 16);
        sViewsWithIds.put(com.valvavan.restaurants.R.id.textView_chat_banner, 17);
        sViewsWithIds.put(com.valvavan.restaurants.R.id.view_divider1, 18);
        sViewsWithIds.put(com.valvavan.restaurants.R.id.view_divider2, 19);
    }

    public OrderManagementBinding5(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }

    private OrderManagementBinding5(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 9 observed local fields, matching cases 0 to 8 of onFieldChange; three base arguments
        // are passed as null.
        super(bindingComponent, root, 9
                , null
                , (ImageView) bindings[16]
                , (ImageView) bindings[12]
                , (ImageView) bindings[4]
                , (ProductItemBinding6) bindings[7]
                , (ImageView) bindings[3]
                , (ConstraintLayout) bindings[14]
                , (ConstraintLayout) bindings[5]
                , (PromoCardBinding2) bindings[8]
                , (SubtotalSectionBinding) bindings[9]
                , (LinearLayout) bindings[2]
                , (StoreActionButtonsBinding) bindings[10]
                , null
                , null
                , (TextView) bindings[15]
                , (TextView) bindings[17]
                , (TextView) bindings[13]
                , (TextView) bindings[1]
                , (View) bindings[18]
                , (View) bindings[19]
        );
        // Every bit stays set until invalidateAll at the end of the constructor replaces the value
        // with 1024.
        this.dirtyFlags = -1L;
        this.iconImage.setTag(null);
        setContainedBinding(this.headerBinding);
        this.closeButton.setTag(null);
        this.footerLayout.setTag(null);
        setContainedBinding(this.bannerBinding);
        setContainedBinding(this.cartBinding);
        this.container.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.progressBinding = (LoadingBinding) bindings[11];
        setContainedBinding(this.progressBinding);
        this.recyclerView = (RecyclerView) bindings[6];
        this.recyclerView.setTag(null);
        setContainedBinding(this.emptyBinding);
        this.countText.setTag(null);
        setRootTag(root);
        // Each ClickHandler carries a fixed source id that onClick switches on: 4 openChat, 2
        // onBannerClicked, 3 onAddProductClicked, 1 openChat.
        this.chatButtonListener = new ClickHandler(this, 4);
        this.chatBannerListener = new ClickHandler(this, 2);
        this.addProductListener = new ClickHandler(this, 3);
        this.closeListener = new ClickHandler(this, 1);
        invalidateAll();
    }

    /**
     * Each onChange handler below marks only its own bit, and only for fieldId 0, a change of the
     * whole observable; other field ids return false and schedule nothing.
     */
    private boolean onChangeEditingOrder(ProductItemBinding6 ItemEditingOrder, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 32L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeOrderSubtotal(PromoCardBinding2 ItemOrderSubtotal, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 64L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeTimeToEdit(SubtotalSectionBinding ItemTimeToEdit, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeOrderManagementCta(StoreActionButtonsBinding ViewModelOrderManagementCta, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 128L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeConfirmation(ObservableField<OrderConfirmationViewModel> ViewModelConfirmation, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 16L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeOrderId(ObservableField<String> ViewModelOrderId, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeLoading(ObservableBoolean ViewModelLoading, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 256L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeAddProductVisible(ObservableBoolean ViewModelAddProductVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangePrice(ObservableField<PriceViewModel> ViewModelPrice, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        // Pending when this binding or any of its five included bindings has unread changes; the
        // included bindings are checked in turn and the first hit returns.
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        if (this.headerBinding.hasPendingBindings()) {
            return true;
        }
        if (this.bannerBinding.hasPendingBindings()) {
            return true;
        }
        if (this.cartBinding.hasPendingBindings()) {
            return true;
        }
        if (this.emptyBinding.hasPendingBindings()) {
            return true;
        }
        if (this.progressBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns 1024, which is part of every mask that executeBindings tests, then
            // invalidates each included binding so that it redraws when executeBindingsOn reaches
            // it.
            this.dirtyFlags = 1024L;
        }
        this.headerBinding.invalidateAll();
        this.bannerBinding.invalidateAll();
        this.cartBinding.invalidateAll();
        this.emptyBinding.invalidateAll();
        this.progressBinding.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given at registration: executeBindings registers 0 order id, 1
        // price, 3 add-product visibility, 4 confirmation and 8 loading.
        switch (localFieldId) {
            case 0:
                return onChangeOrderId((ObservableField) object, fieldId);
            case 1:
                return onChangePrice((ObservableField) object, fieldId);
            case 2:
                return onChangeTimeToEdit((SubtotalSectionBinding) object, fieldId);
            case 3:
                return onChangeAddProductVisible((ObservableBoolean) object, fieldId);
            case 4:
                return onChangeConfirmation((ObservableField) object, fieldId);
            case 5:
                return onChangeEditingOrder((ProductItemBinding6) object, fieldId);
            case 6:
                return onChangeOrderSubtotal((PromoCardBinding2) object, fieldId);
            case 7:
                return onChangeOrderManagementCta((StoreActionButtonsBinding) object, fieldId);
            case 8:
                return onChangeLoading((ObservableBoolean) object, fieldId);
            default:
                return false;
        }
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // Passes the owner down to each included binding, so any LiveData they observe follows the
        // same lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        this.headerBinding.setLifecycleOwner(lifecycleOwner);
        this.bannerBinding.setLifecycleOwner(lifecycleOwner);
        this.cartBinding.setLifecycleOwner(lifecycleOwner);
        this.emptyBinding.setLifecycleOwner(lifecycleOwner);
        this.progressBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // variable id 22 is the view model
        if (22 == variableId) {
            setViewModel((OrderManagementViewModel) variable);
        } else {
            return false;
        }
        return true;
    }

    // sourceId is the id given to each ClickHandler in the constructor
    @Override
    public final void onClick(int sourceId, View callbackArg_0) {
        // With a null view model any click is ignored; an id outside 1 to 4 also does nothing.
        boolean viewModelNotNull = false;
        switch (sourceId) {
            // Reached from closeButton, which carries chatBannerListener (id 2).
            case 2:
                OrderManagementViewModel ViewModel = this.mViewModel;
                if (ViewModel != null) {
                    viewModelNotNull = true;
                }
                if (viewModelNotNull) {
                    ViewModel.onBannerClicked();
                    return;
                }
                return;
            // Reached from iconImage via addProductListener (id 3).
            case 3:
                OrderManagementViewModel ViewModel2 = this.mViewModel;
                if (ViewModel2 != null) {
                    viewModelNotNull = true;
                }
                if (viewModelNotNull) {
                    ViewModel2.onAddProductClicked();
                    return;
                }
                return;
            // Reached from footerLayout via chatButtonListener (id 4).
            case 4:
                OrderManagementViewModel ViewModel3 = this.mViewModel;
                if (ViewModel3 != null) {
                    viewModelNotNull = true;
                }
                if (viewModelNotNull) {
                    ViewModel3.openChat();
                    return;
                }
                return;
            // Reached from container via closeListener (id 1); it calls the same openChat as id 4.
            case 1:
                OrderManagementViewModel viewModel = this.mViewModel;
                if (viewModel != null) {
                    viewModelNotNull = true;
                }
                if (viewModelNotNull) {
                    viewModel.openChat();
                    return;
                }
                return;
        }
    }

    public void setViewModel(OrderManagementViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            // Bit 512 is in every mask except the one-time 1024 block, so a new view model
            // re-reads every value and re-registers its observables without redoing the listener
            // setup.
            this.dirtyFlags |= 512L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        String str;
        PriceViewModel viewModelOrderStatusGetValue;
        int footerVisibility;
        int containerVisibility;
        boolean viewModelGetValue3Value = false;
        SaturationCountdown viewModelTimeToEditGetValue = null;
        Observable<List<AttachableViewModel>> viewModelProductListGetValue = null;
        synchronized (this) {
            // Snapshot and clear under the lock, so a change during this pass sets a new bit for
            // the next pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        OrderManagementViewModel ViewModel = this.mViewModel;
        OrderConfirmationViewModel viewModelGetValue3 = null;
        // 1536 = 1024 + 512. The values that are not observed (mapper, countdown, product list)
        // are fetched only on a full rebind or a new view model.
        long j = dirtyFlags & 1536;
        ViewTypeProvider factory = null;
        if (j != 0) {
            factory = ItemLayoutMappers.itemLayoutMapper();
        }
        // 1537 adds bit 1, the order id.
        if ((dirtyFlags & 1537) != 0) {
            ObservableField<String> viewModelOrderId;
            if (ViewModel != null) {
                viewModelOrderId = ViewModel.getOrderId();
            } else {
                viewModelOrderId = null;
            }
            updateRegistration(0, viewModelOrderId);
            if (viewModelOrderId != null) {
                str = viewModelOrderId.get();
            } else {
                str = null;
            }
            // The raw id, which may be null, is formatted into the order_detail_order_id string
            // resource before it is set on countText.
            str = this.countText.getResources().getString(com.valvavan.restaurants.R.string.order_detail_order_id, str);
        } else {
            str = null;
        }
        if (j != 0) {
            if (ViewModel != null) {
                viewModelTimeToEditGetValue = ViewModel.getCountdown();
                viewModelProductListGetValue = ViewModel.getProducts();
            }
        }
        // 1538 adds bit 2, the price; a null view model leaves the cart binding with a null
        // PriceViewModel.
        if ((dirtyFlags & 1538) != 0) {
            ObservableField<PriceViewModel> viewModelOrderStatus;
            if (ViewModel != null) {
                viewModelOrderStatus = ViewModel.getPrice();
            } else {
                viewModelOrderStatus = null;
            }
            updateRegistration(1, viewModelOrderStatus);
            if (viewModelOrderStatus != null) {
                viewModelOrderStatusGetValue = viewModelOrderStatus.get();
            } else {
                viewModelOrderStatusGetValue = null;
            }
        } else {
            viewModelOrderStatusGetValue = null;
        }
        // 1544 adds bit 8. Example: if getAddProductVisible() holds true, footerVisibility is 0
        // (VISIBLE) and containerVisibility is 8 (GONE). False, or a null view model, gives the
        // reverse.
        if ((dirtyFlags & 1544) != 0) {
            ObservableBoolean viewModelAddProductVisible;
            if (ViewModel != null) {
                viewModelAddProductVisible = ViewModel.getAddProductVisible();
            } else {
                viewModelAddProductVisible = null;
            }
            updateRegistration(3, viewModelAddProductVisible);
            boolean viewModelAddProductVisibleGetValue;
            if (viewModelAddProductVisible != null) {
                viewModelAddProductVisibleGetValue = viewModelAddProductVisible.get();
            } else {
                viewModelAddProductVisibleGetValue = false;
            }
            if ((dirtyFlags & 1544) != 0) {
                if (viewModelAddProductVisibleGetValue) {
                    dirtyFlags |= 4096;
                } else {
                    dirtyFlags |= 2048;
                }
                if (viewModelAddProductVisibleGetValue) {
                    dirtyFlags |= 16384;
                } else {
                    dirtyFlags |= 8192;
                }
            }
            footerVisibility = viewModelAddProductVisibleGetValue ? 0 : 8;
            containerVisibility = viewModelAddProductVisibleGetValue ? 8 : 0;
        } else {
            // These defaults are never applied, because the setVisibility calls below are guarded
            // by the same 1544 mask.
            footerVisibility = 0;
            containerVisibility = 0;
        }
        // 1552 adds bit 16, the confirmation; viewModelGetValue3 stays null when the view model or
        // its value is null.
        if ((dirtyFlags & 1552) != 0) {
            ObservableField<OrderConfirmationViewModel> viewModelGetValue1;
            if (ViewModel != null) {
                viewModelGetValue1 = ViewModel.getConfirmation();
            } else {
                viewModelGetValue1 = null;
            }
            updateRegistration(4, viewModelGetValue1);
            if (viewModelGetValue1 != null) {
                viewModelGetValue3 = viewModelGetValue1.get();
            }
        }
        // 1792 = 1536 + 256; the loading observable is registered under field 8.
        if ((dirtyFlags & 1792) != 0) {
            ObservableBoolean viewModelGetValue;
            if (ViewModel != null) {
                viewModelGetValue = ViewModel.getLoading();
            } else {
                viewModelGetValue = null;
            }
            // Registering under slot 8 ties a later change of this ObservableBoolean to
            // onChangeLoading and bit 256.
            updateRegistration(8, viewModelGetValue);
            if (viewModelGetValue != null) {
                viewModelGetValue3Value = viewModelGetValue.get();
            }
        }
        // one-time setup after invalidateAll
        if ((dirtyFlags & 1024) != 0) {
            this.iconImage.setOnClickListener(this.addProductListener);
            this.closeButton.setOnClickListener(this.chatBannerListener);
            this.footerLayout.setOnClickListener(this.chatButtonListener);
            this.bannerBinding.setSelectedState(true);
            this.container.setOnClickListener(this.closeListener);
            VisibilityUtils.setHasFixedSize(this.recyclerView, true);
        }
        if (j != 0) {
            // The header binding receives the whole view model, not a single field.
            this.headerBinding.setItem(ViewModel);
            this.bannerBinding.setItemModel(viewModelTimeToEditGetValue);
            // The list is rebound only on a full rebind or a new view model, because the products
            // Observable is not registered for changes here.
            RecyclerViewBindings.bindList(this.recyclerView, viewModelProductListGetValue, factory);
        }
        if ((dirtyFlags & 1544) != 0) {
            this.footerLayout.setVisibility(footerVisibility);
            this.container.setVisibility(containerVisibility);
        }
        if ((dirtyFlags & 1538) != 0) {
            this.cartBinding.setViewModel(viewModelOrderStatusGetValue);
        }
        if ((dirtyFlags & 1792) != 0) {
            // False when the view model or its flag is absent, since viewModelGetValue3Value
            // starts out false.
            this.progressBinding.setLoading(viewModelGetValue3Value);
        }
        if ((dirtyFlags & 1552) != 0) {
            this.emptyBinding.setViewModel(viewModelGetValue3);
        }
        if ((dirtyFlags & 1537) != 0) {
            TextViewBindingAdapter.setText(this.countText, str);
        }
        // Included bindings run their own pending work after this binding has pushed their inputs.
        executeBindingsOn(this.headerBinding);
        executeBindingsOn(this.bannerBinding);
        executeBindingsOn(this.cartBinding);
        executeBindingsOn(this.emptyBinding);
        executeBindingsOn(this.progressBinding);
    }
}
