/*
 * Abstract binding that stores an icon ImageView and a label TextView passed in by a subclass
 * constructor, plus a ProblemItemViewModel field the subclass binds from.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.rate.ProblemItemViewModel;

public abstract class IconTextBinding extends ViewDataBinding {
    public final ImageView iconImage;
    public final TextView labelText;

    /**
     * Nothing in this class assigns it.
     */
    protected ProblemItemViewModel viewModel;

    protected IconTextBinding(
            Object _bindingComponent,
            View _root,
            int _localFieldCount,
            ImageView iconImage,
            TextView labelText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconImage = iconImage;
        this.labelText = labelText;
    }

}
