/*
 * Lets device items read connection state and report a selection.
 */
package app.bluetooth

interface DeviceSelectionListener {

    val isConnecting : Boolean

    fun onDeviceSelected(item: BluetoothDeviceItem)
}
