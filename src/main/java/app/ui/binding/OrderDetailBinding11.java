/*
 * Binds an order-management screen to an OrderManagementViewModel: a formatted title, a product
 * list, two panels whose visibility flips with the editable flag, and five included layouts fed
 * with the model, its timer manager, the price, the popup menu and the loading flag. Model
 * observables and included bindings each own a listener slot from 0 to 8; setViewModel adds bit
 * 0x200 and invalidateAll sets 0x400. executeBindings snapshots the bits, reads and pushes only
 * the values whose masks match, then flushes every included binding in the same pass.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding2.ItemLayoutMappers;
import callback.ClickHandler;
import com.valvavan.restaurants.R;
import io.reactivex.Observable;
import app.data.model.AttachableViewModel;
import app.data.model.RecyclerViewBindings;
import app.data.model.ViewTypeProvider;
import app.options.OrderConfirmationViewModel;
import app.options.OrderManagementViewModel;
import app.options.PriceViewModel;
import app.orders.SaturationCountdown;
import androidx.databinding.adapters.TextViewBindingAdapter;
import app.ui.bindings.VisibilityUtils;

import java.util.List;

public class OrderDetailBinding11 extends OrderManagementBindingBase implements ClickHandler.ClickListener {

    private static final ViewDataBinding.IncludedLayouts includes;
    static {
        // Five layouts are included into the root at binding index 0. They land at indexes 7 to 11
        // of the 21-entry binding array, and bindings[11] becomes bottomCtaBinding.
        includes = new ViewDataBinding.IncludedLayouts(21);
        includes.setIncludes(0,
            new String[] {"layout_editing_order", "layout_time_to_edit_order", "order_subtotal_price", "order_management_bottom_cta", "view_progress"},
            new int[] {7, 8, 9, 10, 11},
            new int[] {R.layout.layout_editing_order, R.layout.layout_time_to_edit_order, R.layout.order_subtotal_price, R.layout.order_management_bottom_cta, R.layout.view_progress});
    }
    private static final SparseIntArray sViewsWithIds;
    static {
        // Views found by resource id take indexes 12 to 20, after the root at 0, the entries 1 to
        // 6 and the included layouts at 7 to 11.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.imageView_chat_button, 12);
        sViewsWithIds.put(R.id.textView_chat_button, 13);
        sViewsWithIds.put(R.id.layout_add_product, 14);
        sViewsWithIds.put(R.id.textView_add_product, 15);
        sViewsWithIds.put(R.id.imageView_chat_banner, 16);
        sViewsWithIds.put(R.id.textView_chat_banner, 17);
        sViewsWithIds.put(R.id.guideLine_horizontal_bottom, 18);
        sViewsWithIds.put(R.id.view_divider1, 19);
        sViewsWithIds.put(R.id.view_divider2, 20);
    }
    /**
     * All bits stay set until the constructor's invalidateAll replaces them with 0x400.
     */
    private long mDirtyFlags = -1L;
    private final ConstraintLayout rootLayout;
    private final LoadingBinding bottomCtaBinding;
    /**
     * Maps 21 views and included bindings from the inflated root, then hands the array to the
     * private constructor.
     */
    public OrderDetailBinding11(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 21, includes, sViewsWithIds));
    }

    /**
     * Each onChangeObservableN works the same way: only a whole-object change (field id 0) sets
     * that slot's bit, which is 1 shifted left by the slot number (slot 5 gives 0x20, slot 8 gives
     * 0x100). Any other id returns false and triggers no rebind.
     */
    private boolean onChangeObservable5(ProductItemBinding6 Observable, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        return true;
    }

    private boolean onChangeObservable6(PromoCardBinding2 Observable, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        return true;
    }

    private boolean onChangeObservable2(FlagBinding3 Observable, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        return true;
    }

    private boolean onChangeObservable7(TripleTextBinding Observable, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        return true;
    }

    private boolean onChangeObservable4(ObservableField<OrderConfirmationViewModel> PopupMenu, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        return true;
    }

    private boolean onChangeObservable0(ObservableField<java.lang.String> Title, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        return true;
    }

    private boolean onChangeObservable8(ObservableBoolean Observable, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        return true;
    }

    private boolean onChangeObservable3(ObservableBoolean Observable, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        return true;
    }

    private boolean onChangeObservable1(ObservableField<PriceViewModel> BottomSheet, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        return true;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The screen counts as pending while any included binding still has dirty state, not only
        // when its own bits are set.
        if (bannerBinding.hasPendingBindings()) {
            return true;
        }
        if (headerBinding.hasPendingBindings()) {
            return true;
        }
        if (cartBinding.hasPendingBindings()) {
            return true;
        }
        if (emptyBinding.hasPendingBindings()) {
            return true;
        }
        if (bottomCtaBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assignment drops earlier bits. Each included binding is invalidated as well, so the
            // next pass refreshes the whole tree.
            mDirtyFlags = 0x400L;
        }
        this.bannerBinding.invalidateAll();
        this.headerBinding.invalidateAll();
        this.cartBinding.invalidateAll();
        this.emptyBinding.invalidateAll();
        this.bottomCtaBinding.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers follow the updateRegistration calls in executeBindings (0 title, 1 bottom
        // sheet, 3 editable, 4 popup menu, 8 loading). Slots 2, 5, 6 and 7 are typed as included
        // bindings.
        switch (localFieldId) {
            case 0 :
                return onChangeObservable0((ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeObservable1((ObservableField<PriceViewModel>) object, fieldId);
            case 2 :
                return onChangeObservable2((FlagBinding3) object, fieldId);
            case 3 :
                return onChangeObservable3((ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeObservable4((ObservableField<OrderConfirmationViewModel>) object, fieldId);
            case 5 :
                return onChangeObservable5((ProductItemBinding6) object, fieldId);
            case 6 :
                return onChangeObservable6((PromoCardBinding2) object, fieldId);
            case 7 :
                return onChangeObservable7((TripleTextBinding) object, fieldId);
            case 8 :
                return onChangeObservable8((ObservableBoolean) object, fieldId);
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.bannerBinding.setLifecycleOwner(lifecycleOwner);
        this.headerBinding.setLifecycleOwner(lifecycleOwner);
        this.cartBinding.setLifecycleOwner(lifecycleOwner);
        this.emptyBinding.setLifecycleOwner(lifecycleOwner);
        this.bottomCtaBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Variable id 22 alone is accepted and routed to setViewModel; any other id returns false.
        if (22 == variableId) {
            setViewModel((OrderManagementViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void onClick(int sourceId, View callbackArg_0) {
        boolean viewModelJavaLangObjectNull = false;
        switch(sourceId) {
            case 1: {

                OrderManagementViewModel viewModel = this.mViewModel;
                viewModelJavaLangObjectNull = (viewModel != null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.notifyEditionEnded();
                }
                break;
            }
            case 2: {

                OrderManagementViewModel viewModel = this.mViewModel;
                viewModelJavaLangObjectNull = (viewModel != null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.finishEdition();
                }
                break;
            }
            case 3: {

                OrderManagementViewModel viewModel = this.mViewModel;
                viewModelJavaLangObjectNull = (viewModel != null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.requestOpenSummary();
                }
                break;
            }
            case 4: {

                OrderManagementViewModel viewModel = this.mViewModel;
                viewModelJavaLangObjectNull = (viewModel != null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.notifyEditionEnded();
                }
                break;
            }
        }
    }

    /**
     * Bit 0x200 is part of every model-derived mask below, so a new model re-reads all its values
     * and re-registers every slot.
     */
    public void setViewModel(OrderManagementViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Bits are taken and cleared under the lock; a change during the pass sets new bits and
        // leads to another pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelTitleGetResourcesGetStringOrderDetailOrderIdViewModelTitleGet = null;
        int viewModelIsEditableBooleanValueVisibleGone = 0;
        SaturationCountdown viewModelOrdersTimerManager = null;
        java.lang.String viewModelTitleGet = null;
        boolean viewModelIsLoadingBooleanValue = false;
        PriceViewModel viewModelBottomSheetGet = null;
        Observable<List<AttachableViewModel>> viewModelProductItems = null;
        int viewModelIsEditableBooleanValueVisibleVisibleGone = 0;
        ViewTypeProvider viewTypeProvider = null;
        OrderConfirmationViewModel viewModelPopupMenuGet = null;

        OrderManagementViewModel viewModel = this.mViewModel;
        // Mask 0x600 means a new model or a full refresh, and only then is the item layout mapper
        // fetched.
        if ((dirtyFlags & 0x600L) != 0) {

            viewTypeProvider = ItemLayoutMappers.itemLayoutMapper();
        }
        // 0x71b combines every bit whose block reads the model: 0x400 + 0x200 + 0x100 + 0x10 + 0x8
        // + 0x2 + 0x1.
        if ((dirtyFlags & 0x71bL) != 0) {


            if ((dirtyFlags & 0x601L) != 0) {

                    ObservableField<java.lang.String> viewModelTitle = null;
                    if (viewModel != null) {
                        viewModelTitle = viewModel.getTitle();
                    }
                    // Re-registering slot 0 on each match moves the listener to the current title
                    // field, or drops it when the model or the field is null.
                    updateRegistration(0, viewModelTitle);


                    if (viewModelTitle != null) {
                        viewModelTitleGet = viewModelTitle.get();
                    }
                    // The title value is formatted into the order-id string. When the model or its
                    // title is null, the format argument is null.
                    viewModelTitleGetResourcesGetStringOrderDetailOrderIdViewModelTitleGet = this.countText.getResources().getString(R.string.order_detail_order_id, viewModelTitleGet);
            }
            if ((dirtyFlags & 0x600L) != 0) {

                    if (viewModel != null) {
                        viewModelOrdersTimerManager = viewModel.getOrdersTimerManager();
                        viewModelProductItems = viewModel.getProductItems();
                    }
            }
            if ((dirtyFlags & 0x602L) != 0) {

                    ObservableField<PriceViewModel> viewModelBottomSheet = null;
                    if (viewModel != null) {
                        viewModelBottomSheet = viewModel.getBottomSheet();
                    }
                    updateRegistration(1, viewModelBottomSheet);


                    if (viewModelBottomSheet != null) {
                        viewModelBottomSheetGet = viewModelBottomSheet.get();
                    }
            }
            if ((dirtyFlags & 0x608L) != 0) {

                    ObservableBoolean viewModelIsEditable = null;
                    boolean viewModelIsEditableBooleanValue = false;
                    if (viewModel != null) {
                        viewModelIsEditable = viewModel.getIsEditable();
                    }
                    updateRegistration(3, viewModelIsEditable);


                    if (viewModelIsEditable != null) {
                        viewModelIsEditableBooleanValue = viewModelIsEditable.get();
                    }
                if ((dirtyFlags & 0x608L) != 0) {
                    if(viewModelIsEditableBooleanValue) {
                        dirtyFlags |= 0x1000L;
                        dirtyFlags |= 0x4000L;
                    }
                    else {
                        dirtyFlags |= 0x800L;
                        dirtyFlags |= 0x2000L;
                    }
                }
                        // These values are View.VISIBLE (0) and View.GONE (8). When editable,
                        // footerLayout shows and container hides; otherwise the reverse. With no
                        // model the flag stays false, so only container shows.
                        viewModelIsEditableBooleanValueVisibleGone = viewModelIsEditableBooleanValue ? 0 : 8;
                        viewModelIsEditableBooleanValueVisibleVisibleGone = viewModelIsEditableBooleanValue ? 8 : 0;
            }
            if ((dirtyFlags & 0x610L) != 0) {

                    ObservableField<OrderConfirmationViewModel> viewModelPopupMenu = null;
                    if (viewModel != null) {
                        viewModelPopupMenu = viewModel.getPopupMenu();
                    }
                    updateRegistration(4, viewModelPopupMenu);


                    if (viewModelPopupMenu != null) {
                        viewModelPopupMenuGet = viewModelPopupMenu.get();
                    }
            }
            // 0x700 pairs the loading bit 0x100 with the new-model and full-refresh bits.
            if ((dirtyFlags & 0x700L) != 0) {

                    ObservableBoolean viewModelIsLoading = null;
                    if (viewModel != null) {
                        viewModelIsLoading = viewModel.getIsLoading();
                    }
                    updateRegistration(8, viewModelIsLoading);


                    if (viewModelIsLoading != null) {
                        viewModelIsLoadingBooleanValue = viewModelIsLoading.get();
                    }
            }
        }
        // Done only on a full refresh: the click listeners, the banner's fixed selected state and
        // the fixed list sizing do not depend on the model.
        if ((dirtyFlags & 0x400L) != 0) {




            this.iconImage.setOnClickListener(this.mCallback3);
            this.closeButton.setOnClickListener(this.mCallback2);
            this.footerLayout.setOnClickListener(this.mCallback4);
            this.bannerBinding.setSelectedState(true);
            this.container.setOnClickListener(this.mCallback1);
            VisibilityUtils.setHasFixedSize(this.categoriesList, true);
        }
        // The header gets the whole model, the banner gets its timer manager and the list gets its
        // product stream with the mapper. These are rebound only for a new model or a full
        // refresh.
        if ((dirtyFlags & 0x600L) != 0) {

            this.headerBinding.setItem(viewModel);
            this.bannerBinding.setItemModel(viewModelOrdersTimerManager);
            RecyclerViewBindings.bindList(this.categoriesList, viewModelProductItems, viewTypeProvider);
        }
        if ((dirtyFlags & 0x608L) != 0) {

            this.footerLayout.setVisibility(viewModelIsEditableBooleanValueVisibleGone);
            this.container.setVisibility(viewModelIsEditableBooleanValueVisibleVisibleGone);
        }
        if ((dirtyFlags & 0x602L) != 0) {

            // The included price layout receives the bottom sheet value, which is null when the
            // model or the field is null.
            this.cartBinding.setViewModel(viewModelBottomSheetGet);
        }
        if ((dirtyFlags & 0x700L) != 0) {

            // The progress include follows isLoading, which stays false when the model or the
            // field is null.
            this.bottomCtaBinding.setLoading(viewModelIsLoadingBooleanValue);
        }
        if ((dirtyFlags & 0x610L) != 0) {

            this.emptyBinding.setViewModel(viewModelPopupMenuGet);
        }
        if ((dirtyFlags & 0x601L) != 0) {

            TextViewBindingAdapter.setText(this.countText, viewModelTitleGetResourcesGetStringOrderDetailOrderIdViewModelTitleGet);
        }
        // Flushing each included binding here applies the values just passed to it in this same
        // pass, instead of waiting for that binding's own scheduled rebind.
        executeBindingsOn(this.bannerBinding);
        executeBindingsOn(this.headerBinding);
        executeBindingsOn(this.cartBinding);
        executeBindingsOn(this.emptyBinding);
        executeBindingsOn(this.bottomCtaBinding);
    }

    /**
     * Hands the mapped views and includes to the base class with 9 listener slots. It then clears
     * view tags and attaches each included binding as a child, so the child's rebind requests go
     * through this binding.
     */
    private OrderDetailBinding11(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 9
            , (Guideline) bindings[18]
            , (ImageView) bindings[16]
            , (ImageView) bindings[12]
            , (ImageView) bindings[4]
            , (ProductItemBinding6) bindings[8]
            , (ImageView) bindings[3]
            , (ConstraintLayout) bindings[14]
            , (ConstraintLayout) bindings[5]
            , (PromoCardBinding2) bindings[7]
            , (FlagBinding3) bindings[9]
            , (LinearLayout) bindings[2]
            , (TripleTextBinding) bindings[10]
            , (RecyclerView) bindings[6]
            , null
            , (TextView) bindings[15]
            , (TextView) bindings[17]
            , (TextView) bindings[13]
            , (TextView) bindings[1]
            , (View) bindings[19]
            , (View) bindings[20]
            );
        this.iconImage.setTag(null);
        setContainedBinding(this.headerBinding);
        this.closeButton.setTag(null);
        this.footerLayout.setTag(null);
        setContainedBinding(this.bannerBinding);
        setContainedBinding(this.cartBinding);
        this.container.setTag(null);
        // The root ConstraintLayout and the progress include are fields of this class, taken from
        // indexes 0 and 11.
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.bottomCtaBinding = (LoadingBinding) bindings[11];
        setContainedBinding(this.bottomCtaBinding);
        setContainedBinding(this.emptyBinding);
        this.categoriesList.setTag(null);
        this.countText.setTag(null);
        setRootTag(root);
        // Each ClickHandler carries the source id that onClick switches on; all four exist before
        // the full pass that attaches them.
        this.mCallback4 = new ClickHandler(this, 4);
        this.mCallback2 = new ClickHandler(this, 2);
        this.mCallback3 = new ClickHandler(this, 3);
        this.mCallback1 = new ClickHandler(this, 1);
        invalidateAll();
    }


    private final android.view.View.OnClickListener mCallback4;


    private final android.view.View.OnClickListener mCallback2;


    private final android.view.View.OnClickListener mCallback3;


    private final android.view.View.OnClickListener mCallback1;

}
