/*
 * Binds a chat attachment row to a ChatViewModel. The constructor maps the layout's views, builds
 * one ClickHandler listener and calls invalidateAll, and the first executeBindings then attaches
 * that listener to backIcon. The view model is kept only for clicks: onClick reads it when the
 * click arrives and calls removeAttachment. As a result, setting a new model changes what a click
 * does without rebinding any view. Bit 0x1 of dirtyFlags records a view model change and bit 0x2 a
 * full invalidation.
 */
package app.ui.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.valvavan.restaurants.R;
import com.valvavan.restaurants.presentation.screens.support_chat.viewmodel.ChatViewModel;

import callback.ClickHandler;

public class AttachmentBinding extends ChatHeaderBinding implements ClickHandler.ClickListener {

    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    private static final android.util.SparseIntArray viewsWithIds;

    static {
        viewsWithIds = new android.util.SparseIntArray();
        viewsWithIds.put(R.id.imageView_attach, 2);
        viewsWithIds.put(R.id.textView_attach_name, 3);
        viewsWithIds.put(R.id.textView_attach_size, 4);
    }

    private final ConstraintLayout rootLayout;

    private final View.OnClickListener clickListener;
    /**
     * Starts with every bit set, so hasPendingBindings reports true until the first
     * executeBindings clears it.
     */
    private long dirtyFlags = -1L;

    public AttachmentBinding(DataBindingComponent bindingComponent, View root) {
        // Asks mapBindings for five slots, 0 to 4, which the private constructor casts into the
        // root layout and the four superclass views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, includedLayouts, viewsWithIds));
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so a pending 0x1 is dropped; 0x2 alone is enough because
            // executeBindings tests only that bit.
            dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {

        boolean variableSet = true;
        // Only variable id 1 is accepted; any other id returns false and changes nothing.
        if (1 == variableId) {
            setViewModel((ChatViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(ChatViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // executeBindings never tests bit 0x1, so the rebind requested below updates no view;
            // the new model takes effect through onClick.
            dirtyFlags |= 1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public final void onClick(int sourceId, View callbackArg0) {
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        ChatViewModel viewModel = this.viewModel;

        viewModelJavaLangObjectNull = (viewModel) != (null);
        // A click before any view model is set, or after it is set to null, does nothing.
        if (viewModelJavaLangObjectNull) {


            viewModel.removeAttachment();
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags under the lock, so a change arriving during this pass sets
        // fresh bits for the next one.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        if ((dirtyFlags & 0x2L) != 0) {

            this.backIcon.setOnClickListener(clickListener);
        }
    }

    private AttachmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[4]
        );
        this.backIcon.setTag(null);
        // initialize fields
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // listeners
        clickListener = new ClickHandler(this, 1);
        invalidateAll();
    }
}
