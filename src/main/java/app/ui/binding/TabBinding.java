/*
 * Binds a tab item layout that has no variables and no observables: the constructor maps five
 * views (the root in slot 0, four views found by resource id in slots 1 to 4), hands them to the
 * superclass and schedules one pass. Because onFieldChange reports no change and setVariable
 * stores nothing, executeBindings has no view updates to run and only clears the dirty flags, so
 * later passes come only from invalidateAll.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.valvavan.restaurants.R;

public class TabBinding extends TabItemBindingBase {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tab_title, 1);
        sViewsWithIds.put(R.id.notification_badge, 2);
        sViewsWithIds.put(R.id.notification_count, 3);
        sViewsWithIds.put(R.id.tab_subtitle, 4);
    }

    // data binding
    private long mDirtyFlags = -1L;

    public TabBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private TabBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 local fields because nothing is registered for observation.
        super(bindingComponent, root, 0,
            (RelativeLayout) bindings[2],
            (TextView) bindings[3],
            (RelativeLayout) bindings[0],
            (TextView) bindings[4],
            (TextView) bindings[1]
        );
        tabContainer.setTag(null);
        setRootTag(root);
        
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x1 is the only flag this binding uses; it is set here and cleared by the next
            // executeBindings.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int dbindingField) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true for any variable id without storing the value.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
