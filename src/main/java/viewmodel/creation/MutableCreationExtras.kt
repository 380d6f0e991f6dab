/*
 * A CreationExtras whose entries can be set by key after construction, starting from a copy of
 * another instance's entries.
 */
package viewmodel.creation

class MutableCreationExtras(
    initialExtras: CreationExtras = CreationExtras.Empty
) : CreationExtras() {

    /**
     * Copies the entries once, so later changes to initialExtras are not seen here, and changes
     * here don't reach it.
     */
    init {
        extras.putAll(initialExtras.extras)
    }

    @Suppress("UNCHECKED_CAST")
    override operator fun <T> get(key: Key<T>): T? {
        // The cast is unchecked, so an absent key and a key stored with null both give null.
        return extras[key] as? T
    }

    operator fun <T> set(key: Key<T>, t: T?) {
        extras[key] = t
    }
}
