/*
 * Binds a MenuSectionViewModel to a collapsible card: an icon image, a caption, and a RecyclerView
 * listing the section's child view models. Three observables (arrowIcon, titleText, expanded) set
 * bits 0x1, 0x2 and 0x4 through onFieldChange. setViewModel sets 0x8 and invalidateAll sets 0x10.
 * executeBindings reads only what the dirty masks select and applies it to the views, and a tap on
 * the icon calls toggleExpanded on the view model.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding2.ItemLayoutMappers;
import app.ui.bindings.ImageBindingAdapter;
import app.data.model.RecyclerViewBindings;
import app.data.model.ViewTypeProvider;
import app.storemenu.availability.MenuSectionViewModel;
import callback.ClickHandler;
import androidx.databinding.adapters.TextViewBindingAdapter;
import app.ui.bindings.VisibilityUtils;

public class RecyclerCardBinding extends LoginImageTextBinding implements ClickHandler.ClickListener {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Both tables are null, so mapBindings finds all four views by their binding tags alone.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    private final LinearLayout container;
    private final RecyclerView recyclerView;

    private final android.view.View.OnClickListener onItemClick;

    private long mDirtyFlags = -1L;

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
            // Bit 0x10 selects every block, including the one-time listener and list setup.
            mDirtyFlags = 16L;
        }
        requestRebind();
    }

    private boolean onChangeViewModelEnabled(ObservableBoolean ViewModelEnabled, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                         mDirtyFlags |= 0x4L;
                     }
                     return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelTitle(ObservableField<String> ViewModelTitle, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                         mDirtyFlags |= 0x2L;
                     }
                     return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelArrowIcon(ObservableField<Integer> ViewModelArrowIcon, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                         mDirtyFlags |= 0x1L;
                     }
                     return true;
            }
        }
        return false;
    }

    /**
     * The slots match updateRegistration in executeBindings: 0 arrowIcon, 1 titleText, 2 expanded.
     * That makes three, the count passed to the superclass.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelArrowIcon(((ObservableField<Integer>) object), fieldId);
            case 1 :
                return onChangeViewModelTitle(((ObservableField<String>) object), fieldId);
            case 2 :
                return onChangeViewModelEnabled(((ObservableBoolean) object), fieldId);
        }
        return false;
    }


    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (22 == variableId) {
            setViewModel((MenuSectionViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }
    public void setViewModel(MenuSectionViewModel ViewModel) {
        // Stored in the inherited actionHandler field, which executeBindings and onClick both
        // read.
        this.actionHandler = ViewModel;
        synchronized(this) {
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
        io.reactivex.Observable viewModelViewModels = null;
        int castImplViewModelArrowIconGetIntUnbox = 0;
        MenuSectionViewModel viewModel = this.actionHandler;
        java.lang.Integer viewModelArrowIconGet = null;
        java.lang.String viewModelTitleGet = null;
        boolean castImplViewModelEnabledGet = false;
        androidx.databinding.ObservableBoolean viewModelEnabled = null;
        ViewTypeProvider viewTypeProviderVCard = null;
        androidx.databinding.ObservableField<java.lang.Integer> viewModelArrowIcon = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelTitle = null;

        // Mask 0x1f covers every bit, so a pass with nothing dirty skips all reads.
        if ((dirtyFlags & 0x1fL) != 0) {


            if ((dirtyFlags & 0x19L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.arrowIcon
                        viewModelArrowIcon = viewModel.getArrowIcon();
                    }
                    updateRegistration(0, viewModelArrowIcon);


                    if(viewModelArrowIcon!=null) {
                        // read viewModel.arrowIcon.get()
                        viewModelArrowIconGet = viewModelArrowIcon.get();
                    }


                // safeUnbox turns a null icon into 0, so a missing arrowIcon passes resource id 0
                // to setImageResource.
                castImplViewModelArrowIconGetIntUnbox = androidx.databinding.ViewDataBinding.safeUnbox(viewModelArrowIconGet);
            }
            // viewModels is a reactive Observable rather than a data-binding observable, so
            // nothing registers on it. The list source changes only when the view model is set or
            // everything is invalidated.
            if ((dirtyFlags & 0x18L) != 0) {

                    if(viewModel!=null) {
                        // read viewModel.viewModels
                        viewModelViewModels = viewModel.getViewModels();
                    }


                // The view type provider is taken from ItemLayoutMappers.itemLayoutMapper() on each such pass.
                viewTypeProviderVCard = ItemLayoutMappers.itemLayoutMapper();
            }
            if ((dirtyFlags & 0x1aL) != 0) {

                    if(viewModel!=null) {
                        // read viewModel.titleText
                        viewModelTitle = viewModel.getTitleText();
                    }
                    updateRegistration(1, viewModelTitle);


                    if(viewModelTitle!=null) {
                        // read viewModel.titleText.get()
                        viewModelTitleGet = viewModelTitle.get();
                    }
            }
            if ((dirtyFlags & 0x1cL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.enabled
                        viewModelEnabled = viewModel.getExpanded();
                    }
                    updateRegistration(2, viewModelEnabled);


                    if(viewModelEnabled!=null) {
                        // read viewModel.enabled.get()
                        castImplViewModelEnabledGet = viewModelEnabled.get();
                    }
            }
        }
        // Runs only on full invalidation. The later 0x1c block sets the list's visibility from
        // expanded in the same pass, so expanded decides the shown state after setVisible.
        if ((dirtyFlags & 0x10L) != 0) {

            this.iconImage.setOnClickListener(onItemClick);
            RecyclerViewBindings.setVisible(this.recyclerView, true);
            RecyclerViewBindings.addDividerDecoration(this.recyclerView, true);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            ImageBindingAdapter.setImageResource(this.iconImage, castImplViewModelArrowIconGetIntUnbox);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            // Example: when expanded changes to false, bit 0x4 is set and only the 0x1c blocks
            // run. The list's visibility follows the new value while icon, caption and adapter
            // stay as they are.
            this.recyclerView.setVisibility(VisibilityUtils.toVisibility(castImplViewModelEnabledGet));
        }
        if ((dirtyFlags & 0x18L) != 0) {

            // The adapter call gets the Observable and view type provider from the same pass; with
            // a null view model the Observable passed is null.
            RecyclerViewBindings.bindDiffListAdapter(this.recyclerView, viewModelViewModels, viewTypeProviderVCard);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            TextViewBindingAdapter.setText(this.captionText, viewModelTitleGet);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void onClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        MenuSectionViewModel viewModel = actionHandler;
        // sourceId is not checked because only one ClickHandler, id 1, exists; a null view model
        // makes the tap do nothing.
        if (viewModel != null) {
            viewModel.toggleExpanded();
        }
    }

    public RecyclerCardBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private RecyclerCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 becomes the icon and slot 2 the caption in the superclass; slot 0 is the root
        // container and slot 3 the list.
        super(bindingComponent, root, 3
            , (ImageView) bindings[1]
            , (TextView) bindings[2]);
        this.iconImage.setTag(null);
        this.container = (LinearLayout) bindings[0];
        this.container.setTag(null);
        this.recyclerView = (RecyclerView) bindings[3];
        this.recyclerView.setTag(null);
        this.captionText.setTag(null);
        setRootTag(root);
        // listeners
        this.onItemClick = new ClickHandler(this, 1);
        invalidateAll();
    }
}
