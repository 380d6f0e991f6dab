/*
 * Views are final fields assigned once in the constructor. Three are @Nullable (the guideline, the
 * switch and the description), so code that touches them must check for null first. The view model
 * field is @Bindable, so data binding generates an id for it. The getter lets callers read the
 * view model back, and setViewModel is left to the concrete subclass.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.storemenu.availability.ProductModifierViewModel;

/**
 * Base binding of item_sold_out_modifier: a modifier row with an availability switch and its
 * texts, bound to a ProductModifierViewModel. A folder variant passes null for the views its
 * layout does not have.
 */
public abstract class AbstractScheduleSwitchBinding extends ViewDataBinding {
    @Nullable
    public final Guideline guideLineVertical;
    @Nullable
    public final SwitchCompat switchView;
    public final TextView textViewAvailableSinceTitle;
    public final TextView titleText;
    public final TextView appliedForText;
    public final TextView selectedTitleText;
    @Nullable
    public final TextView descriptionText;
    public final TextView textViewTurnOffSinceTitle;
    @Bindable
    protected ProductModifierViewModel viewModel;

    protected AbstractScheduleSwitchBinding(Object _bindingComponent, View _root, int _localFieldCount,
            Guideline guideLineVertical, SwitchCompat switchView, TextView textViewAvailableSinceTitle,
            TextView titleText, TextView appliedForText, TextView selectedTitleText, TextView descriptionText,
            TextView textViewTurnOffSinceTitle) {
        // Most parameters share the type TextView, so a subclass passing views in the wrong order
        // would silently swap fields; the order here is the one the fields are assigned in.
        super(_bindingComponent, _root, _localFieldCount);
        this.guideLineVertical = guideLineVertical;
        this.switchView = switchView;
        this.textViewAvailableSinceTitle = textViewAvailableSinceTitle;
        this.titleText = titleText;
        this.appliedForText = appliedForText;
        this.selectedTitleText = selectedTitleText;
        this.descriptionText = descriptionText;
        this.textViewTurnOffSinceTitle = textViewTurnOffSinceTitle;
    }

    public abstract void setViewModel(@Nullable ProductModifierViewModel viewModel);

    /**
     * Returns whatever is stored in the protected field, which is null until a view model is set.
     */
    @Nullable
    public ProductModifierViewModel getViewModel() {
        return viewModel;
    }
}
