/*
 * Holds the four images, five texts and divider of an item layout as public final views, plus two
 * variable slots for a subclass to fill and bind. It does no binding work itself. A concrete
 * subclass locates the views and passes them in through the protected constructor.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import orientation.Orientation;
import app.bluetooth.OrientationSettingsDialogViewModel;

public abstract class ItemDetailBinding extends ViewDataBinding {


    // views
    public final android.widget.ImageView mIconOne;
    public final android.widget.ImageView mIconTwo;
    public final android.widget.ImageView mIconThree;
    public final android.widget.ImageView mIconFour;
    public final android.widget.TextView mTextOne;
    public final android.widget.TextView mTextTwo;
    public final android.widget.TextView mTextThree;
    public final android.widget.TextView mTextFour;
    public final android.widget.TextView mTextFive;
    public final android.view.View mDividerView;
    // variables
    protected OrientationSettingsDialogViewModel mCsatViewModel;
    /**
     * Both variable slots are protected and start null until a subclass assigns them.
     */
    protected Orientation mReplacementViewModel;


    /**
     * Subclasses must pass views in this parameter order; two views of the same type in swapped
     * positions would still compile but land in the wrong fields.
     */
    protected ItemDetailBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView mIconOne
        , android.widget.ImageView mIconTwo
        , android.widget.ImageView mIconThree
        , android.widget.ImageView mIconFour
        , android.widget.TextView mTextOne
        , android.widget.TextView mTextTwo
        , android.widget.TextView mTextThree
        , android.widget.TextView mTextFour
        , android.widget.TextView mTextFive
        , android.view.View mDividerView
    ) {
        // Hands the binding component, root and count of observed fields to ViewDataBinding, then
        // stores each view exactly as given, with no null check.
        super(_bindingComponent, _root, _localFieldCount);
        this.mIconOne = mIconOne;
        this.mIconTwo = mIconTwo;
        this.mIconThree = mIconThree;
        this.mIconFour = mIconFour;
        this.mTextOne = mTextOne;
        this.mTextTwo = mTextTwo;
        this.mTextThree = mTextThree;
        this.mTextFour = mTextFour;
        this.mTextFive = mTextFive;
        this.mDividerView = mDividerView;
    }

}
