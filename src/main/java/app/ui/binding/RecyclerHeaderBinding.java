/*
 * Binds a section header to a section view model. The title text comes from one LiveData, and a
 * second LiveData flag sets the arrow icon, the title's selected state and the nested list's
 * visibility. The RecyclerView is filled from the view model's sub view models using a freshly
 * created view type resolver. LiveData changes and view-model swaps set bits in dirtyFlags under
 * the object's lock. executeBindings snapshots and clears them and redoes only the affected views,
 * and a title click is sent to the view model's onHeaderClick.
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
import androidx.recyclerview.widget.RecyclerView;

import app.data.model.RecyclerViewBindings;
import app.data.model.ViewTypeProvider;
import storestatus.binding.StoreStatusBindings;
import app.ui.binding2.ItemViewTypes;
import callback.ClickHandler;
import app.helpcenter.viewmodel.SectionViewModel;
import app.ui.bindings.VisibilityUtils;

public class RecyclerHeaderBinding extends AbstractImageBinding implements ClickHandler.ClickListener {
    
	private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    // views
    private final LinearLayout container;
    private final TextView titleView;
    private final RecyclerView recyclerView;
    // click listeners
    private final View.OnClickListener clickListener;

    public RecyclerHeaderBinding(DataBindingComponent bindings, View root) {
        this(bindings, root, mapBindings(bindings, root, 4, sIncludes, sViewsWithIds));
    }
    
    private RecyclerHeaderBinding(DataBindingComponent bindings, View root, Object[] boundObjects) {
        // Two observed fields: loading in slot 0 and title in slot 1. Bound slot 2 is the image, 0
        // the container, 1 the title and 3 the list.
        super(bindings, root, 2, (ImageView) boundObjects[2]);
        this.imageView.setTag(null);
        this.container = (LinearLayout) boundObjects[0];
        this.container.setTag(null);
        this.titleView = (TextView) boundObjects[1];
        this.titleView.setTag(null);
        this.recyclerView = (RecyclerView) boundObjects[3];
        this.recyclerView.setTag(null);
        setRootTag(root);
        this.clickListener = new ClickHandler(this, 1);
        // Starts the first pass with only 0x8, which every mask in executeBindings includes; this
        // replaces the field's initial -1.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            this.dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return dirtyFlags != 0L;
        }
    }

    @Override
    protected boolean onFieldChange(int index, Object object, int propertyId) {
        // Slot 0 is the loading LiveData and sets bit 0x1; slot 1 is the title LiveData and sets
        // bit 0x2.
        switch(index) {
            case 0 :
                return onChangeLoading((androidx.lifecycle.MutableLiveData<Boolean>) object, propertyId);
            case 1 :
                return onChangeTitle((androidx.lifecycle.MutableLiveData<String>) object, propertyId);
        }
        return false;
    }
    
    @Override
    public boolean setVariable(int propertyId, Object value) {
        boolean bound = true;
        // Accepts only id 22, the id setViewModel reports; other ids return false.
        if (22 == propertyId) {
            setViewModel((SectionViewModel) value);
        } else {
            bound = false;
        }
        return bound;
    }

    public void setViewModel(SectionViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // 0x4 is in every mask, so a new view model re-reads loading and title, moves their
            // LiveData observation and rebinds the list.
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }
    
    @Override
    public final void onClick(int id, View view) {
        SectionViewModel sectionViewModel = viewModel;
        boolean sectionViewModelJava_lang_ObjectNull = (sectionViewModel) != (null);
        // A header click before any view model is set is ignored.
        if (sectionViewModelJava_lang_ObjectNull) {
            sectionViewModel.onHeaderClick();
        }
    }

    @Override
    protected void executeBindings() {
        long requestedChanges;
        synchronized(this) {
            requestedChanges = dirtyFlags;
            this.dirtyFlags = 0;
        }
        SectionViewModel sectionViewModel = viewModel;
        // 0xc means the view model changed or a full refresh is pending. Only then are the sub
        // view models read and the list rebound, because that stream is not registered for change
        // tracking.
        long itemsDirtyFlags = 0xcL & requestedChanges;
        ViewTypeProvider viewTypeProvider = itemsDirtyFlags != 0L ? ItemViewTypes.createViewTypeResolver() : null;
        // Stays false when its bits are clear or when the LiveData or its value is null; the views
        // it drives are only updated under the same 0xd mask.
        boolean loadingValue = false;
        io.reactivex.Observable items;
        String titleValue;
        if ((0xfL & requestedChanges) != 0L) {
            if ((requestedChanges & 0xdL) != 0L) {
                LiveData<Boolean> loading = sectionViewModel != null ? sectionViewModel.getLoading() : null;
                updateLiveDataRegistration(0, loading);
                loadingValue = ViewDataBinding.safeUnbox(loading != null ? loading.getValue() : null);
            }
            items = itemsDirtyFlags != 0L && sectionViewModel != null ? sectionViewModel.getSubViewModels() : null;
            if ((requestedChanges & 0xeL) != 0L) {
                LiveData<String> title = sectionViewModel != null ? sectionViewModel.getTitle() : null;
                updateLiveDataRegistration(1, title);
                titleValue = title != null ? title.getValue() : null;
            } else {
                titleValue = null;
            }
        } else {
            titleValue = null;
            items = null;
        }
        // A loading change alone sets 0x1 and redoes just these three views, leaving the title
        // text and the list alone.
        if ((0xdL & requestedChanges) != 0L) {
            StoreStatusBindings.setArrowIcon(this.imageView, loadingValue);
            VisibilityUtils.bindSelectedState(this.titleView, loadingValue);
            this.recyclerView.setVisibility(VisibilityUtils.toVisibility(loadingValue));
        }
        // The click listener and the list setup run only for bit 0x8, so a view-model swap does
        // not repeat them.
        if ((0x8L & requestedChanges) != 0L) {
            this.titleView.setOnClickListener(this.clickListener);
            VisibilityUtils.configureList(this.recyclerView, true);
        }
        if ((requestedChanges & 0xeL) != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, titleValue);
        }
        if (itemsDirtyFlags != 0L) {
            RecyclerViewBindings.bindList(this.recyclerView, items, viewTypeProvider);
        }
    }
    /**
     * The title LiveData in slot 1 marks bit 0x2; a property id other than 0 is reported as
     * unhandled.
     */
    private boolean onChangeTitle(androidx.lifecycle.MutableLiveData<String> LiveData2, int type) {
        switch(type) {
            case 0 :
            {
                {
                    synchronized(this) {
                        dirtyFlags = dirtyFlags | 0x2L;
                    }
                }
                return true;
            }
        }
        return false;
    }

    /**
     * The loading LiveData in slot 0 marks bit 0x1, which the 0xd mask picks up.
     */
    private boolean onChangeLoading(androidx.lifecycle.MutableLiveData<Boolean> LiveData2, int type) {
        switch(type) {
            case 0 :
            {
                {
                    synchronized(this) {
                        dirtyFlags = dirtyFlags | 0x1L;
                    }
                }
                return true;
            }
        }
        return false;
    }
    // dirty flag
    private long dirtyFlags = -1;
}
