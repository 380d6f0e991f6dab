package viewmodel.creation

/** Extras associated with creating a ViewModel by [ViewModelProvider.Factory]. */
abstract class CreationExtras {

    interface Key<T>

    /**
     * Backing store for extras. MutableCreationExtras copies entries from here, so a subclass must
     * fill this map for its values to carry over.
     */
    val extras: MutableMap<Key<*>, Any?> = mutableMapOf()

    /**
     * Returns the value corresponding to the given [key], or `null` if
     * there's no element with the given key.
     *
     * @param key the key whose associated value is to be returned.
     * @return the value for the given [key] if it's in the map,
     *   `null` otherwise.
     */
    abstract operator fun <T> get(key: Key<T>): T?

    /** Use the [Empty] instance when Factory doesn't need any data. */
    object Empty : CreationExtras() {
        /**
         * Returns null for every key, so a factory given Empty receives no data.
         */
        override fun <T> get(key: Key<T>): T? = null
    }
}
