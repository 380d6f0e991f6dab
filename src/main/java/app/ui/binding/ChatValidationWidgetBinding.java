/*
 * Base binding for the support chat validation widget layout, holding direct references to an
 * icon, a container and a message view. Its bind methods attach to a view that is already inflated
 * rather than inflating a new one.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valvavan.restaurants.R;

public abstract class ChatValidationWidgetBinding extends ViewDataBinding {
  public final AppCompatImageView icon;

  public final LinearLayout container;

  public final AppCompatTextView message;

  protected ChatValidationWidgetBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView icon, LinearLayout container, AppCompatTextView message) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.container = container;
    this.message = message;
  }

  public static ChatValidationWidgetBinding bind(View view) {
    // Passes DataBindingUtil's process-wide default component, which is whatever was last given to
    // setDefaultComponent and is null when none was set.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ChatValidationWidgetBinding bind(View view, Object component) {
    // The view is bound against this fixed layout id, and the result is cast to this type, so the
    // view must be the root of that layout.
    return (ChatValidationWidgetBinding)ViewDataBinding.bind(component, view, R.layout.support_chat_validation_widget);
  }
}
