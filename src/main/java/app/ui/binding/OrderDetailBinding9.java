/*
 * Binds an order-management view model to an order detail screen: a header, an editing banner, a
 * price subtotal, an empty-state card, a progress view, an order id text and a recycler list of
 * order items. Setting the view model, or a change in one of its observable fields, sets a bit in
 * mDirtyFlags and requests a rebind. executeBindings later copies and clears those bits and
 * refreshes only the views whose mask matches. Four click listeners route taps through
 * ClickHandler back to onClick, which calls into the current view model. The included layouts are
 * invalidated, given the lifecycle owner and executed together with this binding.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.adapters.TextViewBindingAdapter;
import callback.ClickHandler;
import com.valvavan.restaurants.R;
import app.orders.SaturationCountdown;
import app.options.OrderConfirmationViewModel;
import app.options.OrderManagementViewModel;
import app.options.PriceViewModel;
import app.ui.binding2.ItemLayoutMappers;
import app.data.model.AttachableViewModel;
import app.data.model.RecyclerViewBindings;
import app.data.model.ViewTypeProvider;
import app.ui.bindings.VisibilityUtils;

import java.util.List;

public class OrderDetailBinding9 extends OrderManagementBindingBase implements ClickHandler.ClickListener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // The 20 is the number of slots mapBindings fills, and it must match the count passed in
        // the public constructor.
        sIncludes = new ViewDataBinding.IncludedLayouts(20);
        // Slot 1 is the order layout, and its five includes go to slots 8 to 12 in order, so the
        // layout names, slot numbers and resource ids must stay aligned across the three arrays.
        sIncludes.setIncludes(1,
                new String[] {"layout_time_to_edit_order", "layout_editing_order", "order_subtotal_price", "order_management_bottom_cta", "view_progress"},
                new int[] {8, 9, 10, 11, 12},
                new int[] {R.layout.layout_time_to_edit_order, R.layout.layout_editing_order,
                        R.layout.order_subtotal_price, R.layout.order_management_bottom_cta, R.layout.view_progress});

        // Views with no binding expressions are located by id, and their slots 13 to 19 follow on
        // from the included layouts.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.imageView_chat_button, 13);
        sViewsWithIds.put(R.id.layout_add_product, 14);
        sViewsWithIds.put(R.id.textView_add_product, 15);
        sViewsWithIds.put(R.id.imageView_chat_banner, 16);
        sViewsWithIds.put(R.id.textView_chat_banner, 17);
        sViewsWithIds.put(R.id.view_divider1, 18);
        sViewsWithIds.put(R.id.view_divider2, 19);
    }

    // views
    @NonNull
    private final ConstraintLayout rootLayout;
    @NonNull
    private final ConstraintLayout orderLayout;
    /**
     * Included progress view from slot 12, which receives the loading flag during binding.
     */
    @NonNull
    private final ProgressBinding progressBinding;
    @NonNull
    private final RecyclerView recyclerView;
    // listeners
    private final View.OnClickListener clickListener4;
    /**
     * Each listener carries a source id that onClick switches on: 1 goes to the footer, 2 to the
     * icon image, 3 to the close button and 4 to the container, all attached on the first binding
     * pass.
     */
    private final View.OnClickListener clickListener1;
    private final View.OnClickListener clickListener2;
    private final View.OnClickListener clickListener3;

    /**
     * The inflated views are mapped into 20 slots and handed to the private constructor, which
     * casts each slot to the view or included binding the layout places there.
     */
    public OrderDetailBinding9(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private OrderDetailBinding9(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 9 is the number of local observable fields, matching cases 0 to 8 of onFieldChange.
        // The slots passed to the base class must follow its parameter order.
        super(bindingComponent, root, 9
            , null
            , (ImageView) bindings[16]
            , (ImageView) bindings[13]
            , (ImageView) bindings[5]
            , (ProductItemBinding6) bindings[8]
            , (ImageView) bindings[4]
            , (ConstraintLayout) bindings[14]
            , (ConstraintLayout) bindings[6]
            , (PromoCardBinding2) bindings[9]
            , (SubtotalSectionBinding) bindings[10]
            , (LinearLayout) bindings[3]
            , (ActionButtonsBinding4) bindings[11]
            , null
            , null
            , (TextView) bindings[15]
            , (TextView) bindings[17]
            , null
            , (TextView) bindings[2]
            , (View) bindings[18]
            , (View) bindings[19]
            );
        // Clearing each tag frees the view tags that mapBindings read. setContainedBinding makes
        // an included binding a child so it rebinds along with this one.
        this.closeButton.setTag(null);
        setContainedBinding(this.headerBinding);
        this.iconImage.setTag(null);
        this.container.setTag(null);
        setContainedBinding(this.bannerBinding);
        setContainedBinding(this.cartBinding);
        this.footerLayout.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.orderLayout = (ConstraintLayout) bindings[1];
        this.orderLayout.setTag(null);
        this.progressBinding = (ProgressBinding) bindings[12];
        setContainedBinding(this.progressBinding);
        this.recyclerView = (RecyclerView) bindings[7];
        this.recyclerView.setTag(null);
        setContainedBinding(this.emptyBinding);
        this.countText.setTag(null);
        // Stores this binding on the root view so it can later be looked up from that view.
        setRootTag(root);
        // listeners
        this.clickListener4 = new ClickHandler(this, 4);
        this.clickListener1 = new ClickHandler(this, 1);
        this.clickListener2 = new ClickHandler(this, 2);
        this.clickListener3 = new ClickHandler(this, 3);
        // Replaces the all-ones field default with only the first-pass bit and schedules the first
        // pass, which attaches the listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Only 0x400 is set, but every read mask in executeBindings includes that bit, so the next
        // pass recomputes every value. The included layouts are invalidated too so they redraw in
        // the same pass.
        synchronized(this) {
                mDirtyFlags = 0x400L;
        }
        this.headerBinding.invalidateAll();
        this.bannerBinding.invalidateAll();
        this.cartBinding.invalidateAll();
        this.emptyBinding.invalidateAll();
        this.progressBinding.invalidateAll();
        requestRebind();
    }

    /**
     * Reports pending work if any own dirty bit is set or any of the five included layouts has
     * pending work, returning at the first true.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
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

    /**
     * Only variable id 22 is accepted, as the view model, and any other id returns false. A value
     * of the wrong type for id 22 throws ClassCastException.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (22 == variableId) {
            setViewModel((OrderManagementViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Flag 0x200 is part of every read mask, so all view-model-derived values are read again.
     * notifyPropertyChanged tells observers of this binding that variable 22 changed.
     */
    public void setViewModel(@Nullable OrderManagementViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    /**
     * The owner is forwarded to each included layout so they observe with the same lifecycle as
     * this binding.
     */
    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.headerBinding.setLifecycleOwner(lifecycleOwner);
        this.bannerBinding.setLifecycleOwner(lifecycleOwner);
        this.cartBinding.setLifecycleOwner(lifecycleOwner);
        this.emptyBinding.setLifecycleOwner(lifecycleOwner);
        this.progressBinding.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Called when a registered observable changes. localFieldId is the id given when registering,
     * so each case must match the id used in executeBindings. A true result marks the binding for
     * rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeOrderId((ObservableField<String>) object, fieldId);
            case 1 :
                return onChangeCartDetail((SubtotalSectionBinding) object, fieldId);
            case 2 :
                return onChangeEditable((ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeOrders((ObservableField<OrderConfirmationViewModel>) object, fieldId);
            case 4 :
                return onChangeIsLoading((ObservableBoolean) object, fieldId);
            case 5 :
                return onChangeShowNoProductView((ObservableField<PriceViewModel>) object, fieldId);
            case 6 :
                return onChangeTimeToEditLayout((ProductItemBinding6) object, fieldId);
            case 7 :
                return onChangeEditingOrder((PromoCardBinding2) object, fieldId);
            case 8 :
                return onChangeBottomCta((ActionButtonsBinding4) object, fieldId);
        }
        return false;
    }
    /**
     * Field id 0 is the data binding id for a change of the whole observable, and it sets bit 0x1
     * so the order id text is rebuilt. Any other field id is ignored and returns false.
     */
    private boolean onChangeOrderId(ObservableField<String> OrderId, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same pattern for slot 1, setting bit 0x2.
     */
    private boolean onChangeCartDetail(SubtotalSectionBinding CartDetail, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets 0x8 so the empty-state card receives the new orders value.
     */
    private boolean onChangeOrders(ObservableField<OrderConfirmationViewModel> Orders, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets 0x4 so the container and footer visibility are recomputed.
     */
    private boolean onChangeEditable(ObservableBoolean Editable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets 0x20 so the subtotal receives the new price value.
     */
    private boolean onChangeShowNoProductView(ObservableField<PriceViewModel> ShowNoProductView, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets 0x10 so the progress view receives the new loading value.
     */
    private boolean onChangeIsLoading(ObservableBoolean IsLoading, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * These three handlers for the included layouts set bits 0x40, 0x80 and 0x100 in the same way.
     */
    private boolean onChangeTimeToEditLayout(ProductItemBinding6 TimeToEditLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeEditingOrder(PromoCardBinding2 EditingOrder, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeBottomCta(ActionButtonsBinding4 BottomCta, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    /**
     * Each case reads the view model once into a local, so the null check and the call see the
     * same object even if setViewModel runs at the same time. A tap while no view model is set
     * does nothing.
     */
    @Override
    public final void onClick(int sourceId, View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // viewModel
                OrderManagementViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.startEdition();
                }
                break;
            }
            // Icon image taps finish editing.
            case 2: {
                // localize variables for thread safety
                // viewModel
                OrderManagementViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.finishEdition();
                }
                break;
            }
            // Close button taps ask the view model to open the summary.
            case 3: {
                // localize variables for thread safety
                // viewModel
                OrderManagementViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.requestOpenSummary();
                }
                break;
            }
            // Container taps start editing, the same as footer taps.
            case 4: {
                // localize variables for thread safety
                // viewModel
                OrderManagementViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.startEdition();
                }
                break;
            }
        }
    }

    /**
     * Copies and clears the dirty bits under the lock, so changes that arrive during this pass set
     * fresh bits for the next one. Values are read first under masks that join a field's own bit
     * with 0x200 (view model) and 0x400 (first pass). They are then written to views under the
     * same masks.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // field viewModel
        OrderManagementViewModel viewModel = mViewModel;
        // field viewTypeProvider
        ViewTypeProvider viewTypeProvider = null;
        // field viewModel.orderItems
        io.reactivex.Observable<List<AttachableViewModel>> viewModelData = null;
        // viewModel.editable ? 0 : 8
        int viewModelEditableInt0Int8 = 0;
        // viewModel.editable ? 8 : 0
        int viewModelEditableInt8Int0 = 0;
        // field viewModel.isLoading.get()
        boolean viewModelIsLoading = false;
        // field viewModel.price.get()
        PriceViewModel viewModelPrice = null;
        // order id text
        String orderIdText = null;
        // field viewModel.orders.get()
        OrderConfirmationViewModel viewModelOrders = null;
        // field viewModel.editingOrder
        SaturationCountdown viewModelEditingOrder = null;

        // The item layout mapper is fetched only when the view model is set or on the first pass,
        // which is the only time the list is rebound.
        if ((dirtyFlags & 0x600L) != 0) {
                // read viewTypeProvider
                viewTypeProvider = ItemLayoutMappers.itemLayoutMapper();
        }
        // 0x63d joins the bits of the view-model fields (0x1, 0x4, 0x8, 0x10, 0x20) with 0x200 and
        // 0x400. The bits owned by included layouts need no reads here.
        if ((dirtyFlags & 0x63dL) != 0) {

            if ((dirtyFlags & 0x601L) != 0) {
                // field viewModel.orderId
                ObservableField<String> viewModelOrderId = null;
                if (viewModel != null) {
                    // read viewModel.orderId
                    viewModelOrderId = viewModel.getOrderId();
                }
                // Re-registering slot 0 moves the change listener to the current orderId field, or
                // drops it when the view model is null, so later changes reach onChangeOrderId.
                updateRegistration(0, viewModelOrderId);

                // field viewModelOrderId.get()
                String viewModelOrderIdGet = viewModelOrderId != null ? viewModelOrderId.get() : null;
                // Example: an order id of "A12" is formatted into the order_detail_order_id
                // string. A null view model or field passes null as the format argument.
                orderIdText = countText.getResources().getString(R.string.order_detail_order_id, viewModelOrderIdGet);
            }
            // editingOrder and orderItems are plain reads that are not observed, so they refresh
            // only when the view model is replaced or on the first pass.
            if ((dirtyFlags & 0x600L) != 0 && viewModel != null) {
                // read viewModel.editingOrder
                viewModelEditingOrder = viewModel.getEditingOrder();
                // read viewModel.orderItems
                viewModelData = viewModel.getOrderItems();
            }
            if ((dirtyFlags & 0x604L) != 0) {
                // field viewModel.editable
                ObservableBoolean viewModelEditable = null;
                if (viewModel != null) {
                    // read viewModel.editable
                    viewModelEditable = viewModel.getEditable();
                }
                updateRegistration(2, viewModelEditable);

                // field viewModel.editable.get()
                boolean viewModelEditableGet = false;
                if (viewModelEditable != null) {
                    viewModelEditableGet = viewModelEditable.get();
                }
                if((dirtyFlags & 0x604L) != 0) {
                    dirtyFlags |= (viewModelEditableGet)?0x1000L:0x800L;
                    dirtyFlags |= (viewModelEditableGet)?0x4000L:0x2000L;
                }
                // Example: editable true gives 8 (GONE) for the footer and 0 (VISIBLE) for the
                // container, while false swaps them. A null field counts as false.
                viewModelEditableInt8Int0 = (viewModelEditableGet) ? (8) : (0);
                viewModelEditableInt0Int8 = (viewModelEditableGet) ? (0) : (8);
            }
            if ((dirtyFlags & 0x608L) != 0) {
                // field viewModel.orders
                ObservableField<OrderConfirmationViewModel> viewModelOrdersField = null;
                if (viewModel != null) {
                    // read viewModel.orders
                    viewModelOrdersField = viewModel.getOrders();
                }
                updateRegistration(3, viewModelOrdersField);
                if (viewModelOrdersField != null) {
                    viewModelOrders = viewModelOrdersField.get();
                }
            }
            if ((dirtyFlags & 0x610L) != 0) {
                // field viewModel.isLoading
                ObservableBoolean viewModelIsLoadingField = null;
                if (viewModel != null) {
                    // read viewModel.isLoading
                    viewModelIsLoadingField = viewModel.getIsLoading();
                }
                // Slot 4 follows the current loading field, and a missing field leaves the loading
                // flag false.
                updateRegistration(4, viewModelIsLoadingField);
                if (viewModelIsLoadingField != null) {
                    viewModelIsLoading = viewModelIsLoadingField.get();
                }
            }
            if ((dirtyFlags & 0x620L) != 0) {
                // field viewModel.price
                ObservableField<PriceViewModel> viewModelPriceField = null;
                if (viewModel != null) {
                    // read viewModel.price
                    viewModelPriceField = viewModel.getPrice();
                }
                updateRegistration(5, viewModelPriceField);
                if (viewModelPriceField != null) {
                    viewModelPrice = viewModelPriceField.get();
                }
            }
        }
        // First pass only: the listeners, the selected banner state and the fixed size never
        // change, so they are set once. Nested scrolling is switched off only on API 21 and newer.
        if ((dirtyFlags & 0x400L) != 0) {
            this.closeButton.setOnClickListener(this.clickListener3);
            this.iconImage.setOnClickListener(this.clickListener2);
            this.container.setOnClickListener(this.clickListener4);
            this.bannerBinding.setSelectedState(true);
            this.footerLayout.setOnClickListener(this.clickListener1);
            VisibilityUtils.setHasFixedSize(this.recyclerView, true);
            if(getBuildSdkInt() >= 21) {

                this.recyclerView.setNestedScrollingEnabled(false);
            }
        }
        // The header gets the whole view model, the banner the editing order, and the recycler the
        // item stream with its layout mapper. All three change only with the view model.
        if ((dirtyFlags & 0x600L) != 0) {
            this.headerBinding.setItem(viewModel);
            this.bannerBinding.setItemModel(viewModelEditingOrder);
            RecyclerViewBindings.bindList(this.recyclerView, viewModelData, viewTypeProvider);
        }
        if ((dirtyFlags & 0x604L) != 0) {
            this.container.setVisibility(viewModelEditableInt0Int8);
            this.footerLayout.setVisibility(viewModelEditableInt8Int0);
        }
        if ((dirtyFlags & 0x620L) != 0) {
            this.cartBinding.setViewModel(viewModelPrice);
        }
        if ((dirtyFlags & 0x610L) != 0) {
            this.progressBinding.setLoading(viewModelIsLoading);
        }
        if ((dirtyFlags & 0x608L) != 0) {
            this.emptyBinding.setViewModel(viewModelOrders);
        }
        if ((dirtyFlags & 0x601L) != 0) {
            TextViewBindingAdapter.setText(this.countText, orderIdText);
        }
        // The included layouts run their pending bindings now, after receiving their new values
        // above, so they update in the same pass.
        executeBindingsOn(this.headerBinding);
        executeBindingsOn(this.bannerBinding);
        executeBindingsOn(this.cartBinding);
        executeBindingsOn(this.emptyBinding);
        executeBindingsOn(this.progressBinding);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.orderId
        flag 1 (0x2L): subtotalLayout
        flag 2 (0x4L): viewModel.editable
        flag 3 (0x8L): viewModel.orders
        flag 4 (0x10L): viewModel.isLoading
        flag 5 (0x20L): viewModel.price
        flag 6 (0x40L): timeToEditLayout
        flag 7 (0x80L): editingOrderLayout
        flag 8 (0x100L): bottomCtaLayout
        flag 9 (0x200L): viewModel
        flag 10 (0x400L): null
        flag 11 (0x800L): viewModel.editable is false
        flag 12 (0x1000L): viewModel.editable is true
        flag 13 (0x2000L): viewModel.editable is false
        flag 14 (0x4000L): viewModel.editable is true
    flag mapping end*/
}
