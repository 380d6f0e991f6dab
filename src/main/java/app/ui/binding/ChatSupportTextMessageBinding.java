/*
 * Abstract binding for the support chat text message layout that exposes its message and time
 * views as final fields. Concrete subclasses fill these fields through the protected constructor,
 * and the static bind methods attach a view that was already inflated from that layout.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valvavan.restaurants.R;

public abstract class ChatSupportTextMessageBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView messageText;

  @NonNull
  public final TextView timeText;

  protected ChatSupportTextMessageBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatTextView messageText, TextView timeText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.messageText = messageText;
    this.timeText = timeText;
  }

  public static ChatSupportTextMessageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ChatSupportTextMessageBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind is keyed by the support_chat_support_text_message layout id, and its
    // result is cast to this type, so the view passed in is expected to come from that layout.
    return (ChatSupportTextMessageBinding) ViewDataBinding.bind(component, view, R.layout.support_chat_support_text_message);
  }
}
