/*
 * Binds an OrderSearchViewModel to a search dialog layout that embeds three included bindings: one
 * at slot 9 that receives the model's timer manager, and two search layouts at slots 10 and 11
 * that both receive the model's searcher and whose visibility depends on whether search text is
 * present. Eleven observable slots, 0 to 10, each route through onFieldChange to a handler that
 * sets one bit of mDirtyFlags; 0x800 marks a new view model and 0x1000 a full invalidation.
 * executeBindings reads and clears the flags, recomputes only values whose bits are set, writes
 * them to views, then runs the included bindings' pending work. Three click callbacks reach the
 * view model through onClick.
 */
package app.ui.binding;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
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

import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import callback.ClickHandler;
import app.options.OrderSearchViewModel;
import app.options.SearchViewModel;
import app.orders.SaturationCountdown;
import androidx.appcompat.content.res.AppCompatResources;
import io.reactivex.subjects.BehaviorSubject;
import app.ui.bindings.VisibilityUtils;
import app.ui.bindings.LoaderUtils;

import com.valvavan.restaurants.R;

public class ProductEditBinding extends DetailBinding implements ClickHandler.ClickListener {

    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private final ConstraintLayout mRootLayout;
    private final View.OnClickListener mCallback3;
    private final View.OnClickListener mCallback1;
    private final View.OnClickListener mCallback2;
    /**
     * -1 keeps every bit set until the constructor's invalidateAll replaces it with 0x1000.
     */
    private long mDirtyFlags = -1;

