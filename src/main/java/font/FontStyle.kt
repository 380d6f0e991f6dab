/*
 * Wraps an Int style code with two constants, 0 and 1, that describe() names Normal and Italic;
 * any other value is Invalid, compared by plain equality.
 */
package font

@JvmInline
value class FontStyle(val value: Int) {
    override fun toString(): String = describe(value)

    companion object {
        val normal: FontStyle = FontStyle(0)

        val italic: FontStyle = FontStyle(1)

        fun describe(value: Int): String = when {
            isSameStyle(value, normal.value) -> "Normal"
            isSameStyle(value, italic.value) -> "Italic"
            else -> "Invalid"
        }

        fun isSameStyle(a: Int, b: Int): Boolean {
            return a == b
        }
    }
}
