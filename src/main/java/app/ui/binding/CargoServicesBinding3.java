/*
 * Connects a CargoOrdersViewModel to a cargo services screen in both directions. Values from the
 * model's observables are written into text fields, visibility, colours, tints, backgrounds,
 * spinners and an orders list, and edited text is copied back into the matching observable fields.
 * When an observable changes, onFieldChange sets one bit in dirtyFlags and the framework schedules
 * executeBindings, which re-reads and re-applies only the groups whose bits are set. Clicks and
 * text changes reach onClick and onTextChanged through numbered callbacks, which call view-model
 * actions. The constructor must end with invalidateAll, because that first pass is the only one
 * that attaches the listeners.
 */
package app.ui.binding;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputLayout;
import com.valvavan.restaurants.R;

import java.util.List;

import app.cargo2.CargoOrdersViewModel;
import app.data.model.AttachableViewModel;
import app.data.model.RecyclerViewBindings;
import app.data.model.ViewTypeProvider;
import callback.ClickHandler;
import callback.TextWatcherImpl;

import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.databinding.adapters.Converters;
import androidx.appcompat.content.res.AppCompatResources;
import app.ui.bindings.VisibilityUtils;
import ui.binding.CargoBindingAdapters;
import io.reactivex.functions.Consumer;
import app.ui.binding2.OrderViewTypes;
/**
 * Uses view fields and a viewModel field that it inherits rather than declares. It implements both
 * callback interfaces so that each ClickHandler and TextWatcherImpl built in the constructor calls
 * back into onClick or onTextChanged here with its own number.
 */
public class CargoServicesBinding3 extends CancelOrderFullBinding implements ClickHandler.ClickListener, TextWatcherImpl.ListenerImpl {

    /**
     * There are no included layouts, so mapBindings receives null for the include table.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps layout view ids to slots in the bindings array that mapBindings fills. The static block
     * below fills it once, and only the public constructor reads it.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // The views found by id take slots 71 to 119. The remaining slots, 0 to 70, are filled
        // through binding tags in the layout. The size 120 passed to mapBindings is one more than
        // the highest slot, 119, and must stay that way for every slot to exist.
        sViewsWithIds.put(R.id.scrollView, 71);
        sViewsWithIds.put(R.id.textView_cargo_services_title, 72);
        sViewsWithIds.put(R.id.textView_cargo_services_subtitle, 73);
        sViewsWithIds.put(R.id.imageView_what_is_cargo, 74);
        sViewsWithIds.put(R.id.textView_what_is_cargo_title, 75);
        sViewsWithIds.put(R.id.textView_what_is_cargo_subtitle, 76);
        sViewsWithIds.put(R.id.imageView_what_is_cargo_arrow, 77);
        sViewsWithIds.put(R.id.textView_cargo_get_extra_rt, 78);
        sViewsWithIds.put(R.id.textView_cargo_get_rt_extra_title, 79);
        sViewsWithIds.put(R.id.relative_spinner_stores_extra_rt, 80);
        sViewsWithIds.put(R.id.textInputLayout_client_name_extra_rt, 81);
        sViewsWithIds.put(R.id.textInputLayout_detail_extra_rt, 82);
        sViewsWithIds.put(R.id.textInputLayout_total_value_extra_rt, 83);
        sViewsWithIds.put(R.id.view_extra_rt, 84);
        sViewsWithIds.put(R.id.textView_cargo_get_rt, 85);
        sViewsWithIds.put(R.id.textView_cargo_get_rt_title, 86);
        sViewsWithIds.put(R.id.relative_spinner_stores, 87);
        sViewsWithIds.put(R.id.textInputLayout_client_name, 88);
        sViewsWithIds.put(R.id.textInputLayout_contact_number, 89);
        sViewsWithIds.put(R.id.textInputLayout_detail, 90);
        sViewsWithIds.put(R.id.textInputLayout_total_value, 91);
        sViewsWithIds.put(R.id.view, 92);
        sViewsWithIds.put(R.id.textView_cargo_coverage, 93);
        sViewsWithIds.put(R.id.textView_cargo_coverage_title, 94);
        sViewsWithIds.put(R.id.view3, 95);
        sViewsWithIds.put(R.id.constraintLayout_cargo_coverage_pickup_point, 96);
        sViewsWithIds.put(R.id.textView_cargo_coverage_pickup_point_title, 97);
        sViewsWithIds.put(R.id.textView_cargo_coverage_pickup_point_address, 98);
        sViewsWithIds.put(R.id.constraintLayout_cargo_coverage_delivery_address, 99);
        sViewsWithIds.put(R.id.textView_cargo_coverage_delivery_address_title, 100);
        sViewsWithIds.put(R.id.view5, 101);
        sViewsWithIds.put(R.id.textView_cargo_current_orders, 102);
        sViewsWithIds.put(R.id.textView_cargo_current_orders_title, 103);
        sViewsWithIds.put(R.id.view2, 104);
        sViewsWithIds.put(R.id.linearLayout_cargo_current_orders_filter, 105);
        sViewsWithIds.put(R.id.textView4, 106);
        sViewsWithIds.put(R.id.relative_spinner_filter_stores, 107);
        sViewsWithIds.put(R.id.textView_cargo_current_orders_empty_subtitle, 108);
        sViewsWithIds.put(R.id.textView_cargo_get_marketplace_rt, 109);
        sViewsWithIds.put(R.id.textView_cargo_get_marketplace_rt_title, 110);
        sViewsWithIds.put(R.id.constraintLayout_cargo_marketplace_rt_coverage_granted, 111);
        sViewsWithIds.put(R.id.view6, 112);
        sViewsWithIds.put(R.id.imageView_cargo_marketplace_rt_coverage_granted, 113);
        sViewsWithIds.put(R.id.textView_cargo_marketplace_rt_coverage_granted_title, 114);
        sViewsWithIds.put(R.id.textInputLayout_client_name_marketplace_rt, 115);
        sViewsWithIds.put(R.id.textInputLayout_address_marketplace_rt, 116);
        sViewsWithIds.put(R.id.textInputLayout_detail_marketplace_rt, 117);
        sViewsWithIds.put(R.id.textInputLayout_total_value_marketplace_rt, 118);
        sViewsWithIds.put(R.id.view_marketplace_rt, 119);
    }

    /**
     * Views that this class keeps itself rather than through the superclass: the root, three
     * spinners, three progress bars, the orders RecyclerView and four clickable text views. Each
     * is assigned once in the private constructor from a fixed slot.
     */
    private final TextView titleText;
    private final TextView marketplaceText;
    private final TextView ordersText;
    private final TextView emptyOrdersText;
    private final ConstraintLayout rootLayout;
    private final AppCompatSpinner storeSpinner;
    private final ProgressBar marketplaceProgress;
    private final AppCompatSpinner filterSpinner;
    private final ProgressBar pickupProgress;
    private final AppCompatSpinner storesSpinner;
    private final RecyclerView ordersList;
    private final ProgressBar ordersProgress;
    /**
     * Click and text callbacks, each built once in the constructor with its own number that
     * onClick or onTextChanged switches on. executeBindings attaches them to views only in a pass
     * where bit 29 is set.
     */
    private final View.OnClickListener onPickupClick;
    private final TextViewBindingAdapter.OnTextChanged storeCallback;
    private final View.OnClickListener onStoreClick;
    private final View.OnClickListener onSendClick;
    private final View.OnClickListener onFilterClick;
    private final View.OnClickListener onRefreshClick;
    private final View.OnClickListener onCoverageClick;
    private final View.OnClickListener onHelpClick;
    private final View.OnClickListener onDetailClick;
    private final View.OnClickListener onTitleClick;
    private final View.OnClickListener onCancelClick;
    private final View.OnClickListener onRetryClick;
    private final View.OnClickListener onAddStoreClick;
    private final View.OnClickListener onMarketplaceClick;
    private final TextViewBindingAdapter.OnTextChanged pickupCallback;
    private final View.OnClickListener onConfirmClick;
    private final View.OnClickListener onBackClick;
    private final View.OnClickListener onExtraClick;
    private final View.OnClickListener onOrderClick;
    private final View.OnClickListener onNextClick;
    private final View.OnClickListener onPickupAddressClick;
    private final View.OnClickListener onAddressClick;
    private final View.OnClickListener onInfoClick;
    /**
     * Pending-change bits, always read and written under synchronized(this). Bit n, for n from 0
     * to 27, means the observable registered under local id n changed. Bit 28 means setViewModel
     * ran, and bit 29 means invalidateAll ran. The starting value of -1 has every bit set, until
     * the constructor's invalidateAll replaces it with bit 29 alone.
     */
    private long dirtyFlags = -1L;

