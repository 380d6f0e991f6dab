/*
 * Binds a dialog about disabled products to a DisabledProductsViewModel: an item list, a text
 * built from available and unavailable totals, and three click targets. setPresenter and the two
 * ObservableInt handlers set bits in mDirtyFlags. Whenever any bit is set, executeBindings
 * re-reads the presenter's totals and re-registers them in local slots 0 and 1, so later count
 * changes return through onFieldChange. The list is rebound only on a new presenter or a full
 * refresh. Clicks reach onClick, which uses sourceId to choose closeDialog, onDoLaterClick or
 * onManageProductsClick.
 */
package app.ui.binding;

import androidx.databinding.ObservableInt;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.valvavan.restaurants.R;

@SuppressWarnings("unchecked")
public class WelcomeBinding2 extends CancelOrderPartialBinding implements callback.ClickHandler.ClickListener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // All seven views here are found by id at slots 6 to 12 and are passed to the base class
        // without being bound.
        sViewsWithIds.put(R.id.constraintLayout_welcome, 6);
        sViewsWithIds.put(R.id.imageView_confeti, 7);
        sViewsWithIds.put(R.id.textView_welcome, 8);
        sViewsWithIds.put(R.id.constraintlayout_main_content, 9);
        sViewsWithIds.put(R.id.textView_all_products_enabled_title, 10);
        sViewsWithIds.put(R.id.view_divider_top_bottom, 11);
        sViewsWithIds.put(R.id.linearLayout_buttons, 12);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback4;
    @Nullable
    private final android.view.View.OnClickListener mCallback6;
    @Nullable
    private final android.view.View.OnClickListener mCallback5;

    @SuppressWarnings("WeakerAccess")
    public WelcomeBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private WelcomeBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 2 matches the two ObservableInt registrations in executeBindings.
        super(bindingComponent, root, 2
            , (android.widget.Button) bindings[4]
            , (android.widget.Button) bindings[5]
            , (android.view.View) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.LinearLayout) bindings[12]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[8]
            , (android.view.View) bindings[11]
            );
        this.buttonCancel.setTag(null);
        this.buttonConfirm.setTag(null);
        this.imageViewFirst.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.recyclerViewItems.setTag(null);
        this.textViewFirst.setTag(null);
        setRootTag(root);
        // listeners
        mCallback4 = new callback.ClickHandler(this, 1);
        mCallback6 = new callback.ClickHandler(this, 3);
        mCallback5 = new callback.ClickHandler(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only 0x8 is set. The masks 0xc, 0xd, 0xe, 0xf and 0x8 all include it, so the
                // first pass binds the list, the text and all three listeners.
                mDirtyFlags = 0x8L;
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 22 is routed to setPresenter; any other id returns false.
        if (22 == variableId) {
            setPresenter((store.viewmodel.DisabledProductsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setPresenter(@Nullable store.viewmodel.DisabledProductsViewModel Presenter) {
        this.mViewModel = Presenter;
        // Bit 0x4 marks a new presenter. It is in both 0xc and 0xf, so the list and the text are
        // both rebound.
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 holds the available total and slot 1 the unavailable total, as registered in
        // executeBindings.
        switch (localFieldId) {
            case 0 :
                return onChangeFirstState((androidx.databinding.ObservableInt) object, fieldId);
            case 1 :
                return onChangeSecondState((androidx.databinding.ObservableInt) object, fieldId);
        }
        return false;
    }
    private boolean onChangeFirstState(androidx.databinding.ObservableInt ObservableInt, int fieldId) {
        // Only field id 0, which an ObservableInt reports when its value is set, sets the bit. Any
        // other id returns false, and the same test guards the second handler.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSecondState(androidx.databinding.ObservableInt ObservableInt, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing the flags under the lock keeps a change that arrives mid-pass for
        // the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableInt firstState = null;
        androidx.databinding.ObservableInt secondState = null;
        int firstStateGet = 0;
        int secondStateGet = 0;
        store.viewmodel.DisabledProductsViewModel presenter = mViewModel;
        io.reactivex.Observable items = null;

        if (((dirtyFlags & 0xfL) != 0)) {

                // 0xc = 0x8 | 0x4, so the item stream is fetched only on a full refresh or a new
                // presenter, never on a count change.
                if ((dirtyFlags & 0xcL) != 0 && presenter != null) {
                    // read presenter.items
                    items = presenter.getItems();
                }
                // Unlike the items, the totals are fetched on every pass, so a count change also
                // re-registers the same fields. With no presenter, both slots are registered with
                // null, which drops earlier listeners.
                if (presenter != null) {
                    // read presenter.firstState
                    firstState = presenter.getAvailableTotal();
                    // read presenter.secondState
                    secondState = presenter.getUnavailableTotal();
                }
            updateRegistration(0, firstState);
            updateRegistration(1, secondState);


                // 0xd and 0xe each combine one count's own bit with the presenter and full-refresh
                // bits. For example, a change to the unavailable total alone (0x2) matches only
                // 0xe, so only secondState is read.
                if ((dirtyFlags & 0xdL) != 0 && firstState != null) {
                    // read presenter.firstState.get()
                    firstStateGet = firstState.get();
                }
                if ((dirtyFlags & 0xeL) != 0 && secondState != null) {
                    // read presenter.secondState.get()
                    secondStateGet = secondState.get();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x8L) != 0) {

            this.buttonCancel.setOnClickListener(mCallback5);
            this.buttonConfirm.setOnClickListener(mCallback6);
            this.imageViewFirst.setOnClickListener(mCallback4);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            // The item stream is bound with a view-type selector from StoreViewTypes, under the
            // same 0xc mask as the read of the items.
            app.data.model.RecyclerViewBindings.bindList(this.recyclerViewItems, items, app.storestatus.StoreViewTypes.createViewTypeSelector());
        }
        if ((dirtyFlags & 0xfL) != 0) {

            // This call receives the ObservableInt holders rather than their values and runs under
            // 0xf. Any total change, a new presenter or a full refresh rewrites the text, and both
            // holders are null when no presenter is set.
            app.storestatus.StoreStatusBindings.setProductsDisabledText(this.textViewFirst, firstState, secondState);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void onClick(int sourceId , android.view.View callbackArg_0) {
        boolean viewModelJavaLangObjectNull = false;
        // localize variables for thread safety
        switch(sourceId) {
            case 1: {
                // viewModel
                store.viewmodel.DisabledProductsViewModel viewModel = mViewModel;
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.closeDialog();
                }
                break;
            }
            case 2: {
                // viewModel
                store.viewmodel.DisabledProductsViewModel viewModel = mViewModel;
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onDoLaterClick();
                }
                break;
            }
            case 3: {
                // viewModel
                store.viewmodel.DisabledProductsViewModel viewModel = mViewModel;
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onManageProductsClick();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): firstState
        flag 1 (0x2L): secondState
        flag 2 (0x4L): presenter
        flag 3 (0x8L): null
    flag mapping end*/
}
