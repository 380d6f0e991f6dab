/*
 * Binds a row to a topping view model. A switch's checked state follows the view model's activated
 * flag, and two texts show its description and price. Switch toggles come back through a
 * CheckedChangeHandler to onCheckedChanged, which passes the switch and its new state to the view
 * model. Observable changes and view-model swaps set bits in dirtyFlags under the object's lock,
 * and executeBindings snapshots and clears them and redoes only the views those bits cover.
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

import app.storemenu.availability.ToppingViewModel;
import callback.CheckedChangeHandler;

public class SwitchRowBinding2 extends AbstractSwitchTextBinding implements CheckedChangeHandler.CheckedCallback {
    
	private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    // views
    private final RelativeLayout container;
    private final TextView titleView;
    // click listeners
    private final CompoundButton.OnCheckedChangeListener checkedListener;

    public SwitchRowBinding2(DataBindingComponent bindings, View root) {
        this(bindings, root, mapBindings(bindings, root, 4, sIncludes, sViewsWithIds));
    }
    
    private SwitchRowBinding2(DataBindingComponent bindings, View root, Object[] boundObjects) {
        // Three observed fields: activated in slot 0, price in 1, description in 2. Bound slot 3
        // is the switch, 2 titleText, 0 the container and 1 titleView.
        super(bindings, root, 3, (SwitchCompat) boundObjects[3], (TextView) boundObjects[2]);
        this.toggleSwitch.setTag(null);
        this.container = (RelativeLayout) boundObjects[0];
        this.container.setTag(null);
        this.titleView = (TextView) boundObjects[1];
        this.titleView.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        // Id 1 is passed back to onCheckedChanged, which ignores it because this is the only
        // listener.
        this.checkedListener = new CheckedChangeHandler(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Sets only 0x10, which every mask includes, so the first pass binds all views and
            // attaches the listener; this replaces the field's initial -1.
            this.dirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return dirtyFlags != 0L;
        }
    }

    @Override
    protected boolean onFieldChange(int index, Object object, int propertyId) {
        // Slot 0, activated, sets 0x1; slot 1, price, sets 0x2; slot 2, description, sets 0x4.
        switch(index) {
            case 0 :
                return onChangeEnabled((ObservableBoolean) object, propertyId);
            case 1 :
                return onChangeTitle((ObservableField<String>) object, propertyId);
            case 2 :
                return onChangeSubtitle((ObservableField<String>) object, propertyId);
        }
        return false;
    }
    
    @Override
    public boolean setVariable(int propertyId, Object value) {
        boolean bound = true;
        // Binds only id 22, the id setViewModel reports; other ids return false.
        if (22 == propertyId) {
            setViewModel((app.storemenu.availability.ToppingViewModel) value);
        } else {
            bound = false;
        }
        return bound;
    }

    public void setViewModel(app.storemenu.availability.ToppingViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // 0x8 is in the 0x19, 0x1a and 0x1c masks, so a new view model re-reads all three
            // fields and moves their registrations.
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }
    
    @Override
    public final void onCheckedChanged(int id, CompoundButton toggleSwitch, boolean isChecked) {
        app.storemenu.availability.ToppingViewModel toppingViewModel = viewModel;
        boolean toppingViewModelJava_lang_ObjectNull = (toppingViewModel) != (null);
        // A toggle before any view model is set changes only the switch itself.
        if (toppingViewModelJava_lang_ObjectNull) {
            toppingViewModel.onCheckedChange(toggleSwitch, isChecked);
        }
    }

    @Override
    protected void executeBindings() {
        long requestedChanges;
        synchronized(this) {
            requestedChanges = dirtyFlags;
            this.dirtyFlags = 0;
        }
        ToppingViewModel toppingViewModel = viewModel;
        // Stays false when there is no view model or no activated field, so the switch is bound
        // unchecked.
        boolean enabledValue = false;
        String priceValue;
        String descriptionValue;
        if ((0x1fL & requestedChanges) != (0L)) {
            if ((0x19L & requestedChanges) != (0L)) {
                ObservableBoolean enabled = toppingViewModel != null ? toppingViewModel.getActivated() : null;
                updateRegistration(0, enabled);
                if (enabled != null) {
                    enabledValue = enabled.get();
                }
            }
            if ((0x1aL & requestedChanges) != (0L)) {
                ObservableField<String> price = toppingViewModel != null ? toppingViewModel.getPrice() : null;
                updateRegistration(1, price);
                priceValue = price != null ? price.get() : null;
            } else {
                priceValue = null;
            }
            if ((0x1cL & requestedChanges) != (0L)) {
                ObservableField<String> description = toppingViewModel != null ? toppingViewModel.getDescription() : null;
                updateRegistration(2, description);
                descriptionValue = description != null ? description.get() : null;
            } else {
                descriptionValue = null;
            }
        } else {
            descriptionValue = null;
            priceValue = null;
        }
        // setChecked runs before setListeners, so the first pass sets the switch before any
        // listener is attached and the view model is not called for the initial state.
        if ((0x19L & requestedChanges) != 0L) {
            // The library adapter calls setChecked only when the state differs. Once the listener
            // is on, a model-driven flip of activated fires onCheckedChanged just as a tap would.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.toggleSwitch, enabledValue);
        }
        // Only a full refresh attaches the listener, and no inverse-binding listener is given.
        if ((0x10L & requestedChanges) != 0L) {
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.toggleSwitch, this.checkedListener, null);
        }
        // The description goes to titleView and, below, the price goes to titleText, each only
        // when its own bit, 0x8 or 0x10 is set.
        if ((0x1cL & requestedChanges) != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, descriptionValue);
        }
        if ((0x1aL & requestedChanges) != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, priceValue);
        }
    }
    /**
     * The price field in slot 1 marks bit 0x2; a property id other than 0 is reported as
     * unhandled.
     */
    private boolean onChangeTitle(androidx.databinding.ObservableField<java.lang.String> ObservableField, int type) {
        switch(type) {
            case 0 :
            {
                {
                    synchronized(this) {
                        dirtyFlags = dirtyFlags | 0x2L;
                    }
                }
                return true;
            }
        }
        return false;
    }

    /**
     * The activated flag in slot 0 marks bit 0x1, which the 0x19 mask picks up for the checked
     * state.
     */
    private boolean onChangeEnabled(androidx.databinding.ObservableBoolean ObservableBoolean, int type) {
        switch(type) {
            case 0 :
            {
                {
                    synchronized(this) {
                        dirtyFlags = dirtyFlags | 0x1L;
                    }
                }
                return true;
            }
        }
        return false;
    }

    /**
     * The description field in slot 2 marks bit 0x4, which the 0x1c mask picks up.
     */
    private boolean onChangeSubtitle(androidx.databinding.ObservableField<java.lang.String> ObservableField, int type) {
        switch(type) {
            case 0 :
            {
                {
                    synchronized(this) {
                        dirtyFlags = dirtyFlags | 0x4L;
                    }
                }
                return true;
            }
        }
        return false;
    }
    // dirty flag
    private long dirtyFlags = -1;
}
