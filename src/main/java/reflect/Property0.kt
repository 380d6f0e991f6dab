/*
 * A property readable without a receiver through get, invoke or its getter, and it may report a
 * delegate.
 */
package reflect

interface Property0<V> : Property<V>, Function0<V> {

    interface Getter0<V> : Property.PropertyAccessor<V>, Function0<V>

    fun get(): V
    val delegate: Any?
    val getter: Getter0<V>
}
