/*
 * Declares the view references and view-model slot for a layout with a back button, a header, an
 * included checkbox item, a list, two text views and three dividers; subclasses fill every field
 * through the constructor and do the binding work.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.orders.detail.DeactivateToppingsViewModel;

public abstract class ProductDetailBinding10 extends ViewDataBinding {
  /**
   * Left for subclasses to assign and read while binding; this class has no setter for it, so it
   * stays null until a subclass sets it.
   */
  protected DeactivateToppingsViewModel viewModel;

  @NonNull
  public final ImageButton buttonBack;

  @NonNull
  public final LinearLayout layoutContent;

  @NonNull
  public final RelativeLayout layoutHeader;

  @NonNull
  public final CheckboxItemBinding includeLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView textViewTitle;

  @NonNull
  public final TextView textViewComment;

  @NonNull
  public final View dividerTop;

  @NonNull
  public final View dividerMiddle;

  @NonNull
  public final View dividerBottom;

  /**
   * localFieldCount goes straight to ViewDataBinding and sets how many observable ids a subclass
   * may register; each view is stored exactly as given, with no null check.
   */
  protected ProductDetailBinding10(Object dataBindingComponent, View root, int localFieldCount,
      ImageButton buttonBack, LinearLayout layoutContent, RelativeLayout layoutHeader,
      CheckboxItemBinding includeLayout, RecyclerView recyclerView, TextView textViewTitle,
      TextView textViewComment, View dividerTop, View dividerMiddle, View dividerBottom) {
    super(dataBindingComponent, root, localFieldCount);
    this.buttonBack = buttonBack;
    this.layoutContent = layoutContent;
    this.layoutHeader = layoutHeader;
    this.includeLayout = includeLayout;
    this.recyclerView = recyclerView;
    this.textViewTitle = textViewTitle;
    this.textViewComment = textViewComment;
    this.dividerTop = dividerTop;
    this.dividerMiddle = dividerMiddle;
    this.dividerBottom = dividerBottom;
  }
}
