/*
 * Binding for a layout whose root is a single TextView. The constructor maps one slot, hands that
 * view to the superclass as suggestionText and marks itself dirty. There are no variables or
 * observables, so each binding pass only clears the dirty flag, and any text must be set on
 * suggestionText directly.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class SimpleTextBinding extends ItemAutocompleteSuggestionBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    private long dirtyFlags = -1;

    public SimpleTextBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings is asked for one slot, index 0, which holds the root; both tables are null
        // because there are no included layouts and no id-only views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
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
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true for every variable id without storing anything.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
    private SimpleTextBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No local fields are reserved, because nothing is observed.
        super(bindingComponent, root, 0
            , (TextView) bindings[0]
            );
        this.suggestionText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

}
