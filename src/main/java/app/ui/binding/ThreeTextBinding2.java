/*
 * Holds three TextViews and a PageViewModel field for subclasses of this binding type. The
 * constructor only stores the views it is passed and leaves the view model unset.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.notifications2.PageViewModel;

public abstract class ThreeTextBinding2 extends ViewDataBinding {
    public final TextView firstText;
    public final TextView secondText;
    public final TextView thirdText;
    protected PageViewModel viewModel;

    protected ThreeTextBinding2(Object bindingComponent, View root, int localFieldCount, TextView firstText, TextView secondText, TextView thirdText) {
        super(bindingComponent, root, localFieldCount);
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
    }
}
