/*
 * Keeps a product-defect row in step with a product detail view model. A check box takes its
 * enabled and checked states from two observables, the root layout's visibility follows a third,
 * and a text shows the defect message. Observable changes and view-model swaps set bits in
 * dirtyFlags under the object's lock. executeBindings later snapshots and clears that mask and
 * touches only the views whose bits are set. A check box click comes back through a ClickHandler
 * to onClick, which asks the view model to toggle the reviewed state.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import app.orders.detail.ProductDetailViewModel;
import callback.ClickHandler;
import app.ui.bindings.VisibilityUtils;

import com.valvavan.restaurants.R;

public class ProductDefectBinding extends DefectBinding implements ClickHandler.ClickListener {
    
	private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Puts the bar view in slot 3 and the description text in slot 4 of the five-slot array that
     * the public constructor has mapBindings fill.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.view_product_defect_bar, 3);
        sViewsWithIds.put(R.id.textView_product_defect_description, 4);
    }
    // click listeners
    private final View.OnClickListener clickListener;

    public ProductDefectBinding(DataBindingComponent bindings, View root) {
        this(bindings, root, mapBindings(bindings, root, 5, sIncludes, sViewsWithIds));
    }
    
    private ProductDefectBinding(DataBindingComponent bindings, View root, Object[] boundObjects) {
        // Declares four observed fields, matching registration slots 0 to 3. Bound slots 2, 0, 4,
        // 1 and 3 become the check box, root layout, description, second text and bar.
        super(bindings, root, 4, (CheckBox) boundObjects[2], (ConstraintLayout) boundObjects[0], (TextView) boundObjects[4], (TextView) boundObjects[1], (View) boundObjects[3]);
        this.checkBox.setTag(null);
        this.rootLayout.setTag(null);
        this.secondText.setTag(null);
        setRootTag(root);
        // Id 1 comes back as onClick's id argument, and onClick ignores it because this is the
        // only listener.
        this.clickListener = new ClickHandler(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Sets only 0x20, which every view mask in executeBindings includes. The first pass
            // therefore binds all views and attaches the listener, and this also replaces the
            // field's initial -1.
            this.dirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return dirtyFlags != 0L;
        }
    }

    @Override
    protected boolean onFieldChange(int index, Object object, int propertyId) {
        // The index is the slot given to updateRegistration: 0 isFavorite, 1 the defect-rate
        // report flag, 2 the reviewed flag, 3 the defect message. Each maps to bit 1 shifted left
        // by the index, so slot 3 gives 0x8.
        switch(index) {
            case 0 :
                return onChangeEnabled((ObservableField<Boolean>) object, propertyId);
            case 1 :
                return onChangeSelected((ObservableBoolean) object, propertyId);
            case 2 :
                return onChangeVisible((ObservableBoolean) object, propertyId);
            case 3 :
                return onChangeDescription((ObservableField<String>) object, propertyId);
        }
        return false;
    }
    
    @Override
    public boolean setVariable(int propertyId, Object value) {
        boolean bound = true;
        // Binds only id 22, the id setViewModel reports; any other id returns false and leaves the
        // binding untouched.
        if (22 == propertyId) {
            setViewModel((app.orders.detail.ProductDetailViewModel) value);
        } else {
            bound = false;
        }
        return bound;
    }

    @Override
    public void setViewModel(app.orders.detail.ProductDetailViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // Bit 0x10 is in every value mask, so a new view model makes the next pass re-read all
            // four observables and move each registration to the new instances.
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }
    
    @Override
    public final void onClick(int id, View v) {
        app.orders.detail.ProductDetailViewModel productDetailViewModel = viewModel;
        boolean productDetailViewModelJava_lang_ObjectNull = (productDetailViewModel) != (null);
        if (productDetailViewModelJava_lang_ObjectNull) {
            productDetailViewModel.toggleDefectReviewed();
        }
    }

    @Override
    protected void executeBindings() {
        long requestedChanges;
        synchronized(this) {
            // Snapshots and clears the flags under the lock, so bits set by changes that arrive
            // while views are being updated survive for the next pass.
            requestedChanges = dirtyFlags;
            this.dirtyFlags = 0;
        }
        ProductDetailViewModel productDetailViewModel = viewModel;
        boolean visibleValue;
        String descriptionValue;
        boolean selectedValue;
        boolean enabledValue;
        if ((0x3fL & requestedChanges) != (0L)) {
            if ((0x31L & requestedChanges) != (0L)) {
                ObservableField<Boolean> enabled = productDetailViewModel != null ? productDetailViewModel.getIsFavorite() : null;
                updateRegistration(0, enabled);
                // The check box is enabled unless isFavorite is true. A null view model, field or
                // value unboxes to false and leaves it enabled, while true disables it.
                enabledValue = ViewDataBinding.safeUnbox(!ViewDataBinding.safeUnbox(enabled != null ? enabled.get() : null));
            } else {
                enabledValue = false;
            }
            if ((0x32L & requestedChanges) != (0L)) {
                ObservableBoolean visible = productDetailViewModel != null ? productDetailViewModel.getHasDefectRateReport2() : null;
                updateRegistration(1, visible);
                visibleValue = visible != null ? visible.get() : false;
            } else {
                visibleValue = false;
            }
            if ((0x34L & requestedChanges) != (0L)) {
                ObservableBoolean selected = productDetailViewModel != null ? productDetailViewModel.getIsDefectReviewed() : null;
                updateRegistration(2, selected);
                selectedValue = selected != null ? selected.get() : false;
            } else {
                selectedValue = false;
            }
            if ((0x38L & requestedChanges) != (0L)) {
                ObservableField<String> description = productDetailViewModel != null ? productDetailViewModel.getDefectMessage() : null;
                updateRegistration(3, description);
                descriptionValue = description != null ? description.get() : null;
            } else {
                descriptionValue = null;
            }
        } else {
            selectedValue = false;
            visibleValue = false;
            enabledValue = false;
            descriptionValue = null;
        }
        // Each view is touched only when its own bit, 0x10 or 0x20 is set; a message change alone
        // sets 0x8 and updates only secondText.
        if ((0x31L & requestedChanges) != 0L) {
            this.checkBox.setEnabled(enabledValue);
        }
        if ((0x34L & requestedChanges) != 0L) {
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.checkBox, selectedValue);
        }
        // Bit 0x20 is set by invalidateAll and not by setViewModel, so a view-model swap does not
        // reattach the listener.
        if ((0x20L & requestedChanges) != 0L) {
            this.checkBox.setOnClickListener(clickListener);
        }
        if ((0x32L & requestedChanges) != 0L) {
            this.rootLayout.setVisibility(VisibilityUtils.toVisibility(visibleValue));
        }
        if ((0x38L & requestedChanges) != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.secondText, descriptionValue);
        }
    }
    /**
     * Marks bit 0x8 for registration slot 3, the defect message; a property id other than 0 is
     * reported as unhandled and leaves the flags unchanged.
     */
    private boolean onChangeDescription(androidx.databinding.ObservableField<java.lang.String> ObservableField, int type) {
        switch(type) {
            case 0 :
            {
                {
                    synchronized(this) {
                        dirtyFlags = dirtyFlags | 0x8L;
                    }
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Reached for slot 2, the reviewed flag, and marks bit 0x4, which drives the checked state.
     */
    private boolean onChangeVisible(androidx.databinding.ObservableBoolean ObservableBoolean, int type) {
        switch(type) {
            case 0 :
            {
                {
                    synchronized(this) {
                        dirtyFlags = dirtyFlags | 0x4L;
                    }
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Reached for slot 1, the defect-rate report flag, and marks bit 0x2, which drives root
     * visibility.
     */
    private boolean onChangeSelected(androidx.databinding.ObservableBoolean ObservableBoolean, int type) {
        switch(type) {
            case 0 :
            {
                {
                    synchronized(this) {
                        dirtyFlags = dirtyFlags | 0x2L;
                    }
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Marks bit 0x1 for slot 0, isFavorite, which decides whether the check box is enabled.
     */
    private boolean onChangeEnabled(androidx.databinding.ObservableField<java.lang.Boolean> ObservableField, int type) {
        switch(type) {
            case 0 :
            {
                {
                    synchronized(this) {
                        dirtyFlags = dirtyFlags | 0x1L;
                    }
                }
                return true;
            }
        }
        return false;
    }
    // dirty flag
    private long dirtyFlags = -1;
}
