package app.scroll

/**
 * Represents a rotary scroll event with vertical and horizontal scroll pixels,
 * uptime in milliseconds, and device ID.
 * @param verticalScrollPixels Vertical scroll pixels
 * @param horizontalScrollPixels Horizontal scroll pixels
 * @param uptimeMillis Uptime in milliseconds
 * @param deviceId Device ID
 */
class RotaryScrollEvent(
    private val verticalScrollPixels: Float,
    private val horizontalScrollPixels: Float,
    private val uptimeMillis: Long,
    private val deviceId: Int
) {
    /**
     * All four fields must match. Events differing only in uptimeMillis or deviceId are unequal.
     */
    override fun equals(other: Any?): Boolean =
        other is RotaryScrollEvent &&
            other.verticalScrollPixels == verticalScrollPixels &&
            other.horizontalScrollPixels == horizontalScrollPixels &&
            other.uptimeMillis == uptimeMillis &&
            other.deviceId == deviceId

    /**
     * Combines the same four fields as equals with the 31 multiplier. Keep both methods in step
     * when adding a field.
     */
    override fun hashCode(): Int {
        var result = verticalScrollPixels.hashCode()
        result = 31 * result + horizontalScrollPixels.hashCode()
        result = 31 * result + uptimeMillis.hashCode()
        result = 31 * result + deviceId
        return result
    }

    /**
     * Fields are joined with commas and no spaces, e.g.
     * "RotaryScrollEvent(verticalScrollPixels=1.5,horizontalScrollPixels=0.0,uptimeMillis=10,deviceId=3)".
     */
    override fun toString(): String =
        "RotaryScrollEvent(verticalScrollPixels=" + verticalScrollPixels +
            ",horizontalScrollPixels=" + horizontalScrollPixels +
            ",uptimeMillis=" + uptimeMillis +
            ",deviceId=" + deviceId + ")"
}
