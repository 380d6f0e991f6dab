/*
 * Binds a ProductCountViewModel's count label to a single text view. A change to the label
 * observable sets bit 0x1, a new view model sets 0x2 and invalidateAll sets 0x4, and each of these
 * requests a rebind. executeBindings clears the flags, then re-reads and re-registers the label
 * whenever any of these bits is set.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.orders.detail.ProductCountViewModel;
import com.valvavan.restaurants.R;

public class TotalBinding extends AbstractTotalBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slot 2 holds the view found by id, which is handed to the parent class.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.textview_total, 2);
    }
    // views
    @NonNull
    private final ConstraintLayout rootLayout;
    @NonNull
    private final TextView totalText;
    // dirty flag
    private  long mDirtyFlags = -1L;


    public TotalBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // There are 3 slots: slot 0 is the root, slot 1 is the bound total text and slot 2 is the
        // id-mapped view.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private TotalBinding(DataBindingComponent bindingComponent, View root, Object[] holder) {
        // 1 sizes the observed-field table for the single local id 0.
        super(bindingComponent, root, 1, (TextView) holder[2]);

        this.rootLayout = (ConstraintLayout) holder[0];
        this.rootLayout.setTag(null);

        this.totalText = (TextView) holder[1];
        this.totalText.setTag(null);

        setRootTag(root);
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
    	    // The value is assigned rather than OR-ed; 0x4 is inside the 0x7 mask, so it alone
    	    // causes a full rebind.
    	    mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeTotal((ObservableField<String>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeTotal(ObservableField<String> object, int fieldId) {
        // Only fieldId 0 marks the bit; any other id returns false and triggers no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 22 is handled; any other id returns false.
        if (22 == variableId) {
            setViewModel((ProductCountViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable ProductCountViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Taking and clearing the flags under the lock leaves changes that arrive during the
            // pass for another pass.
            mDirtyFlags = 0;
        }
        app.orders.detail.ProductCountViewModel viewModel = this.viewModel;
        java.lang.String tocappOrdersDetailIncrementProductBarDollarStringStringTotal = null;
        ObservableField<String> viewModelTotalString = null;

        // 0x7 covers all three bits, so any change re-reads the label, and the write below uses
        // the same mask.
        if ((dirtyFlags & 0x7L) != 0) {


                if (viewModel != null) {
                    // read viewModel.total
                    viewModelTotalString = viewModel.getCountLabel();
                }
                // Registering even a null observable drops a listener left on the previous view
                // model's label.
                updateRegistration(0, viewModelTotalString);


                if (viewModelTotalString != null) {
                    // read viewModel.total.get()
                    tocappOrdersDetailIncrementProductBarDollarStringStringTotal = viewModelTotalString.get();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // With no view model or no label observable, the text passed here is null.
            TextViewBindingAdapter.setText(this.totalText, tocappOrdersDetailIncrementProductBarDollarStringStringTotal);
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.total
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
