/*
 * Binds a scrollable panel that lists products from a ProductsToDeleteViewModel and wires three
 * clickable views to it. setItem stores the view model and sets bit 0x1, and invalidateAll sets
 * 0x2. On either bit, executeBindings re-reads the product stream and rebinds the RecyclerView.
 * Only on 0x2 does it attach the click listeners and the fixed-size setting. Clicks arrive in
 * onClick keyed by the id each ClickHandler was built with, and go to the current view model if
 * one is set.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.data.model.AttachableViewModel;
import app.data.model.RecyclerViewBindings;
import app.data.model.ViewTypeProvider;
import app.options.ProductsToDeleteViewModel;
import app.ui.binding2.ItemLayoutMappers;
import callback.ClickHandler;
import app.ui.bindings.VisibilityUtils;

import com.valvavan.restaurants.R;

import io.reactivex.Observable;

import java.util.List;

public class ScrollableListBinding extends ListPanelBinding implements ClickHandler.ClickListener {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Only the title and subtitle get entries here. Slot 0 is the root ScrollView, and the
        // other slots of the 7 are filled by mapBindings without an entry.
        sViewsWithIds.put(R.id.textView_title, 5);
        sViewsWithIds.put(R.id.textView_subtitle, 6);
    }

    private long mDirtyFlags = -1L;
    @Nullable
    private final android.view.View.OnClickListener mCallback5;
    @NonNull
    private final android.widget.ScrollView mboundView0;
    @Nullable
    private final android.view.View.OnClickListener mCallback6;
    @Nullable
    private final android.view.View.OnClickListener mCallback4;

    public ScrollableListBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private ScrollableListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[1]
                , (androidx.recyclerview.widget.RecyclerView) bindings[2]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[6]
                , (android.widget.TextView) bindings[5]
        );
        this.image.setTag(null);
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.list.setTag(null);
        this.firstText.setTag(null);
        this.secondText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback5 = new ClickHandler(this, 3);
        mCallback6 = new ClickHandler(this, 1);
        mCallback4 = new ClickHandler(this, 2);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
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
            // Sets only the full-refresh bit 0x2, overwriting any pending 0x1. The 0x3 masks still
            // match, so the next pass reattaches listeners and rebinds the list.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 22 is the only variable accepted. A value that is not a ProductsToDeleteViewModel
        // fails the cast.
        if (22 == variableId) {
            setItem((ProductsToDeleteViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable ProductsToDeleteViewModel item) {
        this.viewModel = item;
        synchronized(this) {
            // Bit 0x1 lies inside the 0x3 mask, so the list is rebound, but outside 0x2, so the
            // listeners are not set again.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Override
    public final void onClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            // Reached from secondText's listener. It closes the dialog, and with no view model set
            // the click is ignored.
            case 1: {
                // localize variables for thread safety
                ProductsToDeleteViewModel item = this.viewModel;
                // item != null
                boolean itemJavaLangObjectNull = false;



                itemJavaLangObjectNull = (item) != (null);
                if (itemJavaLangObjectNull) {


                    item.notifyCloseDialog();
                }
                break;
            }
            // Reached from firstText's listener; this is the only source that confirms the
            // deletion.
            case 2: {
                // localize variables for thread safety
                ProductsToDeleteViewModel item = this.viewModel;
                // item != null
                boolean itemJavaLangObjectNull = false;



                itemJavaLangObjectNull = (item) != (null);
                if (itemJavaLangObjectNull) {


                    item.onConfirmDelete();
                }
                break;
            }
            // Reached from the image's listener, with the same close action as case 1.
            case 3: {
                // localize variables for thread safety
                ProductsToDeleteViewModel item = this.viewModel;
                // item != null
                boolean itemJavaLangObjectNull = false;



                itemJavaLangObjectNull = (item) != (null);
                if (itemJavaLangObjectNull) {


                    item.notifyCloseDialog();
                }
                break;
            }
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the mask under the lock means a setItem that arrives mid-bind sets a
        // fresh bit and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ProductsToDeleteViewModel item = this.viewModel;
        ViewTypeProvider viewModelListProductsItemProvider = null;
        Observable<List<AttachableViewModel>> viewModelProductItems = null;
        // Example: after setItem alone, dirtyFlags is 0x1. 0x1 & 0x3 is nonzero, so the list is
        // rebound, while 0x1 & 0x2 is zero, so the listener block is skipped.
        if ((dirtyFlags & 0x3L) != 0) {

            viewModelListProductsItemProvider = ItemLayoutMappers.itemLayoutMapper();
        }
        if ((dirtyFlags & 0x3L) != 0) {


            // A null item leaves viewModelProductItems null, and that null is still passed to
            // bindList below.
            if (item != null) {

                viewModelProductItems = item.getProductItems();
            }
        }
        if ((dirtyFlags & 0x2L) != 0) {

            this.image.setOnClickListener(mCallback5);
            VisibilityUtils.setHasFixedSize(this.list, true);
            this.firstText.setOnClickListener(mCallback4);
            this.secondText.setOnClickListener(mCallback6);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            RecyclerViewBindings.bindList(this.list, viewModelProductItems, viewModelListProductsItemProvider);
        }
    }
}
