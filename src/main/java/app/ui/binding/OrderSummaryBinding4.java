/*
 * Binds a RejectOrderViewModel to a dialog with an image, a close button, two text views, a reason
 * list and an included loader. The auto mode flag (local field 0) and the loading flag (local
 * field 1) are observed, and their changes set bits 1 and 2. setViewModel sets bit 4 and
 * invalidateAll sets bit 8. executeBindings takes a snapshot of the bits and clears them. It then
 * picks cancel or reject wording from the auto mode flag, rebinds the list and loader as their
 * masks require, and finally runs the loader's own bindings.
 */
package app.ui.binding;

import android.content.res.Resources;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.adapters.TextViewBindingAdapter;
import callback.ClickHandler;
import com.valvavan.restaurants.R;
import app.orders.detail.RejectOrderViewModel;
import app.di3.ItemLayouts;
import app.data.model.RecyclerViewBindings;
import app.data.model.ViewTypeProvider;
import app.ui.bindings.VisibilityUtils;

public class OrderSummaryBinding4 extends AbstractOrderActionsBinding implements ClickHandler.ClickListener {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private final android.view.View.OnClickListener imageClickListener;
    private final android.view.View.OnClickListener closeClickListener;
    private final FrameLayout rootLayout;
    private final FlagBinding2 loaderBinding;
    private final RecyclerView orderList;
    /**
     * Bits: 1 auto mode flag, 2 loading flag, 4 new view model, 8 full invalidation. Masks in
     * executeBindings are 13 for the texts, 14 for the loader, 12 for the list and 8 for the
     * listeners.
     */
    private long mDirtyFlags;

    public OrderSummaryBinding4(DataBindingComponent bindingComponent, View root) {
        // Eight slots: the tagged views, bg_loader included at slot 6 and the id-only divider at
        // slot 7.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private OrderSummaryBinding4(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 matches the two local fields in onFieldChange. The five views are passed by slot,
        // and the base constructor's parameter order decides which slot becomes which field.
        super(bindingComponent, root, 2, (ImageView) bindings[1], (ImageButton) bindings[3], (TextView) bindings[4], (TextView) bindings[2], (View) bindings[7]);
        this.mDirtyFlags = -1;
        this.image.setTag(null);
        this.closeButton.setTag(null);
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.loaderBinding = (FlagBinding2) bindings[6];
        setContainedBinding(this.loaderBinding);
        this.orderList = (RecyclerView) bindings[5];
        this.orderList.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        setRootTag(root);
        // Source id 1 is the image, which calls closeDialog. Source id 2 is the close button,
        // which calls closeAll.
        this.imageClickListener = new ClickHandler(this, 1);
        this.closeClickListener = new ClickHandler(this, 2);
        invalidateAll();
    }

    /**
     * Local field 0, the auto mode flag. Bit 1 rebuilds only the title and subtitle.
     */
    private boolean onChangeCancelable(ObservableBoolean observableBoolean, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    /**
     * Local field 1, the loading flag. Bit 2 updates only the loader.
     */
    private boolean onChangeRejectable(ObservableBoolean observableBoolean, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        return true;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.loaderBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        // Bit 8 lies in masks 12, 13 and 14, so a full invalidation rebinds the texts, the list
        // and the loader and reattaches the listeners. The loader is invalidated as well.
        synchronized (this) {
            this.mDirtyFlags = 8;
        }
        this.loaderBinding.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeCancelable((ObservableBoolean) object, fieldId);
            case 1:
                return onChangeRejectable((ObservableBoolean) object, fieldId);
            default:
                return false;
        }
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.loaderBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, Object object) {
        // Only variable id 22 is handled. Other ids return false.
        if (22 != variableId) {
            return false;
        }
        setViewModel((RejectOrderViewModel) object);
        return true;
    }

