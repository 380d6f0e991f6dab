/*
 * Binds a shutdown dialog layout: a ScrollView root plus a close icon, a description text, a
 * cancel text and a disable button found by id and handed to ShutDownBinding. It accepts a
 * ShutDownType under variable id 20 and a ProductDeactivationViewModel under id 22, storing each
 * in an inherited field. No view is updated from these values: the setters neither set dirty bits
 * nor request a rebind, and executeBindings only clears the flags left by invalidateAll.
 */
package app.ui.binding;

import android.view.View;

import com.valvavan.restaurants.R;
import com.valvavan.restaurants.presentation.screens.store_menu.model.ShutDownType;

public class ShutDownDialogBinding extends ShutDownBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * The four id-mapped views sit at indexes 1 to 4 of the bindings array; index 0 is the
     * ScrollView root, which has no id entry.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        sViewsWithIds.put(R.id.imageViewClose, 1);
        sViewsWithIds.put(R.id.textViewDescription, 2);
        sViewsWithIds.put(R.id.buttonCancel, 3);
        sViewsWithIds.put(R.id.buttonDisable, 4);
    }

    private final android.widget.ScrollView scrollView;
    private long mDirtyFlags = -1L;

    public ShutDownDialogBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ShutDownDialogBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means nothing is observed, which is why onFieldChange returns
        // false for every call.
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[3]
                , (android.widget.Button) bindings[4]
                , (android.widget.ImageView) bindings[1]
                , (android.widget.TextView) bindings[2]
        );
        this.scrollView = (android.widget.ScrollView) bindings[0];
        this.scrollView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        requestRebind();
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
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Both ids route to plain setters; any other id returns false.
        if (20 == variableId) {
            setType((ShutDownType) variable);
        } else if (22 == variableId) {
            setViewModel((app.storemenu.availability.ProductDeactivationViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setType(ShutDownType Type) {
        this.shutDownType = Type;
    }

    public void setViewModel(app.storemenu.availability.ProductDeactivationViewModel ViewModel) {
        this.viewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clearing the bits lets hasPendingBindings report false after the first pass, even though
        // nothing is written to the views.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

}
