/*
 * Concrete data binding that forwards clicks on the title text to
 * SuggestionViewModel.onSuggestionClick. The constructor maps five views from the root, creates a
 * ClickHandler with source id 1 and calls invalidateAll, which sets flag 0x2 so the first
 * executeBindings attaches that click listener. setViewModel only stores the model and sets flag
 * 0x1; no view shows model data, and onClick reads the current model at click time, so swapping
 * models needs no listener change.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import callback.ClickHandler;
import com.valvavan.restaurants.R;
import stockout.SuggestionViewModel;

public class StockoutSuggestionBinding2 extends SaturationSummaryBinding implements ClickHandler.ClickListener {
    
    private static final IncludedLayouts sIncludes = null;
    /**
     * Id-matched views and their slots in the mapped array: 2, 3 and 4.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.textView_stockout_suggestion_title, 2);
        sViewsWithIds.put(R.id.view_divider_top, 3);
        sViewsWithIds.put(R.id.view_divider_bottom, 4);
    }
    
    private final RelativeLayout rootLayout;
    private final View.OnClickListener clickListener;
    /**
     * Bit 0x1 marks a new view model and 0x2 a full invalidation; -1 leaves every bit set until
     * the constructor's invalidateAll replaces it with 2.
     */
    private long mDirtyFlags = -1;

    public StockoutSuggestionBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 22 is the one variable id accepted; any other id returns false and leaves the binding
        // unchanged.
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
            mDirtyFlags |= (long) 1;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Override
    public final void onClick(int sourceId, View callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        SuggestionViewModel viewModel = this.mViewModel;

        // With no model set, a click does nothing.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {

            viewModel.onSuggestionClick();
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // A model change alone (0x1) skips this, since the listener looks the model up when
        // clicked.
        if ((dirtyFlags & 0x2L) != 0) {

            this.titleText.setOnClickListener(this.clickListener);
        }
    }

    private StockoutSuggestionBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields, so onFieldChange never has an observable to report.
        super(bindingComponent, root, 0
            , (TextView) bindings[1]
            , (TextView) bindings[2]
            , (View) bindings[4]
            , (View) bindings[3]
            );
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        // listeners
        clickListener = new ClickHandler(this, 1);
        // runs the bindings
        invalidateAll();
    }
}
