/*
 * Keeps a product-detail layout in step with a ProductDetailViewModel. Each observable field the
 * model exposes is registered under a slot id, and a change on slot n sets dirty bit 1<<n. The
 * rebind that follows runs executeBindings, which snapshots the bits, reads only the affected
 * fields and pushes them into texts, visibilities, a background and two list adapters. Setting the
 * view model or calling invalidateAll marks everything dirty, so every block runs. Three contained
 * bindings (emptyState, loadingState, stockoutStateBinding) are invalidated, given the lifecycle
 * owner and executed alongside this one, and their pending work counts as this binding's.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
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

import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import callback.ClickHandler;
import app.ui.binding2.ItemLayoutMappers;
import app.ui.binding2.AdapterFactory;
import app.data.model.DataListItem;
import app.data.model.RecyclerViewBindings;
import app.data.model.ViewTypeProvider;
import app.ui.bindings.VisibilityUtils;
import app.orders.detail.ProductDetailViewModel;

import java.util.List;

public class ProductDetailBinding4 extends ScreenBinding3 implements ClickHandler.ClickListener {
    
    /**
     * Include table read by mapBindings; it says which mapped slots receive the bindings of
     * layouts pulled in by include tags.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids that are looked up by id rather than by binding tag to their slots (18 to 22)
     * in the mapped array.
     */
    private static final SparseIntArray sViewsWithIds;
    
    private final ConstraintLayout rootLayout;
    private final TextView titleView;
    private final TextView promotionView;
    private final RecyclerView productsRecyclerView;
    private final View dividerView;
    private final LinearLayout buttonContainer;
    private final StockoutStateBinding stockoutStateBinding;
    private final TextView soldOutView;
    /**
     * The one listener installed on closeButton during a full rebind; it calls back into onClick
     * below.
     */
    private final View.OnClickListener clickListener;
    
    // Bits 0x1-0x1000 mark observed fields, 0x2000 the view model, 0x4000 a full rebind.
    private long mDirtyFlags = -1L;
    
    static {
        // 23 matches the size of the mapped array passed to mapBindings, so every slot index used
        // here must stay below it.
        sIncludes = new ViewDataBinding.IncludedLayouts(23);
        // Both layouts included under the view at index 1 get their bindings in slots 15 and 16,
        // paired with the names and layout ids in the same order.
        sIncludes.setIncludes(1, new String[]{"layout_product_with_defect_button", "layout_product_with_defect"}, new int[]{15, 16}, new int[]{com.valvavan.restaurants.R.layout.layout_product_with_defect_button, com.valvavan.restaurants.R.layout.layout_product_with_defect});
        // The stockout layout included under the view at index 8 lands in slot 17, which becomes
        // stockoutStateBinding.
        sIncludes.setIncludes(8, new String[]{"item_product_stockout_state"}, new int[]{17}, new int[]{com.valvavan.restaurants.R.layout.item_product_stockout_state});
        
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.valvavan.restaurants.R.id.textView_product_promotion, 18);
        sViewsWithIds.put(com.valvavan.restaurants.R.id.textView_product_sold_out, 19);
        sViewsWithIds.put(com.valvavan.restaurants.R.id.guideLine_vertical_right, 20);
        sViewsWithIds.put(com.valvavan.restaurants.R.id.view_divider, 21);
        sViewsWithIds.put(com.valvavan.restaurants.R.id.textView_title, 22);
    }
    
    /**
     * Walks the inflated view tree once, filling a 23-entry array by binding tag, include table
     * and view id, then hands that array to the private constructor.
     */
    public ProductDetailBinding4(final DataBindingComponent bindingComponent, final View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 23, ProductDetailBinding4.sIncludes, ProductDetailBinding4.sViewsWithIds));
    }
    
    /**
     * Takes each view out of the mapped array by slot index; every cast must match what sits in
     * that slot or construction fails with a ClassCastException.
     */
    private ProductDetailBinding4(final DataBindingComponent bindingComponent, final View view, final Object[] array) {
        // The 13 given to the superclass is the number of observable slots, matching cases 0 to 12
        // in onFieldChange.
        super(bindingComponent, view, 13, (ImageButton)array[4], (ConstraintLayout)array[1], (ConstraintLayout)array[13], (Guideline)array[20], (DefectBinding)array[16], (LayoutProductWithDefectButtonBinding)array[15], (LinearLayout)array[2], (LinearLayout)array[3], null, (RecyclerView)array[14], (TextView)array[7], (TextView)array[18], (TextView)array[19], (TextView)array[6], (TextView)array[22], (View)array[21]);
        // Views found through binding tags have the tag cleared once captured, which leaves the
        // view's tag free for other use.
        this.closeButton.setTag((Object)null);
        this.headerLayout.setTag((Object)null);
        this.priceLayout.setTag((Object)null);
        // Contained bindings are linked to this one so they take part in its rebinds and lifecycle
        // handling.
        this.setContainedBinding(this.loadingState);
        this.setContainedBinding(this.emptyState);
        this.contentLayout.setTag((Object)null);
        this.footerLayout.setTag((Object)null);
        (this.rootLayout = (ConstraintLayout)array[0]).setTag((Object)null);
        (this.titleView = (TextView)array[10]).setTag((Object)null);
        (this.promotionView = (TextView)array[11]).setTag((Object)null);
        (this.productsRecyclerView = (RecyclerView)array[12]).setTag((Object)null);
        (this.dividerView = (View)array[5]).setTag((Object)null);
        (this.buttonContainer = (LinearLayout)array[8]).setTag((Object)null);
        // Slot 17 holds the included stockout layout's binding; in executeBindings it receives the
        // view model as its item.
        this.setContainedBinding(this.stockoutStateBinding = (StockoutStateBinding)array[17]);
        (this.soldOutView = (TextView)array[9]).setTag((Object)null);
        this.itemsList.setTag((Object)null);
        this.titleText.setTag((Object)null);
        this.countText.setTag((Object)null);
        // Stores this binding on the root view so it can be found from that view later.
        this.setRootTag(view);
        // Slot id 1 is handed to the click handler; onClick does not look at it, since closeButton
        // is the only click target.
        this.clickListener = (View.OnClickListener)new ClickHandler((ClickHandler.ClickListener)this, 1);
        // Comes last so that every field above is set before the first rebind is requested; it
        // also marks the contained bindings dirty.
        this.invalidateAll();
    }
    
    /**
     * Each onChange handler sets the dirty bit for its slot (1<<slot) only when the property id is
     * 0, the id an observable reports for a change of its whole value; other ids return false and
     * no rebind is requested. Slot 7 sets 0x80.
     */
    private boolean onChangeStockoutState(final DefectBinding defectBinding, final int n) {
        if (n == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x80L;
                return true;
            }
        }
        return false;
    }
    
    /**
     * Slot 12 sets 0x1000. Neither this bit nor 0x80 is in any mask read by executeBindings, so
     * these changes update no view here beyond running the contained bindings at the end.
     */
    private boolean onChangeProductWithDefect(final LayoutProductWithDefectButtonBinding defectButtonBinding, final int n) {
        if (n == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x1000L;
                return true;
            }
        }
        return false;
    }
    
    /**
     * Slot 4 holds getDescriptionText, whose value becomes the text of titleView.
     */
    private boolean onChangeTitle(final ObservableField<String> observableField, final int n) {
        if (n == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x10L;
                return true;
            }
        }
        return false;
    }
    
    /**
     * Slot 8 holds getToppingsInfoText, shown as the text of promotionView.
     */
    private boolean onChangePromotion(final ObservableField<String> observableField, final int n) {
        if (n == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x100L;
                return true;
            }
        }
        return false;
    }
    
    /**
     * Slot 2 holds getHasDefectRateReport2, which drives the emptyState flag and the divider
     * colour.
     */
    private boolean onChangeSoldOutFlag(final ObservableBoolean observableBoolean, final int n) {
        if (n == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x4L;
                return true;
            }
        }
        return false;
    }
    
    /**
     * Slot 1 holds getHasGlobalOffers, which sets the visibility of contentLayout and soldOutView.
     */
    private boolean onChangeLoadingFlag(final ObservableBoolean observableBoolean, final int n) {
        if (n == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x2L;
                return true;
            }
        }
        return false;
    }
    
    /**
     * Slot 11 holds getNameText, shown in titleText.
     */
    private boolean onChangeSubtitle(final ObservableField<String> observableField, final int n) {
        if (n == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x800L;
                return true;
            }
        }
        return false;
    }
    
    /**
     * Slot 10 holds getPromotionText, shown as the text of soldOutView.
     */
    private boolean onChangeDescription(final ObservableField<String> observableField, final int n) {
        if (n == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x400L;
                return true;
            }
        }
        return false;
    }
    
    /**
     * Slot 9 holds getQuantityText, shown in countText.
     */
    private boolean onChangePriceText(final ObservableField<String> observableField, final int n) {
        if (n == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x200L;
                return true;
            }
        }
        return false;
    }
    
    /**
     * Slot 0 holds getHasClickHandler, which sets the visibility of promotionView.
     */
    private boolean onChangeVisibleFlag(final ObservableBoolean observableBoolean, final int n) {
        if (n == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x1L;
                return true;
            }
        }
        return false;
    }
    
    /**
     * Slot 5 holds getIsSoldOut, which sets the visibility of footerLayout.
     */
    private boolean onChangeDividerFlag(final ObservableBoolean observableBoolean, final int n) {
        if (n == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x20L;
                return true;
            }
        }
        return false;
    }
    
    /**
     * Slot 3 holds getHasOptions, which sets the visibility of priceLayout.
     */
    private boolean onChangePickUpFlag(final ObservableBoolean observableBoolean, final int n) {
        if (n == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x8L;
                return true;
            }
        }
        return false;
    }
    
    /**
     * Slot 6 holds getIsEditable, which sets the visibility of closeButton.
     */
    private boolean onChangeDefectFlag(final ObservableBoolean observableBoolean, final int n) {
        if (n == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x40L;
                return true;
            }
        }
        return false;
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        if (this.emptyState.hasPendingBindings()) {
            return true;
        }
        if (this.loadingState.hasPendingBindings()) {
            return true;
        }
        if (this.stockoutStateBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    
    @Override
    public void invalidateAll() {
        // Sets only the full-rebind bit; because 0x4000 is part of every mask in executeBindings,
        // this alone makes every read and apply block run.
        synchronized (this) {
            this.mDirtyFlags = 16384L;
        }
        // Children are invalidated too, so their views are rebuilt in the same pass through
        // executeBindingsOn.
        this.emptyState.invalidateAll();
        this.loadingState.invalidateAll();
        this.stockoutStateBinding.invalidateAll();
        // Schedules executeBindings rather than running it at once.
        this.requestRebind();
    }
    
    @Override
    protected boolean onFieldChange(final int n, final Object o, final int n2) {
        switch (n) {
            default: {
                return false;
            }
            case 0: {
                return this.onChangeVisibleFlag((ObservableBoolean)o, n2);
            }
            case 1: {
                return this.onChangeLoadingFlag((ObservableBoolean)o, n2);
            }
            case 2: {
                return this.onChangeSoldOutFlag((ObservableBoolean)o, n2);
            }
            case 3: {
                return this.onChangePickUpFlag((ObservableBoolean)o, n2);
            }
            case 4: {
                return this.onChangeTitle((ObservableField<String>)o, n2);
            }
            case 5: {
                return this.onChangeDividerFlag((ObservableBoolean)o, n2);
            }
            case 6: {
                return this.onChangeDefectFlag((ObservableBoolean)o, n2);
            }
            case 7: {
                return this.onChangeStockoutState((DefectBinding)o, n2);
            }
            case 8: {
                return this.onChangePromotion((ObservableField<String>)o, n2);
            }
            case 9: {
                return this.onChangePriceText((ObservableField<String>)o, n2);
            }
            case 10: {
                return this.onChangeDescription((ObservableField<String>)o, n2);
            }
            case 11: {
                return this.onChangeSubtitle((ObservableField<String>)o, n2);
            }
            case 12: {
                return this.onChangeProductWithDefect((LayoutProductWithDefectButtonBinding)o, n2);
            }
        }
    }
    
    @Override
    public void setLifecycleOwner(final LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.emptyState.setLifecycleOwner(lifecycleOwner);
        this.loadingState.setLifecycleOwner(lifecycleOwner);
        this.stockoutStateBinding.setLifecycleOwner(lifecycleOwner);
    }
    
    @Override
    public boolean setVariable(final int n, final Object o) {
        // 22 is the binding variable id of the view model
        if (22 == n) {
            this.setViewModel((ProductDetailViewModel)o);
            return true;
        }
        return false;
    }
    
    @Override
    public final void onClick(final int n, final View view) {
        final ProductDetailViewModel viewModel = this.viewModel;
        final boolean b = viewModel != null;
        if (b) {
            viewModel.onInfoClicked();
        }
    }
    
    /**
     * The model is stored before the 0x2000 bit is raised, so the rebind sees it. That pass
     * re-registers every field slot against the new model and drops listeners left on the old one.
     */
    public void setViewModel(final ProductDetailViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            this.mDirtyFlags |= 0x2000L;
        }
        // Tells property observers of this binding that variable 22 changed, then asks for a
        // rebind.
        this.notifyPropertyChanged(22);
        super.requestRebind();
    }
    
    @Override
    protected void executeBindings() {
        long mDirtyFlags;
        synchronized (this) {
            mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        final ProductDetailViewModel viewModel = this.viewModel;
        ViewTypeProvider adapterFactory;
        ViewTypeProvider orderItemLayoutMapper;
        // The adapter factory and item layout mapper are only needed when the lists are rebound,
        // that is on a new view model or a full rebind.
        if ((mDirtyFlags & 0x6000L) != 0x0L) {
            adapterFactory = AdapterFactory.create();
            orderItemLayoutMapper = ItemLayoutMappers.orderItemLayoutMapper();
        }
        else {
            adapterFactory = null;
            orderItemLayoutMapper = null;
        }
        String descriptionText;
        io.reactivex.Observable<List<DataListItem>> optionsObservable;
        String nameText;
        int dividerColor;
        int optionsVisibility;
        int offersVisibility;
        boolean isEditable;
        String quantityText;
        boolean hasDefectRateReport;
        io.reactivex.Observable<List<DataListItem>> toppingsObservable;
        boolean hasClickHandler;
        int soldOutVisibility;
        String promotionText;
        String toppingsInfoText;
        // 0x6f7f covers the view-model bit, the full-rebind bit and slots 0 to 6 and 8 to 11. When
        // only 0x80 or 0x1000 are dirty, nothing is read from the model and the else branch
        // supplies defaults.
        if ((0x6f7fL & mDirtyFlags) != 0x0L) {
            if ((mDirtyFlags & 0x6001L) != 0x0L) {
                ObservableBoolean hasClickHandlerField;
                if (viewModel != null) {
                    hasClickHandlerField = viewModel.getHasClickHandler();
                }
                else {
                    hasClickHandlerField = null;
                }
                // updateRegistration points slot 0 at the current observable, or drops the
                // listener when it is null, so later changes to that field come back through
                // onFieldChange.
                this.updateRegistration(0, hasClickHandlerField);
                if (hasClickHandlerField != null) {
                    hasClickHandler = hasClickHandlerField.get();
                }
                else {
                    hasClickHandler = false;
                }
            }
            else {
                hasClickHandler = false;
            }
            // Every mask pairs one slot bit with 0x6000, so a new model or full rebind re-reads
            // each field. Example: only slot 1 changes, giving flags 0x2. This block runs, the
            // others keep defaults, and the apply step skips those same blocks.
            final long offersFlags = mDirtyFlags & 0x6002L;
            if (offersFlags != 0x0L) {
                ObservableBoolean hasGlobalOffers;
                if (viewModel != null) {
                    hasGlobalOffers = viewModel.getHasGlobalOffers();
                }
                else {
                    hasGlobalOffers = null;
                }
                this.updateRegistration(1, hasGlobalOffers);
                boolean showOffers;
                if (hasGlobalOffers != null) {
                    showOffers = hasGlobalOffers.get();
                }
                else {
                    showOffers = false;
                }
                if (offersFlags != 0x0L) {
                    mDirtyFlags |= showOffers ? 4194304L : 2097152L;
                }
                // 0 and 8 are View.VISIBLE and View.GONE. Offers true gives 0; false, or a null
                // model or field, gives 8.
                offersVisibility = showOffers ? 0 : 8;
            }
            else {
                offersVisibility = 0;
            }
            final long defectFlags = mDirtyFlags & 0x6004L;
            if (defectFlags != 0x0L) {
                ObservableBoolean hasDefectRateReport2;
                if (viewModel != null) {
                    hasDefectRateReport2 = viewModel.getHasDefectRateReport2();
                }
                else {
                    hasDefectRateReport2 = null;
                }
                this.updateRegistration(2, hasDefectRateReport2);
                if (hasDefectRateReport2 != null) {
                    hasDefectRateReport = hasDefectRateReport2.get();
                }
                else {
                    hasDefectRateReport = false;
                }
                if (defectFlags != 0x0L) {
                    mDirtyFlags |= hasDefectRateReport ? 65536L : 32768L;
                }
                // The colour resource is chosen by the defect flag; the resulting colour int is
                // turned into a drawable when the divider is applied.
                dividerColor = getColorFromResource(this.dividerView,
                        hasDefectRateReport ? com.valvavan.restaurants.R.color.order_text_color_pick_up_info
                        : com.valvavan.restaurants.R.color.order_detail_view);
            }
            else {
                hasDefectRateReport = false;
                dividerColor = 0;
            }
            final long optionsFlags = mDirtyFlags & 0x6008L;
            if (optionsFlags != 0x0L) {
                ObservableBoolean hasOptions;
                if (viewModel != null) {
                    hasOptions = viewModel.getHasOptions();
                }
                else {
                    hasOptions = null;
                }
                this.updateRegistration(3, hasOptions);
                boolean showOptions;
                if (hasOptions != null) {
                    showOptions = hasOptions.get();
                }
                else {
                    showOptions = false;
                }
                if (optionsFlags != 0x0L) {
                    mDirtyFlags |= showOptions ? 262144L : 131072L;
                }
                optionsVisibility = showOptions ? 0 : 8;
            }
            else {
                optionsVisibility = 0;
            }
            // A null model or null field leaves the text null, and TextView shows null text as
            // empty.
            if ((mDirtyFlags & 0x6010L) != 0x0L) {
                final ObservableField<String> descriptionText2;
                if (viewModel != null) {
                    descriptionText2 = viewModel.getDescriptionText();
                }
                else {
                    descriptionText2 = null;
                }
                this.updateRegistration(4, descriptionText2);
                if (descriptionText2 != null) {
                    descriptionText = descriptionText2.get();
                }
                else {
                    descriptionText = null;
                }
            }
            else {
                descriptionText = null;
            }
            final long soldOutFlags = mDirtyFlags & 0x6020L;
            if (soldOutFlags != 0x0L) {
                ObservableBoolean isSoldOut;
                if (viewModel != null) {
                    isSoldOut = viewModel.getIsSoldOut();
                }
                else {
                    isSoldOut = null;
                }
                this.updateRegistration(5, isSoldOut);
                boolean showSoldOut;
                if (isSoldOut != null) {
                    showSoldOut = isSoldOut.get();
                }
                else {
                    showSoldOut = false;
                }
                if (soldOutFlags != 0x0L) {
                    mDirtyFlags |= showSoldOut ? 1048576L : 524288L;
                }
                soldOutVisibility = showSoldOut ? 0 : 8;
            }
            else {
                soldOutVisibility = 0;
            }
            if ((mDirtyFlags & 0x6040L) != 0x0L) {
                ObservableBoolean isEditableField;
                if (viewModel != null) {
                    isEditableField = viewModel.getIsEditable();
                }
                else {
                    isEditableField = null;
                }
                this.updateRegistration(6, isEditableField);
                if (isEditableField != null) {
                    isEditable = isEditableField.get();
                }
                else {
                    isEditable = false;
                }
            }
            else {
                isEditable = false;
            }
            // Both list streams are fetched only on a new model or full rebind. They are not
            // registered slots, so no single-field change re-reads them.
            if ((mDirtyFlags & 0x6000L) != 0x0L && viewModel != null) {
                optionsObservable = viewModel.getOptionsObservable();
                toppingsObservable = viewModel.getToppingsObservable();
            }
            else {
                optionsObservable = null;
                toppingsObservable = null;
            }
            if ((mDirtyFlags & 0x6100L) != 0x0L) {
                final ObservableField<String> toppingsInfoText2;
                if (viewModel != null) {
                    toppingsInfoText2 = viewModel.getToppingsInfoText();
                }
                else {
                    toppingsInfoText2 = null;
                }
                this.updateRegistration(8, toppingsInfoText2);
                if (toppingsInfoText2 != null) {
                    toppingsInfoText = toppingsInfoText2.get();
                }
                else {
                    toppingsInfoText = null;
                }
            }
            else {
                toppingsInfoText = null;
            }
            if ((mDirtyFlags & 0x6200L) != 0x0L) {
                final ObservableField<String> quantityText2;
                if (viewModel != null) {
                    quantityText2 = viewModel.getQuantityText();
                }
                else {
                    quantityText2 = null;
                }
                this.updateRegistration(9, quantityText2);
                if (quantityText2 != null) {
                    quantityText = quantityText2.get();
                }
                else {
                    quantityText = null;
                }
            }
            else {
                quantityText = null;
            }
            if ((mDirtyFlags & 0x6400L) != 0x0L) {
                final ObservableField<String> promotionText2;
                if (viewModel != null) {
                    promotionText2 = viewModel.getPromotionText();
                }
                else {
                    promotionText2 = null;
                }
                this.updateRegistration(10, promotionText2);
                if (promotionText2 != null) {
                    promotionText = promotionText2.get();
                }
                else {
                    promotionText = null;
                }
            }
            else {
                promotionText = null;
            }
            // Slot 11's name text ends up in titleText.
            if ((mDirtyFlags & 0x6800L) != 0x0L) {
                final ObservableField<String> name;
                if (viewModel != null) {
                    name = viewModel.getNameText();
                }
                else {
                    name = null;
                }
                this.updateRegistration(11, name);
                if (name != null) {
                    nameText = name.get();
                }
                else {
                    nameText = null;
                }
            }
            else {
                nameText = null;
            }
        }
        else {
            toppingsInfoText = null;
            promotionText = null;
            descriptionText = null;
            optionsObservable = null;
            toppingsObservable = null;
            soldOutVisibility = 0;
            offersVisibility = 0;
            isEditable = false;
            optionsVisibility = 0;
            hasDefectRateReport = false;
            quantityText = null;
            nameText = null;
            dividerColor = 0;
            hasClickHandler = false;
        }
        // Runs only on a full rebind, so the click listener and list setup are applied once rather
        // than on every model change.
        if ((mDirtyFlags & 0x4000L) != 0x0L) {
            this.closeButton.setOnClickListener(this.clickListener);
            VisibilityUtils.configureList(this.productsRecyclerView, true);
            VisibilityUtils.configureList(this.itemsList, true);
        }
        // Each apply step uses the same mask as its read step, so a default local left by a
        // skipped read never reaches a view.
        if ((mDirtyFlags & 0x6040L) != 0x0L) {
            this.closeButton.setVisibility(VisibilityUtils.toVisibility(isEditable));
        }
        if ((mDirtyFlags & 0x6008L) != 0x0L) {
            this.priceLayout.setVisibility(optionsVisibility);
        }
        // A new model rebinds the loading state, the stockout binding and both lists together;
        // with a null model the lists receive null streams.
        if ((mDirtyFlags & 0x6000L) != 0x0L) {
            this.loadingState.setViewModel(viewModel);
            RecyclerViewBindings.bindDiffListAdapter(this.productsRecyclerView, toppingsObservable, adapterFactory);
            this.stockoutStateBinding.setItem(viewModel);
            RecyclerViewBindings.bindDiffListAdapter(this.itemsList, optionsObservable, orderItemLayoutMapper);
        }
        // The emptyState flag and the divider background both come from the single read of slot 2.
        if ((mDirtyFlags & 0x6004L) != 0x0L) {
            this.emptyState.setIsSoldOut(hasDefectRateReport);
            ViewBindingAdapter.setBackground(this.dividerView, Converters.convertColorToDrawable(dividerColor));
        }
        // One offers flag drives two views: contentLayout and soldOutView.
        if ((mDirtyFlags & 0x6002L) != 0x0L) {
            this.contentLayout.setVisibility(offersVisibility);
            this.soldOutView.setVisibility(offersVisibility);
        }
        if ((mDirtyFlags & 0x6020L) != 0x0L) {
            this.footerLayout.setVisibility(soldOutVisibility);
        }
        if ((mDirtyFlags & 0x6010L) != 0x0L) {
            TextViewBindingAdapter.setText(this.titleView, descriptionText);
        }
        if ((mDirtyFlags & 0x6100L) != 0x0L) {
            TextViewBindingAdapter.setText(this.promotionView, toppingsInfoText);
        }
        // promotionView takes its text from slot 8 and its visibility from slot 0.
        if ((mDirtyFlags & 0x6001L) != 0x0L) {
            this.promotionView.setVisibility(VisibilityUtils.toVisibility(hasClickHandler));
        }
        if ((mDirtyFlags & 0x6400L) != 0x0L) {
            TextViewBindingAdapter.setText(this.soldOutView, promotionText);
        }
        if ((mDirtyFlags & 0x6800L) != 0x0L) {
            TextViewBindingAdapter.setText(this.titleText, nameText);
        }
        if ((mDirtyFlags & 0x6200L) != 0x0L) {
            TextViewBindingAdapter.setText(this.countText, quantityText);
        }
        // Contained bindings run their pending bindings after this one has pushed the model and
        // flags into them.
        executeBindingsOn(this.emptyState);
        executeBindingsOn(this.loadingState);
        executeBindingsOn(this.stockoutStateBinding);
    }
}
