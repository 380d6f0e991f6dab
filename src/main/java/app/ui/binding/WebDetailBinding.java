/*
 * Binds a WebViewModel to a toolbar title, a WebView and an included progress binding, observing
 * LiveData instead of observable fields. setViewModel and LiveData changes only set bits in
 * dirtyFlags and request a rebind. executeBindings takes a snapshot of the bits, re-reads the
 * affected values and re-registers the observers. It then loads HTML, sets the title and passes
 * the loading flag to the included binding. Bits 0x1, 0x2 and 0x4 track body, title and loading,
 * 0x8 a new view model and 0x10 a full invalidate.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import androidx.databinding.adapters.TextViewBindingAdapter;
import bindingadapters.BindingAdapters;
import app.helpcenter.viewmodel.WebViewModel;

import com.google.android.material.appbar.AppBarLayout;
import com.valvavan.restaurants.R;

public class WebDetailBinding extends ToolbarBinding {
    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = new IncludedLayouts(6);
        // Root slot 0 includes view_progress, whose binding goes to slot 3 of the 6-slot array.
        sIncludes.setIncludes(0, new String[]{"view_progress"}, new int[]{3}, new int[]{R.layout.view_progress});
        sViewsWithIds = new SparseIntArray();
        // The app bar and toolbar are found by id and placed into slots 4 and 5.
        sViewsWithIds.put(R.id.app_bar, 4);
        sViewsWithIds.put(R.id.toolbar, 5);
    }

    private final ConstraintLayout rootLayout;
    private final LoadingBinding progressInclude;
    private final WebView webView;

    /**
     * Every bit is set until the constructor's invalidateAll replaces the value with 0x10.
     */
    private long dirtyFlags = -1L;

    public WebDetailBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private WebDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of observable slots, matching the LiveData registrations 0 to 2 in
        // executeBindings.
        super(bindingComponent, root, 3, (AppBarLayout) bindings[4], (TextView) bindings[1], (Toolbar) bindings[5]);
        rootLayout = (ConstraintLayout) bindings[0];
        rootLayout.setTag(null);
        progressInclude = (LoadingBinding) bindings[3];
        // Registering the included progress binding makes it a child. The methods below forward
        // invalidation, pending checks, the lifecycle owner and execution to it.
        setContainedBinding(progressInclude);
        webView = (WebView) bindings[2];
        webView.setTag(null);
        titleText.setTag(null);

        setRootTag(root);
        invalidateAll();
    }


    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x10 is in every mask of executeBindings, so one pass redoes the whole screen. That
            // includes the background color, which only this bit sets.
            dirtyFlags = 0x10L;
        }
        progressInclude.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (progressInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@NonNull LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The LiveData registrations observe with the lifecycle owner, so the included binding is
        // given the same one.
        progressInclude.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 22 is accepted. Any other id returns false.
        if (22 == variableId) {
            setViewModel((WebViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable WebViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            // Bit 0x8 is in the body, title and loading masks, so a new or null view model
            // re-reads and re-observes all three.
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 holds viewModel.getBody(), slot 1 viewModel.getTitle() and slot 2
        // viewModel.getLoading(). Each case sets bit 1 << slot for fieldId 0 and returns false
        // otherwise.
        switch (localFieldId) {
            case 0:
                return onChangeTitleText((MutableLiveData<String>) object, fieldId);
            case 1:
                return onChangeSubtitleText((MutableLiveData<String>) object, fieldId);
            case 2:
                return onChangeLoading((MutableLiveData<Boolean>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeTitleText(MutableLiveData<String> liveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeSubtitleText(MutableLiveData<String> liveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeLoading(MutableLiveData<Boolean> liveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The bits are copied and cleared under the lock, so a LiveData change during this pass
        // sets fresh bits for a later pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        boolean viewModelLoadingGetAndroidDatabindingViewDataBindingSafeUnbox = false;
        java.lang.String viewModelHtmlGet = null;
        java.lang.String viewModelTitleGet = null;
        LiveData<String> viewModelHtml = null;
        LiveData<Boolean> viewModelLoading = null;
        LiveData<String> viewModelTitle = null;
        WebViewModel viewModel = this.mViewModel;
        java.lang.Boolean viewModelLoadingGet2 = null;

        if ((dirtyFlags & 0x1fL) != 0) {


            // Example: a new body value sets 0x1. 0x1 & 0x19 is nonzero, so the body is re-read
            // and loadHtml runs below. 0x1 & 0x1a and 0x1 & 0x1c are zero, so title and loading
            // are untouched.
            if ((dirtyFlags & 0x19L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.html
                        viewModelHtml = viewModel.getBody();
                    }
                    // A null LiveData, as when no view model is set, removes the observer left
                    // from an earlier view model.
                    updateLiveDataRegistration(0, viewModelHtml);


                    if (viewModelHtml != null) {
                        // read viewModel.html.getValue()
                        viewModelHtmlGet = viewModelHtml.getValue();
                    }
            }
            if ((dirtyFlags & 0x1aL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.title
                        viewModelTitle = viewModel.getTitle();
                    }
                    updateLiveDataRegistration(1, viewModelTitle);


                    if (viewModelTitle != null) {
                        // read viewModel.title.getValue()
                        viewModelTitleGet = viewModelTitle.getValue();
                    }
            }
            if ((dirtyFlags & 0x1cL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.loading
                        viewModelLoading = viewModel.getLoading();
                    }
                    updateLiveDataRegistration(2, viewModelLoading);


                    if (viewModelLoading != null) {
                        // read viewModel.loading.getValue()
                        viewModelLoadingGet2 = viewModelLoading.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.loading.getValue())
                    viewModelLoadingGetAndroidDatabindingViewDataBindingSafeUnbox = ViewDataBinding.safeUnbox(viewModelLoadingGet2);
            }
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            this.progressInclude.setLoading(viewModelLoadingGetAndroidDatabindingViewDataBindingSafeUnbox);
        }
        if ((dirtyFlags & 0x10L) != 0) {
            // The background color comes from a fixed resource, so it is applied only on a full
            // invalidate.
            BindingAdapters.setWebViewBackgroundColor(this.webView, ViewDataBinding.getColorFromResource(this.webView, R.color.order_detail_background));
        }
        if ((dirtyFlags & 0x19L) != 0) {
            // viewModelHtmlGet is null when there is no view model or no body value yet, and it is
            // passed on as is.
            BindingAdapters.loadHtml(this.webView, viewModelHtmlGet);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            TextViewBindingAdapter.setText(this.titleText, viewModelTitleGet);
        }
        // Runs the included binding after the loading flag has been pushed into it.
        executeBindingsOn(progressInclude);
    }
}
