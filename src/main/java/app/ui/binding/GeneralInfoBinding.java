/*
 * Shows profile and store data from a ProfileStoresViewModel. Four LiveData values from the model
 * fill four TextViews, and an item Observable feeds the RecyclerView. setViewModel and
 * invalidateAll set flag bits, each registered LiveData sets its own bit through onFieldChange,
 * and executeBindings consumes the bits to reread only the affected values. Bits 0x1, 0x2, 0x4 and
 * 0x8 stand for the profile id, profile email, stores title and profile name LiveData, 0x10 for a
 * new view model and 0x20 for a full invalidation. The registrations made in executeBindings are
 * what later drive onFieldChange.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.valvavan.restaurants.R;

import app.data.model.RecyclerViewBindings;
import app.data.model.ViewTypeProvider;
import app.stores.schedule.ViewStateHelper;
import app.profile.stores.ProfileStoresViewModel;
import app.profile.stores.StoreViewTypes;

import androidx.databinding.adapters.TextViewBindingAdapter;
public class GeneralInfoBinding extends ToolbarAppBarBinding {

    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    private static final android.util.SparseIntArray viewsWithIds;

    static {
        viewsWithIds = new android.util.SparseIntArray();
        viewsWithIds.put(R.id.app_bar, 6);
        viewsWithIds.put(R.id.toolbar, 7);
        viewsWithIds.put(R.id.textView_general_info, 8);
        viewsWithIds.put(R.id.view_divider_top, 9);
    }

    private final android.widget.RelativeLayout rootLayout;
    private final android.widget.TextView rangeText;
    private final android.widget.TextView descriptionText;
    private final android.widget.TextView titleText6;
    private final android.widget.TextView footerText;
    private final androidx.recyclerview.widget.RecyclerView recyclerView;

    public GeneralInfoBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, includedLayouts, viewsWithIds));
    }

    /**
     * Local field 0 holds the getProfileId LiveData registered in executeBindings. A whole-value
     * change (field id 0) sets bit 0x1, so the next pass rereads it into titleText6. Any other
     * field id returns false and nothing is rebound.
     */
    private boolean onTitleChanged(androidx.lifecycle.MutableLiveData<String> liveData, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 1L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Same pattern for local field 1, the profile email LiveData, whose bit 0x2 leads to
     * descriptionText.
     */
    private boolean onDescriptionChanged(androidx.lifecycle.MutableLiveData<String> liveData, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 2L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Local field 2 is the stores title LiveData; bit 0x4 leads to footerText.
     */
    private boolean onFooterChanged(androidx.lifecycle.MutableLiveData<String> liveData, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 4L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Local field 3 is the profile name LiveData; bit 0x8 leads to rangeText.
     */
    private boolean onRangeChanged(androidx.lifecycle.MutableLiveData<String> liveData, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 8L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x20 is part of every mask executeBindings tests, so the next pass rereads and
            // rebinds everything; replacing the field drops earlier partial bits that this bit
            // already covers.
            dirtyFlags = 32L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Dispatches by the slot number given to updateLiveDataRegistration; an unknown slot
        // returns false.
        switch (localFieldId) {
            case 0:
                return onTitleChanged((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 1:
                return onDescriptionChanged((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 2:
                return onFooterChanged((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 3:
                return onRangeChanged((androidx.lifecycle.MutableLiveData) object, fieldId);
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {

        boolean variableSet = true;
        // Only variable id 22 is accepted; other ids return false, and a value of another type
        // throws ClassCastException.
        if (22 == variableId) {
            setViewModel((ProfileStoresViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(ProfileStoresViewModel viewModel) {
        this.toolbarViewModel = viewModel;
        synchronized (this) {
            // Bit 0x10 is in every branch mask, so a new model rereads all four LiveData and moves
            // their registrations to the new model's objects.
            dirtyFlags |= 16L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Snapshot and clear under the lock, so a LiveData change during this pass sets fresh
            // bits for another rebind.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        androidx.lifecycle.LiveData<java.lang.String> viewModelProfileId = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelStoresTitle = null;
        java.lang.String viewModelStoresTitleGet = null;
        java.lang.String viewModelProfileNameGet = null;
        ViewTypeProvider StoreViewTypesViewTypeFactory = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelProfileName = null;
        io.reactivex.Observable viewModelMItems2Value = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelProfileEmail = null;
        java.lang.String viewModelProfileEmailGet = null;
        java.lang.String viewModelProfileIdGet = null;
        ProfileStoresViewModel viewModel = this.toolbarViewModel;

        // The view type factory is fetched only when the model or the whole binding changed;
        // otherwise it stays null, and the RecyclerView call that uses it is skipped as well.
        if ((dirtyFlags & 0x30L) != 0) {
            // read StoreViewTypes.getViewTypeFactory()
            StoreViewTypesViewTypeFactory = StoreViewTypes.getViewTypeFactory();
        }
        // 0x3f covers every bit, so this outer check skips all reads when the flags are zero. For
        // example, if only the email LiveData changed, the flags are 0x2. 0x2 & 0x32 is nonzero
        // while the 0x31, 0x30, 0x34 and 0x38 tests give zero, so only descriptionText is reread
        // and set.
        if ((dirtyFlags & 0x3fL) != 0) {


            if ((dirtyFlags & 0x31L) != 0) {
                if (viewModel != null) {
                    // read viewModel.getProfileId()
                    viewModelProfileId = viewModel.getProfileId();
                }
                // Runs even when the model is null: registering null in slot 0 removes the earlier
                // registration, so an old model's LiveData stops setting bit 0x1.
                updateLiveDataRegistration(0, viewModelProfileId);
                if (viewModelProfileId != null) {
                    // read viewModel.getProfileId().getValue()
                    viewModelProfileIdGet = viewModelProfileId.getValue();
                }
            }
            if ((dirtyFlags & 0x32L) != 0) {
                if (viewModel != null) {
                    // read viewModel.getProfileEmail()
                    viewModelProfileEmail = viewModel.getProfileEmail();
                }
                updateLiveDataRegistration(1, viewModelProfileEmail);
                if (viewModelProfileEmail != null) {
                    // read viewModel.getProfileEmail().getValue()
                    viewModelProfileEmailGet = viewModelProfileEmail.getValue();
                }
            }
            // The item Observable is not registered, so it is reread only on bits 0x10 or 0x20.
            if ((dirtyFlags & 0x30L) != 0 && viewModel != null) {
                // read viewModel.getItems()
                viewModelMItems2Value = viewModel.getItems();
            }
            if ((dirtyFlags & 0x34L) != 0) {
                if (viewModel != null) {
                    // read viewModel.getStoresTitle()
                    viewModelStoresTitle = viewModel.getStoresTitle();
                }
                updateLiveDataRegistration(2, viewModelStoresTitle);
                if (viewModelStoresTitle != null) {
                    // read viewModel.getStoresTitle().getValue()
                    viewModelStoresTitleGet = viewModelStoresTitle.getValue();
                }
            }
            if ((dirtyFlags & 0x38L) != 0) {
                if (viewModel != null) {
                    // read viewModel.getProfileName()
                    viewModelProfileName = viewModel.getProfileName();
                }
                updateLiveDataRegistration(3, viewModelProfileName);
                if (viewModelProfileName != null) {
                    // read viewModel.getProfileName().getValue()
                    viewModelProfileNameGet = viewModelProfileName.getValue();
                }
            }
        }
        // rangeText shows the profile name value, descriptionText the email and titleText6 the
        // profile id; a null model or LiveData value passes null text.
        if ((dirtyFlags & 0x38L) != 0) {

            TextViewBindingAdapter.setText(this.rangeText, viewModelProfileNameGet);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            TextViewBindingAdapter.setText(this.descriptionText, viewModelProfileEmailGet);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            TextViewBindingAdapter.setText(this.titleText6, viewModelProfileIdGet);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            // footerText gets the stores title through ViewStateHelper.setScheduleHighlights
            // instead of plain setText.
            ViewStateHelper.setScheduleHighlights(this.footerText, viewModelStoresTitleGet);
        }
        if ((dirtyFlags & 0x30L) != 0) {

            // With a null model, the items and factory stay null and are passed on as null.
            RecyclerViewBindings.bindDiffListAdapter(this.recyclerView, viewModelMItems2Value, StoreViewTypesViewTypeFactory);
        }
    }

    /**
     * Starts at -1, with all bits set, so hasPendingBindings is true until the constructor's
     * invalidateAll and the first pass.
     */
    private long dirtyFlags = -1L;

    private GeneralInfoBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 4 matches the LiveData slots 0 to 3 used in executeBindings; the null
        // arguments leave those superclass views unset.
        super(bindingComponent, root, 4
                , (com.google.android.material.appbar.AppBarLayout) bindings[6]
                , null
                , (android.widget.TextView) bindings[8]
                , null
                , null
                , null
                , null
                , (androidx.appcompat.widget.Toolbar) bindings[7]
                , (android.view.View) bindings[9]
        );
        // initialize fields
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.rangeText = (android.widget.TextView) bindings[1];
        this.rangeText.setTag(null);
        this.descriptionText = (android.widget.TextView) bindings[2];
        this.descriptionText.setTag(null);
        this.titleText6 = (android.widget.TextView) bindings[3];
        this.titleText6.setTag(null);
        this.footerText = (android.widget.TextView) bindings[4];
        this.footerText.setTag(null);
        this.recyclerView = (androidx.recyclerview.widget.RecyclerView) bindings[5];
        this.recyclerView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
