/*
 * A property read from a receiver T through get, invoke or its one-argument getter.
 */
package reflect

interface Property1<T, V> : Property<V>, Function1<T, V> {

    interface Getter1<T, V> : Property.PropertyAccessor<V>, Function1<T, V>

    fun get(receiver: T): V

    val getter: Getter1<T, V>
}
