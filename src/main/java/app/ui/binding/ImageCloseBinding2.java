/*
 * Binds one RejectCauseItem to a row whose root is a RelativeLayout. The item's observable
 * description becomes the title text, and its reject command becomes the root's click listener.
 * Setters and observable callbacks only set bits in dirtyFlags and request a rebind.
 * executeBindings later takes and clears those bits under the same lock, then updates only the
 * views their bits cover. Bit 0x1 marks a description change, 0x2 a new view model and 0x4 a full
 * rebind, so a description change alone never replaces the click listener.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import actions.ClickAction;
import app.data.model.RecyclerViewBindings;
import app.orders.detail.RejectCauseItem;
import com.valvavan.restaurants.R;

import androidx.databinding.adapters.TextViewBindingAdapter;
public class ImageCloseBinding2 extends BaseImageTextBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Maps the close image's id to slot 2 of the mapBindings array; the private constructor
        // casts that slot and passes it up as the ImageView, and executeBindings never updates it.
        sViewsWithIds.put(R.id.imageView_close, 2);
    }

    /**
     * Starts with every bit set, so hasPendingBindings reports true even before the constructor's
     * invalidateAll narrows it to 0x4.
     */
    private long dirtyFlags = -1L;
    private final RelativeLayout rootLayout;

    public ImageCloseBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(
            bindingComponent,
            root,
            3,
            sIncludes,
            sViewsWithIds
        ));
    }

    private ImageCloseBinding2(
        DataBindingComponent bindingComponent,
        View root,
        Object[] bindings
    )   {
        super(
            bindingComponent,
            root,
            1,
            (ImageView) bindings[2],
            (TextView) bindings[1]
        );

        rootLayout = (RelativeLayout) bindings[0];
        rootLayout.setTag(null);

        titleView.setTag(null);
        setRootTag(root);
        // Setting the full-rebind bit means the first executeBindings writes the title and the
        // click listener even while no view model is set, leaving a null title.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 4;
        }

        requestRebind();
    }

    @Override
    protected boolean onFieldChange(
        int localFieldId,
        Object object,
        int fieldId
    ) {
        switch (localFieldId) {
            case 0:
                return onChangeTitle((ObservableField) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeTitle(ObservableField<String> object, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 1;
                }

                return true;
            }

            default:
                return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object object) {
        boolean variableSet = true;

        switch (variableId) {
            case 22:
                setViewModel((RejectCauseItem) object);
                break;
            default:
                variableSet = false;
                break;
        }

        return variableSet;
    }

    public void setViewModel(RejectCauseItem viewModel) {
        this.viewModel = viewModel;

        synchronized (this) {
            dirtyFlags |= 2L;
        }

        notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        String textViewTitle = null;
        ClickAction viewModelValueRejectCommand = null;

        // Flags are copied and cleared under the lock, so a change that arrives while views are
        // being updated sets fresh bits and schedules another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        RejectCauseItem viewModel = this.viewModel;

        if ((dirtyFlags & 7L) != 0L) {
            ObservableField<String> description = null;

            if (viewModel != null) {
                description = viewModel.getDescription();
            }

            // Re-registering slot 0 on each pass moves the listener to the current view model's
            // description; with no view model it registers null and the title becomes null.
            updateRegistration(0, description);

            if (description != null) {
                textViewTitle = description.get();
            }

            if ((dirtyFlags & 6L) != 0L) {
                if (viewModel != null) {
                    viewModelValueRejectCommand = viewModel.getRejectCommand();
                }
            }
        }

        // Example: only the description changed, so flags are 0x1; 0x1 & 0x6 is 0, so the click
        // listener is kept and only the text below is rewritten.
        if ((dirtyFlags & 6L) != 0) {
            this.rootLayout.setOnClickListener(
                RecyclerViewBindings.createClickListener(viewModelValueRejectCommand)
            );
        }

        if ((dirtyFlags & 7L) != 0) {
            TextViewBindingAdapter.setText(this.titleView, textViewTitle);
        }
    }
}
