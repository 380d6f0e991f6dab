/*
 * Binds a SimpleSubstitutionViewModel to a product details layout: its title and description
 * observables fill two text views, and its enabled flag shows or hides a third. Changes arrive
 * through onFieldChange or setViewModel, and each of them ORs a bit into mDirtyFlags and requests
 * a rebind. executeBindings then takes and clears the flags under the lock, re-reads only the
 * observables whose masks match, re-registers them and updates the matching views. invalidateAll
 * sets a bit that is in every mask, so the first pass fills all the views.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.options.SimpleSubstitutionViewModel;
import com.valvavan.restaurants.R;

public class ProductDetailsBinding extends AbstractProductDetailsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the inner constraint layout's id to slot 4 of the array that mapBindings returns, so
     * the layout can be handed to the parent class without a binding tag.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.constraintLayout_product_details, 4);
    }
    // views
    @NonNull
    private final ConstraintLayout rootLayout;
    // dirty flag
    private  long mDirtyFlags = -1L;


    public ProductDetailsBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // There are 5 view slots: slot 0 is the root, slots 1 to 3 are the bound text views and
        // slot 4 is the constraint layout from sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ProductDetailsBinding(DataBindingComponent bindingComponent, View root, Object[] holder) {
        // 3 is the number of observables this binding can watch, and it matches local field ids 0
        // to 2 in onFieldChange.
        super(bindingComponent, root, 3, (ConstraintLayout) holder[4], (TextView) holder[2], (TextView) holder[1], (TextView) holder[3]);

        this.rootLayout = (ConstraintLayout) holder[0];
        // The tags that mapBindings used to find these views are cleared once the views have been
        // captured.
        this.rootLayout.setTag(null);

        this.subtitleText.setTag(null);

        this.titleText.setTag(null);

        this.enabledText.setTag(null);

        setRootTag(root);
        // Every new binding schedules a full first bind.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // The flags are read under the same lock that the change handlers and executeBindings use.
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
    	    // The value is assigned rather than OR-ed, because 0x10 is part of all three masks in
    	    // executeBindings, so this bit alone redraws every view.
    	    mDirtyFlags = 16L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 for enabled, 1 for title and 2
        // for description. Returning true tells the base class that a rebind is needed, and
        // unknown slots return false.
        switch (localFieldId) {
            case 0 :
                return onChangeEnabled((ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeTitle((ObservableField<String>) object, fieldId);
            case 2 :
                return onChangeSubtitle((ObservableField<String>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeEnabled(ObservableBoolean object, int fieldId) {
        // Only fieldId 0, which means the whole observable changed, marks the flag. Any other id
        // returns false and leaves the flags as they are; the two handlers below follow the same
        // rule.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTitle(ObservableField<String> object, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSubtitle(ObservableField<String> object, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 22 is accepted, and the cast throws ClassCastException if an object of
        // another type is passed for it. Any other id returns false with no side effects.
        if (22 == variableId) {
            setViewModel((SimpleSubstitutionViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable SimpleSubstitutionViewModel ViewModel) {
        // Bit 0x8 is in all three masks, so a new view model, or null, re-reads every observable
        // and moves the listeners off the old model's fields.
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        // notifyPropertyChanged lets anything observing this binding see the new variable, and
        // requestRebind then schedules executeBindings.
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and cleared under the lock, so changes that arrive during this pass
        // set fresh bits and cause another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewModelSubtitleTextViewSubtitleVisibleViewGONEViewVISIBLE = 0;
        ObservableBoolean viewModelEnabled = null;
        ObservableField<String> viewModelSubtitle = null;
        java.lang.String viewModelTitleString = null;
        app.options.SimpleSubstitutionViewModel viewModel = this.viewModel;
        ObservableField<String> viewModelTitle = null;
        boolean viewModelEnabledGet = false;
        java.lang.String viewModelSubtitleString = null;

        // 0x1f is the union of bits 0x1 to 0x10; if none of them is set, nothing is read.
        if ((dirtyFlags & 0x1fL) != 0) {
            // 0x19 is enabled (0x1) plus view model (0x8) plus full refresh (0x10). For example, a
            // title change sets only 0x2, so this block and the visibility update are skipped
            // while the 0x1a block runs.
            if ((dirtyFlags & 0x19L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.enabled
                        viewModelEnabled = viewModel.getEnabled();
                    }
                    // This is called even when the observable is null, so a listener left on the
                    // previous view model's field is removed.
                    updateRegistration(0, viewModelEnabled);

                if (viewModelEnabled != null) {
                    // read viewModel.enabled.get()
                    viewModelEnabledGet = viewModelEnabled.get();
                }
                if((dirtyFlags & 0x19L) != 0) {
                    if(viewModelEnabledGet) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }


                    // read viewModel.enabled.get() ? View.VISIBLE : View.GONE
                    viewModelSubtitleTextViewSubtitleVisibleViewGONEViewVISIBLE = viewModelEnabledGet ? View.VISIBLE : View.GONE;
            }
            // 0x1a is title plus view model plus full refresh. With a null view model or a null
            // title observable, viewModelTitleString stays null when it reaches setText.
            if ((dirtyFlags & 0x1aL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.title
                        viewModelTitle = viewModel.getTitle();
                    }
                    updateRegistration(1, viewModelTitle);


                    if (viewModelTitle != null) {
                        // read viewModel.title.get()
                        viewModelTitleString = viewModelTitle.get();
                    }
            }
            // 0x1c is description plus view model plus full refresh. The description observable
            // feeds subtitleText.
            if ((dirtyFlags & 0x1cL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.subtitle
                        viewModelSubtitle = viewModel.getDescription();
                    }
                    updateRegistration(2, viewModelSubtitle);


                    if (viewModelSubtitle != null) {
                        // read viewModel.subtitle.get()
                        viewModelSubtitleString = viewModelSubtitle.get();
                    }
            }
        }
        // The view writes use the same masks as the reads, so a view is only touched in a pass
        // where its value was recomputed.
        if ((dirtyFlags & 0x1cL) != 0) {

            TextViewBindingAdapter.setText(this.subtitleText, viewModelSubtitleString);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            TextViewBindingAdapter.setText(this.titleText, viewModelTitleString);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            // With a null view model or a null enabled observable, viewModelEnabledGet stays false
            // and enabledText is set to GONE.
            this.enabledText.setVisibility(viewModelSubtitleTextViewSubtitleVisibleViewGONEViewVISIBLE);
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.enabled
        flag 1 (0x2L): viewModel.title
        flag 2 (0x4L): viewModel.subtitle
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
        flag 5 (0x20L): viewModel.enabled ? View.VISIBLE : View.GONE
        flag 6 (0x40L): viewModel.enabled ? View.VISIBLE : View.GONE
    flag mapping end*/
}
