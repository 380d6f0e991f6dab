/*
 * Declares typed view fields for a ConstraintLayout-based header with a title, several icons, two
 * side panels, a footer and seven labels, along with the OrderTrackingViewModel it is bound to.
 * The constructor only assigns the views that a concrete subclass resolves from the inflated
 * layout. Applying the view model to those views happens in that subclass's setViewModel and
 * rebind code.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.orders.detail.OrderTrackingViewModel;

public abstract class RestaurantHeaderBinding3 extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout constraintRoot;

  @NonNull
  public final LinearLayout contentLayout;

  /**
   * A ConstraintLayout helper that positions the views it references as a chain or as wrapped
   * rows. Because it is also a view, it sits among the other fields.
   */
  @NonNull
  public final Flow flow;

  @NonNull
  public final ImageView avatarImage;

  @NonNull
  public final ImageView logoImage;

  @NonNull
  public final ConstraintLayout headerLayout;

  @NonNull
  public final TextView titleText;

  /**
   * An invisible constraint anchor: it draws nothing, but other views are positioned against it.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ImageView closeIcon;

  @NonNull
  public final ImageView backIcon;

  @NonNull
  public final ImageView menuIcon;

  @NonNull
  public final RelativeLayout leftPanel;

  @NonNull
  public final RelativeLayout rightPanel;

  @NonNull
  public final ImageView arrowImage;

  @NonNull
  public final ImageView infoImage;

  @NonNull
  public final ConstraintLayout footerLayout;

  @NonNull
  public final TextView labelOne;

  @NonNull
  public final TextView labelTwo;

  @NonNull
  public final TextView labelThree;

  @NonNull
  public final TextView labelFour;

  @NonNull
  public final TextView labelFive;

  @NonNull
  public final TextView labelSix;

  @NonNull
  public final TextView labelSeven;

  @Bindable
  protected OrderTrackingViewModel viewModel;

  protected RestaurantHeaderBinding3(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout constraintRoot, LinearLayout contentLayout, Flow flow, ImageView avatarImage,
      ImageView logoImage, ConstraintLayout headerLayout, TextView titleText, Guideline guideline,
      ImageView closeIcon, ImageView backIcon, ImageView menuIcon, RelativeLayout leftPanel,
      RelativeLayout rightPanel, ImageView arrowImage, ImageView infoImage,
      ConstraintLayout footerLayout, TextView labelOne, TextView labelTwo, TextView labelThree,
      TextView labelFour, TextView labelFive, TextView labelSix, TextView labelSeven) {
    // The superclass takes the binding component, the root view and the number of observable
    // slots. The fields below are final, so they stay fixed once assigned here.
    super(_bindingComponent, _root, _localFieldCount);
    this.constraintRoot = constraintRoot;
    this.contentLayout = contentLayout;
    this.flow = flow;
    this.avatarImage = avatarImage;
    this.logoImage = logoImage;
    this.headerLayout = headerLayout;
    this.titleText = titleText;
    this.guideline = guideline;
    this.closeIcon = closeIcon;
    this.backIcon = backIcon;
    this.menuIcon = menuIcon;
    this.leftPanel = leftPanel;
    this.rightPanel = rightPanel;
    this.arrowImage = arrowImage;
    this.infoImage = infoImage;
    this.footerLayout = footerLayout;
    this.labelOne = labelOne;
    this.labelTwo = labelTwo;
    this.labelThree = labelThree;
    this.labelFour = labelFour;
    this.labelFive = labelFive;
    this.labelSix = labelSix;
    this.labelSeven = labelSeven;
  }

  /**
   * Concrete subclasses store the model here and schedule the rebind that pushes its data into the
   * views above.
   */
  public abstract void setViewModel(@Nullable OrderTrackingViewModel viewModel);
}
