/*
 * Declares an abstract data-binding base for a screen with a header (back button, image, title and
 * count texts), a RecyclerView list, an empty-state view, two dividers and a bottom layout, plus
 * one @Bindable CheckoutPresenter variable, viewModel. The constructor passes the binding
 * component, root and observable-slot count to ViewDataBinding and then stores each view it is
 * given in a public final field. Being abstract, it holds no binding logic of its own.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.orders.detail.CheckoutPresenter;

public abstract class RecyclerLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageButton backButton;

  @NonNull
  public final LinearLayout containerLayout;

  @NonNull
  public final RelativeLayout bottomLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView countText;

  @NonNull
  public final View topDivider;

  @NonNull
  public final View bottomDivider;

  @NonNull
  public final View emptyView;

  @Bindable
  protected CheckoutPresenter viewModel;

  protected RecyclerLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageView, ImageButton backButton, LinearLayout containerLayout,
      RelativeLayout bottomLayout, RecyclerView recyclerView, TextView titleText,
      TextView countText, View topDivider, View bottomDivider, View emptyView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
    this.backButton = backButton;
    this.containerLayout = containerLayout;
    this.bottomLayout = bottomLayout;
    this.recyclerView = recyclerView;
    this.titleText = titleText;
    this.countText = countText;
    this.topDivider = topDivider;
    this.bottomDivider = bottomDivider;
    this.emptyView = emptyView;
  }
}
