package text.style

/**
 * TextGeometricTransform defines a geometric transform applied to the text.
 *
 * @param scaleX a scale to draw the text in horizontal direction
 * @param skewX a skew of the text in horizontal direction
 */
class TextGeometricTransform(
    val scaleX: Float = 1.0f,
    val skewX: Float = 0.0f
) {

    /**
     * identity uses the same values as the constructor defaults, so TextGeometricTransform()
     * equals identity.
     */
    companion object {
        /**
         * Transform with no scale and no slant.
         */
        val identity =
            TextGeometricTransform(1.0f, 0.0f)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TextGeometricTransform) return false

        if (scaleX != other.scaleX) return false
        if (skewX != other.skewX) return false

        return true
    }

    /**
     * Hashes the two fields equals compares. For identity: 31 * 1.0f.hashCode() (1065353216)
     * overflows Int to -1333788672, plus 0.0f.hashCode() of 0.
     */
    override fun hashCode(): Int {
        var result = scaleX.hashCode()
        result = 31 * result + skewX.hashCode()
        return result
    }

    override fun toString(): String {
        return "TextGeometricTransform(" +
                "scaleX=$scaleX, " +
                "skewX=$skewX)"
    }
}
