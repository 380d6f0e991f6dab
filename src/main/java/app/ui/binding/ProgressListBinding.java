/*
 * Binds a list screen with a title, a back icon, a RecyclerView and an included progress layout to
 * a BaseViewModel. The view model's title ObservableField and loading ObservableBoolean are
 * observed in local slots 0 and 1, setting dirty bits 0x1 and 0x2; setViewModel sets 0x4 and
 * invalidateAll sets 0x8. executeBindings turns those bits into view updates, and the included
 * ProgressBinding is kept in step by forwarding invalidation, pending checks, the lifecycle owner
 * and execution to it. A tap on the icon calls close on the current view model.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import com.valvavan.restaurants.R;

import app.data.model.RecyclerViewBindings;
import app.data.model.ViewTypeProvider;
import app.ui.binding2.ItemLayoutMappers;
import androidx.databinding.adapters.TextViewBindingAdapter;
import app.ui.bindings.VisibilityUtils;

public class ProgressListBinding extends BaseInnerBinding implements callback.ClickHandler.ClickListener {

    /**
     * The included view_progress layout takes index 4 of the bindings array and becomes its own
     * ProgressBinding, so the five mapped entries are the root, title, icon, list and that
     * include.
     */
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(5);
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes.setIncludes(0,
                new String[] {"view_progress"},
                new int[] {4},
                new int[] {R.layout.view_progress});
        sViewsWithIds = null;
    }

    private final android.widget.FrameLayout rootLayout;
    private final androidx.recyclerview.widget.RecyclerView listView;
    private final ProgressBinding progressView;
    private final android.widget.TextView titleView;
    private final android.widget.ImageView iconView;
    private final android.view.View.OnClickListener backClickListener;
    private long mDirtyFlags = -1L;

    public ProgressListBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ProgressListBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2
        );
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.progressView = (ProgressBinding) bindings[4];
        // Registers the included binding as a child of this one, so the two are bound together.
        setContainedBinding(this.progressView);
        this.titleView = (android.widget.TextView) bindings[1];
        this.titleView.setTag(null);
        this.iconView = (android.widget.ImageView) bindings[2];
        this.iconView.setTag(null);
        this.listView = (androidx.recyclerview.widget.RecyclerView) bindings[3];
        this.listView.setTag(null);
        setRootTag(root);
        // Source id 1 identifies the icon tap when ClickHandler calls back into onClick.
        backClickListener = new callback.ClickHandler(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x8L;
        }
        // Invalidating the included binding as well makes the full rebind refresh its views too.
        progressView.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding also counts, so a caller asking this binding sees
        // the child's state.
        if (progressView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarding the lifecycle owner gives the included layout the same lifecycle for any
        // LiveData it observes.
        progressView.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only variable id 22 is accepted; any other id is rejected with false.
        if (22 == variableId) {
            setViewModel((app.storemenu.availability.BaseViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(app.storemenu.availability.BaseViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        // Bit 0x4 is part of the masks 0xc, 0xd and 0xe in executeBindings, so a new view model
        // rereads the title, the loading flag and the item stream.
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeLoading((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }

    /**
     * Title and loading callbacks react only to fieldId 0, each setting its own bit; returning
     * true asks the base class to schedule a rebind.
     */
    private boolean onChangeTitle(androidx.databinding.ObservableField<java.lang.String> Title, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeLoading(androidx.databinding.ObservableBoolean Loading, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public final void onClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is not checked because the icon listener is the only one created; with no view
        // model the tap does nothing.
        app.storemenu.availability.BaseViewModel viewModel = this.viewModel;
        boolean viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            viewModel.close();
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        app.storemenu.availability.BaseViewModel viewModel = this.viewModel;
        io.reactivex.Observable itemsObservable;
        java.lang.String titleGet;
        boolean loadingGet;
        // Mask 0xf is any bit; inside it each value is fetched only when its own bit, the view
        // model bit or the full-rebind bit is set. Example: only the title changed (dirtyFlags
        // 0x1), so 0xd matches and the title is reread, while 0xc and 0xe do not, leaving the item
        // stream null and loading false, and their views are skipped below.
        if ((dirtyFlags & 0xfL) != 0) {
            itemsObservable = (dirtyFlags & 0xcL) != 0 && viewModel != null ? viewModel.getModifierViewModels() : null;
            if ((dirtyFlags & 0xdL) != 0) {
                ObservableField<java.lang.String> title;
                if (viewModel != null) {
                    title = viewModel.getTitle();
                } else {
                    title = null;
                }
                // Re-registering slot 0 replaces the previously observed title field, or clears it
                // when the view model is null.
                updateRegistration(0, title);
                if (title != null) {
                    titleGet = title.get();
                } else {
                    titleGet = null;
                }
            } else {
                titleGet = null;
            }
            if ((dirtyFlags & 0xeL) != 0) {
                ObservableBoolean loading;
                if (viewModel != null) {
                    loading = viewModel.getLoading();
                } else {
                    loading = null;
                }
                // Slot 1 follows the same rule for the loading flag; a null view model yields
                // loading false.
                updateRegistration(1, loading);
                if (loading != null) {
                    loadingGet = loading.get();
                } else {
                    loadingGet = false;
                }
            } else {
                loadingGet = false;
            }
        } else {
            itemsObservable = null;
            titleGet = null;
            loadingGet = false;
        }
        long listDirtyFlags = dirtyFlags & 0xcL;
        // The layout mapper is fetched only when the list will actually be rebound.
        ViewTypeProvider listViewType = listDirtyFlags != 0 ? ItemLayoutMappers.itemLayoutMapper() : null;
        if ((dirtyFlags & 0xeL) != 0) {
            // The loading flag is handed to the included binding, whose pending work runs through
            // executeBindingsOn at the end of this method.
            this.progressView.setLoading(loadingGet);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            TextViewBindingAdapter.setText(this.titleView, titleGet);
        }
        // one-time setup on the full rebind after invalidateAll()
        if ((dirtyFlags & 0x8L) != 0) {
            this.iconView.setOnClickListener(backClickListener);
            VisibilityUtils.setHasFixedSize(this.listView, true);
            RecyclerViewBindings.addDividerDecoration(this.listView, true);
            if (getBuildSdkInt() >= 21) {
                // setNestedScrollingEnabled exists on View only from API 21, hence the SDK check.
                this.listView.setNestedScrollingEnabled(false);
            }
        }
        if (listDirtyFlags != 0) {
            // The list is rebound only for a new view model or a full rebind, never for a title or
            // loading change alone.
            RecyclerViewBindings.bindList(this.listView, itemsObservable, listViewType);
        }
        // Running the included binding last lets it apply the loading value set above in the same
        // pass.
        executeBindingsOn(progressView);
    }

}
