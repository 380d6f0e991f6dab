/*
 * A receiver-less property that adds a setter, itself a one-argument Unit function.
 */
package reflect

interface MutableProperty<V> : Property0<V>, Property<V> {

    interface PropertySetter<V> : FunctionType<V>, Function1<V, Unit>

    val setter: PropertySetter<V>
}
