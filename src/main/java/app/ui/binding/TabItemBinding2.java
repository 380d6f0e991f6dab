/*
 * Binding for a tab layout with a RelativeLayout root and four id-mapped children, which are
 * handed to TabItemBindingBase. With no variables or observables, executeBindings only clears the
 * 0x1 flag raised by invalidateAll.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.valvavan.restaurants.R;

public class TabItemBinding2 extends TabItemBindingBase {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Ids take slots 1 to 4, leaving slot 0 for the root.
        sViewsWithIds.put(R.id.tab_title, 1);
        sViewsWithIds.put(R.id.notification_badge, 2);
        sViewsWithIds.put(R.id.notification_count, 3);
        sViewsWithIds.put(R.id.tab_subtitle, 4);
    }
    // dirty flag
    private  long mDirtyFlags = -1L;

    public TabItemBinding2(DataBindingComponent bindingComponent, View root) {
        // Five slots: the root plus the four id-mapped views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private TabItemBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's parameter order (2, 3, 0, 4, 1), not slot order,
        // so the root in slot 0 goes third.
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[1]
            );
        // Only this view's tag is cleared. The others were located by id.
        this.tabContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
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
        // Accepts any variable id as set while storing nothing, since this binding has no variable
        // fields.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // No view is updated, so a rebind only leaves hasPendingBindings false.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
