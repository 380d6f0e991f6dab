/*
 * Declares an abstract data-binding base with one @Bindable SoldOutStoreMenuPresenter variable,
 * content; its constructor only passes the component, root view and observable-slot count to
 * ViewDataBinding.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.storemenu.search.SoldOutStoreMenuPresenter;

public abstract class ToolbarBinding2 extends ViewDataBinding {
  @Bindable
  protected SoldOutStoreMenuPresenter content;

  protected ToolbarBinding2(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
