/*
 * Binds an OrderDetailViewModel4 item to a container holding one text view, which shows the item's
 * current order note. setItem and invalidateAll set dirty bits, and a change to the note's
 * ObservableField sets another one through onFieldChange. executeBindings reads and clears those
 * bits, registers the field again and writes its value into the text view.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import app.orders.detail.OrderDetailViewModel4;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class SingleTextBinding4 extends ItemBinding3 {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds = null;

  @NonNull
  private final LinearLayout container;

  @NonNull
  private final TextView messageText;

  /**
   * Bits: 0x1 means the note field changed, 0x2 the item was replaced, and 0x4 a full rebind. The
   * value -1 marks everything dirty until the first binding pass.
   */
  private long mDirtyFlags = -1L;

  public SingleTextBinding4(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }

  private SingleTextBinding4(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // One observable slot, slot 0, is enough because only the note field is observed.
    super(bindingComponent, root, 1);
    this.container = (LinearLayout) bindings[0];
    this.container.setTag(null);
    this.messageText = (TextView) bindings[1];
    this.messageText.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 4;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // Id 22 selects the item, and other ids are reported as not set.
    if (22 == variableId) {
      setItem((OrderDetailViewModel4) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setItem(@Nullable OrderDetailViewModel4 Item) {
    this.item = Item;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(22);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
      return onTextChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
    }
    return false;
  }

  private boolean onTextChanged(ObservableField<String> Text, int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized(this) {
          // Any field id other than 0 returns false, so no rebind is scheduled for it.
          mDirtyFlags |= 0x1L;
        }
        return true;
      }
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    OrderDetailViewModel4 item = this.item;
    java.lang.String itemTextGet = null;
    androidx.databinding.ObservableField<java.lang.String> itemText = null;

    // Mask 0x7 covers every bit, so any change rereads the note. For example, flags of 0x1 from a
    // note edit still call getCurrentOrderNoteField and register the field again.
    if ((dirtyFlags & 0x7L) != 0) {


      if (item != null) {
        itemText = item.getCurrentOrderNoteField();
      }
      // A null item registers null, which drops the observer on the previous item's field.
      updateRegistration(0, itemText);


      if (itemText != null) {
        itemTextGet = itemText.get();
      }
    }
    if ((dirtyFlags & 0x7L) != 0) {

      TextViewBindingAdapter.setText(this.messageText, itemTextGet);
    }
  }
}
