/*
 * Wires a chat bottom sheet's buttons and avatar to a ChatViewModel, and nothing the sheet shows
 * depends on the model. The constructor maps five views and calls invalidateAll, and that pass
 * attaches three ClickHandler listeners. Each click goes by its handler number into onClick, which
 * reads viewModel at that moment. So a later model needs no rewiring, and a null model makes taps
 * do nothing.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.valvavan.restaurants.R;
import com.valvavan.restaurants.presentation.screens.support_chat.viewmodel.ChatViewModel;

import callback.ClickHandler;

public class BottomSheetChatBinding extends SupportChatBinding4 implements ClickHandler.ClickListener {

    // click handlers
    private final View.OnClickListener mCallback1;
    private final View.OnClickListener mCallback2;
    private final View.OnClickListener mCallback3;

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Only the title is looked up by id, at slot 4; mapBindings fills slot 0 with the root and
        // slots 1 to 3 with tagged views.
        sViewsWithIds.put(R.id.textView_bottom_sheet_title, 4);
    }

    /**
     * Bit 0x1 marks a new model and 0x2 a full invalidate; -1 keeps hasPendingBindings true until
     * the first pass clears it.
     */
    private long mDirtyFlags = -1L;

    public BottomSheetChatBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View rootView) {
        this(bindingComponent, rootView, ViewDataBinding.mapBindings(bindingComponent, rootView, 5, sIncludes, sViewsWithIds));
    }

    private BottomSheetChatBinding(DataBindingComponent bindingComponent, View rootView, Object[] bindings) {
        super(bindingComponent, rootView, 0
                , (Button) bindings[2]
                , (Button) bindings[3]
                , (ImageView) bindings[1]
                , (ConstraintLayout) bindings[0]
                , (TextView) bindings[4]);

        // views
        this.confirmButton.setTag(null);
        this.cancelButton.setTag(null);
        this.avatar.setTag(null);
        this.container.setTag(null);

        setRootTag(rootView);

        // click handlers
        this.mCallback1 = new ClickHandler(this, 1);
        // The numbers cross over here: mCallback2 carries 3 and mCallback3 carries 2. After
        // executeBindings the confirm button reaches case 2, closeChatWithDefaults, and the cancel
        // button reaches case 3, showBottomSheet.
        this.mCallback2 = new ClickHandler(this, 3);
        this.mCallback3 = new ClickHandler(this, 2);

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
            // Assigned rather than ORed, so a pending 0x1 is dropped, which has no effect since
            // executeBindings tests only 0x2.
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 1 is accepted; any other id returns false and leaves the model as it
        // was.
        if (1 == variableId) {
            setViewModel((ChatViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable ChatViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;

        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }

        // Listeners are attached only on a full invalidate; setViewModel alone leaves them in
        // place, since they read the model at click time.
        if ((dirtyFlags & 0x2L) != 0) {
            this.confirmButton.setOnClickListener(mCallback3);
            this.cancelButton.setOnClickListener(mCallback2);
            this.avatar.setOnClickListener(mCallback1);
        }
    }

    @Override
    public final void onClick(int clickListenerTypeValue, View view) {
        // Ids outside 1 to 3 match no case and are ignored.
        switch (clickListenerTypeValue) {
            // viewModel.showBottomSheet()
            case 1:
                ChatViewModel afViewModelShowBottomSheet = viewModel;

                if (afViewModelShowBottomSheet != null) {
                    afViewModelShowBottomSheet.showBottomSheet();
                }
                break;
            // viewModel.closeChatWithDefaults()
            case 2:
                ChatViewModel viewModelCloseChatWithD = viewModel;

                if (viewModelCloseChatWithD != null) {
                    viewModelCloseChatWithD.closeChatWithDefaults();
                }
                break;
            // viewModel.showBottomSheet()
            case 3:
                ChatViewModel afViewModelShowBottomSheet2 = viewModel;

                if (afViewModelShowBottomSheet2 != null) {
                    afViewModelShowBottomSheet2.showBottomSheet();
                }
                break;
        }
    }
}
