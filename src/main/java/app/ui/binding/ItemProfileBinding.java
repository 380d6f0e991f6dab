/*
 * Binds a profile row from a BaseStringsViewModel held by ItemBaseBinding. The primary text goes
 * to the title view, the tertiary text to the subtitle view, and the selected flag to the root
 * view's selected state. The icon view is only untagged here; no expression sets it. setItem and
 * setSelected each mark their own bit, the text observables report through onFieldChange, and
 * executeBindings applies only the parts whose bits are set.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.orders.detail.BaseStringsViewModel;

/**
 * Binding of item_profile: an icon with a title (the item's primary text) and a subtitle (its
 * tertiary text). The selected flag is shown as the row's selected state.
 */
public class ItemProfileBinding extends ItemBaseBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    // 0x1 primary text, 0x2 tertiary text, 0x4 selected, 0x8 item, 0x10 full rebind
    private long mDirtyFlags = -1L;

    public ItemProfileBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ItemProfileBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields: id 0 is the primary text observable and id 1 the tertiary text
        // observable.
        super(bindingComponent, root, 2, (ImageView) bindings[1], (TextView) bindings[2], (TextView) bindings[3]);
        this.icon.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (22 != variableId) {
            return false;
        }
        setItem((BaseStringsViewModel) variable);
        return true;
    }

    @Override
    public void setSelected(boolean selected) {
        this.selected = selected;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        // Unlike setItem, setSelected does not call notifyPropertyChanged, so observers of the
        // binding hear only of item changes.
        super.requestRebind();
    }

    @Override
    public void setItem(BaseStringsViewModel item) {
        this.item = item;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            // Local id 0 sets the primary bit 0x1, and id 1 sets the tertiary bit 0x2.
            mDirtyFlags |= localFieldId == 0 ? 0x1L : 0x2L;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        BaseStringsViewModel item = this.item;
        String title = null;
        String subtitle = null;
        // 0x19 matches a primary-text change, a new item or a full rebind.
        if ((dirtyFlags & 0x19L) != 0) {
            ObservableField<String> primaryText = item != null ? item.getPrimaryText() : null;
            updateRegistration(0, primaryText);
            title = primaryText != null ? primaryText.get() : null;
            TextViewBindingAdapter.setText(this.titleText, title);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            ObservableField<String> tertiaryText = item != null ? item.getTertiaryText() : null;
            updateRegistration(1, tertiaryText);
            subtitle = tertiaryText != null ? tertiaryText.get() : null;
            TextViewBindingAdapter.setText(this.subtitleText, subtitle);
        }
        // 0x14 is selected 0x4 plus full rebind 0x10. A new item alone (0x8) does not match, so
        // after setItem the root keeps its previous selected state until setSelected or
        // invalidateAll runs.
        if ((dirtyFlags & 0x14L) != 0) {
            getRoot().setSelected(selected);
        }
    }
}
