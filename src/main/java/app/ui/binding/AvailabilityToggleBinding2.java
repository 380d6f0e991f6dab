/*
 * Binds a ProductViewModel to a card with an image, several text views and a SwitchCompat, and
 * passes switch changes back to the view model through activate. Each of the six observables read
 * from the view model has its own dirty bit, 0x1 through 0x20. A new view model sets 0x40 and a
 * full invalidation sets 0x80. Change callbacks and setViewModel set these bits under a lock.
 * executeBindings then takes and clears the bits, re-reads only the values whose bits are set, and
 * pushes them to the views. The switch listener is attached only on a full invalidation, while the
 * checked state follows the view model's toggle observable.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.valvavan.restaurants.R;

import callback.CheckedChangeHandler;
import app.storemenu.search.ProductViewModel;

import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.appcompat.content.res.AppCompatResources;
import app.ui.bindings.ImageBindingAdapter;
public class AvailabilityToggleBinding2 extends DetailCardBinding implements CheckedChangeHandler.CheckedCallback {

    /**
     * No included layouts, so mapBindings receives null for that argument.
     */
    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Maps view ids to slots in the bindings array: these four views are found by id, and
        // slots 7 to 10 hold the guideline and three title text views handed to the superclass.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.guideLine_vertical, 7);
        sViewsWithIds.put(R.id.textView_turn_off_since_title, 8);
        sViewsWithIds.put(R.id.textView_available_since_title, 9);
        sViewsWithIds.put(R.id.textView_turn_on_title, 10);
    }
    /**
     * Built once in the constructor and kept for the binding's lifetime; it is attached to the
     * switch only when the 0x80 bit is set.
     */
    private final CompoundButton.OnCheckedChangeListener toggleListener;
    private final TextView availableSinceText;
    private final TextView turnOffSinceText;
    private final SwitchCompat toggleSwitch;
    private final ConstraintLayout rootLayout;
    private final TextView turnOnText;
    /**
     * Starts with every bit set; the constructor's invalidateAll then replaces it with 0x80, and
     * every mask in executeBindings contains 0x80, so the first pass binds everything.
     */
    private long dirtyFlags = -1L;

    public AvailabilityToggleBinding2(final DataBindingComponent bindingComponent, final View root) {
        // 11 is the size of the bindings array: slots 0 to 6 come from tagged views and slots 7 to
        // 10 from sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11,
                sIncludes, sViewsWithIds));
    }

    private AvailabilityToggleBinding2(final DataBindingComponent bindingComponent, final View root,
            final Object[] bindings) {
        // 6 is the number of observable slots, matching the ids 0 to 5 used by updateRegistration
        // and onFieldChange.
        super(bindingComponent, root, 6
                , (Guideline) bindings[7]
                , (ImageView) bindings[1]
                , (TextView) bindings[9]
                , null
                , (TextView) bindings[2]
                , null
                , (TextView) bindings[8]
                , (TextView) bindings[10]
        );
        // Clears the tag that mapBindings read to find each view; iconImage and priceText are
        // superclass fields taken from slots 1 and 2.
        this.iconImage.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.turnOffSinceText = (TextView) bindings[3];
        this.turnOffSinceText.setTag(null);
        this.availableSinceText = (TextView) bindings[4];
        this.availableSinceText.setTag(null);
        this.turnOnText = (TextView) bindings[5];
        this.turnOnText.setTag(null);
        this.toggleSwitch = (SwitchCompat) bindings[6];
        this.toggleSwitch.setTag(null);
        this.priceText.setTag(null);
        setRootTag(root);
        // The handler is given this binding and id 1; onCheckedChanged does not look at the id
        // because there is only one switch.
        toggleListener = new CheckedChangeHandler(this, 1);
        // Marks everything dirty so that the first executeBindings binds all values and attaches
        // the listener.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads under the same lock the setters use, so a bit set on another thread is seen here.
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
            // Assigns rather than ORs, because 0x80 alone already matches every mask tested in
            // executeBindings.
            dirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // localFieldId is the slot passed to updateRegistration in executeBindings; each case
        // casts the object to the type registered in that slot. An unknown id returns false, so no
        // rebind is scheduled.
        switch (localFieldId) {
            case 0 :
                return onChangeTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeToggle((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeAvailableSince((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeTurnOffSince((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeAvailableSinceTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeTurnOn((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTitle(androidx.databinding.ObservableField<java.lang.String> ObservableField, int fieldId) {
        // fieldId 0 means the whole observable changed; other property ids return false. Slot 0 is
        // registered with the view model's image observable.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeToggle(androidx.databinding.ObservableBoolean ObservableBoolean, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAvailableSince(androidx.databinding.ObservableField<java.lang.String> ObservableField, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTurnOffSince(androidx.databinding.ObservableField<java.lang.String> ObservableField, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAvailableSinceTitle(androidx.databinding.ObservableField<java.lang.String> ObservableField, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTurnOn(androidx.databinding.ObservableField<java.lang.String> ObservableField, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only variable id 22 is accepted, and a value of another type throws ClassCastException
        // at the cast; any other id returns false.
        if (22 == variableId) {
            setViewModel((ProductViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void onCheckedChanged(final int id, final CompoundButton view, final boolean value) {
        // Reads the field once so that the null check and the call use the same reference; with no
        // view model, a user's switch change is dropped.
        final ProductViewModel productViewModel = viewModel;

        boolean viewModelNotNull = (productViewModel) != (null);

        if (viewModelNotNull) {
            productViewModel.activate(value);
        }
    }

    /**
     * Sets 0x40, which every mask in executeBindings contains, so all six observables are read
     * again from the new model and registered again; the listener bit 0x80 is left alone.
     */
    public void setViewModel(ProductViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            dirtyFlags |= 0x40L;
        }
        // Tells observers of this binding that variable 22 changed, then schedules
        // executeBindings.
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // Takes a copy of the bits and clears them under the lock, so bits set while binding is
        // running are kept for the next pass and not lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        // Defaults used when the view model or an observable is null: null text, a null image URL
        // and an unchecked switch.
        boolean toggleChecked = false;
        java.lang.String description = null;
        java.lang.String imageUrl = null;
        java.lang.String outOfStockText = null;
        java.lang.String name = null;
        java.lang.String outOfStockCreationDate = null;
        ProductViewModel ViewModel = this.viewModel;

        // Each mask is a slot bit plus 0x40 and 0x80; for example 0xc1 = 0x80 | 0x40 | 0x01, so
        // the image is read again on a full invalidation, on a new view model, or when the image
        // observable changes.
        if ((dirtyFlags & 0xc1L) != 0) {
                    // read viewModel.image
                    ObservableField<String> viewModelImage = ViewModel != null ? ViewModel.getImage() : null;
                    // Registering null releases whatever observable was in slot 0 before, so
                    // changes from an old model stop triggering rebinds.
                    updateRegistration(0, viewModelImage);
                    imageUrl = viewModelImage != null ? viewModelImage.get() : null;
        }
        if ((dirtyFlags & 0xc2L) != 0) {
                    // read viewModel.toggle
                    ObservableBoolean viewModelToggle = ViewModel != null ? ViewModel.getToggle() : null;
                    updateRegistration(1, viewModelToggle);
                    // A missing toggle observable leaves the switch unchecked.
                    toggleChecked = viewModelToggle != null ? viewModelToggle.get() : false;
        }
        if ((dirtyFlags & 0xc4L) != 0) {
                    // read viewModel.description
                    ObservableField<String> viewModelDescription = ViewModel != null ? ViewModel.getDescription() : null;
                    updateRegistration(2, viewModelDescription);
                    description = viewModelDescription != null ? viewModelDescription.get() : null;
        }
        if ((dirtyFlags & 0xc8L) != 0) {
                    // read viewModel.outOfStockText
                    ObservableField<String> viewModelOutOfStockText = ViewModel != null ? ViewModel.getOutOfStockText() : null;
                    updateRegistration(3, viewModelOutOfStockText);
                    outOfStockText = viewModelOutOfStockText != null ? viewModelOutOfStockText.get() : null;
        }
        if ((dirtyFlags & 0xd0L) != 0) {
                    // read viewModel.outOfStockCreationDate
                    ObservableField<String> viewModelCreationDate = ViewModel != null ? ViewModel.getOutOfStockCreationDate() : null;
                    updateRegistration(4, viewModelCreationDate);
                    outOfStockCreationDate = viewModelCreationDate != null ? viewModelCreationDate.get() : null;
        }
        if ((dirtyFlags & 0xe0L) != 0) {
                    // read viewModel.name
                    ObservableField<String> viewModelName = ViewModel != null ? ViewModel.getName() : null;
                    updateRegistration(5, viewModelName);
                    name = viewModelName != null ? viewModelName.get() : null;
        }

        if ((dirtyFlags & 0xc1L) != 0) {
            // The no-product-image drawable is looked up through AppCompatResources each time this
            // branch runs and is passed with the URL.
            ImageBindingAdapter.setImageUrl(this.iconImage, imageUrl, AppCompatResources.getDrawable(this.iconImage.getContext(), R.drawable.ic_no_product_image));
        }
        if ((dirtyFlags & 0xc4L) != 0) {
            // Slot 2, the description, is shown in turnOffSinceText.
            TextViewBindingAdapter.setText(this.turnOffSinceText, description);
        }
        if ((dirtyFlags & 0xd0L) != 0) {
            // Slot 4, the out-of-stock creation date, is shown in availableSinceText.
            TextViewBindingAdapter.setText(this.availableSinceText, outOfStockCreationDate);
        }
        if ((dirtyFlags & 0xc8L) != 0) {
            // Slot 3, the out-of-stock text, is shown in turnOnText.
            TextViewBindingAdapter.setText(this.turnOnText, outOfStockText);
        }
        if ((dirtyFlags & 0xc2L) != 0) {
            // On the first pass this runs before the listener is attached below, so the initial
            // state does not reach activate; on later passes, a changed value fires the attached
            // listener and so calls activate.
            CompoundButtonBindingAdapter.setChecked(this.toggleSwitch, toggleChecked);
        }
        if ((dirtyFlags & 0x80L) != 0) {
            // Runs only on a full invalidation; the null argument means no two-way attribute
            // change listener is added.
            CompoundButtonBindingAdapter.setListeners(this.toggleSwitch, toggleListener, null);
        }
        if ((dirtyFlags & 0xe0L) != 0) {
            // Slot 5, the name, is shown in priceText.
            TextViewBindingAdapter.setText(this.priceText, name);
        }
    }
}
