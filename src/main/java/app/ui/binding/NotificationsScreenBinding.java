/*
 * Abstract data binding base for a notifications screen layout. It holds final references to the
 * layout's containers, guidelines, images, button bar and text views, plus the
 * OrderDetailViewModel4 that concrete bindings bind from.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import app.orders.detail.OrderDetailViewModel4;

public abstract class NotificationsScreenBinding extends ViewDataBinding {

    /**
     * The public final view fields let callers reach views directly without a lookup. Each is
     * assigned only in the constructor, so a reference never changes for the life of the binding.
     */
    public final ConstraintLayout cardContainer;

    public final ConstraintLayout footerContainer;

    public final ConstraintLayout contentContainer;

    public final ConstraintLayout headerContainer;

    public final ConstraintLayout statusContainer;

    public final ConstraintLayout actionContainer;

    public final Guideline startGuideline;

    public final Guideline endGuideline;

    public final ImageView iconImage;

    public final ImageView alertImage;

    public final LinearLayout buttonBar;

    public final TextView titleText;

    public final TextView messageText;

    public final TextView countText;

    public final TextView dateText;

    public final TextView extraText;

    public final TextView addressText;

    public final TextView stateText;

    public final TextView timeText;

    public final TextView labelText;

    public final TextView detailText;

    public final TextView hintText;

    public final TextView statusText;

    public final TextView actionText;

    public final TextView subtitleText;

    public final TextView footerText;

    public final TextView noteText;

    /**
     * Protected so a concrete binding can store the model in its setViewModel and read it when
     * writing views.
     */
    protected OrderDetailViewModel4 viewModel;

    /**
     * Concrete bindings must pass their looked-up views in exactly this parameter order, since
     * every argument after localFieldCount is typed only by position. localFieldCount goes to
     * ViewDataBinding and sizes the observable registrations the subclass may use.
     */
    protected NotificationsScreenBinding(Object bindingComponent, View root, int localFieldCount
        , ConstraintLayout cardContainer, ConstraintLayout footerContainer, ConstraintLayout contentContainer, ConstraintLayout headerContainer, ConstraintLayout statusContainer, ConstraintLayout actionContainer
        , Guideline startGuideline, Guideline endGuideline, ImageView iconImage, ImageView alertImage, LinearLayout buttonBar, TextView titleText, TextView messageText
        , TextView countText, TextView dateText, TextView extraText, TextView addressText, TextView stateText, TextView timeText, TextView labelText
        , TextView detailText, TextView hintText, TextView statusText, TextView actionText, TextView subtitleText, TextView footerText, TextView noteText
    ) {
        super(bindingComponent, root, localFieldCount);
        this.cardContainer = cardContainer;
        this.footerContainer = footerContainer;
        this.contentContainer = contentContainer;
        this.headerContainer = headerContainer;
        this.statusContainer = statusContainer;
        this.actionContainer = actionContainer;
        this.startGuideline = startGuideline;
        this.endGuideline = endGuideline;
        this.iconImage = iconImage;
        this.alertImage = alertImage;
        this.buttonBar = buttonBar;
        this.titleText = titleText;
        this.messageText = messageText;
        this.countText = countText;
        this.dateText = dateText;
        this.extraText = extraText;
        this.addressText = addressText;
        this.stateText = stateText;
        this.timeText = timeText;
        this.labelText = labelText;
        this.detailText = detailText;
        this.hintText = hintText;
        this.statusText = statusText;
        this.actionText = actionText;
        this.subtitleText = subtitleText;
        this.footerText = footerText;
        this.noteText = noteText;
    }

    /**
     * Abstract, so each concrete binding decides which dirty bits storing the model sets and how
     * its views are refreshed.
     */
    public abstract void setViewModel(OrderDetailViewModel4 viewModel);
}
