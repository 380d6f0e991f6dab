/*
 * Shows an order-editing card whose subtitle follows a countdown text and whose title visibility
 * follows a selected flag. setItemModel stores the SaturationCountdown and raises bit 0x2.
 * executeBindings then gets its minutes-and-seconds ObservableField, registers it in local slot 0
 * and copies its string into the subtitle. Later changes to that field come in through
 * onFieldChange with index 0, which raises bit 0x1, so the next pass rereads the text without
 * touching the title. setSelectedState raises 0x4, which updates only the title visibility.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.valvavan.restaurants.R;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.orders.SaturationCountdown;
import app.ui.bindings.VisibilityUtils;

public class OrderEditingBinding extends PromoCardBinding2 {
    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray sparseViewIds = new SparseIntArray();
    private final ConstraintLayout rootLayout;
    /**
     * Bits: 0x1 countdown text changed, 0x2 item replaced, 0x4 selected, 0x8 full invalidate.
     */
    private long dirtyFlags = -1L;

    public OrderEditingBinding(
            DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 6, includes, sparseViewIds));
    }

    static {
        sparseViewIds.put(R.id.constraintLayout_editing_order, 3);
        sparseViewIds.put(R.id.imageView_editing_order, 4);
        sparseViewIds.put(R.id.textView_editing_order_title, 5);
    }

    private boolean onTextChanged(ObservableField<String> observable, int fieldId) {
        // fieldId 0 is the id an ObservableField reports when its value is set. Any other id is
        // ignored and reported as unhandled.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1;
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
            dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(final int index, final Object o, final int fieldId) {
        // The index is the local slot given to updateRegistration. Slot 0, the countdown text, is
        // the only one, since the constructor declares one local field.
        switch (index) {
            case 0:
                return onTextChanged((ObservableField<String>) o, fieldId);
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 22 is the item model and 7 the selected flag. Id 7 needs a non-null Boolean, because it
        // is unboxed.
        if (22 == variableId) {
            setItemModel((SaturationCountdown) variable);
        } else if (7 == variableId) {
            setSelectedState((Boolean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setSelectedState(boolean selected) {
        this.selected = selected;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    public void setItemModel(SaturationCountdown itemModel) {
        this.itemModel = itemModel;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        ObservableField<String> viewModelMinutesSecondsText = null;
        String viewModelMinutesSecondsTextGet = null;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        SaturationCountdown itemModel = this.itemModel;
        boolean selectedState = this.selected;

        // 0xb is 0x1, 0x2 and 0x8 combined: text changed, item replaced or full invalidate. With
        // flags 0x4 this gives 0, so the field is not read and only the 0xc branch runs.
        if ((dirtyFlags & 0xbL) != 0) {
            if (itemModel != null) {
                viewModelMinutesSecondsText = itemModel.getMinutesSecondsText();
            }
            // Registration runs even when the field is null, so with a null item the old field's
            // listener is dropped and the subtitle is set to null.
            updateRegistration(0, viewModelMinutesSecondsText);
            if (viewModelMinutesSecondsText != null) {
                viewModelMinutesSecondsTextGet = viewModelMinutesSecondsText.get();
            }
        }
        // 0xc covers a selected change or a full invalidate.
        if ((dirtyFlags & 0xcL) != 0) {
            this.titleText.setVisibility(VisibilityUtils.toVisibility(selectedState));
        }
        if ((dirtyFlags & 0xbL) != 0) {
            TextViewBindingAdapter.setText(this.subtitleText, viewModelMinutesSecondsTextGet);
        }
    }

    private OrderEditingBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field is declared, for the countdown text. Slots 3 to 5 come from the id map,
        // and slots 1 and 2 hold the two bound text views whose tags are cleared below.
        super(bindingComponent, root, 1,
                (androidx.constraintlayout.widget.ConstraintLayout) bindings[3],
                (android.widget.ImageView) bindings[4],
                (android.widget.TextView) bindings[2],
                (android.widget.TextView) bindings[1],
                (android.widget.TextView) bindings[5]);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

}
