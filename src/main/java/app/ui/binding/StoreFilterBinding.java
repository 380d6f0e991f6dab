/*
 * Binds a dialog's two radio buttons, two spinners, title and info texts, apply and reset buttons
 * and an included progress layout to a StoreDeactivationViewModel. The view model's observables
 * sit in nine local slots, and a change in slot n sets dirty bit 1 << n and asks for a rebind.
 * setViewModel() and invalidateAll() mark everything. executeBindings() snapshots and clears the
 * flags, re-reads only the observables whose masks match and resolves short-circuit expressions
 * through branch bits, then writes the views and finally runs the included binding. The radio
 * buttons are two-way bound through inverse listeners, and two click handlers forward to
 * closeDialog() and requestDeactivation().
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.valvavan.restaurants.R;

import java.util.List;

import app.data.model.RecyclerViewBindings;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import storestatus.binding.StoreStatusBindings;
import callback.ClickHandler;
import io.reactivex.functions.Consumer;
import actions.ClickAction;
import app.ui.bindings.VisibilityUtils;
import app.home.StoreDeactivationViewModel;

/**
 * Data-binding class for the store filter dialog. Bits 0x1 to 0x100 of dirtyFlags follow local
 * observables 0 to 8, 0x200 follows the view model and 0x400 requests a full rebind. Bits from
 * 0x800 upward are set only inside executeBindings() to pick branches.
 */
public class StoreFilterBinding extends ViewModelBinding2 implements ClickHandler.ClickListener {
    /**
     * Include table for mapBindings(), filled in the static block.
     */
    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    /**
     * Null: no view is mapped by id alone.
     */
    private static final SparseIntArray sViewsWithIds;
    private final Button applyButton;
    private final View.OnClickListener applyClickListener;
    private final LinearLayout container;
    private final Button resetButton;
    private final View.OnClickListener resetClickListener;
    private final ScrollView scrollView;
    private final FrameLayout frameLayout;
    private final AppCompatSpinner firstSpinner;
    private final AppCompatSpinner secondSpinner;
    private final TextView titleView;
    private final TextView subtitleView;
    /**
     * Binding of the included progress layout; loading state, lifecycle owner, invalidation and
     * pending state are all forwarded to it.
     */
    private final LoadingBinding progressLayout;
    private final RadioButton firstCheckBox;
    private final RadioButton secondCheckBox;
    /**
     * Inverse half of the two-way checked binding on firstCheckBox: copies the button's state into
     * rejectVisible, the same observable executeBindings() reads to set this button, and does
     * nothing when the view model or the observable is null.
     */
    private InverseBindingListener firstCheckedListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            boolean checked = firstCheckBox.isChecked();

