/*
 * Binds a ModifierItemViewModel to a row with a switch, an icon, title, subtitle and price view.
 * Six observables from the model are registered in slots 0 to 5, and a change in each sets the
 * matching bit 0x1 to 0x20; replacing the model sets 0x40 and invalidateAll sets 0x80.
 * executeBindings consumes the bits and refreshes only the views whose masks match. User input
 * flows the other way: a tap on the root layout reaches onClick and a switch toggle reaches
 * onCheckedChanged, and both forward to the current model.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.valvavan.restaurants.R;

import callback.CheckedChangeHandler;
import callback.ClickHandler;
import app.ui.bindings.ImageBindingAdapter;
import app.storemenu.availability.ModifierItemViewModel;
import app.ui.bindings.VisibilityUtils;

public class SwitchItemBinding extends SwitchRowBinding implements ClickHandler.ClickListener, CheckedChangeHandler.CheckedCallback {

    /**
     * Both tables are null because the layout has no includes and no id-only views.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    private final android.view.View.OnClickListener clickListener;
    private final android.widget.CompoundButton.OnCheckedChangeListener checkedListener;

    public SwitchItemBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings fills six slots: index 0 is the root ConstraintLayout, 4 the switch, 1 the
        // image view, and 2, 3 and 5 the text views handed to the superclass.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private SwitchItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 6
            , (androidx.appcompat.widget.SwitchCompat) bindings[4]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[5]
            );
        // Clears the tags mapBindings used to locate each view; setRootTag then links this binding
        // to the root view.
        this.switchView.setTag(null);
        this.iconView.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleView.setTag(null);
        this.subtitleView.setTag(null);
        this.priceView.setTag(null);
        setRootTag(root);
        // The handlers call back into this class with source ids 1 and 2, though onClick and
        // onCheckedChanged never read them.
        clickListener = new ClickHandler(this, 1);
        checkedListener = new CheckedChangeHandler(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // On its own, 0x80 still lies in every mask below, so the first pass reads all six
                // observables and attaches both listeners.
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only variable id 22 is accepted; other ids return false so the caller knows this layout
        // does not use them.
        if (22 == variableId) {
            setViewModel((ModifierItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(ModifierItemViewModel ViewModel) {
        this.presenter = ViewModel;
        synchronized(this) {
            // 0x40 appears in every mask except the listener-only 0x80 check, so a new model
            // refreshes all views but keeps the existing listeners, which read presenter at event
            // time.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots follow the updateRegistration calls in executeBindings: 0 image URL, 1 Activated,
        // 2 Title, 3 RequiredOptions, 4 ModifierGroupsVisible, 5 Description, and case n sets the
        // bit 1 shifted left by n.
        switch (localFieldId) {
            case 0 :
                return onChangeTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeIconState((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangePrice((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeSwitchState((androidx.databinding.ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeEnabledState((androidx.databinding.ObservableBoolean) object, fieldId);
            case 5 :
                return onChangeSubtitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTitle(androidx.databinding.ObservableField<java.lang.String> Title, int fieldId) {
        // Only a change reported with field id 0 marks its bit; any other id is ignored and
        // returns false, and the other five handlers follow the same rule.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIconState(androidx.databinding.ObservableBoolean IconState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePrice(androidx.databinding.ObservableField<java.lang.String> Price, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSwitchState(androidx.databinding.ObservableBoolean SwitchState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeEnabledState(androidx.databinding.ObservableBoolean EnabledState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSubtitle(androidx.databinding.ObservableField<java.lang.String> Subtitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void onClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // presenter != null
        boolean presenterJavaLangObjectNull = false;
        // presenter
        ModifierItemViewModel presenter = SwitchItemBinding.this.presenter;

        // With no model set the tap is dropped; otherwise the root layout click calls
        // publishModifiersComplete.
        presenterJavaLangObjectNull = (presenter) != (null);
        if (presenterJavaLangObjectNull) {
            presenter.publishModifiersComplete();
        }
    }
    @Override
    public final void onCheckedChanged(int sourceId , android.widget.CompoundButton callbackArg_0, boolean callbackArg_1) {
        // localize variables for thread safety
        // presenter != null
        boolean presenterJavaLangObjectNull = false;
        // presenter
        ModifierItemViewModel presenter = SwitchItemBinding.this.presenter;

        presenterJavaLangObjectNull = (presenter) != (null);
        // Forwards the switch and its new checked state; without a model the toggle is ignored.
        if (presenterJavaLangObjectNull) {
            presenter.setActivated(callbackArg_0, callbackArg_1);
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Copy and clear under the lock so changes arriving mid-pass set bits for the next
            // pass rather than being wiped.
            mDirtyFlags = 0;
        }
        // presenter
        ModifierItemViewModel presenter = this.presenter;
        // presenter.Icon.get()
        java.lang.String presenterIconGet = null;
        // presenter.Activated.get()
        boolean presenterActivatedGet = false;
        // presenter.Title.get()
        java.lang.String presenterTitleGet = null;
        // presenter.RequiredOptions.get() && presenter.ModifierGroupsVisible.get()
        boolean presenterRequiredOptionsGetPresenterModifierGroupsVisibleGet = false;
        // presenter.Subtitle.get()
        java.lang.String presenterSubtitleGet = null;

        // 0xff covers all eight flag bits, so the reads are skipped only when nothing is dirty.
        if ((dirtyFlags & 0xffL) != 0) {
            // 0xc1 is 0x1, 0x40 or 0x80: the image URL is re-read when that field changes, the
            // model is replaced, or a full rebind runs.
            if ((dirtyFlags & 0xc1L) != 0) {
                    // read presenter.Icon
                    androidx.databinding.ObservableField<java.lang.String> presenterIcon = (presenter != null) ? presenter.getImageUrl() : null;
                    // Registering the current object on its slot routes its later changes to
                    // onFieldChange; with no model, null is passed.
                    updateRegistration(0, presenterIcon);
                    presenterIconGet = ((presenterIcon != null) ? presenterIcon.get() : null);
            }
            if ((dirtyFlags & 0xc2L) != 0) {
                    // read presenter.Activated
                    androidx.databinding.ObservableBoolean presenterActivated = (presenter != null) ? presenter.getActivated() : null;
                    updateRegistration(1, presenterActivated);
                    presenterActivatedGet = ((presenterActivated != null) ? presenterActivated.get() : false);
            }
            if ((dirtyFlags & 0xc4L) != 0) {
                    // read presenter.Title
                    androidx.databinding.ObservableField<java.lang.String> presenterTitle = (presenter != null) ? presenter.getTitle() : null;
                    updateRegistration(2, presenterTitle);
                    presenterTitleGet = ((presenterTitle != null) ? presenterTitle.get() : null);
            }
            // Both flags are read whenever either changes, since price visibility depends on the
            // pair: 0xd8 covers 0x8, 0x10, 0x40 and 0x80.
            if ((dirtyFlags & 0xd8L) != 0) {
                    // read presenter.RequiredOptions
                    androidx.databinding.ObservableBoolean presenterRequiredOptions = (presenter != null) ? presenter.getRequiredOptions() : null;
                    // read presenter.ModifierGroupsVisible
                    androidx.databinding.ObservableBoolean presenterModifierGroupsVisible = (presenter != null) ? presenter.getModifierGroupsVisible() : null;
                    updateRegistration(3, presenterRequiredOptions);
                    updateRegistration(4, presenterModifierGroupsVisible);
                    boolean presenterRequiredOptionsGet = (presenterRequiredOptions != null) ? presenterRequiredOptions.get() : false;
                    boolean presenterModifierGroupsVisibleGet = (presenterModifierGroupsVisible != null) ? presenterModifierGroupsVisible.get() : false;
                    // Missing fields count as false, so the result is true only when both flags
                    // are set; for example, required true with groups hidden gives false.
                    presenterRequiredOptionsGetPresenterModifierGroupsVisibleGet = presenterModifierGroupsVisibleGet & presenterRequiredOptionsGet;
            }
            if ((dirtyFlags & 0xe0L) != 0) {
                    // read presenter.Subtitle
                    androidx.databinding.ObservableField<java.lang.String> presenterSubtitle = (presenter != null) ? presenter.getDescription() : null;
                    updateRegistration(5, presenterSubtitle);
                    presenterSubtitleGet = ((presenterSubtitle != null) ? presenterSubtitle.get() : null);
            }
        }
        if ((dirtyFlags & 0xc1L) != 0) {
                android.widget.ImageView view = this.iconView;
                // The URL and the ic_empty_product drawable are both handed to
                // ImageBindingAdapter, with a null URL when the model or field is missing.
                ImageBindingAdapter.setImageUrl(view, presenterIconGet, androidx.appcompat.content.res.AppCompatResources.getDrawable(view.getContext(), R.drawable.ic_empty_product));
        }
        if ((dirtyFlags & 0xc2L) != 0) {
                // This runs before the listeners are attached, so on the first pass the initial
                // state does not reach onCheckedChanged; on later passes, a changed Activated
                // value set here also triggers it.
                CompoundButtonBindingAdapter.setChecked(this.switchView, presenterActivatedGet);
        }
        if ((dirtyFlags & 0x80L) != 0) {
                // Attached only on a full rebind; the inverse listener is null because the switch
                // state goes back to the model through onCheckedChanged instead.
                CompoundButtonBindingAdapter.setListeners(this.switchView, checkedListener, (androidx.databinding.InverseBindingListener)null);
                this.rootLayout.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0xe0L) != 0) {
                TextViewBindingAdapter.setText(this.subtitleView, presenterSubtitleGet);
        }
        if ((dirtyFlags & 0xc4L) != 0) {
                TextViewBindingAdapter.setText(this.titleView, presenterTitleGet);
        }
        if ((dirtyFlags & 0xd8L) != 0) {
                // Only RequiredOptions and ModifierGroupsVisible drive the price view; its text is
                // never set in this class.
                this.priceView.setVisibility(VisibilityUtils.toVisibility(presenterRequiredOptionsGetPresenterModifierGroupsVisibleGet));
        }
    }
    // bits 0x1-0x20: observable fields 0-5, 0x40: presenter set, 0x80: full rebind
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
