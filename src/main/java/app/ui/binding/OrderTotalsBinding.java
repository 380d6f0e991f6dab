/*
 * Binds a scroll layout to a PrintSummaryViewModel: five ObservableField<String> values (quantity,
 * total, platform discount, sales, partner discount) fill text views, and the two discount strings
 * also go to TextColors for the discount rows. Bits 0x1 to 0x10 mark a change in observed slots 0
 * to 4, 0x20 a new model and 0x40 a full refresh. Each value has its own mask, its bit plus 0x60,
 * so executeBindings re-reads, re-registers and re-applies only the values whose bits are set.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.valvavan.restaurants.R;

import app.report.PrintSummaryViewModel;
import androidx.databinding.adapters.TextViewBindingAdapter;
import app.ui.colors.TextColors;

public class OrderTotalsBinding extends SaturationInfoBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds = new SparseIntArray();

    static {
        // Slots 8 to 12 are filled by id, not by binding tag; the 13-slot array holds the root at
        // slot 0.
        viewsWithIds.put(R.id.textView_order_title, 8);
        viewsWithIds.put(R.id.guideLine, 9);
        viewsWithIds.put(R.id.textView_total_title, 10);
        viewsWithIds.put(R.id.view_discounts, 11);
        viewsWithIds.put(R.id.textView_global_discount_title, 12);
    }

    private final ScrollView rootLayout;
    private long dirtyFlags = -1;

    public OrderTotalsBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root,
                mapBindings(bindingComponent, root, 13, includes, viewsWithIds));
    }

    private OrderTotalsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Five observed local fields, slots 0 to 4, registered in executeBindings; the casts must
        // follow the base constructor's parameter order.
        super(bindingComponent, root, 5
                , (Guideline) bindings[9]
                , (TextView) bindings[12]
                , (TextView) bindings[7]
                , (TextView) bindings[1]
                , (TextView) bindings[8]
                , (TextView) bindings[5]
                , (TextView) bindings[6]
                , (TextView) bindings[3]
                , (TextView) bindings[4]
                , (TextView) bindings[10]
                , (TextView) bindings[2]
                , (View) bindings[11]
        );
        // The root at slot 0 is held here and is not passed to the base constructor.
        rootLayout = (ScrollView) bindings[0];
        rootLayout.setTag(null);
        // Clears the binding tags on the views mapBindings located by tag; the views found by id
        // carry no binding tag.
        textSecond.setTag(null);
        textThird.setTag(null);
        textFifth.setTag(null);
        textSixth.setTag(null);
        textSeventh.setTag(null);
        textEighth.setTag(null);
        textTenth.setTag(null);

        setRootTag(root);
        invalidateAll();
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
    public void invalidateAll() {
        synchronized (this) {
            // 0x40 is in every per-value mask (0x61 to 0x70), so one full refresh re-reads all
            // five fields and re-applies all texts and colors.
            dirtyFlags = 0x40L;
        }
        requestRebind();
    }

    /**
     * Slot numbers match the updateRegistration calls: 0 finishedQuantity, 1 finishedTotal, 2
     * getFinishedValvavanDiscount, 3 finishedSales, 4 finishedPartnerDiscount. Unknown slots
     * return false, so no rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeOrderTitle((ObservableField<String>) object, fieldId);
            case 1:
                return onChangeTotalTitle((ObservableField<String>) object, fieldId);
            case 2:
                return onChangeDiscountText((ObservableField<String>) object, fieldId);
            case 3:
                return onChangeGlobalDiscountTitle((ObservableField<String>) object, fieldId);
            case 4:
                return onChangeTotalText((ObservableField<String>) object, fieldId);
        }
        return false;
    }

    /**
     * Slot 0 is finishedQuantity; bit 0x1 reruns only the 0x61 branch, updating textThird.
     */
    private boolean onChangeOrderTitle(ObservableField<String> OrderTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 1 is finishedTotal; bit 0x2 updates textTenth.
     */
    private boolean onChangeTotalTitle(ObservableField<String> TotalTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 2 is the platform discount field; bit 0x4 redoes both its text and its color calls.
     */
    private boolean onChangeDiscountText(ObservableField<String> DiscountText, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 3 is finishedSales; bit 0x8 updates textSecond.
     */
    private boolean onChangeGlobalDiscountTitle(ObservableField<String> GlobalDiscountTitle,
            int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 4 is finishedPartnerDiscount; bit 0x10 updates textEighth and the colors of textSeventh
     * and textEighth.
     */
    private boolean onChangeTotalText(ObservableField<String> TotalText, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only id 22 is handled; other ids return false and store nothing.
        if (22 == variableId) {
            setViewModel((PrintSummaryViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Sets 0x20, part of every mask, so all five fields are re-read from the new model and their
     * registrations moved to it.
     */
    @Override
    public void setViewModel(PrintSummaryViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // Snapshot and clear under the lock, so changes during this pass schedule a new one
        // instead of being dropped.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }


        PrintSummaryViewModel viewModel = this.mViewModel;
        ObservableField<String> viewModelFinishedPartnerDiscount = null;
        ObservableField<String> viewModelFinishedTotal = null;
        String finishedPartnerDiscountGet = null;
        String viewModelFinishedQuantityGet = null;
        ObservableField<String> viewModelFinishedPlatformDiscount = null;
        ObservableField<String> viewModelFinishedQuantity = null;
        String viewModelFinishedPlatformDiscountGet = null;
        ObservableField<String> viewModelFinishedSales = null;
        String finishedTotalGet = null;
        String finishedSalesGet = null;


        // Example: with 0x21 (quantity changed and model replaced) every branch runs because of
        // 0x20; with 0x1 alone only the 0x61 branch runs and the other four registrations stay as
        // they were.
        if ((dirtyFlags & 0x7fL) != 0) {


            if ((dirtyFlags & 0x61L) != 0) {

                if (viewModel != null) {
                    // read viewModel.finishedQuantity
                    viewModelFinishedQuantity = viewModel.getFinishedQuantity();
                }
                updateRegistration(0, viewModelFinishedQuantity);


                if (viewModelFinishedQuantity != null) {
                    // read viewModel.finishedQuantity.get()
                    viewModelFinishedQuantityGet = viewModelFinishedQuantity.get();
                }
            }
            if ((dirtyFlags & 0x62L) != 0) {

                if (viewModel != null) {
                    // read viewModel.finishedTotal
                    viewModelFinishedTotal = viewModel.getFinishedTotal();
                }
                updateRegistration(1, viewModelFinishedTotal);


                if (viewModelFinishedTotal != null) {
                    // read viewModel.finishedTotal.get()
                    finishedTotalGet = viewModelFinishedTotal.get();
                }
            }
            if ((dirtyFlags & 0x64L) != 0) {

                if (viewModel != null) {
                    // read viewModel.finishedPlatformDiscount
                    viewModelFinishedPlatformDiscount = viewModel.getFinishedValvavanDiscount();
                }
                updateRegistration(2, viewModelFinishedPlatformDiscount);


                if (viewModelFinishedPlatformDiscount != null) {
                    // read viewModel.finishedPlatformDiscount.get()
                    viewModelFinishedPlatformDiscountGet = viewModelFinishedPlatformDiscount.get();
                }
            }
            if ((dirtyFlags & 0x68L) != 0) {

                if (viewModel != null) {
                    // read viewModel.finishedSales
                    viewModelFinishedSales = viewModel.getFinishedSales();
                }
                updateRegistration(3, viewModelFinishedSales);


                if (viewModelFinishedSales != null) {
                    // read viewModel.finishedSales.get()
                    finishedSalesGet = viewModelFinishedSales.get();
                }
            }
            if ((dirtyFlags & 0x70L) != 0) {

                if (viewModel != null) {
                    // read viewModel.finishedPartnerDiscount
                    viewModelFinishedPartnerDiscount = viewModel.getFinishedPartnerDiscount();
                }
                updateRegistration(4, viewModelFinishedPartnerDiscount);


                if (viewModelFinishedPartnerDiscount != null) {
                    // read viewModel.finishedPartnerDiscount.get()
                    finishedPartnerDiscountGet = viewModelFinishedPartnerDiscount.get();
                }
            }
        }
        // A null model or null field leaves the string null, and that null is still passed on to
        // the setter and the color helpers.
        if ((dirtyFlags & 0x68L) != 0) {

            TextViewBindingAdapter.setText(this.textSecond, finishedSalesGet);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            TextViewBindingAdapter.setText(this.textThird, viewModelFinishedQuantityGet);
        }
        // The platform discount string drives three calls, a color on textFifth and text plus
        // color on textSixth; the partner discount below does the same for textSeventh and
        // textEighth.
        if ((dirtyFlags & 0x64L) != 0) {

            TextColors.applyBlackTextColor(this.textFifth, viewModelFinishedPlatformDiscountGet);
            TextViewBindingAdapter.setText(this.textSixth, viewModelFinishedPlatformDiscountGet);
            TextColors.applyBagsAndDrinksColor(this.textSixth, viewModelFinishedPlatformDiscountGet);
        }
        if ((dirtyFlags & 0x70L) != 0) {

            TextColors.applyBlackTextColor(this.textSeventh, finishedPartnerDiscountGet);
            TextViewBindingAdapter.setText(this.textEighth, finishedPartnerDiscountGet);
            TextColors.applyBagsAndDrinksColor(this.textEighth, finishedPartnerDiscountGet);
        }
        if ((dirtyFlags & 0x62L) != 0) {

            TextViewBindingAdapter.setText(this.textTenth, finishedTotalGet);
        }
    }
}
