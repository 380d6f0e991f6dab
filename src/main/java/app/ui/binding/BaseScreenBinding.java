/*
 * Abstract data-binding base that hands its constructor arguments to ViewDataBinding and holds one
 * protected CargoProblemsViewModel variable.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.rate.CargoProblemsViewModel;

public abstract class BaseScreenBinding extends ViewDataBinding {

  protected CargoProblemsViewModel toolbarLayout;

  protected BaseScreenBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
