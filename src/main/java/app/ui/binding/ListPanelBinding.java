/*
 * Abstract data-binding base that keeps final references to an image, a RecyclerView and four
 * TextViews, each stored from the same-named constructor argument, and passes the binding
 * component, root and local field count to ViewDataBinding.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.options.ProductsToDeleteViewModel;

public abstract class ListPanelBinding extends ViewDataBinding {

    public final ImageView image;

    public final RecyclerView list;

    public final TextView firstText;

    public final TextView secondText;

    public final TextView thirdText;

    public final TextView fourthText;

    /**
     * This class declares no setter, so a concrete subclass must assign the
     * ProductsToDeleteViewModel.
     */
    protected ProductsToDeleteViewModel viewModel;

    protected ListPanelBinding(Object dataBindingComponent, View root, int localFieldCount,
                               ImageView image, RecyclerView list, TextView firstText, TextView secondText,
                               TextView thirdText, TextView fourthText) {
        super(dataBindingComponent, root, localFieldCount);
        this.image = image;
        this.list = list;
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
        this.fourthText = fourthText;
    }

}
