/*
 * Binds one clickable row to an AddScheduleItemViewModel. Setting the view model or invalidating
 * marks a dirty bit and asks for a rebind. executeBindings later installs, on the root view, a
 * click listener built from the model's add action. The dirty flags are the only state shared
 * between the setters and the binding pass, and they are read and cleared under the instance lock.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.data.model.RecyclerViewBindings;
import app.schedule2.AddScheduleItemViewModel;

/**
 * Binding of item_add_special_schedule: a row whose click runs the item's addAction.
 */
public class ItemAddSpecialScheduleBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    private final View rootLayout;
    private AddScheduleItemViewModel viewModel;
    // 0x1 view model, 0x2 full rebind
    private long mDirtyFlags = -1L;

    public ItemAddSpecialScheduleBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings collects one view, the root at index 0; the layout has no included layouts
        // and no views found by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    private ItemAddSpecialScheduleBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable is ever registered, so onFieldChange never
        // has a change to act on.
        super(bindingComponent, root, 0);
        this.rootLayout = (View) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (22 != variableId) {
            return false;
        }
        setViewModel((AddScheduleItemViewModel) variable);
        return true;
    }

    public void setViewModel(AddScheduleItemViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Mask 0x3 covers both bits, so the listener is rebuilt after setViewModel and after
        // invalidateAll. With no view model, createClickListener is handed null.
        if ((dirtyFlags & 0x3L) != 0) {
            AddScheduleItemViewModel viewModel = this.viewModel;
            this.rootLayout.setOnClickListener(RecyclerViewBindings.createClickListener(viewModel != null ? viewModel.getAddAction() : null));
        }
    }
}
