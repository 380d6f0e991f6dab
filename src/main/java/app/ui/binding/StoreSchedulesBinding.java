/*
 * Binds a StoreSchedulesViewModel to a schedules screen made of a spinner, a progress include and
 * three schedule includes. On a model change the model goes to every include; the spinner gets
 * names, an option consumer and the selected index, and the progress include gets the loading
 * flag. Own state is the dirtyFlags bitmask: 0x2 for schedule names, 0x8 for selected index, 0x10
 * for loading, 0x20 for a new view model and 0x40 for full invalidation, with 0x1 and 0x4 reported
 * for the two includes held by the superclass. Pending checks, invalidation, lifecycle owner and
 * binding passes are all forwarded to the four includes.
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
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import app.schedule2.StoreSchedulesViewModel;
import app.stores.schedule.ViewStateHelper;

import io.reactivex.functions.Consumer;

import com.google.android.material.appbar.AppBarLayout;
import com.valvavan.restaurants.R;

import java.util.List;

public class StoreSchedulesBinding extends ToolbarLayoutBinding {
    /**
     * Ten slots. The root, slot 0, includes view_progress into slot 6, and scheduleLayout, slot 2,
     * includes three layouts into slots 3, 4 and 5 in the order listed.
     */
    private static final ViewDataBinding.IncludedLayouts INCLUDES = new ViewDataBinding.IncludedLayouts(10);
    private static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
        INCLUDES.setIncludes(0, new String[]{"view_progress"}, new int[]{6}, new int[]{R.layout.view_progress});
        INCLUDES.setIncludes(2, new String[]{"layout_normal_schedules", "layout_holiday_schedules", "layout_special_schedules"},
                new int[]{3, 4, 5}, new int[]{R.layout.layout_normal_schedules, R.layout.layout_holiday_schedules,
                R.layout.layout_special_schedules});
        // Ids of views found by id rather than by binding tag, filling slots 7 to 9.
        VIEW_IDS.put(R.id.app_bar, 7);
        VIEW_IDS.put(R.id.toolbar, 8);
        VIEW_IDS.put(R.id.guideLine_vertical, 9);
    }

    private final FrameLayout progressContainer;
    private final LoadingBinding progressBinding;
    private final AppCompatSpinner scheduleSpinner;
    private final RelativeLayout scheduleLayout;
    private final ListContainerBindingBase specialSchedulesBinding;
    private long dirtyFlags = -1;

    public StoreSchedulesBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, INCLUDES, VIEW_IDS));
    }

    private StoreSchedulesBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 3 and 4 are included bindings handed to the superclass; setContainedBinding then
        // links them to this binding, like the two includes kept in fields below.
        super(bindingComponent, root, 5, (AppBarLayout) bindings[7], (Guideline) bindings[9], (ModelBinding) bindings[4],
                (AbstractDeliveryDetailsBinding) bindings[3], (Toolbar) bindings[8]);
        setContainedBinding(this.leftInclude);
        setContainedBinding(this.rightInclude);
        this.progressContainer = (FrameLayout) bindings[0];
        this.progressContainer.setTag(null);
        this.progressBinding = (LoadingBinding) bindings[6];
        setContainedBinding(this.progressBinding);
        this.scheduleSpinner = (AppCompatSpinner) bindings[1];
        this.scheduleSpinner.setTag(null);
        this.scheduleLayout = (RelativeLayout) bindings[2];
        this.scheduleLayout.setTag(null);
        this.specialSchedulesBinding = (ListContainerBindingBase) bindings[5];
        setContainedBinding(this.specialSchedulesBinding);
        setRootTag(root);
        // Must stay last: invalidateAll calls into all four include fields, which are only
        // assigned above.
        invalidateAll();
    }

    /**
     * No mask in executeBindings tests bits 0x1 and 0x4. Setting either only makes
     * hasPendingBindings true and schedules a pass, which still ends by running the includes'
     * bindings.
     */
    private boolean onChangeLeftInclude(ModelBinding localeViewBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeNormalSchedulesBinding(AbstractDeliveryDetailsBinding normalSchedulesBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 4 is the model's loading flag; bit 0x10 refreshes the progress include.
     */
    private boolean onChangeSpecialFlag(ObservableBoolean specialFlag, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 1 is the list of schedule names; bit 0x2 sets up the spinner again.
     */
    private boolean onChangeScheduleList(ObservableField<List<String>> scheduleList, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeSelectedIndex(ObservableInt selectedIndex, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in any include counts as pending here, so a caller checking this binding
        // sees the whole tree.
        if (this.rightInclude.hasPendingBindings()) {
            return true;
        }
        if (this.leftInclude.hasPendingBindings()) {
            return true;
        }
        if (this.specialSchedulesBinding.hasPendingBindings()) {
            return true;
        }
        if (this.progressBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Own bits reset to full invalidation alone; each include is then invalidated before
            // this binding requests its own rebind.
            this.dirtyFlags = 0x40L;
        }
        this.rightInclude.invalidateAll();
        this.leftInclude.invalidateAll();
        this.specialSchedulesBinding.invalidateAll();
        this.progressBinding.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots 1, 3 and 4 match the updateRegistration calls in executeBindings, while slots 0
        // and 2 receive the two include binding types. Unknown slots return false.
        switch (localFieldId) {
            case 0:
                return onChangeLeftInclude((ModelBinding) object, fieldId);
            case 1:
                return onChangeScheduleList((ObservableField<List<String>>) object, fieldId);
            case 2:
                return onChangeNormalSchedulesBinding((AbstractDeliveryDetailsBinding) object, fieldId);
            case 3:
                return onChangeSelectedIndex((ObservableInt) object, fieldId);
            case 4:
                return onChangeSpecialFlag((ObservableBoolean) object, fieldId);
        }
        return false;
    }
    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // Each include gets the same owner, so any lifecycle-aware bindings inside them follow
        // this screen.
        super.setLifecycleOwner(lifecycleOwner);
        this.rightInclude.setLifecycleOwner(lifecycleOwner);
        this.leftInclude.setLifecycleOwner(lifecycleOwner);
        this.specialSchedulesBinding.setLifecycleOwner(lifecycleOwner);
        this.progressBinding.setLifecycleOwner(lifecycleOwner);
    }
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only variable id 22 is accepted; other ids return false.
        if (22 == variableId) {
            setViewModel((StoreSchedulesViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(StoreSchedulesViewModel viewModel) {
        // Sets 0x20, which every mask in executeBindings includes. A new model therefore re-reads
        // the spinner data and loading flag and is pushed to all includes.
        this.mVModel = viewModel;
        synchronized (this) {
            this.dirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        int selectedIndex = 0;
        long flags;
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        StoreSchedulesViewModel localModel = this.mVModel;
        List<String> list = null;
        Consumer<Integer> optionList = null;
        ObservableBoolean special = null;
        boolean loading = false;
        // 0x7a is the union of the two inner masks, 0x6a for the spinner and 0x70 for loading.
        if ((flags & 0x7a) != 0) {
            ObservableField<List<String>> scheduleList = null;
            // For example, when the selected index changes, flags is 0x8. This block re-reads
            // names, options and index, and the spinner is set up again, but the loading block
            // (0x70) and the include models (0x60) are skipped.
            if ((flags & 0x6a) != 0) {
                ObservableInt selectedIndexField = null;
                if (localModel != null) {
                    // All three come from the same model; without one they stay null and the index
                    // stays 0.
                    scheduleList = localModel.getScheduleNames();
                    optionList = localModel.getScheduleOptions();
                    selectedIndexField = localModel.getSelectedDate();
                }
                // Both slots are re-registered on every pass through this block, on null when
                // there is no model.
                updateRegistration(1, scheduleList);
                updateRegistration(3, selectedIndexField);

                if (scheduleList != null) {
                    list = scheduleList.get();
                }
                if (selectedIndexField != null) {
                    selectedIndex = selectedIndexField.get();
                }
            }
            if ((flags & 0x70) != 0) {
                if (localModel != null) {
                    special = localModel.getLoading();
                }

                // Slot 4 tracks the ObservableBoolean itself, kept in special, while its current
                // value goes into loading.
                updateRegistration(4, special);
                if (special != null) {
                    loading = special.get();
                }
            }
        }
        // Only a new model or full invalidation hands the model to the includes; field changes
        // never do.
        if ((flags & 0x60) != 0) {
            this.leftInclude.setModel(localModel);
            this.rightInclude.setViewModel(localModel);
            this.specialSchedulesBinding.setItem(localModel);
        }
        if ((flags & 0x70) != 0) {
            // loading is false when there is no model or flag, so the progress include is told not
            // to load.
            this.progressBinding.setLoading(loading);
        }
        if ((flags & 0x6a) != 0) {
            ViewStateHelper.setupSpinner(this.scheduleSpinner, optionList, list, selectedIndex);
        }
        // The includes run after receiving their new values, so they bind those values in this
        // same pass rather than waiting for their own rebind.
        executeBindingsOn(this.rightInclude);
        executeBindingsOn(this.leftInclude);
        executeBindingsOn(this.specialSchedulesBinding);
        executeBindingsOn(this.progressBinding);
    }
}
