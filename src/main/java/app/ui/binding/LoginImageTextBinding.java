/*
 * Declares an abstract binding for a layout with an icon and a caption, holding both views and a
 * bindable MenuSectionViewModel that subclasses bind.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.storemenu.availability.MenuSectionViewModel;

public abstract class LoginImageTextBinding extends ViewDataBinding {
    @Bindable
    protected MenuSectionViewModel actionHandler;
    public final TextView captionText;
    public final ImageView iconImage;

    /**
     * localFieldCount is forwarded to ViewDataBinding as the number of observable slots the
     * subclass uses; the views are stored as given.
     */
    protected LoginImageTextBinding(Object bindingComponent, View root, int localFieldCount, ImageView iconImage, TextView captionText) {
        super(bindingComponent, root, localFieldCount);
        this.iconImage = iconImage;
        this.captionText = captionText;
    }
}
