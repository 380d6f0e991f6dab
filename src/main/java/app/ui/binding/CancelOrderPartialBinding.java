/*
 * Keeps direct references to the buttons, list and labels of a data-bound layout, set once by a
 * concrete subclass through the protected constructor, plus a protected DisabledProductsViewModel
 * slot for that subclass.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import store.viewmodel.DisabledProductsViewModel;

public abstract class CancelOrderPartialBinding extends ViewDataBinding
{

    public final Button buttonCancel;
    public final Button buttonConfirm;
    public final ConstraintLayout layoutRoot;
    public final LinearLayout layoutList;
    /**
     * Declared here and assigned only by subclasses that bind the model.
     */
    protected DisabledProductsViewModel mViewModel;
    public final RecyclerView recyclerViewItems;
    public final ImageView imageViewFirst;
    public final ImageView imageViewSecond;
    public final TextView textViewFirst;
    public final TextView textViewSecond;
    public final TextView textViewThird;
    public final View viewDivider;
    public final View viewSpacer;

    /**
     * The argument order differs from the field order: view1, the third argument, becomes
     * viewDivider and view2, the last, becomes viewSpacer, so a subclass must pass views in this
     * signature's order.
     */
    protected CancelOrderPartialBinding(Object obj, View view, int i, Button button, Button button1, View view1, 
            ConstraintLayout constraintlayout, ImageView imageview, ImageView imageview1, LinearLayout linearlayout, 
            RecyclerView recyclerview, TextView textview, TextView textview1, TextView textview2, View view2)
    {
        // i is the number of observable local fields the subclass will track.
        super(obj, view, i);
        buttonCancel = button;
        buttonConfirm = button1;
        viewDivider = view1;
        layoutRoot = constraintlayout;
        imageViewFirst = imageview;
        imageViewSecond = imageview1;
        layoutList = linearlayout;
        recyclerViewItems = recyclerview;
        textViewFirst = textview;
        textViewSecond = textview1;
        textViewThird = textview2;
        viewSpacer = view2;
    }
}
