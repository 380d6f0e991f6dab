/*
 * Abstract view holder for a layout of three TextViews and a bindable StoreViewModel named
 * mSummary. A concrete subclass supplies the views and fills them in its binding pass.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.home.StoreViewModel;

public abstract class ThreeTextBaseBinding extends ViewDataBinding {

    @Bindable
    protected StoreViewModel mSummary;
    // views
    @NonNull
    public final TextView mFirst;
    @NonNull
    public final TextView mSecond;
    @NonNull
    public final TextView mThird;

    protected ThreeTextBaseBinding(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount
            , android.widget.TextView first
            , android.widget.TextView second
            , android.widget.TextView third
    ) {
        super(bindingComponent, root, localFieldCount);
        this.mFirst = first;
        this.mSecond = second;
        this.mThird = third;
    }

}
