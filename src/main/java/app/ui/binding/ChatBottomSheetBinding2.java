/*
 * Binds a bottom sheet with two buttons, an icon and a title to a ChatViewModel and turns taps
 * into view model calls. The constructor maps the inflated views into five slots and hands them to
 * the base binding. It then creates three ClickHandler listeners with source ids 1 to 3, and each
 * of them calls back into onClick. executeBindings attaches the listeners only when the
 * full-invalidate bit is set, and the constructor's invalidateAll sets that bit for the first
 * pass. The view model is read at tap time, so replacing it needs no rebinding.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.valvavan.restaurants.R;
import com.valvavan.restaurants.presentation.screens.support_chat.viewmodel.ChatViewModel;
import callback.ClickHandler;

public class ChatBottomSheetBinding2 extends SupportChatBinding5 implements ClickHandler.ClickListener {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewIdMap = new SparseIntArray();
    // listeners
    private final View.OnClickListener negativeClickListener;
    private final View.OnClickListener positiveClickListener;
    private final View.OnClickListener closeClickListener;
    // notify change flag
    private long dirtyFlags = -1L;

    static {
        // Puts the title view in slot 4. mapBindings fills slots 0 to 3 from the views the layout
        // marks for binding.
        viewIdMap.put(R.id.textView_bottom_sheet_title, 4);
    }

    public ChatBottomSheetBinding2(final DataBindingComponent bindingComponent, final View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, includes, viewIdMap));
    }

    private ChatBottomSheetBinding2(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        // No observable fields are tracked, so localFieldCount is 0. The slot order here decides
        // which view becomes which base field.
        super(bindingComponent, root, 0
                , (Button) bindings[2]
                , (Button) bindings[3]
                , (ImageView) bindings[1]
                , (ConstraintLayout) bindings[0]
                , (TextView) bindings[4]
        );
        // initialize components
        this.primaryButton.setTag(null);
        this.secondaryButton.setTag(null);
        this.iconView.setTag(null);
        this.containerLayout.setTag(null);
        // set listeners
        setRootTag(root);
        // Source ids route taps in onClick: 2 comes from the primary button, 3 from the secondary
        // button and 1 from the icon.
        this.negativeClickListener = new ClickHandler(this, 2);
        this.positiveClickListener = new ClickHandler(this, 3);
        this.closeClickListener = new ClickHandler(this, 1);
        // This runs last so that all three listeners exist before the first executeBindings
        // attaches them.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return (dirtyFlags != 0);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(final int variableId, final Object variable) {
        boolean variableSet = true;
        // Only variable id 1 is accepted. Any other id returns false and leaves the state
        // unchanged.
        if (1 == variableId) {
            setViewModel((ChatViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(final ChatViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public final void onClick(final int sourceId, final View view) {
        // Each case reads viewModel at tap time and does nothing while it is null. Id 2 calls
        // closeConversation(true), id 3 calls closeConversation(false) and id 1 calls
        // showContinueChat. Any other id falls through silently.
        switch (sourceId) {
            case 1: {
                final ChatViewModel ViewModel = viewModel;
                final boolean ViewModelJavaLangObjectNull = (ViewModel) != (null);
                if (ViewModelJavaLangObjectNull) {
                    ViewModel.showContinueChat();
                }
                break;
            }
            case 2: {
                final ChatViewModel ViewModel = viewModel;
                final boolean ViewModelJavaLangObjectNull = (ViewModel) != (null);
                if (ViewModelJavaLangObjectNull) {
                    ViewModel.closeConversation(true);
                }
                break;
            }
            case 3: {
                final ChatViewModel ViewModel = viewModel;
                final boolean ViewModelJavaLangObjectNull = (ViewModel) != (null);
                if (ViewModelJavaLangObjectNull) {
                    ViewModel.closeConversation(false);
                }
                break;
            }
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Flags are copied and cleared under the lock. A change marked during this pass
            // therefore sets fresh bits and schedules another pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Listeners are set only on a full invalidate and not on a view model change, because they
        // read the view model themselves.
        if ((dirtyFlags & 0x2L) != 0) {

            this.primaryButton.setOnClickListener(negativeClickListener);
            this.secondaryButton.setOnClickListener(positiveClickListener);
            this.iconView.setOnClickListener(closeClickListener);
        }
    }

}
