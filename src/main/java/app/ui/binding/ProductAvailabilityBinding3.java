/*
 * Keeps one menu item's row in step with a MenuItemViewModel: a logo image, four text views and an
 * availability switch. Setting the view model, or a change in an observed field, ORs a bit into
 * mDirtyFlags and asks for a rebind. executeBindings then takes and clears those bits under the
 * lock, re-registers listeners on the model's current observables, and writes only to the views
 * whose bits are set. The switch works both ways: the enabled field sets its checked state, and a
 * toggle comes back through onCheckedChanged to setActivated on the model.
 */
package app.ui.binding;

import android.graphics.drawable.Drawable;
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

import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import app.storemenu.availability.MenuItemViewModel;
import callback.CheckedChangeHandler;
import com.valvavan.restaurants.R;
import androidx.appcompat.content.res.AppCompatResources;
import app.ui.bindings.VisibilityUtils;

public class ProductAvailabilityBinding3 extends SwitchSettingsBinding2 implements CheckedChangeHandler.CheckedCallback {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private final SwitchCompat availabilitySwitch;
    private final ConstraintLayout rootLayout;
    private final CompoundButton.OnCheckedChangeListener switchAvailabilityandroidCheckedAttrChanged;
    private final TextView titleText11;
    /**
     * Bit set of pending updates. Bits 0x01 to 0x20 stand for the six observed fields in slot
     * order: image URL, enabled, description, override-until, suspended-until and title. 0x40
     * means a new view model and 0x80 a full invalidation. It is only read or written inside
     * synchronized(this).
     */
    private long mDirtyFlags;

    static {
        sIncludes = null;
        // Views that have ids but no bound expression are keyed here to their slot in the
        // nine-entry bindings array. The two title labels go to slots 7 and 8 and are only handed
        // to the superclass.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.textView_turn_off_since_title, 7);
        sViewsWithIds.put(R.id.textView_available_since_title, 8);
    }

    public ProductAvailabilityBinding3(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the inflated tree once and returns the views indexed by slot, which
        // the private constructor then hands out.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private ProductAvailabilityBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments must follow the superclass constructor's parameter order, with null for
        // views this layout lacks, whatever their slot numbers.
        super(bindingComponent, root, 6, null, (ImageView) bindings[1], null, (TextView) bindings[8], (TextView) bindings[4], null, (TextView) bindings[3], (TextView) bindings[2], (TextView) bindings[7]);
        this.mDirtyFlags = -1L;
        // Clearing the tags removes the binding markers mapBindings used to locate these views.
        this.logoImage.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleText11 = (TextView) bindings[5];
        this.titleText11.setTag(null);
        this.availabilitySwitch = (SwitchCompat) bindings[6];
        this.availabilitySwitch.setTag(null);
        this.descriptionText.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        setRootTag(root);
        // Created after setRootTag(root) and before invalidateAll() so the first rebind can attach it.
        this.switchAvailabilityandroidCheckedAttrChanged = new CheckedChangeHandler(this, 1);
        // invalidateAll assigns 0x80 outright, replacing the all-ones value stored above. Every
        // view mask contains 0x80, so the first pass fills every view.
        invalidateAll();
    }

