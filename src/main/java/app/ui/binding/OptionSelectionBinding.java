/*
 * Binds an image-and-text row to an OrderManagementViewModel. The model's selected
 * ObservableBoolean drives the image's pen icon and the text's visibility, and a click on the
 * image calls onIconClick(). Three dirty bits feed executeBindings(): 0x1 when the observed
 * boolean changes, 0x2 when a new model is set, and 0x4 from invalidateAll(). Reading the boolean
 * also registers it again as local field 0, so its later changes come back through onFieldChange()
 * and set 0x1. The click listener is attached only on a full invalidate, and onClick() reads the
 * current model at click time.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;

import app.options.OrderManagementViewModel;
import app.ui.binding2.OrderDetailBindings;
import callback.ClickHandler;
import app.ui.bindings.VisibilityUtils;

public class OptionSelectionBinding extends ItemImageTextBinding implements ClickHandler.ClickListener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;

    @Nullable
    private static final SparseIntArray VIEWS_WITH_IDS = null;
    // views
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final View.OnClickListener clickListener;

    public void setViewModel(@Nullable OrderManagementViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        // Id 22 is the same id that setVariable() matches, so generic and typed setting behave
        // alike.
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (22 == variableId) {
            setViewModel((OrderManagementViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Read once after the lock, so the whole pass works from a single model reference.
        OrderManagementViewModel viewModel = this.mViewModel;
        int viewModelVISIBLEViewGONE = 0;
        boolean viewModelSelectedGet = false;

        // Any of the three bits forces the selected state to be read again; with no model or no
        // boolean, the value stays false.
        long dirtyFlagsAndBR5 = dirtyFlags & 0x7L;
        if (dirtyFlagsAndBR5 != 0) {


            ObservableBoolean viewModelSelected = null;
            if (viewModel != null) {
                // read viewModel.selected
                viewModelSelected = viewModel.getSelected();
            }
            // Registers the current boolean under slot 0; passing null drops the registration left
            // from an earlier model, so a replaced model's boolean stops triggering rebinds.
            updateRegistration(0, viewModelSelected);
            if (viewModelSelected != null) {
                viewModelSelectedGet = viewModelSelected.get();
            }


            viewModelVISIBLEViewGONE = VisibilityUtils.toVisibility(viewModelSelectedGet);
        }
        // Only a full invalidate (bit 0x4) sets the listener; the listener reads the model at
        // click time, so a model change needs no reattachment.
        if ((dirtyFlags & 0x4L) != 0) {

            this.image.setOnClickListener(clickListener);
        }
        // Example: a change to selected sets only 0x1, and 0x1 & 0x7 is non-zero, so the icon and
        // visibility update; 0x1 & 0x4 is zero, so the listener above is left alone.
        if ((dirtyFlags & 0x7L) != 0) {

            OrderDetailBindings.setPenIcon(this.image, viewModelSelectedGet);
            this.text.setVisibility(viewModelVISIBLEViewGONE);
        }
    }
    @Override
    public final void onClick(int __internalCallbackId, android.view.View view) {
        // localize variables for thread safety
        OrderManagementViewModel viewModel = this.mViewModel;
        boolean viewModelJavaLangObjectNull = viewModel != null;
        if (viewModelJavaLangObjectNull) {
            viewModel.onIconClick();
        }
    }
    // dirty flag
    private  long dirtyFlags = 0xffffffffffffffffL;

    public OptionSelectionBinding(DataBindingComponent bindingComponent, View root) {
        // Three slots: 0 is the root layout, 1 the text view and 2 the image view, as cast in the
        // private constructor.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, INCLUDES, VIEWS_WITH_IDS));
    }
    private OptionSelectionBinding(DataBindingComponent bindingComponent, View root
        , Object[] bindings) {
        // A local field count of 1 reserves slot 0 for the selected boolean.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.image.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.text.setTag(null);
        setRootTag(root);
        // listeners
        this.clickListener = new ClickHandler(this, 1);
        // Sets the flags to 0x4, which passes every mask in executeBindings() and so performs the
        // first complete bind.
        invalidateAll();
    }

    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeSelectedObservable((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSelectedObservable(androidx.databinding.ObservableBoolean Selected, int fieldId) {
        // Field id 0 signals a change to the boolean's value; other ids are ignored and reported
        // as not handled.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

}