            StoreDeactivationViewModel v = viewModel;
            boolean haveViewModel = v != null;
            if (haveViewModel) {
                ObservableBoolean rejectVisible = v.getRejectVisible();
                boolean haveRejectVisible = rejectVisible != null;
                if (haveRejectVisible) {
                    // When the value changes, set() fires onFieldChange() for slot 1, so a rebind
                    // follows and writes the same value back to the button.
                    rejectVisible.set(checked);
                }
            }
        }
    };

    /**
     * Same pattern for secondCheckBox, writing into cancelVisible, which is registered in slot 2.
     */
    private InverseBindingListener secondCheckedListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            boolean checked = secondCheckBox.isChecked();

            StoreDeactivationViewModel v = viewModel;
            boolean haveViewModel = v != null;
            if (haveViewModel) {
                ObservableBoolean cancelVisible = v.getCancelVisible();
                boolean haveCancelVisible = cancelVisible != null;
                if (haveCancelVisible) {
                    cancelVisible.set(checked);
                }
            }
        }
    };

    /**
     * Starts at -1 in the constructor, so every bit is set before the first invalidateAll() call narrows it to
     * 0x400.
     */
    private long dirtyFlags;

    /**
     * mapBindings() walks the root's tree into a 12-element array, indexed as the private
     * constructor expects, with INCLUDES placing the progress binding at index 11.
     */
    public StoreFilterBinding(DataBindingComponent dataBindingComponent, View root) {
        this(dataBindingComponent, root, ViewDataBinding.mapBindings(dataBindingComponent, root, 12, INCLUDES, sViewsWithIds));
    }

    /**
     * Pending work in the included progress binding also counts, so this stays true until both
     * bindings are clean.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (progressLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Assigns rather than ORs 0x400, since that bit alone matches every low-bit mask in
     * executeBindings() and also reinstalls the listeners.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1024L;
        }
        progressLayout.invalidateAll();
        requestRebind();
    }

    /**
     * Called when a registered observable changes; slot to observable, as registered in
     * executeBindings(): 0 partnerConnected, 1 rejectVisible, 2 cancelVisible, 3 durationOptions,
     * 4 reportVisible, 5 updateStateLabels, 6 titleText, 7 infoText, 8 loadingVisible. An unknown
     * slot returns false, so no rebind is requested.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0: {
                return onFirstCheckedChanged((ObservableBoolean) object, fieldId);
            }
            case 1: {
                return onSecondCheckedChanged((ObservableBoolean) object, fieldId);
            }
            case 2: {
                return onOptionChanged((ObservableBoolean) object, fieldId);
            }
            case 3: {
                return onFirstListChanged((ObservableField<List<Integer>>) object, fieldId);
            }
            case 4: {
                return onCompleteChanged((ObservableBoolean) object, fieldId);
            }
            case 5: {
                return onSecondListChanged((ObservableField<List<String>>) object, fieldId);
            }
            case 6: {
                return onLabelChanged((ObservableField<String>) object, fieldId);
            }
            case 7: {
                return onSearchTextChanged((ObservableField<String>) object, fieldId);
            }
            case 8: {
                return onSecondFlagChanged((ObservableBoolean) object, fieldId);
            }
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        progressLayout.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Only variable id 22, the view model, is accepted; any other id returns false so the caller
     * knows this binding lacks it. A non-matching object for id 22 throws ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, Object object) {
        boolean variableSet = true;
        if (22 == variableId) {
            setViewModel((StoreDeactivationViewModel) object);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Target of both ClickHandler instances; the source id picks the action, and a null view model
     * turns the click into a no-op.
     */
    @Override
    public final void onClick(int sourceId, View view) {
        switch (sourceId) {
            // Id 1 belongs to resetClickListener, attached to resetButton.
            case 1: {
                // localize variable for thread safety
                StoreDeactivationViewModel viewModel = this.viewModel;
                boolean haveViewModel = viewModel != null;
                if (haveViewModel) {
                    viewModel.closeDialog();
                }
                return;
            }
            // Id 2 belongs to applyClickListener, attached to applyButton.
            case 2: {
                // localize variable for thread safety
                StoreDeactivationViewModel viewModel = this.viewModel;
                boolean haveViewModel = viewModel != null;
                if (haveViewModel) {
                    viewModel.requestDeactivation();
                }
                return;
            }
        }
    }

    public void setViewModel(StoreDeactivationViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // 0x200 is the view model bit. Every block in executeBindings() masks against 0x6xx, so a new view
            // model re-reads every field.
            dirtyFlags |= 0x200L;
        }
        // requestRebind() schedules executeBindings() instead of running it here, so several
        // changes before the next frame collapse into one pass.
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    /**
     * Three phases: read the observables the dirty bits call for, resolve the short-circuit
     * branches through bits 0x800 to 0x10000, then write each view whose mask matches. Locals that
     * are not re-read keep their defaults (null or false).
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Snapshot and clear under the lock so a change arriving during the write phase sets fresh
        // bits and triggers another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        // Localize variables for thread safety
        StoreDeactivationViewModel viewModel = this.viewModel;
        String titleText = null;
        boolean loadingVisible = false;
        List<Integer> durationOptions = null;
        ObservableBoolean reportVisible = null;
        String infoText = null;
        Consumer<Integer> durationSelection = null;
        Consumer<Integer> durationStream = null;
        List<String> updateStateLabels = null;
        ObservableBoolean cancelVisible = null;
        boolean RoomCancelReport = false;
        boolean secondFlagOptionVisible = false;
        ObservableBoolean partnerConnected = null;
        ClickAction resetAction = null;
        boolean partnerConnectedOption = false;
        if ((dirtyFlags & 0x7ffL) != 0) {

            if ((dirtyFlags & 0x600L) != 0) {
                if (viewModel != null) {
                    resetAction = viewModel.getResetAction();
                }
            }
            // Mask 0x601 is view model, full rebind or slot 0. A null partnerConnected counts as
            // false, so partnerConnectedOption becomes true.
            if ((dirtyFlags & 0x601L) != 0) {
                if (viewModel != null) {
                    partnerConnected = viewModel.getPartnerConnected();
                }
                // Called even with null so that a previously registered observable in slot 0 stops
                // being listened to.
                updateRegistration(0, partnerConnected);

                boolean partnerConnectedUnboxed = false;
                if (partnerConnected != null) {
                    partnerConnectedUnboxed = partnerConnected.get();
                }
                partnerConnectedOption = !partnerConnectedUnboxed;
            }
            // Records which branch later code takes: rejectVisible true sets 0x1000, false sets
            // 0x800, and only the false case leads to reading partnerConnected.
            if ((dirtyFlags & 0x603L) != 0) {
                ObservableBoolean rejectVisible = null;
                if (viewModel != null) {
                    rejectVisible = viewModel.getRejectVisible();
                }
                updateRegistration(1, rejectVisible);

                boolean rejectVisibleUnboxed = false;
                if (rejectVisible != null) {
                    rejectVisibleUnboxed = rejectVisible.get();
                }
                if ((dirtyFlags & 0x603L) != 0) {
                    if (rejectVisibleUnboxed) {
                        dirtyFlags |= 0x1000;
                    } else {
                        dirtyFlags |= 0x800;
                    }
                }
                secondFlagOptionVisible = rejectVisibleUnboxed;
            }
            // Mask 0x616 covers slots 1, 2 and 4, every input of the apply-enabled expression.
            // cancelVisible false sets 0x2000, which is what makes the reportVisible read below
            // happen.
            if ((dirtyFlags & 0x616L) != 0) {
                if (viewModel != null) {
                    cancelVisible = viewModel.getCancelVisible();
                }
                updateRegistration(2, cancelVisible);

                boolean cancelVisibleUnboxed = false;
                if (cancelVisible != null) {
                    cancelVisibleUnboxed = cancelVisible.get();
                }
                if ((dirtyFlags & 0x616L) != 0) {
                    if (cancelVisibleUnboxed) {
                        dirtyFlags |= 0x4000;
                    } else {
                        dirtyFlags |= 0x2000;
                    }
                }
                RoomCancelReport = cancelVisibleUnboxed;
            }
            // Only the options list is registered (slot 3); the selection consumer is a plain
            // getter read alongside it and handed to firstSpinner.
            if ((dirtyFlags & 0x608L) != 0) {
                ObservableField<List<Integer>> durationOptionsField = null;
                if (viewModel != null) {
                    durationOptionsField = viewModel.getDurationOptions();
                    durationSelection = viewModel.getSelectionStream();
                }
                updateRegistration(3, durationOptionsField);

                if (durationOptionsField != null) {
                    durationOptions = durationOptionsField.get();
                }
            }
            // Slot 5; durationStream is the consumer passed with these labels to secondSpinner.
            if ((dirtyFlags & 0x620L) != 0) {
                ObservableField<List<String>> updateStateLabelsField = null;
                if (viewModel != null) {
                    updateStateLabelsField = viewModel.getUpdateStateLabels();
                    durationStream = viewModel.getDurationStream();
                }
                updateRegistration(5, updateStateLabelsField);

                if (updateStateLabelsField != null) {
                    updateStateLabels = updateStateLabelsField.get();
                }
            }
            if ((dirtyFlags & 0x640L) != 0) {
                ObservableField<String> titleTextField = null;
                if (viewModel != null) {
                    titleTextField = viewModel.getTitleText();
                }
                updateRegistration(6, titleTextField);

                if (titleTextField != null) {
                    titleText = titleTextField.get();
                }
            }
            if ((dirtyFlags & 0x680L) != 0) {
                ObservableField<String> infoTextField = null;
                if (viewModel != null) {
                    infoTextField = viewModel.getInfoText();
                }
                updateRegistration(7, infoTextField);

                if (infoTextField != null) {
                    infoText = infoTextField.get();
                }
            }
            // Slot 8; loadingVisible feeds the included progress binding.
            if ((dirtyFlags & 0x700L) != 0) {
                ObservableBoolean loadingField = null;
                if (viewModel != null) {
                    loadingField = viewModel.getLoadingVisible();
                }
                updateRegistration(8, loadingField);

                if (loadingField != null) {
                    loadingVisible = loadingField.get();
                }
            }
        }
        // evaluate third-order expressions and other fields
        boolean secondFlagUnboxed = false;
        // Bit 0x2000 means cancelVisible was false, so reportVisible (slot 4) is registered and
        // read only then, as the right side of cancelVisible || reportVisible.
        if ((dirtyFlags & 0x2000L) != 0) {
            if (viewModel != null) {
                reportVisible = viewModel.getReportVisible();
            }
            updateRegistration(4, reportVisible);

            if (reportVisible != null) {
                secondFlagUnboxed = reportVisible.get();
            }
        }

        boolean applyEnable = false;
        if ((dirtyFlags & 0x616L) != 0) {
            // First two terms of cancelVisible || reportVisible || rejectVisible. For cancel
            // false, report false, reject true this is false and sets 0x8000. The 0x8000 block and
            // the OR after it then turn it into true.
            applyEnable = RoomCancelReport || secondFlagUnboxed;

            if ((dirtyFlags & 0x616L) != 0) {
                if (applyEnable) {
                    dirtyFlags |= 0x10000;
                } else {
                    dirtyFlags |= 0x8000;
                }
            }
        }

        // Third term, read only when the first two were false. rejectVisible is re-read here
        // because 0x616 can match through slot 2 or 4 alone, when the 0x603 block did not run.
        if ((dirtyFlags & 0x8000L) != 0) {
            ObservableBoolean rejectVisible = null;
            if (viewModel != null) {
                rejectVisible = viewModel.getRejectVisible();
            }
            updateRegistration(1, rejectVisible);

            if (rejectVisible != null) {
                secondFlagOptionVisible = rejectVisible.get();
            }
            if ((dirtyFlags & 0x603L) != 0) {
                if (secondFlagOptionVisible) {
                    dirtyFlags |= 0x1000;
                } else {
                    dirtyFlags |= 0x800;
                }
            }
        }
        if ((dirtyFlags & 0x616L) != 0) {
            applyEnable = applyEnable || secondFlagOptionVisible;
        }

        boolean partnerConnectedUnboxed2 = false;
        // Bit 0x800 means rejectVisible was false, so partnerConnected is read only then, as the
        // right side of rejectVisible || partnerConnected.
        if ((dirtyFlags & 0x800L) != 0) {

            if (viewModel != null) {
                partnerConnected = viewModel.getPartnerConnected();
            }
            updateRegistration(0, partnerConnected);

            if (partnerConnected != null) {
                partnerConnectedUnboxed2 = partnerConnected.get();
            }
        }

        boolean partnerConnectedUnboxed1 = false;
        if ((dirtyFlags & 0x603L) != 0) {
            // Container visibility: for reject false and partner true, this gives true.
            partnerConnectedUnboxed1 = secondFlagOptionVisible || partnerConnectedUnboxed2;
        }
        if ((dirtyFlags & 0x616L) != 0) {
            this.applyButton.setEnabled(applyEnable);
        }
        // Only full rebinds, such as the one from the constructor, install the click and inverse
        // checked listeners; setViewModel() sets 0x200 and does not reinstall them.
        if ((dirtyFlags & 0x400L) != 0) {
            this.applyButton.setOnClickListener(this.applyClickListener);
            // Null leaves no plain OnCheckedChangeListener; the inverse listener runs on every
            // checked change.
            CompoundButtonBindingAdapter.setListeners(this.firstCheckBox, null, this.firstCheckedListener);
            CompoundButtonBindingAdapter.setListeners(this.secondCheckBox, null, this.secondCheckedListener);
            this.resetButton.setOnClickListener(this.resetClickListener);
        }
        if ((dirtyFlags & 0x700L) != 0) {
            this.progressLayout.setLoading(loadingVisible);
        }
        if ((dirtyFlags & 0x640L) != 0) {
            StoreStatusBindings.setUpdateStateTitle(this.titleView, titleText);
        }
        if ((dirtyFlags & 0x680L) != 0) {
            StoreStatusBindings.setUpdateStateInfo(this.subtitleView, infoText);
        }
        // firstCheckBox shows rejectVisible; whenever mask 0x602 matches, 0x603 matches too, so
        // the value was read in this pass.
        if((dirtyFlags & 0x602) != 0){
            CompoundButtonBindingAdapter.setChecked(this.firstCheckBox,secondFlagOptionVisible);
        }
        if ((dirtyFlags & 0x603L) != 0) {
            this.container.setVisibility(VisibilityUtils.toVisibility(partnerConnectedUnboxed1));
        }
        if ((dirtyFlags & 0x608L) != 0) {
            StoreStatusBindings.setSpinnerItems(this.firstSpinner, durationOptions, R.layout.store_spinner_item_white, durationSelection);
        }
        if ((dirtyFlags & 0x620L) != 0) {
            StoreStatusBindings.setSpinnerItems(this.secondSpinner, updateStateLabels, R.layout.store_spinner_item_white, durationStream);
        }
        // secondCheckBox shows cancelVisible; 0x604 lies inside 0x616, so the value was read in
        // this pass.
        if((dirtyFlags & 0x604) !=0){
            CompoundButtonBindingAdapter.setChecked(this.secondCheckBox,RoomCancelReport);
        }
        // resetAction is a plain getter and is not observed, so this listener changes only with a
        // new view model or a full rebind.
        if ((dirtyFlags & 0x600L) != 0) {
            this.secondCheckBox.setOnClickListener(RecyclerViewBindings.createClickListener(resetAction));
        }
        if ((dirtyFlags & 0x601L) != 0) {
            this.secondCheckBox.setVisibility(VisibilityUtils.toVisibility(partnerConnectedOption));
        }
        // Runs the included binding's pending work right after this binding's own writes, so
        // setLoading() takes effect in the same pass.
        ViewDataBinding.executeBindingsOn(this.progressLayout);
    }

    /**
     * Array indices must match the layout's binding tags. setTag(null) clears the tags
     * mapBindings() used, setRootTag() ties this binding to root, and invalidateAll() at the end
     * schedules the first full bind.
     */
    private StoreFilterBinding(DataBindingComponent dataBindingComponent, View root, Object[] objects) {
        // 9 is the number of local observable slots, 0 to 8, used by updateRegistration() and onFieldChange().
        super(dataBindingComponent, root, 9);
        this.dirtyFlags = -1L;
        this.scrollView = (ScrollView) objects[0];
        this.scrollView.setTag(null);
        this.frameLayout = (FrameLayout) objects[1];
        this.frameLayout.setTag(null);
        this.applyButton = (Button) objects[10];
        this.applyButton.setTag(null);
        this.progressLayout = (LoadingBinding) objects[11];
        // Makes this binding the included binding's container, so the included binding's rebind
        // requests are routed through this binding.
        setContainedBinding(this.progressLayout);
        this.titleView = (TextView) objects[2];
        this.titleView.setTag(null);
        this.subtitleView = (TextView) objects[3];
        this.subtitleView.setTag(null);
        this.firstCheckBox = (RadioButton) objects[4];
        this.firstCheckBox.setTag(null);
        this.container = (LinearLayout) objects[5];
        this.container.setTag(null);
        this.firstSpinner = (AppCompatSpinner) objects[6];
        this.firstSpinner.setTag(null);
        this.secondSpinner = (AppCompatSpinner) objects[7];
        this.secondSpinner.setTag(null);
        this.secondCheckBox = (RadioButton) objects[8];
        this.secondCheckBox.setTag(null);
        this.resetButton = (Button) objects[9];
        this.resetButton.setTag(null);
        setRootTag(root);
        // These source ids must match the cases in onClick().
        this.resetClickListener = new ClickHandler(this, 1);
        this.applyClickListener = new ClickHandler(this, 2);
        invalidateAll();
    }

    /**
     * Slot 7 (infoText), bit 0x80. Like every handler below, it reacts only to fieldId 0, the
     * whole-observable change raised by set(), and returns true so the runtime requests a rebind.
     */
    private boolean onSearchTextChanged(ObservableField<String> viewModelSearchText, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 8 (loadingVisible), bit 0x100.
     */
    private boolean onSecondFlagChanged(ObservableBoolean viewModelSecondFlag, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 0 (partnerConnected), bit 0x1.
     */
    private boolean onFirstCheckedChanged(ObservableBoolean viewModelFirstChecked, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 2 (cancelVisible), bit 0x4.
     */
    private boolean onOptionChanged(ObservableBoolean viewModelOption, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 1 (rejectVisible), bit 0x2.
     */
    private boolean onSecondCheckedChanged(ObservableBoolean viewModelSecondChecked, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 4 (reportVisible), bit 0x10, registered only when cancelVisible was false.
     */
    private boolean onCompleteChanged(ObservableBoolean viewModelComplete, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 3 (durationOptions), bit 0x8.
     */
    private boolean onFirstListChanged(ObservableField<List<Integer>> viewModelFirstList, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 5 (updateStateLabels), bit 0x20.
     */
    private boolean onSecondListChanged(ObservableField<List<String>> viewModelSecondList, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 6 (titleText), bit 0x40.
     */
    private boolean onLabelChanged(ObservableField<String> viewModelLabel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    static {
        // Twelve entries, matching the array size passed to mapBindings(); index 1 (frameLayout)
        // hosts the view_progress include, whose binding fills index 11.
        INCLUDES = new ViewDataBinding.IncludedLayouts(12);
        INCLUDES.setIncludes(1, new String[]{"view_progress"}, new int[]{11}, new int[]{R.layout.view_progress});
        sViewsWithIds = null;
    }

}
