/*
 * Binds a warning layout to a CargoInfoViewModel: a label shows the model's text, and a click on
 * one icon calls closeDialog. No observable is registered, so the label updates only when
 * setViewModel sets bit 0x1 or invalidateAll sets 0x2. executeBindings then reads getText once and
 * writes the result to the label.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.valvavan.restaurants.R;

@SuppressWarnings("unchecked")
public class WarningBinding extends ChatMessageBinding implements callback.ClickHandler.ClickListener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // These two views are found by id at slots 3 and 4 and are not bound. Slots 1 and 2 come
        // from the layout's bound views.
        sViewsWithIds.put(R.id.img_warning_icon, 3);
        sViewsWithIds.put(R.id.textView_title, 4);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @Nullable
    private final android.view.View.OnClickListener mCallback21;

    @SuppressWarnings("WeakerAccess")
    public WarningBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private WarningBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 0 because this binding never calls updateRegistration.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            );
        // Clears the tags that mapBindings used to find the bound views.
        this.secondIcon.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.firstLabel.setTag(null);
        setRootTag(root);
        // listeners
        mCallback21 = new callback.ClickHandler(this, 1);
        // Leaves only 0x2 set. That bit attaches the click listener and, since 0x3 includes it,
        // also writes the label on the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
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
        // Variable id 22 is routed to setViewModel; any other id returns false.
        if (22 == variableId) {
            setViewModel((app.cargo2.CargoInfoViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable app.cargo2.CargoInfoViewModel ViewModel) {
        // Storing into the inherited mModel and setting 0x1 makes the next pass re-read the text
        // from the new model.
        this.mModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no field change can set a flag.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        app.cargo2.CargoInfoViewModel viewModel = this.mModel;
        java.lang.String viewModelMessage = null;

        // 0x3 covers both a new model and a full refresh. getText is called on each such pass, and
        // a null model leaves the label set to null.
        if (((dirtyFlags & 0x3L) != 0)) {

                if (viewModel != null) {
                    // read viewModel.message
                    viewModelMessage = viewModel.getText();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x2L) != 0) {

            // The listener never changes, so it is attached only on full-refresh passes.
            this.secondIcon.setOnClickListener(mCallback21);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.firstLabel, viewModelMessage);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void onClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        app.cargo2.CargoInfoViewModel viewModel = this.mModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        // Without a model, the click is ignored.
        if (viewModelJavaLangObjectNull) {


            viewModel.closeDialog();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
