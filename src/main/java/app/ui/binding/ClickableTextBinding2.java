/*
 * Shows an ErrorViewModel's title LiveData in a text view and sends taps on that view to the
 * model's onClick. Bit 1 of mDirtyFlags marks a title change, bit 2 a new view model and bit 4 the
 * first bind after invalidateAll. executeBindings rereads the title when any of these bits is set,
 * but attaches the click listener only on bit 4.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import callback.ClickHandler;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.helpcenter.viewmodel.ErrorViewModel;
public class ClickableTextBinding2 extends EmptyStateBinding implements ClickHandler.ClickListener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final TextView titleView;
    @NonNull
    private final View.OnClickListener clickListener;
    /**
     * All bits set means a bind is reported pending until the constructor's invalidateAll sets the
     * value to 4.
     */
    private long mDirtyFlags = -1L;

    public ClickableTextBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 1, sIncludes, sViewsWithIds));
    }
    /**
     * Slot 0 is the title LiveData; only fieldId 0 marks bit 1, other ids are reported unhandled.
     */
    private boolean onChangeTitleData(MutableLiveData<String> TitleData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags |= 1L;
            }

            return true;
        } else {
            return false;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 4 marks the initial bind that attaches the click listener
            this.mDirtyFlags = 4L;
        }

        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch(localFieldId) {
            case 0:
                return this.onChangeTitleData((MutableLiveData)object, fieldId);
            default:
                return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean handled = true;
        // Variable 22 is the view model; other ids are reported unhandled.
        if (22 == variableId) {
            this.setViewModel((ErrorViewModel)variable);
        } else {
            handled = false;
        }

        return handled;
    }

    public void setViewModel(@Nullable ErrorViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // Bit 2 makes executeBindings re-register the title LiveData of the new model.
            this.mDirtyFlags |= 2L;
        }

        this.notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Override
    public final void onClick(int sourceId, View view) {
        ErrorViewModel viewModel = this.viewModel;
        boolean hasViewModel = viewModel != null;
        if (hasViewModel) {
            viewModel.onClick();
        }

    }
    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        ErrorViewModel viewModel = this.viewModel;
        // Mask 7 joins all three bits, so the title is reread and reset on any change, the first
        // bind included. Example: setViewModel alone gives dirtyFlags 2; 2 & 7 is nonzero so the
        // title comes from the new model, while 2 & 4 is zero and the listener set earlier is left
        // as is.
        long changed = dirtyFlags & 7;
        String title = null;
        if (changed != 0L) {
            LiveData titleData = viewModel != null ? viewModel.getTitle() : null;
            // Points slot 0 at the current LiveData, or clears it when the model or its title is
            // null; LiveData updates reach onFieldChange only while the binding has a lifecycle
            // owner.
            this.updateLiveDataRegistration(0, titleData);
            if (titleData != null) {
                // A LiveData with no value yet yields null text.
                title = (String)titleData.getValue();
            }
        }

        if ((dirtyFlags & 4) != 0) {
            this.titleView.setOnClickListener(this.clickListener);
        }

        if (changed != 0L) {
            TextViewBindingAdapter.setText(this.titleView, title);
        }

    }

    private ClickableTextBinding2(@NonNull DataBindingComponent bindingComponent, View view, @NonNull Object[] bindings) {
        super(bindingComponent, view, 1);
        this.titleView = (TextView)bindings[0];
        this.titleView.setTag((Object)null);
        this.setRootTag(view);
        // ClickHandler routes taps to onClick with source id 1; it must exist before
        // executeBindings attaches it on bit 4.
        this.clickListener = new ClickHandler(this, 1);
        this.invalidateAll();
    }
}
