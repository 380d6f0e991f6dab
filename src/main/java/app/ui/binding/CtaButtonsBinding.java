/*
 * Connects three text views to an OrderConfirmationViewModel as click targets, with no observed
 * data. The constructor maps four views, creates three ClickHandler listeners tagged with source
 * ids 1 to 3 and calls invalidateAll. The first executeBindings then attaches the listeners, and
 * onClick turns each source id into onReject, onDiscard or onContinue on whatever view model is
 * set when the click happens.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import callback.ClickHandler;
import app.options.OrderConfirmationViewModel;

public class CtaButtonsBinding extends TextBaseBinding implements ClickHandler.ClickListener {

    // view attributes
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    // generated view bindings
    private final View.OnClickListener firstClickListener;
    private final View.OnClickListener secondClickListener;
    private final View.OnClickListener thirdClickListener;

    // views
    private final ConstraintLayout container;

    // dirty flags
    private long dirtyFlags;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public CtaButtonsBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private CtaButtonsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0, matching the empty switch in onFieldChange where no observable fields are
        // watched; bindings[0] is the root container, and slots 3, 1 and 2 go to the base class in
        // that order.
        super(bindingComponent, root, 0, (TextView) bindings[3], (TextView) bindings[1], (TextView) bindings[2]);
        this.dirtyFlags = -1L;
        this.container = (ConstraintLayout) bindings[0];
        this.container.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.valueText.setTag(null);
        setRootTag(root);
        // listeners
        this.firstClickListener = new ClickHandler(this, 3);
        this.secondClickListener = new ClickHandler(this, 2);
        this.thirdClickListener = new ClickHandler(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
        // Sets only bit 0x2, the bit executeBindings checks before attaching listeners; the
        // listeners never change, so this is the only bit that causes any view work.
        this.dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void setViewModel(OrderConfirmationViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            // Bit 0x1 is never checked in executeBindings, because onClick reads this.viewModel at
            // click time and a new view model needs no listener rebinding.
            this.dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (22 == variableId) {
            setViewModel((OrderConfirmationViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void onClick(int sourceId, View callbackArg0) {
        switch (sourceId) {
            case 1: {
                OrderConfirmationViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.onReject();
                }
                break;
            }
            case 2: {
                OrderConfirmationViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.onDiscard();
                }
                break;
            }
            case 3: {
                OrderConfirmationViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.onContinue();
                }
                break;
            }
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            // Flags are read and cleared under the same lock the setters use, so a bit set while
            // views are being updated survives for the next pass.
            this.dirtyFlags = 0;
        }
                if ((dirtyFlags & 0x2L) != 0) {

                        // Trace: titleText gets the id-3 listener and calls onContinue,
                        // subtitleText gets the id-1 listener for onReject, and valueText gets the
                        // id-2 listener for onDiscard.
                        this.titleText.setOnClickListener(firstClickListener);
                        this.subtitleText.setOnClickListener(thirdClickListener);
                        this.valueText.setOnClickListener(secondClickListener);
                }
    }
}
