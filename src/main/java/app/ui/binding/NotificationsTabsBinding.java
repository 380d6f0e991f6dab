/*
 * Binds a NotificationsViewModel to a tabbed screen. The model's expanded LiveData decides whether
 * a title view is shown, and the close button calls the model's close method. The title bar, a
 * second title text, the tab layout and the view pager are only located and handed to the
 * superclass; this class applies no values to them. Bits 1, 2 and 4 of mDirtyFlags mark an
 * expanded change, a new model and the first bind after invalidateAll.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.valvavan.restaurants.R;

import callback.ClickHandler;
import app.notifications2.NotificationsViewModel;

public class NotificationsTabsBinding extends TabsBinding implements ClickHandler.ClickListener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Puts these four ids in slots 3 to 6 of the bindings array; the constructor passes them to
     * the superclass along with slots 0 and 1.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();;
    @NonNull
    private final TextView titleView;
    @NonNull
    private final View.OnClickListener clickListener;
    private long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.title_bar, 3);
        sViewsWithIds.put(R.id.textView_title, 4);
        sViewsWithIds.put(R.id.tabLayoutNotifications, 5);
        sViewsWithIds.put(R.id.viewPager_notifications, 6);
    }

    public NotificationsTabsBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View view) {
        // Seven slots: 0 is the container, 1 the close button, 2 the title view bound here, and 3
        // to 6 the views found by id.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 7, sIncludes, sViewsWithIds));
    }
    /**
     * Slot 0 is the expanded LiveData; only the whole-value change, fieldId 0, sets bit 1.
     */
    private boolean onChangeExpandedData(MutableLiveData<Boolean> expandedData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags |= 1L;
            }

            return true;
        } else {
            return false;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 4 marks the initial bind that attaches the click listener
            this.mDirtyFlags = 4L;
        }

        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch(localFieldId) {
            case 0:
                return this.onChangeExpandedData((MutableLiveData)object, fieldId);
            default:
                return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean handled = true;
        if (22 == variableId) {
            this.setViewModel((NotificationsViewModel)variable);
        } else {
            handled = false;
        }

        return handled;
    }

    /**
     * Bit 2 makes the next pass register the new model's expanded LiveData and recompute the
     * title's visibility.
     */
    @Override
    public void setViewModel(@Nullable NotificationsViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            this.mDirtyFlags |= 2L;
        }

        this.notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Override
    public final void onClick(int sourceId, View view) {
        // Only the close button gets this listener, so sourceId is not checked; nothing happens
        // without a view model.
        NotificationsViewModel viewModel = this.viewModel;
        boolean hasViewModel = viewModel != null;
        if (hasViewModel) {
            viewModel.close();
        }

    }
    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        NotificationsViewModel viewModel = this.viewModel;
        // Any of the three bits rereads expanded and resets the title's visibility.
        long changed = dirtyFlags & 7L;
        int titleVisibility = 0;
        if (changed != 0L) {
            LiveData expandedData = viewModel != null ? viewModel.getExpanded() : null;
            this.updateLiveDataRegistration(0, expandedData);
            // safeUnbox turns a missing model, missing LiveData or null value into false, which
            // hides the title.
            boolean expanded = ViewDataBinding.safeUnbox(expandedData != null ? (Boolean)expandedData.getValue() : null);
            if (changed != 0L) {
                if (expanded) {
                    dirtyFlags |= 16L;
                } else {
                    dirtyFlags |= 8L;
                }
            }

            // 8 is View.GONE and the default 0 is View.VISIBLE. Example: expanded holds true, so
            // titleVisibility stays 0 and the title shows; false or null gives 8 and the title is
            // removed from layout.
            if (!expanded) {
                titleVisibility = 8;
            }
        }

        if ((dirtyFlags & 4L) != 0L) {
            // Attached only on bit 4; onClick reads viewModel when tapped, so a later setViewModel
            // needs no reattach.
            this.closeButton.setOnClickListener(this.clickListener);
        }

        if ((dirtyFlags & 7L) != 0L) {
            this.titleView.setVisibility(titleVisibility);
        }

    }

    private NotificationsTabsBinding(@NonNull DataBindingComponent bindingComponent, View view, @NonNull Object[] bindings) {
        // The 1 is the count of observable slots, matching the single case in onFieldChange; the
        // views in slots 0, 1 and 3 to 6 belong to the superclass.
        super(bindingComponent, view, 1, (ImageButton)bindings[1], (FrameLayout)bindings[0], (TabLayout)bindings[5], (TextView)bindings[4], (LinearLayout)bindings[3], (ViewPager2)bindings[6]);
        this.closeButton.setTag((Object)null);
        this.titleView = (TextView)bindings[2];
        this.titleView.setTag((Object)null);
        // Tags on the superclass views are cleared here too, since mapBindings tagged them the
        // same way.
        this.container.setTag((Object)null);
        this.setRootTag(view);
        this.clickListener = new ClickHandler(this, 1);
        this.invalidateAll();
    }

}
