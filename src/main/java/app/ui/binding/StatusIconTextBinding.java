/*
 * Binds a LordeToItemViewModel to a LinearLayout that holds an ImageView and a TextView. The
 * LiveData from getValueIsFalse controls the icon through RecyclerViewBindings.setVisible, and the
 * LiveData from getMessage supplies the title text. Pending work is kept as bits in dirtyFlags
 * (0x1 icon source, 0x2 title source, 0x4 view model, 0x8 full refresh). The setters and change
 * callbacks set these bits under a lock, and executeBindings consumes them.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.profile.stores.LordeToItemViewModel;

public class StatusIconTextBinding extends PromoCardBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  private static final SparseIntArray sViewsWithIds = null;
  // views
  private final ImageView iconImage;
  private final TextView titleText;
  private final LinearLayout rootLayout;
  private long dirtyFlags = -1L;

  public StatusIconTextBinding(DataBindingComponent bindingComponent, View root) {
    // Maps three views: index 0 is the root layout, 1 the icon and 2 the title.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private StatusIconTextBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 2
        );
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.iconImage = (ImageView) bindings[1];
    this.iconImage.setTag(null);
    this.titleText = (TextView) bindings[2];
    this.titleText.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x8 lies inside both masks, 0xd and 0xe, so a full refresh reloads both icon and title.
        // No other step depends on it here.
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
    // Only variable id 22 is accepted; other ids return false.
    if (22 == variableId) {
      setViewModel((LordeToItemViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setViewModel(LordeToItemViewModel ViewModel) {
    this.viewModel = ViewModel;
    synchronized(this) {
      dirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(22);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // The slots match the updateLiveDataRegistration ids: 0 for the getValueIsFalse data and 1 for
    // getMessage. Unknown slots report no change.
    switch (localFieldId) {
      case 0 :
        return onChangeShowIcon((androidx.lifecycle.MutableLiveData<Boolean>) object, fieldId);
      case 1 :
        return onChangeTitle((androidx.lifecycle.MutableLiveData<String>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeShowIcon(androidx.lifecycle.MutableLiveData<Boolean> ShowIcon, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          dirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeTitle(androidx.lifecycle.MutableLiveData<String> Title, int fieldId) {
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
      // Copying and clearing under the lock keeps any bits set during this pass for the next one.
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    java.lang.Boolean viewModelShowIconGetValue = null;
    LiveData<java.lang.Boolean> viewModelShowIcon = null;
    java.lang.String viewModelTitleGetValue = null;
    LordeToItemViewModel viewModel = this.viewModel;
    LiveData<java.lang.String> viewModelTitle = null;

    if ((dirtyFlags & 0xfL) != 0) {

        // For example, a title update alone sets 0x2. Since 0x2 & 0xd is zero, the icon is not
        // touched; since 0x2 & 0xe is nonzero, only the title is re-read.
        if ((dirtyFlags & 0xdL) != 0) {

                if (viewModel != null) {
                    viewModelShowIcon = viewModel.getValueIsFalse();
                }
                // Re-registering on each pass points slot 0 at the current view model's LiveData,
                // or at none when either is null.
                updateLiveDataRegistration(0, viewModelShowIcon);

                if (viewModelShowIcon != null) {
                    viewModelShowIconGetValue = viewModelShowIcon.getValue();
                }
        }
        if ((dirtyFlags & 0xeL) != 0) {

                if (viewModel != null) {
                    viewModelTitle = viewModel.getMessage();
                }
                updateLiveDataRegistration(1, viewModelTitle);

                if (viewModelTitle != null) {
                    viewModelTitleGetValue = viewModelTitle.getValue();
                }
        }
    }
    if ((dirtyFlags & 0xdL) != 0) {
        // safeUnbox turns a null Boolean, from a missing view model or an unset LiveData, into
        // false, so setVisible receives false in that case.
        app.data.model.RecyclerViewBindings.setVisible(this.iconImage, androidx.databinding.ViewDataBinding.safeUnbox(viewModelShowIconGetValue));
    }
    if ((dirtyFlags & 0xeL) != 0) {
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, viewModelTitleGetValue);
    }
  }
}
