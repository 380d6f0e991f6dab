/*
 * Abstract binding that exposes the views of one layout as public final fields: two images, eight
 * text views and the root ConstraintLayout. It also holds a bindable DiscardChangesViewModel. A
 * concrete subclass finds the views, passes them to this constructor and does the actual binding.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.options.DiscardChangesViewModel;

public abstract class ContentBinding3 extends ViewDataBinding {
  @NonNull
  public final ImageView badgeImage;

  @NonNull
  public final ImageView thumbImage;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final TextView quantityText;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final TextView codeText;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final TextView totalText;

  @NonNull
  public final ConstraintLayout rootLayout;

  /**
   * Protected so a subclass can set it and read it during binding; nothing in this class reads it.
   */
  @Bindable
  protected DiscardChangesViewModel viewModel;

  protected ContentBinding3(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView badgeImage, ImageView thumbImage, TextView titleText, TextView subtitleText,
      TextView priceText, TextView quantityText, TextView statusText, TextView codeText,
      TextView dateText, TextView totalText, ConstraintLayout rootLayout) {
    // _localFieldCount tells the base class how many observable slots the subclass will register.
    super(_bindingComponent, _root, _localFieldCount);
    this.badgeImage = badgeImage;
    this.thumbImage = thumbImage;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.priceText = priceText;
    this.quantityText = quantityText;
    this.statusText = statusText;
    this.codeText = codeText;
    this.dateText = dateText;
    this.totalText = totalText;
    this.rootLayout = rootLayout;
  }
}
