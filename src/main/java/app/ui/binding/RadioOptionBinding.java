/*
 * Binds a radio option row that has no variables or expressions. It maps the LinearLayoutCompat
 * root, the radio button and the subtitle text into SupportChatRadioButtonBinding and otherwise
 * only tracks pending state. executeBindings writes nothing to the views and just clears the
 * flags.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.valvavan.restaurants.R;

public class RadioOptionBinding extends SupportChatRadioButtonBinding {

    // views
    @NonNull
    private final LinearLayoutCompat rootLayout;

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // mapBindings with size 3 puts the root at slot 0 and these two ids at slots 1 and 2,
        // matching the casts below.
        sViewsWithIds.put(R.id.option_list_radio_check, 1);
        sViewsWithIds.put(R.id.textView_subtitle, 2);
    }

    /**
     * -1 keeps hasPendingBindings true before the first pass; invalidateAll then uses only bit
     * 0x1.
     */
    private long mDirtyFlags = -1L;

    public RadioOptionBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View rootView) {
        this(bindingComponent, rootView, ViewDataBinding.mapBindings(bindingComponent, rootView, 3, sIncludes, sViewsWithIds));
    }

    private RadioOptionBinding(DataBindingComponent bindingComponent, View rootView, Object[] bindings) {
        super(bindingComponent, rootView, 0
                , (AppCompatRadioButton) bindings[1]
                , (TextView) bindings[2]);

        // views
        this.rootLayout = (LinearLayoutCompat) bindings[0];
        // The root's tag is cleared before setRootTag attaches this binding to it.
        this.rootLayout.setTag(null);

        setRootTag(rootView);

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
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Every variable id is reported as accepted, yet nothing is stored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }
}
