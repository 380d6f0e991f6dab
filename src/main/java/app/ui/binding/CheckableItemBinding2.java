/*
 * Binds a SelectableItemViewModel to a row with an image, a label and a checkbox, and forwards
 * checkbox toggles back to the model. Three observables of the model (name, selected and title)
 * sit in slots 0 to 2, and each marks its own dirty bit from 0x1 to 0x4. setViewModel marks 0x8
 * and invalidateAll marks 0x10. executeBindings recomputes a value only when its own bit, the
 * model bit or the full bit is set, then writes it to its view. The checked listener is attached
 * only on a full pass, and user toggles come back through onCheckedChanged.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.valvavan.restaurants.R;

import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.appcompat.content.res.AppCompatResources;
import app.ui.bindings.VisibilityUtils;
public class CheckableItemBinding2 extends CheckableItemBinding implements callback.CheckedChangeHandler.CheckedCallback {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * No id-based lookups: mapBindings finds all four views through their binding tags.
     */
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    private final android.widget.LinearLayout container;
    // listeners
    private final android.widget.CompoundButton.OnCheckedChangeListener checkedListener;
    // dirty flag
    private long dirtyFlags = -1;


    public CheckableItemBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Four slots: container at 0, image at 1, label at 2 and checkbox at 3.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private CheckableItemBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 3
            , (android.widget.CheckBox) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
        );
        this.checkBox.setTag(null);
        this.imageView.setTag(null);
        this.container = (android.widget.LinearLayout) bindings[0];
        this.container.setTag(null);
        this.labelText.setTag(null);
        setRootTag(root);
        // listeners
        checkedListener = new callback.CheckedChangeHandler(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x10 lies inside every mask that executeBindings tests (0x19, 0x1a, 0x1c and 0x10),
            // so a full pass refreshes all views and attaches the listener.
            dirtyFlags = 0x10L;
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
            setViewModel((app.storemenu.availability.SelectableItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(app.storemenu.availability.SelectableItemViewModel ViewModel) {
        // Stored in the inherited includedLayout field, which both executeBindings and
        // onCheckedChanged read.
        this.includedLayout = ViewModel;
        synchronized(this) {
            // 0x8 is part of the 0x19, 0x1a and 0x1c masks, so a new model refreshes the image,
            // checkbox state and label but does not attach the listener again.
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots follow the updateRegistration calls: 0 is name, 1 is selected and 2 is title.
        switch (localFieldId) {
            case 0 :
                return onNameChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onEnabledChanged((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onSubtitleChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onNameChanged(androidx.databinding.ObservableField<java.lang.String> ViewModelName, int fieldId) {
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
    /**
     * Receives the selected observable registered in slot 1, so a change there marks the checkbox
     * state dirty.
     */
    private boolean onEnabledChanged(androidx.databinding.ObservableBoolean ViewModelSelected, int fieldId) {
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
    private boolean onSubtitleChanged(androidx.databinding.ObservableField<java.lang.String> ViewModelTitle, int fieldId) {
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

    /**
     * Reads the model once into a local, so the null check and the call see the same object. With
     * no model the toggle is dropped, and the CompoundButton is passed through along with the new
     * state.
     */
    @Override
    public final void onCheckedChanged(int sourceId, android.widget.CompoundButton callbackArg_0, boolean callbackArg_1) {
        // localize variables for thread safety
        // innerLayout
        app.storemenu.availability.SelectableItemViewModel innerLayout = this.includedLayout;
        // innerLayout != null
        boolean innerLayoutJavaLangObjectNull = false;

        innerLayoutJavaLangObjectNull = (innerLayout) != (null);
        if (innerLayoutJavaLangObjectNull) {
            innerLayout.onSelectionChanged(callbackArg_0, callbackArg_1);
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
        // innerLayout.name
        androidx.databinding.ObservableField<java.lang.String> innerLayoutName = null;
        // innerLayout.name.get()
        java.lang.String innerLayoutNameGet = null;
        // innerLayout.selected
        androidx.databinding.ObservableBoolean innerLayoutSelected = null;
        // innerLayout
        app.storemenu.availability.SelectableItemViewModel innerLayout = this.includedLayout;
        // innerLayout.title
        androidx.databinding.ObservableField<java.lang.String> innerLayoutTitle = null;
        // innerLayout.title.get()
        java.lang.String innerLayoutTitleGet = null;
        // innerLayout.selected.get()
        boolean innerLayoutSelectedGet = false;

        // 0x1f is the union of all five bits; when none is set, nothing is read.
        if ((dirtyFlags & 0x1fL) != 0) {
            // Example: a name change sets only 0x1, so 0x19 matches while 0x1a and 0x1c do not,
            // and only the image is reloaded.
            if ((dirtyFlags & 0x19L) != 0) {
                if (innerLayout != null) {
                    // read innerLayout.name
                    innerLayoutName = innerLayout.getName();
                }
                // Passing null clears slot 0, so a missing model leaves the name unobserved.
                updateRegistration(0, innerLayoutName);
                if (innerLayoutName != null) {
                    // read innerLayout.name.get()
                    innerLayoutNameGet = innerLayoutName.get();
                }
            }
            if ((dirtyFlags & 0x1aL) != 0) {
                if (innerLayout != null) {
                    // read innerLayout.selected
                    innerLayoutSelected = innerLayout.getSelected();
                }
                updateRegistration(1, innerLayoutSelected);
                if (innerLayoutSelected != null) {
                    // read innerLayout.selected.get()
                    innerLayoutSelectedGet = innerLayoutSelected.get();
                }
            }
            if ((dirtyFlags & 0x1cL) != 0) {
                if (innerLayout != null) {
                    // read innerLayout.title
                    innerLayoutTitle = innerLayout.getTitle();
                }
                updateRegistration(2, innerLayoutTitle);
                if (innerLayoutTitle != null) {
                    // read innerLayout.title.get()
                    innerLayoutTitleGet = innerLayoutTitle.get();
                }
            }
        }
        // With no model or observable, innerLayoutSelectedGet stays false and the box is set
        // unchecked.
        if ((dirtyFlags & 0x1aL) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.checkBox, innerLayoutSelectedGet);
        }
        if ((dirtyFlags & 0x10L) != 0) {
            // Needs only the full bit because the listener object never changes. The null
            // InverseBindingListener means checkedListener is the only listener installed.
            CompoundButtonBindingAdapter.setListeners(this.checkBox, checkedListener, (androidx.databinding.InverseBindingListener)(null));
        }
        if ((dirtyFlags & 0x19L) != 0) {
            // The name string is passed to loadImage together with the ic_empty_product drawable;
            // both are resolved again whenever name, the model or everything is dirty.
            app.ui.bindings.VisibilityUtils.loadImage(this.imageView, innerLayoutNameGet, AppCompatResources.getDrawable(imageView.getContext(), R.drawable.ic_empty_product));
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            // A null title from a missing model or observable reaches setText as null.
            TextViewBindingAdapter.setText(this.labelText, innerLayoutTitleGet);
        }
    }
}
