/*
 * Abstract data-binding holder that passes the component, root and observed-field count to
 * ViewDataBinding and keeps the progress bar, title text and message text as public final fields,
 * next to an OrderItemViewModel2 variable.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.home.OrderItemViewModel2;

public abstract class ProgressTextBinding extends ViewDataBinding {

  public final ProgressBar progressBar;

  public final TextView titleText;

  public final TextView messageText;

  protected OrderItemViewModel2 loadingLayout;

  protected ProgressTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                ProgressBar progressBar, TextView titleText, TextView messageText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.progressBar = progressBar;
    this.titleText = titleText;
    this.messageText = messageText;
  }
}
