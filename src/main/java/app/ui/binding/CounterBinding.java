/*
 * Wires three text views of a row to click actions on an order confirmation view model. Each view
 * gets a ClickHandler that carries a numeric source id and routes back to onClick here. onClick
 * calls onDiscard, onContinue or onReject by that id and does nothing while no view model is set.
 * Listeners are attached in executeBindings only when invalidateAll's 0x2 bit is set. Setting the
 * view model raises only bit 0x1 and changes no view, because onClick reads the field at click
 * time.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.options.OrderConfirmationViewModel;

import callback.ClickHandler;
public class CounterBinding extends TextBaseBinding implements ClickHandler.ClickListener {
    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray sparseViewIds = null;
    private final ConstraintLayout rootLayout;
    private final android.view.View.OnClickListener minusClickListener;
    private final android.view.View.OnClickListener plusClickListener;
    private final android.view.View.OnClickListener removeClickListener;
    /**
     * Bit 0x1 marks a new view model and bit 0x2 a full invalidate; starting at -1 marks
     * everything pending.
     */
    private long dirtyFlags = -1L;

    public CounterBinding(
            DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 4, includes, sparseViewIds));
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(final int index, final Object o, final int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 22 is the view model's variable id; any other id leaves state untouched and returns
        // false.
        if (22 == variableId) {
            setViewModel((OrderConfirmationViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(OrderConfirmationViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        // Observers of this binding are told the view model property changed before a rebind is
        // requested.
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Override
    public final void onClick(int sourceId, View callbackArg_0) {
        // Source ids come from the ClickHandlers built in the constructor: 2 is the value text, 1
        // the subtitle and 3 the title.
        switch (sourceId) {
            case 2: {
                // The field is copied to a local once, so the null check and the call use the same
                // reference even if setViewModel runs in between.
                final OrderConfirmationViewModel viewModel = this.viewModel;
                final boolean viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onDiscard();
                }
                break;
            }
            case 1: {
                final OrderConfirmationViewModel viewModel = this.viewModel;
                final boolean viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onContinue();
                }
                break;
            }
            case 3: {
                final OrderConfirmationViewModel viewModel = this.viewModel;
                final boolean viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onReject();
                }
                break;
            }
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Only a full invalidate attaches listeners. After setViewModel alone the flags are 0x1,
        // and 0x1 & 0x2 is 0, so nothing is rebound. No rebind is needed because the listeners
        // look up the view model when clicked.
        if ((dirtyFlags & 0x2L) != 0) {
            this.titleText.setOnClickListener(this.removeClickListener);
            this.subtitleText.setOnClickListener(this.plusClickListener);
            this.valueText.setOnClickListener(this.minusClickListener);
        }
    }

    private CounterBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 3 becomes the title, 1 the subtitle and 2 the value text, and slot 0 is the root
        // layout.
        super(bindingComponent, root, 0,
                (android.widget.TextView) bindings[3],
                (android.widget.TextView) bindings[1],
                (android.widget.TextView) bindings[2]);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.valueText.setTag(null);
        setRootTag(root);
        // listeners
        this.minusClickListener = new ClickHandler(this, 2);
        this.plusClickListener = new ClickHandler(this, 1);
        this.removeClickListener = new ClickHandler(this, 3);
        // The listeners are created before invalidateAll, because the first executeBindings
        // attaches them to the views.
        invalidateAll();
    }

}
