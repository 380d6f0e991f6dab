/*
 * Binds a subtotal section to a Boolean flag and a PriceViewModel, keeping the price text and the
 * container's visibility in step with two observables the view model exposes. Setters and
 * observable callbacks each set one bit in mDirtyFlags: 0x1 enabled state, 0x2 price text, 0x4
 * flag, 0x8 view model, 0x10 full refresh. executeBindings recomputes only the views whose mask
 * overlaps the pending bits. Reading the observables also registers them as local fields 0 and 1,
 * which is how their later changes come back through onFieldChange.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.options.PriceViewModel;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.valvavan.restaurants.R;

public class SubtotalSectionBinding extends FlagBinding3{
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slot 0 is the root. Slots 1 to 3 are filled by mapBindings without an entry here, for 6
        // slots in all.
        sViewsWithIds.put(R.id.view_divider1, 4);
        sViewsWithIds.put(R.id.textView_subtotal_title, 5);
    }

    private long mDirtyFlags = -1L;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final View mboundView1;

    public SubtotalSectionBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private SubtotalSectionBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the count of observed local fields, matching the registrations for the enabled
        // state and the price text in executeBindings.
        super(bindingComponent, root, 2
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[5]
                , (android.view.View) bindings[4]
                , (android.widget.LinearLayout) bindings[3]
        );
        this.labelOne.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.view.View) bindings[1];
        this.mboundView1.setTag(null);
        this.container.setTag(null);
        setRootTag(root);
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
            // 0x10 lies in every mask executeBindings tests (0x14, 0x1b, 0x19, 0x1a), so a full
            // invalidation recomputes every bound view.
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 for the enabled-state
        // ObservableBoolean and 1 for the price ObservableField.
        switch (localFieldId) {
            case 0 :
                return onSubtotalChanged((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onSubtitleChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onSubtotalChanged(androidx.databinding.ObservableBoolean Subtotal, int fieldId) {
        // Only a fieldId of 0 dirties the binding. Any other id returns false and schedules no
        // rebind.
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onSubtitleChanged(androidx.databinding.ObservableField<java.lang.String> Subtitle, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 4 routes to setFlag and id 22 to setViewModel. A value of the wrong type fails the
        // cast.
        if (4 == variableId) {
            setFlag((java.lang.Boolean) variable);
        }
        else if (22 == variableId) {
            setViewModel((PriceViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFlag(@Nullable Boolean flag) {
        this.mFlag = flag;
        synchronized(this) {
            // Bit 0x4 meets only mask 0x14, so a flag change toggles mboundView1 and leaves the
            // price and the container alone.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable PriceViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            // Bit 0x8 meets masks 0x19 and 0x1a but not 0x14. A new view model re-reads and
            // re-registers both observables, while mboundView1 keeps its visibility.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean flag = this.mFlag;
        PriceViewModel viewModel = this.mViewModel;
        java.lang.String viewModelPrice = null;
        boolean viewModelEnable = false;
        boolean flagViewVISIBLEViewGONE = false;
        androidx.databinding.ObservableBoolean viewModelEnableState = null;
        int viewModelEnableViewVISIBLEViewGONE = 0;
        androidx.databinding.ObservableField<java.lang.String> viewModelPriceText = null;

        // A null flag unboxes to false through safeUnbox, so mboundView1 is hidden rather than the
        // call throwing.
        if ((dirtyFlags & 0x14L) != 0) {

                    // read flag
                    flagViewVISIBLEViewGONE = ViewDataBinding.safeUnbox(flag);
            if((dirtyFlags & 0x14L) != 0) {
                if(flagViewVISIBLEViewGONE) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
        }
        // 0x1b is the union of 0x19 and 0x1a, so this outer test skips the block only when neither
        // value that comes from the view model needs recomputing.
        if ((dirtyFlags & 0x1bL) != 0) {


                // Example: when the enabled state flips to true, onSubtotalChanged sets 0x1. 0x1 &
                // 0x19 is nonzero, so the container turns VISIBLE. 0x1 & 0x1a and 0x1 & 0x14 are
                // zero, so the price text and mboundView1 are untouched.
                if ((dirtyFlags & 0x19L) != 0) {

                            if (viewModel != null) {
                                // read viewModel.enabledState
                                viewModelEnableState = viewModel.getEnabledState();
                            }
                            // Called even when viewModelEnableState is null, so slot 0 tracks the
                            // observable of the current view model, or nothing.
                            updateRegistration(0, viewModelEnableState);


                            if (viewModelEnableState != null) {
                                // read viewModel.enabledState.get()
                                viewModelEnable = viewModelEnableState.get();
                            }
                    if((dirtyFlags & 0x19L) != 0) {
                        if(viewModelEnable) {
                                dirtyFlags |= 0x40L;
                        }
                        else {
                                dirtyFlags |= 0x20L;
                        }
                    }


                        // read viewModel.enabledState.get() ? View.VISIBLE : View.GONE
                        viewModelEnableViewVISIBLEViewGONE = viewModelEnable ? android.view.View.VISIBLE : android.view.View.GONE;
                }
                if ((dirtyFlags & 0x1aL) != 0) {


                            if (viewModel != null) {
                                // read viewModel.priceText
                                viewModelPriceText = viewModel.getPriceText();
                            }
                            // Same as slot 0 above: slot 1 follows the current view model's price
                            // observable, or nothing.
                            updateRegistration(1, viewModelPriceText);


                            if (viewModelPriceText != null) {
                                // read viewModel.priceText.get()
                                viewModelPrice = viewModelPriceText.get();
                            }
                }
        }
        if ((dirtyFlags & 0x14L) != 0) {

            this.mboundView1.setVisibility(flagViewVISIBLEViewGONE ? android.view.View.VISIBLE : android.view.View.GONE);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            // A missing view model or observable leaves the price null, and that null is handed to
            // setText.
            TextViewBindingAdapter.setText(this.labelOne, viewModelPrice);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            this.container.setVisibility(viewModelEnableViewVISIBLEViewGONE);
        }
    }
}
