/*
 * Binds a row with an icon and a label to a SaturationTypeState item and a title string. Neither
 * value is observed. Changes arrive only through setItem or setTitle, each of which sets a dirty
 * bit and requests a rebind. executeBindings then tints the icon and label from the item and sets
 * the label text from the title, each only when its own bit or the full-refresh bit is set.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import orders.model.SaturationTypeState;
import app.ui.binding2.SaturationBinder;

public class TitleItemBinding extends FastOperationDetailItem {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    /**
     * Bits are 0x1 for item, 0x2 for title and 0x4 for full refresh. The initial all-ones value is
     * replaced by invalidateAll in the constructor.
     */
    private long mDirtyFlags = -1L;
    // views
    private final LinearLayout mRootLayout;


    public TitleItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private TitleItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable slots, so onFieldChange is never driven by a registration. Slots 1 and 2
        // hold the icon and label.
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[1]
                , (android.widget.TextView) bindings[2]
        );
        this.icon.setTag(null);

        this.mRootLayout = (LinearLayout) bindings[0];
        this.mRootLayout.setTag(null);

        this.label.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 alone is part of both masks in executeBindings (0x5 and 0x6), so both the tint
            // and the text are reapplied.
            mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Id 13 sets the item and id 2 sets the title. Any other id returns false.
        if (13 == variableId) {
            setItem((SaturationTypeState) variable);
        } else if (2 == variableId) {
            setTitle((java.lang.String) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setTitle(@Nullable String title) {
        this.title = title;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public void setItem(@Nullable SaturationTypeState item) {
        this.item = item;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SaturationTypeState item = this.item;
        String title = this.title;
        // Example: after only setTitle, dirtyFlags is 0x2. Then 0x2 & 0x6 is non-zero and the
        // label text is set, while 0x2 & 0x5 is zero and both tints stay as they were.
        long titleFlags = dirtyFlags & 0x6L;

        if ((dirtyFlags & 0x5L) != 0) {
            // The icon and the label are tinted from the same item. A null item is passed through
            // to the helpers.
            SaturationBinder.bindImageTint(this.icon, item);
            SaturationBinder.bindTextTint(this.label, item);
        }
        if (titleFlags != 0) {
            TextViewBindingAdapter.setText(this.label, title);
        }
    }
}
