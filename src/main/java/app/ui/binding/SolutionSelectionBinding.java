/*
 * Abstract data-binding base for a form with a comment input, close and submit buttons, four radio
 * options in a group, a scrollable message and a footer, holding both a TurnOffViewModel and a
 * SolutionType.
 */
package app.ui.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.valvavan.restaurants.presentation.screens.store_menu.model.SolutionType;

import app.notifications2.TurnOffViewModel;

public abstract class SolutionSelectionBinding extends ViewDataBinding {

    public final EditText commentInput;

    public final ImageButton closeButton;

    public final ImageButton submitButton;

    public final TextView titleText;

    public final RadioButton solutionOneRadio;

    /**
     * The group comes between the first and second radio buttons in the constructor parameters, so
     * argument order does not follow the option numbering.
     */
    public final RadioGroup solutionRadioGroup;

    public final RadioButton solutionTwoRadio;

    public final RadioButton solutionThreeRadio;

    public final RadioButton solutionFourRadio;

    public final RelativeLayout optionsLayout;

    public final ScrollView contentScroll;

    public final TextView messageText;

    public final LinearLayout footerLayout;

    public final TextView footerText;

    /**
     * Second layout variable kept beside the view model; this class declares an abstract setter
     * only for the view model, not for this value.
     */
    protected SolutionType solutionType;

    protected TurnOffViewModel viewModel;

    /**
     * Every view is stored exactly as passed, with no null checks. Same-typed arguments, such as
     * the two image buttons, the three text views or the four radio buttons, still compile when
     * swapped.
     */
    protected SolutionSelectionBinding(final Object _bindingComponent, final View _root, final int _localFieldCount,
                                       final EditText commentInput, final ImageButton closeButton,
                                       final ImageButton submitButton, final TextView titleText,
                                       final RadioButton solutionOneRadio, final RadioGroup solutionRadioGroup,
                                       final RadioButton solutionTwoRadio, final RadioButton solutionThreeRadio,
                                       final RadioButton solutionFourRadio, final RelativeLayout optionsLayout,
                                       final ScrollView contentScroll, final TextView messageText,
                                       final LinearLayout footerLayout, final TextView footerText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.commentInput = commentInput;
        this.closeButton = closeButton;
        this.submitButton = submitButton;
        this.titleText = titleText;
        this.solutionOneRadio = solutionOneRadio;
        this.solutionRadioGroup = solutionRadioGroup;
        this.solutionTwoRadio = solutionTwoRadio;
        this.solutionThreeRadio = solutionThreeRadio;
        this.solutionFourRadio = solutionFourRadio;
        this.optionsLayout = optionsLayout;
        this.contentScroll = contentScroll;
        this.messageText = messageText;
        this.footerLayout = footerLayout;
        this.footerText = footerText;
    }

    /**
     * The only abstract method here; subclasses decide how a new view model reaches the views.
     */
    public abstract void setViewModel(final TurnOffViewModel viewModel);
}
