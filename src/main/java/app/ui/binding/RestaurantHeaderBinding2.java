/*
 * Binds a screen with an app bar, a toolbar container, a recycler view and an included progress
 * layout to a BannerPresenter. Tapping the toolbar container calls onBannerClick, the presenter's
 * getItems() Observable is passed with a view-type resolver to
 * RecyclerViewBindings.bindDiffListAdapter, and the presenter's loading LiveData drives the
 * included progress binding. Setters and the observer only set bits in mDirtyFlags (0x1 loading
 * value changed, 0x2 presenter set, 0x4 full invalidate) and executeBindings applies them. The
 * included binding is invalidated, checked for pending work, given the lifecycle owner and
 * executed together with this one.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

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

import callback.ClickHandler;
import app.data.model.RecyclerViewBindings;
import app.data.model.ViewTypeProvider;
import app.ui.binding2.ItemViewTypes;
import app.ui.bindings.VisibilityUtils;
import app.helpcenter.viewmodel.BannerPresenter;

public class RestaurantHeaderBinding2 extends ToolbarLayoutBinding2 implements ClickHandler.ClickListener {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static  {
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        // The root at index 0 includes the view_progress layout, whose binding lands in slot 3 of
        // the nine mapped slots.
        sIncludes.setIncludes(0, new String[]{"view_progress"}, new int[]{3}, new int[]{R.layout.view_progress});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.app_bar, 4);
        sViewsWithIds.put(R.id.toolbar, 5);
        sViewsWithIds.put(R.id.guideLine_vertical, 6);
        sViewsWithIds.put(R.id.textView_title_banner, 7);
        sViewsWithIds.put(R.id.imageView_banner, 8);
    }
    // views
    private final ConstraintLayout rootLayout;
    private final ProgressBinding progressLayout;
    private final RecyclerView recyclerView;
    // listeners
    private final View.OnClickListener clickListener;

    public RestaurantHeaderBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private RestaurantHeaderBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field: slot 0 is the loading LiveData. Slots 4 to 8 come from the ids above,
        // slot 1 is the ConstraintLayout passed up, and two superclass views are given as null.
        super(bindingComponent, root, 1
            , (AppBarLayout) bindings[4]
            , (Guideline) bindings[6]
            , null
            , (ImageView) bindings[8]
            , null
            , (ConstraintLayout) bindings[1]
            , (TextView) bindings[7]
            , (Toolbar) bindings[5]
            );
        this.mToolbarContainer.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.progressLayout = (ProgressBinding) bindings[3];
        setContainedBinding(this.progressLayout);
        this.recyclerView = (RecyclerView) bindings[2];
        this.recyclerView.setTag(null);
        setRootTag(root);
        // listeners
        clickListener = new ClickHandler(this, 1);
        // invalidate all
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        // The included progress binding is invalidated with this one, since hasPendingBindings and
        // executeBindings here also cover it.
        progressLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (progressLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (22 == variableId) {
            setViewModel((BannerPresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(BannerPresenter ViewModel) {
        // mViewModel is read both by executeBindings and, at tap time, by onClick.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeIsLoading((androidx.lifecycle.MutableLiveData<Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIsLoading(androidx.lifecycle.MutableLiveData<Boolean> IsLoading, int fieldId) {
        // Only fieldId 0 marks bit 0x1; other ids return false and cause no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // The owner is passed on so the included progress binding uses the same lifecycle as this
        // one.
        super.setLifecycleOwner(lifecycleOwner);
        this.progressLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final void onClick(int sourceId, View callbackArg_0) {
        // viewModel
        BannerPresenter viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;

        // A tap before setViewModel does nothing; sourceId is ignored because only one click
        // listener exists.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            viewModel.onBannerClick();
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // viewModel
        BannerPresenter viewModel = mViewModel;
        // viewModel.p().getValue()
        Boolean isLoadingViewModelValue = null;
        // unboxed loading flag
        boolean isLoadingViewModelValueBoolean = false;
        // viewModel.p()
        LiveData<Boolean> viewModelP = null;
        // viewModel.k()
        io.reactivex.Observable viewModelK = null;
        ViewTypeProvider adapterArgViewTypeProvider = null;

        if ((dirtyFlags & 0x7L) != 0) {

            // Mask 0x6 skips a pure loading change: a new resolver and the items Observable are
            // only fetched when the presenter is set or everything is invalidated.
            if ((dirtyFlags & 0x6L) != 0) {
                    adapterArgViewTypeProvider = ItemViewTypes.createViewTypeResolver();
                    if(viewModel != null) {
                        // read viewModel.k()
                        viewModelK = viewModel.getItems();
                    }
            }

            if(viewModel != null) {
                // read viewModel.p()
                viewModelP = viewModel.getLoading();
            }
            // Slot 0 is registered to the current presenter's loading LiveData on every pass that
            // has any of the three bits.
            updateLiveDataRegistration(0, viewModelP);

            // safeUnbox below turns a missing presenter, a null LiveData or a null value into
            // false, so setLoading then gets false.
            if(viewModelP != null) {
                // read viewModel.p().getValue()
                isLoadingViewModelValue = viewModelP.getValue();
            }

            // read SafeUnbox.unbox(viewModel.p().getValue())
            isLoadingViewModelValueBoolean = ViewDataBinding.safeUnbox(isLoadingViewModelValue);
        }
        // The click listener and recycler visibility are set only on a full invalidate, such as
        // the constructor's.
        if ((dirtyFlags & 0x4L) != 0) {
            this.mToolbarContainer.setOnClickListener(clickListener);
            RecyclerViewBindings.setVisible(this.recyclerView, true);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            this.progressLayout.setLoading(isLoadingViewModelValueBoolean);
        }
        if ((dirtyFlags & 0x6L) != 0) {
                // With a null presenter the Observable passed is null while the resolver is still
                // freshly created.
                RecyclerViewBindings.bindDiffListAdapter(this.recyclerView, viewModelK, adapterArgViewTypeProvider);
        }
        // Runs any pending work of the included progress binding at the end of every pass, after
        // setLoading has updated it.
        ViewDataBinding.executeBindingsOn(this.progressLayout);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
