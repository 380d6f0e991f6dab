/*
 * Holds the views of a settings list layout for a concrete subclass to bind. It exposes four
 * constraint containers, an icon, two recycler lists, eight texts and a divider, plus one view
 * model slot. It holds no binding logic: the subclass locates the views, passes them through the
 * protected constructor and drives updates through ViewDataBinding.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.options.SoldOutViewModel2;

public abstract class ItemSettingsListBinding extends ViewDataBinding {


    // views
    public final androidx.constraintlayout.widget.ConstraintLayout mLayoutFirst;
    /**
     * Each container is final and public, so callers can reach it directly, but it can never be
     * swapped after construction.
     */
    public final androidx.constraintlayout.widget.ConstraintLayout mLayoutSecond;
    public final androidx.constraintlayout.widget.ConstraintLayout mLayoutThird;
    public final androidx.constraintlayout.widget.ConstraintLayout mLayoutFourth;
    public final android.widget.ImageView mIconImage;
    /**
     * Both recycler lists are stored as given; this class sets no adapter or layout manager on
     * either.
     */
    public final androidx.recyclerview.widget.RecyclerView mListFirst;
    public final androidx.recyclerview.widget.RecyclerView mListSecond;
    public final android.widget.TextView mTextFirst;
    public final android.widget.TextView mTextSecond;
    public final android.widget.TextView mTextThird;
    public final android.widget.TextView mTextFourth;
    public final android.widget.TextView mTextFifth;
    public final android.widget.TextView mTextSixth;
    public final android.widget.TextView mTextSeventh;
    public final android.widget.TextView mTextEighth;
    public final android.view.View mDividerView;
    // variables
    protected SoldOutViewModel2 mViewModel;


    /**
     * Subclasses must follow this parameter order; the many views of the same type mean a swapped
     * pair would compile but bind to the wrong fields.
     */
    protected ItemSettingsListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.constraintlayout.widget.ConstraintLayout mLayoutFirst
        , androidx.constraintlayout.widget.ConstraintLayout mLayoutSecond
        , androidx.constraintlayout.widget.ConstraintLayout mLayoutThird
        , androidx.constraintlayout.widget.ConstraintLayout mLayoutFourth
        , android.widget.ImageView mIconImage
        , androidx.recyclerview.widget.RecyclerView mListFirst
        , androidx.recyclerview.widget.RecyclerView mListSecond
        , android.widget.TextView mTextFirst
        , android.widget.TextView mTextSecond
        , android.widget.TextView mTextThird
        , android.widget.TextView mTextFourth
        , android.widget.TextView mTextFifth
        , android.widget.TextView mTextSixth
        , android.widget.TextView mTextSeventh
        , android.widget.TextView mTextEighth
        , android.view.View mDividerView
    ) {
        // _localFieldCount tells ViewDataBinding how many observable fields the subclass will
        // register, so it must match the subclass's registration slots.
        super(_bindingComponent, _root, _localFieldCount);
        this.mLayoutFirst = mLayoutFirst;
        this.mLayoutSecond = mLayoutSecond;
        this.mLayoutThird = mLayoutThird;
        this.mLayoutFourth = mLayoutFourth;
        this.mIconImage = mIconImage;
        this.mListFirst = mListFirst;
        this.mListSecond = mListSecond;
        this.mTextFirst = mTextFirst;
        this.mTextSecond = mTextSecond;
        this.mTextThird = mTextThird;
        this.mTextFourth = mTextFourth;
        this.mTextFifth = mTextFifth;
        this.mTextSixth = mTextSixth;
        this.mTextSeventh = mTextSeventh;
        this.mTextEighth = mTextEighth;
        this.mDividerView = mDividerView;
    }

}
