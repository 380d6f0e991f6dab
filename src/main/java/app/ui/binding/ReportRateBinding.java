/*
 * Binds a rate view model to a report screen with a header, an action text, a recycler list of
 * problem items and an included loader. Setting the view model, or a change in its rate text or
 * loading flag, marks dirty bits. executeBindings then rebuilds the action text, passes the
 * loading flag to the loader and binds the problem stream with a diff adapter. Two header buttons
 * route taps through ClickHandler to onClick, which calls closeAll or closeDialog on the current
 * model.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.adapters.TextViewBindingAdapter;
import callback.ClickHandler;
import app.rate.ProblemRtItemFactory;
import app.rate.RateRtViewModel;
import app.data.model.RecyclerViewBindings;
import app.data.model.ViewTypeProvider;
import app.ui.bindings.VisibilityUtils;

import com.valvavan.restaurants.R;

public class ReportRateBinding extends HeaderBinding2 implements ClickHandler.ClickListener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Nine slots: the root in slot 0 carries one include, the loader, in slot 5, and three
        // id-only views fill slots 6 to 8.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(0,
                new String[] {"bg_loader"},
                new int[] {5},
                new int[] {R.layout.bg_loader});

        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.textView_rate_rt, 6);
        sViewsWithIds.put(R.id.view_divider, 7);
        sViewsWithIds.put(R.id.textView_rate_rt_info, 8);
    }

    // views
    @NonNull
    private final FrameLayout rootLayout;
    @NonNull
    private final RecyclerView recyclerView;
    /**
     * Included loader, which is rebound with this binding and receives the loading flag.
     */
    @NonNull
    private final RelativeBinding loaderBinding;
    // listeners
    private final View.OnClickListener clickListener1;
    /**
     * Id 1 is attached to the icon and id 2 to the back button, both on the first pass.
     */
    private final View.OnClickListener clickListener2;

    public ReportRateBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ReportRateBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the local observable count, matching cases 0 and 1 in onFieldChange.
        super(bindingComponent, root, 2
            , (ImageView) bindings[1]
            , (ImageButton) bindings[2]
            , (TextView) bindings[6]
            , (TextView) bindings[8]
            , (TextView) bindings[3]
            , (View) bindings[7]
            );
        // Binding tags are cleared on the bound views, and the loader becomes a child binding so
        // it rebinds with this one.
        this.icon.setTag(null);
        this.backButton.setTag(null);
        this.loaderBinding = (RelativeBinding) bindings[5];
        setContainedBinding(this.loaderBinding);
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.recyclerView = (RecyclerView) bindings[4];
        this.recyclerView.setTag(null);
        this.actionText.setTag(null);
        setRootTag(root);
        // listeners
        this.clickListener1 = new ClickHandler(this, 1);
        this.clickListener2 = new ClickHandler(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only the first-pass bit 0x8 is set, and every read mask includes it, so all
                // values are read again. The loader is invalidated as well.
                mDirtyFlags = 0x8L;
        }
        this.loaderBinding.invalidateAll();
        requestRebind();
    }

    /**
     * Reports pending work if own bits remain or the loader has pending work.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.loaderBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Only id 22 is accepted, as the view model, and any other id returns false.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (22 == variableId) {
            setViewModel((RateRtViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable RateRtViewModel ViewModel) {
        this.mModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 is part of masks 0xc, 0xd, 0xe and 0xf, so a new model rereads every value.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    /**
     * Forwarded so the loader shares this binding's lifecycle owner.
     */
    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.loaderBinding.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Local id 0 is the rate text field and 1 the loading flag, matching the ids registered in
     * executeBindings.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeRateText((ObservableField<String>) object, fieldId);
            case 1 :
                return onChangeObservableFlag((ObservableBoolean) object, fieldId);
        }
        return false;
    }
    /**
     * A whole-value change (field id 0) sets 0x1 so only the action text is rebuilt.
     */
    private boolean onChangeRateText(ObservableField<String> RateText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets 0x2 so only the loader flag is updated.
     */
    private boolean onChangeObservableFlag(ObservableBoolean ObservableFlag, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * The model is read once into a local so the null check and the call see the same object. With
     * no model set, a tap does nothing.
     */
    @Override
    public final void onClick(int sourceId, View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // model
                RateRtViewModel model = mModel;
                // model != null
                boolean modelJavaLangObjectNull = false;



                modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {




                    model.closeAll();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // model
                RateRtViewModel model = mModel;
                // model != null
                boolean modelJavaLangObjectNull = false;



                modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {




                    model.closeDialog();
                }
                break;
            }
        }
    }

    @Override
    protected void executeBindings() {
        // The dirty bits are copied and cleared under the lock. The reads below are guarded by
        // masks that join a field bit with 0x4 (model) and 0x8 (first pass).
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // field model
        RateRtViewModel model = mModel;
        // field model.problemItems
        io.reactivex.Observable viewModelData = null;
        // field viewModelRateText.get()
        String viewModelRateTextGet = null;
        // text of order_history_report_rt with the rate text
        String actionTextString = null;
        // field viewTypeProvider
        ViewTypeProvider viewTypeProvider = null;
        // field model.isLoading.get()
        boolean viewModelIsLoading = false;

        // The problem item type factory is needed only when the list is rebound, which happens
        // when the model changes or on the first pass.
        if ((dirtyFlags & 0xcL) != 0) {
                // read viewTypeProvider
                viewTypeProvider = ProblemRtItemFactory.getTypeFactory();
        }
        if ((dirtyFlags & 0xfL) != 0) {

            if ((dirtyFlags & 0xdL) != 0) {
                // field model.rateText
                ObservableField<String> viewModelRateText = null;
                if (model != null) {
                    // read model.rateText
                    viewModelRateText = model.getNameRt();
                }
                // Moves the slot 0 listener to the field returned by getNameRt, or drops it if the
                // model is null.
                updateRegistration(0, viewModelRateText);

                if (viewModelRateText != null) {
                    // read viewModelRateText.get()
                    viewModelRateTextGet = viewModelRateText.get();
                }
                // The rate text fills the order_history_report_rt format. A null field passes null
                // as the argument.
                actionTextString = actionText.getResources().getString(R.string.order_history_report_rt, viewModelRateTextGet);
            }
            // Problem items are a plain read, refreshed only with a new model or on the first
            // pass.
            if ((dirtyFlags & 0xcL) != 0 && model != null) {
                // read model.problemItems
                viewModelData = model.getProblemItems();
            }
            if ((dirtyFlags & 0xeL) != 0) {
                // field model.isLoading
                ObservableBoolean viewModelIsLoadingField = null;
                if (model != null) {
                    // read model.isLoading
                    viewModelIsLoadingField = model.getLoading();
                }
                // Slot 1 follows the loading field, and a missing field leaves the flag false.
                updateRegistration(1, viewModelIsLoadingField);
                if (viewModelIsLoadingField != null) {
                    viewModelIsLoading = viewModelIsLoadingField.get();
                }
            }
        }
        // First pass only: the button listeners and the fixed-size setting do not depend on the
        // model.
        if ((dirtyFlags & 0x8L) != 0) {
            this.icon.setOnClickListener(this.clickListener1);
            this.backButton.setOnClickListener(this.clickListener2);
            VisibilityUtils.setHasFixedSize(this.recyclerView, true);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            this.loaderBinding.setFlag(viewModelIsLoading);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            RecyclerViewBindings.bindDiffListAdapter(this.recyclerView, viewModelData, viewTypeProvider);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            TextViewBindingAdapter.setText(this.actionText, actionTextString);
        }
        // The loader applies its new flag in this same pass.
        executeBindingsOn(this.loaderBinding);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model.rateText
        flag 1 (0x2L): model.isLoading
        flag 2 (0x4L): model
        flag 3 (0x8L): null
    flag mapping end*/
}
