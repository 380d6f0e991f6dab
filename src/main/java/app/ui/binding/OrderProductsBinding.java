/*
 * Binds a disabled-product card to a DisabledProductItemViewModel through three observable string
 * fields: quantity, name and price. setViewModel stores the model in the superclass field and
 * raises bit 0x8. executeBindings then gets each field and registers it in its own local slot: 0
 * quantity, 1 name, 2 price. It copies each string into the amount, name and status text views. A
 * later set on one field calls onFieldChange with that slot, which raises only that field's bit,
 * so the next pass rereads and rewrites just that one view.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.valvavan.restaurants.R;

import androidx.databinding.adapters.TextViewBindingAdapter;
import store.viewmodel.DisabledProductItemViewModel;

public class OrderProductsBinding extends SummaryBinding {
    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Slots 4 to 7 take the number layouts and their texts, so none of them is a bound view.
     */
    private static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        viewIdMap.put(R.id.constraintlayout_products_disabled_number, 4);
        viewIdMap.put(R.id.textView_products_disabled_text, 5);
        viewIdMap.put(R.id.constraintlayout_toppings_disabled_number, 6);
        viewIdMap.put(R.id.textView_toppings_disabled_text, 7);
    }

    private final CardView cardView;
    /**
     * Bits: 0x1 quantity, 0x2 name, 0x4 price, 0x8 model replaced, 0x10 full invalidate.
     */
    private long dirtyFlags = -1L;

    public OrderProductsBinding(
            DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 8, includes, viewIdMap));
    }

    private boolean onCountChanged(ObservableField<String> observable, int fieldId) {
        // Each of the three handlers reacts only to fieldId 0, the id an ObservableField reports
        // on set, and raises only its own bit.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1;
            }
            return true;
        }
        return false;
    }

    private boolean onTitleChanged(ObservableField<String> observable, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2;
            }
            return true;
        }
        return false;
    }

    private boolean onSubtitleChanged(ObservableField<String> observable, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x4;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(final int index, final Object o, final int fieldId) {
        // Indices match the slots used in executeBindings' updateRegistration calls, so a change
        // in one field never marks the other two views dirty.
        switch (index) {
            case 0:
                return onCountChanged((ObservableField<String>) o, fieldId);
            case 1:
                return onTitleChanged((ObservableField<String>) o, fieldId);
            case 2:
                return onSubtitleChanged((ObservableField<String>) o, fieldId);
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 22 is the only accepted id; other ids leave state unchanged and return false.
        if (22 == variableId) {
            setViewModel((DisabledProductItemViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(DisabledProductItemViewModel viewModel) {
        summaryModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        String viewModelTitle = null;
        String viewModelCount = null;
        String viewModelSubtitle = null;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        DisabledProductItemViewModel viewModel = summaryModel;
        // 0x1f covers all five bits. Each inner mask combines one field bit with 0x8 and 0x10, for
        // example 0x19 is 0x1, 0x8 and 0x10. After a name change the flags are 0x2: masks 0x19 and
        // 0x1c give 0, and 0x1a gives 0x2, so only the name is fetched.
        if ((dirtyFlags & 0x1fL) != 0) {
            if (((dirtyFlags & 0x19L) != 0)) {
                ObservableField<String> viewModelCountField = null;
                if (viewModel != null) {
                    viewModelCountField = viewModel.getQuantityField();
                }
                // Registering null when there is no model or field drops any listener left on the
                // previous field in this slot.
                updateRegistration(0, viewModelCountField);
                if (viewModelCountField != null) {
                    viewModelCount = viewModelCountField.get();
                }
            }
            if (((dirtyFlags & 0x1aL) != 0)) {
                ObservableField<String> viewModelTitleField = null;
                if (viewModel != null) {
                    viewModelTitleField = viewModel.getNameField();
                }
                updateRegistration(1, viewModelTitleField);
                if (viewModelTitleField != null) {
                    viewModelTitle = viewModelTitleField.get();
                }
            }
            if (((dirtyFlags & 0x1cL) != 0)) {
                ObservableField<String> viewModelSubtitleField = null;
                if (viewModel != null) {
                    viewModelSubtitleField = viewModel.getPriceField();
                }
                updateRegistration(2, viewModelSubtitleField);
                if (viewModelSubtitleField != null) {
                    viewModelSubtitle = viewModelSubtitleField.get();
                }
            }
        }
        // These masks are the same as the fetch masks, so a view is written only when its value
        // was read in this pass. Otherwise the null local would blank the view.
        if ((dirtyFlags & 0x19L) != 0) {
            TextViewBindingAdapter.setText(this.amountText, viewModelCount);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            TextViewBindingAdapter.setText(this.nameText, viewModelTitle);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            TextViewBindingAdapter.setText(this.statusText, viewModelSubtitle);
        }
    }

    private OrderProductsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three local fields are observed. Slots 1 to 3 are the bound amount, name and status
        // texts whose tags are cleared below, and slots 4 to 7 come from the id map.
        super(bindingComponent, root, 3,
                (android.widget.LinearLayout) bindings[4],
                (android.widget.LinearLayout) bindings[6],
                (android.widget.TextView) bindings[2],
                (android.widget.TextView) bindings[5],
                (android.widget.TextView) bindings[1],
                (android.widget.TextView) bindings[3],
                (android.widget.TextView) bindings[7]);
        this.cardView = (androidx.cardview.widget.CardView) bindings[0];
        this.cardView.setTag(null);
        this.amountText.setTag(null);
        this.nameText.setTag(null);
        this.statusText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

}
