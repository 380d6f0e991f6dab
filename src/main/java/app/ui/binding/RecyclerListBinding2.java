/*
 * Binds a StoreSchedulesViewModel to a LinearLayout that holds a RecyclerView and one included
 * layout, passing the model's special-schedule stream and a layout resolver to
 * RecyclerViewBindings.bindList. Two dirty bits drive it: 0x1 when setItem supplies a new model
 * and 0x2 on a full invalidation. Nothing observable is registered, so updates arrive through the
 * Rx stream, not through onFieldChange. A full invalidation also makes the list visible and turns
 * off nested scrolling on it.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import app.data.model.AttachableViewModel;
import app.data.model.RecyclerViewBindings;
import app.data.model.ViewTypeProvider;
import app.stores.schedule.ScheduleItemLayouts;
import app.schedule2.StoreSchedulesViewModel;
import app.ui.bindings.VisibilityUtils;

public class RecyclerListBinding2 extends ListContainerBindingBase {

    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = null;
    }
    private final LinearLayout container;
    private final RecyclerView recyclerView;
    /**
     * Null when slot 2 holds no view.
     */
    private final IncludedLayoutBinding includedBinding;
    private long dirtyFlags = -1L;

    public RecyclerListBinding2(final DataBindingComponent bindingComponent, final View root) {
        // 3 slots: the container, the RecyclerView and the included layout's root.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3,
                sIncludes, sViewsWithIds));
    }

    private RecyclerListBinding2(final DataBindingComponent bindingComponent, final View root,
            final Object[] bindings) {
        super(bindingComponent, root, 0
        );
        final Object iBinding = bindings[2];
        // The included layout gets its own binding object so its views can be reached through
        // includedBinding.
        this.includedBinding = iBinding != null ? IncludedLayoutBinding.bind((View) iBinding) : null;
        this.container = (LinearLayout) bindings[0];
        this.container.setTag(null);
        this.recyclerView = (RecyclerView) bindings[1];
        this.recyclerView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x2 alone matches both the 0x2 and 0x3 masks, so the first pass runs every step.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // No observable slots were declared (0 passed to the superclass), so nothing is ever
        // reported here.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Variable id 22 goes to setItem; other ids return false, and a value of another type
        // throws ClassCastException.
        if (22 == variableId) {
            setItem((StoreSchedulesViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(StoreSchedulesViewModel Item) {
        this.item = Item;
        synchronized(this) {
            // Sets 0x1, which matches only the 0x3 mask, so a new model rebinds the list but does
            // not repeat the visibility and scrolling setup.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        io.reactivex.Observable<List<AttachableViewModel>> itemSpecialSchedules = null;
        ViewTypeProvider layoutResolver = null;
        StoreSchedulesViewModel Item = this.item;

        // A fresh layout resolver is created on every pass with either bit set; with a null item
        // the list is bound to a null stream.
        if ((dirtyFlags & 0x3L) != 0) {

                // read ScheduleItemLayouts.createLayoutResolver()
                layoutResolver = ScheduleItemLayouts.createLayoutResolver();

                if (Item != null) {
                    // read item.getSpecialSchedules()
                    itemSpecialSchedules = Item.getSpecialSchedules();
                }
        }
        if ((dirtyFlags & 0x2L) != 0) {

                RecyclerViewBindings.setVisible(this.recyclerView, true);
            // Checks the running SDK level, and below 21 the nested scrolling call is skipped.
            if (ViewDataBinding.getBuildSdkInt() >= 21) {
                this.recyclerView.setNestedScrollingEnabled(false);
            }
        }

        if ((dirtyFlags & 0x3L) != 0) {
            RecyclerViewBindings.bindList(this.recyclerView, itemSpecialSchedules, layoutResolver);
        }
    }
}
