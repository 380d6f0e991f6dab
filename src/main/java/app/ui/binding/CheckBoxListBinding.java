/*
 * Binds a CheckoutItemViewModel to a checkbox row that sits above a nested RecyclerView.
 * Observable changes and setViewModel each set a bit in dirtyFlags and request a rebind.
 * executeBindings later takes and clears those bits under the object lock and updates only the
 * views whose masks match. The checkbox works both ways: its text and checked state come from the
 * view model, and checkedChangeListener writes user toggles back into the getReady() observable.
 * The list's items, the checkbox's click action and the list's visibility also come from the view
 * model.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.data.model.DataListItem;
import app.data.model.ViewTypeProvider;
import app.data.model.RecyclerViewBindings;
import app.di3.ItemLayouts;
import app.orders.detail.CheckoutItemViewModel;
import com.valvavan.restaurants.R;

import java.util.List;

import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import app.ui.bindings.VisibilityUtils;
import actions.ClickAction;
public class CheckBoxListBinding extends OptionListBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Extra view ids, each with its slot in the bindings array, for mapBindings to record; the
     * private constructor passes slots 3, 4 and 5 on as plain views.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.view_left, 3);
        sViewsWithIds.put(R.id.view_divider, 4);
        sViewsWithIds.put(R.id.view_divider_left, 5);
    }

    private final ConstraintLayout rootLayout;
    /**
     * Pending-change bits: 0x1 Ready observable, 0x2 title, 0x4 getHasToppings observable, 0x8 new
     * view model, 0x10 full refresh from invalidateAll. Read and written only under
     * synchronized(this).
     */
    private long dirtyFlags = -1;

    public CheckBoxListBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private CheckBoxListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 3,
                (CheckBox) bindings[1],
                (RecyclerView) bindings[2],
                (View) bindings[4],
                (View) bindings[5],
                (View) bindings[3]);
        // Tags on the checkbox, root layout and list are cleared once mapBindings has located
        // those views, and setRootTag then records this binding on the root.
        this.checkBox.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.recyclerView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assignment, not OR: 0x10 is contained in every mask that executeBindings tests, so
            // this bit alone forces every view to refresh.
            dirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int msgId) {
        // localFieldId is the slot passed to updateRegistration: 0 is getReady, 1 is getTitle, 2
        // is getHasToppings. Any other slot returns false and asks for no rebind.
        switch (localFieldId) {
            case 0:
                return onChangeChecked((ObservableBoolean) object, msgId);
            case 1:
                return onChangeTitle((ObservableField<String>) object, msgId);
            case 2:
                return onChangeEnabled((ObservableBoolean) object, msgId);
        }
        return false;
    }

    private boolean onChangeChecked(ObservableBoolean observableBoolean, int fieldId) {
        // Only a change message of id 0 marks the bit; any other message id returns false and
        // leaves dirtyFlags alone.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeTitle(ObservableField<String> observableField, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeEnabled(ObservableBoolean observableBoolean, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only variable id 22 is accepted; other ids return false, and a value that is not a
        // CheckoutItemViewModel fails the cast.
        if (22 == variableId) {
            setViewModel((CheckoutItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(CheckoutItemViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            // 0x8 is in every mask except the 0x10-only step, so a new view model re-reads all
            // observables and rebinds the list but does not reattach the checkbox listener.
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Copying and clearing in one locked step means a change flagged while bindings run lands
        // in the emptied field and causes another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        final CheckoutItemViewModel viewModel = this.mViewModel;

        ViewTypeProvider layoutResolver = ((dirtyFlags & 0x18L) != 0) ? ItemLayouts.soldOutLayoutResolver() : null;

        boolean variable_viewModelChecked = false;
        ClickAction clickAction = null;
        boolean viewModelEnabledGet = false;
        String variable_viewModelTitleGet = null;
        io.reactivex.Observable<List<DataListItem>> items = null;

        // Example: if only the title observable fires, dirtyFlags is 0x2. Since 0x2 & 0x1a is
        // nonzero, the text is refreshed. Since 0x2 & 0x19, 0x18, 0x10 and 0x1c are all zero, the
        // checked state, the list, the listeners and the visibility are left as they are.
        if ((dirtyFlags & 0x1fL) != 0) {
            if ((dirtyFlags & 0x19L) != 0) {
                ObservableBoolean viewModelChecked = viewModel != null ? viewModel.getReady() : null;
                updateRegistration(0, viewModelChecked);
                variable_viewModelChecked = viewModelChecked != null ? viewModelChecked.get() : false;
            }
            if ((dirtyFlags & 0x18L) != 0) {
                if (viewModel != null) {
                    clickAction = viewModel.getClickAction();
                    // Items and the click action come from plain getters, not registered
                    // observables, so they are re-read only when a view model is set or everything
                    // is invalidated.
                    items = viewModel.getViewModels();
                }
            }
            if ((dirtyFlags & 0x1aL) != 0) {
                ObservableField<String> viewModelTitle = viewModel != null ? viewModel.getTitle() : null;
                updateRegistration(1, viewModelTitle);
                variable_viewModelTitleGet = viewModelTitle != null ? viewModelTitle.get() : null;
            }
            if ((dirtyFlags & 0x1cL) != 0) {
                ObservableBoolean viewModelEnabled = viewModel != null ? viewModel.getHasToppings() : null;
                updateRegistration(2, viewModelEnabled);
                viewModelEnabledGet = viewModelEnabled != null ? viewModelEnabled.get() : false;
            }
        }

        if ((dirtyFlags & 0x19L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.checkBox, variable_viewModelChecked);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            this.checkBox.setOnClickListener(RecyclerViewBindings.createClickListener(clickAction));
            RecyclerViewBindings.bindDiffListAdapter(this.recyclerView, items, layoutResolver);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            TextViewBindingAdapter.setText(this.checkBox, variable_viewModelTitleGet);
        }
        // Runs only on a full refresh, so the two-way listener is attached once then rather than
        // on every change.
        if ((dirtyFlags & 0x10L) != 0) {
            CompoundButtonBindingAdapter.setListeners(this.checkBox, null, this.checkedChangeListener);
            VisibilityUtils.setEnabled(this.recyclerView, true);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            this.recyclerView.setVisibility(VisibilityUtils.toVisibility(viewModelEnabledGet));
        }
    }

    private InverseBindingListener checkedChangeListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            boolean checked = checkBox.isChecked();
            CheckoutItemViewModel viewModel = CheckBoxListBinding.this.mViewModel;
            boolean variable = (viewModel != null);
            if (!variable) {
                return;
            }
            ObservableBoolean checkedVal = viewModel.getReady();
            boolean isChecked = (checkedVal != null);
            if (!isChecked) {
                return;
            }
            // ObservableBoolean notifies only when the value changes, so a real toggle sets bit
            // 0x1 through slot 0 and a later pass writes the same state back to the checkbox.
            checkedVal.set(checked);
        }
    };
}
