/*
 * Binds a three-text card inside a RelativeLayout to a PageViewModel. Three LiveData strings fill
 * the inherited firstText, secondText and thirdText views, and the model's ClickAction becomes the
 * root's click listener. Change callbacks and setViewModel only OR bits into mDirtyFlags and ask
 * for a rebind. executeBindings later swaps the flags for zero and refreshes just the views whose
 * bits were set. Bit 0x01 tracks the first LiveData, 0x02 the third, 0x04 the second, 0x08 a new
 * view model and 0x10 a full invalidation.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.notifications2.PageViewModel;

import androidx.databinding.adapters.TextViewBindingAdapter;
import actions.ClickAction;
import app.data.model.RecyclerViewBindings;
public class ActionCardBinding extends ThreeTextBinding2 {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final RelativeLayout mboundView0;
    /**
     * Pending-change bitmask, read and written only under synchronized(this); the constructor's
     * invalidateAll replaces the all-ones start value with 0x10.
     */
    private long mDirtyFlags = -1L;

    public ActionCardBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns four slots: the RelativeLayout at 0 and the text views at 1 to 3.
        // There are no includes and no id-only views, so both static tables are null.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes,
                sViewsWithIds));
    }

    private ActionCardBinding(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // The 3 is the number of observable slots, matching the three LiveData registrations made
        // in executeBindings.
        super(bindingComponent, root, 3
                , (TextView) bindings[3]
                , (TextView) bindings[2]
                , (TextView) bindings[1]
        );
        this.mboundView0 = (RelativeLayout) bindings[0];
        // The views are held in fields from here on, so their layout tags are cleared before
        // setRootTag marks the root with this binding.
        this.mboundView0.setTag(null);
        this.firstText.setTag(null);
        this.secondText.setTag(null);
        this.thirdText.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first executeBindings pass fills every view, even before a
        // view model is set; in that case the texts are null.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit counts as pending, including a LiveData change that has not been bound
            // yet.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigned rather than OR-ed, because every mask tested in executeBindings (0x1f,
            // 0x19, 0x1a, 0x1c, 0x18) includes 0x10, so this bit alone refreshes everything.
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateLiveDataRegistration: 0 is the first text, 1
        // the third text and 2 the second text. An unknown slot returns false, reporting no
        // change.
        switch (localFieldId) {
            case 0:
                return onFirstFieldChanged((MutableLiveData<String>) object, fieldId);
            case 1:
                return onSecondFieldChanged((MutableLiveData<String>) object, fieldId);
            case 2:
                return onThirdFieldChanged((MutableLiveData<String>) object, fieldId);
        }
        return false;
    }

    private boolean onFirstFieldChanged(MutableLiveData<String> firstField, int fieldId) {
        switch (fieldId) {
            // Only fieldId 0 sets bit 0x01; any other id leaves the flags unchanged and returns
            // false.
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x01L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onSecondFieldChanged(MutableLiveData<String> secondField, int fieldId) {
        switch (fieldId) {
            // Bit 0x02 is tested by the 0x1a mask, which re-reads and refreshes thirdText.
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x02L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onThirdFieldChanged(MutableLiveData<String> thirdField, int fieldId) {
        switch (fieldId) {
            // Bit 0x04 is tested by the 0x1c mask, which re-reads and refreshes secondText.
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x04L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 22 is accepted; any other id returns false and leaves the binding
        // untouched. A non-null value of another type makes the cast throw ClassCastException.
        if (22 == variableId) {
            setViewModel((PageViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable PageViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            // Bit 0x08 is in every refresh mask, so a new model re-reads all three LiveData fields
            // and the click action, and re-registers the observers.
            mDirtyFlags |= 0x08L;
        }
        // Notifies listeners of this binding that property 22 changed, then schedules
        // executeBindings.
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The flags are copied and zeroed under the lock, so changes that arrive during the
            // bind set fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String firstValue = null;
        String thirdValue = null;
        LiveData<String> thirdField = null;
        LiveData<String> firstField = null;
        String secondValue = null;
        ClickAction viewModelClickAction = null;
        PageViewModel viewModel = this.viewModel;
        LiveData<String> secondField = null;

        // 0x1f is the union of all bits. Example: a change to the first LiveData alone gives flags
        // 0x01, so only the 0x19 block runs and only firstText is updated.
        if ((dirtyFlags & 0x1fL) != 0) {


            if ((dirtyFlags & 0x19L) != 0) {

                if (viewModel != null) {
                    // read viewModel.firstText
                    firstField = viewModel.getFirstText();
                }
                // Re-registering on each refresh moves the observer to the current model's
                // LiveData. A null model passes null, which drops the old observation and leaves
                // the text null.
                updateLiveDataRegistration(0, firstField);


                if (firstField != null) {
                    // read viewModel.firstText.getValue()
                    firstValue = firstField.getValue();
                }
            }
            if ((dirtyFlags & 0x1aL) != 0) {

                if (viewModel != null) {
                    // read viewModel.thirdText
                    thirdField = viewModel.getThirdText();
                }
                // Slot 1 watches the third text, matching the 0x02 bit set by
                // onSecondFieldChanged.
                updateLiveDataRegistration(1, thirdField);


                if (thirdField != null) {
                    // read viewModel.thirdText.getValue()
                    thirdValue = thirdField.getValue();
                }
            }
            if ((dirtyFlags & 0x1cL) != 0) {

                if (viewModel != null) {
                    // read viewModel.secondText
                    secondField = viewModel.getSecondText();
                }
                // Slot 2 watches the second text, matching bit 0x04.
                updateLiveDataRegistration(2, secondField);


                if (secondField != null) {
                    // read viewModel.secondText.getValue()
                    secondValue = secondField.getValue();
                }
            }
            // The click action is not observable, so it is re-read only for a new model or a full
            // invalidation.
            if ((dirtyFlags & 0x18L) != 0) {


                if (viewModel != null) {
                    // read viewModel.clickAction
                    viewModelClickAction = viewModel.getClickAction();
                }
            }
        }
        if ((dirtyFlags & 0x18L) != 0) {

            // Runs only for 0x08 or 0x10, so text changes never replace the listener.
            this.mboundView0.setOnClickListener(RecyclerViewBindings.createClickListener(viewModelClickAction));
        }
        if ((dirtyFlags & 0x19L) != 0) {

            TextViewBindingAdapter.setText(this.firstText, firstValue);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            TextViewBindingAdapter.setText(this.secondText, secondValue);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            TextViewBindingAdapter.setText(this.thirdText, thirdValue);
        }
    }
}
