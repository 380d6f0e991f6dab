package app.layout

import app.bluetooth.BluetoothDeviceItem
import app.data.model.AttachableViewModel
import app.data.model.ViewTypeProvider
import app.rate.CargoProblemsViewModel
import com.valvavan.restaurants.R

/**
 * Creates layout resolver, that infers layout id by item ViewModel class.
 */
object DeviceLayouts {

    /**
     * Returns view type provider instance.
     *
     * @return view type provider.
     */
    @JvmStatic
    fun createLayoutResolver(): ViewTypeProvider =
        object : ViewTypeProvider {
            // The view type is the layout resource id itself. Any other ViewModel class maps to 0,
            // which is not a layout id.
            override fun getViewType(vm: AttachableViewModel): Int {
                return when (vm) {
                    is BluetoothDeviceItem   -> R.layout.item_device
                    is CargoProblemsViewModel -> R.layout.item_header_devices

                    else             -> 0
                }
            }
        }
}