    /**
     * Inverse binding for storeNameInput: it copies the input's text into
     * viewModel.orderSelectListener(). That field is registered under local id 26, so the write
     * raises bit 26, and executeBindings copies the value into storeNameInput and clientNameInput.
     * TextViewBindingAdapter.setText leaves a view alone when its text already matches, which ends
     * the round trip. A null view model or null field drops the edit.
     */
    private InverseBindingListener storeNameWatcher = new InverseBindingListener() {

        @Override
        public void onChange() {
            // Inverse of getText()
            String dataNew = TextViewBindingAdapter.getTextString(storeNameInput);
            // The model is read into a local once, so the null check and the call below use the
            // same instance even if setViewModel replaces the field in between.
            CargoOrdersViewModel viewModelLocal = viewModel;
            boolean viewModelNotNull = viewModelLocal != null;
            if (viewModelNotNull) {
                ObservableField<String> viewModelOrderSelectListener = viewModelLocal.orderSelectListener();
                boolean isNull = viewModelOrderSelectListener == null;
                if (!isNull) {
                    viewModelOrderSelectListener.set(dataNew);
                }
            }
        }
    };
    /**
     * This has the same target as storeNameWatcher: text from clientNameInput also goes into
     * orderSelectListener(). Editing either of the two inputs therefore updates the other one
     * through the bit 26 write-back.
     */
    private InverseBindingListener clientNameWatcher = new InverseBindingListener() {

        @Override
        public void onChange() {
            // Inverse of getText()
            String dataNew = TextViewBindingAdapter.getTextString(clientNameInput);
            CargoOrdersViewModel viewModelLocal = viewModel;
            boolean viewModelNotNull = viewModelLocal != null;
            if (viewModelNotNull) {
                ObservableField<String> viewModelOrderSelectListener = viewModelLocal.orderSelectListener();
                boolean isNull = viewModelOrderSelectListener == null;
                if (!isNull) {
                    viewModelOrderSelectListener.set(dataNew);
                }
            }
        }
    };
    /**
     * Copies detailInput's text into marketplaceAddress(), which is registered as local id 12.
     * That field is also passed to bindMarketplaceSendButton, so typing here can change that
     * button on the next pass.
     */
    private InverseBindingListener detailWatcher = new InverseBindingListener() {

        @Override
        public void onChange() {
            // Inverse of getText()
            String dataNew = TextViewBindingAdapter.getTextString(detailInput);
            CargoOrdersViewModel viewModelLocal = viewModel;
            boolean viewModelNotNull = viewModelLocal != null;
            if (viewModelNotNull) {
                ObservableField<String> viewModelMarketplaceAddress = viewModelLocal.marketplaceAddress();
                boolean isNull = viewModelMarketplaceAddress == null;
                if (!isNull) {
                    viewModelMarketplaceAddress.set(dataNew);
                }
            }
        }
    };
    /**
     * Writes totalValueInput's text into getCoverageTitle(), local id 6. Bit 6 re-applies the text
     * of totalValueInput and contactNumberInput and, because bit 6 is part of the 0x3512a040 mask,
     * reruns bindRtSendButton for both RT buttons.
     */
    private InverseBindingListener totalValueWatcher = new InverseBindingListener() {

        @Override
        public void onChange() {
            // Inverse of getText()
            String dataNew = TextViewBindingAdapter.getTextString(totalValueInput);
            CargoOrdersViewModel viewModelLocal = viewModel;
            boolean viewModelNotNull = viewModelLocal != null;
            if (viewModelNotNull) {
                ObservableField<String> viewModelGetCoverageTitle = viewModelLocal.getCoverageTitle();
                boolean isNull = viewModelGetCoverageTitle == null;
                if (!isNull) {
                    viewModelGetCoverageTitle.set(dataNew);
                }
            }
        }
    };
    /**
     * Shares the getCoverageTitle() target with totalValueWatcher. After a pass with bit 6 set,
     * contactNumberInput and totalValueInput both show the latest text typed into either one.
     */
    private InverseBindingListener contactNumberWatcher = new InverseBindingListener() {

        @Override
        public void onChange() {
            // Inverse of getText()
            String dataNew = TextViewBindingAdapter.getTextString(contactNumberInput);
            CargoOrdersViewModel viewModelLocal = viewModel;
            boolean viewModelNotNull = viewModelLocal != null;
            if (viewModelNotNull) {
                ObservableField<String> viewModelGetCoverageTitle = viewModelLocal.getCoverageTitle();
                boolean isNull = viewModelGetCoverageTitle == null;
                if (!isNull) {
                    viewModelGetCoverageTitle.set(dataNew);
                }
            }
        }
    };
    /**
     * Copies addressText into lastSyncTime(), local id 8. executeBindings writes that field back
     * to addressText and hands the field to bindMarketplaceSendButton as
     * marketplaceClientNameField.
     */
    private InverseBindingListener addressWatcher = new InverseBindingListener() {

        @Override
        public void onChange() {
            // Inverse of getText()
            String dataNew = TextViewBindingAdapter.getTextString(addressText);
            CargoOrdersViewModel viewModelLocal = viewModel;
            boolean viewModelNotNull = viewModelLocal != null;
            if (viewModelNotNull) {
                ObservableField<String> viewModelLastSyncTime = viewModelLocal.lastSyncTime();
                boolean isNull = viewModelLastSyncTime == null;
                if (!isNull) {
                    viewModelLastSyncTime.set(dataNew);
                }
            }
        }
    };
    /**
     * Copies cargoNameInput into getAddressComplement(), local id 24. executeBindings reads it
     * back as contactNumber for cargoNameInput and passes the field to both RT send buttons.
     */
    private InverseBindingListener cargoNameWatcher = new InverseBindingListener() {

        @Override
        public void onChange() {
            // Inverse of getText()
            String dataNew = TextViewBindingAdapter.getTextString(cargoNameInput);
            CargoOrdersViewModel viewModelLocal = viewModel;
            boolean viewModelNotNull = viewModelLocal != null;
            if (viewModelNotNull) {
                ObservableField<String> viewModelGetServiceCostText = viewModelLocal.getAddressComplement();
                boolean isNull = viewModelGetServiceCostText == null;
                if (!isNull) {
                    viewModelGetServiceCostText.set(dataNew);
                }
            }
        }
    };
    /**
     * Copies cargoDetailInput into orderItems(), local id 15. Bit 15 writes that value into both
     * cargoDetailInput and cargoAddressInput and reruns the RT send-button adapter.
     */
    private InverseBindingListener cargoDetailWatcher = new InverseBindingListener() {

        @Override
        public void onChange() {
            // Inverse of getText()
            String dataNew = TextViewBindingAdapter.getTextString(cargoDetailInput);
            CargoOrdersViewModel viewModelLocal = viewModel;
            boolean viewModelNotNull = viewModelLocal != null;
            if (viewModelNotNull) {
                ObservableField<String> viewModelOrderItems = viewModelLocal.orderItems();
                boolean isNull = viewModelOrderItems == null;
                if (!isNull) {
                    viewModelOrderItems.set(dataNew);
                }
            }
        }
    };
    /**
     * Also writes orderItems(). Whichever of cargoDetailInput and cargoAddressInput changes last
     * sets the shared value, which then appears in both.
     */
    private InverseBindingListener cargoAddressWatcher = new InverseBindingListener() {

        @Override
        public void onChange() {
            // Inverse of getText()
            String dataNew = TextViewBindingAdapter.getTextString(cargoAddressInput);
            CargoOrdersViewModel viewModelLocal = viewModel;
            boolean viewModelNotNull = viewModelLocal != null;
            if (viewModelNotNull) {
                ObservableField<String> viewModelOrderItems = viewModelLocal.orderItems();
                boolean isNull = viewModelOrderItems == null;
                if (!isNull) {
                    viewModelOrderItems.set(dataNew);
                }
            }
        }
    };
    /**
     * Copies cargoPhoneInput into allOrders(), local id 7. In this class, bit 7 affects only
     * cargoPhoneInput's own text.
     */
    private InverseBindingListener cargoPhoneWatcher = new InverseBindingListener() {

        @Override
        public void onChange() {
            // Inverse of getText()
            String dataNew = TextViewBindingAdapter.getTextString(cargoPhoneInput);
            CargoOrdersViewModel viewModelLocal = viewModel;
            boolean viewModelNotNull = viewModelLocal != null;
            if (viewModelNotNull) {
                ObservableField<String> viewModelAllOrders = viewModelLocal.allOrders();
                boolean isNull = viewModelAllOrders == null;
                if (!isNull) {
                    viewModelAllOrders.set(dataNew);
                }
            }
        }
    };
    /**
     * Copies cargoValueInput into getTotalValueText(), local id 13. Bit 13 copies the value into
     * cargoValueInput, cargoNotesInput and cargoTimeInput, and reruns the RT send-button adapter.
     */
    private InverseBindingListener cargoValueWatcher = new InverseBindingListener() {

        @Override
        public void onChange() {
            // Inverse of getText()
            String dataNew = TextViewBindingAdapter.getTextString(cargoValueInput);
            CargoOrdersViewModel viewModelLocal = viewModel;
            boolean viewModelNotNull = viewModelLocal != null;
            if (viewModelNotNull) {
                ObservableField<String> viewModelGetCoverageMessage = viewModelLocal.getTotalValueText();
                boolean isNull = viewModelGetCoverageMessage == null;
                if (!isNull) {
                    viewModelGetCoverageMessage.set(dataNew);
                }
            }
        }
    };
    /**
     * Also writes getTotalValueText(), so an edit here shows up in the other two inputs bound to
     * bit 13 after the next pass.
     */
    private InverseBindingListener cargoNotesWatcher = new InverseBindingListener() {

        @Override
        public void onChange() {
            // Inverse of getText()
            String dataNew = TextViewBindingAdapter.getTextString(cargoNotesInput);
            CargoOrdersViewModel viewModelLocal = viewModel;
            boolean viewModelNotNull = viewModelLocal != null;
            if (viewModelNotNull) {
                ObservableField<String> viewModelGetCoverageMessage = viewModelLocal.getTotalValueText();
                boolean isNull = viewModelGetCoverageMessage == null;
                if (!isNull) {
                    viewModelGetCoverageMessage.set(dataNew);
                }
            }
        }
    };
    /**
     * The third writer of getTotalValueText(). Like the other watchers, it drops the edit when the
     * view model or the field is null.
     */
    private InverseBindingListener cargoTimeWatcher = new InverseBindingListener() {

        @Override
        public void onChange() {
            // Inverse of getText()
            String dataNew = TextViewBindingAdapter.getTextString(cargoTimeInput);
            CargoOrdersViewModel viewModelLocal = viewModel;
            boolean viewModelNotNull = viewModelLocal != null;
            if (viewModelNotNull) {
                ObservableField<String> viewModelGetCoverageMessage = viewModelLocal.getTotalValueText();
                boolean isNull = viewModelGetCoverageMessage == null;
                if (!isNull) {
                    viewModelGetCoverageMessage.set(dataNew);
                }
            }
        }
    };

