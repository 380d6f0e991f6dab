/*
 * Gives typed access to the views of the support_chat_csat_widget layout: a submit button, a text
 * input, a container, a seek bar and seven text options. Callers get an instance by passing an
 * existing view to a static bind method. That method hands the view to the data binding runtime
 * with the default component or a given one. The constructor only stores the views a subclass
 * supplies.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valvavan.restaurants.R;

public abstract class CsatWidgetBinding extends ViewDataBinding {
  @NonNull
  public final Button submitButton;

  @NonNull
  public final EditText inputField;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final AppCompatSeekBar progressBar;

  /**
   * The seven option views are separate fields, so code that treats them as a group has to name
   * each one.
   */
  @NonNull
  public final TextView optionOne;

  @NonNull
  public final TextView optionTwo;

  @NonNull
  public final TextView optionThree;

  @NonNull
  public final TextView optionFour;

  @NonNull
  public final TextView optionFive;

  @NonNull
  public final TextView optionSix;

  @NonNull
  public final TextView optionSeven;

  protected CsatWidgetBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button submitButton, EditText inputField, LinearLayout container,
      AppCompatSeekBar progressBar, TextView optionOne, TextView optionTwo, TextView optionThree,
      TextView optionFour, TextView optionFive, TextView optionSix, TextView optionSeven) {
    super(_bindingComponent, _root, _localFieldCount);
    this.submitButton = submitButton;
    this.inputField = inputField;
    this.container = container;
    this.progressBar = progressBar;
    this.optionOne = optionOne;
    this.optionTwo = optionTwo;
    this.optionThree = optionThree;
    this.optionFour = optionFour;
    this.optionFive = optionFive;
    this.optionSix = optionSix;
    this.optionSeven = optionSeven;
  }

  @NonNull
  public static CsatWidgetBinding bind(@NonNull View view) {
    // Delegates with the component set globally through DataBindingUtil, which is null when none
    // has been set.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  // Binds an existing view of this layout using the given binding component
  @NonNull
  @Deprecated
  public static CsatWidgetBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must have been inflated from this layout.
    return (CsatWidgetBinding)bind(component, view, R.layout.support_chat_csat_widget);
  }
}
