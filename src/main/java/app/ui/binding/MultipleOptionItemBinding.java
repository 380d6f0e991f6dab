/*
 * Binds a fixed item layout that has no data variables. The constructor pulls the root
 * ConstraintLayout and eight child views out of the inflated tree, hands the children to
 * CheckItemBinding, and then schedules one rebind. setVariable stores nothing and onFieldChange
 * watches nothing, so each rebind only clears the dirty mask. The views keep whatever the layout
 * or outside callers put on them.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.valvavan.restaurants.R;

public class MultipleOptionItemBinding extends CheckItemBinding{
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Each layout id gets a slot in the bindings array. Slots 1 to 8 are filled here and slot
        // 0 is the root view, which is why mapBindings below asks for 9 slots.
        sViewsWithIds.put(R.id.imageView_multiple_option_icon, 1);
        sViewsWithIds.put(R.id.textView_multiple_option_check_title, 2);
        sViewsWithIds.put(R.id.layout_sunitems_main_container, 3);
        sViewsWithIds.put(R.id.layout_support_chat_sub_items_container, 4);
        sViewsWithIds.put(R.id.layout_view_more_container, 5);
        sViewsWithIds.put(R.id.textView_view_more_text, 6);
        sViewsWithIds.put(R.id.imageView_view_more_image, 7);
        sViewsWithIds.put(R.id.view_separator, 8);
    }

    private long mDirtyFlags = -1L;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public MultipleOptionItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root once and returns the views indexed by these slots. The
        // private constructor then casts each slot to its view type.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private MultipleOptionItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
                , (android.widget.LinearLayout) bindings[3]
                , (android.widget.LinearLayout) bindings[4]
                , (android.widget.LinearLayout) bindings[5]
                , (androidx.appcompat.widget.AppCompatCheckedTextView) bindings[2]
                , (android.widget.TextView) bindings[6]
                , (android.view.View) bindings[8]
        );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Replaces the starting mask of -1 with the single bit 0x1 and requests a rebind, so
        // hasPendingBindings reports true until executeBindings zeroes it.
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
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for every id without storing the value, so any variable offered here is
        // reported as accepted and then dropped.
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
