/*
 * Shows one observable string from a TextViewModel in a TextView that is itself the layout root.
 * setModel stores the model in the base class's viewModel field and marks 0x2. executeBindings
 * then fetches the model's text field, registers it in slot 0 so its changes mark 0x1, and copies
 * the current value into the view. invalidateAll sets 0x4, and any of the three bits triggers the
 * same refetch.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import app.storemenu.search.TextViewModel;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class SingleTextBinding2 extends ViewModelBaseBinding {

    // views
    @NonNull
    private final TextView mboundView0;

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * There are no ids to look up, so mapBindings of size 1 yields only the root at slot 0.
     */
    private static final SparseIntArray sViewsWithIds = null;

    /**
     * -1 keeps hasPendingBindings true until the first pass clears it.
     */
    private long mDirtyFlags = -1L;

    public SingleTextBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View rootView) {
        this(bindingComponent, rootView, ViewDataBinding.mapBindings(bindingComponent, rootView, 1, sIncludes, sViewsWithIds));
    }

    private SingleTextBinding2(DataBindingComponent bindingComponent, View rootView, Object[] bindings) {
        super(bindingComponent, rootView, 1);

        // views
        this.mboundView0 = (TextView) bindings[0];
        this.mboundView0.setTag(null);

        setRootTag(rootView);

        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeText((ObservableField<String>) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeText(ObservableField<String> object, int fieldId) {
        // Only fieldId 0, a whole-value change, marks bit 0x1; other ids return false.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Id 22 is the only variable; a value that is not a TextViewModel fails the cast.
        if (22 == variableId) {
            setModel((TextViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setModel(@Nullable TextViewModel model) {
        this.viewModel = model;
        synchronized (this) {
            mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;

        String data = null;

        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }

        TextViewModel model = this.viewModel;
        if ((dirtyFlags & 0x7L) != 0) {
            ObservableField<String> text = null;

            if (model != null) {
                text = model.getTextField();
            }
            // When the model or field is missing, registering null drops the old registration, so
            // a replaced model's text no longer updates the view.
            updateRegistration(0, text);

            if (text != null) {
                data = text.get();
            }
        }

        // A missing model or field passes null to setText.
        if ((dirtyFlags & 0x7L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView0, data);
        }
    }
}
