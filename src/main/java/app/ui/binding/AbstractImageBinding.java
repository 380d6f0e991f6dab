/*
 * Exposes a single ImageView fixed at construction, next to a SectionViewModel field that the
 * constructor leaves null.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import app.helpcenter.viewmodel.SectionViewModel;
public abstract class AbstractImageBinding extends ViewDataBinding {

    @NonNull
    public final ImageView imageView;

    protected SectionViewModel viewModel;

    protected AbstractImageBinding(Object _bindingComponent, View _root, int _localFieldCount
            , ImageView imageView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView = imageView;
    }

}
