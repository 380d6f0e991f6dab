/*
 * Holds the view references and the view-model slot for a data-bound layout. A subclass
 * constructor passes in the views it mapped, which are exposed as public final fields, while
 * subclasses set and read the StoreMenuDeactivationPresenter kept in viewModel.
 */
package app.ui.binding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.storemenu.availability.StoreMenuDeactivationPresenter;

public abstract class ProductDetailBindingBase extends ViewDataBinding {
    public final CheckBox checkBox;
    public final ConstraintLayout containerOne;
    public final ConstraintLayout containerTwo;
    public final ConstraintLayout containerThree;
    public final ImageView imageView;
    public final LinearLayout layoutOne;
    public final LinearLayout layoutTwo;
    public final LinearLayout layoutThree;
    public final LinearLayout layoutFour;
    public final LinearLayout layoutFive;
    public final LinearLayout layoutSix;
    public final LinearLayout layoutSeven;
    public final RadioButton radioOne;
    public final RadioButton radioTwo;
    public final RadioButton radioThree;
    public final RecyclerView recyclerView;
    public final ScrollView scrollView;
    public final TextView titleView;
    /**
     * Protected so that subclass setters and binding code can read and replace the presenter. It
     * remains null until a subclass assigns one.
     */
    protected StoreMenuDeactivationPresenter viewModel;

    /**
     * localFieldCount goes to ViewDataBinding and sets how many observable slots the subclass can
     * register. The views are stored exactly as passed, so a null argument stays null in its
     * field.
     */
    protected ProductDetailBindingBase(Object bindingComponent, View root, int localFieldCount, CheckBox checkBox, ConstraintLayout containerOne, ConstraintLayout containerTwo, ConstraintLayout containerThree, ImageView imageView, LinearLayout layoutOne, LinearLayout layoutTwo, LinearLayout layoutThree, LinearLayout layoutFour, LinearLayout layoutFive, LinearLayout layoutSix, LinearLayout layoutSeven, RadioButton radioOne, RadioButton radioTwo, RadioButton radioThree, RecyclerView recyclerView, ScrollView scrollView, TextView titleView) {
        super(bindingComponent, root, localFieldCount);
        this.checkBox = checkBox;
        this.containerOne = containerOne;
        this.containerTwo = containerTwo;
        this.containerThree = containerThree;
        this.imageView = imageView;
        this.layoutOne = layoutOne;
        this.layoutTwo = layoutTwo;
        this.layoutThree = layoutThree;
        this.layoutFour = layoutFour;
        this.layoutFive = layoutFive;
        this.layoutSix = layoutSix;
        this.layoutSeven = layoutSeven;
        this.radioOne = radioOne;
        this.radioTwo = radioTwo;
        this.radioThree = radioThree;
        this.recyclerView = recyclerView;
        this.scrollView = scrollView;
        this.titleView = titleView;
    }
}
