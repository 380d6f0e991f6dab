/*
 * Binds a ProductDetailViewModel to a product detail layout with three included sub-bindings,
 * using Android data binding's dirty-flag scheme. Each observable the view model exposes has a
 * local field slot and a dirty bit; onFieldChange routes a change to the matching onChange method,
 * which sets that bit, and requestRebind later runs executeBindings. executeBindings takes and
 * clears the flags, re-reads only the groups whose own bit or a shared bit (0x4000 invalidate-all,
 * 0x2000 new view model) is set, pushes values into views, then flushes the included bindings.
 * After construction, mDirtyFlags is read and written under the instance lock.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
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
import app.data.model.DataListItem;
import app.data.model.RecyclerViewBindings;
import app.data.model.ViewTypeProvider;
import app.orders.detail.ProductDetailViewModel;
import app.ui.binding2.ItemLayoutMappers;
import callback.ClickHandler;
import com.valvavan.restaurants.R;
import app.ui.binding2.AdapterFactory;
import java.util.List;
import app.ui.bindings.VisibilityUtils;

/**
 * Implements ClickHandler.ClickListener so the ClickHandler created in the constructor can forward
 * clicks to onClick with its click id.
 */
public class ProductWithDefectItemBinding extends ScreenBinding3 implements ClickHandler.ClickListener {
    /**
     * Describes the included layouts: view slot 1 contains the two includes stored at slots 15 and
     * 16, and slot 8 contains the include stored at slot 17.
     */
    @Nullable
    private static final IncludedLayouts sIncludes;
    /**
     * Maps ids of views without binding expressions to their slots, 18 to 22, in the array filled
     * by mapBindings.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @Nullable
    private final StockoutStateBinding stockoutStateBinding;
    @NonNull
    private final ConstraintLayout rootLayout;
    @NonNull
    private final TextView labelView;
    @NonNull
    private final TextView subtitleView;
    @NonNull
    private final RecyclerView optionsList;
    @NonNull
    private final View pickupIndicator;
    @NonNull
    private final LinearLayout stockoutContainer;
    @NonNull
    private final TextView priceView;
    /**
     * Created once in the constructor and attached to closeButton only when the 0x4000 bit is set,
     * so a later view model change does not reattach it.
     */
    @Nullable
    private final View.OnClickListener clickListener;
    // 0x4000: invalidar todo, 0x2000: cambio de viewModel
    private long mDirtyFlags;

