/*
 * Shows a ChatMessageItem's message text and message time in two TextViews inside a FrameLayout,
 * with no includes and no id-only views. Each observable has its own dirty bit, 0x1 for the text
 * and 0x2 for the time, with 0x4 for a new item and 0x8 for a full rebind. setViewModel and field
 * changes set bits and request a rebind, and executeBindings then re-reads, re-registers and
 * writes only what those bits select.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import app.support.ChatMessageItem;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class TitleSubtitleBinding2 extends BaseTitleBinding {

    private static final ViewDataBinding.IncludedLayouts INCLUDES;

    private static final SparseIntArray VIEWS_WITH_IDS;

    static {
        INCLUDES = null;
        VIEWS_WITH_IDS = null;
    }

    private final FrameLayout rootLayout;

    private final TextView titleView;

    private final TextView subtitleView;

    /**
     * Bit set of bindings that still have to be refreshed; 0x8 marks a full rebind.
     */
    private long dirtyFlags = -1;

    public TitleSubtitleBinding2(DataBindingComponent bindingComponent, View root) {
        // Three slots: the root frame at 0 and the two text views at 1 and 2, all located by tag
        // since there is no id table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, INCLUDES, VIEWS_WITH_IDS));
    }

    private TitleSubtitleBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 local observables: the message text registers as id 0 and the message time as id 1.
        super(bindingComponent, root, 2
        );
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleView = (TextView) bindings[1];
        this.titleView.setTag(null);
        this.subtitleView = (TextView) bindings[2];
        this.subtitleView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // There is no included binding here, so only this binding's own bits count as pending
        // work.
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
            dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only variable id 22 is handled. Any other id returns false.
        if (22 == variableId) {
            setViewModel((ChatMessageItem) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(ChatMessageItem ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            // 0x4 lies in both masks 0xd and 0xe, so a new item refreshes both text views.
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local id 0 sets bit 0x1 (text) and id 1 sets bit 0x2 (time). An unknown id returns
        // false, so no rebind follows.
        switch (localFieldId) {
            case 0:
                return onChangeTitle((ObservableField<String>) object, fieldId);
            case 1:
                return onChangeSubtitle((ObservableField<String>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeTitle(ObservableField<String> viewModelTitle, int fieldId) {
        // Only fieldId 0, the whole-value change, marks the text dirty. Other ids return false.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeSubtitle(ObservableField<String> viewModelSubtitle, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlagsSnapshot;
        // Reading and clearing the bits together under the lock makes a change that arrives
        // mid-pass trigger a new pass.
        synchronized (this) {
            dirtyFlagsSnapshot = dirtyFlags;
            dirtyFlags = 0;
        }
        ChatMessageItem viewModelvar = viewModel;
        ObservableField<String> viewModelSubtitle = null;
        String viewModelSubtitleViewModelSubtitleGet = null;
        String viewModelTitleViewModelTitleGet = null;
        ObservableField<String> viewModelTitle = null;

        if ((dirtyFlagsSnapshot & 0xfL) != 0) {

            // 0xd is 0x8 | 0x4 | 0x1, so a change to the time alone leaves the message text
            // untouched; 0xe does the same for the time.
            if ((dirtyFlagsSnapshot & 0xdL) != 0) {

                if (viewModelvar != null) {
                    // read viewModel.title
                    viewModelTitle = viewModelvar.getMessageText();
                }
                // The observable is registered even when it is null, so switching to an item
                // without text drops the old listener, and the view then gets null text.
                updateRegistration(0, viewModelTitle);


                if (viewModelTitle != null) {
                    // read viewModel.title.get()
                    viewModelTitleViewModelTitleGet = viewModelTitle.get();
                }
            }
            if ((dirtyFlagsSnapshot & 0xeL) != 0) {

                if (viewModelvar != null) {
                    // read viewModel.subtitle
                    viewModelSubtitle = viewModelvar.getMessageTime();
                }
                // Same as above for id 1: a null time field removes the previous registration.
                updateRegistration(1, viewModelSubtitle);


                if (viewModelSubtitle != null) {
                    // read viewModel.subtitle.get()
                    viewModelSubtitleViewModelSubtitleGet = viewModelSubtitle.get();
                }
            }
        }
        if ((dirtyFlagsSnapshot & 0xdL) != 0) {
            // The adapter is given null text when the item or its field is missing.
            TextViewBindingAdapter.setText(this.titleView, viewModelTitleViewModelTitleGet);
        }
        if ((dirtyFlagsSnapshot & 0xeL) != 0) {
            TextViewBindingAdapter.setText(this.subtitleView, viewModelSubtitleViewModelSubtitleGet);
        }
    }

}
