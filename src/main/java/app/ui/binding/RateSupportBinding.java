/*
 * Binds a rating form to a SupportChatPresenter held in data: a rating bar, a comment input, the
 * mTextRateSupport text and an included progress view. executeBindings fetches four observables
 * from the presenter and registers them in slots 0 to 3, and onFieldChange turns a change in a
 * slot into one dirty bit. setData adds 0x10, invalidateAll sets 0x20, and each view update runs
 * only when a bit it depends on is set. Edits to the comment flow back through mEditTextWatcher
 * into the presenter, and a tap on mTextRateSupport calls submitRatingRequest.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.valvavan.restaurants.R;

import app.support.SupportChatPresenter;
import actions.ClickAction;
import androidx.databinding.adapters.TextViewBindingAdapter;
import callback.ClickHandler;
import app.ui.bindings.VisibilityUtils;

public class RateSupportBinding extends RatingFormBinding implements ClickHandler.ClickListener {

    // events
    // writes the edited comment back into the presenter
    private InverseBindingListener mEditTextWatcher = new InverseBindingListener() {

        @Override
        public void onChange() {
            String mViewModelRatingCommentGet = TextViewBindingAdapter.getTextString(commentInput);

            SupportChatPresenter mDataRatingComment = data;
            if (mDataRatingComment != null) {
                ObservableField<String> mDataRatingCommentGet = mDataRatingComment.getRatingComment();

                if (mDataRatingCommentGet != null) {
                    mDataRatingCommentGet.set(mViewModelRatingCommentGet);
                }
            }
        }
    };

    // views
    @NonNull
    private final FrameLayout rootLayout;

    @NonNull
    private final LoadingBinding mProgressBinding;

    private final TextView mTextRateSupport;

    // click handlers
    private final View.OnClickListener mCallback;

    /**
     * Six slots in all: the view_progress layout included in the root (slot 0) becomes its own
     * binding at slot 4, and textView_rate_support is looked up by id at slot 5. The remaining
     * slots come from tagged views.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(6);
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes.setIncludes(0, new String[]{"view_progress"}, new int[]{4}, new int[]{R.layout.view_progress});

        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.textView_rate_support, 5);
    }

    /**
     * Bits: 0x1 satisfied flag, 0x2 loading flag, 0x4 rating value, 0x8 comment, 0x10 setData,
     * 0x20 invalidateAll; -1 keeps the binding pending before its first pass.
     */
    private long mDirtyFlags = -1L;

    public RateSupportBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View rootView) {
        this(bindingComponent, rootView, ViewDataBinding.mapBindings(bindingComponent, rootView, 6, sIncludes, sViewsWithIds));
    }

    private RateSupportBinding(DataBindingComponent bindingComponent, View rootView, Object[] bindings) {
        super(bindingComponent, rootView, 4
                , (EditText) bindings[2]
                , (RatingBar) bindings[1]
                , (TextView) bindings[5]);

        // views
        this.commentInput.setTag(null);
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.mProgressBinding = (LoadingBinding) bindings[4];
        // Marking the include as contained routes its rebind requests through this binding; the
        // overrides below forward invalidation, pending checks and the lifecycle owner to it.
        setContainedBinding(this.mProgressBinding);
        this.mTextRateSupport = (TextView) bindings[3];
        this.mTextRateSupport.setTag(null);
        this.ratingBar.setTag(null);

        setRootTag(rootView);

        // click handlers
        this.mCallback = new ClickHandler(this, 1);

        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mProgressBinding.hasPendingBindings()) {
            return true;
        }

        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 32L;
        }
        mProgressBinding.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots follow the registrations in executeBindings rather than the handler names: 0 is
        // the satisfied flag, 1 the loading flag, 2 the rating value and 3 the comment. Only
        // fieldId 0, a whole-value change, sets a bit; other field ids return false and trigger no
        // rebind.
        switch (localFieldId) {
            case 0:
                return onChangeIsLoading((ObservableBoolean) object, fieldId);
            case 1:
                return onChangeRatingValue((ObservableBoolean) object, fieldId);
            case 2:
                return onChangeRatingColor((ObservableInt) object, fieldId);
            case 3:
                return onChangeSupportText((ObservableField<String>) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeIsLoading(ObservableBoolean object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeRatingValue(ObservableBoolean object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeRatingColor(ObservableInt object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeSupportText(ObservableField<String> object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mProgressBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only id 22 is accepted; a value that is not a presenter fails the cast.
        if (22 == variableId) {
            setData((SupportChatPresenter) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setData(@Nullable SupportChatPresenter data) {
        this.data = data;
        synchronized (this) {
            mDirtyFlags |= 16L;
        }
        // Bit 0x10 is in every mask of executeBindings except the listener setup, so a new
        // presenter refetches and re-registers all four observables.
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;

        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }

        SupportChatPresenter data = this.data;
        ObservableBoolean ratingSatisfied = null;
        ClickAction submitAction = null;
        ObservableInt ratingValue = null;
        int mViewModelRatingColorGet = 0;
        boolean mDataIsLoading = false;
        String mDataRatingCommentGet = null;
        boolean ratingSatisfiedViewModelRatingValueViewModelRatingValueGetVISIBLEViewModelRatingValueViewModelRatingValueGetGONE = false;

        if ((dirtyFlags & 0x3fL) != 0) {
            // The satisfied flag and rating value are fetched together because the rating-change
            // listener needs both. For example, a rating value change (0x4) re-registers slot 0 as
            // well, but leaves the comment visibility alone because no bit of 0x31 is set.
            if ((dirtyFlags & 0x35L) != 0) {
                if (data != null) {
                    ratingSatisfied = data.getRatingSatisfied();
                    submitAction = data.getSubmitAction();
                    ratingValue = data.getRatingValue();
                }
                // Registering null drops the previous observable, so a missing presenter stops
                // updates from the old one.
                updateRegistration(0, ratingSatisfied);
                updateRegistration(2, ratingValue);

                if ((dirtyFlags & 0x31L) != 0 && ratingSatisfied != null) {
                    ratingSatisfiedViewModelRatingValueViewModelRatingValueGetVISIBLEViewModelRatingValueViewModelRatingValueGetGONE = ratingSatisfied.get();
                }

                if ((dirtyFlags & 0x34L) != 0 && ratingValue != null) {
                    mViewModelRatingColorGet = ratingValue.get();
                }
            }

            if ((dirtyFlags & 0x32L) != 0) {
                ObservableBoolean isLoading = null;
                if (data != null) {
                    isLoading = data.getRatingLoading();
                }
                updateRegistration(1, isLoading);

                if (isLoading != null) {
                    mDataIsLoading = isLoading.get();
                }
            }

            if ((dirtyFlags & 0x38L) != 0) {
                ObservableField<String> supportText = null;
                if (data != null) {
                    supportText = data.getRatingComment();
                }
                updateRegistration(3, supportText);

                if (supportText != null) {
                    mDataRatingCommentGet = supportText.get();
                }
            }
        }

        if ((dirtyFlags & 0x38L) != 0) {
            TextViewBindingAdapter.setText(this.commentInput, mDataRatingCommentGet);
        }

        // The comment input and mTextRateSupport share the satisfied flag, which reads false when
        // data or the flag is null.
        if ((dirtyFlags & 0x31L) != 0) {
            this.commentInput.setVisibility(VisibilityUtils.toVisibility(ratingSatisfiedViewModelRatingValueViewModelRatingValueGetVISIBLEViewModelRatingValueViewModelRatingValueGetGONE));
            this.mTextRateSupport.setVisibility(VisibilityUtils.toVisibility(ratingSatisfiedViewModelRatingValueViewModelRatingValueGetVISIBLEViewModelRatingValueViewModelRatingValueGetGONE));
        }

        // Only a full invalidate (0x20) reaches this. The watcher and the click listener read data
        // when they fire, so a new presenter needs neither reattached.
        if ((dirtyFlags & 0x20L) != 0) {
            TextViewBindingAdapter.setTextWatcher(this.commentInput, null, null, null, mEditTextWatcher);
            this.mTextRateSupport.setOnClickListener(mCallback);
        }

        if ((dirtyFlags & 0x32L) != 0) {
            this.mProgressBinding.setLoading(mDataIsLoading);
        }

        if ((dirtyFlags & 0x34L) != 0) {
            VisibilityUtils.setRatingColor(this.ratingBar, mViewModelRatingColorGet);
        }

        if ((dirtyFlags & 0x35L) != 0) {
            VisibilityUtils.setRatingChangeListener(this.ratingBar, ratingValue, ratingSatisfied, submitAction);
        }

        // The progress binding runs its own pending pass after receiving setLoading, within this
        // pass.
        executeBindingsOn(mProgressBinding);
    }

    @Override
    public final void onClick(int clickListenerTypeValue, View view) {
        // Only one handler exists, so the click id is ignored; a null presenter makes taps do
        // nothing.
        SupportChatPresenter bpresenter = data;

        if (bpresenter != null) {
            bpresenter.submitRatingRequest();
        }
    }
}
