/*
 * Abstracts lookup of formatted strings, quantity plurals and string arrays by resource id.
 */
package app.resources

interface ResourceProvider {
    fun getString(resId: Int, vararg args: Any): String
    fun getPlural(name: Int, quantity: Int, arg: Any? = null): String

    fun getStringArray(resId: Int, vararg args: Any): Array<String>

}
