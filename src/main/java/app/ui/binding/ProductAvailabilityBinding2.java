/*
 * Reads six observables from the view model into a product row: an image, a switch state and four
 * texts, each registered in its own slot so onFieldChange can mark just that part stale.
 * executeBindings then writes only the parts whose bits are set. The switch works both ways: its
 * checked state comes from getEnabled, and user toggles go through checkedListener to
 * onCheckedChanged, which calls setActivated on whichever model is current.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.storemenu.availability.MenuItemViewModel;
import callback.CheckedChangeHandler;
import app.ui.bindings.VisibilityUtils;
import com.valvavan.restaurants.R;

/**
 * Binds the product-availability row to MenuItemViewModel and routes switch changes back to
 * the model. Dirty bits: 0x1 to 0x20 are the observed fields, 0x40 the model and 0x80 a full
 * rebind.
 */
public class ProductAvailabilityBinding2 extends SwitchSettingsBinding2 implements CheckedChangeHandler.CheckedCallback {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Only three views are found by id, into slots 7 to 9 of the 10-slot bindings array; slots 0
     * to 6 come from the layout's binding tags.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.guideLine_vertical, 7);
        sViewsWithIds.put(R.id.textView_turn_off_since_title, 8);
        sViewsWithIds.put(R.id.textView_available_since_title, 9);
    }

    private final ConstraintLayout container;
    // bits 0x1-0x20: observed fields, 0x40: view model, 0x80: full rebind
    private long mDirtyFlags = -1L;
    private final TextView titleView;
    private final TextView subtitleView;
    private final CompoundButton.OnCheckedChangeListener checkedListener;

    public ProductAvailabilityBinding2(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 10, sIncludes, sViewsWithIds));
    }

    private ProductAvailabilityBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Six registration slots; two superclass view parameters receive null, so those fields are
        // null here, while titleView and subtitleView (slots 4 and 5) are kept by this class
        // instead.
        super(bindingComponent, root, 6
                , ((androidx.constraintlayout.widget.Guideline) bindings[7])
                , ((android.widget.ImageView) bindings[1])
                , ((androidx.appcompat.widget.SwitchCompat) bindings[6])
                , ((android.widget.TextView) bindings[9])
                , null
                , ((android.widget.TextView) bindings[3])
                , ((android.widget.TextView) bindings[2])
                , null
                , ((android.widget.TextView) bindings[8]));
        this.logoImage.setTag(null);
        this.container = ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]);
        this.container.setTag(null);
        this.titleView = ((android.widget.TextView) bindings[4]);
        this.titleView.setTag(null);
        this.subtitleView = ((android.widget.TextView) bindings[5]);
        this.subtitleView.setTag(null);
        this.toggleSwitch.setTag(null);
        this.descriptionText.setTag(null);
        this.detailText.setTag(null);
        setRootTag(root);
        // One listener per binding, attached to the switch only on a full rebind; the final field
        // is assigned before invalidateAll so it exists when the first pass runs.
        this.checkedListener = new CheckedChangeHandler(this, 1);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x80 matches every output mask, including the step that attaches the switch
            // listener, which tests 0x80 alone.
            mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Variable id 22 carries the MenuItemViewModel; other ids are refused with false.
        if (22 == variableId) {
            setViewModel((MenuItemViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots as registered in executeBindings: 0 image URL, 1 getEnabled, 2 getDescription, 3
        // getOverrideSuspendUntil, 4 getTitle, 5 getSuspendedUntil; each handler sets its bit only
        // for a whole-object change, fieldId 0.
        switch (localFieldId) {
            case 0:
                return onChangeImageUrl((ObservableField<String>) object, fieldId);
            case 1:
                return onChangeAvailableFlag((ObservableBoolean) object, fieldId);
            case 2:
                return onChangeTitle((ObservableField<String>) object, fieldId);
            case 3:
                return onChangeTurnOffText((ObservableField<String>) object, fieldId);
            case 4:
                return onChangeSubtitle((ObservableField<String>) object, fieldId);
            case 5:
                return onChangeSinceText((ObservableField<String>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeImageUrl(ObservableField<String> object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeTitle(ObservableField<String> object, int fieldId) {
        // Slot 2 holds the description field, so bit 0x4 refreshes only descriptionText.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeAvailableFlag(ObservableBoolean object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeSubtitle(ObservableField<String> object, int fieldId) {
        // Slot 4 holds getTitle, so bit 0x10 refreshes only titleView.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeTurnOffText(ObservableField<String> object, int fieldId) {
        // Slot 3 holds getOverrideSuspendUntil, so bit 0x8 refreshes only subtitleView.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeSinceText(ObservableField<String> object, int fieldId) {
        // Slot 5 holds getSuspendedUntil, so bit 0x20 refreshes only detailText.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    public void setViewModel(MenuItemViewModel viewModel) {
        this.viewModel = viewModel;
        // 0x40 lies in every read mask, so a new model re-reads all six sources; the switch
        // listener is not reattached, since it reads this.viewModel only when toggled.
        synchronized (this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Snapshot and clear under the lock, so changes arriving during this pass set new bits
            // and cause another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String imageUrl = null;
        boolean isAvailable = false;
        java.lang.String description = null;
        MenuItemViewModel viewModel = this.viewModel;
        ObservableField<java.lang.String> imageUrlField = null;
        java.lang.String sinceText = null;
        ObservableBoolean isAvailableField = null;
        java.lang.String turnOffText = null;
        ObservableField<java.lang.String> descriptionField = null;
        ObservableField<java.lang.String> sinceTextField = null;
        java.lang.String subtitle = null;
        ObservableField<java.lang.String> turnOffTextField = null;
        ObservableField<java.lang.String> subtitleField = null;

        if ((dirtyFlags & 0xffL) != 0) {


            if ((dirtyFlags & 0xc1L) != 0) {

                if (viewModel != null) {
                    // read viewModel.imageUrl
                    imageUrlField = viewModel.getImageUrl();
                }
                updateRegistration(0, imageUrlField);


                if (imageUrlField != null) {
                    // read viewModel.imageUrl.get()
                    imageUrl = imageUrlField.get();
                }
            }
            // A null model or field leaves isAvailable false, so the switch is shown unchecked.
            if ((dirtyFlags & 0xc2L) != 0) {

                if (viewModel != null) {
                    // read viewModel.isAvailable
                    isAvailableField = viewModel.getEnabled();
                }
                updateRegistration(1, isAvailableField);


                if (isAvailableField != null) {
                    // read viewModel.isAvailable.get()
                    isAvailable = isAvailableField.get();
                }
            }
            if ((dirtyFlags & 0xc4L) != 0) {

                if (viewModel != null) {
                    // read viewModel.description
                    descriptionField = viewModel.getDescription();
                }
                updateRegistration(2, descriptionField);


                if (descriptionField != null) {
                    // read viewModel.description.get()
                    description = descriptionField.get();
                }
            }
            if ((dirtyFlags & 0xc8L) != 0) {

                if (viewModel != null) {
                    // read viewModel.sinceText
                    sinceTextField = viewModel.getOverrideSuspendUntil();
                }
                updateRegistration(3, sinceTextField);


                if (sinceTextField != null) {
                    // read viewModel.sinceText.get()
                    sinceText = sinceTextField.get();
                }
            }
            if ((dirtyFlags & 0xd0L) != 0) {

                if (viewModel != null) {
                    // read viewModel.turnOffText
                    turnOffTextField = viewModel.getTitle();
                }
                updateRegistration(4, turnOffTextField);


                if (turnOffTextField != null) {
                    // read viewModel.turnOffText.get()
                    turnOffText = turnOffTextField.get();
                }
            }
            if ((dirtyFlags & 0xe0L) != 0) {

                if (viewModel != null) {
                    // read viewModel.subtitle
                    subtitleField = viewModel.getSuspendedUntil();
                }
                updateRegistration(5, subtitleField);


                if (subtitleField != null) {
                    // read viewModel.subtitle.get()
                    subtitle = subtitleField.get();
                }
            }
        }
        // VisibilityUtils.loadImage receives the URL, possibly null, together with the
        // ic_empty_product drawable resolved from the image view's context.
        if ((dirtyFlags & 0xc1L) != 0) {

            VisibilityUtils.loadImage(this.logoImage, imageUrl, AppCompatResources.getDrawable(this.logoImage.getContext(), R.drawable.ic_empty_product));
        }
        if ((dirtyFlags & 0xd0L) != 0) {

            TextViewBindingAdapter.setText(this.titleView, turnOffText);
        }
        if ((dirtyFlags & 0xc8L) != 0) {

            TextViewBindingAdapter.setText(this.subtitleView, sinceText);
        }
        // CompoundButtonBindingAdapter.setChecked calls setChecked only when the state differs, so
        // binding the same value again does not fire checkedListener.
        if ((dirtyFlags & 0xc2L) != 0) {

            CompoundButtonBindingAdapter.setChecked(this.toggleSwitch, isAvailable);
        }
        // Only a full rebind attaches the listener; no inverse-binding listener is given, so the
        // model learns of toggles only through onCheckedChanged.
        if ((dirtyFlags & 0x80L) != 0) {

            CompoundButtonBindingAdapter.setListeners(this.toggleSwitch, checkedListener, null);
        }
        if ((dirtyFlags & 0xc4L) != 0) {

            TextViewBindingAdapter.setText(this.descriptionText, description);
        }
        if ((dirtyFlags & 0xe0L) != 0) {

            TextViewBindingAdapter.setText(this.detailText, subtitle);
        }
    }

    @Override
    public final void onCheckedChanged(int sourceId, android.widget.CompoundButton button, boolean checked) {
        // sourceId and button are ignored; a toggle before any model is set is dropped, and
        // reading the model here means toggles reach the current model even after setViewModel.
        MenuItemViewModel viewModel = this.viewModel;
        boolean viewModelJavaLangObjectNull = false;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            viewModel.setActivated(checked);
        }
    }

}
