/*
 * Gives a concrete binding the group row's check box, arrow image and title text, plus an
 * ItemGroupViewModel slot that the subclass fills through setViewModel.
 */
package app.ui.binding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.storemenu.availability.ItemGroupViewModel;

/**
 * Base binding of item_menu_products_deactivation_selector: a group row with its check box, expand
 * arrow and title, bound to an ItemGroupViewModel.
 */
public abstract class GeneratedBindingBase extends ViewDataBinding {
    public final CheckBox checkBox;
    public final ImageView imageView;
    public final TextView textView;
    protected ItemGroupViewModel viewModel;

    protected GeneratedBindingBase(Object _bindingComponent, View _root, int _localFieldCount, CheckBox checkBox,
            ImageView imageView, TextView textView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.checkBox = checkBox;
        this.imageView = imageView;
        this.textView = textView;
    }

    public abstract void setViewModel(ItemGroupViewModel viewModel);
}
