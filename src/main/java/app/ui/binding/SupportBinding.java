/*
 * Binds a panel with a back button, an action button and a RecyclerView to a StoreCodesViewModel.
 * Bit 1 of the dirty mask marks a new view model and bit 2 a full rebind. executeBindings clears
 * the mask under the lock, attaches the click listeners only on a full rebind, and rebinds the
 * list whenever either bit is set. Both buttons call closeDialog. No observable fields are
 * registered, so only setViewModel and invalidateAll cause a rebind.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.valvavan.restaurants.R;

import callback.ClickHandler;
import app.home.StoreCodesViewModel;
import io.reactivex.Observable;
import app.data.model.AttachableViewModel;
import app.data.model.RecyclerViewBindings;
import app.data.model.ViewTypeProvider;
import storestatus.binding.BindingAdapters;
import app.ui.bindings.VisibilityUtils;

import java.util.List;

public class SupportBinding extends ListFooterBinding implements ClickHandler.ClickListener {

    // region IDs
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps four text view ids to slots 4–7, which the constructor passes to the superclass.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.textView_support_info, 4);
        sViewsWithIds.put(R.id.textView_support_info_bold, 5);
        sViewsWithIds.put(R.id.textView10, 6);
        sViewsWithIds.put(R.id.textView11, 7);
    }
    // endregion IDs

    // region Listeners
    private final View.OnClickListener backClickListener;
    private final View.OnClickListener supportClickListener;
    // endregion Listeners

    // region Properties
    private final FrameLayout frameLayout;
    private final ImageButton backButton;

    /**
     * Replaced by 2 when the constructor calls invalidateAll; every access holds the lock on this.
     */
    private long mDirtyFlags = -1L;
    // endregion Properties

    public SupportBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 8, sIncludes, sViewsWithIds));
    }

    private SupportBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Zero observable slots, which matches onFieldChange always returning false.
        super(bindingComponent, view, 0
            , (Button) bindings[3], (RecyclerView) bindings[2], (TextView) bindings[6], (TextView) bindings[7]
            , (TextView) bindings[4], (TextView) bindings[5]);

        this.actionButton.setTag(null);
        this.frameLayout = (FrameLayout) bindings[0];
        this.frameLayout.setTag(null);
        this.backButton = (ImageButton) bindings[1];
        this.backButton.setTag(null);
        this.itemsList.setTag(null);
        setRootTag(view);

        // Ids 1 and 2 select branches in onClick, and both branches call closeDialog.
        this.backClickListener = new ClickHandler(this, 1);
        this.supportClickListener = new ClickHandler(this, 2);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int i, Object o, int i1) {
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets only the full-rebind bit, which both masks in executeBindings include.
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 22 is the view model's variable id; any other id returns false.
        if (22 == variableId) {
            setViewModel((StoreCodesViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(StoreCodesViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 1 makes executeBindings rebind the list against the new view model.
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Override
    public final void onClick(int sourceId, View view) {
        StoreCodesViewModel viewModel;
        // Any id other than 1 or 2, or a null view model, does nothing.
        switch (sourceId) {
            case 1:
                viewModel = this.viewModel;
                boolean handle = viewModel != null;
                if (handle) {
                    viewModel.closeDialog();
                }
                break;
            case 2:
                viewModel = this.viewModel;
                handle = viewModel != null;
                if (handle) {
                    viewModel.closeDialog();
                }
                break;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Taking and clearing under the lock keeps bits set during the pass for the next pass.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        StoreCodesViewModel viewModel = this.viewModel;
        Observable<List<AttachableViewModel>> observable = null;
        ViewTypeProvider layoutResolver = null;
        // Mask 3 matches either bit. With a null view model the layout selector is still created,
        // but observable stays null and is passed to bindList that way.
        if ((dirtyFlags & 3) != 0) {
            layoutResolver = BindingAdapters.rtCheckingLayoutSelector();
            if (viewModel != null) {
                observable = viewModel.getViewModels();
            }
        }
        if ((dirtyFlags & 2) != 0) {
            // Listeners and fixed size are set only on a full rebind, because they do not depend
            // on the view model.
            this.actionButton.setOnClickListener(supportClickListener);
            this.backButton.setOnClickListener(backClickListener);
            VisibilityUtils.setHasFixedSize(this.itemsList, true);
        }
        if ((dirtyFlags & 3) != 0) {
            RecyclerViewBindings.bindList(this.itemsList, observable, layoutResolver);
        }
    }
}
