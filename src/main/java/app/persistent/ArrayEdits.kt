package app.persistent

/**
 * Every function here builds and returns a new array and never writes to the receiver. Keys sit at
 * even offsets with each value in the next slot.
 */
internal object ArrayEdits {
    /** Insert [key] and [value] at [index], shifting later entries up by two
     * slots. */
    fun <K, V> Array<Any?>.insertPair(index: Int, key: K, value: V): Array<Any?> {
        // Example: size 4, index 2 gives a new size of 6. Old slots 2..3 move to 4..5, and the key
        // and value fill 2 and 3.
        val newArray = arrayOfNulls<Any?>(size + 2)
        copyInto(newArray, endIndex = index)
        copyInto(newArray, index + 2, index, size)
        newArray[index] = key
        newArray[index + 1] = value
        return newArray
    }

    /** Remove the key/value pair starting at key [index], shifting later
     * entries down by two slots. */
    fun Array<Any?>.removePair(index: Int): Array<Any?> {
        // [index] must be a key slot. Example: size 6, index 2 gives a new size of 4. Old slots
        // 4..5 move to 2..3.
        val newArray = arrayOfNulls<Any?>(size - 2)
        copyInto(newArray, endIndex = index)
        copyInto(newArray, index, index + 2, size)
        return newArray
    }

    /** Delete one element at [index], shifting later elements down by one. */
    fun Array<Any?>.removeOne(index: Int): Array<Any?> {
        // Example: size 5, index 1 gives a new size of 4. Old slots 2..4 move to 1..3.
        val newArray = arrayOfNulls<Any?>(size - 1)
        copyInto(newArray, endIndex = index)
        copyInto(newArray, index, index + 1, size)
        return newArray
    }

    /** Drop the key/value pair at [keyIndex] and put [node] in the slot just
     * before [nodeIndex]; the result is one slot shorter. */
    fun Array<Any?>.insertAt(keyIndex: Int, nodeIndex: Int, node: Node<*, *>): Array<Any?> {
        // Requires keyIndex < nodeIndex. The pair's two slots vanish before nodeIndex, so the node
        // lands two places earlier.
        val newNodeIndex = nodeIndex - 2
        // Example: size 6, keyIndex 0, nodeIndex 4 gives a new size of 5. Old 2..3 move to 0..1,
        // the node goes in slot 2, and old 4..5 move to 3..4.
        val newArray = arrayOfNulls<Any?>(size - 2 + 1)
        copyInto(newArray, endIndex = keyIndex)
        copyInto(newArray, keyIndex, keyIndex + 2, nodeIndex)
        newArray[newNodeIndex] = node
        copyInto(newArray, newNodeIndex + 1, nodeIndex, size)
        return newArray
    }

    /** Drop the element at [nodeIndex] and insert [key] and [value] at
     * [keyIndex]; the result is one slot longer. */
    fun <K, V> Array<Any?>.replacePairAt(nodeIndex: Int, keyIndex: Int, key: K, value: V): Array<Any?> {
        // Requires keyIndex <= nodeIndex. copyOf adds one slot at the end, which the tail shift
        // below fills.
        val newArray = copyOf(size + 1)
        // The tail moves first, overwriting the node's old neighbour slot. The block move next
        // then writes over the node itself.
        newArray.copyInto(newArray, nodeIndex + 2, nodeIndex + 1, size)
        // Example: size 5, keyIndex 0, nodeIndex 2 gives a new size of 6. Old 3..4 move to 4..5,
        // old 0..1 move to 2..3, and the new pair fills 0..1.
        newArray.copyInto(newArray, keyIndex + 2, keyIndex, nodeIndex)
        newArray[keyIndex] = key
        newArray[keyIndex + 1] = value
        return newArray
    }

    /** Extract the five bits of [position] starting at bit [index]. */
    fun bitIndex(position: Int, index: Int): Int =
        (position shr index) and 0x1f
}
