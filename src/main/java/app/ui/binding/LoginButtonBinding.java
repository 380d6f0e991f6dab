/*
 * Binds a layout, made of a button row, two status texts, an action text and an included progress
 * view, to an OrderPresenter. Four presenter observables, partnerEnabledState, connectedState,
 * loadingState and errorMessage, are registered as local fields 0 to 3. A change in any of them,
 * or setting the presenter, sets a bit in dirtyFlags and requests a rebind. executeBindings reads
 * only the fields whose bits are set, writes the matching views, passes the loading flag to the
 * included ProgressBinding and then runs that child's own bindings. Pending state, invalidation
 * and the lifecycle owner are forwarded to the child, so both stay in step.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import storestatus.binding.StoreStatusBindings;
import callback.ClickHandler;

import com.valvavan.restaurants.R;

import app.ui.bindings.VisibilityUtils;
import app.orders.detail.OrderPresenter;
public class LoginButtonBinding extends BaseLoginButtonBinding implements ClickHandler.ClickListener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes;

    @Nullable
    private static final SparseIntArray viewIds;

    static {
        // Slot 0, the root, includes view_progress, and that include's binding lands in slot 5 of
        // the six-slot array that mapBindings fills.
        includes = new ViewDataBinding.IncludedLayouts(6);
        includes.setIncludes(0, new String[]{"view_progress"},
                new int[]{5}, new int[]{R.layout.view_progress});
        viewIds = null;
    }

    // views
    @NonNull
    private final FrameLayout rootFrame;
    @NonNull
    private final ProgressBinding progressView;
    @NonNull
    private final LinearLayout buttonLayout;
    @NonNull
    private final TextView titleText;
    @NonNull
    private final TextView subtitleText;
    @NonNull
    private final TextView actionText;
    // listeners
    @NonNull
    private final View.OnClickListener clickListener;

    /**
     * Bits: 0x1 partnerEnabledState, 0x2 connectedState, 0x4 loadingState, 0x8 errorMessage, 0x10
     * presenter replaced, 0x20 full rebind. Every bit is set until the constructor calls
     * invalidateAll.
     */
    private long dirtyFlags = -1L;

    public LoginButtonBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, includes, viewIds));
    }

    private LoginButtonBinding(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        // Four local fields, ids 0 to 3, one for each observable. The views are kept in this
        // class's own fields.
        super(bindingComponent, root, 4);
        this.rootFrame = (FrameLayout) bindings[0];
        this.rootFrame.setTag(null);
        this.progressView = (ProgressBinding) bindings[5];
        // Registers the included layout's binding as a child of this one, so this binding takes
        // part in the child's updates.
        setContainedBinding(this.progressView);
        this.buttonLayout = (LinearLayout) bindings[1];
        this.buttonLayout.setTag(null);
        this.titleText = (TextView) bindings[2];
        this.titleText.setTag(null);
        this.subtitleText = (TextView) bindings[3];
        this.subtitleText.setTag(null);
        this.actionText = (TextView) bindings[4];
        this.actionText.setTag(null);
        setRootTag(root);
        // listeners
        clickListener = new ClickHandler(this, 1);
        invalidateAll();
    }

    /**
     * Local field 3, which is registered as viewModel.errorMessage, sets bit 0x8.
     */
    private boolean onChangeSubtitle(@Nullable final ObservableField<String> observable, final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    /**
     * Local field 1, which is registered as viewModel.connectedState, sets bit 0x2, which drives
     * both colors.
     */
    private boolean onChangeBackground(@Nullable final ObservableBoolean observable, final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Local field 2, which is registered as viewModel.loadingState, sets bit 0x4.
     */
    private boolean onChangeProgress(@Nullable final ObservableBoolean observable, final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Local field 0, which is registered as viewModel.partnerEnabledState, sets bit 0x1, which
     * drives actionText visibility.
     */
    private boolean onChangeVisible(@Nullable final ObservableBoolean observable, final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // The included progress binding is also asked, so work pending in either one counts.
        if (progressView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x20L;
        }
        // The child is invalidated as well, and its views are rebound from executeBindingsOn at
        // the end of the next pass.
        progressView.invalidateAll();
        requestRebind();
    }

    @Override
    @SuppressWarnings("unchecked")
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeVisible((ObservableBoolean) object, fieldId);
            case 1:
                return onChangeBackground((ObservableBoolean) object, fieldId);
            case 2:
                return onChangeProgress((ObservableBoolean) object, fieldId);
            case 3:
                return onChangeSubtitle((ObservableField<String>) object, fieldId);
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable final LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Handing the same owner to the child keeps the included view on this binding's lifecycle.
        progressView.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(final int variableId, @Nullable final Object variable) {
        boolean variableSet = true;
        // Only id 22 is accepted; other ids return false.
        if (22 == variableId) {
            setViewModel((OrderPresenter) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void onClick(final int sourceId, final View callbackArg_0) {
        final OrderPresenter viewModel = this.viewModel;
        final boolean viewModelJavaLangObjectNull = viewModel != null;
        if (viewModelJavaLangObjectNull) {
            // A tap on actionText with a presenter set calls connectPartner; without one it does
            // nothing.
            viewModel.connectPartner();
        }
    }

    public void setViewModel(@Nullable final OrderPresenter viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            // Taking and clearing the flags under one lock lets a change during this pass set a
            // new bit for the next one.
            this.dirtyFlags = 0;
        }
        final OrderPresenter viewModel = this.viewModel;
        final boolean viewModelJavaLangObjectNull = viewModel != null;
        boolean partnerEnabled;
        int buttonBackgroundColor;
        int actionTextColor;
        boolean loading;
        String errorMessage;

        // 0x3f covers every bit. When none is set, the else branch zeroes the values, and every
        // guarded write below is skipped.
        if ((dirtyFlags & 0x3fL) != 0L) {

            if ((dirtyFlags & 0x31L) != 0L) {
                // read viewModel.partnerEnabledState
                final ObservableBoolean viewModelPartnerEnabledState =
                        viewModelJavaLangObjectNull ? viewModel.getPartnerEnabledState() : null;
                updateRegistration(0, viewModelPartnerEnabledState);
                // A null presenter or a null field gives false, so actionText is then given
                // toVisibility(false).
                partnerEnabled = viewModelPartnerEnabledState != null ? viewModelPartnerEnabledState.get() : false;
            } else {
                partnerEnabled = false;
            }
            // Example: a loadingState change alone gives 0x4, and 0x4 & 0x32 is zero. The colors
            // then stay 0 here, but the background and text color below are not written either,
            // because they test the same mask.
            final long connectedDirtyFlags = dirtyFlags & 0x32L;
            if (connectedDirtyFlags != 0L) {
                // read viewModel.connectedState
                final ObservableBoolean viewModelConnectedState =
                        viewModelJavaLangObjectNull ? viewModel.getConnectedState() : null;
                updateRegistration(1, viewModelConnectedState);
                final boolean connected = viewModelConnectedState != null ? viewModelConnectedState.get() : false;
                if (connectedDirtyFlags != 0L) {
                    dirtyFlags |= connected ? 0x80L : 0x40L;
                    dirtyFlags |= connected ? 0x200L : 0x100L;
                }
                // Connected picks the button login color for the background and the splash color for
                // the text, otherwise the reverse; the two views never get the same color.
                buttonBackgroundColor = connected
                        ? getColorFromResource(this.buttonLayout, R.color.button_login_background)
                        : getColorFromResource(this.buttonLayout, R.color.splash_background);
                actionTextColor = connected
                        ? getColorFromResource(this.actionText, R.color.splash_background)
                        : getColorFromResource(this.actionText, R.color.button_login_background);
            } else {
                actionTextColor = 0;
                buttonBackgroundColor = 0;
            }
            if ((dirtyFlags & 0x34L) != 0L) {
                // read viewModel.loadingState
                final ObservableBoolean viewModelLoadingState =
                        viewModelJavaLangObjectNull ? viewModel.getLoadingState() : null;
                updateRegistration(2, viewModelLoadingState);
                // A missing presenter or field passes false to the progress view.
                loading = viewModelLoadingState != null ? viewModelLoadingState.get() : false;
            } else {
                loading = false;
            }
            if ((dirtyFlags & 0x38L) != 0L) {
                // read viewModel.errorMessage
                final ObservableField<String> viewModelErrorMessage =
                        viewModelJavaLangObjectNull ? viewModel.getErrorMessage() : null;
                updateRegistration(3, viewModelErrorMessage);
                // A missing presenter or field passes a null message to both text adapters.
                errorMessage = viewModelErrorMessage != null ? viewModelErrorMessage.get() : null;
            } else {
                errorMessage = null;
            }
        } else {
            errorMessage = null;
            partnerEnabled = false;
            actionTextColor = 0;
            loading = false;
            buttonBackgroundColor = 0;
        }

        if ((dirtyFlags & 0x34L) != 0L) {
            // Sets the value on the child binding. The child's views change when executeBindingsOn
            // runs at the end of this pass.
            this.progressView.setLoading(loading);
        }
        if ((dirtyFlags & 0x32L) != 0L) {
            // convertColorToDrawable wraps the chosen color in a ColorDrawable for the row
            // background.
            ViewBindingAdapter.setBackground(this.buttonLayout, Converters.convertColorToDrawable(buttonBackgroundColor));
            this.actionText.setTextColor(actionTextColor);
        }
        if ((dirtyFlags & 0x38L) != 0L) {
            // The same errorMessage feeds both texts, through two different StoreStatusBindings
            // adapters.
            StoreStatusBindings.bindStoreAlertErrorText(this.titleText, errorMessage, null);
            StoreStatusBindings.bindStoreAlertText(this.subtitleText, errorMessage, null);
        }
        if ((dirtyFlags & 0x20L) != 0L) {
            // The listener is attached only on a full rebind.
            this.actionText.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0x31L) != 0L) {
            this.actionText.setVisibility(VisibilityUtils.toVisibility(partnerEnabled));
        }
        // Runs the child's pending bindings now, after setLoading, so the progress view updates in
        // the same pass.
        executeBindingsOn(this.progressView);
    }
}
