/*
 * Base binding for a list item row that exposes nine views and four protected variables for title
 * text, icon, price text and count. Being abstract with no bind or inflate method, it exists only
 * as a subclass instance.
 */
package app.ui.binding;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ItemLayoutBinding extends ViewDataBinding {
  public final View divider;

  public final TextView title;

  public final TextView price;

  public final TextView quantity;

  public final RelativeLayout container;

  public final View separator;

  public final ImageView image;

  public final TextView detail;

  public final TextView action;

  /**
   * None of the four variables is assigned in this class, so each reads null until something else
   * sets it.
   */
  protected String titleText;

  protected Drawable icon;

  protected String priceText;

  /**
   * Boxed Integer, so an unset count is null rather than zero.
   */
  protected Integer count;

  protected ItemLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View divider, TextView title, TextView price, TextView quantity, RelativeLayout container,
      View separator, ImageView image, TextView detail, TextView action) {
    super(_bindingComponent, _root, _localFieldCount);
    this.divider = divider;
    this.title = title;
    this.price = price;
    this.quantity = quantity;
    this.container = container;
    this.separator = separator;
    this.image = image;
    this.detail = detail;
    this.action = action;
  }
}
