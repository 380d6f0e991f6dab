/*
 * Abstract data-binding base that pairs an image with an overlay view and holds a
 * SupportChatPresenter, replaced through the abstract setter.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import app.support.SupportChatPresenter;

public abstract class ImageDataBinding extends ViewDataBinding {

    public final ImageView image;

    public final View overlay;

    protected SupportChatPresenter viewModel;

    protected ImageDataBinding(final Object _bindingComponent, final View _root, final int _localFieldCount,
                               final ImageView image, final View overlay) {
        super(_bindingComponent, _root, _localFieldCount);
        this.image = image;
        this.overlay = overlay;
    }

    /**
     * The only entry point declared here for replacing the presenter; subclasses supply its body.
     */
    public abstract void setViewModel(final SupportChatPresenter presenter);
}
