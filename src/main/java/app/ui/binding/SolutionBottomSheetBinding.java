/*
 * Binds a bottom sheet for choosing a solution type to a TurnOffViewModel. Six
 * ObservableField<Boolean> values from the view model set the checked state of four radio buttons,
 * the visibility of the comment field, and whether the footer text is enabled and clickable. Each
 * field change sets one bit in dirtyFlags and requests a rebind; executeBindings takes the bits
 * and touches only the views they cover. Clicks on the radio buttons and on the close, submit and
 * footer views all arrive in onClick through ClickHandler source ids and become view-model calls.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.valvavan.restaurants.R;
import com.valvavan.restaurants.presentation.screens.store_menu.model.SolutionType;

import app.notifications2.TurnOffViewModel;
import app.ui.bindings.VisibilityUtils;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import callback.ClickHandler;

public class SolutionBottomSheetBinding extends SolutionSelectionBinding implements ClickHandler.ClickListener {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // These six views have ids but no binding expressions, so mapBindings places them in slots
        // 9 to 14. With the root at 0 and the bound views at 1 to 8, fifteen slots are needed.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.relative_top, 9);
        sViewsWithIds.put(R.id.title_bar, 10);
        sViewsWithIds.put(R.id.textView_title, 11);
        sViewsWithIds.put(R.id.item_title_defect, 12);
        sViewsWithIds.put(R.id.radioGroup_turn_on, 13);
        sViewsWithIds.put(R.id.relativeBottom, 14);
    }

    /**
     * Source ids pair with views in executeBindings as follows: 1 closeButton, 2 submitButton, 3
     * solutionTwoRadio, 4 solutionFourRadio, 5 solutionThreeRadio, 6 solutionOneRadio and 7
     * footerText.
     */
    private final View.OnClickListener clickListener6;
    private final View.OnClickListener clickListener3;
    private final View.OnClickListener clickListener1;
    private final View.OnClickListener clickListener5;
    private final View.OnClickListener clickListener2;
    private final View.OnClickListener clickListener4;
    private final View.OnClickListener clickListener7;
    private final ConstraintLayout rootLayout;
    /**
     * Bits 0x1 to 0x20 mark the six registered fields, 0x40 a new solutionType, 0x80 a new view
     * model and 0x100 a full rebind. The starting -1 is overwritten by the constructor's
     * invalidateAll.
     */
    private long dirtyFlags = -1;

    public SolutionBottomSheetBinding(DataBindingComponent bindingComponent, View root) {
        // The fifteen slots match the indices used by the private constructor: 0 to 8 come from
        // layout tags and 9 to 14 from sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }

    /**
     * Handles local field 5, which executeBindings registers with getSubmitEnabledProperty(); bit
     * 0x20 re-reads it and sets the checked state of solutionTwoRadio.
     */
    private boolean onChangeOptionOne(ObservableField<Boolean> viewModelOptionOne, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    /**
     * Handles local field 1, registered with getTurnOffEnabled(); bit 0x2 updates the footer
     * text's enabled state and clickability.
     */
    private boolean onChangeOptionTwo(ObservableField<Boolean> viewModelOptionTwo, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Handles local field 0, registered with getOptionOne(); bit 0x1 re-checks solutionOneRadio.
     * Only fieldId 0, the id that ObservableField.set notifies with, is acted on.
     */
    private boolean onChangeOptionZero(ObservableField<Boolean> viewModelOptionZero, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Handles local field 4, registered with getOptionFour(); bit 0x10 recomputes whether
     * commentInput is shown.
     */
    private boolean onChangeOptionFour(ObservableField<Boolean> viewModelOptionFour, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    /**
     * Handles local field 2, registered with getOptionThree(); bit 0x4 re-checks
     * solutionThreeRadio.
     */
    private boolean onChangeOptionThree(ObservableField<Boolean> viewModelOptionThree, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Handles local field 3, registered with getOptionFive(); bit 0x8 re-checks solutionFourRadio.
     */
    private boolean onChangeOptionFive(ObservableField<Boolean> viewModelOptionFive, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                dirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field id is the index given to updateRegistration, and each id is paired with
        // its handler by that index, not by the handler's name.
        switch (localFieldId) {
            case 0 :
                return onChangeOptionZero((ObservableField<Boolean>) object, fieldId);
            case 1 :
                return onChangeOptionTwo((ObservableField<Boolean>) object, fieldId);
            case 2 :
                return onChangeOptionThree((ObservableField<Boolean>) object, fieldId);
            case 3 :
                return onChangeOptionFive((ObservableField<Boolean>) object, fieldId);
            case 4 :
                return onChangeOptionFour((ObservableField<Boolean>) object, fieldId);
            case 5 :
                return onChangeOptionOne((ObservableField<Boolean>) object, fieldId);
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (20 == variableId) {
            setSolutionType((SolutionType) variable);
        }
        else if (22 == variableId) {
            setViewModel((TurnOffViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(TurnOffViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            dirtyFlags |= 0x80L;
        }
        // Tells observers of this binding that variable 22 changed.
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Override
    public final void onClick(int sourceId, View view) {
        // Each case re-reads the viewModel field and does nothing while it is null, so clicks that
        // arrive before setViewModel are dropped.
        switch(sourceId) {
            // Source 7 belongs to footerText, whose clickable flag follows turnOffEnabled in
            // executeBindings.
            case 7: {
                // viewModel
                TurnOffViewModel viewModel = this.viewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.submit();
                }
                break;
            }
            // Source 2 comes from submitButton.
            case 2: {
                // viewModel
                TurnOffViewModel viewModel = this.viewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.onGoBack();
                }
                break;
            }
            // Source 1 comes from closeButton.
            case 1: {
                // viewModel
                TurnOffViewModel viewModel = this.viewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.emitGoBack();
                }
                break;
            }
            // Source 3 comes from solutionTwoRadio; the selection is sent even if that radio is
            // already checked.
            case 3: {
                // viewModel
                TurnOffViewModel viewModel = this.viewModel;
                SolutionType solutionTypeOUTOFSTOCK = SolutionType.COOKING_ADJUSTED;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.selectSolution(solutionTypeOUTOFSTOCK);
                }
                break;
            }
            // Source 4 comes from solutionFourRadio.
            case 4: {
                // viewModel
                TurnOffViewModel viewModel = this.viewModel;
                SolutionType solutionTypeOUTOFSTOCK = SolutionType.STOCK_UPDATED;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.selectSolution(solutionTypeOUTOFSTOCK);
                }
                break;
            }
            // Source 5 comes from solutionThreeRadio.
            case 5: {
                // viewModel
                TurnOffViewModel viewModel = this.viewModel;
                SolutionType solutionTypeOUTOFSTOCK = SolutionType.PACKAGING_IMPROVED;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.selectSolution(solutionTypeOUTOFSTOCK);
                }
                break;
            }
            // Source 6 comes from solutionOneRadio.
            case 6: {
                // viewModel
                TurnOffViewModel viewModel = this.viewModel;
                SolutionType solutionTypeOUTOFSTOCK = SolutionType.OTHER;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.selectSolution(solutionTypeOUTOFSTOCK);
                }
                break;
            }
        }
    }
    /**
     * Bit 0x40 keeps hasPendingBindings true until the next pass clears it, and variable 20 is
     * announced to observers of this binding.
     */
    public void setSolutionType(SolutionType solutionType) {
        this.solutionType = solutionType;
        synchronized(this) {
            dirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // The flags are taken and cleared under the lock, so a field change during the pass sets a
        // new bit for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        boolean viewModelOptionOneGetValue = false;
        int commentFieldAndroidVisibility = 0;
        ObservableField<Boolean> viewModelOptionOne = null;
        TurnOffViewModel viewModel = this.viewModel;
        boolean viewModelOptionZeroGetValue = false;
        ObservableField<Boolean> viewModelOptionZero = null;
        boolean viewModelOptionFiveGetValue = false;
        boolean viewModelTurnOffEnabledGetValue = false;
        ObservableField<Boolean> viewModelTurnOffEnabled = null;
        boolean viewModelOptionThreeGetValue = false;
        ObservableField<Boolean> viewModelOptionFive = null;
        boolean viewModelOptionFourGetValue = false;
        ObservableField<Boolean> viewModelOptionFour = null;
        ObservableField<Boolean> viewModelOptionThree = null;

        // 0x1bf covers the six field bits, 0x80 and 0x100; when none of these is set, all field
        // reads are skipped.
        if ((dirtyFlags & 0x1bfL) != 0) {



                // Example: getOptionOne() changed, so the flags are 0x1. Since 0x1 & 0x181 is
                // non-zero, only this field is re-read, while the other five masks give zero.
                if ((dirtyFlags & 0x181L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.getOptionOne()
                            viewModelOptionOne = viewModel.getOptionOne();
                        }
                        // The registration is updated even when the value is null, which drops any
                        // listener left on the previous view model's field.
                        updateRegistration(0, viewModelOptionOne);


                        if (viewModelOptionOne != null) {
                            // read viewModel.getOptionOne().get()
                            viewModelOptionOneGetValue = ViewDataBinding.safeUnbox(viewModelOptionOne.get());
                        }
                }
                if ((dirtyFlags & 0x182L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.getTurnOffEnabled()
                            viewModelTurnOffEnabled = viewModel.getTurnOffEnabled();
                        }
                        updateRegistration(1, viewModelTurnOffEnabled);


                        if (viewModelTurnOffEnabled != null) {
                            // read viewModel.getTurnOffEnabled().get()
                            viewModelTurnOffEnabledGetValue = ViewDataBinding.safeUnbox(viewModelTurnOffEnabled.get());
                        }
                }
                if ((dirtyFlags & 0x184L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.getOptionThree()
                            viewModelOptionThree = viewModel.getOptionThree();
                        }
                        updateRegistration(2, viewModelOptionThree);


                        if (viewModelOptionThree != null) {
                            // read viewModel.getOptionThree().get()
                            viewModelOptionThreeGetValue = ViewDataBinding.safeUnbox(viewModelOptionThree.get());
                        }
                }
                if ((dirtyFlags & 0x188L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.getOptionFive()
                            viewModelOptionFive = viewModel.getOptionFive();
                        }
                        updateRegistration(3, viewModelOptionFive);


                        if (viewModelOptionFive != null) {
                            // read viewModel.getOptionFive().get()
                            viewModelOptionFiveGetValue = ViewDataBinding.safeUnbox(viewModelOptionFive.get());
                        }
                }
                // true shows commentInput, and false or null hides it with GONE so it takes no
                // space in the layout; for example, a view model whose getOptionFour() holds null
                // yields GONE.
                if ((dirtyFlags & 0x190L) != 0) {
                    viewModelOptionFourGetValue = false;
                    if (viewModel != null) {
                        // read viewModel.getOptionFour()
                        viewModelOptionFour = viewModel.getOptionFour();
                    }
                    updateRegistration(4, viewModelOptionFour);


                    if (viewModelOptionFour != null) {
                        // read viewModel.getOptionFour().get()
                        viewModelOptionFourGetValue = ViewDataBinding.safeUnbox(viewModelOptionFour.get());
                    }


                    // read if (optionFourGetValue) { ... } else { ... }
                    if (viewModelOptionFourGetValue) {
                        // read 1024
                        dirtyFlags |= 0x400L;
                    } else {
                        // read 512
                        dirtyFlags |= 0x200L;
                    }
                    // read if (optionFourGetValue) { ... } else { ... }
                    if (viewModelOptionFourGetValue) {
                        // read View.VISIBLE
                        commentFieldAndroidVisibility = View.VISIBLE;
                    } else {
                        // read View.GONE
                        commentFieldAndroidVisibility = View.GONE;
                    }
                }
                // getSubmitEnabledProperty() is read into the optionZero variables and registered
                // as local field 5; its value drives solutionTwoRadio below.
                if ((dirtyFlags & 0x1a0L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.getSubmitEnabled()
                            viewModelOptionZero = viewModel.getSubmitEnabledProperty();
                        }
                        updateRegistration(5, viewModelOptionZero);


                        if (viewModelOptionZero != null) {
                            // read viewModel.getSubmitEnabled().get()
                            viewModelOptionZeroGetValue = ViewDataBinding.safeUnbox(viewModelOptionZero.get());
                        }
                }
        }
        if ((dirtyFlags & 0x190L) != 0) {

            this.commentInput.setVisibility(commentFieldAndroidVisibility);
        }
        // Listeners for the close, submit and four radio views are attached once per full
        // invalidation; footerText has its own mask.
        if ((dirtyFlags & 0x100L) != 0) {

            this.closeButton.setOnClickListener(clickListener1);
            this.submitButton.setOnClickListener(clickListener2);
            this.solutionOneRadio.setOnClickListener(clickListener6);
            this.solutionTwoRadio.setOnClickListener(clickListener3);
            this.solutionThreeRadio.setOnClickListener(clickListener5);
            this.solutionFourRadio.setOnClickListener(clickListener4);
        }
        // CompoundButtonBindingAdapter.setChecked calls setChecked only when the state differs, so
        // repeated passes do not re-fire change listeners.
        if ((dirtyFlags & 0x181L) != 0) {

            CompoundButtonBindingAdapter.setChecked(this.solutionOneRadio, viewModelOptionOneGetValue);
        }
        // Driven by local field 5, the value of getSubmitEnabledProperty().
        if ((dirtyFlags & 0x1a0L) != 0) {

            CompoundButtonBindingAdapter.setChecked(this.solutionTwoRadio, viewModelOptionZeroGetValue);
        }
        if ((dirtyFlags & 0x184L) != 0) {

            CompoundButtonBindingAdapter.setChecked(this.solutionThreeRadio, viewModelOptionThreeGetValue);
        }
        // solutionFourRadio follows getOptionFive(), which is local field 3.
        if ((dirtyFlags & 0x188L) != 0) {

            CompoundButtonBindingAdapter.setChecked(this.solutionFourRadio, viewModelOptionFiveGetValue);
        }
        // The same flag goes to VisibilityUtils.setEnabled and to ViewBindingAdapter.setOnClick,
        // which keeps clickListener7 set but makes footerText clickable only when turnOffEnabled
        // is true.
        if ((dirtyFlags & 0x182L) != 0) {

            VisibilityUtils.setEnabled(this.footerText, viewModelTurnOffEnabledGetValue);
            ViewBindingAdapter.setOnClick(this.footerText, clickListener7, viewModelTurnOffEnabledGetValue);
        }
    }
    /**
     * Slots 1 to 8 are the views with binding expressions and 9 to 14 are the id-only views; six
     * local fields are reserved for the six ObservableField registrations.
     */
    private SolutionBottomSheetBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 6
            , (EditText) bindings[7]
            , (ImageButton) bindings[1]
            , (ImageButton) bindings[2]
            , (TextView) bindings[12]
            , (RadioButton) bindings[6]
            , (RadioGroup) bindings[13]
            , (RadioButton) bindings[3]
            , (RadioButton) bindings[5]
            , (RadioButton) bindings[4]
            , (RelativeLayout) bindings[14]
            , (ScrollView) bindings[9]
            , (TextView) bindings[11]
            , (LinearLayout) bindings[10]
            , (TextView) bindings[8]
            );
        // Clearing the tags removes the markers that mapBindings used to locate each view.
        this.commentInput.setTag(null);
        this.closeButton.setTag(null);
        this.submitButton.setTag(null);
        // Slot 0 is the root ConstraintLayout, kept here rather than in the superclass.
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.solutionOneRadio.setTag(null);
        this.solutionTwoRadio.setTag(null);
        this.solutionThreeRadio.setTag(null);
        this.solutionFourRadio.setTag(null);
        this.footerText.setTag(null);
        setRootTag(root);
        // listeners
        clickListener6 = new ClickHandler(this, 6);
        clickListener3 = new ClickHandler(this, 3);
        clickListener7 = new ClickHandler(this, 7);
        clickListener4 = new ClickHandler(this, 4);
        clickListener2 = new ClickHandler(this, 2);
        clickListener5 = new ClickHandler(this, 5);
        clickListener1 = new ClickHandler(this, 1);
        // This runs last, so the first pass finds every view and listener in place.
        invalidateAll();
    }

}