    static {
        // 23 is the total slot count and must match the size passed to mapBindings, since include
        // and id indices go up to 22.
        sIncludes = new IncludedLayouts(23);
        sIncludes.setIncludes(1, new String[] {"layout_product_with_defect_button", "layout_product_with_defect"}, new int[] {15, 16}, new int[] {R.layout.layout_product_with_defect_button, R.layout.layout_product_with_defect});
        sIncludes.setIncludes(8, new String[] {"item_product_stockout_state"}, new int[] {17}, new int[] {R.layout.item_product_stockout_state});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.textView_product_promotion, 18);
        sViewsWithIds.put(R.id.textView_product_sold_out, 19);
        sViewsWithIds.put(R.id.guideLine_vertical_right, 20);
        sViewsWithIds.put(R.id.view_divider, 21);
        sViewsWithIds.put(R.id.textView_title, 22);
    }

    /**
     * mapBindings walks root and fills a 23-element array by slot using sIncludes and
     * sViewsWithIds; the private constructor then casts each slot to its view or binding type.
     */
    public ProductWithDefectItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }

    private ProductWithDefectItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root,
                                         @NonNull Object[] bindings) {
        // 13 is the number of local observable slots, matching onFieldChange cases 0 to 12. Slot 0
        // is the root and is read further down; the null argument fills a constructor parameter
        // that has no view here.
        super(bindingComponent, root, 13, (ImageButton) bindings[3], (ConstraintLayout) bindings[1],
                (ConstraintLayout) bindings[13], (Guideline) bindings[20], (DefectBinding) bindings[16],
                (LayoutProductWithDefectButtonBinding) bindings[15], (LinearLayout) bindings[2], (LinearLayout) bindings[4], null,
                (RecyclerView) bindings[14], (TextView) bindings[7], (TextView) bindings[18], (TextView) bindings[19],
                (TextView) bindings[6], (TextView) bindings[22], (View) bindings[21]);
        // All bits set until invalidateAll at the end replaces the value with 0x4000.
        mDirtyFlags = -1L;
        // Tags are cleared on views that carry binding expressions; setRootTag below tags the root
        // with this binding.
        closeButton.setTag(null);
        priceLayout.setTag(null);
        contentLayout.setTag(null);
        // Registers the included bindings as children of this binding; the overrides below also
        // invalidate, query and execute them explicitly.
        setContainedBinding(emptyState);
        setContainedBinding(loadingState);
        headerLayout.setTag(null);
        footerLayout.setTag(null);
        rootLayout = (ConstraintLayout) bindings[0];
        rootLayout.setTag(null);
        labelView = (TextView) bindings[10];
        labelView.setTag(null);
        subtitleView = (TextView) bindings[11];
        subtitleView.setTag(null);
        optionsList = (RecyclerView) bindings[12];
        optionsList.setTag(null);
        pickupIndicator = (View) bindings[5];
        pickupIndicator.setTag(null);
        stockoutContainer = (LinearLayout) bindings[8];
        stockoutContainer.setTag(null);
        stockoutStateBinding = (StockoutStateBinding) bindings[17];
        setContainedBinding(stockoutStateBinding);
        priceView = (TextView) bindings[9];
        priceView.setTag(null);
        itemsList.setTag(null);
        titleText.setTag(null);
        countText.setTag(null);
        setRootTag(root);
        // Click id 1 is the only id in use; onClick ignores the id, so any click reaching it calls
        // the view model's info handler.
        clickListener = new ClickHandler(this, 1);
        // Starts with a full pass: 0x4000 makes every group in executeBindings run on the first
        // rebind.
        invalidateAll();
    }

    /**
     * Each onChange method handles one local field slot: only property id 0, the whole-object
     * change, sets its dirty bit and returns true; other property ids return false, so the caller
     * requests no rebind. Slot n always uses bit 1 << n, here slot 7 and 0x80.
     */
    private boolean onChangeDefect(DefectBinding emptyState, int localFieldId) {
        if (localFieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeDefectButton(LayoutProductWithDefectButtonBinding loadingState, int localFieldId) {
        if (localFieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeSubtitle(ObservableField<String> subtitle, int localFieldId) {
        if (localFieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangePriceText(ObservableField<String> priceText, int localFieldId) {
        if (localFieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeCheckedState(ObservableBoolean checkedState, int localFieldId) {
        if (localFieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeEnabledState(ObservableBoolean enabledState, int localFieldId) {
        if (localFieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeLabelText(ObservableField<String> labelText, int localFieldId) {
        if (localFieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeHintText(ObservableField<String> hintText, int localFieldId) {
        if (localFieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeCaptionText(ObservableField<String> captionText, int localFieldId) {
        if (localFieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeVisibleFlag(ObservableBoolean visibleFlag, int localFieldId) {
        if (localFieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeSelectedFlag(ObservableBoolean selectedFlag, int localFieldId) {
        if (localFieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeHighlightFlag(ObservableBoolean highlightFlag, int localFieldId) {
        if (localFieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeFooterFlag(ObservableBoolean footerFlag, int localFieldId) {
        if (localFieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    /**
     * Reports pending work if any dirty bit remains or any included binding has unexecuted
     * changes; the lock covers only the flag read.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (loadingState.hasPendingBindings()) {
            return true;
        }
        if (emptyState.hasPendingBindings()) {
            return true;
        }
        if (stockoutStateBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs: 0x4000 alone already selects every group, since each mask
            // in executeBindings includes it.
            mDirtyFlags = 0x4000L;
        }
        loadingState.invalidateAll();
        emptyState.invalidateAll();
        stockoutStateBinding.invalidateAll();
        // Invalidates the includes too, then schedules one rebind for all of them.
        requestRebind();
    }

    /**
     * Dispatches by local field slot, the same index passed to updateRegistration in
     * executeBindings, and the casts assume the type registered for each slot. For example, a
     * change in the view model's toppings info text arrives as slot 8 and sets 0x100.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeVisibleFlag((ObservableBoolean) object, fieldId);
            case 1:
                return onChangeEnabledState((ObservableBoolean) object, fieldId);
            case 2:
                return onChangeCheckedState((ObservableBoolean) object, fieldId);
            case 3:
                return onChangeHighlightFlag((ObservableBoolean) object, fieldId);
            case 4:
                return onChangeSubtitle((ObservableField<String>) object, fieldId);
            case 5:
                return onChangeSelectedFlag((ObservableBoolean) object, fieldId);
            case 6:
                return onChangeFooterFlag((ObservableBoolean) object, fieldId);
            case 7:
                return onChangeDefect((DefectBinding) object, fieldId);
            case 8:
                return onChangePriceText((ObservableField<String>) object, fieldId);
            case 9:
                return onChangeCaptionText((ObservableField<String>) object, fieldId);
            case 10:
                return onChangeHintText((ObservableField<String>) object, fieldId);
            case 11:
                return onChangeLabelText((ObservableField<String>) object, fieldId);
            case 12:
                return onChangeDefectButton((LayoutProductWithDefectButtonBinding) object, fieldId);
            default:
                return false;
        }
    }

    /**
     * Passes the owner to the includes as well, so each included binding uses the same owner.
     */
    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner owner) {
        super.setLifecycleOwner(owner);
        loadingState.setLifecycleOwner(owner);
        emptyState.setLifecycleOwner(owner);
        stockoutStateBinding.setLifecycleOwner(owner);
    }

    /**
     * Only variable id 22 is recognised; any other id returns false and leaves the binding
     * unchanged, so the caller can detect an unknown variable.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        boolean variableSet = true;
        if (22 == variableId) {
            setViewModel((ProductDetailViewModel) value);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void onClick(int clickId, @Nullable View view) {
        // click del closeButton
        ProductDetailViewModel vm = viewModel;
        // clickId and view are not read; a click with no view model bound does nothing.
        boolean deps = vm != null;
        if (deps) {
            vm.onInfoClicked();
        }
    }

    /**
     * Stores the model, marks 0x2000 so every model-derived group re-reads, and notifies observers
     * of property 22 before scheduling a rebind. Null is accepted: getter calls are skipped and
     * views get false, null or GONE defaults.
     */
    public void setViewModel(@Nullable ProductDetailViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x2000L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    /**
     * Snapshotting and zeroing the flags under the lock lets a change that arrives mid-pass set
     * its bit again for the next pass instead of being lost.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once, so every group in this pass uses the same model even if setViewModel runs
        // meanwhile.
        ProductDetailViewModel vm = viewModel;
        ViewTypeProvider orderItemMapper = null;
        ViewTypeProvider adapterViewTypeProvider = null;
        java.lang.String description = null;
        boolean soldOutFlag = false;
        int soldOutFlag1 = 0;
        ObservableBoolean hasDefectRateReport = null;
        boolean hasDefectRateReport1 = false;
        ObservableBoolean hasOptions = null;
        int color = 0;
        int promotionVisibility = 0;
        int labelTextVisibilty = 0;
        androidx.databinding.ObservableField<java.lang.String> toppingsInfoText = null;
        boolean hasDefectRateReportFlag = false;
        boolean hasDefectRateReport1Flag = false;
        androidx.databinding.ObservableBoolean hasGlobalOffers = null;
        androidx.databinding.ObservableBoolean isSoldOut = null;
        io.reactivex.Observable<List<DataListItem>> optionsObservable = null;
        androidx.databinding.ObservableBoolean isEditable = null;
        java.lang.String toppingsInfoTextJavaLangStringNull = null;
        androidx.databinding.ObservableField<java.lang.String> name = null;
        androidx.databinding.ObservableField<java.lang.String> quantity = null;
        java.lang.String quantityTextJavaLangStringNull = null;
        java.lang.String nameTextJavaLangStringNull = null;
        io.reactivex.Observable<List<DataListItem>> toppingsObservable = null;
        boolean isSoldOutFlag = false;
        androidx.databinding.ObservableField<java.lang.String> promotion = null;
        boolean isEditableFlag = false;
        androidx.databinding.ObservableField<java.lang.String> descriptionDescriptionField = null;
        androidx.databinding.ObservableBoolean hasClickHandler = null;
        java.lang.String promotionTextJavaLangStringNull = null;
        // The item mappers come from static factories and are only needed when lists are rebound,
        // which happens under the same 0x6000 mask below.
        if ((dirtyFlags & 0x6000L) != 0) {
            orderItemMapper = ItemLayoutMappers.orderItemLayoutMapper();
            adapterViewTypeProvider = AdapterFactory.create();
        }

        // Pattern for each observable group: fetch the field from the model, re-register it in its
        // slot so future changes reach onFieldChange (a new model's field replaces the old one),
        // then read its value, defaulting to false or null when the model or field is null.
        if ((dirtyFlags & 0x6001L) != 0) {
            hasClickHandler = vm != null ? vm.getHasClickHandler() : null;
            updateRegistration(0, hasClickHandler);

            // This value drives subtitleView's visibility further down.
            soldOutFlag = hasClickHandler != null ? hasClickHandler.get() : false;
        }

        if ((dirtyFlags & 0x6002L) != 0) {
            hasGlobalOffers = vm != null ? vm.getHasGlobalOffers() : null;
            updateRegistration(1, hasGlobalOffers);

            hasDefectRateReport1Flag = hasGlobalOffers != null ? hasGlobalOffers.get() : false;
            if ((dirtyFlags & 0x6002L) != 0) {
                // The extra bits go into the local copy only; mDirtyFlags was already cleared, so
                // they do not carry into the next pass.
                dirtyFlags |= hasDefectRateReport1Flag ? 0x400000L : 0x200000L;
            }
            // 0 and 8 are View.VISIBLE and View.GONE; for example, offers true gives 0 and shows
            // headerLayout and priceView, while false or no model gives 8 and removes both from
            // layout.
            promotionVisibility = hasDefectRateReport1Flag ? 0 : 8;
        }

        if ((dirtyFlags & 0x6004L) != 0) {
            hasDefectRateReport = vm != null ? vm.getHasDefectRateReport2() : null;
            updateRegistration(2, hasDefectRateReport);

            hasDefectRateReportFlag = hasDefectRateReport != null ? hasDefectRateReport.get() : false;
            if ((dirtyFlags & 0x6004L) != 0) {
                dirtyFlags |= hasDefectRateReportFlag ? 0x10000L: 0x8000L;
            }
            // Chooses one of two color resources resolved against pickupIndicator; with no model
            // the flag is false and the second resource is used.
            color = hasDefectRateReportFlag ? ViewDataBinding.getColorFromResource(pickupIndicator, R.color.order_text_color_pick_up_info) : ViewDataBinding.getColorFromResource(pickupIndicator, R.color.order_detail_view);
        }

        if ((dirtyFlags & 0x6008L) != 0) {
            hasOptions = vm != null ? vm.getHasOptions() : null;
            updateRegistration(3, hasOptions);

            hasDefectRateReport1 = hasOptions != null ? hasOptions.get() : false;
            if ((dirtyFlags & 0x6008L) != 0) {
                dirtyFlags |= hasDefectRateReport1 ? 0x40000L : 0x20000L;
            }
            // Controls contentLayout: shown only when hasOptions is true.
            labelTextVisibilty = hasDefectRateReport1 ? 0 : 8;
        }

        if ((dirtyFlags & 0x6010L) != 0) {
            descriptionDescriptionField = vm != null ? vm.getDescriptionText() : null;
            updateRegistration(4, descriptionDescriptionField);
            description = descriptionDescriptionField != null ? descriptionDescriptionField.get() : null;
        }

        if ((dirtyFlags & 0x6020L) != 0) {
            isSoldOut = vm != null ? vm.getIsSoldOut() : null;
            updateRegistration(5, isSoldOut);

            isSoldOutFlag = isSoldOut != null ? isSoldOut.get() : false;
            if ((dirtyFlags & 0x6020L) != 0) {
                dirtyFlags |= isSoldOutFlag ? 0x100000L : 0x80000L;
            }
            // footerLayout shows only while isSoldOut is true.
            soldOutFlag1 = isSoldOutFlag ? 0 : 8;
        }

        if ((dirtyFlags & 0x6040L) != 0) {
            isEditable = vm != null ? vm.getIsEditable() : null;
            updateRegistration(6, isEditable);

            isEditableFlag = isEditable != null ? isEditable.get() : false;
        }

        // The Rx list sources are not observable fields, so they are never registered and are
        // re-read only on invalidation or when a new model is set.
        if ((dirtyFlags & 0x6000L) != 0) {
            if (vm != null) {
                optionsObservable = vm.getOptionsObservable();
            }

            if (vm != null) {
                toppingsObservable = vm.getToppingsObservable();
            }
        }

        if ((dirtyFlags & 0x6100L) != 0) {
            toppingsInfoText = vm != null ? vm.getToppingsInfoText() : null;
            updateRegistration(8, toppingsInfoText);
            toppingsInfoTextJavaLangStringNull = toppingsInfoText != null ? toppingsInfoText.get() : null;
        }

        if ((dirtyFlags & 0x6200L) != 0) {
            quantity = vm != null ? vm.getQuantityText() : null;
            updateRegistration(9, quantity);
            quantityTextJavaLangStringNull = quantity != null ? quantity.get() : null;
        }


        if ((dirtyFlags & 0x6400L) != 0) {
            // Slot 10 holds the promotion text field, which is written into priceView below.
            name = vm != null ? vm.getPromotionText() : null;
            updateRegistration(10, name);
            nameTextJavaLangStringNull = name != null ? name.get() : null;
        }

        if ((dirtyFlags & 0x6800L) != 0) {
            // Slot 11 holds the name text field, written into titleText below.
            promotion = vm != null ? vm.getNameText() : null;
            updateRegistration(11, promotion);
            promotionTextJavaLangStringNull = promotion != null ? promotion.get() : null;
        }

        // One-time view setup, run only on full invalidation: attaches the click listener and
        // marks both lists as fixed size.
        if ((dirtyFlags & 0x4000L) != 0) {
            closeButton.setOnClickListener(clickListener);
            VisibilityUtils.setHasFixedSize(optionsList, true);
            VisibilityUtils.setHasFixedSize(itemsList, true);
        }
        if ((dirtyFlags & 0x6040L) != 0) {
            // closeButton follows isEditable; with no model the flag is false.
            this.closeButton.setVisibility(VisibilityUtils.toVisibility(isEditableFlag));
        }

        if ((dirtyFlags & 0x6008L) != 0) {
            this.contentLayout.setVisibility(labelTextVisibilty);
        }
        // Passes the model into two includes and binds both lists: optionsList gets the toppings
        // stream and itemsList the options stream, each with its own view type mapper.
        if ((dirtyFlags & 0x6000L) != 0) {
            loadingState.setViewModel(vm);

            RecyclerViewBindings.bindDiffList(this.optionsList, toppingsObservable, orderItemMapper);
            stockoutStateBinding.setItem(vm);

            RecyclerViewBindings.bindDiffList(this.itemsList, optionsObservable, adapterViewTypeProvider);
        }
        if ((dirtyFlags & 0x6004L) != 0) {
            this.emptyState.setIsSoldOut(hasDefectRateReportFlag);
            // The color int is wrapped in a drawable because setBackground takes a Drawable.
            ViewBindingAdapter.setBackground(this.pickupIndicator, Converters.convertColorToDrawable(color));
        }
        if ((dirtyFlags & 0x6002L) != 0) {
            this.headerLayout.setVisibility(promotionVisibility);
            this.priceView.setVisibility(promotionVisibility);
        }

        if ((dirtyFlags & 0x6020L) != 0) {
            this.footerLayout.setVisibility(soldOutFlag1);
        }

        if ((dirtyFlags & 0x6010L) != 0) {
            TextViewBindingAdapter.setText(this.labelView, description);
        }

        if ((dirtyFlags & 0x6100L) != 0) {
            TextViewBindingAdapter.setText(this.subtitleView, toppingsInfoTextJavaLangStringNull);
        }

        if ((dirtyFlags & 0x6001L) != 0) {
            // subtitleView's visibility comes from the model's hasClickHandler flag, while its
            // text comes from the toppings info text above.
            this.subtitleView.setVisibility(VisibilityUtils.toVisibility(soldOutFlag));
        }

        if ((dirtyFlags & 0x6400L) != 0) {
            TextViewBindingAdapter.setText(this.priceView, nameTextJavaLangStringNull);
        }

        if ((dirtyFlags & 0x6800L) != 0) {
            TextViewBindingAdapter.setText(this.titleText, promotionTextJavaLangStringNull);
        }
        if ((dirtyFlags & 0x6200L) != 0) {
            TextViewBindingAdapter.setText(this.countText, quantityTextJavaLangStringNull);
        }
        // Runs the includes' own pending bindings in this same pass, after the model was handed to
        // them above, so their views update together with this layout.
        ViewDataBinding.executeBindingsOn(loadingState);
        ViewDataBinding.executeBindingsOn(emptyState);
        ViewDataBinding.executeBindingsOn(stockoutStateBinding);

    }
}
