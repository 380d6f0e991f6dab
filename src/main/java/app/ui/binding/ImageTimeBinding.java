/*
 * Binds an image-and-time layout inside a frame that takes no data. The mapping step finds the
 * image view and the time text by id and hands them to the superclass, and executeBindings only
 * clears the dirty flag. Variables are accepted without being stored, and observed field changes
 * are ignored.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.valvavan.restaurants.R;

public class ImageTimeBinding extends UserImageViewBinding {
    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * The image view goes in slot 1 and the time text in slot 2. The root frame is slot 0, making
     * three slots in all for mapBindings.
     */
    private static final SparseIntArray sparseViewIds = new SparseIntArray();
    private final FrameLayout rootLayout;
    /**
     * -1 keeps the binding pending until the first executeBindings clears it.
     */
    private long dirtyFlags = -1L;

    public ImageTimeBinding(
            DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 3, includes, sparseViewIds));
    }

    static {
        sparseViewIds.put(R.id.imageView, 1);
        sparseViewIds.put(R.id.textView_time, 2);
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
    protected boolean onFieldChange(final int index, final Object o, final int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Reports success for every id even though nothing is stored.
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    /**
     * The root frame's tag is cleared before setRootTag associates this binding with the root
     * view.
     */
    private ImageTimeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (androidx.appcompat.widget.AppCompatImageView) bindings[1],
                (android.widget.TextView) bindings[2]);
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

}