    /**
     * Finds all 120 views in one pass with mapBindings. It passes the resulting array to the
     * private constructor, which casts each slot to its view type.
     */
    public CargoServicesBinding3(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 120, sIncludes, sViewsWithIds));
    }

    /**
     * The 28 passed to super is the number of local observable ids, 0 to 27, which matches the
     * cases in onFieldChange. The order of the casts below must follow the superclass
     * constructor's parameter list, and each slot number must match the layout, or a field
     * receives the wrong view or a ClassCastException is thrown.
     */
    private CargoServicesBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 28
            , (ConstraintLayout) bindings[41]
            , (ConstraintLayout) bindings[99] // constraintLayout_cargo_coverage_delivery_address
            , (ConstraintLayout) bindings[44]
            , (ConstraintLayout) bindings[96] // constraintLayout_cargo_coverage_pickup_point
            , (ConstraintLayout) bindings[52]
            , (ConstraintLayout) bindings[58]
            , (ConstraintLayout) bindings[56]
            , (ConstraintLayout) bindings[16]
            , (ConstraintLayout) bindings[60]
            , (ConstraintLayout) bindings[28]
            , (ConstraintLayout) bindings[111] // constraintLayout_cargo_marketplace_rt_coverage_granted
            , (ConstraintLayout) bindings[10]
            , (ConstraintLayout) bindings[1]
            , (ConstraintLayout) bindings[5]
            , (ConstraintLayout) bindings[15]
            , (TextView) bindings[34]
            , (TextView) bindings[21]
            , (EditText) bindings[64]
            , (TextView) bindings[31]
            , (TextView) bindings[19]
            , (EditText) bindings[32]
            , (EditText) bindings[20]
            , (EditText) bindings[63]
            , (EditText) bindings[54]
            , (EditText) bindings[33]
            , (EditText) bindings[35]
            , (EditText) bindings[22]
            , (EditText) bindings[65]
            , (EditText) bindings[36]
            , (EditText) bindings[23]
            , (EditText) bindings[66]
            , (ImageView) bindings[42]
            , (ImageView) bindings[46]
            , (ImageView) bindings[113] // imageView_cargo_marketplace_rt_coverage_granted
            , (ImageView) bindings[11]
            , (ImageView) bindings[14]
            , (ImageView) bindings[2]
            , (ImageView) bindings[53]
            , (ImageView) bindings[17]
            , (ImageView) bindings[61]
            , (ImageView) bindings[6]
            , (ImageView) bindings[9]
            , (ImageView) bindings[29]
            , (ImageView) bindings[74] // imageView_what_is_cargo
            , (ImageView) bindings[77] // imageView_what_is_cargo_arrow
            , (RelativeLayout) bindings[25]
            , (RelativeLayout) bindings[67]
            , (RelativeLayout) bindings[37]
            , (LinearLayout) bindings[3]
            , (LinearLayout) bindings[105] // linearLayout_cargo_current_orders_filter
            , (RelativeLayout) bindings[107] // relative_spinner_filter_stores
            , (RelativeLayout) bindings[87] // relative_spinner_stores
            , (RelativeLayout) bindings[80] // relative_spinner_stores_extra_rt
            , (ScrollView) bindings[71] // scrollView
            , (TextInputLayout) bindings[116] // textInputLayout_address_marketplace_rt
            , (TextInputLayout) bindings[88] // textInputLayout_client_name
            , (TextInputLayout) bindings[81] // textInputLayout_client_name_extra_rt
            , (TextInputLayout) bindings[115] // textInputLayout_client_name_marketplace_rt
            , (TextInputLayout) bindings[89] // textInputLayout_contact_number
            , (TextInputLayout) bindings[90] // textInputLayout_detail
            , (TextInputLayout) bindings[82] // textInputLayout_detail_extra_rt
            , (TextInputLayout) bindings[117] // textInputLayout_detail_marketplace_rt
            , (TextInputLayout) bindings[91] // textInputLayout_total_value
            , (TextInputLayout) bindings[83] // textInputLayout_total_value_extra_rt
            , (TextInputLayout) bindings[118] // textInputLayout_total_value_marketplace_rt
            , (TextView) bindings[51]
            , (TextView) bindings[106] // textView4
            , (TextView) bindings[50]
            , (TextView) bindings[93] // textView_cargo_coverage
            , (TextView) bindings[49]
            , (TextView) bindings[100] // textView_cargo_coverage_delivery_address_title
            , (TextView) bindings[48]
            , (TextView) bindings[47]
            , (TextView) bindings[62]
            , (TextView) bindings[43]
            , (TextView) bindings[98] // textView_cargo_coverage_pickup_point_address
            , (TextView) bindings[97] // textView_cargo_coverage_pickup_point_title
            , (TextView) bindings[94] // textView_cargo_coverage_title
            , (TextView) bindings[102] // textView_cargo_current_orders
            , (TextView) bindings[108] // textView_cargo_current_orders_empty_subtitle
            , (TextView) bindings[59]
            , (TextView) bindings[103] // textView_cargo_current_orders_title
            , (TextView) bindings[78] // textView_cargo_get_extra_rt
            , (TextView) bindings[109] // textView_cargo_get_marketplace_rt
            , (TextView) bindings[110] // textView_cargo_get_marketplace_rt_title
            , (TextView) bindings[85] // textView_cargo_get_rt
            , (TextView) bindings[79] // textView_cargo_get_rt_extra_title
            , (TextView) bindings[86] // textView_cargo_get_rt_title
            , (TextView) bindings[114] // textView_cargo_marketplace_rt_coverage_granted_title
            , (TextView) bindings[13]
            , (TextView) bindings[12]
            , (TextView) bindings[73] // textView_cargo_services_subtitle
            , (TextView) bindings[72] // textView_cargo_services_title
            , (TextView) bindings[8]
            , (TextView) bindings[7]
            , (TextView) bindings[40]
            , (TextView) bindings[24]
            , (TextView) bindings[70]
            , (TextView) bindings[76] // textView_what_is_cargo_subtitle
            , (TextView) bindings[75] // textView_what_is_cargo_title
            , (View) bindings[92] // view
            , (View) bindings[104] // view2
            , (View) bindings[95] // view3
            , (View) bindings[45]
            , (View) bindings[101] // view5
            , (View) bindings[112] // view6
            , (View) bindings[84] // view_extra_rt
            , (View) bindings[119] // view_marketplace_rt
        );
        // Each view stored in a field has its tag reset to null. This clears the binding marker
        // that mapBindings matched to place the view in its slot.
        retryPanel.setTag(null);
        errorPanel.setTag(null);
        noticePanel.setTag(null);
        loadingIndicator.setTag(null);
        emptyState.setTag(null);
        backButton.setTag(null);
        nextButton.setTag(null);
        pickupButton.setTag(null);
        storeButton.setTag(null);
        ordersButton.setTag(null);
        extraOptionButton.setTag(null);
        marketplaceButton.setTag(null);
        storeNameInput.setTag(null);
        clientNameInput.setTag(null);
        detailInput.setTag(null);
        pickupHint.setTag(null);
        valueLabel.setTag(null);
        totalValueInput.setTag(null);
        contactNumberInput.setTag(null);
        addressText.setTag(null);
        orderSearchInput.setTag(null);
        cargoNameInput.setTag(null);
        cargoDetailInput.setTag(null);
        cargoAddressInput.setTag(null);
        cargoPhoneInput.setTag(null);
        cargoValueInput.setTag(null);
        cargoNotesInput.setTag(null);
        cargoTimeInput.setTag(null);
        coverageBackIcon.setTag(null);
        coverageStatusIcon.setTag(null);
        storeButtonIcon.setTag(null);
        storeButtonArrow.setTag(null);
        closeOptionsIcon.setTag(null);
        servicesIcon.setTag(null);
        searchField.setTag(null);
        marketplaceIcon.setTag(null);
        extraOptionIcon.setTag(null);
        deliveryIcon.setTag(null);
        pickupIcon.setTag(null);
        storeLink.setTag(null);
        marketplaceSendButton.setTag(null);
        rtSendButton.setTag(null);
        pickupForm.setTag(null);
        // Slot 0 holds the root ConstraintLayout. This view and the others assigned here are kept
        // in this class's own fields, read from fixed slots.
        rootLayout = (ConstraintLayout) bindings[0];
        rootLayout.setTag(null);
        storeSpinner = (AppCompatSpinner) bindings[18];
        storeSpinner.setTag(null);
        marketplaceProgress = (ProgressBar) bindings[26];
        marketplaceProgress.setTag(null);
        titleText = (TextView) bindings[27];
        titleText.setTag(null);
        filterSpinner = (AppCompatSpinner) bindings[30];
        filterSpinner.setTag(null);
        pickupProgress = (ProgressBar) bindings[38];
        pickupProgress.setTag(null);
        marketplaceText = (TextView) bindings[39];
        marketplaceText.setTag(null);
        ordersText = (TextView) bindings[4];
        ordersText.setTag(null);
        storesSpinner = (AppCompatSpinner) bindings[55];
        storesSpinner.setTag(null);
        ordersList = (RecyclerView) bindings[57];
        ordersList.setTag(null);
        ordersProgress = (ProgressBar) bindings[68];
        ordersProgress.setTag(null);
        emptyOrdersText = (TextView) bindings[69];
        emptyOrdersText.setTag(null);
        coverageActionText.setTag(null);
        noticeText.setTag(null);
        coverageErrorText.setTag(null);
        pickupAddressText.setTag(null);
        helpLink.setTag(null);
        marketplaceCoverageLabel.setTag(null);
        selectedOrderText.setTag(null);
        filterLabel.setTag(null);
        subtotalLabel.setTag(null);
        totalLabel.setTag(null);
        extraOptionSubtitle.setTag(null);
        extraOptionTitle.setTag(null);
        orderCountView.setTag(null);
        titleLabel.setTag(null);
        marketplaceCloseText.setTag(null);
        coverageDivider.setTag(null);
        // Attaches this binding to the root view so it can later be looked up from that view.
        this.setRootTag(root);
        // listeners
        onPickupClick = new ClickHandler(this, 3);
        storeCallback = new TextWatcherImpl(this, 13);
        onStoreClick = new ClickHandler(this, 1);
        onSendClick = new ClickHandler(this, 2);
        onFilterClick = new ClickHandler(this, 11);
        onRefreshClick = new ClickHandler(this, 23);
        onCoverageClick = new ClickHandler(this, 12);
        onHelpClick = new ClickHandler(this, 9);
        onDetailClick = new ClickHandler(this, 21);
        onTitleClick = new ClickHandler(this, 22);
        onCancelClick = new ClickHandler(this, 10);
        onRetryClick = new ClickHandler(this, 7);
        onAddStoreClick = new ClickHandler(this, 19);
        onMarketplaceClick = new ClickHandler(this, 6);
        pickupCallback = new TextWatcherImpl(this, 20);
        onConfirmClick = new ClickHandler(this, 8);
        onBackClick = new ClickHandler(this, 16);
        onExtraClick = new ClickHandler(this, 4);
        onOrderClick = new ClickHandler(this, 18);
        onNextClick = new ClickHandler(this, 5);
        onPickupAddressClick = new ClickHandler(this, 17);
        onAddressClick = new ClickHandler(this, 14);
        onInfoClick = new ClickHandler(this, 15);
        // Sets bit 29 and schedules the first pass of executeBindings. This must come after every
        // listener field above is assigned, because that pass attaches them to the views.
        invalidateAll();
    }

    /**
     * Replaces all pending bits with bit 29 alone. Every check in executeBindings includes bit 29
     * in its mask, so the next pass re-reads and re-applies every value and also runs the block
     * that attaches listeners and text watchers.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x20000000L;
        }
        requestRebind();
    }

    /**
     * Returns true from any observable change, setViewModel or invalidateAll until executeBindings
     * copies the bits and resets the field to 0.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    // Field Update Interception
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Called with the local id under which updateRegistration stored an observable. Each id n
        // goes to a handler that sets bit 1 << n, and a true result makes the framework schedule a
        // rebind. For example, a change to the store-name list, registered as id 1, sets 0x2, and
        // the 0x30000002 check then rebinds the three spinners. An unknown id returns false and
        // sets nothing.
        switch (localFieldId) {
            case 0: return onChangeViewModelStoreName((ObservableField<String>) object, fieldId);
            case 1: return onChangeViewModelStoreList((ObservableField<List<String>>) object, fieldId);
            case 2: return onChangeViewModelDelivery((ObservableBoolean) object, fieldId);
            case 3: return onChangeViewModelClientName((ObservableField<String>) object, fieldId);
            case 4: return onChangeViewModelSending((ObservableBoolean) object, fieldId);
            case 5: return onChangeViewModelEnabled((ObservableBoolean) object, fieldId);
            case 6: return onChangeViewModelDetail((ObservableField<String>) object, fieldId);
            case 7: return onChangeViewModelRoute((ObservableField<String>) object, fieldId);
            case 8: return onChangeViewModelFilter((ObservableField<String>) object, fieldId);
            case 9: return onChangeViewModelOrderTime((ObservableField<String>) object, fieldId);
            case 10: return onChangeViewModelVisible((ObservableBoolean) object, fieldId);
            case 11: return onChangeViewModelCount((ObservableInt) object, fieldId);
            case 12: return onChangeViewModelCoverage((ObservableField<String>) object, fieldId);
            case 13: return onChangeViewModelAddress((ObservableField<String>) object, fieldId);
            case 14: return onChangeViewModelFlag((ObservableBoolean) object, fieldId);
            case 15: return onChangeViewModelTitle((ObservableField<String>) object, fieldId);
            case 16: return onChangeViewModelSubtitle((ObservableField<String>) object, fieldId);
            case 17: return onChangeViewModelPickup((ObservableBoolean) object, fieldId);
            case 18: return onChangeViewModelExtraRtAvailable((ObservableBoolean) object, fieldId);
            case 19: return onChangeViewModelTracking((ObservableBoolean) object, fieldId);
            case 20: return onChangeViewModelLabel((ObservableField<String>) object, fieldId);
            case 21: return onChangeViewModelRtFormVisible((ObservableBoolean) object, fieldId);
            case 22: return onChangeViewModelRouteFlag((ObservableBoolean) object, fieldId);
            case 23: return onChangeViewModelCargoAvailable((ObservableField<String>) object, fieldId);
            case 24: return onChangeViewModelCargoCount((ObservableField<String>) object, fieldId);
            case 25: return onChangeViewModelAvailable((ObservableBoolean) object, fieldId);
            case 26: return onChangeViewModelStatus((ObservableField<String>) object, fieldId);
            case 27: return onChangeViewModelPrice((ObservableBoolean) object, fieldId);
        }
        return false;
    }

    /**
     * Only a fieldId of 0, the whole-value notification that ObservableField, ObservableBoolean
     * and ObservableInt send from set, marks bit 0. Any other fieldId returns false. Bit 0
     * controls selectedOrderText.
     */
    private boolean onChangeViewModelStoreName(ObservableField<String> objectViewModelStoreName, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
        }
        return false;
    }

    /**
     * Bit 1 reloads the entries and selection callbacks of all three spinners.
     */
    private boolean onChangeViewModelStoreList(ObservableField<List<String>> objectViewModelStoreList, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    dirtyFlags |= 0x2L;
                }
                return true;
        }
        return false;
    }

    /**
     * Bit 2 switches retryPanel's visibility from showCoverage().
     */
    private boolean onChangeViewModelDelivery(ObservableBoolean objectViewModelDelivery, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    dirtyFlags |= 0x4L;
                }
                return true;
        }
        return false;
    }

    /**
     * Bit 3 refreshes coverageErrorText from deliveryAddressText().
     */
    private boolean onChangeViewModelClientName(ObservableField<String> objectViewModelClientName, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    dirtyFlags |= 0x8L;
                }
                return true;
        }
        return false;
    }

    /**
     * Bit 4 switches noticePanel's visibility from showCurrentOrders().
     */
    private boolean onChangeViewModelSending(ObservableBoolean objectViewModelSending, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    dirtyFlags |= 0x10L;
                }
                return true;
        }
        return false;
    }

    /**
     * Bit 5 switches nextButton's visibility from showMarketplaceRtForm().
     */
    private boolean onChangeViewModelEnabled(ObservableBoolean objectViewModelEnabled, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    dirtyFlags |= 0x20L;
                }
                return true;
        }
        return false;
    }

    /**
     * Bit 6 re-applies the text of totalValueInput and contactNumberInput and reruns the RT
     * send-button adapter.
     */
    private boolean onChangeViewModelDetail(ObservableField<String> objectViewModelDetail, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    dirtyFlags |= 0x40L;
                }
                return true;
        }
        return false;
    }

    /**
     * Bit 7 re-applies cargoPhoneInput's text.
     */
    private boolean onChangeViewModelRoute(ObservableField<String> objectViewModelRoute, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    dirtyFlags |= 0x80L;
                }
                return true;
        }
        return false;
    }

    /**
     * Bit 8 re-applies addressText and reruns the marketplace send-button adapter.
     */
    private boolean onChangeViewModelFilter(ObservableField<String> objectViewModelFilter, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    dirtyFlags |= 0x100L;
                }
                return true;
        }
        return false;
    }

    /**
     * Bit 9 refreshes helpLink from pickupPointName().
     */
    private boolean onChangeViewModelOrderTime(ObservableField<String> objectViewModelOrderTime, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    dirtyFlags |= 0x200L;
                }
                return true;
        }
        return false;
    }

    /**
     * Bit 10 switches ordersButton's visibility from showOverlay().
     */
    private boolean onChangeViewModelVisible(ObservableBoolean objectViewModelVisible, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    dirtyFlags |= 0x400L;
                }
                return true;
        }
        return false;
    }

    /**
     * Bit 11 reruns the four coverage adapters with the ObservableInt from coverageStatus().
     */
    private boolean onChangeViewModelCount(ObservableInt objectViewModelCount, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    dirtyFlags |= 0x800L;
                }
                return true;
        }
        return false;
    }

    /**
     * Bit 12 re-applies detailInput's text and reruns the marketplace send-button adapter.
     */
    private boolean onChangeViewModelCoverage(ObservableField<String> objectViewModelCoverage, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    dirtyFlags |= 0x1000L;
                }
                return true;
        }
        return false;
    }

    /**
     * Bit 13 re-applies the three cargo value inputs and reruns the RT send-button adapter.
     */
    private boolean onChangeViewModelAddress(ObservableField<String> objectViewModelAddress, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    dirtyFlags |= 0x2000L;
                }
                return true;
        }
        return false;
    }

    /**
     * Bit 14 switches emptyState's visibility from showEmptyOrders().
     */
    private boolean onChangeViewModelFlag(ObservableBoolean objectViewModelFlag, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    dirtyFlags |= 0x4000L;
                }
                return true;
        }
        return false;
    }

    /**
     * Bit 15 re-applies cargoDetailInput and cargoAddressInput and reruns the RT send-button
     * adapter.
     */
    private boolean onChangeViewModelTitle(ObservableField<String> objectViewModelTitle, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    dirtyFlags |= 0x8000L;
                }
                return true;
        }
        return false;
    }

    /**
     * Bit 16 refreshes pickupAddressText from pickupPointAddress().
     */
    private boolean onChangeViewModelSubtitle(ObservableField<String> objectViewModelSubtitle, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    dirtyFlags |= 0x10000L;
                }
                return true;
        }
        return false;
    }

    /**
     * Bit 17 writes no text. It only reruns the RT send-button adapter, which receives the
     * rtFormEnabled() field.
     */
    private boolean onChangeViewModelPickup(ObservableBoolean objectViewModelPickup, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    dirtyFlags |= 0x20000L;
                }
                return true;
        }
        return false;
    }

    /**
     * Bit 18 recomputes eight colours and tints and pickupForm's visibility from
     * isExtraRtAvailable().
     */
    private boolean onChangeViewModelExtraRtAvailable(ObservableBoolean objectViewModelExtraRtAvailable, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    dirtyFlags |= 0x40000L;
                }
                return true;
        }
        return false;
    }

    /**
     * Handles local id 25 and sets bit 25. It sits before the handlers for ids 19 to 24 but
     * follows the same 1 << id rule. Bit 25 switches loadingIndicator's visibility.
     */
    private boolean onChangeViewModelAvailable(ObservableBoolean objectViewModelAvailable, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    dirtyFlags |= 0x2000000L;
                }
                return true;
        }
        return false;
    }

    /**
     * Bit 19 reselects the three button backgrounds and the visibility of the three progress bars
     * from isLoading().
     */
    private boolean onChangeViewModelTracking(ObservableBoolean objectViewModelTracking, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    dirtyFlags |= 0x80000L;
                }
                return true;
        }
        return false;
    }

    /**
     * Bit 20 refreshes pickupHint and valueLabel from selectedStoreName() and reruns the RT
     * send-button adapter.
     */
    private boolean onChangeViewModelLabel(ObservableField<String> objectViewModelLabel, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    dirtyFlags |= 0x100000L;
                }
                return true;
        }
        return false;
    }

    /**
     * Bit 21 switches pickupButton's visibility from showRtForm().
     */
    private boolean onChangeViewModelRtFormVisible(ObservableBoolean objectViewModelRtFormVisible, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    dirtyFlags |= 0x200000L;
                }
                return true;
        }
        return false;
    }

    /**
     * Handles local id 27 and sets bit 27, which switches backButton's visibility from
     * showExtraRtForm().
     */
    private boolean onChangeViewModelPrice(ObservableBoolean objectViewModelPrice, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    dirtyFlags |= 0x8000000L;
                }
                return true;
        }
        return false;
    }

    /**
     * Handles local id 22 and sets bit 22, which reruns the marketplace send-button adapter with
     * the marketplaceFormEnabled() field.
     */
    private boolean onChangeViewModelRouteFlag(ObservableBoolean objectViewModelRouteFlag, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    dirtyFlags |= 0x400000L;
                }
                return true;
        }
        return false;
    }

    /**
     * Bit 23 refreshes marketplaceCoverageLabel from marketplaceCoverageText().
     */
    private boolean onChangeViewModelCargoAvailable(ObservableField<String> objectViewModelCargoAvailable, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    dirtyFlags |= 0x800000L;
                }
                return true;
        }
        return false;
    }

    /**
     * Bit 24 re-applies cargoNameInput and reruns the RT send-button adapter.
     */
    private boolean onChangeViewModelCargoCount(ObservableField<String> objectViewModelCargoCount, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    dirtyFlags |= 0x1000000L;
                }
                return true;
        }
        return false;
    }

    /**
     * Bit 26 re-applies storeNameInput and clientNameInput from orderSelectListener() and reruns
     * the RT send-button adapter.
     */
    private boolean onChangeViewModelStatus(ObservableField<String> objectViewModelStatus, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    dirtyFlags |= 0x4000000L;
                }
                return true;
        }
        return false;
    }

    /**
     * Stores the model and then sets bit 28. Every check in executeBindings except the listener
     * block includes bit 28, so the next pass reads the new model and moves each registration to
     * its fields. Listeners stay attached, because they read the viewModel field only when they
     * fire. notifyPropertyChanged(22) tells observers of this binding that variable 22 changed.
     */
    public void setViewModel(CargoOrdersViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x10000000L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    /**
     * Only variable id 22 is accepted. The value is cast to CargoOrdersViewModel, so passing
     * another type under 22 throws ClassCastException. Any other id returns false and changes
     * nothing.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (22 == variableId) {
            setViewModel((CargoOrdersViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Receives changes from the two TextWatcherImpl callbacks. Number 20 comes from
     * orderSearchInput and calls onTitleChanged; number 13 comes from storeNameInput and calls
     * onDetailChanged. Only the new text is passed on, not start, before or count, and nothing
     * happens while no view model is set.
     */
    @Override
    public final void onTextChanged(int sourceId, CharSequence s, int start, int before, int count) {
        int rigidLocalFieldId = sourceId;
        switch (rigidLocalFieldId) {
            case 20: {
                CargoOrdersViewModel viewModelLocal = viewModel;
                boolean viewModelNotNull = viewModelLocal != null;
                if (viewModelNotNull) {
                    viewModelLocal.onTitleChanged(s);
                }
                break;
            }
            case 13: {
                CargoOrdersViewModel viewModelLocal = viewModel;
                boolean viewModelNotNull = viewModelLocal != null;
                if (viewModelNotNull) {
                    viewModelLocal.onDetailChanged(s);
                }
                break;
            }
        }
    }

    /**
     * Each case sends one ClickHandler number to a view-model action, and several numbers share an
     * action. For example, 1, 7, 11, 16, 19 and 21 all call onBackPressed, and 2, 4, 17 and 23 all
     * call onCloseAction. A click while no view model is set is ignored.
     */
    @Override
    public final void onClick(int sourceId, View view) {
        int rigidLocalFieldId = sourceId;
        switch (rigidLocalFieldId) {
            // 11 is onFilterClick, which is attached to pickupIcon.
            case 11: {
                CargoOrdersViewModel viewModelLocal = viewModel;
                boolean viewModelNotNull = viewModelLocal != null;
                if (viewModelNotNull) {
                    viewModelLocal.onBackPressed();
                }
                break;
            }
            // 23 is onRefreshClick, which is attached to marketplaceCloseText.
            case 23: {
                CargoOrdersViewModel viewModelLocal = viewModel;
                boolean viewModelNotNull = viewModelLocal != null;
                if (viewModelNotNull) {
                    viewModelLocal.onCloseAction();
                }
                break;
            }
            case 21: {
                CargoOrdersViewModel viewModelLocal = viewModel;
                boolean viewModelNotNull = viewModelLocal != null;
                if (viewModelNotNull) {
                    viewModelLocal.onBackPressed();
                }
                break;
            }
            // 22 is onTitleClick on emptyOrdersText. It shares createRequest with 18, which is
            // onOrderClick on coverageActionText.
            case 22: {
                CargoOrdersViewModel viewModelLocal = viewModel;
                boolean viewModelNotNull = viewModelLocal != null;
                if (viewModelNotNull) {
                    viewModelLocal.createRequest();
                }
                break;
            }
            case 19: {
                CargoOrdersViewModel viewModelLocal = viewModel;
                boolean viewModelNotNull = viewModelLocal != null;
                if (viewModelNotNull) {
                    viewModelLocal.onBackPressed();
                }
                break;
            }
            case 16: {
                CargoOrdersViewModel viewModelLocal = viewModel;
                boolean viewModelNotNull = viewModelLocal != null;
                if (viewModelNotNull) {
                    viewModelLocal.onBackPressed();
                }
                break;
            }
            case 18: {
                CargoOrdersViewModel viewModelLocal = viewModel;
                boolean viewModelNotNull = viewModelLocal != null;
                if (viewModelNotNull) {
                    viewModelLocal.createRequest();
                }
                break;
            }
            case 17: {
                CargoOrdersViewModel viewModelLocal = viewModel;
                boolean viewModelNotNull = viewModelLocal != null;
                if (viewModelNotNull) {
                    viewModelLocal.onCloseAction();
                }
                break;
            }
            // 15 is onInfoClick on orderCountView, and 9 is onHelpClick on titleLabel. Both call
            // districtName.
            case 15: {
                CargoOrdersViewModel viewModelLocal = viewModel;
                boolean viewModelNotNull = viewModelLocal != null;
                if (viewModelNotNull) {
                    viewModelLocal.districtName();
                }
                break;
            }
            // 14 is onAddressClick on marketplaceText. It shares onSendOrder with 10, which is
            // onCancelClick on titleText.
            case 14: {
                CargoOrdersViewModel viewModelLocal = viewModel;
                boolean viewModelNotNull = viewModelLocal != null;
                if (viewModelNotNull) {
                    viewModelLocal.onSendOrder();
                }
                break;
            }
            // 12 is onCoverageClick, which is attached to storeNameInput along with that input's
            // text watcher.
            case 12: {
                CargoOrdersViewModel viewModelLocal = viewModel;
                boolean viewModelNotNull = viewModelLocal != null;
                if (viewModelNotNull) {
                    viewModelLocal.openBottomSheetRequest();
                }
                break;
            }
            case 9: {
                CargoOrdersViewModel viewModelLocal = viewModel;
                boolean viewModelNotNull = viewModelLocal != null;
                if (viewModelNotNull) {
                    viewModelLocal.districtName();
                }
                break;
            }
            case 10: {
                CargoOrdersViewModel viewModelLocal = viewModel;
                boolean viewModelNotNull = viewModelLocal != null;
                if (viewModelNotNull) {
                    viewModelLocal.onSendOrder();
                }
                break;
            }
            case 7: {
                CargoOrdersViewModel viewModelLocal = viewModel;
                boolean viewModelNotNull = viewModelLocal != null;
                if (viewModelNotNull) {
                    viewModelLocal.onBackPressed();
                }
                break;
            }
            case 4: {
                CargoOrdersViewModel viewModelLocal = viewModel;
                boolean viewModelNotNull = viewModelLocal != null;
                if (viewModelNotNull) {
                    viewModelLocal.onCloseAction();
                }
                break;
            }
            // 8 is onConfirmClick on clientNameInput, the only click that calls onSearchClick.
            case 8: {
                CargoOrdersViewModel viewModelLocal = viewModel;
                boolean viewModelNotNull = viewModelLocal != null;
                if (viewModelNotNull) {
                    viewModelLocal.onSearchClick();
                }
                break;
            }
            case 2: {
                CargoOrdersViewModel viewModelLocal = viewModel;
                boolean viewModelNotNull = viewModelLocal != null;
                if (viewModelNotNull) {
                    viewModelLocal.onCloseAction();
                }
                break;
            }
            // 5 is onNextClick, which is attached to storeButton.
            case 5: {
                CargoOrdersViewModel viewModelLocal = viewModel;
                boolean viewModelNotNull = viewModelLocal != null;
                if (viewModelNotNull) {
                    viewModelLocal.onRefreshAction();
                }
                break;
            }
            // 6 is onMarketplaceClick on marketplaceButton.
            case 6: {
                CargoOrdersViewModel viewModelLocal = viewModel;
                boolean viewModelNotNull = viewModelLocal != null;
                if (viewModelNotNull) {
                    viewModelLocal.onMarketplaceRtClick();
                }
                break;
            }
            // 3 is onPickupClick, which is attached to ordersText.
            case 3: {
                CargoOrdersViewModel viewModelLocal = viewModel;
                boolean viewModelNotNull = viewModelLocal != null;
                if (viewModelNotNull) {
                    viewModelLocal.onRequestRtClick();
                }
                break;
            }
            case 1: {
                CargoOrdersViewModel viewModelLocal = viewModel;
                boolean viewModelNotNull = viewModelLocal != null;
                if (viewModelNotNull) {
                    viewModelLocal.onBackPressed();
                }
                break;
            }
        }
    }

    /**
     * Works in two phases. First, each group whose bits are set re-reads its observables from the
     * model and re-registers them under their local ids. Then each group whose bits are set writes
     * its values into views. Every write uses the same mask as the matching read, so a group that
     * was not dirty never writes its null, false or 0 placeholders.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlagsLocal;
        // Copies and clears the bits in one locked step. A change that arrives during this pass
        // then sets a new bit and triggers another pass instead of being lost.
        synchronized (this) {
            dirtyFlagsLocal = dirtyFlags;
            dirtyFlags = 0L;
        }

        CargoOrdersViewModel viewModelLocal = viewModel;
        // Bits 28 and 29 together. This is non-zero only after setViewModel or invalidateAll, and
        // only then are the focus listener, the orders stream and the view-type provider fetched.
        long viewModelDirty = dirtyFlagsLocal & 0x30000000L;
        // The provider from OrderViewTypes is needed only when the orders list is rebound, which
        // happens under this same mask.
        ViewTypeProvider viewTypeProvider = viewModelDirty != 0L ? OrderViewTypes.getViewTypeProvider() : null;
        boolean showCoverage;
        String clientName;
        boolean showOverlay;
        boolean showEmptyOrders;
        int storeButtonIconTint;
        boolean pickupFormVisible;
        int extraOptionIconTint;
        int storeButtonArrowTint;
        int deliveryIconTint;
        boolean loading;
        boolean showRtForm;
        String coverageStatusTitle;
        Consumer<Integer> filterStoreSelection;
        String deliveryAddress;
        String pickupPointName;
        String pickupPointAddress;
        View.OnFocusChangeListener inputFocusListener;
        int extraOptionTitleColor;
        Drawable rtSendButtonBackground;
        Drawable marketplaceSendButtonBackground;
        String marketplaceCoverageText;
        boolean showOrdersList;
        ObservableField<String> marketplaceAddressField;
        ObservableBoolean marketplaceFormEnabledField;
        String deliveryAddressText;
        String selectedStoreName;
        int extraOptionSubtitleColor;
        boolean showExtraRtForm;
        boolean showCurrentOrders;
        io.reactivex.Observable<List<AttachableViewModel>> currentOrders;
        boolean showMarketplaceRtForm;
        String marketplaceAddress;
        ObservableInt coverageStatusField;
        int totalLabelColor;
        int subtotalLabelColor;
        String marketplaceClientName;
        int coverageStatus;
        String contactNumber;
        Drawable storeLinkBackground;
        ObservableField<String> marketplaceClientNameField;
        String marketplaceDetail;
        String orderDetail;
        String totalValue;
        ObservableField<String> clientNameField;
        ObservableField<String> contactNumberField;
        ObservableField<String> deliveryAddressField;
        ObservableField<String> orderDetailField;
        ObservableField<String> totalValueField;
        ObservableBoolean rtFormEnabledField;
        ObservableField<String> selectedStoreNameField;
        List<String> storeNames;
        Consumer<Integer> storeSelection;
        // 0x3fffffff covers bits 0 to 29, every bit this class sets. When none is set, the else
        // branch leaves all values at their defaults and every write check below fails too.
        if ((0x3fffffffL & dirtyFlagsLocal) != 0L) {
            // For example, after coverageStatusTitle() changes, only bit 0 is set. This block
            // re-reads the value, the final check of the method writes it into selectedOrderText,
            // and every other group is skipped.
            if ((dirtyFlagsLocal & 0x30000001L) != 0L) {
                ObservableField<String> field;
                if (viewModelLocal != null) {
                    field = viewModelLocal.coverageStatusTitle();
                } else {
                    field = null;
                }
                // updateRegistration points local id 0 at the current field, or removes it when
                // the field is null, so later changes to this field reach onFieldChange with id 0.
                updateRegistration(0, field);
                if (field != null) {
                    coverageStatusTitle = field.get();
                } else {
                    coverageStatusTitle = null;
                }
            } else {
                coverageStatusTitle = null;
            }
            if ((dirtyFlagsLocal & 0x30000002L) != 0L) {
                ObservableField<List<String>> field;
                if (viewModelLocal != null) {
                    field = viewModelLocal.storeNames();
                    // The two selection consumers are read along with the list because the
                    // spinners are rebound with both at once. storeSelection goes to storeSpinner
                    // and filterSpinner, and filterStoreSelection goes to storesSpinner.
                    filterStoreSelection = viewModelLocal.filterStoreSelection();
                    storeSelection = viewModelLocal.storeSelection();
                } else {
                    field = null;
                    filterStoreSelection = null;
                    storeSelection = null;
                }
                updateRegistration(1, field);
                if (field != null) {
                    storeNames = field.get();
                } else {
                    storeNames = null;
                }
            } else {
                storeNames = null;
                filterStoreSelection = null;
                storeSelection = null;
            }
            // Bit 2 group: showCoverage() becomes false when the model or the field is null.
            if ((dirtyFlagsLocal & 0x30000004L) != 0L) {
                ObservableBoolean flag;
                if (viewModelLocal != null) {
                    flag = viewModelLocal.showCoverage();
                } else {
                    flag = null;
                }
                updateRegistration(2, flag);
                if (flag != null) {
                    showCoverage = flag.get();
                } else {
                    showCoverage = false;
                }
            } else {
                showCoverage = false;
            }
            if ((dirtyFlagsLocal & 0x30000008L) != 0L) {
                ObservableField<String> field;
                if (viewModelLocal != null) {
                    field = viewModelLocal.deliveryAddressText();
                } else {
                    field = null;
                }
                updateRegistration(3, field);
                if (field != null) {
                    deliveryAddressText = field.get();
                } else {
                    deliveryAddressText = null;
                }
            } else {
                deliveryAddressText = null;
            }
            if ((dirtyFlagsLocal & 0x30000010L) != 0L) {
                ObservableBoolean flag;
                if (viewModelLocal != null) {
                    flag = viewModelLocal.showCurrentOrders();
                } else {
                    flag = null;
                }
                updateRegistration(4, flag);
                if (flag != null) {
                    showCurrentOrders = flag.get();
                } else {
                    showCurrentOrders = false;
                }
            } else {
                showCurrentOrders = false;
            }
            if ((dirtyFlagsLocal & 0x30000020L) != 0L) {
                ObservableBoolean flag;
                if (viewModelLocal != null) {
                    flag = viewModelLocal.showMarketplaceRtForm();
                } else {
                    flag = null;
                }
                updateRegistration(5, flag);
                if (flag != null) {
                    showMarketplaceRtForm = flag.get();
                } else {
                    showMarketplaceRtForm = false;
                }
            } else {
                showMarketplaceRtForm = false;
            }
            // 0x3512a040 is bits 28 and 29 plus 6, 13, 15, 17, 20, 24 and 26, the ids of the
            // fields that bindRtSendButton receives. The six field objects are kept because the
            // adapter takes the fields themselves. The field for bit 13 is fetched by a later
            // block.
            if ((dirtyFlagsLocal & 0x3512a040L) != 0L) {
                if (viewModelLocal != null) {
                    clientNameField = viewModelLocal.getCoverageTitle();
                    orderDetailField = viewModelLocal.orderItems();
                    rtFormEnabledField = viewModelLocal.rtFormEnabled();
                    selectedStoreNameField = viewModelLocal.selectedStoreName();
                    contactNumberField = viewModelLocal.getAddressComplement();
                    deliveryAddressField = viewModelLocal.orderSelectListener();
                } else {
                    rtFormEnabledField = null;
                    selectedStoreNameField = null;
                    contactNumberField = null;
                    deliveryAddressField = null;
                    clientNameField = null;
                    orderDetailField = null;
                }
                // All six registrations are refreshed even when only one of their bits is set, so
                // every one of them keeps listening after the model is replaced.
                updateRegistration(6, clientNameField);
                updateRegistration(15, orderDetailField);
                updateRegistration(17, rtFormEnabledField);
                updateRegistration(20, selectedStoreNameField);
                updateRegistration(24, contactNumberField);
                updateRegistration(26, deliveryAddressField);
                // The text of a field is read only when that field's own bit is set. Otherwise it
                // stays null, and the setText that uses it is skipped by the same test.
                if ((dirtyFlagsLocal & 0x30000040L) != 0L && clientNameField != null) {
                    clientName = clientNameField.get();
                } else {
                    clientName = null;
                }
                if ((dirtyFlagsLocal & 0x30008000L) != 0L && orderDetailField != null) {
                    orderDetail = orderDetailField.get();
                } else {
                    orderDetail = null;
                }
                if ((dirtyFlagsLocal & 0x30020000L) != 0L && rtFormEnabledField != null) {
                    rtFormEnabledField.get();
                }
                if ((dirtyFlagsLocal & 0x30100000L) != 0L && selectedStoreNameField != null) {
                    selectedStoreName = selectedStoreNameField.get();
                } else {
                    selectedStoreName = null;
                }
                // contactNumber comes from getAddressComplement() and is written into
                // cargoNameInput later.
                contactNumber = (dirtyFlagsLocal & 0x31000000L) != 0L && contactNumberField != null ? contactNumberField.get() : null;
                // deliveryAddress comes from orderSelectListener() and is written into
                // storeNameInput and clientNameInput.
                if ((dirtyFlagsLocal & 0x34000000L) != 0L && deliveryAddressField != null) {
                    deliveryAddress = deliveryAddressField.get();
                } else {
                    deliveryAddress = null;
                }
            } else {
                rtFormEnabledField = null;
                selectedStoreNameField = null;
                contactNumberField = null;
                deliveryAddressField = null;
                clientName = null;
                clientNameField = null;
                orderDetailField = null;
                orderDetail = null;
                selectedStoreName = null;
                contactNumber = null;
                deliveryAddress = null;
            }
            // Bit 7 group: the allOrders() text becomes marketplaceDetail for cargoPhoneInput.
            if ((dirtyFlagsLocal & 0x30000080L) != 0L) {
                ObservableField<String> field;
                if (viewModelLocal != null) {
                    field = viewModelLocal.allOrders();
                } else {
                    field = null;
                }
                updateRegistration(7, field);
                if (field != null) {
                    marketplaceDetail = field.get();
                } else {
                    marketplaceDetail = null;
                }
            } else {
                marketplaceDetail = null;
            }
            // Bits 8, 12 and 22 plus 28 and 29 select the three fields, besides totalValueField,
            // that bindMarketplaceSendButton receives.
            if ((dirtyFlagsLocal & 0x30403100L) != 0L) {
                if (viewModelLocal != null) {
                    marketplaceClientNameField = viewModelLocal.lastSyncTime();
                    marketplaceAddressField = viewModelLocal.marketplaceAddress();
                    marketplaceFormEnabledField = viewModelLocal.marketplaceFormEnabled();
                } else {
                    marketplaceAddressField = null;
                    marketplaceClientNameField = null;
                    marketplaceFormEnabledField = null;
                }
                updateRegistration(8, marketplaceClientNameField);
                updateRegistration(12, marketplaceAddressField);
                updateRegistration(22, marketplaceFormEnabledField);
                marketplaceClientName = (dirtyFlagsLocal & 0x30000100L) != 0L && marketplaceClientNameField != null ? marketplaceClientNameField.get() : null;
                if ((dirtyFlagsLocal & 0x30001000L) != 0L && marketplaceAddressField != null) {
                    marketplaceAddress = marketplaceAddressField.get();
                } else {
                    marketplaceAddress = null;
                }
                if ((dirtyFlagsLocal & 0x30400000L) != 0L && marketplaceFormEnabledField != null) {
                    marketplaceFormEnabledField.get();
                }
            } else {
                marketplaceAddressField = null;
                marketplaceClientNameField = null;
                marketplaceFormEnabledField = null;
                marketplaceClientName = null;
                marketplaceAddress = null;
            }
            // Bit 9 group: pickupPointName() is read for helpLink.
            if ((dirtyFlagsLocal & 0x30000200L) != 0L) {
                ObservableField<String> field;
                if (viewModelLocal != null) {
                    field = viewModelLocal.pickupPointName();
                } else {
                    field = null;
                }
                updateRegistration(9, field);
                if (field != null) {
                    pickupPointName = field.get();
                } else {
                    pickupPointName = null;
                }
            } else {
                pickupPointName = null;
            }
            // Bit 10 group: showOverlay() controls ordersButton's visibility.
            if ((dirtyFlagsLocal & 0x30000400L) != 0L) {
                ObservableBoolean flag;
                if (viewModelLocal != null) {
                    flag = viewModelLocal.showOverlay();
                } else {
                    flag = null;
                }
                updateRegistration(10, flag);
                if (flag != null) {
                    showOverlay = flag.get();
                } else {
                    showOverlay = false;
                }
            } else {
                showOverlay = false;
            }
            // The ObservableInt object is kept along with its value, because three coverage
            // adapters receive the field and only setCoverageIcon receives the number. The value
            // is 0 when the model or field is null.
            if ((dirtyFlagsLocal & 0x30000800L) != 0L) {
                if (viewModelLocal != null) {
                    coverageStatusField = viewModelLocal.coverageStatus();
                } else {
                    coverageStatusField = null;
                }
                updateRegistration(11, coverageStatusField);
                if (coverageStatusField != null) {
                    coverageStatus = coverageStatusField.get();
                } else {
                    coverageStatus = 0;
                }
            } else {
                coverageStatus = 0;
                coverageStatusField = null;
            }
            // 0x3552b140 is the union of the two send-button masks, so totalValueField is
            // available whenever either send-button adapter runs. The text itself is read only
            // when bit 13 is set.
            if ((dirtyFlagsLocal & 0x3552b140L) != 0L) {
                if (viewModelLocal != null) {
                    totalValueField = viewModelLocal.getTotalValueText();
                } else {
                    totalValueField = null;
                }
                updateRegistration(13, totalValueField);
                if ((dirtyFlagsLocal & 0x30002000L) != 0L && totalValueField != null) {
                    totalValue = totalValueField.get();
                } else {
                    totalValue = null;
                }
            } else {
                totalValueField = null;
                totalValue = null;
            }
            // Bit 14 group: showEmptyOrders() controls emptyState's visibility.
            if ((dirtyFlagsLocal & 0x30004000L) != 0L) {
                ObservableBoolean flag;
                if (viewModelLocal != null) {
                    flag = viewModelLocal.showEmptyOrders();
                } else {
                    flag = null;
                }
                updateRegistration(14, flag);
                if (flag != null) {
                    showEmptyOrders = flag.get();
                } else {
                    showEmptyOrders = false;
                }
            } else {
                showEmptyOrders = false;
            }
            // Bit 16 group: pickupPointAddress() is read for pickupAddressText.
            if ((dirtyFlagsLocal & 0x30010000L) != 0L) {
                ObservableField<String> field;
                if (viewModelLocal != null) {
                    field = viewModelLocal.pickupPointAddress();
                } else {
                    field = null;
                }
                updateRegistration(16, field);
                if (field != null) {
                    pickupPointAddress = field.get();
                } else {
                    pickupPointAddress = null;
                }
            } else {
                pickupPointAddress = null;
            }
            // The focus listener and the orders stream are fetched only after a model change or
            // invalidateAll, not on individual field changes.
            if (viewModelDirty != 0L && viewModelLocal != null) {
                inputFocusListener = viewModelLocal.inputFocusListener();
                currentOrders = viewModelLocal.currentOrders();
            } else {
                inputFocusListener = null;
                currentOrders = null;
            }
            // Bit 18 group: one isExtraRtAvailable() value sets nine values. When it is true, four
            // text colours and four icon tints use black_text_color and pickupFormVisible is
            // false. When it is false, those same eight use order_button_cancel and
            // pickupFormVisible is true. A null model or field counts as false.
            long availabilityDirty = dirtyFlagsLocal & 0x30040000L;
            if (availabilityDirty != 0L) {
                ObservableBoolean flag;
                if (viewModelLocal != null) {
                    flag = viewModelLocal.isExtraRtAvailable();
                } else {
                    flag = null;
                }
                updateRegistration(18, flag);
                boolean extraRtAvailable;
                if (flag != null) {
                    extraRtAvailable = flag.get();
                } else {
                    extraRtAvailable = false;
                }
                if (availabilityDirty != 0L) {
                    long updatedFlags;
                    long extraFlag;
                    if (extraRtAvailable) {
                        updatedFlags = dirtyFlagsLocal | 0x80000000L | 0x200000000L | 0x2000000000L | 0x20000000000L | 0x80000000000L
                                | 0x200000000000L | 0x2000000000000L;
                        extraFlag = 2251799813685248L;
                    } else {
                        updatedFlags = dirtyFlagsLocal | 0x40000000L | 0x100000000L | 0x1000000000L | 0x10000000000L | 0x40000000000L
                                | 0x100000000000L | 0x1000000000000L;
                        extraFlag = 1125899906842624L;
                    }
                    dirtyFlagsLocal = updatedFlags | extraFlag;
                }
                if (extraRtAvailable) {
                    // getColorFromResource resolves the colour resource through the context of the
                    // view that will use it.
                    totalLabelColor = getColorFromResource(totalLabel, R.color.black_text_color);
                } else {
                    totalLabelColor = getColorFromResource(totalLabel, R.color.order_button_cancel);
                }
                TextView titleView = extraOptionTitle;
                extraOptionTitleColor = extraRtAvailable ? getColorFromResource(titleView, R.color.black_text_color)
                        : getColorFromResource(titleView, R.color.order_button_cancel);
                if (extraRtAvailable) {
                    storeButtonIconTint = getColorFromResource(storeButtonIcon, R.color.black_text_color);
                } else {
                    storeButtonIconTint = getColorFromResource(storeButtonIcon, R.color.order_button_cancel);
                }
                if (extraRtAvailable) {
                    subtotalLabelColor = getColorFromResource(subtotalLabel, R.color.black_text_color);
                } else {
                    subtotalLabelColor = getColorFromResource(subtotalLabel, R.color.order_button_cancel);
                }
                if (extraRtAvailable) {
                    extraOptionSubtitleColor = getColorFromResource(extraOptionSubtitle, R.color.black_text_color);
                } else {
                    extraOptionSubtitleColor = getColorFromResource(extraOptionSubtitle, R.color.order_button_cancel);
                }
                if (extraRtAvailable) {
                    extraOptionIconTint = getColorFromResource(extraOptionIcon, R.color.black_text_color);
                } else {
                    extraOptionIconTint = getColorFromResource(extraOptionIcon, R.color.order_button_cancel);
                }
                // pickupForm's visibility is always the opposite of availability.
                pickupFormVisible = !extraRtAvailable;
                if (extraRtAvailable) {
                    deliveryIconTint = getColorFromResource(deliveryIcon, R.color.black_text_color);
                } else {
                    deliveryIconTint = getColorFromResource(deliveryIcon, R.color.order_button_cancel);
                }
                storeButtonArrowTint = extraRtAvailable ? getColorFromResource(storeButtonArrow, R.color.black_text_color)
                        : getColorFromResource(storeButtonArrow, R.color.order_button_cancel);
            } else {
                // These placeholders are used when bit 18 is clear. They are never applied,
                // because the colour writes use the same mask.
                deliveryIconTint = 0;
                storeButtonArrowTint = 0;
                extraOptionTitleColor = 0;
                pickupFormVisible = false;
                totalLabelColor = 0;
                storeButtonIconTint = 0;
                subtotalLabelColor = 0;
                extraOptionSubtitleColor = 0;
                extraOptionIconTint = 0;
            }
            // Bit 19 group: isLoading() selects bg_loader_button or bg_enabled_button for
            // storeLink, marketplaceSendButton and rtSendButton. The same boolean later drives the
            // visibility of the three progress bars.
            long loadingDirty = dirtyFlagsLocal & 0x30080000L;
            if (loadingDirty != 0L) {
                ObservableBoolean flag;
                if (viewModelLocal != null) {
                    flag = viewModelLocal.isLoading();
                } else {
                    flag = null;
                }
                updateRegistration(19, flag);
                if (flag != null) {
                    loading = flag.get();
                } else {
                    loading = false;
                }
                if (loadingDirty != 0L) {
                    long updatedFlags;
                    long extraFlag;
                    if (loading) {
                        updatedFlags = dirtyFlagsLocal | 0x800000000L | 0x8000000000L;
                        extraFlag = 140737488355328L;
                    } else {
                        updatedFlags = dirtyFlagsLocal | 0x400000000L | 0x4000000000L;
                        extraFlag = 70368744177664L;
                    }
                    dirtyFlagsLocal = updatedFlags | extraFlag;
                }
                if (loading) {
                    // Each drawable is loaded through AppCompatResources using the context of the
                    // view that will show it.
                    marketplaceSendButtonBackground = AppCompatResources.getDrawable(marketplaceSendButton.getContext(), R.drawable.bg_loader_button);
                } else {
                    marketplaceSendButtonBackground = AppCompatResources.getDrawable(marketplaceSendButton.getContext(), R.drawable.bg_enabled_button);
                }
                Context context = rtSendButton.getContext();
                rtSendButtonBackground = loading ? AppCompatResources.getDrawable(context, R.drawable.bg_loader_button)
                        : AppCompatResources.getDrawable(context, R.drawable.bg_enabled_button);
                if (loading) {
                    storeLinkBackground = AppCompatResources.getDrawable(storeLink.getContext(), R.drawable.bg_loader_button);
                } else {
                    storeLinkBackground = AppCompatResources.getDrawable(storeLink.getContext(), R.drawable.bg_enabled_button);
                }
            } else {
                storeLinkBackground = null;
                loading = false;
                rtSendButtonBackground = null;
                marketplaceSendButtonBackground = null;
            }
            // Bit 21 group: showRtForm() controls pickupButton's visibility.
            if ((dirtyFlagsLocal & 0x30200000L) != 0L) {
                ObservableBoolean flag;
                if (viewModelLocal != null) {
                    flag = viewModelLocal.showRtForm();
                } else {
                    flag = null;
                }
                updateRegistration(21, flag);
                if (flag != null) {
                    showRtForm = flag.get();
                } else {
                    showRtForm = false;
                }
            } else {
                showRtForm = false;
            }
            // Bit 23 group: marketplaceCoverageText() is read for marketplaceCoverageLabel.
            if ((dirtyFlagsLocal & 0x30800000L) != 0L) {
                ObservableField<String> field;
                if (viewModelLocal != null) {
                    field = viewModelLocal.marketplaceCoverageText();
                } else {
                    field = null;
                }
                updateRegistration(23, field);
                if (field != null) {
                    marketplaceCoverageText = field.get();
                } else {
                    marketplaceCoverageText = null;
                }
            } else {
                marketplaceCoverageText = null;
            }
            // Bit 25 group: showOrdersList() controls loadingIndicator's visibility.
            if ((dirtyFlagsLocal & 0x32000000L) != 0L) {
                ObservableBoolean flag;
                if (viewModelLocal != null) {
                    flag = viewModelLocal.showOrdersList();
                } else {
                    flag = null;
                }
                updateRegistration(25, flag);
                if (flag != null) {
                    showOrdersList = flag.get();
                } else {
                    showOrdersList = false;
                }
            } else {
                showOrdersList = false;
            }
            // Bit 27 group: showExtraRtForm() controls backButton's visibility.
            if ((dirtyFlagsLocal & 0x38000000L) != 0L) {
                ObservableBoolean flag;
                if (viewModelLocal != null) {
                    flag = viewModelLocal.showExtraRtForm();
                } else {
                    flag = null;
                }
                updateRegistration(27, flag);
                if (flag != null) {
                    showExtraRtForm = flag.get();
                } else {
                    showExtraRtForm = false;
                }
            } else {
                showExtraRtForm = false;
            }
        } else {
            // No bit from 0 to 29 was set. Every value gets a placeholder, and every write check
            // below fails, so no view is touched.
            currentOrders = null;
            marketplaceDetail = null;
            deliveryAddress = null;
            orderDetail = null;
            coverageStatus = 0;
            clientName = null;
            marketplaceClientName = null;
            coverageStatusField = null;
            inputFocusListener = null;
            marketplaceAddress = null;
            selectedStoreName = null;
            contactNumber = null;
            marketplaceCoverageText = null;
            pickupPointName = null;
            pickupPointAddress = null;
            showCoverage = false;
            showCurrentOrders = false;
            showOrdersList = false;
            showExtraRtForm = false;
            showMarketplaceRtForm = false;
            storeLinkBackground = null;
            extraOptionTitleColor = 0;
            extraOptionSubtitleColor = 0;
            deliveryAddressText = null;
            marketplaceAddressField = null;
            marketplaceClientNameField = null;
            marketplaceFormEnabledField = null;
            totalValueField = null;
            clientNameField = null;
            contactNumberField = null;
            deliveryAddressField = null;
            showOverlay = false;
            orderDetailField = null;
            totalLabelColor = 0;
            subtotalLabelColor = 0;
            rtFormEnabledField = null;
            showEmptyOrders = false;
            selectedStoreNameField = null;
            totalValue = null;
            pickupFormVisible = false;
            deliveryIconTint = 0;
            storeButtonArrowTint = 0;
            storeButtonIconTint = 0;
            extraOptionIconTint = 0;
            loading = false;
            showRtForm = false;
            storeNames = null;
            coverageStatusTitle = null;
            filterStoreSelection = null;
            storeSelection = null;
            rtSendButtonBackground = null;
            marketplaceSendButtonBackground = null;
        }
        // The write phase starts here. Each check repeats the mask of the read that produced its
        // value.
        if ((dirtyFlagsLocal & 0x30000004L) != 0L) {
            retryPanel.setVisibility(VisibilityUtils.toVisibility(showCoverage));
        }
        // Bit 11: three adapters receive the ObservableInt itself, and the status icon receives
        // its value.
        if ((dirtyFlagsLocal & 0x30000800L) != 0L) {
            CargoBindingAdapters.setCoverageStatus(errorPanel, coverageStatusField);
            CargoBindingAdapters.setCoverageIcon(coverageStatusIcon, coverageStatus);
            CargoBindingAdapters.setCoverageAction(coverageActionText, coverageStatusField);
            CargoBindingAdapters.setCoverageDivider(coverageDivider, coverageStatusField);
        }
        if ((dirtyFlagsLocal & 0x30000010L) != 0L) {
            noticePanel.setVisibility(VisibilityUtils.toVisibility(showCurrentOrders));
        }
        if ((dirtyFlagsLocal & 0x32000000L) != 0L) {
            loadingIndicator.setVisibility(VisibilityUtils.toVisibility(showOrdersList));
        }
        if ((dirtyFlagsLocal & 0x30004000L) != 0L) {
            emptyState.setVisibility(VisibilityUtils.toVisibility(showEmptyOrders));
        }
        if ((dirtyFlagsLocal & 0x38000000L) != 0L) {
            backButton.setVisibility(VisibilityUtils.toVisibility(showExtraRtForm));
        }
        if ((dirtyFlagsLocal & 0x30000020L) != 0L) {
            nextButton.setVisibility(VisibilityUtils.toVisibility(showMarketplaceRtForm));
        }
        if ((0x30200000L & dirtyFlagsLocal) != 0L) {
            pickupButton.setVisibility(VisibilityUtils.toVisibility(showRtForm));
        }
        // Only bit 29, from invalidateAll, attaches click listeners and text watchers. A
        // setViewModel pass skips this because bit 28 alone does not match.
        if ((0x20000000L & dirtyFlagsLocal) != 0L) {
            storeButton.setOnClickListener(onNextClick);
            ordersButton.setOnClickListener(onStoreClick);
            extraOptionButton.setOnClickListener(onExtraClick);
            marketplaceButton.setOnClickListener(onMarketplaceClick);
            storeNameInput.setOnClickListener(onCoverageClick);
            // The setTextWatcher arguments are the before, on and after callbacks and then the
            // inverse listener. storeNameInput gets storeCallback and storeNameWatcher,
            // orderSearchInput gets only pickupCallback, and the other inputs get only their
            // inverse listener. The adapter replaces any watcher it installed earlier, so repeated
            // passes do not stack watchers.
            TextViewBindingAdapter.setTextWatcher(storeNameInput, null, storeCallback, null, storeNameWatcher);
            clientNameInput.setOnClickListener(onConfirmClick);
            TextViewBindingAdapter.setTextWatcher(clientNameInput, null, null, null, clientNameWatcher);
            TextViewBindingAdapter.setTextWatcher(detailInput, null, null, null, detailWatcher);
            TextViewBindingAdapter.setTextWatcher(totalValueInput, null, null, null, totalValueWatcher);
            TextViewBindingAdapter.setTextWatcher(contactNumberInput, null, null, null, contactNumberWatcher);
            TextViewBindingAdapter.setTextWatcher(addressText, null, null, null, addressWatcher);
            TextViewBindingAdapter.setTextWatcher(orderSearchInput, null, pickupCallback, null, null);
            TextViewBindingAdapter.setTextWatcher(cargoNameInput, null, null, null, cargoNameWatcher);
            TextViewBindingAdapter.setTextWatcher(cargoDetailInput, null, null, null, cargoDetailWatcher);
            TextViewBindingAdapter.setTextWatcher(cargoAddressInput, null, null, null, cargoAddressWatcher);
            TextViewBindingAdapter.setTextWatcher(cargoPhoneInput, null, null, null, cargoPhoneWatcher);
            TextViewBindingAdapter.setTextWatcher(cargoValueInput, null, null, null, cargoValueWatcher);
            TextViewBindingAdapter.setTextWatcher(cargoNotesInput, null, null, null, cargoNotesWatcher);
            TextViewBindingAdapter.setTextWatcher(cargoTimeInput, null, null, null, cargoTimeWatcher);
            coverageBackIcon.setOnClickListener(onBackClick);
            closeOptionsIcon.setOnClickListener(onSendClick);
            servicesIcon.setOnClickListener(onAddStoreClick);
            searchField.setOnClickListener(onRetryClick);
            marketplaceIcon.setOnClickListener(onDetailClick);
            pickupIcon.setOnClickListener(onFilterClick);
            titleText.setOnClickListener(onCancelClick);
            marketplaceText.setOnClickListener(onAddressClick);
            ordersText.setOnClickListener(onPickupClick);
            emptyOrdersText.setOnClickListener(onTitleClick);
            coverageActionText.setOnClickListener(onOrderClick);
            noticeText.setOnClickListener(onPickupAddressClick);
            orderCountView.setOnClickListener(onInfoClick);
            titleLabel.setOnClickListener(onHelpClick);
            marketplaceCloseText.setOnClickListener(onRefreshClick);
        }
        // Bit 10: ordersButton's visibility follows showOverlay().
        if ((0x30000400L & dirtyFlagsLocal) != 0L) {
            ordersButton.setVisibility(VisibilityUtils.toVisibility(showOverlay));
        }
        // Bit 26: the shared orderSelectListener() text goes into both inputs that write to it.
        if ((0x34000000L & dirtyFlagsLocal) != 0L) {
            TextViewBindingAdapter.setText(storeNameInput, deliveryAddress);
            TextViewBindingAdapter.setText(clientNameInput, deliveryAddress);
        }
        if ((0x30001000L & dirtyFlagsLocal) != 0L) {
            TextViewBindingAdapter.setText(detailInput, marketplaceAddress);
        }
        // Bit 20: pickupHint and valueLabel both show selectedStoreName().
        if ((0x30100000L & dirtyFlagsLocal) != 0L) {
            TextViewBindingAdapter.setText(pickupHint, selectedStoreName);
            TextViewBindingAdapter.setText(valueLabel, selectedStoreName);
        }
        // Bits 28 or 29: the model's focus listener is set on five views, and the orders list is
        // rebound to currentOrders with the provider fetched under this same mask.
        if ((0x30000000L & dirtyFlagsLocal) != 0L) {
            totalValueInput.setOnFocusChangeListener(inputFocusListener);
            cargoNameInput.setOnFocusChangeListener(inputFocusListener);
            cargoDetailInput.setOnFocusChangeListener(inputFocusListener);
            cargoValueInput.setOnFocusChangeListener(inputFocusListener);
            RecyclerViewBindings.bindList(ordersList, currentOrders, viewTypeProvider);
            filterLabel.setOnFocusChangeListener(inputFocusListener);
        }
        // Bit 6: getCoverageTitle() text goes into totalValueInput and contactNumberInput, the two
        // inputs that write it.
        if ((0x30000040L & dirtyFlagsLocal) != 0L) {
            TextViewBindingAdapter.setText(totalValueInput, clientName);
            TextViewBindingAdapter.setText(contactNumberInput, clientName);
        }
        // Bit 8: lastSyncTime() text goes back into addressText.
        if ((0x30000100L & dirtyFlagsLocal) != 0L) {
            TextViewBindingAdapter.setText(addressText, marketplaceClientName);
        }
        // Bit 24: getAddressComplement() text goes back into cargoNameInput.
        if ((0x31000000L & dirtyFlagsLocal) != 0L) {
            TextViewBindingAdapter.setText(cargoNameInput, contactNumber);
        }
        // Bit 15: orderItems() text goes into both inputs that write it.
        if ((0x30008000L & dirtyFlagsLocal) != 0L) {
            TextViewBindingAdapter.setText(cargoDetailInput, orderDetail);
            TextViewBindingAdapter.setText(cargoAddressInput, orderDetail);
        }
        // Bit 7: allOrders() text goes back into cargoPhoneInput.
        if ((0x30000080L & dirtyFlagsLocal) != 0L) {
            TextViewBindingAdapter.setText(cargoPhoneInput, marketplaceDetail);
        }
        // Bit 13: getTotalValueText() text goes into all three inputs that write it.
        if ((0x30002000L & dirtyFlagsLocal) != 0L) {
            TextViewBindingAdapter.setText(cargoValueInput, totalValue);
            TextViewBindingAdapter.setText(cargoNotesInput, totalValue);
            TextViewBindingAdapter.setText(cargoTimeInput, totalValue);
        }
        // Bit 18 writes. setImageTintList exists only from API 21, so on older platforms the four
        // icons keep their current tint while the text colours and pickupForm's visibility still
        // update.
        if ((0x30040000L & dirtyFlagsLocal) != 0L) {
            if (getBuildSdkInt() >= 21) {
                storeButtonIcon.setImageTintList(Converters.convertColorToColorStateList(storeButtonIconTint));
                storeButtonArrow.setImageTintList(Converters.convertColorToColorStateList(storeButtonArrowTint));
                extraOptionIcon.setImageTintList(Converters.convertColorToColorStateList(extraOptionIconTint));
                deliveryIcon.setImageTintList(Converters.convertColorToColorStateList(deliveryIconTint));
            }
            pickupForm.setVisibility(VisibilityUtils.toVisibility(pickupFormVisible));
            subtotalLabel.setTextColor(subtotalLabelColor);
            totalLabel.setTextColor(totalLabelColor);
            extraOptionSubtitle.setTextColor(extraOptionSubtitleColor);
            extraOptionTitle.setTextColor(extraOptionTitleColor);
        }
        // Bit 19 writes: the three backgrounds, and the three progress bars driven by the same
        // loading flag.
        if ((0x30080000L & dirtyFlagsLocal) != 0L) {
            ViewBindingAdapter.setBackground(storeLink, storeLinkBackground);
            ViewBindingAdapter.setBackground(marketplaceSendButton, marketplaceSendButtonBackground);
            ViewBindingAdapter.setBackground(rtSendButton, rtSendButtonBackground);
            marketplaceProgress.setVisibility(VisibilityUtils.toVisibility(loading));
            pickupProgress.setVisibility(VisibilityUtils.toVisibility(loading));
            ordersProgress.setVisibility(VisibilityUtils.toVisibility(loading));
        }
        // storeLink and rtSendButton receive the same seven fields. Any of bits 6, 13, 15, 17, 20,
        // 24 or 26, or 28 or 29, reruns this adapter.
        if ((dirtyFlagsLocal & 0x3512a040L) != 0L) {
            CargoBindingAdapters.bindRtSendButton(storeLink, clientNameField, contactNumberField, deliveryAddressField, orderDetailField, totalValueField, rtFormEnabledField, selectedStoreNameField);
            CargoBindingAdapters.bindRtSendButton(rtSendButton, clientNameField, contactNumberField, deliveryAddressField, orderDetailField, totalValueField, rtFormEnabledField, selectedStoreNameField);
        }
        // Bits 8, 12 or 22, or 28 or 29, rerun the marketplace adapter with its four fields.
        if ((0x30403100L & dirtyFlagsLocal) != 0L) {
            CargoBindingAdapters.bindMarketplaceSendButton(marketplaceSendButton, marketplaceClientNameField, marketplaceAddressField, totalValueField, marketplaceFormEnabledField);
        }
        // All three spinners use the store_spinner_item_white row layout with the same list. Only
        // storesSpinner gets filterStoreSelection.
        if ((dirtyFlagsLocal & 0x30000002L) != 0L) {
            CargoBindingAdapters.setStoreEntries(storeSpinner, storeNames, R.layout.store_spinner_item_white, storeSelection);
            CargoBindingAdapters.setStoreEntries(filterSpinner, storeNames, R.layout.store_spinner_item_white, storeSelection);
            CargoBindingAdapters.setStoreEntries(storesSpinner, storeNames, R.layout.store_spinner_item_white, filterStoreSelection);
        }
        // Bit 3: this uses TextView.setText directly, so the text is assigned again on every pass
        // with bit 3 set, even if it has not changed.
        if ((dirtyFlagsLocal & 0x30000008L) != 0L) {
            coverageErrorText.setText(deliveryAddressText);
        }
        // Bit 16: pickupPointAddress() goes into pickupAddressText.
        if ((0x30010000L & dirtyFlagsLocal) != 0L) {
            TextViewBindingAdapter.setText(pickupAddressText, pickupPointAddress);
        }
        // Bit 9: pickupPointName() goes into helpLink.
        if ((0x30000200L & dirtyFlagsLocal) != 0L) {
            TextViewBindingAdapter.setText(helpLink, pickupPointName);
        }
        // Bit 23: marketplaceCoverageText() goes into marketplaceCoverageLabel.
        if ((0x30800000L & dirtyFlagsLocal) != 0L) {
            TextViewBindingAdapter.setText(marketplaceCoverageLabel, marketplaceCoverageText);
        }
        // Bit 0: coverageStatusTitle() is assigned directly to selectedOrderText, which is the
        // last write of the pass.
        if ((dirtyFlagsLocal & 0x30000001L) != 0L) {
            selectedOrderText.setText(coverageStatusTitle);
        }
    }

}
