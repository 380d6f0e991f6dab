/*
 * Binds a store-schedules model to a vertical list: the RecyclerView receives the model's
 * observable of schedule items together with a layout resolver from ScheduleItemLayouts. No
 * observable fields are watched, so only setModel and invalidateAll mark work. executeBindings
 * takes those bits and rebinds the list, while the fixed-size and nested-scrolling settings are
 * applied only on a full invalidation. An included guideline layout, when present, gets its own
 * binding.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.data.model.AttachableViewModel;
import app.data.model.RecyclerViewBindings;
import app.data.model.ViewTypeProvider;
import app.schedule2.StoreSchedulesViewModel;
import app.stores.schedule.ScheduleItemLayouts;
import app.ui.bindings.VisibilityUtils;

import java.util.List;

public class ProductsSectionBinding extends ModelBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;

    @Nullable
    private static final SparseIntArray viewsWithIds = null;
    
    /**
     * Stays null when slot 2 of the bindings array holds no view.
     */
    @Nullable
    private final GuidelineVerticalBinding includedBinding;
    @NonNull
    private final LinearLayout container;
    @NonNull
    private final RecyclerView itemsList;

    /**
     * Bits: 0x1 a new model, 0x2 a full invalidation; -1 keeps everything dirty until the
     * constructor's invalidateAll.
     */
    private long dirtyFlags = -1L;

    public ProductsSectionBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, includes, viewsWithIds));
    }

    private ProductsSectionBinding(DataBindingComponent bindingComponent, View root, @NonNull Object[] bindings) {
        // Zero local observable slots, which is why onFieldChange always returns false.
        super(bindingComponent, root, 0);
        final Object includedView = bindings[2];
        this.includedBinding = includedView != null ? GuidelineVerticalBinding.bind((View) includedView) : null;
        this.container = (LinearLayout) bindings[0];
        this.container.setTag(null);
        this.itemsList = (RecyclerView) bindings[1];
        this.itemsList.setTag(null);
        
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
            synchronized(this) {
                    return dirtyFlags != 0;
                }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }



    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    @SuppressWarnings("unchecked")
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 22 is the only one accepted and goes to setModel; any other id returns
        // false.
        if (22 == variableId) {
                    setModel((app.schedule2.StoreSchedulesViewModel) variable);
                }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable app.schedule2.StoreSchedulesViewModel Model) {
        // Bit 0x1 makes the next executeBindings rebuild the resolver and rebind the list to this
        // model's items.
        this.model = Model;
        synchronized(this) {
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
        StoreSchedulesViewModel model = this.model;
        io.reactivex.Observable<List<AttachableViewModel>> modelScheduleItems = null;
        ViewTypeProvider itemsListResourceIdResolver;

        // Either bit creates a fresh resolver. A null model leaves the item stream null, and
        // bindList is still called with that null.
        if ((dirtyFlags & 0x3L) != 0) {
            itemsListResourceIdResolver = ScheduleItemLayouts.createLayoutResolver();
            if (model != null) {
                modelScheduleItems = model.getScheduleItems();
            }
        } else {
            itemsListResourceIdResolver = null;
        }
        // Only the full-refresh bit reaches these list settings, so setModel alone does not repeat
        // them. Nested scrolling is switched off only on API 21 and later, where
        // setNestedScrollingEnabled exists on View.
        if ((dirtyFlags & 0x2L) != 0) {

            VisibilityUtils.setHasFixedSize(this.itemsList, true);

            if (ViewDataBinding.getBuildSdkInt() >= 21) {
                this.itemsList.setNestedScrollingEnabled(false);
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            RecyclerViewBindings.bindList(this.itemsList, modelScheduleItems, itemsListResourceIdResolver);
        }
    }
}
