/*
 * Binds an orientation choice dialog to OrientationSettingsDialogViewModel. The view model's
 * orientation LiveData decides which of the two option rows gets the bordered background, which of
 * mIconOne and mIconTwo is visible, and whether the confirm button is enabled. Clicks on the two
 * rows and the button call back into the view model. Changes set bits in dirtyFlags and request a
 * rebind, and executeBindings takes and clears the bits and redoes only what they ask for. The
 * orientation is observed through updateLiveDataRegistration, so a lifecycle owner must be set on
 * this binding for LiveData updates to reach it.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import androidx.databinding.adapters.ViewBindingAdapter;
import callback.ClickHandler;
import androidx.appcompat.content.res.AppCompatResources;

/**
 * ItemDetailBinding stores the views passed to super, among them mIconOne and mIconTwo, and the
 * mCsatViewModel and mReplacementViewModel fields used here. The ClickListener interface lets the
 * three ClickHandler listeners route clicks back into onClick.
 */
public class OrientationSelectorBinding extends ItemDetailBinding implements ClickHandler.ClickListener {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Slots 6 to 13 are found by view id. Slots 0 to 5 come from binding tags, and only those six
     * get bound state or listeners here.
     */
    private static final android.util.SparseIntArray viewIds = new android.util.SparseIntArray();

    static {
        viewIds.put(com.valvavan.restaurants.R.id.textView_orientation_title, 6);
        viewIds.put(com.valvavan.restaurants.R.id.textView10, 7);
        viewIds.put(com.valvavan.restaurants.R.id.imageView_vertical_phone, 8);
        viewIds.put(com.valvavan.restaurants.R.id.textView_vertical_phone, 9);
        viewIds.put(com.valvavan.restaurants.R.id.imageView_horizontal_phone, 10);
        viewIds.put(com.valvavan.restaurants.R.id.textView_horizontal_phone, 11);
        viewIds.put(com.valvavan.restaurants.R.id.textView11, 12);
        viewIds.put(com.valvavan.restaurants.R.id.view_divider, 13);
    }

    private final android.widget.Button confirmButton;
    private final android.widget.LinearLayout portraitOption;
    private final android.widget.LinearLayout rootLayout;
    private final android.widget.LinearLayout landscapeOption;

    private final android.view.View.OnClickListener landscapeListener;

    private final android.view.View.OnClickListener portraitListener;

    private final android.view.View.OnClickListener confirmListener;

    /**
     * Bits read here: 0x1 orientation LiveData changed, 0x4 new view model, 0x8 full invalidation.
     * The field starts at -1 (all bits set) until the constructor's invalidateAll leaves only 0x8.
     */
    private long dirtyFlags = -1L;

