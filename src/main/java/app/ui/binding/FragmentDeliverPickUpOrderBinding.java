/*
 * Wires a pickup-code dialog to a PickUpOrderViewModel inherited from ButtonsBinding2, which also
 * receives the container view. Typing pushes the code into the model, two observable flags drive
 * the progress and confirm views, and two click ids map to loading and closing. The constructor
 * hooks up the text watcher and click handlers, then invalidateAll schedules the first
 * executeBindings. When either flag changes, onFieldChange sets that flag's dirty bit and the base
 * class reruns executeBindings, which re-reads the flag and refreshes only the matching view.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;

import com.valvavan.restaurants.R;

import app.orders.detail.PickUpOrderViewModel;
import app.ui.bindings.VisibilityUtils;
import callback.ClickHandler;

/**
 * Binding of fragment_deliver_pick_up_order: the pickup code input (5, written to orderType), a
 * confirm action (id 1, loads the pick-up order, shown while isConfirmVisible), a cancel action
 * (id 2, closes the dialog) and a progress view shown while isLoading.
 */
public class FragmentDeliverPickUpOrderBinding extends ButtonsBinding2 implements ClickHandler.ClickListener {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slot 4 is the container, found by id and handed to the superclass; slots 1, 2, 3 and 5
        // are the tagged views captured below.
        sViewsWithIds.put(R.id.container, 4);
    }

    private final View confirmButton;
    private final View cancelButton;
    private final View progressView;
    private final View.OnClickListener confirmClickListener;
    private final View.OnClickListener cancelClickListener;
    // 0x1 isLoading, 0x2 isConfirmVisible, 0x4 view model, 0x8 full rebind
    private long mDirtyFlags = -1L;

    public FragmentDeliverPickUpOrderBinding(DataBindingComponent bindingComponent, View root) {
        // Six slots, indices 0 to 5, matching the highest index the constructor reads.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private FragmentDeliverPickUpOrderBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields: index 0 tracks isLoading and index 1 tracks isConfirmVisible, matching
        // the updateRegistration calls in executeBindings.
        super(bindingComponent, root, 2, (LinearLayout) bindings[4]);
        this.confirmButton = (View) bindings[1];
        this.confirmButton.setTag(null);
        this.cancelButton = (View) bindings[2];
        this.cancelButton.setTag(null);
        this.progressView = (View) bindings[3];
        this.progressView.setTag(null);
        ((EditText) bindings[5]).setTag(null);
        ((EditText) bindings[5]).addTextChangedListener(new TextWatcher() {
            @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) { }
            @Override public void onTextChanged(CharSequence s, int start, int before, int count) { }
            @Override public void afterTextChanged(Editable s) {
                // Each edit is written to the model present at that moment. With no model set, the
                // text stays only in the view and is not replayed when a model is set later.
                if (viewModel != null) viewModel.setOrderType(s.toString());
            }
        });
        setRootTag(root);
        confirmClickListener = new ClickHandler(this, 1);
        cancelClickListener = new ClickHandler(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x8 alone is enough for a full pass, since it falls inside both the 0xd and 0xe
            // masks as well as the listener block.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only id 22 is routed to setViewModel; any other id returns false and nothing is marked
        // dirty.
        if (22 != variableId) {
            return false;
        }
        setViewModel((PickUpOrderViewModel) variable);
        return true;
    }

    public void setViewModel(PickUpOrderViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // 0x4 is in both 0xd and 0xe, so a new model re-reads both flags and moves both
            // registrations onto the new model's observables.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only fieldId 0 marks anything dirty; a change reported with any other id returns false.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            // Local field 0 (isLoading) maps to 0x1 and field 1 (isConfirmVisible) to 0x2. Since
            // 0x1 is only in 0xd and 0x2 only in 0xe, each change refreshes just its own view.
            mDirtyFlags |= localFieldId == 0 ? 0x1L : 0x2L;
        }
        return true;
    }

    @Override
    public final void onClick(int sourceId, View view) {
        PickUpOrderViewModel viewModel = this.viewModel;
        // Clicks with no model set are dropped.
        if (viewModel == null) {
            return;
        }
        // Any id but 1 closes the dialog; only ids 1 and 2 are created.
        if (sourceId == 1) {
            viewModel.loadPickUpOrder();
        } else {
            viewModel.emitClose();
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        PickUpOrderViewModel viewModel = this.viewModel;
        // 0xd covers isLoading, a new model or a full rebind. Example: setViewModel sets 0x4, and
        // 0x4 & 0xd = 0x4, so this block runs, and so does the 0xe block.
        if ((dirtyFlags & 0xdL) != 0) {
            ObservableBoolean isLoading = viewModel != null ? viewModel.isLoading() : null;
            // Points local field 0 at the current observable and drops the earlier one; null just
            // removes the registration.
            updateRegistration(0, isLoading);
            // A missing model or observable counts as false, so the progress view gets the
            // visibility VisibilityUtils gives for false.
            this.progressView.setVisibility(VisibilityUtils.toVisibility(isLoading != null && isLoading.get()));
        }
        if ((dirtyFlags & 0xeL) != 0) {
            ObservableBoolean isConfirmVisible = viewModel != null ? viewModel.isConfirmVisible() : null;
            updateRegistration(1, isConfirmVisible);
            this.confirmButton.setVisibility(VisibilityUtils.toVisibility(isConfirmVisible != null && isConfirmVisible.get()));
        }
        // The listeners look up the model only when clicked, so they are attached once, on a full
        // rebind.
        if ((dirtyFlags & 0x8L) != 0) {
            this.confirmButton.setOnClickListener(confirmClickListener);
            this.cancelButton.setOnClickListener(cancelClickListener);
        }
    }
}
