/*
 * Binds a ToppingItemViewModel2 to an order summary card: a button, two layouts, a list, three
 * text views and an included stockout-state binding. Each of eight observable view model fields
 * owns one dirtyFlags bit and one registration slot. A new view model sets 0x100 and invalidateAll
 * sets 0x200. executeBindings snapshots and clears the flags, rereads only the fields whose masks
 * match, writes the matching views, and then runs the included binding's pending work. A button
 * click goes through a ClickHandler with source id 1 back to onClick, which forwards it to the
 * current view model.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import app.data.model.RecyclerViewBindings;
import app.data.model.ViewTypeProvider;
import app.orders.detail.ToppingItemViewModel2;
import app.ui.binding2.OrderDetailBindings;
import androidx.databinding.adapters.TextViewBindingAdapter;
import com.valvavan.restaurants.R;
import app.ui.binding2.ItemLayoutMappers;
import app.ui.bindings.VisibilityUtils;

public class ToppingItemBinding extends OrderSummaryBinding implements callback.ClickHandler.ClickListener {
    
    private static final IncludedLayouts INCLUDES;
    static {
        // There are twelve view slots in total. The root, at index 0, includes the
        // item_topping_stockout_state layout, and that layout's binding goes into slot 8.
        INCLUDES = new IncludedLayouts(12);
        INCLUDES.setIncludes(
            0, new String[] {"item_topping_stockout_state"}, new int[] {8},
                new int[] {R.layout.item_topping_stockout_state});
    }
    private static final SparseIntArray VIEW_IDS;

    static {
        // Views with these ids are found by id rather than by tag and land in slots 9 to 11: the
        // guideline and two text views.
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.guideLine_vertical_right, 9);
        VIEW_IDS.put(R.id.textView_product_sold_out, 10);
        VIEW_IDS.put(R.id.textView_title, 11);
    }

    /**
     * Created once in the constructor and attached only on a full refresh. It outlives view model
     * changes, because onClick reads the current viewModel at click time.
     */
    private final android.view.View.OnClickListener clickListener;
    /**
     * Starts with all bits set so hasPendingBindings is true before the constructor's
     * invalidateAll. The bit meanings are listed at the end of the class.
     */
    private long dirtyFlags = -1L;
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    private final CardLayoutBinding stockoutStateBinding;

    public ToppingItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, INCLUDES, VIEW_IDS));
    }

    private ToppingItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 8 is the number of observable slots, 0 to 7. Slots 9 to 11 come from VIEW_IDS and the
        // rest from view tags, so these indices must stay in step with INCLUDES and VIEW_IDS.
        super(bindingComponent, root, 8
                , (android.widget.ImageButton) bindings[5]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
                , (Guideline) bindings[9]
                , (android.widget.LinearLayout) bindings[4]
                , (RecyclerView) bindings[7]
                , (TextView) bindings[1]
                , (TextView) bindings[2]
                , (TextView) bindings[3]
                , (TextView) bindings[10]
                , (TextView) bindings[11]
                );
        this.backButton.setTag(null);
        this.contentLayout.setTag(null);
        this.footerLayout.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.stockoutStateBinding = (CardLayoutBinding) bindings[8];
        // Links the included binding to this one, so that it is driven from this binding's passes.
        setContainedBinding(this.stockoutStateBinding);
        this.itemsList.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.totalText.setTag(null);
        setRootTag(root);
        // listeners
        this.clickListener = new callback.ClickHandler(this, 1);
        // invalidate all pending bindings
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included stockout layout counts as pending here too, since
        // executeBindings also runs it.
        if (stockoutStateBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x200 alone matches every mask in executeBindings, including the one-time
                // listener and list setup. The included binding is invalidated as well, so both
                // refresh together.
                dirtyFlags = 0x200L;
        }
        stockoutStateBinding.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots follow the updateRegistration calls: 0 isRemovable, 1 priceLabel, 2 isUnitVisible,
        // 3 startPadding, 4 isSelectedVisible, 5 isIncreaseEnabled, 6 unitLabel, 7
        // descriptionText. Each handler sets bit 1 << slot, for example slot 5 sets 0x20.
        switch (localFieldId) {
            case 0 :
                return onField0Changed((ObservableBoolean) object, fieldId);
            case 1 :
                return onField1Changed((ObservableField<String>) object, fieldId);
            case 2 :
                return onField2Changed((ObservableBoolean) object, fieldId);
            case 3 :
                return onField3Changed((ObservableField<java.lang.Integer>) object, fieldId);
            case 4 :
                return onField4Changed((ObservableBoolean) object, fieldId);
            case 5 :
                return onField5Changed((ObservableBoolean) object, fieldId);
            case 6 :
                return onField6Changed((ObservableField<String>) object, fieldId);
            case 7 :
                return onField7Changed((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    private boolean onField0Changed(ObservableBoolean ObservableBoolean, int fieldId) {
        // Only field id 0, the id an observable uses for a change of its whole value, marks the
        // flag; any other id returns false and causes no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onField1Changed(ObservableField<String> ObservableField, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onField2Changed(ObservableBoolean ObservableBoolean, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onField3Changed(ObservableField<java.lang.Integer> ObservableField, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onField4Changed(ObservableBoolean ObservableBoolean, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onField5Changed(ObservableBoolean ObservableBoolean, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onField6Changed(ObservableField<String> ObservableField, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onField7Changed(ObservableField<String> ObservableField, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The owner is passed on so the included layout runs under the same lifecycle as this one.
        stockoutStateBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only variable id 22 is accepted; any other id returns false. The cast throws if the
        // object is not a ToppingItemViewModel2.
        if (22 == variableId) {
            setViewModel((ToppingItemViewModel2) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(ToppingItemViewModel2 ViewModel) {
        // Setting 0x100 makes the next pass reread all eight fields and the options stream, and
        // pass the new object to the included layout.
        this.viewModel = ViewModel;
        synchronized(this) {
            dirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // Copying and zeroing the flags in one locked step means a change arriving during the pass
        // sets fresh bits and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        int viewModelIsRemoveableViewGone = 0;
        int viewModelIsSelectedVisibleViewGone = 0;
        int viewModelIsUnitVisibleViewGone = 0;
        int viewModelIsIncreaseEnabledViewGone = 0;
        int viewModelStartPaddingValue = 0;
        String viewModelDescriptionTextGet = null;
        boolean viewModelIsRemoveableGet = false;
        boolean viewModelIsUnitVisibleGet = false;
        boolean viewModelIsSelectedVisibleGet = false;
        boolean viewModelIsIncreaseEnabledGet = false;
        String viewModelUnitLabelGet = null;
        ViewTypeProvider bindingAdapterViewType = null;
        String viewModelPriceLabelGet = null;
        androidx.databinding.ObservableBoolean viewModelIsRemoveable = null;
        ObservableBoolean viewModelIsUnitVisible = null;
        ObservableField<String> viewModelUnitLabel = null;
        ObservableField<String> viewModelDescriptionText = null;
        ObservableField<String> viewModelPriceLabel = null;
        ObservableField<Integer> viewModelStartPadding = null;
        java.lang.Integer viewModelStartPaddingGet = null;
        ToppingItemViewModel2 viewModel = this.viewModel;
        androidx.databinding.ObservableBoolean viewModelIsSelectedVisible = null;
        androidx.databinding.ObservableBoolean viewModelIsIncreaseEnabled = null;
        io.reactivex.Observable viewModelOptionsStream = null;

        // 0x300 means a new view model or a full refresh; the list's layout mapper is fetched only
        // then.
        if ((dirtyFlags & 0x300L) != 0) {
                // read ItemLayoutMappers.itemLayoutMapper()
                bindingAdapterViewType = ItemLayoutMappers.itemLayoutMapper();
        }

        // 0x3ff covers bits 0 to 9: any of the eight fields, a new view model or a full refresh.
        if ((dirtyFlags & 0x3ffL) != 0) {


            // Example: if only isRemovable changes, the snapshot is 0x1, so only this block and
            // the back button visibility update run. A null view model reads as false, which gives
            // GONE.
            if ((dirtyFlags & 0x301L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isRemoveable
                        viewModelIsRemoveable = viewModel.isRemovable();
                    }
                    updateRegistration(0, viewModelIsRemoveable);


                    if (viewModelIsRemoveable != null) {
                        // read viewModel.isRemoveable.get()
                        viewModelIsRemoveableGet = viewModelIsRemoveable.get();
                    }
                if((dirtyFlags & 0x301L) != 0) {
                    if(viewModelIsRemoveableGet) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }
                    // read viewModel.isRemoveable.get() ? View.VISIBLE : View.GONE
                    viewModelIsRemoveableViewGone = viewModelIsRemoveableGet ? View.VISIBLE : View.GONE;
            }

            // The options stream is not registered as an observable, so it is reread only on a new
            // view model or a full refresh, never on a field change.
            if ((dirtyFlags & 0x300L) != 0) {
                if (viewModel != null) {
                    // read viewModel.optionsStream
                    viewModelOptionsStream = viewModel.getOptionsStream();
                }
            }

            if ((dirtyFlags & 0x302L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.priceLabel
                        viewModelPriceLabel = viewModel.getPriceLabel();
                    }
                    // Moves slot 1's listener to the current field, so a field of a replaced view
                    // model stops marking this binding dirty.
                    updateRegistration(1, viewModelPriceLabel);


                    if (viewModelPriceLabel != null) {
                        // read viewModel.priceLabel.get()
                        viewModelPriceLabelGet = viewModelPriceLabel.get();
                    }
            }

            if ((dirtyFlags & 0x304L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isUnitVisible
                        viewModelIsUnitVisible = viewModel.isUnitVisible();
                    }
                    updateRegistration(2, viewModelIsUnitVisible);


                    if (viewModelIsUnitVisible != null) {
                        // read viewModel.isUnitVisible.get()
                        viewModelIsUnitVisibleGet = viewModelIsUnitVisible.get();
                    }
                if((dirtyFlags & 0x304L) != 0) {
                    if(viewModelIsUnitVisibleGet) {
                            dirtyFlags |= 0x8000L;
                    }
                    else {
                            dirtyFlags |= 0x4000L;
                    }
                }
                    // read viewModel.isUnitVisible.get() ? View.VISIBLE : View.GONE
                    viewModelIsUnitVisibleViewGone = viewModelIsUnitVisibleGet ? View.VISIBLE : View.GONE;
            }

            if ((dirtyFlags & 0x308L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.startPadding
                        viewModelStartPadding = viewModel.getStartPadding();
                    }
                    updateRegistration(3, viewModelStartPadding);


                    if (viewModelStartPadding != null) {
                        // read viewModel.startPadding.get()
                        viewModelStartPaddingGet = viewModelStartPadding.get();
                    }

                    // read safeUnbox(viewModel.startPadding.get())
                    viewModelStartPaddingValue = ViewDataBinding.safeUnbox(viewModelStartPaddingGet);
            }
            if ((dirtyFlags & 0x310L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isSelectedVisible
                        viewModelIsSelectedVisible = viewModel.isSelectedVisible();
                    }
                    updateRegistration(4, viewModelIsSelectedVisible);


                    if (viewModelIsSelectedVisible != null) {
                        // read viewModel.isSelectedVisible.get()
                        viewModelIsSelectedVisibleGet = viewModelIsSelectedVisible.get();
                    }
                if((dirtyFlags & 0x310L) != 0) {
                    if(viewModelIsSelectedVisibleGet) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }
                    // read viewModel.isSelectedVisible.get() ? View.VISIBLE : View.GONE
                    viewModelIsSelectedVisibleViewGone = viewModelIsSelectedVisibleGet ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0x320L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isIncreaseEnabled
                        viewModelIsIncreaseEnabled = viewModel.isIncreaseEnabled();
                    }
                    updateRegistration(5, viewModelIsIncreaseEnabled);


                    if (viewModelIsIncreaseEnabled != null) {
                        // read viewModel.isIncreaseEnabled.get()
                        viewModelIsIncreaseEnabledGet = viewModelIsIncreaseEnabled.get();
                    }
                if((dirtyFlags & 0x320L) != 0) {
                    if(viewModelIsIncreaseEnabledGet) {
                            dirtyFlags |= 0x20000L;
                    }
                    else {
                            dirtyFlags |= 0x10000L;
                    }
                }
                    // read viewModel.isIncreaseEnabled.get() ? View.VISIBLE : View.GONE
                    viewModelIsIncreaseEnabledViewGone = viewModelIsIncreaseEnabledGet ? View.VISIBLE : View.GONE;
            }

            if ((dirtyFlags & 0x340L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.unitLabel
                        viewModelUnitLabel = viewModel.getUnitLabel();
                    }
                    updateRegistration(6, viewModelUnitLabel);


                    if (viewModelUnitLabel != null) {
                        // read viewModel.unitLabel.get()
                        viewModelUnitLabelGet = viewModelUnitLabel.get();
                    }
            }

            if ((dirtyFlags & 0x380L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.descriptionText
                        viewModelDescriptionText = viewModel.getDescriptionText();
                    }
                    updateRegistration(7, viewModelDescriptionText);


                    if (viewModelDescriptionText != null) {
                        // read viewModel.descriptionText.get()
                        viewModelDescriptionTextGet = viewModelDescriptionText.get();
                    }
            }
        }

        // These runs only on a full refresh. Attaching the listener and setting fixed size do not
        // depend on the view model, so a new view model does not repeat them.
        if ((dirtyFlags & 0x200L) != 0) {

            this.backButton.setOnClickListener(clickListener);
            VisibilityUtils.setHasFixedSize(this.itemsList, true);
        }

        if ((dirtyFlags & 0x301L) != 0) {

            // The back button follows isRemovable, the content layout follows isIncreaseEnabled
            // and the footer follows isSelectedVisible, each under its own flag so one change
            // touches one view.
            this.backButton.setVisibility(viewModelIsRemoveableViewGone);
        }

        if ((dirtyFlags & 0x320L) != 0) {

            this.contentLayout.setVisibility(viewModelIsIncreaseEnabledViewGone);
        }
        if ((dirtyFlags & 0x310L) != 0) {

            this.footerLayout.setVisibility(viewModelIsSelectedVisibleViewGone);
        }
        if ((dirtyFlags & 0x308L) != 0) {

            // Example: a startPadding field holding 16 passes 16 to the root layout, while a null
            // field or view model passes 0.
            OrderDetailBindings.setLayoutPadding(this.rootLayout, viewModelStartPaddingValue);
        }
        if ((dirtyFlags & 0x300L) != 0) {

            // The included layout gets the same view model, and the list is rebound from the
            // options stream with the layout mapper, both only when 0x300 matches.
            stockoutStateBinding.setViewModel(viewModel);

            RecyclerViewBindings.bindList(this.itemsList, viewModelOptionsStream, bindingAdapterViewType);
        }
        if ((dirtyFlags & 0x340L) != 0) {

            // The title text takes its text from unitLabel and its visibility from isUnitVisible,
            // under separate flags, so either can change alone.
            TextViewBindingAdapter.setText(this.titleText, viewModelUnitLabelGet);
        }
        if ((dirtyFlags & 0x304L) != 0) {

            this.titleText.setVisibility(viewModelIsUnitVisibleViewGone);
        }
        if ((dirtyFlags & 0x380L) != 0) {

            TextViewBindingAdapter.setText(this.subtitleText, viewModelDescriptionTextGet);
        }
        if ((dirtyFlags & 0x302L) != 0) {

            // The total text shows priceLabel, and the subtitle above shows descriptionText; a
            // null view model sets null text.
            TextViewBindingAdapter.setText(this.totalText, viewModelPriceLabelGet);
        }
        // Runs the included binding's pending work at the end of every pass, whatever flags were
        // set, so its updates land in the same pass as this one.
        ViewDataBinding.executeBindingsOn(this.stockoutStateBinding);
    }

    @Override
    public final void onClick(int sourceId, android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        ToppingItemViewModel2 viewModel = this.viewModel;


        // The view model was copied to a local first, so a setViewModel on another thread cannot
        // null it between the check and the call. A click with no view model does nothing.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {



            viewModel.onClick();
        }
    }

    /* flag mapping
        flag 0 (0x1L): viewModel.isRemoveable
        flag 1 (0x2L): viewModel.priceLabel
        flag 2 (0x4L): viewModel.isUnitVisible
        flag 3 (0x8L): viewModel.startPadding
        flag 4 (0x10L): viewModel.isSelectedVisible
        flag 5 (0x20L): viewModel.isIncreaseEnabled
        flag 6 (0x40L): viewModel.unitLabel
        flag 7 (0x80L): viewModel.descriptionText
        flag 8 (0x100L): viewModel
        flag 9 (0x200L): null
        flag 10 (0x400L): viewModel.isRemoveable.get() ? View.VISIBLE : View.GONE
        flag 11 (0x800L): viewModel.isRemoveable.get() ? View.VISIBLE : View.GONE
        flag 12 (0x1000L): viewModel.isSelectedVisible.get() ? View.VISIBLE : View.GONE
        flag 13 (0x2000L): viewModel.isSelectedVisible.get() ? View.VISIBLE : View.GONE
        flag 14 (0x4000L): viewModel.isUnitVisible.get() ? View.VISIBLE : View.GONE
        flag 15 (0x8000L): viewModel.isUnitVisible.get() ? View.VISIBLE : View.GONE
        flag 16 (0x10000L): viewModel.isIncreaseEnabled.get() ? View.VISIBLE : View.GONE
        flag 17 (0x20000L): viewModel.isIncreaseEnabled.get() ? View.VISIBLE : View.GONE
    flag mapping end*/
}
