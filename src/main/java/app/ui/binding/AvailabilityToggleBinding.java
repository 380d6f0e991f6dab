/*
 * Binds a ProductViewModel to a card with an image, four text views and a switch, and passes
 * switch flips back to the model through activate. Each of the model's six observables is
 * registered under its own local field id, 0 to 5. A change to one of them sets the matching bit
 * (1, 2, 4, 8, 16 or 32) in mDirtyFlags, setModel sets bit 64 and invalidateAll resets the flags
 * to bit 128. executeBindings takes the flags, re-reads only the observables whose own bit, 64 or
 * 128 is set, and then writes only the views that depend on them. The fields iconImage,
 * subtitleText, priceText, extraText and viewModel come from the superclass.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import app.storemenu.search.ProductViewModel;

import callback.CheckedChangeHandler;
import app.ui.bindings.VisibilityUtils;
public class AvailabilityToggleBinding extends DetailCardBinding implements CheckedChangeHandler.CheckedCallback {

    /**
     * Stays null because this layout has no included layouts for mapBindings to expand.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to binding slots for views that have an id but no binding expression; it is
     * filled once in the static block.
     */
    private static final SparseIntArray sViewsWithIds;
    private final CompoundButton.OnCheckedChangeListener checkedListener;
    private final ConstraintLayout rootLayout;
    private final TextView descriptionText;
    private final SwitchCompat toggleSwitch;
    /**
     * Starts at -1, with every bit set, until the constructor's invalidateAll() narrows it to bit
     * 128.
     */
    private long mDirtyFlags = -1L;

    static {
        ViewDataBinding.IncludedLayouts includes = null;
        sIncludes = includes;
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        // Slots 7, 8 and 9 have no binding expressions, so mapBindings finds these views by id
        // through this map rather than by a binding tag.
        sparseIntArray.put(com.valvavan.restaurants.R.id.textView_turn_off_since_title, 7);
        sViewsWithIds.put(com.valvavan.restaurants.R.id.textView_available_since_title, 8);
        sViewsWithIds.put(com.valvavan.restaurants.R.id.textView_turn_on_title, 9);
    }

    /**
     * Asks mapBindings for 10 slots: slots 0 to 6 are the tagged views and slots 7 to 9 are the
     * id-only views from sViewsWithIds.
     */
    public AvailabilityToggleBinding( DataBindingComponent bindingComponent,  View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private AvailabilityToggleBinding( DataBindingComponent bindingComponent,  View root,  Object[] bindings) {
        // The local field count of 6 matches the six observables registered in executeBindings.
        // Slots 7, 8 and 9 go to the superclass but are never bound here.
        super(bindingComponent, root, 6, null, (ImageView)bindings[1], (TextView)bindings[8], (TextView)bindings[4], (TextView)bindings[3], (TextView)bindings[2], (TextView)bindings[7], (TextView)bindings[9]);
        // Each setTag(null) clears the layout tag that mapBindings used to find the view, so the
        // tag is not left on the live view.
        this.iconImage.setTag(null);
        this.rootLayout = (ConstraintLayout)bindings[0];
        this.rootLayout.setTag(null);
        this.descriptionText = (TextView)bindings[5];
        this.descriptionText.setTag(null);
        this.toggleSwitch = (SwitchCompat)bindings[6];
        this.toggleSwitch.setTag(null);
        this.subtitleText.setTag(null);
        this.priceText.setTag(null);
        this.extraText.setTag(null);
        setRootTag(root);
        // The listener is built before invalidateAll() so the first executeBindings() pass, where bit 128 is set, can attach
        // it to the switch.
        this.checkedListener = new CheckedChangeHandler(this, 1);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and cleared under the lock, so a change that arrives while views
        // are being written sets fresh bits for the next pass instead of being lost.
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        ProductViewModel avaibilityToggleViewModel = this.viewModel;
        String imageUrl = null;
        boolean available = false;
        String description = null;
        String outOfStockText = null;
        String outOfStockCreationDate = null;
        String name = null;
        // 255 covers all eight bits. Every observable read is nested here, so a pass with no bits
        // set reads nothing.
        if ((dirtyFlags & 255L) != 0L) {
            // 193 = 128 | 64 | 1. The image is re-read on a full rebind, on a model swap or when
            // only the image observable changed. The following branches use the same pattern with
            // bits 2, 4, 8, 16 and 32.
            if ((dirtyFlags & 193L) != 0L) {
                ObservableField<String> imageUrlField = null;
                // When no model is set, every local value keeps its default of null or false, and
                // the views are written with those defaults.
                if (avaibilityToggleViewModel != null) {
                    imageUrlField = avaibilityToggleViewModel.getImage();
                }
                // Re-registers local field 0 on the current model's image observable, so that
                // later changes to it reach onFieldChange case 0 and set bit 1.
                updateRegistration(0, imageUrlField);
                if (imageUrlField != null) {
                    imageUrl = imageUrlField.get();
                }
            }
            if ((dirtyFlags & 194L) != 0L) {
                ObservableBoolean availableField = null;
                if (avaibilityToggleViewModel != null) {
                    availableField = avaibilityToggleViewModel.getAvailable();
                }
                updateRegistration(1, availableField);
                if (availableField != null) {
                    available = availableField.get();
                }
            }
            if ((dirtyFlags & 196L) != 0L) {
                ObservableField<String> descriptionField = null;
                if (avaibilityToggleViewModel != null) {
                    descriptionField = avaibilityToggleViewModel.getDescription();
                }
                updateRegistration(2, descriptionField);
                if (descriptionField != null) {
                    description = descriptionField.get();
                }
            }
            if ((dirtyFlags & 200L) != 0L) {
                ObservableField<String> outOfStockTextField = null;
                if (avaibilityToggleViewModel != null) {
                    outOfStockTextField = avaibilityToggleViewModel.getOutOfStockText();
                }
                updateRegistration(3, outOfStockTextField);
                if (outOfStockTextField != null) {
                    outOfStockText = outOfStockTextField.get();
                }
            }
            if ((dirtyFlags & 208L) != 0L) {
                ObservableField<String> outOfStockCreationDateField = null;
                if (avaibilityToggleViewModel != null) {
                    outOfStockCreationDateField = avaibilityToggleViewModel.getOutOfStockCreationDate();
                }
                updateRegistration(4, outOfStockCreationDateField);
                if (outOfStockCreationDateField != null) {
                    outOfStockCreationDate = outOfStockCreationDateField.get();
                }
            }
            if ((dirtyFlags & 224L) != 0L) {
                ObservableField<String> nameField = null;
                if (avaibilityToggleViewModel != null) {
                    nameField = avaibilityToggleViewModel.getName();
                }
                updateRegistration(5, nameField);
                if (nameField != null) {
                    name = nameField.get();
                }
            }
        }
        if ((dirtyFlags & 193L) != 0L) {
            ImageView view = this.iconImage;
            // Hands loadImage the URL together with a drawable resolved through
            // AppCompatResources; the drawable is the third argument whatever the URL is,
            // including null.
            VisibilityUtils.loadImage(view, imageUrl, androidx.appcompat.content.res.AppCompatResources.getDrawable(view.getContext(), com.valvavan.restaurants.R.drawable.ic_no_product_image));
        }
        if ((dirtyFlags & 200L) != 0L) {
            // The out-of-stock text goes to descriptionText, while the model's description goes to
            // subtitleText further down.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.descriptionText, outOfStockText);
        }
        if ((dirtyFlags & 194L) != 0L) {
            // Runs before the listener is attached in the same pass, so on the first bind (bit
            // 128) the initial checked state does not reach onCheckedChanged. On later passes the
            // listener is already attached, and a model-driven value that differs from the switch
            // state goes through it.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.toggleSwitch, available);
        }
        if ((dirtyFlags & 128L) != 0L) {
            // Only bit 128 attaches the listener, so it is set once per full invalidation. The
            // null second argument means no two-way attribute-changed listener is installed.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.toggleSwitch, this.checkedListener, null);
        }
        if ((dirtyFlags & 196L) != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleText, description);
        }
        if ((dirtyFlags & 224L) != 0L) {
            // The model's name is written to priceText; the code binds it this way regardless of
            // the view's name.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.priceText, name);
        }
        if ((dirtyFlags & 208L) != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.extraText, outOfStockCreationDate);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports pending work while any bit is still set, including the bits that setModel and
        // the field handlers set before the next executeBindings.
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces rather than ORs the flags, so any earlier partial bits collapse into bit
            // 128, and every mask tested in executeBindings includes that bit.
            mDirtyFlags = 128L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each local field id is routed to a handler that sets the one dirty bit matching that
        // observable's register order in executeBindings; unknown ids return false.
        switch (localFieldId) {
            case 0 :
                return onImageUrlChanged((ObservableField<String>)object, fieldId);
            case 1 :
                return onSwitchStateChanged((ObservableBoolean)object, fieldId);
            case 2 :
                return onSubtitleChanged((ObservableField<String>)object, fieldId);
            case 3 :
                return onHeaderChanged((ObservableField<String>)object, fieldId);
            case 4 :
                return onFooterChanged((ObservableField<String>)object, fieldId);
            case 5 :
                return onTitleChanged((ObservableField<String>)object, fieldId);
            default :
                return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 22 is the only variable id accepted; any other id leaves the binding unchanged and
        // returns false so the caller knows it was not consumed.
        if (22 == variableId) {
            setModel((ProductViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void onCheckedChanged( int sourceId,  CompoundButton button,  boolean boolean4) {
        ProductViewModel avaibilityToggleViewModel = this.viewModel;
        boolean hasViewModel = avaibilityToggleViewModel != null ? true : false;
        if (hasViewModel) {
            avaibilityToggleViewModel.activate(boolean4);
        }
    }

    /**
     * Bit 64 makes every observable branch re-read from the new model, and the re-registration
     * moves the field listeners off the old model's observables.
     */
    public void setModel( ProductViewModel Model) {
        this.viewModel = Model;
        synchronized (this) {
            mDirtyFlags |= 64L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    /**
     * fieldId 0 is the data binding id for any change of the observable; other property ids return
     * false and set no bit. The five handlers below follow the same pattern with bits 2 to 32.
     */
    private boolean onImageUrlChanged( ObservableField<String> ObservableField, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        return true;
    }

    private boolean onSwitchStateChanged( ObservableBoolean ObservableBoolean, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 2L;
        }
        return true;
    }

    private boolean onSubtitleChanged( ObservableField<String> ObservableField, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 4L;
        }
        return true;
    }

    private boolean onHeaderChanged( ObservableField<String> ObservableField, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 8L;
        }
        return true;
    }

    private boolean onFooterChanged( ObservableField<String> ObservableField, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 16L;
        }
        return true;
    }

    private boolean onTitleChanged( ObservableField<String> ObservableField, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 32L;
        }
        return true;
    }
}
