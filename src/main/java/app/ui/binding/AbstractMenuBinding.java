/*
 * Holds typed references to the views of an order-menu layout: four images, a guideline, the root
 * ConstraintLayout, a LinearLayout, a RecyclerView, six text views and two dividers. It also holds
 * three members typed as PromoCardBinding2, FlagBinding3 and TextBaseBinding, and a protected
 * OrderManagementViewModel2 slot for a subclass to bind from. The class has no binding logic of
 * its own. Its constructor passes the binding component, root and local field count to
 * ViewDataBinding and stores each reference as given.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;

import app.options.OrderManagementViewModel2;

public abstract class AbstractMenuBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final androidx.constraintlayout.widget.Guideline guideline;

  @NonNull
  public final android.widget.ImageView imageViewImageOne;

  @NonNull
  public final android.widget.ImageView imageViewImageTwo;

  @NonNull
  public final android.widget.ImageView imageViewImageThree;

  @NonNull
  public final android.widget.ImageView imageViewImageFour;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout constraintlayoutRootContainer;

  /**
   * Unlike the other fields, headerLayout, footerLayout and valueTextLayout are typed by classes
   * in this package rather than by Android view types.
   */
  @NonNull
  public final PromoCardBinding2 headerLayout;

  @NonNull
  public final FlagBinding3 footerLayout;

  @NonNull
  public final android.widget.LinearLayout linearLayoutTopTextButtons;

  @NonNull
  public final TextBaseBinding valueTextLayout;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView orderResumeRecyclerView;

  @NonNull
  public final android.widget.TextView textViewTitle;

  @NonNull
  public final android.widget.TextView textViewDescription;

  @NonNull
  public final android.widget.TextView textViewPrice;

  @NonNull
  public final android.widget.TextView textViewObservations;

  @NonNull
  public final android.widget.TextView textViewToppingsList;

  @NonNull
  public final android.widget.TextView textViewOrderReference;

  @NonNull
  public final android.view.View viewDividerTop;

  @NonNull
  public final android.view.View viewDividerBottom;

  /**
   * Protected and never assigned here, so a subclass sets and reads the bound model through it.
   */
  protected OrderManagementViewModel2 mViewModel;

  protected AbstractMenuBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Guideline guideline, ImageView imageViewImageOne, ImageView imageViewImageTwo,
      ImageView imageViewImageThree, ImageView imageViewImageFour,
      ConstraintLayout constraintlayoutRootContainer, PromoCardBinding2 headerLayout,
      FlagBinding3 footerLayout, LinearLayout linearLayoutTopTextButtons,
      TextBaseBinding valueTextLayout, RecyclerView orderResumeRecyclerView,
      TextView textViewTitle, TextView textViewDescription, TextView textViewPrice,
      TextView textViewObservations, TextView textViewToppingsList,
      TextView textViewOrderReference, View viewDividerTop, View viewDividerBottom) {
    super(_bindingComponent, _root, _localFieldCount);
    this.guideline = guideline;
    this.imageViewImageOne = imageViewImageOne;
    this.imageViewImageTwo = imageViewImageTwo;
    this.imageViewImageThree = imageViewImageThree;
    this.imageViewImageFour = imageViewImageFour;
    this.constraintlayoutRootContainer = constraintlayoutRootContainer;
    this.headerLayout = headerLayout;
    this.footerLayout = footerLayout;
    this.linearLayoutTopTextButtons = linearLayoutTopTextButtons;
    this.valueTextLayout = valueTextLayout;
    this.orderResumeRecyclerView = orderResumeRecyclerView;
    this.textViewTitle = textViewTitle;
    this.textViewDescription = textViewDescription;
    this.textViewPrice = textViewPrice;
    this.textViewObservations = textViewObservations;
    this.textViewToppingsList = textViewToppingsList;
    this.textViewOrderReference = textViewOrderReference;
    this.viewDividerTop = viewDividerTop;
    this.viewDividerBottom = viewDividerBottom;
  }
}
