/*
 * Declares the view references and a bindable StoreSaturationViewModel slot for a layout holding a
 * constraint layout, a button, an image button, two image views, three linear layouts, a
 * RecyclerView, six text views and a divider. A concrete subclass maps the inflated views and
 * passes each one to the protected constructor. The constructor stores them in public final fields
 * so callers can reach the views directly without lookups. No setter for the model is declared
 * here; ViewDataBinding receives the root view and the observable slot count.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.home.StoreSaturationViewModel;

public abstract class ProductDetailBinding8 extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final Button button;

  @NonNull
  public final ImageButton imageButton;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView imageViewBadge;

  @NonNull
  public final LinearLayout linearLayoutHeader;

  @NonNull
  public final LinearLayout linearLayoutContent;

  @NonNull
  public final LinearLayout linearLayoutFooter;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView textViewTitle;

  @NonNull
  public final TextView textViewSubtitle;

  @NonNull
  public final TextView textViewPrice;

  @NonNull
  public final TextView textViewDescription;

  @NonNull
  public final TextView textViewQuantity;

  @NonNull
  public final TextView textViewTotal;

  @NonNull
  public final View divider;

  @Bindable
  protected StoreSaturationViewModel viewModel;

  protected ProductDetailBinding8(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout constraintLayout, Button button, ImageButton imageButton, ImageView imageView,
      ImageView imageViewBadge, LinearLayout linearLayoutHeader, LinearLayout linearLayoutContent,
      LinearLayout linearLayoutFooter, RecyclerView recyclerView, TextView textViewTitle,
      TextView textViewSubtitle, TextView textViewPrice, TextView textViewDescription,
      TextView textViewQuantity, TextView textViewTotal, View divider) {
    // The @NonNull annotations do not check anything at run time; a null view passed here is
    // stored as is and fails only when used.
    super(_bindingComponent, _root, _localFieldCount);
    this.constraintLayout = constraintLayout;
    this.button = button;
    this.imageButton = imageButton;
    this.imageView = imageView;
    this.imageViewBadge = imageViewBadge;
    this.linearLayoutHeader = linearLayoutHeader;
    this.linearLayoutContent = linearLayoutContent;
    this.linearLayoutFooter = linearLayoutFooter;
    this.recyclerView = recyclerView;
    this.textViewTitle = textViewTitle;
    this.textViewSubtitle = textViewSubtitle;
    this.textViewPrice = textViewPrice;
    this.textViewDescription = textViewDescription;
    this.textViewQuantity = textViewQuantity;
    this.textViewTotal = textViewTotal;
    this.divider = divider;
  }
}
