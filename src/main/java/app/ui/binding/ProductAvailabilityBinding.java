/*
 * Keeps a product row in step with a MenuItemViewModel: an image, a toggle switch and text views
 * are fed from six observables the view model exposes. Each observable is registered under a local
 * id 0 to 5. A change to one sets the matching bit of dirtyFlags and asks for a rebind.
 * executeBindings later takes and clears the flags, rereads only the dirty observables and writes
 * only the views that depend on them. Switch flips flow the other way, through onCheckedChanged
 * into the view model.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import app.storemenu.availability.MenuItemViewModel;
import callback.CheckedChangeHandler;

import com.valvavan.restaurants.R;

/**
 * Dirty bits: 0x1 image URL, 0x2 enabled, 0x4 description, 0x8 override-suspend-until, 0x10
 * suspended-until and 0x20 title, each matching the local id its observable is registered under.
 * 0x40 marks a new view model and 0x80 a full invalidate. dirtyFlags starts as all ones, but
 * invalidateAll in the constructor replaces that with 0x80. Every access is under
 * synchronized(this), because observable callbacks and setViewModel may set bits while
 * executeBindings takes them.
 */
public class ProductAvailabilityBinding extends SwitchSettingsBinding2 implements CheckedChangeHandler.CheckedCallback {

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  /**
   * Views that have layout ids but no bound expression, each paired with its slot in the array
   * mapBindings fills. They take slots 7 to 9, after the seven tagged views in slots 0 to 6.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.guideLine_vertical, 7);
    sViewsWithIds.put(R.id.textView_turn_off_since_title, 8);
    sViewsWithIds.put(R.id.textView_available_since_title, 9);
  }
  // views
  private final ConstraintLayout root;
  /**
   * Shows the view model's getSuspendedUntil text; mboundView5 below shows
   * getOverrideSuspendUntil.
   */
  private final TextView mboundView4;
  private final TextView mboundView5;
  /**
   * The one switch listener, created in the constructor with id 1; it calls onCheckedChanged and
   * is attached only when bit 0x80 is processed.
   */
  private final CompoundButton.OnCheckedChangeListener mCallback2;
  // dirty flag

  private long dirtyFlags = 0xffffffffffffffffL;

