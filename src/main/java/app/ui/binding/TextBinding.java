/*
 * Abstract binding base that exposes a single TextView named label and holds a bindable
 * ItemQuantityViewModel. Subclasses are responsible for reading the model and setting the label.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.storemenu.availability.ItemQuantityViewModel;

public abstract class TextBinding extends ViewDataBinding {

    @NonNull
    public final TextView label;

    @Bindable
    protected ItemQuantityViewModel mTextModel;

    protected TextBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView label) {
        super(_bindingComponent, _root, _localFieldCount);
        this.label = label;
    }
}
