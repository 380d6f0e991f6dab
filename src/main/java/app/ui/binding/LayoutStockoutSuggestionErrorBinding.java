/*
 * Wires the title of a stockout suggestion to the suggestion's click handler. The constructor
 * builds one ClickHandler that routes clicks back to onClick, and the first binding pass after
 * invalidateAll attaches it to the title view. onClick then forwards to whichever
 * SuggestionViewModel is stored when the click happens. setViewModel only stores the model, marks
 * its bit and notifies observers; no view is updated from the model.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.valvavan.restaurants.R;
import callback.ClickHandler;
import stockout.SuggestionViewModel;

/**
 * Binds a stockout suggestion whose title opens the suggestion on click. Dirty bits: 0x1 view
 * model set, 0x2 full invalidate.
 */
public class LayoutStockoutSuggestionErrorBinding extends SaturationSummaryBinding implements ClickHandler.ClickListener {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // The title and the divider are found by id into slots 2 and 3. Slot 0 is the root
        // RelativeLayout and slot 1 the other text view, four slots in all.
        sViewsWithIds.put(R.id.textView_stockout_suggestion_title, 2);
        sViewsWithIds.put(R.id.view_divider_top, 3);
    }

    private long mDirtyFlags = -1;
    private final RelativeLayout mRootLayout;

    public LayoutStockoutSuggestionErrorBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private LayoutStockoutSuggestionErrorBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The fourth view argument is null, so this layout supplies no view for that superclass
        // slot.
        super(bindingComponent, root, 0
            , (TextView) bindings[1]
            , (TextView) bindings[2]
            , null
            , (View) bindings[3]
            );

        // The root must be a RelativeLayout; otherwise the cast fails with a ClassCastException.
        this.mRootLayout = (RelativeLayout) bindings[0];
        this.mRootLayout.setTag(null);

        this.titleText.setTag(null);

        setRootTag(root);
        // Index 1 is the single click source that onClick receives. It is built once so the same
        // listener instance is reused on every rebind.
        this.mClickListener = new ClickHandler(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            this.mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (the local field count is 0), so no field change
        // ever triggers a rebind.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only id 22 is accepted, the same id setViewModel sends to notifyPropertyChanged; any
        // other id returns false.
        boolean variableSet = true;
        if (22 == variableId) {
            setViewModel((SuggestionViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(SuggestionViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Setting the view model needs no rebind of views. onClick reads this.viewModel when the
        // click happens.
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    private final View.OnClickListener mClickListener;

    @Override
    public final void onClick(int index, View view) {
        // The view and index arguments are not read. The model is copied into a local once, so the
        // null check and the call use the same instance.
        SuggestionViewModel viewModel = this.mViewModel;
            // A click that arrives before a view model is set does nothing.
            if (viewModel != null) {

                viewModel.onSuggestionClick();
            }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Bit 0x1 from setViewModel is cleared here without any effect on the views.
            mDirtyFlags = 0;
        }

        // The listener is attached only on a full invalidate. Replacing the view model alone (0x1)
        // doesn't reattach it.
        if ((dirtyFlags & 0x2L) != 0) {

                this.titleText.setOnClickListener(this.mClickListener);
        }
    }
}
