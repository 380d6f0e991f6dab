/*
 * Wraps a card layout whose child views are all found by resource id rather than by binding tag,
 * so only the root card has its tag cleared. The constructor maps five slots, hands slots 1 to 4
 * to the superclass and keeps slot 0 as the card. It then calls invalidateAll(), which sets bit
 * 0x1 and requests a pass that only clears the flags.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.valvavan.restaurants.R;

/**
 * Card binding with only static views; no variables or expressions, so executeBindings() just clears the flags.
 */
public class SectionCardBinding extends DiagnosticStoreSectionBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;

    @Nullable
    private static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();
    static {
        // The values are slot indexes in the array that mapBindings returns; the constructor casts
        // each slot to the matching view type, so an index changed here must be changed there too.
        VIEWS_WITH_IDS.put(R.id.imageView_section_image, 1);
        VIEWS_WITH_IDS.put(R.id.textView_section_title, 2);
        VIEWS_WITH_IDS.put(R.id.view_separator, 3);
        VIEWS_WITH_IDS.put(R.id.linearLayout_values_container, 4);
    }
    // views
    @NonNull
    private final CardView cardView;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Every id is reported as set, although nothing is stored.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected void executeBindings() {
        // Clearing the flags is all a pass does, and it is what lets hasPendingBindings() turn
        // false after the first pass.
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
    // dirty flag
    private  long dirtyFlags = 0xffffffffffffffffL;

    public SectionCardBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, INCLUDES, VIEWS_WITH_IDS));
    }
    private SectionCardBinding(DataBindingComponent bindingComponent, View root
        , Object[] bindings) {
        // A local field count of 0 means no Observable is ever registered, so onFieldChange() has
        // nothing to handle.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.view.View) bindings[3]
            );
        this.cardView = (androidx.cardview.widget.CardView) bindings[0];
        this.cardView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

}