    public void setViewModel(RejectOrderViewModel rejectOrderViewModel) {
        // Bit 4 lies in masks 12, 13 and 14, so a new view model re-reads all inputs. With null,
        // the texts take the reject wording, loading is false and the list gets a null stream.
        this.viewModel = rejectOrderViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Override
    public final void onClick(final int sourceId, final View clickedView) {
        if (sourceId == 1) {
            RejectOrderViewModel rejectOrderViewModel = this.viewModel;
            if (rejectOrderViewModel != null) {
                rejectOrderViewModel.closeDialog();
            }
        } else if (sourceId == 2) {
            RejectOrderViewModel closingViewModel = this.viewModel;
            if (closingViewModel != null) {
                closingViewModel.closeAll();
            }
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        String title;
        String subtitle;
        io.reactivex.Observable causes;
        boolean loading;
        // Taken and cleared under the lock, so changes during the pass schedule another one.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        RejectOrderViewModel currentViewModel = this.viewModel;
        // The layout resolver is fetched only when the list is rebound.
        ViewTypeProvider viewTypeLayoutResolver = (dirtyFlags & 12) != 0 ? ItemLayouts.rejectLayoutResolver() : null;
        // Example: with only the loading flag changed, dirtyFlags is 2. Then 2 & 13 is 0, so the
        // texts keep their values. 2 & 12 is 0, so the list is left alone. 2 & 14 updates the
        // loader.
        if ((dirtyFlags & 15) != 0) {
            long autoModeDirty = dirtyFlags & 13;
            if (autoModeDirty != 0) {
                ObservableBoolean autoModeEnabled = currentViewModel != null ? currentViewModel.getAutoModeEnabled() : null;
                // Points the local field 0 listener at the current view model's flag, so a later
                // toggle arrives as bit 1.
                updateRegistration(0, autoModeEnabled);
                boolean autoMode = autoModeEnabled != null ? autoModeEnabled.get() : false;
                if (autoModeDirty != 0) {
                    long textFlag;
                    if (autoMode) {
                        dirtyFlags |= 32;
                        textFlag = 128;
                    } else {
                        dirtyFlags |= 16;
                        textFlag = 64;
                    }
                    dirtyFlags |= textFlag;
                }
                // Auto mode on selects the cancel title and subtitle, off selects the reject ones.
                // Each text is read from its own view's resources.
                if (autoMode) {
                    title = this.titleText.getResources().getString(R.string.order_summary_info_cancel_order);
                } else {
                    title = this.titleText.getResources().getString(R.string.order_summary_info_reject_order);
                }
                Resources resources;
                int subtitleId;
                if (autoMode) {
                    resources = this.subtitleText.getResources();
                    subtitleId = R.string.order_summary_cancel_order;
                } else {
                    resources = this.subtitleText.getResources();
                    subtitleId = R.string.order_summary_reject_order;
                }
                subtitle = resources.getString(subtitleId);
            } else {
                title = null;
                subtitle = null;
            }
            // The causes stream is a plain getter, refreshed only under mask 12.
            causes = (dirtyFlags & 12) != 0 && currentViewModel != null ? currentViewModel.getCauses() : null;
            if ((dirtyFlags & 14) != 0) {
                ObservableBoolean loadingField = currentViewModel != null ? currentViewModel.getLoading() : null;
                // Points the local field 1 listener at the current loading flag, so a toggle
                // arrives as bit 2.
                updateRegistration(1, loadingField);
                loading = loadingField != null ? loadingField.get() : false;
            } else {
                loading = false;
            }
        } else {
            title = null;
            loading = false;
            subtitle = null;
            causes = null;
        }
        // bit 8 is only set by invalidateAll, so listeners are attached once
        if ((dirtyFlags & 8) != 0) {
            this.image.setOnClickListener(this.imageClickListener);
            this.closeButton.setOnClickListener(this.closeClickListener);
            RecyclerViewBindings.setVisible(this.orderList, true);
        }
        if ((dirtyFlags & 14) != 0) {
            this.loaderBinding.setFlag(loading);
        }
        if ((dirtyFlags & 12) != 0) {
            // A null stream is passed when there is no view model.
            RecyclerViewBindings.bindList(this.orderList, causes, viewTypeLayoutResolver);
        }
        if ((dirtyFlags & 13) != 0) {
            TextViewBindingAdapter.setText(this.titleText, title);
            TextViewBindingAdapter.setText(this.subtitleText, subtitle);
        }
        // Applies the loader's new flag in this same pass.
        ViewDataBinding.executeBindingsOn(this.loaderBinding);
    }

    static {
        ViewDataBinding.IncludedLayouts includedLayouts = new ViewDataBinding.IncludedLayouts(8);
        sIncludes = includedLayouts;
        // bg_loader is included inside the root view, slot 0, and bound as slot 6.
        includedLayouts.setIncludes(0, new String[]{"bg_loader"}, new int[]{6}, new int[]{R.layout.bg_loader});
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.view_divider, 7);
    }
}
