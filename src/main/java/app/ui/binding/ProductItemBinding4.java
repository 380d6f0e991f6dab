/*
 * Binds a ProductDetailViewModel to a product item layout, keeping texts, visibilities, a
 * background color and two RecyclerView lists in step with the view model's observable fields.
 * Changes arrive through onFieldChange, whose per-slot handlers set bits in dirtyFlags under the
 * object's lock, while setViewModel and invalidateAll set their own bits and request a rebind.
 * executeBindings then takes and clears those bits, re-reads only the affected observables,
 * re-registers them for change callbacks and pushes the values into the views and the three
 * included layout bindings. The constructor ends with invalidateAll, so the first pass also
 * attaches the click listener and configures both lists.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.valvavan.restaurants.R;

import java.util.List;

import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import callback.ClickHandler;
import app.orders.detail.ProductDetailViewModel;
import app.ui.binding2.AdapterFactory;
import io.reactivex.Observable;
import app.ui.binding2.ItemLayoutMappers;
import app.data.model.DataListItem;
import app.data.model.RecyclerViewBindings;
import app.data.model.ViewTypeProvider;
import app.ui.bindings.VisibilityUtils;

/**
 * Acts as its own click listener, so the ClickHandler built in the constructor can route taps on
 * closeButton back to onClick.
 */
public class ProductItemBinding4 extends ScreenBinding3 implements ClickHandler.ClickListener {

    /**
     * Describes which binding slots hold included layouts, so mapBindings can create their nested
     * bindings rather than plain views.
     */
    private static final ViewDataBinding.IncludedLayouts includes;
    /**
     * Maps view ids that carry no binding expression to their slots in the bindings array, which
     * lets the constructor pick those views out of it.
     */
    private static final SparseIntArray viewsWithIds;

    private final ConstraintLayout layoutRoot;
    private final LinearLayout infoContainer;
    private final TextView priceText2;
    private final TextView promotionText;
    private final TextView titleText5;
    private final View stateBackground;
    private final RecyclerView optionsList;
    /**
     * Included stockout layout binding; its lifecycle owner, invalidation, pending state and
     * execution are forwarded alongside emptyState and loadingState.
     */
    private final StockoutStateBinding stockoutItem;
    /**
     * Built once in the constructor and attached to closeButton only on a full rebind, when bit
     * 0x4000 is set.
     */
    private final View.OnClickListener clickListener;

    /**
     * Bit set of pending work: 0x1 to 0x1000 mark one changed observable each, 0x2000 a new view
     * model and 0x4000 a full rebind. Every read and write happens under synchronized(this),
     * because change callbacks and binding passes may come from different threads.
     */
    private long dirtyFlags;

    /**
     * viewId is ignored because only one listener, id 1, is ever created; a tap with no view model
     * set does nothing.
     */
    @Override
    public final void onClick(int viewId, View view) {
        ProductDetailViewModel productDetailViewModel = viewModel;
        boolean commandExists = productDetailViewModel != null;
        if (commandExists) productDetailViewModel.onInfoClicked();
    }

