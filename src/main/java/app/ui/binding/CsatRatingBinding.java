/*
 * Locates the eleven views of its layout, plus the root, and passes them to the superclass. It
 * binds no variables and observes no fields. The static id table tells mapBindings which array
 * slot each view goes in, and the private constructor casts those slots into the superclass
 * fields. The dirty flag only tracks whether the first, empty binding pass has run.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.valvavan.restaurants.R;

public class CsatRatingBinding extends CsatWidgetBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the bindings array; slot 0 is kept for the root, so the
     * eleven ids take slots 1 to 11 and the array needs 12 entries.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.layout_csat_rating_values, 1);
        sViewsWithIds.put(R.id.textView_csat_value_1, 2);
        sViewsWithIds.put(R.id.textView_csat_value_2, 3);
        sViewsWithIds.put(R.id.textView_csat_value_3, 4);
        sViewsWithIds.put(R.id.textView_csat_value_4, 5);
        sViewsWithIds.put(R.id.textView_csat_value_5, 6);
        sViewsWithIds.put(R.id.seekBar_csat_widget, 7);
        sViewsWithIds.put(R.id.textView_csat_title, 8);
        sViewsWithIds.put(R.id.textView_csat_text_area_title, 9);
        sViewsWithIds.put(R.id.editText_csat_input, 10);
        sViewsWithIds.put(R.id.button_csat_send, 11);
    }
    // views
    private final ConstraintLayout mRootLayout;

    public CsatRatingBinding(DataBindingComponent bindingComponent, View root) {
        // The 12 passed to mapBindings must stay one above the highest slot in sViewsWithIds, or
        // slot 11 would not fit in the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private CsatRatingBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the superclass constructor's parameter order, not in slot order: the
        // button in slot 11 comes first and the seek bar in slot 7 comes fourth.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[11]
            , (android.widget.EditText) bindings[10]
            , (android.widget.LinearLayout) bindings[1]
            , (androidx.appcompat.widget.AppCompatSeekBar) bindings[7]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            );
        this.mRootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tag that mapBindings used to find the root; setRootTag then stores this
        // binding on the root view.
        this.mRootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    /**
     * Starts at -1 so the binding counts as pending; the constructor's invalidateAll sets it to 1,
     * and executeBindings drops it to 0.
     */
    private long mDirtyFlags = -1L;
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
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 1L;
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
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
