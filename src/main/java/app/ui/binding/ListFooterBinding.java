/*
 * Abstract base exposing a button, a RecyclerView and four text views of a list layout, plus a
 * StoreCodesViewModel field for subclasses. The constructor stores each view as given. The four
 * TextView parameters share a type, so mixing up their order still compiles but binds the wrong
 * views.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.home.StoreCodesViewModel;

public abstract class ListFooterBinding extends ViewDataBinding {

    public final Button actionButton;
    public final RecyclerView itemsList;
    public final TextView emptyText;
    public final TextView loadingText;
    public final TextView errorText;
    public final TextView countText;
    /**
     * Null until a subclass sets it. There is no accessor here.
     */
    protected StoreCodesViewModel viewModel;

    protected ListFooterBinding(final Object bindingComponent
            , final View root
            , final int localFieldCount
            , final Button actionButton
            , final RecyclerView itemsList
            , final TextView emptyText
            , final TextView loadingText
            , final TextView errorText
            , final TextView countText
    ) {
        super(bindingComponent, root, localFieldCount);
        // initialize components
        this.actionButton = actionButton;
        this.itemsList = itemsList;
        this.emptyText = emptyText;
        this.loadingText = loadingText;
        this.errorText = errorText;
        this.countText = countText;
    }

}
