/*
 * Binds an OrderManagementViewModel to an order editing screen: five included layouts bound as
 * child bindings, a product list, an order id label and four clickable areas. Observable fields of
 * the view model are registered as local fields 0 and 2 to 5. Changes to them set bits in
 * mDirtyFlags, while setViewModel sets bit 512 and invalidateAll sets bit 1024. executeBindings
 * takes a snapshot of the bits and reads each input only when its mask matches. It then pushes the
 * values into views and children and finally runs each child's pending bindings in the same pass.
 * The editable flag chooses between showing the container and showing the footer.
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

import app.ui.binding2.AdapterFactory;
import androidx.databinding.adapters.TextViewBindingAdapter;
import callback.ClickHandler;
import com.valvavan.restaurants.R;
import app.data.model.AttachableViewModel;
import app.data.model.RecyclerViewBindings;
import app.data.model.ViewTypeProvider;
import app.options.OrderConfirmationViewModel;
import app.options.OrderManagementViewModel;
import app.options.PriceViewModel;
import app.orders.SaturationCountdown;
import app.ui.bindings.VisibilityUtils;

import java.util.List;

public class OrderManagementBinding6 extends OrderManagementBindingBase implements ClickHandler.ClickListener {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private final ConstraintLayout rootLayout;
    private final ConstraintLayout contentLayout;
    /**
     * The included view_progress layout in slot 12. Its loading flag comes from the view model's
     * loading field.
     */
    private final LoadingBinding loadingBinding;
    /**
     * The four click listeners are created once in the constructor and attached only when bit 1024
     * is set.
     */
    private final android.view.View.OnClickListener footerClickListener;
    private final android.view.View.OnClickListener containerClickListener;
    private final android.view.View.OnClickListener iconClickListener;
    private final android.view.View.OnClickListener closeClickListener;
    /**
     * Bits: 1 order id, 2 the FlagBinding3 child, 4 editable, 8 popup menu value, 16 loading, 32
     * bottom sheet value, 64, 128 and 256 the other watched child bindings, 512 new view model,
     * 1024 full invalidation. Every mask tested in executeBindings contains 512 and 1024, so
     * either of these rebinds all inputs.
     */
    private long mDirtyFlags;

    public OrderManagementBinding6(DataBindingComponent bindingComponent, View root) {
        // Maps 21 slots: the views tagged for binding, the five included layouts in slots 8 to 12
        // and the id-only views in slots 13 to 20 listed in the static block.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }

    private OrderManagementBinding6(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 9 is the number of observable local fields, matching cases 0 to 8 in onFieldChange.
        // The slots are passed by position, so their order must follow the base constructor's
        // parameters; two of those arguments are null.
        super(bindingComponent, root, 9, null, (ImageView) bindings[17], (ImageView) bindings[13], (ImageView) bindings[5], (ProductItemBinding6) bindings[8], (ImageView) bindings[4], (ConstraintLayout) bindings[15], (ConstraintLayout) bindings[6], (PromoCardBinding2) bindings[9], (FlagBinding3) bindings[10], (LinearLayout) bindings[3], (TripleTextBinding) bindings[11], null, (RecyclerView) bindings[7], (TextView) bindings[16], (TextView) bindings[18], (TextView) bindings[14], (TextView) bindings[2], (View) bindings[19], (View) bindings[20]);
        this.mDirtyFlags = -1;
        this.iconImage.setTag(null);
        // setContainedBinding links each included binding to this one, so the child's rebind
        // requests are routed through this binding.
        setContainedBinding(this.headerBinding);
        this.closeButton.setTag(null);
        this.footerLayout.setTag(null);
        setContainedBinding(this.bannerBinding);
        setContainedBinding(this.cartBinding);
        this.container.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.contentLayout = (ConstraintLayout) bindings[1];
        this.contentLayout.setTag(null);
        this.loadingBinding = (LoadingBinding) bindings[12];
        setContainedBinding(this.loadingBinding);
        setContainedBinding(this.emptyBinding);
        this.productsList.setTag(null);
        this.countText.setTag(null);
        setRootTag(root);
        // Click source ids are 1 container, 2 close button, 3 icon and 4 footer. The switch in
        // onClick dispatches on these numbers, so the two must stay in step.
        this.footerClickListener = new ClickHandler(this, 4);
        this.containerClickListener = new ClickHandler(this, 1);
        this.closeClickListener = new ClickHandler(this, 2);
        this.iconClickListener = new ClickHandler(this, 3);
        invalidateAll();
    }

    /**
     * Local field 6, a ProductItemBinding6. Bit 64 is in no executeBindings mask, so it only makes
     * hasPendingBindings report work.
     */
    private boolean onChangeTimeToEditOrder(ProductItemBinding6 productItemBinding6, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 64;
        }
        return true;
    }

    /**
     * Local field 7. Bit 128, like 64, is tested by no mask.
     */
    private boolean onChangeEditingOrder(PromoCardBinding2 promoCardBinding2, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 128;
        }
        return true;
    }

    /**
     * Local field 1. Bit 2 is in no executeBindings mask.
     */
    private boolean onChangeSubtotalPrice(FlagBinding3 flagBinding3, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        return true;
    }

    /**
     * Local field 8. Bit 256 is in no executeBindings mask.
     */
    private boolean onChangeBottomCta(TripleTextBinding tripleTextBinding, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 256;
        }
        return true;
    }

    /**
     * Local field 3, the popup menu field. Bit 8 rebinds emptyBinding through mask 1544.
     */
    private boolean onChangeOrderItems(ObservableField<OrderConfirmationViewModel> observableField, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 8;
        }
        return true;
    }

    /**
     * Local field 0, the order id. Bit 1 rebuilds the count label through mask 1537.
     */
    private boolean onChangeOrderId(ObservableField<String> observableField, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    /**
     * Local field 4, the loading flag. Bit 16 updates loadingBinding through mask 1552.
     */
    private boolean onChangeFlagTen(ObservableBoolean observableBoolean, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 16;
        }
        return true;
    }

    /**
     * Local field 2, the editable flag. Bit 4 swaps footer and container visibility through mask
     * 1540.
     */
    private boolean onChangeFlagFour(ObservableBoolean observableBoolean, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        return true;
    }

    /**
     * Local field 5, the bottom sheet price model. Bit 32 rebinds cartBinding through mask 1568.
     */
    private boolean onChangeOrderStatus(ObservableField<PriceViewModel> observableField, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 32;
        }
        return true;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.headerBinding.hasPendingBindings() || this.bannerBinding.hasPendingBindings() || this.cartBinding.hasPendingBindings() || this.emptyBinding.hasPendingBindings() || this.loadingBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1024;
        }
        this.headerBinding.invalidateAll();
        this.bannerBinding.invalidateAll();
        this.cartBinding.invalidateAll();
        this.emptyBinding.invalidateAll();
        this.loadingBinding.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeOrderId((ObservableField<String>) object, fieldId);
            case 1:
                return onChangeSubtotalPrice((FlagBinding3) object, fieldId);
            case 2:
                return onChangeFlagFour((ObservableBoolean) object, fieldId);
            case 3:
                return onChangeOrderItems((ObservableField<OrderConfirmationViewModel>) object, fieldId);
            case 4:
                return onChangeFlagTen((ObservableBoolean) object, fieldId);
            case 5:
                return onChangeOrderStatus((ObservableField<PriceViewModel>) object, fieldId);
            case 6:
                return onChangeTimeToEditOrder((ProductItemBinding6) object, fieldId);
            case 7:
                return onChangeEditingOrder((PromoCardBinding2) object, fieldId);
            case 8:
                return onChangeBottomCta((TripleTextBinding) object, fieldId);
            default:
                return false;
        }
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.headerBinding.setLifecycleOwner(lifecycleOwner);
        this.bannerBinding.setLifecycleOwner(lifecycleOwner);
        this.cartBinding.setLifecycleOwner(lifecycleOwner);
        this.emptyBinding.setLifecycleOwner(lifecycleOwner);
        this.loadingBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, Object object) {
        if (22 != variableId) {
            return false;
        }
        setViewModel((OrderManagementViewModel) object);
        return true;
    }

    @Override
    public final void onClick(final int sourceId, final View clickedView) {
        switch (sourceId) {
            case 1:
                OrderManagementViewModel viewModel = this.mViewModel;
                if (viewModel != null) {
                    viewModel.notifyEditionEnded();
                    break;
                }
                break;
            case 2:
                OrderManagementViewModel closeViewModel = this.mViewModel;
                if (closeViewModel != null) {
                    closeViewModel.finishEdition();
                    break;
                }
                break;
            case 3:
                OrderManagementViewModel summaryViewModel = this.mViewModel;
                if (summaryViewModel != null) {
                    summaryViewModel.requestOpenSummary();
                    break;
                }
                break;
            case 4:
                OrderManagementViewModel footerViewModel = this.mViewModel;
                if (footerViewModel != null) {
                    footerViewModel.notifyEditionEnded();
                    break;
                }
                break;
        }
    }

    /**
     * Null is accepted. Bit 512 is part of every mask, so a new view model re-reads every input
     * and re-registers each observable field against it.
     */
    public void setViewModel(OrderManagementViewModel orderManagementViewModel) {
        this.mViewModel = orderManagementViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 512;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        SaturationCountdown countdown;
        String countLabel;
        int footerVisibility;
        int containerVisibility;
        OrderConfirmationViewModel orderConfirmationViewModel;
        boolean loading;
        PriceViewModel priceViewModel;
        // Taken and cleared under the lock, so changes that arrive during the pass set new bits
        // and start another pass.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        OrderManagementViewModel currentViewModel = this.mViewModel;
        // bit 512 marks a new view model
        long viewModelDirty = dirtyFlags & 1536;
        OrderConfirmationViewModel confirmationForBinding = null;
        io.reactivex.Observable<List<AttachableViewModel>> productItems = null;
        ViewTypeProvider viewTypeLayoutResolver = null;
        if (viewModelDirty != 0) {
            // The view type provider is built only on a new view model or a full invalidation.
            // Otherwise it stays null, and the list binding that would use it is skipped as well.
            viewTypeLayoutResolver = AdapterFactory.create();
        }
        long orderIdDirty = dirtyFlags & 1537;
        // Example: a change to the order id field alone gives dirtyFlags 1. Here 1 & 1537 is
        // nonzero while 1 & 1536 is 0, so only the label is rebuilt.
        if (orderIdDirty != 0) {
            ObservableField<String> orderId = currentViewModel != null ? currentViewModel.getOrderId() : null;
            // Points the local field 0 listener at the current view model's field. With no view
            // model the field is null.
            updateRegistration(0, orderId);
            String orderIdValue = orderId != null ? orderId.get() : null;
            // Formats the id into a string resource read from the label's own resources. A missing
            // id is still passed as the format argument.
            countLabel = this.countText.getResources().getString(R.string.order_detail_order_id, orderIdValue);
        } else {
            countLabel = null;
        }
        // The timer and the product stream are plain getters with no observable, so they refresh
        // only on a new view model or a full invalidation.
        if (viewModelDirty != 0) {
            if (currentViewModel != null) {
                countdown = currentViewModel.getOrdersTimerManager();
            } else {
                countdown = null;
            }
            productItems = currentViewModel != null ? currentViewModel.getProductItems() : null;
        } else {
            countdown = null;
        }
        long editableDirty = dirtyFlags & 1540;
        if (editableDirty != 0) {
            ObservableBoolean isEditable = currentViewModel != null ? currentViewModel.getIsEditable() : null;
            updateRegistration(2, isEditable);
            // No view model or no field counts as not editable.
            boolean editable = isEditable != null ? isEditable.get() : false;
            if (editableDirty != 0) {
                dirtyFlags |= editable ? 4096 : 2048;
                long visibilityFlag;
                if (editable) {
                    visibilityFlag = 16384;
                } else {
                    visibilityFlag = 8192;
                }
                dirtyFlags |= visibilityFlag;
            }
            // 8 hides the view, 0 shows it
            containerVisibility = editable ? 8 : 0;
            // Example: editable true gives container 8 and footer 0, so the footer shows and the
            // container hides. False does the reverse.
            footerVisibility = editable ? 0 : 8;
        } else {
            containerVisibility = 0;
            footerVisibility = 0;
        }
        // The popup value reaches emptyBinding through confirmationForBinding, which both branches
        // of the loading check copy.
        long popupMenuDirty = dirtyFlags & 1544;
        if (popupMenuDirty != 0) {
            ObservableField<OrderConfirmationViewModel> popupMenu = currentViewModel != null ? currentViewModel.getPopupMenu() : null;
            updateRegistration(3, popupMenu);
            OrderConfirmationViewModel popupMenuValue = popupMenu != null ? popupMenu.get() : null;
            orderConfirmationViewModel = popupMenuValue;
        } else {
            orderConfirmationViewModel = null;
        }
        long loadingDirty = dirtyFlags & 1552;
        if (loadingDirty != 0) {
            ObservableBoolean isLoading = currentViewModel != null ? currentViewModel.getIsLoading() : null;
            updateRegistration(4, isLoading);
            confirmationForBinding = orderConfirmationViewModel;
            // A missing loading field means not loading.
            loading = isLoading != null ? isLoading.get() : false;
        } else {
            loading = false;
            confirmationForBinding = orderConfirmationViewModel;
        }
        if ((dirtyFlags & 1568) != 0) {
            // The bottom sheet value goes to cartBinding. It is null without a view model.
            ObservableField<PriceViewModel> bottomSheet = currentViewModel != null ? currentViewModel.getBottomSheet() : null;
            updateRegistration(5, bottomSheet);
            priceViewModel = bottomSheet != null ? bottomSheet.get() : null;
        } else {
            priceViewModel = null;
        }
        // bit 1024 is only set by invalidateAll, so listeners are attached once
        if ((dirtyFlags & 1024) != 0) {
            this.iconImage.setOnClickListener(this.iconClickListener);
            this.closeButton.setOnClickListener(this.closeClickListener);
            this.footerLayout.setOnClickListener(this.footerClickListener);
            // The banner's selected state and the list's visibility never change, so they are set
            // only on full invalidation.
            this.bannerBinding.setSelectedState(true);
            this.container.setOnClickListener(this.containerClickListener);
            RecyclerViewBindings.setVisible(this.productsList, true);
            // setNestedScrollingEnabled is a View method from API 21, so the call is guarded by
            // the build level.
            if (ViewDataBinding.getBuildSdkInt() >= 21) {
                this.productsList.setNestedScrollingEnabled(false);
            }
        }
        if ((dirtyFlags & 1536) != 0) {
            // Header, banner and list depend only on the view model object itself, hence the 1536
            // mask.
            this.headerBinding.setItem(currentViewModel);
            this.bannerBinding.setItemModel(countdown);
            RecyclerViewBindings.bindList(this.productsList, productItems, viewTypeLayoutResolver);
        }
        if ((dirtyFlags & 1540) != 0) {
            this.footerLayout.setVisibility(footerVisibility);
            this.container.setVisibility(containerVisibility);
        }
        if ((dirtyFlags & 1568) != 0) {
            this.cartBinding.setViewModel(priceViewModel);
        }
        if ((dirtyFlags & 1552) != 0) {
            this.loadingBinding.setLoading(loading);
        }
        if ((dirtyFlags & 1544) != 0) {
            this.emptyBinding.setViewModel(confirmationForBinding);
        }
        if ((dirtyFlags & 1537) != 0) {
            TextViewBindingAdapter.setText(this.countText, countLabel);
        }
        // Runs the children's pending bindings now, after they received new values above, so the
        // whole screen updates in one pass.
        ViewDataBinding.executeBindingsOn(this.headerBinding);
        ViewDataBinding.executeBindingsOn(this.bannerBinding);
        ViewDataBinding.executeBindingsOn(this.cartBinding);
        ViewDataBinding.executeBindingsOn(this.emptyBinding);
        ViewDataBinding.executeBindingsOn(this.loadingBinding);
    }

    static {
        // Five layouts are included under the content layout, slot 1, into slots 8 to 12, in the
        // same order as their names and layout ids.
        ViewDataBinding.IncludedLayouts includedLayouts = new ViewDataBinding.IncludedLayouts(21);
        sIncludes = includedLayouts;
        includedLayouts.setIncludes(1, new String[]{"layout_time_to_edit_order", "layout_editing_order", "order_subtotal_price", "order_management_bottom_cta", "view_progress"}, new int[]{8, 9, 10, 11, 12}, new int[]{R.layout.layout_time_to_edit_order, R.layout.layout_editing_order, R.layout.order_subtotal_price, R.layout.order_management_bottom_cta, R.layout.view_progress});
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        // Views that need only an id get slots 13 to 20. Several of these are passed to the base
        // constructor as view fields.
        sparseIntArray.put(R.id.imageView_chat_button, 13);
        sViewsWithIds.put(R.id.textView_chat_button, 14);
        sViewsWithIds.put(R.id.layout_add_product, 15);
        sViewsWithIds.put(R.id.textView_add_product, 16);
        sViewsWithIds.put(R.id.imageView_chat_banner, 17);
        sViewsWithIds.put(R.id.textView_chat_banner, 18);
        sViewsWithIds.put(R.id.view_divider1, 19);
        sViewsWithIds.put(R.id.view_divider2, 20);
    }
}
