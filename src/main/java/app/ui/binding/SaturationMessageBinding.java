/*
 * Binds a StoreSaturationViewModel to a saturation notice. The whole layout's visibility follows
 * the view state's showSaturatedZoneContent flag, and three text views get text with a bold part
 * built from string resources. dirtyFlags uses bit 1 for a change in the observed view-state
 * field, bit 2 for a new view model and bit 4 for a full invalidation. executeBindings clears
 * these under the lock and applies only the marked updates. The layout and titleText views belong
 * to the superclass, which receives them from the mapped view array.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.valvavan.restaurants.R;

import app.ui.bindings.VisibilityUtils;
import app.home.StoreSaturationViewModel;
import app.orderui.SaturationUIModel;

public class SaturationMessageBinding extends AbstractOrderDetailsBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final TextView bottomText;
    @NonNull
    private final TextView topText;
    private long dirtyFlags = -1L;

    public SaturationMessageBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private SaturationMessageBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        // bindings[0] and bindings[1] go to the superclass as layout and titleText, and the two
        // remaining texts are kept here.
        super(bindingComponent, root, 1, (LinearLayout) bindings[0], (TextView) bindings[1]);

        this.layout.setTag(null);
        this.topText = (TextView) bindings[2];
        this.topText.setTag(null);
        this.bottomText = (TextView) bindings[3];
        this.bottomText.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Handles local field 0, the ObservableField returned by getViewState. Only fieldId 0 sets bit
     * 1 and asks for a rebind.
     */
    private boolean onChangeViewModelMessage(ObservableField<SaturationUIModel> viewModelMessage, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    dirtyFlags |= 1L;
                }
                return true;
        }
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Setting only bit 4 is enough, because both the visibility mask 7 and the text mask 4
            // contain it.
            dirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModelMessage((ObservableField<SaturationUIModel>) object, fieldId);
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 22 maps to setViewModel; the cast throws ClassCastException for a
        // non-null object of another type.
        if (22 == variableId) {
            setViewModel((StoreSaturationViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable app.home.StoreSaturationViewModel StoreSaturationViewModel) {
        // Marks bit 2 so the next pass re-reads the view state and re-registers its listener. The
        // bold texts are not rebuilt, because they need bit 4.
        this.viewModel = StoreSaturationViewModel;
        synchronized (this) {
            dirtyFlags |= 2L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        boolean viewModelShowSaturatedZoneContent = false;
        SaturationUIModel viewModelMessageGet = null;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        app.home.StoreSaturationViewModel viewModel = this.viewModel;

        ObservableField<SaturationUIModel> viewModelMessage = null;
        if ((dirtyFlags & 7) != 0) {

            if (viewModel != null) {
                // A null model, a null view state or a null value all leave the flag false, so the
                // layout gets toVisibility(false).
                viewModelMessage = viewModel.getViewState();
            }
            // Keeps local field 0 pointed at the current view state, so replacing the model moves
            // the listener to the new field.
            updateRegistration(0, viewModelMessage);

            if (viewModelMessage != null) {
                viewModelMessageGet = viewModelMessage.get();
            }
            if (viewModelMessageGet != null) {
                viewModelShowSaturatedZoneContent = viewModelMessageGet.getShowSaturatedZoneContent();
            }
        }
        if ((dirtyFlags & 7) != 0) {
            this.layout.setVisibility(VisibilityUtils.toVisibility(viewModelShowSaturatedZoneContent));
        }
        // These texts depend only on string resources, so they are built once per full
        // invalidation and never on view-state changes. Each call passes a full sentence and its
        // bold part to setBoldSubstring.
        if ((dirtyFlags & 4) != 0) {
            VisibilityUtils.setBoldSubstring(this.topText, this.topText.getResources().getString(R.string.saturation_will_recieve_orders_with_rt),
                    this.topText.getResources().getString(R.string.saturation_will_recieve_orders_with_rt_bold));
            VisibilityUtils.setBoldSubstring(this.bottomText, this.bottomText.getResources().getString(R.string.saturation_we_cannot_estimate_the_time),
                    this.bottomText.getResources().getString(R.string.saturation_we_cannot_estimate_the_time_bold));
            VisibilityUtils.setBoldSubstring(this.titleText, this.titleText.getResources().getString(R.string.saturation_saturated_operation_description_regular),
                    this.titleText.getResources().getString(R.string.saturation_saturated_operation_description_bold));

        }
    }

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
}
