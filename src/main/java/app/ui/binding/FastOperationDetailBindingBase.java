/*
 * Abstract data-binding holder for a detail screen: two images, four LinearLayouts, six text
 * views, two RecyclerViews, a Space and two switches, plus a bindable SaturationTypeViewModel. A
 * concrete binding resolves every view and passes all seventeen to the protected constructor. The
 * constructor forwards the root and observable count to ViewDataBinding, then stores each view in
 * a final public field. Callers can reach the views directly but cannot replace them after
 * construction.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class FastOperationDetailBindingBase extends ViewDataBinding {

    // views
    @NonNull
    public final android.widget.ImageView imageStart;
    @NonNull
    public final android.widget.ImageView imageEnd;
    @NonNull
    public final android.widget.LinearLayout layoutTop;
    @NonNull
    public final android.widget.TextView titleView;
    @NonNull
    public final android.widget.LinearLayout layoutMiddle;
    @NonNull
    public final android.widget.LinearLayout layoutBottom;
    @NonNull
    public final android.widget.LinearLayout layoutFooter;
    @NonNull
    public final RecyclerView listView;
    @NonNull
    public final RecyclerView gridView;
    @NonNull
    public final Space spacer;
    @NonNull
    public final android.widget.Switch switchFirst;
    @NonNull
    public final android.widget.Switch switchSecond;
    @NonNull
    public final android.widget.TextView titleText;
    @NonNull
    public final android.widget.TextView subtitleText;
    @NonNull
    public final android.widget.TextView detailText;
    @NonNull
    public final android.widget.TextView valueText;
    @NonNull
    public final android.widget.TextView hintText;
    // variables
    @Bindable
    protected app.home.SaturationTypeViewModel viewModel;


    /**
     * Argument order must match the field order, and several TextViews and both RecyclerViews
     * share a type, so a swapped argument still compiles.
     */
    protected FastOperationDetailBindingBase(Object bindingComponent, View root, int localFieldCount
        , android.widget.ImageView imageStart
        , android.widget.ImageView imageEnd
        , android.widget.LinearLayout layoutTop
        , android.widget.TextView titleView
        , android.widget.LinearLayout layoutMiddle
        , android.widget.LinearLayout layoutBottom
        , android.widget.LinearLayout layoutFooter
        , RecyclerView listView
        , RecyclerView gridView
        , Space spacer
        , android.widget.Switch switchFirst
        , android.widget.Switch switchSecond
        , android.widget.TextView titleText
        , android.widget.TextView subtitleText
        , android.widget.TextView detailText
        , android.widget.TextView valueText
        , android.widget.TextView hintText
    ) {
            // ViewDataBinding needs the root and the number of observables the subclass will
            // register before any view is stored.
            super(bindingComponent, root, localFieldCount);
            this.imageStart = imageStart;
            this.imageEnd = imageEnd;
            this.layoutTop = layoutTop;
            this.titleView = titleView;
            this.layoutMiddle = layoutMiddle;
            this.layoutBottom = layoutBottom;
            this.layoutFooter = layoutFooter;
            this.listView = listView;
            this.gridView = gridView;
            this.spacer = spacer;
            this.switchFirst = switchFirst;
            this.switchSecond = switchSecond;
            this.titleText = titleText;
            this.subtitleText = subtitleText;
            this.detailText = detailText;
            this.valueText = valueText;
            this.hintText = hintText;
    }

}
