/*
 * Binds a StoreDiagnosticsViewModel to a scroll view that holds an item list, a message panel and
 * a retry button. Setting the view model or calling invalidateAll sets bits in mDirtyFlags and
 * requests a rebind. The two LiveData listeners set their own bits when the has-message flag or
 * the message text changes. executeBindings later reads and clears those bits under the lock and
 * updates only the views whose inputs changed, each view having its own mask: 12 for the list, 13
 * for panel visibility, 14 for the text and 8 for the click listener.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.adapters.TextViewBindingAdapter;
import callback.ClickHandler;
import app.data.model.DataListItem;
import app.data.model.RecyclerViewBindings;
import app.data.model.ViewTypeProvider;
import app.profile.stores.StoreDiagnosticsViewModel;
import app.profile.stores.StoreViewTypes;
import app.ui.bindings.VisibilityUtils;

import java.util.List;

/**
 * Implements ClickHandler.ClickListener so the retry ClickHandler, created with source id 1, calls
 * back into onClick.
 */
public class OrderFeedbackBinding extends AbstractOrderSummaryBinding implements ClickHandler.ClickListener {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private final LinearLayout messageLayout;
    private final TextView messageText;
    private final Button retryButton;
    private final ScrollView scrollView;
    private final RecyclerView itemsList;
    private final android.view.View.OnClickListener retryClickListener;
    /**
     * Pending work bits: 1 the has-message LiveData changed, 2 the message LiveData changed, 4 the
     * view model was replaced, 8 full invalidation. Read and written only under this object's
     * lock.
     */
    private long mDirtyFlags;

    public OrderFeedbackBinding(DataBindingComponent bindingComponent, View root) {
        // Maps five tagged views of the root into an array that the private constructor casts by
        // index. Both static tables are null because this layout has no included layouts and no
        // id-only views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private OrderFeedbackBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observable local fields, matching the two cases in onFieldChange.
        super(bindingComponent, root, 2);
        // The -1 is replaced straight away by invalidateAll, which leaves only bit 8 set; since
        // bit 8 is in every mask, the first pass binds everything.
        this.mDirtyFlags = -1;
        this.scrollView = (ScrollView) bindings[0];
        this.scrollView.setTag(null);
        this.itemsList = (RecyclerView) bindings[1];
        this.itemsList.setTag(null);
        this.messageLayout = (LinearLayout) bindings[2];
        this.messageLayout.setTag(null);
        this.messageText = (TextView) bindings[3];
        this.messageText.setTag(null);
        this.retryButton = (Button) bindings[4];
        this.retryButton.setTag(null);
        setRootTag(root);
        // The only click source id; onClick ignores the id, so it need not match anything else.
        this.retryClickListener = new ClickHandler(this, 1);
        invalidateAll();
    }

    /**
     * Reached through onFieldChange for local field 1. Bit 2 causes only the text to rebind. Any
     * fieldId other than 0 is ignored and reported as not handled.
     */
    private boolean onChangeMessage(androidx.lifecycle.MutableLiveData<String> liveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        return true;
    }

    /**
     * Reached for local field 0, the has-message flag; bit 1 causes only the panel visibility to
     * rebind.
     */
    private boolean onChangeVisible(androidx.lifecycle.MutableLiveData<Boolean> liveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 8;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeVisible((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 1:
                return onChangeMessage((androidx.lifecycle.MutableLiveData) object, fieldId);
            default:
                return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object object) {
        // Only variable id 22 is handled. Other ids return false so the caller knows the variable
        // does not belong to this layout.
        if (22 != variableId) {
            return false;
        }
        setViewModel((StoreDiagnosticsViewModel) object);
        return true;
    }

    /**
     * Null is accepted. The next pass then binds false for the flag, a null text and a null item
     * stream. Bit 4 lies in masks 12, 13 and 14, so all three are read again.
     */
    public void setViewModel(StoreDiagnosticsViewModel storeDiagnosticsViewModel) {
        this.viewModel = storeDiagnosticsViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Override
    public final void onClick(final int sourceId, final View clickedView) {
        StoreDiagnosticsViewModel storeDiagnosticsViewModel = this.viewModel;
        if (storeDiagnosticsViewModel != null) {
            storeDiagnosticsViewModel.retry();
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        String message;
        // Taking a snapshot and clearing it under the lock means a change that arrives while the
        // views are updated sets fresh bits and schedules another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        StoreDiagnosticsViewModel currentViewModel = this.viewModel;
        io.reactivex.Observable<List<DataListItem>> items = null;
        long itemsDirty = dirtyFlags & 12;
        // The view type factory is fetched only when the list will be rebound, that is, on a new
        // view model or a full invalidation.
        ViewTypeProvider viewTypeLayoutResolver = itemsDirty != 0 ? StoreViewTypes.getViewTypeFactory() : null;
        boolean hasMessageValue = false;
        if ((dirtyFlags & 15) != 0) {
            if ((dirtyFlags & 13) != 0) {
                LiveData hasMessage;
                if (currentViewModel != null) {
                    hasMessage = currentViewModel.getHasMessage();
                } else {
                    hasMessage = null;
                }
                // Points the local field 0 observer at the current view model's LiveData, so later
                // value changes come back through onFieldChange as bit 1.
                updateLiveDataRegistration(0, hasMessage);
                // safeUnbox turns a missing view model, LiveData or value into false.
                hasMessageValue = ViewDataBinding.safeUnbox(hasMessage != null ? (Boolean) hasMessage.getValue() : null);
            }
            if ((dirtyFlags & 14) != 0) {
                LiveData messageData;
                if (currentViewModel != null) {
                    messageData = currentViewModel.getMessage();
                } else {
                    messageData = null;
                }
                updateLiveDataRegistration(1, messageData);
                message = messageData != null ? (String) messageData.getValue() : null;
            } else {
                message = null;
            }
            // Example: a message change alone gives dirtyFlags 2. Since 2 & 12 is 0, the item
            // stream is not read and the list binding below is skipped.
            if (itemsDirty != 0 && currentViewModel != null) {
                items = currentViewModel.getItems();
            }
        } else {
            message = null;
        }
        if (itemsDirty != 0) {
            // Gets a null stream when there is no view model.
            RecyclerViewBindings.bindDiffListAdapter(this.itemsList, items, viewTypeLayoutResolver);
        }
        if ((dirtyFlags & 13) != 0) {
            this.messageLayout.setVisibility(VisibilityUtils.toVisibility(hasMessageValue));
        }
        if ((dirtyFlags & 14) != 0) {
            TextViewBindingAdapter.setText(this.messageText, message);
        }
        // bit 8 is only set by invalidateAll, so the listener is attached once
        if ((dirtyFlags & 8) != 0) {
            this.retryButton.setOnClickListener(this.retryClickListener);
        }
    }
}
