/*
 * Binds a dialog with a list and a close button to a StoreCodesViewModel. setViewModel sets dirty
 * bit 0x1 and invalidateAll sets 0x2. executeBindings binds the view model's list Observable to
 * the RecyclerView using a layout selector from BindingAdapters, and on a full rebind also
 * attaches the close listener and makes the list visible. Button taps reach onClick through a
 * ClickHandler and call closeDialog.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.valvavan.restaurants.R;

import java.util.List;

import app.data.model.AttachableViewModel;
import app.data.model.RecyclerViewBindings;
import app.data.model.ViewTypeProvider;
import callback.ClickHandler;
import app.home.StoreCodesViewModel;
import io.reactivex.Observable;
import storestatus.binding.BindingAdapters;
import app.ui.bindings.VisibilityUtils;

public class SupportInfoBinding extends ButtonListBinding implements ClickHandler.ClickListener {

    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    private static final SparseIntArray VIEWS_WITH_IDS;
    static {
        VIEWS_WITH_IDS = new SparseIntArray();
        VIEWS_WITH_IDS.put(R.id.textView_support_info, 3);
    }
    // views
    private final FrameLayout container;
    private final View.OnClickListener closeClickListener;
    /**
     * Starts with all bits set and is reset to zero by each executeBindings. Bit 0x1 marks a new
     * view model and 0x2 a full rebind.
     */
    private long mDirtyFlags = -1L;

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The list arrives as an Observable handed to bindList, not as a registered observable
        // field, so there are no local field changes to handle.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only id 22, the id setViewModel reports, is accepted; any other id returns false.
        if (22 == variableId) {
            setViewModel((StoreCodesViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(StoreCodesViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Override
    public final void onClick(int callbackId, View callbackArg_0) {
        // localize variables for thread safety
        StoreCodesViewModel viewModel = this.viewModel;
        // The callback id is ignored because only one ClickHandler exists here. A null view model
        // makes the tap do nothing.
        if (viewModel != null) {
            viewModel.closeDialog();
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        StoreCodesViewModel viewModel = this.viewModel;
        Observable<List<AttachableViewModel>> viewModelViewModels = null;
        ViewTypeProvider viewModelRtCheckingLayoutSelector = null;

        // The selector is fetched even when the view model is null, in which case bindList
        // receives a null Observable.
        if ((dirtyFlags & 0x3L) != 0) {

                // read BindingAdapters.rtCheckingLayoutSelector()
                viewModelRtCheckingLayoutSelector = BindingAdapters.rtCheckingLayoutSelector();
                if (viewModel != null) {
                    // read viewModel.viewModels
                    viewModelViewModels = viewModel.getViewModels();
                }
        }
        // Runs only on a full rebind, such as the one the constructor schedules, since the
        // listener and the visibility do not change afterwards.
        if ((dirtyFlags & 0x2L) != 0) {

            this.actionButton.setOnClickListener(closeClickListener);
            RecyclerViewBindings.setVisible(this.itemsList, true);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            RecyclerViewBindings.bindList(this.itemsList, viewModelViewModels, viewModelRtCheckingLayoutSelector);
        }
    }

    public SupportInfoBinding(DataBindingComponent bindingComponent, View root) {
        // Fills four slots: 0 is the root container, 1 the list, 2 the button and 3 the support
        // text found by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, INCLUDES, VIEWS_WITH_IDS));
    }
    private SupportInfoBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (Button) bindings[2]
            , (RecyclerView) bindings[1]
            , (TextView) bindings[3]
            );
        this.actionButton.setTag(null);
        this.container = (FrameLayout) bindings[0];
        this.container.setTag(null);
        this.itemsList.setTag(null);
        setRootTag(root);
        // listeners
        closeClickListener = new ClickHandler(this, 1);
        // Comes after the listener is created so the first full pass can attach it.
        invalidateAll();
    }

}
