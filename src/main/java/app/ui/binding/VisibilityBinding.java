/*
 * Shows or hides a container and fills a text view from an OrderTrackingViewModel, using its
 * countdown ObservableBoolean for the container's visibility and its countdown ObservableField for
 * the label. setState and the two observable callbacks set dirty bits (0x4 state, 0x1 visibility
 * flag, 0x2 text, 0x8 full invalidation), and executeBindings reads and writes only what those
 * bits cover. The observables are registered in slots 0 and 1, so a change to either rebinds just
 * its own view.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.orders.detail.OrderTrackingViewModel;

import app.ui.bindings.VisibilityUtils;

public class VisibilityBinding extends ViewStateBinding {

    /**
     * Both lookup tables are null: no included layouts and no extra views located by id.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.LinearLayout container;
    @NonNull
    private final android.widget.TextView label;

    public VisibilityBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects two views: index 0 is the container and index 1 the label.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private VisibilityBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 observable slots and no views for the base class; this binding keeps its own container
        // and label.
        super(bindingComponent, root, 2
            );
        this.container = (android.widget.LinearLayout) bindings[0];
        this.container.setTag(null);
        this.label = (android.widget.TextView) bindings[1];
        this.label.setTag(null);
        setRootTag(root);
        // Full invalidation first, so both the visibility and the text are set on the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 matches both masks 0xd and 0xe.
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
        // Variable id 22 is routed to setState here; other ids return false.
        if (22 == variableId) {
            setState((OrderTrackingViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setState(@Nullable OrderTrackingViewModel State) {
        this.state = State;
        synchronized(this) {
            // 0x4 is in both masks, so a new state, null included, rewrites visibility and text.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the visibility boolean (bit 0x1), slot 1 the text field (bit 0x2); unknown
        // slots report no change.
        switch (localFieldId) {
            case 0 :
                return onVisibleChanged((ObservableBoolean) object, fieldId);
            case 1 :
                return onSubtitleChanged((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    private boolean onVisibleChanged(ObservableBoolean Visible, int fieldId) {
        // Only fieldId 0 sets the bit and reports a change; onSubtitleChanged follows the same
        // rule.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onSubtitleChanged(ObservableField<String> Subtitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copy and clear under lock so changes arriving during the pass trigger another.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // field currentStateVisible
        androidx.databinding.ObservableBoolean currentStateVisible = null;
        // field currentStateSubtitle
        androidx.databinding.ObservableField<String> currentStateSubtitle = null;
        // field currentStateSubtitleGet
        String currentStateSubtitleGet = null;
        // field state
        OrderTrackingViewModel state = this.state;
        // field currentStateVisibleGet
        boolean currentStateVisibleGet = false;

        if ((dirtyFlags & 0xfL) != 0) {


            // 0xd = 0x8|0x4|0x1: full invalidation, new state or visibility change.
            if ((dirtyFlags & 0xdL) != 0) {

                    // read state != null ? state.CountdownVisible : null
                    currentStateVisible = ((state) != (null)) ? state.isCountdownVisible() : null;
                // Moves slot 0 to the current state's ObservableBoolean (null without a state), so
                // its later changes reach onVisibleChanged.
                updateRegistration(0, currentStateVisible);


                // Without a state or boolean the value stays false, and that false is what the
                // container's visibility is computed from.
                if (currentStateVisible != null) {
                        // read state.CountdownVisible.get()
                        currentStateVisibleGet = currentStateVisible.get();
                }
            }
            // 0xe = 0x8|0x4|0x2. Example: a text change alone gives 0x2, which fails 0xd, so
            // visibility is left as it was and only the label is rewritten.
            if ((dirtyFlags & 0xeL) != 0) {

                    // read state != null ? state.CountdownText : null
                    currentStateSubtitle = ((state) != (null)) ? state.getCountdownText() : null;
                // Slot 1 follows the countdown text field so its updates reach onSubtitleChanged.
                updateRegistration(1, currentStateSubtitle);


                if (currentStateSubtitle != null) {
                        // read state.CountdownText.get()
                        currentStateSubtitleGet = currentStateSubtitle.get();
                }
            }
        }
        // batch finished
        if ((dirtyFlags & 0xdL) != 0) {

            this.container.setVisibility(VisibilityUtils.toVisibility(currentStateVisibleGet));
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // A null state or field writes null text to the label.
            TextViewBindingAdapter.setText(this.label, currentStateSubtitleGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): state.CountdownVisible
        flag 1 (0x2L): state.CountdownText
        flag 2 (0x4L): state
        flag 3 (0x8L): null
    flag mapping end*/
}
