/*
 * Maps list item view models to layouts: ProblemItemViewModel gets item_problem_rt.
 */
package app.rate

import app.data.model.AttachableViewModel
import app.data.model.ViewTypeProvider
import com.valvavan.restaurants.R

object ProblemRtItemFactory {

    @JvmStatic
    fun getTypeFactory(): ViewTypeProvider = object: ViewTypeProvider {

        override fun getViewType(vm: AttachableViewModel): Int {
            // Any other view model gets 0.
            return when (vm) {
               is ProblemItemViewModel -> R.layout.item_problem_rt
                else -> 0
            }
        }
    }
}
