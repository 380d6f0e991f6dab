/*
 * Yields ArrayMap entries from a flat array of alternating key and value slots.
 */
package app.persistent

import app.common.ModCountGuard

internal class EntryIterator<K, V>(private val source: ArrayMap<K, V>) :
    BaseIterator<K, V, MutableMap.MutableEntry<K, V>>() {

    override fun next(): MutableMap.MutableEntry<K, V> {
        ModCountGuard.check(hasNextKey())
        index += 2
        // The key is at index - 2 and its value at index - 1.
        return SimpleEntry(source, array[index - 2] as K, array[index - 1] as V)
    }
}
