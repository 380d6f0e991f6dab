/*
 * Binds a card layout to a DetailViewModel: the view model's title LiveData fills the text view,
 * and a click on the card calls onItemClick. Setting the view model, a title change or
 * invalidateAll each raise a bit in mDirtyFlags and request a rebind. executeBindings then takes
 * and clears those bits under the lock and runs only the updates they select. The arrow image view
 * goes to ImageBinding's constructor and is not bound here.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import callback.ClickHandler;
import com.valvavan.restaurants.R;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.helpcenter.viewmodel.DetailViewModel;
public class ArrowCardBinding extends ImageBinding implements ClickHandler.ClickListener {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    // Views with ids, mapped to their index in the bindings array
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Index 2 is the arrow image for the superclass; indices 0 and 1, the root card and the
        // title, complete the 3 slots mapped in the constructor.
        sViewsWithIds.put(R.id.imageView_ic_arrow, 2);
    }
    private final CardView rootCard;
    private final TextView titleText;
    private final android.view.View.OnClickListener cardClickListener;

    // One bit per observable or variable whose binding has to be refreshed
    private long mDirtyFlags = -1L;

    public ArrowCardBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ArrowCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 is the number of observable slots; slot 0 holds the title LiveData registered in
        // executeBindings.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[2]
            );
        this.rootCard = (androidx.cardview.widget.CardView) bindings[0];
        this.rootCard.setTag(null);
        this.titleText = (android.widget.TextView) bindings[1];
        this.titleText.setTag(null);
        setRootTag(root);
        // onClick ignores the callback id 1 because this is the only listener.
        cardClickListener = new ClickHandler(this, 1);
        // Sets only bit 0x4, which falls inside mask 0x7, so the first pass attaches the listener
        // and also reads the title, even before a view model is set.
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
        synchronized(this) {
                // Assigns rather than ORs; 0x4 alone is enough because both masks in
                // executeBindings include it.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeTitle((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTitle(androidx.lifecycle.MutableLiveData<java.lang.String> Title, int fieldId) {
        // Only fieldId 0 marks the title dirty; returning true tells the caller a rebind is
        // needed.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Id 22 is the only variable accepted; any other id returns false without touching state.
        if (22 == variableId) {
            setItemViewModel((DetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItemViewModel(DetailViewModel ItemViewModel) {
        this.viewModel = ItemViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Bit 0x2 makes the next pass look up the new view model's title and move the LiveData
        // registration to it.
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Copying and clearing under the lock means bits set by observers during this pass
            // survive for the next rebind.
            mDirtyFlags = 0;
        }
        LiveData itemViewModelTitle = null;
        java.lang.String itemViewModelTitleGetValue = null;
        DetailViewModel itemViewModel = this.viewModel;

        if ((dirtyFlags & 0x7L) != 0) {

                if (itemViewModel != null) {
                    itemViewModelTitle = itemViewModel.getTitle();
                }
                // Registering on every pass follows a replaced LiveData; with no view model the
                // null argument drops the old observer.
                updateLiveDataRegistration(0, itemViewModelTitle);

                if (itemViewModelTitle != null) {
                    itemViewModelTitleGetValue = (java.lang.String) itemViewModelTitle.getValue();
                }
        }
        // Runs only after invalidateAll, since the listener object is created once and never
        // replaced.
        if ((dirtyFlags & 0x4L) != 0) {
            this.rootCard.setOnClickListener(cardClickListener);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            TextViewBindingAdapter.setText(this.titleText, itemViewModelTitleGetValue);
        }
    }

    @Override
    public final void onClick(int callbackId, android.view.View callbackArg_0) {
        DetailViewModel itemViewModel = this.viewModel;
        boolean itemViewModelJavaLangObjectNull = false;

        // The view model is read at click time, so a click before setItemViewModel does nothing.
        itemViewModelJavaLangObjectNull = (itemViewModel) != (null);
        if (itemViewModelJavaLangObjectNull) {
            itemViewModel.onItemClick();
        }
    }
}
