/*
 * Holds direct references to the views of one data-bound layout, so callers can reach them without
 * lookups. A concrete subclass collects the views and passes them up through the protected
 * constructor, which stores each one in a public final field; after that the references never
 * change. The class adds no behaviour beyond what ViewDataBinding provides, and it reserves a
 * protected CargoOrdersViewModel slot for the subclass that binds the model.
 */
package app.ui.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;

import app.cargo2.CargoOrdersViewModel;

/**
 * Abstract, so an instance only exists through a subclass that supplies every view and implements
 * the binding methods ViewDataBinding leaves abstract.
 */
public abstract class CancelOrderFullBinding extends ViewDataBinding
{

    /**
     * Container views filled from the fifteen ConstraintLayout constructor arguments; the
     * declaration order here differs from the argument order, so match them by the constructor
     * assignments, not by position in this list.
     */
    public final ConstraintLayout retryPanel;
    public final ConstraintLayout pickupButton;
    public final ConstraintLayout constraintLayout11;
    public final ConstraintLayout storeButton;
    public final ConstraintLayout ordersButton;
    public final ConstraintLayout extraOptionButton;
    public final ConstraintLayout marketplaceButton;
    public final ConstraintLayout constraintLayout2;
    public final ConstraintLayout errorPanel;
    public final ConstraintLayout constraintLayout4;
    public final ConstraintLayout noticePanel;
    public final ConstraintLayout loadingIndicator;
    public final ConstraintLayout emptyState;
    public final ConstraintLayout backButton;
    public final ConstraintLayout nextButton;
    /**
     * Editable fields filled from the edittext arguments; the order here does not follow the
     * argument order either, and cargoValueInput, declared second, receives edittext9.
     */
    public final EditText detailInput;
    public final EditText cargoValueInput;
    public final EditText cargoNotesInput;
    public final EditText cargoTimeInput;
    public final EditText totalValueInput;
    public final EditText contactNumberInput;
    public final EditText addressText;
    public final EditText orderSearchInput;
    public final EditText cargoNameInput;
    public final EditText cargoDetailInput;
    public final EditText cargoAddressInput;
    public final EditText cargoPhoneInput;
    /**
     * Icons taken from imageview through imageview13; coverageBackIcon gets the first argument and
     * imageView14 the last.
     */
    public final ImageView coverageBackIcon;
    public final ImageView extraOptionIcon;
    public final ImageView deliveryIcon;
    public final ImageView pickupIcon;
    public final ImageView imageView13;
    public final ImageView imageView14;
    public final ImageView coverageStatusIcon;
    public final ImageView imageView3;
    public final ImageView storeButtonIcon;
    public final ImageView storeButtonArrow;
    public final ImageView closeOptionsIcon;
    public final ImageView servicesIcon;
    public final ImageView searchField;
    public final ImageView marketplaceIcon;
    /**
     * The two LinearLayout arguments sit between the two RelativeLayout runs in the constructor:
     * pickupForm gets linearlayout and linearLayout2 gets linearlayout1.
     */
    public final LinearLayout pickupForm;
    public final LinearLayout linearLayout2;
    /**
     * Protected so a concrete subclass can store and read the bound view model; this abstract
     * class only declares it.
     */
    protected CargoOrdersViewModel viewModel;
    /**
     * The six RelativeLayout fields come from two separate runs of arguments: storeLink,
     * marketplaceSendButton and rtSendButton from the first three, relativeLayout4 to
     * relativeLayout6 from the three after the LinearLayouts.
     */
    public final android.widget.RelativeLayout storeLink;
    public final android.widget.RelativeLayout marketplaceSendButton;
    public final android.widget.RelativeLayout rtSendButton;
    public final android.widget.RelativeLayout relativeLayout4;
    public final android.widget.RelativeLayout relativeLayout5;
    public final android.widget.RelativeLayout relativeLayout6;
    public final ScrollView scrollView;
    /**
     * Numbering starts at 1 while the arguments start unsuffixed, so textinputlayout maps to
     * textInputLayout1 and textinputlayout10 to textInputLayout11.
     */
    public final TextInputLayout textInputLayout1;
    public final TextInputLayout textInputLayout10;
    public final TextInputLayout textInputLayout11;
    public final TextInputLayout textInputLayout2;
    public final TextInputLayout textInputLayout3;
    public final TextInputLayout textInputLayout4;
    public final TextInputLayout textInputLayout5;
    public final TextInputLayout textInputLayout6;
    public final TextInputLayout textInputLayout7;
    public final TextInputLayout textInputLayout8;
    public final TextInputLayout textInputLayout9;
    /**
     * The first four TextView arguments are interleaved with the EditText arguments and go to
     * storeNameInput, clientNameInput, pickupHint and valueLabel; textview4 onward fills the rest
     * in a separate block.
     */
    public final TextView storeNameInput;
    public final TextView textView10;
    public final TextView pickupAddressText;
    public final TextView helpLink;
    public final TextView marketplaceCoverageLabel;
    public final TextView selectedOrderText;
    public final TextView textView15;
    public final TextView textView16;
    public final TextView textView17;
    public final TextView textView18;
    public final TextView textView19;
    public final TextView clientNameInput;
    public final TextView filterLabel;
    public final TextView textView21;
    public final TextView textView22;
    public final TextView textView23;
    public final TextView textView24;
    public final TextView textView25;
    public final TextView textView26;
    public final TextView textView27;
    public final TextView textView28;
    public final TextView subtotalLabel;
    public final TextView pickupHint;
    public final TextView totalLabel;
    public final TextView textView31;
    public final TextView textView32;
    public final TextView extraOptionSubtitle;
    public final TextView extraOptionTitle;
    public final TextView orderCountView;
    public final TextView titleLabel;
    public final TextView marketplaceCloseText;
    public final TextView textView38;
    public final TextView textView39;
    public final TextView valueLabel;
    public final TextView coverageActionText;
    public final TextView textView6;
    public final TextView noticeText;
    public final TextView textView8;
    public final TextView coverageErrorText;
    /**
     * coverageDivider takes the view4 argument; the other seven keep the same name as their
     * argument.
     */
    public final View view1;
    public final View view2;
    public final View view3;
    public final View coverageDivider;
    public final View view5;
    public final View view6;
    public final View view7;
    public final View view8;

