/*
 * Abstract binding that holds a single ImageView and a protected DetailViewModel reference for a
 * subclass to use. The constructor just forwards the binding arguments and stores the view.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;


import app.helpcenter.viewmodel.DetailViewModel;
// ==================================================================================
//                                                                      CLASS ImageBinding
// ==================================================================================
public abstract class ImageBinding extends ViewDataBinding {

    // ----------------------------------------------------------------------------------
    // MEMBERS
    // ----------------------------------------------------------------------------------
    protected DetailViewModel viewModel;

    public final ImageView imageView;

    // ----------------------------------------------------------------------------------
    // CONSTRUCTORS
    // ----------------------------------------------------------------------------------
    protected ImageBinding(Object bindingComponent,
                                      View root,
                                      int localFieldCount,
                                      ImageView imageView) {

        super(bindingComponent, root, localFieldCount);

        // The image view is public and final. It is fixed at construction and read by callers
        // directly, with no setter, so a subclass must already have resolved it before calling
        // this constructor.
        this.imageView = imageView;
    }
}
