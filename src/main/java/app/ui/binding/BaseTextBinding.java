/*
 * Holds the single TextView of a one-text layout on top of ViewDataBinding, plus a protected
 * ClickableItemViewModel slot for subclasses.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.options.ClickableItemViewModel;

public abstract class BaseTextBinding extends ViewDataBinding {
  public final TextView textView;
  
  protected ClickableItemViewModel viewModel;
  
  protected BaseTextBinding(Object bindingComponent, View root, int localFieldCount, TextView textView) {
    super(bindingComponent, root, localFieldCount);
    this.textView = textView;
  }
}
