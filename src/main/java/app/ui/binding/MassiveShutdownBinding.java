/*
 * Binds a DeactivateToppingsViewModel to a massive-shutdown screen made of fourteen mapped views,
 * two of which are nested bindings. Each observable the view model exposes is registered in a
 * numbered slot. A change in slot n reaches onFieldChange and sets one bit of mDirtyFlags;
 * setViewModel adds bit 128 and invalidateAll resets the flags to 256. executeBindings takes and
 * clears the flags under the object lock, reads only the values whose masks match those flags,
 * writes the affected views and then flushes both nested bindings. The two click listeners built
 * in the constructor route back through onClick to the view model.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import actions.ClickAction;
import app.data.model.AttachableViewModel;
import app.data.model.RecyclerViewBindings;
import app.data.model.ViewTypeProvider;
import app.di3.ItemLayouts;
import app.orders.detail.DeactivateToppingsViewModel;
import app.orders.detail.ToppingItemViewModel;
import androidx.databinding.adapters.TextViewBindingAdapter;
import callback.ClickHandler;
import app.ui.bindings.VisibilityUtils;
import com.valvavan.restaurants.R;
import io.reactivex.Observable;

import java.util.List;

public class MassiveShutdownBinding extends ProductDetailBinding10 implements ClickHandler.ClickListener {

    /**
     * Lists the nested layouts that mapBindings inflates into the binding array; it is filled once
     * in the static block.
     */
    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    /**
     * Maps ids of views that carry no binding expressions to their array indices, 10 to 13, so
     * mapBindings still places them and the superclass constructor receives them.
     */
    private static final SparseIntArray VIEWS_WITH_IDS;

    private final RelativeLayout mRootView;
    /**
     * Nested binding at index 9, taken from the view_progress include, which receives the loading
     * flag during executeBindings.
     */
    private final LoadingBinding mIncludeSubtotal;
    private final Button mDeleteButton;
    private final Button mActivateButton;
    /**
     * mOnClickListener1 carries id 2 and is attached to the delete button; mOnClickListener2
     * carries id 1 and is attached to the back button.
     */
    private final View.OnClickListener mOnClickListener1;
    private final View.OnClickListener mOnClickListener2;

    /**
     * Bits 1 to 64 stand for observable slots 0 to 6, bit 128 for a new view model and bit 256 for
     * a full rebind. The all-ones start value is replaced with 256 by the constructor's
     * invalidateAll before any pass runs.
     */
    private long mDirtyFlags = -1L;

    /**
     * Slot 0 is typed as the included item binding. Only property id 0, the whole-object change,
     * sets its bit and returns true, which asks for a rebind; any other id returns false. The same
     * pattern holds for every handler below.
     */
    private boolean onChangeViewModel(CheckboxItemBinding input, int v) {
        if (v == 0) {
            synchronized (this) {
                mDirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 3 is registered to getSelectAllItem; its bit 8 feeds the included item layout's view
     * model.
     */
    private boolean onChangeSelectedProducts(ObservableField<ToppingItemViewModel> input, int v) {
        if (v == 0) {
            synchronized (this) {
                mDirtyFlags |= 8L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 2 is registered to getScheduleEnabled; its bit 4 falls inside mask 452, which
     * re-resolves the title text.
     */
    private boolean onChangeShutdownFlag(ObservableBoolean input, int v) {
        if (v == 0) {
            synchronized (this) {
                mDirtyFlags |= 4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 1 is registered to getHasSelectedToppings; its bit 2 refreshes the activate button's
     * enabled state.
     */
    private boolean onChangeLoadingFlag(ObservableBoolean input, int v) {
        if (v == 0) {
            synchronized (this) {
                mDirtyFlags |= 2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 4 is registered to getHasError; its bit 16 re-resolves the activate button label, the
     * comment text and the list visibility.
     */
    private boolean onChangeActivateFlag(ObservableBoolean input, int v) {
        if (v == 0) {
            synchronized (this) {
                mDirtyFlags |= 16L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 5 is registered to getLoading; its bit 32 pushes the flag into the progress include.
     */
    private boolean onChangeEnabledFlag(ObservableBoolean input, int v) {
        if (v == 0) {
            synchronized (this) {
                mDirtyFlags |= 32L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 6 is registered to getSummary; its bit 64 re-formats the title, because both title
     * strings embed the summary value.
     */
    private boolean onChangeCustomMessage(ObservableField<String> input, int v) {
        if (v == 0) {
            synchronized (this) {
                mDirtyFlags |= 64L;
            }
            return true;
        }
        return false;
    }

    public MassiveShutdownBinding(DataBindingComponent v, View r) {
        // Builds a 14-entry array: tagged views by their tags, includes as listed in INCLUDES, and
        // id-only views as listed in VIEWS_WITH_IDS.
        this(v, r, mapBindings(v, r, 14, INCLUDES, VIEWS_WITH_IDS));
    }

    private MassiveShutdownBinding(DataBindingComponent v, View r, Object[] bindings) {
        // 7 is the number of observable slots and matches the slot ids 0 to 6 that onFieldChange
        // dispatches. The mapped views reach the superclass fields by array index.
        super(v, r, 7, (ImageButton) bindings[3], (LinearLayout) bindings[13], (RelativeLayout) bindings[1], (CheckboxItemBinding) bindings[8], (RecyclerView) bindings[5], (TextView) bindings[4], (TextView) bindings[2], (View) bindings[12], (View) bindings[11], (View) bindings[10]);
        // Clears each bound view's tag once the mapping step, which read those tags to place views
        // in the array, has finished.
        buttonBack.setTag(null);
        layoutHeader.setTag(null);
        // Registering includeLayout and mIncludeSubtotal as contained bindings lets this binding
        // drive them; hasPendingBindings, invalidateAll and setLifecycleOwner also forward to
        // both.
        setContainedBinding(includeLayout);
        mRootView = (RelativeLayout) bindings[0];
        mRootView.setTag(null);
        mIncludeSubtotal = (LoadingBinding) bindings[9];
        setContainedBinding(mIncludeSubtotal);
        mDeleteButton = (Button) bindings[6];
        mDeleteButton.setTag(null);
        mActivateButton = (Button) bindings[7];
        mActivateButton.setTag(null);
        recyclerView.setTag(null);
        textViewTitle.setTag(null);
        textViewComment.setTag(null);
        setRootTag(r);
        // Each ClickHandler carries a fixed id that onClick switches on. The listeners are
        // attached to views only in the full-rebind branch of executeBindings.
        mOnClickListener1 = new ClickHandler(this, 2);
        mOnClickListener2 = new ClickHandler(this, 1);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // This binding's own flags are checked first; if either nested binding still has
            // pending work, that also counts.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (includeLayout.hasPendingBindings()) {
            return true;
        }
        if (mIncludeSubtotal.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Uses assignment, not OR. Every mask tested in executeBindings includes 256, so this
            // one bit makes the next pass re-read every value and re-write every view.
            mDirtyFlags = 256L;
        }
        includeLayout.invalidateAll();
        mIncludeSubtotal.invalidateAll();
        requestRebind();
    }

    // Routes a change of a registered observable to the handler that marks its dirty bit.
    @Override
    protected boolean onFieldChange(int i, Object obj, int i2) {
        if (i == 0) {
            return onChangeViewModel((CheckboxItemBinding) obj, i2);
        }
        if (i == 1) {
            return onChangeLoadingFlag((ObservableBoolean) obj, i2);
        }
        if (i == 2) {
            return onChangeShutdownFlag((ObservableBoolean) obj, i2);
        }
        if (i == 3) {
            return onChangeSelectedProducts((ObservableField) obj, i2);
        }
        if (i == 4) {
            return onChangeActivateFlag((ObservableBoolean) obj, i2);
        }
        if (i == 5) {
            return onChangeEnabledFlag((ObservableBoolean) obj, i2);
        }
        if (i != 6) {
            return false;
        }
        return onChangeCustomMessage((ObservableField) obj, i2);
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        includeLayout.setLifecycleOwner(lifecycleOwner);
        mIncludeSubtotal.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int i, Object obj) {
        // Accepts only variable id 22, the same id that setViewModel announces; any other id
        // returns false. An object of another type fails the cast with ClassCastException.
        if (22 != i) {
            return false;
        }
        setViewModel((DeactivateToppingsViewModel) obj);
        return true;
    }

    @Override
    public final void onClick(int i, View view) {
        // Id 1 (back button) and id 2 (delete button) both call notifyClose. A null view model
        // turns either click into a no-op, and any other id is ignored.
        if (i != 1) {
            if (i == 2 && this.viewModel != null) {
                this.viewModel.notifyClose();
            }
        } else if (this.viewModel != null) {
            this.viewModel.notifyClose();
        }
    }

    public void setViewModel(DeactivateToppingsViewModel viewModel) {
        // The field is stored before bit 128 is set so the next pass reads it. Every mask except
        // the lone 256 check includes 128, so a new view model makes every value be read again.
        this.viewModel = viewModel;
        synchronized (this) {
            this.mDirtyFlags |= 128L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long j;
        synchronized (this) {
            // Snapshot and reset happen under the lock, so changes that arrive during the pass set
            // fresh bits and schedule another pass.
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        DeactivateToppingsViewModel viewModel = this.viewModel;
        // The layout resolver is needed only when the list is rebound, which mask 384 limits to
        // bits 128 and 256.
        ViewTypeProvider itemViewTypeProvider = ((j & 384) != 0) ? ItemLayouts.soldOutLayoutResolver() : null;
        boolean hasSelectedProducts;
        boolean isScheduled;
        ToppingItemViewModel selectAllProducts;
        Observable<List<AttachableViewModel>> items;
        ClickAction listener;
        boolean isVisibleError;
        String resolveString2;
        boolean isLoading;
        String containerText2;
        // Mask 510 covers bits 2 to 256, every input this pass can read; if none is set, all
        // locals take the defaults in the else branch.
        if ((j & 510) != 0) {
            if ((j & 386) != 0) {
                // updateRegistration points slot 1's listener at the current field, so a new view
                // model's observable replaces the old one. A null field or view model gives false.
                ObservableBoolean hasSelectedToppings = viewModel != null ? viewModel.getHasSelectedToppings() : null;
                updateRegistration(1, hasSelectedToppings);
                hasSelectedProducts = hasSelectedToppings != null ? hasSelectedToppings.get() : false;
            } else {
                hasSelectedProducts = false;
            }
            if ((j & 452) != 0) {
                ObservableBoolean enabledFlag = viewModel != null ? viewModel.getScheduleEnabled() : null;
                updateRegistration(2, enabledFlag);
                // isScheduled is the negation of the schedule flag. For example,
                // getScheduleEnabled() returning false gives isScheduled true, adds bit 1024, and
                // the title then uses massive_shutdown_info.
                isScheduled = !(enabledFlag != null ? enabledFlag.get() : false);
                // Selects which of the two summary strings gets resolved below.
                if (isScheduled) {
                    j = j | 1024;
                } else {
                    j = j | 512;
                }
            } else {
                isScheduled = false;
            }
            if ((j & 392) != 0) {
                ObservableField<ToppingItemViewModel> selectAllItem = viewModel != null ? viewModel.getSelectAllItem() : null;
                updateRegistration(3, selectAllItem);
                selectAllProducts = selectAllItem != null ? selectAllItem.get() : null;
            } else {
                selectAllProducts = null;
            }
            // The item stream and confirm action are read without registration, so they refresh
            // only when the view model is set or on a full rebind.
            if ((j & 384) != 0 && viewModel != null) {
                items = viewModel.getItemsStream();
                listener = viewModel.getOnConfirm();
            } else {
                items = null;
                listener = null;
            }
            if ((j & 400) != 0) {
                ObservableBoolean hasError = viewModel != null ? viewModel.getHasError() : null;
                updateRegistration(4, hasError);
                // isVisibleError is true when there is no error. In that case the button shows
                // massive_shutdown_yes and the comment massive_shutdown_title; otherwise they show
                // store_menu_activate_items_menu and massive_shutdown_error_title.
                isVisibleError = !(hasError != null ? hasError.get() : false);
                if (isVisibleError) {
                    j = j | 4096 | 16384;
                } else {
                    j = j | 2048 | 8192;
                }
                resolveString2 = this.mActivateButton.getResources().getString(isVisibleError ? R.string.massive_shutdown_yes : R.string.store_menu_activate_items_menu);
                if (isVisibleError) {
                    containerText2 = this.textViewComment.getResources().getString(R.string.massive_shutdown_title);
                } else {
                    containerText2 = this.textViewComment.getResources().getString(R.string.massive_shutdown_error_title);
                }
            } else {
                isVisibleError = false;
                resolveString2 = null;
                containerText2 = null;
            }
            if ((j & 416) != 0) {
                ObservableBoolean loading = viewModel != null ? viewModel.getLoading() : null;
                updateRegistration(5, loading);
                isLoading = loading != null ? loading.get() : false;
            } else {
                isLoading = false;
            }
        } else {
            isLoading = false;
            isVisibleError = false;
            resolveString2 = null;
            containerText2 = null;
            isScheduled = false;
            hasSelectedProducts = false;
            selectAllProducts = null;
            items = null;
            listener = null;
        }
        String containerText;
        String customMessage;
        // Bits 512 and 1024 exist only when the 452 branch ran in this pass, and exactly one of
        // them is set, so the summary is registered and read only then and only one format is
        // resolved.
        if ((j & 1536) != 0) {
            ObservableField<String> summary = viewModel != null ? viewModel.getSummary() : null;
            updateRegistration(6, summary);
            String customMessage2 = summary != null ? summary.get() : null;
            if ((j & 512) != 0) {
                containerText = this.textViewTitle.getResources().getString(R.string.massive_shutdown_custom, customMessage2);
            } else {
                containerText = null;
            }
            customMessage = (j & 1024) != 0
                    ? this.textViewTitle.getResources().getString(R.string.massive_shutdown_info, customMessage2) : null;
        } else {
            customMessage = null;
            containerText = null;
        }
        // Chooses the title: the info string when the schedule flag is off and the custom string
        // when it is on. The value is null when the title isn't being refreshed, and the setter
        // below is then skipped under the same mask.
        String stringValue = ((j & 452) != 0) ? (isScheduled ? customMessage : containerText) : null;
        // One-time setup, done only on a full rebind.
        if ((j & 256) != 0) {
            buttonBack.setOnClickListener(this.mOnClickListener2);
            this.mDeleteButton.setOnClickListener(this.mOnClickListener1);
            RecyclerViewBindings.setVisible(this.recyclerView, true);
        }
        if ((j & 392) != 0) {
            // Passes the select-all item to the nested item binding; null is passed on when the
            // field or view model is absent.
            this.includeLayout.setViewModel(selectAllProducts);
        }
        if ((j & 416) != 0) {
            this.mIncludeSubtotal.setLoading(isLoading);
        }
        if ((j & 386) != 0) {
            this.mActivateButton.setEnabled(hasSelectedProducts);
        }
        if ((j & 384) != 0) {
            // Rebuilt whenever the view model changes, so the button calls the current view
            // model's confirm action.
            this.mActivateButton.setOnClickListener(RecyclerViewBindings.createClickListener(listener));
            RecyclerViewBindings.bindList(this.recyclerView, items, itemViewTypeProvider);
        }
        if ((j & 400) != 0) {
            TextViewBindingAdapter.setText(this.mActivateButton, resolveString2);
            // The list's visibility follows isVisibleError, which is true when getHasError() is
            // false or absent.
            int visibility = VisibilityUtils.toVisibility(isVisibleError);
            this.recyclerView.setVisibility(visibility);
            TextViewBindingAdapter.setText(this.textViewComment, containerText2);
        }
        if ((j & 452) != 0) {
            TextViewBindingAdapter.setText(this.textViewTitle, stringValue);
        }
        // Nested bindings run after this binding's own writes, so values just pushed into them,
        // such as the select-all item or the loading flag, show in the same pass.
        ViewDataBinding.executeBindingsOn(this.includeLayout);
        ViewDataBinding.executeBindingsOn(this.mIncludeSubtotal);
    }

    static {
        // Holds 14 entries, matching the constructor's array size. Include entries are keyed by
        // the index of the view that contains them: the root (0) holds view_progress at 9, and
        // view 1 holds item_massive_shutdown at 8.
        ViewDataBinding.IncludedLayouts includes = new ViewDataBinding.IncludedLayouts(14);
        INCLUDES = includes;
        includes.setIncludes(0, new String[]{"view_progress"}, new int[]{9}, new int[]{R.layout.view_progress});
        includes.setIncludes(1, new String[]{"item_massive_shutdown"}, new int[]{8}, new int[]{R.layout.item_massive_shutdown});
        SparseIntArray sparseIntArray = new SparseIntArray();
        VIEWS_WITH_IDS = sparseIntArray;
        sparseIntArray.put(R.id.view_divider_top, 10);
        sparseIntArray.put(R.id.view_divider_middle, 11);
        sparseIntArray.put(R.id.view_divider_bottom, 12);
        sparseIntArray.put(R.id.layout_actions, 13);
    }
}
