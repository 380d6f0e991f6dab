/*
 * Base binding that holds two text views and a protected ConfirmOrientationChangeViewModel holder;
 * it declares no setter, so subclasses assign the holder.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.bluetooth.ConfirmOrientationChangeViewModel;

public abstract class DualTextBinding extends ViewDataBinding {

    public final TextView firstText;
    public final TextView secondText;

    protected ConfirmOrientationChangeViewModel dataHolder;

    protected DualTextBinding(Object bindingComponent, View root, int localFieldCount
            , TextView firstText
            , TextView secondText
    ) {
        super(bindingComponent, root, localFieldCount);
        this.firstText = firstText;
        this.secondText = secondText;
    }
}
