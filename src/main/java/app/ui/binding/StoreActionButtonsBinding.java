/*
 * Binds three text views of a button row to an OrderConfirmationViewModel. Each view gets a
 * ClickHandler with its own id, and onClick maps ids 1, 2 and 3 to onContinue, onDiscard and
 * onReject on whatever view model is current at click time. The only view work is attaching those
 * listeners, which executeBindings does when the full-invalidate bit is set. Replacing the view
 * model raises a separate bit that executeBindings does not act on, because the handlers read the
 * field on every click.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import callback.ClickHandler;
import app.options.OrderConfirmationViewModel;

public class StoreActionButtonsBinding extends TripleTextBinding implements ClickHandler.ClickListener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final ConstraintLayout mboundView0;
    @Nullable
    private final View.OnClickListener mCallback35;
    @Nullable
    private final View.OnClickListener mCallback36;
    @Nullable
    private final View.OnClickListener mCallback37;
    /**
     * Bit 0x1 marks a view model change and bit 0x2 a full invalidate. The starting value of -1 is
     * replaced by 0x2 when the constructor calls invalidateAll.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public StoreActionButtonsBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the layout and collects its four views into an array by index, with no
        // included layouts and no id-only views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private StoreActionButtonsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means nothing observable is registered, which is why
        // onFieldChange always returns false.
        super(bindingComponent, root, 0
                , (TextView) bindings[3]
                , (TextView) bindings[1]
                , (TextView) bindings[2]);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.first.setTag(null);
        this.second.setTag(null);
        this.third.setTag(null);
        setRootTag(root);
        // listeners
        mCallback35 = new ClickHandler(this, 1);
        mCallback36 = new ClickHandler(this, 2);
        mCallback37 = new ClickHandler(this, 3);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2L;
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
        // Only variable id 22 is accepted. Any other id returns false, telling the caller the
        // variable does not belong to this layout.
        if (22 == variableId) {
            setViewModel((OrderConfirmationViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable OrderConfirmationViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void onClick(int _internalCallbackId, View callbackArg_0) {
        switch(_internalCallbackId) {
            case 1: {
                // localize variables for thread safety
                OrderConfirmationViewModel viewModel = mViewModel;
                // A null view model makes the click a no-op.
                if (viewModel != null) {
                    viewModel.onContinue();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                OrderConfirmationViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.onDiscard();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                OrderConfirmationViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.onReject();
                }
                break;
            }
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Flags are copied and cleared under the lock, so a change made while bindings run
            // sets new bits and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x2L) != 0) {
            third.setOnClickListener(mCallback37);
            first.setOnClickListener(mCallback35);
            second.setOnClickListener(mCallback36);
        }
    }
}
