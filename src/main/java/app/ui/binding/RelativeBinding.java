/*
 * Binds a single boolean flag, supplied as variable 6 and stored in an inherited field, to the
 * visibility of the root RelativeLayout. Bit 0x1 is set by setFlag and bit 0x2 by invalidateAll.
 * executeBindings clears both under the lock and then applies toVisibility of the flag to the
 * root.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.ui.bindings.VisibilityUtils;

public class RelativeBinding extends FlagBinding2  {

    private static final ViewDataBinding.IncludedLayouts sIncludes2;
    /**
     * Both are null because the root is the only bound view and it is found through its binding
     * tag.
     */
    private static final SparseIntArray sViewsWithIds2;

    /**
     * -1 sets every bit, so a binding is pending until the first pass.
     */
    private long mDirtyFlags3 = -1L;

    private final RelativeLayout root;

    static {
        sIncludes2 = null;
        sViewsWithIds2 = null;
    }

    public RelativeBinding(DataBindingComponent bindingComponent, View root) {
        // One slot, holding the root layout.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes2, sViewsWithIds2));
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags3 != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets only bit 0x2; the visibility step accepts either bit.
            mDirtyFlags3 = 2;
        }
        requestRebind();
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so there is never a change to handle.
        return false;
    }
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
    if (6 == variableId) {
            // The unboxing cast throws if the value is null or not a Boolean.
            setFlag((boolean) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setFlag(boolean Flag) {
        this.flag = Flag;
        synchronized(this) {
            mDirtyFlags3 |= 0x1L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags3;
            mDirtyFlags3 = 0;
        }
        // The field is read after the bits are cleared. A setFlag that runs concurrently sets bit
        // 0x1 again, so its value is applied on the next pass.
        boolean bindingFlag = this.flag;

        if ((dirtyFlags & 0x3L) != 0) {
            // For example, setFlag(false) leaves flags at 1, and the root gets
            // toVisibility(false).
            this.root.setVisibility(VisibilityUtils.toVisibility(bindingFlag));
        }
    }

    private RelativeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.root = (RelativeLayout) bindings[0];
        this.root.setTag(null);
        setRootTag(root);
        // Sets bit 0x2 so the first pass applies the current flag value to the root.
        invalidateAll();
    }

}
