/*
 * Binds a QrCodeViewModel to a layout with two icons and a footer text. The right icon shows the
 * QR bitmap, the footer shows the caption, and a click on the left icon calls closeDialog.
 * setViewModel, invalidateAll and the observers on the two ObservableFields record changes as bits
 * in mDirtyFlags. executeBindings then reads and clears those bits and updates only the views they
 * affect.
 */
package app.ui.binding;

import android.graphics.Bitmap;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import app.home.QrCodeViewModel;
import callback.ClickHandler;
import app.ui.binding2.OrderDetailBindings;

import com.valvavan.restaurants.R;

public class ImageTextButtonBinding extends IconTextBinding2 implements ClickHandler.ClickListener {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.textView_cargo_services_subtitle, 4);
    sViewsWithIds.put(R.id.textView_code, 5);
  }

  @NonNull
  private final ConstraintLayout root;

  @NonNull
  private final View.OnClickListener clickListener;

  /**
   * Bits: 0x1 means the bitmap field changed, 0x2 the caption field changed, 0x4 the view model
   * was replaced, and 0x8 a full rebind. The value starts at -1, so every bit is set before the
   * first binding pass.
   */
  private long mDirtyFlags = -1L;

  public ImageTextButtonBinding(@NonNull DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private ImageTextButtonBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 2
        , (android.widget.ImageView) bindings[1]
        , (android.widget.ImageView) bindings[2]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[3]
        );
    this.leftIcon.setTag(null);
    this.rightIcon.setTag(null);
    this.root = (ConstraintLayout) bindings[0];
    this.root.setTag(null);
    this.footerText.setTag(null);
    setRootTag(root);
    // listeners
    clickListener = new ClickHandler(this, 1);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Sets only the 0x8 bit. The masks 0xd and 0xe in executeBindings both include it, so a full
      // rebind also refreshes the bitmap and caption and reattaches the click listener.
      mDirtyFlags = 8;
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
    // 22 is the variable id this layout uses for its view model, and any other id is reported as
    // not set.
    if (22 == variableId) {
      setViewModel((QrCodeViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setViewModel(@Nullable QrCodeViewModel viewModel) {
    this.viewModel = viewModel;
    synchronized(this) {
      // Bit 0x4 alone runs both the bitmap and the caption branches, because a new view model
      // brings its own fields.
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(22);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
      return onChangeImage((androidx.databinding.ObservableField<android.graphics.Bitmap>) object, fieldId);
      case 1 :
      return onChangeTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
    }
    return false;
  }

  private boolean onChangeImage(ObservableField<Bitmap> Image, int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized(this) {
          mDirtyFlags |= 0x1L;
        }
        return true;
      }
    }
    return false;
  }

  private boolean onChangeTitle(ObservableField<String> Title, int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized(this) {
          mDirtyFlags |= 0x2L;
        }
        return true;
      }
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Flags are copied and cleared under the lock, so a change that arrives during binding sets
    // fresh bits and schedules another pass instead of being lost.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    QrCodeViewModel viewModel = this.viewModel;
    android.graphics.Bitmap viewModelQrBitmapGet = null;
    java.lang.String viewModelQrCaptionGet = null;
    androidx.databinding.ObservableField<android.graphics.Bitmap> viewModelQrBitmap = null;
    androidx.databinding.ObservableField<java.lang.String> viewModelQrCaption = null;

    if ((dirtyFlags & 0xfL) != 0) {


      // 0xd is 0x1|0x4|0x8. For example, when only the caption changes the flags are 0x2, so this
      // branch is skipped and the bitmap is neither read nor registered again.
      if ((dirtyFlags & 0xdL) != 0) {

        if (viewModel != null) {
          viewModelQrBitmap = viewModel.getQrBitmap();
        }
        // With no view model this registers null, which removes the observer from slot 0, so an
        // old field no longer triggers rebinds.
        updateRegistration(0, viewModelQrBitmap);


        if (viewModelQrBitmap != null) {
          viewModelQrBitmapGet = viewModelQrBitmap.get();
        }
      }
      // 0xe is 0x2|0x4|0x8, so the caption is reread after a caption change, a new view model or a
      // full rebind.
      if ((dirtyFlags & 0xeL) != 0) {

        if (viewModel != null) {
          viewModelQrCaption = viewModel.getQrCaption();
        }
        updateRegistration(1, viewModelQrCaption);


        if (viewModelQrCaption != null) {
          viewModelQrCaptionGet = viewModelQrCaption.get();
        }
      }
    }
    if ((dirtyFlags & 0x8L) != 0) {

      this.leftIcon.setOnClickListener(this.clickListener);
    }
    if ((dirtyFlags & 0xdL) != 0) {

      OrderDetailBindings.setImageBitmapIfPresent(this.rightIcon, viewModelQrBitmapGet);
    }
    if ((dirtyFlags & 0xeL) != 0) {

      this.footerText.setText(viewModelQrCaptionGet);
    }
  }

  // Click callback: closes the dialog when a view model is bound
  @Override
  public final void onClick(int _internalCallbackNum, View callbackArg) {
    QrCodeViewModel viewModel = this.viewModel;
    boolean viewModelJavaLangObjectNull = false;



    // With no view model bound, a click does nothing.
    viewModelJavaLangObjectNull = (viewModel) != (null);
    if (viewModelJavaLangObjectNull) {

      viewModel.closeDialog();
    }
  }



}
