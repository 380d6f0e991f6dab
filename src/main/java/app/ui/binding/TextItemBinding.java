/*
 * Binds an ItemPresenter to one text view: the presenter's LiveData text fills the view, and a tap
 * on the view calls the presenter's onClick. Replacing the model or a change in the observed
 * LiveData sets bits in mDirtyFlags, and executeBindings consumes them under the lock before
 * touching the view.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import callback.ClickHandler;
import app.notifications2.ItemPresenter;

public class TextItemBinding extends ItemBinding implements ClickHandler.ClickListener {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    private final android.widget.TextView textView;
    private final android.view.View.OnClickListener clickListener;

    public TextItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private TextItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot is reserved, for the text LiveData.
        super(bindingComponent, root, 1);
        this.textView = (android.widget.TextView) bindings[0];
        this.textView.setTag(null);
        setRootTag(root);
        // ClickHandler calls back into onClick here; the source id 1 is never read.
        clickListener = new ClickHandler(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is in both the 0x7 and 0x4 masks, so the first pass sets the text and
                // attaches the click listener.
                mDirtyFlags = 0x4L;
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (22 == variableId) {
            setViewModel((ItemPresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(ItemPresenter ViewModel) {
        // Setting 0x2 refreshes the text and re-registers the LiveData, but leaves the click
        // listener in place, since it reads item at tap time.
        this.item = ViewModel;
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
                return onChangeText((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeText(androidx.lifecycle.MutableLiveData<java.lang.String> Text, int fieldId) {
        // Only a change reported with field id 0 marks the text dirty; other ids are ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void onClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // item != null
        boolean itemJavaLangObjectNull = false;
        // item
        ItemPresenter item = TextItemBinding.this.item;

        itemJavaLangObjectNull = (item) != (null);
        // A tap with no model set does nothing.
        if (itemJavaLangObjectNull) {
            item.onClick();
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Taking and clearing the flags under the lock keeps changes that arrive during
            // binding for the next pass.
            mDirtyFlags = 0;
        }
        // item
        ItemPresenter item = this.item;
        // item.Text
        androidx.lifecycle.LiveData<java.lang.String> itemText = null;
        // item.Text.getValue()
        java.lang.String itemTextGetValue = null;

        if ((dirtyFlags & 0x7L) != 0) {
                // read item.Text
                itemText = (item != null) ? item.getText() : null;
                // LiveData registered here is observed only once a lifecycle owner is set on the
                // binding; without one, value changes do not reach onFieldChange.
                updateLiveDataRegistration(0, itemText);
                // read item.Text.getValue()
                itemTextGetValue = ((itemText != null) ? itemText.getValue() : null);
        }
        // 0x7 is any flag, so every pass rewrites the text; a missing model or a LiveData with no
        // value passes null.
        if ((dirtyFlags & 0x7L) != 0) {
                TextViewBindingAdapter.setText(this.textView, itemTextGetValue);
        }
        if ((dirtyFlags & 0x4L) != 0) {
                this.textView.setOnClickListener(clickListener);
        }
    }
    // 0x1: item.Text, 0x2: item set, 0x4: full rebind
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
