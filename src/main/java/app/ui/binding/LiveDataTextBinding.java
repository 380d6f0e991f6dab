/*
 * Binds a layout holding a status text and a RecyclerView to an OrdersPresenter supplied as
 * variable 22. Three dirty bits drive rebinding: 0x1 means the observed status LiveData changed,
 * 0x2 means the presenter was set, and 0x4 means everything was invalidated. Each pass
 * re-registers the presenter's count LiveData in observable slot 0 and shows either the status
 * text or the list, depending on whether its value is "0". The cooking-orders adapter and fixed
 * size are bound only on the presenter and invalidation bits.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import app.data.model.RecyclerViewBindings;
import app.data.model.ViewTypeProvider;
import app.home.OrdersPresenter;

import app.ui.bindings.VisibilityUtils;
import app.ui.binding2.OrderViewTypes;
public class LiveDataTextBinding   extends TitleDividerBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes3;
    /**
     * Both are null: this layout has no includes and no id-only views, so mapBindings finds every
     * view through its binding tags.
     */
    private static final SparseIntArray sViewsWithIds3;

    /**
     * -1 sets every bit, so bindings count as pending until the first pass runs.
     */
    private long mDirtyFlags4 = -1L;

    private final RelativeLayout root;
    private final TextView statusText;
    private final RecyclerView recyclerView;

    static {
        sIncludes3 = null;
        sViewsWithIds3 = null;
    }

    public LiveDataTextBinding(DataBindingComponent bindingComponent, View root) {
        // Three slots: 0 is the root, 1 the status text, 2 the RecyclerView.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes3, sViewsWithIds3));
    }

    private LiveDataTextBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field slot is reserved for the status LiveData; both superclass view arguments
        // are null.
        super(bindingComponent, root, 1
            , null
            , null
            );
        this.root = (RelativeLayout) bindings[0];
        this.root.setTag(null);
        this.statusText = (TextView) bindings[1];
        this.statusText.setTag(null);
        this.recyclerView = (RecyclerView) bindings[2];
        this.recyclerView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    private boolean onChangeStatus(androidx.lifecycle.MutableLiveData<String> status, int fieldId) {
        // Only field id 0 marks bit 0x1 and asks for a rebind; any other id is ignored and returns
        // false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags4 |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags4 != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets only bit 0x4, which on the next pass also satisfies the 0x6 and 0x7 checks, so
            // all bindings run.
            mDirtyFlags4 = 4;
        }
        requestRebind();
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the only one registered, by updateLiveDataRegistration in
                // executeBindings.
                return onChangeStatus((androidx.lifecycle.MutableLiveData<String>) object, fieldId);
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
    if (22 == variableId) {
            setViewModel((OrdersPresenter) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(OrdersPresenter ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 makes the next pass fetch the orders stream and the status LiveData again.
            mDirtyFlags4 |= 0x2L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags4;
            mDirtyFlags4 = 0;
        }
        OrdersPresenter viewModel = this.mViewModel;
        LiveData<String> status = null;
        io.reactivex.Observable orders = null;
        boolean viewModelStatusEqualsZero = false;
        String viewModelStatusValue = null;
        // The resolver is built only when the adapter is rebound. A status-only change (flags 1)
        // leaves it null, and the adapter step at the 0x6 check is skipped then as well.
        ViewTypeProvider viewTypeProvider = ((dirtyFlags & 0x6L) != 0) ? OrderViewTypes.createViewTypeResolver() : null;
        boolean viewModelStatusNotZero = false;

        if ((dirtyFlags & 0x7L) != 0) {

                // Orders are fetched only for a presenter change or full invalidation, so a status
                // change alone keeps the current adapter data.
                if ((dirtyFlags & 0x6L) != 0) {
                    if (viewModel != null) {
                        orders = viewModel.getCookingOrders();
                    } else {
                        orders = null;
                    }
                }
                if (viewModel != null) {
                    status = viewModel.getCookingCount();
                } else {
                    status = null;
                }
            // Points slot 0 at the current LiveData, so a new presenter's count is observed in
            // place of the old one; a null presenter leaves nothing observed.
            updateLiveDataRegistration(0, status);


                if (status != null) {
                    viewModelStatusValue = status.getValue();
                } else {
                    viewModelStatusValue = null;
                }


                if (viewModelStatusValue != null) {
                    // For example, a value of "0" gives equalsZero true. The status text then gets
                    // toVisibility(true) and the list gets toVisibility(false). A value of "3" or
                    // a null value gives the opposite.
                    viewModelStatusEqualsZero = viewModelStatusValue.equals("0");
                } else {
                    viewModelStatusEqualsZero = false;
                }
                viewModelStatusNotZero = !viewModelStatusEqualsZero;
        }
        if ((dirtyFlags & 0x7L) != 0) {
            this.statusText.setVisibility(VisibilityUtils.toVisibility(viewModelStatusEqualsZero));
            this.recyclerView.setVisibility(VisibilityUtils.toVisibility(viewModelStatusNotZero));
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // Fixed size is set once per full invalidation, not on every status change.
            VisibilityUtils.setHasFixedSize(this.recyclerView, true);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            RecyclerViewBindings.bindDiffListAdapter(this.recyclerView, orders, viewTypeProvider);
        }
    }

}
