/*
 * Binds a toggle row to a ToppingViewModel2. The activated ObservableBoolean drives the switch,
 * the description fills the private title TextView and the price text fills the base's
 * subtitleText. Three observable slots track these fields: 0 for activated, 1 for price text and 2
 * for description. A change marks a dirty bit, and the next executeBindings refreshes just the
 * matching view. A user toggle reaches the view model through CheckedChangeHandler and
 * onCheckedChanged, and only invalidateAll sets the bit that installs that listener.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import callback.CheckedChangeHandler;
import app.storemenu.search.ToppingViewModel2;

public class ToggleRowBinding2 extends ToggleRowBaseBinding implements CheckedChangeHandler.CheckedCallback {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds = null;
    // views
    private final RelativeLayout rootLayout;
    private final TextView titleText;
    // listeners
    private final CompoundButton.OnCheckedChangeListener checkedListener;
    // notify change flag
    private long dirtyFlags = -1L;

    public ToggleRowBinding2(final DataBindingComponent bindingComponent, final View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, includes, viewsWithIds));
    }

    private ToggleRowBinding2(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        // Slot 3 becomes the base's toggleSwitch and slot 2 its subtitleText, while slots 0 and 1
        // stay private here. localFieldCount 3 reserves the three observable slots.
        super(bindingComponent, root, 3
                , (SwitchCompat) bindings[3]
                , (TextView) bindings[2]
        );
        // initialize components
        this.toggleSwitch.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleText = (TextView) bindings[1];
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        // set listeners
        setRootTag(root);
        this.checkedListener = new CheckedChangeHandler(this, 1);
        invalidateAll();
    }

    private boolean onEnabledChanged(final ObservableBoolean observable, final int fieldId) {
        // Observables report value changes with field id 0. Other ids leave the flags unchanged
        // and return false.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 0x1L;
        }
        return true;
    }

    private boolean onTitleChanged(final ObservableField<String> observable, final int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            // Description changes set 0x4, which drives the title, and price text changes set 0x2,
            // which drives the subtitle. The bit values follow the registration slots, not the
            // order of these methods.
            this.dirtyFlags |= 0x4L;
        }
        return true;
    }

    private boolean onSubtitleChanged(final ObservableField<String> observable, final int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 0x2L;
        }
        return true;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return (dirtyFlags != 0);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x10 is part of every mask in executeBindings. One full invalidate therefore
            // refreshes the switch state, both texts and the listener.
            this.dirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // This mapping must match the slot numbers passed to updateRegistration: 0 for activated,
        // 1 for price text and 2 for description.
        switch (localFieldId) {
            case 0:
                return onEnabledChanged((ObservableBoolean) object, fieldId);
            case 1:
                return onSubtitleChanged((ObservableField<String>) object, fieldId);
            case 2:
                return onTitleChanged((ObservableField<String>) object, fieldId);
        }
        return false;
    }

    @Override
    public boolean setVariable(final int variableId, final Object variable) {
        boolean variableSet = true;
        // Only id 22 is accepted and routed to setToggleViewModel. The cast is unchecked, so
        // another type throws ClassCastException.
        if (22 == variableId) {
            setToggleViewModel((ToppingViewModel2) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setToggleViewModel(final ToppingViewModel2 ToggleViewModel) {
        this.toggleViewModel = ToggleViewModel;
        synchronized (this) {
            // Bit 0x8 is in the 0x19, 0x1a and 0x1c masks, so a new view model re-reads and
            // re-registers all three fields.
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Override
    public final void onCheckedChanged(final int sourceId, final CompoundButton view, final boolean newValue) {
        // Reads the field at callback time. With no view model the toggle is ignored and the
        // switch keeps its new state.
        final ToppingViewModel2 ToggleViewModel = toggleViewModel;
        final boolean ToggleViewModelJavaLangObjectNull = (ToggleViewModel) != (null);
        if (ToggleViewModelJavaLangObjectNull) {
            ToggleViewModel.onActivationChanged(view, newValue);
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Defaults to false, so a missing view model or activated field leaves the switch
        // unchecked.
        boolean toggleViewModelActivated5 = false;
        final String toggleViewModelDescription10Get;
        final String toggleViewModelPriceTextGet;
        final ToppingViewModel2 toggleViewModel = this.toggleViewModel;
        // The bits are 0x1 for activated, 0x2 for price text, 0x4 for description, 0x8 for a new
        // view model and 0x10 for a full invalidate, and 0x1f matches any of them. For example,
        // after setToggleViewModel alone the flags are 0x8. Then 0x8 & 0x19, 0x8 & 0x1a and 0x8 &
        // 0x1c are each 8, so all three fields are read, while 0x8 & 0x10 is 0 and the listener is
        // left as it was.
        if ((dirtyFlags & 0x1fL) != 0) {

            if ((dirtyFlags & 0x19L) != 0) {
                // read toggleViewModel.getActivated().get()
                final ObservableBoolean toggleViewModelActivated5Get;
                toggleViewModelActivated5Get = (toggleViewModel != null) ? toggleViewModel.getActivated() : null;
                updateRegistration(0, toggleViewModelActivated5Get);
                if (toggleViewModelActivated5Get != null) {
                    toggleViewModelActivated5 = toggleViewModelActivated5Get.get();
                }
            }
            if ((dirtyFlags & 0x1aL) != 0) {
                // read toggleViewModel.getPriceText().get()
                final ObservableField<String> toggleViewModelPriceText = (toggleViewModel != null) ? toggleViewModel.getPriceText() : null;
                updateRegistration(1, toggleViewModelPriceText);
                toggleViewModelPriceTextGet = (toggleViewModelPriceText != null) ? toggleViewModelPriceText.get() : null;
            } else {
                toggleViewModelPriceTextGet = null;
            }
            if ((dirtyFlags & 0x1cL) != 0) {
                // read toggleViewModel.getDescription().get()
                final ObservableField<String> toggleViewModelGetDescription10 = (toggleViewModel != null) ? toggleViewModel.getDescription() : null;
                updateRegistration(2, toggleViewModelGetDescription10);
                toggleViewModelDescription10Get = (toggleViewModelGetDescription10 != null) ? toggleViewModelGetDescription10.get() : null;
            } else {
                toggleViewModelDescription10Get = null;
            }
        } else {
            toggleViewModelDescription10Get = null;
            toggleViewModelPriceTextGet = null;
        }
        if ((dirtyFlags & 0x19L) != 0) {
            // On the first pass this runs before setListeners, so the initial state never reaches
            // onActivationChanged. On later passes the listener is installed, and
            // CompoundButton.setChecked notifies it when the state flips, so the view model also
            // hears changes that started in its own field.
            CompoundButtonBindingAdapter.setChecked(this.toggleSwitch, toggleViewModelActivated5);
        }
        if ((dirtyFlags & 0x10L) != 0) {
            CompoundButtonBindingAdapter.setListeners(this.toggleSwitch, checkedListener, null);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            TextViewBindingAdapter.setText(this.titleText, toggleViewModelDescription10Get);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            TextViewBindingAdapter.setText(this.subtitleText, toggleViewModelPriceTextGet);
        }
    }
}
