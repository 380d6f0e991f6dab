/*
 * Holds the views of a product row layout as public final fields, plus a bindable ToppingViewModel
 * slot; the constructor only stores the views passed to it, and as an abstract ViewDataBinding it
 * leaves executing bindings to subclasses.
 */
package app.ui.binding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.options.ToppingViewModel;

public abstract class ProductItemBinding2 extends ViewDataBinding {
    public final ImageButton actionButton;
    public final DiscardOptionsBinding defectBinding;
    public final TextView nameView;
    public final TextView detailView;
    public final TextView promotionView;
    public final TextView soldOutView;
    public final CheckBox selectionBox;
    public final Guideline verticalGuideline;
    @Bindable
    protected ToppingViewModel productContext;
    protected ProductItemBinding2(Object bindingComponent, View root, int localFieldCount, ImageButton actionButton,
                                  CheckBox actionCheckBox, Guideline verticalGuideline, DiscardOptionsBinding defectBinding, TextView nameView,
                                  TextView detailView, TextView promotionView, TextView soldOutView) {
        // The base class takes the root view and localFieldCount, which sizes the table of
        // observable registrations that onFieldChange is later called with.
        super(bindingComponent, root, localFieldCount);
        this.actionButton = actionButton;
        // The check box parameter is stored as selectionBox, and parameter order differs from
        // field order, so callers must pass views in parameter order.
        this.selectionBox = actionCheckBox;
        this.verticalGuideline = verticalGuideline;
        this.defectBinding = defectBinding;
        this.nameView = nameView;
        this.detailView = detailView;
        this.promotionView = promotionView;
        this.soldOutView = soldOutView;
    }


}
