/*
 * A callable whose result is the property value, with const and lateinit flags and an accessor
 * type.
 */
package reflect

interface Property<V> : Callable<V> {

    val isConst: Boolean
    val isLateinit: Boolean

    interface PropertyAccessor<V> : FunctionMember<V> {
    }
}
