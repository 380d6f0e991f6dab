/*
 * Binds a card layout to a DetailViewModel: the card's text shows the current value of the view
 * model's title LiveData, and a tap on the card calls onCardClicked. Setters and the LiveData
 * observer only set bits in mDirtyFlags and ask for a rebind. executeBindings later reads and
 * clears those bits and touches only the views they cover. The bits are 0x1 for a title value
 * change, 0x2 for a new view model and 0x4 for a full invalidate.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import callback.ClickHandler;
import com.valvavan.restaurants.R;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.helpcenter.viewmodel.DetailViewModel;
public class CardArrowBinding extends CardItemBinding implements ClickHandler.ClickListener {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static  {
        sViewsWithIds = new SparseIntArray();
        // The arrow image is mapped into slot 2 only so it can be handed to the superclass; slots
        // 0 and 1 are the root card and the title text, found without ids.
        sViewsWithIds.put(R.id.imageView_ic_arrow, 2);
    }
    // views
    private final CardView cardView;
    private final TextView titleText;
    // listeners
    private final View.OnClickListener clickListener;

    public CardArrowBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private CardArrowBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (ImageView) bindings[2]
        );
        this.cardView = (CardView) bindings[0];
        this.cardView.setTag(null);
        this.titleText = (TextView) bindings[1];
        this.titleText.setTag(null);
        setRootTag(root);
        // listeners
        clickListener = new ClickHandler(this, 1);
        // invalidate all
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Only variable id 22 is handled; any other id returns false so the caller can tell the
        // variable was not set here.
        if (22 == variableId) {
            setViewModel((DetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(DetailViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 makes the next pass re-read getTitle() from the new view model but leaves
            // the click listener alone, which is enough because onClick reads the field at tap
            // time.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeTitle((androidx.lifecycle.MutableLiveData<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTitle(androidx.lifecycle.MutableLiveData<String> Title, int fieldId) {
        // Only fieldId 0, the change of the whole value, marks bit 0x1; any other id returns false
        // and causes no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void onClick(int sourceId, View callbackArg_0) {
        // viewModel
        DetailViewModel viewModel = this.viewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;

        // A click before any view model is set does nothing; sourceId is not checked because this
        // binding creates only one listener.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            viewModel.onCardClicked();
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are copied and cleared under the lock so a change that arrives while views are
            // being updated sets new bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // viewModel
        DetailViewModel viewModel = this.viewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel.Title
        LiveData<String> viewModelTitle = null;
        // viewModel.Title.getValue()
        String viewModelTitleGetValue = null;

        // Mask 0x7 covers all three bits. With a null view model, viewModelTitle stays null, slot
        // 0 is registered with null and the text view is given null.
        if ((dirtyFlags & 0x7L) != 0) {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                        // viewModel.Title
                        viewModelTitle = viewModel.getTitle();
            }
            updateLiveDataRegistration(0, viewModelTitle);

            if (viewModelTitle != null) {
                // read viewModel.Title.getValue()
                viewModelTitleGetValue = viewModelTitle.getValue();
            }
        }
        // The listener is attached only on a full invalidate, such as the one the constructor
        // runs, because it never changes.
        if ((dirtyFlags & 0x4L) != 0) {
            this.cardView.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            TextViewBindingAdapter.setText(this.titleText, viewModelTitleGetValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
