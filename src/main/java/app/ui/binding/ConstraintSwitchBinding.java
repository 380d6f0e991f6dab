/*
 * Binds a ProductModifierViewModel to a constraint layout holding a switch and several text views,
 * and keeps them in step with the view model's observable fields. A change to an observed field
 * arrives through onFieldChange, which sets one bit in dirtyFlags; setViewModel and invalidateAll
 * set their own bits and request a rebind. executeBindings then takes and clears the bits under
 * the object lock. It re-reads and re-registers only the observables whose masks match, then
 * writes them into the views. Flipping the switch goes the other way, through the
 * CheckedChangeHandler into setActivated on the view model.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import app.storemenu.availability.ProductModifierViewModel;

import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import callback.CheckedChangeHandler;
public class ConstraintSwitchBinding extends AbstractScheduleSwitchBinding implements CheckedChangeHandler.CheckedCallback {
  
  private static final ViewDataBinding.IncludedLayouts includes;
  
  /**
   * These views carry no binding tag and are found by id. The numbers are their slots in the array
   * mapBindings returns, after the tagged slots 0 to 6.
   */
  private static final SparseIntArray viewsWithIds;
  
  private final ConstraintLayout rootLayout;
  
  private final TextView titleView;
  
  private final TextView subtitleView;
  
  private final CompoundButton.OnCheckedChangeListener onCheckedListener;
  
  /**
   * Bits 0x1 to 0x20 mark the observables at local field ids 0 to 5, 0x40 marks a new view model
   * and 0x80 a full invalidation. The field starts with every bit set, and the constructor's
   * invalidateAll replaces that with 0x80 alone.
   */
  private long dirtyFlags = -1L;
  
  static {
    includes = null;
    viewsWithIds = new SparseIntArray();
    viewsWithIds.put(com.valvavan.restaurants.R.id.guideLine_vertical, 7);
    viewsWithIds.put(com.valvavan.restaurants.R.id.textView_turn_off_since_title, 8);
    viewsWithIds.put(com.valvavan.restaurants.R.id.textView_available_since_title, 9);
  }
  
  public ConstraintSwitchBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, includes, viewsWithIds));
  }
  
  private ConstraintSwitchBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The base class holds switchView, titleText, appliedForText and selectedTitleText; six local
    // fields are observed.
    super(bindingComponent, root, 6, (Guideline)bindings[7], (SwitchCompat)bindings[6], (TextView)bindings[9], (TextView)bindings[3], (TextView)bindings[2], (TextView)bindings[1], null, (TextView)bindings[8]);
    this.rootLayout = (ConstraintLayout)bindings[0];
    // Each setTag(null) clears the binding tag that mapBindings used to find that view.
    this.rootLayout.setTag(null);
    this.titleView = (TextView)bindings[4];
    this.titleView.setTag(null);
    this.subtitleView = (TextView)bindings[5];
    this.subtitleView.setTag(null);
    this.switchView.setTag(null);
    this.titleText.setTag(null);
    this.appliedForText.setTag(null);
    this.selectedTitleText.setTag(null);
    setRootTag(root);
    // Source id 1 comes back as sourceId in onCheckedChanged. The listener is attached to the
    // switch only during a full rebind.
    this.onCheckedListener = new CheckedChangeHandler(this, 1);
    invalidateAll();
  }
  
  /**
   * This handler and the five below mark their bit only when fieldId is 0, the id for a change of
   * the whole observable. Any other id returns false and queues nothing. This one covers local
   * field 5, the activated flag.
   */
  private boolean onChangeSwitchObservable(ObservableBoolean SwitchObservable, int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        this.dirtyFlags |= 0x20L;
      } 
      return true;
    } 
    return false;
  }
  
  /**
   * Handles local field 0, which executeBindings registers to getAppliedFor.
   */
  private boolean onChangeLabelLiveData(ObservableField<String> LabelLiveData, int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        this.dirtyFlags |= 0x1L;
      } 
      return true;
    } 
    return false;
  }
  
  /**
   * Handles local field 4, registered to getSelectedTitle.
   */
  private boolean onChangeDetailLiveData(ObservableField<String> DetailLiveData, int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        this.dirtyFlags |= 0x10L;
      } 
      return true;
    } 
    return false;
  }
  
  /**
   * Handles local field 2, registered to getSuspensionMessage.
   */
  private boolean onChangeFooterLiveData(ObservableField<String> FooterLiveData, int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        this.dirtyFlags |= 0x4L;
      } 
      return true;
    } 
    return false;
  }
  
  /**
   * Handles local field 3, registered to getSuspendUntil.
   */
  private boolean onChangeHeaderLiveData(ObservableField<String> HeaderLiveData, int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        this.dirtyFlags |= 0x8L;
      } 
      return true;
    } 
    return false;
  }
  
  /**
   * Handles local field 1, registered to getTitle.
   */
  private boolean onChangeCaptionLiveData(ObservableField<String> CaptionLiveData, int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        this.dirtyFlags |= 0x2L;
      } 
      return true;
    } 
    return false;
  }
  
  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (this.dirtyFlags != 0L)
        return true; 
    } 
    return false;
  }
  
  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Overwrites instead of ORing, since 0x80 is in every mask in executeBindings and so already
      // selects every view.
      this.dirtyFlags = 128L;
    } 
    requestRebind();
  }
  
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Dispatches by the local field id given to updateRegistration. The casts rely on
    // executeBindings registering an ObservableField<String> at ids 0 to 4 and an
    // ObservableBoolean at 5.
    switch (localFieldId) {
      case 0:
        return onChangeLabelLiveData((ObservableField<String>)object, fieldId);
      case 1:
        return onChangeCaptionLiveData((ObservableField<String>)object, fieldId);
      case 2:
        return onChangeFooterLiveData((ObservableField<String>)object, fieldId);
      case 3:
        return onChangeHeaderLiveData((ObservableField<String>)object, fieldId);
      case 4:
        return onChangeDetailLiveData((ObservableField<String>)object, fieldId);
      case 5:
        return onChangeSwitchObservable((ObservableBoolean)object, fieldId);
    } 
    return false;
  }
  
  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    // 22 is the id this layout uses for its view model variable; any other id returns false.
    if (22 == variableId) {
      setViewModel((ProductModifierViewModel)variable);
    } else {
      variableSet = false;
    } 
    return variableSet;
  }
  
  @Override
  public final void onCheckedChanged(int sourceId, CompoundButton callbackArg_0, boolean callbackArg_1) {
    // Copies the field to a local before the null check. With no view model bound, the user's
    // toggle changes only the widget.
    ProductModifierViewModel viewModel = this.viewModel;
    boolean viewModelJavaLangObjectNull = (viewModel != null);
    if (viewModelJavaLangObjectNull)
      viewModel.setActivated(callbackArg_1); 
  }
  
  /**
   * Sets bit 0x40, which every field mask includes, so the next pass re-reads and re-registers all
   * six observables from the new view model. notifyPropertyChanged(22) reports the variable change
   * to observers of this binding.
   */
  public void setViewModel(ProductModifierViewModel ViewModel) {
    this.viewModel = ViewModel;
    synchronized (this) {
      this.dirtyFlags |= 0x40L;
    } 
    notifyPropertyChanged(22);
    super.requestRebind();
  }
  
  @Override
  protected void executeBindings() {
    long dirtyFlags;
    // Taking and clearing the bits under the lock means a change that lands during this pass sets
    // fresh bits and gets its own pass.
    synchronized (this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0L;
    } 
    ProductModifierViewModel viewModel = this.viewModel;
    String appliedForTextLiveDataGet;
    String titleTextLiveDataGet;
    String suspensionMessageLiveDataGet;
    String suspendUntilLiveDataGet;
    String selectedTitleTextLiveDataGet;
    boolean switchViewViewModelGetActivatedI;
    // 0xFF covers every bit that can be set. The else branch runs only when nothing is pending,
    // and every later write is skipped too.
    if ((dirtyFlags & 0xFFL) != 0L) {
      // Each mask is one field bit plus 0x40 and 0x80. For example, a change to the applied-for
      // field alone leaves dirtyFlags at 0x1. That matches 0xC1 but none of the other five masks,
      // so only appliedForText is rewritten.
      if ((dirtyFlags & 0xC1L) != 0L) {
        ObservableField<String> appliedForTextLiveData;
        if (viewModel != null) {
          appliedForTextLiveData = viewModel.getAppliedFor();
        } else {
          appliedForTextLiveData = null;
        } 
        // Moves the local field 0 listener to the current observable, or drops it when there is no
        // view model; the text is then set to null.
        updateRegistration(0, appliedForTextLiveData);
        if (appliedForTextLiveData != null) {
          appliedForTextLiveDataGet = appliedForTextLiveData.get();
        } else {
          appliedForTextLiveDataGet = null;
        } 
      } else {
        appliedForTextLiveDataGet = null;
      } 
      if ((dirtyFlags & 0xC2L) != 0L) {
        ObservableField<String> titleTextLiveData;
        if (viewModel != null) {
          titleTextLiveData = viewModel.getTitle();
        } else {
          titleTextLiveData = null;
        } 
        updateRegistration(1, titleTextLiveData);
        if (titleTextLiveData != null) {
          titleTextLiveDataGet = titleTextLiveData.get();
        } else {
          titleTextLiveDataGet = null;
        } 
      } else {
        titleTextLiveDataGet = null;
      } 
      if ((dirtyFlags & 0xC4L) != 0L) {
        ObservableField<String> suspensionMessageLiveData;
        if (viewModel != null) {
          suspensionMessageLiveData = viewModel.getSuspensionMessage();
        } else {
          suspensionMessageLiveData = null;
        } 
        updateRegistration(2, suspensionMessageLiveData);
        if (suspensionMessageLiveData != null) {
          suspensionMessageLiveDataGet = suspensionMessageLiveData.get();
        } else {
          suspensionMessageLiveDataGet = null;
        } 
      } else {
        suspensionMessageLiveDataGet = null;
      } 
      if ((dirtyFlags & 0xC8L) != 0L) {
        ObservableField<String> suspendUntilLiveData;
        if (viewModel != null) {
          suspendUntilLiveData = viewModel.getSuspendUntil();
        } else {
          suspendUntilLiveData = null;
        } 
        updateRegistration(3, suspendUntilLiveData);
        if (suspendUntilLiveData != null) {
          suspendUntilLiveDataGet = suspendUntilLiveData.get();
        } else {
          suspendUntilLiveDataGet = null;
        } 
      } else {
        suspendUntilLiveDataGet = null;
      } 
      if ((dirtyFlags & 0xD0L) != 0L) {
        ObservableField<String> selectedTitleTextLiveData;
        if (viewModel != null) {
          selectedTitleTextLiveData = viewModel.getSelectedTitle();
        } else {
          selectedTitleTextLiveData = null;
        } 
        updateRegistration(4, selectedTitleTextLiveData);
        if (selectedTitleTextLiveData != null) {
          selectedTitleTextLiveDataGet = selectedTitleTextLiveData.get();
        } else {
          selectedTitleTextLiveDataGet = null;
        } 
      } else {
        selectedTitleTextLiveDataGet = null;
      } 
      if ((dirtyFlags & 0xE0L) != 0L) {
        ObservableBoolean activatedObservable;
        if (viewModel != null) {
          activatedObservable = viewModel.getActivated();
        } else {
          activatedObservable = null;
        } 
        // With no view model, the switch is bound unchecked.
        updateRegistration(5, activatedObservable);
        if (activatedObservable != null) {
          switchViewViewModelGetActivatedI = activatedObservable.get();
        } else {
          switchViewViewModelGetActivatedI = false;
        } 
      } else {
        switchViewViewModelGetActivatedI = false;
      } 
    } else {
      appliedForTextLiveDataGet = null;
      titleTextLiveDataGet = null;
      selectedTitleTextLiveDataGet = null;
      suspensionMessageLiveDataGet = null;
      suspendUntilLiveDataGet = null;
      switchViewViewModelGetActivatedI = false;
    } 
    // titleView, held by this class, shows the suspend-until text, and subtitleView shows the
    // suspension message.
    if ((dirtyFlags & 0xC8L) != 0L)
      TextViewBindingAdapter.setText(this.titleView, suspendUntilLiveDataGet); 
    if ((dirtyFlags & 0xC4L) != 0L)
      TextViewBindingAdapter.setText(this.subtitleView, suspensionMessageLiveDataGet); 
    if ((dirtyFlags & 0xE0L) != 0L)
      CompoundButtonBindingAdapter.setChecked(this.switchView, switchViewViewModelGetActivatedI); 
    // The check listener is attached only on full invalidation, with null as the inverse listener
    // for two-way binding.
    if ((dirtyFlags & 0x80L) != 0L)
      CompoundButtonBindingAdapter.setListeners(this.switchView, this.onCheckedListener, null); 
    if ((dirtyFlags & 0xC2L) != 0L)
      TextViewBindingAdapter.setText(this.titleText, titleTextLiveDataGet); 
    if ((dirtyFlags & 0xC1L) != 0L)
      TextViewBindingAdapter.setText(this.appliedForText, appliedForTextLiveDataGet); 
    if ((dirtyFlags & 0xD0L) != 0L)
      TextViewBindingAdapter.setText(this.selectedTitleText, selectedTitleTextLiveDataGet); 
  }
}
