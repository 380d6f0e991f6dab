/*
 * Binds a disabled-products view to a DisabledProductsViewModel: a summary text built from the
 * model's available and unavailable totals, a list of items, and three clickable views whose
 * clicks go to the model. A change to either total (bits 1 and 2), a new model (bit 4) or a full
 * refresh (bit 8) sets dirty bits and requests a rebind. executeBindings then takes the bits and
 * refreshes only the views whose masks match.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ObservableInt;
import androidx.recyclerview.widget.RecyclerView;

import callback.ClickHandler;
import com.valvavan.restaurants.R;
import io.reactivex.Observable;
import app.data.model.RecyclerViewBindings;
import app.data.model.ViewTypeProvider;
import store.viewmodel.DisabledProductsViewModel;
import app.storestatus.StoreStatusBindings;
import app.storestatus.StoreViewTypes;

public class WelcomeContentBinding extends CancelOrderPartialBinding implements ClickHandler.ClickListener {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray sViewsWithIds;
    /**
     * All bits stay set until the constructor's invalidateAll leaves only bit 8.
     */
    private long mDirtyFlags = -1L;
    static {
        // Views found by resource id take indexes 6 to 11 of the 12-entry binding array; index 0
        // is the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.constraintLayout_welcome, 6);
        sViewsWithIds.put(R.id.textView_welcome, 7);
        sViewsWithIds.put(R.id.constraintlayout_main_content, 8);
        sViewsWithIds.put(R.id.textView_all_products_enabled_title, 9);
        sViewsWithIds.put(R.id.view_divider_top_bottom, 10);
        sViewsWithIds.put(R.id.linearLayout_buttons, 11);
    }
    private final RelativeLayout rootLayout;

    public WelcomeContentBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, includes, sViewsWithIds));
    }

    /**
     * Slot 0 (available total) sets bit 1 and slot 1 (unavailable total) sets bit 2, each only for
     * a whole-object change with field id 0.
     */
    private boolean onChangeObservable0(ObservableInt Observable, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= 1L;
        }
        return true;
    }

    private boolean onChangeObservable1(ObservableInt Observable, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= 2L;
        }
        return true;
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
    public void invalidateAll() {
        synchronized(this) {
            // Assignment clears earlier bits, so bit 8 alone drives the full pass.
            mDirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeObservable0((ObservableInt) object, fieldId);
            case 1:
                return onChangeObservable1((ObservableInt) object, fieldId);
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Id 22 is the only accepted variable; anything else is reported with false.
        if (22 == variableId) {
            setViewModel((DisabledProductsViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(DisabledProductsViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 4 falls inside masks 0xc and 0xf, so a new model refreshes both the list and the
            // totals text.
            mDirtyFlags |= 4L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Override
    public final void onClick(int sourceId, View callbackArg_0) {
        boolean viewModelJavaLangObjectNull = false;
        switch(sourceId) {
            case 1: {

                DisabledProductsViewModel viewModel = mViewModel;
                viewModelJavaLangObjectNull = (viewModel != null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.closeDialog();
                }
                break;
            }
            case 2: {

                DisabledProductsViewModel viewModel = mViewModel;
                viewModelJavaLangObjectNull = (viewModel != null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.onManageProductsClick();
                }
                break;
            }
            case 3: {

                DisabledProductsViewModel viewModel = mViewModel;
                viewModelJavaLangObjectNull = (viewModel != null);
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
        // Snapshot and clear under the lock, so changes during the pass schedule a new one.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ObservableInt viewModelUnavailableTotal = null;
        ObservableInt viewModelAvailableTotal = null;
        ViewTypeProvider viewTypeProvider = null;
        Observable viewModelItems = null;

        DisabledProductsViewModel viewModel = mViewModel;
        // Mask 0xf means anything changed. Both totals are fetched and re-registered on every such
        // pass, even when only one of them changed.
        if ((dirtyFlags & 0xfL) != 0) {
            if ((dirtyFlags & 0xcL) != 0) {
                    if (viewModel != null) {
                        viewModelItems = viewModel.getItems();
                    }
            }
            if (viewModel != null) {
                viewModelAvailableTotal = viewModel.getAvailableTotal();
                viewModelUnavailableTotal = viewModel.getUnavailableTotal();
            }
            // Registering on each pass keeps the listeners on the current model's counters; a null
            // value unregisters the slot.
            updateRegistration(0, viewModelAvailableTotal);
            updateRegistration(1, viewModelUnavailableTotal);


            if ((dirtyFlags & 0xdL) != 0 && viewModelAvailableTotal != null) {
                viewModelAvailableTotal.get();
            }
            if ((dirtyFlags & 0xeL) != 0 && viewModelUnavailableTotal != null) {
                viewModelUnavailableTotal.get();
            }
        }
        if ((dirtyFlags & 0xcL) != 0) {
            viewTypeProvider = StoreViewTypes.createViewTypeSelector();
        }
        // Listeners are attached only on a full refresh, since they do not depend on the model.
        if ((dirtyFlags & 8) != 0) {
            this.buttonCancel.setOnClickListener(this.mCallback3);
            this.buttonConfirm.setOnClickListener(this.mCallback2);
            this.imageViewFirst.setOnClickListener(this.mCallback1);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            // The list gets the items stream together with a view type selector; both are rebuilt
            // only for a new model or a full refresh.
            RecyclerViewBindings.bindList(this.recyclerViewItems, viewModelItems, viewTypeProvider);
        }
        if ((dirtyFlags & 0xfL) != 0) {
            // The counters themselves are handed over, not their values, and they are null when no
            // model is set.
            StoreStatusBindings.setProductsDisabledText(this.textViewFirst, viewModelAvailableTotal, viewModelUnavailableTotal);
        }
    }

    /**
     * Two listener slots are set up for the totals. Index 0 is kept here as the RelativeLayout
     * root, and the other mapped views go to the base class.
     */
    private WelcomeContentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2
            , (Button) bindings[5]
            , (Button) bindings[4]
            , (View) bindings[6]
            , (ConstraintLayout) bindings[8]
            , (ImageView) bindings[1]
            , null
            , (LinearLayout) bindings[11]
            , (RecyclerView) bindings[3]
            , (TextView) bindings[2]
            , (TextView) bindings[9]
            , (TextView) bindings[7]
            , (View) bindings[10]
            );
        this.buttonCancel.setTag(null);
        this.buttonConfirm.setTag(null);
        this.imageViewFirst.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.recyclerViewItems.setTag(null);
        this.textViewFirst.setTag(null);
        setRootTag(root);
        // Each ClickHandler carries the source id that onClick switches on.
        this.mCallback2 = new ClickHandler(this, 2);
        this.mCallback3 = new ClickHandler(this, 3);
        this.mCallback1 = new ClickHandler(this, 1);
        invalidateAll();
    }


    private final android.view.View.OnClickListener mCallback2;


    private final android.view.View.OnClickListener mCallback3;


    private final android.view.View.OnClickListener mCallback1;

}
