/*
 * Binds a logout prompt to an ActiveOrdersViewModel and picks the texts, the cancel button's
 * visibility and the confirm action from the model's hasOrders flag. setViewModel and changes to
 * the observed flag only set bits in mDirtyFlags and request a rebind; executeBindings later takes
 * and clears those bits under the lock and pushes new values to the views. Bit 1 marks a hasOrders
 * change, bit 2 a new model and bit 4 a full refresh, so mask 7 means anything changed and mask 6
 * means the model was replaced or everything is refreshed.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;

import com.valvavan.restaurants.R;
import app.home.ActiveOrdersViewModel;
import app.data.model.RecyclerViewBindings;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.ui.bindings.VisibilityUtils;
import actions.ClickAction;
public class LogoutDialogBinding extends CancelOrderRootBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray sViewsWithIds;
    /**
     * Starts with every bit set; the constructor's invalidateAll then narrows it to the
     * full-refresh bit 4.
     */
    private long mDirtyFlags = -1L;
    static {
        sViewsWithIds = null;
    }
    public LogoutDialogBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, includes, sViewsWithIds));
    }

    /**
     * Listener for slot 0: only a whole-object change (field id 0) sets bit 1 and returns true so
     * a rebind follows; any other field id is ignored.
     */
    private boolean onChangeHasOrders(ObservableBoolean HasOrders, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= 1;
        }
        return true;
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
    public void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs, so earlier bits are dropped and bit 4 alone drives the full
            // pass.
            mDirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeHasOrders((ObservableBoolean) object, fieldId);
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Id 22 is the only variable this layout accepts and is routed to setViewModel; any other
        // id is left unset and reported with false.
        if (22 == variableId) {
            setViewModel((ActiveOrdersViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(ActiveOrdersViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 2;
        }
        // The property change is announced first; the rebind itself is deferred, so several
        // setters in a row end in a single executeBindings pass.
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock, so a change that arrives during the pass sets fresh
        // bits and schedules another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelHasOrdersGetResourcesGetStringLeaveString = null;
        java.lang.String viewModelHasOrdersGetResourcesGetStringLogoutMessageString = null;
        boolean viewModelHasOrdersBooleanValue = false;
        boolean viewModelHasOrdersBooleanValue1 = false;
        ClickAction viewModelCloseCommand = null;
        ClickAction javaLangObjectViewModelEventCommandViewModelCloseCommand = null;
        java.lang.String viewModelHasOrdersGetResourcesGetStringConfirmString = null;

        ActiveOrdersViewModel viewModel = mViewModel;
        if ((dirtyFlags & 7L) != 0) {

            viewModelHasOrdersBooleanValue1 = false;
            if ((dirtyFlags & 6L) != 0) {


                    if (viewModel != null) {
                        viewModelCloseCommand = viewModel.getCloseCommand();
                    }
            }

            ObservableBoolean viewModelHasOrders = null;
            if (viewModel != null) {
                viewModelHasOrders = viewModel.getHasOrders();
            }
            // Re-registers slot 0 on every matching pass so the listener follows the current
            // model's flag, or is dropped when the model or the flag is null.
            updateRegistration(0, viewModelHasOrders);



            if (viewModelHasOrders != null) {
                viewModelHasOrdersBooleanValue1 = viewModelHasOrders.get();
            }
            // Records the branch taken: 0x100 when orders exist and 0x80 when not, so the lookups
            // below fetch only the command that this branch needs.
            if ((dirtyFlags & 7) != 0) {
                if(viewModelHasOrdersBooleanValue1) {
                    dirtyFlags |= 0x10L;
                    dirtyFlags |= 0x40L;
                    dirtyFlags |= 0x100L;
                    dirtyFlags |= 0x400L;
                }
                else {
                    dirtyFlags |= 8;
                    dirtyFlags |= 0x20L;
                    dirtyFlags |= 0x80L;
                    dirtyFlags |= 0x200L;
                }
            }


            // Cancel is shown only when there are no orders. With a null model or flag the value
            // stays false, so the prompt shows the without-orders message, logout_leave,
            // logout_sure and a visible cancel button.
            viewModelHasOrdersBooleanValue = viewModelHasOrdersBooleanValue1 ? false : true;
            viewModelHasOrdersGetResourcesGetStringLogoutMessageString = this.messageText.getResources().getString(viewModelHasOrdersBooleanValue1 ? R.string.logout_message_with_orders
                : R.string.logout_message_without_orders);
            viewModelHasOrdersGetResourcesGetStringLeaveString = this.leaveText.getResources().getString(viewModelHasOrdersBooleanValue1 ? R.string.logout_no_leave
                : R.string.logout_leave);
            viewModelHasOrdersGetResourcesGetStringConfirmString = viewModelHasOrdersBooleanValue1 ? this.confirmButton.getResources().getString(R.string.logout_understood)
                : this.confirmButton.getResources().getString(R.string.logout_sure);
        }
        // Example: hasOrders true sets 0x100, so the close command is read here even when only the
        // flag changed and the mask-6 block above was skipped.
        if ((dirtyFlags & 0x100L) != 0) {

                if (viewModel != null) {
                    viewModelCloseCommand = viewModel.getCloseCommand();
                }
        }
        if ((dirtyFlags & 0x80L) != 0) {

                if (viewModel != null) {
                    javaLangObjectViewModelEventCommandViewModelCloseCommand = viewModel.getEventCommand();
                }
        }
        // The confirm button closes when orders are pending, otherwise it runs the event command.
        if ((dirtyFlags & 7L) != 0) {




                javaLangObjectViewModelEventCommandViewModelCloseCommand = (viewModelHasOrdersBooleanValue1) ? viewModelCloseCommand : javaLangObjectViewModelEventCommandViewModelCloseCommand;
        }
        else {
                javaLangObjectViewModelEventCommandViewModelCloseCommand = null;
        }
        if ((dirtyFlags & 7L) != 0) {

            TextViewBindingAdapter.setText(this.leaveText, viewModelHasOrdersGetResourcesGetStringLeaveString);
            TextViewBindingAdapter.setText(this.messageText, viewModelHasOrdersGetResourcesGetStringLogoutMessageString);
            this.cancelButton.setVisibility(VisibilityUtils.toVisibility(viewModelHasOrdersBooleanValue));
            this.confirmButton.setOnClickListener(RecyclerViewBindings.createClickListener(javaLangObjectViewModelEventCommandViewModelCloseCommand));
            TextViewBindingAdapter.setText(this.confirmButton, viewModelHasOrdersGetResourcesGetStringConfirmString);
        }
        // The cancel button always gets the close command. It is rebound only when the model
        // changes or on a full refresh, because a flag change alone cannot alter that command.
        if ((dirtyFlags & 6) != 0) {

            this.cancelButton.setOnClickListener(RecyclerViewBindings.createClickListener(viewModelCloseCommand));
        }
    }

    /**
     * Takes the five views from the mapped array, with index 0 as the root container, and declares
     * one listener slot for hasOrders before scheduling the first full bind.
     */
    private LogoutDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            );
        this.containerLayout = (LinearLayout) bindings[0];
        this.containerLayout.setTag(null);
        this.leaveText = (TextView) bindings[1];
        this.leaveText.setTag(null);
        this.messageText = (TextView) bindings[2];
        this.messageText.setTag(null);
        this.cancelButton = (Button) bindings[3];
        this.cancelButton.setTag(null);
        this.confirmButton = (Button) bindings[4];
        this.confirmButton.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    private final LinearLayout containerLayout;
    private final TextView leaveText;
    private final TextView messageText;
    private final Button cancelButton;
    private final Button confirmButton;

}
