/*
 * Binds an OrderManagementViewModel2 to the order management screen, which holds four included
 * bindings (headerLayout, footerLayout, valueTextLayout, mIncludeSummary) and plain views taken
 * from a 20-slot array. Observables read from the view model are registered under local ids; a
 * change sets one bit in mDirtyFlags and requests a rebind. executeBindings later takes and clears
 * the bits and refreshes only the views whose mask overlaps them. Four ClickHandler listeners send
 * taps back through onClick to the view model, and the constructor ends with invalidateAll so the
 * first pass sets every listener and value.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import app.data.model.AttachableViewModel;
import app.data.model.RecyclerViewBindings;
import app.data.model.ViewTypeProvider;
import app.options.OrderConfirmationViewModel;
import app.options.OrderManagementViewModel2;
import app.options.PriceViewModel;
import app.orders.SaturationCountdown;
import callback.ClickHandler;
import app.ui.binding2.AdapterFactory;
import androidx.databinding.adapters.TextViewBindingAdapter;
import app.ui.bindings.VisibilityUtils;
import com.valvavan.restaurants.R;

import java.util.List;

/**
 * Implements ClickHandler.ClickListener so each ClickHandler built in the constructor calls back
 * into onClick with its own source id.
 */
public class OrderManagementBindingImpl extends AbstractMenuBinding implements ClickHandler.ClickListener {

    /**
     * Describes the four layouts included under the root (slot 0): their tags, the array slots 7
     * to 10 that receive their bindings, and their layout resources.
     */
    @NonNull
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Places views that are only looked up by id, not bound, into array slots 11 to 19 so
     * mapBindings can hand them to the superclass constructor.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    /**
     * Built once in the constructor; the source id each one carries does not follow the field
     * number: mCallback1 carries 1, mCallback2 carries 3, mCallback3 carries 2 and mCallback4
     * carries 4.
     */
    @Nullable
    private final View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    @Nullable
    private final android.view.View.OnClickListener mCallback4;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mRoot;
    /**
     * Progress include from slot 10, held here rather than in the superclass; pending checks,
     * invalidation, lifecycle owner and execution are forwarded to it along with the other three
     * includes.
     */
    @NonNull
    private final ProgressBinding mIncludeSummary;
    /**
     * RecyclerView from slot 6 that receives the item stream in executeBindings.
     */
    @NonNull
    private final RecyclerView mboundView6;
    /**
     * Pending-work bits: 0x1 to 0x40 mark changes of observables under local ids 0 to 6, 0x80
     * marks a new view model and 0x100 marks a full refresh. Starts with all bits set until the
     * constructor's invalidateAll replaces it with 0x100, and is only touched inside synchronized
     * (this).
     */
    private long mDirtyFlags = -1L;

