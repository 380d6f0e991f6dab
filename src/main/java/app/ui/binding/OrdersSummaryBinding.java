/*
 * Binds a PrintSummaryViewModel to an orders summary screen: a store spinner, two date texts, a
 * retry icon and three included layouts for progress, finished orders and cancelled orders.
 * setViewModel and four registered observables set bits in dirtyFlags and request a rebind.
 * executeBindings takes the bits, rereads only the view-model values whose mask bits are set,
 * applies them, and then runs the included bindings. The includes also receive the lifecycle
 * owner, invalidation and pending-binding checks from this class. A click on the first date text
 * goes through onClick to the view model's date picker.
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
import com.valvavan.restaurants.R;

import actions.ClickAction;
import io.reactivex.functions.Consumer;
import app.data.model.RecyclerViewBindings;
import callback.ClickHandler;
import app.report.PrintSummaryViewModel;
import app.ui.spinner.SpinnerBinder;
import androidx.databinding.adapters.TextViewBindingAdapter;

import java.util.List;

public class OrdersSummaryBinding extends AppBarBinding3 implements ClickHandler.ClickListener {

    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    private static final SparseIntArray VIEW_IDS;

    private final RelativeLayout rootLayout;
    private final FrameLayout progressContainer;
    private final View.OnClickListener clickListener;
    private final ImageView imageView;
    private final LinearLayout linearLayout;
    /**
     * Bits: 1 selected date, 2 end date, 4 store names, 8 loading, 16 view model, 32 full refresh.
     * Starts at -1 until the constructor's invalidateAll replaces it with 32.
     */
    private long dirtyFlags = -1;

    private final ProgressBinding progressInclude;
    private final OrderTotalsBinding finishedOrdersInclude;
    private final DetailRowsBinding cancelledOrdersInclude;

    static {
        // The array has fifteen binding slots. Slot 2 is the frame that hosts view_progress in
        // slot 9, and slot 5 is the layout that hosts the finished and cancelled order layouts in
        // slots 7 and 8.
        INCLUDES = new ViewDataBinding.IncludedLayouts(15);
        INCLUDES.setIncludes(2, new String[]{"view_progress"}, new int[]{9}, new int[]{R.layout.view_progress});
        INCLUDES.setIncludes(5, new String[]{"layout_finished_orders", "layout_cancelled_orders"}, new int[]{7, 8},
                new int[]{R.layout.layout_finished_orders, R.layout.layout_cancelled_orders});
        VIEW_IDS = new SparseIntArray();
        // These ids take slots 10 to 14, so the constructor can pass the app bar, toolbar, title
        // and dividers to the superclass.
        VIEW_IDS.put(R.id.app_bar, 10);
        VIEW_IDS.put(R.id.toolbar, 11);
        VIEW_IDS.put(R.id.textView_sales_summary, 12);
        VIEW_IDS.put(R.id.view_divider_store, 13);
        VIEW_IDS.put(R.id.view_divider_canceled, 14);
    }

    public OrdersSummaryBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 15, INCLUDES, VIEW_IDS));
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        PrintSummaryViewModel viewModel = this.viewModel;
        String titleText;
        ClickAction retryAction;
        List<String> ordersList;
        Consumer<Integer> selectionConsumer;
        String subtitleText;
        boolean loading;
        // Mask 63 covers all six bits, so this block is skipped only when nothing is dirty. Each
        // inner mask pairs one observable's bit with 16 and 32, so a new view model or a full
        // refresh rereads every value. Example: if only the selected date changes, dirtyFlags is
        // 1. Then 1 & 49 is nonzero and the date is reread, while 1 & 48, 1 & 50, 1 & 52 and 1 &
        // 56 are zero and those values stay untouched.
        if ((dirtyFlags & 63L) != 0L) {
            if ((dirtyFlags & 49L) != 0L) {
                ObservableField<String> titleField;
                if (viewModel != null) {
                    titleField = viewModel.getSelectedDate();
                } else {
                    titleField = null;
                }
                // Registration slots 0 to 3 match the cases in onFieldChange and the count of 4
                // passed to the superclass. Registering null when the view model is absent drops
                // the listener on the old field.
                updateRegistration(0, titleField);
                if (titleField != null) {
                    titleText = titleField.get();
                } else {
                    titleText = null;
                }
            } else {
                titleText = null;
            }
            // The spinner consumer and the retry action come from plain getters with no
            // observable, so they are refreshed only when the view model is set or on a full
            // refresh.
            if ((dirtyFlags & 48L) != 0L) {
                if (viewModel != null) {
                    selectionConsumer = viewModel.getOnStoreSelected();
                } else {
                    selectionConsumer = null;
                }
                if (viewModel != null) {
                    retryAction = viewModel.getRetryAction();
                } else {
                    retryAction = null;
                }
            } else {
                retryAction = null;
                selectionConsumer = null;
            }
            if ((dirtyFlags & 50L) != 0L) {
                ObservableField<String> subtitleField;
                if (viewModel != null) {
                    subtitleField = viewModel.getSelectedDateEnd();
                } else {
                    subtitleField = null;
                }
                updateRegistration(1, subtitleField);
                if (subtitleField != null) {
                    subtitleText = subtitleField.get();
                } else {
                    subtitleText = null;
                }
            } else {
                subtitleText = null;
            }
            if ((dirtyFlags & 52L) != 0L) {
                ObservableField<List<String>> ordersField;
                if (viewModel != null) {
                    ordersField = viewModel.getStoreNames();
                } else {
                    ordersField = null;
                }
                updateRegistration(2, ordersField);
                if (ordersField != null) {
                    ordersList = ordersField.get();
                } else {
                    ordersList = null;
                }
            } else {
                ordersList = null;
            }
            if ((dirtyFlags & 56L) != 0L) {
                ObservableBoolean loadingField;
                if (viewModel != null) {
                    loadingField = viewModel.getLoading();
                } else {
                    loadingField = null;
                }
                updateRegistration(3, loadingField);
                if (loadingField != null) {
                    loading = loadingField.get();
                } else {
                    loading = false;
                }
            } else {
                loading = false;
            }
        } else {
            titleText = null;
            subtitleText = null;
            ordersList = null;
            loading = false;
            selectionConsumer = null;
            retryAction = null;
        }
        // Both order includes get the view model here, so they follow this binding whenever the
        // view model changes.
        if ((dirtyFlags & 48L) != 0L) {
            SpinnerBinder.bindItemSelected(this.spinner, selectionConsumer);
            // The retry action is turned into the icon's click listener again each time the view
            // model changes.
            this.imageView.setOnClickListener(RecyclerViewBindings.createClickListener(retryAction));
            this.finishedOrdersInclude.setViewModel(viewModel);
            this.cancelledOrdersInclude.setViewModel(viewModel);
        }
        if ((dirtyFlags & 52L) != 0L) {
            // The store names list is bound to the spinner with the store_spinner_item row layout.
            SpinnerBinder.bindAdapter(this.spinner, ordersList, R.layout.store_spinner_item);
        }
        if ((dirtyFlags & 56L) != 0L) {
            this.progressInclude.setLoading(loading);
        }
        // The date text's listener is fixed for the binding's whole life, so it is attached only
        // on a full refresh.
        if ((dirtyFlags & 32L) != 0L) {
            this.ratingText.setOnClickListener(this.clickListener);
        }
        if ((dirtyFlags & 49L) != 0L) {
            TextViewBindingAdapter.setText(this.ratingText, titleText);
        }
        if ((dirtyFlags & 50L) != 0L) {
            TextViewBindingAdapter.setText(this.statusText, subtitleText);
        }
        // The included bindings run after this binding's own views are updated, so values set on
        // them above apply in the same pass.
        ViewDataBinding.executeBindingsOn(this.finishedOrdersInclude);
        ViewDataBinding.executeBindingsOn(this.cancelledOrdersInclude);
        ViewDataBinding.executeBindingsOn(this.progressInclude);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs; bit 32 lies in every mask, so the next pass rebinds all
            // values. The includes keep their own dirty state, so each one is invalidated as well.
            dirtyFlags = 32L;
        }
        this.finishedOrdersInclude.invalidateAll();
        this.cancelledOrdersInclude.invalidateAll();
        this.progressInclude.invalidateAll();
        requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner owner) {
        // Each include gets the same owner, so all four bindings observe under one lifecycle.
        super.setLifecycleOwner(owner);
        this.finishedOrdersInclude.setLifecycleOwner(owner);
        this.cancelledOrdersInclude.setLifecycleOwner(owner);
        this.progressInclude.setLifecycleOwner(owner);
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports pending work if this binding or any of its three includes still has dirty bits.
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (finishedOrdersInclude.hasPendingBindings()) {
            return true;
        }
        if (cancelledOrdersInclude.hasPendingBindings()) {
            return true;
        }
        if (progressInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field id is the slot that was passed to updateRegistration. Each handler marks
        // its bit only for field id 0, the id for a whole-value change, and returns false for any
        // other id.
        switch (localFieldId) {
            case 0:
                return onChangeTitleText((ObservableField<String>) object, fieldId);
            case 1:
                return onChangeSubtitleText((ObservableField<String>) object, fieldId);
            case 2:
                return onChangeOrdersList((ObservableField<List<String>>) object, fieldId);
            case 3:
                return onChangeLoading((ObservableBoolean) object, fieldId);
        }
        return false;
    }

    private boolean onChangeTitleText(ObservableField<String> observable, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeSubtitleText(ObservableField<String> observable, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 2;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeOrdersList(ObservableField<List<String>> observable, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 4;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeLoading(ObservableBoolean observable, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 8;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 22 is the only variable id this binding accepts, and it matches the id notified in
        // setViewModel.
        if (22 == variableId) {
            setViewModel((PrintSummaryViewModel) variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    /**
     * Bit 16 makes every block that depends on the view model run. notifyPropertyChanged lets
     * observers of this binding see the new value.
     */
    public void setViewModel(PrintSummaryViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 16;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    private OrdersSummaryBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Four observable slots; the null entries fill superclass view slots that this layout does
        // not provide.
        super(bindingComponent, root, 4
                , (AppBarLayout) bindings[10]
                , (AppCompatSpinner) bindings[4]
                , null
                , null
                , (TextView) bindings[1]
                , null
                , null
                , (TextView) bindings[12]
                , (TextView) bindings[6]
                , (Toolbar) bindings[11]
                , (View) bindings[14]
                , null
                , (View) bindings[13]
                , null);
        this.spinner.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.progressContainer = (FrameLayout) bindings[2];
        this.progressContainer.setTag(null);
        this.progressInclude = (ProgressBinding) bindings[9];
        setContainedBinding(this.progressInclude);
        this.imageView = (ImageView) bindings[3];
        this.imageView.setTag(null);
        this.linearLayout = (LinearLayout) bindings[5];
        this.linearLayout.setTag(null);
        this.finishedOrdersInclude = (OrderTotalsBinding) bindings[7];
        setContainedBinding(this.finishedOrdersInclude);
        this.cancelledOrdersInclude = (DetailRowsBinding) bindings[8];
        setContainedBinding(this.cancelledOrdersInclude);
        this.ratingText.setTag(null);
        this.statusText.setTag(null);
        setRootTag(root);
        // Id 1 is passed back to onClick, which ignores it because this binding has only one such
        // listener.
        this.clickListener = new ClickHandler(this, 1);
        invalidateAll();
    }

    @Override
    public final void onClick(int viewId, View v) {
        // Without a view model the click does nothing.
        PrintSummaryViewModel viewModel = this.viewModel;
        boolean hasViewModel = viewModel != null;
        if (hasViewModel) {
            viewModel.requestDatePicker();
        }
    }
}
