/*
 * Binds a card layout whose root ConstraintLayout is shown or hidden by an observable boolean on
 * an OrderManagementViewModel. Setting the card model, or a change in that boolean, sets a bit in
 * mDirtyFlags and asks for a rebind. executeBindings later takes and clears the flags under the
 * lock, re-registers the observable and applies the visibility. The other three mapped views are
 * only handed to the base class.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.valvavan.restaurants.R;
import app.options.OrderManagementViewModel;

import app.ui.bindings.VisibilityUtils;
public class AccelerateChangeBinding extends CardContentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.constraintLayout_accelerate_change, 1);
        sViewsWithIds.put(R.id.imageView_accelerate_change, 2);
        sViewsWithIds.put(R.id.textView_accelerate_change, 3);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout constraintLayout;

    // bit 0: cardModel visibility, bit 1: cardModel, bit 2: full rebind
    private long mDirtyFlags = -1;

    public AccelerateChangeBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private AccelerateChangeBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the local field count: one observable, the visibility flag, registered as field
        // 0 in executeBindings().
        super(bindingComponent, root, 1
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
                , (android.widget.ImageView) bindings[2]
                , (android.widget.TextView) bindings[3]
        );
        // Slot 0 is the layout root. It is kept here because the root's visibility is the one
        // thing this binding updates.
        this.constraintLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // mapBindings found this view by its binding tag. The tag is cleared once the view has
        // been captured.
        this.constraintLayout.setTag(null);
        setRootTag(root);
        // Starts with a full rebind so the first pass applies a visibility even before a card
        // model is set. With no model, visibilityGet stays false.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit counts as pending, including the initial -1 if it were still present.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 is the full-rebind flag; executeBindings() masks with 0x7, so it forces every view update.
            mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(
            int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Field 0 is the visibility observable registered in executeBindings().
            case 0 :
                return onChangeVisibility((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVisibility(androidx.databinding.ObservableBoolean Visibility, int fieldId) {
        // Only a change to the boolean's whole value (fieldId 0) marks the binding dirty. Any
        // other id is reported as not handled.
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        return true;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        boolean variableSet = true;
        // Only variable id 22 is handled, and setCardModel notifies that same id. Any other id
        // returns false.
        if (22 == variableId) {
            setCardModel((OrderManagementViewModel) value);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setCardModel(@Nullable OrderManagementViewModel CardModel) {
        this.viewModel = CardModel;
        synchronized(this) {
            // Bit 1 marks a new card model; its visibility observable is read again in executeBindings().
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // The flags are copied and zeroed under the lock, so a change that arrives while the
            // views are updating sets fresh bits and needs another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableBoolean visibility = null;
        boolean visibilityGet = false;
        OrderManagementViewModel cardModel = this.viewModel;

        // Every defined bit passes this mask, so any reason for dirtiness re-reads the whole
        // model-to-boolean chain.
        if ((dirtyFlags & 0x7L) != 0) {


            if (cardModel != null) {
                // read cardModel.visibility
                visibility = cardModel.getVisibility();
            }
            // Passing null when there is no model or no observable drops the previous listener, so
            // a replaced model's boolean no longer marks this binding dirty.
            updateRegistration(0, visibility);


            if (visibility != null) {
                // read cardModel.visibility.get()
                visibilityGet = visibility.get();
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // With a model whose boolean is true, toVisibility receives true. With no model or no
            // observable it receives false.
            this.constraintLayout.setVisibility(VisibilityUtils.toVisibility(visibilityGet));
        }
    }
}
