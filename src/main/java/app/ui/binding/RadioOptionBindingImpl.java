/*
 * Shows a view model's title, subtitle, loading flag and edit permission in a row with a radio
 * button and two text views, keeping its own view references. Bits 0x1, 0x2 and 0x4 mark changes
 * in local fields 0 to 2 (title LiveData, loading observable, subtitle LiveData), 0x8 a new view
 * model and 0x10 a full invalidation. executeBindings takes and clears the bits, re-reads the
 * values whose masks they hit and applies them. canEditOrder is not observable, so it is refreshed
 * only when the view model is set or everything is invalidated.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.valvavan.restaurants.R;

public class RadioOptionBindingImpl extends ViewDataBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    private final android.widget.RelativeLayout rootLayout;
    private final android.widget.RadioButton radioButton;
    private final android.widget.TextView titleText;
    private final android.widget.TextView subtitleText;
    private app.options.EditOrderButtonViewModel mViewModel;
    // dirty flag
    private  long dirtyFlags = -1L;
    public RadioOptionBindingImpl(DataBindingComponent bindingComponent, View root) {
        // All four views are found by their tags, so sViewsWithIds is null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private RadioOptionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 observable slots, matching the three cases in onFieldChange.
        super(bindingComponent, root, 3);
        this.radioButton = (android.widget.RadioButton) bindings[1];
        this.titleText = (android.widget.TextView) bindings[3];
        this.subtitleText = (android.widget.TextView) bindings[2];
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.radioButton.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        setRootTag(root);
        invalidateAll();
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
        synchronized(this) {
            dirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots 0 and 2 hold LiveData registered through updateLiveDataRegistration and slot 1 an
        // ObservableBoolean; LiveData updates arrive here only while the binding has a lifecycle
        // owner.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelTitle((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelChecked((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeViewModelSubtitle((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelTitle(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelChecked(androidx.databinding.ObservableBoolean ViewModelChecked, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSubtitle(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelSubtitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only id 22 is accepted; other ids return false, and an object of the wrong type fails at
        // the cast.
        if (22 == variableId) {
            setViewModel((app.options.EditOrderButtonViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(app.options.EditOrderButtonViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            // Zeroed here so hasPendingBindings reports false after this pass unless a change
            // arrives meanwhile.
            this.dirtyFlags = 0;
        }
        // viewModel.canEditOrder()
        boolean viewModelCanEditOrder = false;
        // !viewModel.canEditOrder()
        boolean viewModelCanEditOrderNot = false;
        // variable element declarations
        app.options.EditOrderButtonViewModel viewModel = mViewModel;
        // other specified declarations
        // viewModel.isLoading
        androidx.databinding.ObservableBoolean viewModelIsLoading = null;
        // viewModel.title
        androidx.lifecycle.LiveData<java.lang.String> viewModelTitle = null;
        // viewModel.subtitle
        androidx.lifecycle.LiveData<java.lang.String> viewModelSubtitle = null;
        // viewModel.isLoading.get()
        boolean viewModelIsLoadingGet = false;
        // viewModel.title.getValue()
        java.lang.String viewModelTitleGetValue = null;
        // viewModel.subtitle.getValue()
        java.lang.String viewModelSubtitleGetValue = null;

        if ((dirtyFlags & 0x1fL) != 0) {


            // 0x18 is 0x8|0x10. With a null view model canEditOrder keeps its default false, so
            // the row is shown as unavailable and the radio button disabled.
            if ((dirtyFlags & 0x18L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.canEditOrder()
                        viewModelCanEditOrder = viewModel.canEditOrder();
                    }


                    // read !viewModel.canEditOrder()
                    viewModelCanEditOrderNot = !viewModelCanEditOrder;
            }
            // 0x19 adds the title bit. Example: only the subtitle LiveData posts, flags 0x4; 0x4 &
            // 0x19 is 0 and 0x4 & 0x1c is not, so only the subtitle is re-read and shown.
            if ((dirtyFlags & 0x19L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.title
                        viewModelTitle = viewModel.getTitle();
                    }
                    // Re-registering on each pass moves the observer to the current view model's
                    // LiveData; the value read may still be null.
                    updateLiveDataRegistration(0, viewModelTitle);

                    if (viewModelTitle != null) {
                        // read viewModel.title.getValue()
                        viewModelTitleGetValue = viewModelTitle.getValue();
                    }
            }
            if ((dirtyFlags & 0x1aL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isLoading
                        viewModelIsLoading = viewModel.getIsLoading();
                    }
                    updateRegistration(1, viewModelIsLoading);


                    if (viewModelIsLoading != null) {
                        // read viewModel.isLoading.get()
                        viewModelIsLoadingGet = viewModelIsLoading.get();
                    }
            }
            if ((dirtyFlags & 0x1cL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.subtitle
                        viewModelSubtitle = viewModel.getSubtitleLive();
                    }
                    updateLiveDataRegistration(2, viewModelSubtitle);

                    if (viewModelSubtitle != null) {
                        // read viewModel.subtitle.getValue()
                        viewModelSubtitleGetValue = viewModelSubtitle.getValue();
                    }
            }
        }
        if ((dirtyFlags & 0x18L) != 0) {

            // When canEditOrder is false, the root shows the option-not-available message and the
            // radio button is disabled; the visibility of both texts is driven by canEditOrder.
            app.ui.bindings.VisibilityUtils.setDisabledMessage(this.rootLayout, this.rootLayout.getResources().getString(R.string.order_management_option_not_available), viewModelCanEditOrder);
            this.radioButton.setEnabled(viewModelCanEditOrder);
            app.ui.bindings.VisibilityUtils.setVisibility(this.titleText, viewModelCanEditOrder);
            app.ui.bindings.VisibilityUtils.setVisibility(this.subtitleText, viewModelCanEditOrder);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            // The checked state follows isLoading and is false when no view model or observable is
            // present.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.radioButton, viewModelIsLoadingGet);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            // titleText receives the subtitle value and subtitleText the title value, each under
            // its own mask.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, viewModelSubtitleGetValue);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleText, viewModelTitleGetValue);
        }
    }
}
