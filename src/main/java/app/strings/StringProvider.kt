/*
 * One instance, created eagerly. getString resolves through the application object from
 * ValvavanApplication.get() and passes any args on as format arguments.
 */
package app.strings

import com.valvavan.restaurants.ValvavanApplication

/**
 * Strings of the app's resources, for code that has no context at hand.
 */
class StringProvider private constructor() {

    fun getString(resId: Int, vararg args: Any): String = ValvavanApplication.get().getString(resId, *args)

    companion object {
        private val instance = StringProvider()

        @JvmStatic
        fun getInstance(): StringProvider = instance
    }
}
