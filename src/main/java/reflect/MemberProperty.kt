/*
 * A property read from a receiver of type T, yielding V.
 */
package reflect

interface MemberProperty<T, V> : Property1<T, V>, Property<V>
