/*
 * Binds an inbox header: a frame whose clicks close the support chat, an action button that starts
 * a conversation, and a title and RecyclerView whose visibilities swap with the view model's
 * loading flag. A dirty mask records changes: 0x1 for loading, 0x2 for a new view model, 0x4 for a
 * full rebind. executeBindings snapshots and clears the mask, reads the loading ObservableBoolean
 * and item stream, and updates only views tied to set bits. The nested PresenterClickListener is
 * created once per binding and re-pointed at each new view model.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.data.model.DataListItem;
import app.data.model.RecyclerViewBindings;
import app.data.model.ViewTypeProvider;

import com.valvavan.restaurants.R;

import app.ui.binding2.InboxViewTypes;
import io.reactivex.Observable;
import supportchat.SupportChatViewModel;

import java.util.List;

import callback.ClickHandler;
import app.ui.bindings.VisibilityUtils;
@SuppressWarnings("all")
public class InboxHeaderBinding extends FrameBottomBarBinding implements ClickHandler.ClickListener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Only the container is found by id, in slot 5; slots 0 to 4 are resolved by mapBindings
        // from tagged views.
        sViewsWithIds.put(R.id.layout_header_inbox_container, 5);
    }

    private final TextView titleView;
    private final RecyclerView recyclerView;
    // listeners
    private final View.OnClickListener clickListener;
    /**
     * Created lazily the first time a non-null view model is bound, then kept and re-pointed by
     * bind on later passes.
     */
    private PresenterClickListener clickHandler;
    private final ConstraintLayout rootLayout;
    /**
     * Starts with every bit set until the constructor's invalidateAll narrows it to 0x4.
     */
    private long mDirtyFlags = -1L;

    public InboxHeaderBinding(final DataBindingComponent component, @NonNull final View root) {
        this(component, root, ViewDataBinding.mapBindings(component, root, 6, sIncludes, sViewsWithIds));
    }

    private InboxHeaderBinding(final DataBindingComponent component, final View root, final Object[] bindings) {
        // One observed field, the loading flag in slot 0; the action button is slot 4, the frame
        // slot 1 and the container slot 5.
        super(component, root, 1,
                (Button) bindings[4],
                (FrameLayout) bindings[1],
                (ConstraintLayout) bindings[5]);
        this.mActionButton.setTag(null);
        this.mFrame.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleView = (TextView) bindings[2];
        this.titleView.setTag(null);
        this.recyclerView = (RecyclerView) bindings[3];
        this.recyclerView.setTag(null);
        setRootTag(root);
        // listeners
        clickListener = new ClickHandler(this, 1);
        invalidateAll();
    }

    /**
     * Reached through onFieldChange for slot 0; only field id 0 sets bit 0x1.
     */
    private boolean onChangeLoading(final ObservableBoolean observable, final int index) {
        if (index == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // No included layouts here, so only this binding's own mask is checked.
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 alone passes every mask test in executeBindings (0x6, 0x7 and 0x4), so it
            // replaces the other bits.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int index, Object object, int fieldId) {
        switch (index) {
            case 0:
                return onChangeLoading((ObservableBoolean) object, fieldId);
            default:
                return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only variable id 22 is accepted; other ids return false.
        if (22 == variableId) {
            setViewModel((SupportChatViewModel) variable);
            return true;
        }
        return false;
    }

    public void setViewModel(@Nullable final SupportChatViewModel presenter) {
        mPresenter = presenter;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Override
    public final void onClick(final int sourceId, final View view) {
        // A null view model makes frame clicks do nothing.
        final SupportChatViewModel viewModel = mPresenter;
        final boolean viewModelNotNull = viewModel != null;
        if (viewModelNotNull) {
            viewModel.closeSupportChat();
        }
    }

    @Override
    protected void executeBindings() {
        int tmpButtonVisibilityCast = 0;
        int tmpButtonInteger = 0;
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        final SupportChatViewModel viewModel = mPresenter;
        // 0x2 marks a new view model, 0x4 the initial full binding
        final long productVandT = dirtyFlags & 0x6L;
        // Made only for a new view model or a full rebind; otherwise it stays null, but the list
        // call that uses it is skipped then too.
        final ViewTypeProvider viewTypeProvider = productVandT != 0L ? InboxViewTypes.createViewTypeProvider() : null;
        ObservableBoolean viewModelLoading = null;
        PresenterClickListener startConversationListener = null;
        Observable<List<DataListItem>> viewModelNotInListOfItemsListOfItems = null;
        if ((dirtyFlags & 0x7L) != 0) {
            if (productVandT != 0L && viewModel != null) {
                // Reuses the existing listener so the button keeps one instance across view model
                // changes.
                final PresenterClickListener clickListenerInstanceBind = clickHandler == null ? (clickHandler = new PresenterClickListener()) : clickHandler;
                startConversationListener = clickListenerInstanceBind.bind(viewModel);
                viewModelNotInListOfItemsListOfItems = viewModel.getItems();
            }
            if (viewModel != null) {
                viewModelLoading = viewModel.getLoading();
            }
            // Moves observer slot 0 to the current loading flag, or clears it when there is no
            // view model.
            updateRegistration(0, viewModelLoading);
            // A missing view model counts as not loading.
            final boolean tmpBoolean = viewModelLoading != null ? viewModelLoading.get() : false;
            if ((dirtyFlags & 0x7L) != 0) {
                if (tmpBoolean) {
                    dirtyFlags |= 0x10L | 0x40L;
                } else {
                    dirtyFlags |= 0x8L | 0x20L;
                }
            }
            // 0 and 8 are View.VISIBLE and View.GONE: loading true shows the title and hides the
            // list, false does the reverse.
            tmpButtonVisibilityCast = tmpBoolean ? 0 : 8;
            tmpButtonInteger = tmpBoolean ? 8 : 0;
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // With a null view model the listener stays null, which removes the button's previous
            // listener.
            mActionButton.setOnClickListener(startConversationListener);
            RecyclerViewBindings.bindDiffList(recyclerView, viewModelNotInListOfItemsListOfItems, viewTypeProvider);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // Done only on a full rebind because neither the frame listener nor the list flag
            // depends on the view model.
            mFrame.setOnClickListener(clickListener);
            VisibilityUtils.setVisibleFlag(recyclerView, true);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // Runs on a loading change alone (0x1) as well, so the swap follows the flag without a
            // new view model.
            titleView.setVisibility(tmpButtonVisibilityCast);
            recyclerView.setVisibility(tmpButtonInteger);
        }
    }

    /**
     * Holds the current view model so one listener instance can be attached to the button and
     * re-pointed later.
     */
    public static class PresenterClickListener implements View.OnClickListener {
        private SupportChatViewModel viewModel;

        /**
         * Returns null for a null item so the result can go straight to setOnClickListener and
         * clear it.
         */
        public PresenterClickListener bind(final SupportChatViewModel item) {
            this.viewModel = item;
            if (item == null) {
                return null;
            } else {
                return this;
            }
        }

        @Override
        public void onClick(final View arg0) {
            // Only attached after bind with a non-null model, because executeBindings binds only
            // when the view model is present.
            viewModel.onStartConversationClick(arg0);
        }
    }
}
