/*
 * Binds a two-action dialog layout to an UndoChangesViewModel: tapping the first text calls
 * confirmUndo and tapping the second calls closeDialog. No view state is read from the view model;
 * it is only looked up when a tap arrives. setViewModel therefore marks bit 0x1 and requests a
 * rebind that changes nothing on screen, while invalidateAll's bit 0x2 drives the one pass that
 * attaches both listeners.
 */
package app.ui.binding;

import android.view.View;

public class StoreMenuActionsBinding extends TwoTextBinding implements callback.ClickHandler.ClickListener {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * With no id map, mapBindings finds three views: index 0 is the ConstraintLayout root and
     * indexes 1 and 2 the two texts given to TwoTextBinding.
     */
    private static final android.util.SparseIntArray sViewsWithIds = null;

    private final androidx.constraintlayout.widget.ConstraintLayout layoutRoot;
    private final android.view.View.OnClickListener firstClickListener;
    private final android.view.View.OnClickListener secondClickListener;
    private long mDirtyFlags = -1L;

    public StoreMenuActionsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private StoreMenuActionsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable is registered, hence onFieldChange returns
        // false.
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[1]
                , (android.widget.TextView) bindings[2]
        );
        this.layoutRoot = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.layoutRoot.setTag(null);
        this.firstText.setTag(null);
        this.secondText.setTag(null);
        setRootTag(root);
        // Source ids 1 and 2 are the values onClick switches on; firstText is wired to 1 and
        // secondText to 2 at bind time.
        firstClickListener = new callback.ClickHandler(this, 1);
        secondClickListener = new callback.ClickHandler(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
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
        // Only variable id 22 is accepted; any other id returns false.
        if (22 == variableId) {
            setViewModel((app.options.UndoChangesViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(app.options.UndoChangesViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Bit 0x1 is never tested in executeBindings, so this pass only clears the flags; the new
        // view model takes effect on the next tap.
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void onClick(int sourceId , android.view.View callbackArg_0) {
        // read once so a concurrent rebind cannot swap the view model mid-call
        app.options.UndoChangesViewModel viewModel = this.viewModel;
        boolean viewModelJavaLangObjectNull = (viewModel) != (null);
        // With no view model yet, both taps are ignored; an unknown source id also falls through
        // without a call.
        if (viewModelJavaLangObjectNull) {

            switch(sourceId) {
                case 1: {
                    viewModel.confirmUndo();
                    break;
                }
                case 2: {
                    viewModel.closeDialog();
                    break;
                }
            }
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // listeners are attached only on the full rebind after invalidateAll()
        if ((dirtyFlags & 0x2L) != 0) {
            this.firstText.setOnClickListener(firstClickListener);
            this.secondText.setOnClickListener(secondClickListener);
        }
    }

}
