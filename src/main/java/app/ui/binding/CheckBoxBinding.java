/*
 * Binds a StoreItemViewModel to a single check box: the store name becomes its label, Selected
 * drives the checked state in both directions, and the model's ClickAction becomes the click
 * listener. Setters and change callbacks only set bits in mDirtyFlags and request a rebind;
 * executeBindings later takes and clears the bits and refreshes just the attributes whose masks
 * match. Toggling the box writes back through checkedListener, which changes Selected and marks
 * bit 0x2 again.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.home.StoreItemViewModel;
import app.data.model.RecyclerViewBindings;

public class CheckBoxBinding extends ContentBinding2 {

    /**
     * Both lookup tables stay null because the layout has no includes and no id-only views.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    private final androidx.appcompat.widget.AppCompatCheckBox checkBox;

    public CheckBoxBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private CheckBoxBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2);
        this.checkBox = (androidx.appcompat.widget.AppCompatCheckBox) bindings[0];
        // Clears the tag mapBindings used to find this view; setRootTag then links the binding to
        // the root view.
        this.checkBox.setTag(null);
        setRootTag(root);
        // Sets only the full-rebind bit, replacing the all-ones start value, so the first pass
        // binds every attribute and attaches the inverse listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only variable id 22 is accepted; any other id returns false so callers can tell the variable
     * does not belong to this layout.
     */
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (22 == variableId) {
            setViewModel((StoreItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(StoreItemViewModel ViewModel) {
        // 0x4 is part of the 0xd, 0xe and 0xc masks, so swapping the model re-reads the label, the
        // checked state and the click action from the new one.
        this.item = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The slot number comes from updateRegistration in executeBindings, so case 0 is the
        // StoreName field and case 1 the Selected flag.
        switch (localFieldId) {
            case 0 :
                return onChangeLabel((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeCheckedState((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLabel(androidx.databinding.ObservableField<java.lang.String> label, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCheckedState(androidx.databinding.ObservableBoolean CheckedState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    // Writes the check box state back into item.Selected
    private  InverseBindingListener checkedListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // inverse binding latest value
            boolean checkedState = checkBox.isChecked();
            // localize variables for thread safety
            // item != null
            boolean itemJavaLangObjectNull = false;
            // item
            StoreItemViewModel item = CheckBoxBinding.this.item;

            itemJavaLangObjectNull = (item) != (null);
            if (itemJavaLangObjectNull) {
                // item.Selected != null
                boolean itemSelectedJavaLangObjectNull = false;
                // item.Selected
                androidx.databinding.ObservableBoolean itemSelected = item.getSelected();

                itemSelectedJavaLangObjectNull = (itemSelected) != (null);
                if (itemSelectedJavaLangObjectNull) {
                    // Setting Selected notifies slot 1, so onChangeCheckedState marks 0x2 and the
                    // next pass writes the same value back to the box.
                    itemSelected.set(checkedState);
                }
            }
        }
    };

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing the flags under the lock lets changes that arrive during binding
            // set fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // item
        StoreItemViewModel item = this.item;
        // item.Selected.get()
        boolean itemSelectedGet = false;
        // item.StoreName.get()
        java.lang.String itemStoreNameGet = null;
        // item.ClickAction
        actions.ClickAction itemClickAction = null;

        if ((dirtyFlags & 0xfL) != 0) {
            // 0xd is 0x1, 0x4 or 0x8: the label is re-read when StoreName changes, the model is
            // replaced, or a full rebind runs.
            if ((dirtyFlags & 0xdL) != 0) {
                // read item.StoreName
                androidx.databinding.ObservableField<java.lang.String> itemStoreName = (item != null) ? item.getStoreName() : null;
                updateRegistration(0, itemStoreName);
                // read item.StoreName.get()
                itemStoreNameGet = ((itemStoreName != null) ? itemStoreName.get() : null);
            }
            // 0xe is 0x2, 0x4 or 0x8; a null model or null Selected yields false, which leaves the
            // box unchecked.
            if ((dirtyFlags & 0xeL) != 0) {
                // read item.Selected
                androidx.databinding.ObservableBoolean itemSelected = (item != null) ? item.getSelected() : null;
                updateRegistration(1, itemSelected);
                // read item.Selected.get()
                itemSelectedGet = ((itemSelected != null) ? itemSelected.get() : false);
            }
            // read item.ClickAction
            itemClickAction = ((dirtyFlags & 0xcL) != 0 && item != null) ? item.getClickAction() : null;
        }
        if ((dirtyFlags & 0xeL) != 0) {
                CompoundButtonBindingAdapter.setChecked(this.checkBox, itemSelectedGet);
        }
        if ((dirtyFlags & 0xdL) != 0) {
                TextViewBindingAdapter.setText(this.checkBox, itemStoreNameGet);
        }
        // ClickAction is not observed, so under mask 0xc the listener is rebuilt only when the
        // model is replaced or on a full rebind.
        if ((dirtyFlags & 0xcL) != 0) {
                this.checkBox.setOnClickListener(RecyclerViewBindings.createClickListener(itemClickAction));
        }
        // The inverse listener is attached once per full rebind, with no plain
        // OnCheckedChangeListener alongside it.
        if ((dirtyFlags & 0x8L) != 0) {
                CompoundButtonBindingAdapter.setListeners(this.checkBox, (android.widget.CompoundButton.OnCheckedChangeListener)null, checkedListener);
        }
    }
    // 0x1: item.StoreName, 0x2: item.Selected, 0x4: item set, 0x8: full rebind
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
