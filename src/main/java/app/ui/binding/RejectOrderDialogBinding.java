/*
 * Binds a dialog to a ProfileStoresViewModel. Text typed into the EditText feeds the view model's
 * keyword subject, its store items stream fills the RecyclerView, and its loading
 * ObservableBoolean drives the included bg_loader binding. Three views route clicks to
 * closeDialog, confirmSelection and clearSelection. Setters and change callbacks only OR bits into
 * mDirtyFlags and request a rebind. executeBindings later takes and clears those bits under the
 * lock and refreshes only the views each bit covers, then executes the loader binding.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import app.data.model.AttachableViewModel;
import app.data.model.RecyclerViewBindings;
import app.data.model.ViewTypeProvider;
import app.home.ProfileStoresViewModel;
import io.reactivex.subjects.BehaviorSubject;
import app.ui.binding2.ItemLayoutMappers;
import callback.ClickHandler;
import app.ui.bindings.VisibilityUtils;

import com.valvavan.restaurants.R;

import io.reactivex.Observable;

import java.util.List;

public class RejectOrderDialogBinding extends SimpleLabelBinding implements ClickHandler.ClickListener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final RelativeLayout rootLayout;
    @NonNull
    private final RelativeBinding includedBinding;
    @NonNull
    private final ImageButton imageButton;
    @NonNull
    private final EditText editText;
    @NonNull
    private final RecyclerView recyclerView;
    @NonNull
    private final TextView infoText;
    @NonNull
    private final View.OnClickListener clickListener3;
    @NonNull
    private final View.OnClickListener clickListener1;
    @NonNull
    private final View.OnClickListener clickListener2;
    // bit 0: loading flag, bit 1: view model, bit 2: full rebind
    private long mDirtyFlags;

    static {
        // There are nine binding slots: the root at 0, bound views at 1 to 5, the included
        // bg_loader at 6 and two id-only views at 7 and 8.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(0
                , new String[]{"bg_loader"}
                , new int[]{6}
                , new int[]{R.layout.bg_loader});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layout_container, 7);
        sViewsWithIds.put(R.id.textView_reject_order_info, 8);
    }

    public RejectOrderDialogBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private RejectOrderDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There is one local field, slot 0, for the loading ObservableBoolean registered in
        // executeBindings. Slots 5, 7 and 8 go to the superclass, slot 5 becoming its labelText.
        super(bindingComponent, root, 1
                , (TextView) bindings[5], (LinearLayout) bindings[7], (TextView) bindings[8]);
        // Starting with every bit set makes the first pass count as dirty even before invalidateAll() narrows
        // the flags to the full-rebind bit.
        this.mDirtyFlags = -1L;
        this.labelText.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.includedBinding = (RelativeBinding) bindings[6];
        setContainedBinding(this.includedBinding);
        this.imageButton = (ImageButton) bindings[1];
        this.imageButton.setTag(null);
        this.editText = (EditText) bindings[2];
        this.editText.setTag(null);
        this.recyclerView = (RecyclerView) bindings[3];
        this.recyclerView.setTag(null);
        this.infoText = (TextView) bindings[4];
        this.infoText.setTag(null);
        setRootTag(root);
        // The ids 1 to 3 come back in onClick to pick the action: the label uses 3, the image
        // button 1 and the info text 2.
        this.clickListener3 = new ClickHandler(this, 3);
        this.clickListener1 = new ClickHandler(this, 1);
        this.clickListener2 = new ClickHandler(this, 2);
        // Schedules the first full bind; nothing is written to the views until executeBindings
        // runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only bit 2 is set, but the executeBindings() masks 6 and 7 include it, so a full rebind also
            // refreshes the view model and loading state.
            this.mDirtyFlags = 4L;
        }
        // The loader is invalidated too, so a full rebind redoes its bindings as well as this
        // one's.
        this.includedBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        if (this.includedBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 22, the same id notified in setViewModel, is accepted; any other id
        // returns false and leaves the binding unchanged.
        if (22 == variableId) {
            setViewModel((ProfileStoresViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable ProfileStoresViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            // Only bit 1 is added, so executeBindings redoes the mask 6 and 7 work but not the
            // one-time listener setup under bit 4.
            this.mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.includedBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the loading field registered by updateRegistration(0, ...); other slots return
        // false and cause no rebind.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelEnabled((ObservableBoolean) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelEnabled(ObservableBoolean ViewModelEnabled, int fieldId) {
        // Only fieldId 0, the whole-value change an ObservableBoolean reports, marks the loading
        // bit.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        BehaviorSubject<String> viewModelKeywordSubject = null;
        synchronized (this) {
            // Zeroing the flags inside the lock means a change arriving while views are updated
            // sets fresh bits for the next pass instead of being lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        ViewTypeProvider integerMapperRecyclerViewLayoutManagerComputeVerticalScrollOffsetNewPartnerListMapperRecyclerViewLayoutManagerGetPositionForHorizontalScrollOffset = null;
        Observable<List<AttachableViewModel>> viewModelOptions = null;
        ProfileStoresViewModel viewModel = this.viewModel;
        ObservableBoolean viewModelEnabled = null;
        boolean viewModelEnabledGet = false;

        // Mask 6 is bits 1 and 2, a new view model or a full rebind; the item layout mapper is
        // only needed then, for bindList below.
        if ((dirtyFlags & 6L) != 0) {
            integerMapperRecyclerViewLayoutManagerComputeVerticalScrollOffsetNewPartnerListMapperRecyclerViewLayoutManagerGetPositionForHorizontalScrollOffset = ItemLayoutMappers.filterItemLayoutMapper();
        }

        // Mask 7 adds bit 0. When only loading toggles, the flags are 1: 1 & 7 is nonzero, so the
        // loader is refreshed, while 1 & 6 is 0, so the keyword and list bindings are left as they
        // are.
        if ((dirtyFlags & 7L) != 0) {
            if ((dirtyFlags & 6L) != 0) {
                if (viewModel != null) {
                    viewModelKeywordSubject = viewModel.getKeywordSubject();
                    viewModelOptions = viewModel.getStoreItems();
                }
            }
            if (viewModel != null) {
                viewModelEnabled = viewModel.getLoading();
            }
            // Re-registering slot 0 moves the observer to the current view model's loading field;
            // with no view model the field is null and the old observer is dropped.
            updateRegistration(0, viewModelEnabled);
            if (viewModelEnabled != null) {
                viewModelEnabledGet = viewModelEnabled.get();
            }
        }
        // Bit 4 is set only by invalidateAll, so the click listeners and the list's visibility are
        // installed once per full rebind, not on every view model change.
        if ((dirtyFlags & 4L) != 0) {
            this.labelText.setOnClickListener(this.clickListener3);
            this.imageButton.setOnClickListener(this.clickListener1);
            RecyclerViewBindings.setVisible(this.recyclerView, true);
            this.infoText.setOnClickListener(this.clickListener2);
        }

        if ((dirtyFlags & 7L) != 0) {
            this.includedBinding.setFlag(viewModelEnabledGet);
        }
        if ((dirtyFlags & 6L) != 0) {
            // With a null view model, both the keyword subject and the item stream are null here
            // and are passed on as null.
            VisibilityUtils.bindTextChanges(this.editText, viewModelKeywordSubject);
            RecyclerViewBindings.bindList(this.recyclerView, viewModelOptions, integerMapperRecyclerViewLayoutManagerComputeVerticalScrollOffsetNewPartnerListMapperRecyclerViewLayoutManagerGetPositionForHorizontalScrollOffset);
        }
        // Runs the loader's own pending bindings now, after setFlag has been applied to it.
        executeBindingsOn(this.includedBinding);
    }

    @Override
    public final void onClick(int _sourceId, View callbackArg_0) {
        // The view model is read at click time, so a click before setViewModel, or after it is set
        // to null, does nothing.
        ProfileStoresViewModel viewModel = this.viewModel;

        switch (_sourceId) {
            case 3: {
                boolean javaLangObjectNull = (viewModel) != (null);
                if (javaLangObjectNull) {
                    viewModel.closeDialog();
                }
                break;
            }
            case 1: {
                boolean javaLangObjectNull = (viewModel) != (null);
                if (javaLangObjectNull) {
                    viewModel.confirmSelection();
                }
                break;
            }
            case 2: {
                boolean javaLangObjectNull = (viewModel) != (null);
                if (javaLangObjectNull) {
                    viewModel.clearSelection();
                }
                break;
            }
        }
    }
}
