/*
 * Connects three clickable views of a welcome layout to an OrderActionsViewModel. The icon calls
 * onIconClick(), the secondary button calls onSecondaryButtonClick() and the primary button calls
 * onPrimaryButtonClick(). Each view gets a ClickHandler carrying a fixed id, and onClick()
 * dispatches on that id to the model that is current at click time. setViewModel() only sets bit
 * 0x1, which no branch of executeBindings() tests, so the listeners are attached once, when
 * invalidateAll()'s 0x2 is consumed, and stay valid for later models. The remaining mapped views
 * are passed to the superclass without bindings.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.valvavan.restaurants.R;
import store.viewmodel.OrderActionsViewModel;
import callback.ClickHandler;

public class WelcomeBinding extends AbstractStoreManagementBinding implements ClickHandler.ClickListener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;

    @Nullable
    private static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();
    static {
        // These views are found by resource id into slots 4 to 8; slots 1 to 3 hold the tagged
        // clickable views and slot 0 holds the root.
        VIEWS_WITH_IDS.put(R.id.constraintLayout_welcome, 4);
        VIEWS_WITH_IDS.put(R.id.textView_welcome, 5);
        VIEWS_WITH_IDS.put(R.id.textView_all_products_enabled_title, 6);
        VIEWS_WITH_IDS.put(R.id.textView_all_products_enabled_description, 7);
        VIEWS_WITH_IDS.put(R.id.view_divider_top_bottom, 8);
    }
    // views
    @NonNull
    private final ConstraintLayout rootLayout;
    @NonNull
    private final View.OnClickListener thirdClickListener;
    @NonNull
    private final View.OnClickListener secondClickListener;
    @NonNull
    private final View.OnClickListener firstClickListener;

    public void setViewModel(@Nullable OrderActionsViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        // Uses id 22, the same one that setVariable() accepts.
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Any other id returns false, and a value for 22 that is not an OrderActionsViewModel
        // fails the cast.
        if (22 == variableId) {
            setViewModel((OrderActionsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The copy and the clear happen under one lock, so a bit set during the pass remains for
        // the next one.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Example: after setViewModel() the flags are 0x1, and 0x1 & 0x2 is zero, so this pass
        // changes nothing and the existing listeners keep working.
        if ((dirtyFlags & 0x2L) != 0) {

            this.buttonPrimary.setOnClickListener(thirdClickListener);
            this.buttonSecondary.setOnClickListener(secondClickListener);
            this.imageIcon.setOnClickListener(firstClickListener);
        }
    }
    @Override
    public final void onClick(int __internalCallbackId, android.view.View view) {
        // localize variables for thread safety
        OrderActionsViewModel viewModel = this.mViewModel;
        boolean viewModelJavaLangObjectNull = viewModel != null;
        // A click with no model set, or with an id other than 1 to 3, is ignored.
        switch(__internalCallbackId) {
            case 1: {
                if (viewModelJavaLangObjectNull) {
                    viewModel.onIconClick();
                }
                break;
            }
            case 2: {
                if (viewModelJavaLangObjectNull) {
                    viewModel.onSecondaryButtonClick();
                }
                break;
            }
            case 3: {
                if (viewModelJavaLangObjectNull) {
                    viewModel.onPrimaryButtonClick();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long dirtyFlags = 0xffffffffffffffffL;

    public WelcomeBinding(DataBindingComponent bindingComponent, View root) {
        // Nine slots in total: the root, three tagged views and the five views mapped by id.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, INCLUDES, VIEWS_WITH_IDS));
    }
    private WelcomeBinding(DataBindingComponent bindingComponent, View root
        , Object[] bindings) {
        // The local field count is 0 because nothing observable is registered, so onFieldChange()
        // always returns false.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[3]
            , (android.widget.Button) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.view.View) bindings[8]
            );
        this.buttonPrimary.setTag(null);
        this.buttonSecondary.setTag(null);
        this.imageIcon.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // listeners
        this.thirdClickListener = new ClickHandler(this, 3);
        this.secondClickListener = new ClickHandler(this, 2);
        this.firstClickListener = new ClickHandler(this, 1);
        // Sets the flags to 0x2 so the first pass attaches all three listeners.
        invalidateAll();
    }

    public boolean hasPendingBindings() {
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
