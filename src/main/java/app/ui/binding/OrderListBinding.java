/*
 * Binds a StoreSchedulesViewModel to a list screen made of a title text, a RecyclerView of week
 * schedules and an optional included guideline layout. Changes are recorded as bits in dirtyFlags:
 * 1 when the observed title field changes, 2 when a new view model is set, and 4 for a full
 * invalidation. executeBindings reads and clears those bits under the object lock, then refreshes
 * only the views whose inputs are marked. The constructor maps the four views and calls
 * invalidateAll, so the first pass binds everything.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.bindings.VisibilityUtils;
import app.data.model.RecyclerViewBindings;
import app.data.model.ViewTypeProvider;
import app.schedule2.StoreSchedulesViewModel;
import app.stores.schedule.ScheduleItemLayouts;
import app.stores.schedule.ViewStateHelper;

public class OrderListBinding extends AbstractDeliveryDetailsBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final LinearLayout container;

    @Nullable
    private final GuidelineVerticalBinding2 includedLayout;
    @NonNull
    private final RecyclerView list;
    @NonNull
    private final TextView title;
    private long dirtyFlags = -1L;

    public OrderListBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private OrderListBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        super(bindingComponent, root, 1);
        container = (LinearLayout) bindings[0];
        container.setTag(null);
        Object includedLayoutView = bindings[3];
        // The included layout is bound only when its view was found; otherwise the field stays
        // null, as its annotation allows.
        includedLayout = (includedLayoutView != null) ? GuidelineVerticalBinding2.bind((View) includedLayoutView) : null;
        title = (TextView) bindings[1];
        title.setTag(null);
        list = (RecyclerView) bindings[2];
        list.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Local field 0 is the view model's title ObservableField. Only fieldId 0 sets bit 1 and
     * returns true to ask for a rebind; any other id returns false and schedules nothing.
     */
    private boolean onChangeViewModelTitle(ObservableField<String> viewModelTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This assigns bit 4 rather than ORing it in. Every mask tested in executeBindings (7,
            // 6 and 4) contains bit 4, so this value alone forces a full rebind.
            dirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModelTitle((ObservableField<String>) object, fieldId);
            default:
                return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 22 is accepted; any other id returns false, telling the caller the
        // variable does not belong here.
        if (22 == variableId) {
            setViewModel((StoreSchedulesViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable StoreSchedulesViewModel ViewModel) {
        // Stores the model in the inherited field, marks bit 2, notifies property 22 and schedules
        // a rebind. A null model is allowed and leaves the title and list inputs null.
        this.viewModel = ViewModel;
        synchronized (this) {
            dirtyFlags |= 2L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        ViewTypeProvider layoutProvider;
        ObservableField<String> viewModelTitle;
        String viewModelTitleGet = null;
        io.reactivex.Observable weekSchedules = null;
        // The flags are copied and cleared under the lock, so changes that arrive during binding
        // set fresh bits for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        StoreSchedulesViewModel viewModel = this.viewModel;
        // Example: a title change alone leaves the flags at 1. Then 1 & 7 refreshes the title,
        // while 1 & 6 and 1 & 4 are zero, so the list is neither configured nor rebound.
        if ((dirtyFlags & 7 ) != 0) {
            if ((dirtyFlags & 6 ) != 0) {
                if (viewModel != null) {
                    weekSchedules = viewModel.getWeekSchedules();
                }
            }
            if (viewModel != null) {
                viewModelTitle = viewModel.getTitle();
            } else {
                viewModelTitle = null;
            }
            // Local field 0 is registered again on every qualifying pass, so title changes keep
            // reaching onFieldChange; passing null drops the old listener when there is no model.
            updateRegistration(0, viewModelTitle);
            if (viewModelTitle != null) {
                viewModelTitleGet = viewModelTitle.get();
            }
        }
        if ((dirtyFlags & 6 ) != 0) {
            layoutProvider = ScheduleItemLayouts.createLayoutResolver();
        } else {
            layoutProvider = null;
        }
        if ((dirtyFlags & 7 ) != 0) {
            ViewStateHelper.setScheduleHighlights(this.title, viewModelTitleGet);
        }
        // Bit 4 alone runs the one-time list setup, and nested scrolling is turned off only on API
        // level 21 and above.
        if ((dirtyFlags & 4 ) != 0) {
            VisibilityUtils.configureList(this.list, true);
            if (getBuildSdkInt() >= 21) {
                this.list.setNestedScrollingEnabled(false);
            }
        }
        if ((dirtyFlags & 6 ) != 0) {
            RecyclerViewBindings.bindList(this.list, weekSchedules, layoutProvider);
        }
    }

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
}
