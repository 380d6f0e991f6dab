/*
 * Binds a warning item layout to a ChangesDialogViewModel that receives its taps. The constructor
 * maps the views, hands seven of them to the superclass and builds three click handlers tagged 1
 * to 3. The first binding pass attaches those handlers, and onClick routes each tag to whichever
 * view model is held at click time. Setting a view model only marks a flag and notifies observers,
 * since no view reads from it.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import callback.ClickHandler;
import app.options.ChangesDialogViewModel;

import com.valvavan.restaurants.R;

public class ItemWarningBinding extends ImageTextBinding4 implements ClickHandler.ClickListener {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Ids take slots 4 to 7 and slot 0 is the root; slots 1 to 3 are not listed, so mapBindings
     * finds those views by their binding tags.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.textView_title, 4);
        sViewsWithIds.put(R.id.warning_text, 5);
        sViewsWithIds.put(R.id.img_warning_icon, 6);
        sViewsWithIds.put(R.id.textView_detail, 7);
    }
    // views
    private final ConstraintLayout mRootLayout;
    // listeners
    private final View.OnClickListener mOnClickListenerOne;
    private final View.OnClickListener mOnClickListenerTwo;
    private final View.OnClickListener mOnClickListenerThree;

    public ItemWarningBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    /**
     * Slots reach the superclass in its own parameter order (6, 1, 2, 7, 3, 4, 5); the fields
     * whose tags are cleared below are superclass fields filled from these.
     */
    private ItemWarningBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            );
        // Clears the binding tags that mapBindings used to locate the tagged views; the root tag
        // is then replaced with this binding by setRootTag.
        this.secondaryImage.setTag(null);
        this.mRootLayout = (ConstraintLayout) bindings[0];
        this.mRootLayout.setTag(null);
        this.titleText.setTag(null);
        this.priceText.setTag(null);
        setRootTag(root);
        // listeners
        this.mOnClickListenerOne = new ClickHandler(this, 3);
        this.mOnClickListenerTwo = new ClickHandler(this, 1);
        this.mOnClickListenerThree = new ClickHandler(this, 2);
        invalidateAll();
    }
    /**
     * Bit 0x1 marks a new view model and 0x2 a full rebind; the constructor's invalidateAll
     * replaces the initial -1 with 0x2, so the first pass attaches the listeners.
     */
    private long mDirtyFlags = -1L;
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
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        {
            return false;
        }
    }
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 22 is the variable id of the view model
        if (22 == variableId) {
            setViewModel((ChangesDialogViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Sets bit 0x1, which executeBindings never tests, so a new model changes no views; taps still
     * reach it because onClick reads the field at click time. Example: invalidateAll and then
     * setViewModel before the first pass leave 0x3, and 0x3 & 0x2 attaches the listeners once.
     */
    public void setViewModel(ChangesDialogViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Override
    public final void onClick(int sourceId, View callbackArg_0) {
        // Reads the field once so the chosen case uses one consistent model; with no model set, a
        // tap does nothing.
        ChangesDialogViewModel viewModel = this.viewModel;
        boolean viewModelJavaLangObjectNull = false;

        switch(sourceId) {
            case 1: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onDismissClicked();
                }
                break;
            }
            case 2: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onActionClicked();
                }
                break;
            }
            case 3: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onDismissClicked();
                }
                break;
            }
        }
    }

    @Override
    protected void executeBindings() {
        // Flags are copied and cleared under the lock, so a setViewModel arriving during the pass
        // sets its bit for the next pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // bit 0x2 is only set on a full rebind: attach listeners once
        if ((dirtyFlags & 0x2L) != 0) {

                this.secondaryImage.setOnClickListener(mOnClickListenerTwo);
                this.titleText.setOnClickListener(mOnClickListenerThree);
                this.priceText.setOnClickListener(mOnClickListenerOne);
        }
    }
}
