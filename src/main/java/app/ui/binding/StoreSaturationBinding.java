/*
 * Binds a store banner to a StoreViewModel2. The store's status sets the root background, the
 * title and message colours, and the visibility of an included status block; the title and message
 * text come from two LiveData values. LiveData ids 0 and 1 set bits 0x1 and 0x2, 0x4 marks a new
 * view model, and 0x8 a full invalidate. The included layout is a nested binding: this binding
 * drives its invalidation, pending check, lifecycle owner and execution. A click on the root goes
 * to the view model's onItemClick.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import app.home.StoreViewModel2;
import callback.ClickHandler;
import orders.model.Stores;

import com.valvavan.restaurants.R;
import com.valvavan.restaurants.presentation.screens.notifications.model.StoreState;

public class StoreSaturationBinding extends AlertBannerBinding implements ClickHandler.ClickListener {

  private static final ViewDataBinding.IncludedLayouts sIncludes;
  private static final SparseIntArray sViewsWithIds;

  static {
    // Sized to the 7 binding slots. Slot 3, inside the root at slot 0, is the included status
    // layout, which mapBindings returns as its own binding rather than a view.
    sIncludes = new ViewDataBinding.IncludedLayouts(7);
    sIncludes.setIncludes(
        0, new String[]{"item_saturation_status"}, new int[]{3}, new int[]{R.layout.item_saturation_status});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.linearLayout_store_data, 4);
    sViewsWithIds.put(R.id.imageView_turbo, 5);
    sViewsWithIds.put(R.id.guideline2, 6);
  }

  // views
  private final ConstraintLayout root;
  /**
   * Nested binding for the included layout; it follows this binding's invalidate, pending,
   * lifecycle and execute calls, as the methods below do.
   */
  private final LinearPairBinding mboundView3;
  private final android.view.View.OnClickListener mCallback1;
  // dirty flag

  private long dirtyFlags = 0xffffffffffffffffL;

  public StoreSaturationBinding(DataBindingComponent bindingComponent,
      View root) {
    // mapBindings fills a 7-slot array, slots 0 to 6, from tagged views, the include and
    // sViewsWithIds.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  private StoreSaturationBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // 2 is the number of local observable ids, both of them LiveData.
    super(bindingComponent, root, 2
        , (Guideline) bindings[6]
        , (ImageView) bindings[5]
        , (LinearLayout) bindings[4]
        , (TextView) bindings[1]
        , (TextView) bindings[2]
    );
    this.root = (ConstraintLayout) bindings[0];
    this.root.setTag(null);
    this.mboundView3 = (LinearPairBinding) bindings[3];
    // Registers the included binding as a child of this one, so its rebind requests go through
    // this binding.
    setContainedBinding(this.mboundView3);
    this.titleText.setTag(null);
    this.messageText.setTag(null);
    setRootTag(root);
    // listeners
    mCallback1 = new ClickHandler(this, 1);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x8 alone selects every block, since each mask includes it. The included binding is
      // invalidated too, so it rebinds in the same pass.
      dirtyFlags = 0x8L;
    }
    mboundView3.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    // Pending work in the included binding counts as pending here, so a caller checking this
    // binding also waits for it.
    if (mboundView3.hasPendingBindings()) {
      return true;
    }

    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    switch (variableId) {
      // Id 22 is the view-model variable; any other id returns false.
      case 22:
        setViewModel((app.home.StoreViewModel2) variable);
        break;
      default:
        variableSet = false;
        break;
    }
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        // 0 is the store-name LiveData and 1 the subtitle LiveData, as registered in
        // executeBindings.
        return onChangeTitle((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
      case 1 :
        return onChangeDescription((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeTitle(androidx.lifecycle.MutableLiveData<java.lang.String> Title, int fieldId) {
    // Only field id 0 sets the bit, and returning true asks the base class to rebind;
    // onChangeDescription does the same with 0x2.
    if (fieldId == 0) {
      synchronized(this) {
          dirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeDescription(androidx.lifecycle.MutableLiveData<java.lang.String> Description, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          dirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
    // LiveData is observed only while a lifecycle owner is set, so the owner is passed on to the
    // included binding as well.
    super.setLifecycleOwner(lifecycleOwner);
    mboundView3.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public void setViewModel(app.home.StoreViewModel2 ViewModel) {
    // Bit 0x4 rereads the data, name and subtitle, and re-registers both LiveData on the new view
    // model.
    this.viewModel = ViewModel;
    synchronized(this) {
      dirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(22);
    super.requestRebind();
  }

  @Override
  public final void onClick(int _internalCallbackOtherEvent1, android.view.View callbackArg_0) {
    // localize variables for thread safety
    app.home.StoreViewModel2 viewModel = this.viewModel;
    // viewModel != null
    boolean viewModelJavaLangObjectNull = false;



    // The view model is read into a local once; a click with no view model set is ignored. The
    // callback id is not used.
    viewModelJavaLangObjectNull = (viewModel) != (null);
    if (viewModelJavaLangObjectNull) {



      viewModel.onItemClick();
    }
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    int androidxDatabindingViewDataBindingSafeUnboxViewModelStoreIsActiveViewVISIBLEViewGONEInteger = 0;
    java.lang.String viewModelStoreValueGetStoreName = null;
    Stores viewModelStoreValueGet = null;
    java.lang.String viewModelStoreValueGetStoreSubtitle = null;
    app.home.StoreViewModel2 viewModel = this.viewModel;
    com.valvavan.restaurants.presentation.screens.notifications.model.StoreState viewModelStoreValueGetStatus = null;
    androidx.lifecycle.LiveData viewModelStoreSubtitle = null;
    androidx.lifecycle.LiveData viewModelStoreName = null;
    boolean viewModelStoreValueGetStatusActive = false;

    if ((dirtyFlags & 0xfL) != 0) {


        // getData and its status are plain values, not observed. The background, colours and
        // status visibility change only under 0x4 or 0x8, not when the name or subtitle LiveData
        // emit. A null data object or status counts as not active, so the block is hidden.
        if ((dirtyFlags & 0xcL) != 0) {
                if (viewModel != null) {
                    // read viewModel.getData()
                    viewModelStoreValueGet = viewModel.getData();
                }
            if (viewModelStoreValueGet != null) {
                // read viewModel.getData().getStatus()
                viewModelStoreValueGetStatus = viewModelStoreValueGet.getStatus();
            }

                // read viewModel.getData().getStatus() == StoreState.ACTIVE
                viewModelStoreValueGetStatusActive = (viewModelStoreValueGetStatus) == (com.valvavan.restaurants.presentation.screens.notifications.model.StoreState.ACTIVE);
                if((dirtyFlags & 0xcL) != 0) {
                    if(viewModelStoreValueGetStatusActive) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }

                // the status block is shown only while the store is active
                androidxDatabindingViewDataBindingSafeUnboxViewModelStoreIsActiveViewVISIBLEViewGONEInteger = viewModelStoreValueGetStatusActive ? View.VISIBLE : View.GONE;
        }
        if ((dirtyFlags & 0xdL) != 0) {
                if (viewModel != null) {
                    // read viewModel.getStoreName()
                    viewModelStoreName = viewModel.getStoreName();
                }
                // Re-points slot 0 at the current LiveData. getValue is null until a value is set,
                // and that null goes to titleText as it is.
                updateLiveDataRegistration(0, viewModelStoreName);


                if(viewModelStoreName != null) {
                    // read viewModel.getStoreName().getValue()
                    viewModelStoreValueGetStoreName = (java.lang.String) viewModelStoreName.getValue();
                }
        }
        if ((dirtyFlags & 0xeL) != 0) {
                if (viewModel != null) {
                    // read viewModel.getStoreSubtitle()
                    viewModelStoreSubtitle = viewModel.getStoreSubtitle();
                }
                updateLiveDataRegistration(1, viewModelStoreSubtitle);


                if(viewModelStoreSubtitle != null) {
                    // read viewModel.getStoreSubtitle().getValue()
                    viewModelStoreValueGetStoreSubtitle = (java.lang.String) viewModelStoreSubtitle.getValue();
                }
        }
    }
    // batch finished
    if ((dirtyFlags & 0xcL) != 0) {
        // Runs only for a new view model or a full invalidate. The included binding receives the
        // whole view model and is run at the end of this pass.
        app.ui.binding2.SaturationBinder.bindStoreBackground(this.root, viewModelStoreValueGetStatus);
        this.mboundView3.getRoot().setVisibility(androidxDatabindingViewDataBindingSafeUnboxViewModelStoreIsActiveViewVISIBLEViewGONEInteger);
        this.mboundView3.setData(viewModel);
        app.ui.binding2.SaturationBinder.bindStoreTextColor(this.titleText, viewModelStoreValueGetStatus);
        app.ui.binding2.SaturationBinder.bindStoreTextColor(this.messageText, viewModelStoreValueGetStatus);
    }
    if ((dirtyFlags & 0x8L) != 0) {
        // The listener never changes, so it is attached only on a full invalidate.
        this.root.setOnClickListener(mCallback1);
    }
    if ((dirtyFlags & 0xdL) != 0) {
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, viewModelStoreValueGetStoreName);
    }
    if ((dirtyFlags & 0xeL) != 0) {
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.messageText, viewModelStoreValueGetStoreSubtitle);
    }
    // Runs the included binding's pending bindings in this pass, after setData above, so it shows
    // the new view model right away.
    executeBindingsOn(mboundView3);
  }
}
