/*
 * Abstract base for bindings that hold one boolean in flag, which subclasses set through setFlag.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class FlagBinding2 extends ViewDataBinding {

    protected boolean flag;

    protected FlagBinding2(Object component, View view, int fields) {
        super(component, view, fields);
    }

    public abstract void setFlag(boolean Flag);
}
