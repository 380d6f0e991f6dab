/*
 * Keeps one CheckBox in step with a SoldOutToppingViewModel in both directions. The view model's
 * description observable sets the box's text, its selected ObservableBoolean sets the checked
 * state, and its click command becomes the click listener. User toggles are written back to
 * selected. Pending work is kept as bits in dirtyFlags (0x1 description, 0x2 selected, 0x4 view
 * model, 0x8 full refresh), set under a lock and consumed by executeBindings.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import actions.ClickAction;
import app.data.model.RecyclerViewBindings;
import app.orders.detail.SoldOutToppingViewModel;

import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
public class CheckBoxBinding4 extends FooterBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  private static final SparseIntArray sViewsWithIds = null;
  // writes the check box state back into the view model
  private InverseBindingListener checkedListener = new InverseBindingListener() {
    @Override
    public void onChange() {
      boolean checkBoxChecked = checkBox.isChecked();
      boolean viewModelSelectedJavaLangObjectNull = false;
      SoldOutToppingViewModel viewModel = CheckBoxBinding4.this.viewModel;
      androidx.databinding.ObservableBoolean viewModelSelected = null;

      viewModelSelectedJavaLangObjectNull = (viewModel) != (null);
      if (viewModelSelectedJavaLangObjectNull) {

        viewModelSelected = viewModel.getSelected();

        viewModelSelectedJavaLangObjectNull = (viewModelSelected) != (null);
        if (viewModelSelectedJavaLangObjectNull) {

          viewModelSelected.set(checkBoxChecked);
        }
      }
    }
  };
  /**
   * The constructor's invalidateAll replaces this starting value with 0x8 before any binding runs.
   */
  private long dirtyFlags = -1L;
  // views
  private final CheckBox checkBox;

  public CheckBoxBinding4(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
  }

  private CheckBoxBinding4(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The 2 is the number of observable slots, matching registration ids 0 (description) and 1
    // (selected).
    super(bindingComponent, root, 2
        );
    this.checkBox = (CheckBox) bindings[0];
    this.checkBox.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // This assigns rather than ORs. 0x8 falls inside every mask in executeBindings (0xd, 0xe,
        // 0xc, 0x8), so the next pass refreshes everything and attaches the inverse listener.
        dirtyFlags = 0x8L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    // Only variable id 22 is accepted; any other id returns false.
    if (22 == variableId) {
      setViewModel((SoldOutToppingViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setViewModel(SoldOutToppingViewModel ViewModel) {
    this.viewModel = ViewModel;
    synchronized(this) {
      // 0x4 lies inside 0xd, 0xe and 0xc, so a new view model re-reads all three properties but
      // does not reattach the inverse listener, which only 0x8 does.
      dirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(22);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeLabel((ObservableField<String>) object, fieldId);
      case 1 :
        return onChangeChecked((ObservableBoolean) object, fieldId);
    }
    return false;
  }
  private boolean onChangeLabel(ObservableField<String> Label, int fieldId) {
    // Only fieldId 0 marks a change; other ids return false and leave dirtyFlags alone.
    if (fieldId == 0) {
      synchronized(this) {
          dirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeChecked(ObservableBoolean Checked, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          dirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Copy-and-clear under the lock means a change arriving mid-pass sets fresh bits for another
      // pass instead of being lost.
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    androidx.databinding.ObservableField<java.lang.String> viewModelDescription2 = null;
    ClickAction viewModelClickCommand = null;
    java.lang.String viewModelDescription2Get = null;
    boolean viewModelSelectedGet = false;
    SoldOutToppingViewModel viewModel = this.viewModel;
    androidx.databinding.ObservableBoolean viewModelSelected = null;

    if ((dirtyFlags & 0xfL) != 0) {

        // For example, a description change alone gives 0x1: 0x1 & 0xd is nonzero, so the text
        // reloads, while 0x1 & 0xe and 0x1 & 0xc are zero.
        if ((dirtyFlags & 0xdL) != 0) {

                if (viewModel != null) {
                    viewModelDescription2 = viewModel.getDescription();
                }
                // This runs even when the observable is null, so slot 0 follows whatever the
                // current view model supplies.
                updateRegistration(0, viewModelDescription2);

                if (viewModelDescription2 != null) {
                    viewModelDescription2Get = viewModelDescription2.get();
                }
        }
        if ((dirtyFlags & 0xeL) != 0) {

                if (viewModel != null) {
                    viewModelSelected = viewModel.getSelected();
                }
                updateRegistration(1, viewModelSelected);

                if (viewModelSelected != null) {
                    viewModelSelectedGet = viewModelSelected.get();
                }
        }
        if ((dirtyFlags & 0xcL) != 0) {

                if (viewModel != null) {
                    viewModelClickCommand = viewModel.getClickCommand();
                }
        }
    }
    if ((dirtyFlags & 0xeL) != 0) {
        CompoundButtonBindingAdapter.setChecked(this.checkBox, viewModelSelectedGet);
    }
    if ((dirtyFlags & 0xcL) != 0) {
        this.checkBox.setOnClickListener(RecyclerViewBindings.createClickListener(viewModelClickCommand));
    }
    if ((dirtyFlags & 0xdL) != 0) {
        TextViewBindingAdapter.setText(this.checkBox, viewModelDescription2Get);
    }
    if ((dirtyFlags & 0x8L) != 0) {
        // This runs only on the full-refresh bit, so the inverse listener is installed per
        // invalidateAll rather than on every property change.
        CompoundButtonBindingAdapter.setListeners(this.checkBox, (android.widget.CompoundButton.OnCheckedChangeListener)null, checkedListener);
    }
  }
}
