/*
 * Binds a banner screen layout: a toolbar container whose clicks go to the presenter's banner
 * handler, an included progress layout driven by the presenter's loading LiveData, and a
 * RecyclerView fed from the presenter's item stream. A long dirty mask records what changed: 0x1
 * for the loading value, 0x2 for a new presenter and 0x4 for a full rebind. Setters and the
 * LiveData observer set bits under the object's lock and request a rebind. executeBindings takes
 * and clears the mask, updates only the views tied to set bits, then flushes the included progress
 * binding.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.valvavan.restaurants.R;

import app.data.model.RecyclerViewBindings;
import app.data.model.ViewTypeProvider;
import io.reactivex.Observable;

import callback.ClickHandler;
import app.ui.bindings.VisibilityUtils;
import app.helpcenter.viewmodel.BannerPresenter;
import app.ui.binding2.ItemViewTypes;
@SuppressWarnings("all")
public class BannerBinding extends ToolbarLayoutBinding2 implements ClickHandler.ClickListener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // The size 9 matches the nine binding slots passed to mapBindings; the single include puts
        // the progress layout in slot 3, inside the root at slot 0.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(0, new String[]{"view_progress"}, new int[]{3}, new int[]{R.layout.view_progress});
        sViewsWithIds = new SparseIntArray();
        // These ids map views to slots 4 to 8 of the bindings array, which the private constructor
        // casts by the same indexes.
        sViewsWithIds.put(R.id.app_bar, 4);
        sViewsWithIds.put(R.id.toolbar, 5);
        sViewsWithIds.put(R.id.guideLine_vertical, 6);
        sViewsWithIds.put(R.id.textView_title_banner, 7);
        sViewsWithIds.put(R.id.imageView_banner, 8);
    }

    // bindings
    private final ConstraintLayout rootLayout;
    private final ProgressBinding progressLayout;
    private final RecyclerView recyclerView;
    // listeners
    private final View.OnClickListener clickListener;
    /**
     * Starts with every bit set; the constructor's invalidateAll then narrows it to the
     * full-rebind bit 0x4.
     */
    private long mDirtyFlags = -1L;

    public BannerBinding(final DataBindingComponent component, @NonNull final View root) {
        // mapBindings walks the view tree once and returns nine objects indexed as in the static
        // tables above.
        this(component, root, ViewDataBinding.mapBindings(component, root, 9, sIncludes, sViewsWithIds));
    }

    private BannerBinding(final DataBindingComponent component, final View root, final Object[] bindings) {
        // The third argument is ViewDataBinding's count of observed fields; this binding registers
        // only one, the loading LiveData in slot 0.
        super(component, root, 1,
                (AppBarLayout) bindings[4],
                (Guideline) bindings[6],
                null,
                (ImageView) bindings[8],
                null,
                (ConstraintLayout) bindings[1],
                (TextView) bindings[7],
                (Toolbar) bindings[5]);
        this.mToolbarContainer.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.progressLayout = (ProgressBinding) bindings[3];
        // Registering the progress binding as contained makes this binding its parent, so its
        // rebinds are driven from here.
        setContainedBinding(this.progressLayout);
        this.recyclerView = (RecyclerView) bindings[2];
        this.recyclerView.setTag(null);
        setRootTag(root);
        // listeners
        clickListener = new ClickHandler(this, 1);
        // Sets the full-rebind bit so the first executeBindings also wires the click listener and
        // the list.
        invalidateAll();
    }

    /**
     * Reached through onFieldChange for slot 0; only field id 0 marks bit 0x1, and any other id is
     * ignored and returns false.
     */
    private boolean onChangeLoading(final androidx.lifecycle.MutableLiveData<Boolean> observable, final int index) {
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
        // Pending work in the included progress layout also counts, so a rebind is not skipped
        // while only the child is dirty.
        if (progressLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs: 0x4 alone passes every mask test in executeBindings (0x6,
            // 0x7 and 0x4), so it already covers the other bits.
            mDirtyFlags = 0x4L;
        }
        progressLayout.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int index, Object object, int fieldId) {
        switch (index) {
            case 0:
                return onChangeLoading((androidx.lifecycle.MutableLiveData<Boolean>) object, fieldId);
            default:
                return false;
        }
    }

    @Override
    public void setLifecycleOwner(@Nullable final LifecycleOwner owner) {
        super.setLifecycleOwner(owner);
        progressLayout.setLifecycleOwner(owner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // 22 is the only variable id accepted; any other id returns false so the caller knows it
        // was not used.
        if (22 == variableId) {
            setViewModel((BannerPresenter) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable final BannerPresenter viewModel) {
        mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        // Tells listeners on this binding that variable 22 changed before the rebind is requested.
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Override
    public final void onClick(final int sourceId, final View view) {
        // Read once into a local so the null check and the call use the same reference; with no
        // presenter, clicks do nothing.
        final BannerPresenter viewModel = mViewModel;
        final boolean viewModelNotNull = viewModel != null;
        if (viewModelNotNull) {
            viewModel.onBannerClick();
        }
    }

    @Override
    protected void executeBindings() {
        // These defaults are used when a branch is skipped: with no presenter the loading value
        // stays false and the list gets a null stream.
        boolean viewModelLoadingSafeUnbox = false;
        ViewTypeProvider viewModelItemViewTypeFactory = null;
        long dirtyFlags;
        synchronized (this) {
            // Swapping the mask under the lock means changes arriving during this pass set fresh
            // bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        final BannerPresenter viewModel = mViewModel;
        final boolean viewModelNotNull = viewModel != null;
        // 0x2 marks a new view model, 0x4 the initial full binding
        if ((dirtyFlags & 0x6L) != 0L) {
            // A new resolver is made only for a new presenter or a full rebind, the same cases in
            // which the list is rebound below.
            viewModelItemViewTypeFactory = ItemViewTypes.createViewTypeResolver();
        }
        Observable viewModelNotItemsListOfItems = null;
        // A loading change alone (mask 0x1) re-reads the loading value but leaves the item stream
        // null; the list call below is skipped then because 0x6 is clear.
        if ((dirtyFlags & 0x7L) != 0) {
            if ((dirtyFlags & 0x6L) != 0 && viewModelNotNull) {
                viewModelNotItemsListOfItems = viewModel.getItems();
            }
            LiveData viewModelLoading1 = null;
            if (viewModel != null) {
                viewModelLoading1 = viewModel.getLoading();
            }
            // Re-points observer slot 0 at the current presenter's LiveData, or clears it on null,
            // so later value changes arrive through onFieldChange index 0.
            updateLiveDataRegistration(0, viewModelLoading1);
            // safeUnbox turns a null Boolean, from no presenter or an unset value, into false.
            viewModelLoadingSafeUnbox = ViewDataBinding.safeUnbox(viewModelLoading1 != null ? (Boolean) viewModelLoading1.getValue() : null);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // Set only on a full rebind because neither the listener nor the list visibility
            // depends on the presenter.
            mToolbarContainer.setOnClickListener(clickListener);
            VisibilityUtils.setVisibleFlag(recyclerView, true);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            progressLayout.setLoading(viewModelLoadingSafeUnbox);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            RecyclerViewBindings.bindDiffList(recyclerView, viewModelNotItemsListOfItems, viewModelItemViewTypeFactory);
        }

        // Runs the child's pending bindings now, after setLoading above, rather than waiting for
        // its own scheduled pass.
        ViewDataBinding.executeBindingsOn(progressLayout);
    }
}
