/*
 * Binds a two-button confirmation layout to a ConfirmOrientationChangeViewModel held in the
 * inherited dataHolder field, and routes button clicks to it. The constructor maps five views,
 * passes the two text views to DualTextBinding, wraps onClick in two ClickHandler listeners with
 * ids 1 and 2, and requests a full rebind. executeBindings attaches those listeners on that
 * rebind. setPresenter only swaps the presenter that onClick reads at click time, since
 * executeBindings never reads it.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.valvavan.restaurants.R;

import app.bluetooth.ConfirmOrientationChangeViewModel;
import callback.ClickHandler;

public class OrientationConfirmBinding extends DualTextBinding implements ClickHandler.ClickListener {

    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    private static final SparseIntArray VIEWS_WITH_IDS;
    static {
        VIEWS_WITH_IDS = new SparseIntArray();
        VIEWS_WITH_IDS.put(R.id.textView_confirm_orientation_title, 3);
        VIEWS_WITH_IDS.put(R.id.textView_confirm_orientation_description, 4);
    }
    // views
    private final LinearLayout container;
    private final Button confirmButton;
    private final Button cancelButton;
    private final View.OnClickListener confirmClickListener;
    private final View.OnClickListener cancelClickListener;
    /**
     * Starts with every bit set. Bit 0x1 marks a new presenter and 0x2 a full rebind, and
     * executeBindings resets the flags to zero.
     */
    private long mDirtyFlags = -1L;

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
        // Replaces the flags rather than ORing them, so a pending 0x1 is dropped; executeBindings
        // acts only on 0x2.
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The constructor passes a local field count of 0, so there are no observable fields to
        // react to and no change triggers a rebind here.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only id 22 is accepted, the same id setPresenter reports through notifyPropertyChanged.
        // A value of another type throws ClassCastException, and any other id returns false.
        if (22 == variableId) {
            setPresenter((ConfirmOrientationChangeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setPresenter(ConfirmOrientationChangeViewModel Presenter) {
        this.dataHolder = Presenter;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Override
    public final void onClick(int callbackId, View callbackArg_0) {
        // Ids match the ones given to the two ClickHandler instances in the constructor. An
        // unknown id, or a null presenter at click time, does nothing.
        switch(callbackId) {
            case 1: {
                // localize variables for thread safety
                ConfirmOrientationChangeViewModel presenter = dataHolder;
                if (presenter != null) {
                    presenter.closeDialog();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                ConfirmOrientationChangeViewModel presenter = dataHolder;
                if (presenter != null) {
                    presenter.applyOrientation();
                }
                break;
            }
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a setPresenter call made during binding
            // leaves its bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Listeners are attached only on a full rebind, which the constructor's invalidateAll
        // schedules for the first pass.
        if ((dirtyFlags & 0x2L) != 0) {

            this.confirmButton.setOnClickListener(confirmClickListener);
            this.cancelButton.setOnClickListener(cancelClickListener);
        }
    }

    public OrientationConfirmBinding(DataBindingComponent bindingComponent, View root) {
        // Fills five slots: 0 is the container, 1 and 2 are the buttons, and 3 and 4 are the two
        // views registered in VIEWS_WITH_IDS.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, INCLUDES, VIEWS_WITH_IDS));
    }
    private OrientationConfirmBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[4]
            , (TextView) bindings[3]
            );
        this.container = (LinearLayout) bindings[0];
        this.container.setTag(null);
        this.confirmButton = (Button) bindings[1];
        this.confirmButton.setTag(null);
        this.cancelButton = (Button) bindings[2];
        this.cancelButton.setTag(null);
        setRootTag(root);
        // listeners
        confirmClickListener = new ClickHandler(this, 1);
        cancelClickListener = new ClickHandler(this, 2);
        // Must run after both listeners are assigned, since the full rebind it schedules attaches
        // them.
        invalidateAll();
    }

}
