/*
 * Binds a ScheduleEditViewModel to a scrolling form with two EditTexts, a title TextView, two
 * Buttons and an included progress view. Observable changes set bits in mDirtyFlags through
 * onFieldChange, while setViewModel and invalidateAll each set their own bit and request a rebind.
 * executeBindings snapshots and clears those bits, then updates only the views whose mask
 * intersects them. Typed text flows back into the view model through the two
 * InverseBindingListeners, and clicks reach it through ClickHandler callbacks routed by onClick.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import app.schedule2.ScheduleEditViewModel;
import callback.ClickHandler;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.login.view.LoginBindingAdapter;
public class FormBinding2 extends LinearLayoutBinding implements ClickHandler.ClickListener {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Nine binding slots. Slot 7 holds the included view_progress layout placed inside the
        // view at slot 1, and slot 8 is layout_container, found by id rather than by tag. The
        // private constructor casts these same indices, so both places must change together.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(1,
                new String[] {"view_progress"},
                new int[] {7},
                        new int[] {com.valvavan.restaurants.R.layout.view_progress});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.valvavan.restaurants.R.id.layout_container, 8);
    }
    // views
    private final ScrollView scrollView;
    private final FrameLayout frameLayout;
    /**
     * Child binding for the included progress layout; pending state, invalidation and the
     * lifecycle owner are forwarded to it from this binding.
     */
    private final LoadingBinding progressInclude;
    private final EditText firstInput;
    private final TextView titleText;
    private final EditText secondInput;
    private final Button primaryButton;
    private final Button secondaryButton;

    /**
     * Each listener is a ClickHandler created once in the constructor with source id 3, 1 or 2,
     * which onClick switches on.
     */
    private final android.view.View.OnClickListener onSecondaryClick;
    private final android.view.View.OnClickListener onInputClick;
    private final android.view.View.OnClickListener onPrimaryClick;

    // Inverse Binding Event Handlers
    private InverseBindingListener nameWatcher = new InverseBindingListener() {

        @Override
        public void onChange() {
            // Runs on every text change in firstInput. The text goes into nameText, whose change
            // callback sets bit 0x4 and schedules a pass that refreshes firstInput and titleText.
            // If the view model or nameText is null, the typed text is dropped.
            String str = TextViewBindingAdapter.getTextString(firstInput);

            ScheduleEditViewModel x = viewModel;
            if (x != null) {
                ObservableField<String> nameText = x.getNameText();
                if (nameText != null) {
                    nameText.set(str);
                }
            }
        }

    };
    private InverseBindingListener dateTextWatcher = new InverseBindingListener() {

        @Override
        public void onChange() {
            // Same write-back for secondInput into dateText; that sets bit 0x2, and the following
            // pass writes the value back as both hint and text of secondInput.
            String str = TextViewBindingAdapter.getTextString(secondInput);

            ScheduleEditViewModel x = viewModel;
            if (x != null) {
                ObservableField<String> dateText = x.getDateText();
                if (dateText != null) {
                    dateText.set(str);
                }
            }
        }

    };

    /**
     * Dirty bits are 0x1 flag, 0x2 dateText, 0x4 nameText, 0x8 enabled, 0x10 new view model and
     * 0x20 full invalidation. The constructor's invalidateAll replaces the initial -1 with 0x20,
     * which every mask in executeBindings includes. Every access is under synchronized(this).
     */
    private long mDirtyFlags = -1L;

    public FormBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included progress binding also counts, so the form reports dirty
        // until both bindings have run.
        if (progressInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigned rather than ORed, since 0x20 alone selects every update block, including
            // the one-time listener wiring.
            mDirtyFlags = 32L;
        }
        progressInclude.invalidateAll();
        requestRebind();
    }

    /**
     * Only property id 0 (any change) marks it dirty.
     */
    private boolean onChangeViewModelDateText(ObservableField<String> ViewModelDateText, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                         mDirtyFlags |= 0x2L;
                     }
                     return true;
            }
        }
        return false;
    }
    /**
     * Sets bit 0x1, which re-reads flag and nameText and updates titleText and primaryButton.
     */
    private boolean onChangeViewModelFlag(ObservableBoolean ViewModelFlag, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                         mDirtyFlags |= 0x1L;
                     }
                     return true;
            }
        }
        return false;
    }
    /**
     * Bit 0x8 feeds only progressInclude.setLoading.
     */
    private boolean onChangeViewModelEnabled(ObservableBoolean ViewModelEnabled, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                         mDirtyFlags |= 0x8L;
                     }
                     return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelNameText(ObservableField<String> ViewModelNameText, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                         mDirtyFlags |= 0x4L;
                     }
                     return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot used with updateRegistration in executeBindings: 0 flag, 1
        // dateText, 2 nameText, 3 enabled. The constructor reserved exactly four slots. Returning
        // true tells the base class a rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelFlag(((ObservableBoolean) object), fieldId);
            case 1 :
                return onChangeViewModelDateText(((ObservableField<String>) object), fieldId);
            case 2 :
                return onChangeViewModelNameText(((ObservableField<String>) object), fieldId);
            case 3 :
                return onChangeViewModelEnabled(((ObservableBoolean) object), fieldId);
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        progressInclude.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only variable id 22 is accepted; any other id returns false and the value is ignored.
        if (22 == variableId) {
            setViewModel((app.schedule2.ScheduleEditViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }
    public void setViewModel(app.schedule2.ScheduleEditViewModel ViewModel) {
        // Null is accepted. The next pass then unregisters every old observable and binds null
        // text, a false flag and loading false.
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock, so changes arriving during the pass set fresh
            // bits and cause another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean viewModelFlag = false;
        java.lang.String viewModelNameTextGet = null;
        app.schedule2.ScheduleEditViewModel viewModel = this.viewModel;
        androidx.databinding.ObservableBoolean viewModelEnabled = null;
        boolean viewModelEnabledGet = false;
        androidx.databinding.ObservableField<java.lang.String> viewModelNameText = null;
        java.lang.String viewModelDateTextGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelDateText = null;
        androidx.databinding.ObservableBoolean viewModelFlag1 = null;

        if ((dirtyFlags & 0x3fL) != 0) {


            // Mask 0x35 covers flag, nameText, a new view model and full invalidation. Example:
            // only flag changes (0x1), so this block runs while the date and enabled blocks are
            // skipped. titleText and primaryButton update, and firstInput is untouched because
            // 0x34 excludes 0x1.
            if ((dirtyFlags & 0x35L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.flag
                        viewModelFlag1 = viewModel.getFlag();
                        // read viewModel.nameText
                        viewModelNameText = viewModel.getNameText();
                    }
                    // Re-registering each pass moves the listener onto whatever observable the
                    // view model now returns; a null argument clears the slot.
                    updateRegistration(0, viewModelFlag1);
                    updateRegistration(2, viewModelNameText);


                    if(viewModelFlag1!=null) {
                        // read viewModel.flag.get()
                        viewModelFlag = viewModelFlag1.get();
                    }
                    if(viewModelNameText!=null) {
                        // read viewModel.nameText.get()
                        viewModelNameTextGet = viewModelNameText.get();
                    }
            }
            if ((dirtyFlags & 0x32L) != 0) {

                    if(viewModel!=null) {
                        // read viewModel.dateText
                        viewModelDateText = viewModel.getDateText();
                    }
                    updateRegistration(1, viewModelDateText);


                    if(viewModelDateText!=null) {
                        // read viewModel.dateText.get()
                        viewModelDateTextGet = viewModelDateText.get();
                    }
            }
            if ((dirtyFlags & 0x38L) != 0) {

                    if(viewModel!=null) {
                        // read viewModel.enabled
                        viewModelEnabled = viewModel.getEnabled();
                    }
                    updateRegistration(3, viewModelEnabled);


                    if(viewModelEnabled!=null) {
                        // read viewModel.enabled.get()
                        viewModelEnabledGet = viewModelEnabled.get();
                    }
            }
        }
        // setLoading only hands the value to the include; executeBindingsOn at the end makes it
        // apply within this same pass.
        if ((dirtyFlags & 0x38L) != 0) {

            this.progressInclude.setLoading(viewModelEnabledGet);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            TextViewBindingAdapter.setText(this.firstInput, viewModelNameTextGet);
        }
        // Only full invalidation wires the watchers and click listeners, so they are attached
        // once, in the first pass after construction.
        if ((dirtyFlags & 0x20L) != 0) {

            TextViewBindingAdapter.setTextWatcher(this.firstInput, null, null, null, nameWatcher);
            this.secondInput.setOnClickListener(onInputClick);
            TextViewBindingAdapter.setTextWatcher(this.secondInput, null, null, null, dateTextWatcher);
            this.primaryButton.setOnClickListener(onPrimaryClick);
            this.secondaryButton.setOnClickListener(onSecondaryClick);
        }
        if ((dirtyFlags & 0x35L) != 0) {

            LoginBindingAdapter.setTextOrHide(this.titleText, viewModelFlag, viewModelNameTextGet);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            // The date string is both hint and text, so a null value leaves the field and its hint
            // empty.
            this.secondInput.setHint(viewModelDateTextGet);
            TextViewBindingAdapter.setText(this.secondInput, viewModelDateTextGet);
        }
        // The save button follows flag (a valid name), not enabled.
        if ((dirtyFlags & 0x31L) != 0) {

            this.primaryButton.setEnabled(viewModelFlag);
        }
        executeBindingsOn(progressInclude);
    }
    // Listener Stub Implementations
    @Override
    public final void onClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId 1 opens the date picker, 2 saves and 3 closes the dialog. Each case reads the
        // view model once into a local and does nothing when it is null.
        switch(sourceId) {
            case 1 : {
                // localize variables for thread safety
                // viewModel
                app.schedule2.ScheduleEditViewModel viewModel = this.viewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.showDatePicker();
                }
                break;
            }
            case 2 : {
                // localize variables for thread safety
                // viewModel
                app.schedule2.ScheduleEditViewModel viewModel = this.viewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.save();
                }
                break;
            }
            case 3 : {
                // localize variables for thread safety
                // viewModel
                app.schedule2.ScheduleEditViewModel viewModel = this.viewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.closeDialog();
                }
                break;
            }
        }
    }

    private FormBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 4 matches the four observable slots; slot 8 is handed to the
        // superclass as its LinearLayout.
        super(bindingComponent, root, 4
            , (LinearLayout) bindings[8]);
        this.scrollView = (android.widget.ScrollView) bindings[0];
        // Clearing each tag removes the binding marker that mapBindings used to locate the view.
        this.scrollView.setTag(null);
        this.frameLayout = (android.widget.FrameLayout) bindings[1];
        this.frameLayout.setTag(null);
        this.progressInclude = (app.ui.binding.LoadingBinding) bindings[7];
        setContainedBinding(this.progressInclude);
        this.firstInput = (android.widget.EditText) bindings[2];
        this.firstInput.setTag(null);
        this.titleText = (android.widget.TextView) bindings[3];
        this.titleText.setTag(null);
        this.secondInput = (android.widget.EditText) bindings[4];
        this.secondInput.setTag(null);
        this.primaryButton = (android.widget.Button) bindings[5];
        this.primaryButton.setTag(null);
        this.secondaryButton = (android.widget.Button) bindings[6];
        this.secondaryButton.setTag(null);
        setRootTag(root);
        // listeners
        this.onSecondaryClick = new ClickHandler(this, 3);
        this.onInputClick = new ClickHandler(this, 1);
        this.onPrimaryClick = new ClickHandler(this, 2);
        // Sets the full-invalidation bit and requests the first pass, which also attaches all
        // listeners.
        invalidateAll();
    }
}
