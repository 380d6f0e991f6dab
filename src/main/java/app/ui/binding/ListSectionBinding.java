/*
 * Binds a ScheduleListViewModel to a section made of a title TextView and a RecyclerView, laid out
 * against an inherited guideline. The title follows the model's dayLabel ObservableField, which is
 * registered as local observable 0. The model's schedules and a layout resolver from
 * ScheduleItemLayouts go to RecyclerViewBindings.bindList only when the model changes or
 * everything is invalidated. Dirty bits raised by setViewModel, onFieldChange and invalidateAll
 * decide which of these steps executeBindings repeats.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.data.model.RecyclerViewBindings;
import app.schedule2.ScheduleListViewModel;
import app.stores.schedule.ScheduleItemLayouts;
import com.valvavan.restaurants.R;

import androidx.databinding.adapters.TextViewBindingAdapter;
public class ListSectionBinding extends GuidelineBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The guideline has an id but no binding tag, so it takes index 3 of the mapped array;
        // indices 0 to 2 hold the tagged container, title and list.
        sViewsWithIds.put(R.id.guideLine_vertical_right, 3);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout container;
    @NonNull
    private final android.widget.TextView titleView;
    @NonNull
    private final RecyclerView recyclerView;

    public ListSectionBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ListSectionBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local observable slot, used for dayLabel.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.Guideline) bindings[3]
            );
        this.container = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.container.setTag(null);
        this.titleView = (android.widget.TextView) bindings[1];
        this.titleView.setTag(null);
        this.recyclerView = (RecyclerView) bindings[2];
        this.recyclerView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the invalidate-all bit; only this bit also makes the list visible.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 22 is accepted; any other id returns false.
        if (22 == variableId) {
            setViewModel((ScheduleListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable ScheduleListViewModel ViewModel) {
        this.mDayModel = ViewModel;
        synchronized(this) {
            // 0x2 marks a new model; it lies in the 0x6 masks, so schedules and the layout
            // resolver are fetched and bound again.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeTitle((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTitle(ObservableField<String> ViewModelDayLabel, int fieldId) {
        switch (fieldId) {
            // Only field id 0, a change of the whole label, raises its bit.
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String ViewModelDayLabelGet = null;
        app.schedule2.ScheduleListViewModel ViewModel = this.mDayModel;
        io.reactivex.Observable viewModelSchedules = null;
        app.data.model.ViewTypeProvider recyclerViewLayout = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelDayLabel = null;

        if ((dirtyFlags & 0x7L) != 0) {



                // schedules is not observed here, so when only dayLabel changes (bit 0x1) this
                // read is skipped and the list keeps what it was last bound to.
                if ((dirtyFlags & 0x6L) != 0 && ViewModel != null) {
                    // read viewModel.schedules
                    viewModelSchedules = ViewModel.getSchedules();
                }


                if (ViewModel != null) {
                    // read viewModel.dayLabel
                    viewModelDayLabel = ViewModel.getDayLabel();
                }
                // Re-registering on every pass moves the listener to the current model's dayLabel,
                // or removes it when there is none.
                updateRegistration(0, viewModelDayLabel);


                if (viewModelDayLabel != null) {
                    // read viewModel.dayLabel.get()
                    ViewModelDayLabelGet = viewModelDayLabel.get();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {



                // create the item layout resolver
                recyclerViewLayout = ScheduleItemLayouts.createLayoutResolver();
        }
        if ((dirtyFlags & 0x7L) != 0) {

            TextViewBindingAdapter.setText(this.titleView, ViewModelDayLabelGet);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // Runs only on a full invalidation, such as the first pass from the constructor, so
            // later model changes leave this call alone.
            RecyclerViewBindings.setVisible(this.recyclerView, true);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // With no model set, viewModelSchedules stays null and is passed on as is.
            RecyclerViewBindings.bindList(this.recyclerView, viewModelSchedules, recyclerViewLayout);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.dayLabel
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
