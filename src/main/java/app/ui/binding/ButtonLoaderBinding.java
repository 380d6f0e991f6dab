/*
 * Binds a SupportViewModel to a layout with an icon, a close button, title and subtitle texts, and
 * an included loader-button binding. Observable fields and setDetailViewModel only set bits in
 * dirtyFlags and request a rebind. executeBindings later takes a snapshot of those bits, re-reads
 * just the affected view model values, re-registers their listeners, and pushes them into the
 * views and the included binding. Bits 0x1 to 0x10 track the five observed fields, 0x20 a new view
 * model and 0x40 a full invalidate.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.lifecycle.LifecycleOwner;

import app.support.SupportViewModel;
import callback.ClickHandler;
import app.ui.text.ButtonTextBinder;

import com.valvavan.restaurants.R;

import app.ui.bindings.VisibilityUtils;
import actions.ClickAction;
public class ButtonLoaderBinding extends ImageActionBinding implements ClickHandler.ClickListener {

    @Nullable
    private static final IncludedLayouts sIncludes;

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    @NonNull
    private final RelativeLayout rootLayout;

    @NonNull
    private final OptionsBinding loaderButton;

    @NonNull
    private final View.OnClickListener secondaryClickListener;

    @NonNull
    private final View.OnClickListener primaryClickListener;

    private long dirtyFlags;

    static {
        sIncludes = new IncludedLayouts(8);
        // Root slot 0 includes layout_button_loader, and its binding lands in slot 5 of the 8-slot
        // bindings array.
        sIncludes.setIncludes(0, new String[]{"layout_button_loader"}, new int[]{5}, new int[]{R.layout.layout_button_loader});
        sViewsWithIds = new SparseIntArray();
        // These views are found by resource id: the top divider goes to slot 6 and the bottom
        // divider to slot 7.
        sViewsWithIds.put(R.id.view_divider_top, 6);
        sViewsWithIds.put(R.id.view_divider_bottom, 7);
    }

    public ButtonLoaderBinding(@NonNull DataBindingComponent bindingComponent,
        @NonNull View root) {
        // mapBindings scans the root tree and fills an 8-entry array. The private constructor then
        // unpacks that array by index into typed views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private ButtonLoaderBinding(DataBindingComponent bindingComponent, View root,
        Object[] bindings) {
        // The 5 is the number of observable slots. It matches registrations 0 to 4 in
        // executeBindings and the cases in onFieldChange.
        super(bindingComponent, root, 5
            , (ImageView) bindings[1]
            , (ImageButton) bindings[3]
            , (TextView) bindings[4]
            , (TextView) bindings[2]
            , (View) bindings[7]
            , (View) bindings[6]
        );
        // The all-ones value is replaced by invalidateAll at the end of this constructor.
        dirtyFlags = -1L;
        this.icon.setTag(null);
        this.closeButton.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.loaderButton = (OptionsBinding) bindings[5];
        // Registering the included binding makes it a child. invalidateAll, hasPendingBindings,
        // setLifecycleOwner and executeBindings below all forward to it.
        setContainedBinding(loaderButton);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        setRootTag(root);
        // listeners
        this.secondaryClickListener = new ClickHandler(this, 2);
        // The id given to each ClickHandler selects the onClick branch: 2 (closeButton) leads to
        // closeAll and 1 (icon) to closeDialog.
        this.primaryClickListener = new ClickHandler(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This assigns rather than ORs. 0x40 is part of every mask tested in executeBindings,
            // so any field bits pending beforehand are covered anyway.
            dirtyFlags = 64;
        }
        // Cascades, so the included loader binding also redoes all of its bindings.
        loaderButton.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Work is pending if this binding has any dirty bit or, failing that, if the included
        // loader binding still has work.
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (loaderButton.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@NonNull LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so that the included binding observes with the same lifecycle owner.
        loaderButton.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number given to updateRegistration. Each case marks that slot's
        // bit, and an unknown slot returns false, so nothing is rebound.
        switch (localFieldId) {
            case 0 :
                return onChangeNameText((ObservableField<String>) object, fieldId);
            case 1 :
                return onChangeSubtitleText((ObservableField<String>) object, fieldId);
            case 2 :
                return onChangeStateText((ObservableField<String>) object, fieldId);
            case 3 :
                return onChangeLoading((ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeEnabled((ObservableBoolean) object, fieldId);
        }
        return false;
    }

    /**
     * Slot 0 is registered with viewModel.getFlow(), so bit 0x1 feeds the title and subtitle. Only
     * fieldId 0, the whole-value change, marks it; any other id returns false.
     */
    private boolean onChangeNameText(ObservableField<String> ObservableField, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 1 holds viewModel.getOrderId(), and bit 0x2 reaches only the subtitle.
     */
    private boolean onChangeSubtitleText(ObservableField<String> ObservableField, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 2 holds viewModel.getMessageTitle(), and bit 0x4 updates the loader button label.
     */
    private boolean onChangeStateText(ObservableField<String> ObservableField, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 3 holds viewModel.getLoadingState(), and bit 0x8 updates the loader button's enabled
     * and visible states.
     */
    private boolean onChangeLoading(ObservableBoolean ObservableBoolean, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 4 holds viewModel.getBackButtonState(), and bit 0x10 updates the icon's visibility.
     */
    private boolean onChangeEnabled(ObservableBoolean ObservableBoolean, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 22 is accepted. Any other id returns false.
        if (22 == variableId) {
            setDetailViewModel((SupportViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Bit 0x20 is in every value mask of executeBindings, so a new or null view model re-reads and
     * re-registers all five fields and the cancel action. The listener-only 0x40 check is not
     * triggered.
     */
    public void setDetailViewModel(@Nullable SupportViewModel detailViewModel) {
        this.mViewModel = detailViewModel;
        synchronized (this) {
            dirtyFlags |= 0x20;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Override
    public final void onClick(int sourceId, View callbackArg_0) {
        switch (sourceId) {
            case 1: {
                // localize variables for thread safety
                SupportViewModel viewModel = mViewModel;
                // A tap while no view model is set is ignored, and the closeAll branch below
                // behaves the same way.
                if (viewModel != null) {
                    viewModel.closeDialog();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                SupportViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.closeAll();
                }
                break;
            }
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock. A field that changes while binding runs
        // then sets fresh bits and gets its own later pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        SupportViewModel viewModel = mViewModel;
        java.lang.String viewModelFlowGet = null;
        java.lang.String viewModelOrderIdGet = null;
        java.lang.String viewModelMessageTitleGet = null;
        boolean viewModelLoadingGet = false;
        boolean notViewModelLoadingGet = false;
        ClickAction viewModelOnCancelClick = null;
        boolean viewModelBackButtonStateGet = false;

        // 0x7f covers all seven bits. With none set, no view model value is read.
        if ((dirtyFlags & 0x7fL) != 0) {

            // Example: a new order id sets only 0x2. 0x2 & 0x63 is nonzero, so flow and order id
            // are both re-read and the subtitle is rebuilt. 0x2 & 0x61 is zero, so the title is
            // left alone.
            if ((dirtyFlags & 0x63L) != 0) {
                ObservableField<java.lang.String> viewModelFlow = null;
                ObservableField<java.lang.String> viewModelOrderId = null;
                if (viewModel != null) {
                    // read viewModel.flow
                    viewModelFlow = viewModel.getFlow();
                    // read viewModel.orderId
                    viewModelOrderId = viewModel.getOrderId();
                }
                // Passing null when no view model is set drops the old listener in that slot.
                // Fields of a replaced view model then stop marking this binding dirty.
                updateRegistration(0, viewModelFlow);
                updateRegistration(1, viewModelOrderId);
                if (viewModelFlow != null) {
                    viewModelFlowGet = viewModelFlow.get();
                }
                if (viewModelOrderId != null) {
                    viewModelOrderIdGet = viewModelOrderId.get();
                }
            }
            if ((dirtyFlags & 0x64L) != 0) {
                ObservableField<java.lang.String> viewModelMessageTitle = null;
                if (viewModel != null) {
                    // read viewModel.messageTitle
                    viewModelMessageTitle = viewModel.getMessageTitle();
                }
                updateRegistration(2, viewModelMessageTitle);
                if (viewModelMessageTitle != null) {
                    viewModelMessageTitleGet = viewModelMessageTitle.get();
                }
            }
            if ((dirtyFlags & 0x68L) != 0) {
                ObservableBoolean viewModelLoading = null;
                if (viewModel != null) {
                    // read viewModel.loading
                    viewModelLoading = viewModel.getLoadingState();
                }
                updateRegistration(3, viewModelLoading);
                if (viewModelLoading != null) {
                    viewModelLoadingGet = viewModelLoading.get();
                }
                // read !viewModel.loading
                notViewModelLoadingGet = !viewModelLoadingGet;
            }
            // onCancelClick is read once with no registration, so it is re-read only on a new view
            // model or a full invalidate (0x60).
            if ((dirtyFlags & 0x60L) != 0 && viewModel != null) {
                // read viewModel.onCancelClick
                viewModelOnCancelClick = viewModel.getOnCancelClick();
            }
            if ((dirtyFlags & 0x70L) != 0) {
                ObservableBoolean viewModelBackButtonState = null;
                if (viewModel != null) {
                    // read viewModel.backButtonState
                    viewModelBackButtonState = viewModel.getBackButtonState();
                }
                updateRegistration(4, viewModelBackButtonState);
                if (viewModelBackButtonState != null) {
                    viewModelBackButtonStateGet = viewModelBackButtonState.get();
                }
            }
        }
        if ((dirtyFlags & 0x60L) != 0) {
            this.loaderButton.setAction(viewModelOnCancelClick);
        }
        if ((dirtyFlags & 0x64L) != 0) {
            this.loaderButton.setLabel(viewModelMessageTitleGet);
        }
        if ((dirtyFlags & 0x68L) != 0) {
            // Example: loading true gives the loader button enabled false and visible true.
            // Loading false, or a missing loading field, gives enabled true and visible false.
            this.loaderButton.setEnabledState(notViewModelLoadingGet);
            this.loaderButton.setVisibleState(viewModelLoadingGet);
        }
        if ((dirtyFlags & 0x70L) != 0) {
            this.icon.setVisibility(VisibilityUtils.toVisibility(viewModelBackButtonStateGet));
        }
        // The listeners never change, so they are attached only on a full invalidate.
        if ((dirtyFlags & 0x40L) != 0) {
            this.icon.setOnClickListener(primaryClickListener);
            this.closeButton.setOnClickListener(secondaryClickListener);
        }
        if ((dirtyFlags & 0x61L) != 0) {
            ButtonTextBinder.setText(this.titleText, viewModelFlowGet);
        }
        // The subtitle is built from both flow and order id. That is why its mask 0x63 includes
        // the order-id bit that the title's mask 0x61 lacks.
        if ((dirtyFlags & 0x63L) != 0) {
            ButtonTextBinder.setTexts(this.subtitleText, viewModelFlowGet, viewModelOrderIdGet);
        }
        // Runs the included binding now, after this pass has pushed the new action, label and
        // states into it.
        executeBindingsOn(loaderButton);
    }
}
