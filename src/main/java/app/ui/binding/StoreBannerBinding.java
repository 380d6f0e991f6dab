/*
 * Shows two LiveData strings from an EditOrderButtonViewModel in two text views and turns a click
 * on the root layout into a call to the model's onPrimaryAction. setViewModel and the two LiveData
 * callbacks set dirty bits (0x4 model, 0x1 Title, 0x2 Subtitle, 0x8 full invalidation), and
 * executeBindings reads only the LiveData whose bits are set before writing text. The click
 * listener is created once in the constructor and attached only on a full invalidation, while
 * onClick reads the current model at click time, so swapping models needs no listener change.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import app.options.EditOrderButtonViewModel;

import com.valvavan.restaurants.R;

import callback.ClickHandler;

public class StoreBannerBinding extends ImageTextBaseBinding implements ClickHandler.ClickListener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Two views without binding expressions are found by id: the close image at slot 3 and the
     * divider at slot 4, both passed to the base constructor.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.imageView_close, 3);
        sViewsWithIds.put(R.id.view_divider, 4);
    }
    // views
    @NonNull
    private final ConstraintLayout rootLayout;
    /**
     * Assigned once in the constructor and never replaced.
     */
    @Nullable
    private final View.OnClickListener listener;

    public StoreBannerBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills five slots: 0 is the root layout, 1 and 2 the two text views, 3 and 4
        // the id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private StoreBannerBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 observable slots, one for each LiveData registered in executeBindings.
        super(bindingComponent, root, 2
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.view.View) bindings[4]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.mTitle.setTag(null);
        this.mSubtitle.setTag(null);
        setRootTag(root);
        // listeners
        listener = new ClickHandler(this, 1);
        // The click listener built just above already exists at this first full invalidation,
        // which is when executeBindings attaches it.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 matches masks 0x8, 0xd and 0xe, so the first pass attaches the listener and
                // reads both LiveData.
                mDirtyFlags = 0x8L;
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (22 == variableId) {
            setViewModel((EditOrderButtonViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable EditOrderButtonViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x4 is in masks 0xd and 0xe but not 0x8, so a new model rereads both texts without
            // reattaching the listener.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is Title (bit 0x1) and slot 1 is Subtitle (bit 0x2), matching
        // updateLiveDataRegistration.
        switch (localFieldId) {
            case 0 :
                return onTitleChanged((androidx.lifecycle.MutableLiveData<String>) object, fieldId);
            case 1 :
                return onSubtitleChanged((androidx.lifecycle.MutableLiveData<String>) object, fieldId);
        }
        return false;
    }
    private boolean onTitleChanged(androidx.lifecycle.MutableLiveData<String> Title, int fieldId) {
        // Only fieldId 0 sets the bit and reports a change; the same rule holds in
        // onSubtitleChanged.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onSubtitleChanged(androidx.lifecycle.MutableLiveData<String> Subtitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void onClick(int sourceId, View callbackArg_0) {
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        EditOrderButtonViewModel viewModel = mViewModel;



        // The model is read when the click happens, so a click with no model set does nothing;
        // sourceId is not used.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {



            viewModel.onPrimaryAction();
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under lock so updates arriving during this pass schedule another.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // field currentViewModelTitle
        LiveData<String> currentViewModelTitle = null;
        // field currentViewModelSubtitle
        LiveData<String> currentViewModelSubtitle = null;
        // field currentViewModelGetTitleGet
        String currentViewModelGetTitleGet = null;
        // field currentViewModelGetSubtitleGet
        String currentViewModelGetSubtitleGet = null;
        // field viewModel
        EditOrderButtonViewModel viewModel = mViewModel;

        if ((dirtyFlags & 0xfL) != 0) {


            // 0xd = 0x8|0x4|0x1. Example: a Title change alone gives 0x1, which passes this test
            // but fails 0xe, so only the Title LiveData is read again.
            if ((dirtyFlags & 0xdL) != 0) {

                    // read viewModel != null ? viewModel.Title : null
                    currentViewModelTitle = ((viewModel) != (null)) ? viewModel.getTitle() : null;
                // Moves slot 0 to the current model's Title LiveData (null without a model), so
                // its later changes reach onTitleChanged.
                updateLiveDataRegistration(0, currentViewModelTitle);


                if (currentViewModelTitle != null) {
                        // read viewModel.Title.getValue()
                        currentViewModelGetTitleGet = currentViewModelTitle.getValue();
                }
            }
            // 0xe = 0x8|0x4|0x2: full invalidation, new model or Subtitle change.
            if ((dirtyFlags & 0xeL) != 0) {

                    // read viewModel != null ? viewModel.Subtitle : null
                    currentViewModelSubtitle = ((viewModel) != (null)) ? viewModel.getSubtitleLive() : null;
                // Slot 1 follows the subtitle LiveData; with no model the value stays null.
                updateLiveDataRegistration(1, currentViewModelSubtitle);


                if (currentViewModelSubtitle != null) {
                        // read viewModel.Subtitle.getValue()
                        currentViewModelGetSubtitleGet = currentViewModelSubtitle.getValue();
                }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x8L) != 0) {

            // The listener does not depend on model state, so it is set only on full invalidation.
            this.rootLayout.setOnClickListener(listener);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            TextViewBindingAdapter.setText(this.mTitle, currentViewModelGetSubtitleGet);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            TextViewBindingAdapter.setText(this.mSubtitle, currentViewModelGetTitleGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.Title
        flag 1 (0x2L): viewModel.Subtitle
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
