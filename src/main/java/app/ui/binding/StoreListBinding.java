/*
 * Binds an onboarding-notifications layout to an OnboardingNotificationsViewModel. Two
 * RecyclerViews get reactive item lists, and emptyText shows the view model's next text, with its
 * enabled flag passed to a colour adapter. Two observables are registered under local ids 0 and 1
 * with dirty bits 0x1 and 0x2; bit 0x4 marks a new view model and 0x8 a full invalidate.
 * executeBindings reads only what the set bits need, and two ClickHandler callbacks send taps on
 * headerImage and emptyText back to the view model.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.valvavan.restaurants.R;

import app.data.model.DataListItem;
import app.data.model.RecyclerViewBindings;
import app.data.model.ViewTypeProvider;
import app.home.OnboardingNotificationsViewModel;
import storestatus.binding.BindingAdapters;
import callback.ClickHandler;

import java.util.List;

public class StoreListBinding extends RecyclerContentBinding implements ClickHandler.ClickListener {
    
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    /**
     * The root ConstraintLayout is held here because the superclass constructor does not receive
     * it.
     */
    private final ConstraintLayout container;
    /**
     * callbackOne carries source id 1 (headerImage, onCloseClicked); callbackTwo carries source id
     * 2 (emptyText, restartOnboarding).
     */
    private final View.OnClickListener callbackOne;
    private final View.OnClickListener callbackTwo;
    private long mDirtyFlags;
    
    public StoreListBinding(final DataBindingComponent bindingComponent, final View root) {
        // mapBindings fills a 6-slot array: slot 5 is found through the id table and the other
        // slots through binding tags.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, StoreListBinding.sIncludes, StoreListBinding.sViewsWithIds));
    }
    
    private StoreListBinding(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        // The 2 passed up is the number of local observable ids, 0 and 1, that executeBindings
        // registers.
        super(bindingComponent, root, 2, (ImageView)bindings[1], (RecyclerView)bindings[2], (RecyclerView)bindings[4], (TextView)bindings[3], (View)bindings[5]);
        this.mDirtyFlags = -1L;
        this.headerImage.setTag((Object)null);
        this.container = (ConstraintLayout)bindings[0];
        this.container.setTag((Object)null);
        this.firstList.setTag((Object)null);
        this.secondList.setTag((Object)null);
        this.emptyText.setTag((Object)null);
        this.setRootTag(root);
        this.callbackOne = (View.OnClickListener)new ClickHandler(this, 1);
        this.callbackTwo = (View.OnClickListener)new ClickHandler(this, 2);
        this.invalidateAll();
    }
    
    /**
     * Local id 0 holds the ObservableBoolean from getNextEnabled(). A whole-value change (field id
     * 0) sets bit 0x1; other ids are ignored.
     */
    private boolean onChangeLoading(final ObservableBoolean observable, final int id) {
        switch (id) {
            case 0: {
                synchronized (this) {
                    this.mDirtyFlags |= 0x1L;
                }
                return true;
            }
            default: {
                return false;
            }
        }
    }
    
    /**
     * Local id 1 holds the ObservableField from getNextText(); a whole-value change sets bit 0x2.
     */
    private boolean onChangeTitle(final ObservableField<String> observable, final int id) {
        switch (id) {
            case 0: {
                synchronized (this) {
                    this.mDirtyFlags |= 0x2L;
                }
                return true;
            }
            default: {
                return false;
            }
        }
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
            // Bit 0x8 is in every mask in executeBindings, so it alone re-reads all values and
            // re-attaches the click listeners.
            this.mDirtyFlags = 8L;
        }
        this.requestRebind();
    }
    
    /**
     * The case numbers must match the ids used in the two updateRegistration calls in
     * executeBindings.
     */
    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        switch (localFieldId) {
            case 0: {
                return this.onChangeLoading((ObservableBoolean)object, fieldId);
            }
            case 1: {
                return this.onChangeTitle((ObservableField<String>)object, fieldId);
            }
            default: {
                return false;
            }
        }
    }
    
    @Override
    public boolean setVariable(final int variableId, final Object variable) {
        boolean variableSet = true;
        // Only variable id 22 is accepted; others return false, and a value of the wrong type
        // throws ClassCastException.
        if (22 == variableId) {
            this.setViewModel((OnboardingNotificationsViewModel)variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
    
    /**
     * Bit 0x4 falls in masks 0xC, 0xD and 0xE, so a new model re-reads and re-registers both
     * observables and rebinds both lists. The click listeners, set only on 0x8, are not
     * re-attached because they read listViewModel at click time.
     */
    public void setViewModel(final OnboardingNotificationsViewModel listViewModel) {
        this.listViewModel = listViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 0x4L;
        }
        this.notifyPropertyChanged(22);
        super.requestRebind();
    }
    
    /**
     * A null view model makes either case a no-op.
     */
    @Override
    public final void onClick(final int sourceId, final View view) {
        switch (sourceId) {
            case 1: {
                final OnboardingNotificationsViewModel listViewModel = this.listViewModel;
                boolean b = false;
                if (listViewModel != null) {
                    b = true;
                }
                if (b) {
                    listViewModel.onCloseClicked();
                    break;
                }
                break;
            }
            case 2: {
                final OnboardingNotificationsViewModel listViewModel2 = this.listViewModel;
                boolean b2 = false;
                if (listViewModel2 != null) {
                    b2 = true;
                }
                if (b2) {
                    listViewModel2.restartOnboarding();
                    break;
                }
                break;
            }
        }
    }
    
    @Override
    protected void executeBindings() {
        ViewTypeProvider notificationLayoutSelector = null;
        long mDirtyFlags = 0L;
        String s = null;
        io.reactivex.Observable<List<DataListItem>> viewModelsObservable = null;
        ObservableBoolean nextEnabled = null;
        ObservableField<String> nextText = null;
        io.reactivex.Observable<List<DataListItem>> counterViewModelsObservable = null;
        boolean notNull = false;
        // The flags are read and cleared in one locked step, so a change that lands during the
        // pass schedules another pass.
        synchronized (this) {
            mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        final OnboardingNotificationsViewModel listViewModel = this.listViewModel;
        // One layout selector is fetched per view-model change or full rebind and shared by both
        // lists.
        if ((mDirtyFlags & 0xCL) != 0x0L) {
            notificationLayoutSelector = BindingAdapters.notificationLayoutSelector();
        }
        if ((mDirtyFlags & 0xFL) != 0x0L) {
            // Example: nextEnabled flips and sets 0x1. Since 0x1 & 0xD is non-zero, the value is
            // re-read and recoloured, while 0x1 & 0xC and 0x1 & 0xE are zero, so the lists and the
            // text stay untouched.
            if ((mDirtyFlags & 0xDL) != 0x0L) {
                if (listViewModel != null) {
                    nextEnabled = listViewModel.getNextEnabled();
                }
                // Runs even when the view model is null, so the registration for id 0 is dropped
                // rather than left on the old observable.
                this.updateRegistration(0, nextEnabled);
                if (nextEnabled != null) {
                    notNull = nextEnabled.get();
                }
            }
            // The list streams are plain values, not registered observables, so the lists are
            // rebound only when the model is replaced or everything is invalidated.
            if ((mDirtyFlags & 0xCL) != 0x0L && listViewModel != null) {
                counterViewModelsObservable = listViewModel.getCounterViewModelsObservable();
                viewModelsObservable = listViewModel.getViewModelsObservable();
            }
            if ((mDirtyFlags & 0xEL) != 0x0L) {
                if (listViewModel != null) {
                    nextText = listViewModel.getNextText();
                }
                // Like id 0, a null here removes the old registration; s then stays null.
                this.updateRegistration(1, nextText);
                if (nextText != null) {
                    s = nextText.get();
                }
            }
        }
        if ((mDirtyFlags & 0x8L) != 0x0L) {
            this.headerImage.setOnClickListener(this.callbackOne);
            this.emptyText.setOnClickListener(this.callbackTwo);
        }
        if ((mDirtyFlags & 0xCL) != 0x0L) {
            // Both lists receive the same selector; without a view model, both streams are passed
            // as null.
            RecyclerViewBindings.bindDiffListAdapter(this.firstList, viewModelsObservable, notificationLayoutSelector);
            RecyclerViewBindings.bindDiffListAdapter(this.secondList, counterViewModelsObservable, notificationLayoutSelector);
        }
        if ((mDirtyFlags & 0xDL) != 0x0L) {
            RecyclerViewBindings.setTextColorByState(this.emptyText, notNull);
        }
        if ((mDirtyFlags & 0xEL) != 0x0L) {
            // With no view model, s is null, and TextView.setText shows empty text.
            this.emptyText.setText(s);
        }
    }
    
    static {
        // Only the divider in slot 5 is found by resource id; the superclass receives it as a
        // plain View.
        sIncludes = null;
        (sViewsWithIds = new SparseIntArray()).put(R.id.view_divider_top_bottom, 5);
    }
}
