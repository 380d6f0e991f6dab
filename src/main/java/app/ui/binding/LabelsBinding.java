/*
 * Shows three text values from a StoreViewModel in three text views, keeping each view in step
 * with a LiveData on the model. setViewModel stores the model and marks it dirty, onFieldChange
 * sets a per-LiveData bit when one of the three registered LiveData reports a change, and
 * executeBindings snapshots and clears the bits and rewrites only the text views whose bits are
 * set. Bits 0x1, 0x2 and 0x4 belong to the expiration label, check-in code and store name
 * LiveData, 0x8 to the model and 0x10 to a full invalidation, so the masks 0x19, 0x1a and 0x1c
 * each select one text view. All flag access is guarded by the binding's own monitor.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import app.home.StoreViewModel;

public class LabelsBinding extends ThreeTextBaseBinding {

    /**
     * Both lookup tables are null: the layout has no included layouts and no extra views located
     * by id.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    /**
     * mapBindings walks the root and collects four views into an array, which the private
     * constructor then unpacks by index.
     */
    public LabelsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private LabelsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the number of observable slots, one for each LiveData registered in executeBindings
        // (slots 0, 1 and 2).
        super(bindingComponent, root, 3
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Tags used to locate the views during mapping are cleared once the references are held.
        this.rootLayout.setTag(null);
        this.mFirst.setTag(null);
        this.mSecond.setTag(null);
        this.mThird.setTag(null);
        setRootTag(root);
        // Starts from a full invalidation so the first executeBindings fills all three text views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x10 alone matches all three masks 0x19, 0x1a and 0x1c,
                // so every text is rebound.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a rebind is still pending; there are no included bindings to
            // check.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 22 is accepted; any other id returns false, telling the caller the
        // variable does not belong to this binding.
        if (22 == variableId) {
            setViewModel((StoreViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable StoreViewModel ViewModel) {
        // Stored before the flag is raised, so the rebind that follows already sees the new model.
        this.mSummary = ViewModel;
        synchronized(this) {
            // 0x8 appears in all three masks, so a new model, null included, refreshes every text
            // view.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateLiveDataRegistration in executeBindings: 0 for
        // the expiration label, 1 for the check-in code, 2 for the store name; unknown slots
        // report no change.
        switch (localFieldId) {
            case 0 :
                return onTitleChanged((androidx.lifecycle.MutableLiveData<String>) object, fieldId);
            case 1 :
                return onSubtitleChanged((androidx.lifecycle.MutableLiveData<String>) object, fieldId);
            case 2 :
                return onNoteChanged((androidx.lifecycle.MutableLiveData<String>) object, fieldId);
        }
        return false;
    }
    private boolean onTitleChanged(androidx.lifecycle.MutableLiveData<String> Title, int fieldId) {
        // Only fieldId 0 sets the bit and returns true; any other fieldId leaves the flags
        // untouched.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onSubtitleChanged(androidx.lifecycle.MutableLiveData<String> Subtitle, int fieldId) {
        // Same rule as onTitleChanged, setting bit 0x2.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onNoteChanged(androidx.lifecycle.MutableLiveData<String> Note, int fieldId) {
        // Same rule again, setting bit 0x4.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags in one locked step, so a change arriving during this pass
        // sets fresh bits and leads to another pass rather than being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // field currentSummaryTitle
        LiveData<String> currentSummaryTitle = null;
        // field currentSummarySubtitle
        LiveData<String> currentSummarySubtitle = null;
        // field currentSummaryNote
        LiveData<String> currentSummaryNote = null;
        // field currentSummaryErrorMessage
        String currentSummaryErrorMessage = null;
        // field currentSummaryUserName
        String currentSummaryUserName = null;
        // field currentSummaryTitleGet
        String currentSummaryTitleGet = null;
        // field summary
        StoreViewModel summary = mSummary;

        // 0x1f covers every bit in use, so nothing is read when no flag is set.
        if ((dirtyFlags & 0x1fL) != 0) {


            // Example: if only the expiration label changed, dirtyFlags is 0x1; 0x1 & 0x19 is
            // nonzero while 0x1 & 0x1a and 0x1 & 0x1c are zero, so only this block and the first
            // setText run.
            if ((dirtyFlags & 0x19L) != 0) {

                    // read summary != null ? summary.ExpirationLabel : null
                    currentSummaryTitle = ((summary) != (null)) ? summary.getExpirationLabel() : null;
                // Re-points slot 0 at whatever LiveData the current model returns (null when there
                // is no model), so that LiveData's later changes arrive in onFieldChange with
                // localFieldId 0.
                updateLiveDataRegistration(0, currentSummaryTitle);


                // A null LiveData leaves the text null, and that null is what setText later
                // receives.
                if (currentSummaryTitle != null) {
                        // read summary.ExpirationLabel.getValue()
                        currentSummaryTitleGet = currentSummaryTitle.getValue();
                }
            }
            if ((dirtyFlags & 0x1aL) != 0) {

                    // read summary != null ? summary.CheckinCode2 : null
                    currentSummarySubtitle = ((summary) != (null)) ? summary.getCheckinCode() : null;
                // Slot 1 tracks the check-in code LiveData, whose value ends up in mSecond.
                updateLiveDataRegistration(1, currentSummarySubtitle);


                if (currentSummarySubtitle != null) {
                        // read summary.CheckinCode2.getValue()
                        currentSummaryErrorMessage = currentSummarySubtitle.getValue();
                }
            }
            if ((dirtyFlags & 0x1cL) != 0) {

                    // read summary != null ? summary.StoreName : null
                    currentSummaryNote = ((summary) != (null)) ? summary.getStoreName() : null;
                // Slot 2 tracks the store name LiveData, whose value ends up in mThird.
                updateLiveDataRegistration(2, currentSummaryNote);


                if (currentSummaryNote != null) {
                        // read summary.StoreName.getValue()
                        currentSummaryUserName = currentSummaryNote.getValue();
                }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x19L) != 0) {

            // Uses the same mask as the read block, so a view is only written when its value was
            // recomputed in this pass.
            TextViewBindingAdapter.setText(this.mFirst, currentSummaryTitleGet);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            TextViewBindingAdapter.setText(this.mSecond, currentSummaryErrorMessage);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            TextViewBindingAdapter.setText(this.mThird, currentSummaryUserName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): summary.ExpirationLabel
        flag 1 (0x2L): summary.CheckinCode2
        flag 2 (0x4L): summary.StoreName
        flag 3 (0x8L): summary
        flag 4 (0x10L): null
    flag mapping end*/
}
