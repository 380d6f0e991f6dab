/*
 * Binds an orders presenter to a layout with an empty-state text and a recycler list of finished
 * orders. Setting the presenter, or a change in its finishedOrdersCount LiveData, sets a dirty bit
 * and requests a rebind. executeBindings reads the count and sets the text's visibility from
 * whether the count equals the string "0", and the list's visibility from the opposite. It also
 * hands the finished-orders stream to a diff list adapter.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import app.home.OrdersPresenter;
import app.ui.binding2.ItemLayoutMappers;
import app.data.model.RecyclerViewBindings;
import app.data.model.ViewTypeProvider;
import app.ui.bindings.VisibilityUtils;

public class OrderListBinding2 extends OrderNewOrdersBindingBase  {

    /**
     * There are no includes or id-only views, so all three slots come from tagged views.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final RelativeLayout rootLayout;
    @NonNull
    private final TextView textView;
    @NonNull
    private final RecyclerView recyclerView;

    public OrderListBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private OrderListBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of local observables, matching the single LiveData registered in slot
        // 0.
        super(bindingComponent, root, 1, null, null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.textView = (TextView) bindings[1];
        this.textView.setTag(null);
        this.recyclerView = (RecyclerView) bindings[2];
        this.recyclerView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the first-pass bit 0x4, which masks 0x6 and 0x7 both include, so
                // everything is recomputed.
                mDirtyFlags = 0x4L;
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

    /**
     * Only id 22 is accepted, as the presenter, and any other id returns false.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (22 == variableId) {
            setModel((OrdersPresenter) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setModel(@Nullable OrdersPresenter Model) {
        this.mModel = Model;
        synchronized(this) {
            // Bit 0x2 is in every read mask, so both the stream and the count are read again.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeData((androidx.lifecycle.MutableLiveData<String>) object, fieldId);
        }
        return false;
    }
    /**
     * A whole-value change (field id 0) of the count sets 0x1. That reruns the count and
     * visibility steps but not the adapter binding.
     */
    private boolean onChangeData(androidx.lifecycle.MutableLiveData<String> Data, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // field presenter
        OrdersPresenter presenter = this.mModel;
        // value of presenter.finishedOrdersCount
        String presenterOrdersCountValue = null;
        // field presenter.finishedOrders
        io.reactivex.Observable presenterOrders = null;
        // field viewTypeProvider
        ViewTypeProvider viewTypeProvider = null;
        // presenter.finishedOrdersCount.equals("0")
        boolean presenterOrdersCountEqualsInt0 = false;
        // !(presenter.finishedOrdersCount.equals("0"))
        boolean presenterOrdersCountNotEqualsInt0 = false;

        if ((dirtyFlags & 0x6L) != 0) {
                // read viewTypeProvider
                viewTypeProvider = ItemLayoutMappers.itemLayoutMapper();
        }
        if ((dirtyFlags & 0x7L) != 0) {

                // The stream is read only when the presenter changes or on the first pass, so a
                // count change alone leaves the adapter untouched.
                if ((dirtyFlags & 0x6L) != 0 && presenter != null) {
                    // read presenter.finishedOrders
                    presenterOrders = presenter.getFinishedOrders();
                }
                // field presenter.finishedOrdersCount
                LiveData<String> presenterOrdersCount = null;
                if (presenter != null) {
                    // read presenter.finishedOrdersCount
                    presenterOrdersCount = presenter.getFinishedOrdersCount();
                }
                // LiveData is observed only once a lifecycle owner is set on this binding. A null
                // presenter drops the registration.
                updateLiveDataRegistration(0, presenterOrdersCount);

                if (presenterOrdersCount != null) {
                    presenterOrdersCountValue = presenterOrdersCount.getValue();
                }
                // A null count leaves the equals flag false. Example: "0" makes the text flag true
                // and the list flag false, while "5" or null makes the text flag false and the
                // list flag true.
                if (presenterOrdersCountValue != null) {
                    // read presenter.finishedOrdersCount.equals("0")
                    presenterOrdersCountEqualsInt0 = presenterOrdersCountValue.equals("0");
                }
                // read !(presenter.finishedOrdersCount.equals("0"))
                presenterOrdersCountNotEqualsInt0 = !(presenterOrdersCountEqualsInt0);
        }

        if ((dirtyFlags & 0x7L) != 0) {
            this.textView.setVisibility(VisibilityUtils.toVisibility(presenterOrdersCountEqualsInt0));
            this.recyclerView.setVisibility(VisibilityUtils.toVisibility(presenterOrdersCountNotEqualsInt0));
        }
        // Fixed size is applied once, on the first pass.
        if ((dirtyFlags & 0x4L) != 0) {
            VisibilityUtils.setHasFixedSize(this.recyclerView, true);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            RecyclerViewBindings.bindDiffListAdapter(this.recyclerView, presenterOrders, viewTypeProvider);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): presenter.finishedOrdersCount
        flag 1 (0x2L): presenter
        flag 2 (0x4L): null
    flag mapping end*/
}
