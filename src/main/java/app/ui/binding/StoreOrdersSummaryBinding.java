/*
 * Binds a store orders summary screen (spinner, date texts, sales texts and three included
 * layouts) to a PrintSummaryViewModel. Eight observables read from the view model are registered
 * as local fields 0 to 7, and a change in field n sets dirty bit 1<<n. setViewModel sets 0x100 and
 * invalidateAll sets 0x200. executeBindings rereads only the observables whose own bit or a 0x300
 * bit is set, writes their values into the views, hands the view model to the finished and
 * canceled included bindings, and then runs all three included bindings. One ClickHandler on
 * ratingText forwards taps to requestDatePicker.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.google.android.material.appbar.AppBarLayout;

import actions.ClickAction;
import io.reactivex.functions.Consumer;
import app.data.model.RecyclerViewBindings;
import callback.ClickHandler;
import app.report.PrintSummaryViewModel;
import app.ui.spinner.SpinnerBinder;
import androidx.databinding.adapters.TextViewBindingAdapter;

import java.util.List;

public class StoreOrdersSummaryBinding extends AppBarBinding3 implements ClickHandler.ClickListener {

    /**
     * Built for the same 23 slots that mapBindings fills. The progress layout inside slot 2 fills
     * slot 13, and the finished and canceled order layouts inside slot 4 fill slots 11 and 12.
     */
    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    private static final SparseIntArray VIEWS_WITH_IDS;
    static {
        INCLUDES = new ViewDataBinding.IncludedLayouts(23);
        INCLUDES.setIncludes(2, 
            new String[] {"view_progress"},
            new int[] {13},
            new int[] {com.valvavan.restaurants.R.layout.view_progress});
        INCLUDES.setIncludes(4, 
            new String[] {"layout_finished_orders", "layout_cancelled_orders"},
            new int[] {11, 12},
            new int[] {com.valvavan.restaurants.R.layout.layout_finished_orders, com.valvavan.restaurants.R.layout.layout_cancelled_orders});
        // Views found by resource id go to slots 14 to 22, which the constructor passes on to
        // AppBarBinding3.
        VIEWS_WITH_IDS = new SparseIntArray();
        VIEWS_WITH_IDS.put(com.valvavan.restaurants.R.id.app_bar, 14);
        VIEWS_WITH_IDS.put(com.valvavan.restaurants.R.id.toolbar, 15);
        VIEWS_WITH_IDS.put(com.valvavan.restaurants.R.id.textView_sales_summary, 16);
        VIEWS_WITH_IDS.put(com.valvavan.restaurants.R.id.view_divider_store, 17);
        VIEWS_WITH_IDS.put(com.valvavan.restaurants.R.id.view_divider_top, 18);
        VIEWS_WITH_IDS.put(com.valvavan.restaurants.R.id.textView_finished, 19);
        VIEWS_WITH_IDS.put(com.valvavan.restaurants.R.id.view_divider_finished, 20);
        VIEWS_WITH_IDS.put(com.valvavan.restaurants.R.id.textView_canceled, 21);
        VIEWS_WITH_IDS.put(com.valvavan.restaurants.R.id.view_divider_canceled, 22);
    }
    // views
    private final RelativeLayout rootLayout;
    /**
     * Created with callback id 1 and attached to ratingText only on a full rebind.
     */
    private final View.OnClickListener dateClickListener;
    // bits 0x1-0x80: observed fields of the view model, 0x100: view model, 0x200: full rebind
    private long mDirtyFlags = -1L;

    /**
     * Handles local field 3, which executeBindings registers to the canceledQuantity observable,
     * and sets bit 0x8. Like the other onChange methods, only field id 0 (the id ObservableField
     * and ObservableBoolean use for a whole-value change) marks the bit and returns true so a
     * rebind is requested. Any other id returns false and leaves the flags unchanged.
     */
    private boolean onChangeSalesLabel(ObservableField<String> ObservableFieldString, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    /**
     * Handles local field 1, registered to finishedQuantity, and sets bit 0x2.
     */
    private boolean onChangeSalesValue(ObservableField<String> ObservableFieldString, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Handles local field 7, registered to the observable from getLoading, and sets bit 0x80.
     */
    private boolean onChangeLoadingFlag(ObservableBoolean ObservableBooleanObservableBoolean, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    /**
     * Handles local field 5, registered to printerNames, and sets bit 0x20.
     */
    private boolean onChangeOrderList(ObservableField<List<String>> ObservableFieldListString, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    /**
     * Handles local field 0, registered to selectedDate, and sets bit 0x1.
     */
    private boolean onChangeStoreTitle(ObservableField<String> ObservableFieldString, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Handles local field 2, registered to selectedDateEnd, and sets bit 0x4.
     */
    private boolean onChangeCanceledCount(ObservableField<String> ObservableFieldString, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Handles local field 4, registered to canceledSales, and sets bit 0x10.
     */
    private boolean onChangeFinishedCount(ObservableField<String> ObservableFieldString, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    /**
     * Handles local field 6, registered to finishedSales, and sets bit 0x40.
     */
    private boolean onChangeStatusText(ObservableField<String> ObservableFieldString, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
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
        // Pending work in any of the three included bindings also counts, so this binding reports
        // pending until every child has bound.
        if (finishedOrdersBinding.hasPendingBindings()) {
            return true;
        }
        if (canceledOrdersBinding.hasPendingBindings()) {
            return true;
        }
        if (progressBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the full-rebind bit, which every mask in executeBindings contains. The
                // next pass therefore rereads all eight observables and reattaches the date
                // listener, and the included bindings are invalidated so they redo their own
                // views.
                mDirtyFlags = 0x200L;
        }
        finishedOrdersBinding.invalidateAll();
        canceledOrdersBinding.invalidateAll();
        progressBinding.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids follow the updateRegistration indexes in executeBindings. The casts hold
        // only while each index stays registered to an observable of the matching type, and ids
        // outside 0 to 7 return false.
        switch (localFieldId) {
            case 0 :
                return onChangeStoreTitle((ObservableField<String>) object, fieldId);
            case 1 :
                return onChangeSalesValue((ObservableField<String>) object, fieldId);
            case 2 :
                return onChangeCanceledCount((ObservableField<String>) object, fieldId);
            case 3 :
                return onChangeSalesLabel((ObservableField<String>) object, fieldId);
            case 4 :
                return onChangeFinishedCount((ObservableField<String>) object, fieldId);
            case 5 :
                return onChangeOrderList((ObservableField<List<String>>) object, fieldId);
            case 6 :
                return onChangeStatusText((ObservableField<String>) object, fieldId);
            case 7 :
                return onChangeLoadingFlag((ObservableBoolean) object, fieldId);
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // Hands the owner to the included bindings so they observe with the same lifecycle as this
        // binding.
        super.setLifecycleOwner(lifecycleOwner);
        finishedOrdersBinding.setLifecycleOwner(lifecycleOwner);
        canceledOrdersBinding.setLifecycleOwner(lifecycleOwner);
        progressBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only id 22 is accepted, the id setViewModel reports. Other ids return false, and a value
        // that is not a PrintSummaryViewModel throws ClassCastException.
        if (22 == variableId) {
            setViewModel((PrintSummaryViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void onClick(int callbackId, View callbackArg_0) {
        // localize variables for thread safety
        PrintSummaryViewModel viewModel = this.viewModel;
        // The callback id is not checked because dateClickListener is the only ClickHandler
        // created here. With no view model the tap is dropped.
        if (viewModel != null) {
            viewModel.requestDatePicker();
        }
    }

    public void setViewModel(PrintSummaryViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            // Bit 0x100 is in every observable mask from 0x301 to 0x380. Replacing the view model
            // therefore rereads and re-registers all eight observables and rebinds the spinner,
            // the retry listener and the included bindings.
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock keeps any change reported during this pass for
            // the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each read block and its matching write block below use the same mask, so a view is
        // written only when its value was read in this pass. With a null view model the values
        // stay null or false and are written that way.
        ObservableBoolean viewModelBluetoothOn = null;
        PrintSummaryViewModel viewModel = this.viewModel;
        String viewModelSelectedDateGetV = null;
        Consumer<Integer> viewModelStoreOptions = null;
        ObservableField<String> viewModelCanceledSales = null;
        String viewModelCanceledQuantityGet = null;
        String viewModelFinishedQuantityGetV = null;
        ObservableField<String> viewModelCanceledQuantity = null;
        ObservableField<List<String>> viewModelPrinterNames = null;
        List<String> viewModelPrinterNamesGet = null;
        ObservableField<String> viewModelFinishedQuantity = null;
        String viewModelCanceledSalesGet = null;
        ObservableField<String> viewModelSelectedDateEnd = null;
        String viewModelSelectedDateEndGet = null;
        ClickAction viewModelRetryAction = null;
        ObservableField<String> viewModelSelectedDate = null;
        String viewModelFinishedSalesGet = null;
        boolean viewModelBluetoothOnGet = false;
        ObservableField<String> viewModelFinishedSales = null;

        // Mask 0x301 fires for a new view model, a full rebind, or a change in local field 0. For
        // example, a selectedDate change alone leaves the flags at 0x1, so only this block and the
        // ratingText text write run.
        if ((dirtyFlags & 0x301L) != 0) {

                if (viewModel != null) {
                    // read viewModel.selectedDate
                    viewModelSelectedDate = viewModel.getSelectedDate();
                }
                // updateRegistration moves local field 0's listener to the current observable,
                // dropping the old one when the object differs. A null observable leaves the field
                // unregistered.
                updateRegistration(0, viewModelSelectedDate);


                if (viewModelSelectedDate != null) {
                    // read viewModel.selectedDate.get()
                    viewModelSelectedDateGetV = viewModelSelectedDate.get();
                }
        }
        // storeOptions and retryAction are plain values, not observables, so they are reread only
        // on a new view model or a full rebind.
        if ((dirtyFlags & 0x300L) != 0) {

                if (viewModel != null) {
                    // read viewModel.storeOptions
                    viewModelStoreOptions = viewModel.getStoreOptions();
                    // read viewModel.retryAction
                    viewModelRetryAction = viewModel.getRetryAction();
                }
        }
        if ((dirtyFlags & 0x302L) != 0) {

                if (viewModel != null) {
                    // read viewModel.finishedQuantity
                    viewModelFinishedQuantity = viewModel.getFinishedQuantity();
                }
                updateRegistration(1, viewModelFinishedQuantity);


                if (viewModelFinishedQuantity != null) {
                    // read viewModel.finishedQuantity.get()
                    viewModelFinishedQuantityGetV = viewModelFinishedQuantity.get();
                }
        }
        if ((dirtyFlags & 0x304L) != 0) {

                if (viewModel != null) {
                    // read viewModel.selectedDateEnd
                    viewModelSelectedDateEnd = viewModel.getSelectedDateEnd();
                }
                updateRegistration(2, viewModelSelectedDateEnd);


                if (viewModelSelectedDateEnd != null) {
                    // read viewModel.selectedDateEnd.get()
                    viewModelSelectedDateEndGet = viewModelSelectedDateEnd.get();
                }
        }
        if ((dirtyFlags & 0x308L) != 0) {

                if (viewModel != null) {
                    // read viewModel.canceledQuantity
                    viewModelCanceledQuantity = viewModel.getCanceledQuantity();
                }
                updateRegistration(3, viewModelCanceledQuantity);


                if (viewModelCanceledQuantity != null) {
                    // read viewModel.canceledQuantity.get()
                    viewModelCanceledQuantityGet = viewModelCanceledQuantity.get();
                }
        }
        if ((dirtyFlags & 0x310L) != 0) {

                if (viewModel != null) {
                    // read viewModel.canceledSales
                    viewModelCanceledSales = viewModel.getCanceledSales();
                }
                updateRegistration(4, viewModelCanceledSales);


                if (viewModelCanceledSales != null) {
                    // read viewModel.canceledSales.get()
                    viewModelCanceledSalesGet = viewModelCanceledSales.get();
                }
        }
        if ((dirtyFlags & 0x320L) != 0) {

                if (viewModel != null) {
                    // read viewModel.printerNames
                    viewModelPrinterNames = viewModel.getPrinterNames();
                }
                updateRegistration(5, viewModelPrinterNames);


                if (viewModelPrinterNames != null) {
                    // read viewModel.printerNames.get()
                    viewModelPrinterNamesGet = viewModelPrinterNames.get();
                }
        }
        if ((dirtyFlags & 0x340L) != 0) {

                if (viewModel != null) {
                    // read viewModel.finishedSales
                    viewModelFinishedSales = viewModel.getFinishedSales();
                }
                updateRegistration(6, viewModelFinishedSales);


                if (viewModelFinishedSales != null) {
                    // read viewModel.finishedSales.get()
                    viewModelFinishedSalesGet = viewModelFinishedSales.get();
                }
        }
        // If the view model or its loading observable is null, the flag stays false and the
        // progress layout is set to not loading.
        if ((dirtyFlags & 0x380L) != 0) {

                if (viewModel != null) {
                    // read viewModel.bluetoothOn
                    viewModelBluetoothOn = viewModel.getLoading();
                }
                updateRegistration(7, viewModelBluetoothOn);


                if (viewModelBluetoothOn != null) {
                    // read viewModel.bluetoothOn.get()
                    viewModelBluetoothOnGet = viewModelBluetoothOn.get();
                }
        }
        // The finished and canceled included bindings get the same view model here and bind it
        // when executeBindingsOn runs below.
        if ((dirtyFlags & 0x300L) != 0) {

            SpinnerBinder.bindItemSelected(this.spinner, viewModelStoreOptions);
            this.statusIcon.setOnClickListener(RecyclerViewBindings.createClickListener(viewModelRetryAction));
            this.finishedOrdersBinding.setViewModel(viewModel);
            this.canceledOrdersBinding.setViewModel(viewModel);
        }
        if ((dirtyFlags & 0x320L) != 0) {

            // The printer-names list goes to SpinnerBinder.bindAdapter with the store_spinner_item
            // row layout each time local field 5 or the view model changes.
            SpinnerBinder.bindAdapter(this.spinner, viewModelPrinterNamesGet, com.valvavan.restaurants.R.layout.store_spinner_item);
        }
        if ((dirtyFlags & 0x380L) != 0) {

            this.progressBinding.setLoading(viewModelBluetoothOnGet);
        }
        if ((dirtyFlags & 0x340L) != 0) {

            TextViewBindingAdapter.setText(this.salesTitle, viewModelFinishedSalesGet);
        }
        if ((dirtyFlags & 0x310L) != 0) {

            TextViewBindingAdapter.setText(this.salesValue, viewModelCanceledSalesGet);
        }
        if ((dirtyFlags & 0x308L) != 0) {

            TextViewBindingAdapter.setText(this.subtitleText, viewModelCanceledQuantityGet);
        }
        // The date click listener never changes, so it is attached only on a full rebind,
        // including the first pass the constructor schedules.
        if ((dirtyFlags & 0x200L) != 0) {

            this.ratingText.setOnClickListener(dateClickListener);
        }
        if ((dirtyFlags & 0x301L) != 0) {

            TextViewBindingAdapter.setText(this.ratingText, viewModelSelectedDateGetV);
        }
        if ((dirtyFlags & 0x302L) != 0) {

            TextViewBindingAdapter.setText(this.phoneText, viewModelFinishedQuantityGetV);
        }
        if ((dirtyFlags & 0x304L) != 0) {

            TextViewBindingAdapter.setText(this.statusText, viewModelSelectedDateEndGet);
        }
        // Included bindings run last so they see the view model set on them earlier in this pass.
        executeBindingsOn(finishedOrdersBinding);
        executeBindingsOn(canceledOrdersBinding);
        executeBindingsOn(progressBinding);
    }
    private final FrameLayout progressContainer;
    /**
     * Included layout bindings come from slots 13, 11 and 12. Each one is registered with
     * setContainedBinding and kept in step by hasPendingBindings, invalidateAll, setLifecycleOwner
     * and executeBindings.
     */
    private final LoadingBinding progressBinding;
    private final ImageView statusIcon;
    private final LinearLayout ordersContainer;
    private final SaturationInfoBinding finishedOrdersBinding;
    private final DetailRowsBinding canceledOrdersBinding;
    private final TextView salesTitle;
    private final TextView salesValue;

    public StoreOrdersSummaryBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings fills 23 slots: 0 to 10 from the layout's own views, 11 to 13 from the
        // included layouts, and 14 to 22 from VIEWS_WITH_IDS.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, INCLUDES, VIEWS_WITH_IDS));
    }
    private StoreOrdersSummaryBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 8 matches the eight observables registered in executeBindings.
        super(bindingComponent, root, 8
            , (AppBarLayout) bindings[14]
            , (AppCompatSpinner) bindings[5]
            , (TextView) bindings[21]
            , (TextView) bindings[8]
            , (TextView) bindings[1]
            , (TextView) bindings[19]
            , (TextView) bindings[6]
            , (TextView) bindings[16]
            , (TextView) bindings[10]
            , (Toolbar) bindings[15]
            , (View) bindings[22]
            , (View) bindings[20]
            , (View) bindings[17]
            , (View) bindings[18]
            );
        this.spinner.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.progressContainer = (FrameLayout) bindings[2];
        this.progressContainer.setTag(null);
        this.progressBinding = (LoadingBinding) bindings[13];
        setContainedBinding(this.progressBinding);
        this.statusIcon = (ImageView) bindings[3];
        this.statusIcon.setTag(null);
        this.ordersContainer = (LinearLayout) bindings[4];
        this.ordersContainer.setTag(null);
        this.finishedOrdersBinding = (SaturationInfoBinding) bindings[11];
        setContainedBinding(this.finishedOrdersBinding);
        this.canceledOrdersBinding = (DetailRowsBinding) bindings[12];
        setContainedBinding(this.canceledOrdersBinding);
        this.salesTitle = (TextView) bindings[7];
        this.salesTitle.setTag(null);
        this.salesValue = (TextView) bindings[9];
        this.salesValue.setTag(null);
        this.subtitleText.setTag(null);
        this.ratingText.setTag(null);
        this.phoneText.setTag(null);
        this.statusText.setTag(null);
        setRootTag(root);
        // listeners
        dateClickListener = new ClickHandler(this, 1);
        // Must stay last, because invalidateAll calls into all three included bindings, which are
        // assigned only above. It also schedules the first full pass.
        invalidateAll();
    }

}
