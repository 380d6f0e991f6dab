/*
 * Declares view references and two bindable slots, a ProductDeactivationViewModel and a
 * ShutDownType, for a layout with a confirm button, an image, three radio buttons, ten text views
 * and four relative layouts. A concrete subclass maps the inflated views and passes them in a
 * fixed parameter order to the protected constructor. The constructor stores each view in a public
 * final field. No setters or binding logic are declared here.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.storemenu.availability.ProductDeactivationViewModel;
import com.valvavan.restaurants.presentation.screens.store_menu.model.ShutDownType;

public abstract class ShutDownOptionsBinding extends ViewDataBinding {
  @NonNull
  public final Button confirmButton;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final RadioButton radioButtonFirst;

  @NonNull
  public final RadioButton radioButtonSecond;

  @NonNull
  public final RadioButton radioButtonThird;

  @NonNull
  public final TextView textViewTitle;

  @NonNull
  public final TextView textViewSubtitle;

  @NonNull
  public final TextView textViewDescription;

  @NonNull
  public final TextView textViewStartTime;

  @NonNull
  public final TextView textViewEndTime;

  @NonNull
  public final TextView textViewDate;

  @NonNull
  public final TextView textViewNote;

  @NonNull
  public final TextView textViewWarning;

  @NonNull
  public final TextView textViewAction;

  @NonNull
  public final TextView textViewFooter;

  @NonNull
  public final RelativeLayout layoutFirst;

  @NonNull
  public final RelativeLayout layoutSecond;

  @NonNull
  public final RelativeLayout layoutThird;

  @NonNull
  public final RelativeLayout layoutFourth;

  @Bindable
  protected ProductDeactivationViewModel viewModel;

  /**
   * A second bindable slot, independent of the view model; both slots start as null until
   * assigned.
   */
  @Bindable
  protected ShutDownType shutDownType;

  /**
   * Argument order matters: the radio buttons, the text views and the four layouts share types, so
   * swapping two of them still compiles but stores the wrong view in a field.
   */
  protected ShutDownOptionsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button confirmButton, ImageView imageView, RadioButton radioButtonFirst,
      RadioButton radioButtonSecond, RadioButton radioButtonThird, TextView textViewTitle,
      TextView textViewSubtitle, TextView textViewDescription, TextView textViewStartTime,
      TextView textViewEndTime, TextView textViewDate, TextView textViewNote,
      TextView textViewWarning, TextView textViewAction, TextView textViewFooter,
      RelativeLayout layoutFirst, RelativeLayout layoutSecond, RelativeLayout layoutThird,
      RelativeLayout layoutFourth) {
    super(_bindingComponent, _root, _localFieldCount);
    this.confirmButton = confirmButton;
    this.imageView = imageView;
    this.radioButtonFirst = radioButtonFirst;
    this.radioButtonSecond = radioButtonSecond;
    this.radioButtonThird = radioButtonThird;
    this.textViewTitle = textViewTitle;
    this.textViewSubtitle = textViewSubtitle;
    this.textViewDescription = textViewDescription;
    this.textViewStartTime = textViewStartTime;
    this.textViewEndTime = textViewEndTime;
    this.textViewDate = textViewDate;
    this.textViewNote = textViewNote;
    this.textViewWarning = textViewWarning;
    this.textViewAction = textViewAction;
    this.textViewFooter = textViewFooter;
    this.layoutFirst = layoutFirst;
    this.layoutSecond = layoutSecond;
    this.layoutThird = layoutThird;
    this.layoutFourth = layoutFourth;
  }
}
