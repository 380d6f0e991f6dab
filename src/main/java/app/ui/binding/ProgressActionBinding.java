/*
 * Binds a RelativeLayout screen with a header, a RecyclerView of product rows, an action button
 * and an included progress layout to a CheckoutPresenter. Four observables from the presenter are
 * watched in slots 0 to 3, and their changes, a new presenter or invalidateAll set bits in
 * mDirtyFlags. executeBindings reads only the values whose bits are set, then pushes them to views
 * under the same masks, so a branch that was skipped never overwrites a view with its default.
 * Invalidation, pending checks, the lifecycle owner and the final pass are all forwarded to the
 * included progress binding, so the two stay in step.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import java.util.List;

import actions.ClickAction;
import callback.ClickHandler;
import app.data.model.AttachableViewModel;
import app.data.model.RecyclerViewBindings;
import app.data.model.ViewTypeProvider;
import app.di3.ItemLayouts;
import app.orders.detail.CheckoutPresenter;
import app.ui.bindings.VisibilityUtils;

import com.valvavan.restaurants.R;

public class ProgressActionBinding extends app.ui.binding.RecyclerLayoutBinding implements ClickHandler.ClickListener {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Uses 13 binding slots. The root (slot 0) includes the view_progress layout, whose
        // binding is stored in slot 7.
        sIncludes = new ViewDataBinding.IncludedLayouts(13);
        sIncludes.setIncludes(0
            , new String[] {"view_progress"}
            , new int[] {7}
            , new int[] {R.layout.view_progress});
        sViewsWithIds = new android.util.SparseIntArray();
        // Views found by id fill slots 8 to 12; the other slots come from tagged views and the
        // include.
        sViewsWithIds.put(R.id.layout_container, 8);
        sViewsWithIds.put(R.id.view_divider_top, 9);
        sViewsWithIds.put(R.id.view_divider_middle, 10);
        sViewsWithIds.put(R.id.view_divider_bottom, 11);
        sViewsWithIds.put(R.id.layout_actions, 12);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mRoot;
    @NonNull
    private final app.ui.binding.ProgressBinding mIncludedProgress;
    @NonNull
    private final TextView mActionButton;
    // runtime
    private final View.OnClickListener mCallback1;
    private final View.OnClickListener mCallback2;
    /**
     * Bit layout: 0x1 hasSelection, 0x2 problem description, 0x4 problem reason, 0x8 isLoading,
     * 0x10 a new view model and 0x20 a full invalidation.
     */
    private long mDirtyFlags = -1L;

    public ProgressActionBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ProgressActionBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Reserves four observer slots for the four presenter observables registered in
        // executeBindings.
        super(bindingComponent, root, 4
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageButton) bindings[3]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.RelativeLayout) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.view.View) bindings[11]
            , (android.view.View) bindings[10]
            , (android.view.View) bindings[9]
            );
        this.imageView.setTag(null);
        this.backButton.setTag(null);
        this.mRoot = (android.widget.RelativeLayout) bindings[0];
        this.mRoot.setTag(null);
        this.mIncludedProgress = (app.ui.binding.ProgressBinding) bindings[7];
        // Makes the progress binding a child of this one, so it is tied to this binding instead of
        // acting on its own.
        setContainedBinding(mIncludedProgress);
        this.mActionButton = (android.widget.TextView) bindings[6];
        this.mActionButton.setTag(null);
        this.recyclerView.setTag(null);
        this.titleText.setTag(null);
        this.countText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new ClickHandler(this, 2);
        mCallback2 = new ClickHandler(this, 1);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding also counts, so callers do not treat the screen as
        // settled too early.
        if (mIncludedProgress.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x20 alone reaches every branch in executeBindings, since each mask there includes
            // 0x20.
            mDirtyFlags = 32;
        }
        // Invalidates the included binding as well, so its views are redrawn in the same cycle.
        mIncludedProgress.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 holds getHasSelection, 1 holds getProblemDescription, 2 holds getProblemReason
        // and 3 holds getIsLoading, as registered in executeBindings; the handler names differ
        // from these getters, so go by slot.
        switch (localFieldId) {
            case 0 :
                return onChangeModelBoolean((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeModelSubtitle((androidx.databinding.ObservableField<String>) object, fieldId);
            case 2 :
                return onChangeModelTitle((androidx.databinding.ObservableField<String>) object, fieldId);
            case 3 :
                return onChangeModelFlag((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModelBoolean(androidx.databinding.ObservableBoolean ModelBoolean, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelSubtitle(androidx.databinding.ObservableField<String> ModelSubtitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelTitle(androidx.databinding.ObservableField<String> ModelTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelFlag(androidx.databinding.ObservableBoolean ModelFlag, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@NonNull androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the owner to the included binding too, so both follow the same lifecycle.
        mIncludedProgress.setLifecycleOwner(lifecycleOwner);
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 22 is accepted; other ids return false.
        if (22 == variableId) {
            setViewModel((CheckoutPresenter) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void onClick(int __internalId, View view) {
        // Clicks read the current viewModel field and do nothing while it is null.
        switch(__internalId) {
            case 1: {
                boolean viewModelJavaLangObjectNull = false;
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.emitCloseAll();
                }
                break;
            }
            case 2: {
                boolean viewModelJavaLangObjectNull = false;
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.emitCloseDialog();
                }
                break;
            }
        }
    }

    public void setViewModel(@Nullable CheckoutPresenter ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // Bit 0x10 is in every mask tested in executeBindings, so a new view model refreshes
            // all values and moves all four registrations.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        CheckoutPresenter viewModel = this.viewModel;
        // The resolver is needed only when the list is rebound, which happens under mask 0x30.
        ViewTypeProvider itemsItemViewTypesCreateViewTypeResolver = ((dirtyFlags & 0x30L) != 0) ? ItemLayouts.soldOutLayoutResolver() : null;
        boolean viewModelHasSelectionValue;
        io.reactivex.Observable<List<AttachableViewModel>> viewModelRows;
        ClickAction viewModelConfirm;
        String detailText;
        boolean viewModelIsLoadingValue;
        String detailText2;

        // Worked case: with only 0x1 set (hasSelection changed), only the 0x31 branch reads a
        // value. The other variables take defaults, but their apply steps use masks 0x38, 0x30,
        // 0x34 and 0x32, which fail for 0x1, so those views keep their content.
        if ((dirtyFlags & 0x3fL) != 0) {
            if ((dirtyFlags & 0x31L) != 0) {
                // Re-registers slot 0 on every read, so a replaced view model stops driving the
                // button.
                ObservableBoolean viewModelFlag = (viewModel != null) ? viewModel.getHasSelection() : null;
                updateRegistration(0, viewModelFlag);
                viewModelHasSelectionValue = (viewModelFlag != null) ? viewModelFlag.get() : false;
            } else {
                viewModelHasSelectionValue = false;
            }
            // Rows and the confirm action are read once and never observed, so they change only
            // with a new view model or an invalidation.
            if ((dirtyFlags & 0x30L) != 0 && viewModel != null) {
                viewModelRows = viewModel.getProductRows();
                viewModelConfirm = viewModel.getConfirmAction();
            } else {
                viewModelRows = null;
                viewModelConfirm = null;
            }
            if ((dirtyFlags & 0x32L) != 0) {
                ObservableField<String> viewModelTitle = (viewModel != null) ? viewModel.getProblemDescription() : null;
                updateRegistration(1, viewModelTitle);
                detailText2 = (viewModelTitle != null) ? viewModelTitle.get() : null;
            } else {
                detailText2 = null;
            }
            if ((dirtyFlags & 0x34L) != 0) {
                ObservableField<String> viewModelSubtitle = (viewModel != null) ? viewModel.getProblemReason() : null;
                updateRegistration(2, viewModelSubtitle);
                detailText = (viewModelSubtitle != null) ? viewModelSubtitle.get() : null;
            } else {
                detailText = null;
            }
            if ((dirtyFlags & 0x38L) != 0) {
                ObservableBoolean viewModelModelBoolean = (viewModel != null) ? viewModel.getIsLoading() : null;
                updateRegistration(3, viewModelModelBoolean);
                viewModelIsLoadingValue = (viewModelModelBoolean != null) ? viewModelModelBoolean.get() : false;
            } else {
                viewModelIsLoadingValue = false;
            }
        } else {
            detailText2 = null;
            viewModelIsLoadingValue = false;
            viewModelHasSelectionValue = false;
            viewModelRows = null;
            detailText = null;
            viewModelConfirm = null;
        }
        // Listeners and visibility are set only on a full invalidation, because the callbacks
        // never change.
        if ((dirtyFlags & 0x20L) != 0) {
            this.imageView.setOnClickListener(mCallback2);
            this.backButton.setOnClickListener(mCallback1);

            RecyclerViewBindings.setVisible(this.recyclerView, true);
        }
        if ((dirtyFlags & 0x38L) != 0) {
            this.mIncludedProgress.setLoading(viewModelIsLoadingValue);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            this.mActionButton.setEnabled(viewModelHasSelectionValue);
        }
        if ((dirtyFlags & 0x30L) != 0) {
            // Rebuilds the button listener from the confirm action each time the view model
            // changes, and binds the rows with the sold-out resolver.
            this.mActionButton.setOnClickListener(RecyclerViewBindings.createClickListener(viewModelConfirm));
            RecyclerViewBindings.bindList(this.recyclerView, viewModelRows, itemsItemViewTypesCreateViewTypeResolver);
        }
        if ((dirtyFlags & 0x34L) != 0) {
            // The problem reason goes to titleText through setRejectReasonText, and the problem
            // description goes to countText below.
            app.ui.binding2.OrderDetailBindings.setRejectReasonText(this.titleText, detailText);
        }
        if ((dirtyFlags & 0x32L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.countText, detailText2);
        }
        // Runs the included binding's pending work, such as setLoading above, at the end of this
        // same pass.
        executeBindingsOn(mIncludedProgress);
    }
}
