/*
 * Wires three click targets in a dialog-style layout to a DiscardChangesViewModel. No observables
 * are registered, so the only dirty bits are 0x1 for a new view model and 0x2 for a full
 * invalidate. executeBindings attaches the three ClickHandler callbacks only on the
 * full-invalidate bit. Each callback reaches onClick, which reads the current view model at the
 * moment of the tap.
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

import com.valvavan.restaurants.R;

import callback.ClickHandler;
import app.options.DiscardChangesViewModel;

public class SaturationWarningBinding extends ContentBinding3 implements ClickHandler.ClickListener {
    
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    /**
     * The root ScrollView is kept here because the superclass constructor does not receive it.
     */
    private final ScrollView scrollView;
    /**
     * Source ids: callbackRetry is 1, callbackDiscard is 2 and callbackClose is 3. onClick maps
     * ids 1 and 3 to close and id 2 to discardChanges.
     */
    private final View.OnClickListener callbackClose;
    private final View.OnClickListener callbackRetry;
    private final View.OnClickListener callbackDiscard;
    private long mDirtyFlags;
    
    /**
     * mapBindings fills a 12-slot array: slots 0 to 3 come from tagged views and slots 4 to 11
     * from the id table in the static block.
     */
    public SaturationWarningBinding(final DataBindingComponent bindingComponent, final View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, SaturationWarningBinding.sIncludes, SaturationWarningBinding.sViewsWithIds));
    }
    
    private SaturationWarningBinding(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        // The 0 passed up means no observable slots, which matches onFieldChange always returning
        // false.
        super(bindingComponent, root, 0, (ImageView)bindings[7], (ImageView)bindings[1], (TextView)bindings[2], (TextView)bindings[8], (TextView)bindings[9], (TextView)bindings[10], (TextView)bindings[11], (TextView)bindings[3], (TextView)bindings[5], (TextView)bindings[4], (ConstraintLayout)bindings[6]);
        this.mDirtyFlags = -1L;
        this.thumbImage.setTag((Object)null);
        this.scrollView = (ScrollView)bindings[0];
        this.scrollView.setTag((Object)null);
        this.titleText.setTag((Object)null);
        this.codeText.setTag((Object)null);
        this.setRootTag(root);
        this.callbackClose = (View.OnClickListener)new ClickHandler(this, 3);
        this.callbackRetry = (View.OnClickListener)new ClickHandler(this, 1);
        this.callbackDiscard = (View.OnClickListener)new ClickHandler(this, 2);
        this.invalidateAll();
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }
    
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only bit 0x2 is set, and only that bit attaches the listeners in executeBindings.
            this.mDirtyFlags = 2L;
        }
        this.requestRebind();
    }
    
    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }
    
    @Override
    public boolean setVariable(final int variableId, final Object variable) {
        boolean variableSet = true;
        // 22 is the only variable id this layout accepts; any other id returns false, and a value
        // of the wrong type throws ClassCastException.
        if (22 == variableId) {
            this.setViewModel((DiscardChangesViewModel)variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
    
    /**
     * Bit 0x1 requests a pass, but executeBindings acts only on 0x2, so that pass changes no view.
     * The callbacks read this.viewModel when tapped, so the new model takes effect on the next
     * click.
     */
    public void setViewModel(final DiscardChangesViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            this.mDirtyFlags |= 0x1L;
        }
        this.notifyPropertyChanged(22);
        super.requestRebind();
    }
    
    /**
     * With a null view model, every case returns without calling anything.
     */
    @Override
    public final void onClick(final int sourceId, final View view) {
        switch (sourceId) {
            case 1: {
                final DiscardChangesViewModel viewModel = this.viewModel;
                boolean b = false;
                if (viewModel != null) {
                    b = true;
                }
                if (b) {
                    viewModel.close();
                    break;
                }
                break;
            }
            case 2: {
                final DiscardChangesViewModel viewModel2 = this.viewModel;
                boolean b2 = false;
                if (viewModel2 != null) {
                    b2 = true;
                }
                if (b2) {
                    viewModel2.discardChanges();
                    break;
                }
                break;
            }
            case 3: {
                final DiscardChangesViewModel viewModel3 = this.viewModel;
                boolean b3 = false;
                if (viewModel3 != null) {
                    b3 = true;
                }
                if (b3) {
                    viewModel3.close();
                    break;
                }
                break;
            }
        }
    }
    
    @Override
    protected void executeBindings() {
        long mDirtyFlags = 0L;
        synchronized (this) {
            mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // The listeners are attached on the first pass and reused afterwards, since they hold no
        // view-model reference of their own.
        if ((mDirtyFlags & 0x2L) != 0x0L) {
            this.thumbImage.setOnClickListener(this.callbackRetry);
            this.titleText.setOnClickListener(this.callbackDiscard);
            this.codeText.setOnClickListener(this.callbackClose);
        }
    }
    
    static {
        // Slots 4 to 11 are views found by resource id and passed to the superclass constructor.
        sIncludes = null;
        (sViewsWithIds = new SparseIntArray()).put(R.id.textView_title, 4);
        SaturationWarningBinding.sViewsWithIds.put(R.id.textView_subtitle, 5);
        SaturationWarningBinding.sViewsWithIds.put(R.id.warning_text, 6);
        SaturationWarningBinding.sViewsWithIds.put(R.id.img_warning_icon, 7);
        SaturationWarningBinding.sViewsWithIds.put(R.id.textView_detail_1, 8);
        SaturationWarningBinding.sViewsWithIds.put(R.id.textView_detail_2, 9);
        SaturationWarningBinding.sViewsWithIds.put(R.id.textView_detail_3, 10);
        SaturationWarningBinding.sViewsWithIds.put(R.id.textView_detail_4, 11);
    }
}
