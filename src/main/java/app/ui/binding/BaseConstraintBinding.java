/*
 * Declares the view references and presenter slot for an order-detail layout: a constraint
 * container with a guideline, three icons, five rows, seven labels and a divider. A subclass
 * builds it from views it has already looked up and must supply setViewModel, with the protected
 * viewModel field available to hold the presenter.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import app.orders.detail.OrderDetailPresenter;

public abstract class BaseConstraintBinding extends ViewDataBinding {
  public final ImageView firstIcon;
  
  public final ConstraintLayout contentLayout;
  
  public final Guideline guideline;
  
  public final TextView labelFive;
  
  public final TextView labelFour;
  
  public final TextView labelOne;
  
  public final TextView labelSeven;
  
  public final TextView labelSix;
  
  public final TextView labelThree;
  
  public final TextView labelTwo;
  
  public final View divider;
  
  public final ImageView secondIcon;
  
  public final ImageView thirdIcon;
  
  public final LinearLayout rowFive;
  
  public final LinearLayout rowFour;
  
  public final LinearLayout rowOne;
  
  public final LinearLayout rowThree;
  
  public final LinearLayout rowTwo;
  
  /**
   * Nothing in this class writes it, so it stays null until a subclass assigns it.
   */
  protected OrderDetailPresenter viewModel;
  
  /**
   * Passes the binding component, root view and count of observed local fields to ViewDataBinding,
   * then keeps each view. The parameter order differs from the field order, so callers must match
   * arguments by position.
   */
  protected BaseConstraintBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout contentLayout, Guideline guideline, ImageView firstIcon, ImageView secondIcon, ImageView thirdIcon, LinearLayout rowOne, LinearLayout rowTwo, LinearLayout rowThree, LinearLayout rowFour, LinearLayout rowFive, TextView labelOne, TextView labelTwo, TextView labelThree, TextView labelFour, TextView labelFive, TextView labelSix, TextView labelSeven, View divider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentLayout = contentLayout;
    this.guideline = guideline;
    this.firstIcon = firstIcon;
    this.secondIcon = secondIcon;
    this.thirdIcon = thirdIcon;
    this.rowOne = rowOne;
    this.rowTwo = rowTwo;
    this.rowThree = rowThree;
    this.rowFour = rowFour;
    this.rowFive = rowFive;
    this.labelOne = labelOne;
    this.labelTwo = labelTwo;
    this.labelThree = labelThree;
    this.labelFour = labelFour;
    this.labelFive = labelFive;
    this.labelSix = labelSix;
    this.labelSeven = labelSeven;
    this.divider = divider;
  }
  
  public abstract void setViewModel(OrderDetailPresenter presenter);
}