    static {
        // 23 is the size of the bindings array; slots 0 to 22 cover the root, the bound views, the
        // three includes and the id-only views.
        includes = new ViewDataBinding.IncludedLayouts(23);
        // Both defect layouts are included under the view in slot 1 and land in slots 15 and 16,
        // which the constructor passes to the superclass as DefectBinding and
        // LayoutProductWithDefectButtonBinding.
        includes.setIncludes(1, new String[] {"layout_product_with_defect_button", "layout_product_with_defect"},
                new int[] {15, 16},       new int[] {R.layout.layout_product_with_defect_button, R.layout.layout_product_with_defect});
        // The stockout layout is included under slot 8 and its binding lands in slot 17, read back
        // as stockoutItem.
        includes.setIncludes(8, new String[] {"item_product_stockout_state"}, new int[] {17},  new int[] {R.layout.item_product_stockout_state});
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.textView_product_promotion, 18);
        viewsWithIds.put(R.id.textView_product_sold_out, 19);
        viewsWithIds.put(R.id.guideLine_vertical_right, 20);
        viewsWithIds.put(R.id.view_divider, 21);
        viewsWithIds.put(R.id.textView_title, 22);
    }

    /**
     * Walks the inflated view tree once and collects every view and included binding into an array
     * indexed by slot, which the private constructor then unpacks.
     */
    public ProductItemBinding4(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view,  ViewDataBinding.mapBindings(bindingComponent, view, 23, includes, viewsWithIds));
    }

    /**
     * Indices in the bindings array follow the slot numbers above; the 13 passed to the superclass
     * matches the 13 local field ids, 0 to 12, handled by onFieldChange.
     */
    private ProductItemBinding4(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 13, (ImageButton) bindings[2],  (androidx.constraintlayout.widget.ConstraintLayout) bindings[1],
                (androidx.constraintlayout.widget.ConstraintLayout) bindings[13],  (androidx.constraintlayout.widget.Guideline) bindings[20], (DefectBinding) bindings[16],
                 (LayoutProductWithDefectButtonBinding) bindings[15],  (android.widget.LinearLayout) bindings[3], (android.widget.LinearLayout) bindings[4],  null,
                 (androidx.recyclerview.widget.RecyclerView) bindings[14],  (android.widget.TextView) bindings[7],  (android.widget.TextView) bindings[18],  (android.widget.TextView) bindings[19],
                 (android.widget.TextView) bindings[6],  (android.widget.TextView) bindings[22],  (android.view.View) bindings[21]);
        // Marks everything dirty until invalidateAll below narrows this to the full-rebind bit.
        this.dirtyFlags = -1L;
        // Clearing the tags drops the markers used during mapping, so later lookups do not mistake
        // these views for unbound ones.
        this.closeButton.setTag(null);
        this.contentLayout.setTag(null);
        this.headerLayout.setTag(null);
        // Registering included bindings ties them to this binding, so their rebinds run as part of
        // this one.
        setContainedBinding(this.loadingState);
        setContainedBinding( this.emptyState);
        this.footerLayout.setTag(null);
        this.priceLayout.setTag(null);
        this.layoutRoot = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.layoutRoot.setTag(null);
        this.titleText5 =(android.widget.TextView) bindings[10];
        this.titleText5.setTag(null);
        this.promotionText = (android.widget.TextView) bindings[11];
        this.promotionText.setTag(null);
        this.optionsList = (androidx.recyclerview.widget.RecyclerView) bindings[12];
        this.optionsList.setTag(null);
        this.stateBackground = (android.view.View) bindings[5];
        this.stateBackground.setTag(null);
        this.infoContainer =(android.widget.LinearLayout) bindings[8];
        this.infoContainer.setTag(null);
        this.stockoutItem = (StockoutStateBinding) bindings[17];
        setContainedBinding(this.stockoutItem);
        this.priceText2 =(android.widget.TextView) bindings[9];
        this.priceText2.setTag(null);
        this.itemsList.setTag(null);
        this.titleText.setTag(null);
        this.countText.setTag(null);
        // Stores this binding on the root view, so it can be found again from the inflated view.
        setRootTag(view);
        // The 1 is the listener id handed back as viewId in onClick.
        this.clickListener = new ClickHandler(this, 1);
        // Schedules the first binding pass, which also attaches listeners and sets up the lists.
        invalidateAll();
    }

    /**
     * Included bindings get the same owner, so their LiveData-backed values follow this screen's
     * lifecycle too.
     */
    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        emptyState.setLifecycleOwner(lifecycleOwner);
        loadingState.setLifecycleOwner(lifecycleOwner);
        stockoutItem.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Assigning rather than OR-ing is enough, because every test in executeBindings includes the
     * 0x4000 bit.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                    dirtyFlags = 0x4000L;
        }
        // Included layouts are invalidated too, so a full rebind refreshes them as well as this
        // layout.
        emptyState.invalidateAll();
        loadingState.invalidateAll();
        stockoutItem.invalidateAll();
        requestRebind();
    }

    /**
     * Reports pending work if this binding or any of the three included bindings still has bits
     * set.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
                if (dirtyFlags != 0) {
                    return true;
                }
        }
        if (emptyState.hasPendingBindings()) {
            return true;
        }
        if (loadingState.hasPendingBindings()) {
            return true;
        }
        if (stockoutItem.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Called when an observable registered in executeBindings changes; localFieldId is the slot
     * given to updateRegistration, and each handler marks its own dirty bit. For example, a change
     * to the isSoldOut field registered in slot 5 sets 0x20, so the next pass updates only
     * priceLayout's visibility.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onPickUpChanged((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onDeliveryChanged((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onAvailabilityChanged((androidx.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onStockoutVisibleChanged((androidx.databinding.ObservableBoolean) object, fieldId);
            case 4 :
                return onTitleChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onDetailsVisibleChanged((androidx.databinding.ObservableBoolean) object, fieldId);
            case 6 :
                return onButtonChanged((androidx.databinding.ObservableBoolean) object, fieldId);
            case 7 :
                return onProductWithDefectChanged((DefectBinding) object, fieldId);
            case 8 :
                return onPromotionChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 9 :
                return onSoldOutTextChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 10 :
                return onPriceChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 11 :
                return onSubtitleChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 12 :
                return onDefectButtonChanged((LayoutProductWithDefectButtonBinding) object, fieldId);
        }
        // Unknown slots are ignored and report no change, so no rebind follows.
        return false;
    }

    /**
     * Only fieldId 0, the change of the whole observable, is acted on; any other field id is
     * ignored and returns false.
     */
    private boolean onPickUpChanged(ObservableBoolean object, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
                synchronized (this) {
                        this.dirtyFlags |= 0x1L;
        }
                return true;
    }
    private boolean onDeliveryChanged(ObservableBoolean object, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
                synchronized (this) {
                        this.dirtyFlags |= 0x2L;
        }
                return true;
    }
    private boolean onAvailabilityChanged(ObservableBoolean object, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
                synchronized (this) {
                        this.dirtyFlags |= 0x4L;
        }
                return true;
    }
    private boolean onStockoutVisibleChanged(ObservableBoolean object, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
                synchronized (this) {
                        this.dirtyFlags |= 0x8L;
        }
                return true;
    }
    private boolean onTitleChanged(ObservableField<java.lang.String> object, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
                synchronized (this) {
                        this.dirtyFlags |= 0x10L;
        }
                return true;
    }
    private boolean onDetailsVisibleChanged(ObservableBoolean object, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
                synchronized (this) {
                        this.dirtyFlags |= 0x20L;
        }
                return true;
    }
    private boolean onButtonChanged(ObservableBoolean object, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
                synchronized (this) {
                        this.dirtyFlags |= 0x40L;
        }
                return true;
    }
    /**
     * Same pattern for the included defect binding, marking bit 0x80.
     */
    private boolean onProductWithDefectChanged(DefectBinding object, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
                synchronized (this) {
                        this.dirtyFlags |= 0x80L;
        }
                return true;
    }
    private boolean onPromotionChanged(ObservableField<java.lang.String> object, int fieldId) {
        if (fieldId != 0) {
            return false;
        } else {
            synchronized (this) {
                    this.dirtyFlags |= 0x100L;
            }
                return true;
        }
    }

    private boolean onSoldOutTextChanged(ObservableField<java.lang.String> object, int fieldId) {
        if (fieldId != 0) {
            return false;
        } else {
            synchronized (this) {
                    this.dirtyFlags |= 0x200L;
            }
            return true;
        }
    }

    private boolean onPriceChanged(ObservableField<java.lang.String> object, int fieldId) {
        if (fieldId != 0) {
            return false;
        } else {
            synchronized (this) {
                this.dirtyFlags |= 0x400L;
            }
            return true;
        }
    }

    private boolean onSubtitleChanged(ObservableField<java.lang.String> object, int fieldId) {
        if (fieldId != 0) {
            return false;
        } else {
            synchronized (this) {
                this.dirtyFlags |= 0x800L;
            }
            return true;
        }
    }

    private boolean onDefectButtonChanged(LayoutProductWithDefectButtonBinding object, int fieldId) {
        if (fieldId != 0) {
            return false;
        } else {
            synchronized (this) {
                this.dirtyFlags |= 0x1000L;
            }
            return true;
        }
    }

    /**
     * Only variable id 22, the view model, is accepted; for any other id nothing changes and false
     * is returned.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (22 == variableId) {
            setViewModel((ProductDetailViewModel) variable);
        } else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x2000 makes the next pass re-read every observable from the new view model and
     * re-register its slots, dropping the previous model's observables.
     */
    public void setViewModel(ProductDetailViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            dirtyFlags |= 0x2000L;
        }
        // Lets anything observing this binding see that variable 22 changed.
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    /**
     * Runs one binding pass: only the sections whose bits are set are recomputed, and each view is
     * written only when its value may have changed.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Taking the flags and clearing them in one locked step means a change arriving mid-pass
        // sets fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        String titleValue = null;
        String quantityTextValue = null;
        String toppingsInfoValue = null;
        // A null view model leaves every local at its default, so booleans read false,
        // visibilities become 8 (View.GONE) and texts are set to null.
        ProductDetailViewModel productVM = this.viewModel;
        boolean availableValue = false;
        boolean hasDefectValue = false;
        String priceTextValue = null;
        int hasGlobalOffersValueVisibility = 0;
        boolean hasGlobalOffersValue = false;
        int hasOptionsValueVisibility = 0;
        boolean hasClickHandlerValue = false;
        String subtitleValue = null;
        ViewTypeProvider optionsViewType = null;
        ObservableBoolean hasClickHandler = null;
        ObservableBoolean hasGlobalOffers = null;
        ObservableBoolean hasDefect = null;
        ObservableBoolean isSoldOut = null;
        ObservableBoolean hasOptions = null;
        ObservableBoolean isEditable = null;
        ObservableField<String> subtitleText = null;
        ObservableField<String> toppingsInfo = null;
        ViewTypeProvider stockoutViewType = null;
        Observable<List<DataListItem>> optionsList = null;
        ObservableField<String> promotionText = null;
        ObservableField<String> quantityText = null;
        int hasDefectValueBackgroundColor = 0;
        ObservableField<String> nameText = null;
        Observable<List<DataListItem>> stockoutList = null;
        boolean isEditValue = false;
        boolean isSoldOutValue = false;
        int isSoldOutValueVisibility = 0;

        // The layout mappers depend on nothing observable, so they are recreated only for a new
        // view model or a full rebind.
        if ((dirtyFlags & 0x6000L) != 0L) {
            optionsViewType = ItemLayoutMappers.orderItemLayoutMapper();
            stockoutViewType = AdapterFactory.create();
        }

        // Outer guard combining the bits read inside this block plus 0x2000 and 0x4000, so a pass
        // with only unrelated bits skips all view model reads.
        if((dirtyFlags & 0x6f7fL) != 0L) {
            if((dirtyFlags & 0x6001L) != 0L) {
                hasClickHandler = productVM != null ? productVM.getHasClickHandler() : null;
                // Re-registering slot 0 swaps the listened-to observable when the view model
                // changes, and with null it stops listening.
                updateRegistration(0, hasClickHandler);
                hasClickHandlerValue = hasClickHandler != null ? hasClickHandler.get() : false;
            }

            if((dirtyFlags & 0x6002L) != 0L) {
                hasGlobalOffers = productVM != null ? productVM.getHasGlobalOffers() : null;
                updateRegistration(1, hasGlobalOffers);
                hasGlobalOffersValue = hasGlobalOffers != null ? hasGlobalOffers.get() : false;
                if((dirtyFlags & 0x6002L) != 0L) {
                    dirtyFlags |= hasGlobalOffersValue ? 0x400000L : 0x200000L;
                }
                // Visibility is 0 (View.VISIBLE) when true and 8 (View.GONE) otherwise; this value
                // drives both footerLayout and priceText2.
                hasGlobalOffersValueVisibility = (hasGlobalOffersValue)?0:8;
            }

            if((dirtyFlags & 0x6004L) != 0L) {
                hasDefect = productVM != null ? productVM.getHasDefectRateReport2() : null;
                updateRegistration(2, hasDefect);
                hasDefectValue = hasDefect != null ? hasDefect.get() : false;
                if((dirtyFlags & 0x6004L) != 0L){
                    dirtyFlags |= hasDefectValue ? 0x10000L : 0x8000L;}
                // The color resource is resolved against stateBackground's context and later
                // wrapped in a drawable for its background.
                hasDefectValueBackgroundColor = ViewDataBinding.getColorFromResource(this.stateBackground,
                        hasDefectValue ? R.color.order_text_color_pick_up_info : R.color.order_detail_view);
            }

            if((dirtyFlags & 0x6008L) != 0L) {
                hasOptions = productVM != null ? productVM.getHasOptions() : null;
                updateRegistration(3, hasOptions);
                // Despite its name, availableValue holds hasOptions and controls headerLayout's
                // visibility further down.
                availableValue = hasOptions != null ? hasOptions.get() : false;
                if((dirtyFlags & 0x6008L) != 0L) {
                    dirtyFlags |= availableValue ? 0x40000L : 0x20000L;
                }
                hasOptionsValueVisibility = (availableValue)?0:8;
            }

            if((dirtyFlags & 0x6010L) != 0L) {
                subtitleText = productVM != null ? productVM.getDescriptionText() : null;
                updateRegistration(4, subtitleText);
                // A null field or null view model yields null text, which clears titleText5 when
                // set.
                subtitleValue = subtitleText != null ? subtitleText.get() : null;
            }

            if((dirtyFlags & 0x6020L) != 0L) {
                isSoldOut = productVM != null ? productVM.getIsSoldOut() : null;
                updateRegistration(5, isSoldOut);
                isSoldOutValue = isSoldOut != null ? isSoldOut.get() : false;
                if((dirtyFlags & 0x6020L) != 0L) {
                    dirtyFlags |= isSoldOutValue ? 0x100000L : 0x80000L;
                }
                isSoldOutValueVisibility = (isSoldOutValue)?0:8;
            }

            if((dirtyFlags & 0x6040L) != 0L) {
                isEditable = productVM != null ? productVM.getIsEditable() : null;
                updateRegistration(6, isEditable);
                isEditValue = isEditable != null ? isEditable.get() : false;
            }

            // The list streams are plain Observables with no registration slot, so they are
            // fetched again only for a new view model or a full rebind.
            if((dirtyFlags & 0x6000L) != 0L) {
                if (productVM != null) {
                    optionsList = productVM.getOptionsObservable();
                    stockoutList = productVM.getToppingsObservable();
                }
            }

            if((dirtyFlags & 0x6100L) != 0L) {
                toppingsInfo = productVM != null ? productVM.getToppingsInfoText() : null;
                updateRegistration(8, toppingsInfo);
                toppingsInfoValue = toppingsInfo != null ? toppingsInfo.get() : null;
            }

            if((dirtyFlags & 0x6200L) != 0L) {
                quantityText = productVM != null ? productVM.getQuantityText() : null;
                updateRegistration(9, quantityText);
                quantityTextValue = quantityText != null ? quantityText.get() : null;
            }

            if((dirtyFlags & 0x6400L) != 0L) {
                promotionText = productVM != null ? productVM.getPromotionText() : null;
                updateRegistration(10, promotionText);
                // titleValue carries the promotion text, which ends up in priceText2.
                titleValue = promotionText != null ? promotionText.get() : null;
            }

            if((dirtyFlags & 0x6800L) != 0L) {
                nameText = productVM != null ? productVM.getNameText() : null;
                updateRegistration(11, nameText);
                // priceTextValue carries the name text, which ends up in titleText.
                priceTextValue = nameText != null ? nameText.get() : null;
            }
        }

        // One-time setup on full rebind: the click listener and list configuration do not depend
        // on view model data.
        if((dirtyFlags & 0x4000L) != 0L) {
            this.closeButton.setOnClickListener(this.clickListener);
            // Here this.optionsList is the RecyclerView field; inside this method the local
            // optionsList is the options Observable.
            VisibilityUtils.configureList(this.optionsList, true);
            VisibilityUtils.configureList(this.itemsList, true);
        }

        if ((dirtyFlags & 0x6040L) != 0) {
            // closeButton is shown only while the view model reports it is editable.
            this.closeButton.setVisibility(VisibilityUtils.toVisibility(isEditValue));
        }

        if ((dirtyFlags & 0x6008L) != 0) {
            this.headerLayout.setVisibility(hasOptionsValueVisibility);
        }

        // Included bindings and both list adapters get the view model and its streams together, so
        // they always refer to the same model.
        if ((0x6000L & dirtyFlags) != 0L) {
            this.loadingState.setViewModel(productVM);
            // The optionsList RecyclerView is fed the toppings stream with the order item layout
            // mapper.
            RecyclerViewBindings.bindDiffListAdapter(this.optionsList, stockoutList, optionsViewType);
            this.stockoutItem.setItem(productVM);
            // The itemsList RecyclerView is fed the options stream with the AdapterFactory type
            // provider.
            RecyclerViewBindings.bindDiffListAdapter(this.itemsList, optionsList, stockoutViewType);
        }

        // The defect flag drives both the included empty-state binding and the stateBackground
        // color chosen above.
        if ((dirtyFlags & 0x6004L) != 0L) {
            this.emptyState.setIsSoldOut(hasDefectValue);
            ViewBindingAdapter.setBackground(this.stateBackground, Converters.convertColorToDrawable(hasDefectValueBackgroundColor));
        }

        // Footer and priceText2 share one visibility, so both appear or hide together.
        if ((dirtyFlags & 0x6002L) != 0) {
            this.footerLayout.setVisibility(hasGlobalOffersValueVisibility);
            this.priceText2.setVisibility(hasGlobalOffersValueVisibility);
        }

        if ((dirtyFlags & 0x6020L) != 0) {
            this.priceLayout.setVisibility(isSoldOutValueVisibility);
        }

        if ((dirtyFlags & 0x6010L) != 0L) {
            TextViewBindingAdapter.setText(this.titleText5, subtitleValue);
        }

        if ((dirtyFlags & 0x6100L) != 0L) {
            TextViewBindingAdapter.setText(this.promotionText, toppingsInfoValue);
        }

        // promotionText's visibility follows hasClickHandler, while its text comes from the
        // toppings info above.
        if ((dirtyFlags & 0x6001L) != 0L) {
            this.promotionText.setVisibility(VisibilityUtils.toVisibility(hasClickHandlerValue));
        }

        if ((dirtyFlags & 0x6400L) != 0L) {
            TextViewBindingAdapter.setText(this.priceText2, titleValue);
        }

        if ((dirtyFlags & 0x6800L) != 0L) {
            TextViewBindingAdapter.setText(this.titleText, priceTextValue);
        }

        if ((dirtyFlags & 0x6200L) != 0L) {
            TextViewBindingAdapter.setText(this.countText, quantityTextValue);
        }

        // Running included bindings last applies the values just pushed into them in this same
        // pass.
        ViewDataBinding.executeBindingsOn(emptyState);
        ViewDataBinding.executeBindingsOn(loadingState);
        ViewDataBinding.executeBindingsOn(stockoutItem);
    }

}
