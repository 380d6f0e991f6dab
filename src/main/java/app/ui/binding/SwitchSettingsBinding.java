/*
 * Binds a ProductModifierViewModel to a ConstraintLayout with a switch and six text views, and
 * writes switch toggles back through setActivated. Six observables of the model sit in slots 0 to
 * 5, and each marks one bit from 0x1 to 0x20. setViewModel marks 0x40 and invalidateAll marks
 * 0x80, so each value's refresh mask is its own bit plus 0xc0. The listener is attached only on a
 * full pass (0x80).
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.valvavan.restaurants.R;

public class SwitchSettingsBinding extends AbstractScheduleSwitchBinding implements callback.CheckedChangeHandler.CheckedCallback {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Only three views are found by id: the vertical guideline at 7, the turn-off-since title at 8
     * and the available-since title at 9.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.guideLine_vertical, 7);
        sViewsWithIds.put(R.id.textView_turn_off_since_title, 8);
        sViewsWithIds.put(R.id.textView_available_since_title, 9);
    }
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout root;
    /**
     * Slot 4; executeBindings fills it with the getSuspendUntil value.
     */
    private final android.widget.TextView titleText;
    /**
     * Slot 5; executeBindings fills it with the getSuspensionMessage value.
     */
    private final android.widget.TextView subtitleText;
    // listeners
    private final android.widget.CompoundButton.OnCheckedChangeListener checkedListener;
    // dirty flag
    private long dirtyFlags = -1;


    public SwitchSettingsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Ten slots, 0 to 9, cover the root, the switch, the text views and the guideline.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private SwitchSettingsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 6 is the number of observable slots. One TextView argument is null, so that
        // superclass field stays null for this layout.
        super(bindingComponent, root, 6
            , (androidx.constraintlayout.widget.Guideline) bindings[7]
            , (androidx.appcompat.widget.SwitchCompat) bindings[6]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) null
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[8]
        );
        this.root = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.root.setTag(null);
        this.titleText = (android.widget.TextView) bindings[4];
        this.titleText.setTag(null);
        this.subtitleText = (android.widget.TextView) bindings[5];
        this.subtitleText.setTag(null);
        this.switchView.setTag(null);
        this.descriptionText.setTag(null);
        this.appliedForText.setTag(null);
        this.selectedTitleText.setTag(null);
        setRootTag(root);
        // listeners
        checkedListener = new callback.CheckedChangeHandler(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x80 lies inside every mask tested in executeBindings, so all texts, the switch
            // state and the listener refresh.
            dirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 22 is the data binding id of the bound view model
        if (22 == variableId) {
            setViewModel((app.storemenu.availability.ProductModifierViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(app.storemenu.availability.ProductModifierViewModel Settings) {
        // Stored in the inherited viewModel field, which both executeBindings and onCheckedChanged
        // read.
        this.viewModel = Settings;
        synchronized(this) {
            // 0x40 is in every per-value mask (0xc1 to 0xe0) but not in the 0x80 test, so a new
            // model refreshes all values without attaching the listener again.
            dirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots follow updateRegistration: 0 appliedFor, 1 title, 2 suspension message, 3
        // suspend-until, 4 selected title and 5 activated.
        switch (localFieldId) {
            case 0 :
                return onTitleChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onDescriptionChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onAvailableSinceChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onFooterChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onTurnOffSinceChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onAvailableChanged((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onTitleChanged(androidx.databinding.ObservableField<java.lang.String> SettingsTitle, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onDescriptionChanged(androidx.databinding.ObservableField<java.lang.String> SettingsDescription, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    dirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onAvailableSinceChanged(androidx.databinding.ObservableField<java.lang.String> SettingsAvailableSince, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    dirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onFooterChanged(androidx.databinding.ObservableField<java.lang.String> SettingsFooter, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    dirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onTurnOffSinceChanged(androidx.databinding.ObservableField<java.lang.String> SettingsTurnOffSince, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    dirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onAvailableChanged(androidx.databinding.ObservableBoolean SettingsAvailable, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    dirtyFlags |= 0x20L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Reads the model once so the null check and the call see the same object. Only the new
     * checked state is forwarded; the source id and the button are unused, and with no model the
     * toggle is dropped.
     */
    @Override
    public final void onCheckedChanged(int sourceId, android.widget.CompoundButton callbackArg_0, boolean callbackArg_1) {
        // localize variables for thread safety
        // settings
        app.storemenu.availability.ProductModifierViewModel settings = this.viewModel;
        // settings != null
        boolean settingsJavaLangObjectNull = false;

        settingsJavaLangObjectNull = (settings) != (null);
        if (settingsJavaLangObjectNull) {
            settings.setActivated(callbackArg_1);
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // localize variables for thread safety
        // settings.availableSince
        androidx.databinding.ObservableField<java.lang.String> settingsAvailableSince = null;
        // settings.availableSince.get()
        java.lang.String settingsAvailableSinceGet = null;
        // settings.footer
        androidx.databinding.ObservableField<java.lang.String> settingsFooter = null;
        // settings
        app.storemenu.availability.ProductModifierViewModel settings = this.viewModel;
        // settings.title
        androidx.databinding.ObservableField<java.lang.String> settingsTitle = null;
        // settings.title.get()
        java.lang.String settingsTitleGet = null;
        // settings.footer.get()
        java.lang.String settingsFooterGet = null;
        // settings.available
        androidx.databinding.ObservableBoolean settingsAvailable = null;
        // settings.available.get()
        boolean settingsAvailableGet = false;
        // settings.turnOffSince
        androidx.databinding.ObservableField<java.lang.String> settingsTurnOffSince = null;
        // settings.description.get()
        java.lang.String settingsDescriptionGet = null;
        // settings.turnOffSince.get()
        java.lang.String settingsTurnOffSinceGet = null;
        // settings.description
        androidx.databinding.ObservableField<java.lang.String> settingsDescription = null;

        // 0xff is the union of all eight bits; when none is set, nothing is read.
        if ((dirtyFlags & 0xffL) != 0) {

                // Example: a change to the appliedFor observable sets 0x1. Since 0x1 & 0xc1 is
                // nonzero while every other mask misses, only appliedForText is rewritten.
                if ((dirtyFlags & 0xc1L) != 0) {
                    if (settings != null) {
                        // read settings.title
                        settingsTitle = settings.getAppliedFor();
                    }
                    updateRegistration(0, settingsTitle);
                    if (settingsTitle != null) {
                        // read settings.title.get()
                        settingsTitleGet = settingsTitle.get();
                    }
                }
                if ((dirtyFlags & 0xc2L) != 0) {
                    if (settings != null) {
                        // read settings.description
                        settingsDescription = settings.getTitle();
                    }
                    updateRegistration(1, settingsDescription);
                    if (settingsDescription != null) {
                        // read settings.description.get()
                        settingsDescriptionGet = settingsDescription.get();
                    }
                }
                if ((dirtyFlags & 0xc4L) != 0) {
                    if (settings != null) {
                        // read settings.availableSince
                        settingsAvailableSince = settings.getSuspensionMessage();
                    }
                    updateRegistration(2, settingsAvailableSince);
                    if (settingsAvailableSince != null) {
                        // read settings.availableSince.get()
                        settingsAvailableSinceGet = settingsAvailableSince.get();
                    }
                }
                if ((dirtyFlags & 0xc8L) != 0) {
                    if (settings != null) {
                        // read settings.footer
                        settingsFooter = settings.getSuspendUntil();
                    }
                    updateRegistration(3, settingsFooter);
                    if (settingsFooter != null) {
                        // read settings.footer.get()
                        settingsFooterGet = settingsFooter.get();
                    }
                }
                if ((dirtyFlags & 0xd0L) != 0) {
                    if (settings != null) {
                        // read settings.turnOffSince
                        settingsTurnOffSince = settings.getSelectedTitle();
                    }
                    updateRegistration(4, settingsTurnOffSince);
                    if (settingsTurnOffSince != null) {
                        // read settings.turnOffSince.get()
                        settingsTurnOffSinceGet = settingsTurnOffSince.get();
                    }
                }
                if ((dirtyFlags & 0xe0L) != 0) {
                    if (settings != null) {
                        // read settings.available
                        settingsAvailable = settings.getActivated();
                    }
                    // Registering slot 5 makes a later change to activated mark 0x20 and schedule
                    // a rebind; null clears the slot.
                    updateRegistration(5, settingsAvailable);
                    if (settingsAvailable != null) {
                        // read settings.available.get()
                        settingsAvailableGet = settingsAvailable.get();
                    }
                }
        }
        if ((dirtyFlags & 0xc8L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, settingsFooterGet);
        }
        if ((dirtyFlags & 0xc4L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleText, settingsAvailableSinceGet);
        }
        if ((dirtyFlags & 0xe0L) != 0) {
            // With no model or observable the value stays false and the switch is set unchecked.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.switchView, settingsAvailableGet);
        }
        if ((dirtyFlags & 0x80L) != 0) {
            // The null InverseBindingListener means checkedListener is the only listener
            // installed.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.switchView, checkedListener, (androidx.databinding.InverseBindingListener)(null));
        }
        if ((dirtyFlags & 0xc2L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.descriptionText, settingsDescriptionGet);
        }
        if ((dirtyFlags & 0xc1L) != 0) {
            // A null appliedFor value from a missing model or observable reaches setText as null,
            // like the other text writes.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.appliedForText, settingsTitleGet);
        }
        if ((dirtyFlags & 0xd0L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.selectedTitleText, settingsTurnOffSinceGet);
        }
    }
}
