/*
 * Binds a StoreScheduleEditor to a schedule card: opening and closing time text, a schedule list,
 * an edit image and an add-schedule text. Observable flags and strings arrive through
 * onFieldChange, and a new editor arrives through setViewModel; both set bits in mDirtyFlags and
 * request a rebind, and executeBindings clears the bits, re-reads the matching values and updates
 * the views. The list and the edit image's click action come from the editor's schedule stream and
 * add-schedule action, and are bound through RecyclerViewBindings with a layout resolver from
 * ScheduleItemLayouts. Clicks on the add text go through ClickHandler to onClick, which calls
 * addDefaultSchedule.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import actions.ClickAction;
import androidx.databinding.adapters.TextViewBindingAdapter;
import app.data.model.AttachableViewModel;
import app.data.model.RecyclerViewBindings;
import app.data.model.ViewTypeProvider;
import app.schedule2.StoreScheduleEditor;
import app.stores.schedule.ScheduleItemLayouts;
import callback.ClickHandler;
import com.valvavan.restaurants.R;
import app.ui.bindings.VisibilityUtils;

import java.util.List;

public class StoreScheduleBinding3 extends AbstractStoreScheduleBinding implements ClickHandler.ClickListener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 6 and 7 hold the guideline and the info layout, which are found by id rather than by
     * binding tag.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.guideLine_vertical_right, 6);
        sViewsWithIds.put(R.id.layout_info_schedule, 7);
    }
    // views
    @NonNull
    private final ConstraintLayout rootLayout;
    @Nullable
    private final TextView openingText;
    @Nullable
    private final TextView closingText;
    // listeners
    private final View.OnClickListener clickListener;
    // dirty flag
    private  long mDirtyFlags = -1L;


    public StoreScheduleBinding3(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // There are 8 slots: slot 0 is the root, slots 1 to 5 are the bound views and slots 6 and
        // 7 come from sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private StoreScheduleBinding3(DataBindingComponent bindingComponent, View root, Object[] holder) {
        // 5 sizes the observed-field table for local ids 0 to 4.
        super(bindingComponent, root, 5
            , (Guideline) holder[6]
            , (ImageView) holder[5]
            , (LinearLayout) holder[7]
            , (RecyclerView) holder[4]
            , (TextView) holder[3]
            );

        this.editImage.setTag(null);

        this.rootLayout = (ConstraintLayout) holder[0];
        this.rootLayout.setTag(null);

        this.openingText = (TextView) holder[1];
        this.openingText.setTag(null);

        this.closingText = (TextView) holder[2];
        this.closingText.setTag(null);

        this.scheduleList.setTag(null);

        this.addScheduleText.setTag(null);

        setRootTag(root);
        // listeners
        clickListener = new ClickHandler(this, 1);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
    	synchronized (this) {
    	    // 0x40 is part of every mask in executeBindings, and it is the only bit that sets the
    	    // fixed-size flag and the add text's click listener, so this bit alone redraws
    	    // everything.
    	    mDirtyFlags = 64L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local ids match the updateRegistration slots: 0 editable, 1 can-add, 2 empty, 3
        // start time and 4 end time.
        switch (localFieldId) {
            case 0 :
                return onChangeIsEditable((ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeCanAddSchedule((ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeIsEmpty((ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeOpeningText((ObservableField<String>) object, fieldId);
            case 4 :
                return onChangeClosingText((ObservableField<String>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeIsEditable(ObservableBoolean object, int fieldId) {
        // Only fieldId 0 marks the bit, and returning true makes the base class schedule a rebind;
        // the other handlers follow the same rule.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCanAddSchedule(ObservableBoolean object, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIsEmpty(ObservableBoolean object, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeOpeningText(ObservableField<String> object, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeClosingText(ObservableField<String> object, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 22 is handled; any other id returns false.
        if (22 == variableId) {
            setViewModel((StoreScheduleEditor) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void onClick(int sourceId, View view) {
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        StoreScheduleEditor viewModel = this.viewModel;



        // A click with no editor set does nothing. The editor is read when the click happens, so
        // the listener does not need rebinding when the editor changes.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            viewModel.addDefaultSchedule();
        }
    }
    public void setViewModel(@Nullable StoreScheduleEditor ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // 0x20 is in every mask except 0x40, so the list, the click action and all five
            // observables are re-read for the new editor.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The flags are taken and cleared under the lock, and changes arriving during the pass
            // set new bits for a later pass.
            mDirtyFlags = 0;
        }
        app.schedule2.StoreScheduleEditor viewModel = this.viewModel;
        ViewTypeProvider layoutResolver = null;
        ClickAction viewModelClickAction = null;
        java.lang.String viewModelOpeningTextString = null;
        ObservableField<String> viewModelOpeningText = null;
        ObservableBoolean viewModelIsEmpty = null;
        ObservableBoolean viewModelCanAddSchedule = null;
        ObservableBoolean viewModelIsEditable = null;
        boolean viewModelIsEmptyGet = false;
        boolean viewModelIsEditableGet = false;
        java.lang.String viewModelClosingTextString = null;
        boolean viewModelCanAddScheduleGet = false;
        ObservableField<String> viewModelClosingText = null;
        io.reactivex.Observable<List<AttachableViewModel>> viewModelSchedules = null;
        boolean viewModelIsEmptyGetBooleanTrue = false;

        // 0x7f covers bits 0x1 to 0x40; if none of them is set, nothing is read.
        if ((dirtyFlags & 0x7fL) != 0) {


            // 0x60 is new editor plus full refresh. The schedule stream and the add action are not
            // registered observables, so they are re-read only when the editor changes or
            // everything is refreshed.
            if ((dirtyFlags & 0x60L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.schedules
                        viewModelSchedules = viewModel.getSchedulesStream();
                        // read viewModel.clickAction
                        viewModelClickAction = viewModel.getAddScheduleAction();
                    }


                    // read ScheduleItemLayouts.createLayoutResolver()
                    layoutResolver = ScheduleItemLayouts.createLayoutResolver();
            }
            // 0x61 adds the editable flag, which drives the edit image's visibility.
            if ((dirtyFlags & 0x61L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.isEditable
                        viewModelIsEditable = viewModel.getEditableFlag();
                    }
                    // A null observable is still registered, so the slot drops any listener left
                    // on the previous editor.
                    updateRegistration(0, viewModelIsEditable);


                    if (viewModelIsEditable != null) {
                        // read viewModel.isEditable.get()
                        viewModelIsEditableGet = viewModelIsEditable.get();
                    }
            }
            if ((dirtyFlags & 0x62L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.canAddSchedule
                        viewModelCanAddSchedule = viewModel.getCanAddFlag();
                    }
                    updateRegistration(1, viewModelCanAddSchedule);


                    if (viewModelCanAddSchedule != null) {
                        // read viewModel.canAddSchedule.get()
                        viewModelCanAddScheduleGet = viewModelCanAddSchedule.get();
                    }
            }
            // The empty flag is inverted before it drives the list's visibility. With no editor,
            // viewModelIsEmptyGet stays false, so true is passed to toVisibility.
            if ((dirtyFlags & 0x64L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.isEmpty
                        viewModelIsEmpty = viewModel.getEmptyFlag();
                    }
                    updateRegistration(2, viewModelIsEmpty);


                    if (viewModelIsEmpty != null) {
                        // read viewModel.isEmpty.get()
                        viewModelIsEmptyGet = viewModelIsEmpty.get();
                    }


                    // read !viewModel.isEmpty.get()
                    viewModelIsEmptyGetBooleanTrue = !viewModelIsEmptyGet;
            }
            // 0x68 is start time plus editor plus full refresh, and it fills openingText.
            if ((dirtyFlags & 0x68L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.openingText
                        viewModelOpeningText = viewModel.getStartTimeField();
                    }
                    updateRegistration(3, viewModelOpeningText);


                    if (viewModelOpeningText != null) {
                        // read viewModel.openingText.get()
                        viewModelOpeningTextString = viewModelOpeningText.get();
                    }
            }
            // 0x70 is end time plus editor plus full refresh, and it fills closingText. For
            // example, an end time change sets 0x10, which among the field masks matches only
            // 0x70, so only closingText is rewritten.
            if ((dirtyFlags & 0x70L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.closingText
                        viewModelClosingText = viewModel.getEndTimeField();
                    }
                    updateRegistration(4, viewModelClosingText);


                    if (viewModelClosingText != null) {
                        // read viewModel.closingText.get()
                        viewModelClosingTextString = viewModelClosingText.get();
                    }
            }
        }
        // Each time the editor changes, a new click listener is created from the add-schedule
        // action and the list is rebound to the schedule stream with the layout resolver.
        if ((dirtyFlags & 0x60L) != 0) {

            this.editImage.setOnClickListener(RecyclerViewBindings.createClickListener(viewModelClickAction));
            RecyclerViewBindings.bindList(this.scheduleList, viewModelSchedules, layoutResolver);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            this.editImage.setVisibility(VisibilityUtils.toVisibility(viewModelIsEditableGet));
        }
        if ((dirtyFlags & 0x68L) != 0) {

            TextViewBindingAdapter.setText(this.openingText, viewModelOpeningTextString);
        }
        if ((dirtyFlags & 0x70L) != 0) {

            TextViewBindingAdapter.setText(this.closingText, viewModelClosingTextString);
        }
        if ((dirtyFlags & 0x64L) != 0) {

            this.scheduleList.setVisibility(VisibilityUtils.toVisibility(viewModelIsEmptyGetBooleanTrue));
        }
        // Setup that happens only on the full-refresh pass: the list is given a fixed size and the
        // add text gets clickListener, neither of which depends on which editor is set.
        if ((dirtyFlags & 0x40L) != 0) {

            VisibilityUtils.setHasFixedSize(this.scheduleList, true);
            this.addScheduleText.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0x62L) != 0) {

            // The add text follows the can-add flag, which reads as false when no editor is set.
            this.addScheduleText.setVisibility(VisibilityUtils.toVisibility(viewModelCanAddScheduleGet));
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.isEditable
        flag 1 (0x2L): viewModel.canAddSchedule
        flag 2 (0x4L): viewModel.isEmpty
        flag 3 (0x8L): viewModel.openingText
        flag 4 (0x10L): viewModel.closingText
        flag 5 (0x20L): viewModel
        flag 6 (0x40L): null
    flag mapping end*/
}
