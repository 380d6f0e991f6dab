/*
 * Binds a StoreSummaryViewModel to a layout with a title view, a RecyclerView and a clickable
 * text, and routes two click ids back to the view model. There are only two dirty bits: 0x1 for a
 * new view model and 0x2 for a full invalidation. No observable fields are registered, so list
 * content reaches the screen through the Rx stream handed to the adapter binding, not through
 * onFieldChange. Click listeners and visibility are set once per full invalidation, while the
 * adapter binding runs again whenever the view model changes.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import callback.ClickHandler;
import app.data.model.DataListItem;
import app.data.model.RecyclerViewBindings;
import app.data.model.ViewTypeProvider;
import app.storestatus.StoreSummaryViewModel;
import app.storestatus.StoreViewTypes;

public class ButtonListBinding2 extends OrderViewBinding implements ClickHandler.ClickListener {

    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        // No views are found by id alone; all four slots come from tagged views.
        sViewsWithIds = null;
    }
    private final ConstraintLayout root;
    private final TextView titleText;
    private final View.OnClickListener onClickListenerTwo;
    private final View.OnClickListener onClickListenerOne;
    /**
     * Every bit is set until the constructor's invalidateAll narrows it to 0x2.
     */
    private long dirtyFlags = -1L;

    public ButtonListBinding2(final DataBindingComponent bindingComponent, final View root) {
        // 4 slots: root, RecyclerView, title view and title text.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4,
                sIncludes, sViewsWithIds));
    }

    private ButtonListBinding2(final DataBindingComponent bindingComponent, final View root,
            final Object[] bindings) {
        // 0 observable slots, so onFieldChange never has anything to handle.
        super(bindingComponent, root, 0
                , (RecyclerView) bindings[1]
                , (TextView) bindings[2]
        );
        this.root = (ConstraintLayout) bindings[0];
        this.root.setTag(null);
        this.titleText = (TextView) bindings[3];
        this.titleText.setTag(null);
        this.recyclerView.setTag(null);
        this.titleView.setTag(null);
        setRootTag(root);
        // Id 1 leads to onSummaryCtaClicked and id 2 to notifyStoreStatusChanged, as chosen in
        // onClick.
        onClickListenerOne = new ClickHandler(this, 1);
        onClickListenerTwo = new ClickHandler(this, 2);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // Nothing is registered, so there is never a field change to react to.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Variable id 22 is the only one accepted; a value of another type throws
        // ClassCastException.
        if (22 == variableId) {
            setViewModel((StoreSummaryViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(StoreSummaryViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Override
    public final void onClick(final int id, final View view) {
        // Unknown ids are ignored; each case reads the view model once and skips the call when it
        // is null.
        switch(id) {
            case 1: {
                final StoreSummaryViewModel summaryViewModel = viewModel;

                boolean viewModelNotNull = (summaryViewModel) != (null);

                if (viewModelNotNull) {
                    summaryViewModel.onSummaryCtaClicked();
                }
                break;
            }
            case 2: {
                final StoreSummaryViewModel summaryViewModel = viewModel;

                boolean viewModelNotNull = (summaryViewModel) != (null);

                if (viewModelNotNull) {
                    summaryViewModel.notifyStoreStatusChanged();
                }
                break;
            }
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        io.reactivex.Observable<List<DataListItem>> viewModelItemsStream = null;
        ViewTypeProvider viewTypeSelector = null;
        StoreSummaryViewModel ViewModel = this.viewModel;

        // 0x3 covers both bits, so a new view model or a full invalidation builds a fresh
        // selector; with no view model, a null stream is still passed to the adapter binding
        // below.
        if ((dirtyFlags & 0x3L) != 0) {

                // read StoreViewTypes.createViewTypeSelector()
                viewTypeSelector = StoreViewTypes.createViewTypeSelector();

                if (ViewModel != null) {
                    // read viewModel.getItemsStream()
                    viewModelItemsStream = ViewModel.getItemsStream();
                }
        }
        if ((dirtyFlags & 0x2L) != 0) {

            // titleText gets click id 2 and titleView gets click id 1.
            this.titleText.setOnClickListener(onClickListenerTwo);
            RecyclerViewBindings.setVisible(this.recyclerView, true);
            this.titleView.setOnClickListener(onClickListenerOne);
        }

        if ((dirtyFlags & 0x3L) != 0) {
            RecyclerViewBindings.bindDiffListAdapter(this.recyclerView, viewModelItemsStream, viewTypeSelector);
        }
    }
}