    /**
     * Takes the binding component, the root view and the observable-field count for
     * ViewDataBinding, followed by every child view in a fixed positional order that a subclass
     * must match exactly; the compiler does not tell apart two arguments of the same type, so a
     * swapped pair would silently put a view in the wrong field.
     */
    protected CancelOrderFullBinding(Object obj, View view, int i, ConstraintLayout constraintlayout, ConstraintLayout constraintlayout1, ConstraintLayout constraintlayout2, ConstraintLayout constraintlayout3, ConstraintLayout constraintlayout4, ConstraintLayout constraintlayout5, 
            ConstraintLayout constraintlayout6, ConstraintLayout constraintlayout7, ConstraintLayout constraintlayout8, ConstraintLayout constraintlayout9, ConstraintLayout constraintlayout10, ConstraintLayout constraintlayout11, ConstraintLayout constraintlayout12, ConstraintLayout constraintlayout13, ConstraintLayout constraintlayout14, 
            TextView textview, TextView textview1, EditText edittext, TextView textview2, TextView textview3, EditText edittext1, EditText edittext2, EditText edittext3, EditText edittext4, EditText edittext5, 
            EditText edittext6, EditText edittext7, EditText edittext8, EditText edittext9, EditText edittext10, EditText edittext11, ImageView imageview, ImageView imageview1, ImageView imageview2, ImageView imageview3, 
            ImageView imageview4, ImageView imageview5, ImageView imageview6, ImageView imageview7, ImageView imageview8, ImageView imageview9, ImageView imageview10, ImageView imageview11, ImageView imageview12, ImageView imageview13, 
            RelativeLayout relativelayout, RelativeLayout relativelayout1, RelativeLayout relativelayout2, LinearLayout linearlayout, LinearLayout linearlayout1, RelativeLayout relativelayout3, RelativeLayout relativelayout4, RelativeLayout relativelayout5, ScrollView scrollview, 
            TextInputLayout textinputlayout, TextInputLayout textinputlayout1, TextInputLayout textinputlayout2, TextInputLayout textinputlayout3, TextInputLayout textinputlayout4, TextInputLayout textinputlayout5, TextInputLayout textinputlayout6, TextInputLayout textinputlayout7, TextInputLayout textinputlayout8, TextInputLayout textinputlayout9, 
            TextInputLayout textinputlayout10, TextView textview4, TextView textview5, TextView textview6, TextView textview7, TextView textview8, TextView textview9, TextView textview10, TextView textview11, TextView textview12, 
            TextView textview13, TextView textview14, TextView textview15, TextView textview16, TextView textview17, TextView textview18, TextView textview19, TextView textview20, TextView textview21, TextView textview22, 
            TextView textview23, TextView textview24, TextView textview25, TextView textview26, TextView textview27, TextView textview28, TextView textview29, TextView textview30, TextView textview31, TextView textview32, 
            TextView textview33, TextView textview34, TextView textview35, TextView textview36, TextView textview37, TextView textview38, View view1, View view2, View view3, View view4, 
            View view5, View view6, View view7, View view8)
    {
        // Java requires this call before any field assignment; obj is the DataBindingComponent,
        // view the root and i the number of observable local fields the subclass will register.
        super(obj, view, i);
        // Numbered fields carry the argument suffix plus one: constraintlayout1 lands in
        // constraintLayout2 and constraintlayout10 in constraintLayout11, while the named fields
        // between them take the next argument in order.
        retryPanel = constraintlayout;
        constraintLayout2 = constraintlayout1;
        errorPanel = constraintlayout2;
        constraintLayout4 = constraintlayout3;
        noticePanel = constraintlayout4;
        loadingIndicator = constraintlayout5;
        emptyState = constraintlayout6;
        backButton = constraintlayout7;
        nextButton = constraintlayout8;
        // pickupButton is declared second among the fields but is filled from constraintlayout9,
        // the tenth ConstraintLayout argument.
        pickupButton = constraintlayout9;
        constraintLayout11 = constraintlayout10;
        storeButton = constraintlayout11;
        ordersButton = constraintlayout12;
        extraOptionButton = constraintlayout13;
        marketplaceButton = constraintlayout14;
        // These two are TextView fields, not EditText; they take the two TextView arguments that
        // precede the first EditText argument.
        storeNameInput = textview;
        clientNameInput = textview1;
        this.detailInput = edittext;
        pickupHint = textview2;
        valueLabel = textview3;
        this.totalValueInput = edittext1;
        this.contactNumberInput = edittext2;
        this.addressText = edittext3;
        this.orderSearchInput = edittext4;
        this.cargoNameInput = edittext5;
        this.cargoDetailInput = edittext6;
        this.cargoAddressInput = edittext7;
        this.cargoPhoneInput = edittext8;
        this.cargoValueInput = edittext9;
        this.cargoNotesInput = edittext10;
        this.cargoTimeInput = edittext11;
        // coverageBackIcon and coverageStatusIcon take the first two ImageView arguments; after
        // them the suffix-plus-one rule applies, so imageview2 lands in imageView3 and imageview12
        // in imageView13.
        coverageBackIcon = imageview;
        coverageStatusIcon = imageview1;
        imageView3 = imageview2;
        storeButtonIcon = imageview3;
        storeButtonArrow = imageview4;
        closeOptionsIcon = imageview5;
        servicesIcon = imageview6;
        searchField = imageview7;
        marketplaceIcon = imageview8;
        extraOptionIcon = imageview9;
        deliveryIcon = imageview10;
        pickupIcon = imageview11;
        imageView13 = imageview12;
        imageView14 = imageview13;
        // First run of RelativeLayout arguments; the second run follows the two LinearLayouts.
        storeLink = relativelayout;
        marketplaceSendButton = relativelayout1;
        rtSendButton = relativelayout2;
        this.pickupForm = linearlayout;
        this.linearLayout2 = linearlayout1;
        relativeLayout4 = relativelayout3;
        relativeLayout5 = relativelayout4;
        relativeLayout6 = relativelayout5;
        this.scrollView = scrollview;
        this.textInputLayout1 = textinputlayout;
        this.textInputLayout2 = textinputlayout1;
        this.textInputLayout3 = textinputlayout2;
        this.textInputLayout4 = textinputlayout3;
        this.textInputLayout5 = textinputlayout4;
        this.textInputLayout6 = textinputlayout5;
        this.textInputLayout7 = textinputlayout6;
        this.textInputLayout8 = textinputlayout7;
        this.textInputLayout9 = textinputlayout8;
        this.textInputLayout10 = textinputlayout9;
        this.textInputLayout11 = textinputlayout10;
        // textview4 to textview38 fill the remaining TextView fields in this fixed order; numbered
        // fields again carry the argument suffix plus one, e.g. textview14 goes to textView15 and
        // textview37 to textView38.
        this.coverageActionText = textview4;
        this.textView6 = textview5;
        this.noticeText = textview6;
        this.textView8 = textview7;
        this.coverageErrorText = textview8;
        this.textView10 = textview9;
        this.pickupAddressText = textview10;
        this.helpLink = textview11;
        this.marketplaceCoverageLabel = textview12;
        this.selectedOrderText = textview13;
        this.textView15 = textview14;
        this.textView16 = textview15;
        this.textView17 = textview16;
        this.textView18 = textview17;
        this.textView19 = textview18;
        this.filterLabel = textview19;
        this.textView21 = textview20;
        this.textView22 = textview21;
        this.textView23 = textview22;
        this.textView24 = textview23;
        this.textView25 = textview24;
        this.textView26 = textview25;
        this.textView27 = textview26;
        this.textView28 = textview27;
        this.subtotalLabel = textview28;
        this.totalLabel = textview29;
        this.textView31 = textview30;
        this.textView32 = textview31;
        this.extraOptionSubtitle = textview32;
        this.extraOptionTitle = textview33;
        this.orderCountView = textview34;
        this.titleLabel = textview35;
        this.marketplaceCloseText = textview36;
        this.textView38 = textview37;
        this.textView39 = textview38;
        // The this. qualifier is required because the argument shares the field's name; without it
        // the parameter would be assigned to itself and the final field would stay unassigned,
        // which the compiler rejects.
        this.view1 = view1;
        this.view2 = view2;
        this.view3 = view3;
        this.coverageDivider = view4;
        this.view5 = view5;
        this.view6 = view6;
        this.view7 = view7;
        this.view8 = view8;
    }
}
