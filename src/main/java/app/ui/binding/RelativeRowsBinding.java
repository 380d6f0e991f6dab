/*
 * Abstract base holding two row layouts, each with its text, plus a footer text, and no variable
 * of its own. The constructor only stores the views it is given. The caller's argument order
 * decides which TextView becomes topText, bottomText or footerText.
 */
package app.ui.binding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class RelativeRowsBinding extends ViewDataBinding {

    public final RelativeLayout topLayout;
    public final TextView topText;
    public final RelativeLayout bottomLayout;
    public final TextView bottomText;
    public final TextView footerText;

    protected RelativeRowsBinding(final Object bindingComponent,
                                  final View root, final int localFieldCount,
                                  final RelativeLayout topLayout,
                                  final TextView topText,
                                  final RelativeLayout bottomLayout,
                                  final TextView bottomText,
                                  final TextView footerText) {
        super(bindingComponent, root, localFieldCount);
        // initialize components
        this.topLayout = topLayout;
        this.topText = topText;
        this.bottomLayout = bottomLayout;
        this.bottomText = bottomText;
        this.footerText = footerText;
    }

}
