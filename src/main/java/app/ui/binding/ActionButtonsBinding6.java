/*
 * Binds a LogoutReasonsViewModel to a layout made of a ScrollView, a LinearLayout holding two
 * buttons, a RecyclerView and an included progress binding. Setting the view model, or a change in
 * either of its two observed booleans, sets a bit in dirtyFlags and requests a rebind.
 * executeBindings then reads and clears those bits under a lock and updates only the views whose
 * inputs changed. Button clicks go through ClickHandler into onClick, which forwards them to the
 * view model. The included progress binding is invalidated, given the lifecycle owner and executed
 * together with this one.
 */
package app.ui.binding;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.valvavan.restaurants.R;

import app.home.LogoutReasonsViewModel;
import app.data.model.RecyclerViewBindings;
import app.data.model.ViewTypeProvider;
import storestatus.binding.BindingAdapters;
import callback.ClickHandler;

import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.appcompat.content.res.AppCompatResources;
public class ActionButtonsBinding6 extends RecyclerBinding implements ClickHandler.ClickListener {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includes;
    private static final SparseIntArray viewIdMap;

    static {
        // Six views are mapped in total; the view at binding index 1 includes view_progress, whose
        // binding lands at index 5.
        includes = new androidx.databinding.ViewDataBinding.IncludedLayouts(6);
        androidx.databinding.ViewDataBinding.IncludedLayouts includedLayouts = includes;
        includedLayouts.setIncludes(1, new java.lang.String[]{"view_progress"}, new int[]{5}, new int[]{com.valvavan.restaurants.R.layout.view_progress});
        // With viewIdMap left null, mapBindings receives no extra id-to-index table.
        viewIdMap = null;
    }

    private final View.OnClickListener firstClickListener;
    /**
     * One bit per input that needs rebinding; it starts at -1 in the constructor, and
     * invalidateAll then resets it to the single full-rebind bit.
     */
    private long dirtyFlags;
    private final Button firstButton;
    private final LinearLayout buttonsLayout;
    private final ProgressBinding progressBinding;
    private final Button secondButton;
    private final View.OnClickListener secondClickListener;
    private final ScrollView scrollView;

    public ActionButtonsBinding6(DataBindingComponent bindingComponent, View root) {
        // mapBindings returns the views in an array indexed as set up in the static block, and the
        // private constructor casts each slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, includes, viewIdMap));
    }

    private ActionButtonsBinding6(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields are observed (submit-enabled and loading), and the RecyclerView at
        // index 2 goes to the superclass constructor.
        super(bindingComponent, root, 2, (RecyclerView) bindings[2]);
        dirtyFlags = -1L;
        scrollView = (ScrollView) bindings[0];
        // Clearing the tags removes the layout markers data binding used to find these views once
        // they have been mapped.
        scrollView.setTag(null);
        buttonsLayout = (LinearLayout) bindings[1];
        buttonsLayout.setTag(null);
        progressBinding = (ProgressBinding) bindings[5];
        // Registering the included binding makes it part of this binding's rebind cycle.
        setContainedBinding(progressBinding);
        firstButton = (Button) bindings[3];
        firstButton.setTag(null);
        secondButton = (Button) bindings[4];
        secondButton.setTag(null);
        recyclerView.setTag(null);
        setRootTag(root);
        // Each ClickHandler carries a source id that onClick switches on: 2 for the second button,
        // 1 for the first.
        secondClickListener = new ClickHandler(this, 2);
        firstClickListener = new ClickHandler(this, 1);
        // Marks everything dirty so the first executeBindings sets every view and attaches the
        // click listeners.
        invalidateAll();
    }

    /**
     * Called for local field 0, the submit-enabled flag; only fieldId 0 sets bit value 1, and any
     * other id reports no change.
     */
    private boolean onChangeField0(ObservableBoolean field, int fieldId) {
        if (fieldId != 0) {
            return false;
        } else {
            synchronized (this) {
                dirtyFlags |= 1L;
                return true;
            }
        }
    }

    /**
     * Local field 1 is the loading flag and sets bit value 2.
     */
    private boolean onChangeField1(ObservableBoolean field, int fieldId) {
        if (fieldId != 0) {
            return false;
        } else {
            synchronized (this) {
                dirtyFlags |= 2L;
                return true;
            }
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }

        // Pending work in the included progress binding also counts, so a rebind is not skipped
        // while only it is dirty.
        return progressBinding.hasPendingBindings();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs: bit value 8 alone is enough, because every mask tested in
            // executeBindings (15, 14, 13, 12 and 8) contains it.
            dirtyFlags = 8L;
        }

