/*
 * Abstract base for a form bound to a LoginViewModel. It keeps public final references to the
 * form's buttons, checkbox, layouts, guidelines, images, input layouts and text views, which a
 * concrete subclass looks up and passes to the constructor. It also holds the model field that the
 * subclass fills through setViewModel. Change tracking and executeBindings live in the subclass;
 * this class only stores what it is given.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;

import login.LoginViewModel;

/**
 * Holds no binding logic of its own; the concrete subclass supplies onFieldChange, executeBindings
 * and the dirty flags.
 */
public abstract class FormBinding extends ViewDataBinding {

    /**
     * Public and final, so callers reach the views directly and they cannot be replaced after
     * construction. No null check is made on any of them.
     */
    public final Button primaryButton;
    public final Button secondaryButton;
    public final Button tertiaryButton;
    public final CheckBox termsCheckBox;
    public final ConstraintLayout contentLayout;
    public final ConstraintLayout headerLayout;
    public final ConstraintLayout footerLayout;
    public final ConstraintLayout actionsLayout;
    public final ConstraintLayout stepLayout;
    public final Guideline guidelineStart;
    public final Guideline guidelineEnd;
    public final Guideline guidelineTop;
    public final Guideline guidelineBottom;
    public final ImageView logoImage;
    public final ImageView closeImage;
    public final ImageView backImage;
    public final ImageView arrowImage;
    public final RelativeLayout firstRowLayout;
    public final RelativeLayout secondRowLayout;
    public final LinearLayout listLayout;
    public final RelativeLayout thirdRowLayout;
    /**
     * Material TextInputLayout wrappers, so the email and password fields are reached through
     * these containers rather than as plain text views.
     */
    public final TextInputLayout emailInput;
    public final TextInputLayout passwordInput;
    public final TextView titleText;
    public final TextView subtitleText;
    public final TextView descriptionText;
    public final TextView errorText;
    public final TextView hintText;
    public final TextView footerText;

    /**
     * Protected so subclasses can read it while binding; nothing in this class assigns it.
     */
    protected LoginViewModel viewModel;

    /**
     * Parameters follow the field order exactly. Neighbouring parameters share types, so a swapped
     * argument at the call site would still compile and wire the wrong view.
     */
    protected FormBinding(
            Object _bindingComponent,
            View _root,
            int _localFieldCount,
            Button primaryButton,
            Button secondaryButton,
            Button tertiaryButton,
            CheckBox termsCheckBox,
            ConstraintLayout contentLayout,
            ConstraintLayout headerLayout,
            ConstraintLayout footerLayout,
            ConstraintLayout actionsLayout,
            ConstraintLayout stepLayout,
            Guideline guidelineStart,
            Guideline guidelineEnd,
            Guideline guidelineTop,
            Guideline guidelineBottom,
            ImageView logoImage,
            ImageView closeImage,
            ImageView backImage,
            ImageView arrowImage,
            RelativeLayout firstRowLayout,
            RelativeLayout secondRowLayout,
            LinearLayout listLayout,
            RelativeLayout thirdRowLayout,
            TextInputLayout emailInput,
            TextInputLayout passwordInput,
            TextView titleText,
            TextView subtitleText,
            TextView descriptionText,
            TextView errorText,
            TextView hintText,
            TextView footerText
    ) {
        // Sets up the ViewDataBinding base with the component, root view and observable slot count
        // before any view field is assigned.
        super(_bindingComponent, _root, _localFieldCount);
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.tertiaryButton = tertiaryButton;
        this.termsCheckBox = termsCheckBox;
        this.contentLayout = contentLayout;
        this.headerLayout = headerLayout;
        this.footerLayout = footerLayout;
        this.actionsLayout = actionsLayout;
        this.stepLayout = stepLayout;
        this.guidelineStart = guidelineStart;
        this.guidelineEnd = guidelineEnd;
        this.guidelineTop = guidelineTop;
        this.guidelineBottom = guidelineBottom;
        this.logoImage = logoImage;
        this.closeImage = closeImage;
        this.backImage = backImage;
        this.arrowImage = arrowImage;
        this.firstRowLayout = firstRowLayout;
        this.secondRowLayout = secondRowLayout;
        this.listLayout = listLayout;
        this.thirdRowLayout = thirdRowLayout;
        this.emailInput = emailInput;
        this.passwordInput = passwordInput;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.descriptionText = descriptionText;
        this.errorText = errorText;
        this.hintText = hintText;
        this.footerText = footerText;
    }

    /**
     * Each concrete subclass decides how a new LoginViewModel is stored and when its views are
     * rebound.
     */
    public abstract void setViewModel(LoginViewModel viewModel);

}
