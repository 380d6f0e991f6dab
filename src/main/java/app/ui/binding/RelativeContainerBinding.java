/*
 * Binds a root RelativeLayout to an optional RelativeViewModel. The model can be assigned through
 * setViewModel or through setVariable with id 22, but it is only stored: no dirty bit is raised
 * and executeBindings writes nothing to the view, so each bind just clears the 0x2 flag.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.splash.RelativeViewModel;

public class RelativeContainerBinding extends RelativeContainerBindingBase {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private final android.widget.RelativeLayout mboundView0;
    // dirty flag
    private  long mDirtyFlags = -1L;

    public RelativeContainerBinding(DataBindingComponent bindingComponent, View root) {
        // Asks mapBindings for a single slot, the root, since there is no include or id map.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private RelativeContainerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        // The root is kept in this class because the base constructor receives no views.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the only bit used. It comes from invalidateAll, and setViewModel never
                // sets it.
                mDirtyFlags = 0x2L;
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

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Id 22 is the only one accepted. A value of another type fails the cast with
        // ClassCastException.
        if (22 == variableId) {
            setViewModel((RelativeViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(RelativeViewModel ViewModel) {
        // Only stores the model. No dirty bit, notifyPropertyChanged or requestRebind follows.
        this.viewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