    static {
        // 20 is the total slot count and must match the size passed to mapBindings in the
        // constructor.
        sIncludes = new ViewDataBinding.IncludedLayouts(20);
        sIncludes.setIncludes(0, new String[]{"layout_editing_order", "order_subtotal_price", "order_management_bottom_cta_summary", "view_progress"},
                new int[]{7, 8, 9, 10},
                new int[]{R.layout.layout_editing_order
                        , R.layout.order_subtotal_price
                        , R.layout.order_management_bottom_cta_summary
                        , R.layout.view_progress});

        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.textView_summary_title, 11);
        sViewsWithIds.put(R.id.imageView_chat_button, 12);
        sViewsWithIds.put(R.id.textView_chat_button, 13);
        sViewsWithIds.put(R.id.textView_title, 14);
        sViewsWithIds.put(R.id.layout_add_product, 15);
        sViewsWithIds.put(R.id.textView_add_product, 16);
        sViewsWithIds.put(R.id.view_divider1, 17);
        sViewsWithIds.put(R.id.textView_summary_text_footer, 18);
        sViewsWithIds.put(R.id.view_divider2, 19);
    }

    public OrderManagementBindingImpl(DataBindingComponent bindingComponent, @NonNull View view) {
        // mapBindings walks the view tree once and returns the 20-slot array that the private
        // constructor casts and passes to the superclass.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 20, sIncludes, sViewsWithIds));
    }

    private OrderManagementBindingImpl(DataBindingComponent bindingComponent, View view, Object[] objects) {
        // 7 is the number of local observable ids (0 to 6) that onFieldChange dispatches on; the
        // null arguments are superclass slots this layout leaves empty.
        super(bindingComponent, view, 7
                , null
                , (android.widget.ImageView) objects[12]
                , (android.widget.ImageView) objects[5]
                , (android.widget.ImageView) objects[4]
                , (android.widget.ImageView) objects[3]
                , (androidx.constraintlayout.widget.ConstraintLayout) objects[15]
                , (app.ui.binding.PromoCardBinding2) objects[7]
                , (app.ui.binding.SubtotalSectionBinding) objects[8]
                , (android.widget.LinearLayout) objects[2]
                , (app.ui.binding.TextBaseBinding) objects[9]
                , null
                , (android.widget.TextView) objects[16]
                , (android.widget.TextView) objects[13]
                , (android.widget.TextView) objects[1]
                , (android.widget.TextView) objects[18]
                , (android.widget.TextView) objects[11]
                , (android.widget.TextView) objects[14]
                , (android.view.View) objects[17]
                , (android.view.View) objects[19]
        );
        // mapBindings finds bound views by the tags the layout gives them; once the views are
        // mapped the tags are cleared.
        this.imageViewImageTwo.setTag(null);
        this.imageViewImageThree.setTag(null);
        this.imageViewImageFour.setTag(null);
        // Registering each include as a contained binding ties it to this binding as its parent.
        setContainedBinding(this.headerLayout);
        setContainedBinding(this.footerLayout);
        this.linearLayoutTopTextButtons.setTag(null);
        this.mRoot = (androidx.constraintlayout.widget.ConstraintLayout) objects[0];
        this.mRoot.setTag(null);
        this.mIncludeSummary = (ProgressBinding) objects[10];
        setContainedBinding(this.mIncludeSummary);
        this.mboundView6 = (RecyclerView) objects[6];
        this.mboundView6.setTag(null);
        setContainedBinding(this.valueTextLayout);
        this.textViewPrice.setTag(null);
        // Stores this binding on the root view so it can later be looked up from that view.
        setRootTag(view);
        mCallback1 = new ClickHandler(this, 1);
        mCallback2 = new ClickHandler(this, 3);
        mCallback3 = new ClickHandler(this, 2);
        mCallback4 = new ClickHandler(this, 4);
        // Must stay last: it touches all four includes, so every field above has to be assigned
        // first, and it schedules the first executeBindings with flag 0x100.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // Own flags are read under the lock, then each include is asked without holding it; work
        // in any of the five yields true.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (headerLayout.hasPendingBindings()) {
            return true;
        }
        if (footerLayout.hasPendingBindings()) {
            return true;
        }
        if (valueTextLayout.hasPendingBindings()) {
            return true;
        }
        if (mIncludeSummary.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, which loses nothing because 0x100 is part of every mask
            // tested in executeBindings and so refreshes every view on its own.
            mDirtyFlags = 0x100L;
        }
        headerLayout.invalidateAll();
        footerLayout.invalidateAll();
        valueTextLayout.invalidateAll();
        mIncludeSummary.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Maps the local id used at registration to its dirty bit: 0 → 0x1, 1 → 0x2, 2 → 0x4, 3 →
        // 0x8, 4 → 0x10, 5 → 0x20, 6 → 0x40; an unknown id returns false and requests nothing.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelTitle((ObservableField<String>) object, fieldId);
            case 1:
                return onChangeViewModelOrderId((ObservableField<PriceViewModel>) object, fieldId);
            case 2:
                return onChangeOrderSummary((SubtotalSectionBinding) object, fieldId);
            case 3:
                return onChangeViewModelFooter((ObservableField<OrderConfirmationViewModel>) object, fieldId);
            case 4:
                return onChangeViewModelLoading((PromoCardBinding2) object, fieldId);
            case 5:
                return onChangeOrderItems((TextBaseBinding) object, fieldId);
            case 6:
                return onChangeViewModelButtonEnabled((ObservableBoolean) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelTitle(ObservableField<String> ViewModelTitle, int fieldId) {
        // Only fieldId 0, meaning the observable as a whole changed, counts; any other property id
        // returns false and leaves the flags as they were.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelOrderId(ObservableField<PriceViewModel> ViewModelOrderId, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeOrderSummary(SubtotalSectionBinding OrderSummary, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelFooter(ObservableField<OrderConfirmationViewModel> viewModelFooter, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelLoading(app.ui.binding.PromoCardBinding2 ViewModelLoading, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeOrderItems(app.ui.binding.TextBaseBinding OrderItems, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelButtonEnabled(ObservableBoolean viewModelEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Forwarded so the four includes share the same lifecycle owner as this binding.
        super.setLifecycleOwner(lifecycleOwner);
        headerLayout.setLifecycleOwner(lifecycleOwner);
        footerLayout.setLifecycleOwner(lifecycleOwner);
        valueTextLayout.setLifecycleOwner(lifecycleOwner);
        mIncludeSummary.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object val) {
        boolean variableSet = true;
        // 22 is the only variable id accepted, the same id setViewModel reports through
        // notifyPropertyChanged; any other id returns false so the caller knows nothing was set.
        if (22 == variableId) {
            setViewModel((OrderManagementViewModel2) val);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable OrderManagementViewModel2 viewModelValue) {
        // mViewModel is declared in the superclass. Bit 0x80 is in every observable mask used in
        // executeBindings, so a new view model, or null, rereads every observable-driven view but
        // not the click listeners, which need 0x100.
        this.mViewModel = viewModelValue;
        synchronized (this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        androidx.databinding.ObservableField<app.options.OrderConfirmationViewModel> viewModelFooterGet;
        androidx.databinding.ObservableField<app.options.PriceViewModel> viewModelOrderIdGet;
        androidx.databinding.ObservableField<java.lang.String> viewModelTitleGet;
        String viewModelTitleGetI = null, platformString = null;
        SaturationCountdown viewModelSaturationCountdownManager = null;
        io.reactivex.Observable<List<AttachableViewModel>> viewModelItemViewModels = null;
        app.options.OrderConfirmationViewModel viewModelFooterGetI = null;
        app.options.PriceViewModel viewModelOrderIdGetI = null;
        androidx.databinding.ObservableBoolean viewModelButtonEnabledGet;
        boolean viewModelButtonEnabledGetI = false;
        synchronized (this) {
            // Reading and zeroing in one locked step means a change arriving while views are being
            // updated sets fresh bits for the next pass instead of being lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        OrderManagementViewModel2 viewModel = this.mViewModel;
        // A new ViewTypeProvider is made only when the list will be rebound (new view model or
        // full refresh); otherwise it stays null and is never passed on.
        ViewTypeProvider viewTypeDataProvider = ((dirtyFlags & 0x180L) != 0) ? AdapterFactory.create() : null;
        // 0x1cb is the union of the masks below (0x181, 0x180, 0x182, 0x188, 0x1c0), so all
        // view-model reads are skipped when none of them matches.
        if ((dirtyFlags & 0x1cbL) != 0) {

            // Example: if only the title observable changed, flags are 0x1; 0x1 & 0x181 is nonzero
            // so this block runs, while 0x180, 0x182, 0x188 and 0x1c0 all give 0, so only
            // textViewPrice is set below.
            if ((dirtyFlags & 0x181L) != 0) {

                if (viewModel != null) {
                    // read viewModel.title
                    viewModelTitleGet = viewModel.getTitle();
                } else {
                    viewModelTitleGet = null;
                }
                // Registers the current title observable under local id 0, replacing any earlier
                // one, so its next change reaches onChangeViewModelTitle; with no view model, null
                // is registered.
                updateRegistration(0, viewModelTitleGet);


                if (viewModelTitleGet != null) {
                    // read viewModel.title.get()
                    viewModelTitleGetI = viewModelTitleGet.get();
                }

                // The title value, possibly null, is the format argument of order_detail_order_id,
                // and the formatted text is what textViewPrice shows.
                platformString = textViewPrice.getResources().getString(R.string.order_detail_order_id, viewModelTitleGetI);
            }
            // Neither value read here is registered, so they refresh only on a new view model or a
            // full invalidation.
            if ((dirtyFlags & 0x180L) != 0) {


                if (viewModel != null) {
                    // read viewModel.saturationCountdownManager
                    viewModelSaturationCountdownManager = viewModel.getSaturationCountdownManager();
                }


                if (viewModel != null) {
                    // read viewModel.items()
                    viewModelItemViewModels = viewModel.getItems();
                }
            }
            if ((dirtyFlags & 0x182L) != 0) {

                // The observable read here is the one getPrice() returns; it is registered under
                // id 1 and its value goes to footerLayout.
                if (viewModel != null) {
                    // read viewModel.orderId
                    viewModelOrderIdGet = viewModel.getPrice();
                } else {
                    viewModelOrderIdGet = null;
                }
                updateRegistration(1, viewModelOrderIdGet);


                if (viewModelOrderIdGet != null) {
                    // read viewModel.orderId.get()
                    viewModelOrderIdGetI = viewModelOrderIdGet.get();
                }
            }
            if ((dirtyFlags & 0x188L) != 0) {

                if (viewModel != null) {
                    // read viewModel.footer
                    viewModelFooterGet = viewModel.getFooter();
                } else {
                    viewModelFooterGet = null;
                }
                // Registered under id 3, so a footer change sets 0x8 and refreshes only
                // valueTextLayout.
                updateRegistration(3, viewModelFooterGet);


                if (viewModelFooterGet != null) {
                    // read viewModel.footer.get()
                    viewModelFooterGetI = viewModelFooterGet.get();
                }
            }
            if ((dirtyFlags & 0x1c0L) != 0) {

                if (viewModel != null) {
                    // read viewModel.buttonEnabled
                    viewModelButtonEnabledGet = viewModel.getButtonEnabled();
                } else {
                    viewModelButtonEnabledGet = null;
                }
                // Registered under id 6; its value, left false when there is no view model, is
                // what mIncludeSummary.setLoading receives.
                updateRegistration(6, viewModelButtonEnabledGet);


                if (viewModelButtonEnabledGet != null) {
                    // read viewModel.buttonEnabled.get()
                    viewModelButtonEnabledGetI = viewModelButtonEnabledGet.get();
                }
            }
        }
        // Listeners and fixed state are set only on a full refresh, since 0x80 alone does not
        // match 0x100.
        if ((dirtyFlags & 0x100L) != 0) {

            this.imageViewImageTwo.setOnClickListener(mCallback4);
            this.imageViewImageThree.setOnClickListener(mCallback2);
            this.imageViewImageFour.setOnClickListener(mCallback3);

            this.headerLayout.setSelectedState(false);
            this.linearLayoutTopTextButtons.setOnClickListener(mCallback1);
            RecyclerViewBindings.setVisible(this.mboundView6, true);
        }
        if ((dirtyFlags & 0x180L) != 0) {

            // Both values are null when there is no view model, so header and list are cleared
            // rather than left showing the old model's data.
            this.headerLayout.setItemModel(viewModelSaturationCountdownManager);
            RecyclerViewBindings.bindList(this.mboundView6, viewModelItemViewModels, viewTypeDataProvider);
        }
        if ((dirtyFlags & 0x182L) != 0) {

            this.footerLayout.setViewModel(viewModelOrderIdGetI);
        }
        if ((dirtyFlags & 0x1c0L) != 0) {

            this.mIncludeSummary.setLoading(viewModelButtonEnabledGetI);
        }
        if ((dirtyFlags & 0x188L) != 0) {

            this.valueTextLayout.setViewModel(viewModelFooterGetI);
        }
        if ((dirtyFlags & 0x181L) != 0) {

            TextViewBindingAdapter.setText(this.textViewPrice, platformString);
        }
        // Includes run their own pending work after receiving the values set above, so all four
        // update in the same pass.
        ViewDataBinding.executeBindingsOn(this.headerLayout);
        ViewDataBinding.executeBindingsOn(this.footerLayout);
        ViewDataBinding.executeBindingsOn(this.valueTextLayout);
        ViewDataBinding.executeBindingsOn(this.mIncludeSummary);
    }

    @Override
    public final void onClick(int sourceId, View callbackArg_0) {
        boolean viewModelNull4;
        switch (sourceId) {
            case 1: {

                OrderManagementViewModel2 viewModel = this.mViewModel;
                boolean viewModelNull = ((viewModel) != (null));
                if (viewModelNull) {

                    viewModel.onButtonsLayoutClick();
                }
                break;
            }
            case 2: {

                OrderManagementViewModel2 viewModel2 = this.mViewModel;
                viewModelNull4 = ((viewModel2) != (null));
                if (viewModelNull4) {

                    viewModel2.onImageFourClick();
                }
                break;
            }
            case 3: {

                OrderManagementViewModel2 viewModel1 = this.mViewModel;
                boolean viewModelNull1 = ((viewModel1) != (null));
                if (viewModelNull1) {

                    viewModel1.onImageThreeClick();
                }
                break;
            }
            case 4: {

                OrderManagementViewModel2 viewModel3 = this.mViewModel;
                viewModelNull4 = ((viewModel3) != (null));
                if (viewModelNull4) {

                    viewModel3.onImageTwoClick();
                }
                break;
            }
        }
    }
}
