/*
 * Picks the layout resource used to render a schedule view model by checking its runtime type. A
 * fixed list of types maps to their layouts, and any other view model maps to 0.
 */
package app.stores.schedule

import com.valvavan.restaurants.R
import app.data.model.AttachableViewModel
import app.data.model.ViewTypeProvider
import app.schedule2.AddScheduleItemViewModel
import app.schedule2.ScheduleItemViewModel
import app.schedule2.ScheduleItemViewModel2
import app.schedule2.ScheduleListViewModel
import app.schedule2.StoreScheduleEditor

/**
 *
 * Tabla de correspondencia
 * ScheduleListViewModel -----> Normal Horario
 * ScheduleItemViewModel  -----> Item Horario
 * AddScheduleItemViewModel -----> Horario Adicional
 * ScheduleItemViewModel2 ------> Ampliar Horario
 * StoreScheduleEditor -----> Horario Especial
 * */
object ScheduleItemLayouts {

    @JvmStatic
    fun createLayoutResolver(): ViewTypeProvider {
        // Each call returns a new anonymous provider that keeps no state of its own.
        return object : ViewTypeProvider {
            override fun getViewType(vm: AttachableViewModel): Int {

                // Branches are checked from top to bottom. If a view model is an instance of more
                // than one listed type, the first matching branch decides its layout.
                return when (vm) {
                    is ScheduleListViewModel -> R.layout.item_normal_schedule
                    is StoreScheduleEditor -> R.layout.item_special_schedule
                    is ScheduleItemViewModel -> R.layout.item_schedule
                    is AddScheduleItemViewModel -> R.layout.item_add_special_schedule
                    is ScheduleItemViewModel2 -> R.layout.item_extend_schedule
                    else -> 0
                }
            }
        }
    }
}
