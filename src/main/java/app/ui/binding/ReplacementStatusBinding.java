/*
 * Locates the four views of its layout and passes them to the superclass. It binds no variables
 * and observes no fields. executeBindings only clears the dirty flag, so the views keep what the
 * layout itself sets.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.valvavan.restaurants.R;

public class ReplacementStatusBinding extends ChatReplacementWidgetBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludesReplacement = null;
    /**
     * The four ids take slots 1 to 4, and slot 0 is kept for the root LinearLayout, so mapBindings
     * is asked for 5 slots.
     */
    private static final SparseIntArray sViewsWithIdsReplacement = new SparseIntArray();
    static {
        sViewsWithIdsReplacement.put(R.id.textView_replacement_status, 1);
        sViewsWithIdsReplacement.put(R.id.textView_replacement_for_product, 2);
        sViewsWithIdsReplacement.put(R.id.layout_replacement_options_container, 3);
        sViewsWithIdsReplacement.put(R.id.textView_time, 4);
    }
    // views
    private final LinearLayout mRootLayoutReplacement;

    public ReplacementStatusBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludesReplacement, sViewsWithIdsReplacement));
    }
    private ReplacementStatusBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots reach the superclass in its parameter order (3, 2, 1, 4), not in slot order.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[4]
            );
        this.mRootLayoutReplacement = (android.widget.LinearLayout) bindings[0];
        // Clears the tag mapBindings used to find the root before setRootTag stores this binding
        // there.
        this.mRootLayoutReplacement.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    /**
     * Starts at -1 so the binding reads as pending; the constructor's invalidateAll sets 1 and the
     * first executeBindings sets 0. After that, hasPendingBindings returns false until the binding
     * is invalidated again.
     */
    private long mDirtyFlagsReplacement = -1L;
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlagsReplacement != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlagsReplacement = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No field is ever registered, so there is no change to mark.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlagsReplacement = 0;
        }
    }
}
