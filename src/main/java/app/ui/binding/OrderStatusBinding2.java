/*
 * Binds a PartnerConnectionViewModel to a scrollable status panel. The panel holds an order-id
 * line, a status line, an action button whose binding follows the status, a container and colours
 * that switch on the loading flag, and a close button. Four observable fields (title, loading,
 * status, order id) and the model itself each own a dirty bit. Changes set bits and request a
 * rebind, and executeBindings snapshots the bits, re-reads only the affected fields and applies
 * only the matching view updates. Clicks come back through onClick carrying the id each
 * ClickHandler was built with.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.databinding.adapters.Converters;
import callback.ClickHandler;
import app.home.PartnerConnectionViewModel;
import storestatus.binding.StoreStatusBindings;

import com.valvavan.restaurants.R;

public class OrderStatusBinding2 extends BaseFragmentBinding implements ClickHandler.ClickListener {

    /**
     * With no included layouts and no id-only views, every view is found by its binding tag alone.
     */
    private static final ViewDataBinding.IncludedLayouts includes = null;

    private static final SparseIntArray viewsWithIds = null;
    private final android.widget.ScrollView scrollView;
    private final android.widget.LinearLayout statusContainer;
    private final android.widget.ImageButton closeButton;
    private final android.widget.TextView orderIdText;
    private final android.widget.TextView statusText;
    private final android.widget.TextView actionText;
    private final android.view.View.OnClickListener actionClickListener;
    private final android.view.View.OnClickListener closeClickListener;

    /**
     * Bit layout: 0x1 title, 0x2 loading, 0x4 status, 0x8 order id, 0x10 model replaced, 0x20 full
     * invalidation. Starting at -1 sets them all, so the first pass binds everything, click
     * listeners included.
     */
    private long dirtyFlags = -1L;

    public OrderStatusBinding2(DataBindingComponent bindingComponent, View root) {
        // Six slots: 0 root ScrollView, 1 status container, 2 close button, 3 order-id text, 4
        // status text, 5 action text.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, includes, viewsWithIds));
    }
    private OrderStatusBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 local observable fields are numbered 0 to 3, as in onFieldChange.
        super(bindingComponent, root, 4
                );
        this.scrollView = (android.widget.ScrollView) bindings[0];
        this.scrollView.setTag(null);
        this.statusContainer = (android.widget.LinearLayout) bindings[1];
        this.statusContainer.setTag(null);
        this.closeButton = (android.widget.ImageButton) bindings[2];
        this.closeButton.setTag(null);
        this.orderIdText = (android.widget.TextView) bindings[3];
        this.orderIdText.setTag(null);
        this.statusText = (android.widget.TextView) bindings[4];
        this.statusText.setTag(null);
        this.actionText = (android.widget.TextView) bindings[5];
        this.actionText.setTag(null);
        setRootTag(root);
        // listeners
        actionClickListener = new ClickHandler(this, 2);
        // The listeners are made once and reused. Id 2 (actionText) reaches onRetryClick and id 1
        // (closeButton) reaches checkCancelledOrders in onClick.
        closeClickListener = new ClickHandler(this, 1);
        // invalidate target instances
        invalidateAll();
    }

    /**
     * The handlers mark their bit only for fieldId 0. Other ids return false and cause no rebind.
     */
    private boolean onChangeViewModelTitle(ObservableField<String> ViewModelTitle, int fieldId) {
        switch (fieldId) {
            case 0: {
                // The lock pairs with the snapshot-and-clear in executeBindings.
                synchronized(this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelOrderId(ObservableField<String> ViewModelOrderId, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    dirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelStatus(ObservableField<String> ViewModelStatus, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    dirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelLoading(ObservableBoolean ViewModelLoading, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    dirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        // With no child bindings, pending work means only a non-zero dirty mask.
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 alone reruns every section, since each mask tested in executeBindings
                // includes it.
                dirtyFlags = 0x20L;
        }
        requestRebind();
    }



    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // These ids match the updateRegistration calls: 0 title, 1 loading, 2 status, 3 order id.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelTitle((ObservableField<String>) object, fieldId);
            case 1 :
                return onChangeViewModelLoading((ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeViewModelStatus((ObservableField<String>) object, fieldId);
            case 3 :
                return onChangeViewModelOrderId((ObservableField<String>) object, fieldId);
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only variable id 22 is accepted, and any other id returns false.
        if (22 == variableId) {
            setViewModel((PartnerConnectionViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(PartnerConnectionViewModel ViewModel) {
        // The model is stored in mModel, which both executeBindings and onClick read; bit 0x10
        // makes every section rebind.
        this.mModel = ViewModel;
        synchronized(this) {
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Override
    public final void onClick(int sourceId, View callbackArg_0) {
        // Each case copies mModel to a local, so the null check and the call use the same model
        // even if setViewModel runs between them. A click before any model is set does nothing.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                PartnerConnectionViewModel viewModel = this.mModel;
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.checkCancelledOrders();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                PartnerConnectionViewModel viewModel = this.mModel;
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.onRetryClick();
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
            // Copying and clearing under the lock means bits set during this pass start a new pass
            // rather than being lost.
            this.dirtyFlags = 0;
        }
        java.lang.String viewModelStatus = null;
        int androidxDatabindingViewDataBindingSafeUnboxViewModelLoadTitleViewModelTe = 0;
        java.lang.String viewModelOrderId = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelStatus1 = null;
        PartnerConnectionViewModel viewModel = this.mModel;
        androidx.databinding.ObservableField<java.lang.String> viewModelTitle = null;
        int androidxDatabindingViewDataBindingSafeUnboxViewModelLoadRedDarkGreenDar = 0;
        androidx.databinding.ObservableField<java.lang.String> viewModelOrderId1 = null;
        int androidxDatabindingViewDataBindingSafeUnboxViewModelLoadBlackTextColorS = 0;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelLoad1 = false;
        androidx.databinding.ObservableBoolean viewModelLoading = null;
        java.lang.String viewModelTitle1 = null;

        if ((dirtyFlags & 0x3fL) != 0) {


            // Title is read for 0x35 because bindStoreAlertText needs it whenever the status or
            // title changes. Example: a title change sets 0x1, which passes 0x35 and 0x3d, so both
            // title and status are re-read and only statusText is rebound.
            if ((dirtyFlags & 0x35L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.title
                        viewModelTitle = viewModel.getTitle();
                    }
                    // This re-points local field 0's listener at the current title field, or drops
                    // it when null, so its later changes reach onChangeViewModelTitle.
                    updateRegistration(0, viewModelTitle);


                if (viewModelTitle != null) {
                    // read viewModel.title.get()
                    viewModelTitle1 = viewModelTitle.get();
                }
            }
            if ((dirtyFlags & 0x32L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.loading
                        viewModelLoading = viewModel.getLoading();
                    }
                    updateRegistration(1, viewModelLoading);


                // A missing model or loading field leaves the flag false, which selects the
                // not-loading colours below.
                if (viewModelLoading != null) {
                    // read viewModel.loading.get()
                    androidxDatabindingViewDataBindingSafeUnboxViewModelLoad1 = viewModelLoading.get();
                }
                if((dirtyFlags & 0x32L) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxViewModelLoad1) {
                            dirtyFlags |= 0x80L;
                            dirtyFlags |= 0x200L;
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                            dirtyFlags |= 0x100L;
                            dirtyFlags |= 0x400L;
                    }
                }


                // When loading is true, statusText gets store_alert_activate_text_color,
                // actionText gets a green_dark background and statusContainer gets
                // button_login_background. When false, they get black_text_color, red_dark and
                // splash_background. Each id is resolved against the given view's context.
                androidxDatabindingViewDataBindingSafeUnboxViewModelLoadTitleViewModelTe = getColorFromResource(statusText, androidxDatabindingViewDataBindingSafeUnboxViewModelLoad1 ? R.color.store_alert_activate_text_color : R.color.black_text_color);
                androidxDatabindingViewDataBindingSafeUnboxViewModelLoadRedDarkGreenDar = androidxDatabindingViewDataBindingSafeUnboxViewModelLoad1 ? getColorFromResource(actionText, R.color.green_dark) : getColorFromResource(actionText, R.color.red_dark);
                androidxDatabindingViewDataBindingSafeUnboxViewModelLoadBlackTextColorS = androidxDatabindingViewDataBindingSafeUnboxViewModelLoad1 ? getColorFromResource(statusContainer, R.color.button_login_background) : getColorFromResource(statusContainer, R.color.splash_background);
            }
            // Status is re-read for any 0x3d bit (a title, status or order-id change, or a full
            // refresh), since all three text updates below take the status.
            if ((dirtyFlags & 0x3dL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.status
                        viewModelStatus1 = viewModel.getStatus();
                    }
                    updateRegistration(2, viewModelStatus1);


                if (viewModelStatus1 != null) {
                    // read viewModel.status.get()
                    viewModelStatus = viewModelStatus1.get();
                }
            }
            // Order id is read only for the 0x3c cases (an order-id or status change, or a full
            // refresh), which are the ones feeding orderIdText.
            if ((dirtyFlags & 0x3cL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.orderId
                        viewModelOrderId1 = viewModel.getOrderId();
                    }
                    updateRegistration(3, viewModelOrderId1);


                if (viewModelOrderId1 != null) {
                    // read viewModel.orderId.get()
                    viewModelOrderId = viewModelOrderId1.get();
                }
            }
        }
        // Example: a loading change sets only 0x2. That passes 0x3f and 0x32 alone, so just the
        // three colours are re-applied and all text is left as is.
        if ((dirtyFlags & 0x32L) != 0) {

            // convertColorToDrawable wraps each colour int in a ColorDrawable used as the
            // background.
            ViewBindingAdapter.setBackground(this.statusContainer, Converters.convertColorToDrawable(androidxDatabindingViewDataBindingSafeUnboxViewModelLoadBlackTextColorS));
            this.statusText.setTextColor(androidxDatabindingViewDataBindingSafeUnboxViewModelLoadTitleViewModelTe);
            ViewBindingAdapter.setBackground(this.actionText, Converters.convertColorToDrawable(androidxDatabindingViewDataBindingSafeUnboxViewModelLoadRedDarkGreenDar));
        }
        if ((dirtyFlags & 0x20L) != 0) {

            // The listeners are set only on full invalidation; they never change, so a new model
            // needs no rewiring.
            this.closeButton.setOnClickListener(closeClickListener);
            this.actionText.setOnClickListener(actionClickListener);
        }
        if ((dirtyFlags & 0x3cL) != 0) {

            // orderIdText depends on both status and order id, hence the 0x3c mask.
            StoreStatusBindings.bindStoreAlertErrorText(this.orderIdText, viewModelStatus, viewModelOrderId);
        }
        if ((dirtyFlags & 0x35L) != 0) {

            StoreStatusBindings.bindStoreAlertText(this.statusText, viewModelStatus, viewModelTitle1);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            // The action button binding takes the status alone, hence the narrower 0x34 mask.
            StoreStatusBindings.bindStoreAlertButton(this.actionText, viewModelStatus);
        }
    }

}
