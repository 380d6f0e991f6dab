/*
 * Abstract binding base that keeps the TextView passed by a subclass in a public final field and
 * holds a SaturationTimeViewModel slot for the subclass to set.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.home.SaturationTimeViewModel;

public abstract class BaseTextBinding2 extends ViewDataBinding {

    public final TextView textView;
    protected SaturationTimeViewModel model;

    protected BaseTextBinding2( Object bindingComponent,  View root,  int localFieldId,  TextView TextView) {
        super(bindingComponent, root, localFieldId);
        this.textView = TextView;
    }
}
