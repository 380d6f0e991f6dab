package input.keys

object KeyCodeCodec {
    // The key code is kept in the upper 32 bits, the lower 32 bits stay zero.
    @JvmStatic
    fun packKeyCode(keyCode: Int): Long {
        // Always zero, so the lower 32 bits of the packed key are zero.
        val actionMask = 0L
        return Key.of((keyCode.toLong() shl 32) or (actionMask and 0xffffffffL))
    }

    @JvmStatic
    fun unpackKeyCode(key: Long): Int {
        // Inverse of packKeyCode: 29 packs to 29 shl 32 and unpacks back to 29.
        return (key shr 32).toInt()
    }
}
