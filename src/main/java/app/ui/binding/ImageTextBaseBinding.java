/*
 * Abstract view holder for a layout with an image, a title, a subtitle and a divider, plus a
 * bindable EditOrderButtonViewModel. A concrete subclass passes the four views in and fills them
 * when its bindings run.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.options.EditOrderButtonViewModel;

public abstract class ImageTextBaseBinding extends ViewDataBinding {

    @Bindable
    protected EditOrderButtonViewModel mViewModel;
    // views
    @NonNull
    public final ImageView mImage;
    @NonNull
    public final TextView mTitle;
    @NonNull
    public final TextView mSubtitle;
    @NonNull
    public final View mDivider;

    /**
     * localFieldCount goes unchanged to ViewDataBinding, which uses it to size how many
     * observables a subclass can register.
     */
    protected ImageTextBaseBinding(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount
            , android.widget.ImageView image
            , android.widget.TextView title
            , android.widget.TextView subtitle
            , android.view.View divider
    ) {
        super(bindingComponent, root, localFieldCount);
        this.mImage = image;
        this.mTitle = title;
        this.mSubtitle = subtitle;
        this.mDivider = divider;
    }

}