    public OrientationSelectorBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings returns 14 slots: tagged views at indices 0 to 5 and views from viewIds at 6
        // to 13.
        this(bindingComponent, root,
                androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 14, includes, viewIds));
    }

    private OrientationSelectorBinding(DataBindingComponent bindingComponent, View root, Object[] arrayObject) {
        // The local field count of 1 reserves slot 0 for the orientation LiveData, the only
        // observed source.
        super(bindingComponent, root, 1,
                (android.widget.ImageView) arrayObject[4],
                (android.widget.ImageView) arrayObject[2],
                (android.widget.ImageView) arrayObject[10],
                (android.widget.ImageView) arrayObject[8],
                (android.widget.TextView) arrayObject[7],
                (android.widget.TextView) arrayObject[12],
                (android.widget.TextView) arrayObject[11],
                (android.widget.TextView) arrayObject[6],
                (android.widget.TextView) arrayObject[9],
                (android.view.View) arrayObject[13]);
        this.mIconOne.setTag(null);
        this.mIconTwo.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) arrayObject[0];
        this.rootLayout.setTag(null);
        this.portraitOption = (android.widget.LinearLayout) arrayObject[1];
        this.portraitOption.setTag(null);
        this.landscapeOption = (android.widget.LinearLayout) arrayObject[3];
        this.landscapeOption.setTag(null);
        this.confirmButton = (android.widget.Button) arrayObject[5];
        this.confirmButton.setTag(null);
        setRootTag(root);
        // listeners
        confirmListener = new ClickHandler(this, 3);
        portraitListener = new ClickHandler(this, 1);
        landscapeListener = new ClickHandler(this, 2);
        // The first pass starts with only 0x8, which both the 0xd mask and the listener mask
        // contain. It therefore wires the listeners and computes the orientation state together.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, because 0x8 alone reaches every block.
            dirtyFlags = 0x8L;
        }
        requestRebind();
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
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Id 14 is routed to setOrientation and id 22 to setViewModel; any other id returns false.
        if (14 == variableId) {
            setOrientation((orientation.Orientation) variable);
        }
        else if (22 == variableId) {
            setViewModel((app.bluetooth.OrientationSettingsDialogViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Slot 0 is the LiveData registered in executeBindings, so the cast matches what
                // was stored there.
                return onOrientationChanged((androidx.lifecycle.MutableLiveData<orientation.Orientation>) object, fieldId);
        }
        return false;
    }

    private boolean onOrientationChanged(androidx.lifecycle.MutableLiveData<orientation.Orientation> Orientation, int fieldId) {
        // fieldId 0 signals a whole-value change. Any other id leaves the flags untouched and
        // returns false, so no rebind follows.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    public void setOrientation(orientation.Orientation Orientation) {
        this.mReplacementViewModel = Orientation;
    }

    public void setViewModel(app.bluetooth.OrientationSettingsDialogViewModel ViewModel) {
        // Bit 0x4 is in the 0xd mask, so a new view model makes getOrientation() be read again and
        // moves the LiveData registration to the new model.
        this.mCsatViewModel = ViewModel;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are swapped out under the lock, so a change that arrives mid-pass triggers a
        // new pass instead of being cleared unseen.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        orientation.Orientation orientationGetValue = null;
        boolean orientationOrientationLANDSCAPE = false;
        android.graphics.drawable.Drawable viewColorWhiteViewColorBorder = null;
        app.bluetooth.OrientationSettingsDialogViewModel ViewModel = mCsatViewModel;
        int orientationVISIBLEOrientationPORTRAITVISIBLEGONE = 0;
        boolean orientationNONE = false;
        boolean viewModelVISIBLEGONE = false;
        int orientationIsNoneIconTwoGONEIconTwoVISIBLE = 0;
        android.graphics.drawable.Drawable orientationIsNoneIconOneVISIBLEIconOneGONE = null;
        androidx.lifecycle.LiveData<orientation.Orientation> Orientation = null;

        // 0xd is 0x1 | 0x4 | 0x8. A LiveData update, a new view model or a full invalidation each
        // recompute the whole orientation state. With no view model the value stays null.
        if ((dirtyFlags & 0xdL) != 0) {

            if (ViewModel != null) {
                // read ViewModel.getOrientation()
                Orientation = ViewModel.getOrientation();
            }
            // Passing null when there is no view model drops the observer on the previous model's
            // LiveData.
            updateLiveDataRegistration(0, Orientation);

            if (Orientation != null) {
                // read ViewModel.getOrientation().getValue()
                orientationGetValue = Orientation.getValue();
            }


            // read ViewModel.getOrientation().getValue() == Orientation.LANDSCAPE
            orientationOrientationLANDSCAPE = (orientationGetValue) == (orientation.Orientation.LANDSCAPE);
            // read ViewModel.getOrientation().getValue() != Orientation.NONE
            orientationNONE = (orientationGetValue) != (orientation.Orientation.NONE);
            // read ViewModel.getOrientation().getValue() == Orientation.PORTRAIT
            viewModelVISIBLEGONE = (orientationGetValue) == (orientation.Orientation.PORTRAIT);
            if ((dirtyFlags & 0xdL) != 0) {
                if (orientationOrientationLANDSCAPE) {
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x100L;
                }
            }
            if ((dirtyFlags & 0xdL) != 0) {
                if (viewModelVISIBLEGONE) {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x400L;
                }
            }


            // read ViewModel.getOrientation().getValue() == Orientation.LANDSCAPE ? View.VISIBLE : View.GONE
            orientationIsNoneIconTwoGONEIconTwoVISIBLE = orientationOrientationLANDSCAPE ? android.view.View.VISIBLE : android.view.View.GONE;
            // read ViewModel.getOrientation().getValue() == Orientation.LANDSCAPE ? @drawable/bg_white_black_border : @drawable/bg_white_border_radius
            orientationIsNoneIconOneVISIBLEIconOneGONE = orientationOrientationLANDSCAPE ? AppCompatResources.getDrawable(landscapeOption.getContext(), com.valvavan.restaurants.R.drawable.bg_white_black_border) : AppCompatResources.getDrawable(landscapeOption.getContext(), com.valvavan.restaurants.R.drawable.bg_white_border_radius);
            // read ViewModel.getOrientation().getValue() == Orientation.PORTRAIT ? View.VISIBLE : View.GONE
            orientationVISIBLEOrientationPORTRAITVISIBLEGONE = viewModelVISIBLEGONE ? android.view.View.VISIBLE : android.view.View.GONE;
            // read ViewModel.getOrientation().getValue() == Orientation.PORTRAIT ? @drawable/bg_white_black_border : @drawable/bg_white_border_radius
            viewColorWhiteViewColorBorder = viewModelVISIBLEGONE ? AppCompatResources.getDrawable(portraitOption.getContext(), com.valvavan.restaurants.R.drawable.bg_white_black_border) : AppCompatResources.getDrawable(portraitOption.getContext(), com.valvavan.restaurants.R.drawable.bg_white_border_radius);
        }
        // Listeners are attached only on full invalidation. They read mCsatViewModel when clicked,
        // so replacing the view model needs no reattaching.
        if ((dirtyFlags & 0x8L) != 0) {

            this.confirmButton.setOnClickListener(this.confirmListener);
            this.portraitOption.setOnClickListener(this.portraitListener);
            this.landscapeOption.setOnClickListener(this.landscapeListener);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // Example: with NONE, confirm is disabled, both icons are GONE and both rows fall back
            // to the rounded background until a row is tapped and the LiveData changes.
            this.confirmButton.setEnabled(orientationNONE);
            this.mIconOne.setVisibility(orientationIsNoneIconTwoGONEIconTwoVISIBLE);
            this.mIconTwo.setVisibility(orientationVISIBLEOrientationPORTRAITVISIBLEGONE);
            ViewBindingAdapter.setBackground(this.landscapeOption, orientationIsNoneIconOneVISIBLEIconOneGONE);
            ViewBindingAdapter.setBackground(this.portraitOption, viewColorWhiteViewColorBorder);
        }
    }
    // Listener Stub Implementations

    @Override
    public final void onClick(int sourceId, android.view.View callbackArg) {
        // Each case copies mCsatViewModel to a local and skips the call when it is null. Case 1 is
        // the portrait row, 2 the landscape row and 3 the confirm button.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // ViewModel
                app.bluetooth.OrientationSettingsDialogViewModel ViewModel = mCsatViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel != null



                viewModelJavaLangObjectNull = (ViewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    ViewModel.requestPortrait();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // ViewModel
                app.bluetooth.OrientationSettingsDialogViewModel ViewModel = mCsatViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel != null



                viewModelJavaLangObjectNull = (ViewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    ViewModel.requestLandscape();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // ViewModel
                app.bluetooth.OrientationSettingsDialogViewModel ViewModel = mCsatViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel != null



                viewModelJavaLangObjectNull = (ViewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    ViewModel.applyOrientation();
                }
                break;
            }
        }
    }
}
