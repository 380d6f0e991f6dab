/*
 * Fills a RecyclerView with the item's special schedules, choosing row layouts through the
 * resolver from ScheduleItemLayouts. The list sits inside a LinearLayout root that also holds an
 * included layout with its own binding. No observable fields are registered, so a rebind happens
 * only when a new item is set (bit 0x1) or everything is invalidated (bit 0x2). On a full
 * invalidation the list is also enabled and its nested scrolling switched off.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import java.util.List;

import app.data.model.AttachableViewModel;
import app.data.model.RecyclerViewBindings;
import app.data.model.ViewTypeProvider;
import app.schedule2.StoreSchedulesViewModel;
import app.stores.schedule.ScheduleItemLayouts;

import app.ui.bindings.VisibilityUtils;
@SuppressWarnings("unchecked")
public class ListContainerBinding extends ListContainerBindingBase {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Null because every view here is located by binding tags, not ids: slot 0 is the root, slot 1
     * the list and slot 2 the include.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final androidx.recyclerview.widget.RecyclerView mboundView1;
    @Nullable
    private final IncludedLayoutBinding mboundView2;

    public ListContainerBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ListContainerBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No observable slots: the item is read once per pass, and its schedules arrive as an
        // Observable handed to bindList.
        super(bindingComponent, root, 0
            );
        // The included binding is created only when mapBindings found a view for slot 2; otherwise
        // this field stays null.
        this.mboundView2 = bindings[2] != null ? IncludedLayoutBinding.bind((View) bindings[2]) : null;
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.recyclerview.widget.RecyclerView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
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
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, since nothing is registered with updateRegistration in this binding.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (22 == variableId) {
            setItem((StoreSchedulesViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable StoreSchedulesViewModel Item) {
        this.item = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        io.reactivex.Observable<List<AttachableViewModel>> itemSpecialSchedules = null;
        ViewTypeProvider layoutResolver = null;
        StoreSchedulesViewModel item = this.item;

        if ((dirtyFlags & 0x3L) != 0) {
            // A new resolver is created on every pass that touches the list, whether or not the
            // item is null.
            layoutResolver = ScheduleItemLayouts.createLayoutResolver();
            if (item != null) {
                // read item.specialSchedules
                itemSpecialSchedules = item.getSpecialSchedules();
            }
        }
        // Enabling the list and switching off nested scrolling don't depend on the item, so they
        // run only on full invalidation, not when an item is set.
        if ((dirtyFlags & 0x2L) != 0) {
            VisibilityUtils.setEnabled(this.mboundView1, true);
            // nested scrolling can only be switched off from API 21 on
            if (ViewDataBinding.getBuildSdkInt() >= 21) {
                this.mboundView1.setNestedScrollingEnabled(false);
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // With a null item, bindList receives a null Observable together with the resolver.
            RecyclerViewBindings.bindList(this.mboundView1, itemSpecialSchedules, layoutResolver);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
