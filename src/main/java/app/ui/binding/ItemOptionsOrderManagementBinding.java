/*
 * Binds one option row: three string observables of an OptionDetailViewModel fill the title,
 * detail and price text views. GuidelineRowBinding holds the view model and the title and detail
 * views; this class adds the price view and the dirty flags. Each observable is registered under a
 * local id equal to the position of the bit it owns. onFieldChange can therefore turn the id
 * straight into a flag, and executeBindings updates only the view whose own bit or the model bit
 * is set.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.options.OptionDetailViewModel;
import com.valvavan.restaurants.R;

/**
 * Binding of item_options_order_management: one option row (a replacement or an option of a
 * product) with its name, its units and its price, the price beyond the guideline.
 */
public class ItemOptionsOrderManagementBinding extends GuidelineRowBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // The guideline is looked up by its id and lands at index 4 of the five-slot array that
        // mapBindings fills; indexes 1 to 3 are the text views.
        sViewsWithIds.put(R.id.guideline_option, 4);
    }

    private final TextView priceView;
    // 0x1 title, 0x2 detail, 0x4 price, 0x8 view model, 0x10 full rebind
    private long mDirtyFlags = -1L;

    public ItemOptionsOrderManagementBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ItemOptionsOrderManagementBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 3, (Guideline) bindings[4], (TextView) bindings[1], (TextView) bindings[3]);
        this.titleView.setTag(null);
        this.subtitleView.setTag(null);
        this.priceView = (TextView) bindings[2];
        this.priceView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (22 != variableId) {
            return false;
        }
        setViewModel((OptionDetailViewModel) variable);
        return true;
    }

    public void setViewModel(OptionDetailViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            // Local id n sets bit 1 << n. For example, a price change on id 2 sets 0x4, which only
            // the 0x1c mask below matches, so only the price text is set again.
            mDirtyFlags |= 1L << localFieldId;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        OptionDetailViewModel viewModel = this.viewModel;
        // 0x19 is title 0x1, view model 0x8 and full rebind 0x10. The detail and price masks, 0x1a
        // and 0x1c, follow the same pattern with their own bit.
        if ((dirtyFlags & 0x19L) != 0) {
            ObservableField<String> title = viewModel != null ? viewModel.getTitleField() : null;
            // Re-registering under id 0 moves the listener to the current model's field. With a
            // null model, null is passed and the title text is set to null.
            updateRegistration(0, title);
            TextViewBindingAdapter.setText(this.titleView, title != null ? title.get() : null);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            ObservableField<String> detail = viewModel != null ? viewModel.getDetailField() : null;
            updateRegistration(1, detail);
            TextViewBindingAdapter.setText(this.subtitleView, detail != null ? detail.get() : null);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            ObservableField<String> price = viewModel != null ? viewModel.getPriceField() : null;
            updateRegistration(2, price);
            TextViewBindingAdapter.setText(this.priceView, price != null ? price.get() : null);
        }
    }
}