  public ProductAvailabilityBinding(DataBindingComponent bindingComponent,
      View root) {
    // mapBindings walks the inflated hierarchy once and returns a 10-slot array, slots 0 to 9,
    // holding the tagged views and the ids listed in sViewsWithIds; the private constructor
    // unpacks it.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }

  private ProductAvailabilityBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 6 is the count of local observable ids, 0 to 5, used by onFieldChange and
    // updateRegistration. Two view slots of the base receive null.
    super(bindingComponent, root, 6
        , (Guideline) bindings[7]
        , (ImageView) bindings[1]
        , (SwitchCompat) bindings[6]
        , (TextView) bindings[9]
        , null
        , (TextView) bindings[3]
        , (TextView) bindings[2]
        , null
        , (TextView) bindings[8]
    );
    // Clears the tags mapBindings used to find each bound view; setRootTag then attaches this
    // binding to the root so it can be looked up from the view.
    this.logoImage.setTag(null);
    this.root = (ConstraintLayout) bindings[0];
    this.root.setTag(null);
    this.mboundView4 = (TextView) bindings[4];
    this.mboundView4.setTag(null);
    this.mboundView5 = (TextView) bindings[5];
    this.mboundView5.setTag(null);
    this.toggleSwitch.setTag(null);
    this.descriptionText.setTag(null);
    this.detailText.setTag(null);
    setRootTag(root);
    // listeners
    mCallback2 = new CheckedChangeHandler(this, 1);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Replaces rather than ORs the flags, since 0x80 is already part of every block mask in
      // executeBindings and so selects them all.
      dirtyFlags = 0x80L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // True from construction until the first executeBindings clears the flags, and again after
      // any observable or view model change.
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    // Id 22 is the id setViewModel reports through notifyPropertyChanged; any other id returns
    // false, so the caller knows this layout has no such variable.
    switch (variableId) {
      case 22:
        setViewModel((app.storemenu.availability.MenuItemViewModel) variable);
        break;
      default:
        variableSet = false;
        break;
    }
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Local ids follow the registration order in executeBindings. An unknown id returns false and
    // triggers no rebind.
    switch (localFieldId) {
      case 0 :
        return onChangeName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
      case 1 :
        return onChangeEnabled((androidx.databinding.ObservableBoolean) object, fieldId);
      case 2 :
        return onChangeAvailableSince((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
      case 3 :
        return onChangeTurnOffSince((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
      case 4 :
        return onChangeAvailableText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
      case 5 :
        return onChangeSubtitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeName(androidx.databinding.ObservableField<java.lang.String> Name, int fieldId) {
    // The observables report a new value with field id 0, so only that id sets the bit; returning
    // true makes the base class schedule the rebind. The other five handlers repeat this with bits
    // 0x2 to 0x20.
    if (fieldId == 0) {
      synchronized(this) {
          dirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeEnabled(androidx.databinding.ObservableBoolean Enabled, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          dirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeAvailableSince(androidx.databinding.ObservableField<java.lang.String> AvailableSince, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          dirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeTurnOffSince(androidx.databinding.ObservableField<java.lang.String> TurnOffSince, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          dirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeAvailableText(androidx.databinding.ObservableField<java.lang.String> AvailableText, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          dirtyFlags |= 0x10L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeSubtitle(androidx.databinding.ObservableField<java.lang.String> Subtitle, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          dirtyFlags |= 0x20L;
      }
      return true;
    }
    return false;
  }

  public void setViewModel(app.storemenu.availability.MenuItemViewModel ViewModel) {
    // The view model is only stored here and read later. Bit 0x40 makes the next pass reread and
    // re-register all six observables, which moves the listeners off the previous view model's
    // fields.
    this.viewModel = ViewModel;
    synchronized(this) {
      dirtyFlags |= 0x40L;
    }
    // Tells anything observing this binding that variable 22 changed, then schedules the pass.
    notifyPropertyChanged(22);
    super.requestRebind();
  }

  /**
   * Called through mCallback2 for user flips and also when executeBindings sets a different
   * checked state. The id argument is not consulted.
   */
  @Override
  public final void onCheckedChanged(int _internalCallbackOtherEvent1, CompoundButton callbackArg_0, boolean callbackArg_1) {
    // localize variables for thread safety
    app.storemenu.availability.MenuItemViewModel viewModel = this.viewModel;
    // viewModel != null
    boolean viewModelJavaLangObjectNull = false;



    // The view model is copied into a local once, so setViewModel on another thread cannot swap it
    // between the null check and the call. With no view model, a flip is dropped and the switch
    // keeps the state the user gave it.
    viewModelJavaLangObjectNull = (viewModel) != (null);
    if (viewModelJavaLangObjectNull) {



      viewModel.setActivated(callbackArg_1);
    }
  }

  @Override
  protected void executeBindings() {
    // Copying and zeroing the flags in one locked step means a change that arrives mid-pass sets a
    // fresh bit and schedules another pass instead of being lost.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    ObservableField<java.lang.String> viewModelImageUrl = null;
    boolean viewModelEnabledGet = false;
    java.lang.String viewModelImageUrlGet = null;
    java.lang.String viewModelTurnOffSinceGet = null;
    java.lang.String viewModelSubtitleGet = null;
    ObservableField<java.lang.String> viewModelTurnOffSince = null;
    java.lang.String viewModelAvailableTextGet = null;
    app.storemenu.availability.MenuItemViewModel viewModel = this.viewModel;
    java.lang.String viewModelAvailableSinceGet = null;
    ObservableField<java.lang.String> viewModelAvailableText = null;
    ObservableField<java.lang.String> viewModelSubtitle = null;
    ObservableField<java.lang.String> viewModelAvailableSince = null;
    ObservableBoolean viewModelEnabled = null;

    // Each block's mask is its own observable bit plus 0x40 and 0x80. Example: only enabled
    // changed, so the flags are 0x2; only the 0xc2 block runs, and below only setChecked is
    // applied. After setViewModel the flags are 0x40, and every block runs.
    if ((dirtyFlags & 0xffL) != 0) {


        if ((dirtyFlags & 0xc1L) != 0) {
                if (viewModel != null) {
                    // read viewModel.getImageUrl()
                    viewModelImageUrl = viewModel.getImageUrl();
                }
                // Points listener slot 0 at the current observable and drops the old one. With a
                // null view model the slot is cleared and the URL stays null.
                updateRegistration(0, viewModelImageUrl);


                if((dirtyFlags & 0xc1L) != 0) {
                    if(viewModelImageUrl != null) {
                        // read viewModel.getImageUrl().get()
                        viewModelImageUrlGet = viewModelImageUrl.get();
                    }
                }
        }
        if ((dirtyFlags & 0xc2L) != 0) {
                if (viewModel != null) {
                    // read viewModel.getEnabled()
                    viewModelEnabled = viewModel.getEnabled();
                }
                // viewModelEnabledGet stays false when the view model or its field is null, which
                // unchecks the switch below.
                updateRegistration(1, viewModelEnabled);


                if((dirtyFlags & 0xc2L) != 0) {
                    if(viewModelEnabled != null) {
                        // read viewModel.getEnabled().get()
                        viewModelEnabledGet = viewModelEnabled.get();
                    }
                }
        }
        if ((dirtyFlags & 0xc4L) != 0) {
                if (viewModel != null) {
                    // read viewModel.getDescription()
                    viewModelAvailableSince = viewModel.getDescription();
                }
                updateRegistration(2, viewModelAvailableSince);


                if((dirtyFlags & 0xc4L) != 0) {
                    if(viewModelAvailableSince != null) {
                        // read viewModel.getDescription().get()
                        viewModelAvailableSinceGet = viewModelAvailableSince.get();
                    }
                }
        }
        if ((dirtyFlags & 0xc8L) != 0) {
                if (viewModel != null) {
                    // read viewModel.getOverrideSuspendUntil()
                    viewModelTurnOffSince = viewModel.getOverrideSuspendUntil();
                }
                updateRegistration(3, viewModelTurnOffSince);


                if((dirtyFlags & 0xc8L) != 0) {
                    if(viewModelTurnOffSince != null) {
                        // read viewModel.getOverrideSuspendUntil().get()
                        viewModelTurnOffSinceGet = viewModelTurnOffSince.get();
                    }
                }
        }
        if ((dirtyFlags & 0xd0L) != 0) {
                if (viewModel != null) {
                    // read viewModel.getSuspendedUntil()
                    viewModelAvailableText = viewModel.getSuspendedUntil();
                }
                updateRegistration(4, viewModelAvailableText);


                if((dirtyFlags & 0xd0L) != 0) {
                    if(viewModelAvailableText != null) {
                        // read viewModel.getSuspendedUntil().get()
                        viewModelAvailableTextGet = viewModelAvailableText.get();
                    }
                }
        }
        if ((dirtyFlags & 0xe0L) != 0) {
                if (viewModel != null) {
                    // read viewModel.getTitle()
                    viewModelSubtitle = viewModel.getTitle();
                }
                updateRegistration(5, viewModelSubtitle);


                if((dirtyFlags & 0xe0L) != 0) {
                    if(viewModelSubtitle != null) {
                        // read viewModel.getTitle().get()
                        viewModelSubtitleGet = viewModelSubtitle.get();
                    }
                }
        }
    }
    // batch finished
    if ((dirtyFlags & 0xc1L) != 0) {
        // Runs on an image URL change, a new view model or a full invalidate. Each time, the
        // empty-product drawable is resolved from the image's context and handed to loadImage with
        // the URL, which is null when nothing is bound.
        app.ui.bindings.VisibilityUtils.loadImage(this.logoImage, viewModelImageUrlGet, androidx.appcompat.content.res.AppCompatResources.getDrawable(logoImage.getContext(), R.drawable.ic_empty_product));
    }
    if ((dirtyFlags & 0xd0L) != 0) {
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, viewModelAvailableTextGet);
    }
    if ((dirtyFlags & 0xc8L) != 0) {
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, viewModelTurnOffSinceGet);
    }
    if ((dirtyFlags & 0xc2L) != 0) {
        // The adapter calls setChecked only when the state differs, so rebinding the same value
        // does not fire mCallback2. A differing value does fire it, and the new state reaches
        // setActivated.
        androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.toggleSwitch, viewModelEnabledGet);
    }
    if ((dirtyFlags & 0x80L) != 0) {
        // mCallback2 never changes, so it is attached only under 0x80; setViewModel alone does not
        // reattach it.
        androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.toggleSwitch, mCallback2, null);
    }
    if ((dirtyFlags & 0xc4L) != 0) {
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.descriptionText, viewModelAvailableSinceGet);
    }
    if ((dirtyFlags & 0xe0L) != 0) {
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.detailText, viewModelSubtitleGet);
    }
  }
}
