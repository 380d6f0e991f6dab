/*
 * Binds a chat-options list layout to an OptionListViewModel and a hasNext flag. Setters record
 * what changed as bits in dirtyFlags and request a rebind, and executeBindings later clears the
 * bits and updates only the views those bits cover. Bit 1 marks the view model, bit 2 the hasNext
 * flag, and bit 4 a full bind set by invalidateAll. The view model feeds the list adapter and the
 * root click listener, while hasNext drives the visibility of the outer layout.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.valvavan.restaurants.R;

import java.util.List;

import app.data.model.DataListItem;
import app.data.model.RecyclerViewBindings;
import app.data.model.ViewTypeProvider;
import app.options.OptionListViewModel;
import actions.ClickAction;

import app.ui.bindings.VisibilityUtils;
import app.ui.binding2.AdapterFactory;
public class DiscardOptionsBinding extends ChatOptionsListBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps layout ids to their slots in the array that mapBindings fills; slots 0 to 2 hold views
     * that are found by binding tag instead.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.textView_title, 3);
        sViewsWithIds.put(R.id.icon_discard_layout, 4);
        sViewsWithIds.put(R.id.text_discard_layout, 5);
    }

    private final ConstraintLayout rootLayout4;
    /**
     * Starts non-zero, so hasPendingBindings is true before the first pass; the constructor's
     * invalidateAll then narrows it to bit 4.
     */
    private long dirtyFlags = -1L;

    public DiscardOptionsBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private DiscardOptionsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ConstraintLayout) bindings[2], (ImageView) bindings[4], (RecyclerView) bindings[1], (TextView) bindings[5], (TextView) bindings[3]);
        this.rootLayout.setTag(null);
        this.rootLayout4 = (ConstraintLayout) bindings[0];
        this.rootLayout4.setTag(null);
        this.optionsList.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int i, Object observable, int i2) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Variable ids other than 22 and 15 return false, telling the caller this layout has no
        // such variable.
        if (22 == variableId) {
            setViewModel((OptionListViewModel) variable);
        } else if (15 == variableId) {
            setHasNext((Boolean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setHasNext(boolean hasNext) {
        this.hasNext = hasNext;
        synchronized (this) {
            this.dirtyFlags |= 2L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override
    public void setViewModel(OptionListViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        io.reactivex.Observable<List<DataListItem>> dataSource;
        ViewTypeProvider viewTypeProvider;
        boolean hasNext;
        long dirtyFlags2;
        synchronized (this) {
            // Copying and zeroing the flags under the lock means a setter running during this pass
            // sets fresh bits that schedule another pass, so its change is not lost.
            dirtyFlags2 = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        OptionListViewModel viewModel = this.viewModel;
        boolean visible = this.hasNext;
        ClickAction action = null;
        // Mask 5 is bit 1 or the full bind. With a null view model the adapter still gets a null
        // data source, and the click listener is built from a null action.
        if ((5L & dirtyFlags2) != 0) {
            viewTypeProvider = AdapterFactory.create();
            if (viewModel != null) {
                action = viewModel.getClickAction();
                dataSource = viewModel.getItems();
            } else {
                dataSource = null;
            }
        } else {
            dataSource = null;
            viewTypeProvider = null;
        }
        // The local hasNext is true when bit 2 or bit 4 is set, while visible holds the field's
        // current value. For example, after only setHasNext(false) the flags are 2, so just
        // rootLayout4's visibility is updated and the adapter is left alone.
        hasNext = (6L & dirtyFlags2) != 0;
        if ((dirtyFlags2 & 5L) != 0) {
            this.rootLayout.setOnClickListener(RecyclerViewBindings.createClickListener(action));
            RecyclerViewBindings.bindDiffListAdapter(this.optionsList, dataSource, viewTypeProvider);
        }
        if (hasNext) {
            this.rootLayout4.setVisibility(VisibilityUtils.toVisibility(visible));
        }
        // Only applied on the initial full bind
        if ((4L & dirtyFlags2) != 0) {
            VisibilityUtils.configureList(this.optionsList, true);
        }
    }
}
