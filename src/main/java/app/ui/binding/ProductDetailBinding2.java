/*
 * Binds a ProductDetailViewModel to a product detail screen: several text views, the visibility of
 * the header, content, price and sold-out views, a divider color, two RecyclerViews fed by
 * observable lists, and three contained bindings (emptyState, loadingState and the stockout
 * include). Thirteen observable slots report changes through onFieldChange as bits in mDirtyFlags;
 * setViewModel adds 0x2000 and invalidateAll sets 0x4000. executeBindings re-reads only the values
 * whose masks match and writes the views that depend on them. The contained bindings get their
 * values during that pass and are flushed at its end, and invalidation, pending checks and the
 * lifecycle owner are forwarded to them. A click on the close button goes through ClickHandler to
 * onClick, which calls onInfoClicked on the current view model.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.valvavan.restaurants.R;

import java.util.List;

import app.data.model.DataListItem;
import app.data.model.RecyclerViewBindings;
import app.data.model.ViewTypeProvider;
import app.orders.detail.ProductDetailViewModel;
import callback.ClickHandler;
import io.reactivex.Observable;

public class ProductDetailBinding2 extends ScreenBinding3 implements ClickHandler.ClickListener {

    @NonNull
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Sized 24 to match the 24-slot array that mapBindings fills; slots 15 to 17 hold includes
        // and 18 to 23 views found by id.
        sIncludes = new ViewDataBinding.IncludedLayouts(24);
        // Under the view at index 1, the two included layouts are placed into slots 15 and 16.
        // These are the indices the constructor casts to LayoutProductWithDefectButtonBinding and DefectBinding.
        sIncludes.setIncludes(1
            , new String[] {"layout_product_with_defect_button", "layout_product_with_defect"}
            , new int[] {15, 16}
            , new int[] {R.layout.layout_product_with_defect_button, R.layout.layout_product_with_defect});
        // The view at index 8, which the constructor keeps as mTagsLayout, hosts
        // item_product_stockout_state in slot 17, and that slot becomes mStockoutLayout.
        sIncludes.setIncludes(8
            , new String[] {"item_product_stockout_state"}
            , new int[] {17}
            , new int[] {R.layout.item_product_stockout_state});
        // These views are found by resource id rather than by tag and placed in slots 18 to 23;
        // the constructor hands them to ScreenBinding3 as the guideline, a plain view, a
        // LinearLayout and three text views.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.guideLine_vertical_right, 18);
        sViewsWithIds.put(R.id.view_divider, 19);
        sViewsWithIds.put(R.id.layout_product_tags, 20);
        sViewsWithIds.put(R.id.textView_product_promotion, 21);
        sViewsWithIds.put(R.id.textView_product_sold_out, 22);
        sViewsWithIds.put(R.id.textView_title, 23);
    }
    // Bits 0x1-0x1000 track the observed fields, 0x2000 the view model, 0x4000 a full rebind.
    private long mDirtyFlags = -1L;
    /**
     * Root view from slot 0; only its tag is cleared, and no value is bound to it.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mStockoutLayoutRoot;
    /**
     * A single ClickHandler with source id 1, created once in the constructor and attached to
     * closeButton only on a full rebind.
     */
    @Nullable
    private final android.view.View.OnClickListener mClickListener;
    /**
     * Included binding from slot 17; it receives the view model through setItem and is flushed at
     * the end of executeBindings.
     */
    private final StockoutStateBinding mStockoutLayout;
    /**
     * These views are bound directly by this class: the title gets the name text, the sold-out
     * view the promotion text, the subtitle the toppings info, and the tags recycler the toppings
     * list.
     */
    private final TextView mTitleView;
    private final TextView mSoldOutView;
    private final RecyclerView mTagsRecycler;
    private final View mDividerView;
    private final LinearLayout mTagsLayout;
    private final TextView mSubtitleView;

    public ProductDetailBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree into 24 slots using both the include table and the id
        // table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }
    private ProductDetailBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 13 is the number of observable slots, matching localFieldId 0 to 12 in
        // onFieldChange.
        super(bindingComponent, root, 13
            , (android.widget.ImageButton) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (androidx.constraintlayout.widget.Guideline) bindings[18]
            , (DefectBinding) bindings[16]
            , (LayoutProductWithDefectButtonBinding) bindings[15]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[20]
            , (androidx.recyclerview.widget.RecyclerView) bindings[14]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[23]
            , (android.view.View) bindings[19]
            );
        this.closeButton.setTag(null);
        this.footerLayout.setTag(null);
        this.headerLayout.setTag(null);
        // setContainedBinding makes the included bindings children of this one, so their rebind
        // requests are routed through this parent.
        setContainedBinding(this.loadingState);
        setContainedBinding(this.emptyState);
        this.contentLayout.setTag(null);
        this.priceLayout.setTag(null);
        this.mStockoutLayoutRoot = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mStockoutLayoutRoot.setTag(null);
        this.mTitleView = (android.widget.TextView) bindings[10];
        this.mTitleView.setTag(null);
        this.mSubtitleView = (android.widget.TextView) bindings[11];
        this.mSubtitleView.setTag(null);
        this.mTagsRecycler = (androidx.recyclerview.widget.RecyclerView) bindings[12];
        this.mTagsRecycler.setTag(null);
        this.mDividerView = (android.view.View) bindings[2];
        this.mDividerView.setTag(null);
        this.mTagsLayout = (android.widget.LinearLayout) bindings[8];
        this.mTagsLayout.setTag(null);
        this.mStockoutLayout = (StockoutStateBinding) bindings[17];
        setContainedBinding(this.mStockoutLayout);
        this.mSoldOutView = (android.widget.TextView) bindings[9];
        this.mSoldOutView.setTag(null);
        this.itemsList.setTag(null);
        this.titleText.setTag(null);
        this.countText.setTag(null);
        setRootTag(root);
        // Created only after every view field is assigned; ClickHandler calls onClick with source
        // id 1.
        mClickListener = new ClickHandler(this, 1);
        // Sets 0x4000, which every value mask in executeBindings includes, so the first pass binds
        // everything.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x4000 alone is enough because it selects every branch; the contained
                // bindings are invalidated too so the first pass redraws them as well.
                mDirtyFlags = 0x4000L;
        }
        emptyState.invalidateAll();
        loadingState.invalidateAll();
        mStockoutLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending if this binding or any of the three contained bindings still has unwritten
        // changes.
        if (emptyState.hasPendingBindings()) {
            return true;
        }
        if (loadingState.hasPendingBindings()) {
            return true;
        }
        if (mStockoutLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 22 is accepted; any other id returns false and changes nothing.
        if (22 == variableId) {
            setViewModel((app.orders.detail.ProductDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Forwarded so the contained bindings observe with the same lifecycle owner as this one.
        super.setLifecycleOwner(lifecycleOwner);
        emptyState.setLifecycleOwner(lifecycleOwner);
        loadingState.setLifecycleOwner(lifecycleOwner);
        mStockoutLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot to getter: 0 getIsEditable, 1 getHasGlobalOffers, 2 getIsSoldOut, 3
        // getIsSoldOutBlocked, 4 getNameText, 5 getHasOptions, 6 getIsFavorite, 8
        // getToppingsInfoText, 9 getQuantityText, 10 getPromotionText, 11 getDescriptionText;
        // every handler sets bit 1 << slot, whatever its name.
        switch (localFieldId) {
            case 0 :
                return onVisibleChanged((ObservableBoolean) object, fieldId);
            case 1 :
                return onFeaturedChanged((ObservableBoolean) object, fieldId);
            case 2 :
                return onInStockChanged((ObservableBoolean) object, fieldId);
            case 3 :
                return onTagsVisibleChanged((ObservableBoolean) object, fieldId);
            case 4 :
                return onTitleChanged((ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onDividerChanged((ObservableBoolean) object, fieldId);
            case 6 :
                // onPickUpChanged never reads its argument, so passing null still sets 0x40 for
                // the getIsFavorite field registered in slot 6.
                return onPickUpChanged(null, fieldId);
            case 7 :
                return onDefectLayoutChanged((DefectBinding) object, fieldId);
            case 8 :
                return onSubtitleChanged((ObservableField<java.lang.String>) object, fieldId);
            case 9 :
                return onSoldOutTextChanged((ObservableField<java.lang.String>) object, fieldId);
            case 10 :
                return onTagsChanged((ObservableField<java.lang.String>) object, fieldId);
            case 11 :
                return onPromotionChanged((ObservableField<java.lang.String>) object, fieldId);
            case 12 :
                return onStockoutButtonChanged((LayoutProductWithDefectButtonBinding) object, fieldId);
        }
        return false;
    }
    private boolean onDefectLayoutChanged(DefectBinding loadingState, int fieldId) {
        // As in every handler here, only fieldId 0 marks the slot dirty; any other property id
        // returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onStockoutButtonChanged(LayoutProductWithDefectButtonBinding emptyState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    private boolean onTitleChanged(ObservableField<java.lang.String> itemsTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onSubtitleChanged(ObservableField<java.lang.String> includedLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onInStockChanged(ObservableBoolean includedLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onFeaturedChanged(ObservableBoolean includedLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onPromotionChanged(ObservableField<java.lang.String> includedLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    private boolean onTagsChanged(ObservableField<java.lang.String> tagsText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    private boolean onSoldOutTextChanged(ObservableField<java.lang.String> includedLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onVisibleChanged(ObservableBoolean includedLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onDividerChanged(ObservableBoolean includedLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onTagsVisibleChanged(ObservableBoolean includedLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onPickUpChanged(ObservableBoolean includedLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void onClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId and the view are ignored. The view model is read at click time, so the listener
        // attached once keeps working after setViewModel swaps models, and a click does nothing
        // while the model is null.
        app.orders.detail.ProductDetailViewModel viewModel = this.viewModel;
        boolean viewModelJavaLangObjectNull = false;
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            viewModel.onInfoClicked();
        }
    }

    public void setViewModel(@Nullable app.orders.detail.ProductDetailViewModel viewModel) {
        // The model is stored before bit 0x2000 is set; since 0x2000 is in every value mask, all
        // observables are re-read and re-registered against the new model, and the contained
        // bindings receive it.
        this.viewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2000L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The bits are read and cleared under the lock, so a change that arrives during the bind
        // sets new bits and triggers another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ProductDetailViewModel viewModel = this.viewModel;
        ViewTypeProvider toppingViewTypes;
        ViewTypeProvider optionViewTypes;
        // The layout mappers are fetched only on a view-model change or full rebind, the same case
        // in which the list observables are read.
        if ((dirtyFlags & 0x6000L) != 0) {
            toppingViewTypes = app.ui.binding2.ItemLayoutMappers.itemLayoutMapper();
            optionViewTypes = app.ui.binding2.ItemLayoutMappers.itemLayoutMapper();
        } else {
            toppingViewTypes = null;
            optionViewTypes = null;
        }
        java.lang.String viewModelNameText;
        boolean hasOptions;
        java.lang.String viewModelToppingsInfoText;
        boolean isEditable;
        Observable<List<DataListItem>> viewModelOptionsObservable;
        java.lang.String viewModelQuantityText;
        boolean isSoldOut;
        Observable<List<DataListItem>> viewModelToppingsObservable;
        int soldOutBlockedVisibility;
        int globalOffersVisibility;
        boolean isFavorite;
        int dividerColor;
        java.lang.String viewModelDescriptionText;
        java.lang.String viewModelPromotionText;

        // 0x6f7f covers every bit from 0x1 to 0x4000 except 0x80 and 0x1000, the two
        // included-layout slots; when only those are set, the defaults below apply and none of the
        // view writes run, though the contained bindings are still flushed.
        if ((dirtyFlags & 0x6f7fL) != 0) {
            // 0x6001 = 0x4000 | 0x2000 | 0x1, meaning a full rebind, a new view model or a slot 0
            // change; a null view model or null observable yields false.
            if ((dirtyFlags & 0x6001L) != 0) {
                ObservableBoolean viewModelIsEditable = viewModel != null ? viewModel.getIsEditable() : null;
                updateRegistration(0, viewModelIsEditable);
                isEditable = viewModelIsEditable != null ? viewModelIsEditable.get() : false;
            } else {
                isEditable = false;
            }
            if ((dirtyFlags & 0x6002L) != 0) {
                ObservableBoolean viewModelHasGlobalOffers = viewModel != null ? viewModel.getHasGlobalOffers() : null;
                updateRegistration(1, viewModelHasGlobalOffers);
                boolean hasGlobalOffers = viewModelHasGlobalOffers != null ? viewModelHasGlobalOffers.get() : false;
                dirtyFlags |= hasGlobalOffers ? 0x100000L : 0x80000L;
                // Example: hasGlobalOffers true gives View.VISIBLE and false or null gives
                // View.GONE; the one value drives both contentLayout and mSoldOutView.
                globalOffersVisibility = hasGlobalOffers ? View.VISIBLE : View.GONE;
            } else {
                globalOffersVisibility = 0;
            }
            if ((dirtyFlags & 0x6004L) != 0) {
                ObservableBoolean viewModelIsSoldOut = viewModel != null ? viewModel.getIsSoldOut() : null;
                updateRegistration(2, viewModelIsSoldOut);
                isSoldOut = viewModelIsSoldOut != null ? viewModelIsSoldOut.get() : false;
                dirtyFlags |= isSoldOut ? 0x10000L : 0x8000L;
                // isSoldOut true colors the divider with order_text_color_pick_up_info, otherwise
                // with order_detail_view; the same flag is pushed into emptyState.
                dividerColor = getColorFromResource(mDividerView, isSoldOut ? R.color.order_text_color_pick_up_info : R.color.order_detail_view);
            } else {
                isSoldOut = false;
                dividerColor = 0;
            }
            if ((dirtyFlags & 0x6008L) != 0) {
                ObservableBoolean viewModelIsSoldOutBlocked = viewModel != null ? viewModel.getIsSoldOutBlocked() : null;
                updateRegistration(3, viewModelIsSoldOutBlocked);
                boolean isSoldOutBlocked = viewModelIsSoldOutBlocked != null ? viewModelIsSoldOutBlocked.get() : false;
                dirtyFlags |= isSoldOutBlocked ? 0x40000L : 0x20000L;
                // The result sets headerLayout's visibility: VISIBLE when blocked, GONE otherwise.
                soldOutBlockedVisibility = isSoldOutBlocked ? View.VISIBLE : View.GONE;
            } else {
                soldOutBlockedVisibility = 0;
            }
            if ((dirtyFlags & 0x6010L) != 0) {
                ObservableField<java.lang.String> nameText = viewModel != null ? viewModel.getNameText() : null;
                updateRegistration(4, nameText);
                viewModelNameText = nameText != null ? nameText.get() : null;
            } else {
                viewModelNameText = null;
            }
            if ((dirtyFlags & 0x6020L) != 0) {
                ObservableBoolean viewModelHasOptions = viewModel != null ? viewModel.getHasOptions() : null;
                updateRegistration(5, viewModelHasOptions);
                hasOptions = viewModelHasOptions != null ? viewModelHasOptions.get() : false;
            } else {
                hasOptions = false;
            }
            if ((dirtyFlags & 0x6040L) != 0) {
                ObservableField<Boolean> viewModelIsFavorite = viewModel != null ? viewModel.getIsFavorite() : null;
                updateRegistration(6, viewModelIsFavorite);
                // Boolean.TRUE.equals treats a null value inside the field as false, so an unset
                // field neither throws on unboxing nor shows the button.
                isFavorite = viewModelIsFavorite != null && Boolean.TRUE.equals(viewModelIsFavorite.get());
            } else {
                isFavorite = false;
            }
            // The option and topping observables come from plain getters, so they are not
            // registered and are read only on a view-model change or full rebind.
            if ((dirtyFlags & 0x6000L) != 0 && viewModel != null) {
                viewModelOptionsObservable = viewModel.getOptionsObservable();
                viewModelToppingsObservable = viewModel.getToppingsObservable();
            } else {
                viewModelOptionsObservable = null;
                viewModelToppingsObservable = null;
            }
            if ((dirtyFlags & 0x6100L) != 0) {
                ObservableField<java.lang.String> toppingsInfoText = viewModel != null ? viewModel.getToppingsInfoText() : null;
                updateRegistration(8, toppingsInfoText);
                viewModelToppingsInfoText = toppingsInfoText != null ? toppingsInfoText.get() : null;
            } else {
                viewModelToppingsInfoText = null;
            }
            if ((dirtyFlags & 0x6200L) != 0) {
                ObservableField<java.lang.String> quantityText = viewModel != null ? viewModel.getQuantityText() : null;
                updateRegistration(9, quantityText);
                viewModelQuantityText = quantityText != null ? quantityText.get() : null;
            } else {
                viewModelQuantityText = null;
            }
            if ((dirtyFlags & 0x6400L) != 0) {
                ObservableField<java.lang.String> promotionText = viewModel != null ? viewModel.getPromotionText() : null;
                updateRegistration(10, promotionText);
                viewModelPromotionText = promotionText != null ? promotionText.get() : null;
            } else {
                viewModelPromotionText = null;
            }
            if ((dirtyFlags & 0x6800L) != 0) {
                ObservableField<java.lang.String> descriptionText = viewModel != null ? viewModel.getDescriptionText() : null;
                updateRegistration(11, descriptionText);
                viewModelDescriptionText = descriptionText != null ? descriptionText.get() : null;
            } else {
                viewModelDescriptionText = null;
            }
        } else {
            viewModelOptionsObservable = null;
            viewModelToppingsInfoText = null;
            viewModelNameText = null;
            viewModelPromotionText = null;
            viewModelToppingsObservable = null;
            viewModelDescriptionText = null;
            globalOffersVisibility = 0;
            isFavorite = false;
            soldOutBlockedVisibility = 0;
            isSoldOut = false;
            viewModelQuantityText = null;
            hasOptions = false;
            dividerColor = 0;
            isEditable = false;
        }
        // Runs only on a full rebind, since neither the click listener nor the fixed-size setting
        // depends on the view model.
        if ((dirtyFlags & 0x4000L) != 0) {
            this.closeButton.setOnClickListener(mClickListener);
            app.ui.bindings.VisibilityUtils.setHasFixedSize(this.mTagsRecycler, true);
            app.ui.bindings.VisibilityUtils.setHasFixedSize(this.itemsList, true);
        }
        if ((dirtyFlags & 0x6040L) != 0) {
            // closeButton's visibility follows getIsFavorite, converted by
            // VisibilityUtils.toVisibility.
            this.closeButton.setVisibility(app.ui.bindings.VisibilityUtils.toVisibility(isFavorite));
        }
        if ((dirtyFlags & 0x6008L) != 0) {
            this.headerLayout.setVisibility(soldOutBlockedVisibility);
        }
        if ((dirtyFlags & 0x6000L) != 0) {
            // The contained bindings get the new model here, and their own views update when
            // executeBindingsOn runs at the end.
            this.loadingState.setViewModel(viewModel);
            // The tags recycler gets the toppings observable and itemsList gets the options
            // observable, each with its own mapper from itemLayoutMapper.
            RecyclerViewBindings.bindDiffList(this.mTagsRecycler, viewModelToppingsObservable, toppingViewTypes);
            this.mStockoutLayout.setItem(viewModel);
            RecyclerViewBindings.bindDiffList(this.itemsList, viewModelOptionsObservable, optionViewTypes);
        }
        if ((dirtyFlags & 0x6004L) != 0) {
            this.emptyState.setIsSoldOut(isSoldOut);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mDividerView, androidx.databinding.adapters.Converters.convertColorToDrawable(dividerColor));
        }
        if ((dirtyFlags & 0x6002L) != 0) {
            // A single visibility value drives both the content layout and the sold-out text view.
            this.contentLayout.setVisibility(globalOffersVisibility);
            this.mSoldOutView.setVisibility(globalOffersVisibility);
        }
        if ((dirtyFlags & 0x6020L) != 0) {
            this.priceLayout.setVisibility(app.ui.bindings.VisibilityUtils.toVisibility(hasOptions));
        }
        if ((dirtyFlags & 0x6010L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mTitleView, viewModelNameText);
        }
        if ((dirtyFlags & 0x6100L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mSubtitleView, viewModelToppingsInfoText);
        }
        if ((dirtyFlags & 0x6001L) != 0) {
            // mSubtitleView takes its text from slot 8 and its visibility from slot 0 under
            // separate masks, so a change in one leaves the other untouched.
            this.mSubtitleView.setVisibility(app.ui.bindings.VisibilityUtils.toVisibility(isEditable));
        }
        if ((dirtyFlags & 0x6400L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mSoldOutView, viewModelPromotionText);
        }
        if ((dirtyFlags & 0x6800L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, viewModelDescriptionText);
        }
        if ((dirtyFlags & 0x6200L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.countText, viewModelQuantityText);
        }
        // The contained bindings are flushed after this binding's writes, so they apply the values
        // set on them earlier in this same pass.
        executeBindingsOn(emptyState);
        executeBindingsOn(loadingState);
        executeBindingsOn(mStockoutLayout);
    }
}
