/*
 * Concrete data binding for a store schedule screen: a spinner of schedule names, a progress
 * include and three schedule includes, all fed from one StoreSchedulesViewModel. Changes arrive as
 * bits in mDirtyFlags, set by setViewModel, invalidateAll or the onChange methods; executeBindings
 * snapshots and clears them, re-reads only the view-model observables whose group is dirty,
 * re-registers observers on them and then pushes values to the spinner, the progress include and
 * the schedule includes. The four nested bindings are attached as children, so dirty checks,
 * invalidation, lifecycle owner and execution are forwarded to each of them.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import com.google.android.material.appbar.AppBarLayout;
import com.valvavan.restaurants.R;
import io.reactivex.functions.Consumer;
import app.schedule2.StoreSchedulesViewModel;
import app.stores.schedule.ViewStateHelper;

import java.util.List;

public class StoreScheduleBinding extends ToolbarLayoutBinding {
    
    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Ten mapped slots; the root (slot 0) includes view_progress at slot 6, and the
        // RelativeLayout at slot 2 includes the normal, holiday and special schedule layouts at
        // slots 3, 4 and 5.
        sIncludes = new IncludedLayouts(10);
        sIncludes.setIncludes(0, new String[] {"view_progress"}, new int[] {6}, new int[] {R.layout.view_progress});
        sIncludes.setIncludes(2, new String[] {"layout_normal_schedules", "layout_holiday_schedules", "layout_special_schedules"}, new int[] {3, 4, 5}, new int[] {R.layout.layout_normal_schedules, R.layout.layout_holiday_schedules, R.layout.layout_special_schedules});
        // Views matched by id, not binding tag: app bar at 7, toolbar at 8, guideline at 9.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.app_bar, 7);
        sViewsWithIds.put(R.id.toolbar, 8);
        sViewsWithIds.put(R.id.guideLine_vertical, 9);
    }
    
    private final FrameLayout rootLayout;
    private final LoadingBinding progressLayout;
    private final AppCompatSpinner scheduleSpinner;
    private final RelativeLayout emptyStateLayout;
    private final ListContainerBindingBase specialScheduleLayout;
    /**
     * Bits: 0x1 holiday include, 0x2 schedule list, 0x4 normal include, 0x8 selected index, 0x10
     * loading, 0x20 new view model, 0x40 full invalidation; -1 marks everything dirty until the
     * constructor's invalidateAll sets 0x40.
     */
    private long mDirtyFlags = -1;

    public StoreScheduleBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    /**
     * Field id 0 means a general change in the observed object; only that sets the bit and returns
     * true, which makes the base class schedule a rebind. The other onChange methods follow the
     * same pattern with their own bit.
     */
    private boolean onChangeHolidaySchedule(ModelBinding HolidaySchedule, int fieldId) {
        switch (fieldId) {
            case 0 :
                synchronized (this) {
                    mDirtyFlags |= (long) 1;
                }
                return true;
        }
        return false;
    }
    private boolean onChangeNormalSchedule(AbstractDeliveryDetailsBinding NormalSchedule, int fieldId) {
        switch (fieldId) {
            case 0 :
                synchronized (this) {
                    mDirtyFlags |= (long) 4;
                }
                return true;
        }
        return false;
    }
    private boolean onChangeLoading(ObservableBoolean Loading, int fieldId) {
        switch (fieldId) {
            case 0 :
                synchronized (this) {
                    mDirtyFlags |= (long) 16;
                }
                return true;
        }
        return false;
    }
    private boolean onChangeScheduleList(ObservableField<List<String>> StoreSchedulesViewModelScheduleList, int fieldId) {
        switch (fieldId) {
            case 0 :
                synchronized (this) {
                    mDirtyFlags |= (long) 2;
                }
                return true;
        }
        return false;
    }
    private boolean onChangeSelectedIndex(ObservableInt StoreSchedulesViewModelSelectedIndex, int fieldId) {
        switch (fieldId) {
            case 0 :
                synchronized (this) {
                    mDirtyFlags |= (long) 8;
                }
                return true;
        }
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in any nested binding makes the whole screen count as pending.
        if (rightInclude.hasPendingBindings()) {
            return true;
        }
        if (leftInclude.hasPendingBindings()) {
            return true;
        }
        if (specialScheduleLayout.hasPendingBindings()) {
            return true;
        }
        if (progressLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assignment, not OR: 0x40 alone already satisfies every mask in executeBindings, so
            // the other bits are not needed.
            mDirtyFlags = 64;
        }
        rightInclude.invalidateAll();
        leftInclude.invalidateAll();
        specialScheduleLayout.invalidateAll();
        progressLayout.invalidateAll();
        requestRebind();
    }

    /**
     * Local field ids match the updateRegistration slots used in executeBindings: 1 schedule list,
     * 3 selected index, 4 loading; 0 and 2 are cast to the holiday and normal schedule include
     * bindings.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeHolidaySchedule((ModelBinding) object, fieldId);
            case 1 :
                return onChangeScheduleList((ObservableField<List<String>>) object, fieldId);
            case 2 :
                return onChangeNormalSchedule((AbstractDeliveryDetailsBinding) object, fieldId);
            case 3 :
                return onChangeSelectedIndex((ObservableInt) object, fieldId);
            case 4 :
                return onChangeLoading((ObservableBoolean) object, fieldId);
        }
        return false;
    }

    /**
     * The owner is passed down so observables in the nested layouts follow the same lifecycle.
     */
    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.rightInclude.setLifecycleOwner(lifecycleOwner);
        this.leftInclude.setLifecycleOwner(lifecycleOwner);
        this.specialScheduleLayout.setLifecycleOwner(lifecycleOwner);
        this.progressLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (22 == variableId) {
            setViewModel((StoreSchedulesViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }
    public void setViewModel(StoreSchedulesViewModel ViewModel) {
        this.mVModel = ViewModel;
        synchronized(this) {
            // 0x20 falls inside all three masks, so a new model refreshes the spinner, the loading
            // state and the includes.
            mDirtyFlags |= (long) 32;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags under the lock means changes that arrive while this runs
        // set fresh bits for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        List<String> viewModelScheduleListGet = null;
        int viewModelSelectedIndexGet = 0;
        boolean loadingGet = false;
        // viewModel.getSelectedIndex()
        ObservableInt viewModelSelectedIndex = null;
        // viewModel
        StoreSchedulesViewModel viewModel = this.mVModel;
        // viewModel.getLoading()
        ObservableBoolean loading = null;
        // viewModel.getScheduleList()
        ObservableField<List<String>> viewModelScheduleList = null;
        // viewModel.getOnItemSelected()
        Consumer<Integer> viewModelOnItemSelected = null;


        // 0x6a covers full, model, selected index or schedule list. Example: only the selected
        // index changes, flags = 0x8; 0x8 & 0x6a is non-zero so list and index are re-read and the
        // spinner updated, while 0x8 & 0x70 and 0x8 & 0x60 are zero, so loading and the includes
        // are left alone.
        if ((dirtyFlags & 0x6aL) != 0) {

                // With no model the observables stay null, so registrations are dropped and the
                // spinner gets a null list and index 0.
                if (viewModel != null) {
                    // read viewModel.scheduleList
                    viewModelScheduleList = viewModel.getScheduleList();
                    // read viewModel.onItemSelected
                    viewModelOnItemSelected = viewModel.getOnItemSelected();
                    // read viewModel.selectedIndex
                    viewModelSelectedIndex = viewModel.getSelectedDate();
                }


            // Moves observers from any previous model's observables to the current ones; a null
            // argument only removes the old observer.
            updateRegistration(1, viewModelScheduleList);
            updateRegistration(3, viewModelSelectedIndex);


            if (viewModelScheduleList != null) {
                // read viewModel.scheduleList.get()
                viewModelScheduleListGet = viewModelScheduleList.get();
            }
            if (viewModelSelectedIndex != null) {
                // read viewModel.selectedIndex.get()
                viewModelSelectedIndexGet = viewModelSelectedIndex.get();
            }
        }
        // 0x70 covers full, model or loading.
        if ((dirtyFlags & 0x70L) != 0) {

                if (viewModel != null) {
                    // read viewModel.loading
                    loading = viewModel.getLoading();
                }
            updateRegistration(4, loading);


            if (loading != null) {
                // read viewModel.loading.get()
                loadingGet = loading.get();
            }
        }
        // batch finished
        if ((dirtyFlags & 0x60L) != 0) {

            // Schedule includes are given the model only when it is replaced or everything is
            // invalidated (0x60).
            this.leftInclude.setModel(viewModel);
            this.rightInclude.setViewModel(viewModel);
            this.specialScheduleLayout.setItem(viewModel);
        }
        if ((dirtyFlags & 0x70L) != 0) {

            this.progressLayout.setLoading(loadingGet);
        }
        if ((dirtyFlags & 0x6aL) != 0) {

            ViewStateHelper.setupSpinner(this.scheduleSpinner, viewModelOnItemSelected, viewModelScheduleListGet, viewModelSelectedIndexGet);
        }
        // Nested bindings are executed in this pass whether or not this binding's own flags
        // touched them.
        executeBindingsOn(this.rightInclude);

        executeBindingsOn(this.leftInclude);

        executeBindingsOn(this.specialScheduleLayout);

        executeBindingsOn(this.progressLayout);
    }

    private StoreScheduleBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 5
            , (AppBarLayout) bindings[7]
            , (Guideline) bindings[9]
            , (ModelBinding) bindings[4]
            , (AbstractDeliveryDetailsBinding) bindings[3]
            , (Toolbar) bindings[8]
            );
        // Attaching each nested binding as a child routes its rebind requests through this
        // binding.
        setContainedBinding(this.leftInclude);
        setContainedBinding(this.rightInclude);
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.progressLayout = (LoadingBinding) bindings[6];
        setContainedBinding(this.progressLayout);
        this.scheduleSpinner = (AppCompatSpinner) bindings[1];
        this.scheduleSpinner.setTag(null);
        this.emptyStateLayout = (RelativeLayout) bindings[2];
        this.emptyStateLayout.setTag(null);
        this.specialScheduleLayout = (ListContainerBindingBase) bindings[5];
        setContainedBinding(this.specialScheduleLayout);
        setRootTag(root);
        // runs the bindings
        invalidateAll();
    }
}
