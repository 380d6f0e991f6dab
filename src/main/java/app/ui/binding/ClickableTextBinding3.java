/*
 * Binds one TextView to a BluetoothDeviceItem: it shows the item's observable label and calls
 * select() on the item when the view is tapped. Three dirty bits drive the refresh. A change to
 * the registered label sets 0x1, setViewModel sets 0x2, and invalidateAll sets 0x4.
 * executeBindings takes and clears those bits under the lock, then re-reads the label and sets the
 * text if any of the three is set. The click listener is attached only when the 0x4 bit is set.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import app.bluetooth.BluetoothDeviceItem;
import callback.ClickHandler;

import androidx.databinding.adapters.TextViewBindingAdapter;
public class ClickableTextBinding3 extends BaseViewBinding implements ClickHandler.ClickListener {

    /**
     * Both lookup tables are null because this layout has no included layouts and no extra id-only
     * views, so mapBindings collects just the single bound view at index 0.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private final TextView mboundView0;
    // listeners
    private final View.OnClickListener mCallback1;
    // runtime
    private long mDirtyFlags = -1;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public ClickableTextBinding3(DataBindingComponent bindingComponent, View root) {
        // The 1 is the number of bound views, so the bindings array has exactly one entry, the
        // root TextView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    private ClickableTextBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 passed up is the number of observable slots; slot 0 is later used for the view
        // model's label field.
        super(bindingComponent, root, 1);
        this.mboundView0 = (TextView) bindings[0];
        // Clears the tag that mapBindings used to find this view, now that the reference is stored
        // in a field.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new ClickHandler(this, 1);
        // Sets the full-invalidation bit so the first executeBindings pass attaches the click
        // listener and writes the initial text.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit still set means a change has not yet reached the view.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs; the 0x4 bit alone matches both the listener check and the
            // 0x7 text check, so a full pass happens.
            mDirtyFlags = 0x4;
        }
        requestRebind();
    }

    /**
     * Only fieldId 0 marks the label dirty; any other id returns false and schedules nothing.
     */
    private boolean onChangeViewModelLabel(ObservableField<String> ObservableField, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the only slot, filled by updateRegistration in executeBindings.
                return onChangeViewModelLabel((ObservableField) object, fieldId);
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only variable id 22 is accepted; any other id returns false and leaves the binding
        // untouched.
        if (22 == variableId) {
            setViewModel((BluetoothDeviceItem) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void onClick(int sourceId, View callbackView) {
        // The model is read at click time, so a tap with no model set does nothing.
        final BluetoothDeviceItem viewModel = this.mDeviceItem;
        boolean viewModelNotNull = (viewModel != null);
        if (viewModelNotNull) {
            viewModel.select();
        }
    }

    public void setViewModel(BluetoothDeviceItem viewModel) {
        this.mDeviceItem = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2;
        }
        // Notifies property 22 first, then schedules the rebind that picks up the 0x2 bit.
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        ObservableField<String> viewModelLabel;
        String androidxDatabindingViewDataBindingSafeUnboxViewModelLabelGet = null;
        synchronized(this) {
            // Snapshot and reset under the lock, so a change that arrives during this pass sets
            // fresh bits and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        BluetoothDeviceItem viewModel = this.mDeviceItem;
        // Mask 0x7 covers a label change, a new model and a full invalidation; each of these needs
        // the label re-read.
        if ((dirtyFlags & 0x7) != 0) {

            if (viewModel != null) {
                // read viewModel.label
                viewModelLabel = viewModel.getLabel();
            }
            else {
                viewModelLabel = null;
            }
            // Moves the slot 0 listener to the current label observable, or drops it when there is
            // no model, so changes to an old label no longer mark this binding dirty.
            updateRegistration(0, viewModelLabel);


            if (viewModelLabel != null) {
                // read viewModel.label.get()
                androidxDatabindingViewDataBindingSafeUnboxViewModelLabelGet = viewModelLabel.get();
            }
        }
        // mCallback1 never changes after construction, so it only needs attaching on a full
        // invalidation.
        if ((dirtyFlags & 0x4) != 0) {

            this.mboundView0.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x7) != 0) {

            // The text becomes null when either the model or its label field is missing.
            TextViewBindingAdapter.setText(this.mboundView0, androidxDatabindingViewDataBindingSafeUnboxViewModelLabelGet);
        }
    }
}
