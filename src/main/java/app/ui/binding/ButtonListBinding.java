/*
 * Base binding for a layout with an action button, a RecyclerView and an empty-state text, tied to
 * a StoreCodesViewModel; subclasses implement setViewModel and keep the model in the protected
 * field.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.home.StoreCodesViewModel;

public abstract class ButtonListBinding extends ViewDataBinding {

    public final Button actionButton;
    public final RecyclerView itemsList;
    public final TextView emptyText;

    /**
     * Filled only by a subclass's setViewModel; this base class never reads it.
     */
    protected StoreCodesViewModel viewModel;

    protected ButtonListBinding(Object bindingComponent, View root, int localFieldCount
            , Button actionButton
            , RecyclerView itemsList
            , TextView emptyText
    ) {
        super(bindingComponent, root, localFieldCount);
        this.actionButton = actionButton;
        this.itemsList = itemsList;
        this.emptyText = emptyText;
    }

    public abstract void setViewModel(StoreCodesViewModel viewModel);
}
