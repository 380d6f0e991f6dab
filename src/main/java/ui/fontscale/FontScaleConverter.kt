/*
 * Maps text sizes between sp and dp in both directions through a table of paired points. An exact
 * table hit returns the paired value, and sizes between two points are linearly interpolated with
 * LinearInterpolator. Sizes below the first point interpolate from zero, and sizes past the last
 * point scale by the last point's ratio. Negative input is handled on its magnitude and the sign
 * is restored afterwards.
 */
package ui.fontscale

import kotlin.math.absoluteValue
import kotlin.math.sign

class FontScaleConverter(
    private val fromSpValues: FloatArray,
    private val toDpValues: FloatArray
) : ScaleConverter {

    /**
     * Both arrays are searched with binarySearch, so each must also be sorted ascending.
     */
    init {
        if (fromSpValues.size != toDpValues.size || fromSpValues.isEmpty()) {
            throw IllegalArgumentException("Array lengths must match and be nonzero")
        }
    }

    override fun convertSpToDp(sp: Float): Float {
        return interpolate(sp, fromSpValues, toDpValues)
    }

    override fun convertDpToSp(dp: Float): Float {
        return interpolate(dp, toDpValues, fromSpValues)
    }

    private fun interpolate(value: Float, input: FloatArray, output: FloatArray): Float {
        val absoluteValue = value.absoluteValue
        val signum = value.sign
        val index = input.binarySearch(absoluteValue)

        val result = if (index >= 0) {
            output[index]
        } else {
            // E.g. input [8, 10, 12] and value 9: binarySearch gives -2, insertionIndex 1,
            // insertionPoint 0, so interpolation runs between 8 and 10.
            val insertionIndex = -(index + 1)
            val insertionPoint = insertionIndex - 1

            when {
                // Beyond the table: scale linearly by the last ratio, keeping the input's sign
                insertionPoint >= input.size - 1 -> {
                    // E.g. input [8, 10, 12] to output [16, 18, 20] with value 24: the result is
                    // 24 * 20 / 12 = 40. Returning here skips the signum step.
                    val inMax = input.last()
                    val outMax = output.last()
                    if (inMax == 0f) return 0f
                    return value * (outMax / inMax)
                }
                // Below the first point: with input[0] 8 and output[0] 16, value 4 maps to 8.
                insertionPoint == -1 -> {
                    LinearInterpolator.interpolateClamped(
                        outMin = 0f,
                        outMax = output[0],
                        inMin = 0f,
                        inMax = input[0],
                        value = absoluteValue
                    )
                }
                else -> {
                    LinearInterpolator.interpolateClamped(
                        outMin = output[insertionPoint],
                        outMax = output[insertionPoint + 1],
                        inMin = input[insertionPoint],
                        inMax = input[insertionPoint + 1],
                        value = absoluteValue
                    )
                }
            }
        }

        return result * signum
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FontScaleConverter) return false
        return fromSpValues.contentEquals(other.fromSpValues) &&
                toDpValues.contentEquals(other.toDpValues)
    }

    override fun hashCode(): Int {
        var result = fromSpValues.contentHashCode()
        result = 31 * result + toDpValues.contentHashCode()
        return result
    }

    override fun toString(): String {
        return "FontScaleConverter{fromSpValues=${fromSpValues.contentToString()}, " +
                "toDpValues=${toDpValues.contentToString()}}"
    }
}
