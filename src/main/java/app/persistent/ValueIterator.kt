/*
 * Yields only the value slot of each key/value pair, advancing two slots per call.
 */
package app.persistent

import app.common.ModCountGuard

internal class ValueIterator<K, V> : BaseIterator<K, V, V>() {

    override fun next(): V {
        ModCountGuard.check(hasNextKey())
        index += 2
        return array[index - 1] as V
    }
}
