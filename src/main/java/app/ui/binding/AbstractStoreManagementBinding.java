/*
 * Holds direct references to the eight views of a store-management layout (two buttons, a
 * container, an icon, three text views and a divider) plus a view model field, for subclasses to
 * use when binding.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import store.viewmodel.OrderActionsViewModel;

public abstract class AbstractStoreManagementBinding extends ViewDataBinding {

  public final Button buttonPrimary;
  public final Button buttonSecondary;
  public final ConstraintLayout layoutContainer;
  public final ImageView imageIcon;
  public final TextView textTitle;
  public final TextView textSubtitle;
  public final TextView textDescription;
  public final View viewDivider;
  /**
   * Never assigned in this class, so it is null unless a subclass sets it.
   */
  protected OrderActionsViewModel mViewModel;

  protected AbstractStoreManagementBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button buttonPrimary, Button buttonSecondary, ConstraintLayout layoutContainer,
      ImageView imageIcon, TextView textTitle, TextView textSubtitle, TextView textDescription,
      View viewDivider) {
    // The base class receives the binding component, root view and count of observed fields before
    // the view references are stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonPrimary = buttonPrimary;
    this.buttonSecondary = buttonSecondary;
    this.layoutContainer = layoutContainer;
    this.imageIcon = imageIcon;
    this.textTitle = textTitle;
    this.textSubtitle = textSubtitle;
    this.textDescription = textDescription;
    this.viewDivider = viewDivider;
  }
}
