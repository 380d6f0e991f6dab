/*
 * Binds a dialog layout with five visibility-controlled sections and eleven clickable views to a
 * HighDemandDialogViewModel. Five ObservableBoolean flags from the model are registered as local
 * fields 0 to 4. A change marks one dirty bit, and executeBindings turns only the affected flags
 * into visibility for firstContainer, thirdContainer, footerContainer, fifthContainer and
 * secondContainer. Click listeners carry source ids 1 to 11 and are attached once per full rebind.
 * onClick reads the current model at tap time, calling confirmSaturation for id 3 and closeDialog
 * for every other id. Three unbound text views go to the ThreeTextBinding superclass.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;

import app.home.HighDemandDialogViewModel;
import callback.ClickHandler;
import app.ui.bindings.VisibilityUtils;

public class StoreMenuOptionsBinding extends ThreeTextBinding implements ClickHandler.ClickListener {

    /**
     * Stays null because this layout embeds no other layout's binding.
     */
    private static final ViewDataBinding.IncludedLayouts includes;

    private static final SparseIntArray viewIdsMap;

    private final ScrollView scrollView;

    private final LinearLayout firstContainer;

    private final ImageButton firstButton;

    private final RelativeLayout secondLayout;

    private final LinearLayout secondContainer;

    private final ImageButton secondButton;

    private final RelativeLayout thirdLayout;

    private final LinearLayout thirdContainer;

    private final ImageButton thirdButton;

    private final ImageButton fourthButton;

    private final RelativeLayout fourthLayout;

    private final RelativeLayout fifthLayout;

    private final LinearLayout fifthContainer;

    private final ImageButton sixthButton;

    private final TextView titleView;

    private final TextView subtitleView;

    private final LinearLayout footerContainer;

    /**
     * Listener fields are named by click source id, but the view each is attached to does not
     * follow that numbering; for example, clickListener1 goes on fourthButton and clickListener7
     * on firstButton.
     */
    private final View.OnClickListener clickListener3;

    private final View.OnClickListener clickListener11;

    private final View.OnClickListener clickListener1;

    private final View.OnClickListener clickListener7;

    private final View.OnClickListener clickListener9;

    private final View.OnClickListener clickListener5;

    private final View.OnClickListener clickListener4;

    private final View.OnClickListener clickListener10;

    private final View.OnClickListener clickListener2;

    private final View.OnClickListener clickListener6;

    private final View.OnClickListener clickListener8;

    // Bits 0x1-0x10: observable visibility flags, 0x20: view model, 0x40: full rebind
    private long mDirtyFlags = -1L;

    static {
        includes = null;
        // Views without binding expressions, mapped to their index in the bindings array
        viewIdsMap = new SparseIntArray();
        viewIdsMap.put(com.valvavan.restaurants.R.id.textView_diagnostics, 17);
        viewIdsMap.put(com.valvavan.restaurants.R.id.textView, 18);
        viewIdsMap.put(com.valvavan.restaurants.R.id.textView3, 19);
    }

    public StoreMenuOptionsBinding(DataBindingComponent bindingComponent, View root_) {
        // Twenty slots: 0 holds the root ScrollView, 1 to 16 the bound views, and 17 to 19 the
        // three ids listed in viewIdsMap.
        this(bindingComponent, root_, mapBindings(bindingComponent, root_, 20, includes, viewIdsMap));
    }

    private StoreMenuOptionsBinding(DataBindingComponent bindingComponent, View root_, Object[] bindings_) {
        // Five local fields match the five observable flags; the superclass receives slots 18, 19
        // and 17, that is textView, textView3 and textView_diagnostics, in that order.
        super(bindingComponent, root_, 5, (TextView) bindings_[18], (TextView) bindings_[19], (TextView) bindings_[17]);
        scrollView = (ScrollView) bindings_[0];
        // Clears the tag mapBindings used to locate this view, as is done for every bound view
        // below.
        scrollView.setTag(null);
        firstContainer = (LinearLayout) bindings_[1];
        firstContainer.setTag(null);
        firstButton = (ImageButton) bindings_[10];
        firstButton.setTag(null);
        secondLayout = (RelativeLayout) bindings_[11];
        secondLayout.setTag(null);
        secondContainer = (LinearLayout) bindings_[12];
        secondContainer.setTag(null);
        secondButton = (ImageButton) bindings_[13];
        secondButton.setTag(null);
        thirdLayout = (RelativeLayout) bindings_[14];
        thirdLayout.setTag(null);
        thirdContainer = (LinearLayout) bindings_[15];
        thirdContainer.setTag(null);
        thirdButton = (ImageButton) bindings_[16];
        thirdButton.setTag(null);
        fourthButton = (ImageButton) bindings_[2];
        fourthButton.setTag(null);
        fourthLayout = (RelativeLayout) bindings_[3];
        fourthLayout.setTag(null);
        fifthLayout = (RelativeLayout) bindings_[4];
        fifthLayout.setTag(null);
        fifthContainer = (LinearLayout) bindings_[5];
        fifthContainer.setTag(null);
        sixthButton = (ImageButton) bindings_[6];
        sixthButton.setTag(null);
        titleView = (TextView) bindings_[7];
        titleView.setTag(null);
        subtitleView = (TextView) bindings_[8];
        subtitleView.setTag(null);
        footerContainer = (LinearLayout) bindings_[9];
        footerContainer.setTag(null);
        setRootTag(root_);
        // Each handler forwards taps to onClick with its own source id; ids 1 to 11 are all taken,
        // and any id added here needs a case in the onClick switch.
        clickListener3 = new ClickHandler(this, 3);
        clickListener11 = new ClickHandler(this, 11);
        clickListener1 = new ClickHandler(this, 1);
        clickListener7 = new ClickHandler(this, 7);
        clickListener9 = new ClickHandler(this, 9);
        clickListener5 = new ClickHandler(this, 5);
        clickListener4 = new ClickHandler(this, 4);
        clickListener10 = new ClickHandler(this, 10);
        clickListener2 = new ClickHandler(this, 2);
        clickListener6 = new ClickHandler(this, 6);
        clickListener8 = new ClickHandler(this, 8);
        // Replaces the initial -1 with the full-rebind bit, so the first pass attaches the
        // listeners and reads every flag.
        invalidateAll();
    }

    /**
     * Called for local field 2 (minUseDialogVisible); bit 0x4 falls only in footerContainer's mask
     * 0x64.
     */
    private boolean onChangeFooterVisible(ObservableBoolean ObservableBoolean, int fieldId) {

        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Called for local field 4 (problemDialogVisible); bit 0x10 drives secondContainer through
     * mask 0x70.
     */
    private boolean onChangeSecondContainerVisible(ObservableBoolean ObservableBoolean, int fieldId) {

        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    /**
     * Called for local field 1 (maxUseDialogVisible); bit 0x2 drives thirdContainer through mask
     * 0x62.
     */
    private boolean onChangeThirdContainerVisible(ObservableBoolean ObservableBoolean, int fieldId) {

        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Called for local field 3 (notAllowedDialogVisible); bit 0x8 drives fifthContainer through
     * mask 0x68.
     */
    private boolean onChangeFifthContainerVisible(ObservableBoolean ObservableBoolean, int fieldId) {

        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    /**
     * Called for local field 0 (successDialogVisible); bit 0x1 drives firstContainer through mask
     * 0x61. Like the other four handlers, it reacts only to field id 0 and returns false for other
     * property ids.
     */
    private boolean onChangeFirstContainerVisible(ObservableBoolean ObservableBoolean, int fieldId) {

        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        // Only this binding's own flags count, since it has no included bindings to ask.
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
            // 0x40 alone is enough for a full pass because every mask in executeBindings includes
            // it.
            mDirtyFlags = 0x40L;
        }

        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Case order differs from the handler order; local ids must match the updateRegistration
        // indices in executeBindings, not the handler names.
        switch (localFieldId) {
            case 0:
                return onChangeFirstContainerVisible((ObservableBoolean) object, fieldId);
            case 1:
                return onChangeThirdContainerVisible((ObservableBoolean) object, fieldId);
            case 2:
                return onChangeFooterVisible((ObservableBoolean) object, fieldId);
            case 3:
                return onChangeFifthContainerVisible((ObservableBoolean) object, fieldId);
            case 4:
                return onChangeSecondContainerVisible((ObservableBoolean) object, fieldId);
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only variable id 22 is handled; other ids return false and leave the binding unchanged.
        if (22 == variableId) {
            setViewModel((HighDemandDialogViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void onClick(int sourceId, View callbackArg) {

        // Worked route: a tap on fifthLayout fires clickListener3, arrives with id 3 and calls
        // confirmSaturation; a tap on titleView carries id 5 and calls closeDialog. Every case
        // re-reads the field and does nothing when no model is set.
        switch (sourceId) {
            case 1: {
                HighDemandDialogViewModel viewModel2 = this.viewModel;
                boolean viewModel = (viewModel2 != null);
                if (viewModel) {
                    viewModel2.closeDialog();
                }
                break;
            }
            case 2: {
                HighDemandDialogViewModel viewModel2 = this.viewModel;
                boolean viewModel = (viewModel2 != null);
                if (viewModel) {
                    viewModel2.closeDialog();
                }
                break;
            }
            case 3: {
                HighDemandDialogViewModel viewModel2 = this.viewModel;
                boolean viewModel = (viewModel2 != null);
                if (viewModel) {
                    viewModel2.confirmSaturation();
                }
                break;
            }
            case 4: {
                HighDemandDialogViewModel viewModel2 = this.viewModel;
                boolean viewModel = (viewModel2 != null);
                if (viewModel) {
                    viewModel2.closeDialog();
                }
                break;
            }
            case 5: {
                HighDemandDialogViewModel viewModel2 = this.viewModel;
                boolean viewModel = (viewModel2 != null);
                if (viewModel) {
                    viewModel2.closeDialog();
                }
                break;
            }
            case 6: {
                HighDemandDialogViewModel viewModel2 = this.viewModel;
                boolean viewModel = (viewModel2 != null);
                if (viewModel) {
                    viewModel2.closeDialog();
                }
                break;
            }
            case 7: {
                HighDemandDialogViewModel viewModel2 = this.viewModel;
                boolean viewModel = (viewModel2 != null);
                if (viewModel) {
                    viewModel2.closeDialog();
                }
                break;
            }
            case 8: {
                HighDemandDialogViewModel viewModel2 = this.viewModel;
                boolean viewModel = (viewModel2 != null);
                if (viewModel) {
                    viewModel2.closeDialog();
                }
                break;
            }
            case 9: {
                HighDemandDialogViewModel viewModel2 = this.viewModel;
                boolean viewModel = (viewModel2 != null);
                if (viewModel) {
                    viewModel2.closeDialog();
                }
                break;
            }
            case 10: {
                HighDemandDialogViewModel viewModel2 = this.viewModel;
                boolean viewModel = (viewModel2 != null);
                if (viewModel) {
                    viewModel2.closeDialog();
                }
                break;
            }
            case 11: {
                HighDemandDialogViewModel viewModel2 = this.viewModel;
                boolean viewModel = (viewModel2 != null);
                if (viewModel) {
                    viewModel2.closeDialog();
                }
                break;
            }
        }
    }

    /**
     * Bit 0x20 falls in all five visibility masks, so each flag is fetched from the new model and
     * re-registered. Listeners need no rebinding because onClick reads the field at tap time.
     */
    public void setViewModel(HighDemandDialogViewModel ViewModel) {
        viewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {

        long dirtyFlags = 0;
        // Takes and clears the flags together; bits set during the pass survive for the next one.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        ObservableBoolean JavaDataBinding = null;

        int viewModelRConditional5 = 0;

        ObservableBoolean JavaDataBinding_1 = null;

        int viewModelRConditional = 0;

        ObservableBoolean JavaDataBinding2 = null;

        int viewModelRConditional4 = 0;

        boolean viewModelITEM = false;

        int viewModelRConditional2 = 0;

        ObservableBoolean JavaDataBinding3 = null;

        boolean viewModelK = false;

        int viewModelRConditional3 = 0;

        ObservableBoolean JavaDataBinding4 = null;

        // Local copy so that every block below works on one model even if the field is reassigned
        // mid-pass.
        HighDemandDialogViewModel ViewModel = viewModel;


        // 0x7f covers all seven bits; with none set, nothing is read or changed.
        if ((dirtyFlags & 0x7fL) != 0) {


            // Example: flags of 0x1 pass only this mask and the matching firstContainer update,
            // and the other four sections keep their current visibility.
            if ((dirtyFlags & 0x61L) != 0) {


                {
                    {
                        JavaDataBinding_1 = ViewModel != null
                                                ? ViewModel.getSuccessDialogVisible() : null;
                        // Registers local field 0 on the current observable; passing null when no
                        // model is set drops the previous listener.
                        updateRegistration(0, JavaDataBinding_1);

                        // A missing model or observable reads as false, and that false is still
                        // converted and applied.
                        viewModelK = JavaDataBinding_1 != null ? JavaDataBinding_1.get() : false;

                        {
                            // Turns the flag into the int that setVisibility takes.
                            viewModelRConditional4 = VisibilityUtils.toVisibility(viewModelK);
                        }
                    }
                }
            }
            if ((dirtyFlags & 0x62L) != 0) {


                {
                    {
                        JavaDataBinding2 = ViewModel != null
                                               ? ViewModel.getMaxUseDialogVisible() : null;

                        updateRegistration(1, JavaDataBinding2);

                        // viewModelITEM is reused by this block and the next three, each saving
                        // its result into its own int before the next block overwrites it.
                        viewModelITEM = JavaDataBinding2 != null ? JavaDataBinding2.get() : false;

                        {
                            viewModelRConditional5 = VisibilityUtils.toVisibility(viewModelITEM);
                        }
                    }
                }
            }
            if ((dirtyFlags & 0x64L) != 0) {


                {
                    {
                        JavaDataBinding4 = ViewModel != null
                                               ? ViewModel.getMinUseDialogVisible() : null;

                        updateRegistration(2, JavaDataBinding4);

                        viewModelITEM = JavaDataBinding4 != null ? JavaDataBinding4.get() : false;

                        {
                            viewModelRConditional = VisibilityUtils.toVisibility(viewModelITEM);
                        }
                    }
                }
            }
            if ((dirtyFlags & 0x68L) != 0) {


                {
                    {
                        JavaDataBinding3 = ViewModel != null
                                               ? ViewModel.getNotAllowedDialogVisible() : null;

                        updateRegistration(3, JavaDataBinding3);

                        viewModelITEM = JavaDataBinding3 != null ? JavaDataBinding3.get() : false;

                        {
                            viewModelRConditional2 = VisibilityUtils.toVisibility(viewModelITEM);
                        }
                    }
                }
            }
            if ((dirtyFlags & 0x70L) != 0) {


                {
                    {
                        JavaDataBinding = ViewModel != null
                                              ? ViewModel.getProblemDialogVisible() : null;

                        updateRegistration(4, JavaDataBinding);

                        viewModelITEM = JavaDataBinding != null ? JavaDataBinding.get() : false;

                        {
                            viewModelRConditional3 = VisibilityUtils.toVisibility(viewModelITEM);
                        }
                    }
                }
            }
        }

        // View updates run after all values are computed, each under the same mask that computed
        // its value.
        if ((dirtyFlags & 0x61L) != 0) {


            {
                {
                    this.firstContainer.setVisibility(viewModelRConditional4);
                }
            }
        }
        // Listeners are attached only on a full rebind; only fifthLayout gets clickListener3,
        // which confirms, and every other view gets a closing handler.
        if ((dirtyFlags & 0x40L) != 0) {


            {
                {
                    this.firstButton.setOnClickListener(clickListener7);
                }
                {
                    this.secondLayout.setOnClickListener(clickListener8);
                }
                {
                    this.secondButton.setOnClickListener(clickListener9);
                }
                {
                    this.thirdLayout.setOnClickListener(clickListener10);
                }
                {
                    this.thirdButton.setOnClickListener(clickListener11);
                }
                {
                    this.fourthButton.setOnClickListener(clickListener1);
                }
                {
                    this.fourthLayout.setOnClickListener(clickListener2);
                }
                {
                    this.fifthLayout.setOnClickListener(clickListener3);
                }
                {
                    this.sixthButton.setOnClickListener(clickListener4);
                }
                {
                    this.titleView.setOnClickListener(clickListener5);
                }
                {
                    this.subtitleView.setOnClickListener(clickListener6);
                }
            }
        }
        // secondContainer follows problemDialogVisible (local field 4), computed under mask 0x70.
        if ((dirtyFlags & 0x70L) != 0) {


            {
                {
                    this.secondContainer.setVisibility(viewModelRConditional3);
                }
            }
        }
        if ((dirtyFlags & 0x62L) != 0) {


            {
                {
                    this.thirdContainer.setVisibility(viewModelRConditional5);
                }
            }
        }
        if ((dirtyFlags & 0x68L) != 0) {


            {
                {
                    this.fifthContainer.setVisibility(viewModelRConditional2);
                }
            }
        }
        // footerContainer follows minUseDialogVisible (local field 2), computed under mask 0x64.
        if ((dirtyFlags & 0x64L) != 0) {


            {
                {
                    this.footerContainer.setVisibility(viewModelRConditional);
                }
            }
        }
    }
}
