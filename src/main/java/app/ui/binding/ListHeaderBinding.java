/*
 * Binds a section header to a SectionViewModel. The enabled LiveData drives the image's expanded
 * state, the title's toggle state and whether the nested RecyclerView is shown. The title LiveData
 * fills the title text, and the sub-view-model stream feeds the RecyclerView through a diffing
 * adapter. Clicking the title calls onHeaderClick on the current view model. LiveData changes
 * reach onFieldChange and become dirty bits, and executeBindings rewrites only the views whose
 * masks overlap those bits.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import callback.ClickHandler;
import app.data.model.RecyclerViewBindings;
import app.data.model.ViewTypeProvider;
import app.ui.binding2.SectionViewTypes;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.ui.bindings.VisibilityUtils;
import app.helpcenter.viewmodel.SectionViewModel;
import bindingadapters.BindingAdapters;
public class ListHeaderBinding extends AbstractImageBinding implements ClickHandler.ClickListener {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * No view is id-mapped or included, so all four views carry binding tags at slots 0 to 3.
     */
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * A ClickHandler with callback id 1 that forwards to onClick below; it is created once and
     * attached to the title only on a full invalidation pass.
     */
    private final View.OnClickListener onClickListener;

    private final LinearLayout containerLayout;
    private final TextView titleView;
    private final RecyclerView recyclerView;

    /**
     * Dirty bits: 1 is an enabled change (local field 0), 2 a title change (local field 1), 4 a
     * replaced view model and 8 a full invalidation.
     */
    private long dirtyFlags = -1L;

    public ListHeaderBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ListHeaderBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the number of observed local fields, matching the two cases in onFieldChange.
        super(bindingComponent, root, 2, (ImageView) bindings[2]);
        dirtyFlags = -1L;
        imageView.setTag(null);
        containerLayout = (LinearLayout) bindings[0];
        containerLayout.setTag(null);
        titleView = (TextView) bindings[1];
        titleView.setTag(null);
        recyclerView = (RecyclerView) bindings[3];
        recyclerView.setTag(null);
        setRootTag(root);
        onClickListener = new ClickHandler(this, 1);
        invalidateAll();
    }

    private boolean onChangeTitle(MutableLiveData<String> Title, int fieldId) {
        // fieldId 0 is the whole-value notice; any other id is ignored and returns false.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeSelected(MutableLiveData<Boolean> Selected, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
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
            // Bit 8 alone is enough because masks 12, 13, 14 and 15 all contain it, and it is also
            // the only trigger for attaching the click listener and setting a fixed size.
            dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeSelected((MutableLiveData<Boolean>) object, fieldId);
            case 1:
                return onChangeTitle((MutableLiveData<String>) object, fieldId);
            default:
                return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        boolean variableSet = true;
        if (22 == variableId) {
            setViewModel((SectionViewModel) value);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(SectionViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 4 is in masks 12, 13 and 14, so a new view model refreshes the adapter, the
            // enabled-driven views and the title.
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            // Taken and cleared under the lock, so changes made during this pass set bits for the
            // next one.
            this.dirtyFlags = 0;
        }

        SectionViewModel viewModel = this.viewModel;
        boolean shouldShow = false;
        io.reactivex.Observable items = null;
        String item = null;

        ViewTypeProvider viewTypeResolver = null;

        // A new view-type resolver is built each time the view model is replaced or everything is
        // invalidated, and it is passed with the items to the adapter binding.
        if ((dirtyFlags & 12) != 0) {
            viewTypeResolver = SectionViewTypes.createViewTypeResolver();
        }

        if ((dirtyFlags & 15) != 0) {

            if ((dirtyFlags & 13) != 0) {

                LiveData<Boolean> isEnabled = null;

                if (viewModel != null) {
                    isEnabled = viewModel.isEnabled();
                }
                // Observes the view model's enabled LiveData under local field 0 in place of any
                // earlier one; a null view model leaves that field with nothing registered.
                updateLiveDataRegistration(0, isEnabled);

                // safeUnbox turns a null LiveData or a null value into false, so the image is set
                // not expanded and the list is hidden.
                boolean viewModelIsEnabledGet = ViewDataBinding.safeUnbox(isEnabled != null ? isEnabled.getValue() : null);
                shouldShow = viewModelIsEnabledGet;
            }
            if ((dirtyFlags & 12) != 0) {

                if (viewModel != null) {
                    // The item stream is not observed by this binding; it is re-read only when bit
                    // 4 or 8 is set (mask 12).
                    items = viewModel.getSubViewModels();
                }
            }
            if ((dirtyFlags & 14) != 0) {

                LiveData<String> title = null;

                if (viewModel != null) {
                    title = viewModel.getTitle();
                }
                updateLiveDataRegistration(1, title);

                if (title != null) {
                    item = title.getValue();
                }
            }
        }
        // Example: the enabled value turns true, onChangeSelected sets bit 1, and 1 & 13 is
        // nonzero while 1 & 12, 1 & 14 and 1 & 8 are zero, so only these three views are updated.
        if ((dirtyFlags & 13) != 0) {
            BindingAdapters.setExpanded(imageView, shouldShow);
            VisibilityUtils.setToggleState(titleView, shouldShow);
            this.recyclerView.setVisibility(VisibilityUtils.toVisibility(shouldShow));
        }

        if ((dirtyFlags & 8) != 0) {
            // The title view is the header's click target.
            titleView.setOnClickListener(onClickListener);
            VisibilityUtils.setHasFixedSize(recyclerView, true);
        }

        if ((dirtyFlags & 14) != 0) {
            TextViewBindingAdapter.setText(titleView, item);
        }
        if ((dirtyFlags & 12) != 0) {
            RecyclerViewBindings.bindDiffListAdapter(this.recyclerView, items, viewTypeResolver);
        }
    }

    @Override
    public final void onClick(int callbackId, View view) {
        SectionViewModel viewModel = this.viewModel;
        if (viewModel != null) {
            viewModel.onHeaderClick();
        }
    }
}
