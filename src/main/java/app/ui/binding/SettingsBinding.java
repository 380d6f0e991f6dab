/*
 * Holds the views of a store menu deactivation screen: a check box, three constraint containers,
 * an avatar image, seven linear layouts, three radio buttons, a list, a scroll view and a title.
 * It also holds a bindable StoreMenuDeactivationPresenter. There is no binding logic and no setter
 * here, so a concrete subclass passes the views in through the constructor and handles the
 * presenter.
 */
package app.ui.binding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.storemenu.availability.StoreMenuDeactivationPresenter;

abstract public class SettingsBinding extends ViewDataBinding {

    @NonNull
    public final CheckBox checkBox;
    @NonNull
    public final ConstraintLayout firstContainer;
    @NonNull
    public final ConstraintLayout secondContainer;
    @NonNull
    public final ConstraintLayout thirdContainer;
    @NonNull
    public final ImageView avatarImage;
    @NonNull
    public final LinearLayout firstLayout;
    @NonNull
    public final LinearLayout secondLayout;
    @NonNull
    public final LinearLayout thirdLayout;
    @NonNull
    public final LinearLayout fourthLayout;
    @NonNull
    public final LinearLayout fifthLayout;
    @NonNull
    public final LinearLayout sixthLayout;
    @NonNull
    public final LinearLayout seventhLayout;
    @NonNull
    public final RadioButton firstRadio;
    @NonNull
    public final RadioButton secondRadio;
    @NonNull
    public final RadioButton thirdRadio;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final ScrollView scrollView;
    @NonNull
    public final TextView titleText;

    /**
     * The presenter is exposed under the variable name viewModel. Layout expressions can read it,
     * but this class has no setter for it.
     */
    @Bindable
    protected StoreMenuDeactivationPresenter viewModel;

    /**
     * Parameters follow the field order one to one. Seven LinearLayouts, three ConstraintLayouts
     * and three RadioButtons are told apart only by position. A subclass that passes two of the
     * same type in the wrong order still compiles, but the numbered names then point at the wrong
     * views.
     */
    protected SettingsBinding(Object _bindingComponent, View _root, int _localFieldCount,
                              CheckBox checkBox, ConstraintLayout firstContainer, ConstraintLayout secondContainer, ConstraintLayout thirdContainer,
                              ImageView avatarImage, LinearLayout firstLayout, LinearLayout secondLayout, LinearLayout thirdLayout,
                              LinearLayout fourthLayout, LinearLayout fifthLayout, LinearLayout sixthLayout, LinearLayout seventhLayout,
                              RadioButton firstRadio, RadioButton secondRadio, RadioButton thirdRadio, RecyclerView recyclerView,
                              ScrollView scrollView, TextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.checkBox = checkBox;
        this.firstContainer = firstContainer;
        this.secondContainer = secondContainer;
        this.thirdContainer = thirdContainer;
        this.avatarImage = avatarImage;
        this.firstLayout = firstLayout;
        this.secondLayout = secondLayout;
        this.thirdLayout = thirdLayout;
        this.fourthLayout = fourthLayout;
        this.fifthLayout = fifthLayout;
        this.sixthLayout = sixthLayout;
        this.seventhLayout = seventhLayout;
        this.firstRadio = firstRadio;
        this.secondRadio = secondRadio;
        this.thirdRadio = thirdRadio;
        this.recyclerView = recyclerView;
        this.scrollView = scrollView;
        this.titleText = titleText;
    }
}
