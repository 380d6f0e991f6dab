/*
 * Binds a clickable row that shows a label and a progress bar to four variables: a click action,
 * an enabled flag, a visible flag and the label text. Each setter stores its value, raises its own
 * dirty bit, notifies its property id and requests a rebind. executeBindings then snapshots and
 * clears the bits and updates only the views whose bit, or the full-invalidate bit 0x10, is set.
 * The visible flag drives the progress bar, not the title.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import actions.ClickAction;
import androidx.databinding.adapters.TextViewBindingAdapter;
import app.data.model.RecyclerViewBindings;
import app.ui.bindings.VisibilityUtils;

public class OrderCommentBinding extends OptionsBinding {
    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray sparseViewIds = null;
    private final RelativeLayout rootLayout;
    private final TextView titleView;
    private final ProgressBar progressBar;
    /**
     * Bits: 0x1 action, 0x2 enabled, 0x4 visible, 0x8 label, 0x10 full invalidate.
     */
    private long dirtyFlags = -1L;

    public OrderCommentBinding(
            DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 3, includes, sparseViewIds));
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
            dirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(final int index, final Object o, final int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Ids 10, 5, 6 and 17 select action, enabled, visible and label. Ids 5 and 6 need a
        // non-null Boolean, because the value is unboxed for the setter.
        if (10 == variableId) {
            setAction((ClickAction) variable);
        } else if (5 == variableId) {
            setEnabledState((Boolean) variable);
        } else if (6 == variableId) {
            setVisibleState((Boolean) variable);
        } else if (17 == variableId) {
            setLabel((String) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setEnabledState(boolean enabledState) {
        this.enabled = enabledState;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public void setVisibleState(boolean visibleState) {
        this.visible = visibleState;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    public void setAction(ClickAction action) {
        this.action = action;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    public void setLabel(String label) {
        this.label = label;
        synchronized (this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and cleared under the lock, so a setter that runs during this pass sets
        // a bit that survives until the next pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // All current values are read whatever bits are set; the masks below decide which ones are
        // applied.
        ClickAction action = this.action;
        boolean enabledState = this.enabled;
        boolean visibleState = this.visible;
        String label = this.label;
        // Each mask pairs one variable bit with 0x10. After only setLabel the flags are 0x8: masks
        // 0x12, 0x11 and 0x14 give 0, and 0x18 gives 0x8, so only the title text is written.
        if ((dirtyFlags & 0x12L) != 0) {
            this.rootLayout.setEnabled(enabledState);
        }
        if ((dirtyFlags & 0x11L) != 0) {
            // A new listener wrapping the current action is built each time the action bit or the
            // invalidate bit is set.
            this.rootLayout.setOnClickListener(RecyclerViewBindings.createClickListener(action));
        }
        if ((dirtyFlags & 0x14L) != 0) {
            // The flag is converted by VisibilityUtils.toVisibility into the value that
            // setVisibility takes.
            this.progressBar.setVisibility(VisibilityUtils.toVisibility(visibleState));
        }
        if ((dirtyFlags & 0x18L) != 0) {
            TextViewBindingAdapter.setText(this.titleView, label);
        }
    }

    private OrderCommentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 0 because nothing is observed, which matches onFieldChange
        // always returning false. Slot 0 is the root, 1 the progress bar and 2 the title.
        super(bindingComponent, root, 0);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.progressBar = (android.widget.ProgressBar) bindings[1];
        this.progressBar.setTag(null);
        this.titleView = (android.widget.TextView) bindings[2];
        this.titleView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

}
