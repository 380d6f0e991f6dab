/*
 * Binds a layout of a guideline and three text views to a WhimItemViewModel. The view model's
 * title text goes into the secondary text view, its price text into the comment view, its selected
 * state into the action view's visibility and its click action into the action view's click
 * listener. Each observable that executeBindings reads is registered under a local field id, and
 * onFieldChange turns a change on that id into a bit in dirtyFlags; setViewModel and invalidateAll
 * set bits of their own. executeBindings then takes and clears the bits and rewrites only the
 * views whose masks overlap them.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.valvavan.restaurants.R;
import app.data.model.RecyclerViewBindings;
import app.orders.detail.WhimItemViewModel;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.ui.bindings.VisibilityUtils;
import actions.ClickAction;
public class CommentBinding extends BaseGuidelineBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids that have no binding expression to their slot in the array from mapBindings:
     * the guideline goes to slot 4 and the comment text view to slot 5, and both are handed to the
     * base class.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.guideLine_vertical_right, 4);
        sViewsWithIds.put(R.id.textView_comment, 5);
    }

    private final ConstraintLayout rootLayout;
    private final TextView commentView;
    private final TextView actionView;
    /**
     * Dirty bits: 1 is a title change, 2 a selected-state change and 4 a price change (local field
     * ids 0, 1 and 2), 8 a replaced view model and 16 a full invalidation. After construction it
     * is only touched under synchronized(this).
     */
    private long dirtyFlags;

    public CommentBinding(DataBindingComponent bindingComponent, View root) {
        // 6 is the number of view slots: the root at 0, tagged views at 1 to 3 and the two
        // id-mapped views at 4 and 5.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private CommentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 3, (Guideline) bindings[4], (TextView) bindings[5],
                (TextView) bindings[1]);
        // The -1 does not last, because invalidateAll at the end of the constructor assigns 16.
        dirtyFlags = -1L;
        rootLayout = (ConstraintLayout) bindings[0];
        rootLayout.setTag(null);
        commentView = (TextView) bindings[2];
        commentView.setTag(null);
        actionView = (TextView) bindings[3];
        actionView.setTag(null);
        secondaryText.setTag(null);
        setRootTag(root);
        // Schedules the first binding pass; bit 16 is in every mask in executeBindings, so that
        // pass writes every view.
        invalidateAll();
    }

    private boolean onChangeComment(ObservableField<String> Comment, int fieldId) {
        // Only fieldId 0, the notice that the whole observable changed, marks the bit; returning
        // true lets the base class request a rebind, while any other id is ignored and returns
        // false.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeSelected(ObservableBoolean Selected, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeAction(ObservableField<String> Action, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, because bit 16 alone is in every mask in executeBindings.
            dirtyFlags = 16L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The cases match the updateRegistration calls in executeBindings: 0 is the title, 1 the
        // selected state and 2 the price text.
        switch (localFieldId) {
            case 0:
                return onChangeComment((ObservableField<String>) object, fieldId);
            case 1:
                return onChangeSelected((ObservableBoolean) object, fieldId);
            case 2:
                return onChangeAction((ObservableField<String>) object, fieldId);
            default:
                return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        boolean variableSet = true;
        // Only variable id 22 is accepted; any other id returns false, so the caller knows it was
        // not set here.
        if (22 == variableId) {
            setViewModel((WhimItemViewModel) value);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(WhimItemViewModel viewModel) {
        // Bit 8 is in every mask, so all four views are refreshed from the new model on the next
        // pass.
        model = viewModel;
        synchronized (this) {
            dirtyFlags |= 8L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the bits in one locked step, so a change that arrives during this pass
        // sets a fresh bit for another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        WhimItemViewModel viewModel = model;
        ObservableField<String> title = null;
        boolean checked = false;
        ClickAction item = null;
        ObservableBoolean selected = null;
        String title2 = null;
        String item2 = null;

        if ((dirtyFlags & 31L) != 0) {

            // 25 is 16|8|1: a full invalidation, a new view model or a title change. Example: if
            // only the selected state changed, dirtyFlags is 2, so 25, 24 and 28 miss and only the
            // action view's visibility (mask 26) is rewritten.
            if ((dirtyFlags & 25L) != 0) {
                if (viewModel != null) {
                    title = viewModel.getTitle();
                } else {
                    title = null;
                }
                // Points local field 0 at the current title observable, or at nothing when the
                // view model is null, so later changes to it reach onChangeComment.
                updateRegistration(0, title);

                if (title != null) {
                    title2 = title.get();
                }
            }
            if ((dirtyFlags & 26L) != 0) {
                if (viewModel != null) {
                    selected = viewModel.getSelectedState();
                } else {
                    selected = null;
                }
                updateRegistration(1, selected);

                if (selected != null) {
                    checked = selected.get();
                }
            }
            // The click action is not observed, so it is re-read only for a new view model or a
            // full invalidation (24 is 16|8).
            if ((dirtyFlags & 24L) != 0) {
                if (viewModel != null) {
                    item = viewModel.getClickAction();
                }
            }
            // The title variable is reused here to hold the price observable, which is registered
            // as local field 2.
            if ((dirtyFlags & 28L) != 0) {
                if (viewModel != null) {
                    title = viewModel.getPrice();
                } else {
                    title = null;
                }
                updateRegistration(2, title);

                if (title != null) {
                    item2 = title.get();
                }
            }
        }
        if ((dirtyFlags & 28L) != 0) {
            // The comment view shows the price text; with a null view model both texts are set to
            // null.
            TextViewBindingAdapter.setText(this.commentView, item2);
        }
        if ((dirtyFlags & 24L) != 0) {
            this.actionView.setOnClickListener(RecyclerViewBindings.createClickListener(item));
        }
        if ((dirtyFlags & 26L) != 0) {
            // A null view model or a null selected state leaves checked false before it goes
            // through VisibilityUtils.toVisibility.
            this.actionView.setVisibility(VisibilityUtils.toVisibility(checked));
        }
        if ((dirtyFlags & 25L) != 0) {
            TextViewBindingAdapter.setText(this.secondaryText, title2);
        }
    }
}
