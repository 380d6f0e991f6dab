/*
 * Binds a menu item's availability row to a MenuItemViewModel. Each of the six observables the
 * view model exposes is registered as a numbered local field, and a change to one sets one bit in
 * dirtyFlags through onFieldChange. setAvailability and invalidateAll set their own bits and
 * request a rebind. executeBindings then snapshots the bits, re-reads only the affected
 * observables and writes them into the image, switch and text views. Toggling the switch goes the
 * other way, from the CheckedChangeHandler listener into onCheckedChanged and on to setActivated,
 * and after construction dirtyFlags is only changed while synchronized on this binding.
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

import app.storemenu.availability.MenuItemViewModel;
import callback.CheckedChangeHandler;
import com.valvavan.restaurants.R;

import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.appcompat.content.res.AppCompatResources;
import app.ui.bindings.VisibilityUtils;
public class AvailabilitySwitchBinding extends SwitchSettingsBinding2 implements CheckedChangeHandler.CheckedCallback {

    private static final IncludedLayouts INCLUDES = null;
    /**
     * Maps view ids that have no binding expression to their slots in the bindings array, so
     * mapBindings also finds the guideline (slot 7) and the two title labels (slots 8 and 9) by
     * id.
     */
    private static final SparseIntArray VIEW_IDS;
    private final ConstraintLayout rootLayout;
    private final TextView turnOffSince;
    private final TextView availableSince;
    /**
     * Created once in the constructor with source id 1, and attached to the switch only on a
     * full-rebind pass.
     */
    private final CompoundButton.OnCheckedChangeListener checkedListener;
    /**
     * Holds one bit per pending change: 0x1 to 0x20 for local fields 0 to 5, 0x40 for a new view
     * model and 0x80 for a full rebind. The initial -1 is replaced by 0x80 when the constructor
     * calls invalidateAll.
     */
    private long dirtyFlags = -1L;

    static {
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.guideLine_vertical, 7);
        VIEW_IDS.put(R.id.textView_turn_off_since_title, 8);
        VIEW_IDS.put(R.id.textView_available_since_title, 9);
    }

    public AvailabilitySwitchBinding(DataBindingComponent bindingComponent, View root) {
        // Ten slots are mapped. Slots 0 to 6 are the bound views whose tags are cleared below, and
        // slots 7 to 9 come from VIEW_IDS.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, INCLUDES, VIEW_IDS));
    }

    private AvailabilitySwitchBinding(DataBindingComponent bindingComponent, View root,
                                      Object[] bindings) {
        // Six local fields match the six observables registered in executeBindings. The two null
        // arguments leave those base-class view slots without a view here.
        super(bindingComponent, root, 6,
                (androidx.constraintlayout.widget.Guideline) bindings[7],
                (ImageView) bindings[1],
                (SwitchCompat) bindings[6],
                (TextView) bindings[9],
                null,
                (TextView) bindings[3],
                (TextView) bindings[2],
                null,
                (TextView) bindings[8]);

        // Clears the tags mapBindings used to locate each bound view.
        logoImage.setTag(null);
        rootLayout = (ConstraintLayout) bindings[0];
        rootLayout.setTag(null);
        turnOffSince = (TextView) bindings[4];
        turnOffSince.setTag(null);
        availableSince = (TextView) bindings[5];
        availableSince.setTag(null);
        toggleSwitch.setTag(null);
        descriptionText.setTag(null);
        detailText.setTag(null);
        setRootTag(root);
        checkedListener = new CheckedChangeHandler(this, 1);
        // Sets the full-rebind bit and schedules the first executeBindings pass.
        invalidateAll();
    }

    /**
     * Local field 2, the description, sets 0x4, and it is routed here from onFieldChange case 2.
     */
    private boolean onChangeDescription(ObservableField<String> observableField, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x4l;
            }
            return true;
        }
        return false;
    }

    /**
     * Local field 0, the image URL, sets 0x1.
     */
    private boolean onChangeImageUrl(ObservableField<String> observableField, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1l;
            }
            return true;
        }
        return false;
    }

    /**
     * Local field 1, the enabled flag that drives the switch, sets 0x2. Like the other handlers,
     * it reacts only to fieldId 0 and reports any other id as unhandled.
     */
    private boolean onChangeEnabled(ObservableBoolean observableBoolean, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2l;
            }
            return true;
        }
        return false;
    }

    /**
     * Local field 5, the title, sets 0x20. Its value ends up in detailText.
     */
    private boolean onChangeTitle(ObservableField<String> observableField, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x20l;
            }
            return true;
        }
        return false;
    }

    /**
     * Local field 3 sets 0x8, which rewrites availableSince; local field 4 below sets 0x10 for
     * turnOffSince.
     */
    private boolean onChangeOverrideSuspendUntil(ObservableField<String> observableField, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x8l;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeSuspendedUntil(ObservableField<String> observableField, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x10l;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x80l;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeImageUrl((ObservableField<String>) object, fieldId);
            case 1:
                return onChangeEnabled((ObservableBoolean) object, fieldId);
            case 2:
                return onChangeDescription((ObservableField<String>) object, fieldId);
            case 3:
                return onChangeOverrideSuspendUntil((ObservableField<String>) object, fieldId);
            case 4:
                return onChangeSuspendedUntil((ObservableField<String>) object, fieldId);
            case 5:
                return onChangeTitle((ObservableField<String>) object, fieldId);
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        boolean variableSet = true;
        if (22 == variableId) {
            setAvailability((MenuItemViewModel) value);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void onCheckedChanged(int sourceId, CompoundButton button, boolean checked) {
        final MenuItemViewModel viewModel = this.viewModel;

        boolean viewModelJavaLangObjectNull = (viewModel != null);
        if (viewModelJavaLangObjectNull) {
            viewModel.setActivated(
                    // checked
                    checked);
        }
    }

    /**
     * Stores the model, sets 0x40 and requests a rebind. 0x40 is part of every field mask, so each
     * observable is re-read and re-registered against the new model, but the 0x80-only listener
     * step is skipped.
     */
    public void setAvailability(MenuItemViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        final MenuItemViewModel viewModel = this.viewModel;
        ObservableField<String> viewModelImageUrlJavaLangStringViewModelImageUrl;
        ObservableField<String> viewModelDescriptionJavaLangStringViewModelDescription;
        ObservableField<String> viewModelOverrideSuspendUntilJavaLangStringViewModelOverrideSuspendUntil;
        ObservableBoolean viewModelEnabledBooleanViewModelEnabled = null;
        ObservableField<String> viewModelSuspendedUntilJavaLangStringViewModelSuspendedUntil;
        ObservableField<String> viewModelTitleJavaLangStringViewModelTitle;
        String viewModelImageUrlJavaLangStringViewModelImageUrlGetModelImageLabel = null;
        boolean viewModelEnabledBooleanViewModelEnabledBoolean;
        String viewModelDescriptionJavaLangStringViewModelDescriptionGetInfoLabel = null;
        String viewModelOverrideSuspendUntilJavaLangStringViewModelOverrideSuspendUntilGetAvailableLabel = null;
        String viewModelSuspendedUntilJavaLangStringViewModelSuspendedUntilGetTurnOffLabel = null;
        String viewModelTitleJavaLangStringViewModelTitleGetItemLabel = null;

        // 0xff covers all eight bits. When nothing is pending, only the enabled value needs a
        // default, since the other values start as null.
        if ((dirtyFlags & 0xffl) != 0) {
            if ((dirtyFlags & 0xc1l) != 0) {
                if (viewModel != null) {
                    viewModelImageUrlJavaLangStringViewModelImageUrl = viewModel.getImageUrl();
                } else {
                    viewModelImageUrlJavaLangStringViewModelImageUrl = null;
                }
                // Registering under local field 0 routes this observable's changes to
                // onChangeImageUrl. With no view model, null is registered instead, so nothing is
                // observed for that field.
                updateRegistration(0, viewModelImageUrlJavaLangStringViewModelImageUrl);

                if (viewModelImageUrlJavaLangStringViewModelImageUrl != null) {
                    // read viewModel.imageUrl.get()
                    viewModelImageUrlJavaLangStringViewModelImageUrlGetModelImageLabel = viewModelImageUrlJavaLangStringViewModelImageUrl.get();
                }
            }
            if ((dirtyFlags & 0xc2l) != 0) {
                if (viewModel != null) {
                    viewModelEnabledBooleanViewModelEnabled = viewModel.getEnabled();
                }
                // If there is no view model or no enabled observable, the value falls back to
                // false, so the switch is shown unchecked.
                updateRegistration(1, viewModelEnabledBooleanViewModelEnabled);

                if (viewModelEnabledBooleanViewModelEnabled != null) {
                    // read viewModel.enabled.get()
                    viewModelEnabledBooleanViewModelEnabledBoolean = viewModelEnabledBooleanViewModelEnabled.get();
                } else {
                    viewModelEnabledBooleanViewModelEnabledBoolean = false;
                }
            } else {
                // This default is never written to the switch, because setChecked below runs under
                // the same 0xc2 mask.
                viewModelEnabledBooleanViewModelEnabledBoolean = false;
            }
            if ((dirtyFlags & 0xc4l) != 0) {
                if (viewModel != null) {
                    viewModelDescriptionJavaLangStringViewModelDescription = viewModel.getDescription();
                } else {
                    viewModelDescriptionJavaLangStringViewModelDescription = null;
                }
                updateRegistration(2, viewModelDescriptionJavaLangStringViewModelDescription);

                if (viewModelDescriptionJavaLangStringViewModelDescription != null) {
                    // read viewModel.description.get()
                    viewModelDescriptionJavaLangStringViewModelDescriptionGetInfoLabel = viewModelDescriptionJavaLangStringViewModelDescription.get();
                }
            }
            if ((dirtyFlags & 0xc8l) != 0) {
                if (viewModel != null) {
                    viewModelOverrideSuspendUntilJavaLangStringViewModelOverrideSuspendUntil = viewModel.getOverrideSuspendUntil();
                } else {
                    viewModelOverrideSuspendUntilJavaLangStringViewModelOverrideSuspendUntil = null;
                }
                updateRegistration(3, viewModelOverrideSuspendUntilJavaLangStringViewModelOverrideSuspendUntil);

                if (viewModelOverrideSuspendUntilJavaLangStringViewModelOverrideSuspendUntil != null) {
                    // read viewModel.overrideSuspendUntil.get()
                    viewModelOverrideSuspendUntilJavaLangStringViewModelOverrideSuspendUntilGetAvailableLabel = viewModelOverrideSuspendUntilJavaLangStringViewModelOverrideSuspendUntil.get();
                }
            }
            // The suspended-until text feeds turnOffSince, while the override value from the
            // previous block feeds availableSince.
            if ((dirtyFlags & 0xd0l) != 0) {
                if (viewModel != null) {
                    viewModelSuspendedUntilJavaLangStringViewModelSuspendedUntil = viewModel.getSuspendedUntil();
                } else {
                    viewModelSuspendedUntilJavaLangStringViewModelSuspendedUntil = null;
                }
                updateRegistration(4, viewModelSuspendedUntilJavaLangStringViewModelSuspendedUntil);

                if (viewModelSuspendedUntilJavaLangStringViewModelSuspendedUntil != null) {
                    // read viewModel.suspendedUntil.get()
                    viewModelSuspendedUntilJavaLangStringViewModelSuspendedUntilGetTurnOffLabel = viewModelSuspendedUntilJavaLangStringViewModelSuspendedUntil.get();
                }
            }
            if ((dirtyFlags & 0xe0l) != 0) {
                if (viewModel != null) {
                    viewModelTitleJavaLangStringViewModelTitle = viewModel.getTitle();
                } else {
                    viewModelTitleJavaLangStringViewModelTitle = null;
                }
                updateRegistration(5, viewModelTitleJavaLangStringViewModelTitle);

                if (viewModelTitleJavaLangStringViewModelTitle != null) {
                    // read viewModel.title.get()
                    viewModelTitleJavaLangStringViewModelTitleGetItemLabel = viewModelTitleJavaLangStringViewModelTitle.get();
                }
            }
        } else {
            viewModelEnabledBooleanViewModelEnabledBoolean = false;
        }

        if ((dirtyFlags & 0xc1l) != 0) {
            // The URL, which is null when there is no view model or observable, goes to
            // VisibilityUtils.loadImage together with the ic_empty_product drawable resolved from
            // the image view's context.
            VisibilityUtils.loadImage(this.logoImage,
                    viewModelImageUrlJavaLangStringViewModelImageUrlGetModelImageLabel,
                    AppCompatResources.getDrawable(this.logoImage.getContext(),
                            R.drawable.ic_empty_product));
        }
        if ((dirtyFlags & 0xd0l) != 0) {
            TextViewBindingAdapter.setText(this.turnOffSince, viewModelSuspendedUntilJavaLangStringViewModelSuspendedUntilGetTurnOffLabel);
        }
        if ((dirtyFlags & 0xc8l) != 0) {
            TextViewBindingAdapter.setText(this.availableSince, viewModelOverrideSuspendUntilJavaLangStringViewModelOverrideSuspendUntilGetAvailableLabel);
        }
        // setChecked runs before setListeners, so on the first full pass the initial state is
        // applied before checkedListener is attached and is not echoed into setActivated. On later
        // passes the listener is attached, so a changed enabled value does reach onCheckedChanged.
        if ((dirtyFlags & 0xc2l) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.toggleSwitch, viewModelEnabledBooleanViewModelEnabledBoolean);
        }
        if ((dirtyFlags & 0x80l) != 0) {
            // Passing null as the inverse listener attaches only checkedListener.
            CompoundButtonBindingAdapter.setListeners(this.toggleSwitch, checkedListener, null);
        }
        if ((dirtyFlags & 0xc4l) != 0) {
            TextViewBindingAdapter.setText(this.descriptionText, viewModelDescriptionJavaLangStringViewModelDescriptionGetInfoLabel);
        }
        if ((dirtyFlags & 0xe0l) != 0) {
            TextViewBindingAdapter.setText(this.detailText, viewModelTitleJavaLangStringViewModelTitleGetItemLabel);
        }
    }

}
