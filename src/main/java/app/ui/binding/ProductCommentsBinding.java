/*
 * Binds a ProductActionItem to a row with a title text and a tappable action text. The item's
 * title and enabled-state observables are watched through listener slots 0 and 1. Their changes,
 * and setViewModel, set bits in mDirtyFlags and request a rebind. executeBindings then updates
 * only the views whose bits are set. The click action is not observable, so it is reapplied only
 * when the item is replaced or everything is invalidated.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import actions.ClickAction;
import androidx.databinding.adapters.TextViewBindingAdapter;
import app.data.model.RecyclerViewBindings;
import app.orders.detail.ProductActionItem;
import com.valvavan.restaurants.R;
import app.ui.bindings.VisibilityUtils;

public class ProductCommentsBinding extends TextPairBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private final TextView actionText;
    private final ConstraintLayout rootLayout;
    /**
     * Bits: 0x1 enabled state, 0x2 title, 0x4 new item, 0x8 full invalidation. The field is
     * guarded by synchronized(this).
     */
    private long mDirtyFlags;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The heading label has no binding expression, so it is found through its id at slot 3 and
        // passed straight to the superclass.
        sViewsWithIds.put(R.id.textView_product_comments_title, 3);
    }

    public ProductCommentsBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ProductCommentsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 becomes mTitleView, which receives the item's title. Slot 2 is the action text
        // kept in this class.
        super(bindingComponent, root, 2, (TextView) bindings[1], (TextView) bindings[3]);
        this.mDirtyFlags = -1L;
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.actionText = (TextView) bindings[2];
        this.actionText.setTag(null);
        this.mTitleView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void setViewModel(ProductActionItem viewModel) {
        // The item is stored in the superclass field mInfoLabel. Bit 0x4 is in all three masks
        // (0xc, 0xd, 0xe), so a new item refreshes the listener, the visibility and the title
        // together.
        this.mInfoLabel = viewModel;
        synchronized (this) {
            this.mDirtyFlags |= 4L;
        }
        notifyPropertyChanged(22);
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean z = true;
        if (22 == variableId) {
            setViewModel((ProductActionItem) variable);
        } else {
            z = false;
        }
        return z;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        String commentViewCommentText;
        boolean viewModelFlag;
        ClickAction viewModelGetOnClickAction;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        ProductActionItem viewModel = this.mInfoLabel;
        ObservableBoolean viewModelFlag1 = null;
        ObservableField<String> viewModelCommentText = null;
        ClickAction viewModelGetOnClickAction1 = null;
        if ((0xfL & dirtyFlags) != 0L) {
            if ((dirtyFlags & 0xdL) != 0L) {
                if (viewModel != null) {
                    viewModelFlag1 = viewModel.getEnabledState();
                }
                updateRegistration(0, viewModelFlag1);
                // A missing item or observable reads as false, and that is what
                // VisibilityUtils.toVisibility receives.
                if (viewModelFlag1 != null) {
                    viewModelFlag = viewModelFlag1.get();
                } else {
                    viewModelFlag = false;
                }
            } else {
                viewModelFlag = false;
            }
            if ((dirtyFlags & 0xeL) != 0L) {
                if (viewModel != null) {
                    viewModelCommentText = viewModel.getTitle();
                }
                updateRegistration(1, viewModelCommentText);
                if (viewModelCommentText != null) {
                    commentViewCommentText = viewModelCommentText.get();
                } else {
                    commentViewCommentText = null;
                }
            } else {
                commentViewCommentText = null;
            }
            if ((dirtyFlags & 0xcL) != 0L) {
                if (viewModel != null) {
                    viewModelGetOnClickAction1 = viewModel.getClickAction();
                }
                viewModelGetOnClickAction = viewModelGetOnClickAction1;
            } else {
                viewModelGetOnClickAction = null;
            }
        } else {
            commentViewCommentText = null;
            viewModelFlag = false;
            viewModelGetOnClickAction = null;
        }
        if ((dirtyFlags & 0xcL) != 0L) {
            // The listener is built from whatever action the item holds at this moment. A later
            // change to that action reaches the view only on a pass with 0x4 or 0x8.
            this.actionText.setOnClickListener(RecyclerViewBindings.createClickListener(viewModelGetOnClickAction));
        }
        if ((dirtyFlags & 0xdL) != 0L) {
            this.actionText.setVisibility(VisibilityUtils.toVisibility(viewModelFlag));
        }
        if ((dirtyFlags & 0xeL) != 0L) {
            TextViewBindingAdapter.setText(this.mTitleView, commentViewCommentText);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so the -1 from the constructor becomes 0x8, which every
            // mask contains.
            this.mDirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeFlag((ObservableBoolean) object, fieldId);
            case 1:
                return onChangeCommentText((ObservableField<String>) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeFlag(ObservableBoolean Flag, int fieldId) {
        // Only fieldId 0 counts as a change of the observed value; returning true makes the base
        // class schedule a rebind.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeCommentText(ObservableField<String> CommentText, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 2L;
            }
            return true;
        }
        return false;
    }
}
