/*
 * Shows the canceled-order figures of a print summary view model in a scrolling layout. Sales,
 * quantity, total and two discount values are read from five observable string fields and written
 * to value text views. The discount strings are also passed to TextColors to color their rows.
 * Each field has its own observable slot 0-4 and dirty bit 0x1-0x10; replacing the view model sets
 * 0x20 and a full invalidate sets 0x40. Each field's bit is tested together with 0x60, so a single
 * field change touches only that field's views, while a new view model or invalidation refreshes
 * all of them.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.valvavan.restaurants.R;

import app.report.PrintSummaryViewModel;
import androidx.databinding.adapters.TextViewBindingAdapter;
import app.ui.colors.TextColors;

@SuppressWarnings("unchecked")
public class OrderSummaryBinding5 extends DetailRowsBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // These five views, found by id, take slots 8-12. Slots 1-7 are the tagged value views and
        // slot 0 is the ScrollView root, for 13 entries in all.
        sViewsWithIds.put(R.id.textView_order_title, 8);
        sViewsWithIds.put(R.id.guideLine, 9);
        sViewsWithIds.put(R.id.textView_total_title, 10);
        sViewsWithIds.put(R.id.view_discounts, 11);
        sViewsWithIds.put(R.id.textView_global_discount_title, 12);
    }

    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;

    public OrderSummaryBinding5(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private OrderSummaryBinding5(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 5 observable slots, one per canceled-value field. The views are passed in the base
        // constructor's parameter order, not in slot order.
        super(bindingComponent, root, 5
            , (androidx.constraintlayout.widget.Guideline) bindings[9]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[2]
            , (android.view.View) bindings[11]
            );
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        // The seven views cleared here match the seven tagged slots 1-7; the views located by id
        // carry no binding tag to clear.
        this.valueTextTwo.setTag(null);
        this.valueTextThree.setTag(null);
        this.valueTextFive.setTag(null);
        this.valueTextSix.setTag(null);
        this.valueTextSeven.setTag(null);
        this.valueTextEight.setTag(null);
        this.valueTextTen.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    /**
     * Handles local field 0, canceledPartnerDiscount, and sets bit 0x1.
     */
    private boolean onChangeCanceledPartnerDiscount(androidx.databinding.ObservableField<java.lang.String> canceledPartnerDiscount, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Handles local field 4, canceledValvavanDiscount, and sets bit 0x10.
     */
    private boolean onChangeCanceledValvavanDiscount(androidx.databinding.ObservableField<java.lang.String> canceledValvavanDiscount, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 1 (canceled quantity) sets bit 0x2, which passes only the 0x62 check and refreshes
     * valueTextThree.
     */
    private boolean onChangeCanceledQuantity(androidx.databinding.ObservableField<java.lang.String> canceledQuantity, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 3 (canceled total) sets bit 0x8. For example, a change to the total gives dirty flags
     * 0x8, so only the 0x68 checks match: only valueTextTen is rewritten, and the other
     * registrations stay in place.
     */
    private boolean onChangeCanceledTotal(androidx.databinding.ObservableField<java.lang.String> canceledTotal, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 2 (canceled sales) sets bit 0x4, which refreshes only valueTextTwo.
     */
    private boolean onChangeCanceledSales(androidx.databinding.ObservableField<java.lang.String> canceledSales, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x40 is in every mask tested in executeBindings, so this one bit re-reads all five
            // fields.
            mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The cases must follow the slot numbers used in executeBindings: 0 partner discount, 1
        // quantity, 2 sales, 3 total and 4 the other discount.
        switch (localFieldId) {
            case 0 :
                return onChangeCanceledPartnerDiscount((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeCanceledQuantity((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeCanceledSales((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeCanceledTotal((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeCanceledValvavanDiscount((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (22 == variableId) {
            setViewModel((PrintSummaryViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable PrintSummaryViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x20 is also in every per-field mask, so a new view model, even null, re-reads every
            // field and moves each registration.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Reading and clearing the flags under one lock keeps a change that arrives during the
            // view updates pending for the next pass.
            mDirtyFlags = 0;
        }
        PrintSummaryViewModel viewModel = this.mViewModel;
        java.lang.String viewModelCanceledPartnerDiscountGet = null;
        java.lang.String viewModelCanceledQuantityGet = null;
        java.lang.String viewModelCanceledSalesGet = null;
        java.lang.String viewModelCanceledTotalGet = null;
        java.lang.String viewModelCanceledValvavanDiscountGet = null;

        // 0x7f is the union of all seven bits, so this outer check passes for any pending change.
        if ((dirtyFlags & 0x7fL) != 0) {


                if ((dirtyFlags & 0x61L) != 0) {
                        ObservableField<java.lang.String> viewModelCanceledPartnerDiscount = null;
                        if (viewModel != null) {
                            // read viewModel.canceledPartnerDiscount
                            viewModelCanceledPartnerDiscount = viewModel.getCanceledPartnerDiscount();
                        }
                        // A null view model registers null here, which removes the listener from
                        // that field of the previous view model.
                        updateRegistration(0, viewModelCanceledPartnerDiscount);


                        if (viewModelCanceledPartnerDiscount != null) {
                            // read viewModel.canceledPartnerDiscount.get()
                            viewModelCanceledPartnerDiscountGet = viewModelCanceledPartnerDiscount.get();
                        }
                }
                if ((dirtyFlags & 0x62L) != 0) {
                        ObservableField<java.lang.String> viewModelCanceledQuantity = null;
                        if (viewModel != null) {
                            // read viewModel.canceledQuantity
                            viewModelCanceledQuantity = viewModel.getCanceledQuantity();
                        }
                        updateRegistration(1, viewModelCanceledQuantity);


                        if (viewModelCanceledQuantity != null) {
                            // read viewModel.canceledQuantity.get()
                            viewModelCanceledQuantityGet = viewModelCanceledQuantity.get();
                        }
                }
                if ((dirtyFlags & 0x64L) != 0) {
                        ObservableField<java.lang.String> viewModelCanceledSales = null;
                        if (viewModel != null) {
                            // read viewModel.canceledSales
                            viewModelCanceledSales = viewModel.getCanceledSales();
                        }
                        updateRegistration(2, viewModelCanceledSales);


                        if (viewModelCanceledSales != null) {
                            // read viewModel.canceledSales.get()
                            viewModelCanceledSalesGet = viewModelCanceledSales.get();
                        }
                }
                if ((dirtyFlags & 0x68L) != 0) {
                        ObservableField<java.lang.String> viewModelCanceledTotal = null;
                        if (viewModel != null) {
                            // read viewModel.canceledTotal
                            viewModelCanceledTotal = viewModel.getCanceledTotal();
                        }
                        updateRegistration(3, viewModelCanceledTotal);


                        if (viewModelCanceledTotal != null) {
                            // read viewModel.canceledTotal.get()
                            viewModelCanceledTotalGet = viewModelCanceledTotal.get();
                        }
                }
                if ((dirtyFlags & 0x70L) != 0) {
                        ObservableField<java.lang.String> viewModelCanceledValvavanDiscount = null;
                        if (viewModel != null) {
                            // read viewModel.canceledValvavanDiscount
                            viewModelCanceledValvavanDiscount = viewModel.getCanceledValvavanDiscount();
                        }
                        updateRegistration(4, viewModelCanceledValvavanDiscount);


                        if (viewModelCanceledValvavanDiscount != null) {
                            // read viewModel.canceledValvavanDiscount.get()
                            viewModelCanceledValvavanDiscountGet = viewModelCanceledValvavanDiscount.get();
                        }
                }
        }
        // Each write uses the same mask as its read above. A view is written only in passes where
        // its value was freshly read, never with a value left null because its read was skipped.
        if ((dirtyFlags & 0x64L) != 0) {
            TextViewBindingAdapter.setText(this.valueTextTwo, viewModelCanceledSalesGet);
        }
        if ((dirtyFlags & 0x62L) != 0) {
            TextViewBindingAdapter.setText(this.valueTextThree, viewModelCanceledQuantityGet);
        }
        if ((dirtyFlags & 0x70L) != 0) {
            // valueTextFive gets no text here, only the color that TextColors derives from the
            // discount string; valueTextSix gets both the text and a color from the same string.
            TextColors.applyBlackTextColor(this.valueTextFive, viewModelCanceledValvavanDiscountGet);
            TextViewBindingAdapter.setText(this.valueTextSix, viewModelCanceledValvavanDiscountGet);
            TextColors.applyBagsAndDrinksColor(this.valueTextSix, viewModelCanceledValvavanDiscountGet);
        }
        if ((dirtyFlags & 0x61L) != 0) {
            // Same pairing for the partner discount: valueTextSeven is only colored, while
            // valueTextEight gets both text and color.
            TextColors.applyBlackTextColor(this.valueTextSeven, viewModelCanceledPartnerDiscountGet);
            TextViewBindingAdapter.setText(this.valueTextEight, viewModelCanceledPartnerDiscountGet);
            TextColors.applyBagsAndDrinksColor(this.valueTextEight, viewModelCanceledPartnerDiscountGet);
        }
        if ((dirtyFlags & 0x68L) != 0) {
            TextViewBindingAdapter.setText(this.valueTextTen, viewModelCanceledTotalGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.canceledPartnerDiscount
        flag 1 (0x2L): viewModel.canceledQuantity
        flag 2 (0x4L): viewModel.canceledSales
        flag 3 (0x8L): viewModel.canceledTotal
        flag 4 (0x10L): viewModel.canceledValvavanDiscount
        flag 5 (0x20L): viewModel
        flag 6 (0x40L): null
    flag mapping end*/
}
