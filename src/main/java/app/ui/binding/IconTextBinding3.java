/*
 * Exposes an icon image and a text view as public non-null fields. No bindable variable or setter
 * is declared, so callers set the views directly through these fields.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

public abstract class IconTextBinding3 extends ViewDataBinding {

    @NonNull
    public final AppCompatImageView icon;
    @NonNull
    public final TextView text;

    protected IconTextBinding3(Object _bindingComponent, View _root, int _localFieldCount, AppCompatImageView icon, TextView text) {
        super(_bindingComponent, _root, _localFieldCount);
        this.icon = icon;
        this.text = text;
    }

}
