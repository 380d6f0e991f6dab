/*
 * Binds one ScheduleItemViewModel to a row of two time buttons and four icons. Setting the view
 * model, a full invalidate, or a change in any of its four observed fields sets a bit in
 * dirtyFlags and asks for a rebind. executeBindings later takes and clears those bits under the
 * object lock, then updates only the views whose masks match. Start and end time fill the two
 * buttons' text. The selected flag drives their borders, their enabled state and two icons, while
 * enabled together with not selected shows the other two icons. Click actions are reattached only
 * when the view model is replaced or everything is invalidated.
 */
package app.ui.binding;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import actions.ClickAction;
import app.data.model.RecyclerViewBindings;
import app.schedule2.ScheduleItemViewModel;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import com.valvavan.restaurants.R;
import androidx.appcompat.content.res.AppCompatResources;
import app.ui.bindings.VisibilityUtils;

public class SelectorItemBinding extends SingleViewModelBinding  {
    

    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    private static final SparseIntArray VIEW_IDS = null;

    /**
     * Starts with every bit set so hasPendingBindings reports work before the first pass; the
     * constructor's invalidateAll then narrows it to 0x20. Bits 0x1 to 0x8 mark the four observed
     * fields, 0x10 a new view model and 0x20 a full refresh.
     */
    private long dirtyFlags = -1L;
    private final android.widget.ImageView firstIcon;
    private final android.widget.TextView leftButton;
    private final android.widget.LinearLayout rootLayout;
    private final android.widget.TextView rightButton;
    private final android.widget.ImageView secondIcon;
    private final android.widget.ImageView thirdIcon;
    private final android.widget.ImageView fourthIcon;

    public SelectorItemBinding(DataBindingComponent bindingComponent, View root) {
        // Seven views are found in the inflated hierarchy by tag, with no includes and no id map:
        // slot 0 is the root layout and slots 1 to 6 are the buttons and icons, in the order the
        // private constructor reads them.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, INCLUDES, VIEW_IDS));
    }

