/*
 * Binds a SoldOutViewModel to a header-style row: the model's title observable fills subtitleText,
 * and three views forward clicks to the model. Changes arrive through onFieldChange or
 * setViewModel, which OR a bit into dirtyFlags and request a rebind. executeBindings later
 * snapshots and clears those bits and updates only the views whose bits are set. The bits are 0x1
 * for a title value change, 0x2 for a new view model and 0x4 for full invalidation, and dirtyFlags
 * is only read or written under the instance lock.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import app.options.SoldOutViewModel;

import callback.ClickHandler;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class ProductItemBinding3 extends ListingHeaderBinding implements ClickHandler.ClickListener {
    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    /**
     * Ids of views found by id rather than by binding tag, each paired with the slot that
     * mapBindings fills in the bindings array.
     */
    private static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
        VIEW_IDS.put(com.valvavan.restaurants.R.id.textView_product_title, 5);
        VIEW_IDS.put(com.valvavan.restaurants.R.id.constraintLayout_product_disabled, 6);
        VIEW_IDS.put(com.valvavan.restaurants.R.id.view, 7);
        VIEW_IDS.put(com.valvavan.restaurants.R.id.guideline, 8);
    }

    private final ConstraintLayout rootLayout;
    private final View.OnClickListener onClickListener3;
    private final View.OnClickListener onClickListener2;
    private final View.OnClickListener onClickListener1;
    /**
     * Starts with every bit set; the constructor's invalidateAll replaces it with 0x4 before the
     * first bind.
     */
    private long dirtyFlags = -1;

    public ProductItemBinding3(DataBindingComponent bindingComponent, View root) {
        // Nine slots, indices 0 to 8, covering the highest slot used in VIEW_IDS and in the casts
        // below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, INCLUDES, VIEW_IDS));
    }

    private ProductItemBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order must follow the superclass constructor's parameter order; a swapped index
        // fails with ClassCastException or binds the wrong view.
        super(bindingComponent, root, 1, (Button) bindings[4], (ConstraintLayout) bindings[6], (Guideline) bindings[8],
                (ImageButton) bindings[1], (TextView) bindings[3], (TextView) bindings[2], (TextView) bindings[5],
                (View) bindings[7]);
        // Tags used to locate the bound views are cleared once the views are mapped.
        this.primaryButton.setTag(null);
        this.closeButton.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        setRootTag(root);
        // The id given to each ClickHandler is the sourceId that onClick switches on. Per
        // executeBindings, the primary button sends 3, the close button sends 1 and the title text
        // sends 2.
        this.onClickListener3 = new ClickHandler(this, 3);
        this.onClickListener2 = new ClickHandler(this, 2);
        this.onClickListener1 = new ClickHandler(this, 1);
        // Sets the full-invalidation bit, so the first executeBindings attaches the click
        // listeners and reads the title.
        invalidateAll();
    }

    private boolean onChangeTitle(ObservableField<String> title, int fieldId) {
        // Only fieldId 0, a change of the whole value, marks the title dirty; any other id returns
        // false as unhandled.
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Plain assignment, not OR: pending partial bits can be dropped because 0x4 alone
            // makes every block of executeBindings run.
            this.dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the one registered on the title field in executeBindings; any other slot is
        // ignored.
        switch (localFieldId) {
            case 0:
                return onChangeTitle((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only variable id 22 is accepted; returning false tells the caller this layout has no
        // such variable.
        if (22 == variableId) {
            setViewModel((SoldOutViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(SoldOutViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            this.dirtyFlags |= 0x2L;
        }
        // Notifies with the same id that setVariable accepts, then schedules a pass that handles
        // the 0x2 bit.
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Override
    public final void onClick(int sourceId, View callbackArg_1) {
        boolean viewModelJavaLangObjectNull = false;
        switch (sourceId) {
            // Each case copies the field into a local and checks it. A click that arrives before a
            // model is set does nothing, as does one after the model is cleared.
            case 1: {
                SoldOutViewModel viewModel = this.viewModel;
                viewModelJavaLangObjectNull = (viewModel) != null;
                if (viewModelJavaLangObjectNull) {
                    viewModel.close();
                }
                break;
            }
            case 2: {
                SoldOutViewModel viewModel = this.viewModel;
                viewModelJavaLangObjectNull = (viewModel) != null;
                if (viewModelJavaLangObjectNull) {
                    viewModel.close();
                }
                break;
            }
            case 3: {
                SoldOutViewModel viewModel = this.viewModel;
                viewModelJavaLangObjectNull = (viewModel) != null;
                if (viewModelJavaLangObjectNull) {
                    viewModel.onSoldOutConfirmed();
                }
                break;
            }
        }
    }

    @Override
    protected void executeBindings() {
        long flags;
        synchronized (this) {
            // Snapshot and clear under the lock; a change reported while views are being updated
            // sets a fresh bit and triggers another pass instead of being lost.
            flags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        SoldOutViewModel localModel = this.viewModel;
        String title = null;
        // Any of the three bits reloads the title. For example, a title change alone gives flags
        // 0x1: this block runs and the text updates, but the 0x4 block below is skipped and the
        // listeners stay as attached.
        if ((flags & 0x7) != 0) {
            ObservableField<String> titleField = null;
            if (localModel != null) {
                titleField = localModel.getTitle();
            }

            // Re-registers slot 0 on the current title field, or on null when there is no model,
            // so later changes on that field reach onFieldChange with local id 0.
            updateRegistration(0, titleField);
            if (titleField != null) {
                title = titleField.get();
            }
        }
        // The listeners don't depend on the model, so they are attached only on full invalidation.
        if ((flags & 0x4) != 0) {
            this.primaryButton.setOnClickListener(this.onClickListener3);
            this.closeButton.setOnClickListener(this.onClickListener1);
            this.titleText.setOnClickListener(this.onClickListener2);
        }
        if ((flags & 0x7) != 0) {
            // A null title, from a missing model or an empty field, is passed straight to the
            // adapter.
            TextViewBindingAdapter.setText(this.subtitleText, title);
        }
    }
}
