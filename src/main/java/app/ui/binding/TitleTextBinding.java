/*
 * Binds a single TextView to the String returned by getData on a CargoProblemsViewModel. In
 * mDirtyFlags, bit 1 marks a new view model and bit 2 a full invalidate. Nothing is observed, so a
 * later change in that data appears only after setViewModel or invalidateAll schedules another
 * pass.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.rate.CargoProblemsViewModel;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class TitleTextBinding extends BaseItemBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags;
    private final TextView textView;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public TitleTextBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    private TitleTextBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields, matching onFieldChange, which returns false for every id.
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1;
        this.textView = (TextView) bindings[0];
        this.textView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 passes mask 3 in executeBindings, so a full invalidate re-reads the text.
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only variable id 22 is accepted; any other id returns false.
        if (22 != variableId) {
            return false;
        }
        setViewModel((CargoProblemsViewModel) variable);
        return true;
    }

    public void setViewModel(CargoProblemsViewModel viewModel) {
        this.dataObject = viewModel;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        String dataObjectGet;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        CargoProblemsViewModel viewModel = this.dataObject;
        // Mask 3 = 2 | 1. With no dirty bit or no view model the value is null, but it is applied
        // only when a bit is set.
        if ((dirtyFlags & 3) == 0 || viewModel == null) {
            dataObjectGet = null;
        } else {
            dataObjectGet = viewModel.getData();
        }
        if ((dirtyFlags & 3) != 0) {
            // A missing view model therefore pushes null into the TextView instead of keeping the
            // old text.
            TextViewBindingAdapter.setText(this.textView, dataObjectGet);
        }
    }
}