    private SelectorItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 is the number of observable slots used with updateRegistration, ids 0 to 3, one each
        // for startTime, endTime, selected and enabled.
        super(bindingComponent, root, 4
                );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Each view's lookup tag is cleared once the view has been picked out of the bindings
        // array.
        this.rootLayout.setTag(null);
        this.leftButton = (android.widget.TextView) bindings[1];
        this.leftButton.setTag(null);
        this.rightButton = (android.widget.TextView) bindings[2];
        this.rightButton.setTag(null);
        this.firstIcon = (android.widget.ImageView) bindings[3];
        this.firstIcon.setTag(null);
        this.secondIcon = (android.widget.ImageView) bindings[4];
        this.secondIcon.setTag(null);
        this.thirdIcon = (android.widget.ImageView) bindings[5];
        this.thirdIcon.setTag(null);
        this.fourthIcon = (android.widget.ImageView) bindings[6];
        this.fourthIcon.setTag(null);
        setRootTag(root);
        // invalidate all pending bindings
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads under the same lock the setters write under, so a flag set on another thread is
        // seen here.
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
                // Replaces rather than ORs, because 0x20 alone matches every mask in
                // executeBindings and so already refreshes every view.
                dirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration in executeBindings: 0 start time, 1
        // end time, 2 selected, 3 enabled. An unknown slot returns false, so no rebind follows.
        switch (localFieldId) {
            case 0 :
                return onField0Changed((ObservableField<String>) object, fieldId);
            case 1 :
                return onField1Changed((ObservableField<String>) object, fieldId);
            case 2 :
                return onField2Changed((ObservableBoolean) object, fieldId);
            case 3 :
                return onField3Changed((ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onField0Changed(ObservableField<String> ObservableField, int fieldId) {
        // Observable fields report a change of their own value with field id 0; any other id is
        // ignored and leaves the views untouched.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onField1Changed(ObservableField<String> ObservableField, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onField2Changed(ObservableBoolean ObservableBoolean, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onField3Changed(ObservableBoolean ObservableBoolean, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only variable id 22 is accepted; any other id returns false. The cast throws if the
        // object is not a ScheduleItemViewModel.
        if (22 == variableId) {
            setSelectorItem((ScheduleItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setSelectorItem(ScheduleItemViewModel SelectorItem) {
        // The 0x10 bit makes the next pass reread every field of the new object and move each
        // registration to its observables.
        this.viewModel = SelectorItem;
        synchronized(this) {
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // Copying and zeroing the flags in one locked step means a change arriving during the pass
        // sets fresh bits and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ClickAction viewModelStartTimeClick = null;
        // enabled and not selected: shows the confirm and remove icons
        boolean viewModelEnabledAndNotSelected = false;
        Drawable leftButtonBackground = null;
        Drawable rightButtonBackground = null;
        androidx.databinding.ObservableBoolean viewModelEnabled = null;
        ScheduleItemViewModel viewModel = this.viewModel;
        boolean viewModelEnabledGet = false;
        java.lang.String viewModelEndTimeGet = null;
        boolean viewModelSelectedGet = false;
        ClickAction viewModelRemoveClick = null;
        java.lang.String viewModelStartTimeGet = null;
        androidx.databinding.ObservableField<String> viewModelEndTime = null;
        androidx.databinding.ObservableBoolean viewModelSelected = null;
        androidx.databinding.ObservableField<String> viewModelStartTime = null;
        ClickAction viewModelEndTimeClick = null;
        ClickAction viewModelConfirmClick = null;
        ClickAction viewModelReset = null;

        // 0x3f covers bits 0 to 5: any field change, a new view model or a full refresh.
        if ((dirtyFlags & 0x3fL) != 0) {


            if ((dirtyFlags & 0x31L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.startTime
                        viewModelStartTime = viewModel.getStartTimeField();
                    }
                    // Moves slot 0's listener to the current field, so a field of a replaced view
                    // model no longer marks this binding dirty. With a null view model the text
                    // stays null.
                    updateRegistration(0, viewModelStartTime);


                    if (viewModelStartTime != null) {
                        // read viewModel.startTime.get()
                        viewModelStartTimeGet = viewModelStartTime.get();
                    }
            }
            // The five click actions are plain reads, not observables, so they are refreshed only
            // on a new view model or a full refresh, never by a field change.
            if ((dirtyFlags & 0x30L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.onStartTimeClick
                        viewModelStartTimeClick = viewModel.getOnStartTimeClick();
                        // read viewModel.onReset
                        viewModelReset = viewModel.getOnReset();
                        // read viewModel.onEndTimeClick
                        viewModelEndTimeClick = viewModel.getOnEndTimeClick();
                        // read viewModel.onConfirmClick
                        viewModelConfirmClick = viewModel.getOnConfirmClick();
                        // read viewModel.onRemoveClick
                        viewModelRemoveClick = viewModel.getOnRemoveClick();
                    }
            }
            if ((dirtyFlags & 0x32L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.endTime
                        viewModelEndTime = viewModel.getEndTimeField();
                    }
                    updateRegistration(1, viewModelEndTime);


                    if (viewModelEndTime != null) {
                        // read viewModel.endTime.get()
                        viewModelEndTimeGet = viewModelEndTime.get();
                    }
            }
            if ((dirtyFlags & 0x34L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.selected
                        viewModelSelected = viewModel.getSelectedField();
                    }
                    updateRegistration(2, viewModelSelected);


                    if (viewModelSelected != null) {
                        // read viewModel.selected.get()
                        viewModelSelectedGet = viewModelSelected.get();
                    }
                if((dirtyFlags & 0x34L) != 0) {
                    if(viewModelSelectedGet) {
                            dirtyFlags |= 0x80L;
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                            dirtyFlags |= 0x400L;
                    }
                }
                    // read viewModel.selected.get() ? bg_red_border : bg_gray_border
                    Context context = this.leftButton.getContext();
                    // Selected gives both buttons the red border and unselected gives them the
                    // gray one; each drawable is loaded from that button's own context.
                    leftButtonBackground = viewModelSelectedGet ? AppCompatResources.getDrawable(context, R.drawable.bg_red_border) : AppCompatResources.getDrawable(context, R.drawable.bg_gray_border);
                    // read viewModel.selected.get() ? bg_red_border : bg_gray_border
                    rightButtonBackground = viewModelSelectedGet ? AppCompatResources.getDrawable(this.rightButton.getContext(), R.drawable.bg_red_border) : AppCompatResources.getDrawable(this.rightButton.getContext(), R.drawable.bg_gray_border);
            }

            // 0x3c includes selected as well as enabled, because the two icons set from this value
            // depend on both.
            if ((dirtyFlags & 0x3cL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.enabled
                        viewModelEnabled = viewModel.getEnabledField();
                    }
                    updateRegistration(3, viewModelEnabled);


                    if (viewModelEnabled != null) {
                        // read viewModel.enabled.get()
                        viewModelEnabledGet = viewModelEnabled.get();
                    }
                if((dirtyFlags & 0x3cL) != 0) {
                    // In the local copy, enabled sets 0x200, which the block below tests to
                    // compute enabled-and-not-selected; disabled sets 0x100, leaving that value
                    // false.
                    if(viewModelEnabledGet) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }
            }
        }

        if ((dirtyFlags & 0x200L) != 0) {

                // Selected is read again because this block can run when only enabled changed
                // (flags 0x8, which misses the 0x34 mask), and then viewModelSelectedGet would
                // still hold its default false.
                if (viewModel != null) {
                    // read viewModel.selected
                    viewModelSelected = viewModel.getSelectedField();
                }
                updateRegistration(2, viewModelSelected);


                if (viewModelSelected != null) {
                    // read viewModel.selected.get()
                    viewModelSelectedGet = viewModelSelected.get();
                }
            if((dirtyFlags & 0x34L) != 0) {
                if(viewModelSelectedGet) {
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x400L;
                }
            }
            viewModelEnabledAndNotSelected = !viewModelSelectedGet;
        }
        // Forces false when enabled was not evaluated this pass or is false. Example: enabled true
        // and selected false gives 0x200, then !false is true, so the first and third icons get
        // toVisibility(true). If selected is true, the result is false.
        if ((dirtyFlags & 0x3cL) == 0 || !viewModelEnabledGet) {
            viewModelEnabledAndNotSelected = false;
        }
        // batch finished
        if ((dirtyFlags & 0x30L) != 0) {

            // The first and second icons both run the confirm action and the fourth runs reset. A
            // null view model passes null actions to createClickListener.
            this.leftButton.setOnClickListener(RecyclerViewBindings.createClickListener(viewModelStartTimeClick));
            this.rightButton.setOnClickListener(RecyclerViewBindings.createClickListener(viewModelEndTimeClick));
            this.firstIcon.setOnClickListener(RecyclerViewBindings.createClickListener(viewModelConfirmClick));
            this.secondIcon.setOnClickListener(RecyclerViewBindings.createClickListener(viewModelConfirmClick));
            this.thirdIcon.setOnClickListener(RecyclerViewBindings.createClickListener(viewModelRemoveClick));
            this.fourthIcon.setOnClickListener(RecyclerViewBindings.createClickListener(viewModelReset));
        }
        // The buttons are enabled only while selected. The second and fourth icons follow
        // selected, while the first and third, when enabled, follow its opposite.
        if ((dirtyFlags & 0x34L) != 0) {

            ViewBindingAdapter.setBackground(this.leftButton, leftButtonBackground);
            this.leftButton.setEnabled(viewModelSelectedGet);
            ViewBindingAdapter.setBackground(this.rightButton, rightButtonBackground);
            this.rightButton.setEnabled(viewModelSelectedGet);
            this.secondIcon.setVisibility(VisibilityUtils.toVisibility(viewModelSelectedGet));
            this.fourthIcon.setVisibility(VisibilityUtils.toVisibility(viewModelSelectedGet));
        }
        if ((dirtyFlags & 0x31L) != 0) {

            // A null view model or a null field value sets null text.
            TextViewBindingAdapter.setText(this.leftButton, viewModelStartTimeGet);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            TextViewBindingAdapter.setText(this.rightButton, viewModelEndTimeGet);
        }
        // Reruns on any change to enabled or selected, on a new view model, or on a full refresh,
        // since viewModelEnabledAndNotSelected depends on all of them.
        if ((dirtyFlags & 0x3cL) != 0) {

            this.firstIcon.setVisibility(VisibilityUtils.toVisibility(viewModelEnabledAndNotSelected));
            this.thirdIcon.setVisibility(VisibilityUtils.toVisibility(viewModelEnabledAndNotSelected));
        }
    }

    /* flag mapping
        flag 0 (0x1L): viewModel.startTime
        flag 1 (0x2L): viewModel.endTime
        flag 2 (0x4L): viewModel.selected
        flag 3 (0x8L): viewModel.enabled
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): null
        flag 6 (0x40L): viewModel.selected.get() ? bg_red_border : bg_gray_border
        flag 7 (0x80L): viewModel.selected.get() ? bg_red_border : bg_gray_border
        flag 8 (0x100L): viewModel.enabled.get() ? !viewModel.selected.get() : false
        flag 9 (0x200L): viewModel.enabled.get() ? !viewModel.selected.get() : false
        flag 10 (0x400L): viewModel.selected.get() ? bg_red_border : bg_gray_border
        flag 11 (0x800L): viewModel.selected.get() ? bg_red_border : bg_gray_border
    flag mapping end*/
}
