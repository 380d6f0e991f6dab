/*
 * Binds the support chat screen to a SupportChatPresenter, including two nested bindings: a
 * LoadingBinding for the progress overlay and an ImageDataBinding for the input area. Five
 * observables from the presenter are registered in slots 0 to 4 and set bits 0x1 to 0x10 through
 * onFieldChange; setViewModel sets 0x20 and invalidateAll sets 0x40. executeBindings reads and
 * clears the bits, rereads only the observables whose bits are set, updates text, visibility and
 * two RecyclerViews, and then runs the nested bindings. Invalidation, pending checks and the
 * lifecycle owner are forwarded to both nested bindings to keep them in step with this one.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.valvavan.restaurants.R;

import java.util.List;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.ui.binding2.ItemLayoutMappers;
import app.data.model.DataListItem;
import app.data.model.RecyclerViewBindings;
import app.data.model.ViewTypeProvider;
import app.support.SupportChatPresenter;
import app.ui.bindings.VisibilityUtils;

public class SupportChatBinding3 extends RecyclerToolbarBinding {

    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    private static final android.util.SparseIntArray viewsWithIds;

    static {
        // progress overlay included at index 0, chat input at index 3
        includedLayouts = new IncludedLayouts(10);
        // The binding slots 7 and 6 given here are where the constructor later reads
        // progressBinding and inputBinding.
        includedLayouts.setIncludes(0, new String[]{"view_progress"}, new int[]{7},
                new int[]{R.layout.view_progress});
        includedLayouts.setIncludes(3, new String[]{"support_chat_input"}, new int[]{6},
                new int[]{R.layout.support_chat_input});
        viewsWithIds = new android.util.SparseIntArray();
        viewsWithIds.put(R.id.toolbar, 8);
        viewsWithIds.put(R.id.chat_title, 9);
    }

    private final RelativeLayout rootLayout;
    private final LoadingBinding progressBinding;
    private final TextView subtitleText;
    private final TextView titleText;
    private final LinearLayout emptyStateLayout;
    private final ImageDataBinding inputBinding;
    private final androidx.recyclerview.widget.RecyclerView messagesList;
    public SupportChatBinding3(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, includedLayouts, viewsWithIds));
    }

    /**
     * Slot 4 holds the getChatLoading ObservableBoolean. Field id 0 sets 0x10, and among the view
     * updates only the 0x70 branch tests that bit, so only the progress overlay changes.
     */
    private boolean onProgressChanged(androidx.databinding.ObservableBoolean observable, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 0 holds getNotificationsLoading; bit 0x1 updates emptyStateLayout visibility.
     */
    private boolean onEmptyStateChanged(androidx.databinding.ObservableBoolean observable, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 1L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 3 holds getShowNoMatch; bit 0x8 updates messagesList visibility.
     */
    private boolean onMessagesVisibilityChanged(androidx.databinding.ObservableBoolean observable, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 8L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 1 holds getChatText; bit 0x2 updates titleText.
     */
    private boolean onTitleChanged(androidx.databinding.ObservableField<java.lang.String> observable, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 2L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 2 holds getToolbarTitle; bit 0x4 updates subtitleText.
     */
    private boolean onSubtitleChanged(androidx.databinding.ObservableField<java.lang.String> observable, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 4L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Checking its own flags alone is not enough: a nested binding can have changes queued by
        // its own state while this one has none.
        if (inputBinding.hasPendingBindings()) {
            return true;
        }
        if (progressBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x40 is in every mask tested in executeBindings and is the only bit that runs the
            // RecyclerView setup at the end of the pass.
            dirtyFlags = 0x40L;
        }
        // Nested bindings are invalidated as well, so their first pass binds all of their own
        // views.
        inputBinding.invalidateAll();
        progressBinding.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers match the updateRegistration calls in executeBindings; an unknown slot
        // returns false.
        switch (localFieldId) {
            case 0:
                return onEmptyStateChanged((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1:
                return onTitleChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2:
                return onSubtitleChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3:
                return onMessagesVisibilityChanged((androidx.databinding.ObservableBoolean) object, fieldId);
            case 4:
                return onProgressChanged((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so both nested bindings use the same lifecycle owner as this one.
        inputBinding.setLifecycleOwner(lifecycleOwner);
        progressBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {

        boolean variableSet = true;
        // Only variable id 22 is accepted; other ids return false, and a value of another type
        // throws ClassCastException.
        if (22 == variableId) {
            setViewModel((SupportChatPresenter) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(SupportChatPresenter viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // 0x20 appears in every branch mask, so the next pass reads all five observables and
            // both item Observables from the new presenter.
            dirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        boolean viewModelNotificationsLoadingGet = false;
        androidx.databinding.ObservableBoolean viewModelNotificationsLoading = null;
        boolean viewModelChatLoadingGet = false;
        SupportChatPresenter viewModel = this.viewModel;
        boolean viewModelNotificationsVisibleGet = false;
        java.lang.String viewModelChatTextGet = null;
        androidx.databinding.ObservableBoolean viewModelNotificationsVisible = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelMSubtitle = null;
        androidx.databinding.ObservableBoolean viewModelChatLoading = null;
        boolean viewModelNotificationsLoadingGetViewModelChatLoadingGetJavaLangObjectNullJavaLangObjectNull = false;
        ViewTypeProvider ChatDisposablesDisposables = null;
        io.reactivex.Observable<List<DataListItem>> viewModelMPredefinedListItemsValue = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelChatText = null;
        java.lang.String viewModelMSubtitleGet = null;
        io.reactivex.Observable<List<DataListItem>> viewModelMListItemsValue = null;

        // The layout mapper is fetched for the same bits that bind the two lists below.
        if ((dirtyFlags & 0x60L) != 0) {
            // read ChatDisposables.getDisposables()
            ChatDisposablesDisposables = ItemLayoutMappers.itemLayoutMapper();
        }
        if ((dirtyFlags & 0x7fL) != 0) {


            // The two item Observables are not registered, so they are reread only on bits 0x20 or
            // 0x40; with a null presenter they stay null.
            if ((dirtyFlags & 0x60L) != 0) {
                // read viewModel != null
                viewModelNotificationsLoadingGetViewModelChatLoadingGetJavaLangObjectNullJavaLangObjectNull = (viewModel) != (null);
                if (viewModelNotificationsLoadingGetViewModelChatLoadingGetJavaLangObjectNullJavaLangObjectNull) {


                    // read viewModel.getPredefinedItems()
                    viewModelMPredefinedListItemsValue = viewModel.getPredefinedItems();
                    // read viewModel.getChatItems()
                    viewModelMListItemsValue = viewModel.getChatItems();
                }
            }
            if ((dirtyFlags & 0x61L) != 0) {
                if (viewModel != null) {
                    // read viewModel.getNotificationsLoading()
                    viewModelNotificationsLoading = viewModel.getNotificationsLoading();
                }
                // A null presenter registers null, which removes the previous presenter's
                // observable from slot 0.
                updateRegistration(0, viewModelNotificationsLoading);
                if (viewModelNotificationsLoading != null) {
                    // read viewModel.getNotificationsLoading().get()
                    viewModelNotificationsLoadingGet = viewModelNotificationsLoading.get();
                }
            }
            if ((dirtyFlags & 0x62L) != 0) {
                if (viewModel != null) {
                    // read viewModel.getChatText()
                    viewModelChatText = viewModel.getChatText();
                }
                updateRegistration(1, viewModelChatText);
                if (viewModelChatText != null) {
                    // read viewModel.getChatText().get()
                    viewModelChatTextGet = viewModelChatText.get();
                }
            }
            if ((dirtyFlags & 0x64L) != 0) {
                if (viewModel != null) {
                    // read viewModel.getToolbarTitle()
                    viewModelMSubtitle = viewModel.getToolbarTitle();
                }
                updateRegistration(2, viewModelMSubtitle);
                if (viewModelMSubtitle != null) {
                    // read viewModel.getToolbarTitle().get()
                    viewModelMSubtitleGet = viewModelMSubtitle.get();
                }
            }
            if ((dirtyFlags & 0x68L) != 0) {
                if (viewModel != null) {
                    // read viewModel.getShowNoMatch()
                    viewModelNotificationsVisible = viewModel.getShowNoMatch();
                }
                updateRegistration(3, viewModelNotificationsVisible);
                if (viewModelNotificationsVisible != null) {
                    // read viewModel.getShowNoMatch().get()
                    viewModelNotificationsVisibleGet = viewModelNotificationsVisible.get();
                }
            }
            if ((dirtyFlags & 0x70L) != 0) {
                if (viewModel != null) {
                    // read viewModel.getChatLoading()
                    viewModelChatLoading = viewModel.getChatLoading();
                }
                updateRegistration(4, viewModelChatLoading);
                if (viewModelChatLoading != null) {
                    // read viewModel.getChatLoading().get()
                    viewModelChatLoadingGet = viewModelChatLoading.get();
                }
            }
        }
        // For example, if only chatLoading changed, the flags are 0x10. 0x10 & 0x70 is nonzero,
        // while the 0x61, 0x62, 0x64, 0x68 and 0x60 tests all give zero, so setLoading is the only
        // update here besides the nested passes below.
        if ((dirtyFlags & 0x70L) != 0) {

            this.progressBinding.setLoading(viewModelChatLoadingGet);
        }
        if ((dirtyFlags & 0x64L) != 0) {

            TextViewBindingAdapter.setText(this.subtitleText, viewModelMSubtitleGet);
        }
        if ((dirtyFlags & 0x62L) != 0) {

            TextViewBindingAdapter.setText(this.titleText, viewModelChatTextGet);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            // emptyStateLayout follows the getNotificationsLoading flag, while messagesList below
            // follows getShowNoMatch.
            this.emptyStateLayout.setVisibility(VisibilityUtils.visibilityOf(viewModelNotificationsLoadingGet));
        }
        if ((dirtyFlags & 0x60L) != 0) {

            // messagesList gets the predefined items through bindDiffListAdapter, and the
            // inherited recyclerView gets the chat items through bindDiffList, both with the same
            // layout mapper.
            this.inputBinding.setViewModel(viewModel);
            RecyclerViewBindings.bindDiffListAdapter(this.messagesList, viewModelMPredefinedListItemsValue, ChatDisposablesDisposables);
            RecyclerViewBindings.bindDiffList(this.recyclerView, viewModelMListItemsValue, ChatDisposablesDisposables);
        }
        if ((dirtyFlags & 0x68L) != 0) {

            this.messagesList.setVisibility(VisibilityUtils.visibilityOf(viewModelNotificationsVisibleGet));
        }
        // Runs only on invalidateAll and not when the presenter changes, so this setup applies on
        // the first pass and again after any later invalidateAll.
        if ((dirtyFlags & 0x40L) != 0) {

                RecyclerViewBindings.addDividerDecoration(this.messagesList, true);
                VisibilityUtils.setNestedScroll(this.messagesList, true);
                RecyclerViewBindings.setVerticalLayout(this.recyclerView, true);
        }
        // The nested bindings run after setLoading and setViewModel above, so they bind the values
        // set in this same pass rather than on a later rebind.
        executeBindingsOn(inputBinding);
        executeBindingsOn(progressBinding);
    }

    /**
     * -1 keeps hasPendingBindings true from construction until the first pass.
     */
    private long dirtyFlags = -1L;

    private SupportChatBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 5 matches slots 0 to 4 used with updateRegistration.
        super(bindingComponent, root, 5
                , (android.widget.TextView) bindings[9]
                , (androidx.recyclerview.widget.RecyclerView) bindings[4]
                , (androidx.appcompat.widget.Toolbar) bindings[8]
        );
        // initialize fields
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.progressBinding = (LoadingBinding) bindings[7];
        // Links the included progress binding, read from slot 7, to this parent so that it belongs
        // to this binding.
        setContainedBinding(this.progressBinding);
        this.subtitleText = (android.widget.TextView) bindings[1];
        this.subtitleText.setTag(null);
        this.titleText = (android.widget.TextView) bindings[2];
        this.titleText.setTag(null);
        this.emptyStateLayout = (android.widget.LinearLayout) bindings[3];
        this.emptyStateLayout.setTag(null);
        this.inputBinding = (ImageDataBinding) bindings[6];
        setContainedBinding(this.inputBinding);
        this.messagesList = (androidx.recyclerview.widget.RecyclerView) bindings[5];
        this.messagesList.setTag(null);
        this.recyclerView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
