/*
 * Binds a title text and a RecyclerView of week schedules to a StoreSchedulesViewModel. The title
 * comes from an ObservableField registered as local field 0, so its changes set bit 0x1;
 * setViewModel() sets 0x2 and invalidateAll() sets 0x4. executeBindings() reads the title again
 * for any of these bits, but rebinds the list with a new layout resolver only for 0x2 or 0x4. It
 * sets the RecyclerView's fixed size and nested scrolling only on a full invalidate. An included
 * header layout, when the inflated tree has one, gets its own binding in the constructor.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.schedule2.StoreSchedulesViewModel;

public class SectionListBinding extends AbstractDeliveryDetailsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;

    @Nullable
    private static final SparseIntArray VIEWS_WITH_IDS = null;
    // views
    @NonNull
    private final LinearLayout rootLayout;
    /**
     * Null when the inflated layout has no view in slot 3, so any use must check for null.
     */
    @Nullable
    private final GuidelineVerticalBinding2 headerBinding;
    @NonNull
    private final TextView titleView;
    @NonNull
    private final RecyclerView recyclerView;

    @Override
    public void setViewModel(@Nullable StoreSchedulesViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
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

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Read once after the flags are swapped, so every step of this pass uses the same model.
        StoreSchedulesViewModel viewModel = this.viewModel;
        androidx.databinding.ObservableField<java.lang.String> viewModelTitle = null;
        app.data.model.ViewTypeProvider appStoresScheduleScheduleItemLayoutsCreateLayoutResolver = null;
        java.lang.String titleViewJavaLangStringNull = null;
        io.reactivex.Observable viewModelWeekSchedules = null;

        long dirtyFlagsAndBR5 = dirtyFlags & 0x7L;
        if (dirtyFlagsAndBR5 != 0) {
            // Example: a title change sets only 0x1, and 0x1 & 0x6 is zero, so weekSchedules is
            // not read and the list below is not rebound; the title still updates.
            if ((dirtyFlags & 0x6L) != 0) {
                if (viewModel != null) {
                    // read viewModel.weekSchedules
                    viewModelWeekSchedules = viewModel.getWeekSchedules();
                }
            }


            if (viewModel != null) {
                // read viewModel.title
                viewModelTitle = viewModel.getTitle();
            }
            // Keeps slot 0 pointed at the current model's title; with no model, null is passed,
            // which drops the old registration so the previous title field no longer triggers
            // rebinds.
            updateRegistration(0, viewModelTitle);


            if (dirtyFlagsAndBR5 != 0) {
                if (viewModelTitle != null) {
                    // read viewModel.title.<get />
                    titleViewJavaLangStringNull = viewModelTitle.get();
                }
                else {

                    titleViewJavaLangStringNull = null;
                }
            }
        }
        // A new resolver is created each time the list is rebound, paired with the schedules read
        // above.
        if ((dirtyFlags & 0x6L) != 0) {



            // read app.stores.schedule.ScheduleItemLayouts.createLayoutResolver()
            appStoresScheduleScheduleItemLayoutsCreateLayoutResolver = app.stores.schedule.ScheduleItemLayouts.createLayoutResolver();
        }
        if ((dirtyFlags & 0x7L) != 0) {

            app.stores.schedule.ViewStateHelper.setScheduleHighlights(this.titleView, titleViewJavaLangStringNull);
        }
        // These RecyclerView settings are made only on a full invalidate, since nothing in the
        // model affects them.
        if ((dirtyFlags & 0x4L) != 0) {

            app.ui.bindings.VisibilityUtils.setHasFixedSize(this.recyclerView, true);
            // setNestedScrollingEnabled exists on View only from API level 21, hence the build
            // check.
            if(getBuildSdkInt() >= 21) {
                this.recyclerView.setNestedScrollingEnabled(false);
            }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // Runs with a null observable when no model is set; how that case is handled is left
            // to bindList.
            app.data.model.RecyclerViewBindings.bindList(this.recyclerView, viewModelWeekSchedules, appStoresScheduleScheduleItemLayoutsCreateLayoutResolver);
        }
    }
    // dirty flag
    private  long dirtyFlags = 0xffffffffffffffffL;

    public SectionListBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, INCLUDES, VIEWS_WITH_IDS));
    }
    private SectionListBinding(DataBindingComponent bindingComponent, View root
        , Object[] bindings) {
        super(bindingComponent, root, 1
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // bind() creates the header's own binding from the included root view; the slot count of 4
        // in mapBindings includes this view.
        this.headerBinding = bindings[3] != null ? GuidelineVerticalBinding2.bind((android.view.View) bindings[3]) : null;
        this.titleView = (android.widget.TextView) bindings[1];
        this.titleView.setTag(null);
        this.recyclerView = (androidx.recyclerview.widget.RecyclerView) bindings[2];
        this.recyclerView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the only registered observable and holds the title field.
                return onChangeTitleObservable((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTitleObservable(androidx.databinding.ObservableField<java.lang.String> Title, int fieldId) {
        // Field id 0 means the field's value changed; only then is 0x1 set and true returned, so a
        // rebind is scheduled.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
}
