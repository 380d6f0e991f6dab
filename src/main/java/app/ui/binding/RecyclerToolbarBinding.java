/*
 * Abstract binding that holds an empty-state TextView, a RecyclerView and a Toolbar, with a
 * protected SupportChatPresenter slot named viewModel for subclasses. It has no binding logic of
 * its own.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.support.SupportChatPresenter;

// ==================================================================================
//                                                       CLASS RecyclerToolbarBinding
// ==================================================================================
public abstract class RecyclerToolbarBinding extends ViewDataBinding {

    // ----------------------------------------------------------------------------------
    // MEMBERS
    // ----------------------------------------------------------------------------------
    protected SupportChatPresenter viewModel;

    /**
     * These are public final view fields, assigned once in the constructor and read directly by
     * callers.
     */
    public final TextView emptyText;
    public final RecyclerView recyclerView;
    public final Toolbar toolbar;

    // ----------------------------------------------------------------------------------
    // CONSTRUCTORS
    // ----------------------------------------------------------------------------------
    protected RecyclerToolbarBinding(Object bindingComponent,
                                                View root,
                                                int localFieldCount,
                                                TextView emptyText,
                                                RecyclerView recyclerView,
                                                Toolbar toolbar) {

        super(bindingComponent, root, localFieldCount);

        // Views are stored in parameter order as the subclass resolved them. The three types
        // differ, so a mix-up fails to compile rather than binding the wrong view.
        this.emptyText = emptyText;
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
    }
}
