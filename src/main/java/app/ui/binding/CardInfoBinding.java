/*
 * Declares the typed view fields of a card layout with an icon, a title, a subtitle and an action
 * text, together with the StoreOrdersViewModel that layout is bound to. The constructor only
 * stores the views a concrete subclass passes in, and that subclass implements setViewModel.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.home.StoreOrdersViewModel;

public abstract class CardInfoBinding extends ViewDataBinding {
  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView actionText;

  @Bindable
  protected StoreOrdersViewModel viewModel;

  protected CardInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView icon, TextView titleText, TextView subtitleText, TextView actionText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.actionText = actionText;
  }

  public abstract void setViewModel(@Nullable StoreOrdersViewModel viewModel);
}
