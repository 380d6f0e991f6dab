/*
 * Binding for a FrameLayout root holding a support-chat option list. Eight child views are located
 * by id through sViewsWithIds and handed to SupportChatOptionBindingBase as final references. The
 * binding declares no variables or observables, so executeBindings only clears the dirty flag set
 * by invalidateAll and changes no view.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.valvavan.restaurants.R;

public class SupportChatOptionBinding extends SupportChatOptionBindingBase {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Each id is given slot 1 to 8 in the array mapBindings returns. Slot 0 is left for the root.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.cardView_support_chat_radio_container, 1);
        sViewsWithIds.put(R.id.layout_supportchat_single_options_container, 2);
        sViewsWithIds.put(R.id.layout_view_more_container, 3);
        sViewsWithIds.put(R.id.textView_view_more_text, 4);
        sViewsWithIds.put(R.id.imageView_view_more_image, 5);
        sViewsWithIds.put(R.id.layout_response_simple_option_list, 6);
        sViewsWithIds.put(R.id.textView_response_simple_option_list, 7);
        sViewsWithIds.put(R.id.textView_time_simple_option_list, 8);
    }
    private final android.widget.FrameLayout mboundView0;
    // dirty flag
    private  long mDirtyFlags = -1L;

    public SupportChatOptionBinding(DataBindingComponent bindingComponent, View root) {
        // Nine slots: the root plus the eight id-mapped views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private SupportChatOptionBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the base constructor's parameter order (1, 5, 6, 2, 3, 7, 8, 4), not
        // slot order. Reordering either side would hand the wrong view to a field.
        super(bindingComponent, root, 0
            , (com.google.android.material.card.MaterialCardView) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[4]
            );
        // Only the root's tag is cleared here. The child views were located by id.
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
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
        // Accepts any variable id as set while storing nothing, since this binding holds no
        // variables.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clearing the flag is the whole bind: hasPendingBindings then reports false until the
        // next invalidateAll.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
