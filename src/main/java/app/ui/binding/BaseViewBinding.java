/*
 * Abstract binding base that only holds a BluetoothDeviceItem as a bindable field; subclasses
 * supply the views and the code that reads and applies it.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.bluetooth.BluetoothDeviceItem;

public abstract class BaseViewBinding extends ViewDataBinding {

    @Bindable
    protected BluetoothDeviceItem mDeviceItem;

    protected BaseViewBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

}
