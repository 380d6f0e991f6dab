/*
 * Binds a layout with two icons and a value text to a QrCodeViewModel through the Data Binding
 * dirty-flag cycle. setViewModel and the change handlers only set bits in mDirtyFlags and request
 * a rebind. executeBindings later takes and clears those bits under the lock, re-reads only the
 * parts whose bits are set, and writes them into the views. The model's image and text are
 * observable fields registered in local slots 0 and 1, so later changes to them come back through
 * onFieldChange, while clicks on leftIcon reach onClick.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.valvavan.restaurants.R;

@SuppressWarnings("unchecked")
public class ImageTextBinding8 extends BaseContentBinding implements callback.ClickHandler.ClickListener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Views listed by id land at binding slots 4 and 5; slots 0 to 3 hold the root and the
        // three views bound below.
        sViewsWithIds.put(R.id.textView_cargo_services_subtitle, 4);
        sViewsWithIds.put(R.id.textView_code, 5);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @Nullable
    private final android.view.View.OnClickListener mCallback13;

    @SuppressWarnings("WeakerAccess")
    public ImageTextBinding8(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree once and returns 6 slots, which the private
        // constructor casts into typed fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ImageTextBinding8(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            );
        // Clears the tags that mapBindings used to locate these views, leaving the tags free for
        // other use.
        this.leftIcon.setTag(null);
        this.rightIcon.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.valueText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback13 = new callback.ClickHandler(this, 1);
        // Replaces the all-ones starting value with 0x8 alone. Because 0x8 is in every mask that
        // executeBindings checks, the first pass wires the listener and reads both fields.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x8 means a full refresh: the masks 0xd, 0xe and 0x8 all include it.
                mDirtyFlags = 0x8L;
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 22 is accepted. Any other id returns false, so the caller can tell the
        // variable was not applied.
        if (22 == variableId) {
            setViewModel((app.home.QrCodeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable app.home.QrCodeViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 marks a new model, and both 0xd and 0xe include it. The next pass therefore
            // re-reads and re-registers image and text, and a null model leaves both views fed
            // with null.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // localFieldId is the slot given to updateRegistration: 0 for the image field and
                // 1 for the text field.
                return onChangeImage((androidx.databinding.ObservableField<android.graphics.Bitmap>) object, fieldId);
            case 1 :
                return onChangeText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeImage(androidx.databinding.ObservableField<android.graphics.Bitmap> ObservableField, int fieldId) {
        // An ObservableField reports a new value with field id 0. Only that id sets the image bit
        // 0x1; any other id returns false and causes no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeText(androidx.databinding.ObservableField<java.lang.String> ObservableField, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and zeroing the flags under the same lock means a change that arrives mid-pass
        // sets fresh bits for a later pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        app.home.QrCodeViewModel viewModel = this.viewModel;
        android.graphics.Bitmap imageGet = null;
        java.lang.String textGet = null;
        androidx.databinding.ObservableField<java.lang.String> text = null;
        androidx.databinding.ObservableField<android.graphics.Bitmap> image = null;

        if (((dirtyFlags & 0xfL) != 0)) {

                // 0xd = 0x8 | 0x4 | 0x1, so the image is re-read on a full refresh, a new model or
                // an image change, but not when only the text bit 0x2 is set.
                if ((dirtyFlags & 0xdL) != 0) {
                    if (viewModel != null) {
                        // read viewModel.image
                        image = viewModel.getImage();
                    }
                    // Registration runs even when image is null, which drops the listener on a
                    // field taken from an earlier model.
                    updateRegistration(0, image);
                    if (image != null) {
                        // read viewModel.image.get()
                        imageGet = image.get();
                    }
                }
                // 0xe = 0x8 | 0x4 | 0x2: the same rule as for the image, keyed on the text bit.
                if ((dirtyFlags & 0xeL) != 0) {
                    if (viewModel != null) {
                        // read viewModel.text
                        text = viewModel.getText();
                    }
                    updateRegistration(1, text);
                    if (text != null) {
                        // read viewModel.text.get()
                        textGet = text.get();
                    }
                }
        }
        // batch finished
        if ((dirtyFlags & 0x8L) != 0) {

            // The listener never changes, so it is attached only on full-refresh passes.
            this.leftIcon.setOnClickListener(mCallback13);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            app.ui.binding2.OrderDetailBindings.setImageBitmapIfPresent(this.rightIcon, imageGet);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            this.valueText.setText(textGet);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void onClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        app.home.QrCodeViewModel viewModel = this.viewModel;


        viewModelJavaLangObjectNull = (viewModel) != (null);
        // With no model set, the click is dropped.
        if (viewModelJavaLangObjectNull) {


            viewModel.onIconClick();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): image
        flag 1 (0x2L): text
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
