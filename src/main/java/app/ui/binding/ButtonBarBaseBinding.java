/*
 * Exposes the two buttons as public final fields that callers can reach directly; no view model or
 * variable is declared, so nothing here is bound from data.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;

import androidx.databinding.ViewDataBinding;

/**
 * Base binding of layout_delete_special_schedule: a cancel button and a confirm (delete) button.
 */
public abstract class ButtonBarBaseBinding extends ViewDataBinding {
    public final Button cancelButton;
    public final Button deleteButton;

    protected ButtonBarBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
            Button cancelButton, Button deleteButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cancelButton = cancelButton;
        this.deleteButton = deleteButton;
    }
}