    static {
        // Twenty slots: the root at slot 0 includes the editing-order layout at slot 9, the view
        // at slot 5 includes the recent-search and searcher layouts at slots 10 and 11, and slots
        // 12 to 19 are found by id.
        sIncludes = new IncludedLayouts(20);
        sIncludes.setIncludes(0, new String[]{"layout_editing_order"}, new int[]{9}, new int[]{R.layout.layout_editing_order});
        sIncludes.setIncludes(5, new String[]{"layout_order_management_recent_search", "layout_order_management_searcher"}, new int[]{10, 11}, new int[]{R.layout.layout_order_management_recent_search, R.layout.layout_order_management_searcher});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.guideline7, 12);
        sViewsWithIds.put(R.id.offer_replacement_textview, 13);
        sViewsWithIds.put(R.id.constraintLayout_product_details, 14);
        sViewsWithIds.put(R.id.textView_product_sold_out, 15);
        sViewsWithIds.put(R.id.editText_title, 16);
        sViewsWithIds.put(R.id.editText_select_option, 17);
        sViewsWithIds.put(R.id.guideLine_horizontal_bottom, 18);
        sViewsWithIds.put(R.id.linearLayout_buttons, 19);
    }

    public ProductEditBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }

    private ProductEditBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 11 passed to the superclass is the number of observable slots, matching cases 0 to
        // 10 in onFieldChange.
        super(bindingComponent, root, 11, (ConstraintLayout) bindings[14], (EditText) bindings[6], (TextView) bindings[17], (TextView) bindings[16], (TextView) bindings[2], (Guideline) bindings[18], (Guideline) bindings[12], (ImageView) bindings[1], (PromoCardBinding2) bindings[9], (LinearLayout) bindings[19], (LinearLayout) bindings[5], (TextView) bindings[13], (ProductListBinding3) bindings[10], null, (SaturationIconBinding) bindings[11], (TextView) bindings[8], (TextView) bindings[7], (TextView) bindings[4], (TextView) bindings[15], (TextView) bindings[3]);
        this.searchEditText.setTag(null);
        this.titleText.setTag(null);
        this.priceText.setTag(null);
        // The included bindings are attached as contained bindings; the same three are checked in
        // hasPendingBindings, invalidated in invalidateAll and given the lifecycle owner in
        // setLifecycleOwner.
        this.setContainedBinding(this.banner);
        this.logoImage.setTag(null);
        this.mRootLayout = (ConstraintLayout) bindings[0];
        this.mRootLayout.setTag(null);
        this.setContainedBinding(this.productList);
        this.setContainedBinding(this.saturationIcon);
        this.secondSection.setTag(null);
        this.firstText.setTag(null);
        this.secondText.setTag(null);
        this.thirdText.setTag(null);
        setRootTag(root);
        // The ids 1, 2 and 3 are what onClick switches on; the listeners are attached to views
        // only when executeBindings sees the 0x1000 bit.
        this.mCallback3 = new ClickHandler(this, 3);
        this.mCallback1 = new ClickHandler(this, 1);
        this.mCallback2 = new ClickHandler(this, 2);
        invalidateAll();
    }

    /**
     * Each handler below sets one bit and returns true only for fieldId 0, which reports the whole
     * observable as changed; any other field id is ignored.
     */
    private boolean onChangeEditingOrderLayout(PromoCardBinding2 SaturationCountdown, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeSearcherState(ProductListBindingBase Subject, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeRecentSearchState(SaturationIconBinding SearchViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeIsLoadingFlag(ObservableBoolean ObservableField, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeIsVisibleFlag(ObservableBoolean ObservableField, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeIsEnabledFlag(ObservableBoolean ObservableField, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeTitleText(ObservableField<String> ShoppingCart, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeProductState(ObservableField<SearchViewModel> Subject, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeReplacementText(ObservableField<String> LiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeNameText(ObservableField<String> ShoppingCart, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeOptionText(ObservableField<String> LiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in any of the three included bindings counts as pending here, even when
        // this binding's own flags are zero.
        if (this.banner.hasPendingBindings()) {
            return true;
        }
        if (this.productList.hasPendingBindings()) {
            return true;
        }
        if (this.saturationIcon.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning 0x1000 replaces other bits, which is enough because 0x1000 is part of
            // every mask tested in executeBindings, so the next pass redoes all views.
            this.mDirtyFlags = 0x1000L;
        }
        this.banner.invalidateAll();
        this.productList.invalidateAll();
        this.saturationIcon.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots map to bits as 0 to 1, 1 to 2, 2 to 4, 3 to 8, 4 to 0x10, 5 to 0x20, 6 to 0x40, 7
        // to 0x80, 8 to 0x100, 9 to 0x200 and 10 to 0x400.
        switch (localFieldId) {
            case 0:
                return onChangeNameText((ObservableField<String>) object, fieldId);
            case 1:
                return onChangeTitleText((ObservableField<String>) object, fieldId);
            case 2:
                return onChangeIsLoadingFlag((ObservableBoolean) object, fieldId);
            case 3:
                return onChangeProductState((ObservableField<SearchViewModel>) object, fieldId);
            case 4:
                return onChangeOptionText((ObservableField<String>) object, fieldId);
            case 5:
                return onChangeIsVisibleFlag((ObservableBoolean) object, fieldId);
            case 6:
                return onChangeSearcherState((ProductListBindingBase) object, fieldId);
            case 7:
                return onChangeReplacementText((ObservableField<String>) object, fieldId);
            case 8:
                return onChangeEditingOrderLayout((PromoCardBinding2) object, fieldId);
            case 9:
                return onChangeRecentSearchState((SaturationIconBinding) object, fieldId);
            case 10:
                return onChangeIsEnabledFlag((ObservableBoolean) object, fieldId);
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included bindings get the same owner, so whatever they observe follows this
        // binding's lifecycle.
        this.banner.setLifecycleOwner(lifecycleOwner);
        this.productList.setLifecycleOwner(lifecycleOwner);
        this.saturationIcon.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        boolean _boolean = true;
        // Only variable id 22 is handled; setViewModel sets 0x800, which is in every mask except
        // the 0x1000-only block that attaches listeners, so all model-derived values are
        // recomputed.
        if (22 != variableId) {
            _boolean = false;
        } else {
            setViewModel((OrderSearchViewModel) value);
        }
        return _boolean;
    }

    @Override
    public void setViewModel(OrderSearchViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            this.mDirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Override
    public final void onClick(int i, View view) {
        // argbValue only records whether a view model is set; with none, a click does nothing.
        // Callbacks 1 and 2 both close the dialog, while callback 3 adds the selected items.
        byte argbValue = 0;
        switch (i) {
            case 1:
                OrderSearchViewModel ProductCustom = this.mViewModel;
                if (ProductCustom != null) {
                    argbValue = 1;
                }
                if (argbValue != 0) {
                    ProductCustom.closeDialog();
                }
                break;
            case 2:
                OrderSearchViewModel ProductCustom2 = this.mViewModel;
                if (ProductCustom2 != null) {
                    argbValue = 1;
                }
                if (argbValue != 0) {
                    ProductCustom2.closeDialog();
                }
                break;
            case 3:
                OrderSearchViewModel ProductCustom3 = this.mViewModel;
                if (ProductCustom3 != null) {
                    argbValue = 1;
                }
                if (argbValue != 0) {
                    ProductCustom3.addSelectedItems();
                }
                break;
        }
    }

    @Override
    protected void executeBindings() {
        long j;
        synchronized (this) {
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        OrderSearchViewModel model = this.mViewModel;
        SaturationCountdown timerManager;
        BehaviorSubject<String> searchSubject;
        String searchText;
        String positionLabel;
        boolean isLastItem;
        SearchViewModel searcher;
        String productName;
        Drawable drawable;
        String quantityLabel;
        int recentSearchVisibility;
        int searcherVisibility;
        boolean noneSelected = false;
        // 0x1cbf joins 0x1000, 0x800 and each slot bit read in this block; if none is set, the
        // final else nulls every value and each view write below is skipped by its own mask.
        if ((0x1cbf & j) != 0) {
            // The timer manager and search subject are not registered as observables, so they are
            // re-read only on a new view model or a full invalidation.
            if ((j & 0x1800) != 0 && model != null) {
                timerManager = model.getTimerManager();
                searchSubject = model.getSearchSubject();
            } else {
                timerManager = null;
                searchSubject = null;
            }
            if ((j & 0x1801) != 0) {
                ObservableField<String> searchTextField = model != null ? model.getSearchText() : null;
                // updateRegistration points slot 0 at the current model's field, or clears it when
                // the model is null, so changes in a previous model's field stop marking this
                // binding; the later slots work the same way.
                updateRegistration(0, searchTextField);
                searchText = searchTextField != null ? searchTextField.get() : null;
            } else {
                searchText = null;
            }
            if ((j & 0x1802) != 0) {
                ObservableField<String> positionLabelField = model != null ? model.getPositionLabel() : null;
                updateRegistration(1, positionLabelField);
                positionLabel = positionLabelField != null ? positionLabelField.get() : null;
            } else {
                positionLabel = null;
            }
            if ((j & 0x1804) != 0) {
                // A null model or field yields false, which later hides logoImage with GONE.
                ObservableBoolean isLastItemField = model != null ? model.isLastItem() : null;
                updateRegistration(2, isLastItemField);
                isLastItem = isLastItemField != null ? isLastItemField.get() : false;
            } else {
                isLastItem = false;
            }
            if ((j & 0x1808) != 0) {
                ObservableField<SearchViewModel> searcherField = model != null ? model.getSearcher() : null;
                updateRegistration(3, searcherField);
                searcher = searcherField != null ? searcherField.get() : null;
            } else {
                searcher = null;
            }
            if ((j & 0x1810) != 0) {
                ObservableField<String> productNameField = model != null ? model.getProductName() : null;
                updateRegistration(4, productNameField);
                productName = productNameField != null ? productNameField.get() : null;
            } else {
                productName = null;
            }
            if ((j & 0x1820) != 0) {
                // Local id 5 drives the add button's background and enabled state: the disabled
                // drawable when nothing is selected, the enabled drawable otherwise.
                ObservableBoolean noneSelectedField = model != null ? model.getNoneSelected() : null;
                updateRegistration(5, noneSelectedField);
                noneSelected = noneSelectedField != null ? noneSelectedField.get() : false;
                if ((j & 0x1820) != 0) {
                    j |= noneSelected ? 0x10000L : 0x8000L;
                }
                Context context;
                int drawableId;
                if (noneSelected) {
                    context = this.secondSection.getContext();
                    drawableId = R.drawable.bg_disabled_button_green;
                } else {
                    context = this.secondSection.getContext();
                    drawableId = R.drawable.bg_enabled_button;
                }
                // The drawable is resolved from the view's own context; for example, noneSelected
                // true loads the disabled green background and the view is then disabled further
                // down.
                drawable = AppCompatResources.getDrawable(context, drawableId);
            } else {
                drawable = null;
            }
            if ((j & 0x1880) != 0) {
                ObservableField<String> quantityLabelField = model != null ? model.getQuantityLabel() : null;
                updateRegistration(7, quantityLabelField);
                quantityLabel = quantityLabelField != null ? quantityLabelField.get() : null;
            } else {
                quantityLabel = null;
            }
            if ((j & 0x1c00) != 0) {
                ObservableBoolean hasTextField = model != null ? model.getHasText() : null;
                updateRegistration(10, hasTextField);
                // Example: hasText true gives the recent-search root GONE (8) and the searcher
                // root VISIBLE (0); false swaps the two.
                boolean hasText = hasTextField != null ? hasTextField.get() : false;
                if ((j & 0x1c00) != 0) {
                    if (hasText) {
                        j = j | 0x4000L | 0x40000L;
                    } else {
                        j = j | 0x2000L | 0x20000L;
                    }
                }
                // Exactly one of the two included search layouts is shown at a time.
                recentSearchVisibility = hasText ? 8 : 0;
                searcherVisibility = hasText ? 0 : 8;
            } else {
                recentSearchVisibility = 0;
                searcherVisibility = 0;
            }
        } else {
            // These defaults never reach a view, because every write below is guarded by a mask
            // whose bits all lie within 0x1cbf.
            recentSearchVisibility = 0;
            searcherVisibility = 0;
            timerManager = null;
            searchSubject = null;
            positionLabel = null;
            searchText = null;
            isLastItem = false;
            searcher = null;
            drawable = null;
            quantityLabel = null;
            productName = null;
        }
        if ((j & 0x1801) != 0) {
            // The field's text is written on slot 0 changes, while the text-change stream below is
            // wired only on a new model or a full invalidation.
            TextViewBindingAdapter.setText(this.searchEditText, searchText);
        }
        if ((j & 0x1800) != 0) {
            // Tied to 0x1800, so the edit text is linked to the model's search subject, and the
            // banner to its timer manager, once per new model or full invalidation rather than on
            // every text change.
            VisibilityUtils.bindTextChanges(this.searchEditText, searchSubject);
            this.banner.setItemModel(timerManager);
        }
        if ((j & 0x1802) != 0) {
            LoaderUtils.setLoaderText(this.titleText, positionLabel);
        }
        if ((j & 0x1804) != 0) {
            this.logoImage.setVisibility(isLastItem ? View.VISIBLE : View.GONE);
        }
        // A new view model does not re-attach these listeners; the callbacks read mViewModel when
        // clicked, so they still reach the current model.
        if ((j & 0x1000) != 0) {
            this.priceText.setOnClickListener(this.mCallback1);
            this.banner.setSelectedState(false);
            this.secondSection.setOnClickListener(this.mCallback3);
            this.firstText.setOnClickListener(this.mCallback2);
        }
        if ((j & 0x1c00) != 0) {
            this.productList.getRoot().setVisibility(recentSearchVisibility);
            this.saturationIcon.getRoot().setVisibility(searcherVisibility);
        }
        if ((j & 0x1808) != 0) {
            // Both included search layouts get the same searcher, whichever of them is visible.
            this.productList.setViewModel(searcher);
            this.saturationIcon.setViewModel(searcher);
        }
        if ((j & 0x1820) != 0) {
            ViewBindingAdapter.setBackground(this.secondSection, drawable);
            VisibilityUtils.setEnabled(this.secondSection, !noneSelected);
        }
        if ((j & 0x1810) != 0) {
            // A missing model or field leaves the product name and quantity label as null text.
            TextViewBindingAdapter.setText(this.secondText, productName);
        }
        if ((j & 0x1880) != 0) {
            TextViewBindingAdapter.setText(this.thirdText, quantityLabel);
        }
        // The included bindings run after this pass has pushed their new models and visibility, so
        // they bind from current values.
        executeBindingsOn(this.banner);
        executeBindingsOn(this.productList);
        executeBindingsOn(this.saturationIcon);
    }
}
