/*
 * Binds a checkable item layout whose views take no data. The mapping step finds the check text,
 * the sub-item container and the separator by id, and the private constructor passes them to the
 * superclass. The constructor's invalidate then schedules one rebind, which only clears the dirty
 * flag. setVariable accepts every id without storing anything and field changes are ignored, so
 * hasPendingBindings is true only between an invalidate and the next executeBindings.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.valvavan.restaurants.R;

public class CheckableItemBinding3 extends MultipleOptionCheckItemBinding2 {
    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Maps layout ids to slots in the bindings array that the private constructor reads. Slot 0 is
     * the root, and four slots in all are passed to mapBindings.
     */
    private static final SparseIntArray sparseViewIds = new SparseIntArray();
    private final ConstraintLayout rootLayout;
    /**
     * -1 sets every bit, so the binding counts as pending until the first executeBindings clears
     * it.
     */
    private long dirtyFlags = -1L;

    public CheckableItemBinding3(
            DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 4, includes, sparseViewIds));
    }

    static {
        sparseViewIds.put(R.id.textView_multiple_option_check_title, 1);
        sparseViewIds.put(R.id.layout_support_chat_sub_items_container, 2);
        sparseViewIds.put(R.id.view_separator, 3);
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
            // One bit is enough because executeBindings updates no view conditionally.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(final int index, final Object o, final int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true for any id and stores nothing, so a caller cannot tell an unknown variable
        // from a known one.
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    /**
     * Slots were fixed by the static id map: 2 is the sub-item container, 1 the check text and 3
     * the separator, while 0 is the root layout.
     */
    private CheckableItemBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (android.widget.LinearLayout) bindings[2],
                (androidx.appcompat.widget.AppCompatCheckedTextView) bindings[1],
                (android.view.View) bindings[3]);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // The root's own tag is cleared first, then setRootTag associates this binding with the
        // root view.
        setRootTag(root);
        invalidateAll();
    }

}
