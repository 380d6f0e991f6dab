/*
 * Binds a dialog layout to a DisabledProductDialogViewModel. Two ObservableInt counts from the
 * view model drive the title text through StoreStatusBindings.setOneStoreDisabledText, and three
 * views forward clicks to view model actions. Setting the view model, a change to either count, or
 * invalidateAll each ORs a bit into mDirtyFlags and requests a rebind. executeBindings later takes
 * and clears those bits and refreshes only what they cover: 0x1 is the available count, 0x2 the
 * unavailable count, 0x4 the view model and 0x8 a full invalidation.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.valvavan.restaurants.R;

import callback.ClickHandler;

/**
 * Acts as its own click listener, so the ClickHandler callbacks route every click back into
 * onClick with their id.
 */
public class ActionButtonsBinding2 extends app.ui.binding.ActionsLayoutBinding implements ClickHandler.ClickListener {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Views found by resource id fill slots 5 to 8 of the bindings array. Slots 0 to 4 are the
        // views whose tags the constructor clears.
        sViewsWithIds.put(R.id.constraintLayout_welcome, 5);
        sViewsWithIds.put(R.id.textView_welcome, 6);
        sViewsWithIds.put(R.id.textView_all_products_enabled_title, 7);
        sViewsWithIds.put(R.id.view_divider_top_bottom, 8);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mRoot;
    // runtime
    private final View.OnClickListener mCallback1;
    private final View.OnClickListener mCallback2;
    private final View.OnClickListener mCallback3;
    /**
     * Starts with every bit set; the constructor's invalidateAll then replaces it with 0x8.
     */
    private long mDirtyFlags = -1L;

    public ActionButtonsBinding2(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Asks for nine slots; index 0 is the root ConstraintLayout.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActionButtonsBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A localFieldCount of 2 reserves observer slots 0 and 1, which updateRegistration and
        // onFieldChange use for the two counts.
        super(bindingComponent, root, 2
            , (android.widget.Button) bindings[4]
            , (android.widget.Button) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.view.View) bindings[8]
            );
        this.buttonPrimary.setTag(null);
        this.buttonSecondary.setTag(null);
        this.iconView.setTag(null);
        this.mRoot = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mRoot.setTag(null);
        this.titleText.setTag(null);
        // Links the root view to this binding so the data binding library can find the binding
        // from the view.
        setRootTag(root);
        // listeners
        mCallback2 = new ClickHandler(this, 3);
        mCallback1 = new ClickHandler(this, 2);
        mCallback3 = new ClickHandler(this, 1);
        // Forces a full first pass so the listeners and the title are set on the first
        // executeBindings.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // Stays true until executeBindings has consumed every dirty bit.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, because 0x8 alone already reaches every branch: each mask
            // tested in executeBindings includes 0x8.
            mDirtyFlags = 8;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration, with 0 the available count and 1
        // the unavailable count. A true result makes the framework schedule a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelFirst((androidx.databinding.ObservableInt) object, fieldId);
            case 1 :
                return onChangeViewModelSecond((androidx.databinding.ObservableInt) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelFirst(androidx.databinding.ObservableInt ViewModelFirst, int fieldId) {
        // Only field id 0 sets the bit; any other id is ignored and causes no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSecond(androidx.databinding.ObservableInt ViewModelSecond, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 22 is accepted; any other id returns false and changes nothing.
        if (22 == variableId) {
            setViewModel((store.viewmodel.DisabledProductDialogViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable store.viewmodel.DisabledProductDialogViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 makes executeBindings fetch both counts again and move the observer
            // registrations to the new view model's observables.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Override
    public final void onClick(int __internalId, View view) {
        // Each case checks the current viewModel field at click time, so a null view model turns
        // the click into a no-op.
        switch(__internalId) {
            case 1: {
                boolean viewModelJavaLangObjectNull = false;
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.closeDialog();
                }
                break;
            }
            case 2: {
                boolean viewModelJavaLangObjectNull = false;
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onManageProductsClick();
                }
                break;
            }
            case 3: {
                boolean viewModelJavaLangObjectNull = false;
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onDoLaterClick();
                }
                break;
            }
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags under the lock, so a change that arrives during binding sets
        // a fresh bit for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableInt viewModelAvailableCount = null;
        androidx.databinding.ObservableInt viewModelUnavailableCount = null;
        store.viewmodel.DisabledProductDialogViewModel viewModel = this.viewModel;

        if ((dirtyFlags & 0xfL) != 0) {
            // With no view model both counts stay null, and updateRegistration with null drops any
            // observer left in that slot.
            if (viewModel != null) {
                viewModelAvailableCount = viewModel.getAvailableCount();
                viewModelUnavailableCount = viewModel.getUnavailableCount();
            }
            updateRegistration(0, viewModelAvailableCount);
            updateRegistration(1, viewModelUnavailableCount);
            if ((dirtyFlags & 0xdL) != 0) {
                if(viewModelAvailableCount != null) {
                    viewModelAvailableCount.get();
                }
            }
            if ((dirtyFlags & 0xeL) != 0) {
                if(viewModelUnavailableCount != null) {
                    viewModelUnavailableCount.get();
                }
            }
        }
        // Listeners are attached only on a full invalidation, because the callback objects never
        // change after construction.
        if ((dirtyFlags & 0x8L) != 0) {
            this.buttonPrimary.setOnClickListener(mCallback2);
            this.buttonSecondary.setOnClickListener(mCallback1);
            this.iconView.setOnClickListener(mCallback3);
        }
        // Any of the four bits refreshes the title. For example, a change to the unavailable count
        // alone gives 0x2, and 0x2 & 0xf is non-zero, so both counts are passed again.
        if ((dirtyFlags & 0xfL) != 0) {
            app.storestatus.StoreStatusBindings.setOneStoreDisabledText(this.titleText, viewModelAvailableCount, viewModelUnavailableCount);
        }
    }
}
