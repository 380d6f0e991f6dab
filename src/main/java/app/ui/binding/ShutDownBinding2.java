/*
 * Declares the fixed views of a turn-off screen as public final fields for direct access: a header
 * with back and close buttons and a logo, a scrolling content area with a radio group of three
 * choices and several texts, and a footer. Subclasses take the TurnOffViewModel through
 * setViewModel and can read it and a ShutDownType from protected fields.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.notifications2.TurnOffViewModel;

import com.valvavan.restaurants.presentation.screens.store_menu.model.ShutDownType;

public abstract class ShutDownBinding2 extends ViewDataBinding {
    public final TextView actionText;
    public final ImageButton backButton;
    public final ImageButton closeButton;
    public final RelativeLayout contentLayout;
    public final TextView descriptionText;
    public final LinearLayout footerLayout;
    public final TextView footerText;
    public final RelativeLayout headerLayout;
    public final ImageView logoImage;
    public final TextView messageText;
    public final RadioButton radioClosed;
    public final RadioGroup radioGroup;
    public final RadioButton radioOpen;
    public final RadioButton radioScheduled;
    public final ScrollView scrollView;
    public final TextView timeText;
    public final TextView titleText;
    protected TurnOffViewModel viewModel;
    /**
     * This class declares no setter for shutDownType; only viewModel has an abstract setter below.
     */
    protected ShutDownType shutDownType;

    /**
     * Views arrive already looked up and are assigned once. The parameter order differs from the
     * field order, and many parameters share a type, so swapping two TextView or RadioButton
     * arguments would compile but bind the wrong views.
     */
    protected ShutDownBinding2(Object _bindingComponent, View _root, int _localFieldCount,
                               ImageButton backButton, ImageButton closeButton, ImageView logoImage, TextView actionText,
                               RelativeLayout contentLayout, RadioGroup radioGroup, RadioButton radioClosed,
                               RadioButton radioOpen, RadioButton radioScheduled, RelativeLayout headerLayout,
                               ScrollView scrollView, TextView descriptionText, TextView footerText, TextView messageText,
                               TextView timeText, LinearLayout footerLayout, TextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);

        this.actionText = actionText;
        this.backButton = backButton;
        this.closeButton = closeButton;
        this.contentLayout = contentLayout;
        this.descriptionText = descriptionText;
        this.footerLayout = footerLayout;
        this.footerText = footerText;
        this.headerLayout = headerLayout;
        this.logoImage = logoImage;
        this.messageText = messageText;
        this.radioClosed = radioClosed;
        this.radioGroup = radioGroup;
        this.radioOpen = radioOpen;
        this.radioScheduled = radioScheduled;
        this.scrollView = scrollView;
        this.timeText = timeText;
        this.titleText = titleText;
    }

    /**
     * Implemented by the concrete binding for this layout.
     */
    public abstract void setViewModel(TurnOffViewModel viewModel);
}
