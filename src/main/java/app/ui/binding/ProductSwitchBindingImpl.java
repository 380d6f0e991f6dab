/*
 * Shows a view model's image, availability, description, name and price in a row with a switch,
 * and forwards switch toggles to the view model. Setters and observable callbacks set bits in
 * dirtyFlags: 0x1 to 0x10 for local fields 0 to 4 (image URL, availability, description, name,
 * price), 0x20 for a new view model, 0x40 for a full invalidation. executeBindings takes and
 * clears the bits, re-reads only the values whose mask they hit and applies them. The
 * checked-change listener is built once in the constructor and attached only on a full pass;
 * onCheckedChanged reads the view model when the event fires.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.valvavan.restaurants.R;

public class ProductSwitchBindingImpl extends ProductSwitchBinding implements callback.CheckedChangeHandler.CheckedCallback {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    private final android.widget.RelativeLayout rootLayout;
    // listeners
    private final android.widget.CompoundButton.OnCheckedChangeListener checkedListener;
    private final android.widget.TextView titleView;
    // dirty flag
    private  long dirtyFlags = -1L;
    public ProductSwitchBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Every one of the six views is found by its tag, so sViewsWithIds is null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ProductSwitchBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 5 is the number of observable slots, one per case in onFieldChange.
        super(bindingComponent, root, 5
                , (androidx.appcompat.widget.SwitchCompat) bindings[5]
                , (android.widget.ImageView) bindings[1]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[2]
        );
        this.rememberSwitch.setTag(null);
        this.arrowImage.setTag(null);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleView = (android.widget.TextView) bindings[4];
        this.titleView.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        setRootTag(root);
        // listeners
        this.checkedListener = new callback.CheckedChangeHandler(
             this, 1 
        )
        ;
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
            // Assigns 0x40 alone; every mask below includes it, and it is the only bit that
            // re-attaches the switch listener.
            dirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots follow the updateRegistration calls in executeBindings: 0 image URL, 1
        // availability, 2 description, 3 name, 4 price; unknown slots return false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelChecked((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeViewModelDetail((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelSubtitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelAction((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Each handler below sets its own bit only when fieldId is 0, a change of the whole value;
     * that bit decides which block executeBindings reruns.
     */
    private boolean onChangeViewModelTitle(androidx.databinding.ObservableField<java.lang.String> ViewModelTitle, int fieldId) {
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
    private boolean onChangeViewModelDetail(androidx.databinding.ObservableField<java.lang.String> ViewModelDetail, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSubtitle(androidx.databinding.ObservableField<java.lang.String> ViewModelSubtitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelAction(androidx.databinding.ObservableField<java.lang.String> ViewModelAction, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only id 22 is accepted; other ids return false, and an object of the wrong type throws
        // ClassCastException at the cast.
        if (22 == variableId) {
            setViewModel((app.storemenu.availability.ProductCategoryViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void onCheckedChanged(int sourceId , android.widget.CompoundButton callbackArg_0, boolean callbackArg_1) {
        // Read at event time, so a toggle made before any view model is set is dropped by the null
        // check.
        app.storemenu.availability.ProductCategoryViewModel viewModel = this.toggleHandler;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            // Hands over the switch and its new checked state as received.
            viewModel.onFocusChanged(callbackArg_0, callbackArg_1);
        }
    }
    public void setViewModel(app.storemenu.availability.ProductCategoryViewModel ViewModel) {
        // Stored in toggleHandler, the one field both executeBindings and onCheckedChanged read.
        this.toggleHandler = ViewModel;
        synchronized(this) {
            dirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            // Copying and zeroing under the lock means bits set while this pass runs survive for
            // the next one.
            this.dirtyFlags = 0;
        }
        // variable element declarations
        app.storemenu.availability.ProductCategoryViewModel viewModel = this.toggleHandler;
        // other specified declarations
        // viewModel.imageUrl()
        androidx.databinding.ObservableField<java.lang.String> viewModelImageUrlViewModelGet = null;
        // viewModel.focusHandler()
        actions.ClickAction viewModelFocusHandlerViewModelGet = null;
        // viewModel.available()
        androidx.databinding.ObservableBoolean viewModelAvailableViewModelGet = null;
        // viewModel.description()
        androidx.databinding.ObservableField<java.lang.String> viewModelDescriptionViewModelGet = null;
        // viewModel.name()
        androidx.databinding.ObservableField<java.lang.String> viewModelNameViewModelGet = null;
        // viewModel.price()
        androidx.databinding.ObservableField<java.lang.String> viewModelPriceViewModelGet = null;
        // viewModel.imageUrl().get()
        java.lang.String viewModelImageUrlViewModelGetGet = null;
        // viewModel.available().get()
        boolean viewModelAvailableViewModelGetGet = false;
        // viewModel.description().get()
        java.lang.String viewModelDescriptionViewModelGetGet = null;
        // viewModel.name().get()
        java.lang.String viewModelNameViewModelGetGet = null;
        // viewModel.price().get()
        java.lang.String viewModelPriceViewModelGetGet = null;

        // 0x7f is the union of all seven bits; with none set nothing is read.
        if ((dirtyFlags & 0x7fL) != 0) {


            // 0x61 is 0x1|0x20|0x40. Example: an availability change gives flags 0x2; 0x2 & 0x61
            // is 0, so the image is not reloaded, but 0x2 & 0x62 is not 0, so the availability
            // block and the switch update run.
            if ((dirtyFlags & 0x61L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.imageUrl()
                        viewModelImageUrlViewModelGet = viewModel.getImageUrl();
                    }
                    updateRegistration(0, viewModelImageUrlViewModelGet);

                    if (viewModelImageUrlViewModelGet != null) {
                        // read viewModel.imageUrl().get()
                        viewModelImageUrlViewModelGetGet = viewModelImageUrlViewModelGet.get();
                    }
            }
            // The focus handler is not observable, so only a new view model or a full pass (0x60)
            // reads it again.
            if ((dirtyFlags & 0x60L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.focusHandler()
                        viewModelFocusHandlerViewModelGet = viewModel.getFocusHandler();
                    }
            }
            if ((dirtyFlags & 0x62L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.available()
                        viewModelAvailableViewModelGet = viewModel.getAvailable();
                    }
                    // Registering even null keeps slot 1 in step with the current view model; with
                    // no view model the flag stays false and the switch is shown unchecked.
                    updateRegistration(1, viewModelAvailableViewModelGet);

                    if (viewModelAvailableViewModelGet != null) {
                        // read viewModel.available().get()
                        viewModelAvailableViewModelGetGet = viewModelAvailableViewModelGet.get();
                    }
            }
            if ((dirtyFlags & 0x64L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.description()
                        viewModelDescriptionViewModelGet = viewModel.getDescriptionText();
                    }
                    updateRegistration(2, viewModelDescriptionViewModelGet);

                    if (viewModelDescriptionViewModelGet != null) {
                        // read viewModel.description().get()
                        viewModelDescriptionViewModelGetGet = viewModelDescriptionViewModelGet.get();
                    }
            }
            if ((dirtyFlags & 0x68L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.name()
                        viewModelNameViewModelGet = viewModel.getNameText();
                    }
                    updateRegistration(3, viewModelNameViewModelGet);

                    if (viewModelNameViewModelGet != null) {
                        // read viewModel.name().get()
                        viewModelNameViewModelGetGet = viewModelNameViewModelGet.get();
                    }
            }
            if ((dirtyFlags & 0x70L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.price()
                        viewModelPriceViewModelGet = viewModel.getPriceText();
                    }
                    updateRegistration(4, viewModelPriceViewModelGet);

                    if (viewModelPriceViewModelGet != null) {
                        // read viewModel.price().get()
                        viewModelPriceViewModelGetGet = viewModelPriceViewModelGet.get();
                    }
            }
        }
        if ((dirtyFlags & 0x62L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.rememberSwitch, viewModelAvailableViewModelGetGet);
        }
        if ((dirtyFlags & 0x40L) != 0) {

            // The null inverse-binding argument means only checkedListener is attached; since it
            // never changes, a view-model swap alone does not re-attach it.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.rememberSwitch, checkedListener, null);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            // The fallback drawable is resolved from the image view's context on each pass and
            // passed with the URL, which is null when no view model or observable is present.
            app.ui.bindings.VisibilityUtils.loadImage(this.arrowImage, viewModelImageUrlViewModelGetGet, androidx.appcompat.content.res.AppCompatResources.getDrawable(this.arrowImage.getContext(), R.drawable.ic_no_product_image));
        }
        if ((dirtyFlags & 0x60L) != 0) {

            // Rebuilt for each new view model or full pass, from a command that is null when no
            // view model is set.
            this.rootLayout.setOnClickListener(app.data.model.RecyclerViewBindings.createClickListener(viewModelFocusHandlerViewModelGet));
        }
        if ((dirtyFlags & 0x70L) != 0) {

            // titleView shows the price, under the price mask 0x70.
            app.ui.bindings.VisibilityUtils.setTextOrHide(this.titleView, viewModelPriceViewModelGetGet);
        }
        if ((dirtyFlags & 0x64L) != 0) {

            // titleText shows the description and subtitleText the name, each under its own mask,
            // so one text changing does not rewrite the other.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, viewModelDescriptionViewModelGetGet);
        }
        if ((dirtyFlags & 0x68L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleText, viewModelNameViewModelGetGet);
        }
    }
}
