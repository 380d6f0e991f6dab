/*
 * Binds a WebViewModel to the order chat layout: the body LiveData is loaded into the WebView as
 * HTML, the title LiveData is set on the title view, and the loading LiveData drives the included
 * progress binding. Observer callbacks and setViewModel only set bits in dirtyFlags and request a
 * rebind. executeBindings later takes and clears those bits under the lock, re-reads just the
 * LiveData whose masks match, re-registers their observers and pushes the values to the views. The
 * included progress binding is invalidated, given the lifecycle owner and executed together with
 * this one.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import bindingadapters.BindingAdapters;
import com.valvavan.restaurants.R;
import androidx.databinding.adapters.TextViewBindingAdapter;
import app.helpcenter.viewmodel.WebViewModel;

/**
 * Binding for the order chat screen: a WebView that renders the body as HTML, a title text
 * view, and an included progress layout driven by the view model's loading flag.
 */
public class OrderChatBinding extends OrderChatBindingBase {
    /**
     * Describes the single include, view_progress under the root (index 0), whose binding is
     * stored in slot 3 of the 5-slot bindings array.
     */
    private static final IncludedLayouts sIncludes;
    /**
     * Views that have an id but no binding expression; imageView_close lands in slot 4 and is
     * passed to the base class.
     */
    private static final SparseIntArray sViewsWithIds;
    private final RelativeLayout container;
    private final LoadingBinding progressBinding;
    private final WebView webView;
    /**
     * Bit 1 body, bit 2 title, bit 4 loading, bit 8 view model replaced, bit 16 full rebind;
     * guarded by synchronized (this) because observers can set bits while executeBindings clears
     * them.
     */
    private long dirtyFlags;

