/*
 * Abstract binding that holds a header image, two recycler views, an empty-state text and a
 * divider from one layout, plus a bindable OnboardingNotificationsViewModel; a subclass supplies
 * the views through the constructor and performs the binding.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.home.OnboardingNotificationsViewModel;

public abstract class RecyclerContentBinding extends ViewDataBinding {
  @NonNull
  public final ImageView headerImage;

  @NonNull
  public final RecyclerView firstList;

  @NonNull
  public final RecyclerView secondList;

  @NonNull
  public final TextView emptyText;

  @NonNull
  public final View divider;

  /**
   * Left for subclasses to set and bind; nothing in this class reads it.
   */
  @Bindable
  protected OnboardingNotificationsViewModel listViewModel;

  protected RecyclerContentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView headerImage, RecyclerView firstList, RecyclerView secondList, TextView emptyText,
      View divider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headerImage = headerImage;
    this.firstList = firstList;
    this.secondList = secondList;
    this.emptyText = emptyText;
    this.divider = divider;
  }
}
