/*
 * Binds a BannerPresenter to a toolbar screen holding a banner container, a list and an included
 * progress layout. The presenter's item stream and a shared layout mapper go to the RecyclerView
 * adapter, its loading LiveData drives the progress binding, and taps on the toolbar container
 * reach onBannerClick. The included LoadingBinding is a contained binding, so invalidation,
 * pending checks, the lifecycle owner and execution are passed on to it.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import app.helpcenter.viewmodel.BannerPresenter;
import callback.ClickHandler;
import app.ui.binding2.ItemLayoutMappers;
import app.data.model.RecyclerViewBindings;
import app.data.model.ViewTypeProvider;
import app.ui.bindings.VisibilityUtils;

public class ToolbarListBinding extends ToolbarLayoutBinding2 implements ClickHandler.ClickListener {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Eleven binding slots; the root at index 0 includes the view_progress layout, whose
        // binding lands in slot 3.
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        sIncludes.setIncludes(0, 
            new String[] {"view_progress"},
            new int[] {3},
            new int[] {com.valvavan.restaurants.R.layout.view_progress});
        // Views that carry only an id are mapped to slots 4 to 10 so the constructor can hand them
        // to the superclass.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.valvavan.restaurants.R.id.app_bar, 4);
        sViewsWithIds.put(com.valvavan.restaurants.R.id.toolbar, 5);
        sViewsWithIds.put(com.valvavan.restaurants.R.id.guideLine_vertical, 6);
        sViewsWithIds.put(com.valvavan.restaurants.R.id.guideLine_vertical_banner, 7);
        sViewsWithIds.put(com.valvavan.restaurants.R.id.textView_title_banner, 8);
        sViewsWithIds.put(com.valvavan.restaurants.R.id.imageView_banner, 9);
        sViewsWithIds.put(com.valvavan.restaurants.R.id.layout_detail_container, 10);
    }
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    private final LoadingBinding progressView;
    private final androidx.recyclerview.widget.RecyclerView recyclerView;
    private final android.view.View.OnClickListener clickListener;

    public ToolbarListBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ToolbarListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Only one observable slot is reserved, for the loading LiveData.
        super(bindingComponent, root, 1
            , (com.google.android.material.appbar.AppBarLayout) bindings[4]
            , (androidx.constraintlayout.widget.Guideline) bindings[6]
            , (androidx.constraintlayout.widget.Guideline) bindings[7]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.FrameLayout) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.widget.TextView) bindings[8]
            , (androidx.appcompat.widget.Toolbar) bindings[5]
            );
        this.mToolbarContainer.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.progressView = (LoadingBinding) bindings[3];
        // Registering the included binding as contained lets this binding drive its rebinds.
        setContainedBinding(this.progressView);
        this.recyclerView = (androidx.recyclerview.widget.RecyclerView) bindings[1];
        this.recyclerView.setTag(null);
        setRootTag(root);
        clickListener = new ClickHandler(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        // The progress binding is invalidated too, so a full rebind here also refreshes the
        // included layout.
        progressView.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the progress binding counts as pending for this binding as well.
        if (progressView.hasPendingBindings()) {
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
        // 0x2 lies in masks 0x6 and 0x7, so a new presenter rebinds the list and the loading state
        // but keeps the click listener, which reads mViewModel at tap time.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // LiveData observation in both bindings depends on this owner, so it is forwarded to the
        // progress binding.
        this.progressView.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModel, int fieldId) {
        // Only a change reported with field id 0 marks loading dirty; other ids are ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void onClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        BannerPresenter viewModel = mViewModel;

        viewModelJavaLangObjectNull = (viewModel) != (null);
        // A tap before any presenter is set does nothing.
        if (viewModelJavaLangObjectNull) {
            viewModel.onBannerClick();
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Flags are taken and cleared under the lock so changes made during the pass are kept
            // for the next one.
            mDirtyFlags = 0;
        }
        // viewModel
        BannerPresenter viewModel = mViewModel;
        // viewModel.items
        io.reactivex.Observable viewModelItems = null;
        // componentBinder
        ViewTypeProvider componentBinder = ((dirtyFlags & 0x6L) != 0) ? ItemLayoutMappers.itemLayoutMapper() : null;
        // viewModel.visibility.getValue()
        boolean androidDataBindingUtilUnboxViewModelVisibilityGetValue1 = false;

        // The mapper and the item stream are read only under 0x6, since neither is observed;
        // loading is read for any bit.
        if ((dirtyFlags & 0x7L) != 0) {
                // read viewModel.items
                viewModelItems = ((dirtyFlags & 0x6L) != 0 && viewModel != null) ? viewModel.getItems() : null;
                // read viewModel.visibility
                androidx.lifecycle.LiveData<java.lang.Boolean> viewModelVisibility = (viewModel != null) ? viewModel.getLoading() : null;
                // The loading LiveData is observed in slot 0 only while a lifecycle owner is set.
                updateLiveDataRegistration(0, viewModelVisibility);
                // read androidDataBindingUtil.unbox(viewModel.visibility.getValue())
                androidDataBindingUtilUnboxViewModelVisibilityGetValue1 = ViewDataBinding.safeUnbox((viewModelVisibility != null) ? viewModelVisibility.getValue() : null);
        }
        // A loading change alone (0x1) skips this, so the adapter is not rebound just because
        // loading toggled.
        if ((dirtyFlags & 0x6L) != 0) {
                RecyclerViewBindings.bindDiffListAdapter(this.recyclerView, viewModelItems, componentBinder);
        }
        if ((dirtyFlags & 0x7L) != 0) {
                // safeUnbox turns a missing presenter, LiveData or value into false, so the
                // progress view is given false in those cases.
                this.progressView.setLoading(androidDataBindingUtilUnboxViewModelVisibilityGetValue1);
        }
        if ((dirtyFlags & 0x4L) != 0) {
                this.mToolbarContainer.setOnClickListener(clickListener);
                // The list is forced visible on every full rebind, regardless of the presenter.
                RecyclerViewBindings.setVisible(this.recyclerView, true);
        }
        // Runs the included binding's pending work last, after setLoading has been called on it.
        executeBindingsOn(progressView);
    }
    // 0x1: visibility changed, 0x2: view model set, 0x4: full rebind
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