    /**
     * Stores the model in the superclass field and raises bit 0x40. Every field mask from 0xc1 to
     * 0xe0 contains 0x40, so the next pass re-reads all six observables from the new model and
     * moves the registrations onto them. With a null model the texts become null and the switch
     * unchecked.
     */
    public void setSwitchViewModel(MenuItemViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            this.mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(22);
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean z = true;
        if (22 == variableId) {
            setSwitchViewModel((MenuItemViewModel) variable);
        } else {
            z = false;
        }
        return z;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        String titleTextText;
        String descriptionTextText;
        boolean switchViewModelProductEnabled;
        String suspendedUntilTextText;
        String titleText11Text;
        String switchViewModelOverrideSuspendUntil;
        Drawable logoImageDrawableEmpty;
        String logoImageContentDescription;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        MenuItemViewModel switchViewModel = this.viewModel;
        ObservableField<String> switchViewModelLogoUrl = null;
        ObservableBoolean switchViewModelProductEnabled1 = null;
        ObservableField<String> switchViewModelProductCustomDescription = null;
        ObservableField<String> switchViewModelOverrideSuspendUntil1 = null;
        ObservableField<String> switchViewModelProductSuspendedUntil = null;
        ObservableField<String> switchViewModelProductName = null;
        String switchViewModelLogoUrlDrawableEmpty = null;
        String switchViewModelLogoUrlContentDescription = null;

        if ((dirtyFlags & 0xffL) != 0L) {
            if ((dirtyFlags & 0xc1L) != 0L) {
                if (switchViewModel != null) {
                    switchViewModelLogoUrl = switchViewModel.getImageUrl();
                }
                // updateRegistration points listener slot 0 at the current observable, or clears
                // it when null, so later changes reach onFieldChange as localFieldId 0.
                updateRegistration(0, switchViewModelLogoUrl);
                if (switchViewModelLogoUrl != null) {
                    switchViewModelLogoUrlDrawableEmpty = switchViewModelLogoUrl.get();
                }
            }
            if ((dirtyFlags & 0xc2L) != 0L) {
                if (switchViewModel != null) {
                    switchViewModelProductEnabled1 = switchViewModel.getEnabled();
                }
                updateRegistration(1, switchViewModelProductEnabled1);
                // A missing model or observable reads as false, leaving the switch unchecked.
                if (switchViewModelProductEnabled1 != null) {
                    switchViewModelProductEnabled = switchViewModelProductEnabled1.get();
                } else {
                    switchViewModelProductEnabled = false;
                }
            } else {
                switchViewModelProductEnabled = false;
            }
            if ((dirtyFlags & 0xc4L) != 0L) {
                if (switchViewModel != null) {
                    switchViewModelProductCustomDescription = switchViewModel.getDescription();
                }
                updateRegistration(2, switchViewModelProductCustomDescription);
                if (switchViewModelProductCustomDescription != null) {
                    switchViewModelLogoUrlContentDescription = switchViewModelProductCustomDescription.get();
                }
            }
            if ((dirtyFlags & 0xc8L) != 0L) {
                if (switchViewModel != null) {
                    switchViewModelOverrideSuspendUntil1 = switchViewModel.getOverrideSuspendUntil();
                }
                updateRegistration(3, switchViewModelOverrideSuspendUntil1);
                if (switchViewModelOverrideSuspendUntil1 != null) {
                    switchViewModelOverrideSuspendUntil = switchViewModelOverrideSuspendUntil1.get();
                } else {
                    switchViewModelOverrideSuspendUntil = null;
                }
            } else {
                switchViewModelOverrideSuspendUntil = null;
            }
            if ((dirtyFlags & 0xd0L) != 0L) {
                if (switchViewModel != null) {
                    switchViewModelProductSuspendedUntil = switchViewModel.getSuspendedUntil();
                }
                updateRegistration(4, switchViewModelProductSuspendedUntil);
                if (switchViewModelProductSuspendedUntil != null) {
                    suspendedUntilTextText = switchViewModelProductSuspendedUntil.get();
                } else {
                    suspendedUntilTextText = null;
                }
            } else {
                suspendedUntilTextText = null;
            }
            if ((dirtyFlags & 0xe0L) != 0L) {
                if (switchViewModel != null) {
                    switchViewModelProductName = switchViewModel.getTitle();
                }
                updateRegistration(5, switchViewModelProductName);
                if (switchViewModelProductName != null) {
                    descriptionTextText = switchViewModelProductName.get();
                } else {
                    descriptionTextText = null;
                }
            } else {
                descriptionTextText = null;
            }
            // The locals carry values toward views other than their names suggest: override-until
            // goes to titleText11, the description to descriptionText and the image URL to
            // logoImage.
            titleText11Text = switchViewModelOverrideSuspendUntil;
            logoImageContentDescription = switchViewModelLogoUrlContentDescription;
            titleTextText = switchViewModelLogoUrlDrawableEmpty;
        } else {
            titleTextText = null;
            descriptionTextText = null;
            logoImageContentDescription = null;
            switchViewModelProductEnabled = false;
            titleText11Text = null;
            suspendedUntilTextText = null;
        }
        if ((dirtyFlags & 0xc1L) != 0L) {
            // The empty-product drawable is looked up again on each image update and passed with
            // the URL to VisibilityUtils.loadImage.
            logoImageDrawableEmpty = AppCompatResources.getDrawable(this.logoImage.getContext(), R.drawable.ic_empty_product);
            VisibilityUtils.loadImage(this.logoImage, titleTextText, logoImageDrawableEmpty);
        }
        if ((dirtyFlags & 0xc8L) != 0L) {
            TextViewBindingAdapter.setText(this.titleText11, titleText11Text);
        }
        if ((dirtyFlags & 0xc2L) != 0L) {
            CompoundButtonBindingAdapter.setChecked(this.availabilitySwitch, switchViewModelProductEnabled);
        }
        // The listener is attached only under 0x80, that is on invalidateAll. It reads
        // this.viewModel each time it fires, so a new model does not require attaching it again.
        if ((dirtyFlags & 0x80L) != 0L) {
            CompoundButtonBindingAdapter.setListeners(this.availabilitySwitch, this.switchAvailabilityandroidCheckedAttrChanged, null);
        }
        if ((dirtyFlags & 0xc4L) != 0L) {
            TextViewBindingAdapter.setText(this.descriptionText, logoImageContentDescription);
        }
        // The title field fills titleText and the suspended-until field fills subtitleText, each
        // only when its own bit, 0x40 or 0x80 is set.
        if ((dirtyFlags & 0xe0L) != 0L) {
            TextViewBindingAdapter.setText(this.titleText, descriptionTextText);
        }
        if ((dirtyFlags & 0xd0L) != 0L) {
            TextViewBindingAdapter.setText(this.subtitleText, suspendedUntilTextText);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // invalidateAll assigns rather than ORs; bit 0x80 alone triggers every view mask.
            this.mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Reports true while any bit is still waiting for executeBindings.
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeStringField1((ObservableField<String>) object, fieldId);
            case 1:
                return onChangeFlag((ObservableBoolean) object, fieldId);
            case 2:
                return onChangeStringField2((ObservableField<String>) object, fieldId);
            case 3:
                return onChangeStringField3((ObservableField<String>) object, fieldId);
            case 4:
                return onChangeStringField4((ObservableField<String>) object, fieldId);
            case 5:
                return onChangeStringField5((ObservableField<String>) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeStringField1(ObservableField<String> StringField1, int fieldId) {
        // Only fieldId 0 counts as a value change. Returning true makes the base class schedule a
        // rebind.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeFlag(ObservableBoolean Flag, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeStringField2(ObservableField<String> StringField2, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeStringField3(ObservableField<String> StringField3, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeStringField4(ObservableField<String> StringField4, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeStringField5(ObservableField<String> StringField5, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void onCheckedChanged(int sourceId, CompoundButton callbackArg_0, boolean callbackArg_1) {
        MenuItemViewModel switchViewModel = this.viewModel;
        // viewModel != null
        boolean switchViewModelNotNull = (switchViewModel) != (null);
        if (switchViewModelNotNull) {
            switchViewModel.setActivated(callbackArg_1);
        }
    }
}
