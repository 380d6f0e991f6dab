/*
 * Wraps a BluetoothDevice as a list item whose label is filled on attach and whose selection is
 * reported to the listener.
 */
package app.bluetooth

import android.bluetooth.BluetoothDevice
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import app.data.model.DataListItem

class BluetoothDeviceItem(override val data: BluetoothDevice,
                          private val listener: DeviceSelectionListener) : DataListItem {
    override fun dispose() {
        // do nothing
    }

    override fun attach() {
        // Name and address joined by one space.
        label.set("${data.name} ${data.address}")
    }


    val label = ObservableField<String>()
    private val connecting = ObservableBoolean(false)

    fun select() {
        connecting.set(listener.isConnecting)
        listener.onDeviceSelected(this)
    }
}
