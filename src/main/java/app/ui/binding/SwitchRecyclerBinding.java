/*
 * Binds a MenuCatalogItemsViewModel to a row made of an arrow icon, a switch, two texts and a
 * nested RecyclerView of items. Seven observables from the view model are registered as local
 * fields 0 to 6; their changes set bits in dirtyFlags, and executeBindings re-reads only what
 * those bits select. Tapping the icon calls toggleExpanded and flipping the switch calls
 * onCheckedChange, through handlers created in the constructor and attached on a full rebind. The
 * items are an RxJava Observable, read only when the view model is set or everything is
 * invalidated, and handed to a diff list adapter.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import app.storemenu.availability.MenuCatalogItemsViewModel;
import callback.CheckedChangeHandler;
import callback.ClickHandler;
import io.reactivex.Observable;
import app.data.model.RecyclerViewBindings;
import app.data.model.ViewTypeProvider;
import app.ui.bindings.ImageBindingAdapter;
import app.ui.binding2.ItemLayoutMappers;
import app.ui.bindings.VisibilityUtils;

public class SwitchRecyclerBinding extends ToggleRowBinding implements ClickHandler.ClickListener, CheckedChangeHandler.CheckedCallback {
  
  private static final ViewDataBinding.IncludedLayouts includes;
  
  private static final SparseIntArray viewsWithIds;
  
  private final LinearLayout rootLayout;
  
  private final RecyclerView recyclerView;
  
  private final CompoundButton.OnCheckedChangeListener onCheckedListener;
  
  private final View.OnClickListener onClickListener;
  
  /**
   * Bits 0x1 to 0x40 mark local fields 0 to 6 (active, expanded, applied-for text, title,
   * has-applied-items, arrow icon, active label). 0x80 marks a new view model and 0x100 a full
   * invalidation.
   */
  private long dirtyFlags = -1L;
  
  static {
    includes = null;
    // No views are looked up by id; all six are found through their binding tags.
    viewsWithIds = null;
  }
  
  public SwitchRecyclerBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, includes, viewsWithIds));
  }
  
  private SwitchRecyclerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Seven local fields are observed. The base class holds iconImage, toggleSwitch, titleText and
    // subtitleText.
    super(bindingComponent, root, 7, (ImageView)bindings[1], (SwitchCompat)bindings[4], (TextView)bindings[3], (TextView)bindings[2]);
    this.iconImage.setTag(null);
    this.rootLayout = (LinearLayout)bindings[0];
    this.rootLayout.setTag(null);
    this.recyclerView = (RecyclerView)bindings[5];
    this.recyclerView.setTag(null);
    this.toggleSwitch.setTag(null);
    this.titleText.setTag(null);
    this.subtitleText.setTag(null);
    setRootTag(root);
    // Source ids 1 and 2 tell the two handlers apart, though neither callback below reads
    // sourceId.
    this.onClickListener = new ClickHandler(this, 1);
    this.onCheckedListener = new CheckedChangeHandler(this, 2);
    invalidateAll();
  }
  
  /**
   * Like every handler here, it sets its bit only when fieldId is 0, the whole-observable change,
   * and otherwise returns false. This one covers local field 6, registered to getActiveLabel.
   */
  private boolean onChangeTextLiveData(ObservableField<String> TextLiveData, int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        this.dirtyFlags |= 0x40L;
      } 
      return true;
    } 
    return false;
  }
  
  /**
   * Handles local field 0, registered to getActive.
   */
  private boolean onChangeEnabledObservable(ObservableBoolean EnabledObservable, int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        this.dirtyFlags |= 0x1L;
      } 
      return true;
    } 
    return false;
  }
  
  /**
   * Handles local field 2, registered to getAppliedForText.
   */
  private boolean onChangeSubtitleLiveData(ObservableField<String> SubtitleLiveData, int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        this.dirtyFlags |= 0x4L;
      } 
      return true;
    } 
    return false;
  }
  
  /**
   * Handles local field 3, registered to getTitle.
   */
  private boolean onChangeTitleLiveData(ObservableField<String> TitleLiveData, int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        this.dirtyFlags |= 0x8L;
      } 
      return true;
    } 
    return false;
  }
  
  /**
   * Handles local field 1, registered to getExpanded.
   */
  private boolean onChangeCheckedObservable(ObservableBoolean CheckedObservable, int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        this.dirtyFlags |= 0x2L;
      } 
      return true;
    } 
    return false;
  }
  
  /**
   * Handles local field 4, registered to getHasAppliedItems.
   */
  private boolean onChangeVisibleObservable(ObservableBoolean VisibleObservable, int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        this.dirtyFlags |= 0x10L;
      } 
      return true;
    } 
    return false;
  }
  
  /**
   * Handles local field 5, registered to getArrowIcon.
   */
  private boolean onChangeCountLiveData(ObservableField<Integer> CountLiveData, int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        this.dirtyFlags |= 0x20L;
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
      // 0x100 is in every mask executeBindings uses, so one full invalidation refreshes every view
      // and reattaches the listeners.
      this.dirtyFlags = 256L;
    } 
    requestRebind();
  }
  
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Each cast must match what executeBindings registers at that id. That is ObservableBoolean at
    // 0, 1 and 4, ObservableField<Integer> at 5, and ObservableField<String> at 2, 3 and 6.
    switch (localFieldId) {
      case 0:
        return onChangeEnabledObservable((ObservableBoolean)object, fieldId);
      case 1:
        return onChangeCheckedObservable((ObservableBoolean)object, fieldId);
      case 2:
        return onChangeSubtitleLiveData((ObservableField<String>)object, fieldId);
      case 3:
        return onChangeTitleLiveData((ObservableField<String>)object, fieldId);
      case 4:
        return onChangeVisibleObservable((ObservableBoolean)object, fieldId);
      case 5:
        return onChangeCountLiveData((ObservableField<Integer>)object, fieldId);
      case 6:
        return onChangeTextLiveData((ObservableField<String>)object, fieldId);
    } 
    return false;
  }
  
  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    // 22 is this layout's view-model variable id; other ids return false.
    if (22 == variableId) {
      setViewModel((MenuCatalogItemsViewModel)variable);
    } else {
      variableSet = false;
    } 
    return variableSet;
  }
  
  @Override
  public final void onClick(int sourceId, View callbackArg_0) {
    // Handles a tap on the arrow icon; it does nothing when no view model is bound.
    MenuCatalogItemsViewModel viewModel = this.viewModel;
    boolean viewModelJavaLangObjectNull = (viewModel != null);
    if (viewModelJavaLangObjectNull)
      viewModel.toggleExpanded(); 
  }
  
  @Override
  public final void onCheckedChanged(int sourceId, CompoundButton callbackArg_0, boolean callbackArg_1) {
    // Passes the switch and its new state on; it does nothing when no view model is bound.
    MenuCatalogItemsViewModel viewModel = this.viewModel;
    boolean viewModelJavaLangObjectNull = (viewModel != null);
    if (viewModelJavaLangObjectNull)
      viewModel.onCheckedChange(callbackArg_0, callbackArg_1); 
  }
  
  public void setViewModel(MenuCatalogItemsViewModel ViewModel) {
    this.viewModel = ViewModel;
    synchronized (this) {
      // 0x80 is in every mask, including the items mask 0x180, so a new view model re-registers
      // all seven observables and rebinds the list.
      this.dirtyFlags |= 0x80L;
    } 
    notifyPropertyChanged(22);
    super.requestRebind();
  }
  
  @Override
  protected void executeBindings() {
    long dirtyFlags;
    // Takes and clears the bits under the lock, so bits set during this pass trigger another pass.
    synchronized (this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0L;
    } 
    MenuCatalogItemsViewModel viewModel = this.viewModel;
    Observable viewModelItems;
    boolean activeObservableI;
    boolean recyclerViewAndroidVisibilityViewModelGetExpandedI;
    String textViewAndroidTextTitleLiveDataGet;
    String activeLabelTextLiveDataGet;
    String textViewAndroidTextAppliedForTextLiveDataGet;
    int iconImageViewAndroidSrcViewModelArrowIconI;
    boolean viewModelGetHasAppliedItemsI;
    // 0x1FF is every possible bit. When none is set, all defaults apply and each write below is
    // skipped.
    if ((0x1FFL & dirtyFlags) != 0L) {
      // The items stream is not registered as a local field. A new stream reaches the RecyclerView
      // only through setViewModel or invalidateAll.
      viewModelItems = (dirtyFlags & 0x180L) != 0L && viewModel != null ? viewModel.getItems() : null;
      // For example, a change to the expanded flag alone gives dirtyFlags 0x2. That matches 0x182
      // but not 0x181, 0x184 or the other masks, so only the RecyclerView visibility is updated.
      if ((dirtyFlags & 0x181L) != 0L) {
        ObservableBoolean activeObservable;
        if (viewModel != null) {
          activeObservable = viewModel.getActive();
        } else {
          activeObservable = null;
        } 
        updateRegistration(0, activeObservable);
        if (activeObservable != null) {
          activeObservableI = activeObservable.get();
        } else {
          activeObservableI = false;
        } 
      } else {
        activeObservableI = false;
      } 
      if ((dirtyFlags & 0x182L) != 0L) {
        ObservableBoolean expandedObservable;
        if (viewModel != null) {
          expandedObservable = viewModel.getExpanded();
        } else {
          expandedObservable = null;
        } 
        updateRegistration(1, expandedObservable);
        if (expandedObservable != null) {
          recyclerViewAndroidVisibilityViewModelGetExpandedI = expandedObservable.get();
        } else {
          recyclerViewAndroidVisibilityViewModelGetExpandedI = false;
        } 
      } else {
        recyclerViewAndroidVisibilityViewModelGetExpandedI = false;
      } 
      if ((dirtyFlags & 0x184L) != 0L) {
        ObservableField<String> appliedForTextLiveData;
        if (viewModel != null) {
          appliedForTextLiveData = viewModel.getAppliedForText();
        } else {
          appliedForTextLiveData = null;
        } 
        updateRegistration(2, appliedForTextLiveData);
        if (appliedForTextLiveData != null) {
          textViewAndroidTextAppliedForTextLiveDataGet = appliedForTextLiveData.get();
        } else {
          textViewAndroidTextAppliedForTextLiveDataGet = null;
        } 
      } else {
        textViewAndroidTextAppliedForTextLiveDataGet = null;
      } 
      if ((dirtyFlags & 0x188L) != 0L) {
        ObservableField<String> titleLiveData;
        if (viewModel != null) {
          titleLiveData = viewModel.getTitle();
        } else {
          titleLiveData = null;
        } 
        updateRegistration(3, titleLiveData);
        if (titleLiveData != null) {
          textViewAndroidTextTitleLiveDataGet = titleLiveData.get();
        } else {
          textViewAndroidTextTitleLiveDataGet = null;
        } 
      } else {
        textViewAndroidTextTitleLiveDataGet = null;
      } 
      if ((dirtyFlags & 0x190L) != 0L) {
        ObservableBoolean hasAppliedItemsObservable;
        if (viewModel != null) {
          hasAppliedItemsObservable = viewModel.getHasAppliedItems();
        } else {
          hasAppliedItemsObservable = null;
        } 
        updateRegistration(4, hasAppliedItemsObservable);
        if (hasAppliedItemsObservable != null) {
          viewModelGetHasAppliedItemsI = hasAppliedItemsObservable.get();
        } else {
          viewModelGetHasAppliedItemsI = false;
        } 
      } else {
        viewModelGetHasAppliedItemsI = false;
      } 
      if ((dirtyFlags & 0x1A0L) != 0L) {
        ObservableField<Integer> arrowIconLiveData;
        if (viewModel != null) {
          arrowIconLiveData = viewModel.getArrowIcon();
        } else {
          arrowIconLiveData = null;
        } 
        updateRegistration(5, arrowIconLiveData);
        // safeUnbox turns a missing observable or a null icon id into 0, which is then passed to
        // setImageResource.
        iconImageViewAndroidSrcViewModelArrowIconI = ViewDataBinding.safeUnbox(arrowIconLiveData != null ? arrowIconLiveData.get() : null);
      } else {
        iconImageViewAndroidSrcViewModelArrowIconI = 0;
      } 
      if ((dirtyFlags & 0x1C0L) != 0L) {
        ObservableField<String> activeLabelTextLiveData;
        if (viewModel != null) {
          activeLabelTextLiveData = viewModel.getActiveLabel();
        } else {
          activeLabelTextLiveData = null;
        } 
        updateRegistration(6, activeLabelTextLiveData);
        if (activeLabelTextLiveData != null) {
          activeLabelTextLiveDataGet = activeLabelTextLiveData.get();
        } else {
          activeLabelTextLiveDataGet = null;
        } 
      } else {
        activeLabelTextLiveDataGet = null;
      } 
    } else {
      activeLabelTextLiveDataGet = null;
      viewModelItems = null;
      textViewAndroidTextAppliedForTextLiveDataGet = null;
      textViewAndroidTextTitleLiveDataGet = null;
      activeObservableI = false;
      iconImageViewAndroidSrcViewModelArrowIconI = 0;
      recyclerViewAndroidVisibilityViewModelGetExpandedI = false;
      viewModelGetHasAppliedItemsI = false;
    } 
    long l1 = dirtyFlags & 0x180L;
    // The view type mapper is fetched only when the list itself is rebound.
    ViewTypeProvider recyclerViewViewModelGetViewTypeProvider = l1 != 0L ? ItemLayoutMappers.itemLayoutMapper() : null;
    // One-time setup on full invalidation: the icon click listener, list divider and list
    // visibility, plus the switch listener with no inverse listener.
    if ((dirtyFlags & 0x100L) != 0L) {
      this.iconImage.setOnClickListener(this.onClickListener);
      RecyclerViewBindings.addDividerDecoration(this.recyclerView, true);
      RecyclerViewBindings.setVisible(this.recyclerView, true);
      CompoundButtonBindingAdapter.setListeners(this.toggleSwitch, this.onCheckedListener, null);
    } 
    if ((dirtyFlags & 0x1A0L) != 0L)
      ImageBindingAdapter.setImageResource(this.iconImage, iconImageViewAndroidSrcViewModelArrowIconI); 
    // This runs after the setup block in the same pass, so on a full invalidation the expanded
    // flag is applied to the list after setVisible.
    if ((dirtyFlags & 0x182L) != 0L)
      this.recyclerView.setVisibility(VisibilityUtils.toVisibility(recyclerViewAndroidVisibilityViewModelGetExpandedI)); 
    if (l1 != 0L)
      RecyclerViewBindings.bindDiffListAdapter(this.recyclerView, viewModelItems, recyclerViewViewModelGetViewTypeProvider); 
    if ((dirtyFlags & 0x181L) != 0L)
      CompoundButtonBindingAdapter.setChecked(this.toggleSwitch, activeObservableI); 
    // The switch's own text shows the active label. titleText shows the applied-for text, and
    // subtitleText shows the title.
    if ((dirtyFlags & 0x1C0L) != 0L)
      this.toggleSwitch.setText(activeLabelTextLiveDataGet); 
    if ((dirtyFlags & 0x184L) != 0L)
      TextViewBindingAdapter.setText(this.titleText, textViewAndroidTextAppliedForTextLiveDataGet); 
    // titleText's visibility follows the has-applied-items flag through VisibilityUtils.
    if ((dirtyFlags & 0x190L) != 0L)
      this.titleText.setVisibility(VisibilityUtils.toVisibility(viewModelGetHasAppliedItemsI)); 
    if ((dirtyFlags & 0x188L) != 0L)
      TextViewBindingAdapter.setText(this.subtitleText, textViewAndroidTextTitleLiveDataGet); 
  }
}
