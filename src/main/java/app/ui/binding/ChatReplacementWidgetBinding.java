/*
 * Gives typed access to the container, title, message and action text views of the
 * support_chat_replacement_widget layout. Both static inflate methods attach to a view that
 * already exists rather than creating one. The constructor only stores the views a subclass
 * supplies.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valvavan.restaurants.R;

public abstract class ChatReplacementWidgetBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final TextView actionText;

  protected ChatReplacementWidgetBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout container, TextView titleText, TextView messageText, TextView actionText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.titleText = titleText;
    this.messageText = messageText;
    this.actionText = actionText;
  }

  @NonNull
  public static ChatReplacementWidgetBinding inflate(@NonNull View view) {
    // Delegates with the component set globally through DataBindingUtil, so callers need not pass
    // one.
    return inflate(view, DataBindingUtil.getDefaultComponent());
  }

  // Binds an existing view of this layout using the given binding component
  @NonNull
  @Deprecated
  public static ChatReplacementWidgetBinding inflate(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only if the view was inflated from this layout, because the layout id decides
    // which binding class the runtime builds.
    return (ChatReplacementWidgetBinding)bind(component, view, R.layout.support_chat_replacement_widget);
  }
}
