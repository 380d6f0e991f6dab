/*
 * Binds a list screen to a BaseViewModel: an included progress indicator, a message text, a retry
 * image and a RecyclerView. The model's title and loading observables are registered as local
 * fields 0 and 1. Their change callbacks set dirty bits, and executeBindings reads those bits to
 * update only the affected views. Setting a view model marks everything that depends on it, while
 * invalidateAll also forces one-time setup such as the retry listener and list decoration. The
 * included progress binding shares the lifecycle owner, invalidation and pending state, and is
 * flushed at the end of each pass.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.valvavan.restaurants.R;

import app.data.model.RecyclerViewBindings;
import app.data.model.ViewTypeProvider;
import app.storemenu.availability.BaseViewModel;
import androidx.databinding.adapters.TextViewBindingAdapter;
import callback.ClickHandler;
import app.ui.binding2.ItemLayoutMappers;
import app.ui.bindings.VisibilityUtils;

public class RecyclerProgressBinding extends BaseViewModelBinding3 implements ClickHandler.ClickListener {

    /**
     * Declares one included layout, view_progress, whose binding takes slot 4 of the five-slot
     * bindings array under the root at slot 0.
     */
    private static final ViewDataBinding.IncludedLayouts includedLayouts;

    private static final SparseIntArray viewIdsMap;

    private final FrameLayout container;

    private final LoadingBinding progress;

    private final TextView messageView;

    private final ImageView imageView;

    private final RecyclerView recyclerView;

    private final View.OnClickListener retryListener;

    /**
     * Bit 0x1 means the title changed, 0x2 loading changed, 0x4 view model replaced and 0x8 full
     * rebind; the initial -1 is reset to 0x8 by the constructor's invalidateAll.
     */
    private long mDirtyFlags = -1L;

    static {
        includedLayouts = new ViewDataBinding.IncludedLayouts(5);
        includedLayouts.setIncludes(0, new String[]{"view_progress"}, new int[]{4}, new int[]{R.layout.view_progress});
        viewIdsMap = null;
    }

    public RecyclerProgressBinding(DataBindingComponent bindingComponent, View root_) {
        this(bindingComponent, root_, mapBindings(bindingComponent, root_, 5, includedLayouts, viewIdsMap));
    }

    /**
     * Takes each view from the slot mapBindings filled and clears the tag used to find it; the
     * local field count of 2 covers the title and loading observables.
     */
    private RecyclerProgressBinding(DataBindingComponent bindingComponent, View root_, Object[] bindings_) {
        super(bindingComponent, root_, 2);
        container = (FrameLayout) bindings_[0];
        container.setTag(null);
        progress = (LoadingBinding) bindings_[4];
        // Links the included progress binding to this one so its rebinds are driven from here.
        setContainedBinding(progress);
        messageView = (TextView) bindings_[1];
        messageView.setTag(null);
        imageView = (ImageView) bindings_[2];
        imageView.setTag(null);
        recyclerView = (RecyclerView) bindings_[3];
        recyclerView.setTag(null);
        setRootTag(root_);
        // Click source id 1; onClick ignores the id because this is the only listener.
        retryListener = new ClickHandler(this, 1);
        invalidateAll();
    }

    /**
     * Only a change of the observable itself (field id 0) marks bit 0x2; other property ids return
     * false, so no rebind is requested.
     */
    private boolean onChangeLoadingState(ObservableBoolean ObservableBoolean, int fieldId) {

        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Same pattern for the title field, marking bit 0x1 so that only the message text is
     * refreshed.
     */
    private boolean onChangeMessage(ObservableField<String> ObservableField, int fieldId) {

        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Also reports pending work while the included progress binding has any, even if this
     * binding's own flags are clear.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (progress.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigned, not OR-ed: 0x8 alone matches every mask in executeBindings, so one pass
            // recomputes every view.
            mDirtyFlags = 0x8L;
        }
        progress.invalidateAll();

        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local ids follow the updateRegistration calls in executeBindings: 0 is the title field
        // and 1 is the loading flag.
        switch (localFieldId) {
            case 1:
                return onChangeLoadingState((ObservableBoolean) object, fieldId);
            case 0:
                return onChangeMessage((ObservableField<String>) object, fieldId);
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        progress.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only variable id 22 is accepted; any other id returns false, telling the caller it was
        // not applied.
        if (22 == variableId) {
            setViewModel((BaseViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void onClick(int sourceId, View callbackArg) {

        // Reads the field once so the check and the onRetry call use the same model; a tap with no
        // model does nothing.
        BaseViewModel viewModel = this.viewModel;
        boolean viewModel2 = (viewModel != null);
        if (viewModel2) {
            viewModel.onRetry();
        }
    }

    /**
     * Bit 0x4 falls in the list, message and loading masks, so all three are re-read from the new
     * model on the next pass.
     */
    public void setViewModel(BaseViewModel ViewModel) {
        viewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags under the lock; changes that arrive mid-pass set fresh bits
        // for another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean loadingState = false;
        BaseViewModel viewModel = this.viewModel;
        io.reactivex.Observable ViewModelO = null;
        String messageValue = null;
        ViewTypeProvider recyclerBindingsCLOCKD = null;

        if ((dirtyFlags & 0xfL) != 0) {


            {

                {
                    // Mask 0xc means a new model or a full rebind; the list source is read
                    // straight from the model and is not observed, so only these two bits refresh
                    // it.
                    if ((dirtyFlags & 0xcL) != 0) {

                        if (viewModel != null) {

                            ViewModelO = viewModel.getModifierViewModels();
                        }
                    }
                    // Mask 0xd covers a title change, a new model or a full rebind. With flags 0x1
                    // alone, this block and setText run while the list and loading blocks are
                    // skipped.
                    if ((dirtyFlags & 0xdL) != 0) {

                        ObservableField<String> messageValue1 = viewModel != null
                                                                    ? viewModel.getTitle() : null;
                        // Re-registers local field 0 on the current title field so a replaced
                        // model's field is watched; a null argument drops the old listener.
                        updateRegistration(0, messageValue1);

                        if (messageValue1 != null) {
                            messageValue = messageValue1.get();
                        }
                    }
                    if ((dirtyFlags & 0xeL) != 0) {

                        // Without a view model, loading stays false and the progress layout is set
                        // to that value.
                        ObservableBoolean loadingState1 = viewModel != null
                                                              ? viewModel.getLoading() : null;
                        updateRegistration(1, loadingState1);

                        if (loadingState1 != null) {
                            loadingState = loadingState1.get();
                        }
                    }
                }

                {

                    if ((dirtyFlags & 0xcL) != 0) {

                        {

                            {
                                // The item layout mapper is fetched under the same mask as the
                                // list source, so bindList always receives both.
                                recyclerBindingsCLOCKD = ItemLayoutMappers.itemLayoutMapper();
                            }
                        }
                    }
                }
            }
        }


        if ((dirtyFlags & 0xeL) != 0) {


            {
                {
                    this.progress.setLoading(loadingState);
                }
            }
        }
        if ((dirtyFlags & 0xdL) != 0) {


            {
                {
                    TextViewBindingAdapter.setText(this.messageView, messageValue);
                }
            }
        }
        // Bit 0x8 only: the listener, visibility, divider and nested scrolling do not depend on
        // the model, so they are applied once per invalidateAll.
        if ((dirtyFlags & 0x8L) != 0) {


            {
                {
                    this.imageView.setOnClickListener(retryListener);
                }
                {
                    RecyclerViewBindings.setVisible(this.recyclerView, true);
                }
                {
                    RecyclerViewBindings.addDividerDecoration(this.recyclerView, true);
                }

                {

                    {
                        // Nested scrolling is switched off only when the build SDK is 21 or
                        // higher; earlier builds skip the call.
                        if (ViewDataBinding.getBuildSdkInt() >= 21) {
                            this.recyclerView.setNestedScrollingEnabled(false);
                        }
                    }
                }
            }
        }
        if ((dirtyFlags & 0xcL) != 0) {


            {
                {
                    // When no view model is set, the list source passed here is null.
                    RecyclerViewBindings.bindList(this.recyclerView, ViewModelO, recyclerBindingsCLOCKD);
                }
            }
        }
        // Runs the included binding's pending work now, so the setLoading value above shows in the
        // same pass.
        ViewDataBinding.executeBindingsOn(this.progress);
    }
}
