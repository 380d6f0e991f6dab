/*
 * Declares the view fields and a bindable StoreMenuViewModel slot for a layout with an app bar, a
 * toolbar, a search field, two guidelines, two frame layouts, two linear layouts and a divider. A
 * concrete subclass passes the mapped views to the protected constructor, which stores each one in
 * a public final field for direct access.
 */
package app.ui.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;

import app.storemenu.availability.StoreMenuViewModel;

public abstract class SearchToolbarBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final EditText searchEditText;

  @NonNull
  public final Guideline guidelineStart;

  @NonNull
  public final Guideline guidelineEnd;

  @NonNull
  public final FrameLayout frameLayoutTop;

  @NonNull
  public final FrameLayout frameLayoutBottom;

  @NonNull
  public final LinearLayout linearLayoutFirst;

  @NonNull
  public final LinearLayout linearLayoutSecond;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final View divider;

  @Bindable
  protected StoreMenuViewModel viewModel;

  protected SearchToolbarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBarLayout, EditText searchEditText, Guideline guidelineStart,
      Guideline guidelineEnd, FrameLayout frameLayoutTop, FrameLayout frameLayoutBottom,
      LinearLayout linearLayoutFirst, LinearLayout linearLayoutSecond, Toolbar toolbar, View divider) {
    // Each argument is assigned once, and the annotations do not reject nulls at run time.
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.searchEditText = searchEditText;
    this.guidelineStart = guidelineStart;
    this.guidelineEnd = guidelineEnd;
    this.frameLayoutTop = frameLayoutTop;
    this.frameLayoutBottom = frameLayoutBottom;
    this.linearLayoutFirst = linearLayoutFirst;
    this.linearLayoutSecond = linearLayoutSecond;
    this.toolbar = toolbar;
    this.divider = divider;
  }
}
