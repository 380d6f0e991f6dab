/*
 * Binds the store-menu turn-off screen's views to an app.notifications2.TurnOffViewModel. Seven
 * observable view-model properties drive three radio check states, two texts, a logo image, and
 * the visibility and clickability of titleText. Six ClickHandler listeners send taps back to the
 * view model. Setters and observable callbacks only set bits in mDirtyFlags and request a rebind.
 * executeBindings later takes and clears those bits and refreshes only the views whose bits are
 * set. Bit 0x200, set by invalidateAll, forces every block to run, including the listener wiring.
 */
package app.ui.binding;

import androidx.databinding.ObservableField;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import callback.ClickHandler;
import com.valvavan.restaurants.R;

public class StoreMenuItemBinding extends ShutDownBinding2 implements ClickHandler.ClickListener {
  /**
   * There are no included child layouts, so mapBindings walks only this layout's own views.
   */
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Maps view ids to slots 10–17 of the 18-slot bindings array, so that mapBindings can place
   * views that carry an id but no binding expression; slots 0–9 are filled from the root and the
   * other bound views.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.relative_top, 10);
    sViewsWithIds.put(R.id.title_bar, 11);
    sViewsWithIds.put(R.id.textView_title, 12);
    sViewsWithIds.put(R.id.item_title_defect, 13);
    sViewsWithIds.put(R.id.layout_product_item, 14);
    sViewsWithIds.put(R.id.textview_comment_count, 15);
    sViewsWithIds.put(R.id.radioGroup_turn_on, 16);
    sViewsWithIds.put(R.id.relativeBottom, 17);
  }
  // views
  private final ConstraintLayout mRootLayout;
  /**
   * Each listener is a ClickHandler holding this binding and a source id; a tap calls onClick
   * below with that id, and the id selects the view-model call.
   */
  private final View.OnClickListener mUndefinedCallback;
  private final View.OnClickListener mEmitGoBackCallback;
  private final View.OnClickListener mSubmitCallback;
  private final View.OnClickListener mOnGoBackCallback;
  private final View.OnClickListener mTodayCallback;
  private final View.OnClickListener mOneWeekCallback;

  public StoreMenuItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings scans the root and fills an 18-element array indexed by slot number; the private
    // constructor then casts each slot to its view type, so slot numbers here, in sViewsWithIds
    // and in the casts must agree.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
  }
  private StoreMenuItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // 7 is the number of observable slots, 0–6, shared by updateRegistration,
    // updateLiveDataRegistration and onFieldChange; the views follow in the order the superclass
    // constructor expects, for example slot 13 (item_title_defect) passed as a TextView.
    super(bindingComponent, root, 7
        , (android.widget.ImageButton) bindings[1]
        , (android.widget.ImageButton) bindings[2]
        , (android.widget.ImageView) bindings[3]
        , (android.widget.TextView) bindings[13]
        , (android.widget.RelativeLayout) bindings[14]
        , (android.widget.RadioGroup) bindings[16]
        , (android.widget.RadioButton) bindings[8]
        , (android.widget.RadioButton) bindings[6]
        , (android.widget.RadioButton) bindings[7]
        , (android.widget.RelativeLayout) bindings[17]
        , (android.widget.ScrollView) bindings[10]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[12]
        , (android.widget.TextView) bindings[15]
        , (android.widget.LinearLayout) bindings[11]
        , (android.widget.TextView) bindings[9]
        );
    // Once mapping is done, the tags used to locate the bound views are reset to null.
    this.backButton.setTag(null);
    this.closeButton.setTag(null);
    this.logoImage.setTag(null);
    // Slot 0 is the layout root, kept in a private field because no superclass field exposes it.
    this.mRootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mRootLayout.setTag(null);
    this.radioOpen.setTag(null);
    this.radioClosed.setTag(null);
    this.radioScheduled.setTag(null);
    this.descriptionText.setTag(null);
    this.footerText.setTag(null);
    this.titleText.setTag(null);
    // Tags the root with this binding so the binding can later be looked up from the view.
    setRootTag(root);
    // listeners
    mUndefinedCallback = new ClickHandler(this, 5);
    // Source ids pair up as follows: 1 backButton to emitGoBack, 2 closeButton to onGoBack, 3
    // radioClosed to TODAY, 4 radioScheduled to ONE_WEEK, 5 radioOpen to UNDEFINED, and 6
    // titleText to submit. Each id must match a case in onClick.
    mEmitGoBackCallback = new ClickHandler(this, 1);
    mSubmitCallback = new ClickHandler(this, 6);
    mOnGoBackCallback = new ClickHandler(this, 2);
    mTodayCallback = new ClickHandler(this, 3);
    mOneWeekCallback = new ClickHandler(this, 4);
    // This sets only bit 0x200 and schedules a rebind, so the first executeBindings reads every
    // property and attaches the click listeners; the all-ones starting value of mDirtyFlags is
    // overwritten here.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigning rather than OR-ing is enough, because every refresh block in executeBindings
        // tests 0x200, so this bit alone re-runs all of them.
        mDirtyFlags = 0x200L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // Any set bit, whether from a setter, an observable change or invalidateAll, means
        // executeBindings still has work; with no included layouts there are no child bindings to
        // ask as well.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Ids 20 and 22 are the same ids that setShutDownType and setViewModel pass to
    // notifyPropertyChanged. Any other id returns false, telling the caller this binding has no
    // such variable. A value of the wrong type for a known id fails the cast with
    // ClassCastException.
    if (20 == variableId) {
      setShutDownType((com.valvavan.restaurants.presentation.screens.store_menu.model.ShutDownType) variable);
    }
    else if (22 == variableId) {
      setViewModel((app.notifications2.TurnOffViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // localFieldId is the slot a property was registered under in executeBindings: 0
    // deactivatePermanent, 1 productTitle, 2 turnOffEnabled, 3 productImage, 4 deactivateToday, 5
    // deactivateWeek, 6 productInfo. Each handler sets bit 1<<slot, and a true return makes the
    // base class schedule a rebind.
    switch (localFieldId) {
      case 0 :
        return onBadgeVisibleChanged((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
      case 1 :
        return onCountTextChanged((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
      case 2 :
        return onExpandedChanged((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
      case 3 :
        return onSubtitleChanged((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
      case 4 :
        return onEmptyChanged((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
      case 5 :
        return onLoadingChanged((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
      case 6 :
        return onTitleChanged((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
    }
    return false;
  }
  private boolean onBadgeVisibleChanged(androidx.databinding.ObservableField<java.lang.Boolean> ObservableField, int fieldId) {
    // fieldId 0 means the observed value as a whole changed; other property ids return false, so
    // no rebind is scheduled for them.
    if (fieldId == 0) {
      synchronized(this) {
        // Bit 0x1 makes the next executeBindings re-read deactivatePermanent and update
        // radioOpen's checked state.
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onCountTextChanged(androidx.lifecycle.MutableLiveData<java.lang.String> LiveData, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        // Bit 0x2 makes the next pass refresh footerText from productTitle.
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onExpandedChanged(androidx.databinding.ObservableField<java.lang.Boolean> ObservableField, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        // Bit 0x4 makes the next pass refresh titleText's visibility and clickability from
        // turnOffEnabled.
        mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }
  private boolean onSubtitleChanged(androidx.lifecycle.MutableLiveData<java.lang.String> LiveData, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        // Bit 0x8 makes the next pass reload logoImage from productImage.
        mDirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }
  private boolean onEmptyChanged(androidx.databinding.ObservableField<java.lang.Boolean> ObservableField, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        // Bit 0x10 makes the next pass refresh radioClosed from deactivateToday.
        mDirtyFlags |= 0x10L;
      }
      return true;
    }
    return false;
  }
  private boolean onLoadingChanged(androidx.databinding.ObservableField<java.lang.Boolean> ObservableField, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        // Bit 0x20 makes the next pass refresh radioScheduled from deactivateWeek.
        mDirtyFlags |= 0x20L;
      }
      return true;
    }
    return false;
  }
  private boolean onTitleChanged(androidx.lifecycle.MutableLiveData<java.lang.String> LiveData, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        // Bit 0x40 makes the next pass refresh descriptionText from productInfo.
        mDirtyFlags |= 0x40L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void setViewModel(@Nullable app.notifications2.TurnOffViewModel viewModel) {
    // Bit 0x100 re-runs every property block, since each mask includes it. Those blocks
    // re-register slots 0–6 against the new view model's observables; with null they unregister
    // and bind default values (false or null).
    this.viewModel = viewModel;
    synchronized(this) {
      mDirtyFlags |= 0x100L;
    }
    // Notifies observers of this binding under the id that setVariable accepts for the view model,
    // then schedules executeBindings.
    notifyPropertyChanged(22);
    super.requestRebind();
  }
  public void setShutDownType(@Nullable com.valvavan.restaurants.presentation.screens.store_menu.model.ShutDownType shutDownType) {
    this.shutDownType = shutDownType;
    synchronized(this) {
      mDirtyFlags |= 0x80L;
    }
    // Notifies under id 20, the id that setVariable routes to this setter.
    notifyPropertyChanged(20);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Copying and clearing the flags under the lock means a change that arrives while views are
    // being updated sets fresh bits and triggers another pass, instead of being lost.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    androidx.databinding.ObservableField<java.lang.Boolean> viewModelDeactivatePermanent = null;
    java.lang.Boolean viewModelDeactivatePermanentGet = null;
    boolean viewModelDeactivatePermanentGetBoolean = false;
    androidx.lifecycle.LiveData<java.lang.String> viewModelProductTitle = null;
    boolean viewModelTurnOffEnabledGetBoolean = false;
    androidx.databinding.ObservableField<java.lang.Boolean> viewModelTurnOffEnabled = null;
    // Read once, so every block below works on the same view model even if setViewModel runs while
    // binding is in progress.
    app.notifications2.TurnOffViewModel viewModel = this.viewModel;
    java.lang.Boolean viewModelTurnOffEnabledGet = null;
    java.lang.String viewModelProductTitleGetValue = null;
    java.lang.String viewModelProductImageGetValue = null;
    java.lang.String viewModelProductInfoGetValue = null;
    androidx.databinding.ObservableField<java.lang.Boolean> viewModelDeactivateWeek = null;
    androidx.lifecycle.LiveData<java.lang.String> viewModelProductImage = null;
    androidx.databinding.ObservableField<java.lang.Boolean> viewModelDeactivateToday = null;
    boolean viewModelDeactivateTodayGetBoolean = false;
    java.lang.Boolean viewModelDeactivateTodayGet = null;
    boolean viewModelDeactivateWeekGet = false;
    java.lang.Boolean viewModelDeactivateWeekGet1 = null;
    androidx.lifecycle.LiveData<java.lang.String> viewModelProductInfo = null;

    // 0x37f combines bits 0–6 with 0x100 and 0x200, and each inner block tests its own bit plus
    // those two. For example, setViewModel leaves 0x100, so all seven blocks run; a productInfo
    // change alone leaves 0x40, so only the 0x340 block runs.
    if ((dirtyFlags & 0x37fL) != 0) {


      if ((dirtyFlags & 0x301L) != 0) {

        if (viewModel != null) {
          // read viewModel.deactivatePermanent
          viewModelDeactivatePermanent = viewModel.getDeactivatePermanentProperty();
        }
        // Registering slot 0 moves the listener onto the current observable and drops the old one;
        // with no view model it unregisters, so a replaced view model stops driving radioOpen.
        updateRegistration(0, viewModelDeactivatePermanent);


        // If the observable is null the Boolean stays null, and safeUnbox then yields false,
        // leaving radioOpen unchecked.
        if (viewModelDeactivatePermanent != null) {
          // read viewModel.deactivatePermanent.get()
          viewModelDeactivatePermanentGet = viewModelDeactivatePermanent.get();
        }


        // read safeUnbox(viewModel.deactivatePermanent.get())
        viewModelDeactivatePermanentGetBoolean = androidx.databinding.ViewDataBinding.safeUnbox(viewModelDeactivatePermanentGet);
      }
      if ((dirtyFlags & 0x302L) != 0) {

        if (viewModel != null) {
          // read viewModel.productTitle
          viewModelProductTitle = viewModel.getProductTitleProperty();
        }
        // LiveData properties use the LiveData registration; getValue is null until the LiveData
        // holds a value, and that null is passed on to footerText.
        updateLiveDataRegistration(1, viewModelProductTitle);


        if (viewModelProductTitle != null) {
          // read viewModel.productTitle.getValue()
          viewModelProductTitleGetValue = viewModelProductTitle.getValue();
        }
      }
      if ((dirtyFlags & 0x304L) != 0) {

        if (viewModel != null) {
          // read viewModel.turnOffEnabled
          viewModelTurnOffEnabled = viewModel.getTurnOffEnabled();
        }
        // Slot 2 must match the case in onFieldChange that sets bit 0x4, or turnOffEnabled changes
        // would not reach titleText.
        updateRegistration(2, viewModelTurnOffEnabled);


        if (viewModelTurnOffEnabled != null) {
          // read viewModel.turnOffEnabled.get()
          viewModelTurnOffEnabledGet = viewModelTurnOffEnabled.get();
        }


        // read safeUnbox(viewModel.turnOffEnabled.get())
        viewModelTurnOffEnabledGetBoolean = androidx.databinding.ViewDataBinding.safeUnbox(viewModelTurnOffEnabledGet);
      }
      if ((dirtyFlags & 0x308L) != 0) {

        if (viewModel != null) {
          // read viewModel.productImage
          viewModelProductImage = viewModel.getProductImageProperty();
        }
        updateLiveDataRegistration(3, viewModelProductImage);


        if (viewModelProductImage != null) {
          // read viewModel.productImage.getValue()
          viewModelProductImageGetValue = viewModelProductImage.getValue();
        }
      }
      if ((dirtyFlags & 0x310L) != 0) {

        if (viewModel != null) {
          // read viewModel.deactivateToday
          viewModelDeactivateToday = viewModel.getDeactivateTodayProperty();
        }
        updateRegistration(4, viewModelDeactivateToday);


        if (viewModelDeactivateToday != null) {
          // read viewModel.deactivateToday.get()
          viewModelDeactivateTodayGet = viewModelDeactivateToday.get();
        }


        // read safeUnbox(viewModel.deactivateToday.get())
        viewModelDeactivateTodayGetBoolean = androidx.databinding.ViewDataBinding.safeUnbox(viewModelDeactivateTodayGet);
      }
      // Here viewModelDeactivateWeekGet holds the unboxed boolean and viewModelDeactivateWeekGet1
      // holds the raw Boolean, the reverse of the naming used in the other blocks.
      if ((dirtyFlags & 0x320L) != 0) {

        if (viewModel != null) {
          // read viewModel.deactivateWeek
          viewModelDeactivateWeek = viewModel.getDeactivateWeekProperty();
        }
        updateRegistration(5, viewModelDeactivateWeek);


        if (viewModelDeactivateWeek != null) {
          // read viewModel.deactivateWeek.get()
          viewModelDeactivateWeekGet1 = viewModelDeactivateWeek.get();
        }


        // read safeUnbox(viewModel.deactivateWeek.get())
        viewModelDeactivateWeekGet = androidx.databinding.ViewDataBinding.safeUnbox(viewModelDeactivateWeekGet1);
      }
      if ((dirtyFlags & 0x340L) != 0) {

        if (viewModel != null) {
          // read viewModel.productInfo
          viewModelProductInfo = viewModel.getProductInfoProperty();
        }
        updateLiveDataRegistration(6, viewModelProductInfo);


        if (viewModelProductInfo != null) {
          // read viewModel.productInfo.getValue()
          viewModelProductInfoGetValue = viewModelProductInfo.getValue();
        }
      }
    }
    // Listeners depend on no property, so they are attached only when bit 0x200 is set, as it is
    // after construction.
    if ((dirtyFlags & 0x200L) != 0) {

      this.backButton.setOnClickListener(mEmitGoBackCallback);
      this.closeButton.setOnClickListener(mOnGoBackCallback);
      this.radioOpen.setOnClickListener(mUndefinedCallback);
      this.radioClosed.setOnClickListener(mTodayCallback);
      this.radioScheduled.setOnClickListener(mOneWeekCallback);
    }
    if ((dirtyFlags & 0x308L) != 0) {

      // Passes productImage's value to VisibilityUtils.loadImage, together with the
      // ic_no_product_image drawable, which is resolved from logoImage's context on each refresh.
      app.ui.bindings.VisibilityUtils.loadImage(this.logoImage, viewModelProductImageGetValue, androidx.appcompat.content.res.AppCompatResources.getDrawable(this.logoImage.getContext(), R.drawable.ic_no_product_image));
    }
    if ((dirtyFlags & 0x301L) != 0) {

      // Check states flow one way, from the view model to the radios; a tap goes through the click
      // listener to selectTurnOffOption rather than writing the property directly.
      androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.radioOpen, viewModelDeactivatePermanentGetBoolean);
    }
    if ((dirtyFlags & 0x310L) != 0) {

      androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.radioClosed, viewModelDeactivateTodayGetBoolean);
    }
    if ((dirtyFlags & 0x320L) != 0) {

      androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.radioScheduled, viewModelDeactivateWeekGet);
    }
    if ((dirtyFlags & 0x340L) != 0) {

      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.descriptionText, viewModelProductInfoGetValue);
    }
    if ((dirtyFlags & 0x302L) != 0) {

      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.footerText, viewModelProductTitleGetValue);
    }
    if ((dirtyFlags & 0x304L) != 0) {

      // setOnClick with a clickable flag makes titleText clickable only while turnOffEnabled is
      // true, so submit can be reached only then; a null value unboxes to false and disables it.
      app.data.model.RecyclerViewBindings.setVisible(this.titleText, viewModelTurnOffEnabledGetBoolean);
      androidx.databinding.adapters.ViewBindingAdapter.setOnClick(this.titleText, mSubmitCallback, viewModelTurnOffEnabledGetBoolean);
    }
  }
  // callback impls
  @Override
  public final void onClick(int sourceId , android.view.View callbackArg_0) {
    // sourceId is the id given to each ClickHandler in the constructor. Every case copies
    // viewModel to a local and null-checks it, so taps before a view model is set do nothing.
    switch(sourceId) {
      case 5: {
        app.notifications2.TurnOffViewModel viewModel = this.viewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {



          // radioOpen (id 5) selects ShutDownType.UNDEFINED.
          viewModel.selectTurnOffOption(com.valvavan.restaurants.presentation.screens.store_menu.model.ShutDownType.UNDEFINED);
        }
        break;
      }
      case 1: {
        app.notifications2.TurnOffViewModel viewModel = this.viewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {



          // backButton (id 1) calls emitGoBack, while closeButton (id 2) calls onGoBack; these are
          // separate view-model methods.
          viewModel.emitGoBack();
        }
        break;
      }
      case 6: {
        app.notifications2.TurnOffViewModel viewModel = this.viewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {



          // Reached only from titleText, which is clickable only while turnOffEnabled is true.
          viewModel.submit();
        }
        break;
      }
      case 2: {
        app.notifications2.TurnOffViewModel viewModel = this.viewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {



          viewModel.onGoBack();
        }
        break;
      }
      case 3: {
        app.notifications2.TurnOffViewModel viewModel = this.viewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {



          // radioClosed (id 3) selects ShutDownType.TODAY.
          viewModel.selectTurnOffOption(com.valvavan.restaurants.presentation.screens.store_menu.model.ShutDownType.TODAY);
        }
        break;
      }
      case 4: {
        app.notifications2.TurnOffViewModel viewModel = this.viewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {



          // radioScheduled (id 4) selects ShutDownType.ONE_WEEK.
          viewModel.selectTurnOffOption(com.valvavan.restaurants.presentation.screens.store_menu.model.ShutDownType.ONE_WEEK);
        }
        break;
      }
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): viewModel.deactivatePermanent
      flag 1 (0x2L): viewModel.productTitle
      flag 2 (0x4L): viewModel.turnOffEnabled
      flag 3 (0x8L): viewModel.productImage
      flag 4 (0x10L): viewModel.deactivateToday
      flag 5 (0x20L): viewModel.deactivateWeek
      flag 6 (0x40L): viewModel.productInfo
      flag 7 (0x80L): shutDownType
      flag 8 (0x100L): viewModel
      flag 9 (0x200L): null
    flag mapping end*/
}
