/*
 * Binds an UndoChangesViewModel to a scrollable warning dialog whose inner container includes a
 * call-to-action layout at slot 5. Dirty bits are 1 for a change reported on that included
 * binding's slot, 2 for a new view model and 4 for a full invalidation. executeBindings reads and
 * clears them, passes the model on to the included binding, and on a full invalidation sets the
 * close listener and the styled title and subtitle.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import callback.ClickHandler;
import app.options.UndoChangesViewModel;
import app.ui.bindings.VisibilityUtils;

import com.valvavan.restaurants.R;

public class UndoWarningBinding extends ItemBinding2 implements ClickHandler.ClickListener {

    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private final ScrollView mScrollView;
    private final ConstraintLayout mRootLayout;
    private final View.OnClickListener mClickCallback;
    /**
     * -1 keeps every bit set until the constructor's invalidateAll replaces it with 4.
     */
    private long mDirtyFlags = -1;

    static {
        // Nine slots: the container at slot 1 includes the call-to-action layout at slot 5, and
        // slots 6 to 8 are found by id.
        sIncludes = new IncludedLayouts(9);
        sIncludes.setIncludes(1, new String[]{"dialog_undo_cta"}, new int[]{5}, new int[]{R.layout.dialog_undo_cta});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.textView_title, 6);
        sViewsWithIds.put(R.id.warning_text, 7);
        sViewsWithIds.put(R.id.img_warning_icon, 8);
    }

    public UndoWarningBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private UndoWarningBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 given to the superclass is the single observable slot, handled by case 0 in
        // onFieldChange.
        super(bindingComponent, root, 1, (TwoTextBinding) bindings[5], (ImageView) bindings[8], (ImageView) bindings[2], (TextView) bindings[4], (TextView) bindings[3], (TextView) bindings[6], (ConstraintLayout) bindings[7]);
        this.setContainedBinding(this.twoText);
        this.rightIcon.setTag(null);
        this.mScrollView = (ScrollView) bindings[0];
        this.mScrollView.setTag(null);
        this.mRootLayout = (ConstraintLayout) bindings[1];
        this.mRootLayout.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        setRootTag(root);
        this.mClickCallback = new ClickHandler(this, 1);
        invalidateAll();
    }

    /**
     * Sets bit 1 only for fieldId 0; this bit alone does not resend the view model, since that
     * step checks bits 2 and 4.
     */
    private boolean onChangeUndoCtaState(TwoTextBinding SaturationCountdown, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding counts as pending here as well.
        if (this.twoText.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning 4 replaces other bits; 4 lies in both masks of executeBindings, so the
            // next pass redoes everything.
            this.mDirtyFlags = 4;
        }
        this.twoText.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeUndoCtaState((TwoTextBinding) object, fieldId);
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.twoText.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        boolean _boolean = true;
        // Only variable id 22 is accepted; others return false without touching the model.
        if (22 != variableId) {
            _boolean = false;
        } else {
            setViewModel((UndoChangesViewModel) value);
        }
        return _boolean;
    }

    public void setViewModel(UndoChangesViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            this.mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Override
    public final void onClick(int i, View view) {
        // The only click callback closes the dialog.
        byte argbValue = 0;
        // The callback id is ignored because only one ClickHandler exists; with no model set, the
        // click does nothing.
        UndoChangesViewModel TwoTextViewModel = this.mViewModel;
        if (TwoTextViewModel != null) {
            argbValue = 1;
        }
        if (argbValue != 0) {
            TwoTextViewModel.closeDialog();
        }
    }

    @Override
    protected void executeBindings() {
        long j;
        synchronized (this) {
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        UndoChangesViewModel TwoTextViewModel = this.mViewModel;
        // Mask 6 means a new model (2) or a full invalidation (4); a pass with only bit 1 skips
        // this and just lets the included binding run.
        if ((6L & j) != 0) {
            this.twoText.setViewModel(TwoTextViewModel);
        }
        if ((j & 0x4) != 0) {
            this.rightIcon.setOnClickListener(this.mClickCallback);
            // The strings are read from resources on each full invalidation; the title gets two
            // bold parts and the subtitle one, with null for its second.
            VisibilityUtils.setStyledText(this.titleText, this.titleText.getResources().getString(R.string.order_management_undo_text), this.titleText.getResources().getString(R.string.order_management_undo_text_bold_1), this.titleText.getResources().getString(R.string.order_management_undo_text_bold_2));
            VisibilityUtils.setStyledText(this.subtitleText, this.subtitleText.getResources().getString(R.string.order_management_undo_text1), this.subtitleText.getResources().getString(R.string.order_management_undo_text1_bold_1), null);
        }
        // Runs after the included binding has received the current model in this pass.
        executeBindingsOn(this.twoText);
    }
}
