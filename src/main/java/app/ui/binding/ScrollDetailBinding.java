/*
 * Binds a scrolling detail layout to a DiscardChangesViewModel purely through click handlers. The
 * thumbnail image and the code text both call close, and the title text calls discardChanges. No
 * view model value is shown, so setViewModel only stores the model. The listeners, attached once
 * on a full invalidation, read the viewModel field at click time, and that is how a later view
 * model takes effect.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.valvavan.restaurants.R;

import callback.ClickHandler;

public class ScrollDetailBinding extends app.ui.binding.ContentBinding3 implements ClickHandler.ClickListener {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Views found by id fill slots 4 to 11; slots 0 to 3 are the root and the three views
        // whose tags the constructor clears.
        sViewsWithIds.put(R.id.textView_title, 4);
        sViewsWithIds.put(R.id.textView_subtitle, 5);
        sViewsWithIds.put(R.id.warning_text, 6);
        sViewsWithIds.put(R.id.img_warning_icon, 7);
        sViewsWithIds.put(R.id.textView_detail_1, 8);
        sViewsWithIds.put(R.id.textView_detail_2, 9);
        sViewsWithIds.put(R.id.textView_detail_3, 10);
        sViewsWithIds.put(R.id.textView_detail_4, 11);
    }
    // views
    @NonNull
    private final android.widget.ScrollView mRoot;
    // runtime
    private final View.OnClickListener mCallback3;
    private final View.OnClickListener mCallback2;
    private final View.OnClickListener mCallback1;
    private long mDirtyFlags = -1L;

    public ScrollDetailBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ScrollDetailBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes zero local fields because no observable is registered, and hands the parent
        // eleven views.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            );
        this.thumbImage.setTag(null);
        this.mRoot = (android.widget.ScrollView) bindings[0];
        this.mRoot.setTag(null);
        this.titleText.setTag(null);
        this.codeText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback3 = new ClickHandler(this, 3);
        mCallback2 = new ClickHandler(this, 2);
        mCallback1 = new ClickHandler(this, 1);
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
            // Bit 0x2 is the only bit executeBindings tests, so only this call makes it attach
            // listeners.
            mDirtyFlags = 2;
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
        if (22 == variableId) {
            setViewModel((app.options.DiscardChangesViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable app.options.DiscardChangesViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // Sets only 0x1, which executeBindings ignores, so nothing is redrawn. The existing
            // listeners still act on the new model because they read the field when clicked.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Override
    public final void onClick(int __internalId, View view) {
        // A null view model makes every case a no-op.
        switch(__internalId) {
            case 1: {
                boolean viewModelJavaLangObjectNull = false;
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.close();
                }
                break;
            }
            case 2: {
                boolean viewModelJavaLangObjectNull = false;
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.discardChanges();
                }
                break;
            }
            case 3: {
                boolean viewModelJavaLangObjectNull = false;
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.close();
                }
                break;
            }
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only the first pass, or a later invalidateAll, attaches the three listeners.
        if ((dirtyFlags & 0x2L) != 0) {
            this.thumbImage.setOnClickListener(mCallback1);
            this.titleText.setOnClickListener(mCallback2);
            this.codeText.setOnClickListener(mCallback3);
        }
    }
}
