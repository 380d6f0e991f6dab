/*
 * Binds the marketing screen's two action views to a PortalEventRelay. The constructor captures
 * the views from the mapped array and creates one ClickHandler per action. It then calls
 * invalidateAll, which schedules the first executeBindings so the listeners get attached. A click
 * goes through onClick, which reads the current relay at that moment, so a relay set after binding
 * still receives events. mDirtyFlags is shared between threads and only touched inside
 * synchronized(this).
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.valvavan.restaurants.R;

import app.growth.PortalEventRelay;
import callback.ClickHandler;

/**
 * Binding of activity_marketing: a toolbar and two actions that tell the PortalEventRelay to open
 * the partners portal (id 1) or the growth app's store page (id 2).
 */
public class ActivityMarketingBinding extends ViewDataBinding implements ClickHandler.ClickListener {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slot 3 of the array that mapBindings fills is the toolbar, found by id; slots 1 and 2
        // are the tagged action views captured in the constructor.
        sViewsWithIds.put(R.id.toolbar, 3);
    }

    public final Toolbar toolbar;
    private final View portalButton;
    private final View downloadButton;
    private final View.OnClickListener portalClickListener;
    private final View.OnClickListener downloadClickListener;
    @Bindable
    protected PortalEventRelay viewModel;
    // 0x1 a new view model, 0x2 a full rebind
    private long mDirtyFlags = -1L;

    public ActivityMarketingBinding(DataBindingComponent bindingComponent, View root) {
        // Asks mapBindings for 4 slots, indices 0 to 3, which the private constructor then
        // unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ActivityMarketingBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields: nothing observable is registered, which is why onFieldChange always
        // returns false.
        super(bindingComponent, root, 0);
        this.toolbar = (Toolbar) bindings[3];
        this.portalButton = (View) bindings[1];
        this.portalButton.setTag(null);
        this.downloadButton = (View) bindings[2];
        this.downloadButton.setTag(null);
        setRootTag(root);
        // Each ClickHandler calls back onClick with its own id, 1 for the portal view and 2 for
        // the download view.
        portalClickListener = new ClickHandler(this, 1);
        downloadClickListener = new ClickHandler(this, 2);
        // Marks a full rebind so the first executeBindings attaches both listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns instead of OR-ing; a pending 0x1 can be dropped because executeBindings
            // never tests that bit.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only id 22 is accepted and routed to setViewModel; any other id returns false and
        // changes nothing.
        if (22 != variableId) {
            return false;
        }
        setViewModel((PortalEventRelay) variable);
        return true;
    }

    public void setViewModel(@Nullable PortalEventRelay viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // executeBindings never tests 0x1, so a new relay changes no view; it only takes
            // effect through onClick reading the field.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Nullable
    public PortalEventRelay getViewModel() {
        return viewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void onClick(int sourceId, View view) {
        PortalEventRelay viewModel = this.viewModel;
        // Clicks before a relay is set, or after it is cleared to null, are dropped.
        if (viewModel == null) {
            return;
        }
        // Any id other than 1 runs the download action; only ids 1 and 2 are ever created.
        if (sourceId == 1) {
            viewModel.emitOpenPortal();
        } else {
            viewModel.emitDownloadGrowth();
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Copying and clearing the flags under the lock means a flag set while bindings run
            // schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The listeners read the view model when clicked, so they are set once.
        if ((dirtyFlags & 0x2L) != 0) {
            this.portalButton.setOnClickListener(portalClickListener);
            this.downloadButton.setOnClickListener(downloadClickListener);
        }
    }
}
