/*
 * Binds a warning header to a CargoHelpViewModel. The item's text and a bold-text string resource
 * are passed to VisibilityUtils.setBoldSubstring for firstText, and tapping secondImage calls
 * closeDialog on the view model. setItem sets bit 0x1 and invalidateAll sets 0x2. executeBindings
 * re-reads the text on either bit and attaches the click listener only on 0x2. A tap reaches
 * onClick through mCallback2 and goes to whatever view model is set at that moment.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.cargo2.CargoHelpViewModel;
import callback.ClickHandler;
import app.ui.bindings.VisibilityUtils;

import com.valvavan.restaurants.R;

public class WarningBinding2 extends DetailHeaderBinding implements ClickHandler.ClickListener {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slots 3 and 4 are named here. Slots 1 and 2 are filled by mapBindings without an entry,
        // and slot 0 is the root, for 5 in all.
        sViewsWithIds.put(R.id.img_warning_icon, 3);
        sViewsWithIds.put(R.id.textView_title, 4);
    }

    private long mDirtyFlags = -1L;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public WarningBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private WarningBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[3]
                , (android.widget.ImageView) bindings[1]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[4]
        );
        this.secondImage.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.firstText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new ClickHandler(this, 1);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x2 is the only one that attaches the listener, so that happens at construction
            // and again on each later invalidateAll.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 22 is the only variable accepted, and it routes to setItem.
        if (22 == variableId) {
            setItem((CargoHelpViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable CargoHelpViewModel item) {
        this.viewModel = item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Override
    public final void onClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        CargoHelpViewModel item = this.viewModel;
        // item != null
        boolean itemJavaLangObjectNull = false;



        itemJavaLangObjectNull = (item) != (null);
        // With no view model set, the tap does nothing.
        if (itemJavaLangObjectNull) {


            item.closeDialog();
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        CargoHelpViewModel item = this.viewModel;
        java.lang.String viewModelText = null;
        // Example: after setItem, dirtyFlags is 0x1. 0x1 & 0x3 re-reads and rebinds the text,
        // while 0x1 & 0x2 is zero, so the listener is not reattached.
        if ((dirtyFlags & 0x3L) != 0) {

                if (item != null) {
                    // read item.text
                    viewModelText = item.getText();
                }
        }
        if ((dirtyFlags & 0x2L) != 0) {

            this.secondImage.setOnClickListener(mCallback2);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // A null item passes null text into setBoldSubstring. The bold string resource is
            // looked up again on every pass through this block.
            VisibilityUtils.setBoldSubstring(this.firstText, viewModelText, this.firstText.getResources().getString(R.string.cargo_successful_text_bold));
        }
    }
}
