/*
 * Binds a three-view layout to an OrderConfirmationViewModel so that clicks on the three text
 * views reach the model's option handlers. The constructor maps the inflated views, creates one
 * ClickHandler per callback id and calls invalidateAll(), which sets bit 0x2. The next
 * executeBindings() consumes that bit and attaches the listeners. Clicks arrive in onClick() with
 * the handler's id and go to whatever model is set at that moment, so a later setViewModel() needs
 * no rebinding. The dirtyFlags field is the only state shared between the setters and
 * executeBindings(), and it is read and written under the object's lock.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.options.OrderConfirmationViewModel;
import callback.ClickHandler;

public class ActionButtonsBinding4 extends TripleTextBinding implements ClickHandler.ClickListener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;

    @Nullable
    private static final SparseIntArray VIEWS_WITH_IDS = null;
    // views
    @NonNull
    private final ConstraintLayout rootLayout;
    @NonNull
    private final View.OnClickListener firstClickListener;
    @NonNull
    private final View.OnClickListener thirdClickListener;
    @NonNull
    private final View.OnClickListener secondClickListener;

    @Override
    public void setViewModel(@Nullable OrderConfirmationViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        // Bit 0x1 records the view model change, but executeBindings() only acts on 0x2, so setting a model does
        // not reattach listeners.
        notifyPropertyChanged(22);
        // Schedules executeBindings(); with only bit 0x1 set, that pass runs but changes no view.
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only id 22 is accepted, and any other id returns false so the caller can tell the
        // variable does not belong to this layout; a value for 22 that is not an
        // OrderConfirmationViewModel fails the cast with ClassCastException.
        boolean variableSet = true;
        if (22 == variableId) {
            setViewModel((OrderConfirmationViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags in one locked step, so a bit set by another thread after
        // this point stays pending for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        if ((dirtyFlags & 0x2L) != 0) {

            this.first.setOnClickListener(thirdClickListener);
            this.second.setOnClickListener(firstClickListener);
            this.third.setOnClickListener(secondClickListener);
        }
    }
    @Override
    public final void onClick(int __internalCallbackId, android.view.View view) {
        // localize variables for thread safety
        OrderConfirmationViewModel viewModel = this.mViewModel;
        boolean viewModelJavaLangObjectNull = viewModel != null;
        // Ids 1 to 3 match those given to the ClickHandler instances in the constructor; any other
        // id does nothing, and so does a click while no model is set.
        switch(__internalCallbackId) {
            case 1: {
                if (viewModelJavaLangObjectNull) {
                    viewModel.onFirstOptionClick();
                }
                break;
            }
            case 2: {
                if (viewModelJavaLangObjectNull) {
                    viewModel.onSecondOptionClick();
                }
                break;
            }
            case 3: {
                if (viewModelJavaLangObjectNull) {
                    viewModel.onThirdOptionClick();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long dirtyFlags = 0xffffffffffffffffL;

    public ActionButtonsBinding4(DataBindingComponent bindingComponent, View root) {
        // Slot 0 is the root layout and slots 1 to 3 are the text views; the count of 4 sizes the
        // array that mapBindings fills from the views' binding tags.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, INCLUDES, VIEWS_WITH_IDS));
    }
    private ActionButtonsBinding4(DataBindingComponent bindingComponent, View root
        , Object[] bindings) {
        // The local field count is 0 because this binding observes no Observable fields, which is
        // also why onFieldChange() always returns false.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The tags that mapBindings used to locate each view are cleared once the views are held
        // in fields.
        this.rootLayout.setTag(null);
        this.first.setTag(null);
        this.second.setTag(null);
        this.third.setTag(null);
        setRootTag(root);
        // listeners
        this.firstClickListener = new ClickHandler(this, 1);
        this.thirdClickListener = new ClickHandler(this, 3);
        this.secondClickListener = new ClickHandler(this, 2);
        // Replaces the all-ones initial flag value with 0x2 and requests the first pass, which
        // attaches the listeners.
        invalidateAll();
    }

    public boolean hasPendingBindings() {
        // Stays true from construction until executeBindings() clears the flags, and becomes true
        // again after any setter or invalidateAll().
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

}