    static {
        sIncludes = new IncludedLayouts(5);
        sIncludes.setIncludes(0, new String[]{"view_progress"}, new int[]{3}, new int[]{R.layout.view_progress});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.imageView_close, 4);
    }

    /**
     * The bindings array slots are: 0 root RelativeLayout, 1 title TextView, 2 WebView, 3 included
     * progress binding, 4 close image.
     */
    private OrderChatBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the number of observed local fields: body, title and loading, matching the
        // cases in onFieldChange.
        super(bindingComponent, root, 3
                , (AppCompatImageView) bindings[4]
                , (TextView) bindings[1]
        );
        // Every bit stays set until invalidateAll at the end of the constructor replaces the value
        // with 16, the full-rebind bit.
        this.dirtyFlags = -1L;
        this.container = (RelativeLayout) bindings[0];
        // Clearing the tag drops the layout marker that mapBindings used to locate this view.
        this.container.setTag(null);
        this.progressBinding = (LoadingBinding) bindings[3];
        // Registers the included binding as a child of this one.
        setContainedBinding(this.progressBinding);
        this.webView = (WebView) bindings[2];
        this.webView.setTag(null);
        this.titleView.setTag(null);
        // Tags the root with this binding so the binding can be found from the view.
        setRootTag(root);
        invalidateAll();
    }

    public OrderChatBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the root once and fills the 5-slot array using sIncludes and
        // sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    /**
     * Only fieldId 0, a change of the whole value, marks the title dirty; any other id returns
     * false so no rebind is scheduled.
     */
    private boolean onChangeViewModelTitle(MutableLiveData<String> ViewModelTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelBody(MutableLiveData<String> ViewModelBody, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelLoading(MutableLiveData<Boolean> ViewModelLoading, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        // Pending when this binding has unread dirty bits or the included progress binding has its
        // own.
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        if (this.progressBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs: bit 16 is in every mask that executeBindings tests, so any
            // earlier bits would add nothing.
            this.dirtyFlags = 16L;
        }
        this.progressBinding.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateLiveDataRegistration in executeBindings: 0
        // body, 1 title, 2 loading. An unknown slot returns false and requests no rebind.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelBody((MutableLiveData) object, fieldId);
            case 1:
                return onChangeViewModelTitle((MutableLiveData) object, fieldId);
            case 2:
                return onChangeViewModelLoading((MutableLiveData) object, fieldId);
            default:
                return false;
        }
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included progress binding gets the same owner, so its LiveData observations follow
        // this screen's lifecycle.
        this.progressBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // variable id 22 is the view model
        if (22 == variableId) {
            setViewModel((WebViewModel) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void setViewModel(WebViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            // Bit 8 is part of masks 25, 26 and 28, so a new view model re-reads body, title
            // and loading.
            this.dirtyFlags |= 8L;
        }
        // Listeners on property 22 are told of the change, and the rebind is then queued rather
        // than run at once.
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        String viewModelBody;
        String viewModelTitle;
        Boolean viewModelLoadingGetValue;
        LiveData<String> viewModelTitleLiveData = null;
        // Taking a snapshot and clearing under the lock means a change that arrives during this
        // pass sets a fresh bit and triggers another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        WebViewModel ViewModel = this.viewModel;
        boolean viewModelLoading = false;
        // 31 covers all five bits. When none is set, body and title stay null and nothing below
        // runs except the included binding.
        long j = dirtyFlags & 31;
        if (j != 0) {
            LiveData<Boolean> viewModelLoadingLiveData = null;
            // 25 = 16 + 8 + 1: full rebind, new view model, or body changed.
            if ((dirtyFlags & 25) != 0) {
                LiveData<String> viewModelBodyLiveData;
                if (ViewModel != null) {
                    viewModelBodyLiveData = ViewModel.getBody();
                } else {
                    viewModelBodyLiveData = null;
                }
                // Registration runs even with a null LiveData so an observer on a previous view
                // model's body is dropped.
                updateLiveDataRegistration(0, viewModelBodyLiveData);
                if (viewModelBodyLiveData != null) {
                    viewModelBody = viewModelBodyLiveData.getValue();
                } else {
                    viewModelBody = null;
                }
            } else {
                viewModelBody = null;
            }
            // 26 = 16 + 8 + 2. Example: only the title changed, so dirtyFlags is 2; 2 & 25 and 2 &
            // 28 are 0, so only this branch runs and only setText is called below.
            if ((dirtyFlags & 26) != 0) {
                if (ViewModel != null) {
                    viewModelTitleLiveData = ViewModel.getTitle();
                }
                updateLiveDataRegistration(1, viewModelTitleLiveData);
                if (viewModelTitleLiveData != null) {
                    viewModelTitle = viewModelTitleLiveData.getValue();
                } else {
                    viewModelTitle = null;
                }
            } else {
                viewModelTitle = null;
            }
            // 28 = 16 + 8 + 4.
            if ((dirtyFlags & 28) != 0) {
                if (ViewModel != null) {
                    viewModelLoadingLiveData = ViewModel.getLoading();
                }
                updateLiveDataRegistration(2, viewModelLoadingLiveData);
                if (viewModelLoadingLiveData != null) {
                    viewModelLoadingGetValue = viewModelLoadingLiveData.getValue();
                } else {
                    viewModelLoadingGetValue = null;
                }
                // A null view model or an unset loading value leaves null here, which safeUnbox
                // turns into false, so the progress layout is told it is not loading.
                viewModelLoading = safeUnbox(viewModelLoadingGetValue);
            }
        } else {
            viewModelBody = null;
            viewModelTitle = null;
        }
        if ((dirtyFlags & 28) != 0) {
            this.progressBinding.setLoading(viewModelLoading);
        }
        if ((dirtyFlags & 16) != 0) {
            // The background colour depends only on a resource, so it is applied only on a full
            // rebind.
            BindingAdapters.setWebViewBackgroundColor(this.webView, getColorFromResource(this.webView, R.color.order_detail_background));
        }
        if ((dirtyFlags & 25) != 0) {
            // This call also runs with a null body when there is no view model or no value yet.
            BindingAdapters.loadHtml(this.webView, viewModelBody);
        }
        if ((dirtyFlags & 26) != 0) {
            TextViewBindingAdapter.setText(this.titleView, viewModelTitle);
        }
        // Runs the pending bindings of the included progress layout in the same pass, after
        // setLoading above.
        executeBindingsOn(this.progressBinding);
    }
}
