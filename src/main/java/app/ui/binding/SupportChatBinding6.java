/*
 * Binds a support chat screen to a SupportChatPresenter: a close button, a title, two
 * RecyclerViews fed from the presenter's item streams, and three included layouts for progress,
 * rating and chat input. Four ObservableBoolean fields drive visibility and loading, with dirty
 * bits 1, 2, 4 and 8. Bit 0x10 marks a new presenter and 0x20 a full refresh. executeBindings
 * clears the bits, re-reads only the dirty fields, applies the matching view changes, then runs
 * the included bindings. Close button clicks come back through onClick.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding2.ItemLayoutMappers;
import app.data.model.DataListItem;
import app.data.model.RecyclerViewBindings;
import app.data.model.ViewTypeProvider;
import app.support.SupportChatPresenter;
import callback.ClickHandler;
import app.ui.bindings.VisibilityUtils;
import io.reactivex.Observable;

import java.util.List;

public class SupportChatBinding6 extends BaseListBinding implements ClickHandler.ClickListener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = new ViewDataBinding.IncludedLayouts(11);

    @Nullable
    private static final SparseIntArray viewIdMap;

    static {
        // The root at index 0 includes view_progress into slot 8. The LinearLayout at index 3
        // includes the rating and chat input layouts into slots 6 and 7. mapBindings fills all
        // eleven slots.
        includedLayouts.setIncludes(0, new String[]{"view_progress"}, new int[]{8},
                new int[]{com.valvavan.restaurants.R.layout.view_progress});
        includedLayouts.setIncludes(3, new String[]{"layout_rate_support", "support_chat_input"}, new int[]{6, 7},
                new int[]{com.valvavan.restaurants.R.layout.layout_rate_support,
                        com.valvavan.restaurants.R.layout.support_chat_input});
        // Views found by resource id rather than by binding tag go into slots 9 and 10, and from
        // there into the base class constructor.
        viewIdMap = new SparseIntArray();
        viewIdMap.put(com.valvavan.restaurants.R.id.textView_support_title, 9);
        viewIdMap.put(com.valvavan.restaurants.R.id.view_divider_top, 10);
    }

    @NonNull
    private final FrameLayout mboundView0;

    @NonNull
    private final ProgressBinding progressBinding;

    @NonNull
    private final LinearLayout mboundView3;

    @NonNull
    private final RateSupportBinding rateSupportBinding;

    @NonNull
    private final SupportChatInputBinding chatInputBinding;

    @NonNull
    private final RecyclerView mboundView5;

    @Nullable
    private final View.OnClickListener mCallback1;
    private long mDirtyFlags;

    public SupportChatBinding6(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, includedLayouts, viewIdMap));
    }

    private SupportChatBinding6(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 passed to the base class is the number of observed fields, one for each of the
        // observable slots 0 to 3 handled in onFieldChange().
        super(bindingComponent, root, 4, (TextView) bindings[2], (ImageButton) bindings[1], (RecyclerView) bindings[4],
                (TextView) bindings[9], (View) bindings[10]);
        mDirtyFlags = -1L;
        this.titleText.setTag((Object) null);
        this.closeButton.setTag((Object) null);
        mboundView0 = (FrameLayout) bindings[0];
        mboundView0.setTag((Object) null);
        // Each included binding is registered with setContainedBinding so it is tied to this
        // binding as its parent. The cast depends on the include slots declared in the static
        // block.
        progressBinding = (ProgressBinding) bindings[8];
        setContainedBinding(progressBinding);
        mboundView3 = (LinearLayout) bindings[3];
        mboundView3.setTag((Object) null);
        rateSupportBinding = (RateSupportBinding) bindings[6];
        setContainedBinding(rateSupportBinding);
        chatInputBinding = (SupportChatInputBinding) bindings[7];
        setContainedBinding(chatInputBinding);
        mboundView5 = (RecyclerView) bindings[5];
        mboundView5.setTag((Object) null);
        this.itemsList.setTag((Object) null);
        // The click handler is created before invalidateAll() so the first binding pass can attach it to the
        // action button.
        setRootTag(root);
        // onClick does not look at the id 1 given here, so every click on the close button is
        // handled the same way.
        this.mCallback1 = new ClickHandler(this, 1);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 32L;
        }
        // The included bindings are invalidated too, so a full refresh also redraws the progress,
        // rating and input layouts.
        rateSupportBinding.invalidateAll();
        chatInputBinding.invalidateAll();
        progressBinding.invalidateAll();
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work counts if this binding, or any of the three included bindings, still has
        // dirty bits.
        if (rateSupportBinding.hasPendingBindings()) {
            return true;
        }
        if (chatInputBinding.hasPendingBindings()) {
            return true;
        }
        if (progressBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object param, int sdkInt) {
        switch (localFieldId) {
            case 0:
                // These slots match the updateRegistration ids in executeBindings: 0 is the field
                // from getNotificationsLoading, 1 from getShowNoMatch, 2 from getRatingVisible and
                // 3 from getChatLoading.
                return onChangeViewModelShowInput((ObservableBoolean) param, sdkInt);
            case 1:
                return onChangeViewModelShowOptions((ObservableBoolean) param, sdkInt);
            case 2:
                return onChangeViewModelShowRating((ObservableBoolean) param, sdkInt);
            case 3:
                return onChangeViewModelLoading((ObservableBoolean) param, sdkInt);
            default:
                return false;
        }
    }

    private boolean onChangeViewModelShowInput(ObservableBoolean observableBoolean, int fieldId) {
        // Only a notification with id 0 marks this field dirty; others return false.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
                return true;
            }
        }
        return false;
    }

    private boolean onChangeViewModelShowOptions(ObservableBoolean observableBoolean, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 2L;
                return true;
            }
        }
        return false;
    }

    private boolean onChangeViewModelShowRating(ObservableBoolean observableBoolean, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 4L;
                return true;
            }
        }
        return false;
    }

    private boolean onChangeViewModelLoading(ObservableBoolean observableBoolean, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 8L;
                return true;
            }
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // The owner is passed on so the included layouts observe their LiveData with the same
        // lifecycle as this screen.
        super.setLifecycleOwner(lifecycleOwner);
        rateSupportBinding.setLifecycleOwner(lifecycleOwner);
        chatInputBinding.setLifecycleOwner(lifecycleOwner);
        progressBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only variable id 22 is accepted; other ids return false.
        if (22 == variableId) {
            setViewModel((SupportChatPresenter) variable);
            return true;
        }
        return false;
    }

    public void setViewModel(@Nullable SupportChatPresenter viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 0x10 makes executeBindings re-read every presenter field and feed both lists and
            // both included view models again.
            this.mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        SupportChatPresenter viewModel = this.viewModel;
        // Mask 0x30 means a new presenter or a full refresh. The item layout mapper is fetched
        // only then, because the list bindings that use it run under the same mask.
        long j = dirtyFlags & 0x30L;
        ViewTypeProvider viewTypes;
        if (j != 0L) {
            viewTypes = ItemLayoutMappers.itemLayoutMapper();
        } else {
            viewTypes = null;
        }
        boolean showInput;
        Observable<List<DataListItem>> messages;
        Observable<List<DataListItem>> options;
        boolean showOptions;
        int ratingVisibility;
        boolean loading;
        if ((dirtyFlags & 0x3fL) != 0L) {
            // 0x31 is the show-input bit combined with 0x30. updateRegistration(0, …) re-registers the observer
            // even when it is null, so a field from an old presenter is detached.
            if ((dirtyFlags & 0x31L) != 0L) {
                ObservableBoolean showInputField;
                if (viewModel != null) {
                    showInputField = viewModel.getNotificationsLoading();
                } else {
                    showInputField = null;
                }
                updateRegistration(0, showInputField);
                if (showInputField != null) {
                    showInput = showInputField.get();
                } else {
                    showInput = false;
                }
            } else {
                showInput = false;
            }
            // Both item streams are taken from the presenter only on a new presenter or a full
            // refresh. A null presenter passes null streams to bindDiffList.
            if (j != 0L && viewModel != null) {
                messages = viewModel.getChatItems();
                options = viewModel.getPredefinedItems();
            } else {
                messages = null;
                options = null;
            }
            if ((dirtyFlags & 0x32L) != 0L) {
                ObservableBoolean showOptionsField;
                if (viewModel != null) {
                    showOptionsField = viewModel.getShowNoMatch();
                } else {
                    showOptionsField = null;
                }
                updateRegistration(1, showOptionsField);
                if (showOptionsField != null) {
                    showOptions = showOptionsField.get();
                } else {
                    showOptions = false;
                }
            } else {
                showOptions = false;
            }
            // Example: a rating change sets bit 4, and 4 & 0x34 = 4, so the field is re-read. The
            // rating layout root then gets 8 (View.GONE) when the value is false, or 0
            // (View.VISIBLE) when it is true.
            long ratingFlags = dirtyFlags & 0x34L;
            if (ratingFlags != 0L) {
                ObservableBoolean showRatingField;
                if (viewModel != null) {
                    showRatingField = viewModel.getRatingVisible();
                } else {
                    showRatingField = null;
                }
                updateRegistration(2, showRatingField);
                boolean showRating;
                if (showRatingField != null) {
                    showRating = showRatingField.get();
                } else {
                    showRating = false;
                }
                if (ratingFlags != 0L) {
                    dirtyFlags |= showRating ? 128L : 64L;
                }
                if (!showRating) {
                    ratingVisibility = 8;
                } else {
                    ratingVisibility = 0;
                }
            } else {
                ratingVisibility = 0;
            }
            // A loading change alone sets bit 8. 8 & 0x3f enters the block above, but 8 & 0x31, 8
            // & 0x32 and 8 & 0x34 are all 0. So only this branch reads its field, and
            // progressBinding.setLoading is the only view change.
            if ((dirtyFlags & 0x38L) != 0L) {
                ObservableBoolean loadingField;
                if (viewModel != null) {
                    loadingField = viewModel.getChatLoading();
                } else {
                    loadingField = null;
                }
                updateRegistration(3, loadingField);
                if (loadingField != null) {
                    loading = loadingField.get();
                } else {
                    loading = false;
                }
            } else {
                loading = false;
            }
        } else {
            ratingVisibility = 0;
            loading = false;
            showOptions = false;
            messages = null;
            showInput = false;
            options = null;
        }
        // One showOptions value controls both the title and the options list, so they appear and
        // disappear together.
        if ((dirtyFlags & 0x32L) != 0L) {
            this.titleText.setVisibility(VisibilityUtils.toVisibility(showOptions));
            this.mboundView5.setVisibility(VisibilityUtils.toVisibility(showOptions));
        }
        // Flag 0x20 is only set by invalidateAll(), so these run on the first full binding.
        if ((dirtyFlags & 0x20L) != 0L) {
            this.closeButton.setOnClickListener(this.mCallback1);
            VisibilityUtils.setHasFixedSize(this.mboundView5, true);
            RecyclerViewBindings.setVisible(this.mboundView5, true);
            RecyclerViewBindings.setVisible(this.itemsList, true);
        }
        if ((dirtyFlags & 0x38L) != 0L) {
            progressBinding.setLoading(loading);
        }
        // The LinearLayout holding the rating and input layouts follows the value read from
        // getNotificationsLoading.
        if ((dirtyFlags & 0x31L) != 0L) {
            this.mboundView3.setVisibility(VisibilityUtils.toVisibility(showInput));
        }
        if ((dirtyFlags & 0x34L) != 0L) {
            rateSupportBinding.getRoot().setVisibility(ratingVisibility);
        }
        // On each new presenter, both included bindings are given the same presenter object that
        // this binding uses.
        if ((dirtyFlags & 0x30L) != 0L) {
            rateSupportBinding.setData(viewModel);
            chatInputBinding.setViewModel(viewModel);
            RecyclerViewBindings.bindDiffList(this.mboundView5, options, viewTypes);
            RecyclerViewBindings.bindDiffList(this.itemsList, messages, viewTypes);
        }
        // These calls run any pending work in the included bindings now, including what the
        // setters above just marked, rather than waiting for their own rebind.
        ViewDataBinding.executeBindingsOn(rateSupportBinding);
        ViewDataBinding.executeBindingsOn(chatInputBinding);
        ViewDataBinding.executeBindingsOn(progressBinding);
    }

    @Override
    public final void onClick(int sourceId, View callbackArg_0) {
        // With no presenter set the click is ignored; otherwise the dialog is closed through the
        // presenter.
        SupportChatPresenter viewModel = this.viewModel;
        if (viewModel != null) {
            viewModel.closeDialog();
        }
    }
}
