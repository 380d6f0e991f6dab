/*
 * Base binding for an order detail layout. It holds public references to eleven views: a
 * RelativeLayout, a FrameLayout, eight TextViews and one plain View. It also keeps protected slots
 * for an OrderDetailViewModel3 and a nullable Boolean selection. Concrete subclasses pass the
 * views to the constructor in its fixed parameter order. They also implement setViewModel and
 * setSelected, which decide how those two values reach the views.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.orders.detail.OrderDetailViewModel3;

public abstract class DetailBinding2 extends ViewDataBinding {

    protected OrderDetailViewModel3 viewModel;
    /**
     * A boxed Boolean, so null is a possible value distinct from false; how each of the three
     * cases shows on screen is left to the subclass's setSelected.
     */
    protected Boolean selected;
    public final android.widget.RelativeLayout mainButton;
    public final android.widget.FrameLayout acceptContainer;
    public final android.widget.TextView secondaryButton;
    public final android.widget.TextView deletedItemsButton;
    public final android.widget.TextView editButton;
    public final android.widget.TextView readyButton;
    public final android.widget.TextView discardButton;
    public final android.widget.TextView saveButton;
    public final android.widget.TextView readyButtonSecondary;
    public final android.widget.TextView editButtonSecondary;
    public final android.view.View divider;

    /**
     * Views arrive in this fixed order from subclasses. The mainButton parameter is a RelativeLayout
     * field separate from the binding's own root view.
     */
    protected DetailBinding2(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.RelativeLayout mainButton
        , android.widget.FrameLayout acceptContainer
        , android.widget.TextView secondaryButton
        , android.widget.TextView deletedItemsButton
        , android.widget.TextView editButton
        , android.widget.TextView readyButton
        , android.widget.TextView discardButton
        , android.widget.TextView saveButton
        , android.widget.TextView readyButtonSecondary
        , android.widget.TextView editButtonSecondary
        , android.view.View divider
    ) {
        // The base constructor records the root and how many observables the subclass will track.
        // The final view fields are then assigned exactly once.
        super(_bindingComponent, _root, _localFieldCount);
        this.mainButton = mainButton;
        this.acceptContainer = acceptContainer;
        this.secondaryButton = secondaryButton;
        this.deletedItemsButton = deletedItemsButton;
        this.editButton = editButton;
        this.readyButton = readyButton;
        this.discardButton = discardButton;
        this.saveButton = saveButton;
        this.readyButtonSecondary = readyButtonSecondary;
        this.editButtonSecondary = editButtonSecondary;
        this.divider = divider;
    }
    public abstract void setViewModel(OrderDetailViewModel3 viewModel);
    public abstract void setSelected(Boolean selected);
}
