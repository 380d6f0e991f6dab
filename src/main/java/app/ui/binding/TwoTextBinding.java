/*
 * Abstract binding that pairs two TextViews with a protected UndoChangesViewModel, leaving
 * setViewModel and all binding logic to subclasses.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.options.UndoChangesViewModel;

// ==================================================================================
//                                                                 CLASS TwoTextBinding
// ==================================================================================
public abstract class TwoTextBinding extends ViewDataBinding {

    // ----------------------------------------------------------------------------------
    // MEMBERS
    // ----------------------------------------------------------------------------------
    protected UndoChangesViewModel viewModel;

    /**
     * Both views are public and final, set once from the constructor.
     */
    public final TextView firstText;
    public final TextView secondText;

    // ----------------------------------------------------------------------------------
    // CONSTRUCTORS
    // ----------------------------------------------------------------------------------
    protected TwoTextBinding(Object bindingComponent,
                                        View root,
                                        int localFieldCount,
                                        TextView firstText,
                                        TextView secondText) {

        // localFieldCount is passed through unchanged. ViewDataBinding uses it to size the
        // observer slots the subclass later registers.
        super(bindingComponent, root, localFieldCount);

        // The two TextViews share a type, so only parameter order decides which is first. Swapped
        // arguments still compile but exchange their texts.
        this.firstText = firstText;
        this.secondText = secondText;
    }

    // ----------------------------------------------------------------------------------
    // ABSTRACT METHODS
    // ----------------------------------------------------------------------------------
    abstract public void setViewModel(@Nullable UndoChangesViewModel viewModel);
}
