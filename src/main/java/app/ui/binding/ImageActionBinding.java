/*
 * Base binding for a layout with an icon, a close button, title and subtitle texts and two
 * dividers. A subclass constructor passes the views in once and they stay as public final fields.
 * The view model field is left for subclasses to set.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.support.SupportViewModel;

public abstract class ImageActionBinding extends ViewDataBinding {
  protected SupportViewModel mViewModel;
  public final ImageView icon;
  public final ImageButton closeButton;
  public final TextView titleText;
  public final TextView subtitleText;
  public final View divider;
  public final View footerDivider;

  protected ImageActionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView icon, ImageButton closeButton, TextView titleText, TextView subtitleText,
      View divider, View footerDivider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.closeButton = closeButton;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.divider = divider;
    this.footerDivider = footerDivider;
  }
}