        progressBinding.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeField0((ObservableBoolean) object, fieldId);
            case 1:
                return onChangeField1((ObservableBoolean) object, fieldId);
            default:
                return false;
        }
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the included progress binding uses the same lifecycle owner as this one.
        progressBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean handled;
        // Only variable id 22 is accepted, the same id setViewModel announces; any other id
        // returns false so the caller knows nothing was bound.
        if (22 == variableId) {
            setViewModel((LogoutReasonsViewModel) variable);
            handled = true;
        } else {
            handled = false;
        }

        return handled;
    }

    @Override
    public final void onClick(int sourceId, View view) {
        boolean notSet = false;
        LogoutReasonsViewModel currentViewModel;
        boolean hasViewModel;
        // A null view model turns either click into a no-op.
        switch (sourceId) {
            // Source 1 belongs to the first button's listener and cancels.
            case 1:
                currentViewModel = mViewModel;
                hasViewModel = notSet;
                if (currentViewModel != null) {
                    hasViewModel = true;
                }

                if (hasViewModel) {
                    currentViewModel.onCancelClicked();
                }
                break;
            // Source 2 belongs to the second button's listener and submits.
            case 2:
                currentViewModel = mViewModel;
                hasViewModel = notSet;
                if (currentViewModel != null) {
                    hasViewModel = true;
                }

                if (hasViewModel) {
                    currentViewModel.onSubmitClicked();
                }
        }

    }

    public void setViewModel(LogoutReasonsViewModel viewModel) {
        // mViewModel is inherited; it is assigned before the dirty bit so the next executeBindings
        // reads the new model.
        this.mViewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 4L;
        }

        notifyPropertyChanged(22);
        super.requestRebind();
    }

    // Bits 0-1 track the observed fields, bit 2 the view model and bit 3 a full rebind.
    @Override
    protected void executeBindings() {
        long flags;
        // Copying and clearing under the lock means a change arriving mid-binding sets fresh bits
        // and schedules another pass instead of being lost.
        synchronized (this) {
            flags = dirtyFlags;
            dirtyFlags = 0L;
        }

        LogoutReasonsViewModel currentViewModel = mViewModel;
        Drawable submitBackground = null;
        // The view-type provider is only needed when the list is rebound, that is for bit values 4
        // or 8 (mask 12).
        ViewTypeProvider viewTypeProvider = (flags & 12L) != 0L ? BindingAdapters.orderLayoutSelector() : null;
        boolean loading;
        io.reactivex.Observable reasons;
        if ((flags & 15L) != 0L) {
            // Mask 13 covers the submit-enabled field, a new view model and a full rebind.
            // Example: if only that field changes, flags is 1, so 1 & 13 rebuilds the background
            // while 1 & 14 and 1 & 12 are zero and loading and the list are left alone.
            long enabledFlags = flags & 13L;
            if (enabledFlags != 0L) {
                ObservableBoolean enabledField;
                if (currentViewModel != null) {
                    enabledField = currentViewModel.getSubmitEnabled();
                } else {
                    enabledField = null;
                }

                // Moves observation of local field 0 to the current view model's field, or drops
                // it when there is no view model, so later changes reach onChangeField0.
                updateRegistration(0, enabledField);
                boolean enabled;
                if (enabledField != null) {
                    enabled = enabledField.get();
                } else {
                    // With no view model or field, submit counts as disabled and gets the disabled
                    // background.
                    enabled = false;
                }

                if (enabledFlags != 0L) {
                    if (enabled) {
                        flags |= 32L;
                    } else {
                        flags |= 16L;
                    }
                }

                Context context;
                int backgroundRes;
                if (enabled) {
                    context = secondButton.getContext();
                    backgroundRes = R.drawable.bg_enabled_button;
                } else {
                    context = secondButton.getContext();
                    backgroundRes = R.drawable.bg_disabled_button;
                }

                submitBackground = AppCompatResources.getDrawable(context, backgroundRes);
            } else {
                submitBackground = null;
            }

            if ((flags & 14L) != 0L) {
                ObservableBoolean loadingField;
                if (currentViewModel != null) {
                    loadingField = currentViewModel.getLoading();
                } else {
                    loadingField = null;
                }

                // Same registration step for local field 1, so loading changes reach
                // onChangeField1.
                updateRegistration(1, loadingField);
                if (loadingField != null) {
                    loading = loadingField.get();
                } else {
                    loading = false;
                }
            } else {
                loading = false;
            }

            // The reasons stream is fetched only for a new view model or a full rebind; changes to
            // the two booleans never rebind the list.
            if ((flags & 12L) != 0L && currentViewModel != null) {
                reasons = currentViewModel.getReasons();
            } else {
                reasons = null;
            }
        } else {
            reasons = null;
            loading = false;
        }

        if ((flags & 14L) != 0L) {
            // Loading is handed to the included progress binding rather than set on a view here.
            progressBinding.setLoading(loading);
        }

        if ((flags & 8L) != 0L) {
            // Listeners are attached only on a full rebind; because the constructor calls
            // invalidateAll, that happens on the first pass.
            firstButton.setOnClickListener(firstClickListener);
            secondButton.setOnClickListener(secondClickListener);
        }

        if ((flags & 13L) != 0L) {
            ViewBindingAdapter.setBackground(secondButton, submitBackground);
        }

        if ((flags & 12L) != 0L) {
            // reasons is null here when there is no view model.
            RecyclerViewBindings.bindSimpleList(recyclerView, reasons, viewTypeProvider);
        }

        // Runs the included binding's pending updates in this same pass, such as the loading value
        // just set.
        ViewDataBinding.executeBindingsOn(progressBinding);
    }

}
