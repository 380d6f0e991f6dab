/*
 * Abstract data-binding holder exposing an icon and a label view, fixed at construction, beside a
 * protected OrderAuditViewModel variable; the other arguments go to ViewDataBinding.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.orders.detail.OrderAuditViewModel;

public abstract class ImageTextBinding2 extends ViewDataBinding {

  public final ImageView icon;

  public final TextView label;

  protected OrderAuditViewModel innerLayout;

  protected ImageTextBinding2(Object _bindingComponent, View _root, int _localFieldCount,
                              ImageView icon, TextView label) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.label = label;
  }
}
